/*
 * Launches a set of SDK screens for a result and passes their results back to a callback the
 * caller supplies. Each launch method hands a target activity class and a request code to
 * launchActivityForResult, which copies the caller's extras into a new intent and starts it from
 * the stored activity. The host must forward its onActivityResult to handleActivityResult, which
 * filters by request code and splits on the result code. Static helpers close SDK screens through
 * SDKActivityManager, with or without a result intent.
 */
package com.talvaren.sdk.helper;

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

public class SDKUtils {
    /**
     * Android returns these codes to the host's onActivityResult, and the callback uses them to
     * tell which screen answered.
     */
    public static final int REQUEST_CODE_GET_TOKEN = 1000;
    public static final int REQUEST_CODE_SEND_OUTWARD_SMS = 1001;
    public static final int REQUEST_CODE_GET_CUSTOMER_CONSENT = 1002;
    public static final int REQUEST_CODE_ETB_CUSTOMER_CONSENT = 1003;
    public static final int REQUEST_CODE_DECIPHER_INFO = 1004;
    public static final int REQUEST_CODE_GET_ENCRYPTED_AADHAAR = 1005;
    /**
     * No launch method in this class uses 1006, yet handleActivityResult still forwards results
     * that carry it.
     */
    public static final int REQUEST_CODE_SET_MPIN = 1006;
    public static final int REQUEST_CODE_AADHAAR_PID = 1007;
    /**
     * Request codes must stay distinct. 1008 is not in the handleActivityResult list, so its
     * results never reach SDKCallBack.
     */
    public static final int REQUEST_CODE_DECIPHER_INFO_LITE = 1009;
    public static final int REQUEST_CODE_YBL_API_ENCRUPTION_ACCOUNT_DETAILS = 1010;
    public static final int YES_BANK_WEB_VIEW = 1008;


    public final static String SUCCESS_CODE = "E00000";
    public final static String SUCCESS_CODE_00000 = "00000";
    public final static String DEVICE_TOKEN_INVALID_CODE = "E12301";

    /**
     * Serves both as the intent context and as the caller of startActivityForResult, so results
     * arrive in this activity's onActivityResult.
     */
    protected Activity activity;
    protected SDKCallBack sdkCallBack;

    /**
     * Neither argument is checked. A null callback throws when a matching result arrives.
     */
    public SDKUtils(Activity activity, SDKCallBack sdkCallBack) {
        this.activity = activity;
        this.sdkCallBack = sdkCallBack;
    }


    public void launchTokenActivity(Intent extrasIntent) {
        launchActivityForResult(GetTokenActivity.class, REQUEST_CODE_GET_TOKEN, extrasIntent);
    }

    public void launchSendOutWardSMS(Intent extrasIntent) {
        launchActivityForResult(SendOutwardSMSActivity.class, REQUEST_CODE_SEND_OUTWARD_SMS, extrasIntent);
    }

    public void launchGetCustomerConsentActivity(Intent extrasIntent) {
        launchActivityForResult(GetCustomerConsentActivity.class, REQUEST_CODE_GET_CUSTOMER_CONSENT, extrasIntent);
    }

    public void launchETBCustomerConsentActivity(Intent extrasIntent) {
        launchActivityForResult(ETBCustomerConsentActivity.class, REQUEST_CODE_ETB_CUSTOMER_CONSENT, extrasIntent);
    }

    public void launchDecipherInfoActivity(Intent extrasIntent) {
        launchActivityForResult(DecipherInfoActivity.class, REQUEST_CODE_DECIPHER_INFO, extrasIntent);
    }

    public void launchGetEncryptedAadhaarInfoActivity(Intent extrasIntent) {
        launchActivityForResult(GetEncryptedAadhaarInfoActivity.class, REQUEST_CODE_GET_ENCRYPTED_AADHAAR, extrasIntent);
    }

    public void launchGetDecipherInfoLiteActivity(Intent extrasIntent) {
        launchActivityForResult(DecipherInfoLiteActivity.class, REQUEST_CODE_DECIPHER_INFO_LITE, extrasIntent);
    }

    /**
     * Opens the same activity as the lite launch but under code 1010.
     */
    public void launchGetDecipherInfoLiteActivityForAccountDetails(Intent extrasIntent) {
        // The separate code lets the callback tell account-detail results apart from plain lite
        // results, although one activity produces both.
        launchActivityForResult(DecipherInfoLiteActivity.class, REQUEST_CODE_YBL_API_ENCRUPTION_ACCOUNT_DETAILS, extrasIntent);
    }

