/*
 * Binds a layout whose ConstraintLayout root holds one included loader, which it exposes through
 * the loader's own nested binding. inflate runs the inflater and then bind. bind finds the
 * included view by ID, wraps it with LoaderAppreciateCoinBinding.bind and builds this binding, or
 * throws naming the ID if that view is absent.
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

public final class ActivityAppreciateB2BsdkinitBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding over the included loader's root, so its child views are reached through this
   * field and need no second lookup.
   */
  @NonNull
  public final LoaderAppreciateCoinBinding appreciateCoinLoader;

  /**
   * Same object as rootView and getRoot().
   */
  @NonNull
  public final ConstraintLayout main;

  private ActivityAppreciateB2BsdkinitBinding(@NonNull final ConstraintLayout rootView,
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
  public static ActivityAppreciateB2BsdkinitBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppreciateB2BsdkinitBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflates with attachment off and then adds the view itself; parent must be non-null whenever
    // attachToParent is true.
    final View root = inflater.inflate(R.layout.activity_appreciate_b2_bsdkinit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppreciateB2BsdkinitBinding bind(@NonNull final View rootView) {
    // A missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      id = R.id.appreciateCoinLoader;
      // Looked up as a plain View because it is needed only as the root handed to the nested bind.
      final View appreciateCoinLoader = ViewBindings.findChildViewById(rootView, id);
      if (appreciateCoinLoader == null) {
        break missingId;
      }
      final LoaderAppreciateCoinBinding appreciateCoinLoaderBinding = LoaderAppreciateCoinBinding.bind(appreciateCoinLoader);

      final ConstraintLayout main = (ConstraintLayout) rootView;

      return new ActivityAppreciateB2BsdkinitBinding((ConstraintLayout) rootView,
          appreciateCoinLoaderBinding, main);
    }
    // Only one break exists, so id here is always R.id.appreciateCoinLoader.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
