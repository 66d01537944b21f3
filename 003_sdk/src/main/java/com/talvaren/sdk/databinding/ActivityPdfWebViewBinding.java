/*
 * Binds the activity_pdf_web_view layout to typed fields: a toolbar holding a close ImageView and
 * a title TextView, a WebView, and a loader wrapped in a LoaderAppreciateCoinBinding. The root
 * ConstraintLayout is exposed both as main and through getRoot. Both inflate overloads funnel into
 * bind. bind checks the five child ids in order and throws a NullPointerException naming the first
 * missing one, so a returned instance has no null fields.
 */
package com.talvaren.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvaren.sdk.R;

public final class ActivityPdfWebViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnClose;

  /**
   * Holds the binding built from the view under R.id.loaderView, not the raw view. Its own fields
   * give access to the loader's contents.
   */
  @NonNull
  public final LoaderAppreciateCoinBinding loaderView;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final WebView webView;

  private ActivityPdfWebViewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnClose,
      @NonNull LoaderAppreciateCoinBinding loaderView, @NonNull ConstraintLayout main,
      @NonNull ConstraintLayout toolbar, @NonNull TextView tvTitle, @NonNull WebView webView) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.loaderView = loaderView;
    this.main = main;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPdfWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPdfWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so parent only provides layout params. Passing attachToParent as
    // true with a null parent fails at the addView call below.
    View root = inflater.inflate(R.layout.activity_pdf_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPdfWebViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup and left unchanged on a break, so the code after this block
    // reports the view that was missing. For example, if tvTitle is absent, the message names
    // R.id.tvTitle, because btnClose, loaderView and toolbar were already found.
    missingId: {
      id = R.id.btnClose;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.loaderView;
      View loaderView = ViewBindings.findChildViewById(rootView, id);
      if (loaderView == null) {
        break missingId;
      }
      LoaderAppreciateCoinBinding binding_loaderView = LoaderAppreciateCoinBinding.bind(loaderView);

      // Cast from the root rather than found by id, so main is the same object as getRoot. A
      // non-ConstraintLayout root throws ClassCastException here.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.toolbar;
      ConstraintLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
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

      return new ActivityPdfWebViewBinding((ConstraintLayout) rootView, btnClose,
          binding_loaderView, main, toolbar, tvTitle, webView);
    }
    // Builds the message from the full package:type/entry resource name of the failed id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
