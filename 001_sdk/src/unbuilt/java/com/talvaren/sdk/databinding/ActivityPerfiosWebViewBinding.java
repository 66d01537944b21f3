/*
 * Binds the activity_perfios_web_view layout into its ConstraintLayout root, a nested
 * LoaderAppreciateCoinBinding for the child with ID progressBar, and the WebView with ID webView.
 * inflate builds the view tree and passes the root to bind, which looks up the loader first and
 * the WebView second, returning a binding only when both exist and otherwise throwing with the
 * first missing ID.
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

public final class ActivityPerfiosWebViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested loader binding, present whenever construction succeeds.
   */
  @NonNull
  public final LoaderAppreciateCoinBinding progressBar;

  /**
   * The layout's WebView, looked up by ID and never null once bind returns.
   */
  @NonNull
  public final WebView webView;

  private ActivityPerfiosWebViewBinding(@NonNull ConstraintLayout rootView,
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
  public static ActivityPerfiosWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPerfiosWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the layout's own root for bind; attachToParent true requires a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_perfios_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPerfiosWebViewBinding bind(@NonNull View rootView) {
    int id;
    // Each failed check breaks out with id set to the ID just tried, so a layout missing both
    // children reports progressBar, the first one checked.
    missingId: {
      id = R.id.progressBar;
      View progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      // The nested loader binding is built before webView is checked; if webView is absent, this
      // binding is dropped when the exception is thrown.
      LoaderAppreciateCoinBinding binding_progressBar = LoaderAppreciateCoinBinding.bind(progressBar);

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new ActivityPerfiosWebViewBinding((ConstraintLayout) rootView, binding_progressBar,
          webView);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
