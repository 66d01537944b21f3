/*
 * Holds direct references to the views of the review-transfer screen layout so callers can reach
 * them without repeated lookups. A caller either inflates the layout through one of the two
 * inflate methods, which both end in bind, or passes an already inflated root straight to bind.
 * bind finds each required view below the root in a fixed order. It builds the instance only when
 * all of them are found, and otherwise throws an exception naming the first missing id. Once
 * built, the fields never change and all point into the one view tree held by the root.
 */
package com.talvaren.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvaren.sdk.R;

// Generated from activity_review_transfer.xml

public final class ActivityReviewTransferBinding implements ViewBinding {
  /**
   * The inflated layout's top view, which getRoot returns; the main field holds this same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bottomCard;

  @NonNull
  public final Button btnShareStatement;

  /**
   * Not a view but the binding of an included loader layout, so the loader's own child views are
   * reached through this object.
   */
  @NonNull
  public final LoaderAppreciateCoinBinding coiLoader;

  @NonNull
  public final TextView depositAmountValue;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivIndiaFlag;

  @NonNull
  public final ImageView ivToggleDropdown;

  @NonNull
  public final ImageView ivUsFlag;

  @NonNull
  public final LinearLayout layoutDepositDetails;

  @NonNull
  public final LinearLayout layoutDepositHeader;

  @NonNull
  public final LinearLayout layoutExchangeNote;

  @NonNull
  public final LinearLayout layoutTcsSection;

  @NonNull
  public final LinearLayout layoutTransferCard;

  /**
   * Obtained by casting the root rather than by a lookup, because the search in bind covers only
   * the root's descendants; it always equals rootView.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final TextView tcsAmountValue;

  /**
   * Declared as a plain View, so any view class carrying the tcs_divider id satisfies the lookup.
   */
  @NonNull
  public final View tcsDivider;

  @NonNull
  public final TextView tcsNote;

  @NonNull
  public final LinearLayout tcsRow;

  @NonNull
  public final TextView transferAmountValue;

  @NonNull
  public final TextView tvExchangeNote;

  @NonNull
  public final TextView tvInrText;

  @NonNull
  public final TextView tvOrderProcessed;

  @NonNull
  public final TextView tvReviewTransfer;

  @NonNull
  public final TextView tvUsdText;

  @NonNull
  public final TextView tvUsdValue;

  @NonNull
  public final TextView yesBankBalance;

