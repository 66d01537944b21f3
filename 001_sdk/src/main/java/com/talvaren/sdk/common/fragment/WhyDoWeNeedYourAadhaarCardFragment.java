/*
 * Shows a bottom sheet with fixed text explaining why Aadhaar card details are requested, closed
 * by either a close icon or an Okay button. The view binding is created in onCreateView, filled
 * and wired in onViewCreated, and cleared in onDestroyView, so it is only usable between those
 * calls. The dialog also clears the default sheet container's background once it is shown.
 */
package com.talvaren.sdk.common.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talvaren.sdk.databinding.FragmentWhyDoWeNeedYourAadhaarCardBinding;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class WhyDoWeNeedYourAadhaarCardFragment extends BottomSheetDialogFragment {

    private FragmentWhyDoWeNeedYourAadhaarCardBinding binding;
    private static final String TAG = "why_need_aadhaar";

    public static WhyDoWeNeedYourAadhaarCardFragment newInstance() {
        return new WhyDoWeNeedYourAadhaarCardFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        // Passing false leaves attaching the root to the dialog host, which adds the returned view
        // itself.
        binding = FragmentWhyDoWeNeedYourAadhaarCardBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // These run here rather than in onCreateView's caller order because they need the binding
        // that onCreateView has just set.
        setupUI();
        setupClicks();
    }

    private void setupUI() {
        binding.tvTitle.setText("Why do we need your Aadhaar card details?");
        binding.tvDescription.setText(
                "Sharing Aadhaar details enables UIDAI to verify your personal information to service providers who wish to instantly activate services such as bank accounts, trading accounts, etc."
        );


        binding.btnProceed.setText("Okay");
    }

    private void setupClicks() {
        binding.ivCloseSheet.setOnClickListener(v -> dismiss());
        binding.btnProceed.setOnClickListener(v -> dismiss());
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        BottomSheetDialog dialog =
                (BottomSheetDialog) super.onCreateDialog(savedInstanceState);

        // The sheet container can only be found after the dialog is shown, so its background is
        // changed in this listener; making it transparent lets the inflated layout's own
        // background show.
        dialog.setOnShowListener(d -> {
            View bottomSheet = dialog.findViewById(
                    com.google.android.material.R.id.design_bottom_sheet
            );

            // findViewById returns null if no view with that id exists, so the change is skipped
            // then.
            if (bottomSheet != null) {
                bottomSheet.setBackgroundResource(android.R.color.transparent);
            }
        });

        return dialog;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releasing the binding stops the fragment from holding the destroyed view hierarchy; any
        // later use of binding would throw a NullPointerException.
        binding = null;
    }
}
