/*
 * Builds a digit string in numberString from ten digit buttons, a delete button and an okBtn that
 * types a decimal point, and reports the whole string to an OnNumberPadListener. Decimals are off
 * until displayDecimalPoint shows the point key and sets decimalValue; while they are off,
 * takeValue drops "." and setPreText strips a fraction made only of zeros. With a positive
 * decimalValue, every accepted append passes through
 * CustomBottomSheetNumericKeyBoard.decimalFormater, which keeps at most two fraction digits.
 * setMaxValue must be called first, because maxValue caps the string's length and starts at 0.
 */
package com.talvaren.sdk.common.custom_views;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.talvaren.sdk.databinding.LayoutNumbericKeyboardBinding;

public class CustomNumericKeyBoard extends ConstraintLayout {

    private LayoutNumbericKeyboardBinding binding;

    private Context context;

    /**
     * May stay null; every notifying path checks it, so without a listener changes happen without
     * any callback.
     */
    protected OnNumberPadListener onNumberPadListener;

    /**
     * Starts empty and is changed only by takeValue, setPreText, the delete and clear paths, and
     * removeStartingZero.
     */
    private String numberString = "";
    /**
     * A limit on the length of numberString in characters, not on its numeric value; at 0 every
     * key is rejected.
     */
    private int maxValue;

    public CustomNumericKeyBoard(Context context) {
        super(context);
        this.context = context;
        init(context,null,0);
    }

    public CustomNumericKeyBoard(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init(context,attrs,0);
    }

    public CustomNumericKeyBoard(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init(context,attrs,defStyleAttr);
    }

    public CustomNumericKeyBoard(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.context = context;
        init(context,attrs,defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs,int defStyleAttr){
        try {
            binding = LayoutNumbericKeyboardBinding.inflate(LayoutInflater.from(context), this, true);

            // Each digit button appends through takeValue, so the decimal gate, the length check
            // and the formatter all apply to it.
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

            // Adds "." only while the entry has none; takeValue still drops it while decimals are
            // off, so the key then does nothing.
            binding.okBtn.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(!numberString.contains(".")){
                        takeValue(".");
                    }
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void takeValue(String value) {
        try {
            Log.e("TAG", "takeValue:a " + value + "," + numberString);
            // The point is rejected before the length check, so while decimals are off it never
            // reaches numberString or the listener.
            if(!allowDecimals){
                if(value.equals(".")) return;
            }
            // For example, with maxValue 8 and a positive decimalValue, "12.34" plus "5" passes (5
            // < 8, 6 <= 8). The formatter then cuts it back to "12.34", and the listener is still
            // called with that unchanged string.
            if (numberString.length() < maxValue && numberString.length() + value.length() <= maxValue) {
                // A point on an empty entry becomes "0." here, so one key press adds two
                // characters.
                if(decimalValue > 0){
                    numberString = CustomBottomSheetNumericKeyBoard.decimalFormater(numberString+value);
                }else{
                    numberString = numberString + value;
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
     * 0 until displayDecimalPoint; only whether it is positive matters, because the formatter
     * always caps the fraction at two digits.
     */
    private int decimalValue = 0;

    public void setMaxValue(int maxValue) {
        try {
            this.maxValue = maxValue;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void clearText() {
        try {
            if (numberString != null && numberString.length() > 0) {
                // With a positive decimalValue, delete always drops exactly one character, so
                // "12.0" becomes "12.".
                if(decimalValue > 0){
                    numberString = numberString.substring(0, numberString.length() - 1);
                }else{
                    // Without truncation, a trailing ".0" is stripped instead of removing the last
                    // character. So "12.0" becomes "12" in one press, while "12.5" becomes "12.".
                    if (numberString.endsWith(".0"))
                        numberString = numberString.replaceAll("\\.0$", "");
                    else
                        numberString = numberString.substring(0, numberString.length() - 1);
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
     * Appends through takeValue rather than replacing, so the decimal gate and the length check
     * both apply.
     */
    public void setText(String text){
        try {
            takeValue(text);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Prepends to the current entry, skipping the length check and the formatter, so the result
     * can be longer than maxValue. With decimals off, only a fraction made of zeros is cut:
     * "15.00" and "15." become "15", but "15.50" is kept whole. Null or empty text is ignored and
     * produces no callback.
     */
    public void setPreText(String text){
        try {
            if(text == null || text.isEmpty()) return;
            if(!allowDecimals){
                text = text.replaceAll("\\.0*$","");
            }
            numberString = text+numberString;
            if (onNumberPadListener != null) {
                onNumberPadListener.onNumberClick(numberString);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setOnNumberPadListener(OnNumberPadListener onNumberPadListener) {
        this.onNumberPadListener = onNumberPadListener;
    }

    /**
     * Controls whether takeValue accepts "." and whether setPreText keeps a zero fraction.
     */
    private boolean allowDecimals =false;

    /**
     * Turns decimals on and shows the point key; any positive decimalValue gives the same
     * two-digit cap, while 0 allows the point without trimming.
     */
    public void displayDecimalPoint(int decimalValue){
        try {
            allowDecimals =true;
            binding.llDecimalPoint.setVisibility(VISIBLE);
            this.decimalValue =decimalValue;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only closes the gate and hides the key, which keeps its space because INVISIBLE is used;
     * decimalValue and any "." already in numberString remain, so later digits are still trimmed.
     */
    public void hideDecimalPoint(){
        try {
            allowDecimals =false;
            binding.llDecimalPoint.setVisibility(INVISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Turns exactly "0" into "" without telling the listener, so a caller showing the value must
     * refresh it itself.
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
     * Receives the full current string after each change, not the key that was pressed.
     */
    public interface OnNumberPadListener {
        void onNumberClick(String value);
    }


}
