/*
 * Builds a typed holder for the activity_signature_upload_review layout using the same
 * inflate-then-bind path. bind fills twelve fields, eleven of them by ID lookup. circularLoader is
 * an included layout, so it is found as a plain View and wrapped in its own
 * LoaderCommonCircularBinding before the remaining lookups go on. main is the root view itself, so
 * it needs no lookup and can never be the ID reported as missing.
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
import com.talvaren.sdk.presentation.user_onboarding.signature_upload.SignatureOverlayView;

public final class ActivitySignatureUploadReviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnRetry;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final LinearLayout buttonContainer;

  /**
   * Holds a nested binding rather than a View; it is built from the root view of the included
   * loader.
   */
  @NonNull
  public final LoaderCommonCircularBinding circularLoader;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivSignature;

  /**
   * The same object as rootView, but public, so callers can reach the root as a field.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final SignatureOverlayView ovalOverlay;

  @NonNull
  public final FrameLayout signatureContainer;

  @NonNull
  public final LinearLayout textContainer;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; only bind calls it, after every argument has been found and the nested loader binding
   * has been built.
   */
  private ActivitySignatureUploadReviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnRetry, @NonNull Button btnSubmit, @NonNull LinearLayout buttonContainer,
      @NonNull LoaderCommonCircularBinding circularLoader, @NonNull ImageView ivBack,
      @NonNull ImageView ivSignature, @NonNull ConstraintLayout main,
      @NonNull SignatureOverlayView ovalOverlay, @NonNull FrameLayout signatureContainer,
      @NonNull LinearLayout textContainer, @NonNull TextView tvSubtitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnRetry = btnRetry;
    this.btnSubmit = btnSubmit;
    this.buttonContainer = buttonContainer;
    this.circularLoader = circularLoader;
    this.ivBack = ivBack;
    this.ivSignature = ivSignature;
    this.main = main;
    this.ovalOverlay = ovalOverlay;
    this.signatureContainer = signatureContainer;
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
  public static ActivitySignatureUploadReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignatureUploadReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the layout root; the parent only shapes its
    // layout params.
    View root = inflater.inflate(R.layout.activity_signature_upload_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySignatureUploadReviewBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup, whether at the top level or inside the circularLoader branch, jumps to the
    // throw below with id naming the view that was not found.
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
      // Looked up as an untyped View, because it is only the root of the included layout and is
      // handed on to that layout's own binding.
      View circularLoader = ViewBindings.findChildViewById(rootView, id);
      if (circularLoader != null) {
        // Any exception thrown by this nested bind propagates directly and bypasses this method's
        // missing-ID message.
        LoaderCommonCircularBinding binding_circularLoader = LoaderCommonCircularBinding.bind(circularLoader);

        id = R.id.ivBack;
        ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
        if (ivBack == null) {
          break missingId;
        }

        id = R.id.ivSignature;
        ImageView ivSignature = ViewBindings.findChildViewById(rootView, id);
        if (ivSignature == null) {
          break missingId;
        }

        // Takes no lookup and leaves id unchanged, so a later failure still reports the ID of the
        // view that was actually missing.
        ConstraintLayout main = (ConstraintLayout) rootView;

        id = R.id.ovalOverlay;
        SignatureOverlayView ovalOverlay = ViewBindings.findChildViewById(rootView, id);
        if (ovalOverlay == null) {
          break missingId;
        }

        id = R.id.signatureContainer;
        FrameLayout signatureContainer = ViewBindings.findChildViewById(rootView, id);
        if (signatureContainer == null) {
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

        // rootView is passed twice in effect, once as the private root and once as main.
        return new ActivitySignatureUploadReviewBinding((ConstraintLayout) rootView, btnRetry,
            btnSubmit, buttonContainer, binding_circularLoader, ivBack, ivSignature, main,
            ovalOverlay, signatureContainer, textContainer, tvSubtitle, tvTitle);
      }
      // Reached only when circularLoader was null; id still holds R.id.circularLoader, so the
      // message names it.
      break missingId;
    }
    // Resolves the failing numeric ID to its resource name so the exception text identifies the
    // view, for example com.talvaren.sdk:id/tvTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
