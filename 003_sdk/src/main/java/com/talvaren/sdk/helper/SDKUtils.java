/*
 * Starts partner SDK screens for a result, each under its own fixed request code, and routes their
 * results back to the caller. Each launch method passes through launchActivityForResult, which
 * calls startActivityForResult on the stored activity, so results arrive in that activity's
 * onActivityResult and must be forwarded to handleActivityResult. That method keeps only the known
 * codes and hands them to handleInternalActivityResult, which logs failures to SigNoz before
 * calling the SDKCallBack. The static helpers work without an instance: one opens a common error
 * screen, and the others close SDK screens through SDKActivityManager.
 */
package com.talvaren.sdk.helper;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.talvaren.sdk.common.activity.CommonErrorActivity;
import com.talvaren.sdk.helper.signoz.SigNozLogger;
import com.talvaren.sdk.helper.signoz.SigNozMetrics;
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

    // Request Codes
    public static final int REQUEST_CODE_GET_TOKEN = 1000;
    /**
     * Each flow needs its own distinct value, because the callback tells flows apart by request
     * code alone.
     */
    public static final int REQUEST_CODE_SEND_OUTWARD_SMS = 1001;
    public static final int REQUEST_CODE_GET_CUSTOMER_CONSENT = 1002;
    public static final int REQUEST_CODE_ETB_CUSTOMER_CONSENT = 1003;
    public static final int REQUEST_CODE_DECIPHER_INFO = 1004;
    public static final int REQUEST_CODE_GET_ENCRYPTED_AADHAAR = 1005;
    public static final int REQUEST_CODE_SET_MPIN = 1006;
    public static final int REQUEST_CODE_AADHAAR_PID = 1007;
    public static final int YES_BANK_WEB_VIEW = 1008;
    public static final int REQUEST_CODE_DECIPHER_INFO_LITE = 1009;
    public static final int REQUEST_CODE_YBL_API_ENCRUPTION_ACCOUNT_DETAILS = 1010;


    // Status codes
    public static final String SUCCESS_CODE = "E00000";
    public static final String SUCCESS_CODE_00000 = "00000";
    public static final String DEVICE_TOKEN_INVALID_CODE = "E12301";

    /**
     * The launch context and the receiver of every result; it is also where onActivityResult fires
     * for the codes below.
     */
    protected Activity activity;
    protected SDKCallBack sdkCallBack;

    public SDKUtils(Activity activity, SDKCallBack sdkCallBack) {
        this.activity = activity;
        this.sdkCallBack = sdkCallBack;
    }

    public void launchTokenActivity(Intent options) {
        launchActivityForResult(GetTokenActivity.class, REQUEST_CODE_GET_TOKEN, options);
    }

    public void launchSendOutWardSMS(Intent options){
        launchActivityForResult(SendOutwardSMSActivity.class,REQUEST_CODE_SEND_OUTWARD_SMS,options);
    }

    public void launchGetCustomerConsentActivity(Intent options){
        launchActivityForResult(GetCustomerConsentActivity.class,REQUEST_CODE_GET_CUSTOMER_CONSENT,options);
    }

    public void launchETBCustomerConsentActivity(Intent options){
        launchActivityForResult(ETBCustomerConsentActivity.class,REQUEST_CODE_ETB_CUSTOMER_CONSENT,options);
    }

    public void launchDecipherInfoActivity(Intent options){
        launchActivityForResult(DecipherInfoActivity.class,REQUEST_CODE_DECIPHER_INFO,options);
    }

    public void launchGetEncryptedAadhaarInfoActivity(Intent options){
        launchActivityForResult(GetEncryptedAadhaarInfoActivity.class,REQUEST_CODE_GET_ENCRYPTED_AADHAAR,options);
    }

    public void launchGetDecipherInfoLiteActivity(Intent options) {
        launchActivityForResult(DecipherInfoLiteActivity.class, REQUEST_CODE_DECIPHER_INFO_LITE, options);
    }

    /**
     * This starts the same screen as launchGetDecipherInfoLiteActivity, but under code 1010
     * instead of 1009, so the callback can tell the account-details flow from the plain lite flow.
     */
    public void launchGetDecipherInfoLiteActivityForAccountDetails(Intent options) {
        launchActivityForResult(DecipherInfoLiteActivity.class, REQUEST_CODE_YBL_API_ENCRUPTION_ACCOUNT_DETAILS, options);
    }

    public void launchGetAadhaarPIDActivity(Intent options) {
        launchActivityForResult(GetAadhaarPIDActivity.class,REQUEST_CODE_AADHAAR_PID,options);
    }

    public void launchYblPageActivity(Intent options){
    }

    /**
     * Only the extras of options are copied into the new explicit intent, not its action or data.
     * Any exception is printed and swallowed, so a failed launch returns quietly and no callback
     * ever follows.
     */
    protected <T extends Activity> void launchActivityForResult(Class<T> activityClass, int requestCode, Intent options) {
        try{
            Intent intent = new Intent(activity, activityClass);
            intent.putExtras(options);
            activity.startActivityForResult(intent, requestCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Codes outside this list are ignored with no callback, including YES_BANK_WEB_VIEW (1008), so
     * the caller has to handle those results itself.
     */
    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CODE_GET_TOKEN ||
                requestCode == REQUEST_CODE_SEND_OUTWARD_SMS ||
                requestCode == REQUEST_CODE_GET_CUSTOMER_CONSENT ||
                requestCode == REQUEST_CODE_ETB_CUSTOMER_CONSENT ||
                requestCode== REQUEST_CODE_DECIPHER_INFO ||
                requestCode== REQUEST_CODE_GET_ENCRYPTED_AADHAAR ||
                requestCode== REQUEST_CODE_SET_MPIN ||
                requestCode == REQUEST_CODE_AADHAAR_PID ||
                requestCode == REQUEST_CODE_DECIPHER_INFO_LITE ||
                requestCode == REQUEST_CODE_YBL_API_ENCRUPTION_ACCOUNT_DETAILS
        ) {
            handleInternalActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * A title or description falls back to its default when null or empty. For example, title ""
     * with defaultTitle "Error" sends "Error". btnText and btnAction are passed on as given, even
     * when null. The call starts a new screen on top of from and does not finish it.
     */
    public static void showError(Activity from, String errorCode,
            String title, String desc,
            String defaultTitle, String defaultDesc, String btnText, String btnAction) {

        Intent i = new Intent(from, CommonErrorActivity.class);
        i.putExtra("error_code", errorCode);
        i.putExtra("title", (title != null && !title.isEmpty()) ? title : defaultTitle);
        i.putExtra("description", (desc != null && !desc.isEmpty()) ? desc : defaultDesc);
        i.putExtra("buttonText", btnText);
        i.putExtra("btnAction", btnAction);

        from.startActivity(i);
    }

    /**
     * A RESULT_OK counts as success only when status_code is exactly "00". Any other non-null
     * code, such as "E12301", is logged with cancelled=false and counted. onResultOk is still
     * called in every RESULT_OK case, so the callback must check the status itself. A RESULT_OK
     * with no status_code is neither logged nor counted. Result codes other than OK and CANCELED
     * get no callback.
     */
    private void handleInternalActivityResult(int requestCode, int resultCode, Intent data) {

        if (resultCode == Activity.RESULT_OK) {

            boolean isSuccess = false;

            String ybl_statusCode = data != null ? data.getStringExtra("status_code") : null;

            if (ybl_statusCode != null && ybl_statusCode.equals("00")) {
                isSuccess = true;
            }

            if (!isSuccess && ybl_statusCode != null) {
                // data cannot be null here, because a non-null ybl_statusCode could only have come
                // from data.
                String errorMsg = data.getStringExtra("error_msg");
                // Log YBL business failure to SigNoz
                SigNozLogger.yblSdkFailure(requestCode, ybl_statusCode, errorMsg, false);
                SigNozMetrics.recordYblFailure();
            }

            sdkCallBack.onResultOk(requestCode, resultCode, data);

        } else if (resultCode == Activity.RESULT_CANCELED) {
            // A cancel with null data is still logged and counted, with a null status and message,
            // and is then passed on.
            String errorMsg = data != null ? data.getStringExtra("error_msg") : null;
            String statusCode = data != null ? data.getStringExtra("status_code") : null;
            // Log YBL cancelled/failed result to SigNoz
            SigNozLogger.yblSdkFailure(requestCode, statusCode, errorMsg, true);
            SigNozMetrics.recordYblFailure();
            sdkCallBack.onResultCanceled(requestCode, data);
        }
    }

    /**
     * Every value is stored as its toString() text, so an int 5 becomes "5". Null extras give an
     * empty object. A key mapped to null is stored as "".
     */
    protected JsonObject convertExtrasToJson(Bundle extras) {
        JsonObject jsonObject = new JsonObject();
        if (extras != null) {
            for (String key : extras.keySet()) {
                jsonObject.addProperty(key, Objects.toString(extras.get(key), ""));
            }
        }
        return jsonObject;
    }

    /**
     * Redirects the user to the partner app's dashboard.
     *
     * @param activity The calling activity
     */
    public static void redirectToDashboard(Activity activity) {
        Intent intent = new Intent();
        intent.putExtra("sdk_result", "CLOSED");
        intent.putExtra("action", "GO_TO_DASHBOARD");

        // Finish all SDK activities with the dashboard result
        SDKActivityManager.getInstance().finishAllWithResult(Activity.RESULT_OK, intent);
    }

    /**
     * The code and data reach SDKActivityManager unchanged, unlike redirectToDashboard, which
     * always sends RESULT_OK with fixed extras.
     */
    public static void exitSdkWithResult(int resultCode, Intent resultData) {
        SDKActivityManager.getInstance().finishAllWithResult(resultCode, resultData);
    }

    /**
     * @deprecated Use {@link #redirectToDashboard(Activity)} instead.
     */
    @Deprecated
    public static void exitSdkAndRedirectToDashboard(Activity activity) {
        redirectToDashboard(activity);
    }

    /**
     * Unlike exitSdkWithResult, this passes no result code or data to SDKActivityManager.
     */
    public static void exitSdk() {
        SDKActivityManager.getInstance().finishAllActivities();
    }


    /**
     * onResultOk also receives failed YBL statuses, as described above. In onResultCanceled, data
     * may be null.
     */
    public interface SDKCallBack {
        void onResultOk(int requestCode, int resultCode, Intent data);
        void onResultCanceled(int requestCode, Intent data);
    }

}
