/*
 * Binds the post-SIM-binding layout, exposing its root as main and its included loader as a typed
 * binding. inflate parses the layout and hands the root to bind. bind casts the root, then
 * resolves progressBar as the only required child and wraps it in the loader's binding class. A
 * missing progressBar makes bind throw a NullPointerException naming that ID.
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

public final class ActivityYpppostSimBindingBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout main;

    /**
     * Binding for the included loader, whose own children were resolved when it was built.
     */
    @NonNull
    public final LoaderAppreciateCoinBinding progressBar;

    private ActivityYpppostSimBindingBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout main, @NonNull LoaderAppreciateCoinBinding progressBar) {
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
    public static ActivityYpppostSimBindingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityYpppostSimBindingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is never asked to attach. Adding the root happens manually when
        // attachToParent is true, so parent must then be non-null.
        View root = inflater.inflate(R.layout.activity_ypppost_sim_binding, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityYpppostSimBindingBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported.
        int id;
        missingId: {
            // The root is cast before any lookup, so a non-ConstraintLayout root fails with
            // ClassCastException even when progressBar is present.
            ConstraintLayout main = (ConstraintLayout) rootView;

            // The only lookup that can fail here, so a missing-ID error from this binding always
            // names progressBar.
            id = R.id.progressBar;
            View progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }
            LoaderAppreciateCoinBinding binding_progressBar = LoaderAppreciateCoinBinding.bind(progressBar);

            return new ActivityYpppostSimBindingBinding((ConstraintLayout) rootView, main,
                    binding_progressBar);
        }
        // Reached only through the break above, with id still set to progressBar.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
