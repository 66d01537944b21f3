/*
 * Ties the activity_transaction_status layout to typed references, namely its ConstraintLayout
 * root and the progress-bar view inside it, wrapped as a ProgressBarBinding. Control runs from
 * inflate to bind to the private constructor. bind performs one ID lookup and fails fast with a
 * NullPointerException that names the missing resource.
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

/**
 * ViewBinding class for Status Screen
 */
public final class ActivityTransactionStatusBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout main;

    @NonNull
    public final ProgressBarBinding progressBar;

    /**
     * rootView and main receive the same view from bind. They stay distinct fields so the root can
     * serve both getRoot() and direct field access.
     */
    private ActivityTransactionStatusBinding(@NonNull ConstraintLayout rootView,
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
    public static ActivityTransactionStatusBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflating with a null parent and no attachment. The caller places the
        // returned root, for example by passing getRoot() to setContentView.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTransactionStatusBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false here means attaching, when requested, happens exactly once, through the
        // explicit addView below.
        View root = inflater.inflate(R.layout.activity_transaction_status, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTransactionStatusBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            ConstraintLayout main = (ConstraintLayout) rootView;

            id = R.id.progressBar;
            // Only children of this root are searched. A view with the same ID elsewhere in the
            // hierarchy is not found.
            View viewprogressBar = ViewBindings.findChildViewById(rootView, id);
            if (viewprogressBar != null) {
                ProgressBarBinding binding1 = ProgressBarBinding.bind(viewprogressBar);

                return new ActivityTransactionStatusBinding((ConstraintLayout) rootView, main, binding1);
            }
        }
        // This builds the message from the resource name of R.id.progressBar, since id was set
        // before the failed lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
