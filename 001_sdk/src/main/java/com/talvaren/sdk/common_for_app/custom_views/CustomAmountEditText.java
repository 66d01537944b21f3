/*
 * Combines a header label, an edit text inside a stroked card and an error label into one view
 * inflated from a binding. Styled attributes set the header, hint, input type, length limit and
 * initial focus once, in init. The card stroke shows the field's state: focus changes and every
 * text change set it to the focused or idle color and hide the error, while setErrorText and
 * setErrorBoxOnly switch it to the border_EA3636 color. Callers therefore have to show an error
 * after setting text, not before, or the watcher wipes it straight away.
 */
package com.talvaren.sdk.common_for_app.custom_views;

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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.talvaren.sdk.R;
import com.talvaren.sdk.databinding.CustomAmountEdittextBinding;

public class CustomAmountEditText extends ConstraintLayout {
    /**
     * Kept for color and font lookups in the listeners and setters.
     */
    private Context context;
    private CustomAmountEdittextBinding binding;
    private boolean isPasswordShow = false;

    public CustomAmountEditText(@NonNull Context context) {
        super(context);
        this.context = context;
        init(context, null, 0);
    }

    public CustomAmountEditText(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init(context, attrs, 0);
    }

    public CustomAmountEditText(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init(context, attrs, defStyleAttr);


    }

    /**
     * The style resource goes to the superclass only; init receives defStyleAttr, which it does
     * not read.
     */
    public CustomAmountEditText(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.context = context;
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        try {

            // Attaches the inflated layout to this view; every later step reads binding, so this
            // has to come first.
            binding = CustomAmountEdittextBinding.inflate(LayoutInflater.from(context), this, true);

            // With null attrs, as from the one-argument constructor, each lookup returns its
            // default: no header or hint, the fallback input type and no length filter.
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CustomEditText);

            // An absent or empty attribute leaves the header as it was inflated.
            if (typedArray != null && typedArray.getString(R.styleable.CustomEditText_headerText) != null
                    && !typedArray.getString(R.styleable.CustomEditText_headerText).isEmpty()) {
                binding.tvEditTextHeader.setText(typedArray.getString(R.styleable.CustomEditText_headerText));
            }

            if (typedArray != null && typedArray.getString(R.styleable.CustomEditText_hint) != null
                    && !typedArray.getString(R.styleable.CustomEditText_hint).isEmpty()) {
                binding.editText.setHint(typedArray.getString(R.styleable.CustomEditText_hint));
            }

            if (typedArray != null) {
                // Input type is always set. Without the attribute it falls back to
                // TYPE_CLASS_TEXT with TYPE_TEXT_FLAG_NO_SUGGESTIONS.
                binding.editText.setInputType(typedArray.getInt(R.styleable.CustomEditText_android_inputType, InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS));
            }

            // Only a positive maxLength installs a filter, and setFilters replaces any filters the
            // edit text already had; with maxLength 8, both typing and setText are capped at eight
            // characters.
            if (typedArray != null && typedArray.getInt(R.styleable.CustomEditText_android_maxLength, 0) > 0) {
                InputFilter.LengthFilter filter = new InputFilter.LengthFilter(typedArray.getInt(R.styleable.CustomEditText_android_maxLength, 0));
                binding.editText.setFilters(new InputFilter[]{filter});
            }

            //on focus change listener
            binding.editText.setOnFocusChangeListener(new OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean b) {
                    try {

                        // Focus changes only the stroke color; an error label shown by
                        // setErrorText stays visible until the text changes.
                        binding.cardEditText.setStrokeColor(b ? (ContextCompat.getColor(context, R.color.bg_0461E5)) : (ContextCompat.getColor(context, R.color.add_funds_color)));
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
                public void afterTextChanged(Editable editable) {
                    try {

                        binding.cardEditText.setStrokeColor(binding.editText.hasFocus() ?
                                (ContextCompat.getColor(context, R.color.bg_0461E5)) :
                                (ContextCompat.getColor(context, R.color.add_funds_color)));
                        binding.tvEditTextError.setText("");
                        binding.tvEditTextError.setVisibility(GONE);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            // When focusable is true in XML, the field takes focus and forces the soft keyboard
            // open during construction.
            if (typedArray != null && typedArray.getBoolean(R.styleable.CustomEditText_android_focusable, false)) {
                binding.editText.requestFocus();
                binding.editText.setFocusableInTouchMode(true);
                InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
            }

            // Returns the styled attribute array to the system; it cannot be read after this.
            typedArray.recycle();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Marks the field as invalid until the next text change; a later focus change resets the
     * stroke but leaves this message visible.
     */
    public void setErrorText(String errorText) {
        try {

            binding.cardEditText.setStrokeColor(ContextCompat.getColor(context, R.color.border_EA3636));
            binding.tvEditTextError.setText(errorText);
            binding.tvEditTextError.setVisibility(VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports the error label's text, which afterTextChanged resets to an empty string; returns an
     * empty string if the read throws.
     */
    public String getErrorText() {
        try {
            return binding.tvEditTextError.getText().toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Colors the stroke as an error without touching the label, so any earlier message text and
     * visibility stay as they were.
     */
    public void setErrorBoxOnly() {
        try {

            binding.cardEditText.setStrokeColor(ContextCompat.getColor(context, R.color.border_EA3636));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds the caller's watcher alongside the internal one registered in init, which goes on
     * clearing errors.
     */
    public void addTextChangedListener(TextWatcher textChangedListener) {
        try {
            binding.editText.addTextChangedListener(textChangedListener);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public String getText() {
        try {

            return binding.editText.getText().toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public void setText(String text) {
        try {
            binding.editText.setText(text);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same as the String overload but keeps spans; both trigger the error-clearing watcher.
     */
    public void setText(SpannableString spanText) {
        try {
            binding.editText.setText(spanText);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets the text first, which clears any error through the watcher, then switches to the
     * regular font from resources.
     */
    public void setTextWithTypeFace(String text) {
        try {

            binding.editText.setText(text);
            Typeface typeface = Typeface.create(ResourcesCompat.getFont(context, R.font.manrope_regular), Typeface.NORMAL);
            if (typeface != null) {
                binding.editText.setTypeface(typeface);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Switches only the typeface to the bold font and leaves the text unchanged.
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
     * Only the text size changes, read as scaled pixels; for example, 24 means 24sp, and the line
     * height is not set here.
     */
    public void setTextSizeAndHeight(float textSizeAndHeight) {
        try {

            binding.editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeAndHeight);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Disables the given group and, recursively, every descendant; nothing here re-enables them,
     * so restoring them needs the caller to walk the tree again.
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
