/*
 * Key names for values kept through PrefUtils; PrefUtils.clear removes the IS_CONSENT entry.
 */
package com.talvaren.sdk.rest_utility.pref_utils;

public class PrefConstant {

    public static String IS_CONSENT = "is_logged_in";
    public static String IS_SESSION_EXPIRED = "is_session_expired";
}
