/*
 * Binds the mini-statement layout to typed view references, so callers reach its header, list,
 * loader, and error and retry panels without repeated lookups. inflate parses the layout resource
 * and passes the root to bind. bind resolves each required child by ID, wraps the included loader
 * in its own binding, and builds an immutable holder. A layout missing any required ID fails
 * inside bind with a NullPointerException naming that resource, not later when a field is used.
 * The root is cast to ConstraintLayout, so the layout's top element must be one.
 */
package com.talvaren.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvaren.sdk.R;

public final class ActivityYesBankMiniStatementBinding implements ViewBinding {
    /**
     * Top of the inflated layout, returned by getRoot. It is a separate view from the child
     * clMain.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clMain;

    @NonNull
    public final ImageView imgBack;

    @NonNull
    public final LinearLayout llErrorMiniStatement;

    @NonNull
    public final LinearLayout llRetryMiniStatement;

    /**
     * Binding for the included loader layout rather than a raw View. Its own bind has already
     * resolved the loader's children.
     */
    @NonNull
    public final LoaderAppreciateCoinBinding progressBar;

    @NonNull
    public final RecyclerView rvMiniStatement;

    @NonNull
    public final TextView txvErrorMiniStatement;

    @NonNull
    public final TextView txvRetryMiniStatement;

    @NonNull
    public final TextView txvSubTitle;

    @NonNull
    public final TextView txvTitleOne;

    /**
     * Private, so instances come only from bind, which has confirmed that every argument was
     * found.
     */
    private ActivityYesBankMiniStatementBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clMain, @NonNull ImageView imgBack,
            @NonNull LinearLayout llErrorMiniStatement,
            @NonNull LinearLayout llRetryMiniStatement,
            @NonNull LoaderAppreciateCoinBinding progressBar,
            @NonNull RecyclerView rvMiniStatement, @NonNull TextView txvErrorMiniStatement,
            @NonNull TextView txvRetryMiniStatement, @NonNull TextView txvSubTitle,
            @NonNull TextView txvTitleOne) {
        this.rootView = rootView;
        this.clMain = clMain;
        this.imgBack = imgBack;
        this.llErrorMiniStatement = llErrorMiniStatement;
        this.llRetryMiniStatement = llRetryMiniStatement;
        this.progressBar = progressBar;
        this.rvMiniStatement = rvMiniStatement;
        this.txvErrorMiniStatement = txvErrorMiniStatement;
        this.txvRetryMiniStatement = txvRetryMiniStatement;
        this.txvSubTitle = txvSubTitle;
        this.txvTitleOne = txvTitleOne;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root's XML layout params are not resolved against any
     * container.
     */
    @NonNull
    public static ActivityYesBankMiniStatementBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityYesBankMiniStatementBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, so it returns the layout root itself while
        // the parent, if given, still supplies layout params. Attaching is done by hand next,
        // which requires a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.activity_yes_bank_mini_statement, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityYesBankMiniStatementBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported.
        int id;
        // Each failed lookup breaks out of this labeled block with id still holding the ID just
        // tried, so the code after the block can name it. The lookup order decides which ID is
        // reported when several are missing: with both imgBack and rvMiniStatement absent, imgBack
        // is named.
        missingId: {
            id = R.id.clMain;
            ConstraintLayout clMain = ViewBindings.findChildViewById(rootView, id);
            if (clMain == null) {
                break missingId;
            }

            id = R.id.imgBack;
            ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
            if (imgBack == null) {
                break missingId;
            }

            id = R.id.llErrorMiniStatement;
            LinearLayout llErrorMiniStatement = ViewBindings.findChildViewById(rootView, id);
            if (llErrorMiniStatement == null) {
                break missingId;
            }

            id = R.id.llRetryMiniStatement;
            LinearLayout llRetryMiniStatement = ViewBindings.findChildViewById(rootView, id);
            if (llRetryMiniStatement == null) {
                break missingId;
            }

            id = R.id.progressBar;
            // Looked up as a plain View because the ID marks an included layout. The loader
            // binding is built from this view on the next step.
            View progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }
            // The child binding is built before the remaining lookups, so a failure inside the
            // loader's own bind surfaces before any later missing ID here.
            LoaderAppreciateCoinBinding binding_progressBar = LoaderAppreciateCoinBinding.bind(progressBar);

            id = R.id.rvMiniStatement;
            RecyclerView rvMiniStatement = ViewBindings.findChildViewById(rootView, id);
            if (rvMiniStatement == null) {
                break missingId;
            }

            id = R.id.txvErrorMiniStatement;
            TextView txvErrorMiniStatement = ViewBindings.findChildViewById(rootView, id);
            if (txvErrorMiniStatement == null) {
                break missingId;
            }

            id = R.id.txvRetryMiniStatement;
            TextView txvRetryMiniStatement = ViewBindings.findChildViewById(rootView, id);
            if (txvRetryMiniStatement == null) {
                break missingId;
            }

            id = R.id.txvSubTitle;
            TextView txvSubTitle = ViewBindings.findChildViewById(rootView, id);
            if (txvSubTitle == null) {
                break missingId;
            }

            id = R.id.txvTitleOne;
            TextView txvTitleOne = ViewBindings.findChildViewById(rootView, id);
            if (txvTitleOne == null) {
                break missingId;
            }

            // The cast assumes the layout's top element is a ConstraintLayout; any other type
            // throws ClassCastException here.
            return new ActivityYesBankMiniStatementBinding((ConstraintLayout) rootView, clMain,
                    imgBack, llErrorMiniStatement, llRetryMiniStatement, binding_progressBar,
                    rvMiniStatement, txvErrorMiniStatement, txvRetryMiniStatement, txvSubTitle,
                    txvTitleOne);
        }
        // Reached only through a break. getResourceName turns the numeric ID into its full
        // resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
