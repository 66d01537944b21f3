/*
 * Wraps the inflated activity_set_mpin_required_ntb layout in an object whose final fields hold
 * each required child view, so callers reach views without repeated lookups. Callers either
 * inflate the layout through one of the inflate overloads, which both end in bind, or pass an
 * already inflated root straight to bind. bind looks up every child by id in a fixed order. It
 * then either builds the binding through the private constructor or throws on the first view it
 * cannot find.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvaren.sdk.R;

public final class ActivitySetMpinRequiredNtbBinding implements ViewBinding {
  /**
   * The same object as main. It is kept private and handed out through getRoot, and is typed as
   * ConstraintLayout because bind casts the root to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnProccedMpin;

  @NonNull
  public final ImageView checkmarkImage;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final ImageView ivBack;

  /**
   * Not looked up by id: bind assigns the root view itself here, so main and getRoot() return the
   * same instance.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final LinearLayout poweredByLayout;

  @NonNull
  public final FrameLayout progressFragmentContainer;

  @NonNull
  public final TextView tvSetupTitle;

  @NonNull
  public final TextView welcomeText;

  private ActivitySetMpinRequiredNtbBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnProccedMpin, @NonNull ImageView checkmarkImage,
      @NonNull LinearLayout contentLayout, @NonNull ConstraintLayout headerLayout,
      @NonNull TextView infoText, @NonNull ImageView ivBack, @NonNull ConstraintLayout main,
      @NonNull LinearLayout poweredByLayout, @NonNull FrameLayout progressFragmentContainer,
      @NonNull TextView tvSetupTitle, @NonNull TextView welcomeText) {
    this.rootView = rootView;
    this.btnProccedMpin = btnProccedMpin;
    this.checkmarkImage = checkmarkImage;
    this.contentLayout = contentLayout;
    this.headerLayout = headerLayout;
    this.infoText = infoText;
    this.ivBack = ivBack;
    this.main = main;
    this.poweredByLayout = poweredByLayout;
    this.progressFragmentContainer = progressFragmentContainer;
    this.tvSetupTitle = tvSetupTitle;
    this.welcomeText = welcomeText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetMpinRequiredNtbBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is not attached to any container and gets no layout
    // params from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetMpinRequiredNtbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater even when attaching, so parent only supplies layout params
    // during inflation. Attachment is done by addView below, which needs parent to be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_set_mpin_required_ntb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetMpinRequiredNtbBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Labelled block: every failed lookup breaks out to the code after it, where id still names
    // the view that was not found, while the success path returns from inside and never reaches
    // the throw. Lookups stop at the first missing view, so only one id is reported even if
    // several are absent.
    missingId: {
      id = R.id.btnProccedMpin;
      TextView btnProccedMpin = ViewBindings.findChildViewById(rootView, id);
      if (btnProccedMpin == null) {
        break missingId;
      }

      id = R.id.checkmarkImage;
      ImageView checkmarkImage = ViewBindings.findChildViewById(rootView, id);
      if (checkmarkImage == null) {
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

      id = R.id.infoText;
      TextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so no missing-id check applies to it. A root of
      // another type fails here with ClassCastException instead of the NullPointerException below.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.poweredByLayout;
      LinearLayout poweredByLayout = ViewBindings.findChildViewById(rootView, id);
      if (poweredByLayout == null) {
        break missingId;
      }

      id = R.id.progressFragmentContainer;
      FrameLayout progressFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (progressFragmentContainer == null) {
        break missingId;
      }

      id = R.id.tvSetupTitle;
      TextView tvSetupTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSetupTitle == null) {
        break missingId;
      }

      id = R.id.welcomeText;
      TextView welcomeText = ViewBindings.findChildViewById(rootView, id);
      if (welcomeText == null) {
        break missingId;
      }

      return new ActivitySetMpinRequiredNtbBinding((ConstraintLayout) rootView, btnProccedMpin,
          checkmarkImage, contentLayout, headerLayout, infoText, ivBack, main, poweredByLayout,
          progressFragmentContainer, tvSetupTitle, welcomeText);
    }
    // Example: if the layout has no infoText, id still holds R.id.infoText, so getResourceName
    // returns that view's full resource name and the exception message ends with it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
