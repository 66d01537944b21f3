/*
 * Binds the activity_transaction_failed_add_funds layout, whose root is a LinearLayout, to a
 * holder with an error image, a transfer card container, a retry button and four text views.
 * inflate turns the layout into a view tree and passes it to bind, which looks up all seven
 * children in a fixed order, casts the root and calls the private constructor. Callers get either
 * a complete holder or a NullPointerException naming the first absent view.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvaren.sdk.R;

@SuppressWarnings("unused")
public final class ActivityTransactionFailedAddFundsBinding implements ViewBinding {
  /**
   * Held as a LinearLayout, so getRoot returns that type and bind casts the root to it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The field keeps the capitalised name of its ID and is filled from R.id.ErrorImage.
   */
  @NonNull
  public final ImageView ErrorImage;

  @NonNull
  public final LinearLayout layoutTransferCard;

  @NonNull
  public final Button retryPayment;

  @NonNull
  public final TextView textSessionExpired;

  @NonNull
  public final TextView textSubtitle;

  @NonNull
  public final TextView tvTransferAmount;

  @NonNull
  public final TextView tvUpiTransactionId;

  private ActivityTransactionFailedAddFundsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ErrorImage, @NonNull LinearLayout layoutTransferCard,
      @NonNull Button retryPayment, @NonNull TextView textSessionExpired,
      @NonNull TextView textSubtitle, @NonNull TextView tvTransferAmount,
      @NonNull TextView tvUpiTransactionId) {
    this.rootView = rootView;
    this.ErrorImage = ErrorImage;
    this.layoutTransferCard = layoutTransferCard;
    this.retryPayment = retryPayment;
    this.textSessionExpired = textSessionExpired;
    this.textSubtitle = textSubtitle;
    this.tvTransferAmount = tvTransferAmount;
    this.tvUpiTransactionId = tvUpiTransactionId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTransactionFailedAddFundsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false mean the root is built without parent layout params and is left for
    // the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTransactionFailedAddFundsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params at this point. Attaching is left to the next step, which
    // calls addView on parent and so needs it non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_transaction_failed_add_funds, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTransactionFailedAddFundsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.ErrorImage;
      ImageView ErrorImage = ViewBindings.findChildViewById(rootView, id);
      if (ErrorImage == null) {
        break missingId;
      }

      id = R.id.layoutTransferCard;
      LinearLayout layoutTransferCard = ViewBindings.findChildViewById(rootView, id);
      if (layoutTransferCard == null) {
        break missingId;
      }

      id = R.id.retryPayment;
      Button retryPayment = ViewBindings.findChildViewById(rootView, id);
      if (retryPayment == null) {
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

      id = R.id.tvTransferAmount;
      TextView tvTransferAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvTransferAmount == null) {
        break missingId;
      }

      id = R.id.tvUpiTransactionId;
      TextView tvUpiTransactionId = ViewBindings.findChildViewById(rootView, id);
      if (tvUpiTransactionId == null) {
        break missingId;
      }

      // The cast runs only after all seven lookups succeed; a root that is not a LinearLayout
      // throws ClassCastException here, not the missing-view NullPointerException.
      return new ActivityTransactionFailedAddFundsBinding((LinearLayout) rootView, ErrorImage,
          layoutTransferCard, retryPayment, textSessionExpired, textSubtitle, tvTransferAmount,
          tvUpiTransactionId);
    }
    // id is whatever the last assignment left. For example, it is R.id.retryPayment when only that
    // button is absent, so the message names retryPayment and no view that would have been checked
    // later.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
