/*
 * Binds a screen whose ConstraintLayout root holds balance text, a currency toggle with its thumb,
 * an amount field with quick-amount chips and an error line, a transfer button, and an included
 * circular loader. inflate runs the inflater and passes the root to bind. bind resolves every
 * child in a fixed order and builds the binding only when all are found; the first absent ID stops
 * the rest and is named in the thrown exception. The loader is held twice, as circularLoader and
 * progressBar, and main is the root view itself, so either name reaches the same object.
 */
package com.talvaren.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvaren.sdk.R;

public final class ActivityCasaBalanceBinding implements ViewBinding {

  /**
   * Returned by getRoot(); the same object is also exposed as main.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout amountInputContainer;

  @NonNull
  public final LinearLayout bottomCard;

  @NonNull
  public final Button btnTransferNow;

  @NonNull
  public final TextView chipQuick100;

  @NonNull
  public final TextView chipQuick1000;

  @NonNull
  public final TextView chipQuick500;

  @NonNull
  public final TextView chipQuick5000;

  /**
   * Nested binding over the included loader layout; the same instance is also stored in
   * progressBar.
   */
  @NonNull
  public final LoaderCommonCircularBinding circularLoader;

  /**
   * The loader under the name the remittance commands show and hide it by.
   */
  @NonNull
  public final LoaderCommonCircularBinding progressBar;

  @NonNull
  public final FrameLayout currencyToggle;

