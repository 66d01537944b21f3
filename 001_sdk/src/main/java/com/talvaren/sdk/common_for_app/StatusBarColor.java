/*
 * Sets an activity's status bar to a color resource on API 21 and later; older versions are left
 * alone, and any exception, such as an unknown color id, is printed rather than rethrown.
 */
package com.talvaren.sdk.common_for_app;

import android.app.Activity;
import android.os.Build;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

public class StatusBarColor {


    public static void statusBarColor(int colorId, Activity ctx) {

        try {

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

                Window window = ctx.getWindow();

                // setStatusBarColor only takes effect with this flag set.
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

                window.setStatusBarColor(ContextCompat.getColor(ctx, colorId));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }
}
