/*
 * Holds references into the activity_yppinit_sdkactivity layout: the root ConstraintLayout and its
 * nested progress-bar view, wrapped as a ProgressBarBinding. inflate creates the view tree and
 * hands it to bind. bind looks up the one required child by ID and either returns a complete
 * binding or throws. The fields are final, so one binding keeps pointing at the same views for its
 * lifetime.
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

public final class ActivityYppinitSdkactivityBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout main;

    @NonNull
    public final ProgressBarBinding progressBar;

    private ActivityYppinitSdkactivityBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout main, @NonNull ProgressBarBinding progressBar) {
        // All three arguments come from bind, which has already checked that the progress-bar view
        // exists.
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
    public static ActivityYppinitSdkactivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityYppinitSdkactivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent controls only whether the view is added to parent. The inflater never
        // attaches it itself.
        View root = inflater.inflate(R.layout.activity_yppinit_sdkactivity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityYppinitSdkactivityBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // The root must be a ConstraintLayout, otherwise this cast throws before any lookup.
            ConstraintLayout main = (ConstraintLayout) rootView;

            id = R.id.progressBar;
            View viewprogressBar = ViewBindings.findChildViewById(rootView, id);
            if (viewprogressBar != null) {
                // The nested view is bound by delegating to ProgressBarBinding, which performs its
                // own lookup and may throw its own missing-ID error.
                ProgressBarBinding binding1 = ProgressBarBinding.bind(viewprogressBar);

                return new ActivityYppinitSdkactivityBinding((ConstraintLayout) rootView, main, binding1);
            }
        }
        // Reached only on a failed lookup. The exception message names R.id.progressBar by its
        // resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