  /**
   * Private so that instances come only from bind, which has already found every argument before
   * calling this.
   */
  private ActivityReviewTransferBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bottomCard, @NonNull Button btnShareStatement,
      @NonNull LoaderAppreciateCoinBinding coiLoader, @NonNull TextView depositAmountValue,
      @NonNull ImageView ivBack, @NonNull ImageView ivIndiaFlag, @NonNull ImageView ivToggleDropdown,
      @NonNull ImageView ivUsFlag, @NonNull LinearLayout layoutDepositDetails,
      @NonNull LinearLayout layoutDepositHeader, @NonNull LinearLayout layoutExchangeNote,
      @NonNull LinearLayout layoutTcsSection, @NonNull LinearLayout layoutTransferCard,
      @NonNull ConstraintLayout main, @NonNull TextView tcsAmountValue, @NonNull View tcsDivider,
      @NonNull TextView tcsNote, @NonNull LinearLayout tcsRow, @NonNull TextView transferAmountValue,
      @NonNull TextView tvExchangeNote, @NonNull TextView tvInrText, @NonNull TextView tvOrderProcessed,
      @NonNull TextView tvReviewTransfer, @NonNull TextView tvUsdText, @NonNull TextView tvUsdValue,
      @NonNull TextView yesBankBalance) {
    this.rootView = rootView;
    this.bottomCard = bottomCard;
    this.btnShareStatement = btnShareStatement;
    this.coiLoader = coiLoader;
    this.depositAmountValue = depositAmountValue;
    this.ivBack = ivBack;
    this.ivIndiaFlag = ivIndiaFlag;
    this.ivToggleDropdown = ivToggleDropdown;
    this.ivUsFlag = ivUsFlag;
    this.layoutDepositDetails = layoutDepositDetails;
    this.layoutDepositHeader = layoutDepositHeader;
    this.layoutExchangeNote = layoutExchangeNote;
    this.layoutTcsSection = layoutTcsSection;
    this.layoutTransferCard = layoutTransferCard;
    this.main = main;
    this.tcsAmountValue = tcsAmountValue;
    this.tcsDivider = tcsDivider;
    this.tcsNote = tcsNote;
    this.tcsRow = tcsRow;
    this.transferAmountValue = transferAmountValue;
    this.tvExchangeNote = tvExchangeNote;
    this.tvInrText = tvInrText;
    this.tvOrderProcessed = tvOrderProcessed;
    this.tvReviewTransfer = tvReviewTransfer;
    this.tvUsdText = tvUsdText;
    this.tvUsdValue = tvUsdValue;
    this.yesBankBalance = yesBankBalance;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflating with no parent: the returned root gets no layout params from a parent and is
   * attached to nothing.
   */
  @NonNull
  public static ActivityReviewTransferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReviewTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false even when attachToParent is true, so the parent only supplies
    // layout params and the view is added by hand below. When attachToParent is true, parent must
    // be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.activity_review_transfer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is bound whether or not it was attached, so both paths go through the same checks.
    return bind(root);
  }

  /**
   * Works on any root inflated from this layout, including one inflated elsewhere; rootView must
   * be a ConstraintLayout for the cast further down to succeed.
   */
  @NonNull
  public static ActivityReviewTransferBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its id can be reported.
    int id;
    // Each step stores its id in id before searching, so after a break id still holds the id that
    // was not found. The lookups run in a fixed order, so when several views are absent only the
    // first one is reported.
    missingId: {
      id = R.id.bottomCard;
      LinearLayout bottomCard = ViewBindings.findChildViewById(rootView, id);
      if (bottomCard == null) {
        break missingId;
      }

      id = R.id.btnShareStatement;
      Button btnShareStatement = ViewBindings.findChildViewById(rootView, id);
      if (btnShareStatement == null) {
        break missingId;
      }

      // The include is first found as a plain View and then handed to its own binding, which
      // checks the loader's children and may throw as well.
      id = R.id.coiLoader;
      View coiLoader = ViewBindings.findChildViewById(rootView, id);
      if (coiLoader == null) {
        break missingId;
      }
      LoaderAppreciateCoinBinding binding_coiLoader = LoaderAppreciateCoinBinding.bind(coiLoader);

      id = R.id.deposit_amount_value;
      TextView depositAmountValue = ViewBindings.findChildViewById(rootView, id);
      if (depositAmountValue == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivIndiaFlag;
      ImageView ivIndiaFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivIndiaFlag == null) {
        break missingId;
      }

      id = R.id.ivToggleDropdown;
      ImageView ivToggleDropdown = ViewBindings.findChildViewById(rootView, id);
      if (ivToggleDropdown == null) {
        break missingId;
      }

      id = R.id.ivUsFlag;
      ImageView ivUsFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivUsFlag == null) {
        break missingId;
      }

      id = R.id.layoutDepositDetails;
      LinearLayout layoutDepositDetails = ViewBindings.findChildViewById(rootView, id);
      if (layoutDepositDetails == null) {
        break missingId;
      }

      id = R.id.layoutDepositHeader;
      LinearLayout layoutDepositHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutDepositHeader == null) {
        break missingId;
      }

      id = R.id.layoutExchangeNote;
      LinearLayout layoutExchangeNote = ViewBindings.findChildViewById(rootView, id);
      if (layoutExchangeNote == null) {
        break missingId;
      }

      id = R.id.layoutTcsSection;
      LinearLayout layoutTcsSection = ViewBindings.findChildViewById(rootView, id);
      if (layoutTcsSection == null) {
        break missingId;
      }

      id = R.id.layoutTransferCard;
      LinearLayout layoutTransferCard = ViewBindings.findChildViewById(rootView, id);
      if (layoutTransferCard == null) {
        break missingId;
      }

      // This cast sits in the middle of the sequence, so a root of another class throws
      // ClassCastException here, but only after the earlier lookups have succeeded.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.tcs_amount_value;
      TextView tcsAmountValue = ViewBindings.findChildViewById(rootView, id);
      if (tcsAmountValue == null) {
        break missingId;
      }

      id = R.id.tcs_divider;
      View tcsDivider = ViewBindings.findChildViewById(rootView, id);
      if (tcsDivider == null) {
        break missingId;
      }

      id = R.id.tcs_note;
      TextView tcsNote = ViewBindings.findChildViewById(rootView, id);
      if (tcsNote == null) {
        break missingId;
      }

      id = R.id.tcs_row;
      LinearLayout tcsRow = ViewBindings.findChildViewById(rootView, id);
      if (tcsRow == null) {
        break missingId;
      }

      id = R.id.transfer_amount_value;
      TextView transferAmountValue = ViewBindings.findChildViewById(rootView, id);
      if (transferAmountValue == null) {
        break missingId;
      }

      id = R.id.tvExchangeNote;
      TextView tvExchangeNote = ViewBindings.findChildViewById(rootView, id);
      if (tvExchangeNote == null) {
        break missingId;
      }

      id = R.id.tvInrText;
      TextView tvInrText = ViewBindings.findChildViewById(rootView, id);
      if (tvInrText == null) {
        break missingId;
      }

      id = R.id.tvOrderProcessed;
      TextView tvOrderProcessed = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderProcessed == null) {
        break missingId;
      }

      id = R.id.tvReviewTransfer;
      TextView tvReviewTransfer = ViewBindings.findChildViewById(rootView, id);
      if (tvReviewTransfer == null) {
        break missingId;
      }

      id = R.id.tvUsdText;
      TextView tvUsdText = ViewBindings.findChildViewById(rootView, id);
      if (tvUsdText == null) {
        break missingId;
      }

      id = R.id.tvUsdValue;
      TextView tvUsdValue = ViewBindings.findChildViewById(rootView, id);
      if (tvUsdValue == null) {
        break missingId;
      }

      id = R.id.yes_bank_balance;
      TextView yesBankBalance = ViewBindings.findChildViewById(rootView, id);
      if (yesBankBalance == null) {
        break missingId;
      }

      // Reached only when every lookup above found its view; the root is passed twice, once as
      // rootView and once as main.
      return new ActivityReviewTransferBinding((ConstraintLayout) rootView, bottomCard,
          btnShareStatement, binding_coiLoader, depositAmountValue, ivBack, ivIndiaFlag,
          ivToggleDropdown, ivUsFlag, layoutDepositDetails, layoutDepositHeader,
          layoutExchangeNote, layoutTcsSection, layoutTransferCard, main, tcsAmountValue, tcsDivider,
          tcsNote, tcsRow, transferAmountValue, tvExchangeNote, tvInrText, tvOrderProcessed,
          tvReviewTransfer, tvUsdText, tvUsdValue, yesBankBalance);
    }
    // Example: if tcs_row is absent, id is R.id.tcs_row here, and getResourceName yields a name of
    // the form package:id/tcs_row, which ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    // An exception is thrown instead of returning null, so bind never returns null and its
    // @NonNull contract holds on every path.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
