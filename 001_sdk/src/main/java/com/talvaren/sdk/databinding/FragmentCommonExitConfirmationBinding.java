/*
 * Holds typed references to the views of the exit confirmation layout. inflate builds
 * R.layout.fragment_common_exit_confirmation and passes the root to bind, or bind is called
 * directly on an existing root. bind checks each required child in declaration order, throws
 * naming the first absent id, and wraps the root as a FrameLayout.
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

public final class FragmentCommonExitConfirmationBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout bottomSheetLayout;

  /**
   * btnContinue is bound as a LinearLayout and btnGoBack as a TextView, so a layout that puts
   * another view class under either id fails with ClassCastException in bind.
   */
  @NonNull
  public final LinearLayout btnContinue;

  @NonNull
  public final TextView btnGoBack;

  @NonNull
  public final ImageView ivCloseSheet;

  @NonNull
  public final ImageView ivMegaphone;

  /**
   * btnContinue is a LinearLayout, which has no setText, so any text changed through this binding
   * goes through a TextView field such as this one.
   */
  @NonNull
  public final TextView tvContinueText;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvTitle;

  private FragmentCommonExitConfirmationBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout bottomSheetLayout, @NonNull LinearLayout btnContinue,
      @NonNull TextView btnGoBack, @NonNull ImageView ivCloseSheet, @NonNull ImageView ivMegaphone,
      @NonNull TextView tvContinueText, @NonNull TextView tvDescription, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bottomSheetLayout = bottomSheetLayout;
    this.btnContinue = btnContinue;
    this.btnGoBack = btnGoBack;
    this.ivCloseSheet = ivCloseSheet;
    this.ivMegaphone = ivMegaphone;
    this.tvContinueText = tvContinueText;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommonExitConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommonExitConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters; false keeps the inflater from attaching, so root
    // is the layout's own root and the manual addView below needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_common_exit_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommonExitConfirmationBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id kept for the error message.
    int id;
    // Example: if bottomSheetLayout and btnContinue exist but btnGoBack does not, id is
    // R.id.btnGoBack when the break runs, and the remaining ids are never searched.
    missingId: {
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

      id = R.id.btnGoBack;
      TextView btnGoBack = ViewBindings.findChildViewById(rootView, id);
      if (btnGoBack == null) {
        break missingId;
      }

      id = R.id.ivCloseSheet;
      ImageView ivCloseSheet = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseSheet == null) {
        break missingId;
      }

      id = R.id.ivMegaphone;
      ImageView ivMegaphone = ViewBindings.findChildViewById(rootView, id);
      if (ivMegaphone == null) {
        break missingId;
      }

      id = R.id.tvContinueText;
      TextView tvContinueText = ViewBindings.findChildViewById(rootView, id);
      if (tvContinueText == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast to FrameLayout runs only after every lookup succeeds, so a root of a different
      // class throws ClassCastException here instead of the missing-view error.
      return new FragmentCommonExitConfirmationBinding((FrameLayout) rootView, bottomSheetLayout,
          btnContinue, btnGoBack, ivCloseSheet, ivMegaphone, tvContinueText, tvDescription, tvTitle);
    }
    // The numeric id becomes its resource name so the exception message identifies the missing
    // view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
