/*
 * Holds typed references to the views of the layout_verify_otp_bottom_sheet layout, so callers
 * reach them without repeated lookups. Either inflate method builds the view tree from that
 * layout, attaches it to a parent if asked, and hands it to bind. bind looks up every required
 * child by id and builds the binding only when all sixteen views are found; otherwise it throws,
 * naming the first missing id. All fields are final and set once by the private constructor, so an
 * instance exists only after bind has succeeded.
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
import com.talvaren.sdk.common.custom_views.CustomBottomSheetNumericKeyBoard;
import com.ncorti.slidetoact.SlideToActView;

/**
 * getRoot returns the view passed to bind, cast to ConstraintLayout, so the layout's root element
 * must be of that type or bind fails with a ClassCastException.
 */
public final class LayoutVerifyOtpBottomSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintMPIN;

  /**
   * ed1 through ed6 are six separate EditText fields, each required by bind under the id of the
   * same name.
   */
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

  /**
   * Typed as the custom numeric keyboard; a view with this id of another class makes bind throw a
   * ClassCastException when it assigns the lookup result.
   */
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

  private LayoutVerifyOtpBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintMPIN, @NonNull EditText ed1, @NonNull EditText ed2,
      @NonNull EditText ed3, @NonNull EditText ed4, @NonNull EditText ed5, @NonNull EditText ed6,
      @NonNull ImageView ivClose, @NonNull ImageView ivYes,
      @NonNull CustomBottomSheetNumericKeyBoard llNumber, @NonNull SlideToActView slideView,
      @NonNull TextView tvEdittextTitle, @NonNull TextView tvEnterOTP, @NonNull TextView tvOTPTitle,
      @NonNull TextView tvResend) {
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
    // Passes a null parent and false, so no parent layout params are applied and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVerifyOtpBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with false and attaches by hand afterwards, so the returned root is the
    // inflated layout itself rather than the parent that inflating with true would return.
    View root = inflater.inflate(R.layout.layout_verify_otp_bottom_sheet, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind still runs after attaching, so a missing view throws only after the root has already
    // been added to the parent.
    return bind(root);
  }

  @NonNull
  public static LayoutVerifyOtpBottomSheetBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // A successful pass returns from inside the labeled block. Any break skips that return and
    // falls through to the lines after the block, with id still holding the last id tried.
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

      // Every local is non-null here, which satisfies the constructor's @NonNull parameters.
      return new LayoutVerifyOtpBottomSheetBinding((ConstraintLayout) rootView, constraintMPIN,
          ed1, ed2, ed3, ed4, ed5, ed6, ivClose, ivYes, llNumber, slideView, tvEdittextTitle,
          tvEnterOTP, tvOTPTitle, tvResend);
    }
    // Example: if ed1 and ed2 are found but ed3 is not, id is R.id.ed3 at the break, and the
    // exception message carries the full resource name of that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
