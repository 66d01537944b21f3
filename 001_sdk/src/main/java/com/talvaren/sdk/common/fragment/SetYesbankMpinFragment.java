package com.talvaren.sdk.common.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talvaren.sdk.databinding.FragmentSetYesbankMpinBinding;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * Bottom sheet shown from YesBankHomeActivity before the set-MPIN flow: it explains the step and
 * asks the user to proceed. Proceeding dismisses the sheet and calls the listener (YesBankHome
 * then opens SetMpinActivity); the close button only dismisses it.
 * <p>
 * The listener is held in a field, not in the arguments, so a sheet recreated by the framework
 * has none and proceeding then only dismisses it.
 */
public class SetYesbankMpinFragment extends BottomSheetDialogFragment {

    /** Called when the user chooses to proceed to set the MPIN. */
    public interface OnProceedListener {
        void onProceed();
    }

    private FragmentSetYesbankMpinBinding binding;
    private OnProceedListener listener;

    public static SetYesbankMpinFragment newInstance() {
        SetYesbankMpinFragment fragment = new SetYesbankMpinFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    public void setListener(OnProceedListener listener) {
        this.listener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = FragmentSetYesbankMpinBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.tvTitle.setText("Set your YES Bank MPIN");
        binding.tvDescription.setText("Set an MPIN to authorise transactions from your YES Bank account. You will confirm it with an OTP sent to your Aadhaar-linked mobile number.");
        binding.btnProccedMpin.setText("Proceed to set MPIN");

        binding.ivCloseSheet.setOnClickListener(v -> dismiss());
        binding.btnContinue.setOnClickListener(v -> proceed());
        binding.btnProccedMpin.setOnClickListener(v -> proceed());
    }

    private void proceed() {
        dismiss();
        if (listener != null) {
            listener.onProceed();
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        dialog.setOnShowListener(d -> {
            View bottomSheet = dialog.findViewById(com.google.android.material.R.id.design_bottom_sheet);
            if (bottomSheet != null) {
                bottomSheet.setBackgroundResource(android.R.color.transparent);
            }
        });
        return dialog;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }
}
