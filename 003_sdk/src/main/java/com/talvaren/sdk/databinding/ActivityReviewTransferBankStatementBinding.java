/*
 * Holds typed references to the views of the review-transfer bank-statement screen, so callers
 * never look views up by id themselves. inflate builds the view tree from
 * R.layout.activity_review_transfer_bank_statement and hands its root to bind. bind finds each
 * required child by id, wraps the circularLoader child in its own LoaderCommonCircularBinding, and
 * passes everything to the private constructor. An instance can only come from bind, so every
 * public field is set once it exists; a layout missing any listed id makes bind throw instead. The
 * layout root must be a ConstraintLayout, and it serves both as the binding root and as the main
 * field.
 */
package com.talvaren.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvaren.sdk.R;

public final class ActivityReviewTransferBankStatementBinding implements ViewBinding {
  /**
   * Same object as main. getRoot returns it so the whole tree can be handed to setContentView or
   * added to a container.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bottomCard;

  @NonNull
  public final Button btnTransferAmt;

  @NonNull
  public final CheckBox cbAgreeTerms;

  /**
   * A nested binding rather than a view. Reach the loader's inner views through its fields; its
   * root is the included view found under R.id.circularLoader.
   */
  @NonNull
  public final LoaderCommonCircularBinding circularLoader;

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
  public final LinearLayout layoutAgreeTerms;

  @NonNull
  public final LinearLayout layoutBankStatement;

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

  @NonNull
  public final LinearLayout layoutViewStatements;

  /**
   * This is the layout root itself, cast rather than searched for, so it is identical to rootView
   * and not a separate child.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final TextView tcsAmountValue;

  /**
   * Typed as plain View because bind looks it up without a narrower type, so any view class under
   * R.id.tcs_divider satisfies it.
   */
  @NonNull
  public final View tcsDivider;

  @NonNull
  public final TextView tcsNote;

  @NonNull
  public final TextView transferAmountValue;

  @NonNull
  public final TextView tvAgreeTerms;

  @NonNull
  public final TextView tvBankStatementTitle;

  @NonNull
  public final TextView tvExchangeNote;

  @NonNull
  public final TextView tvInrText;

  @NonNull
  public final TextView tvOrderProcessed;

  @NonNull
  public final TextView tvReviewTransfer;

  @NonNull
  public final TextView tvTermsAndConditions;

  @NonNull
  public final TextView tvUsdText;

  @NonNull
  public final TextView tvUsdValue;

  @NonNull
  public final TextView tvViewStatements;

  @NonNull
  public final TextView yesBankBalance;

