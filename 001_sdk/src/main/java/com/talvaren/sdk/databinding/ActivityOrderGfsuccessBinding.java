/*
 * Turns the activity_order_gfsuccess layout into one object whose final fields hold typed
 * references to its views, so callers look each view up once instead of by id at every use.
 * Control runs through inflate, which inflates the layout and may attach it to a parent, and then
 * through bind. bind finds each required child by id in a fixed order, wraps the included loader
 * in its own binding, and hands everything to the private constructor. An absent view stops bind
 * with a NullPointerException naming that view's id, so a binding is never returned half-filled.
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

public final class ActivityOrderGfsuccessBinding implements ViewBinding {
  /**
   * Root of the inflated layout; the same object is also stored in main, since bind casts rootView
   * for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnUnderstood;

  /**
   * Holds the nested binding for the included loader layout rather than its root view, so the
   * loader's inner views are reached through this field.
   */
  @NonNull
  public final LoaderCommonCircularBinding circularLoader;

  @NonNull
  public final LinearLayout contentContainer;

  @NonNull
  public final LinearLayout investmentOrderDetails;

  @NonNull
  public final TextView labelFundName;

  @NonNull
  public final TextView labelInvestedAmount;

  @NonNull
  public final TextView labelProcessingDate;

  @NonNull
  public final TextView labelTransactionId;

  @NonNull
  public final TextView labelTransferAmount;

  /**
   * Not looked up by id: bind sets it to rootView itself, so it always equals what getRoot()
   * returns.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final TextView orderId;

  @NonNull
  public final TextView orderPlacedDesc;

  @NonNull
  public final TextView orderPlacedTitle;

  @NonNull
  public final ImageView successImage;

  @NonNull
  public final View topGradient;

  @NonNull
  public final LinearLayout transactionDetailsContainer;

  @NonNull
  public final TextView valueFundName;

  @NonNull
  public final TextView valueInvestedAmount;

  @NonNull
  public final TextView valueOrderId;

  @NonNull
  public final TextView valueProcessingDate;

  @NonNull
  public final TextView valueTransactionId;

  @NonNull
  public final TextView valueTransferAmount;

  /**
   * Private, so the only way to build an instance is through bind, which checks every view first;
   * it just stores each argument in the field of the same name.
   */
  private ActivityOrderGfsuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnUnderstood, @NonNull LoaderCommonCircularBinding circularLoader,
      @NonNull LinearLayout contentContainer, @NonNull LinearLayout investmentOrderDetails,
      @NonNull TextView labelFundName, @NonNull TextView labelInvestedAmount,
      @NonNull TextView labelProcessingDate, @NonNull TextView labelTransactionId,
      @NonNull TextView labelTransferAmount, @NonNull ConstraintLayout main,
      @NonNull TextView orderId, @NonNull TextView orderPlacedDesc, @NonNull TextView orderPlacedTitle,
      @NonNull ImageView successImage, @NonNull View topGradient,
      @NonNull LinearLayout transactionDetailsContainer, @NonNull TextView valueFundName,
      @NonNull TextView valueInvestedAmount, @NonNull TextView valueOrderId,
      @NonNull TextView valueProcessingDate, @NonNull TextView valueTransactionId,
      @NonNull TextView valueTransferAmount) {
    this.rootView = rootView;
    this.btnUnderstood = btnUnderstood;
    this.circularLoader = circularLoader;
    this.contentContainer = contentContainer;
    this.investmentOrderDetails = investmentOrderDetails;
    this.labelFundName = labelFundName;
    this.labelInvestedAmount = labelInvestedAmount;
    this.labelProcessingDate = labelProcessingDate;
    this.labelTransactionId = labelTransactionId;
    this.labelTransferAmount = labelTransferAmount;
    this.main = main;
    this.orderId = orderId;
    this.orderPlacedDesc = orderPlacedDesc;
    this.orderPlacedTitle = orderPlacedTitle;
    this.successImage = successImage;
    this.topGradient = topGradient;
    this.transactionDetailsContainer = transactionDetailsContainer;
    this.valueFundName = valueFundName;
    this.valueInvestedAmount = valueInvestedAmount;
    this.valueOrderId = valueOrderId;
    this.valueProcessingDate = valueProcessingDate;
    this.valueTransactionId = valueTransactionId;
    this.valueTransferAmount = valueTransferAmount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent and no attaching, so the root's layout attributes are
   * not turned into parent-specific layout params.
   */
  @NonNull
  public static ActivityOrderGfsuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, because parent.addView is called on it.
   */
  @NonNull
  public static ActivityOrderGfsuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attaching, so the inflater returns the layout's own root rather than
    // parent; parent is still given so the root's layout params can be built for it, and
    // attaching, when asked for, is done by hand below.
    View root = inflater.inflate(R.layout.activity_order_gfsuccess, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any addView, so if a view is missing the exception is thrown after the
    // root has already been added to parent.
    return bind(root);
  }

  /**
   * Fills every field from the views under rootView; rootView must be this layout's
   * ConstraintLayout root, or the cast that fills main throws ClassCastException.
   */
  @NonNull
  public static ActivityOrderGfsuccessBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error thrown at the end.
    int id;
    // Each lookup first stores its id in id, so after a break id still names the view that was
    // missing; lookups stop at the first absent view and later ones are not checked. Example: with
    // btnUnderstood present but circularLoader absent, id holds R.id.circularLoader when the block
    // is left.
    missingId: {
      id = R.id.btnUnderstood;
      Button btnUnderstood = ViewBindings.findChildViewById(rootView, id);
      if (btnUnderstood == null) {
        break missingId;
      }

      id = R.id.circularLoader;
      View circularLoader = ViewBindings.findChildViewById(rootView, id);
      if (circularLoader == null) {
        break missingId;
      }
      // The found view is passed to the loader's own bind, and that binding object, not the raw
      // view, is what the constructor receives.
      LoaderCommonCircularBinding binding_circularLoader = LoaderCommonCircularBinding.bind(circularLoader);

      id = R.id.contentContainer;
      LinearLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.investmentOrderDetails;
      LinearLayout investmentOrderDetails = ViewBindings.findChildViewById(rootView, id);
      if (investmentOrderDetails == null) {
        break missingId;
      }

      id = R.id.labelFundName;
      TextView labelFundName = ViewBindings.findChildViewById(rootView, id);
      if (labelFundName == null) {
        break missingId;
      }

      id = R.id.labelInvestedAmount;
      TextView labelInvestedAmount = ViewBindings.findChildViewById(rootView, id);
      if (labelInvestedAmount == null) {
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

      // No lookup and no change to id here: the root itself serves as main, so this step cannot
      // break out of the block.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.orderId;
      TextView orderId = ViewBindings.findChildViewById(rootView, id);
      if (orderId == null) {
        break missingId;
      }

      // The resource ids for this view and the next use snake_case names while their fields use
      // camelCase.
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

      id = R.id.valueFundName;
      TextView valueFundName = ViewBindings.findChildViewById(rootView, id);
      if (valueFundName == null) {
        break missingId;
      }

      id = R.id.valueInvestedAmount;
      TextView valueInvestedAmount = ViewBindings.findChildViewById(rootView, id);
      if (valueInvestedAmount == null) {
        break missingId;
      }

      id = R.id.valueOrderId;
      TextView valueOrderId = ViewBindings.findChildViewById(rootView, id);
      if (valueOrderId == null) {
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

      // Reached only when every lookup found a view; rootView is passed both as the root and
      // again, through main, as a public field.
      return new ActivityOrderGfsuccessBinding((ConstraintLayout) rootView, btnUnderstood,
          binding_circularLoader, contentContainer, investmentOrderDetails, labelFundName,
          labelInvestedAmount, labelProcessingDate, labelTransactionId, labelTransferAmount, main,
          orderId, orderPlacedDesc, orderPlacedTitle, successImage, topGradient,
          transactionDetailsContainer, valueFundName, valueInvestedAmount, valueOrderId,
          valueProcessingDate, valueTransactionId, valueTransferAmount);
    }
    // getResourceName turns the saved id into its full name in package:type/entry form, so the
    // message ends with the full name of the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
