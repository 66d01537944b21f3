/*
 * Gives typed access to the activity_init_sdk layout: its ConstraintLayout root, exposed both
 * privately as rootView and publicly as main, and the progress-bar view found under it, wrapped as
 * a ProgressBarBinding. The single-argument inflate delegates to the three-argument inflate with
 * no parent. That method inflates and optionally attaches the view, then calls bind. bind either
 * returns a complete instance or throws, so every instance holds non-null views.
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

public final class ActivityInitSdkBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout main;

    @NonNull
    public final ProgressBarBinding progressBar;

    private ActivityInitSdkBinding(@NonNull ConstraintLayout rootView,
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
    public static ActivityInitSdkBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent there is nothing to attach to and no parent layout params to apply.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityInitSdkBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_init_sdk, parent, false);
        if (attachToParent) {
            // A true attachToParent with a null parent throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityInitSdkBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            ConstraintLayout main = (ConstraintLayout) rootView;

            id = R.id.progressBar;
            // This searches the root's children for the view with ID progressBar. The nested
            // binding then reads its own children from that view.
            View viewprogressBar = ViewBindings.findChildViewById(rootView, id);
            if (viewprogressBar != null) {
                ProgressBarBinding binding1 = ProgressBarBinding.bind(viewprogressBar);

                return new ActivityInitSdkBinding((ConstraintLayout) rootView, main, binding1);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        // A missing child is reported as a NullPointerException that carries the resource name,
        // not a null result.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
