/*
 * Binds the child views of the agent verification layout to typed fields, so callers reach them
 * without looking each one up by ID. The inflate methods build the view tree from the layout
 * resource and pass its root to bind. Bind looks up every required child in a fixed order and
 * wraps the nested loader in its own binding. It builds the object only when all of them are
 * found, and otherwise throws, naming the first ID it could not find. Every field is final and set
 * once by the private constructor, so a binding holds references to views and no other state.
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

public final class ActivityAgentVerificationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView AgentImage;

  @NonNull
  public final LinearLayout bottomContainer;

  @NonNull
  public final Button btnProceed;

  /**
   * Holds the binding of the included loader layout, not a raw view, so the loader's own children
   * are reached through it.
   */
  @NonNull
  public final LoaderCommonCircularBinding circularLoader;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final TextView dob;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final TextView income;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView nominee;

  @NonNull
  public final TextView occupation;

  @NonNull
  public final FrameLayout progressFragmentContainer;

  @NonNull
  public final TextView tvAuthorizationSuccessfulHeader;

  @NonNull
  public final TextView tvEnglish;

  @NonNull
  public final TextView tvHindi;

  @NonNull
  public final TextView tvSetupTitle;

  private ActivityAgentVerificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView AgentImage, @NonNull LinearLayout bottomContainer,
      @NonNull Button btnProceed, @NonNull LoaderCommonCircularBinding circularLoader,
      @NonNull FrameLayout contentFrame, @NonNull TextView dob,
      @NonNull ConstraintLayout headerLayout, @NonNull TextView income, @NonNull ImageView ivBack,
      @NonNull TextView nominee, @NonNull TextView occupation,
      @NonNull FrameLayout progressFragmentContainer,
      @NonNull TextView tvAuthorizationSuccessfulHeader, @NonNull TextView tvEnglish,
      @NonNull TextView tvHindi, @NonNull TextView tvSetupTitle) {
    // Only bind calls this constructor, and only after every lookup succeeded, so no field of a
    // returned binding is null.
    this.rootView = rootView;
    this.AgentImage = AgentImage;
    this.bottomContainer = bottomContainer;
    this.btnProceed = btnProceed;
    this.circularLoader = circularLoader;
    this.contentFrame = contentFrame;
    this.dob = dob;
    this.headerLayout = headerLayout;
    this.income = income;
    this.ivBack = ivBack;
    this.nominee = nominee;
    this.occupation = occupation;
    this.progressFragmentContainer = progressFragmentContainer;
    this.tvAuthorizationSuccessfulHeader = tvAuthorizationSuccessfulHeader;
    this.tvEnglish = tvEnglish;
    this.tvHindi = tvHindi;
    this.tvSetupTitle = tvSetupTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view that bind received, already cast to ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static ActivityAgentVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters from the layout file have nothing to be
    // resolved against, and the returned tree is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAgentVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching and adds the root by hand below, so the parent only
    // supplies layout parameters. When attachToParent is true, parent must not be null, or addView
    // fails.
    View root = inflater.inflate(R.layout.activity_agent_verification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // A layout lacking any required view makes this call throw, so the inflated tree is never
    // handed back half bound.
    return bind(root);
  }

  @NonNull
  public static ActivityAgentVerificationBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.AgentImage;
      ImageView AgentImage = ViewBindings.findChildViewById(rootView, id);
      if (AgentImage == null) {
        break missingId;
      }

      id = R.id.bottomContainer;
      LinearLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.btnProceed;
      Button btnProceed = ViewBindings.findChildViewById(rootView, id);
      if (btnProceed == null) {
        break missingId;
      }

      id = R.id.circularLoader;
      // Looked up as a plain View, because the nested binding's bind resolves the loader's inner
      // views from it.
      View circularLoader = ViewBindings.findChildViewById(rootView, id);
      if (circularLoader == null) {
        break missingId;
      }
      // The loader is bound here, before contentFrame is looked up, so if the loader layout is
      // missing one of its own views, that failure happens at this point rather than after the
      // remaining lookups.
      LoaderCommonCircularBinding binding_circularLoader = LoaderCommonCircularBinding.bind(circularLoader);

      id = R.id.contentFrame;
      FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      id = R.id.dob;
      TextView dob = ViewBindings.findChildViewById(rootView, id);
      if (dob == null) {
        break missingId;
      }

      id = R.id.headerLayout;
      ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.income;
      TextView income = ViewBindings.findChildViewById(rootView, id);
      if (income == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.nominee;
      TextView nominee = ViewBindings.findChildViewById(rootView, id);
      if (nominee == null) {
        break missingId;
      }

      id = R.id.occupation;
      TextView occupation = ViewBindings.findChildViewById(rootView, id);
      if (occupation == null) {
        break missingId;
      }

      id = R.id.progressFragmentContainer;
      FrameLayout progressFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (progressFragmentContainer == null) {
        break missingId;
      }

      id = R.id.tvAuthorizationSuccessfulHeader;
      TextView tvAuthorizationSuccessfulHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthorizationSuccessfulHeader == null) {
        break missingId;
      }

      id = R.id.tvEnglish;
      TextView tvEnglish = ViewBindings.findChildViewById(rootView, id);
      if (tvEnglish == null) {
        break missingId;
      }

      id = R.id.tvHindi;
      TextView tvHindi = ViewBindings.findChildViewById(rootView, id);
      if (tvHindi == null) {
        break missingId;
      }

      id = R.id.tvSetupTitle;
      TextView tvSetupTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSetupTitle == null) {
        break missingId;
      }

      // Reached only once all fifteen child lookups have succeeded. The cast assumes the layout's
      // root is a ConstraintLayout; any other root type throws ClassCastException here.
      return new ActivityAgentVerificationBinding((ConstraintLayout) rootView, AgentImage,
          bottomContainer, btnProceed, binding_circularLoader, contentFrame, dob, headerLayout,
          income, ivBack, nominee, occupation, progressFragmentContainer,
          tvAuthorizationSuccessfulHeader, tvEnglish, tvHindi, tvSetupTitle);
    }
    // The id holds the last value assigned before the break, which is the first missing view. For
    // example, if AgentImage is found but bottomContainer is not, the id is R.id.bottomContainer,
    // and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException, so callers that expect a missing view must
    // catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
