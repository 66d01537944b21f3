/*
 * Holds typed references to the ID-bearing views of one screen layout, so screen code reads fields
 * instead of searching the view tree itself. Callers either go through inflate, which builds the
 * tree from the layout resource and hands its root to bind, or call bind directly on a tree they
 * already inflated. bind looks up each view by ID in a fixed order, wraps the two included
 * sub-layouts in their own binding classes, and passes everything to the private constructor. A
 * single missing view aborts binding with a NullPointerException naming its resource ID, so an
 * instance exists only when every field could be filled.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvaren.sdk.R;
import com.google.android.material.card.MaterialCardView;

/**
 * Instances come only from bind, through the private constructor, so every public field on a
 * returned object refers to a found view or a bound sub-layout; all fields are final and are never
 * reassigned after construction.
 */
public final class ActivityYesBankHomeBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed through getRoot; its declared type is
   * ConstraintLayout because bind casts the root to that type before constructing.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public view field below matches one ID looked up in bind. Because findChildViewById
   * returns a generic type inferred from the assignment, a view whose tag differs from the
   * declared field type fails at that assignment in bind with a ClassCastException rather than
   * here.
   */
  @NonNull
  public final ConstraintLayout cl1;

  @NonNull
  public final ConstraintLayout clAccountBlock;

  @NonNull
  public final ConstraintLayout clAccountDetails;

  @NonNull
  public final ConstraintLayout clAddFunds;

  @NonNull
  public final ConstraintLayout clSetMpin;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final ConstraintLayout clTransactions;

  @NonNull
  public final ConstraintLayout clYesBank;

  @NonNull
  public final MaterialCardView cvRegister;

  @NonNull
  public final MaterialCardView cvRetry;

  /**
   * Holds a nested binding rather than a view: bind finds the included element by ID and passes it
   * to the sub-layout's own bind, so the screen code reaches the views inside it through this
   * object.
   */
  @NonNull
  public final YesBankErrorBinding cvYesBankBlocked;

  @NonNull
  public final CardView cvYesBankList;

  @NonNull
  public final ImageView imgAccountDetails;

  @NonNull
  public final ImageView imgAccountLink;

  @NonNull
  public final ImageView imgAddFunds;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgInfo;

  @NonNull
  public final ImageView imgNextAccountDetails;

  @NonNull
  public final ImageView imgNextAddFunds;

  @NonNull
  public final ImageView imgNextSetMpin;

  @NonNull
  public final ImageView imgNextTransactions;

  @NonNull
  public final ImageView imgRetry;

  @NonNull
  public final ImageView imgRightCorner;

  @NonNull
  public final ImageView imgSetMpin;

  @NonNull
  public final ImageView imgTransactions;

  @NonNull
  public final ImageView imgYesBank;

  @NonNull
  public final LinearLayout llHoldBalance;

  @NonNull
  public final LinearLayout llLabelYesBankBal;

  @NonNull
  public final LinearLayout llNetBalance;

  @NonNull
  public final LinearLayout poweredByLayout;

  @NonNull
  public final TextView txvAccountDetails;

  @NonNull
  public final TextView txvAddFunds;

  @NonNull
  public final TextView txvDesc;

  @NonNull
  public final TextView txvHoldBalance;

  @NonNull
  public final TextView txvLabelHoldBalance;

  @NonNull
  public final TextView txvLabelNetBalance;

  @NonNull
  public final TextView txvLabelYesBankBal;

  @NonNull
  public final TextView txvNetBalance;

  @NonNull
  public final TextView txvRetry;

  @NonNull
  public final TextView txvRetryDesc;

  @NonNull
  public final TextView txvSetMpin;

  @NonNull
  public final TextView txvTitle;

  @NonNull
  public final TextView txvTransactions;

  @NonNull
  public final TextView txvYesBankBal;

  @NonNull
  public final View viewAddFunds;

  @NonNull
  public final View viewSetMpin;

  @NonNull
  public final View viewTransactions;

  /**
   * Second nested binding, built from the included loader element the same way as the error card
   * field above; its own bind can fail for views missing inside that element.
   */
  @NonNull
  public final LoaderCommonCircularBinding circularLoader;

  /**
   * Takes views that bind has already found and null-checked, in the same order as the field
   * declarations; it does no lookup or validation itself, so non-null arguments are guaranteed
   * only because bind is its sole caller.
   */
  private ActivityYesBankHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cl1, @NonNull ConstraintLayout clAccountBlock,
      @NonNull ConstraintLayout clAccountDetails, @NonNull ConstraintLayout clAddFunds,
      @NonNull ConstraintLayout clSetMpin, @NonNull ConstraintLayout clTop,
      @NonNull ConstraintLayout clTransactions, @NonNull ConstraintLayout clYesBank,
      @NonNull MaterialCardView cvRegister, @NonNull MaterialCardView cvRetry,
      @NonNull YesBankErrorBinding cvYesBankBlocked, @NonNull CardView cvYesBankList,
      @NonNull ImageView imgAccountDetails, @NonNull ImageView imgAccountLink,
      @NonNull ImageView imgAddFunds, @NonNull ImageView imgBack, @NonNull ImageView imgInfo,
      @NonNull ImageView imgNextAccountDetails, @NonNull ImageView imgNextAddFunds,
      @NonNull ImageView imgNextSetMpin, @NonNull ImageView imgNextTransactions,
      @NonNull ImageView imgRetry, @NonNull ImageView imgRightCorner,
      @NonNull ImageView imgSetMpin, @NonNull ImageView imgTransactions,
      @NonNull ImageView imgYesBank, @NonNull LinearLayout llHoldBalance,
      @NonNull LinearLayout llLabelYesBankBal, @NonNull LinearLayout llNetBalance,
      @NonNull LinearLayout poweredByLayout, @NonNull TextView txvAccountDetails,
      @NonNull TextView txvAddFunds, @NonNull TextView txvDesc, @NonNull TextView txvHoldBalance,
      @NonNull TextView txvLabelHoldBalance, @NonNull TextView txvLabelNetBalance,
      @NonNull TextView txvLabelYesBankBal, @NonNull TextView txvNetBalance,
      @NonNull TextView txvRetry, @NonNull TextView txvRetryDesc, @NonNull TextView txvSetMpin,
      @NonNull TextView txvTitle, @NonNull TextView txvTransactions,
      @NonNull TextView txvYesBankBal, @NonNull View viewAddFunds, @NonNull View viewSetMpin,
      @NonNull View viewTransactions, @NonNull LoaderCommonCircularBinding circularLoader) {
    this.rootView = rootView;
    this.cl1 = cl1;
    this.clAccountBlock = clAccountBlock;
    this.clAccountDetails = clAccountDetails;
    this.clAddFunds = clAddFunds;
    this.clSetMpin = clSetMpin;
    this.clTop = clTop;
    this.clTransactions = clTransactions;
    this.clYesBank = clYesBank;
    this.cvRegister = cvRegister;
    this.cvRetry = cvRetry;
    this.cvYesBankBlocked = cvYesBankBlocked;
    this.cvYesBankList = cvYesBankList;
    this.imgAccountDetails = imgAccountDetails;
    this.imgAccountLink = imgAccountLink;
    this.imgAddFunds = imgAddFunds;
    this.imgBack = imgBack;
    this.imgInfo = imgInfo;
    this.imgNextAccountDetails = imgNextAccountDetails;
    this.imgNextAddFunds = imgNextAddFunds;
    this.imgNextSetMpin = imgNextSetMpin;
    this.imgNextTransactions = imgNextTransactions;
    this.imgRetry = imgRetry;
    this.imgRightCorner = imgRightCorner;
    this.imgSetMpin = imgSetMpin;
    this.imgTransactions = imgTransactions;
    this.imgYesBank = imgYesBank;
    this.llHoldBalance = llHoldBalance;
    this.llLabelYesBankBal = llLabelYesBankBal;
    this.llNetBalance = llNetBalance;
    this.poweredByLayout = poweredByLayout;
    this.txvAccountDetails = txvAccountDetails;
    this.txvAddFunds = txvAddFunds;
    this.txvDesc = txvDesc;
    this.txvHoldBalance = txvHoldBalance;
    this.txvLabelHoldBalance = txvLabelHoldBalance;
    this.txvLabelNetBalance = txvLabelNetBalance;
    this.txvLabelYesBankBal = txvLabelYesBankBal;
    this.txvNetBalance = txvNetBalance;
    this.txvRetry = txvRetry;
    this.txvRetryDesc = txvRetryDesc;
    this.txvSetMpin = txvSetMpin;
    this.txvTitle = txvTitle;
    this.txvTransactions = txvTransactions;
    this.txvYesBankBal = txvYesBankBal;
    this.viewAddFunds = viewAddFunds;
    this.viewSetMpin = viewSetMpin;
    this.viewTransactions = viewTransactions;
    this.circularLoader = circularLoader;
  }

  /**
   * Satisfies ViewBinding by returning the same object that was given to bind, already cast, so no
   * lookup happens here.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Overload with no parent: the root is inflated detached, and since no container is supplied the
   * layout parameters declared on the root tag are not applied until some container adds it.
   */
  @NonNull
  public static ActivityYesBankHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityYesBankHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the layout's own root rather than the
    // parent; passing parent still lets the inflater create layout parameters suited to that
    // parent, and attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_yes_bank_home, parent, false);
    // Attaching needs a non-null parent; with attachToParent true and parent null, addView is
    // invoked on null and throws before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach, so if a required view is missing the exception is thrown
    // even though the root has already been added to parent.
    return bind(root);
  }

  /**
   * Accepts any view but expects the root of this layout: the lookups search the views below
   * rootView, and the final cast requires rootView itself to be a ConstraintLayout.
   */
  @NonNull
  public static ActivityYesBankHomeBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error path on the first missing view, keeping its ID.
    int id;
    // Labeled block used as a single failure exit: every failed check breaks out here, and the
    // block's only normal exit is the return at its end, so the code after the block runs only
    // when a lookup failed.
    missingId: {
      // id is assigned before each lookup so that at a break it still holds the ID that failed.
      // The lookup order decides which view is reported when several are absent; for example, with
      // both clTop and imgInfo missing, clTop's ID is reported because it is checked earlier.
      id = R.id.cl1;
      ConstraintLayout cl1 = ViewBindings.findChildViewById(rootView, id);
      if (cl1 == null) {
        break missingId;
      }

      id = R.id.clAccountBlock;
      ConstraintLayout clAccountBlock = ViewBindings.findChildViewById(rootView, id);
      if (clAccountBlock == null) {
        break missingId;
      }

      id = R.id.clAccountDetails;
      ConstraintLayout clAccountDetails = ViewBindings.findChildViewById(rootView, id);
      if (clAccountDetails == null) {
        break missingId;
      }

      id = R.id.clAddFunds;
      ConstraintLayout clAddFunds = ViewBindings.findChildViewById(rootView, id);
      if (clAddFunds == null) {
        break missingId;
      }

      id = R.id.clSetMpin;
      ConstraintLayout clSetMpin = ViewBindings.findChildViewById(rootView, id);
      if (clSetMpin == null) {
        break missingId;
      }

      id = R.id.clTop;
      ConstraintLayout clTop = ViewBindings.findChildViewById(rootView, id);
      if (clTop == null) {
        break missingId;
      }

      id = R.id.clTransactions;
      ConstraintLayout clTransactions = ViewBindings.findChildViewById(rootView, id);
      if (clTransactions == null) {
        break missingId;
      }

      id = R.id.clYesBank;
      ConstraintLayout clYesBank = ViewBindings.findChildViewById(rootView, id);
      if (clYesBank == null) {
        break missingId;
      }

      id = R.id.cvRegister;
      MaterialCardView cvRegister = ViewBindings.findChildViewById(rootView, id);
      if (cvRegister == null) {
        break missingId;
      }

      id = R.id.cvRetry;
      MaterialCardView cvRetry = ViewBindings.findChildViewById(rootView, id);
      if (cvRetry == null) {
        break missingId;
      }

      id = R.id.cvYesBankBlocked;
      // The included element is looked up as a plain View because the types of the views inside it
      // are known only to its own binding class.
      View cvYesBankBlocked = ViewBindings.findChildViewById(rootView, id);
      if (cvYesBankBlocked == null) {
        break missingId;
      }
      // Bound only after the null check, so a missing include goes to the missing-ID path; an
      // exception thrown inside the nested bind propagates out of this method unchanged instead.
      YesBankErrorBinding binding_cvYesBankBlocked = YesBankErrorBinding.bind(cvYesBankBlocked);

      id = R.id.cvYesBankList;
      CardView cvYesBankList = ViewBindings.findChildViewById(rootView, id);
      if (cvYesBankList == null) {
        break missingId;
      }

      id = R.id.imgAccountDetails;
      ImageView imgAccountDetails = ViewBindings.findChildViewById(rootView, id);
      if (imgAccountDetails == null) {
        break missingId;
      }

      id = R.id.imgAccountLink;
      ImageView imgAccountLink = ViewBindings.findChildViewById(rootView, id);
      if (imgAccountLink == null) {
        break missingId;
      }

      id = R.id.imgAddFunds;
      ImageView imgAddFunds = ViewBindings.findChildViewById(rootView, id);
      if (imgAddFunds == null) {
        break missingId;
      }

      id = R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.imgInfo;
      ImageView imgInfo = ViewBindings.findChildViewById(rootView, id);
      if (imgInfo == null) {
        break missingId;
      }

      id = R.id.imgNextAccountDetails;
      ImageView imgNextAccountDetails = ViewBindings.findChildViewById(rootView, id);
      if (imgNextAccountDetails == null) {
        break missingId;
      }

      id = R.id.imgNextAddFunds;
      ImageView imgNextAddFunds = ViewBindings.findChildViewById(rootView, id);
      if (imgNextAddFunds == null) {
        break missingId;
      }

      id = R.id.imgNextSetMpin;
      ImageView imgNextSetMpin = ViewBindings.findChildViewById(rootView, id);
      if (imgNextSetMpin == null) {
        break missingId;
      }

      id = R.id.imgNextTransactions;
      ImageView imgNextTransactions = ViewBindings.findChildViewById(rootView, id);
      if (imgNextTransactions == null) {
        break missingId;
      }

      id = R.id.imgRetry;
      ImageView imgRetry = ViewBindings.findChildViewById(rootView, id);
      if (imgRetry == null) {
        break missingId;
      }

      id = R.id.imgRightCorner;
      ImageView imgRightCorner = ViewBindings.findChildViewById(rootView, id);
      if (imgRightCorner == null) {
        break missingId;
      }

      id = R.id.imgSetMpin;
      ImageView imgSetMpin = ViewBindings.findChildViewById(rootView, id);
      if (imgSetMpin == null) {
        break missingId;
      }

      id = R.id.imgTransactions;
      ImageView imgTransactions = ViewBindings.findChildViewById(rootView, id);
      if (imgTransactions == null) {
        break missingId;
      }

      id = R.id.imgYesBank;
      ImageView imgYesBank = ViewBindings.findChildViewById(rootView, id);
      if (imgYesBank == null) {
        break missingId;
      }

      id = R.id.llHoldBalance;
      LinearLayout llHoldBalance = ViewBindings.findChildViewById(rootView, id);
      if (llHoldBalance == null) {
        break missingId;
      }

      id = R.id.llLabelYesBankBal;
      LinearLayout llLabelYesBankBal = ViewBindings.findChildViewById(rootView, id);
      if (llLabelYesBankBal == null) {
        break missingId;
      }

      id = R.id.llNetBalance;
      LinearLayout llNetBalance = ViewBindings.findChildViewById(rootView, id);
      if (llNetBalance == null) {
        break missingId;
      }

      id = R.id.poweredByLayout;
      LinearLayout poweredByLayout = ViewBindings.findChildViewById(rootView, id);
      if (poweredByLayout == null) {
        break missingId;
      }

      id = R.id.txvAccountDetails;
      TextView txvAccountDetails = ViewBindings.findChildViewById(rootView, id);
      if (txvAccountDetails == null) {
        break missingId;
      }

      id = R.id.txvAddFunds;
      TextView txvAddFunds = ViewBindings.findChildViewById(rootView, id);
      if (txvAddFunds == null) {
        break missingId;
      }

      id = R.id.txvDesc;
      TextView txvDesc = ViewBindings.findChildViewById(rootView, id);
      if (txvDesc == null) {
        break missingId;
      }

      id = R.id.txvHoldBalance;
      TextView txvHoldBalance = ViewBindings.findChildViewById(rootView, id);
      if (txvHoldBalance == null) {
        break missingId;
      }

      id = R.id.txvLabelHoldBalance;
      TextView txvLabelHoldBalance = ViewBindings.findChildViewById(rootView, id);
      if (txvLabelHoldBalance == null) {
        break missingId;
      }

      id = R.id.txvLabelNetBalance;
      TextView txvLabelNetBalance = ViewBindings.findChildViewById(rootView, id);
      if (txvLabelNetBalance == null) {
        break missingId;
      }

      id = R.id.txvLabelYesBankBal;
      TextView txvLabelYesBankBal = ViewBindings.findChildViewById(rootView, id);
      if (txvLabelYesBankBal == null) {
        break missingId;
      }

      id = R.id.txvNetBalance;
      TextView txvNetBalance = ViewBindings.findChildViewById(rootView, id);
      if (txvNetBalance == null) {
        break missingId;
      }

      id = R.id.txvRetry;
      TextView txvRetry = ViewBindings.findChildViewById(rootView, id);
      if (txvRetry == null) {
        break missingId;
      }

      id = R.id.txvRetryDesc;
      TextView txvRetryDesc = ViewBindings.findChildViewById(rootView, id);
      if (txvRetryDesc == null) {
        break missingId;
      }

      id = R.id.txvSetMpin;
      TextView txvSetMpin = ViewBindings.findChildViewById(rootView, id);
      if (txvSetMpin == null) {
        break missingId;
      }

      id = R.id.txvTitle;
      TextView txvTitle = ViewBindings.findChildViewById(rootView, id);
      if (txvTitle == null) {
        break missingId;
      }

      id = R.id.txvTransactions;
      TextView txvTransactions = ViewBindings.findChildViewById(rootView, id);
      if (txvTransactions == null) {
        break missingId;
      }

      id = R.id.txvYesBankBal;
      TextView txvYesBankBal = ViewBindings.findChildViewById(rootView, id);
      if (txvYesBankBal == null) {
        break missingId;
      }

      id = R.id.viewAddFunds;
      View viewAddFunds = ViewBindings.findChildViewById(rootView, id);
      if (viewAddFunds == null) {
        break missingId;
      }

      id = R.id.viewSetMpin;
      View viewSetMpin = ViewBindings.findChildViewById(rootView, id);
      if (viewSetMpin == null) {
        break missingId;
      }

      id = R.id.viewTransactions;
      View viewTransactions = ViewBindings.findChildViewById(rootView, id);
      if (viewTransactions == null) {
        break missingId;
      }

      id = R.id.circularLoader;
      // Last lookup; the loader include is checked for presence here and its contents are
      // validated by its own binding on the next line.
      View circularLoader = ViewBindings.findChildViewById(rootView, id);
      if (circularLoader == null) {
        break missingId;
      }
      // Same wrapping as for the error card, so the loader element must contain every view its own
      // binding requires.
      LoaderCommonCircularBinding circularLoaderBinding = LoaderCommonCircularBinding.bind(circularLoader);

      // Reached only when all lookups succeeded. Arguments follow the constructor's parameter
      // order, and the cast of rootView throws ClassCastException if the layout's root tag is not
      // a ConstraintLayout.
      return new ActivityYesBankHomeBinding((ConstraintLayout) rootView, cl1, clAccountBlock,
          clAccountDetails, clAddFunds, clSetMpin, clTop, clTransactions, clYesBank, cvRegister,
          cvRetry, binding_cvYesBankBlocked, cvYesBankList, imgAccountDetails, imgAccountLink,
          imgAddFunds, imgBack, imgInfo, imgNextAccountDetails, imgNextAddFunds, imgNextSetMpin,
          imgNextTransactions, imgRetry, imgRightCorner, imgSetMpin, imgTransactions, imgYesBank,
          llHoldBalance, llLabelYesBankBal, llNetBalance, poweredByLayout, txvAccountDetails,
          txvAddFunds, txvDesc, txvHoldBalance, txvLabelHoldBalance, txvLabelNetBalance,
          txvLabelYesBankBal, txvNetBalance, txvRetry, txvRetryDesc, txvSetMpin, txvTitle,
          txvTransactions, txvYesBankBal, viewAddFunds, viewSetMpin, viewTransactions,
          circularLoaderBinding);
    }
    // Converts the numeric ID into its resource name in package:type/entry form; for example, a
    // missing imgInfo gives a name ending in id/imgInfo, so the message points at the layout entry
    // rather than at a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly filled binding; no
    // instance has been created at this point, and the views found so far are left untouched in
    // the tree.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
