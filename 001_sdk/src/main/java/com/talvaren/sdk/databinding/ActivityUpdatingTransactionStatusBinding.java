/*
 * Binds the activity_updating_transaction_status layout, whose root is a LinearLayout, to seven
 * child views looked up by ID. inflate builds the tree and calls bind. bind resolves the children
 * in declaration order and stops at the first that cannot be found, reporting that ID's resource
 * name in a NullPointerException. Because instances come only from bind, every field of a returned
 * binding refers to a view that was found.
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

public final class ActivityUpdatingTransactionStatusBinding implements ViewBinding {
  /**
   * Unlike a ConstraintLayout-rooted layout, this root must be a LinearLayout. bind's cast fails
   * with a ClassCastException if the layout root is any other type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button goToDashboard;

  @NonNull
  public final LinearLayout layoutTransferCard;

  @NonNull
  public final ImageView successImage;

  @NonNull
  public final TextView textSessionExpired;

  @NonNull
  public final TextView textSubtitle;

  @NonNull
  public final TextView tvTransferAmount;

  @NonNull
  public final TextView tvUpiTransactionId;

  /**
   * Private. bind calls it only after checking every reference, so the constructor does no
   * validation of its own.
   */
  private ActivityUpdatingTransactionStatusBinding(@NonNull LinearLayout rootView,
      @NonNull Button goToDashboard, @NonNull LinearLayout layoutTransferCard,
      @NonNull ImageView successImage, @NonNull TextView textSessionExpired,
      @NonNull TextView textSubtitle, @NonNull TextView tvTransferAmount,
      @NonNull TextView tvUpiTransactionId) {
    this.rootView = rootView;
    this.goToDashboard = goToDashboard;
    this.layoutTransferCard = layoutTransferCard;
    this.successImage = successImage;
    this.textSessionExpired = textSessionExpired;
    this.textSubtitle = textSubtitle;
    this.tvTransferAmount = tvTransferAmount;
    this.tvUpiTransactionId = tvUpiTransactionId;
  }

  /**
   * Covariant override: callers receive the root typed as LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so nothing is attached and the root's layout parameters are not
   * tied to any container.
   */
  @NonNull
  public static ActivityUpdatingTransactionStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must not be null, since addView is invoked on it.
   */
  @NonNull
  public static ActivityUpdatingTransactionStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The last argument is false so that inflate returns the new root itself. Passing parent still
    // gives the root LayoutParams of the parent's type.
    View root = inflater.inflate(R.layout.activity_updating_transaction_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpdatingTransactionStatusBinding bind(@NonNull View rootView) {
    // Tracks the ID currently being looked up, so the error path can name the view that was
    // missing.
    int id;
    // Any failed lookup jumps past the return to the exception below.
    missingId: {
      id = R.id.goToDashboard;
      // Order matters for the message. For example, if layoutTransferCard and tvUpiTransactionId
      // are both absent, layoutTransferCard is reported because it is checked earlier.
      Button goToDashboard = ViewBindings.findChildViewById(rootView, id);
      if (goToDashboard == null) {
        break missingId;
      }

      id = R.id.layoutTransferCard;
      LinearLayout layoutTransferCard = ViewBindings.findChildViewById(rootView, id);
      if (layoutTransferCard == null) {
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

      // The root is cast to LinearLayout only once all seven children have been found.
      return new ActivityUpdatingTransactionStatusBinding((LinearLayout) rootView, goToDashboard,
          layoutTransferCard, successImage, textSessionExpired, textSubtitle, tvTransferAmount,
          tvUpiTransactionId);
    }
    // getResourceName converts the integer ID into a readable package:type/entry name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
