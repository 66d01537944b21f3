/*
 * Binds the activity_device_auth layout, whose ConstraintLayout root holds one included loader
 * exposed as a nested LoaderAppreciateCoinBinding. bind finds the included view, wraps it and
 * returns the binding, or throws naming that view's ID when it is absent.
 */
package com.talvaren.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvaren.sdk.R;

public final class ActivityDeviceAuthBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding built by LoaderAppreciateCoinBinding.bind over the included view.
   */
  @NonNull
  public final LoaderAppreciateCoinBinding appreciateCoinLoader;

  /**
   * Not a separate view: it is the root passed to bind, the same object getRoot() returns.
   */
  @NonNull
  public final ConstraintLayout main;

  private ActivityDeviceAuthBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final LoaderAppreciateCoinBinding appreciateCoinLoader,
      @NonNull final ConstraintLayout main) {
    this.rootView = rootView;
    this.appreciateCoinLoader = appreciateCoinLoader;
    this.main = main;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceAuthBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceAuthBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Attachment is left to the code below, so the parent only provides layout params;
    // attachToParent true with a null parent throws at addView.
    final View root = inflater.inflate(R.layout.activity_device_auth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceAuthBinding bind(@NonNull final View rootView) {
    // A missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      id = R.id.appreciateCoinLoader;
      final View appreciateCoinLoader = ViewBindings.findChildViewById(rootView, id);
      if (appreciateCoinLoader == null) {
        break missingId;
      }
      final LoaderAppreciateCoinBinding appreciateCoinLoaderBinding = LoaderAppreciateCoinBinding.bind(appreciateCoinLoader);

      // Unchecked cast; a root of another type throws ClassCastException, not the missing-view
      // error.
      final ConstraintLayout main = (ConstraintLayout) rootView;

      return new ActivityDeviceAuthBinding((ConstraintLayout) rootView, appreciateCoinLoaderBinding,
          main);
    }
    // Only one break exists, so id here is always R.id.appreciateCoinLoader.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
