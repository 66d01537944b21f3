/*
 * Holds the views of the read-more bottom sheet, whose content view is a WebView. inflate builds
 * the layout, and bind resolves six children by id in declaration order before casting the root to
 * FrameLayout. The first child not found stops bind with a NullPointerException that names its id.
 * A successful bind returns an object whose fields are all non-null.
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

  /**
   * btnOkay and btnOkayLayout use separate ids and resolve to a TextView and a LinearLayout, so
   * they are two distinct view references.
   */
  @NonNull
  public final TextView btnOkay;

  @NonNull
  public final LinearLayout btnOkayLayout;

  @NonNull
  public final ImageView ivCloseSheet;

  @NonNull
  public final TextView tvTitle;

  /**
   * bind only finds this view. Page loading and WebView settings are left to whoever holds the
   * binding.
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
    // Inflating against the parent with attachToRoot false keeps the sheet root as the returned
    // view. bind needs that root, not the parent. parent must be non-null if attachToParent is
    // true.
    View root = inflater.inflate(R.layout.bottom_sheet_read_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetReadMoreBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and is reported by its id.
    int id;
    // Example: if webView is absent, the five earlier lookups succeed, id ends as R.id.webView,
    // and the exception message names that id.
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

      // The root is cast to FrameLayout only after all six children resolve. A non-FrameLayout
      // root therefore fails here with ClassCastException.
      return new BottomSheetReadMoreBinding((FrameLayout) rootView, bottomSheetLayout, btnOkay,
          btnOkayLayout, ivCloseSheet, tvTitle, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
