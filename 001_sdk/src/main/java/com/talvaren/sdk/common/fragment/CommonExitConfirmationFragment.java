/*
 * Shows a bottom-sheet dialog that asks the user to confirm leaving the current flow. newInstance
 * stores four display strings in the fragment arguments, and onCreate reads them back, falling
 * back to English defaults. onViewCreated then binds the views, fills in the texts and attaches
 * the click handlers, in that order. The close and continue controls only dismiss the sheet, while
 * the go-back button sends the host activity to the dashboard through SDKUtils before dismissing.
 */
package com.talvaren.sdk.common.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talvaren.sdk.R;
import com.talvaren.sdk.base.SDKUtils;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class CommonExitConfirmationFragment extends BottomSheetDialogFragment {

    /**
     * These argument keys are shared by newInstance and onCreate, so renaming one side alone makes
     * onCreate fall back to its default text.
     */
    private static final String ARG_TITLE = "title";
    private static final String ARG_DESCRIPTION = "description";
    private static final String ARG_CONTINUE_TEXT = "continue_text";
    private static final String ARG_EXIT_TEXT = "exit_text";

    private String title;
    private String description;
    private String continueText;
    private String exitText;

    // Views
    private ImageView ivCloseSheet;
    private TextView tvTitle;
    private TextView tvDescription;
    private LinearLayout btnContinue;
    private TextView btnGoBack;

    /**
     * Factory method with custom values
     */
    public static CommonExitConfirmationFragment newInstance(
            String title,
            String description,
            String continueText,
            String exitText) {

        // The values travel in the arguments Bundle rather than in fields, so they survive when
        // the framework re-creates the fragment through its no-arg constructor.
        CommonExitConfirmationFragment fragment = new CommonExitConfirmationFragment();
        Bundle args = new Bundle();
        args.putString(ARG_TITLE, title);
        args.putString(ARG_DESCRIPTION, description);
        args.putString(ARG_CONTINUE_TEXT, continueText);
        args.putString(ARG_EXIT_TEXT, exitText);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Bundle.getString with a default also returns the default when null was stored, so
            // newInstance(null, ...) shows "Are you sure?".
            title = getArguments().getString(ARG_TITLE, "Are you sure?");
            description = getArguments().getString(ARG_DESCRIPTION,
                    "This will take you to the Home screen.");
            continueText = getArguments().getString(ARG_CONTINUE_TEXT, "Continue");
            exitText = getArguments().getString(ARG_EXIT_TEXT, "Yes, go back");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_common_exit_confirmation,
                container,
                false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The order matters because setupData and setupListeners dereference the view fields that
        // initViews assigns.
        initViews(view);
        setupData();
        setupListeners();
    }

    private void initViews(View view) {
        ivCloseSheet = view.findViewById(R.id.ivCloseSheet);
        tvTitle = view.findViewById(R.id.tvTitle);
        tvDescription = view.findViewById(R.id.tvDescription);
        btnContinue = view.findViewById(R.id.btnContinue);
        btnGoBack = view.findViewById(R.id.btnGoBack);
    }

    private void setupData() {
        tvTitle.setText(title);
        tvDescription.setText(description);

        // Set continue button text
        TextView tvContinueText = btnContinue.findViewById(R.id.tvContinueText);
        if (tvContinueText != null) {
            tvContinueText.setText(continueText);
        }

        btnGoBack.setText(exitText);
    }

    private void setupListeners() {
        // Close button
        ivCloseSheet.setOnClickListener(v -> dismiss());

        // Continue button
        btnContinue.setOnClickListener(v -> dismiss());

        // Exit button
        btnGoBack.setOnClickListener(v -> {
            // getActivity is null once the fragment is detached, so the redirect is skipped but
            // the sheet is still dismissed.
            if (getActivity() != null) {
                SDKUtils.redirectToDashboard(getActivity());
            }
            dismiss();
        });
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // The cast holds because BottomSheetDialogFragment builds its dialog as a
        // BottomSheetDialog.
        BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);

        // Set transparent background for the bottom sheet
        bottomSheetDialog.setOnShowListener(dialog -> {
            View bottomSheet = bottomSheetDialog.findViewById(
                    com.google.android.material.R.id.design_bottom_sheet
            );
            if (bottomSheet != null) {
                bottomSheet.setBackgroundResource(android.R.color.transparent);
            }
        });

        return bottomSheetDialog;
    }
}
