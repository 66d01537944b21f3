/*
 * Maps a terms screen's views, including two checkboxes with their texts, a proceed button, a back
 * icon, header and content layouts and a progress container, onto typed fields. inflate builds the
 * tree from R.layout.activity_terms_and_conditions_gfactivity and passes the root to bind. bind
 * resolves each child by id in a fixed order and exposes the root itself as main. The object is
 * created only when all are found; otherwise a NullPointerException names the missing id.
 */
package com.talvaren.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

public final class ActivityTermsAndConditionsGfactivityBinding implements ViewBinding {
  /**
   * The view given to bind, cast to ConstraintLayout; returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnProceed;

  /**
   * One of two CheckBox fields; each is found by its own id and typed by the cast at assignment.
   */
  @NonNull
  public final CheckBox cbOnboarding;

  @NonNull
  public final CheckBox cbTerms;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final ImageView ivBack;

  /**
   * The same object as rootView: bind casts the root rather than searching for a child.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final FrameLayout progressFragmentContainer;

  @NonNull
  public final TextView tvOnboarding;

  @NonNull
  public final TextView tvSetupTitle;

  @NonNull
  public final TextView tvTerms;

  /**
   * Private; only bind constructs it, after every lookup succeeded.
   */
  private ActivityTermsAndConditionsGfactivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnProceed, @NonNull CheckBox cbOnboarding, @NonNull CheckBox cbTerms,
      @NonNull LinearLayout contentLayout, @NonNull ConstraintLayout headerLayout,
      @NonNull ImageView ivBack, @NonNull ConstraintLayout main,
      @NonNull FrameLayout progressFragmentContainer, @NonNull TextView tvOnboarding,
      @NonNull TextView tvSetupTitle, @NonNull TextView tvTerms) {
    this.rootView = rootView;
    this.btnProceed = btnProceed;
    this.cbOnboarding = cbOnboarding;
    this.cbTerms = cbTerms;
    this.contentLayout = contentLayout;
    this.headerLayout = headerLayout;
    this.ivBack = ivBack;
    this.main = main;
    this.progressFragmentContainer = progressFragmentContainer;
    this.tvOnboarding = tvOnboarding;
    this.tvSetupTitle = tvSetupTitle;
    this.tvTerms = tvTerms;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTermsAndConditionsGfactivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the root's layout params are not built from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTermsAndConditionsGfactivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; attaching is done by addView below, so
    // attachToParent true requires a non-null parent or a NullPointerException follows.
    View root = inflater.inflate(R.layout.activity_terms_and_conditions_gfactivity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTermsAndConditionsGfactivityBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.btnProceed;
      // The generic lookup casts at assignment, so a view with this id of another type throws
      // ClassCastException instead of breaking out.
      Button btnProceed = ViewBindings.findChildViewById(rootView, id);
      if (btnProceed == null) {
        break missingId;
      }

      id = R.id.cbOnboarding;
      CheckBox cbOnboarding = ViewBindings.findChildViewById(rootView, id);
      if (cbOnboarding == null) {
        break missingId;
      }

      id = R.id.cbTerms;
      CheckBox cbTerms = ViewBindings.findChildViewById(rootView, id);
      if (cbTerms == null) {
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

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // No id is set for this step, so a failure after it reports a later lookup. A root that is
      // not a ConstraintLayout throws ClassCastException here before progressFragmentContainer is
      // checked.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.progressFragmentContainer;
      FrameLayout progressFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (progressFragmentContainer == null) {
        break missingId;
      }

      id = R.id.tvOnboarding;
      TextView tvOnboarding = ViewBindings.findChildViewById(rootView, id);
      if (tvOnboarding == null) {
        break missingId;
      }

      id = R.id.tvSetupTitle;
      TextView tvSetupTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSetupTitle == null) {
        break missingId;
      }

      id = R.id.tvTerms;
      TextView tvTerms = ViewBindings.findChildViewById(rootView, id);
      if (tvTerms == null) {
        break missingId;
      }

      // main and the first argument are the same root object cast twice.
      return new ActivityTermsAndConditionsGfactivityBinding((ConstraintLayout) rootView, btnProceed,
          cbOnboarding, cbTerms, contentLayout, headerLayout, ivBack, main,
          progressFragmentContainer, tvOnboarding, tvSetupTitle, tvTerms);
    }
    // id is the last lookup attempted; e.g. if only tvTerms is missing, every earlier check passed
    // and the message names R.id.tvTerms.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
