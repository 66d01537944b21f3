/*
 * Binds the web-view layout to a typed loader binding and the WebView it hosts. inflate parses the
 * layout and passes the root to bind. bind resolves progressBar first, wrapping it in the loader's
 * binding class, and then resolves webView. The first missing ID stops bind with a
 * NullPointerException naming it. The root is cast to ConstraintLayout, so the layout's top
 * element must be one.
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
     * Binding for the included loader rather than the raw view with that ID.
     */
    @NonNull
    public final LoaderAppreciateCoinBinding progressBar;

    /**
     * The WebView found by ID under the root; bind never returns without it.
     */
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
        // The inflater never attaches. When attachToParent is true the root is added by hand, so
        // parent must be non-null then.
        View root = inflater.inflate(R.layout.activity_yes_bank_webview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityYesBankWebviewBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported.
        int id;
        missingId: {
            // progressBar is checked before webView, so when both are missing, progressBar is the
            // ID reported.
            id = R.id.progressBar;
            View progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }
            // Built before webView is looked up, so a failure inside the loader's own bind
            // surfaces before a missing webView would.
            LoaderAppreciateCoinBinding binding_progressBar = LoaderAppreciateCoinBinding.bind(progressBar);

            id = R.id.webView;
            WebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if the layout's top element is not a
            // ConstraintLayout.
            return new ActivityYesBankWebviewBinding((ConstraintLayout) rootView, binding_progressBar, webView);
        }
        // Reached only through a break, with id holding the ID that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
