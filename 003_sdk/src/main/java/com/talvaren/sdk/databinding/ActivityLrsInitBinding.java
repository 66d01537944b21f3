/*
 * Binds the ActivityLrsInit layout: a set of rows, each made of a container, an icon, an arrow and
 * a label, plus a back button, a title and an included loader. Both inflate overloads inflate the
 * layout and then call bind. bind finds twenty-four required children by id, wraps the included
 * loader view in its own binding, and throws a NullPointerException naming the first id it cannot
 * find. The root view doubles as the main field, so no lookup is made for it.
 */
package com.talvaren.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvaren.sdk.R;

/**
 * Only bind can create an instance, so every public field is non-null once a caller holds one.
 */
public final class ActivityLrsInitBinding implements ViewBinding {
  /**
   * The same object as main; kept as its own field because getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds a binding built from the included loader view rather than the view itself.
   */
  @NonNull
  public final LoaderAppreciateCoinBinding appreciateCoinLoader;

  @NonNull
  public final LinearLayout bankList;

  @NonNull
  public final ImageView ivAxisArrow;

  @NonNull
  public final ImageView ivAxisBank;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivHdfcArrow;

  @NonNull
  public final ImageView ivHdfcBank;

  @NonNull
  public final ImageView ivManualTransfer;

  @NonNull
  public final ImageView ivManualTransferArrow;

  @NonNull
  public final ImageView ivSBIArrow;

  @NonNull
  public final ImageView ivSBIBank;

  @NonNull
  public final ImageView ivYesArrow;

  @NonNull
  public final ImageView ivYesBank;

  @NonNull
  public final ConstraintLayout layoutAxisBank;

  @NonNull
  public final ConstraintLayout layoutHdfcBank;

  @NonNull
  public final ConstraintLayout layoutManualTransfer;

  @NonNull
  public final ConstraintLayout layoutSbiBank;

  @NonNull
  public final ConstraintLayout layoutYesBank;

  /**
   * Refers to the root view, not a child; bind fills it by casting rootView, so it is identical to
   * getRoot().
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final TextView tvAxisBank;

  @NonNull
  public final TextView tvHdfcBank;

  @NonNull
  public final TextView tvManualTransfer;

  @NonNull
  public final TextView tvSbiBank;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvYesBank;

  /**
   * Assigns references only; bind has already null-checked every argument, and rootView and main
   * receive the same object.
   */
  private ActivityLrsInitBinding(@NonNull ConstraintLayout rootView,
      @NonNull LoaderAppreciateCoinBinding appreciateCoinLoader, @NonNull LinearLayout bankList,
      @NonNull ImageView ivAxisArrow, @NonNull ImageView ivAxisBank, @NonNull ImageView ivBack,
      @NonNull ImageView ivHdfcArrow, @NonNull ImageView ivHdfcBank,
      @NonNull ImageView ivManualTransfer, @NonNull ImageView ivManualTransferArrow,
      @NonNull ImageView ivSBIArrow, @NonNull ImageView ivSBIBank, @NonNull ImageView ivYesArrow,
      @NonNull ImageView ivYesBank, @NonNull ConstraintLayout layoutAxisBank,
      @NonNull ConstraintLayout layoutHdfcBank, @NonNull ConstraintLayout layoutManualTransfer,
      @NonNull ConstraintLayout layoutSbiBank, @NonNull ConstraintLayout layoutYesBank,
      @NonNull ConstraintLayout main, @NonNull TextView tvAxisBank, @NonNull TextView tvHdfcBank,
      @NonNull TextView tvManualTransfer, @NonNull TextView tvSbiBank, @NonNull TextView tvTitle,
      @NonNull TextView tvYesBank) {
    this.rootView = rootView;
    this.appreciateCoinLoader = appreciateCoinLoader;
    this.bankList = bankList;
    this.ivAxisArrow = ivAxisArrow;
    this.ivAxisBank = ivAxisBank;
    this.ivBack = ivBack;
    this.ivHdfcArrow = ivHdfcArrow;
    this.ivHdfcBank = ivHdfcBank;
    this.ivManualTransfer = ivManualTransfer;
    this.ivManualTransferArrow = ivManualTransferArrow;
    this.ivSBIArrow = ivSBIArrow;
    this.ivSBIBank = ivSBIBank;
    this.ivYesArrow = ivYesArrow;
    this.ivYesBank = ivYesBank;
    this.layoutAxisBank = layoutAxisBank;
    this.layoutHdfcBank = layoutHdfcBank;
    this.layoutManualTransfer = layoutManualTransfer;
    this.layoutSbiBank = layoutSbiBank;
    this.layoutYesBank = layoutYesBank;
    this.main = main;
    this.tvAxisBank = tvAxisBank;
    this.tvHdfcBank = tvHdfcBank;
    this.tvManualTransfer = tvManualTransfer;
    this.tvSbiBank = tvSbiBank;
    this.tvTitle = tvTitle;
    this.tvYesBank = tvYesBank;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is used, so the layout root's layout_ attributes are not applied against a container
   * and the view is not attached anywhere.
   */
  @NonNull
  public static ActivityLrsInitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLrsInitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent only to get matching layout parameters; attach is always false here,
    // so the returned view is the layout root that bind expects.
    View root = inflater.inflate(R.layout.activity_lrs_init, parent, false);
    // A true attachToParent requires a non-null parent, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks all required children in a fixed order and either returns a complete binding or throws;
   * it never returns a partly filled one.
   */
  @NonNull
  public static ActivityLrsInitBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks out of this block with id left on the missing entry; only a full
    // pass reaches the return inside it.
    missingId: {
      // The include is first looked up as a plain View, so a missing include is reported under
      // this layout's id before any nested binding is created.
      id = R.id.appreciateCoinLoader;
      View appreciateCoinLoader = ViewBindings.findChildViewById(rootView, id);
      if (appreciateCoinLoader == null) {
        break missingId;
      }
      // An exception thrown inside the nested bind propagates directly and does not pass through
      // this block's missing-id message.
      LoaderAppreciateCoinBinding binding_appreciateCoinLoader = LoaderAppreciateCoinBinding.bind(appreciateCoinLoader);

      id = R.id.bankList;
      LinearLayout bankList = ViewBindings.findChildViewById(rootView, id);
      if (bankList == null) {
        break missingId;
      }

      id = R.id.ivAxisArrow;
      ImageView ivAxisArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivAxisArrow == null) {
        break missingId;
      }

      id = R.id.ivAxisBank;
      ImageView ivAxisBank = ViewBindings.findChildViewById(rootView, id);
      if (ivAxisBank == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivHdfcArrow;
      ImageView ivHdfcArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivHdfcArrow == null) {
        break missingId;
      }

      id = R.id.ivHdfcBank;
      ImageView ivHdfcBank = ViewBindings.findChildViewById(rootView, id);
      if (ivHdfcBank == null) {
        break missingId;
      }

      id = R.id.ivManualTransfer;
      ImageView ivManualTransfer = ViewBindings.findChildViewById(rootView, id);
      if (ivManualTransfer == null) {
        break missingId;
      }

      id = R.id.ivManualTransferArrow;
      ImageView ivManualTransferArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivManualTransferArrow == null) {
        break missingId;
      }

