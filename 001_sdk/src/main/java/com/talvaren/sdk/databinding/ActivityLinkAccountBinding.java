/*
 * Binds the activity_link_account layout: a ConstraintLayout root with thirteen looked-up child
 * views, plus the root itself exposed as main. The children include a header with a back image, a
 * bank logo, title and description texts, a proceed text, an otpLayout LinearLayout, a FrameLayout
 * named progressFragmentContainer, and a terms CheckBox with its text. bind resolves the children
 * one at a time in the order they are declared and builds the holder only after all thirteen are
 * found; otherwise it throws, naming the first absent id.
 */
package com.talvaren.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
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

public final class ActivityLinkAccountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bankLogo;

  @NonNull
  public final TextView btnProcced;

  @NonNull
  public final TextView description;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView linkAccountDescription;

  @NonNull
  public final TextView linkAccountText;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final LinearLayout otpLayout;

  /**
   * This binding only holds the reference to this FrameLayout and places nothing in it.
   */
  @NonNull
  public final FrameLayout progressFragmentContainer;

  @NonNull
  public final CheckBox termsCheckBox;

  @NonNull
  public final TextView termsText;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvSetupTitle;

  private ActivityLinkAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bankLogo, @NonNull TextView btnProcced, @NonNull TextView description,
      @NonNull ConstraintLayout headerLayout, @NonNull ImageView ivBack,
      @NonNull TextView linkAccountDescription, @NonNull TextView linkAccountText,
      @NonNull ConstraintLayout main, @NonNull LinearLayout otpLayout,
      @NonNull FrameLayout progressFragmentContainer, @NonNull CheckBox termsCheckBox,
      @NonNull TextView termsText, @NonNull TextView title, @NonNull TextView tvSetupTitle) {
    this.rootView = rootView;
    this.bankLogo = bankLogo;
    this.btnProcced = btnProcced;
    this.description = description;
    this.headerLayout = headerLayout;
    this.ivBack = ivBack;
    this.linkAccountDescription = linkAccountDescription;
    this.linkAccountText = linkAccountText;
    this.main = main;
    this.otpLayout = otpLayout;
    this.progressFragmentContainer = progressFragmentContainer;
    this.termsCheckBox = termsCheckBox;
    this.termsText = termsText;
    this.title = title;
    this.tvSetupTitle = tvSetupTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLinkAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root receives no parent-derived layout parameters and is
    // left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLinkAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, and attachment, if requested, happens through addView.
    // This way bind receives the inflated root itself in both cases, since inflating with
    // attachment would return the parent instead.
    View root = inflater.inflate(R.layout.activity_link_account, parent, false);
    // A true flag with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLinkAccountBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run from bankLogo to tvSetupTitle, with id updated before each, so a break leaves id
    // set to the view that failed. If otpLayout were absent, the seven lookups before it would
    // succeed, id would equal R.id.otpLayout, and the remaining five would be skipped.
    missingId: {
      id = R.id.bankLogo;
      ImageView bankLogo = ViewBindings.findChildViewById(rootView, id);
      if (bankLogo == null) {
        break missingId;
      }

      id = R.id.btnProcced;
      TextView btnProcced = ViewBindings.findChildViewById(rootView, id);
      if (btnProcced == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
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

      id = R.id.linkAccountDescription;
      TextView linkAccountDescription = ViewBindings.findChildViewById(rootView, id);
      if (linkAccountDescription == null) {
        break missingId;
      }

      id = R.id.linkAccountText;
      TextView linkAccountText = ViewBindings.findChildViewById(rootView, id);
      if (linkAccountText == null) {
        break missingId;
      }

      // main is the root itself, cast instead of searched for, because findChildViewById only
      // looks below rootView. This step does not touch id, so it can never be the reported missing
      // view.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.otpLayout;
      LinearLayout otpLayout = ViewBindings.findChildViewById(rootView, id);
      if (otpLayout == null) {
        break missingId;
      }

      id = R.id.progressFragmentContainer;
      FrameLayout progressFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (progressFragmentContainer == null) {
        break missingId;
      }

      id = R.id.termsCheckBox;
      CheckBox termsCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (termsCheckBox == null) {
        break missingId;
      }

      id = R.id.termsText;
      TextView termsText = ViewBindings.findChildViewById(rootView, id);
      if (termsText == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tvSetupTitle;
      TextView tvSetupTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSetupTitle == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order, and main and rootView are passed
      // as the same object.
      return new ActivityLinkAccountBinding((ConstraintLayout) rootView, bankLogo, btnProcced,
          description, headerLayout, ivBack, linkAccountDescription, linkAccountText,
          main, otpLayout, progressFragmentContainer, termsCheckBox,
          termsText, title, tvSetupTitle);
    }
    // getResourceName converts the numeric id into its full resource name, so the exception
    // message identifies which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
