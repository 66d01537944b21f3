/*
 * Binds the views of the activity_review_transfer_bank_statement layout to typed public fields, so
 * callers reach them without repeated lookups. Both inflate methods end in bind. bind looks up
 * each required child by its resource id, stops at the first one that is absent, and otherwise
 * passes every view to the private constructor. An instance therefore exists only after each
 * lookup succeeded, so its fields can be read without null checks. The included loader is held as
 * its own binding object rather than as a bare view.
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

/**
 * Implementing ViewBinding lets code that knows only the interface still reach the layout's top
 * view through getRoot.
 */
public final class ActivityReviewTransferBankStatementBinding implements ViewBinding {
  /**
   * Same object as main, because bind hands the root view to the constructor in both positions.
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
   * A binding rather than a View: bind wraps the view found under the circularLoader id with
   * LoaderCommonCircularBinding.bind, and the loader's inner views are reached through this
   * object.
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
  public final LinearLayout layoutTcsSection;

  @NonNull
  public final LinearLayout layoutTransferCard;

  @NonNull
  public final LinearLayout layoutViewStatements;

  /**
   * Not a separate child: bind casts the root view itself into this field, so it is the object
   * getRoot returns.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final TextView tcsAmountValue;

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
   * Private, so bind is the only way to build an instance, and it passes a found view for every
   * parameter. Many parameters share a type, so a swapped pair here or in bind's final call would
   * still compile; keep both lists in the same order.
   */
  private ActivityReviewTransferBankStatementBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bottomCard, @NonNull Button btnTransferAmt,
      @NonNull CheckBox cbAgreeTerms, @NonNull LoaderCommonCircularBinding circularLoader,
      @NonNull TextView depositAmountValue, @NonNull ImageView ivBack,
      @NonNull ImageView ivIndiaFlag, @NonNull ImageView ivToggleDropdown,
      @NonNull ImageView ivUsFlag, @NonNull LinearLayout layoutAgreeTerms,
      @NonNull LinearLayout layoutBankStatement, @NonNull LinearLayout layoutDepositDetails,
      @NonNull LinearLayout layoutDepositHeader, @NonNull LinearLayout layoutTcsSection,
      @NonNull LinearLayout layoutTransferCard, @NonNull LinearLayout layoutViewStatements,
      @NonNull ConstraintLayout main, @NonNull TextView tcsAmountValue, @NonNull View tcsDivider,
      @NonNull TextView tcsNote, @NonNull TextView transferAmountValue,
      @NonNull TextView tvAgreeTerms, @NonNull TextView tvBankStatementTitle,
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
    this.tvInrText = tvInrText;
    this.tvOrderProcessed = tvOrderProcessed;
    this.tvReviewTransfer = tvReviewTransfer;
    this.tvTermsAndConditions = tvTermsAndConditions;
    this.tvUsdText = tvUsdText;
    this.tvUsdValue = tvUsdValue;
    this.tvViewStatements = tvViewStatements;
    this.yesBankBalance = yesBankBalance;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReviewTransferBankStatementBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes from the XML are not resolved against a
    // container, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReviewTransferBankStatementBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false. Attaching during inflate would make inflate return
    // the parent instead of the new root, and bind needs the new root. The parent, when given,
    // only supplies layout params here, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_review_transfer_bank_statement, parent, false);
    // Precondition: attachToParent true needs a non-null parent, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReviewTransferBankStatementBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported in the exception below.
    int id;
    // Each step stores its id before the lookup, so id always names the view being checked when a
    // break happens. The return at the end of this block is reached only when nothing broke out.
    // Lookups run in the order below, so only the earliest gap is reported. For example, with both
    // tcs_note and tvUsdText absent the exception names tcs_note, and once tcs_note exists the
    // next bind reports tvUsdText.
    missingId: {
      id = R.id.bottomCard;
      // A null result means no view under rootView carries this id. The target type is not checked
      // by the lookup, so a view of another class under the right id fails with a
      // ClassCastException at this assignment instead of taking the missing-view path.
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
      // Found as a plain View because it is wrapped just below. Any checks of the loader's own
      // inner views happen in LoaderCommonCircularBinding.bind, not in this block.
      View circularLoader = ViewBindings.findChildViewById(rootView, id);
      if (circularLoader == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so a failure inside the nested bind surfaces before any
      // view later in this list is checked.
      LoaderCommonCircularBinding binding_circularLoader = LoaderCommonCircularBinding.bind(circularLoader);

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

      // Cast rather than searched for, since main names the top ConstraintLayout itself. A root of
      // any other type fails here with a ClassCastException rather than the missing-view
      // exception.
      ConstraintLayout main = (ConstraintLayout) rootView;

      // The ids from here on mix underscore and camel-case names. The id constant must match the
      // layout XML exactly, whatever the field is called.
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

      // Reached only when every lookup above found its view, so each argument is non-null. The
      // root appears twice in effect, once cast as rootView and once as main.
      return new ActivityReviewTransferBankStatementBinding((ConstraintLayout) rootView, bottomCard,
          btnTransferAmt, cbAgreeTerms, binding_circularLoader, depositAmountValue, ivBack,
          ivIndiaFlag, ivToggleDropdown, ivUsFlag, layoutAgreeTerms, layoutBankStatement,
          layoutDepositDetails, layoutDepositHeader, layoutTcsSection, layoutTransferCard,
          layoutViewStatements, main, tcsAmountValue, tcsDivider, tcsNote, transferAmountValue,
          tvAgreeTerms, tvBankStatementTitle, tvInrText, tvOrderProcessed, tvReviewTransfer,
          tvTermsAndConditions, tvUsdText, tvUsdValue, tvViewStatements, yesBankBalance);
    }
    // The name takes the form package:type/entry, for example
    // com.talvaren.sdk:id/tcs_note, which is more useful in a crash report than the raw
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Java keeps labels and local variables in separate namespaces, so this local can share the
    // name of the missingId label without conflict. The message joins a fixed prefix with the
    // resource name from the line above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
