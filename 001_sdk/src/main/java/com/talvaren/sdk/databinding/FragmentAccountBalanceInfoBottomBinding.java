/*
 * Wraps the views of the account balance information layout so callers reach each one through a
 * typed public field instead of repeated id lookups. An instance is obtained only through inflate
 * or bind. inflate builds the tree from R.layout.fragment_account_balance_info_bottom and hands
 * its root to bind. bind resolves every required child by id and stops at the first one that is
 * absent. The instance holds no other state, and every field is final, so the references stay tied
 * to the one view tree that was bound.
 */
package com.talvaren.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvaren.sdk.R;
import com.talvaren.sdk.common_for_app.CustomMaterialButton;

public final class FragmentAccountBalanceInfoBottomBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and reached through getRoot; it is the same object passed
   * to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as the module's own button class, so a view of any other class under R.id.btnOkay makes
   * bind throw ClassCastException when it assigns the lookup result.
   */
  @NonNull
  public final CustomMaterialButton btnOkay;

  @NonNull
  public final ConstraintLayout clHeading1;

  @NonNull
  public final ConstraintLayout clHeading2;

  @NonNull
  public final ConstraintLayout clParentLayout;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageView imClose;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView image1;

  /**
   * These containers, like every field here, are set only after all lookups in bind succeed, so no
   * binding ever exists with some of them unset.
   */
  @NonNull
  public final LinearLayout llContentBuyingPowerInfo;

  @NonNull
  public final LinearLayout llContentTemporaryHoldInfo;

  @NonNull
  public final LinearLayout llContentYesBankInfo;

  @NonNull
  public final LinearLayout llParentLayout;

  /**
   * Most text views come in pairs of a value view and a matching Desc view, declared and looked up
   * in bind in the same order, which decides which id is reported when several are absent.
   */
  @NonNull
  public final TextView txvAccountBalance;

  @NonNull
  public final TextView txvAccountBalanceDesc;

  @NonNull
  public final TextView txvAmountHeld;

  @NonNull
  public final TextView txvAmountHeldDesc;

  @NonNull
  public final TextView txvBuyingPower;

  @NonNull
  public final TextView txvBuyingPowerDesc;

  @NonNull
  public final TextView txvCashInTransit;

  @NonNull
  public final TextView txvCashInTransitDesc;

  @NonNull
  public final TextView txvCashInUS;

  @NonNull
  public final TextView txvCashInUSDesc;

  @NonNull
  public final TextView txvDesc;

  @NonNull
  public final TextView txvHeading1;

  @NonNull
  public final TextView txvHeading2;

  @NonNull
  public final TextView txvHoldBalance;

  @NonNull
  public final TextView txvHoldBalanceDesc;

  @NonNull
  public final TextView txvNetBalance;

  @NonNull
  public final TextView txvNetBalanceDesc;

  @NonNull
  public final TextView txvTitle;

  private FragmentAccountBalanceInfoBottomBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomMaterialButton btnOkay, @NonNull ConstraintLayout clHeading1,
      @NonNull ConstraintLayout clHeading2, @NonNull ConstraintLayout clParentLayout,
      @NonNull ConstraintLayout constraintLayout, @NonNull ImageView imClose,
      @NonNull ImageView image, @NonNull ImageView image1,
      @NonNull LinearLayout llContentBuyingPowerInfo,
      @NonNull LinearLayout llContentTemporaryHoldInfo,
      @NonNull LinearLayout llContentYesBankInfo, @NonNull LinearLayout llParentLayout,
      @NonNull TextView txvAccountBalance, @NonNull TextView txvAccountBalanceDesc,
      @NonNull TextView txvAmountHeld, @NonNull TextView txvAmountHeldDesc,
      @NonNull TextView txvBuyingPower, @NonNull TextView txvBuyingPowerDesc,
      @NonNull TextView txvCashInTransit, @NonNull TextView txvCashInTransitDesc,
      @NonNull TextView txvCashInUS, @NonNull TextView txvCashInUSDesc, @NonNull TextView txvDesc,
      @NonNull TextView txvHeading1, @NonNull TextView txvHeading2,
      @NonNull TextView txvHoldBalance, @NonNull TextView txvHoldBalanceDesc,
      @NonNull TextView txvNetBalance, @NonNull TextView txvNetBalanceDesc,
      @NonNull TextView txvTitle) {
    this.rootView = rootView;
    this.btnOkay = btnOkay;
    this.clHeading1 = clHeading1;
    this.clHeading2 = clHeading2;
    this.clParentLayout = clParentLayout;
    this.constraintLayout = constraintLayout;
    this.imClose = imClose;
    this.image = image;
    this.image1 = image1;
    this.llContentBuyingPowerInfo = llContentBuyingPowerInfo;
    this.llContentTemporaryHoldInfo = llContentTemporaryHoldInfo;
    this.llContentYesBankInfo = llContentYesBankInfo;
    this.llParentLayout = llParentLayout;
    this.txvAccountBalance = txvAccountBalance;
    this.txvAccountBalanceDesc = txvAccountBalanceDesc;
    this.txvAmountHeld = txvAmountHeld;
    this.txvAmountHeldDesc = txvAmountHeldDesc;
    this.txvBuyingPower = txvBuyingPower;
    this.txvBuyingPowerDesc = txvBuyingPowerDesc;
    this.txvCashInTransit = txvCashInTransit;
    this.txvCashInTransitDesc = txvCashInTransitDesc;
    this.txvCashInUS = txvCashInUS;
    this.txvCashInUSDesc = txvCashInUSDesc;
    this.txvDesc = txvDesc;
    this.txvHeading1 = txvHeading1;
    this.txvHeading2 = txvHeading2;
    this.txvHoldBalance = txvHoldBalance;
    this.txvHoldBalanceDesc = txvHoldBalanceDesc;
    this.txvNetBalance = txvNetBalance;
    this.txvNetBalanceDesc = txvNetBalanceDesc;
    this.txvTitle = txvTitle;
  }

  /**
   * Returns the root with its concrete ConstraintLayout type, narrowing the View declared by
   * ViewBinding, so callers need no cast to use it as a ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root's layout attributes are not resolved
   * against any container and the caller must add getRoot to a hierarchy itself.
   */
  @NonNull
  public static FragmentAccountBalanceInfoBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountBalanceInfoBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout attributes are resolved against it; false
    // keeps the inflater from attaching, so it returns the layout root rather than the parent, and
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_account_balance_info_bottom, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // directly; with false a null parent is accepted.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attachment, so a missing child still throws with the root already
    // added to the parent.
    return bind(root);
  }

  /**
   * Accepts a root inflated elsewhere as well as the one inflate passes in, and either returns a
   * complete binding or throws; it never returns null.
   */
  @NonNull
  public static FragmentAccountBalanceInfoBottomBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id kept for the error message.
    int id;
    // Example: if btnOkay is found but clHeading1 is not, the break leaves with id equal to
    // R.id.clHeading1, and none of the later ids are searched.
    missingId: {
      id = R.id.btnOkay;
      // The lookup result is assigned to a typed local, so a view of the wrong class under this id
      // throws ClassCastException here instead of yielding null.
      CustomMaterialButton btnOkay = ViewBindings.findChildViewById(rootView, id);
      if (btnOkay == null) {
        break missingId;
      }

      id = R.id.clHeading1;
      ConstraintLayout clHeading1 = ViewBindings.findChildViewById(rootView, id);
      if (clHeading1 == null) {
        break missingId;
      }

      id = R.id.clHeading2;
      ConstraintLayout clHeading2 = ViewBindings.findChildViewById(rootView, id);
      if (clHeading2 == null) {
        break missingId;
      }

      id = R.id.clParentLayout;
      ConstraintLayout clParentLayout = ViewBindings.findChildViewById(rootView, id);
      if (clParentLayout == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      // The id constant is R.id.im_close while the field is imClose, so searching for one name
      // will not find the other.
      id = R.id.im_close;
      ImageView imClose = ViewBindings.findChildViewById(rootView, id);
      if (imClose == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.image1;
      ImageView image1 = ViewBindings.findChildViewById(rootView, id);
      if (image1 == null) {
        break missingId;
      }

      id = R.id.llContentBuyingPowerInfo;
      LinearLayout llContentBuyingPowerInfo = ViewBindings.findChildViewById(rootView, id);
      if (llContentBuyingPowerInfo == null) {
        break missingId;
      }

      id = R.id.llContentTemporaryHoldInfo;
      LinearLayout llContentTemporaryHoldInfo = ViewBindings.findChildViewById(rootView, id);
      if (llContentTemporaryHoldInfo == null) {
        break missingId;
      }

      id = R.id.llContentYesBankInfo;
      LinearLayout llContentYesBankInfo = ViewBindings.findChildViewById(rootView, id);
      if (llContentYesBankInfo == null) {
        break missingId;
      }

      id = R.id.llParentLayout;
      LinearLayout llParentLayout = ViewBindings.findChildViewById(rootView, id);
      if (llParentLayout == null) {
        break missingId;
      }

      id = R.id.txvAccountBalance;
      TextView txvAccountBalance = ViewBindings.findChildViewById(rootView, id);
      if (txvAccountBalance == null) {
        break missingId;
      }

      id = R.id.txvAccountBalanceDesc;
      TextView txvAccountBalanceDesc = ViewBindings.findChildViewById(rootView, id);
      if (txvAccountBalanceDesc == null) {
        break missingId;
      }

      id = R.id.txvAmountHeld;
      TextView txvAmountHeld = ViewBindings.findChildViewById(rootView, id);
      if (txvAmountHeld == null) {
        break missingId;
      }

      id = R.id.txvAmountHeldDesc;
      TextView txvAmountHeldDesc = ViewBindings.findChildViewById(rootView, id);
      if (txvAmountHeldDesc == null) {
        break missingId;
      }

      id = R.id.txvBuyingPower;
      TextView txvBuyingPower = ViewBindings.findChildViewById(rootView, id);
      if (txvBuyingPower == null) {
        break missingId;
      }

      id = R.id.txvBuyingPowerDesc;
      TextView txvBuyingPowerDesc = ViewBindings.findChildViewById(rootView, id);
      if (txvBuyingPowerDesc == null) {
        break missingId;
      }

      id = R.id.txvCashInTransit;
      TextView txvCashInTransit = ViewBindings.findChildViewById(rootView, id);
      if (txvCashInTransit == null) {
        break missingId;
      }

      id = R.id.txvCashInTransitDesc;
      TextView txvCashInTransitDesc = ViewBindings.findChildViewById(rootView, id);
      if (txvCashInTransitDesc == null) {
        break missingId;
      }

      id = R.id.txvCashInUS;
      TextView txvCashInUS = ViewBindings.findChildViewById(rootView, id);
      if (txvCashInUS == null) {
        break missingId;
      }

      id = R.id.txvCashInUSDesc;
      TextView txvCashInUSDesc = ViewBindings.findChildViewById(rootView, id);
      if (txvCashInUSDesc == null) {
        break missingId;
      }

      id = R.id.txvDesc;
      TextView txvDesc = ViewBindings.findChildViewById(rootView, id);
      if (txvDesc == null) {
        break missingId;
      }

      id = R.id.txvHeading1;
      TextView txvHeading1 = ViewBindings.findChildViewById(rootView, id);
      if (txvHeading1 == null) {
        break missingId;
      }

      id = R.id.txvHeading2;
      TextView txvHeading2 = ViewBindings.findChildViewById(rootView, id);
      if (txvHeading2 == null) {
        break missingId;
      }

      id = R.id.txvHoldBalance;
      TextView txvHoldBalance = ViewBindings.findChildViewById(rootView, id);
      if (txvHoldBalance == null) {
        break missingId;
      }

      id = R.id.txvHoldBalanceDesc;
      TextView txvHoldBalanceDesc = ViewBindings.findChildViewById(rootView, id);
      if (txvHoldBalanceDesc == null) {
        break missingId;
      }

      id = R.id.txvNetBalance;
      TextView txvNetBalance = ViewBindings.findChildViewById(rootView, id);
      if (txvNetBalance == null) {
        break missingId;
      }

      id = R.id.txvNetBalanceDesc;
      TextView txvNetBalanceDesc = ViewBindings.findChildViewById(rootView, id);
      if (txvNetBalanceDesc == null) {
        break missingId;
      }

      id = R.id.txvTitle;
      TextView txvTitle = ViewBindings.findChildViewById(rootView, id);
      if (txvTitle == null) {
        break missingId;
      }

      // Reached only when every lookup above found its view; the cast to ConstraintLayout comes
      // last, so a root of another class passes all lookups and then throws ClassCastException
      // here.
      return new FragmentAccountBalanceInfoBottomBinding((ConstraintLayout) rootView, btnOkay,
          clHeading1, clHeading2, clParentLayout, constraintLayout, imClose, image, image1,
          llContentBuyingPowerInfo, llContentTemporaryHoldInfo, llContentYesBankInfo, llParentLayout,
          txvAccountBalance, txvAccountBalanceDesc, txvAmountHeld, txvAmountHeldDesc,
          txvBuyingPower, txvBuyingPowerDesc, txvCashInTransit, txvCashInTransitDesc, txvCashInUS,
          txvCashInUSDesc, txvDesc, txvHeading1, txvHeading2, txvHoldBalance, txvHoldBalanceDesc,
          txvNetBalance, txvNetBalanceDesc, txvTitle);
    }
    // getResourceName turns the numeric id into its full resource name, of the form
    // package:id/entry, using the resources of the root's context, so the message names the view
    // rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers of bind and inflate are not forced to catch it; a layout
    // lacking any required id fails here every time it is bound.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
