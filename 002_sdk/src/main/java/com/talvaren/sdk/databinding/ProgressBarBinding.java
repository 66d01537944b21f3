/*
 * Binds the progress_bar layout, a FrameLayout root that contains a ContentLoadingProgressBar, to
 * typed fields. It is used on its own through inflate, and through bind by each screen binding in
 * this package, which passes it the view found under R.id.progressBar. The root is stored twice,
 * as rootView and as progressOverlay, so both fields refer to one FrameLayout.
 */
package com.talvaren.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvaren.sdk.R;

/**
 * ViewBinding class for Progress Bar
 */
public final class ProgressBarBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ContentLoadingProgressBar progressBar;

    @NonNull
    public final FrameLayout progressOverlay;

    private ProgressBarBinding(@NonNull FrameLayout rootView,
            @NonNull ContentLoadingProgressBar progressBar,
            @NonNull FrameLayout progressOverlay) {
        this.rootView = rootView;
        this.progressBar = progressBar;
        this.progressOverlay = progressOverlay;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ProgressBarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProgressBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated detached. It is added to parent afterwards only when
        // attachToParent is true, which then requires a non-null parent.
        View root = inflater.inflate(R.layout.progress_bar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProgressBarBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // This ID differs from the R.id.progressBar that the screen bindings look up. That one
            // locates this whole layout, while this one locates the bar inside it.
            id = R.id.progress_bar;
            // The result is typed by assignment. If the found view is not a
            // ContentLoadingProgressBar, the program throws ClassCastException instead of
            // reporting a missing ID.
            ContentLoadingProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar != null) {
                // The overlay is the root itself, so a root that is not a FrameLayout fails here.
                FrameLayout progressOverlay = (FrameLayout) rootView;
                return new ProgressBarBinding((FrameLayout) rootView, progressBar, progressOverlay);
            }
        }
        // Reached only when no progress_bar child exists. The exception carries that ID's resource
        // name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
