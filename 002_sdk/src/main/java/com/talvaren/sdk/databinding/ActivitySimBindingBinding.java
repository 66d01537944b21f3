/*
 * Binds the activity_sim_binding layout to an object that holds its root ConstraintLayout and the
 * nested progress-bar view. Inflation goes through inflate, which always calls bind. bind resolves
 * the progressBar ID under the root, passes that view to ProgressBarBinding.bind, and stores the
 * result next to the root. Any caller that already has the inflated view can skip inflate and call
 * bind directly.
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

public final class ActivitySimBindingBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout main;

    @NonNull
    public final ProgressBarBinding progressBar;

    /**
     * The constructor is private, so instances come only from bind, after the child lookup has
     * succeeded.
     */
    private ActivitySimBindingBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout main, @NonNull ProgressBarBinding progressBar) {
        this.rootView = rootView;
        this.main = main;
        this.progressBar = progressBar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySimBindingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySimBindingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated detached, then attached only if attachToParent is true. This
        // keeps a single inflate path for both cases.
        View root = inflater.inflate(R.layout.activity_sim_binding, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySimBindingBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // Casting the root gives main, which is the same object that getRoot() returns.
            ConstraintLayout main = (ConstraintLayout) rootView;

            id = R.id.progressBar;
            View viewprogressBar = ViewBindings.findChildViewById(rootView, id);
            if (viewprogressBar != null) {
                // This can throw in turn if the found view lacks the children that
                // ProgressBarBinding needs.
                ProgressBarBinding binding1 = ProgressBarBinding.bind(viewprogressBar);

                return new ActivitySimBindingBinding((ConstraintLayout) rootView, main, binding1);
            }
        }
        // The label block is left without a return only when the lookup fails, so reaching this
        // line means the view with ID progressBar was absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