    public void launchGetAadhaarPIDActivity(Intent extrasIntent) {
        launchActivityForResult(GetAadhaarPIDActivity.class, REQUEST_CODE_AADHAAR_PID, extrasIntent);
    }

    public void launchYblPageActivity(Intent extrasIntent) {
    }

    /**
     * Any exception while building or starting the intent is caught and only printed. For example,
     * an activity missing from the manifest raises ActivityNotFoundException, so no screen opens
     * and the callback is never called.
     */
    protected <T extends Activity> void launchActivityForResult(Class<T> activityClass, int requestCode, Intent extrasIntent) {
        try {
            Intent intent = new Intent(activity, activityClass);
            intent.putExtras(extrasIntent);
            activity.startActivityForResult(intent, requestCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Call from the host activity's onActivityResult. Only codes 1000 to 1007, 1009 and 1010 reach
     * the callback; any other code is ignored here.
     */
    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        // The order of the checks does not matter, because the branch only forwards the same three
        // values.
        if (requestCode == REQUEST_CODE_GET_TOKEN ||
                requestCode == REQUEST_CODE_SEND_OUTWARD_SMS ||
                requestCode == REQUEST_CODE_GET_CUSTOMER_CONSENT ||
                requestCode == REQUEST_CODE_ETB_CUSTOMER_CONSENT ||
                requestCode == REQUEST_CODE_DECIPHER_INFO ||
                requestCode == REQUEST_CODE_GET_ENCRYPTED_AADHAAR ||
                requestCode == REQUEST_CODE_SET_MPIN ||
                requestCode == REQUEST_CODE_AADHAAR_PID ||
                requestCode == REQUEST_CODE_DECIPHER_INFO_LITE ||
                requestCode == REQUEST_CODE_YBL_API_ENCRUPTION_ACCOUNT_DETAILS) {
            handleInternalActivityResult(requestCode, resultCode, data);
        }
    }

    private void handleInternalActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK (-1) and RESULT_CANCELED (0) are handled. RESULT_FIRST_USER (1) or any
        // custom code matches neither branch and is dropped without a callback.
        if (resultCode == Activity.RESULT_OK) {
            sdkCallBack.onResultOk(requestCode, resultCode, data);
        } else if (resultCode == Activity.RESULT_CANCELED) {
            // Data may be null here, because Android reports a back press as RESULT_CANCELED with
            // no intent by default.
            sdkCallBack.onResultCanceled(requestCode, data);
        }
    }


    /**
     * Each value is stored as its toString(); a null value as "". A null bundle yields an empty
     * object.
     */
    protected JsonObject convertExtrasToJson(Bundle extras) {
        // Every value becomes a JSON string, numbers included. For example, a bundle holding id=5
        // and note=null gives {"id":"5","note":""}.
        JsonObject jsonObject = new JsonObject();
        if (extras != null) {
            for (String key : extras.keySet()) {
                jsonObject.addProperty(key, Objects.toString(extras.get(key), ""));
            }
        }
        return jsonObject;
    }

    /**
     * Marks the result as closed with a dashboard action, then finishes every activity that
     * SDKActivityManager tracks, using RESULT_OK and that intent.
     */
    public static void redirectToDashboard(Activity activity) {
        Intent resultIntent = new Intent();
        resultIntent.putExtra("sdk_result","CLOSED");
        resultIntent.putExtra("action","GO_TO_DASHBOARD");

        SDKActivityManager.getInstance().finishAllWithResult(Activity.RESULT_OK, resultIntent);
    }

    public static void exitSdkWithResult(int resultCode,Intent resultIntent) {
        // Passes the caller's code and intent through unchanged, so the caller decides what the
        // launching screen receives.
        SDKActivityManager.getInstance().finishAllWithResult(resultCode, resultIntent);
    }

    public static void exitSdk() {
        // Unlike the two helpers above, this one gives SDKActivityManager no result code or
        // intent.
        SDKActivityManager.getInstance().finishAllActivities();
    }

    @Deprecated
    public static void exitSdkAndRedirectToDashboard(Activity activity) {
        // Only delegates, so it behaves exactly like redirectToDashboard.
        redirectToDashboard(activity);
    }

    /*========================= SDK CallBack ============================*/

    public interface SDKCallBack {
        /**
         * The host implements this interface and receives the request code so it can route each
         * result to the screen that was launched.
         */
        void onResultOk(int requestCode, int resultCode, Intent data);
        /**
         * No result code is passed here, because this path is reached only when the result code is
         * RESULT_CANCELED.
         */
        void onResultCanceled(int requestCode, Intent data);
    }
}
