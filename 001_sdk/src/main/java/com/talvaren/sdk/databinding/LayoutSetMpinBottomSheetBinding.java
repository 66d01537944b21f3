/*
 * Binds the view tree of layout_set_mpin_bottom_sheet to typed fields. Both inflate overloads end
 * in bind, so every instance goes through the same checks. bind looks up each required child by id
 * and passes them in a fixed order to a private constructor, which stores them as final fields.
 * The layout must hold two sets of six EditText cells, a numeric keyboard, a slide control, two
 * image views and three text views. If any of these ids has no matching view, construction fails
 * with an exception rather than leaving a null field.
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
 * An immutable holder: every field is final and set once in the constructor, so a binding stays
 * tied to the one view tree it was built from, and each inflate call yields a new tree and a new
 * instance.
 */
public final class LayoutSetMpinBottomSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintConfirmMPIN;

  @NonNull
  public final ConstraintLayout constraintMPIN;

  /**
   * ed1 to ed6 and edConfirm1 to edConfirm6 are two separate sets of six cells; bind requires all
   * twelve, so a layout with fewer cells fails instead of producing a shorter set.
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
  public final EditText edConfirm1;

  @NonNull
  public final EditText edConfirm2;

  @NonNull
  public final EditText edConfirm3;

  @NonNull
  public final EditText edConfirm4;

  @NonNull
  public final EditText edConfirm5;

  @NonNull
  public final EditText edConfirm6;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivYes;

  /**
   * The field type is the SDK's own keyboard class, so the view with id llNumber must be that
   * class or a subclass; the generic lookup in bind inserts a cast at assignment that throws
   * ClassCastException otherwise.
   */
  @NonNull
  public final CustomBottomSheetNumericKeyBoard llNumber;

  @NonNull
  public final SlideToActView slideView;

  @NonNull
  public final TextView tvConfirmEnterOTP;

  @NonNull
  public final TextView tvEdittextTitle;

  @NonNull
  public final TextView tvEnterOTP;

  /**
   * Private so that instances come only from bind, which has already rejected every null; the
   * parameters follow the same order in which bind looks the views up.
   */
  private LayoutSetMpinBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintConfirmMPIN, @NonNull ConstraintLayout constraintMPIN,
      @NonNull EditText ed1, @NonNull EditText ed2, @NonNull EditText ed3, @NonNull EditText ed4,
      @NonNull EditText ed5, @NonNull EditText ed6, @NonNull EditText edConfirm1,
      @NonNull EditText edConfirm2, @NonNull EditText edConfirm3, @NonNull EditText edConfirm4,
      @NonNull EditText edConfirm5, @NonNull EditText edConfirm6, @NonNull ImageView ivClose,
      @NonNull ImageView ivYes, @NonNull CustomBottomSheetNumericKeyBoard llNumber,
      @NonNull SlideToActView slideView, @NonNull TextView tvConfirmEnterOTP,
      @NonNull TextView tvEdittextTitle, @NonNull TextView tvEnterOTP) {
    this.rootView = rootView;
    this.constraintConfirmMPIN = constraintConfirmMPIN;
    this.constraintMPIN = constraintMPIN;
    this.ed1 = ed1;
    this.ed2 = ed2;
    this.ed3 = ed3;
    this.ed4 = ed4;
    this.ed5 = ed5;
    this.ed6 = ed6;
    this.edConfirm1 = edConfirm1;
    this.edConfirm2 = edConfirm2;
    this.edConfirm3 = edConfirm3;
    this.edConfirm4 = edConfirm4;
    this.edConfirm5 = edConfirm5;
    this.edConfirm6 = edConfirm6;
    this.ivClose = ivClose;
    this.ivYes = ivYes;
    this.llNumber = llNumber;
    this.slideView = slideView;
    this.tvConfirmEnterOTP = tvConfirmEnterOTP;
    this.tvEdittextTitle = tvEdittextTitle;
    this.tvEnterOTP = tvEnterOTP;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view that bind received, cast to ConstraintLayout, which is the same view
    // inflate added to the parent when attachToParent was true.
    return rootView;
  }

  @NonNull
  public static LayoutSetMpinBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no LayoutParams from a container and is not
    // attached; the caller must place getRoot() into a view hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSetMpinBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed but attachment is always false here: LayoutInflater then uses the
    // parent only to build matching LayoutParams and returns the layout's own root, not the
    // parent, which is the view bind expects.
    View root = inflater.inflate(R.layout.layout_set_mpin_bottom_sheet, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSetMpinBottomSheetBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the exception below can name the missing view.
    int id;
    // A failed lookup breaks out of this labelled block, skipping the return at its end; the code
    // after the block runs only when some view was null.
    missingId: {
      id = R.id.constraintConfirmMPIN;
      ConstraintLayout constraintConfirmMPIN = ViewBindings.findChildViewById(rootView, id);
      if (constraintConfirmMPIN == null) {
        break missingId;
      }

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

      id = R.id.edConfirm1;
      EditText edConfirm1 = ViewBindings.findChildViewById(rootView, id);
      if (edConfirm1 == null) {
        break missingId;
      }

      id = R.id.edConfirm2;
      EditText edConfirm2 = ViewBindings.findChildViewById(rootView, id);
      if (edConfirm2 == null) {
        break missingId;
      }

      id = R.id.edConfirm3;
      EditText edConfirm3 = ViewBindings.findChildViewById(rootView, id);
      if (edConfirm3 == null) {
        break missingId;
      }

      id = R.id.edConfirm4;
      EditText edConfirm4 = ViewBindings.findChildViewById(rootView, id);
      if (edConfirm4 == null) {
        break missingId;
      }

      id = R.id.edConfirm5;
      EditText edConfirm5 = ViewBindings.findChildViewById(rootView, id);
      if (edConfirm5 == null) {
        break missingId;
      }

      id = R.id.edConfirm6;
      EditText edConfirm6 = ViewBindings.findChildViewById(rootView, id);
      if (edConfirm6 == null) {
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

      id = R.id.tvConfirmEnterOTP;
      TextView tvConfirmEnterOTP = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmEnterOTP == null) {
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

      // The root itself is not looked up; this cast throws ClassCastException if the layout's root
      // is not a ConstraintLayout, and that check comes only after every child was found.
      return new LayoutSetMpinBottomSheetBinding((ConstraintLayout) rootView,
          constraintConfirmMPIN, constraintMPIN, ed1, ed2, ed3, ed4, ed5, ed6, edConfirm1,
          edConfirm2, edConfirm3, edConfirm4, edConfirm5, edConfirm6, ivClose, ivYes, llNumber,
          slideView, tvConfirmEnterOTP, tvEdittextTitle, tvEnterOTP);
    }
    // Only the first missing view in lookup order is reported: if ed1 and ed2 are found but ed3 is
    // not, id still holds R.id.ed3, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
