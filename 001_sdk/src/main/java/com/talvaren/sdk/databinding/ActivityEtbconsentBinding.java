/*
 * Connects the activity_etbconsent layout to typed view references. bind walks an inflated tree
 * once, looks up each required child by resource ID in a fixed order, and passes the results to
 * the private constructor, which stores them in final public fields. Both inflate overloads build
 * the tree from the layout and then return bind's result, so every instance passes through the
 * same checks. A missing child ends construction with a NullPointerException that names its ID,
 * and a root that is not a ConstraintLayout fails the casts with ClassCastException.
 */
package com.talvaren.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvaren.sdk.R;
import com.talvaren.sdk.rest_utility.custom.CustomNumericKeyBoard;
import com.google.android.material.card.MaterialCardView;

/**
 * Holds only references and no view state of its own. The fields point at the same View objects
 * that sit in the tree returned by getRoot, so they stay valid exactly as long as that tree does.
 */
public final class ActivityEtbconsentBinding implements ViewBinding {
    /**
     * The root of the inflated tree, kept private and exposed through getRoot. bind passes the
     * root cast to ConstraintLayout both here and as main, so the two refer to one object.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialCardView cardAadhaar;

    @NonNull
    public final CheckBox checkBox1;

    @NonNull
    public final ConstraintLayout constraintHeader;

    @NonNull
    public final ConstraintLayout constraintMPIN;

    /**
     * ed1 to ed6 are six separate EditText views, each found by its own ID. bind checks them in
     * the order ed1 to ed6, so when several are absent the exception names the lowest-numbered
     * one.
     */
    @NonNull
    public final EditText ed1;

    @NonNull
    public final EditText ed2;

    @NonNull
    public final EditText ed3;

    @NonNull
    public final EditText ed4;

    @NonNull
    public final EditText ed5;

    @NonNull
    public final EditText ed6;

    @NonNull
    public final ImageView ivYesBank;

    /**
     * The view with this ID must be a CustomNumericKeyBoard or a subclass of it. findChildViewById
     * returns a generic type that is cast on assignment in bind, so any other class fails there
     * with ClassCastException.
     */
    @NonNull
    public final CustomNumericKeyBoard llNumber;

