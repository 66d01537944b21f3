/*
 * Binds the loader_appreciate_coin overlay, whose FrameLayout root holds a Lottie animation, a
 * centre container and title and description text views. bind looks up those four children. It
 * exposes the root under three names: the private rootView, loaderAppreciateCoinRoller and
 * progressOverlay, all referring to the same FrameLayout object. Showing, hiding or resizing any
 * one of them changes the whole overlay.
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

public final class LoaderAppreciateCoinBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final ConstraintLayout centerContainer;

  @NonNull
  public final TextView descriptionLoadingView;

  /**
   * Not found by id: bind fills it with the root view itself, so it is the same object as
   * getRoot() and progressOverlay.
   */
  @NonNull
  public final FrameLayout loaderAppreciateCoinRoller;

  @NonNull
  public final TextView titleLoadingView;

  /**
   * The loader's root, under the name the command activities show and hide it by.
   */
  @NonNull
  public final FrameLayout progressOverlay;

  private LoaderAppreciateCoinBinding(@NonNull FrameLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull ConstraintLayout centerContainer,
      @NonNull TextView descriptionLoadingView, @NonNull FrameLayout loaderAppreciateCoinRoller,
      @NonNull TextView titleLoadingView) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.centerContainer = centerContainer;
    this.descriptionLoadingView = descriptionLoadingView;
    this.loaderAppreciateCoinRoller = loaderAppreciateCoinRoller;
    this.titleLoadingView = titleLoadingView;
    // Set from rootView rather than from a separate lookup, so progressOverlay always equals
    // getRoot() and loaderAppreciateCoinRoller for every instance.
    this.progressOverlay = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoaderAppreciateCoinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoaderAppreciateCoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left false so that inflate returns the FrameLayout root, not the parent; when
    // attachToParent is true, the caller's parent must be non-null for the addView call below.
    View root = inflater.inflate(R.layout.loader_appreciate_coin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoaderAppreciateCoinBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the exception below can name the missing view.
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

      // This cast comes before the titleLoadingView lookup, so a root that is not a FrameLayout
      // throws ClassCastException even if titleLoadingView is also missing. It does not update id,
      // which does not matter because no null check follows it.
      FrameLayout loaderAppreciateCoinRoller = (FrameLayout) rootView;

      id = R.id.titleLoadingView;
      TextView titleLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (titleLoadingView == null) {
        break missingId;
      }

      // The root is cast again here for the rootView field, so it reaches the constructor twice,
      // once as rootView and once as loaderAppreciateCoinRoller.
      return new LoaderAppreciateCoinBinding((FrameLayout) rootView, animationView, centerContainer,
          descriptionLoadingView, loaderAppreciateCoinRoller, titleLoadingView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
