/*
 * Builds long-duration toasts from views created in code: a horizontal row holding a tinted icon
 * and up to three lines of white text, pinned to the bottom and stretched across the screen width.
 * The error and success variants build the same layout and differ only in the icon and its tint.
 */
package com.talvaren.sdk.onboarding;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.talvaren.sdk.R;

public class ToastUtils {
  public static void showErrorToast(Context context, String message) {
    LinearLayout toastLayout = new LinearLayout(context);
    toastLayout.setOrientation(LinearLayout.HORIZONTAL);
    // Padding and margins are raw pixel values and do not scale with screen density, unlike the
    // icon size below.
    toastLayout.setPadding(32, 24, 32, 24);
    toastLayout.setBackgroundColor(Color.parseColor("#181636"));

    ImageView icon = new ImageView(context);
    icon.setImageResource(android.R.drawable.ic_dialog_alert);
    icon.setColorFilter(Color.RED);

    int iconSizeDp = 27;
    // The int cast truncates the product: at density 2.625 the 27 dp icon becomes 70.875, so the
    // icon is 70 px square.
    int iconSizePx =
        (int) (iconSizeDp * context.getResources().getDisplayMetrics().density); // dp to px

    LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(iconSizePx, iconSizePx);
    iconParams.setMargins(0, 0, 24, 0); // spacing: right
    icon.setLayoutParams(iconParams);

    TextView text = new TextView(context);
    text.setText(message);
    text.setTextColor(Color.WHITE);
    // The single-argument setTextSize takes scaled pixels, so the text follows the user's font
    // size setting.
    text.setTextSize(14);

    text.setMaxLines(3); // max 3 lines

    toastLayout.addView(icon);
    toastLayout.addView(text);

    Toast toast = new Toast(context);
    toast.setDuration(Toast.LENGTH_LONG); // Longer duration
    toast.setView(toastLayout);
    // FILL_HORIZONTAL widens the toast to the full width, with zero x and y offsets from the
    // bottom edge.
    toast.setGravity(Gravity.BOTTOM | Gravity.FILL_HORIZONTAL, 0, 0);
    toast.show();
  }

  public static void showSuccessToast(Context context, String message) {
    LinearLayout toastLayout = new LinearLayout(context);
    toastLayout.setOrientation(LinearLayout.HORIZONTAL);
    toastLayout.setPadding(32, 24, 32, 24);
    toastLayout.setBackgroundColor(Color.parseColor("#181636"));

    ImageView icon = new ImageView(context);
    icon.setImageResource(R.drawable.ic_check_circle);
    icon.setColorFilter(Color.GREEN);

    int iconSizeDp = 27;
    int iconSizePx = (int) (iconSizeDp * context.getResources().getDisplayMetrics().density); // dp to px

    LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(iconSizePx, iconSizePx);
    iconParams.setMargins(0, 0, 24, 0); // spacing: right
    icon.setLayoutParams(iconParams);

    TextView text = new TextView(context);
    text.setText(message);
    text.setTextColor(Color.WHITE);
    text.setTextSize(14);

    text.setMaxLines(3); // max 3 lines

    toastLayout.addView(icon);
    toastLayout.addView(text);

    Toast toast = new Toast(context);
    toast.setDuration(Toast.LENGTH_LONG); // Longer duration
    toast.setView(toastLayout);
    toast.setGravity(Gravity.BOTTOM | Gravity.FILL_HORIZONTAL, 0, 0);
    toast.show();
  }
}
