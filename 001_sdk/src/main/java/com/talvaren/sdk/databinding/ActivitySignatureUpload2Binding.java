/*
 * Gives typed access to the views of the activity_signature_upload2 layout. inflate builds the
 * view tree from that layout and hands its root to bind, which finds each required child by ID and
 * packs them into a holder whose final fields callers read directly. bind also works on a tree
 * inflated elsewhere, as long as its root is a ConstraintLayout and all eleven child IDs are
 * present. Lookup stops at the first missing ID and throws, so a holder is only built when every
 * field is non-null.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvaren.sdk.R;

public final class ActivitySignatureUpload2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bottomButtons;

  @NonNull
  public final Button btnClickPhoto;

  @NonNull
  public final Button btnUploadPhoto;

  @NonNull
  public final NestedScrollView contentFrame;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivSignature;

  @NonNull
  public final FrameLayout progressFragmentContainer;

  @NonNull
  public final TextView tvHeading;

  @NonNull
  public final TextView tvSetupTitle;

  @NonNull
  public final TextView tvSubheading;

  /**
   * Private so that instances come only from bind, which has already checked every argument; the
   * constructor itself does no checks.
   */
  private ActivitySignatureUpload2Binding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bottomButtons, @NonNull Button btnClickPhoto,
      @NonNull Button btnUploadPhoto, @NonNull NestedScrollView contentFrame,
      @NonNull ConstraintLayout headerLayout, @NonNull ImageView ivBack,
      @NonNull ImageView ivSignature, @NonNull FrameLayout progressFragmentContainer,
      @NonNull TextView tvHeading, @NonNull TextView tvSetupTitle,
      @NonNull TextView tvSubheading) {
    this.rootView = rootView;
    this.bottomButtons = bottomButtons;
    this.btnClickPhoto = btnClickPhoto;
    this.btnUploadPhoto = btnUploadPhoto;
    this.contentFrame = contentFrame;
    this.headerLayout = headerLayout;
    this.ivBack = ivBack;
    this.ivSignature = ivSignature;
    this.progressFragmentContainer = progressFragmentContainer;
    this.tvHeading = tvHeading;
    this.tvSetupTitle = tvSetupTitle;
    this.tvSubheading = tvSubheading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySignatureUpload2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignatureUpload2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params. Because
    // attachToRoot is false, the result is the layout's own root rather than the parent, which is
    // what bind needs.
    View root = inflater.inflate(R.layout.activity_signature_upload2, parent, false);
    // When attaching, parent must be non-null; the view is added before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySignatureUpload2Binding bind(@NonNull View rootView) {
    // id always holds the ID currently being looked up, so after a break it names exactly the view
    // that was not found.
    int id;
    // Any failed lookup breaks out of this labeled block to the throw at the end; reaching the
    // return means all eleven views were found.
    missingId: {
      id = R.id.bottomButtons;
      // The generic result is cast to the declared type on assignment, so a view with this ID but
      // a different class fails with ClassCastException rather than null.
      LinearLayout bottomButtons = ViewBindings.findChildViewById(rootView, id);
      if (bottomButtons == null) {
        break missingId;
      }

      id = R.id.btnClickPhoto;
      Button btnClickPhoto = ViewBindings.findChildViewById(rootView, id);
      if (btnClickPhoto == null) {
        break missingId;
      }

      id = R.id.btnUploadPhoto;
      Button btnUploadPhoto = ViewBindings.findChildViewById(rootView, id);
      if (btnUploadPhoto == null) {
        break missingId;
      }

      id = R.id.contentFrame;
      NestedScrollView contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      id = R.id.headerLayout;
      ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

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

      id = R.id.progressFragmentContainer;
      FrameLayout progressFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (progressFragmentContainer == null) {
        break missingId;
      }

      id = R.id.tvHeading;
      TextView tvHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvHeading == null) {
        break missingId;
      }

      id = R.id.tvSetupTitle;
      TextView tvSetupTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSetupTitle == null) {
        break missingId;
      }

      id = R.id.tvSubheading;
      TextView tvSubheading = ViewBindings.findChildViewById(rootView, id);
      if (tvSubheading == null) {
        break missingId;
      }

      // The root is cast, not looked up; a root of any other class throws ClassCastException here,
      // even after every child lookup succeeded.
      return new ActivitySignatureUpload2Binding((ConstraintLayout) rootView, bottomButtons,
          btnClickPhoto, btnUploadPhoto, contentFrame, headerLayout, ivBack, ivSignature,
          progressFragmentContainer, tvHeading, tvSetupTitle, tvSubheading);
    }
    // Turns the numeric ID into its readable resource name, for example com.talvaren.sdk:id/ivBack
    // when ivBack was the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
