/*
 * Inflates a layout holding a title, a WebView, a close icon and an okay control, and gives typed
 * access to each. inflate loads the layout and passes its root to bind. bind looks up the six
 * child views in order and builds the holder only when every one was found. Otherwise the first
 * missing id ends the search and is reported by resource name. The root must be a FrameLayout.
 */
package com.talvaren.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvaren.sdk.R;

public final class BottomSheetReadMoreBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout bottomSheetLayout;

  @NonNull
  public final TextView btnOkay;

  @NonNull
  public final LinearLayout btnOkayLayout;

  @NonNull
  public final ImageView ivCloseSheet;

  @NonNull
  public final TextView tvTitle;

  /**
   * Final, like every other view field, so it refers to the same WebView instance for the
   * binding's lifetime, and settings a caller applies stay on that view.
   */
  @NonNull
  public final WebView webView;

  private BottomSheetReadMoreBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout bottomSheetLayout, @NonNull TextView btnOkay,
      @NonNull LinearLayout btnOkayLayout, @NonNull ImageView ivCloseSheet,
      @NonNull TextView tvTitle, @NonNull WebView webView) {
    this.rootView = rootView;
    this.bottomSheetLayout = bottomSheetLayout;
    this.btnOkay = btnOkay;
    this.btnOkayLayout = btnOkayLayout;
    this.ivCloseSheet = ivCloseSheet;
    this.tvTitle = tvTitle;
    this.webView = webView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetReadMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetReadMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false and the parent supplies only layout params. A true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.bottom_sheet_read_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetReadMoreBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each break leaves id set to the lookup that failed. For instance, a layout lacking webView
    // passes the first five checks and exits with id equal to R.id.webView.
    missingId: {
      id = R.id.bottomSheetLayout;
      LinearLayout bottomSheetLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetLayout == null) {
        break missingId;
      }

      id = R.id.btnOkay;
      TextView btnOkay = ViewBindings.findChildViewById(rootView, id);
      if (btnOkay == null) {
        break missingId;
      }

      id = R.id.btnOkayLayout;
      LinearLayout btnOkayLayout = ViewBindings.findChildViewById(rootView, id);
      if (btnOkayLayout == null) {
        break missingId;
      }

      id = R.id.ivCloseSheet;
      ImageView ivCloseSheet = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseSheet == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The FrameLayout cast is the one check not covered by the null tests. A root of another
      // type throws ClassCastException here.
      return new BottomSheetReadMoreBinding((FrameLayout) rootView, bottomSheetLayout, btnOkay,
          btnOkayLayout, ivCloseSheet, tvTitle, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix joined to the resource name, so a missing webView produces
    // that prefix followed by a name ending in id/webView.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
