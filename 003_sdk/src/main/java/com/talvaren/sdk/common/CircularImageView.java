package com.talvaren.sdk.common;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

/**
 * ImageView that shows its image clipped to a circle: the largest circle centred in the view's
 * content area (inside the padding). Used for the bank logo of the account details screen
 * (activity_account_details, imgYesBank).
 */
public class CircularImageView extends AppCompatImageView {

    private final Path clipPath = new Path();

    public CircularImageView(@NonNull Context context) {
        super(context);
    }

    public CircularImageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CircularImageView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float contentW = getWidth() - getPaddingLeft() - getPaddingRight();
        float contentH = getHeight() - getPaddingTop() - getPaddingBottom();
        if (contentW <= 0 || contentH <= 0) {
            // Nothing visible to clip yet.
            super.onDraw(canvas);
            return;
        }
        // Built per draw, so size and padding changes are always reflected.
        clipPath.reset();
        clipPath.addCircle(getPaddingLeft() + contentW / 2f, getPaddingTop() + contentH / 2f,
                Math.min(contentW, contentH) / 2f, Path.Direction.CW);

        int save = canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
