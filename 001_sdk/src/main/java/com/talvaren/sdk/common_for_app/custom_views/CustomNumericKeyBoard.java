/*
 * Turns button presses on an inflated digit pad into a growing number string and reports the whole
 * string to one registered listener after each change. numberString holds that state: the digit,
 * decimal-point and delete keys and the public setters all edit it, and maxValue caps its length.
 * maxValue starts at 0, so setMaxValue must be called before any key is accepted.
 * displayDecimalPoint turns on decimal input and sets decimalValue, which routes appends through
 * another class's formatter and changes how delete trims.
 */
package com.talvaren.sdk.common_for_app.custom_views;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.talvaren.sdk.databinding.LayoutNumbericKeyboardBinding;

public class CustomNumericKeyBoard extends ConstraintLayout {
    private Context context;
    private LayoutNumbericKeyboardBinding binding;
    /**
     * Set by displayDecimalPoint; any positive value switches takeValue and clearText to their
     * decimal branches.
     */
    private int decimalValue = 0;
    /**
     * Maximum length of numberString in characters, not a numeric limit; it defaults to 0.
     */
    private int maxValue;

    private String numberString = "";
    private boolean allowDecimals = false;

    /**
     * Receives the full current string, or an empty string after a clear, never just the key that
     * was pressed.
     */
    public interface OnNumberPadListener {
        void onNumberClick(String number);
    }

    protected OnNumberPadListener onNumberPadListener;

    public CustomNumericKeyBoard(Context context) {
        super(context);
        this.context = context;
        init(context, null, 0);
    }

    public CustomNumericKeyBoard(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init(context, attrs, 0);
    }

    public CustomNumericKeyBoard(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init(context, attrs, defStyleAttr);


    }

    public CustomNumericKeyBoard(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.context = context;
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        try {

            binding = LayoutNumbericKeyboardBinding.inflate(LayoutInflater.from(context), this, true);

            binding.oneBtn.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    takeValue("1");
                }
            });
            binding.twoBtn.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    takeValue("2");
                }
            });
            binding.threeBtn.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    takeValue("3");
                }
            });
            binding.fourBtn.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    takeValue("4");
                }
            });
            binding.fiveBtn.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    takeValue("5");
                }
            });
            binding.sixBtn.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    takeValue("6");
                }
            });
            binding.sevenBtn.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    takeValue("7");
                }
            });
            binding.eightBtn.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    takeValue("8");
                }
            });
            binding.nineBtn.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    takeValue("9");
                }
            });
            binding.zeroBtn.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    takeValue("0");
                }
            });
            binding.deleteBtn.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    clearText();
                }
            });
            // This key supplies the decimal point; it is offered only once per string, and
            // takeValue still drops it unless decimals are allowed.
            binding.okBtn.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!numberString.contains(".")) {
                        takeValue(".");
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Appends one key, or any string passed through setText, only while the result fits maxValue;
     * with maxValue 5, 1234 plus 5 gives 12345, but a sixth character is ignored and no callback
     * fires.
     */
    private void takeValue(String number) {
        try {
            Log.e("TAG", "takeValue:a " + number + "," + numberString);

            if (!allowDecimals && number.equals(".")) {
                //do Nothing
            } else if (numberString.length() < maxValue && numberString.length() + number.length() <= maxValue) {
                if (decimalValue > 0) {
                    // In decimal mode the appended string is replaced by the result of the
                    // rest_utility CustomNumericKeyBoard.decimalFormater, so the stored text may
                    // differ from plain concatenation.
                    numberString = com.talvaren.sdk.rest_utility.custom.CustomNumericKeyBoard.decimalFormater(numberString + number);
                } else {
                    numberString += number;
                }
                if (onNumberPadListener != null) {
                    onNumberPadListener.onNumberClick(numberString);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Trims from the end of numberString and notifies the listener even when there was nothing to
     * delete, passing an empty string in that case.
     */
    private void clearText() {
        try {

            if (numberString != null && numberString.length() > 0) {
                if (decimalValue > 0) {
                    // In decimal mode exactly one character is removed, so 12.5 becomes 12. on the
                    // first press.
                    numberString = numberString.substring(0, numberString.length() - 1);
                } else {
                    // Without decimal mode a trailing ".0" is dropped instead of one character.
                    if (numberString.endsWith(".0")) {
                        numberString = numberString.replaceAll("\\.0$", "");
                    } else {
                        // For example, 5.5 becomes 5. and 7 becomes an empty string.
                        numberString = numberString.substring(0, numberString.length() - 1);
                    }

                }

                if (onNumberPadListener != null) {
                    onNumberPadListener.onNumberClick(numberString);
                }
            } else {
                if (onNumberPadListener != null) {
                    onNumberPadListener.onNumberClick("");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Must be set before any input is accepted; a value of 3 allows strings of up to three
     * characters, decimal point included.
     */
    public void setMaxValue(int maxValue) {
        try {
            this.maxValue = maxValue;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Empties the string and notifies the listener with an empty string.
     */
    public void clearAllText() {
        try {
            if (numberString != null) {
                String output = "";
                numberString = "";
                if (onNumberPadListener != null) {
                    onNumberPadListener.onNumberClick(output);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public String getText() {
        try {
            return numberString;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Goes through takeValue, so the text is appended rather than replacing the current value, and
     * it is dropped whole if it would exceed maxValue.
     */
    public void setText(String text) {
        try {
            takeValue(text);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Prepends text without checking maxValue; with decimals off, pre-text 25.00 becomes 25 in
     * front of the existing digits, while 25.50 is kept as is.
     */
    public void setPreText(String text) {
        try {

            if (text != null && !text.isEmpty()) {

                if (!allowDecimals) {
                    text = text.replaceAll("\\.0*$", "");
                }

                numberString = text + numberString;
                if (onNumberPadListener != null) {
                    onNumberPadListener.onNumberClick(numberString);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setOnNumberPadListener(OnNumberPadListener onNumberPadListener) {
        this.onNumberPadListener = onNumberPadListener;
    }

    /**
     * Shows the decimal key row and stores the mode value; decimals stay enabled until
     * hideDecimalPoint is called.
     */
    public void displayDecimalPoint(int value) {
        try {
            this.allowDecimals = true;
            binding.llDecimalPoint.setVisibility(VISIBLE);
            decimalValue = value;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Hides the row while keeping its space and blocks the point key, but decimalValue keeps its
     * last value, so clearText and takeValue still use their decimal branches.
     */
    public void hideDecimalPoint() {
        try {
            this.allowDecimals = false;
            binding.llDecimalPoint.setVisibility(INVISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Turns only an exact 0 into an empty string, so 05 is kept; no callback fires, so a listener
     * still shows the old value.
     */
    public void removeStartingZero() {
        try {
            if (numberString.equals("0")) {
                numberString = numberString.replace("0", "");
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
