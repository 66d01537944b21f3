/*
 * Gives typed access to the seven required child views of the activity_selfie_upload_camera_view
 * layout, including a CameraX PreviewView and an OvalOverlayView. inflate builds the tree and
 * passes its root to bind, which finds each child by ID in order, casts it, and constructs the
 * binding only when all are present. The first absent ID stops the lookups and produces an
 * exception naming that resource. The root must be a ConstraintLayout.
 */
package com.talvaren.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvaren.sdk.R;
import com.talvaren.sdk.presentation.user_onboarding.selfie_upload.OvalOverlayView;

public final class ActivitySelfieUploadCameraViewBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCapture;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final OvalOverlayView ovalOverlay;

  @NonNull
  public final PreviewView previewView;

  @NonNull
  public final FrameLayout selfieContainer;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  private ActivitySelfieUploadCameraViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCapture, @NonNull ImageView ivClose, @NonNull OvalOverlayView ovalOverlay,
      @NonNull PreviewView previewView, @NonNull FrameLayout selfieContainer,
      @NonNull TextView tvSubtitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivCapture = ivCapture;
    this.ivClose = ivClose;
    this.ovalOverlay = ovalOverlay;
    this.previewView = previewView;
    this.selfieContainer = selfieContainer;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelfieUploadCameraViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and does not attach, leaving the caller to place getRoot() in the
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelfieUploadCameraViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the layout root itself, which bind requires.
    // Attaching, if asked for, happens on the next line.
    View root = inflater.inflate(R.layout.activity_selfie_upload_camera_view, parent, false);
    if (attachToParent) {
      // Calling this overload with attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelfieUploadCameraViewBinding bind(@NonNull View rootView) {
    View view;

    int id;
    // The label lets any failed lookup jump to the error path below, with id still set to the ID
    // that was not found.
    missingId: {
      id = R.id.ivCapture;
      view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }
      ImageView ivCapture = (ImageView) view;

      id = R.id.ivClose;
      view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }
      ImageView ivClose = (ImageView) view;

      id = R.id.ovalOverlay;
      view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }
      // The view with this ID must be an OvalOverlayView, or the cast throws.
      OvalOverlayView ovalOverlay = (OvalOverlayView) view;

      id = R.id.previewView;
      // The type is inferred from the generic lookup, so a different view class under this ID
      // fails with ClassCastException instead of a null check.
      PreviewView previewView = ViewBindings.findChildViewById(rootView, id);
      if (previewView == null) {
        break missingId;
      }

      id = R.id.selfieContainer;
      FrameLayout selfieContainer = ViewBindings.findChildViewById(rootView, id);
      if (selfieContainer == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }
      TextView tvSubtitle = (TextView) view;

      id = R.id.tvTitle;
      view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }
      TextView tvTitle = (TextView) view;

      // rootView must be a ConstraintLayout for this cast to succeed.
      return new ActivitySelfieUploadCameraViewBinding((ConstraintLayout) rootView,
          ivCapture, ivClose, ovalOverlay, previewView, selfieContainer, tvSubtitle,
          tvTitle);
    }
    // getResourceName expands the int ID into a readable name, for example one ending in
    // id/tvTitle, for the message on the next line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
