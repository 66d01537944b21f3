/*
 * Gives typed access to the fourteen public views of the activity_set_mpin_required layout,
 * including header and content layouts, two images, a FrameLayout and many text views. An instance
 * is built only through bind, which both inflate overloads call after inflating. bind searches the
 * thirteen children one by one in field order, takes the root itself as main, and passes
 * everything to the private constructor. The first missing child ends the search and is named in a
 * NullPointerException, so no partly filled binding is ever returned.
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

public final class ActivitySetMpinRequiredBinding implements ViewBinding {
  /**
   * Callers reach this private root through getRoot, and the public main field points to the same
   * object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnProcced;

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

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final LinearLayout poweredByLayout;

  /**
   * Typed as FrameLayout, so the layout's view with this ID must be a FrameLayout or a subclass,
   * else the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final FrameLayout progressFragmentContainer;

  @NonNull
  public final TextView resendOtp;

  @NonNull
  public final TextView resendText;

  @NonNull
  public final TextView termsText;

  @NonNull
  public final TextView tvSetupTitle;

  @NonNull
  public final TextView welcomeText;

  /**
   * Parameters follow field order, and many share the TextView type, so a reordered call would
   * still compile with views swapped.
   */
  private ActivitySetMpinRequiredBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnProcced, @NonNull ImageView checkmarkImage,
      @NonNull LinearLayout contentLayout, @NonNull ConstraintLayout headerLayout,
      @NonNull TextView infoText, @NonNull ImageView ivBack, @NonNull ConstraintLayout main,
      @NonNull LinearLayout poweredByLayout, @NonNull FrameLayout progressFragmentContainer,
      @NonNull TextView resendOtp, @NonNull TextView resendText, @NonNull TextView termsText,
      @NonNull TextView tvSetupTitle, @NonNull TextView welcomeText) {
    this.rootView = rootView;
    this.btnProcced = btnProcced;
    this.checkmarkImage = checkmarkImage;
    this.contentLayout = contentLayout;
    this.headerLayout = headerLayout;
    this.infoText = infoText;
    this.ivBack = ivBack;
    this.main = main;
    this.poweredByLayout = poweredByLayout;
    this.progressFragmentContainer = progressFragmentContainer;
    this.resendOtp = resendOtp;
    this.resendText = resendText;
    this.termsText = termsText;
    this.tvSetupTitle = tvSetupTitle;
    this.welcomeText = welcomeText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetMpinRequiredBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the root is returned detached, without parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetMpinRequiredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent informs layout params even when not attaching; attaching happens below instead
    // and requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_set_mpin_required, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetMpinRequiredBinding bind(@NonNull View rootView) {
    // Keeps the ID being looked up so a missing view can be reported by name.
    int id;
    // Because id is set before each search, a break leaves it on the failing view; if welcomeText,
    // the last one, is absent, all twelve searched before it were found and the message names
    // welcomeText.
    missingId: {
      id = R.id.btnProcced;
      TextView btnProcced = ViewBindings.findChildViewById(rootView, id);
      if (btnProcced == null) {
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

      // The root serves as main without a search, so id keeps R.id.ivBack until the next
      // assignment, and no break can happen in between.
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

      id = R.id.resendOtp;
      TextView resendOtp = ViewBindings.findChildViewById(rootView, id);
      if (resendOtp == null) {
        break missingId;
      }

      id = R.id.resendText;
      TextView resendText = ViewBindings.findChildViewById(rootView, id);
      if (resendText == null) {
        break missingId;
      }

      id = R.id.termsText;
      TextView termsText = ViewBindings.findChildViewById(rootView, id);
      if (termsText == null) {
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

      // The root cast throws ClassCastException if the layout's root is not a ConstraintLayout;
      // main already relied on the same cast.
      return new ActivitySetMpinRequiredBinding((ConstraintLayout) rootView, btnProcced,
          checkmarkImage, contentLayout, headerLayout, infoText, ivBack, main, poweredByLayout,
          progressFragmentContainer, resendOtp, resendText, termsText, tvSetupTitle, welcomeText);
    }
    // getResourceName gives the failing ID in package:type/entry form, and the message appends it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
