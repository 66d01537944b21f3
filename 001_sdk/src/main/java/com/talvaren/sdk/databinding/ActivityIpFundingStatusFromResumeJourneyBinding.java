/*
 * Exposes the views of the activity_ip_funding_status_from_resume_journey layout: a Lottie
 * animation, a center ConstraintLayout, two TextViews, and the root itself under the name main.
 * inflate builds the tree and hands it to bind, which resolves each child in a fixed order. bind
 * either returns a fully populated instance or throws, so every public field is non-null once an
 * instance exists.
 */
package com.talvaren.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.talvaren.sdk.R;

public final class ActivityIpFundingStatusFromResumeJourneyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final ConstraintLayout centerContainer;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final TextView tvSignUpDesc;

  @NonNull
  public final TextView tvSignUpHeader;

  private ActivityIpFundingStatusFromResumeJourneyBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull ConstraintLayout centerContainer,
      @NonNull ConstraintLayout main, @NonNull TextView tvSignUpDesc,
      @NonNull TextView tvSignUpHeader) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.centerContainer = centerContainer;
    this.main = main;
    this.tvSignUpDesc = tvSignUpDesc;
    this.tvSignUpHeader = tvSignUpHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIpFundingStatusFromResumeJourneyBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIpFundingStatusFromResumeJourneyBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_ip_funding_status_from_resume_journey, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIpFundingStatusFromResumeJourneyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before every lookup so that, after a break, it names the view that was not
    // found. For example, if only tvSignUpDesc is absent, the first two lookups succeed, the third
    // breaks with id equal to R.id.tvSignUpDesc, and tvSignUpHeader is never looked up.
    missingId: {
      id = R.id.animation_view;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.center_container;
      ConstraintLayout centerContainer = ViewBindings.findChildViewById(rootView, id);
      if (centerContainer == null) {
        break missingId;
      }

      // The root is taken by cast rather than by lookup, since findChildViewById searches only the
      // descendants of rootView and would not return the root itself.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.tvSignUpDesc;
      TextView tvSignUpDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvSignUpDesc == null) {
        break missingId;
      }

      id = R.id.tvSignUpHeader;
      TextView tvSignUpHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvSignUpHeader == null) {
        break missingId;
      }

      return new ActivityIpFundingStatusFromResumeJourneyBinding((ConstraintLayout) rootView,
          animationView, centerContainer, main, tvSignUpDesc, tvSignUpHeader);
    }
    // Only the first missing id in lookup order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
