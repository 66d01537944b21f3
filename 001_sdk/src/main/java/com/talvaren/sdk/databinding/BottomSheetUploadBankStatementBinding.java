/*
 * Binds the views of the bottom_sheet_upload_bank_statement layout to typed final fields, so
 * callers reach its ten child views and its FrameLayout root without repeated id lookups. Both
 * inflate overloads funnel into bind, which searches the root for each child by id in a fixed
 * order and builds an instance only once all are found. The constructor is private, so an instance
 * is obtained only through inflate or bind, and every field is then non-null.
 */
package com.talvaren.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvaren.sdk.R;

public final class BottomSheetUploadBankStatementBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout bottomSheetLayout;

  @NonNull
  public final ImageView ivBankLogo;

  @NonNull
  public final ImageView ivCloseSheet;

  @NonNull
  public final ImageView ivNote;

  @NonNull
  public final LinearLayout layoutBankInfo;

  @NonNull
  public final LinearLayout layoutNoteInfo;

  @NonNull
  public final TextView tvBankName;

  @NonNull
  public final TextView tvFetchTitle;

  @NonNull
  public final TextView tvNote;

  @NonNull
  public final Button uploadStatement;

  private BottomSheetUploadBankStatementBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout bottomSheetLayout, @NonNull ImageView ivBankLogo,
      @NonNull ImageView ivCloseSheet, @NonNull ImageView ivNote,
      @NonNull LinearLayout layoutBankInfo, @NonNull LinearLayout layoutNoteInfo,
      @NonNull TextView tvBankName, @NonNull TextView tvFetchTitle, @NonNull TextView tvNote,
      @NonNull Button uploadStatement) {
    this.rootView = rootView;
    this.bottomSheetLayout = bottomSheetLayout;
    this.ivBankLogo = ivBankLogo;
    this.ivCloseSheet = ivCloseSheet;
    this.ivNote = ivNote;
    this.layoutBankInfo = layoutBankInfo;
    this.layoutNoteInfo = layoutNoteInfo;
    this.tvBankName = tvBankName;
    this.tvFetchTitle = tvFetchTitle;
    this.tvNote = tvNote;
    this.uploadStatement = uploadStatement;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetUploadBankStatementBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller is left to add the returned root to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetUploadBankStatementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build the root's layout params from parent while
    // returning the inflated layout root itself rather than parent, which is the view bind
    // expects; attaching is done separately below.
    View root = inflater.inflate(R.layout.bottom_sheet_upload_bank_statement, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetUploadBankStatementBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that could not be found.
    int id;
    // Each step assigns id before searching, so a break leaves id naming the view that was absent.
    // The checks run in field order and stop at the first miss, so only one missing view is ever
    // reported even if several are absent.
    missingId: {
      id = R.id.bottomSheetLayout;
      LinearLayout bottomSheetLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetLayout == null) {
        break missingId;
      }

      id = R.id.ivBankLogo;
      ImageView ivBankLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivBankLogo == null) {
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

      id = R.id.tvBankName;
      TextView tvBankName = ViewBindings.findChildViewById(rootView, id);
      if (tvBankName == null) {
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

      id = R.id.uploadStatement;
      Button uploadStatement = ViewBindings.findChildViewById(rootView, id);
      if (uploadStatement == null) {
        break missingId;
      }

      // The cast assumes the layout root is a FrameLayout; any other root type throws
      // ClassCastException here rather than the NullPointerException below.
      return new BottomSheetUploadBankStatementBinding((FrameLayout) rootView, bottomSheetLayout,
          ivBankLogo, ivCloseSheet, ivNote, layoutBankInfo, layoutNoteInfo, tvBankName,
          tvFetchTitle, tvNote, uploadStatement);
    }
    // getResourceName turns the numeric id into its full resource name, so a missing tvNote, for
    // example, produces a message ending in id/tvNote.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
