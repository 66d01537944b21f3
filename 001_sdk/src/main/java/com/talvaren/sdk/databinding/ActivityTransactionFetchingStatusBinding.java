/*
 * Binds the activity_transaction_fetching_status layout to a holder for a dashboard button, an
 * image, two status texts, a details container, and label/value text pairs for processing date,
 * transaction ID and transfer amount. inflate builds the tree from the layout and hands the root
 * to bind, which resolves the eleven children one at a time in a fixed order. Only when all of
 * them are found does bind cast the root to ConstraintLayout and call the private constructor, so
 * every public field of a returned holder is non-null.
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

@SuppressWarnings("unused")
public final class ActivityTransactionFetchingStatusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button goToDashboard;

  /**
   * Each label field has a matching value field with its own ID, and both are required. A layout
   * that has labelProcessingDate but no valueProcessingDate still fails bind.
   */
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

  /**
   * It is found by its own ID like the text views; bind does not check whether the label and value
   * views sit inside it.
   */
  @NonNull
  public final LinearLayout transactionDetailsContainer;

  @NonNull
  public final TextView valueProcessingDate;

  @NonNull
  public final TextView valueTransactionId;

  @NonNull
  public final TextView valueTransferAmount;

  /**
   * Only bind calls this, and only after every one of the eleven lookups has returned non-null.
   */
  private ActivityTransactionFetchingStatusBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button goToDashboard, @NonNull TextView labelProcessingDate,
      @NonNull TextView labelTransactionId, @NonNull TextView labelTransferAmount,
      @NonNull ImageView successImage, @NonNull TextView textSessionExpired,
      @NonNull TextView textSubtitle, @NonNull LinearLayout transactionDetailsContainer,
      @NonNull TextView valueProcessingDate, @NonNull TextView valueTransactionId,
      @NonNull TextView valueTransferAmount) {
    this.rootView = rootView;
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

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTransactionFetchingStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent and no attaching, so the root has no parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTransactionFetchingStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_transaction_fetching_status, parent, false);
    // addView needs parent to be non-null here; the parent passed to inflate above only shapes the
    // root's layout params.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTransactionFetchingStatusBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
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

      // The IDs text_session_expired and text_subtitle are in snake case, while the fields they
      // fill are textSessionExpired and textSubtitle.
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

      // The root cast happens after the eleven lookups; a root of another type throws
      // ClassCastException rather than the missing-view exception below.
      return new ActivityTransactionFetchingStatusBinding((ConstraintLayout) rootView, goToDashboard,
          labelProcessingDate, labelTransactionId, labelTransferAmount, successImage,
          textSessionExpired, textSubtitle, transactionDetailsContainer, valueProcessingDate,
          valueTransactionId, valueTransferAmount);
    }
    // Example: with successImage and valueTransactionId both missing, id was last set to
    // R.id.successImage at the fifth check, so only successImage is named in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
