/*
 * Binds the activity_etblinking layout, whose only required child is the view with ID progressBar.
 * inflate builds the tree and passes it to bind, which finds that child, wraps it with
 * LoaderAppreciateCoinBinding, and stores that nested binding alongside the root.
 */
package com.talvaren.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvaren.sdk.R;

public final class ActivityEtblinkingBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * This field is a binding, not a View. The child found under progressBar is treated as the
     * root of a nested layout, and its own views are reached through this object.
     */
    @NonNull
    public final LoaderAppreciateCoinBinding progressBar;

    private ActivityEtblinkingBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull LoaderAppreciateCoinBinding progressBar
    ) {
        this.rootView = rootView;
        this.progressBar = progressBar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityEtblinkingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityEtblinkingBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        View root = inflater.inflate(R.layout.activity_etblinking, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityEtblinkingBinding bind(@NonNull View rootView) {
        int id = R.id.progressBar;
        // Looked up as a plain View because only LoaderAppreciateCoinBinding.bind needs to handle
        // its concrete type.
        View progressBar = ViewBindings.findChildViewById(rootView, id);
        if (progressBar != null) {
            LoaderAppreciateCoinBinding binding_ProgressBar = LoaderAppreciateCoinBinding.bind(progressBar);
            return new ActivityEtblinkingBinding(
                    (ConstraintLayout) rootView,
                    binding_ProgressBar
            );
        }
        // Reached only when no descendant of rootView has the progressBar ID.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