  /**
   * Typed as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View currencyToggleThumb;

  @NonNull
  public final AppCompatEditText etAmount;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final ImageView ivBack;

  /**
   * Same object as rootView; bind casts the root instead of looking it up by ID.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final NestedScrollView scrollMain;

  @NonNull
  public final TextView tvAmountError;

  @NonNull
  public final TextView tvAmountLabel;

  @NonNull
  public final TextView tvBalanceInr;

  @NonNull
  public final TextView tvBalanceLabel;

  @NonNull
  public final TextView tvBalanceUsdTag;

  @NonNull
  public final TextView tvCurrencySymbol;

  @NonNull
  public final TextView tvScreenTitle;

  @NonNull
  public final TextView tvToggleInr;

  @NonNull
  public final TextView tvToggleUsd;

  @NonNull
  public final TextView tvUsdDisclaimer;

  @NonNull
  public final TextView yesBankBalance;

  /**
   * Only bind calls this, once every lookup has returned non-null. Argument order must match the
   * call there, since many parameters share a type and a swap would still compile.
   */
  private ActivityCasaBalanceBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final LinearLayout amountInputContainer,
      @NonNull final LinearLayout bottomCard, @NonNull final Button btnTransferNow,
      @NonNull final TextView chipQuick100, @NonNull final TextView chipQuick1000,
      @NonNull final TextView chipQuick500, @NonNull final TextView chipQuick5000,
      @NonNull final LoaderCommonCircularBinding circularLoader,
      @NonNull final FrameLayout currencyToggle, @NonNull final View currencyToggleThumb,
      @NonNull final AppCompatEditText etAmount, @NonNull final ConstraintLayout headerLayout,
      @NonNull final ImageView ivBack, @NonNull final ConstraintLayout main,
      @NonNull final NestedScrollView scrollMain, @NonNull final TextView tvAmountError,
      @NonNull final TextView tvAmountLabel, @NonNull final TextView tvBalanceInr,
      @NonNull final TextView tvBalanceLabel, @NonNull final TextView tvBalanceUsdTag,
      @NonNull final TextView tvCurrencySymbol, @NonNull final TextView tvScreenTitle,
      @NonNull final TextView tvToggleInr, @NonNull final TextView tvToggleUsd,
      @NonNull final TextView tvUsdDisclaimer, @NonNull final TextView yesBankBalance) {
    this.rootView = rootView;
    this.amountInputContainer = amountInputContainer;
    this.bottomCard = bottomCard;
    this.btnTransferNow = btnTransferNow;
    this.chipQuick100 = chipQuick100;
    this.chipQuick1000 = chipQuick1000;
    this.chipQuick500 = chipQuick500;
    this.chipQuick5000 = chipQuick5000;
    this.circularLoader = circularLoader;
    // Stores the same LoaderCommonCircularBinding as circularLoader, so showing or hiding through
    // either field affects one loader.
    this.progressBar = circularLoader;
    this.currencyToggle = currencyToggle;
    this.currencyToggleThumb = currencyToggleThumb;
    this.etAmount = etAmount;
    this.headerLayout = headerLayout;
    this.ivBack = ivBack;
    this.main = main;
    this.scrollMain = scrollMain;
    this.tvAmountError = tvAmountError;
    this.tvAmountLabel = tvAmountLabel;
    this.tvBalanceInr = tvBalanceInr;
    this.tvBalanceLabel = tvBalanceLabel;
    this.tvBalanceUsdTag = tvBalanceUsdTag;
    this.tvCurrencySymbol = tvCurrencySymbol;
    this.tvScreenTitle = tvScreenTitle;
    this.tvToggleInr = tvToggleInr;
    this.tvToggleUsd = tvToggleUsd;
    this.tvUsdDisclaimer = tvUsdDisclaimer;
    this.yesBankBalance = yesBankBalance;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root passed to bind, identical to main.
    return rootView;
  }

  @NonNull
  public static ActivityCasaBalanceBinding inflate(@NonNull final LayoutInflater inflater) {
    // Passes no parent, so the root is built without layout params from a container; the caller's
    // container supplies them when it is added.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCasaBalanceBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Attachment is done by hand after inflation; the parent only supplies layout params and must
    // be non-null when attachToParent is true.
    final View root = inflater.inflate(R.layout.activity_casa_balance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Every inflate path ends in bind, so a layout missing any child fails at inflation time, not
    // on first use of the field.
    return bind(root);
  }

  @NonNull
  public static ActivityCasaBalanceBinding bind(@NonNull final View rootView) {
    // A missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      // Each lookup first stores its ID in id, so a break leaves the failing ID there for the
      // message.
      id = R.id.amountInputContainer;
      final LinearLayout amountInputContainer = ViewBindings.findChildViewById(rootView, id);
      if (amountInputContainer == null) {
        break missingId;
      }

      id = R.id.bottomCard;
      final LinearLayout bottomCard = ViewBindings.findChildViewById(rootView, id);
      if (bottomCard == null) {
        break missingId;
      }

      id = R.id.btnTransferNow;
      final Button btnTransferNow = ViewBindings.findChildViewById(rootView, id);
      if (btnTransferNow == null) {
        break missingId;
      }

      id = R.id.chipQuick100;
      final TextView chipQuick100 = ViewBindings.findChildViewById(rootView, id);
      if (chipQuick100 == null) {
        break missingId;
      }

      id = R.id.chipQuick1000;
      final TextView chipQuick1000 = ViewBindings.findChildViewById(rootView, id);
      if (chipQuick1000 == null) {
        break missingId;
      }

      // Lookups run in the order written, so chipQuick1000 is checked before chipQuick500; when
      // both are missing, the error names chipQuick1000.
      id = R.id.chipQuick500;
      final TextView chipQuick500 = ViewBindings.findChildViewById(rootView, id);
      if (chipQuick500 == null) {
        break missingId;
      }

      id = R.id.chipQuick5000;
      final TextView chipQuick5000 = ViewBindings.findChildViewById(rootView, id);
      if (chipQuick5000 == null) {
        break missingId;
      }

      id = R.id.circularLoader;
      // The included view is found as a plain View and then wrapped by
      // LoaderCommonCircularBinding.bind, which yields the one nested binding used for both loader
      // fields.
      final View circularLoader = ViewBindings.findChildViewById(rootView, id);
      if (circularLoader == null) {
        break missingId;
      }
      final LoaderCommonCircularBinding circularLoaderBinding = LoaderCommonCircularBinding.bind(circularLoader);

      id = R.id.currencyToggle;
      final FrameLayout currencyToggle = ViewBindings.findChildViewById(rootView, id);
      if (currencyToggle == null) {
        break missingId;
      }

      id = R.id.currencyToggleThumb;
      final View currencyToggleThumb = ViewBindings.findChildViewById(rootView, id);
      if (currencyToggleThumb == null) {
        break missingId;
      }

      id = R.id.etAmount;
      final AppCompatEditText etAmount = ViewBindings.findChildViewById(rootView, id);
      if (etAmount == null) {
        break missingId;
      }

      id = R.id.headerLayout;
      final ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.ivBack;
      final ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // The cast does not touch id, so a root that is not a ConstraintLayout fails here with
      // ClassCastException instead of the missing-view message.
      final ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.scrollMain;
      final NestedScrollView scrollMain = ViewBindings.findChildViewById(rootView, id);
      if (scrollMain == null) {
        break missingId;
      }

      id = R.id.tvAmountError;
      final TextView tvAmountError = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountError == null) {
        break missingId;
      }

      id = R.id.tvAmountLabel;
      final TextView tvAmountLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountLabel == null) {
        break missingId;
      }

      id = R.id.tvBalanceInr;
      final TextView tvBalanceInr = ViewBindings.findChildViewById(rootView, id);
      if (tvBalanceInr == null) {
        break missingId;
      }

      id = R.id.tvBalanceLabel;
      final TextView tvBalanceLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvBalanceLabel == null) {
        break missingId;
      }

      id = R.id.tvBalanceUsdTag;
      final TextView tvBalanceUsdTag = ViewBindings.findChildViewById(rootView, id);
      if (tvBalanceUsdTag == null) {
        break missingId;
      }

      id = R.id.tvCurrencySymbol;
      final TextView tvCurrencySymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrencySymbol == null) {
        break missingId;
      }

      id = R.id.tvScreenTitle;
      final TextView tvScreenTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvScreenTitle == null) {
        break missingId;
      }

      id = R.id.tvToggleInr;
      final TextView tvToggleInr = ViewBindings.findChildViewById(rootView, id);
      if (tvToggleInr == null) {
        break missingId;
      }

      id = R.id.tvToggleUsd;
      final TextView tvToggleUsd = ViewBindings.findChildViewById(rootView, id);
      if (tvToggleUsd == null) {
        break missingId;
      }

      id = R.id.tvUsdDisclaimer;
      final TextView tvUsdDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (tvUsdDisclaimer == null) {
        break missingId;
      }

      // The resource ID is snake_case while the field is camelCase; both refer to the same view.
      id = R.id.yes_bank_balance;
      final TextView yesBankBalance = ViewBindings.findChildViewById(rootView, id);
      if (yesBankBalance == null) {
        break missingId;
      }

      // circularLoaderBinding fills one constructor slot, which the constructor copies into both
      // circularLoader and progressBar.
      return new ActivityCasaBalanceBinding((ConstraintLayout) rootView, amountInputContainer,
          bottomCard, btnTransferNow, chipQuick100, chipQuick1000, chipQuick500, chipQuick5000,
          circularLoaderBinding, currencyToggle, currencyToggleThumb, etAmount, headerLayout, ivBack,
          main, scrollMain, tvAmountError, tvAmountLabel, tvBalanceInr, tvBalanceLabel,
          tvBalanceUsdTag, tvCurrencySymbol, tvScreenTitle, tvToggleInr, tvToggleUsd,
          tvUsdDisclaimer, yesBankBalance);
    }
    // Example: if every view through ivBack is found but scrollMain is absent, id holds
    // R.id.scrollMain and the message ends with that resource's package:type/entry name.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
