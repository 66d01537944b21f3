/*
 * Binds the activity_aadhaar_otp layout: six EditText fields etOtp1 to etOtp6, a confirm Button,
 * resend, timer and error TextViews, several containers, and an included circular loader held as
 * its own LoaderCommonCircularBinding. inflate creates the view tree and passes it to bind. bind
 * fetches twenty-one required children in a fixed order, stops at the first that is absent and
 * throws with that id's resource name. The root must be a ConstraintLayout; getRoot returns it,
 * and it is stored again as main, the only field filled without an id lookup.
 */
package com.talvaren.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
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

public final class ActivityAadhaarOtpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bottomContainer;

  @NonNull
  public final Button btnConfirm;

  /**
   * Holds the included layout's binding rather than a View; bind builds it from the view found
   * under R.id.circularLoader.
   */
  @NonNull
  public final LoaderCommonCircularBinding circularLoader;

  /**
   * etOtp1 to etOtp6 are separate required fields, looked up in index order; nothing here links
   * them or reads their text.
   */
  @NonNull
  public final EditText etOtp1;

  @NonNull
  public final EditText etOtp2;

  @NonNull
  public final EditText etOtp3;

  @NonNull
  public final EditText etOtp4;

  @NonNull
  public final EditText etOtp5;

  @NonNull
  public final EditText etOtp6;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final ImageView ivBack;

  /**
   * The same object as rootView, because bind fills it by casting the root.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final LinearLayout otpContainer;

  @NonNull
  public final FrameLayout progressFragmentContainer;

  @NonNull
  public final LinearLayout resendContainer;

  @NonNull
  public final TextView tvDidntReceive;

  @NonNull
  public final TextView tvErrorMessage;

  @NonNull
  public final TextView tvHeading;

  @NonNull
  public final TextView tvResendOtp;

  @NonNull
  public final TextView tvSetupTitle;

  @NonNull
  public final TextView tvSubheading;

  @NonNull
  public final TextView tvTimer;

  /**
   * Private, so the only instances are those bind builds after all lookups succeed; parameters
   * must keep the order bind passes them in.
   */
  private ActivityAadhaarOtpBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bottomContainer, @NonNull Button btnConfirm,
      @NonNull LoaderCommonCircularBinding circularLoader, @NonNull EditText etOtp1,
      @NonNull EditText etOtp2, @NonNull EditText etOtp3, @NonNull EditText etOtp4,
      @NonNull EditText etOtp5, @NonNull EditText etOtp6, @NonNull ConstraintLayout headerLayout,
      @NonNull ImageView ivBack, @NonNull ConstraintLayout main,
      @NonNull LinearLayout otpContainer, @NonNull FrameLayout progressFragmentContainer,
      @NonNull LinearLayout resendContainer, @NonNull TextView tvDidntReceive,
      @NonNull TextView tvErrorMessage, @NonNull TextView tvHeading, @NonNull TextView tvResendOtp,
      @NonNull TextView tvSetupTitle, @NonNull TextView tvSubheading, @NonNull TextView tvTimer) {
    this.rootView = rootView;
    this.bottomContainer = bottomContainer;
    this.btnConfirm = btnConfirm;
    this.circularLoader = circularLoader;
    this.etOtp1 = etOtp1;
    this.etOtp2 = etOtp2;
    this.etOtp3 = etOtp3;
    this.etOtp4 = etOtp4;
    this.etOtp5 = etOtp5;
    this.etOtp6 = etOtp6;
    this.headerLayout = headerLayout;
    this.ivBack = ivBack;
    this.main = main;
    this.otpContainer = otpContainer;
    this.progressFragmentContainer = progressFragmentContainer;
    this.resendContainer = resendContainer;
    this.tvDidntReceive = tvDidntReceive;
    this.tvErrorMessage = tvErrorMessage;
    this.tvHeading = tvHeading;
    this.tvResendOtp = tvResendOtp;
    this.tvSetupTitle = tvSetupTitle;
    this.tvSubheading = tvSubheading;
    this.tvTimer = tvTimer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAadhaarOtpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAadhaarOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false means parent only supplies layout params; the view joins parent solely through
    // addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_aadhaar_otp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAadhaarOtpBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id, so a break out of this block leaves id naming the view that
    // was missing.
    missingId: {
      id = R.id.bottomContainer;
      LinearLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.btnConfirm;
      // The result of findChildViewById is cast to the declared type, so a view of a different
      // class under this id throws ClassCastException rather than taking the break.
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.circularLoader;
      // Kept as a plain View because only the nested binding built from it is stored.
      View circularLoader = ViewBindings.findChildViewById(rootView, id);
      if (circularLoader == null) {
        break missingId;
      }
      // Created before the remaining lookups; if one of them then fails, this binding is discarded
      // and the exception names the later id.
      LoaderCommonCircularBinding binding_circularLoader = LoaderCommonCircularBinding.bind(circularLoader);

      id = R.id.etOtp1;
      EditText etOtp1 = ViewBindings.findChildViewById(rootView, id);
      if (etOtp1 == null) {
        break missingId;
      }

      id = R.id.etOtp2;
      EditText etOtp2 = ViewBindings.findChildViewById(rootView, id);
      if (etOtp2 == null) {
        break missingId;
      }

      id = R.id.etOtp3;
      EditText etOtp3 = ViewBindings.findChildViewById(rootView, id);
      if (etOtp3 == null) {
        break missingId;
      }

      id = R.id.etOtp4;
      EditText etOtp4 = ViewBindings.findChildViewById(rootView, id);
      if (etOtp4 == null) {
        break missingId;
      }

      id = R.id.etOtp5;
      EditText etOtp5 = ViewBindings.findChildViewById(rootView, id);
      if (etOtp5 == null) {
        break missingId;
      }

      id = R.id.etOtp6;
      EditText etOtp6 = ViewBindings.findChildViewById(rootView, id);
      if (etOtp6 == null) {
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

      // No lookup happens here, because the root cast cannot be missing; id keeps R.id.ivBack
      // until the next assignment.
      ConstraintLayout main = (ConstraintLayout) rootView;

      // Example: if otpContainer is absent, id is R.id.otpContainer here, the break skips the
      // remaining lookups, and the message carries its resource name.
      id = R.id.otpContainer;
      LinearLayout otpContainer = ViewBindings.findChildViewById(rootView, id);
      if (otpContainer == null) {
        break missingId;
      }

      id = R.id.progressFragmentContainer;
      FrameLayout progressFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (progressFragmentContainer == null) {
        break missingId;
      }

      id = R.id.resendContainer;
      LinearLayout resendContainer = ViewBindings.findChildViewById(rootView, id);
      if (resendContainer == null) {
        break missingId;
      }

      id = R.id.tvDidntReceive;
      TextView tvDidntReceive = ViewBindings.findChildViewById(rootView, id);
      if (tvDidntReceive == null) {
        break missingId;
      }

      id = R.id.tvErrorMessage;
      TextView tvErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorMessage == null) {
        break missingId;
      }

      id = R.id.tvHeading;
      TextView tvHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvHeading == null) {
        break missingId;
      }

      id = R.id.tvResendOtp;
      TextView tvResendOtp = ViewBindings.findChildViewById(rootView, id);
      if (tvResendOtp == null) {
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

      id = R.id.tvTimer;
      TextView tvTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvTimer == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups found a view; the argument order mirrors the
      // constructor.
      return new ActivityAadhaarOtpBinding((ConstraintLayout) rootView, bottomContainer, btnConfirm,
          binding_circularLoader, etOtp1, etOtp2, etOtp3, etOtp4, etOtp5, etOtp6, headerLayout,
          ivBack, main, otpContainer, progressFragmentContainer, resendContainer, tvDidntReceive,
          tvErrorMessage, tvHeading, tvResendOtp, tvSetupTitle, tvSubheading, tvTimer);
    }
    // getResourceName yields a name of the form package:id/entry, for example package:id/etOtp4
    // when the fourth OTP field is the first one missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
