/*
 * Launches a set of fixed screens for a result and routes their results back to a host activity.
 * Each launch method pairs one activity class with its own request code and copies the caller's
 * extras onto a new explicit intent. The host must forward its onActivityResult to
 * handleActivityResult, which passes recognised codes to the SDKCallBack by result code. Static
 * helpers leave the current screen, either for the SDK init screen or for the host app's launch
 * screen, and convertExtrasToJson flattens a bundle into string properties.
 */
package com.talvaren.sdk.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.talvaren.sdk.AppreciateB2BSDKInitActivity;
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
     * Request codes tell results apart in handleActivityResult, so each value must stay distinct.
     * 1008 belongs to the web-view code, which is why the decipher-lite code jumps to 1009.
     */
    public final static int REQUEST_CODE_GET_TOKEN = 1000;
    public final static int REQUEST_CODE_SEND_OUTWARD_SMS = 1001;
    public final static int REQUEST_CODE_GET_CUSTOMER_CONSENT = 1002;
    public final static int REQUEST_CODE_ETB_CUSTOMER_CONSENT = 1003;
    public final static int REQUEST_CODE_DECIPHER_INFO = 1004;
    public final static int REQUEST_CODE_GET_ENCRYPTED_AADHAAR = 1005;
    public final static int REQUEST_CODE_SET_MPIN = 1006;
    public final static int REQUEST_CODE_AADHAAR_PID = 1007;
    public final static int REQUEST_CODE_DECIPHER_INFO_LITE = 1009;
    public final static int REQUEST_CODE_YBL_API_ENCRUPTION_ACCOUNT_DETAILS = 1010;
    public final static int YES_BANK_WEB_VIEW = 1008;
    public final static String SUCCESS_CODE = "E00000";
    public final static String SUCCESS_CODE_00000 = "00000";
    public final static String DEVICE_TOKEN_INVALID_CODE = "E12301";
    /**
     * Protected, so subclasses share the same host activity and callback. Both come from the
     * constructor, and the callback must be non-null before any result is routed.
     */
    protected SDKCallBack sdkCallBack;
    protected Activity activity;

    public SDKUtils(Activity activity, SDKCallBack sdkCallBack) {
        this.activity = activity;
        this.sdkCallBack = sdkCallBack;
    }

    /**
     * CLEAR_TOP with SINGLE_TOP brings an existing init screen to the front and removes the
     * activities above it, and the "action" extra is delivered to that screen. The current
     * activity is then finished. A null activity does nothing.
     */
    public static void redirectToDashboard(Activity activity) {
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, AppreciateB2BSDKInitActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("action", "GO_TO_DASHBOARD");
        activity.startActivity(intent);
        activity.finish();
    }

    /**
     * Result codes other than RESULT_OK and RESULT_CANCELED, such as a custom code from
     * RESULT_FIRST_USER upward, reach neither callback method.
     */
    private void handleInternalActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            sdkCallBack.onResultOk(requestCode, resultCode, data);
        } else if (resultCode == Activity.RESULT_CANCELED) {
            sdkCallBack.onResultCanceled(requestCode, data);
        }
    }

    /**
     * Starts the host app's own launch intent. NEW_TASK with CLEAR_TASK starts it in a fresh task
     * and drops the current back stack. If the package has no launch intent, nothing is started,
     * but the current activity is still finished.
     */
    public static void exitSdkAndRedirectToDashboard(Activity activity) {
        if (activity == null) {
            return;
        }
        String packageName = activity.getPackageName();
        Intent intent = activity.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent != null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            activity.startActivity(intent);
        }
        activity.finish();
    }

    public void launchTokenActivity(Intent intent) {
        // Each launch wrapper below only fixes the target class and its request code. The results
        // arrive later through handleActivityResult.
        launchActivityForResult(GetTokenActivity.class, REQUEST_CODE_GET_TOKEN, intent);
    }

    public void launchSendOutWardSMS(Intent intent) {
        launchActivityForResult(SendOutwardSMSActivity.class, REQUEST_CODE_SEND_OUTWARD_SMS, intent);
    }

    public void launchGetCustomerConsentActivity(Intent intent) {
        launchActivityForResult(GetCustomerConsentActivity.class, REQUEST_CODE_GET_CUSTOMER_CONSENT, intent);
    }

    public void launchETBCustomerConsentActivity(Intent intent) {
        launchActivityForResult(ETBCustomerConsentActivity.class, REQUEST_CODE_ETB_CUSTOMER_CONSENT, intent);
    }

    public void launchDecipherInfoActivity(Intent intent) {
        launchActivityForResult(DecipherInfoActivity.class, REQUEST_CODE_DECIPHER_INFO, intent);
    }

    public void launchGetEncryptedAadhaarInfoActivity(Intent intent) {
        launchActivityForResult(GetEncryptedAadhaarInfoActivity.class, REQUEST_CODE_GET_ENCRYPTED_AADHAAR, intent);
    }

    public void launchGetDecipherInfoLiteActivity(Intent intent) {
        launchActivityForResult(DecipherInfoLiteActivity.class, REQUEST_CODE_DECIPHER_INFO_LITE, intent);
    }

    public void launchGetDecipherInfoLiteActivityForAccountDetails(Intent intent) {
        // Launches the same class as launchGetDecipherInfoLiteActivity but under code 1010, so the
        // callback can tell the account-details result from the plain decipher-lite one.
        launchActivityForResult(DecipherInfoLiteActivity.class, REQUEST_CODE_YBL_API_ENCRUPTION_ACCOUNT_DETAILS, intent);
    }

    public void launchGetAadhaarPIDActivity(Intent intent) {
        launchActivityForResult(GetAadhaarPIDActivity.class, REQUEST_CODE_AADHAAR_PID, intent);
    }

    public void launchYblPageActivity(Intent intent) {
    }

    public <T extends Activity> void launchActivityForResult(Class<T> cls, int requestCode, Intent data) {
        // Only the extras of data are copied, not its action, component or flags. Any exception,
        // for example ActivityNotFoundException when the target is not declared, is printed and
        // swallowed, so the caller gets neither a result nor a callback.
        try {
            Intent intent = new Intent(activity, cls);
            intent.putExtras(data);
            activity.startActivityForResult(intent, requestCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only the listed codes reach the callback. Any other code, such as the web-view code, is
     * ignored here.
     */
    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case REQUEST_CODE_GET_TOKEN:
            case REQUEST_CODE_SEND_OUTWARD_SMS:
            case REQUEST_CODE_GET_CUSTOMER_CONSENT:
            case REQUEST_CODE_ETB_CUSTOMER_CONSENT:
            case REQUEST_CODE_DECIPHER_INFO:
            case REQUEST_CODE_GET_ENCRYPTED_AADHAAR:
            case REQUEST_CODE_SET_MPIN:
            case REQUEST_CODE_AADHAAR_PID:
            case REQUEST_CODE_DECIPHER_INFO_LITE:
            case REQUEST_CODE_YBL_API_ENCRUPTION_ACCOUNT_DETAILS:
                handleInternalActivityResult(requestCode, resultCode, data);
                break;
            default:
                break;
        }
    }

    /**
     * A key mapped to null is stored as "".
     */
    public JsonObject convertExtrasToJson(Bundle extras) {
        JsonObject jsonObject = new JsonObject();
        if (extras != null) {
            Set<String> keys = extras.keySet();
            for (String key : keys) {
                // Objects.toString falls back to "" for null, and every other value becomes its
                // toString text. For example, an int 5 is stored as "5" and a boolean true as
                // "true", so JSON types are not kept.
                String value = Objects.toString(extras.get(key), "");
                jsonObject.addProperty(key, value);
            }
        }
        return jsonObject;
    }

    /**
     * The host implements this contract. onResultOk gets the result code as well, while
     * onResultCanceled does not, since its code is always RESULT_CANCELED.
     */
    public interface SDKCallBack {
        void onResultOk(int requestCode, int resultCode, Intent data);

        void onResultCanceled(int requestCode, Intent data);
    }

}
