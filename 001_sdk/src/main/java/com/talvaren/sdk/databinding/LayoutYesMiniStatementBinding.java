/*
 * Binds one row of layout_yes_mini_statement, made of a ConstraintLayout root, an inner
 * ConstraintLayout cl and five AppCompatTextView fields for a transaction's amount, date,
 * description, time and type. inflate creates the row and hands it to bind, which requires all six
 * children before it builds the immutable holder.
 */
package com.talvaren.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvaren.sdk.R;

public final class LayoutYesMiniStatementBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final AppCompatTextView txnAmount;

  @NonNull
  public final AppCompatTextView txnDate;

  @NonNull
  public final AppCompatTextView txnDescription;

  @NonNull
  public final AppCompatTextView txnTime;

  @NonNull
  public final AppCompatTextView txnType;

  /**
   * Private, so a binding exists only after bind has found all six children; the argument order
   * matches bind's lookups.
   */
  private LayoutYesMiniStatementBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cl, @NonNull AppCompatTextView txnAmount,
      @NonNull AppCompatTextView txnDate, @NonNull AppCompatTextView txnDescription,
      @NonNull AppCompatTextView txnTime, @NonNull AppCompatTextView txnType) {
    this.rootView = rootView;
    this.cl = cl;
    this.txnAmount = txnAmount;
    this.txnDate = txnDate;
    this.txnDescription = txnDescription;
    this.txnTime = txnTime;
    this.txnType = txnType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutYesMiniStatementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutYesMiniStatementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the row's root; when attachToParent is true,
    // the root is added to the parent right after, and that parent must then be non-null.
    View root = inflater.inflate(R.layout.layout_yes_mini_statement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutYesMiniStatementBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the exception below can name the missing view.
    int id;
    missingId: {
      // cl is a child looked up by id, distinct from the root, which is taken from rootView and
      // cast at the end instead.
      id = R.id.cl;
      ConstraintLayout cl = ViewBindings.findChildViewById(rootView, id);
      if (cl == null) {
        break missingId;
      }

      id = R.id.txnAmount;
      AppCompatTextView txnAmount = ViewBindings.findChildViewById(rootView, id);
      if (txnAmount == null) {
        break missingId;
      }

      id = R.id.txnDate;
      AppCompatTextView txnDate = ViewBindings.findChildViewById(rootView, id);
      if (txnDate == null) {
        break missingId;
      }

      id = R.id.txnDescription;
      AppCompatTextView txnDescription = ViewBindings.findChildViewById(rootView, id);
      if (txnDescription == null) {
        break missingId;
      }

      id = R.id.txnTime;
      AppCompatTextView txnTime = ViewBindings.findChildViewById(rootView, id);
      if (txnTime == null) {
        break missingId;
      }

      id = R.id.txnType;
      AppCompatTextView txnType = ViewBindings.findChildViewById(rootView, id);
      if (txnType == null) {
        break missingId;
      }

      // Throws ClassCastException if the row's root is not a ConstraintLayout; this is checked
      // only after every text view was found.
      return new LayoutYesMiniStatementBinding((ConstraintLayout) rootView, cl, txnAmount, txnDate,
          txnDescription, txnTime, txnType);
    }
    // Reports only the first child missing in lookup order; a row lacking both txnDate and txnTime
    // names only txnDate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
