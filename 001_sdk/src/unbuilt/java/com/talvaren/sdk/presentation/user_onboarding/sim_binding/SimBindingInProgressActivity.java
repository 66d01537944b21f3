/*
 * Runs the SIM binding step. On creation it checks the stored access token, user reference number
 * and partner key and the sim_slot extra, then calls the init_sdk API; on success it launches the
 * outward SMS flow through SDKUtils, using keys from the init response. Network replies arrive in
 * onResponse, told apart by URL, and activity results are handed to sdkUtils, which was built with
 * this activity as its callback, so they reach onResultOk or onResultCanceled. For the onboarding
 * feature page, a successful SMS result leads to a device token request and then the
 * get_ybl_details call, whose customer type picks the next screen; other feature pages go straight
 * to their screen. initSDKResponse must be set before any of these later steps, and sdkLogReqModel
 * gathers each step's screen, function, request and response before it is sent through
 * SDKLogHelper.
 */
package com.talvaren.sdk.presentation.user_onboarding.sim_binding;

import android.content.Intent;
import android.os.Bundle;

import com.talvaren.sdk.base.BaseSDKActivity;
import com.talvaren.sdk.base.SDKUtils;
import com.talvaren.sdk.common.activity.CommonErrorActivity;
import com.talvaren.sdk.common.models.res.CommonErrorRes;
import com.talvaren.sdk.databinding.ActivitySimBindingInProgressBinding;
import com.talvaren.sdk.helper.SDKGlobal;
import com.talvaren.sdk.helper.audit_log_helper.SDKLogHelper;
import com.talvaren.sdk.helper.audit_log_helper.SDKLogReqModel;
import com.talvaren.sdk.network.APIReqKey;
import com.talvaren.sdk.presentation.user_onboarding.JourneyCompletedActivity;
import com.talvaren.sdk.presentation.user_onboarding.aadhhar_ekyc.YPPAadhaarEKYCInitActivity;
import com.talvaren.sdk.presentation.user_onboarding.user_consent.AuthorizationConsentActivity;
import com.talvaren.sdk.presentation.ybl_details.YesBankHomeActivity;
import com.talvaren.sdk.presentation.ybl_lrs.CasaBalanceActivity;
import com.talvaren.sdk.response.YppYblDetailsRes;
import com.talvaren.sdk.response.init_sdk_response.InitSDKResponse;
import com.talvaren.sdk.rest_utility.repository.Repository;
import com.talvaren.sdk.rest_utility.util.ApiCallBack;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.Objects;

import org.json.JSONObject;

public class SimBindingInProgressActivity extends BaseSDKActivity implements SDKUtils.SDKCallBack, ApiCallBack {
    ActivitySimBindingInProgressBinding binding;

    private String userRefNum;
    private String accessToken;
    private String partnerKey;

    /**
     * Read from the sim_slot extra and forwarded to the SMS flow; an absent or empty value stops
     * the activity during initialization.
     */
    private String simSlot;
    private String deviceToken;
    /**
     * Chooses where a successful SMS result leads: "onboarding" continues to the device token
     * step, "ybl_details" and "ybl_lrs" open their screens, and any other value, including null,
     * shows an error.
     */
    private String featurePage;

    private SDKUtils sdkUtils;
    /**
     * Set when the init_sdk reply arrives; the SMS, token, result and ETB branches all read its
     * bank details, so none of them can run before that reply.
     */
    private InitSDKResponse initSDKResponse;
    /**
     * Collects the current step's audit data; it is replaced with a fresh model after a successful
     * onboarding SMS result, so the token step is logged separately.
     */
    private SDKLogReqModel sdkLogReqModel;

    private Repository repository;

