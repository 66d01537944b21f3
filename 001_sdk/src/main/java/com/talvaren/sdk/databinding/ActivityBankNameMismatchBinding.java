/*
 * Holds typed references to the five child views of the activity_bank_name_mismatch layout and to
 * its ConstraintLayout root. inflate creates the tree and passes it to bind, which finds each
 * child by id in a fixed order. Only after all five are found does bind call the private
 * constructor. The first view not found causes a NullPointerException carrying that view's
 * resource name. Several ids are written in snake case, while the matching fields are in camel
 * case.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvaren.sdk.R;

public final class ActivityBankNameMismatchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The field keeps the capitalised name of its resource id, ErrorImage, unchanged.
   */
  @NonNull
  public final ImageView ErrorImage;

  @NonNull
  public final Button btnDifferBank;

  @NonNull
  public final TextView haveIssues;

  @NonNull
  public final TextView textError;

  @NonNull
  public final TextView textSubtitle;

  private ActivityBankNameMismatchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ErrorImage, @NonNull Button btnDifferBank, @NonNull TextView haveIssues,
      @NonNull TextView textError, @NonNull TextView textSubtitle) {
    this.rootView = rootView;
    this.ErrorImage = ErrorImage;
    this.btnDifferBank = btnDifferBank;
    this.haveIssues = haveIssues;
    this.textError = textError;
    this.textSubtitle = textSubtitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBankNameMismatchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBankNameMismatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the new root is returned rather than the parent. Any attaching
    // happens below, and it requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_bank_name_mismatch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBankNameMismatchBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ErrorImage;
      ImageView ErrorImage = ViewBindings.findChildViewById(rootView, id);
      if (ErrorImage == null) {
        break missingId;
      }

      // The resource entry is btn_differ_bank, while the field is btnDifferBank. The error message
      // below reports the resource name, so a missing button appears as
      // package:id/btn_differ_bank, not under the field's name.
      id = R.id.btn_differ_bank;
      Button btnDifferBank = ViewBindings.findChildViewById(rootView, id);
      if (btnDifferBank == null) {
        break missingId;
      }

      id = R.id.haveIssues;
      TextView haveIssues = ViewBindings.findChildViewById(rootView, id);
      if (haveIssues == null) {
        break missingId;
      }

      id = R.id.text_error;
      TextView textError = ViewBindings.findChildViewById(rootView, id);
      if (textError == null) {
        break missingId;
      }

      id = R.id.text_subtitle;
      TextView textSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (textSubtitle == null) {
        break missingId;
      }

      // The root is cast only here, after all five lookups have succeeded, so a root that is not a
      // ConstraintLayout produces ClassCastException only when no child is missing.
      return new ActivityBankNameMismatchBinding((ConstraintLayout) rootView, ErrorImage,
          btnDifferBank, haveIssues, textError, textSubtitle);
    }
    // If haveIssues and text_subtitle are both absent, the sequence stops at haveIssues, and the
    // message ends with package:id/haveIssues.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
