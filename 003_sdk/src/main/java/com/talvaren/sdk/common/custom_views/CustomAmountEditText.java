/*
 * Wraps a text field in a bordered card with a header above it and an error line below it, set up
 * from the CustomEditText XML attributes when the view is inflated. The card's stroke shows state:
 * one colour while focused, another while not, and a third after setErrorText or setErrorBoxOnly.
 * Typing, or any setText call, fires the internal watcher, which restores the focus-based colour
 * and hides the error, so an error has to be set after the text it refers to. Every public method
 * except disable catches and prints its own exceptions, leaving the view as it was at the point of
 * failure.
 */
package com.talvaren.sdk.common.custom_views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.talvaren.sdk.R;
import com.talvaren.sdk.databinding.CustomAmountEdittextBinding;

public class CustomAmountEditText extends ConstraintLayout {

    private boolean isPasswordShow = false;

    /**
     * Set in init; if inflation throws, it stays null, and every later call then fails inside its
     * own try and is only printed.
     */
    private CustomAmountEdittextBinding binding;

    /**
     * Kept for the colour and font lookups done by the listeners and setters after construction.
     */
    private Context context;

    public CustomAmountEditText(Context context) {
        super(context);
        this.context = context;
        init(context,null,0);
    }

    public CustomAmountEditText(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init(context,attrs,0);
    }

    public CustomAmountEditText(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init(context,attrs,defStyleAttr);
    }

    /**
     * defStyleRes goes only to the superclass; init reads the CustomEditText attributes from attrs
     * alone, because obtainStyledAttributes is called without any default style.
     */
    public CustomAmountEditText(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.context = context;
        init(context,attrs,defStyleAttr);
    }

    /**
    *   Parameter description of attrs
    *   _______________________________________________________
    *   |    headerText  | String |   null                    |    headerText is optional to set Header of EditText
    *   |    hint        | String |   null                    |    hint is optional to set Hint of EditText
    *   |    focusable   | boolean|   false                   |    focusable is optional to set focus on EditText
    *   |    inputType   | int    |   textNoSuggestions       |    inputType is optional to set InputType to EditText
    *   |    maxLength   | int    |   0 (no limit)            |    maxLength is optional to limit the EditText length
    *   |_____________________________________________________|
    * **/

    private void init(Context context, AttributeSet attrs,int defStyleAttr){
        try {
            // Inflates with this view as parent and attaching on, so the layout's views become
            // direct children of this ConstraintLayout.
            binding = CustomAmountEdittextBinding.inflate(LayoutInflater.from(context), this, true);

            // Without defStyleAttr or defStyleRes, a theme or style cannot supply these values;
            // only attributes written on the tag apply, and a null attrs gives an array holding
            // only the defaults.
            TypedArray tA = context.obtainStyledAttributes(attrs, R.styleable.CustomEditText);
            // An empty headerText counts as missing, so the header keeps the text from the layout.
            if(tA !=null && tA.getString(R.styleable.CustomEditText_headerText) != null && !tA.getString(R.styleable.CustomEditText_headerText).isEmpty()){
                binding.tvEditTextHeader.setText(tA.getString(R.styleable.CustomEditText_headerText));
            }

            if(tA !=null && tA.getString(R.styleable.CustomEditText_hint) != null && !tA.getString(R.styleable.CustomEditText_hint).isEmpty()){
                binding.editText.setHint(tA.getString(R.styleable.CustomEditText_hint));
            }

            // The input type is always set once attributes are read. Without android:inputType the
            // field gets plain text with TYPE_TEXT_FLAG_NO_SUGGESTIONS, not the layout's own type.
            if(tA != null ){
                binding.editText.setInputType(tA.getInt(R.styleable.CustomEditText_android_inputType,InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS));
            }

            // A maxLength of 0 or less adds no filter; a positive value replaces all of the
            // field's filters with this single length filter.
            if(tA !=null && tA.getInt(R.styleable.CustomEditText_android_maxLength,0) > 0){
                binding.editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(tA.getInt(R.styleable.CustomEditText_android_maxLength,0))});
            }