      id = R.id.ivSBIArrow;
      ImageView ivSBIArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivSBIArrow == null) {
        break missingId;
      }

      id = R.id.ivSBIBank;
      ImageView ivSBIBank = ViewBindings.findChildViewById(rootView, id);
      if (ivSBIBank == null) {
        break missingId;
      }

      id = R.id.ivYesArrow;
      ImageView ivYesArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivYesArrow == null) {
        break missingId;
      }

      id = R.id.ivYesBank;
      ImageView ivYesBank = ViewBindings.findChildViewById(rootView, id);
      if (ivYesBank == null) {
        break missingId;
      }

      id = R.id.layoutAxisBank;
      ConstraintLayout layoutAxisBank = ViewBindings.findChildViewById(rootView, id);
      if (layoutAxisBank == null) {
        break missingId;
      }

      id = R.id.layoutHdfcBank;
      ConstraintLayout layoutHdfcBank = ViewBindings.findChildViewById(rootView, id);
      if (layoutHdfcBank == null) {
        break missingId;
      }

      id = R.id.layoutManualTransfer;
      ConstraintLayout layoutManualTransfer = ViewBindings.findChildViewById(rootView, id);
      if (layoutManualTransfer == null) {
        break missingId;
      }

      id = R.id.layoutSbiBank;
      ConstraintLayout layoutSbiBank = ViewBindings.findChildViewById(rootView, id);
      if (layoutSbiBank == null) {
        break missingId;
      }

      id = R.id.layoutYesBank;
      ConstraintLayout layoutYesBank = ViewBindings.findChildViewById(rootView, id);
      if (layoutYesBank == null) {
        break missingId;
      }

      // The root is cast here, between the row lookups and the label lookups, so a root that is
      // not a ConstraintLayout throws ClassCastException after the first eighteen lookups pass and
      // before any TextView is checked.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.tvAxisBank;
      TextView tvAxisBank = ViewBindings.findChildViewById(rootView, id);
      if (tvAxisBank == null) {
        break missingId;
      }

      id = R.id.tvHdfcBank;
      TextView tvHdfcBank = ViewBindings.findChildViewById(rootView, id);
      if (tvHdfcBank == null) {
        break missingId;
      }

      id = R.id.tvManualTransfer;
      TextView tvManualTransfer = ViewBindings.findChildViewById(rootView, id);
      if (tvManualTransfer == null) {
        break missingId;
      }

      id = R.id.tvSbiBank;
      TextView tvSbiBank = ViewBindings.findChildViewById(rootView, id);
      if (tvSbiBank == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvYesBank;
      TextView tvYesBank = ViewBindings.findChildViewById(rootView, id);
      if (tvYesBank == null) {
        break missingId;
      }

      // rootView is cast a second time for the root field, so main and the root field end up as
      // one object.
      return new ActivityLrsInitBinding((ConstraintLayout) rootView, binding_appreciateCoinLoader,
          bankList, ivAxisArrow, ivAxisBank, ivBack, ivHdfcArrow, ivHdfcBank, ivManualTransfer,
          ivManualTransferArrow, ivSBIArrow, ivSBIBank, ivYesArrow, ivYesBank, layoutAxisBank,
          layoutHdfcBank, layoutManualTransfer, layoutSbiBank, layoutYesBank, main, tvAxisBank,
          tvHdfcBank, tvManualTransfer, tvSbiBank, tvTitle, tvYesBank);
    }
    // Turns the failing id into its package:type/entry string, so a missing tvTitle yields a
    // message ending in id/tvTitle.
    String missingId = rootView.getResources().getResourceName(id);
    // Escapes through both inflate overloads, since each returns bind(root) directly.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
