/*
 * Binds the activity_poaprogress layout, a FrameLayout root holding a Lottie animation view, a
 * center ConstraintLayout and two text views, into one object whose public fields expose those
 * views. The inflate overloads build the view tree and pass its root to bind. bind looks up each
 * child by ID in a fixed order and constructs the binding only when all are found; otherwise it
 * throws naming the first missing ID.
 */
package com.talvaren.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.talvaren.sdk.R;

public final class ActivityPoaprogressBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final ConstraintLayout centerContainer;

  @NonNull
  public final TextView descriptionLoadingView;

  /**
   * Refers to the same FrameLayout instance that getRoot returns, not to a separate child.
   */
  @NonNull
  public final FrameLayout loaderAadhaar;

  @NonNull
  public final TextView titleLoadingView;

  private ActivityPoaprogressBinding(@NonNull FrameLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull ConstraintLayout centerContainer,
      @NonNull TextView descriptionLoadingView, @NonNull FrameLayout loaderAadhaar,
      @NonNull TextView titleLoadingView) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.centerContainer = centerContainer;
    this.descriptionLoadingView = descriptionLoadingView;
    this.loaderAadhaar = loaderAadhaar;
    this.titleLoadingView = titleLoadingView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPoaprogressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPoaprogressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so the returned view is its own root; when attachToParent
    // is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_poaprogress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPoaprogressBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives every lookup one failure path: each null check breaks out with id
    // still holding the ID just tried. For example, if animation_view is found but
    // center_container is not, id equals R.id.center_container at the break and the message names
    // that resource.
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

      id = R.id.descriptionLoadingView;
      TextView descriptionLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionLoadingView == null) {
        break missingId;
      }

      // Taken from the root by cast instead of a lookup, so it cannot be missing; the cast throws
      // ClassCastException if the layout's root is not a FrameLayout.
      FrameLayout loaderAadhaar = (FrameLayout) rootView;

      id = R.id.titleLoadingView;
      TextView titleLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (titleLoadingView == null) {
        break missingId;
      }

      return new ActivityPoaprogressBinding((FrameLayout) rootView, animationView, centerContainer,
          descriptionLoadingView, loaderAadhaar, titleLoadingView);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
