/*
 * Holds the views of the layout_numberic_keyboard layout: a RelativeLayout root, ten digit keys
 * and okBtn as ConstraintLayouts, deleteBtn as an ImageView, and the llDecimalPoint and llNumber
 * LinearLayouts. inflate creates the root, optionally attaches it, and passes it to bind. bind
 * resolves each of the fourteen children by id, builds the holder only when all are present, and
 * otherwise throws with the absent id's name. Unlike the bottom-sheet keyboard binding, deleteBtn
 * here is an ImageView and the root is a RelativeLayout, so the two are not interchangeable even
 * though they share ids.
 */
package com.talvaren.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvaren.sdk.R;

public final class LayoutNumbericKeyboardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView deleteBtn;

  @NonNull
  public final ConstraintLayout eightBtn;

  @NonNull
  public final ConstraintLayout fiveBtn;

  @NonNull
  public final ConstraintLayout fourBtn;

  @NonNull
  public final LinearLayout llDecimalPoint;

  @NonNull
  public final LinearLayout llNumber;

  @NonNull
  public final ConstraintLayout nineBtn;

  @NonNull
  public final ConstraintLayout okBtn;

  @NonNull
  public final ConstraintLayout oneBtn;

  @NonNull
  public final ConstraintLayout sevenBtn;

  @NonNull
  public final ConstraintLayout sixBtn;

  @NonNull
  public final ConstraintLayout threeBtn;

  @NonNull
  public final ConstraintLayout twoBtn;

  @NonNull
  public final ConstraintLayout zeroBtn;

  /**
   * Parameter order follows bind's lookup order. Construction is private, so every instance comes
   * from a successful bind.
   */
  private LayoutNumbericKeyboardBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView deleteBtn, @NonNull ConstraintLayout eightBtn,
      @NonNull ConstraintLayout fiveBtn, @NonNull ConstraintLayout fourBtn,
      @NonNull LinearLayout llDecimalPoint, @NonNull LinearLayout llNumber,
      @NonNull ConstraintLayout nineBtn, @NonNull ConstraintLayout okBtn,
      @NonNull ConstraintLayout oneBtn, @NonNull ConstraintLayout sevenBtn,
      @NonNull ConstraintLayout sixBtn, @NonNull ConstraintLayout threeBtn,
      @NonNull ConstraintLayout twoBtn, @NonNull ConstraintLayout zeroBtn) {
    this.rootView = rootView;
    this.deleteBtn = deleteBtn;
    this.eightBtn = eightBtn;
    this.fiveBtn = fiveBtn;
    this.fourBtn = fourBtn;
    this.llDecimalPoint = llDecimalPoint;
    this.llNumber = llNumber;
    this.nineBtn = nineBtn;
    this.okBtn = okBtn;
    this.oneBtn = oneBtn;
    this.sevenBtn = sevenBtn;
    this.sixBtn = sixBtn;
    this.threeBtn = threeBtn;
    this.twoBtn = twoBtn;
    this.zeroBtn = zeroBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNumbericKeyboardBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root comes back detached and without
    // layout params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNumbericKeyboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, this call returns the layout's own root rather than the parent,
    // which bind needs. When attachment is requested, the next line does it, and that needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_numberic_keyboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNumbericKeyboardBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.delete_btn;
      // The lookup casts to ImageView at assignment. A view with this id of another class, such as
      // the ConstraintLayout used under delete_btn in the bottom-sheet keyboard layout, throws
      // ClassCastException rather than the missing-view exception.
      ImageView deleteBtn = ViewBindings.findChildViewById(rootView, id);
      if (deleteBtn == null) {
        break missingId;
      }

      id = R.id.eight_btn;
      ConstraintLayout eightBtn = ViewBindings.findChildViewById(rootView, id);
      if (eightBtn == null) {
        break missingId;
      }

      id = R.id.five_btn;
      ConstraintLayout fiveBtn = ViewBindings.findChildViewById(rootView, id);
      if (fiveBtn == null) {
        break missingId;
      }

      id = R.id.four_btn;
      ConstraintLayout fourBtn = ViewBindings.findChildViewById(rootView, id);
      if (fourBtn == null) {
        break missingId;
      }

      // llDecimalPoint and llNumber sit among the digit keys because lookups follow alphabetical
      // field order. If llDecimalPoint and two_btn were both absent, llDecimalPoint is the id
      // reported.
      id = R.id.llDecimalPoint;
      LinearLayout llDecimalPoint = ViewBindings.findChildViewById(rootView, id);
      if (llDecimalPoint == null) {
        break missingId;
      }

      id = R.id.llNumber;
      LinearLayout llNumber = ViewBindings.findChildViewById(rootView, id);
      if (llNumber == null) {
        break missingId;
      }

      id = R.id.nine_btn;
      ConstraintLayout nineBtn = ViewBindings.findChildViewById(rootView, id);
      if (nineBtn == null) {
        break missingId;
      }

      // okBtn is required like the digit keys, so a layout without ok_btn fails the whole bind
      // even when every digit is present.
      id = R.id.ok_btn;
      ConstraintLayout okBtn = ViewBindings.findChildViewById(rootView, id);
      if (okBtn == null) {
        break missingId;
      }

      id = R.id.one_btn;
      ConstraintLayout oneBtn = ViewBindings.findChildViewById(rootView, id);
      if (oneBtn == null) {
        break missingId;
      }

      id = R.id.seven_btn;
      ConstraintLayout sevenBtn = ViewBindings.findChildViewById(rootView, id);
      if (sevenBtn == null) {
        break missingId;
      }

      id = R.id.six_btn;
      ConstraintLayout sixBtn = ViewBindings.findChildViewById(rootView, id);
      if (sixBtn == null) {
        break missingId;
      }

      id = R.id.three_btn;
      ConstraintLayout threeBtn = ViewBindings.findChildViewById(rootView, id);
      if (threeBtn == null) {
        break missingId;
      }

      id = R.id.two_btn;
      ConstraintLayout twoBtn = ViewBindings.findChildViewById(rootView, id);
      if (twoBtn == null) {
        break missingId;
      }

      id = R.id.zero_btn;
      ConstraintLayout zeroBtn = ViewBindings.findChildViewById(rootView, id);
      if (zeroBtn == null) {
        break missingId;
      }

      // The RelativeLayout cast is unchecked. A root of another type throws ClassCastException
      // here, only after all fourteen lookups succeed.
      return new LayoutNumbericKeyboardBinding((RelativeLayout) rootView, deleteBtn, eightBtn,
          fiveBtn, fourBtn, llDecimalPoint, llNumber, nineBtn, okBtn, oneBtn, sevenBtn, sixBtn,
          threeBtn, twoBtn, zeroBtn);
    }
    // This is reached only through a break, so id names the first child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
