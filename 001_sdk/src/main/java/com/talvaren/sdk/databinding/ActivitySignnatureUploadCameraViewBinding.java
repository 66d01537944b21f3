/*
 * Typed holder for the activity_signnature_upload_camera_view layout, which includes a CameraX
 * PreviewView and a SignatureOverlayView. inflate creates the tree and hands its root to bind.
 * bind looks up nine children by ID in a fixed order and adds the root itself as main, for ten
 * fields in all. The first child that is not found stops the lookup and raises
 * NullPointerException naming that ID.
 */
package com.talvaren.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvaren.sdk.R;
import com.talvaren.sdk.presentation.user_onboarding.signature_upload.SignatureOverlayView;

public final class ActivitySignnatureUploadCameraViewBinding implements ViewBinding {
  /**
   * Private root returned by getRoot; main below refers to the same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bottomContainer;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final ImageView ivCapture;

  @NonNull
  public final ImageView ivClose;

  /**
   * The root itself, cast in bind rather than found by ID.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final SignatureOverlayView ovalOverlay;

  /**
   * A CameraX PreviewView; the binding only finds it and binds no camera use case to it.
   */
  @NonNull
  public final PreviewView previewView;

  @NonNull
  public final FrameLayout signatureContainer;

  @NonNull
  public final TextView tvSetupTitle;

  /**
   * Private; every argument has already been checked for null by bind.
   */
  private ActivitySignnatureUploadCameraViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bottomContainer, @NonNull LinearLayout contentLayout,
      @NonNull ConstraintLayout headerLayout, @NonNull ImageView ivCapture,
      @NonNull ImageView ivClose, @NonNull ConstraintLayout main,
      @NonNull SignatureOverlayView ovalOverlay, @NonNull PreviewView previewView,
      @NonNull FrameLayout signatureContainer, @NonNull TextView tvSetupTitle) {
    this.rootView = rootView;
    this.bottomContainer = bottomContainer;
    this.contentLayout = contentLayout;
    this.headerLayout = headerLayout;
    this.ivCapture = ivCapture;
    this.ivClose = ivClose;
    this.main = main;
    this.ovalOverlay = ovalOverlay;
    this.previewView = previewView;
    this.signatureContainer = signatureContainer;
    this.tvSetupTitle = tvSetupTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySignnatureUploadCameraViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignnatureUploadCameraViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here; attaching, if requested, happens in the next
    // step, so the inflater returns the layout root.
    View root = inflater.inflate(R.layout.activity_signnature_upload_camera_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySignnatureUploadCameraViewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup below sets id before searching, so a break leaves id pointing at the missing
    // view and the throw can name it.
    missingId: {
      id = R.id.bottomContainer;
      LinearLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.headerLayout;
      ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.ivCapture;
      ImageView ivCapture = ViewBindings.findChildViewById(rootView, id);
      if (ivCapture == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // No lookup is needed because this is rootView; the cast fails with ClassCastException if
      // the root is not a ConstraintLayout.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.ovalOverlay;
      // The result is cast to the custom overlay type on assignment; a plain View with this ID
      // would throw ClassCastException rather than break.
      SignatureOverlayView ovalOverlay = ViewBindings.findChildViewById(rootView, id);
      if (ovalOverlay == null) {
        break missingId;
      }

      id = R.id.previewView;
      PreviewView previewView = ViewBindings.findChildViewById(rootView, id);
      if (previewView == null) {
        break missingId;
      }

      id = R.id.signatureContainer;
      FrameLayout signatureContainer = ViewBindings.findChildViewById(rootView, id);
      if (signatureContainer == null) {
        break missingId;
      }

      id = R.id.tvSetupTitle;
      TextView tvSetupTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSetupTitle == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed, so every field of the holder is non-null.
      return new ActivitySignnatureUploadCameraViewBinding((ConstraintLayout) rootView,
          bottomContainer, contentLayout, headerLayout, ivCapture, ivClose, main, ovalOverlay,
          previewView, signatureContainer, tvSetupTitle);
    }
    // Reached only by a break; turns the last ID tried into its resource name, for example
    // com.talvaren.sdk:id/previewView, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
