/*
 * Holds the inflated activity_professional_details layout: its ConstraintLayout root plus a nested
 * LoaderAppreciateCoinBinding for the child with ID progressBar. Either inflate overload creates
 * the view tree and delegates to bind, which can also be called directly on an existing tree of
 * the same layout.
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

public final class ActivityProfessionalDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested loader binding; bind throws before construction if its child is absent, so this is
   * never null.
   */
  @NonNull
  public final LoaderAppreciateCoinBinding progressBar;

  private ActivityProfessionalDetailsBinding(@NonNull ConstraintLayout rootView,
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
  public static ActivityProfessionalDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfessionalDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the layout's own root instead of the parent; attaching with
    // addView afterwards requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_professional_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProfessionalDetailsBinding bind(@NonNull View rootView) {
    int id = R.id.progressBar;
    View progressBar = ViewBindings.findChildViewById(rootView, id);
    // A missing progressBar child ends binding with a NullPointerException naming the resource.
    if (progressBar == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    LoaderAppreciateCoinBinding binding_progressBar = LoaderAppreciateCoinBinding.bind(progressBar);

    // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
    // ClassCastException here.
    return new ActivityProfessionalDetailsBinding((ConstraintLayout) rootView, binding_progressBar);
  }
}
