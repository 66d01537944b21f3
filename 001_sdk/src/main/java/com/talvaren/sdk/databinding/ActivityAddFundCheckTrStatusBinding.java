/*
 * Holds typed references to the views of the activity_add_fund_check_tr_status layout, including a
 * Lottie animation view. Inflation builds the tree, bind resolves each required view in a fixed
 * order, and the private constructor stores them. A binding is therefore either complete or not
 * created, and a missing view raises NullPointerException naming its ID.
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

public final class ActivityAddFundCheckTrStatusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final ConstraintLayout centerContainer;

  /**
   * Same object as rootView, taken by casting the root rather than by an ID lookup.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final TextView tvSignUpDesc;

  @NonNull
  public final TextView tvSignUpHeader;

  private ActivityAddFundCheckTrStatusBinding(@NonNull ConstraintLayout rootView,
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
  public static ActivityAddFundCheckTrStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddFundCheckTrStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when attaching, so the parent only supplies layout params and inflate
    // returns the layout root for bind.
    View root = inflater.inflate(R.layout.activity_add_fund_check_tr_status, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddFundCheckTrStatusBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its ID.
    int id;
    missingId: {
      // The XML uses the snake_case ID animation_view, while the field is camelCase, so renaming
      // the ID in the layout changes this constant.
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

      // A root that is not a ConstraintLayout fails here with ClassCastException.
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

      return new ActivityAddFundCheckTrStatusBinding((ConstraintLayout) rootView, animationView,
          centerContainer, main, tvSignUpDesc, tvSignUpHeader);
    }
    // id still holds the lookup that failed. If center_container is missing, the message names it,
    // and the two TextViews after it are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
