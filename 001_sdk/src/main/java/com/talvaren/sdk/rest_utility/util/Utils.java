/*
 * Static, stateless helpers for tinting the status bar, reading intent extras as strings,
 * serializing objects and building success or failure JSON responses, finding the device IP
 * address, and reformatting date strings. Most helpers catch their own exceptions and return a
 * fallback ("", null or "Not Available"). The two JSON response builders and objectToJson instead
 * rethrow as RuntimeException. objectToJson passes its output through ensureNotNull.
 */
package com.talvaren.sdk.rest_utility.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.text.format.Formatter;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Utils {

    /**
     * Function to adjust color of status bar of activity
     *
     * @param color    int color - Resource from color
     * @param activity activity object
     */
    public static void statusBarColor(int color, Activity activity) {
        try {
            // Window.setStatusBarColor only exists from API 21, so on older devices nothing is
            // changed.
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = activity.getWindow();
                // The bar color only shows if the window draws the system bar background and
                // translucent status is cleared, so both flags are set before the color.
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                // The color argument is a resource id resolved here; an unknown id throws and is
                // caught below, leaving the bar unchanged.
                window.setStatusBarColor(ContextCompat.getColor(activity, color));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Method to check key exists and not null and return normal string;
     *
     * @param intent intent
     * @param Key    key
     * @return String value
     */
    public static String checkKeyNotNull(Intent intent, String Key) {
        try {
            if (intent != null) {
                // getStringExtra gives null when the key is missing or its value is not a String,
                // which leads to the generic lookup below.
                String temp = intent.getStringExtra(Key);
                if (temp != null) {
                    return temp;
                } else {
                    Bundle extras = intent.getExtras();
                    if (extras == null) {
                        return "";
                    }
                    // This fallback stringifies extras of any type, so an int extra 5 is returned
                    // as "5".
                    Object mTemp = extras.get(Key);
                    if (mTemp == null) {
                        return "";
                    }
                    return mTemp.toString();
                }
            } else {
                return "";
            }
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * method to check null
     *
     * @param data data
     * @return String
     */
    public static String ensureNotNull(String data) {
        return data != null ? data : "";
    }
    /**
     * method to convert objectclass to json object
     *
     * @param object object to serialize
     * @return JSON string, or empty string if serialization yields null
     */
    public static String objectToJson(Object object)  {
        ObjectMapper mapper = new ObjectMapper();
        String jsonToLog = null;
        try {
            // The mapper is created on every call; a serialization failure surfaces as an
            // unchecked RuntimeException, so callers need no checked-exception handling.
            jsonToLog = mapper.writeValueAsString(object);
        } catch (JsonProcessingException e) {
            throw new RuntimeException(e);
        }
        return ensureNotNull(jsonToLog);
    }

    /**
     * Builds a failure response object.
     *
     * @param errorCode    error code
     * @param errorMessage error message
     * @return JSON failure response
     */
    public static Object createErrorResponse(String errorCode, String errorMessage) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("Status", false);
            // ErrorStatus here is an array holding one error object, while the success response
            // stores it as a single object, so parsers must handle both shapes.
            JSONArray errorArray = new JSONArray();
            JSONObject errorObject = new JSONObject();
            errorObject.put("ErrorCode", errorCode);
            errorObject.put("Message", errorMessage);
            errorArray.put(errorObject);
            jsonObject.put("ErrorStatus", errorArray);
            // The message is stored both inside the error entry and at the top level of the
            // response.
            jsonObject.put("Message", errorMessage);
            jsonObject.put("Type", "Failure");
            jsonObject.put("Data", new JSONObject());
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        return jsonObject;
    }

    /**
     * Builds a success response object.
     *
     * @param message message
     * @param u_ref   reference number
     * @return JSON success response
     */
    public static Object createSuccessResponse(String message, String u_ref) {
        JSONObject response = new JSONObject();
        try {
            JSONObject data = new JSONObject();
            data.put("u_ref_num", u_ref);
            response.put("Message", message);
            response.put("Status", true);
            response.put("Data", data);
            JSONObject errorStatus = new JSONObject();
            // The success response always reports the fixed code E00000 and carries the reference
            // number under Data.u_ref_num.
            errorStatus.put("ErrorCode", "E00000");
            response.put("ErrorStatus", errorStatus);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        return response;
    }

    /**
     * @param context require for diciding connection mode
     * @return device IPv4 address, or "Not Available"
     */
    public static String getIPAddress(Context context) {
        try {
            // getActiveNetwork is null when the device is offline, which falls through to "Not
            // Available".
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            Network network = connectivityManager.getActiveNetwork();

            if (network != null) {
                NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(network);
                if (networkCapabilities != null && networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                    WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                    WifiInfo wifiInfo = wifiManager.getConnectionInfo();
                    int ipAddress = wifiInfo.getIpAddress();
                    return Formatter.formatIpAddress(ipAddress);
                } else {
                    // For non-Wi-Fi transports, every interface is scanned and the first
                    // non-loopback IPv4 address found is returned; the order follows the interface
                    // enumeration.
                    for (NetworkInterface intf : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                        for (InetAddress addr : Collections.list(intf.getInetAddresses())) {
                            if (!addr.isLoopbackAddress()) {
                                String sAddr = addr.getHostAddress();
                                // IPv6 text forms always contain ':', so a colon-free address is
                                // taken as IPv4.
                                if (sAddr.indexOf(':') < 0) { // Check if it's an IPv4 address
                                    return sAddr;
                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached when there is no active network, no IPv4 address is found, or any lookup throws.
        return "Not Available";
    }

    /**
     * Parses date with currentFormat in English and formats it with requiredFormat, using the
     * device language with US country, so month and day names come out in the device language. An
     * invalid pattern in either format returns "". A date that cannot be parsed, or a null date,
     * leaves result null, so null is returned.
     */
    public static String changeDateFormate(String date, String currentFormat, String requiredFormat) {
        String result = null;
        DateFormat sourceFormat;
        DateFormat destinationFormat;
        Date convertedDate;
        try {
            sourceFormat = new SimpleDateFormat(currentFormat, Locale.ENGLISH);
            destinationFormat = new SimpleDateFormat(requiredFormat, new Locale(Locale.getDefault().getLanguage(), "US"));
        } catch (Exception e) {
            e.printStackTrace();
            Log.i("TAG", "changeDateFormate123 ");
            return "";
        }
        try {
            // SimpleDateFormat parsing is lenient by default, so out-of-range fields roll over
            // instead of failing.
            convertedDate = sourceFormat.parse(date);
            result = destinationFormat.format(convertedDate);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    // Parses the date string and returns it as a Date
    public static Date changeDateFormateToDate(String date, String currentFormat, String requiredFormat) {
        // The returned Date comes straight from parsing with currentFormat, so requiredFormat only
        // has to be a valid pattern; if it is not, null is returned.
        String result = "";
        DateFormat sourceFormat;
        DateFormat destinationFormat;
        Date convertedDate = null;
        try {
            sourceFormat = new SimpleDateFormat(currentFormat, Locale.ENGLISH);
            destinationFormat = new SimpleDateFormat(requiredFormat, Locale.ENGLISH);
        } catch (Exception e) {
            e.printStackTrace();
            Log.i("TAG", "changeDateFormate123 ");
            return null;
        }
        try {
            // If parsing fails, convertedDate stays null and the method returns null.
            convertedDate = sourceFormat.parse(date);
            result = destinationFormat.format(convertedDate);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return convertedDate;
    }
}
