/*
 * Holds typed references to the views of the activity_review_transfer layout: cards, flags, a
 * dropdown toggle, amount and TCS rows, a share button and an included loader. inflate builds the
 * tree and delegates to bind. bind resolves each child by id in a fixed order, wraps the loader
 * with LoaderAppreciateCoinBinding.bind and passes every reference to the private constructor in
 * one call. A binding is either complete or not created: the first id that cannot be found aborts
 * bind with a NullPointerException naming it, and nothing partial is returned.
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

public final class ActivityReviewTransferBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bottomCard;

  @NonNull
  public final Button btnShareStatement;

  /**
   * Holds the wrapper that LoaderAppreciateCoinBinding.bind builds around the included view, not
   * the view itself, which is why its type differs from the other fields.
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
  public final LinearLayout layoutTcsSection;

  @NonNull
  public final LinearLayout layoutTransferCard;

  /**
   * The root itself, cast rather than looked up. It is the same object getRoot returns, so it can
   * never be the id reported as missing.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final TextView tcsAmountValue;

  /**
   * Typed only as View, so bind accepts a view of any class under this id without a cast failure.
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
   * Private, so instances come only from bind, which has found every argument first. The parameter
   * order must match the call in bind argument for argument, because many parameters share a type
   * and a swap would still compile.
   */
  private ActivityReviewTransferBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bottomCard, @NonNull Button btnShareStatement,
      @NonNull LoaderAppreciateCoinBinding coiLoader, @NonNull TextView depositAmountValue,
      @NonNull ImageView ivBack, @NonNull ImageView ivIndiaFlag, @NonNull ImageView ivToggleDropdown,
      @NonNull ImageView ivUsFlag, @NonNull LinearLayout layoutDepositDetails,
      @NonNull LinearLayout layoutDepositHeader, @NonNull LinearLayout layoutTcsSection,
      @NonNull LinearLayout layoutTransferCard, @NonNull ConstraintLayout main,
      @NonNull TextView tcsAmountValue, @NonNull View tcsDivider, @NonNull TextView tcsNote,
      @NonNull LinearLayout tcsRow, @NonNull TextView transferAmountValue,
      @NonNull TextView tvInrText, @NonNull TextView tvOrderProcessed,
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
    this.layoutTcsSection = layoutTcsSection;
    this.layoutTransferCard = layoutTransferCard;
    this.main = main;
    this.tcsAmountValue = tcsAmountValue;
    this.tcsDivider = tcsDivider;
    this.tcsNote = tcsNote;
    this.tcsRow = tcsRow;
    this.transferAmountValue = transferAmountValue;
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

  @NonNull
  public static ActivityReviewTransferBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root; the caller is responsible for attaching getRoot() somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReviewTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false the inflater returns this layout's root rather than parent, and
    // parent still supplies layout params. addView attaches the root afterwards when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_review_transfer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReviewTransferBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is assigned before every lookup so that, after a break, it still holds the failing id.
    // Lookups run in field order and stop at the first miss, so if both bottomCard and tvUsdValue
    // are absent, only bottomCard is reported.
    missingId: {
      id = R.id.bottomCard;
      // findChildViewById takes its result type from the variable, so a view of another class
      // under this id throws ClassCastException here rather than reaching the break.
      LinearLayout bottomCard = ViewBindings.findChildViewById(rootView, id);
      if (bottomCard == null) {
        break missingId;
      }

      id = R.id.btnShareStatement;
      Button btnShareStatement = ViewBindings.findChildViewById(rootView, id);
      if (btnShareStatement == null) {
        break missingId;
      }

      id = R.id.coiLoader;
      View coiLoader = ViewBindings.findChildViewById(rootView, id);
      if (coiLoader == null) {
        break missingId;
      }
      // The loader is wrapped right away, before the later lookups, so if this call throws, it
      // does so ahead of the checks on the remaining ids.
      LoaderAppreciateCoinBinding binding_coiLoader = LoaderAppreciateCoinBinding.bind(coiLoader);

      // Snake_case ids such as deposit_amount_value map to camelCase fields, so searching the
      // layout file for depositAmountValue will not find it.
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

      // There is no lookup and no null check here; the root is reused. This cast, like the one at
      // construction, throws ClassCastException if the layout root is not a ConstraintLayout.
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

      // This is the last lookup, and the binding is built only after every lookup succeeds. A view
      // added to the layout therefore needs a field, a constructor parameter and a step here
      // before it is reachable.
      id = R.id.yes_bank_balance;
      TextView yesBankBalance = ViewBindings.findChildViewById(rootView, id);
      if (yesBankBalance == null) {
        break missingId;
      }

      return new ActivityReviewTransferBinding((ConstraintLayout) rootView, bottomCard,
          btnShareStatement, binding_coiLoader, depositAmountValue, ivBack, ivIndiaFlag,
          ivToggleDropdown, ivUsFlag, layoutDepositDetails, layoutDepositHeader, layoutTcsSection,
          layoutTransferCard, main, tcsAmountValue, tcsDivider, tcsNote, tcsRow,
          transferAmountValue, tvInrText, tvOrderProcessed, tvReviewTransfer, tvUsdText, tvUsdValue,
          yesBankBalance);
    }
    // Reached only through a break. getResourceName yields the package:type/entry form, so a
    // missing tvUsdValue gives a message ending in :id/tvUsdValue.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
