/*
 * Maps a layout holding an included progress loader and a WebView onto two typed fields. inflate
 * builds the tree from R.layout.activity_yes_bank_webview and hands the root to bind. bind finds
 * the loader view and wraps it in LoaderAppreciateCoinBinding, then finds the WebView. It throws a
 * NullPointerException naming whichever id was missing first.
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

public final class ActivityYesBankWebviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A binding of the included loader, not the raw view.
   */
  @NonNull
  public final LoaderAppreciateCoinBinding progressBar;

  @NonNull
  public final WebView webView;

  private ActivityYesBankWebviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull LoaderAppreciateCoinBinding progressBar, @NonNull WebView webView) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityYesBankWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityYesBankWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView does it, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_yes_bank_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityYesBankWebviewBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.progressBar;
      // A plain View suffices; the nested bind resolves the loader's own children.
      View progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      LoaderAppreciateCoinBinding binding_progressBar = LoaderAppreciateCoinBinding.bind(progressBar);

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new ActivityYesBankWebviewBinding((ConstraintLayout) rootView, binding_progressBar,
          webView);
    }
    // If the loader is found but the WebView is not, id is R.id.webView, and that name appears in
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
