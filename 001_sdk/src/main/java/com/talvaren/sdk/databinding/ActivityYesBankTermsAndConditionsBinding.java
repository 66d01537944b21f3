/*
 * Binds the views of the terms-and-conditions layout to typed fields so callers can reach them
 * without their own lookups. Callers either inflate the layout through one of the inflate methods,
 * which hand the new root to bind, or call bind on a view tree they already have. bind looks up
 * each required child by ID and builds the holder only when all are found; otherwise it throws,
 * naming the first missing ID.
 */
package com.talvaren.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvaren.sdk.R;

public final class ActivityYesBankTermsAndConditionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgPattern;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final ScrollView scrollTerms;

  @NonNull
  public final TextView tvReviewTransfer;

  @NonNull
  public final TextView tvTermsContent;

  private ActivityYesBankTermsAndConditionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgPattern, @NonNull ImageView ivBack, @NonNull ConstraintLayout main,
      @NonNull ScrollView scrollTerms, @NonNull TextView tvReviewTransfer,
      @NonNull TextView tvTermsContent) {
    this.rootView = rootView;
    this.imgPattern = imgPattern;
    this.ivBack = ivBack;
    this.main = main;
    this.scrollTerms = scrollTerms;
    this.tvReviewTransfer = tvReviewTransfer;
    this.tvTermsContent = tvTermsContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityYesBankTermsAndConditionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityYesBankTermsAndConditionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets it supply layout params for the root, while false defers attaching so it
    // happens only on request below.
    View root = inflater.inflate(R.layout.activity_yes_bank_terms_and_conditions, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must be non-null; a null parent makes this call throw
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityYesBankTermsAndConditionsBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the ID before its lookup, so a break leaves id holding the first missing
    // view; if imgPattern exists but ivBack does not, the exception names ivBack.
    missingId: {
      id = R.id.imgPattern;
      ImageView imgPattern = ViewBindings.findChildViewById(rootView, id);
      if (imgPattern == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // main is the root itself, not a child, so it needs no lookup; a root that is not a
      // ConstraintLayout fails here with ClassCastException.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.scrollTerms;
      ScrollView scrollTerms = ViewBindings.findChildViewById(rootView, id);
      if (scrollTerms == null) {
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

      return new ActivityYesBankTermsAndConditionsBinding((ConstraintLayout) rootView, imgPattern,
          ivBack, main, scrollTerms, tvReviewTransfer, tvTermsContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
