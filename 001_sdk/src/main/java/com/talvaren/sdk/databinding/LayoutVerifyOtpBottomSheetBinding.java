/*
 * Binds the view tree of layout_verify_otp_bottom_sheet to typed fields, following the same
 * inflate-then-bind path. bind looks up each required child in declaration order and passes them
 * to a private constructor. The layout needs one set of six EditText cells, a numeric keyboard, a
 * slide control, two image views and four text views, including tvOTPTitle and tvResend. A missing
 * id ends in an exception naming that id, so no field is ever null.
 */
package com.talvaren.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvaren.sdk.R;
import com.talvaren.sdk.rest_utility.custom.CustomBottomSheetNumericKeyBoard;
import com.ncorti.slidetoact.SlideToActView;

/**
 * Unlike the set-MPIN binding, there are no edConfirm cells here, only ed1 to ed6. Code that
 * handles both sheets must not expect a second set of cells on this one.
 */
public final class LayoutVerifyOtpBottomSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintMPIN;

  @NonNull
  public final EditText ed1;

  @NonNull
  public final EditText ed2;

  @NonNull
  public final EditText ed3;

  @NonNull
  public final EditText ed4;

  @NonNull
  public final EditText ed5;

  @NonNull
  public final EditText ed6;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivYes;

  @NonNull
  public final CustomBottomSheetNumericKeyBoard llNumber;

  @NonNull
  public final SlideToActView slideView;

  @NonNull
  public final TextView tvEdittextTitle;

  @NonNull
  public final TextView tvEnterOTP;

  @NonNull
  public final TextView tvOTPTitle;

  @NonNull
  public final TextView tvResend;

  /**
   * Reached only from bind, after each argument was checked for null; the root argument is the
   * same view later returned by getRoot.
   */
  private LayoutVerifyOtpBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintMPIN, @NonNull EditText ed1, @NonNull EditText ed2,
      @NonNull EditText ed3, @NonNull EditText ed4, @NonNull EditText ed5, @NonNull EditText ed6,
      @NonNull ImageView ivClose, @NonNull ImageView ivYes,
      @NonNull CustomBottomSheetNumericKeyBoard llNumber, @NonNull SlideToActView slideView,
      @NonNull TextView tvEdittextTitle, @NonNull TextView tvEnterOTP,
      @NonNull TextView tvOTPTitle, @NonNull TextView tvResend) {
    this.rootView = rootView;
    this.constraintMPIN = constraintMPIN;
    this.ed1 = ed1;
    this.ed2 = ed2;
    this.ed3 = ed3;
    this.ed4 = ed4;
    this.ed5 = ed5;
    this.ed6 = ed6;
    this.ivClose = ivClose;
    this.ivYes = ivYes;
    this.llNumber = llNumber;
    this.slideView = slideView;
    this.tvEdittextTitle = tvEdittextTitle;
    this.tvEnterOTP = tvEnterOTP;
    this.tvOTPTitle = tvOTPTitle;
    this.tvResend = tvResend;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVerifyOtpBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment, so the returned root has no LayoutParams until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVerifyOtpBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment stays false so that inflate returns the layout root rather than the parent, which
    // bind needs; the parent still supplies LayoutParams when it is non-null.
    View root = inflater.inflate(R.layout.layout_verify_otp_bottom_sheet, parent, false);
    // With attachToParent true and a null parent, addView is called on null and throws
    // NullPointerException, so callers must pair true with a real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVerifyOtpBottomSheetBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the exception below can name the missing view.
    int id;
    // Every failed check breaks out of this block, skipping the return; only a miss reaches the
    // exception code below it.
    missingId: {
      id = R.id.constraintMPIN;
      ConstraintLayout constraintMPIN = ViewBindings.findChildViewById(rootView, id);
      if (constraintMPIN == null) {
        break missingId;
      }

      id = R.id.ed1;
      EditText ed1 = ViewBindings.findChildViewById(rootView, id);
      if (ed1 == null) {
        break missingId;
      }

      id = R.id.ed2;
      EditText ed2 = ViewBindings.findChildViewById(rootView, id);
      if (ed2 == null) {
        break missingId;
      }

      id = R.id.ed3;
      EditText ed3 = ViewBindings.findChildViewById(rootView, id);
      if (ed3 == null) {
        break missingId;
      }

      id = R.id.ed4;
      EditText ed4 = ViewBindings.findChildViewById(rootView, id);
      if (ed4 == null) {
        break missingId;
      }

      id = R.id.ed5;
      EditText ed5 = ViewBindings.findChildViewById(rootView, id);
      if (ed5 == null) {
        break missingId;
      }

      id = R.id.ed6;
      EditText ed6 = ViewBindings.findChildViewById(rootView, id);
      if (ed6 == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivYes;
      ImageView ivYes = ViewBindings.findChildViewById(rootView, id);
      if (ivYes == null) {
        break missingId;
      }

      id = R.id.llNumber;
      CustomBottomSheetNumericKeyBoard llNumber = ViewBindings.findChildViewById(rootView, id);
      if (llNumber == null) {
        break missingId;
      }

      id = R.id.slideView;
      SlideToActView slideView = ViewBindings.findChildViewById(rootView, id);
      if (slideView == null) {
        break missingId;
      }

      id = R.id.tvEdittextTitle;
      TextView tvEdittextTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEdittextTitle == null) {
        break missingId;
      }

      id = R.id.tvEnterOTP;
      TextView tvEnterOTP = ViewBindings.findChildViewById(rootView, id);
      if (tvEnterOTP == null) {
        break missingId;
      }

      id = R.id.tvOTPTitle;
      TextView tvOTPTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOTPTitle == null) {
        break missingId;
      }

      id = R.id.tvResend;
      TextView tvResend = ViewBindings.findChildViewById(rootView, id);
      if (tvResend == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout and throws ClassCastException
      // otherwise, after all sixteen child lookups have succeeded.
      return new LayoutVerifyOtpBottomSheetBinding((ConstraintLayout) rootView, constraintMPIN, ed1,
          ed2, ed3, ed4, ed5, ed6, ivClose, ivYes, llNumber, slideView, tvEdittextTitle, tvEnterOTP,
          tvOTPTitle, tvResend);
    }
    // id still holds the id of the lookup that failed; for example, a layout lacking only tvResend
    // reports the resource name for R.id.tvResend.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
