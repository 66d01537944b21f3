/*
 * Binds the onboarding-declarations layout's back button and two text views, plus the root as
 * main, to typed fields. The inflate overloads create the layout and pass its root to bind; bind
 * can also be called directly on an existing tree. Lookups run in declaration order and stop at
 * the first absent view, which is reported by resource name in a NullPointerException.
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

public final class ActivityYesbankOnboardingDeclarationsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final TextView tvReviewTransfer;

  @NonNull
  public final TextView tvTermsContent;

  private ActivityYesbankOnboardingDeclarationsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBack, @NonNull ConstraintLayout main, @NonNull TextView tvReviewTransfer,
      @NonNull TextView tvTermsContent) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.main = main;
    this.tvReviewTransfer = tvReviewTransfer;
    this.tvTermsContent = tvTermsContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityYesbankOnboardingDeclarationsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityYesbankOnboardingDeclarationsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is not attached here even when a parent is given; attaching is a separate step, so
    // parent only supplies layout params.
    View root = inflater.inflate(R.layout.activity_yesbank_onboarding_declarations, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityYesbankOnboardingDeclarationsBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this block with id still set to that view's ID, skipping the
    // constructor and reaching the throw below.
    missingId: {
      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // The root doubles as main; the cast assumes the layout's root is a ConstraintLayout.
      ConstraintLayout main = (ConstraintLayout) rootView;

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

      return new ActivityYesbankOnboardingDeclarationsBinding((ConstraintLayout) rootView, ivBack,
          main, tvReviewTransfer, tvTermsContent);
    }
    // getResourceName turns the numeric ID into its full resource name, so the message names the
    // view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
