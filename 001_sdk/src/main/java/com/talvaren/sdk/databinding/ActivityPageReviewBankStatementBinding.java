/*
 * Wraps the activity_page_review_bank_statement layout in one object whose final fields point at
 * its views, including a nested binding for the coin loader. inflate inflates the layout,
 * optionally adds it to a parent by hand, and passes the root to bind. bind finds each child by id
 * in a fixed order and builds the object through the private constructor. A missing view ends bind
 * with a NullPointerException that names its id.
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

public final class ActivityPageReviewBankStatementBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the included loader's own binding, built in bind from the view with id
   * appreciateCoinLoader.
   */
  @NonNull
  public final LoaderAppreciateCoinBinding appreciateCoinLoader;

  @NonNull
  public final Button btnReUpload;

  @NonNull
  public final Button btnSubmitForVerification;

  @NonNull
  public final LinearLayout buttonContainer;

  @NonNull
  public final LinearLayout investmentOrderDetails;

  @NonNull
  public final ImageView ivClose;

  /**
   * Same object as rootView and getRoot(); bind fills it by casting the root, not by an id lookup.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final LinearLayout textContainer;

  @NonNull
  public final TextView tvFileName;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so every instance comes from bind after all required views were found.
   */
  private ActivityPageReviewBankStatementBinding(@NonNull ConstraintLayout rootView,
      @NonNull LoaderAppreciateCoinBinding appreciateCoinLoader, @NonNull Button btnReUpload,
      @NonNull Button btnSubmitForVerification, @NonNull LinearLayout buttonContainer,
      @NonNull LinearLayout investmentOrderDetails, @NonNull ImageView ivClose,
      @NonNull ConstraintLayout main, @NonNull LinearLayout textContainer,
      @NonNull TextView tvFileName, @NonNull TextView tvSubtitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.appreciateCoinLoader = appreciateCoinLoader;
    this.btnReUpload = btnReUpload;
    this.btnSubmitForVerification = btnSubmitForVerification;
    this.buttonContainer = buttonContainer;
    this.investmentOrderDetails = investmentOrderDetails;
    this.ivClose = ivClose;
    this.main = main;
    this.textContainer = textContainer;
    this.tvFileName = tvFileName;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPageReviewBankStatementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPageReviewBankStatementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the layout's own root comes back; parent only shapes its
    // layout params.
    View root = inflater.inflate(R.layout.activity_page_review_bank_statement, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView has to be a ConstraintLayout, or the cast that fills both main and the root throws
   * ClassCastException.
   */
  @NonNull
  public static ActivityPageReviewBankStatementBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error thrown at the end.
    int id;
    // id is set before each lookup, so when a view is missing id still holds its id for the
    // message below. For example, if ivClose is absent, lookups stop there and textContainer and
    // the views after it are never searched.
    missingId: {
      id = R.id.appreciateCoinLoader;
      View appreciateCoinLoader = ViewBindings.findChildViewById(rootView, id);
      if (appreciateCoinLoader == null) {
        break missingId;
      }
      // The loader view is wrapped in its own binding, and the field keeps that binding rather
      // than the view.
      LoaderAppreciateCoinBinding binding_appreciateCoinLoader = LoaderAppreciateCoinBinding.bind(appreciateCoinLoader);

      id = R.id.btnReUpload;
      Button btnReUpload = ViewBindings.findChildViewById(rootView, id);
      if (btnReUpload == null) {
        break missingId;
      }

      id = R.id.btnSubmitForVerification;
      Button btnSubmitForVerification = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmitForVerification == null) {
        break missingId;
      }

      id = R.id.buttonContainer;
      LinearLayout buttonContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer == null) {
        break missingId;
      }

      id = R.id.investmentOrderDetails;
      LinearLayout investmentOrderDetails = ViewBindings.findChildViewById(rootView, id);
      if (investmentOrderDetails == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // This step looks nothing up and leaves id unchanged, so it never triggers the error path.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.textContainer;
      LinearLayout textContainer = ViewBindings.findChildViewById(rootView, id);
      if (textContainer == null) {
        break missingId;
      }

      id = R.id.tvFileName;
      TextView tvFileName = ViewBindings.findChildViewById(rootView, id);
      if (tvFileName == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityPageReviewBankStatementBinding((ConstraintLayout) rootView,
          binding_appreciateCoinLoader, btnReUpload, btnSubmitForVerification, buttonContainer,
          investmentOrderDetails, ivClose, main, textContainer, tvFileName, tvSubtitle, tvTitle);
    }
    // Converts the remembered id into its package:type/entry resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
