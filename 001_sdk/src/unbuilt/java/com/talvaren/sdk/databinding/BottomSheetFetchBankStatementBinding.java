/*
 * Holds the views of the fetch-bank-statement bottom sheet. inflate builds the layout, and bind
 * fetches sixteen children by id in a fixed order, then casts the root to FrameLayout. The
 * resulting object exposes each view as a final field. Lookups stop at the first missing child,
 * and its id becomes the message of a NullPointerException. No instance is cached, so every bind
 * call walks the tree again.
 */
package com.talvaren.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvaren.sdk.R;

public final class BottomSheetFetchBankStatementBinding implements ViewBinding {
  /**
   * The inflated root returned by getRoot. It is not one of the sixteen children looked up in
   * bind.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout bottomSheetLayout;

  /**
   * Typed LinearLayout because the view under this id is looked up as one. If the layout's element
   * for an id has another type, the assignment in bind throws ClassCastException. The same holds
   * for every field.
   */
  @NonNull
  public final LinearLayout btnContinue;

  @NonNull
  public final ImageView ivBankLogo;

  @NonNull
  public final ImageView ivCloseButton;

  @NonNull
  public final ImageView ivCloseSheet;

  @NonNull
  public final ImageView ivNote;

  @NonNull
  public final LinearLayout layoutBankInfo;

  @NonNull
  public final LinearLayout layoutNoteInfo;

  @NonNull
  public final LinearLayout layoutQuestions;

  @NonNull
  public final TextView tvBankName;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvFetchDescription;

  @NonNull
  public final TextView tvFetchTitle;

  @NonNull
  public final TextView tvNote;

  @NonNull
  public final TextView tvReadFaq;

  @NonNull
  public final TextView tvStillQuestion;

  /**
   * Only bind calls this, and only after all sixteen lookups succeed, so no field of a built
   * instance is null.
   */
  private BottomSheetFetchBankStatementBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout bottomSheetLayout, @NonNull LinearLayout btnContinue,
      @NonNull ImageView ivBankLogo, @NonNull ImageView ivCloseButton,
      @NonNull ImageView ivCloseSheet, @NonNull ImageView ivNote,
      @NonNull LinearLayout layoutBankInfo, @NonNull LinearLayout layoutNoteInfo,
      @NonNull LinearLayout layoutQuestions, @NonNull TextView tvBankName, @NonNull TextView tvEdit,
      @NonNull TextView tvFetchDescription, @NonNull TextView tvFetchTitle, @NonNull TextView tvNote,
      @NonNull TextView tvReadFaq, @NonNull TextView tvStillQuestion) {
    this.rootView = rootView;
    this.bottomSheetLayout = bottomSheetLayout;
    this.btnContinue = btnContinue;
    this.ivBankLogo = ivBankLogo;
    this.ivCloseButton = ivCloseButton;
    this.ivCloseSheet = ivCloseSheet;
    this.ivNote = ivNote;
    this.layoutBankInfo = layoutBankInfo;
    this.layoutNoteInfo = layoutNoteInfo;
    this.layoutQuestions = layoutQuestions;
    this.tvBankName = tvBankName;
    this.tvEdit = tvEdit;
    this.tvFetchDescription = tvFetchDescription;
    this.tvFetchTitle = tvFetchTitle;
    this.tvNote = tvNote;
    this.tvReadFaq = tvReadFaq;
    this.tvStillQuestion = tvStillQuestion;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetFetchBankStatementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetFetchBankStatementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent and attachToRoot false returns the sheet's own root with
    // parent-based layout params. Passing true would return the parent, and bind would look for
    // children under the wrong view.
    View root = inflater.inflate(R.layout.bottom_sheet_fetch_bank_statement, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetFetchBankStatementBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and is reported by its id.
    int id;
    // Each step sets id before its lookup, so when control leaves the block early, id holds
    // exactly the child that was absent.
    missingId: {
      id = R.id.bottomSheetLayout;
      // findChildViewById searches only below rootView, so an id placed on the root view itself
      // would not be found.
      LinearLayout bottomSheetLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetLayout == null) {
        break missingId;
      }

      id = R.id.btnContinue;
      LinearLayout btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.ivBankLogo;
      ImageView ivBankLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivBankLogo == null) {
        break missingId;
      }

      id = R.id.ivCloseButton;
      ImageView ivCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseButton == null) {
        break missingId;
      }

      id = R.id.ivCloseSheet;
      ImageView ivCloseSheet = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseSheet == null) {
        break missingId;
      }

      id = R.id.ivNote;
      ImageView ivNote = ViewBindings.findChildViewById(rootView, id);
      if (ivNote == null) {
        break missingId;
      }

      // Example: if the layout lacks layoutBankInfo, the six lookups before it succeed, id becomes
      // R.id.layoutBankInfo, the block is left, and the remaining nine lookups never run.
      id = R.id.layoutBankInfo;
      LinearLayout layoutBankInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutBankInfo == null) {
        break missingId;
      }

      id = R.id.layoutNoteInfo;
      LinearLayout layoutNoteInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoteInfo == null) {
        break missingId;
      }

      id = R.id.layoutQuestions;
      LinearLayout layoutQuestions = ViewBindings.findChildViewById(rootView, id);
      if (layoutQuestions == null) {
        break missingId;
      }

      id = R.id.tvBankName;
      TextView tvBankName = ViewBindings.findChildViewById(rootView, id);
      if (tvBankName == null) {
        break missingId;
      }

      id = R.id.tvEdit;
      TextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tvFetchDescription;
      TextView tvFetchDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvFetchDescription == null) {
        break missingId;
      }

      id = R.id.tvFetchTitle;
      TextView tvFetchTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFetchTitle == null) {
        break missingId;
      }

      id = R.id.tvNote;
      TextView tvNote = ViewBindings.findChildViewById(rootView, id);
      if (tvNote == null) {
        break missingId;
      }

      id = R.id.tvReadFaq;
      TextView tvReadFaq = ViewBindings.findChildViewById(rootView, id);
      if (tvReadFaq == null) {
        break missingId;
      }

      id = R.id.tvStillQuestion;
      TextView tvStillQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvStillQuestion == null) {
        break missingId;
      }

      // The root cast runs only after all sixteen children are found, so a missing child is
      // reported before a wrong root type is detected.
      return new BottomSheetFetchBankStatementBinding((FrameLayout) rootView, bottomSheetLayout,
          btnContinue, ivBankLogo, ivCloseButton, ivCloseSheet, ivNote, layoutBankInfo,
          layoutNoteInfo, layoutQuestions, tvBankName, tvEdit, tvFetchDescription, tvFetchTitle,
          tvNote, tvReadFaq, tvStillQuestion);
    }
    // getResourceName turns the failing int id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
