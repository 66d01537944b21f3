/*
 * Binds the VKYC scheduled-success layout: a success image, title and description, label and value
 * text views for transaction id and transfer amount, a go-to-dashboard button, a top gradient view
 * and a nested circular loader. inflate creates the layout and hands its root to bind. bind looks
 * up each child by id in a fixed order, wraps the loader's view with
 * LoaderCommonCircularBinding.bind, and throws an exception naming the first missing id. Fields
 * are final and set once by the private constructor, and main and rootView refer to the same
 * object.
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

public final class ActivityVkycScheduledSuccessfulBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnGoToDashBoard;

  /**
   * Nested binding created from the circularLoader view, rather than the view itself.
   */
  @NonNull
  public final LoaderCommonCircularBinding circularLoader;

  /**
   * The label and value TextViews are separate fields. This class relates them only by name and
   * writes no text into any of them.
   */
  @NonNull
  public final TextView labelTransactionId;

  @NonNull
  public final TextView labelTransferAmount;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final TextView orderPlacedDesc;

  @NonNull
  public final TextView orderPlacedTitle;

  @NonNull
  public final ImageView successImage;

  @NonNull
  public final LinearLayout textContainer;

  /**
   * Typed as plain View, so bind checks only that a view with this id exists, not its class.
   */
  @NonNull
  public final View topGradient;

  @NonNull
  public final LinearLayout transactionDetailsContainer;

  @NonNull
  public final TextView valueTransactionId;

  @NonNull
  public final TextView valueTransferAmount;

  /**
   * Reached only from bind after every lookup passed, so all arguments are non-null.
   */
  private ActivityVkycScheduledSuccessfulBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnGoToDashBoard, @NonNull LoaderCommonCircularBinding circularLoader,
      @NonNull TextView labelTransactionId, @NonNull TextView labelTransferAmount,
      @NonNull ConstraintLayout main, @NonNull TextView orderPlacedDesc,
      @NonNull TextView orderPlacedTitle, @NonNull ImageView successImage,
      @NonNull LinearLayout textContainer, @NonNull View topGradient,
      @NonNull LinearLayout transactionDetailsContainer, @NonNull TextView valueTransactionId,
      @NonNull TextView valueTransferAmount) {
    this.rootView = rootView;
    this.btnGoToDashBoard = btnGoToDashBoard;
    this.circularLoader = circularLoader;
    this.labelTransactionId = labelTransactionId;
    this.labelTransferAmount = labelTransferAmount;
    this.main = main;
    this.orderPlacedDesc = orderPlacedDesc;
    this.orderPlacedTitle = orderPlacedTitle;
    this.successImage = successImage;
    this.textContainer = textContainer;
    this.topGradient = topGradient;
    this.transactionDetailsContainer = transactionDetailsContainer;
    this.valueTransactionId = valueTransactionId;
    this.valueTransferAmount = valueTransferAmount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVkycScheduledSuccessfulBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVkycScheduledSuccessfulBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; a true attachToParent needs a non-null parent for
    // addView.
    View root = inflater.inflate(R.layout.activity_vkyc_scheduled_successful, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVkycScheduledSuccessfulBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the id of the first missing one is reported.
    int id;
    // Each failed lookup breaks out with id set to the id just tried. Example: if circularLoader
    // is absent, btnGoToDashBoard is found, id is R.id.circularLoader at the break, and
    // LoaderCommonCircularBinding.bind is never reached.
    missingId: {
      id = R.id.btnGoToDashBoard;
      Button btnGoToDashBoard = ViewBindings.findChildViewById(rootView, id);
      if (btnGoToDashBoard == null) {
        break missingId;
      }

      id = R.id.circularLoader;
      View circularLoader = ViewBindings.findChildViewById(rootView, id);
      if (circularLoader == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so it has already happened if a later
      // view turns out to be missing.
      LoaderCommonCircularBinding binding_circularLoader = LoaderCommonCircularBinding.bind(circularLoader);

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

      // The root itself is used as main with no lookup, so id keeps its previous value across this
      // line.
      ConstraintLayout main = (ConstraintLayout) rootView;

      // The ids order_placed_desc and order_placed_title are snake_case while their fields are
      // camelCase; the lookup order still follows the field order.
      id = R.id.order_placed_desc;
      TextView orderPlacedDesc = ViewBindings.findChildViewById(rootView, id);
      if (orderPlacedDesc == null) {
        break missingId;
      }

      id = R.id.order_placed_title;
      TextView orderPlacedTitle = ViewBindings.findChildViewById(rootView, id);
      if (orderPlacedTitle == null) {
        break missingId;
      }

      id = R.id.successImage;
      ImageView successImage = ViewBindings.findChildViewById(rootView, id);
      if (successImage == null) {
        break missingId;
      }

      id = R.id.textContainer;
      LinearLayout textContainer = ViewBindings.findChildViewById(rootView, id);
      if (textContainer == null) {
        break missingId;
      }

      id = R.id.topGradient;
      View topGradient = ViewBindings.findChildViewById(rootView, id);
      if (topGradient == null) {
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

      // Every lookup succeeded. The root is cast again for rootView, so it and main are one
      // object.
      return new ActivityVkycScheduledSuccessfulBinding((ConstraintLayout) rootView,
          btnGoToDashBoard, binding_circularLoader, labelTransactionId, labelTransferAmount, main,
          orderPlacedDesc, orderPlacedTitle, successImage, textContainer, topGradient,
          transactionDetailsContainer, valueTransactionId, valueTransferAmount);
    }
    // getResourceName gives the full package:type/entry name of the id that failed, so the message
    // identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means a layout missing any of these views fails at bind time instead of
    // leaving a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
