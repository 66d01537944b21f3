/*
 * Collects digit key presses from an inflated keypad into a string capped at maxValue characters,
 * and reports changes to one listener. It also hands the string over when OK is pressed. Digit
 * buttons feed takeValue, delete feeds clearText, and the OK button passes the current
 * numberString to onOKClick without changing it. displayDecimalPoint shows the decimal area and
 * sets decimalValue; from then on each accepted key goes through decimalFormater, which keeps at
 * most two digits after a dot. setMaxValue must be called before input, since maxValue starts at 0
 * and every key is then refused.
 */
package com.talvaren.sdk.rest_utility.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.talvaren.sdk.databinding.LayoutNumbericKeyboardBinding;

public class CustomNumericKeyBoard extends ConstraintLayout {

    /**
     * Holds the inflated views; the layout is attached to this view itself.
     */
    private LayoutNumbericKeyboardBinding binding;
    /**
     * Largest number of characters numberString may hold, the dot included; the default 0 blocks
     * all input.
     */
    private int maxValue;
    /**
     * Starts empty and is shared by the input, delete, reset and OK paths.
     */
    private String numberString = "";
    protected OnNumberPadListener onNumberPadListener;
    private Context context;
    /**
     * Set only by displayDecimalPoint; any value above 0 turns on the two-place cut in takeValue.
     */
    private int decimalValue = 0;

    public CustomNumericKeyBoard(Context context) {
        super(context);
        this.context = context;
        init(context, null, 0);
    }

    /**
     * onNumberClick gets the full string after each accepted key, delete or clear; onOKClick gets
     * it when OK is pressed.
     */
    public interface OnNumberPadListener {
        void onNumberClick(String number);

        void onOKClick(String number);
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


    /**
     * Wires each digit button to takeValue with its own digit, OK to onOKClick and delete to
     * clearText. attrs and defStyleAttr are not read here. If inflation throws, the error is only
     * printed and no button gets a listener.
     */
    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        try {
            binding = LayoutNumbericKeyboardBinding.inflate(LayoutInflater.from(context), this, true);
            binding.oneBtn.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    takeValue("1");
                }
            });
            binding.twoBtn.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    takeValue("2");
                }
            });
            binding.threeBtn.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    takeValue("3");
                }
            });
            binding.fourBtn.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    takeValue("4");
                }
            });
            binding.fiveBtn.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    takeValue("5");
                }
            });
            binding.sixBtn.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    takeValue("6");
                }
            });
            binding.sevenBtn.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    takeValue("7");
                }
            });
            binding.eightBtn.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    takeValue("8");
                }
            });
            binding.nineBtn.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    takeValue("9");
                }
            });
            binding.zeroBtn.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    takeValue("0");
                }
            });

            // Reports the string as it stands, even when empty, and leaves it in place for further
            // editing.
            binding.okBtn.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onNumberPadListener != null) {
                        onNumberPadListener.onOKClick(numberString);
                    }
                }
            });

            binding.deleteBtn.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    clearText();
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Appends only if the string is below maxValue and the result fits. With maxValue 4, "123"
     * plus "4" gives "1234", while a fifth key is ignored and nothing is reported.
     */
    private void takeValue(String value) {
        try {
            Log.e("TAG", "takeValue:a "+value+","+numberString);
            if (numberString.length() < maxValue && numberString.length() + value.length() <= maxValue) {
                if (decimalValue > 0) {
                    // "1.23" plus "4" is cut back to "1.23", so the key passes the length check
                    // and is reported, but the text does not change.
                    numberString = decimalFormater(numberString+value);
                    Log.e("TAG", "takeValue:b "+numberString);
                } else {
                    numberString += value;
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
     * Drops the last character and reports the rest, so "1.2" becomes "1."; on an empty string it
     * still reports "".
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

    // Cuts the value to two decimal places; a value starting with "." becomes "0."
    public static String decimalFormater(String value) {
        Log.e("TAG", "decimalFormaterRoundDown:a "+value );
        // For "12.345" the part after the escaped dot has three digits, so lengthDiff is 1 and the
        // value becomes "12.34". "12." splits into one part and is kept.
        if (value.contains(".") && value.split("\\.").length > 1 && value.split("\\.")[1].length() > 2) {
            int lengthDiff = value.split("\\.")[1].length() - 2;
            value = value.substring(0, value.length() - lengthDiff);
        }
        if (value.startsWith(".")) {
            value = "0.";
        }
        Log.e("TAG", "decimalFormaterRoundDown:b "+value );
        return value;
    }


    /**
     * Takes effect from the next key; a longer string already held is kept but blocks further
     * digits.
     */
    public void setMaxValue(int maxValue) {
        try {
            this.maxValue = maxValue;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Empties the string and reports "" to the listener.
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

    public String getText() {
        try {
            return numberString;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Uses the same length check as a key press; a value that would take the string past
     * maxValue is dropped whole.
     */
    public void setText(String value) {
        try {
            // Appends to the current string rather than replacing it, so call clearAllText first
            // to set a fresh value.
            takeValue(value);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Only one listener is held; a later call replaces the earlier one, and null stops
     * notifications.
     */
    public void setOnNumberPadListener(OnNumberPadListener listener) {
        this.onNumberPadListener = listener;
    }


    /**
     * Shows the decimal area and stores decimalValue; the cut in takeValue checks only that it is
     * above 0, so 1 and 2 behave the same.
     */
    public void displayDecimalPoint(int decimalValue){
        try {
            binding.llDecimalPoint.setVisibility(View.VISIBLE);
            this.decimalValue =  decimalValue;
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    /**
     * Only changes visibility, and decimalValue keeps its last value, so the two-place cut stays
     * on after an earlier displayDecimalPoint. INVISIBLE keeps the area's space in the layout, so
     * the keys do not shift.
     */
    public void hideDecimalPoint(){
        try {
            binding.llDecimalPoint.setVisibility(View.INVISIBLE);
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    /**
     * Empties the string only when it is exactly "0"; "0.5" or "05" are left alone, and the
     * listener is not told of the change.
     */
    public void removeStartingZero(){
        try {
            if(numberString.equals("0")){
                numberString = numberString.replace("0", "");
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }



}
