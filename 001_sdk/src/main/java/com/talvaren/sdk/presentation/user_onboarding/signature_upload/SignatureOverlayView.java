package com.talvaren.sdk.presentation.user_onboarding.signature_upload;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Same idea as OvalOverlayView, but the hole is an exactly centered rounded rectangle, and it can
 * optionally stroke only its four corners.
 */
public class SignatureOverlayView extends View {

    private Paint overlayPaint;
    private Paint clearPaint;
    private Paint borderPaint;

    private Path rectPath;
    private RectF rectF;

    // Colors for each vertex/corner (as 0xAARRGGBB)
    private int topLeftColor     = 0xFF181636;   // #181636
    private int topRightColor    = 0xFF181636;   // #181636
    private int bottomRightColor = 0xFF181636;   // #181636
    private int bottomLeftColor  = 0xFF181636;   // #181636

    // Set to true to show vertex-colored rounded corner arcs,
    // or false to draw a single solid border with #EFF1F4.
    private boolean showVertexCornerColors = true;

    public SignatureOverlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // Draw on a software layer so the CLEAR xfermode punches through the overlay
        setLayerType(LAYER_TYPE_SOFTWARE, null);

        // 1) Base overlay background
        overlayPaint = new Paint();
        overlayPaint.setColor(0xFFEFF1F4); // #EFF1F4 background

        // 2) Paint used to “punch out” the transparent hole
        clearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));

        // 3) Paint used to stroke each arc if showVertexCornerColors==true,
        //    or to stroke a single solid border if false.
        borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        borderPaint.setStyle(Paint.Style.STROKE);

        rectPath = new Path();
        rectF = new RectF();
    }

    /**
     * If you want to show the colored vertex corners, call with true.
     * Otherwise call with false to show a single #EFF1F4 rectangle border.
     */
    public void setShowVertexCornerColors(boolean showVertexColors) {
        showVertexCornerColors = showVertexColors;
        // invalidate makes the new mode show on the next draw.
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // 1) Fill the entire view with the background color (#EFF1F4)
        canvas.drawRect(0, 0, getWidth(), getHeight(), overlayPaint);

        // 2) Compute dimensions & position of our rounded rectangle
        float density       = getResources().getDisplayMetrics().density;
        float rectWidthPx   = 314f * density;
        float rectHeightPx  = 221f * density;
        float cornerRadius  = 20f  * density;
        // Sizes are in dp. For example, at density 2.0 the rectangle is 628 by 442 px, with a 40
        // px corner radius and a 6 px stroke.
        float rectStrokeW   = 3f   * density;

        float left   = (getWidth()  - rectWidthPx ) / 2f;
        // If the view is smaller than the rectangle, left and top go negative and the hole is
        // clipped at the view edges.
        float top    = (getHeight() - rectHeightPx) / 2f;
        float right  = left + rectWidthPx;
        float bottom = top  + rectHeightPx;
        rectF.set(left, top, right, bottom);

        // 3) “Punch out” our rounded-rect by drawing it with CLEAR in clearPaint
        rectPath.reset();
        // Equal x and y radii give circular corners, which match the square bounds used by the
        // arcs below.
        rectPath.addRoundRect(rectF, cornerRadius, cornerRadius, Path.Direction.CW);
        canvas.drawPath(rectPath, clearPaint);

        // 4) Now draw the border around that transparent hole:
        borderPaint.setStrokeWidth(rectStrokeW);

        if (!showVertexCornerColors) {
            // ────────────────────────────────────────────────────────────
            // Case B: single solid border with #EFF1F4 color
            // ────────────────────────────────────────────────────────────
            borderPaint.setColor(0xFFEFF1F4); // #EFF1F4

            // Simply stroke the entire rounded-rect outline path:
            canvas.drawPath(rectPath, borderPaint);

            return; // Done – skip the 4-arc logic below.
        }

        // ────────────────────────────────────────────────────────────
        // Case A: draw each corner as a quarter-circle arc with its own color
        // ────────────────────────────────────────────────────────────
        float r = cornerRadius;
        RectF r2 = new RectF();

        // 4.A) Top-left corner → draw arc from 180° → 270° (quarter circle)
        borderPaint.setColor(topLeftColor);
        // Each arc's bounds are a 2r square in that corner, so the arc traces exactly the rounded
        // corner of rectPath.
        r2.set(left, top, left + 2f * r, top + 2f * r);
        // Angles run clockwise from the 3 o'clock direction. useCenter false draws the arc alone,
        // without lines to the center.
        canvas.drawArc(r2, 180f, 90f, false, borderPaint);

        // 4.B) Top-right corner → draw arc from 270° → 360° (i.e. 270° + 90° = 0°)
        borderPaint.setColor(topRightColor);
        r2.set(right - 2f * r, top, right, top + 2f * r);
        canvas.drawArc(r2, 270f, 90f, false, borderPaint);

        // 4.C) Bottom-right corner → draw arc from 0° → 90°
        borderPaint.setColor(bottomRightColor);
        r2.set(right - 2f * r, bottom - 2f * r, right, bottom);
        canvas.drawArc(r2, 0f, 90f, false, borderPaint);

        // 4.D) Bottom-left corner → draw arc from 90° → 180°
        borderPaint.setColor(bottomLeftColor);
        r2.set(left, bottom - 2f * r, left + 2f * r, bottom);
        canvas.drawArc(r2, 90f, 90f, false, borderPaint);
    }
}
