/*
 * Static helpers for the SDK: passing result strings to the host's callback on the main thread,
 * building JSON success and error envelopes, reading Intent extras and nullable strings as
 * non-null text, and small device and formatting utilities for the status bar, local IP lookup and
 * date reformatting. The class keeps no state of its own. triggerCallback looks up the callback
 * from AppreciateSDKCore on every call, so it does nothing until one is registered there. Several
 * helpers catch exceptions and fall back to an empty or placeholder string, while objectToJson and
 * the two response builders rethrow them unchecked.
 */
package com.talvaren.sdk.helper.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.format.Formatter;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

import com.talvaren.sdk.core.AppreciateSDKCallback;
import com.talvaren.sdk.core.AppreciateSDKCore;
import com.talvaren.sdk.helper.signoz.SigNozLogger;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Utils {

    public static void triggerCallback(String data) {
        try {
            // Logging failures are swallowed so that a broken logger can never stop the callback
            // from being delivered.
            SigNozLogger.info("Utils", "triggerCallback", SigNozLogger.getCurrentScreen(), "Callback event triggered: " + data);
        } catch (Exception ignored) {}

        AppreciateSDKCallback callback = AppreciateSDKCore.getCallback();
        if (callback == null) {
            return;
        }

        // onResult always runs on the main thread: it is called directly when already there, and
        // otherwise posted, in which case it runs later and this method returns first.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            callback.onResult(data);
        } else {
            new Handler(Looper.getMainLooper()).post(() -> callback.onResult(data));
        }
    }

    /**
     * The color argument is passed to ContextCompat.getColor, so it must be a color resource id,
     * not an ARGB value; a bad id throws and is only printed.
     */
    public static void statusBarColor(int color, Activity activity) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = activity.getWindow();
                // The fullscreen and translucent-status flags are cleared and system bar
                // backgrounds enabled, because otherwise the window would not paint the color
                // given to setStatusBarColor.
                window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                window.setStatusBarColor(ContextCompat.getColor(activity, color));

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    View decor = window.getDecorView();
                    int ui = decor.getSystemUiVisibility();
                    // On API 23 and above the light-status-bar bit is OR-ed into the existing
                    // visibility flags, which switches the status bar icons to dark and keeps the
                    // other flags as they were.
                    ui = ui | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                    decor.setSystemUiVisibility(ui);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static String checkKeyNotNull(Intent data, String key) {
        try {
            if (data == null) return "";
            // getStringExtra returns null when the extra exists but is not a String, so the Bundle
            // lookup below serves as a fallback; an int extra 5, for example, comes back as "5".
            String value = data.getStringExtra(key);
            if (value != null) return value;

            Bundle extras = data.getExtras();
            if (extras == null) return "";
            Object extraValue = extras.get(key);
            return extraValue != null ? extraValue.toString() : "";
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public static String ensureNotNull(String inputString) {
        return inputString != null ? inputString : "";
    }

    /**
     * A new ObjectMapper is built on each call. A serialization failure is rethrown as an
     * unchecked RuntimeException, and a null argument is written by Jackson as the text "null".
     */
    public static String objectToJson(Object response) {
        ObjectMapper mapper = new ObjectMapper();
        String json = null;
        try {
            json = mapper.writeValueAsString(response);
        } catch (JsonProcessingException e) {
            throw new RuntimeException(e);
        }
        return json != null ? json : "";
    }

    /**
     * Returns an org.json JSONObject typed as Object. Here ErrorStatus is an array of objects,
     * whereas createSuccessResponse stores a single object under that key, so readers must handle
     * both shapes. A null msg removes the Message keys, because JSONObject.put drops a mapping
     * whose value is null.
     */
    public static Object createErrorResponse(String code, String msg) {
        try {
            JSONObject response = new JSONObject();

            // "Status": false
            response.put("Status", false);

            // "ErrorStatus": [ { "ErrorCode": <code>, "Message": <msg> } ]
            JSONArray errorStatusArray = new JSONArray();
            JSONObject errorDetails = new JSONObject();
            errorDetails.put("ErrorCode", code);
            errorDetails.put("Message", msg);
            errorStatusArray.put(errorDetails);
            response.put("ErrorStatus", errorStatusArray);

            // "Message": <msg>
            response.put("Message", msg);

            // "Type": "Failure"
            response.put("Type", "Failure");

            // "Data": {}
            response.put("Data", new JSONObject());

            return response;
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * ErrorCode is fixed at "E00000" to mark success, and the reference number sits under
     * Data.u_ref_num; a null uRefNum leaves Data as an empty object.
     */
    public static Object createSuccessResponse(String message, String uRefNum) {
        try {
            // Inner data object
            JSONObject innerData = new JSONObject();
            innerData.put("u_ref_num", uRefNum);

            // Root response
            JSONObject response = new JSONObject();
            response.put("Message", message);
            response.put("Status", true);
            response.put("Data", innerData);

            JSONObject errorStatus = new JSONObject();
            errorStatus.put("ErrorCode", "E00000");

            response.put("ErrorStatus", errorStatus);

            return response;
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    public static String getIPAddress(Context context) {
        try {
            ConnectivityManager cm = (ConnectivityManager)
                    context.getSystemService(Context.CONNECTIVITY_SERVICE);
            // If there is no active network the method skips both branches and returns "Not
            // Available".
            Network network = cm.getActiveNetwork();
            if (network != null) {
                NetworkCapabilities caps = cm.getNetworkCapabilities(network);
                if (caps != null && caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                    WifiManager wm = (WifiManager)
                            context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                    // WifiInfo packs the IPv4 address into an int with the first octet in the low
                    // byte, which is the order Formatter.formatIpAddress expects.
                    int ipInt = wm.getConnectionInfo().getIpAddress();
                    return Formatter.formatIpAddress(ipInt);
                }
                // When the network is not Wi-Fi, the method scans every interface and returns the
                // first address that is not loopback and has no colon, which means the first IPv4
                // address; IPv6 addresses are skipped.
                List<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
                for (NetworkInterface intf : interfaces) {
                    List<InetAddress> addrs = Collections.list(intf.getInetAddresses());
                    for (InetAddress addr : addrs) {
                        if (!addr.isLoopbackAddress()) {
                            String sAddr = addr.getHostAddress();
                            if (sAddr.indexOf(':') < 0) {
                                return sAddr;
                            }
                        }
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return "Not Available";
    }

    public static String changeDateFormate(String time, String inputPattern, String outputPattern) {
        try {
            // Input is parsed with English month and day names so that text such as "Jan" parses
            // on any device, while output uses the device language with the US country code.
            SimpleDateFormat inputFormat = new SimpleDateFormat(inputPattern, Locale.ENGLISH);
            SimpleDateFormat outputFormat = new SimpleDateFormat(outputPattern, new Locale(Locale.getDefault().getLanguage(), "US"));

            Date date = null;
            String str = null;

            try {
                // If parsing or formatting fails, including a null time, the exception is only
                // printed and the method returns null rather than "".
                date = inputFormat.parse(time);
                str = outputFormat.format(date);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return str;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // This is reached only when the outer try fails, for example when a pattern is invalid and
        // the SimpleDateFormat constructor throws.
        Log.i("TAG", "changeDateFormate123 ");
        return "";
    }

    /**
     * Expects an ISO yyyy-MM-dd string and renders the day, the full English month name and the
     * year. Below API 26 the input is returned unchanged, and a parse failure or a null input
     * returns "".
     */
    public static String datFormateToDDMonthYYYY(String dateString) {
        try {
            LocalDate date = null;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                date = LocalDate.parse(dateString);
            }

            // Create a DateTimeFormatter with the desired pattern
            DateTimeFormatter formatter = null;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                formatter = DateTimeFormatter.ofPattern("dd MMMM yyyy", Locale.ENGLISH);
            }

            // Format the date
            String formattedDate;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                formattedDate = date.format(formatter);
            } else {
                formattedDate = dateString;
            }
            return formattedDate;
        }catch (Exception e){
            return "";
        }
    }
}
