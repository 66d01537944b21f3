/*
 * Binds the views of one bottom-sheet layout to typed fields, so callers reach them without their
 * own lookups. The inflate overloads build the view tree from the layout resource and pass its
 * root to bind. bind looks up each required child by id in a fixed order and builds the object
 * only once every view is found. A missing child stops the lookups and throws an exception naming
 * the first absent id, so a built binding never holds a null view.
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

public final class FragmentSetYesbankMpinBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the root to FrameLayout, so a layout with any other root type
   * fails there with a ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout bottomSheetLayout;

  @NonNull
  public final LinearLayout btnContinue;

  @NonNull
  public final TextView btnProccedMpin;

  @NonNull
  public final ImageView ivCloseSheet;

  @NonNull
  public final ImageView ivMegaphone;

  @NonNull
  public final LinearLayout poweredByLayout;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private FragmentSetYesbankMpinBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout bottomSheetLayout, @NonNull LinearLayout btnContinue,
      @NonNull TextView btnProccedMpin, @NonNull ImageView ivCloseSheet,
      @NonNull ImageView ivMegaphone, @NonNull LinearLayout poweredByLayout,
      @NonNull TextView tvDescription, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bottomSheetLayout = bottomSheetLayout;
    this.btnContinue = btnContinue;
    this.btnProccedMpin = btnProccedMpin;
    this.ivCloseSheet = ivCloseSheet;
    this.ivMegaphone = ivMegaphone;
    this.poweredByLayout = poweredByLayout;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSetYesbankMpinBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSetYesbankMpinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false even when attaching is requested, so the parent only supplies
    // layout params here; the explicit addView below does the attaching.
    View root = inflater.inflate(R.layout.fragment_set_yesbank_mpin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSetYesbankMpinBinding bind(@NonNull View rootView) {
    // id holds the first view id that could not be found, for the error message.
    int id;
    // Labeled block: each failed lookup breaks out to the throw below with id still set to the
    // view being sought, and the return inside runs only when every lookup succeeds.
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

      id = R.id.btnProccedMpin;
      TextView btnProccedMpin = ViewBindings.findChildViewById(rootView, id);
      if (btnProccedMpin == null) {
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

      id = R.id.poweredByLayout;
      LinearLayout poweredByLayout = ViewBindings.findChildViewById(rootView, id);
      if (poweredByLayout == null) {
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

      return new FragmentSetYesbankMpinBinding((FrameLayout) rootView, bottomSheetLayout,
          btnContinue, btnProccedMpin, ivCloseSheet, ivMegaphone, poweredByLayout, tvDescription,
          tvTitle);
    }
    // Turns the numeric id into its resource name; for example, if only btnContinue is absent, the
    // lookups stop at the second step and the message ends in id/btnContinue.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
