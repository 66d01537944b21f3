/*
 * Turns ten digit buttons and a delete button into a digit string held in numberString, and
 * reports the whole string to an OnNumberPadListener after each change. setMaxValue must be called
 * first: maxValue limits the string's length and starts at 0, so every key is rejected until it is
 * set. Key presses and setText both go through takeValue and delete goes through clearText;
 * accepted input, deletes and clearAllText each report the new string, while removeStartingZero
 * changes it without a callback. The static decimalFormater, which cuts a fraction to two digits,
 * is also used by CustomNumericKeyBoard.
 */
package com.talvaren.sdk.common.custom_views;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.talvaren.sdk.databinding.LayoutBottomSheetNumbericKeyboardBinding;

public class CustomBottomSheetNumericKeyBoard extends ConstraintLayout {

    private LayoutBottomSheetNumbericKeyboardBinding binding;

    private Context context;

    /**
     * May stay null; every notifying path checks it first, so without a listener the string
     * changes without any callback.
     */
    protected OnNumberPadListener onNumberPadListener;

    /**
     * Starts empty and is only ever assigned strings, so it is never null in this class.
     */
    private String numberString = "";
    /**
     * A limit on the length of numberString in characters, not a numeric ceiling; it is 0 until
     * setMaxValue, which blocks all input.
     */
    private int maxValue;

    public CustomBottomSheetNumericKeyBoard(Context context) {
        super(context);
        this.context = context;
        init(context,null,0);
    }

    public CustomBottomSheetNumericKeyBoard(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init(context,attrs,0);
    }

    public CustomBottomSheetNumericKeyBoard(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init(context,attrs,defStyleAttr);
    }

    public CustomBottomSheetNumericKeyBoard(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.context = context;
        init(context,attrs,defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs,int defStyleAttr){
        try {
            binding = LayoutBottomSheetNumbericKeyboardBinding.inflate(LayoutInflater.from(context), this, true);

            // Each digit button appends its digit through takeValue, so all ten share the same
            // length check.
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

            // Removes one character through clearText instead of clearing the whole entry.
            binding.deleteBtn.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    clearText();
                }
            });


        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void takeValue(String value) {
        try {
            Log.e("TAG", "takeValue:a " + value + "," + numberString);
            // For a single key the first test is enough; the second rejects a longer text that
            // would overflow. For example, with maxValue 5, numberString "1234" and value "56", 4
            // + 2 = 6 > 5, so nothing is appended and no callback runs.
            if (numberString.length() < maxValue && numberString.length() + value.length() <= maxValue) {
                // A positive decimalValue sends the joined string through decimalFormater, which
                // may return it shorter than the input.
                if(decimalValue > 0){
                    numberString = decimalFormater(numberString+value);
                    Log.e("TAG", "takeValue:b " + numberString);
                }else{
                    numberString = numberString + value;
                }
                // Only accepted input reaches the listener; a rejected key produces no callback at
                // all.
                if (onNumberPadListener != null) {
                    onNumberPadListener.onNumberClick(numberString);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private int decimalValue = 0;

    /**
     * Not range-checked: zero or a negative value blocks all input.
     */
    public void setMaxValue(int maxValue) {
        try {
            this.maxValue = maxValue;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Drops the last character and reports the result; on an empty string it still reports "" so
     * the listener can redraw.
     */
    private void clearText() {
        try {
            if (numberString != null && numberString.length() > 0) {
                numberString = numberString.substring(0, numberString.length() - 1);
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
     * Because numberString is never null here, this always resets the string and reports "".
     */
    public void clearAllText(){
        try {
            if (numberString != null) {
                numberString = "";
                if (onNumberPadListener != null) {
                    onNumberPadListener.onNumberClick(numberString);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public String getText(){
        try {
            return numberString;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Appends rather than replaces, through the same length check as a key press. A
     * multi-character text that would pass maxValue is dropped whole.
     */
    public void setText(String text){
        try {
            takeValue(text);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setOnNumberPadListener(OnNumberPadListener onNumberPadListener) {
        this.onNumberPadListener = onNumberPadListener;
    }

    /**
     * Turns exactly "0" into "" and leaves anything else, such as "05", unchanged; the listener is
     * not told, so a caller showing the value must refresh it itself.
     */
    public void removeStartingZero() {
        try {
            if (numberString.equals("0")) {
                numberString = numberString.replace("0", "");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Cuts fraction digits past two without rounding. For "12.345" the fraction "345" has length
     * 3, so 3 - 2 = 1 trailing character is dropped, giving "12.34". "12." splits into one part
     * and comes back unchanged.
     */
    public static String decimalFormater(String value) {
        Log.e("TAG", "decimalFormaterRoundDown:a " + value);
        String mValue = value;
        if (value.contains(".") ) {
            if (value.split("\\.").length > 1) {
                if (value.split("\\.")[1].length() > 2) {
                    int rRange = value.split("\\.")[1].length();
                    rRange = rRange - 2;
                    mValue = value.substring(0, value.length() - rRange);
                }
            }
        }
        // Checked after the trim, so any value starting with "." comes back as "0."; a point typed
        // into an empty entry shows as "0.".
        if (value.startsWith(".")) {
            mValue = "0.";
        }
        Log.e("TAG", "decimalFormaterRoundDown:b " + mValue);
        return mValue;
    }


    /**
     * Receives the full current string after each change, not the key that was pressed.
     */
    public interface OnNumberPadListener {
        void onNumberClick(String value);
    }


}
