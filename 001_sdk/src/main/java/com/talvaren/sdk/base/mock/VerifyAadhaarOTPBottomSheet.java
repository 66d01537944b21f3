/*
 * Shows a full-height bottom sheet where the user types a six-digit code on a custom number pad,
 * with each entered character shown as a filled dot in one of six boxes. Every string the pad
 * sends replaces numberString, and that string's length drives both the dot display and the
 * slide-to-confirm check. Finishing the slide with exactly six characters dismisses the sheet and
 * calls onResultOK(0) on the optional listener. The close icon and the back key both dismiss the
 * sheet and call onResultCancel(0). When shown, the dialog is forced open to full screen height.
 */
package com.talvaren.sdk.base.mock;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talvaren.sdk.R;
import com.talvaren.sdk.databinding.LayoutVerifyOtpBottomSheetBinding;
import com.talvaren.sdk.presentation.user_onboarding.aadhhar_ekyc.AadhaarEKYCMockActivity;
import com.talvaren.sdk.rest_utility.custom.CustomBottomSheetNumericKeyBoard;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.ncorti.slidetoact.SlideToActView;

public class VerifyAadhaarOTPBottomSheet extends BottomSheetDialogFragment {

    /**
     * Optional callback for the sheet's outcome; it stays null when the no-argument constructor is
     * used, which is why every call on it is null-checked.
     */
    AadhaarEKYCMockActivity.BottomSheetListener  bottomSheetListener;

    /**
     * The fragment framework recreates fragments through a public no-argument constructor; a sheet
     * built this way has no listener, so it still closes but reports nothing.
     */
    public VerifyAadhaarOTPBottomSheet() {
    }

    public VerifyAadhaarOTPBottomSheet(AadhaarEKYCMockActivity.BottomSheetListener bottomSheetListener) {
        this.bottomSheetListener = bottomSheetListener;
    }

    private LayoutVerifyOtpBottomSheetBinding binding;
    /**
     * Starts empty so the slide check fails until the pad has sent a six-character string.
     */
    private String numberString="";

    /**
     * Must run after binding is inflated, as onCreateView does, because every listener here is
     * attached through binding.
     */
    private void initViews() {
        try {
            binding.ivClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismiss();
                    if (bottomSheetListener != null) {
                        bottomSheetListener.onResultCancel(0);
                    }
                }
            });
            binding.slideView.setOnSlideCompleteListener(new SlideToActView.OnSlideCompleteListener() {
                @Override
                public void onSlideComplete(@NonNull SlideToActView slideToActView) {
                    // Only the length is checked, not the characters: "123456" passes, while
                    // "12345" makes resetSlider send the slider back to its start so the user can
                    // slide again once the code is complete.
                    if(numberString!=null && numberString.length()==6){
                        dismiss();
                        if (bottomSheetListener != null) {
                            bottomSheetListener.onResultOK(0);
                        }
                    }else{
                        binding.slideView.resetSlider();
                    }
                }
            });
            // Gives the pad 6 as its maximum value, matching the six display boxes ed1 to ed6.
            binding.llNumber.setMaxValue(6);
            binding.llNumber.setOnNumberPadListener(new CustomBottomSheetNumericKeyBoard.OnNumberPadListener() {
                @Override
                public void onNumberClick(String number) {
                    try {
                        // The stored value always equals the last string the pad sent, so
                        // shortening the entry is handled the same way as extending it.
                        numberString=number;
                        // Each branch puts a dot in the first n boxes and clears the rest, where n
                        // is the entry length; for a length of 3, ed1 to ed3 show dots and ed4 to
                        // ed6 are blank. A length above 6 matches no branch and leaves the boxes
                        // as they were.
                        if(numberString.isEmpty()){
                            binding.ed1.setText("");
                            binding.ed2.setText("");
                            binding.ed3.setText("");
                            binding.ed4.setText("");
                            binding.ed5.setText("");
                            binding.ed6.setText("");

                        }else if(numberString.length()==1){
                            binding.ed1.setText("●");
                            binding.ed2.setText("");
                            binding.ed3.setText("");
                            binding.ed4.setText("");
                            binding.ed5.setText("");
                            binding.ed6.setText("");
                        }
                        else if(numberString.length()==2){
                            binding.ed1.setText("●");
                            binding.ed2.setText("●");
                            binding.ed3.setText("");
                            binding.ed4.setText("");
                            binding.ed5.setText("");
                            binding.ed6.setText("");
                        }else if(numberString.length()==3){
                            binding.ed1.setText("●");
                            binding.ed2.setText("●");
                            binding.ed3.setText("●");
                            binding.ed4.setText("");
                            binding.ed5.setText("");
                            binding.ed6.setText("");
                        }else if(numberString.length()==4){
                            binding.ed1.setText("●");
                            binding.ed2.setText("●");
                            binding.ed3.setText("●");
                            binding.ed4.setText("●");
                            binding.ed5.setText("");
                            binding.ed6.setText("");
                        }else if(numberString.length()==5){
                            binding.ed1.setText("●");
                            binding.ed2.setText("●");
                            binding.ed3.setText("●");
                            binding.ed4.setText("●");
                            binding.ed5.setText("●");
                            binding.ed6.setText("");
                        }else if(numberString.length()==6){
                            binding.ed1.setText("●");
                            binding.ed2.setText("●");
                            binding.ed3.setText("●");
                            binding.ed4.setText("●");
                            binding.ed5.setText("●");
                            binding.ed6.setText("●");
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            });

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has to be called before the dialog is created, which is why it sits in onCreate
        // rather than in onCreateDialog.
        setStyle(STYLE_NO_TITLE, R.style.CustomBottomSheetDialogTheme);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToParent is false because the dialog fragment adds the returned root view itself.
        binding = LayoutVerifyOtpBottomSheetBinding.inflate(inflater, container, false);
        try {
            initViews();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return binding.getRoot();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // The bottom sheet container is looked up only once the dialog is shown, when its views
        // are in place.
        dialog.setOnShowListener(dialogInterface -> {
            try {
                BottomSheetDialog dialog1 = (BottomSheetDialog) dialogInterface;
                FrameLayout bottomSheet = dialog1.findViewById(com.google.android.material.R.id.design_bottom_sheet);
                BottomSheetBehavior<FrameLayout> bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);
                // Peek height is set to the full screen height in pixels and the state to
                // expanded, so the sheet opens fully instead of stopping at a partial peek.
                bottomSheetBehavior.setPeekHeight(Resources.getSystem().getDisplayMetrics().heightPixels);
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
                // Acting only on ACTION_UP means one back press runs the cancel path once, not on
                // both key down and key up.
                if (i == KeyEvent.KEYCODE_BACK && keyEvent.getAction() == KeyEvent.ACTION_UP) {
                    try {
                        dismiss();
                        if (bottomSheetListener != null) {
                            bottomSheetListener.onResultCancel(0);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Returning false leaves the key unconsumed, so the dialog's own back handling
                // still runs after this code.
                return false;
            }
        });
        return dialog;
    }
}
