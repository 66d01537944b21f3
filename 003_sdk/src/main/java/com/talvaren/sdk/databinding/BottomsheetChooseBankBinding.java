/*
 * Inflates a layout that pairs a RecyclerView of options with a tvEmptyBanks text view, a title
 * and a close icon, and binds them into one holder. inflate loads the layout, and bind resolves
 * the five children in order. The holder is constructed only when all five were found; otherwise
 * bind throws with the name of the first missing id. The root is cast to FrameLayout.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvaren.sdk.R;

/**
 * Uses the same id constants bottomSheet, btnClose, recyclerOptions and tvTitle as the dropdown
 * selector binding. Each lookup searches only the tree passed to bind, so the two bindings never
 * pick up each other's views.
 */
public final class BottomsheetChooseBankBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout bottomSheet;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final RecyclerView recyclerOptions;

  @NonNull
  public final TextView tvEmptyBanks;

  @NonNull
  public final TextView tvTitle;

  private BottomsheetChooseBankBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout bottomSheet, @NonNull ImageView btnClose,
      @NonNull RecyclerView recyclerOptions, @NonNull TextView tvEmptyBanks,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.btnClose = btnClose;
    this.recyclerOptions = recyclerOptions;
    this.tvEmptyBanks = tvEmptyBanks;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetChooseBankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetChooseBankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false and the parent is used only for layout params. Passing
    // attachToParent true with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.bottomsheet_choose_bank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetChooseBankBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Order matters only for reporting. If recyclerOptions is missing, bottomSheet and btnClose
    // pass, id exits as R.id.recyclerOptions, and tvEmptyBanks and tvTitle are never searched.
    missingId: {
      id = R.id.bottomSheet;
      LinearLayout bottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheet == null) {
        break missingId;
      }

      id = R.id.btnClose;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.recyclerOptions;
      RecyclerView recyclerOptions = ViewBindings.findChildViewById(rootView, id);
      if (recyclerOptions == null) {
        break missingId;
      }

      id = R.id.tvEmptyBanks;
      TextView tvEmptyBanks = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyBanks == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Requires all five views to be non-null, and the root cast throws ClassCastException if the
      // root is not a FrameLayout.
      return new BottomsheetChooseBankBinding((FrameLayout) rootView, bottomSheet, btnClose,
          recyclerOptions, tvEmptyBanks, tvTitle);
    }
    // The resource name gives the message a readable id instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
