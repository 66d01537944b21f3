/*
 * Binds the activity_sdk_fetch_fees layout, whose root must be a ConstraintLayout with a
 * descendant whose id is progressBar. inflate builds the tree and delegates to bind. bind finds
 * that child, wraps it with LoaderAppreciateCoinBinding.bind and returns a binding that exposes
 * the wrapper and the root. If the child is absent, bind throws a NullPointerException that names
 * its resource id.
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

public final class ActivitySdkFetchFeesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LoaderAppreciateCoinBinding progressBar;

  private ActivitySdkFetchFeesBinding(@NonNull ConstraintLayout rootView,
      @NonNull LoaderAppreciateCoinBinding progressBar) {
    this.rootView = rootView;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySdkFetchFeesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySdkFetchFeesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attach is false, parent only supplies layout params here. The root is attached by
    // the addView below, so attachToParent set to true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_sdk_fetch_fees, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySdkFetchFeesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the missing view.
    int id;
    missingId: {
      id = R.id.progressBar;
      View progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      LoaderAppreciateCoinBinding binding_progressBar = LoaderAppreciateCoinBinding.bind(progressBar);

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout, even
      // when the child lookup has succeeded.
      return new ActivitySdkFetchFeesBinding((ConstraintLayout) rootView, binding_progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
