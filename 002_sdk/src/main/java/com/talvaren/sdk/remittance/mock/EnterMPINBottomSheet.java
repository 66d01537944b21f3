/*
 * Shows a bottom sheet where the user enters six characters on a numeric pad and then completes a
 * slide gesture. Entered characters appear only as filled dots across six fields. The listener
 * passed to the constructor gets onResultOK(1) only when the slide finishes with exactly six
 * characters entered. It gets onResultCancel(1) when the close icon or the back key dismisses the
 * sheet. The dialog is forced fully expanded when it is shown.
 */
package com.talvaren.sdk.remittance.mock;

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

import com.talvaren.sdk.R;
import com.talvaren.sdk.databinding.LayoutEnterMpinBottomSheetBinding;
import com.talvaren.sdk.rest_utility.custom.CustomBottomSheetNumericKeyBoard;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.ncorti.slidetoact.SlideToActView;

public class EnterMPINBottomSheet extends BottomSheetDialogFragment {
    /**
     * May be null, because the no-argument constructor never sets it; every callback site checks
     * for null before calling it.
     */
    MockCreateSRActivity.BottomSheetListener bottomSheetListener;
    private LayoutEnterMpinBottomSheetBinding binding;
    /**
     * Holds the whole string reported by the number pad, not a single digit; the slide listener
     * reads its length.
     */
    private String numberString = "";

    public EnterMPINBottomSheet() {
    }

    public EnterMPINBottomSheet(MockCreateSRActivity.BottomSheetListener bottomSheetListener) {
        this.bottomSheetListener = bottomSheetListener;
    }

    /**
     * Needs binding to be inflated already, so onCreateView assigns it before calling this method.
     */
    private void initViews() {
        try {
            binding.ivClose.setOnClickListener(view -> {
                try {
                    dismiss();
                    // The sheet is dismissed before the listener hears about the cancel, so the
                    // listener runs after the dismiss request.
                    if (bottomSheetListener != null) {
                        bottomSheetListener.onResultCancel(1);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
            binding.slideView.setOnSlideCompleteListener(new SlideToActView.OnSlideCompleteListener() {
                @Override
                public void onSlideComplete(@NonNull SlideToActView view) {
                    try {
                        // Only an exact length of 6 counts as complete; for example, five
                        // characters send the slider back to its start and no result is sent.
                        if (numberString != null && numberString.length() == 6) {
                            dismiss();
                            if (bottomSheetListener != null) {
                                bottomSheetListener.onResultOK(1);
                            }
                        } else {
                            // Returns the slider to its start so the user can slide again after
                            // entering more characters.
                            binding.slideView.resetSlider();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            // The value 6 matches the six mask fields and the length check in the slide listener.
            binding.llNumber.setMaxValue(6);
            binding.llNumber.setOnNumberPadListener(new CustomBottomSheetNumericKeyBoard.OnNumberPadListener() {
                @Override
                public void onNumberClick(String string) {
                    try {
                        // The pad reports its full current text on each press, so this assignment
                        // replaces the stored value instead of appending to it.
                        numberString = string;
                        // Each branch fills the first n fields with a dot and clears the rest; for
                        // example, "123" fills ed1 to ed3 and blanks ed4 to ed6. A length above 6
                        // matches no branch and leaves the fields as they were.
                        if (string.isEmpty()) {
                            binding.ed1.setText("");
                            binding.ed2.setText("");
                            binding.ed3.setText("");
                            binding.ed4.setText("");
                            binding.ed5.setText("");
                            binding.ed6.setText("");
                        } else if (string.length() == 1) {
                            binding.ed1.setText("●");
                            binding.ed2.setText("");
                            binding.ed3.setText("");
                            binding.ed4.setText("");
                            binding.ed5.setText("");
                            binding.ed6.setText("");
                        } else if (string.length() == 2) {
                            binding.ed1.setText("●");
                            binding.ed2.setText("●");
                            binding.ed3.setText("");
                            binding.ed4.setText("");
                            binding.ed5.setText("");
                            binding.ed6.setText("");
                        } else if (string.length() == 3) {
                            binding.ed1.setText("●");
                            binding.ed2.setText("●");
                            binding.ed3.setText("●");
                            binding.ed4.setText("");
                            binding.ed5.setText("");
                            binding.ed6.setText("");
                        } else if (string.length() == 4) {
                            binding.ed1.setText("●");
                            binding.ed2.setText("●");
                            binding.ed3.setText("●");
                            binding.ed4.setText("●");
                            binding.ed5.setText("");
                            binding.ed6.setText("");
                        } else if (string.length() == 5) {
                            binding.ed1.setText("●");
                            binding.ed2.setText("●");
                            binding.ed3.setText("●");
                            binding.ed4.setText("●");
                            binding.ed5.setText("●");
                            binding.ed6.setText("");
                        } else if (string.length() == 6) {
                            binding.ed1.setText("●");
                            binding.ed2.setText("●");
                            binding.ed3.setText("●");
                            binding.ed4.setText("●");
                            binding.ed5.setText("●");
                            binding.ed6.setText("●");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has to run here in onCreate, before the dialog is built, for the custom theme
        // to apply to it.
        setStyle(BottomSheetDialogFragment.STYLE_NO_TITLE, R.style.CustomBottomSheetDialogTheme);
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        binding = LayoutEnterMpinBottomSheetBinding.inflate(inflater, container, false);
        View view = binding.getRoot();
        try {
            initViews();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return view;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // The bottom sheet's container view exists only once the dialog is showing, so expanding
        // is done in the show listener.
        dialog.setOnShowListener(d -> {
            try {
                BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) d;
                FrameLayout bottomSheet = bottomSheetDialog.findViewById(com.google.android.material.R.id.design_bottom_sheet);
                BottomSheetBehavior<FrameLayout> bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);
                // Setting the peek height to the full screen height in pixels, together with
                // STATE_EXPANDED, makes the sheet open fully instead of stopping at a partial
                // peek.
                int windowHeight = Resources.getSystem().getDisplayMetrics().heightPixels;
                bottomSheetBehavior.setPeekHeight(windowHeight);
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        dialog.setOnKeyListener(new Dialog.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Acting only on ACTION_UP means one back press gives one cancel, since the
                // key-down event is ignored.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                    try {
                        dismiss();
                        if (bottomSheetListener != null) {
                            bottomSheetListener.onResultCancel(1);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Returning false leaves the event unconsumed, so the dialog's own back handling
                // still runs after this listener.
                return false;
            }
        });
        return dialog;
    }

}
