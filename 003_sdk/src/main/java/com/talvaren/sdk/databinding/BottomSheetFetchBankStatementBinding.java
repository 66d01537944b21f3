/*
 * Inflates a bottom-sheet layout and gathers its views into one object, so callers reach each view
 * through a typed final field instead of repeated lookups. Both inflate overloads lead into bind.
 * bind resolves every required view by id in a fixed order and only then calls the private
 * constructor, so an instance exists only when all views were found. A failed lookup stops at the
 * first absent id and throws an exception naming it. The root must be a FrameLayout because bind
 * casts it to that type.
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

/**
 * Instances are immutable holders: every field is assigned once in the constructor and never
 * reassigned, so a binding stays tied to the view tree it was built from.
 */
public final class BottomSheetFetchBankStatementBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout bottomSheetLayout;

  @NonNull
  public final LinearLayout btnContinue;

  @NonNull
  public final LinearLayout btnUploadManuallyStatement;

  @NonNull
  public final ImageView ivBankLogo;

  @NonNull
  public final ImageView ivCloseButton;

  @NonNull
  public final ImageView ivCloseSheet;

  @NonNull
  public final ImageView ivNote;

  @NonNull
  public final ImageView ivUploadButton;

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
   * Private, so bind is the only way to build an instance, and every argument comes from a lookup
   * that returned non-null.
   */
  private BottomSheetFetchBankStatementBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout bottomSheetLayout, @NonNull LinearLayout btnContinue,
      @NonNull LinearLayout btnUploadManuallyStatement, @NonNull ImageView ivBankLogo,
      @NonNull ImageView ivCloseButton, @NonNull ImageView ivCloseSheet, @NonNull ImageView ivNote,
      @NonNull ImageView ivUploadButton, @NonNull LinearLayout layoutBankInfo,
      @NonNull LinearLayout layoutNoteInfo, @NonNull LinearLayout layoutQuestions,
      @NonNull TextView tvBankName, @NonNull TextView tvEdit, @NonNull TextView tvFetchDescription,
      @NonNull TextView tvFetchTitle, @NonNull TextView tvNote, @NonNull TextView tvReadFaq,
      @NonNull TextView tvStillQuestion) {
    this.rootView = rootView;
    this.bottomSheetLayout = bottomSheetLayout;
    this.btnContinue = btnContinue;
    this.btnUploadManuallyStatement = btnUploadManuallyStatement;
    this.ivBankLogo = ivBankLogo;
    this.ivCloseButton = ivCloseButton;
    this.ivCloseSheet = ivCloseSheet;
    this.ivNote = ivNote;
    this.ivUploadButton = ivUploadButton;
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
    // Passes a null parent and no attaching, so the root's own layout params from the layout are
    // not applied and the view is left detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetFetchBankStatementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot fixed to false and attaches by hand below, so the returned view
    // is always the inflated layout itself rather than the parent. The parent is still passed so
    // its layout params are generated for the root. When attachToParent is true, parent must be
    // non-null or addView throws.
    View root = inflater.inflate(R.layout.bottom_sheet_fetch_bank_statement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind searches the inflated tree whether or not it was attached, so the result is the same in
    // both branches.
    return bind(root);
  }

  @NonNull
  public static BottomSheetFetchBankStatementBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block serves as a single failure exit. Each check breaks out with id still
    // holding the id just looked up, so the code after the block knows which view was absent
    // without tracking it separately.
    missingId: {
      // Lookups run in this fixed order and stop at the first miss. For example, if tvEdit and
      // tvNote were both absent, id would hold R.id.tvEdit when the block exits, and only that
      // name would be reported.
      id = R.id.bottomSheetLayout;
      LinearLayout bottomSheetLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetLayout == null) {
        break missingId;
      }

      id = R.id.btnContinue;
      LinearLayout btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.btnUploadManuallyStatement;
      LinearLayout btnUploadManuallyStatement = ViewBindings.findChildViewById(rootView, id);
      if (btnUploadManuallyStatement == null) {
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

      id = R.id.ivUploadButton;
      ImageView ivUploadButton = ViewBindings.findChildViewById(rootView, id);
      if (ivUploadButton == null) {
        break missingId;
      }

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

      // Reached only when all eighteen lookups succeeded. The cast still throws ClassCastException
      // if the root is any other view type, even though every child was found.
      return new BottomSheetFetchBankStatementBinding((FrameLayout) rootView, bottomSheetLayout,
          btnContinue, btnUploadManuallyStatement, ivBankLogo, ivCloseButton, ivCloseSheet, ivNote,
          ivUploadButton, layoutBankInfo, layoutNoteInfo, layoutQuestions, tvBankName, tvEdit,
          tvFetchDescription, tvFetchTitle, tvNote, tvReadFaq, tvStillQuestion);
    }
    // Converts the numeric id into its full resource name, so the message identifies the view by
    // its layout id rather than as a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers are not forced to handle it. A layout lacking
    // one of these ids fails here at bind time rather than later at the first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
