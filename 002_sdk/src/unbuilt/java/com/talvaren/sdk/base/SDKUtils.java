/*
 * Launches a fixed set of external screens for results under distinct request codes and routes
 * those results back to a callback. A host builds SDKUtils with itself and an SDKCallBack, calls a
 * launch method, and must pass its own onActivityResult arguments to handleActivityResult, which
 * sends RESULT_OK to onResultOk and RESULT_CANCELED to onResultCanceled.
 */
package com.talvaren.sdk.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.google.gson.JsonObject;
import com.ybl.ypp.sdk.GetTokenActivity;
import com.ybl.ypp.sdk.SendOutwardSMSActivity;
import com.ypp_tpt_sdk.DecipherInfoActivity;
import com.ypp_tpt_sdk.DecipherInfoLiteActivity;
import com.ypp_tpt_sdk.ETBCustomerConsentActivity;
import com.ypp_tpt_sdk.GetAadhaarPIDActivity;
import com.ypp_tpt_sdk.GetCustomerConsentActivity;
import com.ypp_tpt_sdk.GetEncryptedAadhaarInfoActivity;

import java.util.Objects;
import java.util.Set;

public class SDKUtils {

    /**
     * The host whose startActivityForResult is used, so results come back to that host's
     * onActivityResult.
     */
    protected Activity activity;
    protected SDKCallBack sdkCallBack;
    /**
     * Request codes run from 1000 to 1010 and are each distinct, so a returned code identifies
     * which screen produced the result.
     */
    public static final int REQUEST_CODE_GET_TOKEN = 1000;
    public static final int REQUEST_CODE_SEND_OUTWARD_SMS = 1001;
    public static final int REQUEST_CODE_GET_CUSTOMER_CONSENT = 1002;

    public static final int REQUEST_CODE_ETB_CUSTOMER_CONSENT = 1003;
    public static final int REQUEST_CODE_DECIPHER_INFO = 1004;
    public static final int REQUEST_CODE_GET_ENCRYPTED_AADHAAR = 1005;
    public static final int REQUEST_CODE_SET_MPIN = 1006;
    public static final int REQUEST_CODE_AADHAAR_PID = 1007;
    public static final int YES_BANK_WEB_VIEW = 1008;
    public static final int REQUEST_CODE_YBL_API_ENCRUPTION = 1009;
    public static final int REQUEST_CODE_YBL_API_ENCRUPTION_ACCOUNT_DETAILS = 1010;

    public static final String SUCCESS_CODE = "E00000";
    public static final String SUCCESS_CODE_00000 = "00000";
    public static final String DEVICE_TOKEN_INVALID_CODE = "E12301";

    /**
     * Implemented by the host; onResultCanceled receives the returned intent, which may be null.
     */
    public interface SDKCallBack {
        void onResultOk(int requestCode, int resultCode, Intent data);
        void onResultCanceled(int requestCode, Intent error);
    }

    public SDKUtils(Activity activity, SDKCallBack sdkCallBack) {
        this.activity = activity;
        this.sdkCallBack = sdkCallBack;
    }