    /**
     * Not looked up by ID. bind assigns the root itself here, so main and getRoot() return the
     * same ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout main;

    @NonNull
    public final Spinner spinnerAccount;

    @NonNull
    public final TextView tvCheckbox1;

    @NonNull
    public final TextView tvEnterMPIN;

    @NonNull
    public final TextView tvSelectBankAccount;

    @NonNull
    public final TextView tvTitle;

    /**
     * Private, so instances come only from bind, which has already rejected every null before
     * calling. The constructor does no checks of its own.
     */
    private ActivityEtbconsentBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull MaterialCardView cardAadhaar,
            @NonNull CheckBox checkBox1,
            @NonNull ConstraintLayout constraintHeader,
            @NonNull ConstraintLayout constraintMPIN,
            @NonNull EditText ed1,
            @NonNull EditText ed2,
            @NonNull EditText ed3,
            @NonNull EditText ed4,
            @NonNull EditText ed5,
            @NonNull EditText ed6,
            @NonNull ImageView ivYesBank,
            @NonNull CustomNumericKeyBoard llNumber,
            @NonNull ConstraintLayout main,
            @NonNull Spinner spinnerAccount,
            @NonNull TextView tvCheckbox1,
            @NonNull TextView tvEnterMPIN,
            @NonNull TextView tvSelectBankAccount,
            @NonNull TextView tvTitle
    ) {
        // Each field is final and set once, so a binding never switches to another tree. Binding a
        // new root means calling bind again and using the new instance.
        this.rootView = rootView;
        this.cardAadhaar = cardAadhaar;
        this.checkBox1 = checkBox1;
        this.constraintHeader = constraintHeader;
        this.constraintMPIN = constraintMPIN;
        this.ed1 = ed1;
        this.ed2 = ed2;
        this.ed3 = ed3;
        this.ed4 = ed4;
        this.ed5 = ed5;
        this.ed6 = ed6;
        this.ivYesBank = ivYesBank;
        this.llNumber = llNumber;
        this.main = main;
        this.spinnerAccount = spinnerAccount;
        this.tvCheckbox1 = tvCheckbox1;
        this.tvEnterMPIN = tvEnterMPIN;
        this.tvSelectBankAccount = tvSelectBankAccount;
        this.tvTitle = tvTitle;
    }

    /**
     * Returns the stored root with no lookup. This is the view to add to a window or parent when
     * the tree was inflated without attaching.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Shorthand for the three-argument form with no parent and no attach. The root's layout_
     * attributes therefore get no parent to apply to, and the caller must add the returned root
     * somewhere itself.
     */
    @NonNull
    public static ActivityEtbconsentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityEtbconsentBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // attachToRoot is always false here, so the inflater only uses parent to build layout
        // params and returns the layout root itself rather than parent. Attaching happens
        // explicitly on the next lines.
        View root = inflater.inflate(R.layout.activity_etbconsent, parent, false);
        // When attachToParent is true, parent must be non-null or addView throws
        // NullPointerException. When it is false, a null parent is accepted.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after attaching, so if a required view is missing, the exception is thrown
        // with the tree already added to parent.
        return bind(root);
    }

    /**
     * Can also wrap a tree inflated elsewhere, but that root must be a ConstraintLayout and must
     * contain every ID checked below.
     */
    @NonNull
    public static ActivityEtbconsentBinding bind(@NonNull View rootView) {
        // id always holds the ID currently being checked. When a lookup returns null, control
        // drops out of the nested ifs to the final throw, which then reports exactly that ID.
        int id = R.id.cardAadhaar;
        // findChildViewById searches the descendants of rootView, not rootView itself, so these
        // views may sit at any depth below the root.
        MaterialCardView cardAadhaar = ViewBindings.findChildViewById(rootView, id);
        if (cardAadhaar != null) {

            id = R.id.checkBox1;
            CheckBox checkBox1 = ViewBindings.findChildViewById(rootView, id);
            if (checkBox1 != null) {

                id = R.id.constraintHeader;
                ConstraintLayout constraintHeader = ViewBindings.findChildViewById(rootView, id);
                if (constraintHeader != null) {

                    id = R.id.constraintMPIN;
                    ConstraintLayout constraintMPIN = ViewBindings.findChildViewById(rootView, id);
                    if (constraintMPIN != null) {

                        id = R.id.ed1;
                        EditText ed1 = ViewBindings.findChildViewById(rootView, id);
                        if (ed1 != null) {

                            id = R.id.ed2;
                            EditText ed2 = ViewBindings.findChildViewById(rootView, id);
                            if (ed2 != null) {

                                id = R.id.ed3;
                                EditText ed3 = ViewBindings.findChildViewById(rootView, id);
                                if (ed3 != null) {

                                    id = R.id.ed4;
                                    EditText ed4 = ViewBindings.findChildViewById(rootView, id);
                                    if (ed4 != null) {

                                        id = R.id.ed5;
                                        EditText ed5 = ViewBindings.findChildViewById(rootView, id);
                                        if (ed5 != null) {

                                            id = R.id.ed6;
                                            EditText ed6 = ViewBindings.findChildViewById(rootView, id);
                                            if (ed6 != null) {

                                                id = R.id.ivYesBank;
                                                ImageView ivYesBank = ViewBindings.findChildViewById(rootView, id);
                                                if (ivYesBank != null) {

                                                    id = R.id.llNumber;
                                                    CustomNumericKeyBoard llNumber = ViewBindings.findChildViewById(rootView, id);
                                                    if (llNumber != null) {

                                                        // The root stands in as main without a lookup. This
                                                        // cast is where a non-ConstraintLayout root fails,
                                                        // after the first twelve lookups have already
                                                        // succeeded.
                                                        ConstraintLayout main = (ConstraintLayout) rootView;

                                                        id = R.id.spinnerAccount;
                                                        Spinner spinnerAccount = ViewBindings.findChildViewById(rootView, id);
                                                        if (spinnerAccount != null) {

                                                            id = R.id.tvCheckbox1;
                                                            TextView tvCheckbox1 = ViewBindings.findChildViewById(rootView, id);
                                                            if (tvCheckbox1 != null) {

                                                                id = R.id.tvEnterMPIN;
                                                                TextView tvEnterMPIN = ViewBindings.findChildViewById(rootView, id);
                                                                if (tvEnterMPIN != null) {

                                                                    id = R.id.tvSelectBankAccount;
                                                                    TextView tvSelectBankAccount = ViewBindings.findChildViewById(rootView, id);
                                                                    if (tvSelectBankAccount != null) {

                                                                        id = R.id.tvTitle;
                                                                        TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
                                                                        if (tvTitle != null) {

                                                                            // Reached only when all seventeen lookups have
                                                                            // returned a view. Any null skips the rest of the
                                                                            // nesting and falls through to the throw.
                                                                            return new ActivityEtbconsentBinding(
                                                                                    (ConstraintLayout) rootView,
                                                                                    cardAadhaar,
                                                                                    checkBox1,
                                                                                    constraintHeader,
                                                                                    constraintMPIN,
                                                                                    ed1,
                                                                                    ed2,
                                                                                    ed3,
                                                                                    ed4,
                                                                                    ed5,
                                                                                    ed6,
                                                                                    ivYesBank,
                                                                                    llNumber,
                                                                                    main,
                                                                                    spinnerAccount,
                                                                                    tvCheckbox1,
                                                                                    tvEnterMPIN,
                                                                                    tvSelectBankAccount,
                                                                                    tvTitle
                                                                            );

                                                                        }

                                                                    }

                                                                }

                                                            }

                                                        }

                                                    }

                                                }

                                            }

                                        }

                                    }

                                }

                            }

                        }

                    }

                }

            }

        }
        // getResourceName turns the numeric ID into its package:type/entry form. For example, if
        // ed1 and ed2 exist but ed3 does not, id is R.id.ed3 here and the message ends with
        // id/ed3. If the resources do not know the ID, getResourceName itself throws
        // Resources.NotFoundException.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
