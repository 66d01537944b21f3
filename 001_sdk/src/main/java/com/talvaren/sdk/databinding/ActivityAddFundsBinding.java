/*
 * Holds the views of R.layout.activity_add_funds: the back icon, header and title, amount entry
 * with currency symbol, hint and error text, the add button, and an included circular loader.
 * inflate creates the tree and passes the root to bind. bind looks up each required child in a
 * fixed order and builds the holder only when all are found. The root is cast to ConstraintLayout
 * and kept both as rootView and as main.
 */
package com.talvaren.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvaren.sdk.R;

public final class ActivityAddFundsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnAddFunds;

  @NonNull
  public final LinearLayout enterAmountContainer;

  @NonNull
  public final EditText etAmount;

  @NonNull
  public final ImageView ivBack;

  /**
   * The same object as rootView, taken by casting the root rather than by an ID lookup.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final LinearLayout setupHeaderLayout;

  @NonNull
  public final TextView tvAmountHint;

  @NonNull
  public final TextView tvCurrencySymbol;

  @NonNull
  public final TextView tvEnterAmountLabel;

  @NonNull
  public final TextView tvSetupTitle;

  @NonNull
  public final LinearLayout amountInputContainer;

  @NonNull
  public final TextView tvAmountError;

  /**
   * The included loader, exposed through its own binding class instead of as a plain View.
   */
  @NonNull
  public final LoaderCommonCircularBinding circularLoader;

  private ActivityAddFundsBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnAddFunds,
      @NonNull LinearLayout enterAmountContainer, @NonNull EditText etAmount,
      @NonNull ImageView ivBack, @NonNull ConstraintLayout main,
      @NonNull LinearLayout setupHeaderLayout, @NonNull TextView tvAmountHint,
      @NonNull TextView tvCurrencySymbol, @NonNull TextView tvEnterAmountLabel,
      @NonNull TextView tvSetupTitle, @NonNull LinearLayout amountInputContainer,
      @NonNull TextView tvAmountError, @NonNull LoaderCommonCircularBinding circularLoader) {
    this.rootView = rootView;
    this.btnAddFunds = btnAddFunds;
    this.enterAmountContainer = enterAmountContainer;
    this.etAmount = etAmount;
    this.ivBack = ivBack;
    this.main = main;
    this.setupHeaderLayout = setupHeaderLayout;
    this.tvAmountHint = tvAmountHint;
    this.tvCurrencySymbol = tvCurrencySymbol;
    this.tvEnterAmountLabel = tvEnterAmountLabel;
    this.tvSetupTitle = tvSetupTitle;
    this.amountInputContainer = amountInputContainer;
    this.tvAmountError = tvAmountError;
    this.circularLoader = circularLoader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddFundsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddFundsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the root; parent only supplies layout params.
    // Attaching is done by addView, so a null parent with attachToParent true cannot work.
    View root = inflater.inflate(R.layout.activity_add_funds, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddFundsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception below.
    int id;
    // Each failed lookup breaks out of this block with id still set to the ID it was looking for.
    // For example, if etAmount is absent, id holds R.id.etAmount, the lookups for ivBack and later
    // views never run, and the exception names etAmount.
    missingId: {
      id = R.id.btnAddFunds;
      // The result is cast to Button at this assignment, so a view with this ID but of an
      // incompatible class throws ClassCastException here instead of returning null.
      Button btnAddFunds = ViewBindings.findChildViewById(rootView, id);
      if (btnAddFunds == null) {
        break missingId;
      }

      id = R.id.enterAmountContainer;
      LinearLayout enterAmountContainer = ViewBindings.findChildViewById(rootView, id);
      if (enterAmountContainer == null) {
        break missingId;
      }

      id = R.id.etAmount;
      EditText etAmount = ViewBindings.findChildViewById(rootView, id);
      if (etAmount == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // Taken from the root itself with no lookup; the ID search covers rootView's descendants, so
      // the root's own ID would not be found. Also fails with ClassCastException if the root is
      // not a ConstraintLayout.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.setupHeaderLayout;
      LinearLayout setupHeaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (setupHeaderLayout == null) {
        break missingId;
      }

      id = R.id.tvAmountHint;
      TextView tvAmountHint = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountHint == null) {
        break missingId;
      }

      id = R.id.tvCurrencySymbol;
      TextView tvCurrencySymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrencySymbol == null) {
        break missingId;
      }

      id = R.id.tvEnterAmountLabel;
      TextView tvEnterAmountLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvEnterAmountLabel == null) {
        break missingId;
      }

      id = R.id.tvSetupTitle;
      TextView tvSetupTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSetupTitle == null) {
        break missingId;
      }

      id = R.id.amountInputContainer;
      LinearLayout amountInputContainer = ViewBindings.findChildViewById(rootView, id);
      if (amountInputContainer == null) {
        break missingId;
      }

      id = R.id.tvAmountError;
      TextView tvAmountError = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountError == null) {
        break missingId;
      }

      id = R.id.circularLoader;
      // The included layout is first found as a plain View and then wrapped by its own binding
      // below.
      View circularLoader = ViewBindings.findChildViewById(rootView, id);
      if (circularLoader == null) {
        break missingId;
      }
      LoaderCommonCircularBinding circularLoaderBinding = LoaderCommonCircularBinding.bind(circularLoader);

      // Reached only when all twelve lookups succeed, so every field of the holder is non-null.
      return new ActivityAddFundsBinding((ConstraintLayout) rootView, btnAddFunds,
          enterAmountContainer, etAmount, ivBack, main, setupHeaderLayout, tvAmountHint,
          tvCurrencySymbol, tvEnterAmountLabel, tvSetupTitle, amountInputContainer, tvAmountError,
          circularLoaderBinding);
    }
    // Runs only after a break; id names the first view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
