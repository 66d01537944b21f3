/*
 * Holds the views of the layout_bottom_sheet_numberic_keyboard layout: a ConstraintLayout root and
 * twelve ConstraintLayout keys, which are ten digit keys plus deleteBtn and invisibleBtn. Callers
 * get an instance through inflate, which inflates the root, optionally attaches it, and then hands
 * it to bind. bind resolves every key by id and either returns a fully populated holder or throws.
 * The constructor sets the final fields once, so a holder never changes which views it points at.
 */
package com.talvaren.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvaren.sdk.R;

public final class LayoutBottomSheetNumbericKeyboardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout deleteBtn;

  @NonNull
  public final ConstraintLayout eightBtn;

  @NonNull
  public final ConstraintLayout fiveBtn;

  @NonNull
  public final ConstraintLayout fourBtn;

  @NonNull
  public final ConstraintLayout invisibleBtn;

  @NonNull
  public final ConstraintLayout nineBtn;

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
   * Takes the root and each key in the same order that bind resolves them; code outside the class
   * cannot build one with unchecked views.
   */
  private LayoutBottomSheetNumbericKeyboardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout deleteBtn, @NonNull ConstraintLayout eightBtn,
      @NonNull ConstraintLayout fiveBtn, @NonNull ConstraintLayout fourBtn,
      @NonNull ConstraintLayout invisibleBtn, @NonNull ConstraintLayout nineBtn,
      @NonNull ConstraintLayout oneBtn, @NonNull ConstraintLayout sevenBtn,
      @NonNull ConstraintLayout sixBtn, @NonNull ConstraintLayout threeBtn,
      @NonNull ConstraintLayout twoBtn, @NonNull ConstraintLayout zeroBtn) {
    this.rootView = rootView;
    this.deleteBtn = deleteBtn;
    this.eightBtn = eightBtn;
    this.fiveBtn = fiveBtn;
    this.fourBtn = fourBtn;
    this.invisibleBtn = invisibleBtn;
    this.nineBtn = nineBtn;
    this.oneBtn = oneBtn;
    this.sevenBtn = sevenBtn;
    this.sixBtn = sixBtn;
    this.threeBtn = threeBtn;
    this.twoBtn = twoBtn;
    this.zeroBtn = zeroBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * This overload inflates without a parent, so the root gets no layout params from a container
   * and stays detached until the caller adds it.
   */
  @NonNull
  public static LayoutBottomSheetNumbericKeyboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBottomSheetNumbericKeyboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and attaching below keeps the parent's layout params on the root while
    // the flag decides attachment. With attachToParent true, parent must be non-null or addView
    // throws.
    View root = inflater.inflate(R.layout.layout_bottom_sheet_numberic_keyboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBottomSheetNumbericKeyboardBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      // Keys are looked up alphabetically by field name, not in keypad order, so when several are
      // absent the earliest is reported. For example, if both delete_btn and zero_btn are missing,
      // delete_btn is reported.
      id = R.id.delete_btn;
      ConstraintLayout deleteBtn = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.invisible_btn;
      ConstraintLayout invisibleBtn = ViewBindings.findChildViewById(rootView, id);
      if (invisibleBtn == null) {
        break missingId;
      }

      id = R.id.nine_btn;
      ConstraintLayout nineBtn = ViewBindings.findChildViewById(rootView, id);
      if (nineBtn == null) {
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

      // The root cast assumes the layout's top element is a ConstraintLayout. A different root
      // type throws ClassCastException here, after all twelve lookups have succeeded.
      return new LayoutBottomSheetNumbericKeyboardBinding((ConstraintLayout) rootView, deleteBtn,
          eightBtn, fiveBtn, fourBtn, invisibleBtn, nineBtn, oneBtn, sevenBtn, sixBtn, threeBtn,
          twoBtn, zeroBtn);
    }
    // This is reached only through a break, so id holds the last id assigned, the one whose lookup
    // returned null. getResourceName turns it into a readable package:type/name string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
