/*
 * Holds the views of the layout_enter_mpin_bottom_sheet layout: a ConstraintLayout root holding an
 * inner constraintMPIN container, six EditText fields ed1 to ed6, the ivClose and ivYes images, a
 * CustomBottomSheetNumericKeyBoard, a SlideToActView and a title TextView. inflate produces the
 * root and passes it to bind. bind resolves all twelve children by id and constructs the holder
 * only if none is missing. The fields are public and final, so callers read them directly, and the
 * binding keeps no other state.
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

public final class LayoutEnterMpinBottomSheetBinding implements ViewBinding {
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

  /**
   * Receives every view after bind has checked it is non-null; the root stays private and is
   * exposed only through getRoot.
   */
  private LayoutEnterMpinBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintMPIN, @NonNull EditText ed1, @NonNull EditText ed2,
      @NonNull EditText ed3, @NonNull EditText ed4, @NonNull EditText ed5, @NonNull EditText ed6,
      @NonNull ImageView ivClose, @NonNull ImageView ivYes,
      @NonNull CustomBottomSheetNumericKeyBoard llNumber, @NonNull SlideToActView slideView,
      @NonNull TextView tvEdittextTitle) {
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
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEnterMpinBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEnterMpinBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it only supplies layout params during inflation. Attaching happens
    // separately so that the returned root is the layout's own top view in both cases.
    View root = inflater.inflate(R.layout.layout_enter_mpin_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEnterMpinBottomSheetBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      // Lookups run in field order. If constraintMPIN and ed3 were both absent, the break at the
      // first failure leaves id as constraintMPIN, and that name is reported.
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
      // The generic lookup casts to the declared type at assignment. If the view with id llNumber
      // is some other class, a ClassCastException is thrown here rather than the missing-view
      // NullPointerException.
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

      // The unchecked root cast assumes a ConstraintLayout at the top of the layout. The inner
      // constraintMPIN is a separate child view, not the root.
      return new LayoutEnterMpinBottomSheetBinding((ConstraintLayout) rootView, constraintMPIN, ed1,
          ed2, ed3, ed4, ed5, ed6, ivClose, ivYes, llNumber, slideView, tvEdittextTitle);
    }
    // This is reached only through a break, so id holds the failed lookup's id. Its resource name
    // lets the exception message identify the child by name instead of by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
