package com.talvaren.sdk.presentation.user_onboarding.ip_funding.models;

import android.graphics.drawable.Drawable;

/**
 * One UPI app row: built in UpiAppListActivity from the apps that resolve upi://pay (or the fixed
 * fallback list) and shown by UpiAppClickListner. Not a Gson model; the fields are read directly.
 */
public class UpiAppList {

    public final String appName;

    /**
     * Set on the payment intent with setPackage, so it must be the app's real package name.
     */
    public final String packageName;

    public final Drawable icon;

    public UpiAppList(String appName, String packageName, Drawable icon) {
        this.appName = appName;
        this.packageName = packageName;
        this.icon = icon;
    }
}
