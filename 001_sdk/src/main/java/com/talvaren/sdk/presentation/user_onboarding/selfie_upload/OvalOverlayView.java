package com.talvaren.sdk.presentation.user_onboarding.selfie_upload;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.View;

/**
 * View that fills itself with a solid color, erases a centered oval so whatever sits beneath the
 * view shows through, then strokes the oval's outline.
 */
public class OvalOverlayView extends View {

    private Paint overlayPaint;
    private Paint clearPaint;
    private Paint borderPaint;

    private Path ovalPath;

    public OvalOverlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // Draw on a hardware layer so the CLEAR xfermode punches through the overlay
        setLayerType(LAYER_TYPE_HARDWARE, null);

        // 1) Background overlay
        overlayPaint = new Paint();
        overlayPaint.setColor(0xFFEFF1F4); // #EFF1F4 background

        // 2) Paint used to “punch” transparent areas using CLEAR
        clearPaint = new Paint();
        // CLEAR sets the covered pixels to fully transparent instead of painting over them, so the
        // paint color is irrelevant.
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        clearPaint.setAntiAlias(true);

        // 3) Border drawn around the punched oval
        borderPaint = new Paint();
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(8f);
        // The border uses the overlay color, so only the half of the stroke that falls inside the
        // hole stands out.
        borderPaint.setColor(0xFFEFF1F4); // #EFF1F4 default border
        borderPaint.setAntiAlias(true);

        // Path for oval drawing
        ovalPath = new Path();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // 1) Draw full-screen overlay
        canvas.drawRect(0, 0, getWidth(), getHeight(), overlayPaint);

        // 2) Compute oval dimensions (converted from dp to px)
        float ovalWidthPx  = 261f * getResources().getDisplayMetrics().density;
        // The oval has a fixed size in dp and does not scale with the view. For example, at
        // density 3.0 it is 783 by 945 px.
        float ovalHeightPx = 315f * getResources().getDisplayMetrics().density;

        // 3) Center position (moved up by 50px from exact center)
        float centerX = getWidth()  / 2f;
        // The 50 offset is in raw pixels, not dp, so the upward shift is smaller on denser
        // screens.
        float centerY = getHeight() / 2f - 50f;

        // 4) Build the oval path
        ovalPath.reset();
        ovalPath.addOval(
                centerX - ovalWidthPx  / 2f,
                centerY - ovalHeightPx / 2f,
                centerX + ovalWidthPx  / 2f,
                centerY + ovalHeightPx / 2f,
                Path.Direction.CW
        );

        // 5) Punch out (erase) the oval area from the overlay
        canvas.drawPath(ovalPath, clearPaint);

        // 6) Draw the oval border around that punched hole
        //    (no vertex‐colored arcs for selfie, just a single #EFF1F4 border)
        canvas.drawPath(ovalPath, borderPaint);
    }
}
