/*
 * Links the views of the activity_terms_and_conditions_gfactivity layout to typed fields, so
 * callers avoid repeated id lookups. Both inflate overloads build the view tree and pass its root
 * to bind. bind looks up each required child by id, in a fixed order, and only calls the private
 * constructor once every lookup has succeeded. As a result, a binding either has every field set
 * or is never created. A missing view raises a NullPointerException that names its resource id.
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
   * Returned by getRoot, and set to the same object as main, since bind passes the root view to
   * both parameters.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound to R.id.YblAgreeTerms. It differs only in case from the TextView field yblAgreeTerms,
   * which is bound to a separate id, so a change to one leaves the other alone.
   */
  @NonNull
  public final CheckBox YblAgreeTerms;

  @NonNull
  public final LinearLayout YesBankAgreeTerms;

  @NonNull
  public final Button btnShareStatement;

  @NonNull
  public final CheckBox cbAgreeTerms;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final ImageView ivBack;

  /**
   * Not looked up by id: bind fills it by casting the root view, so it always equals rootView.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final FrameLayout progressFragmentContainer;

  @NonNull
  public final TextView tvAgreeTerms;

  @NonNull
  public final TextView tvSetupTitle;

  @NonNull
  public final TextView tvTermsAndConditions;

  @NonNull
  public final TextView yblAgreeTerms;

  @NonNull
  public final TextView yblTermsAndConditions;

  @NonNull
  public final LinearLayout yesBankOnboardingDeclaration;

  /**
   * Private, so bind is the only caller and every argument has already passed its null check.
   */
  private ActivityTermsAndConditionsGfactivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox YblAgreeTerms, @NonNull LinearLayout YesBankAgreeTerms,
      @NonNull Button btnShareStatement, @NonNull CheckBox cbAgreeTerms,
      @NonNull LinearLayout contentLayout, @NonNull ConstraintLayout headerLayout,
      @NonNull ImageView ivBack, @NonNull ConstraintLayout main,
      @NonNull FrameLayout progressFragmentContainer, @NonNull TextView tvAgreeTerms,
      @NonNull TextView tvSetupTitle, @NonNull TextView tvTermsAndConditions,
      @NonNull TextView yblAgreeTerms, @NonNull TextView yblTermsAndConditions,
      @NonNull LinearLayout yesBankOnboardingDeclaration) {
    this.rootView = rootView;
    this.YblAgreeTerms = YblAgreeTerms;
    this.YesBankAgreeTerms = YesBankAgreeTerms;
    this.btnShareStatement = btnShareStatement;
    this.cbAgreeTerms = cbAgreeTerms;
    this.contentLayout = contentLayout;
    this.headerLayout = headerLayout;
    this.ivBack = ivBack;
    this.main = main;
    this.progressFragmentContainer = progressFragmentContainer;
    this.tvAgreeTerms = tvAgreeTerms;
    this.tvSetupTitle = tvSetupTitle;
    this.tvTermsAndConditions = tvTermsAndConditions;
    this.yblAgreeTerms = yblAgreeTerms;
    this.yblTermsAndConditions = yblTermsAndConditions;
    this.yesBankOnboardingDeclaration = yesBankOnboardingDeclaration;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTermsAndConditionsGfactivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes a null parent and false, which returns a detached root whose layout params are not
    // taken from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTermsAndConditionsGfactivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here, so the inflater never attaches the view itself; the parent, when
    // given, only supplies layout params, and attaching is left to the step below.
    View root = inflater.inflate(R.layout.activity_terms_and_conditions_gfactivity, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTermsAndConditionsGfactivityBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported after the block.
    int id;
    // Each lookup stores its id in id before searching. A break therefore leaves id holding the
    // first missing view, while a full pass returns from inside the block and never reaches the
    // throw.
    missingId: {
      id = R.id.YblAgreeTerms;
      // Searches the descendants of rootView for this id and yields null if none matches.
      CheckBox YblAgreeTerms = ViewBindings.findChildViewById(rootView, id);
      if (YblAgreeTerms == null) {
        break missingId;
      }

      id = R.id.YesBankAgreeTerms;
      LinearLayout YesBankAgreeTerms = ViewBindings.findChildViewById(rootView, id);
      if (YesBankAgreeTerms == null) {
        break missingId;
      }

      id = R.id.btnShareStatement;
      Button btnShareStatement = ViewBindings.findChildViewById(rootView, id);
      if (btnShareStatement == null) {
        break missingId;
      }

      id = R.id.cbAgreeTerms;
      CheckBox cbAgreeTerms = ViewBindings.findChildViewById(rootView, id);
      if (cbAgreeTerms == null) {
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

      // The cast throws ClassCastException if the given root is not a ConstraintLayout; no id is
      // recorded, because nothing is searched for.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.progressFragmentContainer;
      FrameLayout progressFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (progressFragmentContainer == null) {
        break missingId;
      }

      id = R.id.tvAgreeTerms;
      TextView tvAgreeTerms = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreeTerms == null) {
        break missingId;
      }

      id = R.id.tvSetupTitle;
      TextView tvSetupTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSetupTitle == null) {
        break missingId;
      }

      id = R.id.tvTermsAndConditions;
      TextView tvTermsAndConditions = ViewBindings.findChildViewById(rootView, id);
      if (tvTermsAndConditions == null) {
        break missingId;
      }

      id = R.id.yblAgreeTerms;
      TextView yblAgreeTerms = ViewBindings.findChildViewById(rootView, id);
      if (yblAgreeTerms == null) {
        break missingId;
      }

      id = R.id.yblTermsAndConditions;
      TextView yblTermsAndConditions = ViewBindings.findChildViewById(rootView, id);
      if (yblTermsAndConditions == null) {
        break missingId;
      }

      id = R.id.yesBankOnboardingDeclaration;
      LinearLayout yesBankOnboardingDeclaration = ViewBindings.findChildViewById(rootView, id);
      if (yesBankOnboardingDeclaration == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeed; the root cast is repeated here for the
      // rootView field.
      return new ActivityTermsAndConditionsGfactivityBinding((ConstraintLayout) rootView,
          YblAgreeTerms, YesBankAgreeTerms, btnShareStatement, cbAgreeTerms, contentLayout,
          headerLayout, ivBack, main, progressFragmentContainer, tvAgreeTerms, tvSetupTitle,
          tvTermsAndConditions, yblAgreeTerms, yblTermsAndConditions, yesBankOnboardingDeclaration);
    }
    // getResourceName turns the numeric id into its full resource name, so the message identifies
    // the layout entry rather than a raw integer. It can itself throw if the id is not found in
    // these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
