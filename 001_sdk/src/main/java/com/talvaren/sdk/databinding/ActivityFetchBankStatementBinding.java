/*
 * Binds the activity_fetch_bank_statement layout, giving typed access to its three inner
 * ConstraintLayouts, four image views, question list, button and four text views. bind checks each
 * required ID in turn and throws on the first one that is absent, so any returned instance has
 * every field non-null. Both inflate overloads build the tree and return bind's result. Each check
 * exits at once, so the exception always names the first missing ID in lookup order.
 */
package com.talvaren.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvaren.sdk.R;

public final class ActivityFetchBankStatementBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The fields are camel case while the layout IDs are constraint_layout_1 to
     * constraint_layout_3. Search the layout for the underscored names.
     */
    @NonNull
    public final ConstraintLayout constraintLayout1;

    @NonNull
    public final ConstraintLayout constraintLayout2;

    @NonNull
    public final ConstraintLayout constraintLayout3;

    /**
     * imageView, imageView2 and imageView3 are looked up in that order, under IDs with the same
     * names.
     */
    @NonNull
    public final ImageView imageView;

    @NonNull
    public final ImageView imageView2;

    @NonNull
    public final ImageView imageView3;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final LinearLayout layoutQuestions;

    /**
     * The root itself, assigned in bind without a lookup, so it is the same object getRoot()
     * returns.
     */
    @NonNull
    public final ConstraintLayout main;

    @NonNull
    public final Button selectBank;

    @NonNull
    public final TextView tvFetchTitle;

    @NonNull
    public final TextView tvOrderProcessed;

    @NonNull
    public final TextView tvReadFaq;

    @NonNull
    public final TextView tvStillQuestion;

    /**
     * Several parameter names differ from the fields they fill: ivBackButton goes to ivBack,
     * mainRootView to main, and selectBankButton to selectBank. Arguments are positional, so
     * reordering these parameters without reordering the call in bind would put views into the
     * wrong fields wherever the types match.
     */
    private ActivityFetchBankStatementBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout constraintLayout1,
            @NonNull ConstraintLayout constraintLayout2,
            @NonNull ConstraintLayout constraintLayout3,
            @NonNull ImageView imageView,
            @NonNull ImageView imageView2,
            @NonNull ImageView imageView3,
            @NonNull ImageView ivBackButton,
            @NonNull LinearLayout layoutQuestions,
            @NonNull ConstraintLayout mainRootView,
            @NonNull Button selectBankButton,
            @NonNull TextView tvFetchTitle,
            @NonNull TextView tvOrderProcessed,
            @NonNull TextView tvReadFaq,
            @NonNull TextView tvStillQuestion
    ) {
        this.rootView = rootView;
        this.constraintLayout1 = constraintLayout1;
        this.constraintLayout2 = constraintLayout2;
        this.constraintLayout3 = constraintLayout3;
        this.imageView = imageView;
        this.imageView2 = imageView2;
        this.imageView3 = imageView3;
        this.ivBack = ivBackButton;
        this.layoutQuestions = layoutQuestions;
        this.main = mainRootView;
        this.selectBank = selectBankButton;
        this.tvFetchTitle = tvFetchTitle;
        this.tvOrderProcessed = tvOrderProcessed;
        this.tvReadFaq = tvReadFaq;
        this.tvStillQuestion = tvStillQuestion;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityFetchBankStatementBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFetchBankStatementBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // With attachToRoot false, inflate returns the layout root itself. parent, if given, only
        // supplies layout params until the explicit addView below.
        View root = inflater.inflate(R.layout.activity_fetch_bank_statement, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFetchBankStatementBinding bind(@NonNull View rootView) {
        // Each lookup sets id before searching, and each check throws immediately, so the message
        // names the ID that just failed. For example, if only tvReadFaq is missing, the eleven
        // earlier lookups succeed and the exception names id/tvReadFaq.
        int id = R.id.constraint_layout_1;
        ConstraintLayout constraintLayout1 = ViewBindings.findChildViewById(rootView, id);
        if (constraintLayout1 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }

        id = R.id.constraint_layout_2;
        ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(rootView, id);
        if (constraintLayout2 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }

        id = R.id.constraint_layout_3;
        ConstraintLayout constraintLayout3 = ViewBindings.findChildViewById(rootView, id);
        if (constraintLayout3 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }

        id = R.id.imageView;
        ImageView imageView = ViewBindings.findChildViewById(rootView, id);
        if (imageView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }

        id = R.id.imageView2;
        ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
        if (imageView2 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }

        id = R.id.imageView3;
        ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
        if (imageView3 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }

        id = R.id.ivBack;
        ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
        if (ivBack == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }

        id = R.id.layoutQuestions;
        LinearLayout layoutQuestions = ViewBindings.findChildViewById(rootView, id);
        if (layoutQuestions == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }

        // No lookup for main, because it is the root. This cast throws ClassCastException for a
        // root of another type, after the first eight lookups have passed.
        ConstraintLayout main = (ConstraintLayout) rootView;

        id = R.id.selectBank;
        // The view must be a Button or a subclass in the layout, because the generic return value
        // is cast on assignment.
        Button selectBank = ViewBindings.findChildViewById(rootView, id);
        if (selectBank == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }

        id = R.id.tvFetchTitle;
        TextView tvFetchTitle = ViewBindings.findChildViewById(rootView, id);
        if (tvFetchTitle == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }

        id = R.id.tvOrderProcessed;
        TextView tvOrderProcessed = ViewBindings.findChildViewById(rootView, id);
        if (tvOrderProcessed == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }

        id = R.id.tvReadFaq;
        TextView tvReadFaq = ViewBindings.findChildViewById(rootView, id);
        if (tvReadFaq == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }

        id = R.id.tvStillQuestion;
        TextView tvStillQuestion = ViewBindings.findChildViewById(rootView, id);
        if (tvStillQuestion == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }

        // Argument order must match the constructor's parameter order exactly. Several adjacent
        // parameters share a type, so a swap would compile but put the wrong views into the
        // fields.
        return new ActivityFetchBankStatementBinding(
                (ConstraintLayout) rootView,
                constraintLayout1,
                constraintLayout2,
                constraintLayout3,
                imageView,
                imageView2,
                imageView3,
                ivBack,
                layoutQuestions,
                main,
                selectBank,
                tvFetchTitle,
                tvOrderProcessed,
                tvReadFaq,
                tvStillQuestion
        );
    }
}