    /**
     * Reads the stored credentials and intent extras, validates them, prepares the log model and
     * helpers, and only then starts the init_sdk call, because the reply chain needs sdkUtils and
     * repository to exist.
     */
    private void initializeSimBinding() {
        sdkLogReqModel = new SDKLogReqModel();
        try {
            accessToken = SDKGlobal.getAccessToken();
            userRefNum = SDKGlobal.getUserRefNum();
            partnerKey = SDKGlobal.getPartnerKey();

            if (getIntent() != null && getIntent().hasExtra("sim_slot"))
                simSlot = getIntent().getStringExtra("sim_slot");

            if (getIntent() != null && getIntent().hasExtra("featurePage"))
                featurePage = getIntent().getStringExtra("featurePage");

            // If any of the four values is null or empty, the error page opens and nothing else is
            // set up, so sdkUtils and repository stay null for this instance.
            if (accessToken == null || accessToken.isEmpty() || simSlot == null || simSlot.isEmpty() || userRefNum == null || userRefNum.isEmpty() || partnerKey == null || partnerKey.isEmpty()) {
                navigateToErrorPage("Failed to validate details"," Something went wrong");
                finish();
                return;
            }

            sdkLogReqModel.setScreen("Sim Binding");
            sdkLogReqModel.setUserReferenceNumber(userRefNum);

            sdkUtils = new SDKUtils(this, this);
            repository = new Repository();

            // Kept last, because the reply goes to onResponse, which may at once launch the SMS
            // flow through sdkUtils.
            callInitSdkApi();

        } catch (Exception e) {
            System.err.println(e.getMessage());
        }
    }

    /**
     * The body carries only the user reference number, under the key from APIReqKey; the reply is
     * matched in onResponse by this same path string.
     */
    private void callInitSdkApi() {
        try {
            JsonObject paramObject = new JsonObject();
            paramObject.addProperty(APIReqKey.getURefNumKey(), userRefNum);
            repository.initSDK("/v1/bff/init_sdk/", this, accessToken, partnerKey, paramObject);
        } catch (Exception e) {
            System.err.println(e.getMessage());
        }
    }

    /**
     * Builds the outward SMS request from the init response's OAuth keys and mobile number, plus
     * the chosen SIM slot; a missing data or bank-details object throws here and leads to the
     * error page.
     */
    private void generateOutWardSMS() {
        try {
            Intent intent = new Intent();

            intent.putExtra("key", initSDKResponse.getData().getYesBankDetails().getOauthKey());
            intent.putExtra("encryptionkey", initSDKResponse.getData().getYesBankDetails().getOauthEncryptionKey());
            intent.putExtra("simslot", simSlot);
            // A new value from the millisecond clock is taken at each call, so this reference
            // differs from the one made later in getDeviceToken.
            intent.putExtra("PartnerReferenceNumber", "" + System.currentTimeMillis());
            intent.putExtra("mobileNumber", initSDKResponse.getData().getYesBankDetails().getMobileNumber());
            intent.putExtra("servicename", "CREATE_YPP_CUSTOMER_LITE");
            intent.putExtra("showProgressDialog", "false");

            sdkUtils.launchSendOutWardSMS(intent);

            // The function name and request are only stored here; they are sent with the response
            // once the SMS result reaches onResultOk.
            sdkLogReqModel.setSdkFunction("SendOutwardSMSActivity");
            // keep the OAuth keys out of the audit log
            JsonObject request = convertExtrasToJson(intent.getExtras());
            request.remove("key");
            request.remove("encryptionkey");
            sdkLogReqModel.setRequest(request);

        } catch (Exception e) {
            System.err.println(e.getMessage());

            navigateToErrorPage("Failed to initate SIM binding", "");
            finish();
        }

    }

