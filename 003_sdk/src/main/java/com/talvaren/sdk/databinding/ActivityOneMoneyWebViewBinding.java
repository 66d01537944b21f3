/*
 * Holds typed references to the views of the activity_one_money_web_view layout: a WebView, a
 * nested LoaderCommonCircularBinding, and the root ConstraintLayout, which is exposed both through
 * getRoot and as main. Both inflate overloads end in bind. bind looks up each required child by id
 * and throws a NullPointerException naming the first one it cannot find, so any instance that is
 * returned has every field set.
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
    // attachToRoot is passed as false even when attaching, so here parent only supplies layout
    // params. The addView call below does the attaching, which means attachToParent set to true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_one_money_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOneMoneyWebViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is overwritten before each lookup, so when a null result breaks out of this block, id
    // still holds the id that failed, and the code after the block reports exactly that view.
    missingId: {
      id = R.id.circularLoader;
      View circularLoader = ViewBindings.findChildViewById(rootView, id);
      if (circularLoader == null) {
        break missingId;
      }
      LoaderCommonCircularBinding binding_circularLoader = LoaderCommonCircularBinding.bind(circularLoader);

      // The root is cast, not searched for, so main and getRoot return the same object. A root
      // that is not a ConstraintLayout fails here with ClassCastException instead of the
      // missing-view error.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new ActivityOneMoneyWebViewBinding((ConstraintLayout) rootView, binding_circularLoader,
          main, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
