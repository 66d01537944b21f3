/*
 * Binds the VKYC terms-and-conditions layout, exposing a back ImageView, a description container,
 * and description and header text views on a ConstraintLayout root. inflate creates the layout and
 * passes its root to bind. bind requires all four children and throws an exception naming the
 * first one absent. The root is reachable only through getRoot, since no public field holds it.
 */
package com.talvaren.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvaren.sdk.R;

public final class ActivityVkycTermsAndConditionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  /**
   * The LinearLayout that contains the description text. This class only exposes it and adds no
   * children.
   */
  @NonNull
  public final LinearLayout llDescription;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvHeader;

  private ActivityVkycTermsAndConditionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBack, @NonNull LinearLayout llDescription,
      @NonNull TextView tvDescription, @NonNull TextView tvHeader) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.llDescription = llDescription;
    this.tvDescription = tvDescription;
    this.tvHeader = tvHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVkycTermsAndConditionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVkycTermsAndConditionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so parent only supplies layout params; attaching, when
    // requested, uses addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_vkyc_terms_and_conditions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVkycTermsAndConditionsBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the id of the first missing one is reported.
    int id;
    // Lookups run in field order: ivBack, llDescription, tvDescription, tvHeader. Example: if
    // llDescription is absent, ivBack is found, id is R.id.llDescription at the break, and
    // tvDescription and tvHeader are never checked.
    missingId: {
      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.llDescription;
      LinearLayout llDescription = ViewBindings.findChildViewById(rootView, id);
      if (llDescription == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvHeader;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      // Casting the root is its only type check, done after the lookups; a non-ConstraintLayout
      // root throws ClassCastException here.
      return new ActivityVkycTermsAndConditionsBinding((ConstraintLayout) rootView, ivBack,
          llDescription, tvDescription, tvHeader);
    }
    // Turns the failing int id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
