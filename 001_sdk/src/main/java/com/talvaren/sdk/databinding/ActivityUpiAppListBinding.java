/*
 * Binds the activity_upi_app_list layout. Its ConstraintLayout root is exposed both through
 * getRoot() and as main, and its only looked-up child is the included loader, which is wrapped in
 * a LoaderAppreciateCoinBinding. inflate creates the tree and delegates to bind, which throws a
 * NullPointerException naming progressBar's resource ID if that child is absent.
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

public final class ActivityUpiAppListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same view as rootView: bind takes both from the one root view passed in.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final LoaderAppreciateCoinBinding progressBar;

  private ActivityUpiAppListBinding(@NonNull ConstraintLayout rootView,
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
  public static ActivityUpiAppListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpiAppListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_upi_app_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpiAppListBinding bind(@NonNull View rootView) {
    // The cast runs before any lookup, so a root that is not a ConstraintLayout fails with a
    // ClassCastException before the missing-ID check.
    ConstraintLayout main = (ConstraintLayout) rootView;

    int id;
    missingId: {
      id = R.id.progressBar;
      View progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      // The included layout's root is bound into its own binding, and its children are reached
      // through that object.
      LoaderAppreciateCoinBinding binding_progressBar = LoaderAppreciateCoinBinding.bind(progressBar);

      return new ActivityUpiAppListBinding((ConstraintLayout) rootView, main, binding_progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
