/*
 * Wraps the activity_transaction_submit_success layout in an object that holds typed references to
 * its ConstraintLayout root and twelve named children, one of which is a nested
 * LoaderCommonCircularBinding for the included loader. Both inflate overloads build the view tree
 * and pass it to bind. bind looks up each child by ID under the root, stops at the first one that
 * is absent, and throws a NullPointerException naming that ID's resource name. The constructor is
 * private and is called only after every lookup has succeeded, so no field of a built instance is
 * null.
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

public final class ActivityTransactionSubmitSuccessBinding implements ViewBinding {
  /**
   * Root of the inflated tree. bind casts the given view to ConstraintLayout, so binding a tree
   * whose root is some other type fails with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds a nested binding rather than a plain view, so the loader's own children are reached
   * through that object's fields.
   */
  @NonNull
  public final LoaderCommonCircularBinding circularLoader;

  @NonNull
  public final Button goToDashboard;

  @NonNull
  public final TextView labelProcessingDate;

  @NonNull
  public final TextView labelTransactionId;

  @NonNull
  public final TextView labelTransferAmount;

  @NonNull
  public final ImageView successImage;

  @NonNull
  public final TextView textSessionExpired;

  @NonNull
  public final TextView textSubtitle;

  @NonNull
  public final LinearLayout transactionDetailsContainer;

  @NonNull
  public final TextView valueProcessingDate;

  @NonNull
  public final TextView valueTransactionId;

  @NonNull
  public final TextView valueTransferAmount;

  /**
   * Private, so bind is the only way to create an instance. The constructor stores the references
   * without checking them and relies on bind having already rejected nulls.
   */
  private ActivityTransactionSubmitSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull LoaderCommonCircularBinding circularLoader, @NonNull Button goToDashboard,
      @NonNull TextView labelProcessingDate, @NonNull TextView labelTransactionId,
      @NonNull TextView labelTransferAmount, @NonNull ImageView successImage,
      @NonNull TextView textSessionExpired, @NonNull TextView textSubtitle,
      @NonNull LinearLayout transactionDetailsContainer, @NonNull TextView valueProcessingDate,
      @NonNull TextView valueTransactionId, @NonNull TextView valueTransferAmount) {
    this.rootView = rootView;
    this.circularLoader = circularLoader;
    this.goToDashboard = goToDashboard;
    this.labelProcessingDate = labelProcessingDate;
    this.labelTransactionId = labelTransactionId;
    this.labelTransferAmount = labelTransferAmount;
    this.successImage = successImage;
    this.textSessionExpired = textSessionExpired;
    this.textSubtitle = textSubtitle;
    this.transactionDetailsContainer = transactionDetailsContainer;
    this.valueProcessingDate = valueProcessingDate;
    this.valueTransactionId = valueTransactionId;
    this.valueTransferAmount = valueTransferAmount;
  }

  /**
   * Narrows ViewBinding's View return type to ConstraintLayout, so callers get the layout type
   * without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes have no container to build
   * LayoutParams from.
   */
  @NonNull
  public static ActivityTransactionSubmitSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly.
   */
  @NonNull
  public static ActivityTransactionSubmitSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot set to false lets the inflater build LayoutParams that suit
    // the parent and still return the inflated root. Attaching inside inflate would return the
    // parent instead, and that is not the view bind expects.
    View root = inflater.inflate(R.layout.activity_transaction_submit_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate overloads go through the same bind path, so a layout that lacks a required ID
    // fails here exactly as a direct bind call would.
    return bind(root);
  }

  @NonNull
  public static ActivityTransactionSubmitSuccessBinding bind(@NonNull View rootView) {
    // Each step assigns this before its lookup, so after a break it holds exactly the ID that was
    // not found.
    int id;
    // The labeled block works as an early exit: any missing view breaks out to the error path
    // below, and only a full set of successful lookups reaches the return.
    missingId: {
      id = R.id.circularLoader;
      // Lookup order decides which view is reported when several are absent. For example, if both
      // circularLoader and goToDashboard are missing, the message names circularLoader.
      View circularLoader = ViewBindings.findChildViewById(rootView, id);
      if (circularLoader == null) {
        break missingId;
      }
      // The included loader's root is wrapped in its own binding object before the remaining
      // lookups run.
      LoaderCommonCircularBinding binding_circularLoader = LoaderCommonCircularBinding.bind(circularLoader);

      id = R.id.goToDashboard;
      Button goToDashboard = ViewBindings.findChildViewById(rootView, id);
      if (goToDashboard == null) {
        break missingId;
      }

      id = R.id.labelProcessingDate;
      TextView labelProcessingDate = ViewBindings.findChildViewById(rootView, id);
      if (labelProcessingDate == null) {
        break missingId;
      }

      id = R.id.labelTransactionId;
      TextView labelTransactionId = ViewBindings.findChildViewById(rootView, id);
      if (labelTransactionId == null) {
        break missingId;
      }

      id = R.id.labelTransferAmount;
      TextView labelTransferAmount = ViewBindings.findChildViewById(rootView, id);
      if (labelTransferAmount == null) {
        break missingId;
      }

      id = R.id.successImage;
      ImageView successImage = ViewBindings.findChildViewById(rootView, id);
      if (successImage == null) {
        break missingId;
      }

      id = R.id.text_session_expired;
      TextView textSessionExpired = ViewBindings.findChildViewById(rootView, id);
      if (textSessionExpired == null) {
        break missingId;
      }

      id = R.id.text_subtitle;
      TextView textSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (textSubtitle == null) {
        break missingId;
      }

      id = R.id.transactionDetailsContainer;
      LinearLayout transactionDetailsContainer = ViewBindings.findChildViewById(rootView, id);
      if (transactionDetailsContainer == null) {
        break missingId;
      }

      id = R.id.valueProcessingDate;
      TextView valueProcessingDate = ViewBindings.findChildViewById(rootView, id);
      if (valueProcessingDate == null) {
        break missingId;
      }

      id = R.id.valueTransactionId;
      TextView valueTransactionId = ViewBindings.findChildViewById(rootView, id);
      if (valueTransactionId == null) {
        break missingId;
      }

      id = R.id.valueTransferAmount;
      TextView valueTransferAmount = ViewBindings.findChildViewById(rootView, id);
      if (valueTransferAmount == null) {
        break missingId;
      }

      // The root is cast only after every lookup has succeeded, so a wrong root type shows up as a
      // ClassCastException here rather than as a missing-ID error.
      return new ActivityTransactionSubmitSuccessBinding((ConstraintLayout) rootView,
          binding_circularLoader, goToDashboard, labelProcessingDate, labelTransactionId,
          labelTransferAmount, successImage, textSessionExpired, textSubtitle,
          transactionDetailsContainer, valueProcessingDate, valueTransactionId,
          valueTransferAmount);
    }
    // getResourceName turns the numeric ID into its package:type/entry form, so the exception
    // message names the view in readable terms.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
