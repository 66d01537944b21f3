/*
 * Button that upper-cases the first character of any text set on it and leaves the rest unchanged.
 */
package com.talvaren.sdk.common_for_app;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.button.MaterialButton;

public class CustomMaterialButton extends MaterialButton {
    public CustomMaterialButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        // Null and empty text pass through as they are; "add funds" becomes "Add funds".
        if (text != null && text.length() > 0) {
            text = text.subSequence(0, 1).toString().toUpperCase() + text.subSequence(
                    1, text.length());
        }
        super.setText(text, type);
    }
}