            // Focus changes only swap the stroke between the focused and unfocused colours and
            // leave the error line alone, so a message from setErrorText stays visible after its
            // border colour is gone.
            binding.editText.setOnFocusChangeListener(new OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    try {
                        binding.cardEditText.setStrokeColor(hasFocus ? ContextCompat.getColor(context, R.color.bg_0461E5) : ContextCompat.getColor(context,R.color.add_funds_color));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            binding.editText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Runs after every edit, including setText from code, so an error set earlier
                    // disappears as soon as the text changes and the border returns to its
                    // focus-based colour.
                    try {
                        binding.cardEditText.setStrokeColor(binding.editText.hasFocus() ? ContextCompat.getColor(context, R.color.bg_0461E5) : ContextCompat.getColor(context,R.color.add_funds_color));
                        binding.tvEditTextError.setText("");
                        binding.tvEditTextError.setVisibility(GONE);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            // When focusable is true, the field takes focus and opens the soft keyboard during
            // inflation.
            if(tA !=null && tA.getBoolean(R.styleable.CustomEditText_android_focusable,false)){
                binding.editText.requestFocus();
                binding.editText.setFocusableInTouchMode(true);
                InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                // toggleSoftInput flips the keyboard's state, so this shows the keyboard only when
                // it is currently hidden.
                imm.toggleSoftInput(InputMethodManager.SHOW_FORCED,InputMethodManager.HIDE_IMPLICIT_ONLY);
            }

            // Must come after the last read above, because a recycled TypedArray cannot be read.
            tA.recycle();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets the error colour and shows the message; the next text change undoes both, so call this
     * after setting the text.
     */
    public void setErrorText(String errorText){
        try {
            binding.cardEditText.setStrokeColor(ContextCompat.getColor(context, R.color.border_EA3636));
            binding.tvEditTextError.setText(errorText);
            binding.tvEditTextError.setVisibility(VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the message currently in the error line, which is "" once a text change has cleared
     * it, and also "" on failure.
     */
    public String getErrorText() {
        String error = "";
        try {
            error = binding.tvEditTextError.getText().toString();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return error;
    }

    /**
     * Marks the border as in error without touching the error line, which keeps whatever it
     * already showed.
     */
    public void setErrorBoxOnly(){
        try {
            binding.cardEditText.setStrokeColor(ContextCompat.getColor(context, R.color.border_EA3636));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A watcher added here runs alongside the internal one from init, which still clears the error
     * on every change.
     */
    public void addTextChangedListener(TextWatcher textWatcher){
        try {
            binding.editText.addTextChangedListener(textWatcher);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns "" instead of throwing when the field or its text cannot be read.
     */
    public String getText(){
        try {
            return binding.editText.getText().toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Replacing the text fires afterTextChanged, so any error shown is cleared.
     */
    public void setText(String text){
        try {
            binding.editText.setText(text);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setText(SpannableString text){
        try {
            binding.editText.setText(text);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets the text first and then applies the regular font with NORMAL style, only when
     * Typeface.create returns non-null.
     */
    public void setTextWithTypeFace(String priceDesc) {
        try{

            binding.editText.setText(priceDesc);
            Typeface typeface = Typeface.create(ResourcesCompat.getFont(context, R.font.manrope_regular), Typeface.NORMAL);
            if (typeface != null) {
                binding.editText.setTypeface(typeface);
            }

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Applies the bold font with BOLD style to the current text without changing that text.
     */
    public void setTextWithTypeFace() {
        try {

            Typeface typeface = Typeface.create(ResourcesCompat.getFont(context, R.font.manrope_bold), Typeface.BOLD);
            if (typeface != null) {
                binding.editText.setTypeface(typeface);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The size is in scaled pixels, so it follows the user's font scale; only the text size
     * changes.
     */
    public void setTextSizeAndHeight(float size){
        try {
            binding.editText.setTextSize(TypedValue.COMPLEX_UNIT_SP,size);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Disables the given group and, by recursion, every view below it. Groups are disabled and
     * then walked, while leaf views are just disabled. Nothing here catches exceptions or
     * re-enables the views.
     */
    public void disable(ViewGroup layout) {
        layout.setEnabled(false);
        for (int i = 0; i < layout.getChildCount(); i++) {
            View child = layout.getChildAt(i);
            if (child instanceof ViewGroup) {
                disable((ViewGroup) child);
            } else {
                child.setEnabled(false);
            }
        }
    }

}