  /**
   * Private so that only bind can call it, and only after every lookup has succeeded. That is what
   * lets each field be final and non-null.
   */
  private ActivityReviewTransferBankStatementBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bottomCard, @NonNull Button btnTransferAmt,
      @NonNull CheckBox cbAgreeTerms, @NonNull LoaderCommonCircularBinding circularLoader,
      @NonNull TextView depositAmountValue, @NonNull ImageView ivBack,
      @NonNull ImageView ivIndiaFlag, @NonNull ImageView ivToggleDropdown,
      @NonNull ImageView ivUsFlag, @NonNull LinearLayout layoutAgreeTerms,
      @NonNull LinearLayout layoutBankStatement, @NonNull LinearLayout layoutDepositDetails,
      @NonNull LinearLayout layoutDepositHeader, @NonNull LinearLayout layoutExchangeNote,
      @NonNull LinearLayout layoutTcsSection, @NonNull LinearLayout layoutTransferCard,
      @NonNull LinearLayout layoutViewStatements, @NonNull ConstraintLayout main,
      @NonNull TextView tcsAmountValue, @NonNull View tcsDivider, @NonNull TextView tcsNote,
      @NonNull TextView transferAmountValue, @NonNull TextView tvAgreeTerms,
      @NonNull TextView tvBankStatementTitle, @NonNull TextView tvExchangeNote,
      @NonNull TextView tvInrText, @NonNull TextView tvOrderProcessed,
      @NonNull TextView tvReviewTransfer, @NonNull TextView tvTermsAndConditions,
      @NonNull TextView tvUsdText, @NonNull TextView tvUsdValue, @NonNull TextView tvViewStatements,
      @NonNull TextView yesBankBalance) {
    this.rootView = rootView;
    this.bottomCard = bottomCard;
    this.btnTransferAmt = btnTransferAmt;
    this.cbAgreeTerms = cbAgreeTerms;
    this.circularLoader = circularLoader;
    this.depositAmountValue = depositAmountValue;
    this.ivBack = ivBack;
    this.ivIndiaFlag = ivIndiaFlag;
    this.ivToggleDropdown = ivToggleDropdown;
    this.ivUsFlag = ivUsFlag;
    this.layoutAgreeTerms = layoutAgreeTerms;
    this.layoutBankStatement = layoutBankStatement;
    this.layoutDepositDetails = layoutDepositDetails;
    this.layoutDepositHeader = layoutDepositHeader;
    this.layoutExchangeNote = layoutExchangeNote;
    this.layoutTcsSection = layoutTcsSection;
    this.layoutTransferCard = layoutTransferCard;
    this.layoutViewStatements = layoutViewStatements;
    this.main = main;
    this.tcsAmountValue = tcsAmountValue;
    this.tcsDivider = tcsDivider;
    this.tcsNote = tcsNote;
    this.transferAmountValue = transferAmountValue;
    this.tvAgreeTerms = tvAgreeTerms;
    this.tvBankStatementTitle = tvBankStatementTitle;
    this.tvExchangeNote = tvExchangeNote;
    this.tvInrText = tvInrText;
    this.tvOrderProcessed = tvOrderProcessed;
    this.tvReviewTransfer = tvReviewTransfer;
    this.tvTermsAndConditions = tvTermsAndConditions;
    this.tvUsdText = tvUsdText;
    this.tvUsdValue = tvUsdValue;
    this.tvViewStatements = tvViewStatements;
    this.yesBankBalance = yesBankBalance;
  }

  /**
   * Narrows ViewBinding's View return type to ConstraintLayout, so callers can use constraint APIs
   * on the root without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and attaches nothing. LayoutInflater then ignores the root element's
   * layout_ attributes, because no parent exists to build params from. The caller places the root
   * afterwards, for example through setContentView.
   */
  @NonNull
  public static ActivityReviewTransferBankStatementBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReviewTransferBankStatementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here, even when attachToParent is true. This makes inflate return the
    // layout root rather than the parent, which bind needs; parent still supplies matching layout
    // params. When attachToParent is true, parent must be non-null, or the addView call below
    // fails with a NullPointerException.
    View root = inflater.inflate(R.layout.activity_review_transfer_bank_statement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach. The lookups only search beneath root, so attaching does
    // not change what they find.
    return bind(root);
  }

  /**
   * Checks that every required view exists under rootView and returns a binding holding them. On
   * the first absent id it throws instead of returning a partial binding. Use it when the view
   * tree was inflated elsewhere.
   */
  @NonNull
  public static ActivityReviewTransferBankStatementBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id in id before searching, so after a break, id names exactly the
    // view that was missing. Checks run in field order and stop at the first absent one. Example:
    // if bottomCard is found but btnTransferAmt is not, id holds R.id.btnTransferAmt when the
    // block exits, and no later lookup runs.
    missingId: {
      id = R.id.bottomCard;
      LinearLayout bottomCard = ViewBindings.findChildViewById(rootView, id);
      if (bottomCard == null) {
        break missingId;
      }

      id = R.id.btnTransferAmt;
      Button btnTransferAmt = ViewBindings.findChildViewById(rootView, id);
      if (btnTransferAmt == null) {
        break missingId;
      }

      id = R.id.cbAgreeTerms;
      CheckBox cbAgreeTerms = ViewBindings.findChildViewById(rootView, id);
      if (cbAgreeTerms == null) {
        break missingId;
      }

      id = R.id.circularLoader;
      // Fetched as a plain View because the included layout's root is what gets wrapped; its
      // concrete type is left to LoaderCommonCircularBinding.
      View circularLoader = ViewBindings.findChildViewById(rootView, id);
      if (circularLoader == null) {
        break missingId;
      }
      // The nested binding is built here, before the remaining lookups run. Failures it raises on
      // its own are outside this block's missingId handling.
      LoaderCommonCircularBinding circularLoaderBinding = LoaderCommonCircularBinding.bind(circularLoader);

      // The resource ids use underscore names such as deposit_amount_value while the field is
      // camel case. Renaming the id in the layout means changing this constant, not the field.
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

      id = R.id.layoutAgreeTerms;
      LinearLayout layoutAgreeTerms = ViewBindings.findChildViewById(rootView, id);
      if (layoutAgreeTerms == null) {
        break missingId;
      }

      id = R.id.layoutBankStatement;
      LinearLayout layoutBankStatement = ViewBindings.findChildViewById(rootView, id);
      if (layoutBankStatement == null) {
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

      id = R.id.layoutViewStatements;
      LinearLayout layoutViewStatements = ViewBindings.findChildViewById(rootView, id);
      if (layoutViewStatements == null) {
        break missingId;
      }

      // findChildViewById searches beneath rootView, not rootView itself, so the root is taken
      // directly. If the layout root is not a ConstraintLayout, this cast throws
      // ClassCastException before any later lookup runs.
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

      id = R.id.transfer_amount_value;
      TextView transferAmountValue = ViewBindings.findChildViewById(rootView, id);
      if (transferAmountValue == null) {
        break missingId;
      }

      id = R.id.tvAgreeTerms;
      TextView tvAgreeTerms = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreeTerms == null) {
        break missingId;
      }

      id = R.id.tvBankStatementTitle;
      TextView tvBankStatementTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBankStatementTitle == null) {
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

      id = R.id.tvTermsAndConditions;
      TextView tvTermsAndConditions = ViewBindings.findChildViewById(rootView, id);
      if (tvTermsAndConditions == null) {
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

      id = R.id.tvViewStatements;
      TextView tvViewStatements = ViewBindings.findChildViewById(rootView, id);
      if (tvViewStatements == null) {
        break missingId;
      }

      id = R.id.yes_bank_balance;
      TextView yesBankBalance = ViewBindings.findChildViewById(rootView, id);
      if (yesBankBalance == null) {
        break missingId;
      }

      // Reached only when every lookup above found its view. The root is cast again and passed
      // both as rootView and as main, so the two fields hold one object.
      return new ActivityReviewTransferBankStatementBinding((ConstraintLayout) rootView,
          bottomCard, btnTransferAmt, cbAgreeTerms, circularLoaderBinding, depositAmountValue,
          ivBack, ivIndiaFlag, ivToggleDropdown, ivUsFlag, layoutAgreeTerms, layoutBankStatement,
          layoutDepositDetails, layoutDepositHeader, layoutExchangeNote, layoutTcsSection,
          layoutTransferCard, layoutViewStatements, main, tcsAmountValue, tcsDivider, tcsNote,
          transferAmountValue, tvAgreeTerms, tvBankStatementTitle, tvExchangeNote, tvInrText,
          tvOrderProcessed, tvReviewTransfer, tvTermsAndConditions, tvUsdText, tvUsdValue,
          tvViewStatements, yesBankBalance);
    }
    // Turns the numeric id into its full resource name, of the form package:id/entry, so the
    // message names the view. Example: if tcs_note is absent, the message ends with id/tcs_note.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so a layout that lacks a required id fails right here at bind time rather than
    // later, when a field would be read.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
