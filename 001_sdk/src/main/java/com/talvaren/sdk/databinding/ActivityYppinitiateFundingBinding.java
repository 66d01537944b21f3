/*
 * Wraps the initiate-funding layout, whose one bound view is its ConstraintLayout root, exposed
 * both through getRoot and as main. inflate parses the layout resource and passes the result to
 * bind. bind does no child lookups, so it fails only on a null root or a root of another type.
 */
package com.talvaren.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.talvaren.sdk.R;

public final class ActivityYppinitiateFundingBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Holds the same object as rootView; no child lookup produces it.
     */
    @NonNull
    public final ConstraintLayout main;

    private ActivityYppinitiateFundingBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout main) {
        this.rootView = rootView;
        this.main = main;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityYppinitiateFundingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityYppinitiateFundingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater does not attach. The root is added afterwards when attachToParent is true,
        // which requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_yppinitiate_funding, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityYppinitiateFundingBinding bind(@NonNull View rootView) {
        // Without this check, casting null would pass and give a binding whose fields are null.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the layout's top element is any other view type.
        ConstraintLayout main = (ConstraintLayout) rootView;

        return new ActivityYppinitiateFundingBinding((ConstraintLayout) rootView, main);
    }
}
