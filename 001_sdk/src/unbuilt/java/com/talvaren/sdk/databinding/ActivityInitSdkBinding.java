/*
 * Binds the activity_init_sdk layout, exposing its ConstraintLayout root twice, as getRoot() and
 * as main, and the child with id progressBar as a LoaderAppreciateCoinBinding. inflate builds the
 * view tree and delegates to bind, which is the single place where the child is resolved.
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

public final class ActivityInitSdkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final LoaderAppreciateCoinBinding progressBar;

  private ActivityInitSdkBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout main, @NonNull LoaderAppreciateCoinBinding progressBar) {
    this.rootView = rootView;
    this.main = main;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInitSdkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInitSdkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_init_sdk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInitSdkBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The cast runs before id is assigned, so a root of another type throws a
      // ClassCastException. id is set only by the progressBar step, which is the only path that
      // reaches the throw below.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.progressBar;
      View progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      // Only the nested binding is kept; the plain View returned by the lookup is discarded.
      LoaderAppreciateCoinBinding binding_progressBar = LoaderAppreciateCoinBinding.bind(progressBar);

      return new ActivityInitSdkBinding((ConstraintLayout) rootView, main, binding_progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
