/*
 * Gives typed access to the views of the activity_lrs_terms_and_conditions layout: a back
 * ImageView and two TextViews. Both inflate overloads end in bind, which looks up each required
 * child under the root and casts the root to ConstraintLayout. bind either returns a binding with
 * every field set or throws a NullPointerException naming the first id it could not find. All
 * fields are final, so a binding always refers to the views it was built from.
 */
package com.talvaren.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvaren.sdk.R;

public final class ActivityLrsTermsAndConditionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvReviewTransfer;

  @NonNull
  public final TextView tvTermsContent;

  private ActivityLrsTermsAndConditionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBack, @NonNull TextView tvReviewTransfer,
      @NonNull TextView tvTermsContent) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.tvReviewTransfer = tvReviewTransfer;
    this.tvTermsContent = tvTermsContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLrsTermsAndConditionsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the root no container layout params and attaches it nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLrsTermsAndConditionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout attributes resolve against it; attaching is
    // done by hand below, and with attachToParent true a null parent makes addView throw a
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_lrs_terms_and_conditions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLrsTermsAndConditionsBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so a missing view can be reported by name.
    int id;
    // Lookups run in field order and stop at the first null. For example, if ivBack is found but
    // tvReviewTransfer is not, id is left at R.id.tvReviewTransfer and the message reads "Missing
    // required view with ID: <package>:id/tvReviewTransfer".
    missingId: {
      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tvReviewTransfer;
      TextView tvReviewTransfer = ViewBindings.findChildViewById(rootView, id);
      if (tvReviewTransfer == null) {
        break missingId;
      }

      id = R.id.tvTermsContent;
      TextView tvTermsContent = ViewBindings.findChildViewById(rootView, id);
      if (tvTermsContent == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with ClassCastException, not with
      // the missing-id message.
      return new ActivityLrsTermsAndConditionsBinding((ConstraintLayout) rootView, ivBack,
          tvReviewTransfer, tvTermsContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
