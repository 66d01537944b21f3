/*
 * Wraps the root of the activity_etbyppcustomer_consent layout and its nested progress-bar view in
 * typed fields, so callers reach them without repeated lookups. A caller either inflates the
 * layout with one of the two inflate methods or hands an already-inflated view to bind. Both paths
 * end in bind, which finds the child by ID, wraps it in a ProgressBarBinding and builds the
 * instance through the private constructor. Once built, the fields never change.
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

public final class ActivityEtbyppcustomerConsentBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout main;

    @NonNull
    public final ProgressBarBinding progressBar;

    private ActivityEtbyppcustomerConsentBinding(@NonNull ConstraintLayout rootView,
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
    public static ActivityEtbyppcustomerConsentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityEtbyppcustomerConsentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false still lets a non-null parent supply layout params.
        // The view is added only below, when asked, and that step needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_etbyppcustomer_consent, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityEtbyppcustomerConsentBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // The root itself serves as main, so main and getRoot() return the same object. A root
            // that is not a ConstraintLayout fails this cast with ClassCastException.
            ConstraintLayout main = (ConstraintLayout) rootView;

            id = R.id.progressBar;
            View viewprogressBar = ViewBindings.findChildViewById(rootView, id);
            if (viewprogressBar != null) {
                ProgressBarBinding binding1 = ProgressBarBinding.bind(viewprogressBar);

                return new ActivityEtbyppcustomerConsentBinding((ConstraintLayout) rootView, main, binding1);
            }
        }
        // This runs only when the lookup returned null. id still holds R.id.progressBar, so the
        // message names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
