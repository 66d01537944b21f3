/*
 * Inflates a four-view sheet layout with a title, a close icon, a container and a RecyclerView of
 * options, and binds them into one holder. inflate loads the layout and hands the root to bind.
 * bind looks up each child in order and constructs the holder only if every lookup returned a
 * view. The first missing id is turned into its resource name and thrown in a
 * NullPointerException. The root must be a FrameLayout.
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

public final class BottomsheetDropdownSelectorBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout bottomSheet;

  @NonNull
  public final ImageView btnClose;

  /**
   * Only the RecyclerView is bound here. Adapter and layout manager are left for the caller to set
   * on this field.
   */
  @NonNull
  public final RecyclerView recyclerOptions;

  @NonNull
  public final TextView tvTitle;

  private BottomsheetDropdownSelectorBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout bottomSheet, @NonNull ImageView btnClose,
      @NonNull RecyclerView recyclerOptions, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.btnClose = btnClose;
    this.recyclerOptions = recyclerOptions;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetDropdownSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetDropdownSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false and attaching is done by hand, so the returned root is the
    // inflated layout. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.bottomsheet_dropdown_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetDropdownSelectorBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each check breaks to the shared failure path with id naming the lookup that failed. A layout
    // missing only tvTitle passes three checks and reports R.id.tvTitle.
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

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all four views were found. The cast throws ClassCastException for a root
      // that is not a FrameLayout.
      return new BottomsheetDropdownSelectorBinding((FrameLayout) rootView, bottomSheet, btnClose,
          recyclerOptions, tvTitle);
    }
    // Builds the message from the resource name so the missing view is named rather than numbered.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
