/*
 * Shows a bottom sheet of account information panels, where two boolean arguments decide which
 * panels are visible, and both the close icon and the okay button dismiss it. The calls run in a
 * fixed order: onCreate applies the sheet style, then onCreateView reads the flags from the
 * arguments before initViews uses them, and the show listener from onCreateDialog opens the sheet
 * fully expanded. If arguments are missing, both flags stay false and the yes-bank panel is shown.
 */
package com.talvaren.sdk.presentation.ybl_details;

import android.app.Activity;
import android.app.Dialog;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.talvaren.sdk.R;
import com.talvaren.sdk.common_for_app.OnSingleClickListener;
import com.talvaren.sdk.databinding.FragmentAccountBalanceInfoBottomBinding;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class AccountBalanceInfoBottomFragment extends BottomSheetDialogFragment {
    FragmentAccountBalanceInfoBottomBinding binding;
    boolean isFromBuyingPower = false;
    boolean isFromTempHold = false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(BottomSheetDialogFragment.STYLE_NO_TITLE, R.style.CustomBottomSheetDialogThemeNew);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup parent, @Nullable Bundle state) {
        binding = FragmentAccountBalanceInfoBottomBinding.inflate(inflater, parent, false);
        // A null arguments bundle or an absent key both give false, so the fragment can be shown
        // without arguments.
        isFromBuyingPower = getArguments() != null && getArguments().getBoolean("isFromBuyingPower", false);
        isFromTempHold = getArguments() != null && getArguments().getBoolean("isFromTempHold", false);
        initViews();
        return binding.getRoot();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        dialog.setOnShowListener(dialog1 -> {

            try {
                BottomSheetDialog d = (BottomSheetDialog) dialog1;
                FrameLayout bottomSheet = d.findViewById(com.google.android.material.R.id.design_bottom_sheet);
                assert bottomSheet != null;
                BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
                // Setting the peek height to the full screen height makes the first resting
                // position the whole sheet, and STATE_EXPANDED then opens it there instead of
                // half-collapsed.
                behavior.setPeekHeight(Resources.getSystem().getDisplayMetrics().heightPixels);
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            } catch (Exception ex) {
                // If the sheet view is not found or the cast fails, the error is only logged and
                // the sheet keeps the library's default peek behaviour.
                ex.printStackTrace();
            }
        });
        return dialog;
    }

    private void initViews() {
        try {
            int height = getWindowHeight();
            // This caps the content at the activity window height minus 100 pixels; for example, a
            // 2000 px window gives a 1900 px maximum.
            binding.constraintLayout.setMaxHeight(height);

            binding.llContentYesBankInfo.setVisibility(isFromBuyingPower ? View.GONE : View.VISIBLE);
            binding.llContentBuyingPowerInfo.setVisibility(isFromBuyingPower ? View.VISIBLE : View.GONE);

            // The temp-hold case overrides only the yes-bank panel, and the buying-power panel
            // still follows its own flag, so with both flags true the buying-power and temp-hold
            // panels show together.
            if (isFromTempHold) {
                binding.llContentTemporaryHoldInfo.setVisibility(View.VISIBLE);
                binding.llContentYesBankInfo.setVisibility(View.GONE);
            }

            binding.imClose.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View v) {
                    dismiss();
                }
            });

            binding.btnOkay.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View v) {
                    dismiss();
                }
            });

        } catch (Exception e) {
            // Any exception here, including one from getWindowHeight, skips every later step, so
            // the close and okay buttons would then have no listeners.
            e.printStackTrace();
        }
    }

    private int getWindowHeight() {
        DisplayMetrics metrics = new DisplayMetrics();
        // This cast requires the fragment's context to be an Activity; any other context throws a
        // ClassCastException, which reaches the catch in initViews.
        Activity activity = (Activity) getContext();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics.heightPixels - 100;
    }
}
