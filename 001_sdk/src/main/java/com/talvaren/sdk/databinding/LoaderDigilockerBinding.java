/*
 * Wraps the views of the loader_digilocker layout so callers reach them through typed fields
 * instead of repeated lookups. Both inflate overloads end in bind, which looks up every required
 * child by id and builds the binding only when all are found. The root is a FrameLayout that also
 * serves as the coin-roller field.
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

public final class LoaderDigilockerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final ConstraintLayout centerContainer;

  @NonNull
  public final TextView descriptionLoadingView;

  @NonNull
  public final FrameLayout loaderAppreciateCoinRoller;

  @NonNull
  public final TextView titleLoadingView;

  private LoaderDigilockerBinding(@NonNull FrameLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull ConstraintLayout centerContainer,
      @NonNull TextView descriptionLoadingView, @NonNull FrameLayout loaderAppreciateCoinRoller,
      @NonNull TextView titleLoadingView) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.centerContainer = centerContainer;
    this.descriptionLoadingView = descriptionLoadingView;
    this.loaderAppreciateCoinRoller = loaderAppreciateCoinRoller;
    this.titleLoadingView = titleLoadingView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoaderDigilockerBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the root gets no layout params from a parent and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoaderDigilockerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; when asked, the root is added separately, so the returned root
    // is the layout's own view and not the parent.
    View root = inflater.inflate(R.layout.loader_digilocker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoaderDigilockerBinding bind(@NonNull View rootView) {
    // Each id is stored before its lookup so that after a break it still names the view that was
    // not found.
    int id;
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

      // The root itself fills this field, so it and rootView are the same object; a root that is
      // not a FrameLayout fails this cast with ClassCastException before the last lookup runs.
      FrameLayout loaderAppreciateCoinRoller = (FrameLayout) rootView;

      id = R.id.titleLoadingView;
      TextView titleLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (titleLoadingView == null) {
        break missingId;
      }

      return new LoaderDigilockerBinding((FrameLayout) rootView, animationView, centerContainer,
          descriptionLoadingView, loaderAppreciateCoinRoller, titleLoadingView);
    }
    // Reached only by a break, turning the last stored id into its full resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
