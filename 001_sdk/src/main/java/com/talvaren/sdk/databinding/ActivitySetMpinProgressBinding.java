/*
 * Exposes typed references to the views of the activity_set_mpin_progress layout: a Lottie
 * animation view, a nested top layout, two text views, and the root itself as main. Both inflate
 * overloads feed their inflated root into bind. bind searches the four children in field order and
 * skips main because it is the root. It throws a NullPointerException naming the first absent
 * child.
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

public final class ActivitySetMpinProgressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  /**
   * Same instance as rootView, so getRoot and main return one object.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final ConstraintLayout topLayout;

  @NonNull
  public final TextView tvSignUpDesc;

  @NonNull
  public final TextView tvSignUpHeader;

  private ActivitySetMpinProgressBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull ConstraintLayout main,
      @NonNull ConstraintLayout topLayout, @NonNull TextView tvSignUpDesc,
      @NonNull TextView tvSignUpHeader) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.main = main;
    this.topLayout = topLayout;
    this.tvSignUpDesc = tvSignUpDesc;
    this.tvSignUpHeader = tvSignUpHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetMpinProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetMpinProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and calling addView below keeps attaching in one place;
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_set_mpin_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetMpinProgressBinding bind(@NonNull View rootView) {
    // Keeps the ID being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.animation_view;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      // Sits between lookups in field order but needs no search, so id is not changed and a later
      // failure still reports the right view.
      ConstraintLayout main = (ConstraintLayout) rootView;

      // If top_layout is missing, animation_view was already found and the error names top_layout.
      id = R.id.top_layout;
      ConstraintLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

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

      // Arguments must match the constructor's parameter order; the two TextViews share a type, so
      // swapping them would still compile.
      return new ActivitySetMpinProgressBinding((ConstraintLayout) rootView, animationView, main,
          topLayout, tvSignUpDesc, tvSignUpHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
