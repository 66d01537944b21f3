/*
 * Wraps the app's default SharedPreferences in static helpers that write, read, remove and test
 * single keys. Each helper checks that the Context is non-null, fetches the default preferences
 * and does one operation. Reads and writes pick the typed call from the runtime class of the value
 * passed, and writes use apply.
 */
package com.talvaren.sdk.rest_utility.pref_utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

/**
 * A Utility class who acts as a wrapper of Shared Preferences
 */

public class PrefUtils {

    /**
     * Stores nothing when value is null or is not an Integer, String, Boolean, Long, Float or
     * Double, yet still calls apply. Exceptions are printed, not thrown, so the caller gets no
     * sign of a failed write.
     */
    public static void saveToPrefs(Context mContext, String key, Object value) {
        try {
            Reference<Context> contextRef = new WeakReference<>(mContext);
            if (contextRef.get() != null) {
                SharedPreferences mSharedPref = PreferenceManager.getDefaultSharedPreferences(contextRef.get());
                SharedPreferences.Editor mEditor = mSharedPref.edit();
                if (value instanceof Integer) {
                    mEditor.putInt(key, (int) value);
                } else if (value instanceof String) {
                    mEditor.putString(key, value.toString());
                } else if (value instanceof Boolean) {
                    mEditor.putBoolean(key, (boolean) value);
                } else if (value instanceof Long) {
                    mEditor.putLong(key, (long) value);
                } else if (value instanceof Float) {
                    mEditor.putFloat(key, (float) value);
                } else if (value instanceof Double) {
                    // Doubles have no preference slot, so their bits go in a long. Read them back
                    // only through getFromPrefs with a Double default, since a Long default
                    // returns the raw bits.
                    mEditor.putLong(key, Double.doubleToRawLongBits((double) value));
                }
                mEditor.apply();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * The default's class picks the getter, and the result comes back as Object for the caller to
     * cast. If the key was stored with another type, SharedPreferences throws ClassCastException,
     * which is logged, and the default is returned. For example, an Integer default on a
     * String-valued key returns that Integer.
     */
    public static Object getFromPrefs(Context mContext, String key, Object value) {
        Reference<Context> contextRef = new WeakReference<>(mContext);
        if (contextRef.get() != null) {
            SharedPreferences mSharedPref = PreferenceManager.getDefaultSharedPreferences(contextRef.get());
            try {
                if (value instanceof String) {
                    return mSharedPref.getString(key, value.toString());
                } else if (value instanceof Integer) {
                    return mSharedPref.getInt(key, (int) value);
                } else if (value instanceof Boolean) {
                    return mSharedPref.getBoolean(key, (boolean) value);
                } else if (value instanceof Long) {
                    return mSharedPref.getLong(key, (long) value);
                } else if (value instanceof Float) {
                    return mSharedPref.getFloat(key, (float) value);
                } else if (value instanceof Double) {
                    return Double.longBitsToDouble(
                            mSharedPref.getLong(key, Double.doubleToLongBits((double) value)));
                }
            } catch (Exception e) {
                Log.e("Execption", e.getMessage());
            }
        }
        // Reached on a null context, a null or unsupported default type, or a caught exception.
        return value;
    }

    public static void removeFromPrefs(Context mContext, String key) {
        try {
            Reference<Context> contextRef = new WeakReference<>(mContext);
            if (contextRef.get() != null) {
                SharedPreferences mSharedPref = PreferenceManager.getDefaultSharedPreferences(contextRef.get());
                SharedPreferences.Editor mEditor = mSharedPref.edit();
                mEditor.remove(key);
                mEditor.apply();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports only whether the key is present, whatever type was written under it; a null context
     * gives false.
     */
    public static boolean hasKey(Context mContext, String key) {
        Reference<Context> contextRef = new WeakReference<>(mContext);
        if (contextRef.get() != null) {
            SharedPreferences mSharedPref = PreferenceManager.getDefaultSharedPreferences(contextRef.get());
            return mSharedPref.contains(key);
        }
        return false;
    }

    /**
     * Removes only the IS_CONSENT entry; every other key stays.
     */
    public static void clear(Context context) {
        removeFromPrefs(context, PrefConstant.IS_CONSENT);
    }
}
