/*
 * Holds typed references to every view of the activity_account_details layout, one final public
 * field per id. The inflate overloads inflate that layout, optionally attach it to a parent, and
 * hand the root to bind. bind looks up each id in a fixed order and stops at the first one not
 * found. It builds the instance through the private constructor only when all lookups succeed, so
 * no field is ever null. The circularLoader child is wrapped in its own
 * LoaderCommonCircularBinding, so callers reach the loader's views through that nested object.
 */
package com.talvaren.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvaren.sdk.R;
import com.talvaren.sdk.common.CircularImageView;

public final class ActivityAccountDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnShareDetails;

  /**
   * Unlike the other fields, this is a nested binding rather than a view. It is created in bind by
   * passing the circularLoader child to LoaderCommonCircularBinding.bind, and its root is that
   * child.
   */
  @NonNull
  public final LoaderCommonCircularBinding circularLoader;

  @NonNull
  public final ConstraintLayout clAccountDetails;

  @NonNull
  public final CardView cvYesBankDetails;

  @NonNull
  public final ImageView imgBack;

  /**
   * This field is typed as the custom CircularImageView from the common package. The layout
   * element with this id must therefore be that class for the typed lookup in bind to match.
   */
  @NonNull
  public final CircularImageView imgYesBank;

  @NonNull
  public final TextView txvAccountNumber;

  @NonNull
  public final TextView txvAccountType;

  @NonNull
  public final TextView txvBranchName;

  @NonNull
  public final TextView txvCustId;

  @NonNull
  public final TextView txvIfscCode;

  @NonNull
  public final TextView txvLabelAccountDetails;

  @NonNull
  public final TextView txvLabelAccountNumber;

  @NonNull
  public final TextView txvLabelAccountType;

  @NonNull
  public final TextView txvLabelBranchName;

  @NonNull
  public final TextView txvLabelCustId;

  @NonNull
  public final TextView txvLabelIfscCode;

  @NonNull
  public final TextView txvLabelYesBank;

  /**
   * These four fields are typed as plain View, so any widget kind under these ids satisfies them.
   * Only their presence is checked in bind.
   */
  @NonNull
  public final View viewAccountNumber;

  @NonNull
  public final View viewAccountType;

  @NonNull
  public final View viewCustId;

  @NonNull
  public final View viewIfscCode;

  /**
   * The constructor is private, so instances come only from bind, which passes the constructor
   * nothing it has not already null-checked.
   */
  private ActivityAccountDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnShareDetails, @NonNull LoaderCommonCircularBinding circularLoader,
      @NonNull ConstraintLayout clAccountDetails, @NonNull CardView cvYesBankDetails,
      @NonNull ImageView imgBack, @NonNull CircularImageView imgYesBank,
      @NonNull TextView txvAccountNumber, @NonNull TextView txvAccountType,
      @NonNull TextView txvBranchName, @NonNull TextView txvCustId, @NonNull TextView txvIfscCode,
      @NonNull TextView txvLabelAccountDetails, @NonNull TextView txvLabelAccountNumber,
      @NonNull TextView txvLabelAccountType, @NonNull TextView txvLabelBranchName,
      @NonNull TextView txvLabelCustId, @NonNull TextView txvLabelIfscCode,
      @NonNull TextView txvLabelYesBank, @NonNull View viewAccountNumber,
      @NonNull View viewAccountType, @NonNull View viewCustId, @NonNull View viewIfscCode) {
    this.rootView = rootView;
    this.btnShareDetails = btnShareDetails;
    this.circularLoader = circularLoader;
    this.clAccountDetails = clAccountDetails;
    this.cvYesBankDetails = cvYesBankDetails;
    this.imgBack = imgBack;
    this.imgYesBank = imgYesBank;
    this.txvAccountNumber = txvAccountNumber;
    this.txvAccountType = txvAccountType;
    this.txvBranchName = txvBranchName;
    this.txvCustId = txvCustId;
    this.txvIfscCode = txvIfscCode;
    this.txvLabelAccountDetails = txvLabelAccountDetails;
    this.txvLabelAccountNumber = txvLabelAccountNumber;
    this.txvLabelAccountType = txvLabelAccountType;
    this.txvLabelBranchName = txvLabelBranchName;
    this.txvLabelCustId = txvLabelCustId;
    this.txvLabelIfscCode = txvLabelIfscCode;
    this.txvLabelYesBank = txvLabelYesBank;
    this.viewAccountNumber = viewAccountNumber;
    this.viewAccountType = viewAccountType;
    this.viewCustId = viewCustId;
    this.viewIfscCode = viewIfscCode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached, so parent only lends its layout params. Attaching
    // is done explicitly below so the same root is what bind receives.
    View root = inflater.inflate(R.layout.activity_account_details, parent, false);
    // parent must be non-null whenever attachToParent is true. The one-argument overload always
    // passes null with false, so it never reaches addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountDetailsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Every lookup writes its id into id before searching. A break therefore leaves id naming the
    // first missing view in this order: btnShareDetails first, viewIfscCode last. For example, if
    // only txvCustId were absent, the message would name txvCustId even though later ids are never
    // checked.
    missingId: {
      id = R.id.btnShareDetails;
      Button btnShareDetails = ViewBindings.findChildViewById(rootView, id);
      if (btnShareDetails == null) {
        break missingId;
      }

      id = R.id.circularLoader;
      // The loader child is fetched as a plain View and null-checked first. Only a found child is
      // passed on to the nested bind.
      View circularLoader = ViewBindings.findChildViewById(rootView, id);
      if (circularLoader == null) {
        break missingId;
      }
      // The nested bind checks the loader's own children. If one of those is missing, its
      // exception escapes from here instead of the missingId path below.
      LoaderCommonCircularBinding binding_circularLoader = LoaderCommonCircularBinding.bind(circularLoader);

      id = R.id.clAccountDetails;
      ConstraintLayout clAccountDetails = ViewBindings.findChildViewById(rootView, id);
      if (clAccountDetails == null) {
        break missingId;
      }

      id = R.id.cvYesBankDetails;
      CardView cvYesBankDetails = ViewBindings.findChildViewById(rootView, id);
      if (cvYesBankDetails == null) {
        break missingId;
      }

      id = R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.imgYesBank;
      CircularImageView imgYesBank = ViewBindings.findChildViewById(rootView, id);
      if (imgYesBank == null) {
        break missingId;
      }

      id = R.id.txvAccountNumber;
      TextView txvAccountNumber = ViewBindings.findChildViewById(rootView, id);
      if (txvAccountNumber == null) {
        break missingId;
      }

      id = R.id.txvAccountType;
      TextView txvAccountType = ViewBindings.findChildViewById(rootView, id);
      if (txvAccountType == null) {
        break missingId;
      }

      id = R.id.txvBranchName;
      TextView txvBranchName = ViewBindings.findChildViewById(rootView, id);
      if (txvBranchName == null) {
        break missingId;
      }

      id = R.id.txvCustId;
      TextView txvCustId = ViewBindings.findChildViewById(rootView, id);
      if (txvCustId == null) {
        break missingId;
      }

      id = R.id.txvIfscCode;
      TextView txvIfscCode = ViewBindings.findChildViewById(rootView, id);
      if (txvIfscCode == null) {
        break missingId;
      }

      id = R.id.txvLabelAccountDetails;
      TextView txvLabelAccountDetails = ViewBindings.findChildViewById(rootView, id);
      if (txvLabelAccountDetails == null) {
        break missingId;
      }

      id = R.id.txvLabelAccountNumber;
      TextView txvLabelAccountNumber = ViewBindings.findChildViewById(rootView, id);
      if (txvLabelAccountNumber == null) {
        break missingId;
      }

      id = R.id.txvLabelAccountType;
      TextView txvLabelAccountType = ViewBindings.findChildViewById(rootView, id);
      if (txvLabelAccountType == null) {
        break missingId;
      }

      id = R.id.txvLabelBranchName;
      TextView txvLabelBranchName = ViewBindings.findChildViewById(rootView, id);
      if (txvLabelBranchName == null) {
        break missingId;
      }

      id = R.id.txvLabelCustId;
      TextView txvLabelCustId = ViewBindings.findChildViewById(rootView, id);
      if (txvLabelCustId == null) {
        break missingId;
      }

      id = R.id.txvLabelIfscCode;
      TextView txvLabelIfscCode = ViewBindings.findChildViewById(rootView, id);
      if (txvLabelIfscCode == null) {
        break missingId;
      }

      id = R.id.txvLabelYesBank;
      TextView txvLabelYesBank = ViewBindings.findChildViewById(rootView, id);
      if (txvLabelYesBank == null) {
        break missingId;
      }

      id = R.id.viewAccountNumber;
      View viewAccountNumber = ViewBindings.findChildViewById(rootView, id);
      if (viewAccountNumber == null) {
        break missingId;
      }

      id = R.id.viewAccountType;
      View viewAccountType = ViewBindings.findChildViewById(rootView, id);
      if (viewAccountType == null) {
        break missingId;
      }

      id = R.id.viewCustId;
      View viewCustId = ViewBindings.findChildViewById(rootView, id);
      if (viewCustId == null) {
        break missingId;
      }

      id = R.id.viewIfscCode;
      View viewIfscCode = ViewBindings.findChildViewById(rootView, id);
      if (viewIfscCode == null) {
        break missingId;
      }

      // All lookups have succeeded at this point. The cast requires the layout's root element to
      // be a ConstraintLayout; any other root type throws ClassCastException.
      return new ActivityAccountDetailsBinding((ConstraintLayout) rootView, btnShareDetails,
          binding_circularLoader, clAccountDetails, cvYesBankDetails, imgBack, imgYesBank,
          txvAccountNumber, txvAccountType, txvBranchName, txvCustId, txvIfscCode,
          txvLabelAccountDetails, txvLabelAccountNumber, txvLabelAccountType, txvLabelBranchName,
          txvLabelCustId, txvLabelIfscCode, txvLabelYesBank, viewAccountNumber, viewAccountType,
          viewCustId, viewIfscCode);
    }
    // getResourceName converts the first missing numeric id into its readable resource name. The
    // NullPointerException below then carries that name in its message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
