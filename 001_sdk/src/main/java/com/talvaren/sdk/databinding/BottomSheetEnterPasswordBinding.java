/*
 * Inflates the enter-password bottom sheet and keeps typed references to its FrameLayout root and
 * eight child views. These include an account-holder text field with its TextInputLayout, a name
 * error text and an upload button. Callers get an instance either from inflate, which creates the
 * tree and delegates to bind, or from bind on an existing view. bind resolves each child by ID and
 * throws NullPointerException naming the first one it cannot find.
 */
package com.talvaren.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvaren.sdk.R;
import com.google.android.material.textfield.TextInputLayout;

public final class BottomSheetEnterPasswordBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout bottomSheetLayout;

  @NonNull
  public final EditText etAccountHolder;

  @NonNull
  public final ImageView ivCloseSheet;

  @NonNull
  public final LinearLayout nameContainer;

  /**
   * Looked up under its own ID, separately from etAccountHolder, so bind requires both the wrapper
   * and the field to exist in the layout.
   */
  @NonNull
  public final TextInputLayout tilAccountHolder;

  @NonNull
  public final TextView tvFetchTitle;

  @NonNull
  public final TextView tvNameError;

  @NonNull
  public final Button uploadStatement;

  private BottomSheetEnterPasswordBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout bottomSheetLayout, @NonNull EditText etAccountHolder,
      @NonNull ImageView ivCloseSheet, @NonNull LinearLayout nameContainer,
      @NonNull TextInputLayout tilAccountHolder, @NonNull TextView tvFetchTitle,
      @NonNull TextView tvNameError, @NonNull Button uploadStatement) {
    this.rootView = rootView;
    this.bottomSheetLayout = bottomSheetLayout;
    this.etAccountHolder = etAccountHolder;
    this.ivCloseSheet = ivCloseSheet;
    this.nameContainer = nameContainer;
    this.tilAccountHolder = tilAccountHolder;
    this.tvFetchTitle = tvFetchTitle;
    this.tvNameError = tvNameError;
    this.uploadStatement = uploadStatement;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetEnterPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller adds getRoot() to a view hierarchy afterwards.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetEnterPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value as the inflated root instead of parent, so bind receives the
    // sheet's own FrameLayout; parent, if any, only supplies layout params.
    View root = inflater.inflate(R.layout.bottom_sheet_enter_password, parent, false);
    // A null parent combined with attachToParent true fails here at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetEnterPasswordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order and stop at the first null, so when several views are missing
    // only the first is reported; e.g. if nameContainer and tvNameError are both absent, the
    // message names nameContainer.
    missingId: {
      id = R.id.bottomSheetLayout;
      LinearLayout bottomSheetLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetLayout == null) {
        break missingId;
      }

      id = R.id.etAccountHolder;
      EditText etAccountHolder = ViewBindings.findChildViewById(rootView, id);
      if (etAccountHolder == null) {
        break missingId;
      }

      id = R.id.ivCloseSheet;
      ImageView ivCloseSheet = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseSheet == null) {
        break missingId;
      }

      id = R.id.nameContainer;
      LinearLayout nameContainer = ViewBindings.findChildViewById(rootView, id);
      if (nameContainer == null) {
        break missingId;
      }

      id = R.id.tilAccountHolder;
      TextInputLayout tilAccountHolder = ViewBindings.findChildViewById(rootView, id);
      if (tilAccountHolder == null) {
        break missingId;
      }

      id = R.id.tvFetchTitle;
      TextView tvFetchTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFetchTitle == null) {
        break missingId;
      }

      id = R.id.tvNameError;
      TextView tvNameError = ViewBindings.findChildViewById(rootView, id);
      if (tvNameError == null) {
        break missingId;
      }

      id = R.id.uploadStatement;
      Button uploadStatement = ViewBindings.findChildViewById(rootView, id);
      if (uploadStatement == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException before any binding
      // is returned.
      return new BottomSheetEnterPasswordBinding((FrameLayout) rootView, bottomSheetLayout,
          etAccountHolder, ivCloseSheet, nameContainer, tilAccountHolder, tvFetchTitle, tvNameError,
          uploadStatement);
    }
    // id still holds the value set just before the failed lookup, which getResourceName converts
    // to a package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
