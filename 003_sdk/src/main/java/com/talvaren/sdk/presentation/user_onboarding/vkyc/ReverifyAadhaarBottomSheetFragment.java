/*
 * Shows a bottom sheet with fixed title, description and button texts set in onViewCreated. The
 * binding lives only between onCreateView and onDestroyView, so it is read only inside that span.
 * The re-verify button starts the Aadhaar verification screen when the fragment still has an
 * activity, and it dismisses the sheet in both cases. onCreateDialog clears the standard sheet
 * container's background once the dialog is shown.
 */
package com.talvaren.sdk.presentation.user_onboarding.vkyc;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talvaren.sdk.databinding.FragmentReverifyAadhaarBottomSheetBinding;
import com.talvaren.sdk.helper.signoz.SigNozLogger;
import com.talvaren.sdk.presentation.user_onboarding.aadhaar_verification.AadhaarVerificationActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * Shown by AgentVerificationActivity when start_vkyc fails with E20074 (the Aadhaar / POA
 * verification has expired). "Re-verify" opens AadhaarVerificationActivity (DigiLocker); the
 * agent screen stays underneath, so the user comes back to it and can start VKYC again. The close
 * icon only dismisses the sheet.
 */
public class ReverifyAadhaarBottomSheetFragment extends BottomSheetDialogFragment {

    private static final String TAG = "ReverifyAadhaarBottomSheet";

    private FragmentReverifyAadhaarBottomSheetBinding binding;

    /**
     * Takes no arguments and sets no Bundle, so there is no state to restore when the sheet is
     * recreated.
     */
    public static ReverifyAadhaarBottomSheetFragment newInstance() {
        return new ReverifyAadhaarBottomSheetFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the dialog adds the returned view itself.
        binding = FragmentReverifyAadhaarBottomSheetBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        binding.tvTitle.setText("Re-verify your Aadhaar");
        binding.tvDescription.setText(
                "Your Aadhaar verification has expired. Please verify your Aadhaar again to continue with Video KYC.");
        binding.tvReverifyText.setText("Re-verify Aadhaar");

        binding.ivCloseSheet.setOnClickListener(v -> dismiss());
        binding.btnReverify.setOnClickListener(v -> {
            // A sheet detached from its activity starts nothing but still closes below.
            if (getActivity() != null) {
                SigNozLogger.info(TAG, "onReverifyClicked", TAG, "Opening Aadhaar verification after E20074");
                // No intent flags are set, so the new screen goes on top and the agent screen
                // remains in the back stack.
                startActivity(new Intent(getActivity(), AadhaarVerificationActivity.class));
            }
            // Runs whether or not the activity was started, so the sheet never stays open after a
            // tap.
            dismiss();
        });
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // The material BottomSheetDialogFragment builds a BottomSheetDialog here, so the cast
        // holds.
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        // Done on show, because the sheet container view is only in place once the dialog is
        // displayed.
        dialog.setOnShowListener(d -> {
            View bottomSheet = dialog.findViewById(com.google.android.material.R.id.design_bottom_sheet);
            if (bottomSheet != null) {
                // Only the inflated layout's own background shows.
                bottomSheet.setBackgroundResource(android.R.color.transparent);
            }
        });
        return dialog;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The fragment can outlive its view, so the binding is dropped so that it no longer refers
        // to the destroyed views.
        binding = null;
    }
}
