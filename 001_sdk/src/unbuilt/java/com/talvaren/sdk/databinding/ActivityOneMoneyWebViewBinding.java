/*
 * Binds the activity_one_money_web_view layout: a nested circular loader, a WebView, and a root
 * that also serves as main. inflate builds the tree and passes the root to bind. bind checks
 * circularLoader first, wraps it, takes the root as main, then checks webView. It returns a
 * binding only when both children exist, and otherwise throws a NullPointerException naming the
 * first missing id.
 */
package com.talvaren.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvaren.sdk.R;

public final class ActivityOneMoneyWebViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LoaderCommonCircularBinding circularLoader;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final WebView webView;

  private ActivityOneMoneyWebViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull LoaderCommonCircularBinding circularLoader, @NonNull ConstraintLayout main,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.circularLoader = circularLoader;
    this.main = main;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOneMoneyWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOneMoneyWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attachment below needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_one_money_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOneMoneyWebViewBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so a missing view can be reported by name.
    int id;
    // For example, if circularLoader is found but webView is not, id is left at R.id.webView, and
    // the message reads "Missing required view with ID: <package>:id/webView".
    missingId: {
      id = R.id.circularLoader;
      View circularLoader = ViewBindings.findChildViewById(rootView, id);
      if (circularLoader == null) {
        break missingId;
      }
      // The nested binding is built before webView is checked, so if webView is missing this work
      // is discarded when the exception is thrown.
      LoaderCommonCircularBinding binding__circularLoader = LoaderCommonCircularBinding.bind(circularLoader);

      // The root carries the main id, so no lookup is made and id is unchanged; a root that is not
      // a ConstraintLayout fails here with ClassCastException.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new ActivityOneMoneyWebViewBinding((ConstraintLayout) rootView,
          binding__circularLoader, main, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