    /**
     * Builds the token request from the same init response fields as the SMS request, but without
     * a SIM slot.
     */
    private void getDeviceToken() {
        try {
            Intent intent = new Intent();

            intent.putExtra("key", initSDKResponse.getData().getYesBankDetails().getOauthKey());
            intent.putExtra("encryptionkey", initSDKResponse.getData().getYesBankDetails().getOauthEncryptionKey());
            intent.putExtra("PartnerReferenceNumber", "" + System.currentTimeMillis());
            intent.putExtra("mobileNumber", initSDKResponse.getData().getYesBankDetails().getMobileNumber());
            intent.putExtra("servicename", "CREATE_YPP_CUSTOMER_LITE");
            intent.putExtra("showProgressDialog", "false");

            sdkUtils.launchTokenActivity(intent);

            sdkLogReqModel.setSdkFunction("GetTokenActivity");
            // keep the OAuth keys out of the audit log
            JsonObject request = convertExtrasToJson(intent.getExtras());
            request.remove("key");
            request.remove("encryptionkey");
            sdkLogReqModel.setRequest(request);

        } catch (Exception e) {
            // A separate new builder is passed to each helper because both append to it in place;
            // sharing one would repeat the exception message.
            ExceptionMessageRecorder.recordExceptionMessage(e, new StringBuilder(" catch- getDeviceToken  "), sdkLogReqModel);
            // The recorded message is sent to the audit log at once, before the error page opens.
            ExceptionLogger.logException(e, new StringBuilder(" catch- getDeviceToken  "), System.err).callSDKLogAPI(sdkLogReqModel);

            navigateToErrorPage("Failed to get device token", "Something went wrong\n" + e);
            finish();
        }
    }

    /**
     * Sends the user reference number and the device token from the GetToken result; the reply is
     * handled in the get_ybl_details branch of onResponse.
     */
    private void callCreateYPPLiteTokenApi() {
        try {
            JsonObject paramObject = new JsonObject();
            paramObject.addProperty(APIReqKey.getURefNumKey(), userRefNum);
            paramObject.addProperty(APIReqKey.getDeviceTokenKey(), deviceToken);
            repository.yppYBLDetails("/v3/bff/get_ybl_details/", this, accessToken, partnerKey, paramObject);
        } catch (Exception e) {
            System.err.println(e.getMessage());
        }
    }

    /**
     * Turns every bundle entry into a string property: null values become "" and others use
     * toString, so an int extra 5 becomes "5". A null bundle gives an empty object.
     */
    private JsonObject convertExtrasToJson(Bundle extras) {
        JsonObject jsonObject = new JsonObject();
        if (extras != null) {
            for (String key : extras.keySet()) {
                String value = extras.get(key) != null ? Objects.requireNonNull(extras.get(key)).toString() : "";
                jsonObject.addProperty(key, value);
            }
        }
        return jsonObject;
    }

    /**
     * Opens the shared error screen with a retry_resumeJourney action; it does not finish this
     * activity, so each caller calls finish() itself.
     */
    private void navigateToErrorPage(String message, String message1) {
        Intent intent = new Intent(this, CommonErrorActivity.class);
        intent.putExtra("title", message);
        intent.putExtra("description", message1);
        intent.putExtra("btnAction", "retry_resumeJourney");
        startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getSupportActionBar() != null) Objects.requireNonNull(getSupportActionBar()).hide();

        binding = ActivitySimBindingInProgressBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Runs after setContentView, so the layout is showing while the init_sdk call is in
        // progress.
        initializeSimBinding();
    }

    /**
     * Results are passed to sdkUtils, which calls onResultOk or onResultCanceled; if that throws,
     * for example when sdkUtils was never created, the error is only printed and no screen opens.
     */
    @Override public void onActivityResult(int requestCode, int resultCode, Intent data) { super.onActivityResult(requestCode, resultCode, data); try { sdkUtils.handleActivityResult(requestCode, resultCode, data); } catch (Exception e) { System.err.println(e.getMessage()); } }
    /**
     * Handles the SMS result (1001) and the token result (1000); any other code skips both
     * branches and only reaches the trailing log call.
     */
    @Override public void onResultOk(int requestCode, int resultCode, Intent data) {
        String message;
        if (requestCode == 1001) {//SendOutWardSMS Response
            try {
                // The response extras are stored before the status is checked, so failed SMS
                // attempts are logged with their details too.
                sdkLogReqModel.setResponse(convertExtrasToJson(data.getExtras()));

                String statusCode = data.getStringExtra("status_code");
                message = data.getStringExtra("message");
                // Only a status_code of "00", in any case, counts as success; a missing code takes
                // the failure branch and shows the returned message.
                if (statusCode != null && statusCode.equalsIgnoreCase("00")) {
                    if (Objects.equals(featurePage, "onboarding")) {
                        SDKLogHelper.getInstance().callSDKLogAPI(sdkLogReqModel);
                        // The fresh model keeps only the screen and user reference, so
                        // getDeviceToken adds its own function and request without carrying over
                        // the SMS response.
                        sdkLogReqModel = new SDKLogReqModel();
                        sdkLogReqModel.setScreen("Sim Binding");
                        sdkLogReqModel.setUserReferenceNumber(userRefNum);
                        getDeviceToken();
                        return;
                    } else if (initSDKResponse.getData().getYesBankDetails().isUserConsentExpired() && !Objects.equals(featurePage, "onboarding")) {
                        Intent intent = new Intent(this, AuthorizationConsentActivity.class);
                        intent.putExtra("featurePage", featurePage);
                        startActivity(intent);
                        finish();
                    } else if (Objects.equals(featurePage, "ybl_details")) {
                        startActivity(new Intent(this, YesBankHomeActivity.class));
                        finish();
                    } else if (Objects.equals(featurePage, "ybl_lrs")) {
                        startActivity(new Intent(this, CasaBalanceActivity.class));
                        finish();
                    } else {
                        navigateToErrorPage("Feature page is not define", "Something went wrong");
                        finish();
                    }
                } else {
                    navigateToErrorPage(message, "Something went wrong");
                    finish();
                }

            } catch (Exception e) {
                System.err.println(e.getMessage());

                navigateToErrorPage("Something went wrong", "Failed to complete sim binding");
                finish();
            }
        } else if (requestCode == 1000) {//GetToken Response
            // Unlike the SMS branch, no response extras are copied into the log model here, so the
            // trailing log call sends the GetToken request data as it stands.
            try {
                String statusCode = data.getStringExtra("status_code");
                if (statusCode != null && statusCode.equalsIgnoreCase("00")) {
                    // The token is stored in a field because callCreateYPPLiteTokenApi reads it
                    // from there instead of taking a parameter.
                    deviceToken = data.getStringExtra("device_token");
                    callCreateYPPLiteTokenApi();
                } else {
                    navigateToErrorPage(data.getStringExtra("error_msg"), data.getStringExtra("result"));
                    finish();
                }
            } catch (Exception e) {
                System.err.println(e.getMessage());

                navigateToErrorPage("Something went wrong", "Failed to complete sim binding");
                finish();
            }
        }
        // Sent for every result, including unknown request codes, and after any navigation above.
        // A successful onboarding SMS result is sent before the device token request instead.
        SDKLogHelper.getInstance().callSDKLogAPI(sdkLogReqModel);
    }

    /**
     * Any cancelled result shows the error page with the error_msg extra, then logs the response
     * extras.
     */
    @Override public void onResultCanceled(int resultCode, Intent data) {
        try {
            sdkLogReqModel.setResponse(convertExtrasToJson(data.getExtras()));

            String statusCode = data.getStringExtra("status_code");
            // The status code is appended after two spaces: "01" gives "Sim binding not completed
            // 01", and a missing code gives "... null".
            navigateToErrorPage(data.getStringExtra("error_msg"), "Sim binding not completed  " + statusCode);
            finish();
        } catch (Exception e) {
            System.err.println(e.getMessage());

            navigateToErrorPage("Something went wrong", "Sim binding not completed");
            finish();
        }
        // Runs after both the normal and the exception paths, so a cancellation is logged even
        // when reading the extras failed.
        SDKLogHelper.getInstance().callSDKLogAPI(sdkLogReqModel);
    }

    /**
     * Picks the handler by comparing responseURL, ignoring case, with the two request paths; a
     * reply for any other URL is ignored.
     */
    @Override public void onResponse(Object response, String responseURL) {
        try {

            if (responseURL.equalsIgnoreCase("/v1/bff/init_sdk/")) {
                initSDKResponse = (InitSDKResponse) response;
                if (initSDKResponse != null && initSDKResponse.isStatus()) {
                    // An enabled abstraction flag ends the flow on the error page even though the
                    // init call succeeded.
                    if (initSDKResponse.isAbstractionEnabled()) {
                        navigateToErrorPage("Abstraction enabled", "");
                        finish();
                    } else {
                        generateOutWardSMS();
                    }
                } else {
                    assert initSDKResponse != null;
                    navigateToErrorPage(initSDKResponse.getMessage(), "");
                    finish();
                }
            } else if (responseURL.equalsIgnoreCase("/v3/bff/get_ybl_details/")) {
                YppYblDetailsRes yppYblDetailsRes = (YppYblDetailsRes) response;
                // Success needs the status flag plus an error status whose code is "E00000";
                // anything else goes to the error page built from the reply's messages.
                if (yppYblDetailsRes != null && yppYblDetailsRes.isStatus() && yppYblDetailsRes.getErrorStatus() != null && yppYblDetailsRes.getErrorStatus().getErrorCode() != null && yppYblDetailsRes.getErrorStatus().getErrorCode().equalsIgnoreCase("E00000")) {
                    // The customer type is trimmed and compared without regard to case, so " ntb "
                    // takes the NTB branch.
                    String userType = yppYblDetailsRes.getData().getCustomerType().trim();
                    if (userType.equalsIgnoreCase("NTB")) {
                        startActivity(new Intent(this, YPPAadhaarEKYCInitActivity.class));
                        finish();
                    } else if (userType.equalsIgnoreCase("ETB")) {
                        Intent intent;
                        // The consent screen is told "onboarding" here instead of the activity's
                        // own featurePage, whatever value that holds.
                        if (initSDKResponse.getData().getYesBankDetails().isUserConsentExpired()) {
                            intent = new Intent(this, AuthorizationConsentActivity.class);
                            intent.putExtra("featurePage", "onboarding");
                        } else {
                            intent = new Intent(this, JourneyCompletedActivity.class);
                        }
                        startActivity(intent);
                        finish();
                    } else {
                        // The unknown type appears in the description, for example "user type
                        // XYZ".
                        navigateToErrorPage("Something went wrong", "user type " + userType);
                        finish();
                    }
                } else {
                    assert yppYblDetailsRes != null;
                    navigateToErrorPage(yppYblDetailsRes.getMessage(), yppYblDetailsRes.getErrorStatus().getMessage());
                    finish();
                }
            }
        } catch (Exception e) {
            System.err.println(e.getMessage());

            navigateToErrorPage("Something went wrong", "Failed to fetch initial data");
            finish();
        }
    }

    /**
     * Parses the error body with Gson when it arrives as a JSONObject or a String and shows its
     * top message and the first error status message.
     */
    @Override
    public void onError(Object errorMsg) {
        try {
            Gson gson = new Gson();
            CommonErrorRes commonErrorRes;
            if (errorMsg instanceof JSONObject) {
                commonErrorRes = gson.fromJson(errorMsg.toString(), CommonErrorRes.class);
            } else if (errorMsg instanceof String) {
                commonErrorRes = gson.fromJson((String) errorMsg, CommonErrorRes.class);
            } else {
                // Any other type is thrown on purpose, so the catch below shows the generic
                // failure page.
                throw new IllegalArgumentException("Unknown error response type");
            }

            commonErrorRes.getErrorStatus().get(0).getErrorCode();
            // Only the first entry of the error status list is shown; an empty or missing list
            // throws and falls back to the generic page.
            navigateToErrorPage(commonErrorRes.getMessage(), commonErrorRes.getErrorStatus().get(0).getMessage());
            finish();
        } catch (Exception e) {
            System.err.println(e.getMessage());

            navigateToErrorPage("Something went wrong", "Sim binding process failed");
            finish();
        }
    }
}
