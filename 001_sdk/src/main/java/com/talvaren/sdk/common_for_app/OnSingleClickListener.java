/*
 * Drops repeat clicks that come within 700 ms of the previous one and passes the rest to the
 * subclass's onSingleClick.
 */
package com.talvaren.sdk.common_for_app;

import android.os.SystemClock;
import android.view.View;

public abstract class OnSingleClickListener implements View.OnClickListener {
    private static final long MIN_CLICK_INTERVAL = 700L;
    private long mLastClickTime;

    public abstract void onSingleClick(View v);

    @Override
    public final void onClick(View v) {
        try {
            long currentClickTime = SystemClock.uptimeMillis();
            long elapsedTime = currentClickTime - mLastClickTime;
            // Stored even for dropped clicks, so taps 500 ms apart stay dropped until a gap longer
            // than 700 ms; views sharing one instance share this timer.
            mLastClickTime = currentClickTime;
            if (elapsedTime > MIN_CLICK_INTERVAL) {
                onSingleClick(v);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
