/*
 * Builds a typed handle over the activity_sdk_create_sr layout, whose single required child is the
 * included view with id coiLoader. inflate creates the view tree and hands it to bind. bind looks
 * that child up, wraps it with LoaderAppreciateCoinBinding.bind and stores the one wrapper under
 * two field names. If the layout lacks coiLoader, bind throws instead of returning a partly filled
 * binding.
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

public final class ActivitySdkCreateSrBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LoaderAppreciateCoinBinding coiLoader;

  /**
   * The loader under the name the command activity shows and hides it by.
   */
  @NonNull
  public final LoaderAppreciateCoinBinding progressBar;

  private ActivitySdkCreateSrBinding(@NonNull ConstraintLayout rootView,
      @NonNull LoaderAppreciateCoinBinding coiLoader) {
    this.rootView = rootView;
    this.coiLoader = coiLoader;
    // This is an alias, not a second lookup: both fields refer to the same wrapper, so code that
    // reaches the loader through either name acts on the same object.
    this.progressBar = coiLoader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySdkCreateSrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySdkCreateSrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_sdk_create_sr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySdkCreateSrBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the missing view.
    int id;
    missingId: {
      id = R.id.coiLoader;
      View coiLoader = ViewBindings.findChildViewById(rootView, id);
      if (coiLoader == null) {
        break missingId;
      }
      LoaderAppreciateCoinBinding binding_coiLoader = LoaderAppreciateCoinBinding.bind(coiLoader);

      return new ActivitySdkCreateSrBinding((ConstraintLayout) rootView, binding_coiLoader);
    }
    // Reached only through the break. getResourceName turns the id into its package:type/entry
    // form, such as pkg:id/coiLoader, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
