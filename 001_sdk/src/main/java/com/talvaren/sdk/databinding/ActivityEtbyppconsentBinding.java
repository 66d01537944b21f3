/*
 * Binds the activity_etbyppconsent layout. bind requires a descendant with ID
 * appreciateCoinLoader, wraps it as a LoaderAppreciateCoinBinding, and stores the root both as
 * rootView and as main. Both inflate overloads build the tree and return bind's result.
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

public final class ActivityEtbyppconsentBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LoaderAppreciateCoinBinding appreciateCoinLoader;

    /**
     * Same object as getRoot(). bind assigns the cast root here instead of searching for it.
     */
    @NonNull
    public final ConstraintLayout main;

    private ActivityEtbyppconsentBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull LoaderAppreciateCoinBinding appreciateCoinLoaderBinding,
            @NonNull ConstraintLayout main
    ) {
        this.rootView = rootView;
        // The parameter name differs from the field, so the nested binding passed in is stored as
        // appreciateCoinLoader.
        this.appreciateCoinLoader = appreciateCoinLoaderBinding;
        this.main = main;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityEtbyppconsentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityEtbyppconsentBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        View root = inflater.inflate(R.layout.activity_etbyppconsent, parent, false);
        if (attachToParent) {
            // With attachToParent true, a null parent throws at addView. Inflation itself used
            // parent only for layout params.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityEtbyppconsentBinding bind(@NonNull View rootView) {
        int id = R.id.appreciateCoinLoader;
        View loaderView = ViewBindings.findChildViewById(rootView, id);
        if (loaderView != null) {
            LoaderAppreciateCoinBinding binding_AppreciateCoinLoader =
                    LoaderAppreciateCoinBinding.bind(loaderView);
            ConstraintLayout main = (ConstraintLayout) rootView;
            return new ActivityEtbyppconsentBinding(
                    (ConstraintLayout) rootView,
                    binding_AppreciateCoinLoader,
                    main
            );
        }
        // The message can only name appreciateCoinLoader, because that is the single ID this bind
        // checks.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
