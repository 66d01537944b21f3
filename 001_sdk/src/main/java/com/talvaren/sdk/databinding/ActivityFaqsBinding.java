/*
 * Binds the activity_faqs layout to typed fields for the views with IDs ivBack and tvFAQ, plus the
 * root itself as main. inflate creates the tree and hands it to bind, which checks ivBack first
 * and tvFAQ second and throws for whichever is missing first.
 */
package com.talvaren.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvaren.sdk.R;

public final class ActivityFaqsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivBack;

    /**
     * Refers to the root itself, not to a looked-up child.
     */
    @NonNull
    public final ConstraintLayout main;

    @NonNull
    public final TextView tvFAQ;

    private ActivityFaqsBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ImageView ivBack,
            @NonNull ConstraintLayout main,
            @NonNull TextView tvFAQ
    ) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.main = main;
        this.tvFAQ = tvFAQ;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityFaqsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFaqsBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        View root = inflater.inflate(R.layout.activity_faqs, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFaqsBinding bind(@NonNull View rootView) {
        int id = R.id.ivBack;
        ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
        if (ivBack != null) {
            // Taken between the two lookups because it needs no check. The cast still throws
            // ClassCastException if the root is not a ConstraintLayout.
            ConstraintLayout main = (ConstraintLayout) rootView;
            id = R.id.tvFAQ;
            TextView tvFAQ = ViewBindings.findChildViewById(rootView, id);
            if (tvFAQ != null) {
                return new ActivityFaqsBinding(
                        (ConstraintLayout) rootView,
                        ivBack,
                        main,
                        tvFAQ
                );
            }
        }
        // id holds ivBack if the first lookup failed and tvFAQ if the second did, because it is
        // reassigned only after ivBack is found. If both views are missing, only ivBack is
        // reported.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
