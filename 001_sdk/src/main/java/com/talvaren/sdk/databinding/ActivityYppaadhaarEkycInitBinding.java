/*
 * Binds the init layout's two included loaders to typed child bindings and exposes the root both
 * through getRoot and as main. inflate parses the layout and passes it to bind. bind looks up each
 * loader by ID, in order, and wraps it in its own binding class. A missing loader stops bind with
 * a NullPointerException naming that ID.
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

public final class ActivityYppaadhaarEkycInitBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Binding for the included coin loader, built from the view with that ID.
     */
    @NonNull
    public final LoaderAppreciateCoinBinding appreciateCoinLoader;

    /**
     * The loader under the name the command activity shows and hides it by.
     */
    @NonNull
    public final LoaderAppreciateCoinBinding progressBar;

    /**
     * Binding for the included circular loader, a different binding type from the coin loader.
     */
    @NonNull
    public final LoaderCommonCircularBinding circularLoader;

    /**
     * The same object as the root; no child lookup produces it.
     */
    @NonNull
    public final ConstraintLayout main;

    private ActivityYppaadhaarEkycInitBinding(@NonNull ConstraintLayout rootView,
            @NonNull LoaderAppreciateCoinBinding appreciateCoinLoader,
            @NonNull LoaderCommonCircularBinding circularLoader, @NonNull ConstraintLayout main) {
        this.rootView = rootView;
        this.appreciateCoinLoader = appreciateCoinLoader;
        // progressBar and appreciateCoinLoader hold the same binding object, so showing or hiding
        // through either field changes the same views. Changing one assignment without the other
        // would split them.
        this.progressBar = appreciateCoinLoader;
        this.circularLoader = circularLoader;
        this.main = main;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityYppaadhaarEkycInitBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityYppaadhaarEkycInitBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Not attached by the inflater; when attachToParent is true the root is added by hand, so
        // parent must then be non-null.
        View root = inflater.inflate(R.layout.activity_yppaadhaar_ekyc_init, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityYppaadhaarEkycInitBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported.
        int id;
        missingId: {
            // The coin loader is checked first, so if both loaders are missing, only this ID is
            // reported.
            id = R.id.appreciateCoinLoader;
            View appreciateCoinLoader = ViewBindings.findChildViewById(rootView, id);
            if (appreciateCoinLoader == null) {
                break missingId;
            }
            LoaderAppreciateCoinBinding binding_appreciateCoinLoader = LoaderAppreciateCoinBinding.bind(appreciateCoinLoader);

            id = R.id.circularLoader;
            View circularLoader = ViewBindings.findChildViewById(rootView, id);
            if (circularLoader == null) {
                break missingId;
            }
            LoaderCommonCircularBinding binding_circularLoader = LoaderCommonCircularBinding.bind(circularLoader);

            // Taken from the root itself, so it can never be the missing ID.
            ConstraintLayout main = (ConstraintLayout) rootView;

            return new ActivityYppaadhaarEkycInitBinding((ConstraintLayout) rootView,
                    binding_appreciateCoinLoader, binding_circularLoader, main);
        }
        // Reached only through a break, with id set to the loader that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
