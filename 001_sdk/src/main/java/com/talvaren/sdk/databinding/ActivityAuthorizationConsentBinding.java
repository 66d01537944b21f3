/*
 * Holds typed references to the seventeen child views of the activity_authorization_consent
 * layout, plus its ConstraintLayout root. The inflate overloads create the view tree and pass its
 * root to bind, which is the only code that calls the private constructor. bind resolves the
 * children in alphabetical order of their ids and stops at the first one it cannot find. In that
 * case it throws a NullPointerException that names the missing resource. Unlike some sibling
 * bindings, this one has no field that aliases the root, so the root is reached only through
 * getRoot.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvaren.sdk.R;

public final class ActivityAuthorizationConsentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as a TextView, so only TextView members are available on it without a further cast.
   */
  @NonNull
  public final TextView btnProcced;

  @NonNull
  public final CardView cvAuthorizationStep;

  /**
   * A ConstraintLayout found by its own id inside the root, which makes it a different object from
   * rootView.
   */
  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final ImageView ivBack;

  /**
   * The lookup's result is cast to this declared type when it is assigned in bind, so a view of
   * another class under this id fails there with ClassCastException rather than with the
   * missing-view message.
   */
  @NonNull
  public final AppCompatImageView ivFirstBenefits;

  @NonNull
  public final AppCompatImageView ivFourthBenefits;

  @NonNull
  public final AppCompatImageView ivSecondBenefits;

  @NonNull
  public final AppCompatImageView ivThirdBenefits;

  @NonNull
  public final LinearLayout poweredByLayout;

  @NonNull
  public final FrameLayout progressFragmentContainer;

  @NonNull
  public final TextView tvAuthorizationConsentDesc;

  @NonNull
  public final TextView tvAuthorizationConsentHeader;

  @NonNull
  public final AppCompatTextView tvFirstBenefits;

  @NonNull
  public final AppCompatTextView tvFourthBenefits;

  @NonNull
  public final AppCompatTextView tvSecondBenefits;

  @NonNull
  public final TextView tvSetupTitle;

  @NonNull
  public final AppCompatTextView tvThirdBenefits;

  private ActivityAuthorizationConsentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnProcced, @NonNull CardView cvAuthorizationStep,
      @NonNull ConstraintLayout headerLayout, @NonNull ImageView ivBack,
      @NonNull AppCompatImageView ivFirstBenefits, @NonNull AppCompatImageView ivFourthBenefits,
      @NonNull AppCompatImageView ivSecondBenefits, @NonNull AppCompatImageView ivThirdBenefits,
      @NonNull LinearLayout poweredByLayout, @NonNull FrameLayout progressFragmentContainer,
      @NonNull TextView tvAuthorizationConsentDesc,
      @NonNull TextView tvAuthorizationConsentHeader, @NonNull AppCompatTextView tvFirstBenefits,
      @NonNull AppCompatTextView tvFourthBenefits, @NonNull AppCompatTextView tvSecondBenefits,
      @NonNull TextView tvSetupTitle, @NonNull AppCompatTextView tvThirdBenefits) {
    this.rootView = rootView;
    this.btnProcced = btnProcced;
    this.cvAuthorizationStep = cvAuthorizationStep;
    this.headerLayout = headerLayout;
    this.ivBack = ivBack;
    this.ivFirstBenefits = ivFirstBenefits;
    this.ivFourthBenefits = ivFourthBenefits;
    this.ivSecondBenefits = ivSecondBenefits;
    this.ivThirdBenefits = ivThirdBenefits;
    this.poweredByLayout = poweredByLayout;
    this.progressFragmentContainer = progressFragmentContainer;
    this.tvAuthorizationConsentDesc = tvAuthorizationConsentDesc;
    this.tvAuthorizationConsentHeader = tvAuthorizationConsentHeader;
    this.tvFirstBenefits = tvFirstBenefits;
    this.tvFourthBenefits = tvFourthBenefits;
    this.tvSecondBenefits = tvSecondBenefits;
    this.tvSetupTitle = tvSetupTitle;
    this.tvThirdBenefits = tvThirdBenefits;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAuthorizationConsentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no ViewGroup from which to build layout parameters, so the
    // root's layout_ attributes from the XML are not applied until a caller adds the root to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAuthorizationConsentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the call returns the new root. Attaching is done
    // separately below, and that step requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_authorization_consent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAuthorizationConsentBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    missingId: {
      // The order of the checks decides which name is reported. ivFourthBenefits comes before
      // ivSecondBenefits, so if both are missing, the message names ivFourthBenefits.
      id = R.id.btnProcced;
      TextView btnProcced = ViewBindings.findChildViewById(rootView, id);
      if (btnProcced == null) {
        break missingId;
      }

      id = R.id.cvAuthorizationStep;
      CardView cvAuthorizationStep = ViewBindings.findChildViewById(rootView, id);
      if (cvAuthorizationStep == null) {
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

      id = R.id.ivFirstBenefits;
      AppCompatImageView ivFirstBenefits = ViewBindings.findChildViewById(rootView, id);
      if (ivFirstBenefits == null) {
        break missingId;
      }

      id = R.id.ivFourthBenefits;
      AppCompatImageView ivFourthBenefits = ViewBindings.findChildViewById(rootView, id);
      if (ivFourthBenefits == null) {
        break missingId;
      }

      id = R.id.ivSecondBenefits;
      AppCompatImageView ivSecondBenefits = ViewBindings.findChildViewById(rootView, id);
      if (ivSecondBenefits == null) {
        break missingId;
      }

      id = R.id.ivThirdBenefits;
      AppCompatImageView ivThirdBenefits = ViewBindings.findChildViewById(rootView, id);
      if (ivThirdBenefits == null) {
        break missingId;
      }

      id = R.id.poweredByLayout;
      LinearLayout poweredByLayout = ViewBindings.findChildViewById(rootView, id);
      if (poweredByLayout == null) {
        break missingId;
      }

      // Held only as a FrameLayout; nothing in this binding places any content into it.
      id = R.id.progressFragmentContainer;
      FrameLayout progressFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (progressFragmentContainer == null) {
        break missingId;
      }

      id = R.id.tvAuthorizationConsentDesc;
      TextView tvAuthorizationConsentDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthorizationConsentDesc == null) {
        break missingId;
      }

      id = R.id.tvAuthorizationConsentHeader;
      TextView tvAuthorizationConsentHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthorizationConsentHeader == null) {
        break missingId;
      }

      id = R.id.tvFirstBenefits;
      AppCompatTextView tvFirstBenefits = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstBenefits == null) {
        break missingId;
      }

      id = R.id.tvFourthBenefits;
      AppCompatTextView tvFourthBenefits = ViewBindings.findChildViewById(rootView, id);
      if (tvFourthBenefits == null) {
        break missingId;
      }

      id = R.id.tvSecondBenefits;
      AppCompatTextView tvSecondBenefits = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondBenefits == null) {
        break missingId;
      }

      id = R.id.tvSetupTitle;
      TextView tvSetupTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSetupTitle == null) {
        break missingId;
      }

      id = R.id.tvThirdBenefits;
      AppCompatTextView tvThirdBenefits = ViewBindings.findChildViewById(rootView, id);
      if (tvThirdBenefits == null) {
        break missingId;
      }

      // The root is cast only at this point, after all seventeen lookups have succeeded. A root of
      // the wrong type is therefore reported as ClassCastException only when no child is missing.
      return new ActivityAuthorizationConsentBinding((ConstraintLayout) rootView, btnProcced,
          cvAuthorizationStep, headerLayout, ivBack, ivFirstBenefits, ivFourthBenefits,
          ivSecondBenefits, ivThirdBenefits, poweredByLayout, progressFragmentContainer,
          tvAuthorizationConsentDesc, tvAuthorizationConsentHeader, tvFirstBenefits,
          tvFourthBenefits, tvSecondBenefits, tvSetupTitle, tvThirdBenefits);
    }
    // getResourceName gives the full package:id/entry form. If tvSetupTitle is the first view not
    // found, the message ends with package:id/tvSetupTitle, and the lookups after it are never
    // attempted.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
