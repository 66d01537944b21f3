/*
 * Holds the views of R.layout.activity_account_details: a back icon, a card with a circular image
 * and title, label and value text pairs for account number, type, branch name, customer ID and
 * IFSC code, thin separator views, and a share button. inflate creates the tree and passes the
 * root to bind. bind finds each of the 21 required children by ID in declaration order. It builds
 * the holder only if every one exists, and otherwise throws naming the first missing ID. Unlike
 * the other screens, no field here is the root itself.
 */
package com.talvaren.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvaren.sdk.R;
import com.talvaren.sdk.common_for_app.CircularImageView;
import com.talvaren.sdk.common_for_app.CustomMaterialButton;

public final class ActivityAccountDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A custom button type from common_for_app, so the view with this ID must be that class or a
   * subclass.
   */
  @NonNull
  public final CustomMaterialButton btnShareDetails;

  /**
   * Found by ID, so this is a nested layout distinct from rootView, which is reachable only
   * through getRoot.
   */
  @NonNull
  public final ConstraintLayout clAccountDetails;

  @NonNull
  public final CardView cvYesBankDetails;

  @NonNull
  public final ImageView imgBack;

  /**
   * A custom image type; a view of another class with this ID makes the assignment in bind throw
   * ClassCastException.
   */
  @NonNull
  public final CircularImageView imgYesBank;

  /**
   * Value fields such as this one pair with the txvLabel fields below, which hold the matching
   * captions.
   */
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
   * Typed as plain View, so any widget with this ID satisfies the lookup.
   */
  @NonNull
  public final View viewAccountNumber;

  @NonNull
  public final View viewAccountType;

  @NonNull
  public final View viewCustId;

  @NonNull
  public final View viewIfscCode;

  private ActivityAccountDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomMaterialButton btnShareDetails, @NonNull ConstraintLayout clAccountDetails,
      @NonNull CardView cvYesBankDetails, @NonNull ImageView imgBack,
      @NonNull CircularImageView imgYesBank, @NonNull TextView txvAccountNumber,
      @NonNull TextView txvAccountType, @NonNull TextView txvBranchName,
      @NonNull TextView txvCustId, @NonNull TextView txvIfscCode,
      @NonNull TextView txvLabelAccountDetails, @NonNull TextView txvLabelAccountNumber,
      @NonNull TextView txvLabelAccountType, @NonNull TextView txvLabelBranchName,
      @NonNull TextView txvLabelCustId, @NonNull TextView txvLabelIfscCode,
      @NonNull TextView txvLabelYesBank, @NonNull View viewAccountNumber,
      @NonNull View viewAccountType, @NonNull View viewCustId, @NonNull View viewIfscCode) {
    this.rootView = rootView;
    this.btnShareDetails = btnShareDetails;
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
    // With a null parent the root gets no parent layout params and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching; parent only supplies layout params. The
    // attachToParent path calls parent.addView, so it needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_account_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountDetailsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception below.
    int id;
    // Lookups run in declaration order, and each failure breaks out with id still holding the ID
    // being searched for. For example, if txvBranchName is absent, the lookups for the eight views
    // before it have already succeeded, the thirteen after it never run, and the exception names
    // txvBranchName.
    missingId: {
      id = R.id.btnShareDetails;
      // The found view is cast to CustomMaterialButton at this assignment, so a type mismatch
      // surfaces as ClassCastException rather than as a missing view.
      CustomMaterialButton btnShareDetails = ViewBindings.findChildViewById(rootView, id);
      if (btnShareDetails == null) {
        break missingId;
      }

      // Looked up like any other child; the search covers only rootView's descendants, so the
      // root's own ID would not match here.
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
      // A view with this ID that is not a CircularImageView fails at this cast, not at the null
      // check.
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
      // View is the widest type, so this cast cannot fail for any view that has the ID.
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

      // Reached only when all 21 lookups succeed. The root cast requires a ConstraintLayout root,
      // and any other root type throws ClassCastException.
      return new ActivityAccountDetailsBinding((ConstraintLayout) rootView, btnShareDetails,
          clAccountDetails, cvYesBankDetails, imgBack, imgYesBank, txvAccountNumber, txvAccountType,
          txvBranchName, txvCustId, txvIfscCode, txvLabelAccountDetails, txvLabelAccountNumber,
          txvLabelAccountType, txvLabelBranchName, txvLabelCustId, txvLabelIfscCode,
          txvLabelYesBank, viewAccountNumber, viewAccountType, viewCustId, viewIfscCode);
    }
    // Runs only after a break; getResourceName turns the numeric id into a readable resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
