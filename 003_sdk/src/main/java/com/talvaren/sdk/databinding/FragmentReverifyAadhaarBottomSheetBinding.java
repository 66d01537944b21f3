/*
 * Inflates a bottom-sheet layout with a title, a description, a megaphone icon, a close icon and a
 * reverify control, and binds them into one holder. Both inflate overloads pass the new root to
 * bind. bind looks up the seven children in a fixed order and calls the private constructor only
 * when all were found. The first missing view ends the search, and its id is reported by resource
 * name in a thrown NullPointerException. Because of the cast in bind, the root must be a
 * FrameLayout.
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

public final class FragmentReverifyAadhaarBottomSheetBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout bottomSheetLayout;

  /**
   * A LinearLayout rather than a button, so any click listener goes on this container. Its text
   * lives in the separate tvReverifyText view.
   */
  @NonNull
  public final LinearLayout btnReverify;

  @NonNull
  public final ImageView ivCloseSheet;

  @NonNull
  public final ImageView ivMegaphone;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvReverifyText;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind and every field holds a view that was found.
   */
  private FragmentReverifyAadhaarBottomSheetBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout bottomSheetLayout, @NonNull LinearLayout btnReverify,
      @NonNull ImageView ivCloseSheet, @NonNull ImageView ivMegaphone,
      @NonNull TextView tvDescription, @NonNull TextView tvReverifyText, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bottomSheetLayout = bottomSheetLayout;
    this.btnReverify = btnReverify;
    this.ivCloseSheet = ivCloseSheet;
    this.ivMegaphone = ivMegaphone;
    this.tvDescription = tvDescription;
    this.tvReverifyText = tvReverifyText;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReverifyAadhaarBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the root is returned detached and without
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReverifyAadhaarBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false so the inflated root, not the parent, is what gets bound.
    // With attachToParent true, the parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.fragment_reverify_aadhaar_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReverifyAadhaarBottomSheetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block gives every lookup one exit. On a break, id still holds the id that was
    // just looked up.
    missingId: {
      // Lookups run in declaration order and stop at the first miss. If ivMegaphone and tvTitle
      // were both absent, id would exit as R.id.ivMegaphone, and tvTitle would never be searched.
      id = R.id.bottomSheetLayout;
      LinearLayout bottomSheetLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetLayout == null) {
        break missingId;
      }

      id = R.id.btnReverify;
      LinearLayout btnReverify = ViewBindings.findChildViewById(rootView, id);
      if (btnReverify == null) {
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

      id = R.id.tvReverifyText;
      TextView tvReverifyText = ViewBindings.findChildViewById(rootView, id);
      if (tvReverifyText == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed. The cast still throws ClassCastException if
      // the root is another view type.
      return new FragmentReverifyAadhaarBottomSheetBinding((FrameLayout) rootView, bottomSheetLayout,
          btnReverify, ivCloseSheet, ivMegaphone, tvDescription, tvReverifyText, tvTitle);
    }
    // Resolves the failing id to its resource name so the exception names the view as written in
    // the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
