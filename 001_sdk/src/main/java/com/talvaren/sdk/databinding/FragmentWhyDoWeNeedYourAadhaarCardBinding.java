/*
 * Holds typed references to the views of a second bottom-sheet layout, one with a single proceed
 * button. The inflate overloads create the tree and pass its root to bind. bind finds each
 * required child by id in a fixed order and constructs the binding only if none is missing;
 * otherwise it throws an exception naming the first absent id.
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

public final class FragmentWhyDoWeNeedYourAadhaarCardBinding implements ViewBinding {
  /**
   * Returned by getRoot; because bind casts the root, the layout root must be a FrameLayout or
   * binding fails with a ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout bottomSheetLayout;

  @NonNull
  public final Button btnProceed;

  @NonNull
  public final ImageView ivCloseSheet;

  @NonNull
  public final ImageView ivMegaphone;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvTitle;

  private FragmentWhyDoWeNeedYourAadhaarCardBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout bottomSheetLayout, @NonNull Button btnProceed,
      @NonNull ImageView ivCloseSheet, @NonNull ImageView ivMegaphone,
      @NonNull TextView tvDescription, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bottomSheetLayout = bottomSheetLayout;
    this.btnProceed = btnProceed;
    this.ivCloseSheet = ivCloseSheet;
    this.ivMegaphone = ivMegaphone;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWhyDoWeNeedYourAadhaarCardBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWhyDoWeNeedYourAadhaarCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the parent only lends layout params; if attaching was requested, it
    // happens through addView right after.
    View root = inflater.inflate(R.layout.fragment_why_do_we_need_your_aadhaar_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWhyDoWeNeedYourAadhaarCardBinding bind(@NonNull View rootView) {
    // id holds the first view id that could not be found, for the error message.
    int id;
    // Breaking out of this block skips the return and falls through to the throw, with id naming
    // the lookup that returned null.
    missingId: {
      id = R.id.bottomSheetLayout;
      LinearLayout bottomSheetLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetLayout == null) {
        break missingId;
      }

      id = R.id.btnProceed;
      // The result is typed as Button, so the view with this id must be a Button, or the
      // assignment fails with a ClassCastException.
      Button btnProceed = ViewBindings.findChildViewById(rootView, id);
      if (btnProceed == null) {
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

      return new FragmentWhyDoWeNeedYourAadhaarCardBinding((FrameLayout) rootView, bottomSheetLayout,
          btnProceed, ivCloseSheet, ivMegaphone, tvDescription, tvTitle);
    }
    // Example: with every view present except tvTitle, five lookups succeed, the sixth breaks out,
    // and the message ends in id/tvTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
