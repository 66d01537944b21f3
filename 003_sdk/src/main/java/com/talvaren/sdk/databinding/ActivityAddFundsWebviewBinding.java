/*
 * Holds typed references to the add-funds layout's header, back icon, title and WebView, so
 * callers don't look them up by ID. Both inflate overloads inflate the layout and pass the root to
 * bind. bind resolves each child in turn and either builds the binding or throws, naming the first
 * absent ID. Calling bind on a view that is already inflated skips inflation but runs the same
 * checks.
 */
package com.talvaren.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvaren.sdk.R;

/**
 * Binds the add-funds WebView screen (Layout: {@link R.layout#activity_add_funds_webview}).
 */
public final class ActivityAddFundsWebviewBinding implements ViewBinding {

  /**
   * Same object as rootLayout; both come from the one view passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final WebView webView;

  private ActivityAddFundsWebviewBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final LinearLayout headerLayout, @NonNull final ImageView ivBack,
      @NonNull final ConstraintLayout rootLayout, @NonNull final TextView tvTitle,
      @NonNull final WebView webView) {
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.ivBack = ivBack;
    this.rootLayout = rootLayout;
    this.tvTitle = tvTitle;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddFundsWebviewBinding inflate(@NonNull final LayoutInflater inflater) {
    // Passes no parent, so the inflater builds no layout params for the root from its XML.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddFundsWebviewBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The parent is used only to build layout params, and attachment is done by hand below; when
    // attachToParent is true, parent must be non-null or addView throws.
    final View root = inflater.inflate(R.layout.activity_add_funds_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddFundsWebviewBinding bind(@NonNull final View rootView) {
    // A missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      id = R.id.headerLayout;
      final LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }
      id = R.id.ivBack;
      final ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }
      // The root itself is bound as rootLayout without a check, so a root that is not a
      // ConstraintLayout fails this cast with ClassCastException instead of the missing-view
      // error.
      final ConstraintLayout rootLayout = (ConstraintLayout) rootView;
      id = R.id.tvTitle;
      final TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }
      id = R.id.webView;
      final WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }
      return new ActivityAddFundsWebviewBinding((ConstraintLayout) rootView, headerLayout, ivBack,
          rootLayout, tvTitle, webView);
    }
    // id still holds the last ID set before the break: with header and back icon found but no
    // title, it is R.id.tvTitle, and getResourceName turns it into its package:type/entry name.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
