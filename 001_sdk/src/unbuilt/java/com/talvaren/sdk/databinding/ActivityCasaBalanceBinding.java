/*
 * Binds the CASA balance screen. The layout holds an amount entry area, a bank balance header, a
 * transfer button, a back icon, and two included layouts, a circular loader and a numeric keypad.
 * inflate inflates the layout and hands the root to bind. bind resolves the children by ID in
 * declaration order and wraps the two included roots with LoaderCommonCircularBinding.bind and
 * LayoutNumericKeypadBinding.bind. Any missing view ends the lookup at once and raises a
 * NullPointerException naming its ID, so the constructor is reached only when every lookup found
 * its view.
 */
package com.talvaren.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvaren.sdk.R;

public final class ActivityCasaBalanceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout amountContainer;

  @NonNull
  public final LinearLayout amountInputContainer;

  @NonNull
  public final Button btnTransferNow;

  /**
   * Holds a binding for the included loader layout rather than a plain View, so the loader's own
   * children are reached through that binding.
   */
  @NonNull
  public final LoaderCommonCircularBinding circularLoader;

  @NonNull
  public final LinearLayout headerBalanceContainer;

  @NonNull
  public final ImageView ivBack;

  /**
   * Same object as rootView; bind fills it by casting the root, not by an ID lookup.
   */
  @NonNull
  public final ConstraintLayout main;

  /**
   * Binding for the included keypad layout, built from the view found under R.id.numericKeypad.
   */
  @NonNull
  public final LayoutNumericKeypadBinding numericKeypad;

  @NonNull
  public final HorizontalScrollView scrollAmount;

  @NonNull
  public final TextView tvAmountError;

  @NonNull
  public final TextView tvAmountLabel;

  @NonNull
  public final TextView tvBankAmount;

  @NonNull
  public final TextView tvBankLabel;

  @NonNull
  public final TextView tvCurrencySymbol;

  @NonNull
  public final TextView tvEnterAmountHeader;

  @NonNull
  public final TextView tvFormattedAmount;

  @NonNull
  public final TextView tvSubtitle;

  /**
   * Private. bind is the sole caller, and it passes the two nested bindings already built from
   * their included roots.
   */
  private ActivityCasaBalanceBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout amountContainer, @NonNull LinearLayout amountInputContainer,
      @NonNull Button btnTransferNow, @NonNull LoaderCommonCircularBinding circularLoader,
      @NonNull LinearLayout headerBalanceContainer, @NonNull ImageView ivBack,
      @NonNull ConstraintLayout main, @NonNull LayoutNumericKeypadBinding numericKeypad,
      @NonNull HorizontalScrollView scrollAmount, @NonNull TextView tvAmountError,
      @NonNull TextView tvAmountLabel, @NonNull TextView tvBankAmount, @NonNull TextView tvBankLabel,
      @NonNull TextView tvCurrencySymbol, @NonNull TextView tvEnterAmountHeader,
      @NonNull TextView tvFormattedAmount, @NonNull TextView tvSubtitle) {
    this.rootView = rootView;
    this.amountContainer = amountContainer;
    this.amountInputContainer = amountInputContainer;
    this.btnTransferNow = btnTransferNow;
    this.circularLoader = circularLoader;
    this.headerBalanceContainer = headerBalanceContainer;
    this.ivBack = ivBack;
    this.main = main;
    this.numericKeypad = numericKeypad;
    this.scrollAmount = scrollAmount;
    this.tvAmountError = tvAmountError;
    this.tvAmountLabel = tvAmountLabel;
    this.tvBankAmount = tvBankAmount;
    this.tvBankLabel = tvBankLabel;
    this.tvCurrencySymbol = tvCurrencySymbol;
    this.tvEnterAmountHeader = tvEnterAmountHeader;
    this.tvFormattedAmount = tvFormattedAmount;
    this.tvSubtitle = tvSubtitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCasaBalanceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the caller must place getRoot into a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCasaBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_casa_balance, parent, false);
    // addView is called on parent directly, so a true attachToParent requires a non-null parent.
    // The inflate above passed false so that root is the layout itself.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCasaBalanceBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its ID for the error message.
    int id;
    // Lookups follow field order, and the first null leaves the block with id set to the failing
    // ID. For example, a missing keypad after the loader was found leaves id as
    // R.id.numericKeypad.
    missingId: {
      id = R.id.amountContainer;
      LinearLayout amountContainer = ViewBindings.findChildViewById(rootView, id);
      if (amountContainer == null) {
        break missingId;
      }

      id = R.id.amountInputContainer;
      LinearLayout amountInputContainer = ViewBindings.findChildViewById(rootView, id);
      if (amountInputContainer == null) {
        break missingId;
      }

      id = R.id.btnTransferNow;
      Button btnTransferNow = ViewBindings.findChildViewById(rootView, id);
      if (btnTransferNow == null) {
        break missingId;
      }

      id = R.id.circularLoader;
      // Found as a plain View because only the included layout's root is needed; the nested
      // binding is built from it next.
      View circularLoader = ViewBindings.findChildViewById(rootView, id);
      if (circularLoader == null) {
        break missingId;
      }
      // The nested binding is created as soon as the include is found, before the later lookups
      // run.
      LoaderCommonCircularBinding binding_circularLoader = LoaderCommonCircularBinding.bind(circularLoader);

      id = R.id.headerBalanceContainer;
      LinearLayout headerBalanceContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerBalanceContainer == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // main needs no lookup or null check because it is the root itself.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.numericKeypad;
      View numericKeypad = ViewBindings.findChildViewById(rootView, id);
      if (numericKeypad == null) {
        break missingId;
      }
      // Same pattern as the loader: the keypad's root is found first, then wrapped.
      LayoutNumericKeypadBinding binding_numericKeypad = LayoutNumericKeypadBinding.bind(numericKeypad);

      id = R.id.scrollAmount;
      HorizontalScrollView scrollAmount = ViewBindings.findChildViewById(rootView, id);
      if (scrollAmount == null) {
        break missingId;
      }

      id = R.id.tvAmountError;
      TextView tvAmountError = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountError == null) {
        break missingId;
      }

      id = R.id.tvAmountLabel;
      TextView tvAmountLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountLabel == null) {
        break missingId;
      }

      id = R.id.tvBankAmount;
      TextView tvBankAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvBankAmount == null) {
        break missingId;
      }

      id = R.id.tvBankLabel;
      TextView tvBankLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvBankLabel == null) {
        break missingId;
      }

      id = R.id.tvCurrencySymbol;
      TextView tvCurrencySymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrencySymbol == null) {
        break missingId;
      }

      id = R.id.tvEnterAmountHeader;
      TextView tvEnterAmountHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvEnterAmountHeader == null) {
        break missingId;
      }

      id = R.id.tvFormattedAmount;
      TextView tvFormattedAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvFormattedAmount == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      // The root cast here assumes a ConstraintLayout root, and it happens only after all lookups
      // succeed.
      return new ActivityCasaBalanceBinding((ConstraintLayout) rootView, amountContainer,
          amountInputContainer, btnTransferNow, binding_circularLoader, headerBalanceContainer,
          ivBack, main, binding_numericKeypad, scrollAmount, tvAmountError, tvAmountLabel,
          tvBankAmount, tvBankLabel, tvCurrencySymbol, tvEnterAmountHeader, tvFormattedAmount,
          tvSubtitle);
    }
    // id still holds the ID that was not found; getResourceName turns it into the full resource
    // name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