    /**
     * Only RESULT_OK and RESULT_CANCELED reach the callback; any other result code, such as
     * RESULT_FIRST_USER, reaches neither method, so the host gets no notification.
     */
    private void handleInternalActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            sdkCallBack.onResultOk(requestCode, resultCode, data);
        } else if (resultCode == Activity.RESULT_CANCELED) {
            sdkCallBack.onResultCanceled(requestCode, data);
        }
    }

    public void launchTokenActivity(Intent extras) {
        // The token screen's result comes back under 1000, which SimBindingActivity checks in both
        // of its result handlers.
        launchActivityForResult(GetTokenActivity.class, REQUEST_CODE_GET_TOKEN, extras);
    }

    public void launchSendOutWardSMS(Intent extras) {
        launchActivityForResult(SendOutwardSMSActivity.class, REQUEST_CODE_SEND_OUTWARD_SMS, extras);
    }

    public void launchGetCustomerConsentActivity(Intent extras) {
        launchActivityForResult(GetCustomerConsentActivity.class, REQUEST_CODE_GET_CUSTOMER_CONSENT, extras);
    }

    public void launchETBCustomerConsentActivity(Intent extras) {
        launchActivityForResult(ETBCustomerConsentActivity.class, REQUEST_CODE_ETB_CUSTOMER_CONSENT, extras);
    }

    public void launchDecipherInfoActivity(Intent extras) {
        launchActivityForResult(DecipherInfoActivity.class, REQUEST_CODE_DECIPHER_INFO, extras);
    }

    public void launchGetEncryptedAadhaarInfoActivity(Intent extras) {
        launchActivityForResult(GetEncryptedAadhaarInfoActivity.class, REQUEST_CODE_GET_ENCRYPTED_AADHAAR, extras);
    }

    public void launchYblPageActivity(Intent extras) {
    }

    /**
     * The same lite screen is launched here and in the next method under two request codes, so the
     * host can tell which caller a result belongs to.
     */
    public void launchGetDecipherInfoLiteActivity(Intent extras) {
        launchActivityForResult(DecipherInfoLiteActivity.class, REQUEST_CODE_YBL_API_ENCRUPTION, extras);
    }

    public void launchGetDecipherInfoLiteActivityForAccountDetails(Intent extras) {
        launchActivityForResult(DecipherInfoLiteActivity.class, REQUEST_CODE_YBL_API_ENCRUPTION_ACCOUNT_DETAILS, extras);
    }

    public void launchGetAadhaarPIDActivity(Intent extras) {
        launchActivityForResult(GetAadhaarPIDActivity.class, REQUEST_CODE_AADHAAR_PID, extras);
    }


    /**
     * Builds an explicit intent for clazz and copies all extras of the given intent onto it; an
     * exception such as ActivityNotFoundException is only printed, so no result arrives for that
     * request.
     */
    public <T extends Activity> void launchActivityForResult(Class<T> clazz, int requestCode, Intent extras) {
        try {
            Intent intent = new Intent(activity, clazz);
            intent.putExtras(extras);
            activity.startActivityForResult(intent, requestCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Results with request codes outside this list, for example ones the host launched itself, are
     * not forwarded and are left to the host.
     */
    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == SDKUtils.REQUEST_CODE_GET_TOKEN ||
                requestCode == SDKUtils.REQUEST_CODE_SEND_OUTWARD_SMS ||
                requestCode == SDKUtils.REQUEST_CODE_GET_CUSTOMER_CONSENT ||
                requestCode == SDKUtils.REQUEST_CODE_ETB_CUSTOMER_CONSENT ||
                requestCode == SDKUtils.REQUEST_CODE_DECIPHER_INFO ||
                requestCode == SDKUtils.REQUEST_CODE_GET_ENCRYPTED_AADHAAR ||
                requestCode == SDKUtils.REQUEST_CODE_SET_MPIN ||
                requestCode == SDKUtils.REQUEST_CODE_AADHAAR_PID ||
                requestCode == SDKUtils.REQUEST_CODE_YBL_API_ENCRUPTION ||
                requestCode == SDKUtils.REQUEST_CODE_YBL_API_ENCRUPTION_ACCOUNT_DETAILS) {
            handleInternalActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Every value becomes its toString text; for example, an int extra 5 is stored as the string
     * "5".
     */
    public JsonObject convertExtrasToJson(Bundle extras) {
        JsonObject extrasJsonObject = new JsonObject();
        if (extras != null) {
            Set<String> keys = extras.keySet();
            for (String key : keys) {
                // A key mapped to null is stored as "", as SimBindingActivity's own copy does.
                String value = Objects.toString(extras.get(key), "");
                extrasJsonObject.addProperty(key, value);
            }
        }
        // With null extras, an empty object is returned rather than null.
        return extrasJsonObject;
    }

}
