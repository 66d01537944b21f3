/*
 * Binds the circular loader layout, holding its Lottie animation view, the root itself as main,
 * and a nested top layout. The inflate overloads inflate the layout and pass the result to bind.
 * bind looks up the children by ID inside a labeled block and throws as soon as one is absent, so
 * a constructed binding never holds a null child.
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

import com.airbnb.lottie.LottieAnimationView;
import com.talvaren.sdk.R;

public final class ActivityCircularLoaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final ConstraintLayout topLayout;

  private ActivityCircularLoaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull ConstraintLayout main,
      @NonNull ConstraintLayout topLayout) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.main = main;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCircularLoaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCircularLoaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_circular_loader, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCircularLoaderBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its ID for the error message.
    int id;
    missingId: {
      id = R.id.animation_view;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      // main is not looked up by ID; it is the root view cast, so main and getRoot return the same
      // object.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.top_layout;
      ConstraintLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      return new ActivityCircularLoaderBinding((ConstraintLayout) rootView, animationView, main,
          topLayout);
    }
    // Reached only by a break, with id still holding the ID that failed. For example, if the
    // animation view was found but the top layout was not, id is R.id.top_layout, and its resource
    // name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
