/*
 * Binds the activity_transaction_successful layout: its ConstraintLayout root plus nine child
 * views fetched by ID. inflate creates the tree from that layout and delegates to bind. bind
 * fetches the children one at a time in a fixed order and, at the first missing one, throws a
 * NullPointerException that carries that ID's resource name. The constructor is private and is
 * reached only after every fetch has succeeded, so all references in an instance are non-null.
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

public final class ActivityTransactionSuccessfulBinding implements ViewBinding {
  /**
   * bind casts the root to ConstraintLayout, so a tree with a different root class cannot be
   * bound.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button goToDashboard;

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
  public final TextView valueTransactionId;

  @NonNull
  public final TextView valueTransferAmount;

  /**
   * Only bind creates instances, after confirming that each argument exists. The constructor
   * itself only stores the references.
   */
  private ActivityTransactionSuccessfulBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button goToDashboard, @NonNull TextView labelTransactionId,
      @NonNull TextView labelTransferAmount, @NonNull ImageView successImage,
      @NonNull TextView textSessionExpired, @NonNull TextView textSubtitle,
      @NonNull LinearLayout transactionDetailsContainer, @NonNull TextView valueTransactionId,
      @NonNull TextView valueTransferAmount) {
    this.rootView = rootView;
    this.goToDashboard = goToDashboard;
    this.labelTransactionId = labelTransactionId;
    this.labelTransferAmount = labelTransferAmount;
    this.successImage = successImage;
    this.textSessionExpired = textSessionExpired;
    this.textSubtitle = textSubtitle;
    this.transactionDetailsContainer = transactionDetailsContainer;
    this.valueTransactionId = valueTransactionId;
    this.valueTransferAmount = valueTransferAmount;
  }

  /**
   * Returns the same ConstraintLayout that bind received, typed as ConstraintLayout rather than
   * View.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attachment. The caller adds the root to a
   * container later, for example through setContentView.
   */
  @NonNull
  public static ActivityTransactionSuccessfulBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent with a null parent fails at the addView call below.
   */
  @NonNull
  public static ActivityTransactionSuccessfulBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the inflater returns the layout's own root. Attachment is
    // done separately through addView, and parent is still used to create fitting LayoutParams.
    View root = inflater.inflate(R.layout.activity_transaction_successful, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTransactionSuccessfulBinding bind(@NonNull View rootView) {
    // Updated before every lookup so that, after a break, it identifies the view that failed.
    int id;
    // Each failed lookup breaks out of this block. Falling past its end therefore means some
    // required view is missing.
    missingId: {
      id = R.id.goToDashboard;
      // goToDashboard is checked first. If it is absent together with any later view, the error
      // names goToDashboard.
      Button goToDashboard = ViewBindings.findChildViewById(rootView, id);
      if (goToDashboard == null) {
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

      // Reached only when all nine lookups found a view. The root cast happens here, after the
      // children are resolved.
      return new ActivityTransactionSuccessfulBinding((ConstraintLayout) rootView, goToDashboard,
          labelTransactionId, labelTransferAmount, successImage, textSessionExpired, textSubtitle,
          transactionDetailsContainer, valueTransactionId, valueTransferAmount);
    }
    // The numeric ID is converted to its resource name so the thrown message names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
