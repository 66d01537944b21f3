/*
 * Collects a twelve-digit entry from a custom numeric keypad and masks it as dots in two rows of
 * six fields, a first row and a confirm row. The keypad listener stores each string it receives in
 * numberString and redraws the dots from that string's length. Completing the slide gesture closes
 * the sheet and reports onResultOK(1) only when twelve characters are held; otherwise the slider
 * snaps back. The close icon and the back key both dismiss and report onResultCancel(1). When
 * shown, the dialog is forced to full screen height, and initViews runs only after onCreateView
 * has inflated the binding.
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
import com.talvaren.sdk.databinding.LayoutSetMpinBottomSheetBinding;
import com.talvaren.sdk.presentation.user_onboarding.aadhhar_ekyc.AadhaarEKYCMockActivity;
import com.talvaren.sdk.rest_utility.custom.CustomBottomSheetNumericKeyBoard;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.ncorti.slidetoact.SlideToActView;

public class SetMPINBottomSheet extends BottomSheetDialogFragment {

    /**
     * Set only by the one-argument constructor; a sheet built with the no-arg constructor, as the
     * framework does when it re-creates a fragment, has no listener, so every callback below
     * checks for null first.
     */
    AadhaarEKYCMockActivity.BottomSheetListener bottomSheetListener;
    /**
     * Assigned in onCreateView before initViews runs; initViews and all its listeners dereference
     * it.
     */
    private LayoutSetMpinBottomSheetBinding binding;

    /**
     * The no-arg constructor the fragment framework needs in order to re-instantiate the sheet.
     */
    public SetMPINBottomSheet() {
    }

    public SetMPINBottomSheet(AadhaarEKYCMockActivity.BottomSheetListener bottomSheetListener) {
        this.bottomSheetListener = bottomSheetListener;
    }

    /**
     * Wires the close icon, the slider and the keypad, so it must run after binding has been
     * inflated.
     */
    private void initViews() {
        try {
            binding.ivClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        // The sheet is dismissed before the listener is told, so the caller reacts
                        // with the sheet already closing.
                        dismiss();
                        if (bottomSheetListener != null) {
                            bottomSheetListener.onResultCancel(1);
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            });
            binding.slideView.setOnSlideCompleteListener(new SlideToActView.OnSlideCompleteListener() {
                @Override
                public void onSlideComplete(@NonNull SlideToActView outView) {
                    try {
                        // Twelve characters means both rows of six are full; at eleven, for
                        // example, the else branch runs and nothing is reported.
                        if (numberString != null && numberString.length() == 12) {
                            dismiss();
                            if (bottomSheetListener != null) {
                                bottomSheetListener.onResultOK(1);
                            }
                        } else {
                            // Returns the slider to its start so the user can finish typing and
                            // slide again; without it the slider would remain in its completed
                            // state.
                            binding.slideView.resetSlider();
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            });

            // Caps input at twelve digits, the same length the slide check above requires.
            binding.llNumber.setMaxValue(12);
            binding.llNumber.setOnNumberPadListener(new CustomBottomSheetNumericKeyBoard.OnNumberPadListener() {
                @Override
                public void onNumberClick(String number) {
                    try {
                        // Stored before the redraw so a later slide sees the newest entry even if
                        // a setText call below throws.
                        numberString = number;
                        // Each branch for lengths 0 to 6 rewrites all six first-row fields, so
                        // deleting a digit also clears the trailing dot; going from 3 to 2, for
                        // example, blanks ed3.
                        if (number.isEmpty()) {
                            binding.ed1.setText("");
                            binding.ed2.setText("");
                            binding.ed3.setText("");
                            binding.ed4.setText("");
                            binding.ed5.setText("");
                            binding.ed6.setText("");
                        } else if (number.length() == 1) {
                            binding.ed1.setText("●");
                            binding.ed2.setText("");
                            binding.ed3.setText("");
                            binding.ed4.setText("");
                            binding.ed5.setText("");
                            binding.ed6.setText("");
                        } else if (number.length() == 2) {
                            binding.ed1.setText("●");
                            binding.ed2.setText("●");
                            binding.ed3.setText("");
                            binding.ed4.setText("");
                            binding.ed5.setText("");
                            binding.ed6.setText("");
                        } else if (number.length() == 3) {
                            binding.ed1.setText("●");
                            binding.ed2.setText("●");
                            binding.ed3.setText("●");
                            binding.ed4.setText("");
                            binding.ed5.setText("");
                            binding.ed6.setText("");
                        } else if (number.length() == 4) {
                            binding.ed1.setText("●");
                            binding.ed2.setText("●");
                            binding.ed3.setText("●");
                            binding.ed4.setText("●");
                            binding.ed5.setText("");
                            binding.ed6.setText("");
                        } else if (number.length() == 5) {
                            binding.ed1.setText("●");
                            binding.ed2.setText("●");
                            binding.ed3.setText("●");
                            binding.ed4.setText("●");
                            binding.ed5.setText("●");
                            binding.ed6.setText("");
                        } else if (number.length() == 6) {
                            binding.ed1.setText("●");
                            binding.ed2.setText("●");
                            binding.ed3.setText("●");
                            binding.ed4.setText("●");
                            binding.ed5.setText("●");
                            binding.ed6.setText("●");
                            // Also clearing edConfirm1 here means that deleting from seven digits
                            // back to six removes the first confirm dot.
                            binding.edConfirm1.setText("");
                        } else if (number.length() == 7) {
                            // Branches for lengths 7 to 12 touch only the confirm row, at position
                            // length minus six; at length 9, for example, edConfirm1 to edConfirm3
                            // show dots. The first row keeps the six dots it received when the
                            // length reached six.
                            binding.edConfirm1.setText("●");
                            binding.edConfirm2.setText("");
                            binding.edConfirm3.setText("");
                            binding.edConfirm4.setText("");
                            binding.edConfirm5.setText("");
                            binding.edConfirm6.setText("");
                        } else if (number.length() == 8) {
                            binding.edConfirm1.setText("●");
                            binding.edConfirm2.setText("●");
                            binding.edConfirm3.setText("");
                            binding.edConfirm4.setText("");
                            binding.edConfirm5.setText("");
                            binding.edConfirm6.setText("");
                        } else if (number.length() == 9) {
                            binding.edConfirm1.setText("●");
                            binding.edConfirm2.setText("●");
                            binding.edConfirm3.setText("●");
                            binding.edConfirm4.setText("");
                            binding.edConfirm5.setText("");
                            binding.edConfirm6.setText("");
                        } else if (number.length() == 10) {
                            binding.edConfirm1.setText("●");
                            binding.edConfirm2.setText("●");
                            binding.edConfirm3.setText("●");
                            binding.edConfirm4.setText("●");
                            binding.edConfirm5.setText("");
                            binding.edConfirm6.setText("");
                        } else if (number.length() == 11) {
                            binding.edConfirm1.setText("●");
                            binding.edConfirm2.setText("●");
                            binding.edConfirm3.setText("●");
                            binding.edConfirm4.setText("●");
                            binding.edConfirm5.setText("●");
                            binding.edConfirm6.setText("");
                        } else if (number.length() == 12) {
                            binding.edConfirm1.setText("●");
                            binding.edConfirm2.setText("●");
                            binding.edConfirm3.setText("●");
                            binding.edConfirm4.setText("●");
                            binding.edConfirm5.setText("●");
                            binding.edConfirm6.setText("●");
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

    /**
     * Starts empty, so a slide made before any key press fails the length check and resets the
     * slider.
     */
    private String numberString = "";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Drops the title area and applies the SDK's bottom sheet theme; setStyle has to be called
        // before the dialog is created.
        setStyle(BottomSheetDialogFragment.STYLE_NO_TITLE, R.style.CustomBottomSheetDialogTheme);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // attachToParent is false because the fragment attaches the returned root itself.
        binding = LayoutSetMpinBottomSheetBinding.inflate(inflater, container, false);
        try {
            initViews();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return binding.getRoot();
    }

    @Override
    public @NonNull Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Runs once the dialog is shown, when the Material design_bottom_sheet container exists
        // and can be looked up.
        dialog.setOnShowListener(dialogInterface -> {
            try {
                BottomSheetDialog d = (BottomSheetDialog) dialogInterface;
                FrameLayout bottomSheet = d.findViewById(com.google.android.material.R.id.design_bottom_sheet);
                BottomSheetBehavior<FrameLayout> behavior = BottomSheetBehavior.from(bottomSheet);
                // Uses the device's full screen height in pixels as the peek height, so even the
                // collapsed state covers the screen; combined with STATE_EXPANDED, the sheet opens
                // at full height.
                int screenHeight = Resources.getSystem().getDisplayMetrics().heightPixels;
                behavior.setPeekHeight(screenHeight);
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        });
        dialog.setOnKeyListener(new Dialog.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialogArg, int keyCode, KeyEvent event) {
                // Reacting only on ACTION_UP means one back press reports cancel once, not on both
                // the down and the up event.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                    try {
                        SetMPINBottomSheet.this.dismiss();
                        if (bottomSheetListener != null) {
                            bottomSheetListener.onResultCancel(1);
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
                // Returning false leaves the key event unconsumed, so the dialog's default key
                // handling still runs.
                return false;
            }
        });
        return dialog;
    }
}
