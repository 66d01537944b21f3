/*
 * Draws a horizontal row of equal-width rounded segments, one per step, with each segment made of
 * a grey track and a gradient fill. setProgress rebuilds every segment on each call, then sizes
 * each fill after layout: steps before currentStage are full, the current step is filled to the
 * given fraction, and later steps stay empty. The fill width depends on the segment's measured
 * width, so it is set in a posted task rather than at creation.
 */
package com.talvaren.sdk.base.mock;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.talvaren.sdk.R;

public class StepProgressBar extends LinearLayout {

    /**
     * Fixed at three; setProgress builds exactly this many segments.
     */
    private int totalSteps = 3;

    public StepProgressBar(Context context) {
        super(context);
        init();
    }

    public StepProgressBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
    }

    /**
     * Converts dp to pixels at the screen density; at density 2.0, for example, 6 dp becomes 12
     * px.
     */
    private int dpToPx(int dp) {
        return Math.round(dp * getResources().getDisplayMetrics().density);
    }

    /**
     * currentStage counts from 1, and percent is a fraction multiplied by the segment width. With
     * currentStage 2 and percent 0.5, segment 1 is full, segment 2 half full and segment 3 empty;
     * a stage of 0 leaves every segment empty, and a stage above totalSteps fills them all.
     */
    public void setProgress(int currentStage, float percent) {
        // Clears the old segments so repeated calls replace the row instead of appending to it.
        removeAllViews();

        for (int i = 1; i <= totalSteps; i++) {

            // Container for one step segment
            FrameLayout segment = new FrameLayout(getContext());

            // Background track shape
            View bg = new View(getContext());
            GradientDrawable bgDrawable = new GradientDrawable();
            bgDrawable.setCornerRadius(dpToPx(8));
            bgDrawable.setColor(Color.parseColor("#EFF1F4"));
            bg.setBackground(bgDrawable);

            // Progress fill
            View fill = new View(getContext());
            // The fill starts at zero width; the posted task below sets its real width once the
            // segment has been measured.
            FrameLayout.LayoutParams fillParams = new FrameLayout.LayoutParams(0, dpToPx(6));
            fillParams.gravity = Gravity.START;
            fill.setLayoutParams(fillParams);
            fill.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.progess_gradient));

            segment.addView(bg);
            segment.addView(fill);

            // Segments share the width equally
            LayoutParams parent = new LayoutParams(0, dpToPx(6), 1);
            // The margin goes only between segments, so the last one ends flush with the row.
            if (i < totalSteps) parent.setMarginEnd(dpToPx(12));

            addView(segment, parent);

            // Fill width depends on the segment width, so wait until it is laid out
            int finalI = i;
            float finalPercent = percent;
            // Before layout, getWidth returns 0, so the width is read in a task posted to run
            // after the segment has been measured.
            segment.post(() -> {
                float stageFilled = 0f;

                if (finalI < currentStage) {
                    stageFilled = 1f; // Completed steps: full
                } else if (finalI == currentStage) {
                    stageFilled = finalPercent; // Current step: given fraction
                } else {
                    stageFilled = 0f; // Later steps: empty
                }

                int totalWidth = segment.getWidth();
                // With a segment 200 px wide and a fraction of 0.5, the fill is 100 px; the int
                // cast truncates any remainder.
                fillParams.width = (int) (totalWidth * stageFilled);
                // fillParams is changed in place, so the view is asked to lay out again for the
                // new width to take effect.
                fill.requestLayout();
            });
        }
    }
}
