/*
 * Holds the views of R.layout.activity_analytics_bank_statement: a Lottie animation, a centre
 * container, and header and description text. inflate creates the tree without attaching it unless
 * asked, then calls bind. bind finds each required child in order, stops at the first one missing,
 * and throws naming that ID.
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

public final class ActivityAnalyticsBankStatementBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Its XML ID is animation_view, while the field uses camel case.
   */
  @NonNull
  public final LottieAnimationView animationView;

  /**
   * A nested ConstraintLayout found by ID, so it is a different view from the root.
   */
  @NonNull
  public final ConstraintLayout centerContainer;

  /**
   * The same object as rootView, reached by casting the root.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final TextView tvSignUpDesc;

  @NonNull
  public final TextView tvSignUpHeader;

  private ActivityAnalyticsBankStatementBinding(@NonNull ConstraintLayout rootView,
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
  public static ActivityAnalyticsBankStatementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAnalyticsBankStatementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done by addView, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_analytics_bank_statement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAnalyticsBankStatementBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception below.
    int id;
    missingId: {
      // The lookup uses the underscored XML ID, not the field name.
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

      // Takes the root directly because the ID search only scans rootView's descendants.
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

      // Reached only if all four lookups succeeded.
      return new ActivityAnalyticsBankStatementBinding((ConstraintLayout) rootView, animationView,
          centerContainer, main, tvSignUpDesc, tvSignUpHeader);
    }
    // If tvSignUpDesc was missing, id still holds R.id.tvSignUpDesc and tvSignUpHeader was never
    // looked up, so the message names tvSignUpDesc.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
