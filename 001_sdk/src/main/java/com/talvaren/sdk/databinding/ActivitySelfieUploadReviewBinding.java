/*
 * Holds typed references to the views of the selfie upload review layout, so callers can reach
 * each one without their own id lookups. Both inflate overloads inflate the layout and pass its
 * root to bind. bind looks up every required child by id and throws if any is absent, so every
 * instance it returns has all fields filled. The loader child is wrapped in its own nested binding
 * instead of being kept as a plain view.
 */
package com.talvaren.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvaren.sdk.R;
import com.talvaren.sdk.presentation.user_onboarding.selfie_upload.OvalOverlayView;

/**
 * Every field is final and set once in the private constructor, so instances come only from bind
 * or inflate.
 */
public final class ActivitySelfieUploadReviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnRetry;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final LinearLayout buttonContainer;

  /**
   * Kept as the nested binding built in bind, so the loader's own children are reached through it.
   */
  @NonNull
  public final LoaderCommonCircularBinding circularLoader;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivSelfie;

  @NonNull
  public final OvalOverlayView ovalOverlay;

  @NonNull
  public final FrameLayout selfieContainer;

  @NonNull
  public final LinearLayout textContainer;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  private ActivitySelfieUploadReviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnRetry, @NonNull Button btnSubmit, @NonNull LinearLayout buttonContainer,
      @NonNull LoaderCommonCircularBinding circularLoader, @NonNull ImageView ivClose,
      @NonNull ImageView ivSelfie, @NonNull OvalOverlayView ovalOverlay,
      @NonNull FrameLayout selfieContainer, @NonNull LinearLayout textContainer,
      @NonNull TextView tvSubtitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnRetry = btnRetry;
    this.btnSubmit = btnSubmit;
    this.buttonContainer = buttonContainer;
    this.circularLoader = circularLoader;
    this.ivClose = ivClose;
    this.ivSelfie = ivSelfie;
    this.ovalOverlay = ovalOverlay;
    this.selfieContainer = selfieContainer;
    this.textContainer = textContainer;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelfieUploadReviewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no parent to supply layout parameters for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelfieUploadReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated unattached and then added by hand below. So when attachToParent
    // is true, parent must be non-null, because addView is called on it directly.
    View root = inflater.inflate(R.layout.activity_selfie_upload_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Inflation and lookup go through the same bind path, so an inflated instance gets the same
    // missing-view check.
    return bind(root);
  }

  @NonNull
  public static ActivitySelfieUploadReviewBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the exception below.
    int id;
    // id is assigned before each lookup, so after a break it still names the view that was not
    // found. For example, if btnSubmit is absent, the block exits with id equal to R.id.btnSubmit.
    missingId: {
      id = R.id.btnRetry;
      Button btnRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnRetry == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.buttonContainer;
      LinearLayout buttonContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer == null) {
        break missingId;
      }

      id = R.id.circularLoader;
      // Looked up as a plain View and handed to LoaderCommonCircularBinding.bind, which builds the
      // nested binding from it.
      View circularLoader = ViewBindings.findChildViewById(rootView, id);
      if (circularLoader == null) {
        break missingId;
      }
      LoaderCommonCircularBinding circularLoaderBinding = LoaderCommonCircularBinding.bind(circularLoader);

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivSelfie;
      ImageView ivSelfie = ViewBindings.findChildViewById(rootView, id);
      if (ivSelfie == null) {
        break missingId;
      }

      id = R.id.ovalOverlay;
      OvalOverlayView ovalOverlay = ViewBindings.findChildViewById(rootView, id);
      if (ovalOverlay == null) {
        break missingId;
      }

      id = R.id.selfieContainer;
      FrameLayout selfieContainer = ViewBindings.findChildViewById(rootView, id);
      if (selfieContainer == null) {
        break missingId;
      }

      id = R.id.textContainer;
      LinearLayout textContainer = ViewBindings.findChildViewById(rootView, id);
      if (textContainer == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other root type fails here with a
      // ClassCastException.
      return new ActivitySelfieUploadReviewBinding((ConstraintLayout) rootView, btnRetry, btnSubmit,
          buttonContainer, circularLoaderBinding, ivClose, ivSelfie, ovalOverlay, selfieContainer,
          textContainer, tvSubtitle, tvTitle);
    }
    // getResourceName turns the numeric id into its resource name, so the message names the
    // missing view rather than printing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
