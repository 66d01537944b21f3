/*
 * Runs the SIM binding step. It reads the access token, user reference number and partner key from
 * SDKGlobal, and the SIM slot and featurePage from the intent. It then calls the init_sdk API and,
 * on a positive response, launches the outward SMS activity through SDKUtils. For featurePage
 * "onboarding" or "etb_consent", a "00" SMS result leads to a device token request and then the
 * get_ybl_details call, whose response picks the next screen from the stored journey stage and the
 * customer type; other feature pages are routed straight from the SMS result. The sdkLogReqModel
 * field is shared across these steps: the launch methods fill its function and request, the result
 * handlers fill its response, and it is sent and rebuilt between the SMS and token steps.
 */
package com.talvaren.sdk.presentation.user_onboarding.sim_binding;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.talvaren.sdk.common.activity.CommonErrorActivity;
import com.talvaren.sdk.common.activity.CommonErrorNTBAlertActivity;
import com.talvaren.sdk.common.models.res.CommonErrorRes;
import com.talvaren.sdk.databinding.ActivitySimBindingInProgressBinding;
import com.talvaren.sdk.helper.BaseSDKActivity;
import com.talvaren.sdk.helper.SDKUtils;
import com.talvaren.sdk.helper.SDKglobal.SDKGlobal;
import com.talvaren.sdk.helper.audit_log_helper.SDKLogHelper;
import com.talvaren.sdk.helper.audit_log_helper.SDKLogReqModel;
import com.talvaren.sdk.network.APIReqKey;
import com.talvaren.sdk.network.api.ApiCallBack;
import com.talvaren.sdk.network.api.Repository;
import com.talvaren.sdk.network.response.YppYblDetailsRes;
import com.talvaren.sdk.network.response.init_sdk_response.InitSDKResponse;
import com.talvaren.sdk.onboarding.ToastUtils;
import com.talvaren.sdk.presentation.user_onboarding.JourneyCompletedActivity;
import com.talvaren.sdk.presentation.user_onboarding.aadhhar_ekyc.YPPAadhaarEKYCInitActivity;
import com.talvaren.sdk.presentation.user_onboarding.selfie_upload.LinkYourAccountInfoActivity;
import com.talvaren.sdk.presentation.user_onboarding.sim_binding.edit_mobile_number.EditMobileNumberForSimBindingActivity;
import com.talvaren.sdk.presentation.user_onboarding.user_consent.AuthorizationConsentActivity;
import com.talvaren.sdk.presentation.user_onboarding.user_consent.NTBYPPConsentActivity;
import com.talvaren.sdk.presentation.ybl_details.YesBankHomeActivity;
import com.talvaren.sdk.presentation.ybl_lrs.CasaBalanceActivity;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.Objects;

import org.json.JSONObject;

/**
 * This instance is the callback for both the activities that SDKUtils launches (SDKCallBack) and
 * the Repository API calls (ApiCallBack), so every step of the chain reports back here.
 */
public class SimBindingInProgressActivity extends BaseSDKActivity implements SDKUtils.SDKCallBack, ApiCallBack {

    ActivitySimBindingInProgressBinding binding;
    private SDKUtils sdkUtils;
    private String accessToken;
    private String userRefNum;
    private String partnerKey;
    /**
     * Read from the "sim_slot" extra; SingleSimViewActivity passes "0".
     */
    private String simSlot;
    /**
     * Set in onResponse from the init_sdk result, then read by generateOutWardSMS, getDeviceToken
     * and the routing code, so those must only run after that response.
     */
    private InitSDKResponse initSDKResponse;
    /**
     * Filled from the token activity result and sent in the get_ybl_details request body.
     */
    private String deviceToken;
    private Repository repository;
    /**
     * The audit log entry being built for the current step; it is replaced with a fresh one after
     * it is sent in the onboarding token path.
     */
    private SDKLogReqModel sdkLogReqModel;
    /**
     * Stays null when the extra is absent; the routing compares it with Objects.equals, so null
     * simply matches no case.
     */
    private String featurePage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getSupportActionBar returns null when the theme has no action bar, hence the check.
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        binding = ActivitySimBindingInProgressBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Starts the whole chain; everything after this is driven by callbacks.
        initializeSimBinding();
    }

    private void initializeSimBinding() {
        // Created before validation so the log model exists whatever happens later in the chain.
        sdkLogReqModel = new SDKLogReqModel();

        try {
            // Get values from global
            accessToken = SDKGlobal.getAccessToken();
            userRefNum = SDKGlobal.getUserRefNum();
            partnerKey = SDKGlobal.getPartnerKey();

            // Get from intent
            if (getIntent() != null && getIntent().hasExtra("sim_slot")) {
                simSlot = getIntent().getStringExtra("sim_slot");
            }

            if (getIntent() != null && getIntent().hasExtra("featurePage")) {
                featurePage = getIntent().getStringExtra("featurePage");
            }

            // Validate required data
            if (accessToken == null || accessToken.isEmpty() ||
                    simSlot == null || simSlot.isEmpty() ||
                    userRefNum == null || userRefNum.isEmpty() ||
                    partnerKey == null || partnerKey.isEmpty()) {

                // Null and empty values are both treated as missing; the method then returns after
                // finishing, so callInitSdkApi never runs without credentials.
                navigateToErrorPage(
                        "Failed to validate details",
                        " Something went wrong"
                );
                finish();
                return;
            }

            // The screen name and user reference are set once here and set again each time the
            // model is rebuilt in onResultOk.
            sdkLogReqModel.setScreen("Sim Binding");
            sdkLogReqModel.setUserReferenceNumber(userRefNum);

            // SDKUtils gets this activity both as the launching context and as the result
            // callback.
            sdkUtils = new SDKUtils(this, this);
            repository = new Repository();

            // Asynchronous; the result arrives in onResponse or onError.
            callInitSdkApi();

        } catch (Exception e) {
            // Exceptions here are only printed, so no error page is shown from this catch.
            System.err.println(e.getMessage());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            sdkUtils.handleActivityResult(requestCode, resultCode, data);
        } catch (Exception e) {
            System.err.println(e.getMessage());
        }
    }

    // SDKUtils callbacks

    @Override
    public void onResultOk(int requestCode, int resultCode, Intent data) {
        try {
            if (requestCode == SDKUtils.REQUEST_CODE_SEND_OUTWARD_SMS) {
                // The SMS result extras are stored as the log response before any branching, so
                // every SMS outcome is logged with them.
                sdkLogReqModel.setResponse(convertExtrasToJson(data.getExtras()));
                String status_code = data.getStringExtra("status_code");
                String message = data.getStringExtra("message");

                if (status_code != null && status_code.equalsIgnoreCase("00")) {

                    // Feature pages other than "onboarding" and "etb_consent" are routed right
                    // away, without a device token. For example, "ybl_lrs" with unexpired consent
                    // opens CasaBalanceActivity.
                    if (!Objects.equals(featurePage, "onboarding") && !Objects.equals(featurePage, "etb_consent")) {
                        // Consent expiry is checked first, so an expired consent sends any of
                        // these feature pages to AuthorizationConsentActivity, passing featurePage
                        // on.
                        if (initSDKResponse.getData().getYesBankDetails().isUserConsentExpired() && !Objects.equals(featurePage, "onboarding")) {
                            Intent intent = new Intent(this, AuthorizationConsentActivity.class);
                            intent.putExtra("featurePage", featurePage);
                            startActivity(intent);
                            finish();
                        } else if (Objects.equals(featurePage, "ybl_details")) {
                            Intent intent = new Intent(this, YesBankHomeActivity.class);
                            startActivity(intent);
                            finish();
                        } else if (Objects.equals(featurePage, "ybl_lrs")) {
                            Intent intent = new Intent(this, CasaBalanceActivity.class);
                            startActivity(intent);
                            finish();
                        } else {
                            // A null or unrecognised featurePage lands here.
                            navigateToErrorPage("Feature page is not define", "Something went wrong");
                            finish();
                        }
                    } else {
                        // The SMS log is sent now and a fresh model is built, so the token request
                        // is not logged together with the SMS response.
                        SDKLogHelper.getInstance().callSDKLogAPI(sdkLogReqModel);
                        sdkLogReqModel = new SDKLogReqModel();
                        sdkLogReqModel.setScreen("Sim Binding");
                        sdkLogReqModel.setUserReferenceNumber(userRefNum);
                        getDeviceToken();
                        // Returning skips the log call at the end of the method, which would
                        // otherwise send the fresh, still-empty model.
                        return;
                    }


                } else if (status_code != null && status_code.equalsIgnoreCase("DB019")) {
                    // Opens the mobile number editing screen and carries featurePage forward.
                    Intent editMobileIntent = new Intent(this, EditMobileNumberForSimBindingActivity.class);
                    editMobileIntent.putExtra("featurePage", featurePage);
                    startActivity(editMobileIntent);
                    finish();
                } else {

                    // The status code is appended with no separator; for example, status "X1"
                    // gives the description "Something went wrongX1".
                    navigateToErrorPage(
                            message,
                            "Something went wrong" + status_code
                    );
                    finish();
                }
            } else if (requestCode == SDKUtils.REQUEST_CODE_GET_TOKEN) {
                String statusCode = data.getStringExtra("status_code");

                if (statusCode != null && statusCode.equalsIgnoreCase("00")) {
                    // Stored in the field because callCreateYPPLiteTokenApi reads it from there.
                    deviceToken = data.getStringExtra("device_token");
                    callCreateYPPLiteTokenApi();
                } else {
                    String errorMsg = data.getStringExtra("error_msg");
                    String result = data.getStringExtra("result");

                    // The token activity's own error_msg and result extras become the title and
                    // description.
                    navigateToErrorPage(errorMsg, result);
                    finish();
                }
            }
        } catch (Exception e) {
            // Reached, for example, when data is null, because the first getter call on it throws
            // a NullPointerException.
            System.err.println(e.getMessage());
            navigateToErrorPage(
                    "Something went wrong",
                    "Failed to complete sim binding"
            );
            finish();
        }
        // The audit log is sent after every outcome, including caught exceptions. Only request
        // 1001 sets a response, so a 1000 log carries the request set in getDeviceToken.
        // A successful 1001 result that goes on to the token step sends its own log first and returns.
        SDKLogHelper.getInstance().callSDKLogAPI(sdkLogReqModel);

    }
    /**
     * This handles a cancel from either request. "DB019" opens the edit screen with the
     * featurePage this screen received, as the RESULT_OK path does.
     */
    @Override
    public void onResultCanceled(int requestCode, Intent data) {
        try {
            // A null data Intent throws here and falls to the catch, which shows a generic page.
            sdkLogReqModel.setResponse(convertExtrasToJson(data.getExtras()));
            String status_code = data.getStringExtra("status_code");
            String error_msg = data.getStringExtra("error_msg");
            if (status_code != null && status_code.equalsIgnoreCase("DB019")) {
                Intent editMobileIntent = new Intent(this, EditMobileNumberForSimBindingActivity.class);
                editMobileIntent.putExtra("featurePage", featurePage);
                startActivity(editMobileIntent);
                finish();
            } else {
                // The status code follows two spaces, so a missing code shows as "null".
                navigateToErrorPage(
                        error_msg,
                        "Sim binding not completed  " + status_code
                );
                finish();
            }
        } catch (Exception e) {
            System.err.println(e.getMessage());
            navigateToErrorPage(
                    "Something went wrong",
                    "Sim binding not completed"
            );
            finish();
        }
        // Sent after both branches and after the catch, carrying the response set above when that
        // line succeeded.
        SDKLogHelper.getInstance().callSDKLogAPI(sdkLogReqModel);

    }


    @Override
    public void onResponse(Object response, String apiType) {
        try {
            if (apiType.equalsIgnoreCase("/v1/bff/init_sdk/")) {
                initSDKResponse = (InitSDKResponse) response;

                if (initSDKResponse != null && initSDKResponse.isStatus()) {
                    // Stored globally; SingleSimViewActivity shows this number in its subtitle.
                    SDKGlobal.setAadhaarLinkedMobile(initSDKResponse.getData().getYesBankDetails().getAadhaarLinkedMobile());

                    // When abstraction is enabled the flow stops before any SMS is sent.
                    if (initSDKResponse.isAbstractionEnabled()) {
                        navigateToErrorPage("Abstraction enabled", "");
                        finish();
                        return;
                    }

                    // Relies on initSDKResponse having been assigned just above.
                    generateOutWardSMS();
                } else {
                    assert initSDKResponse != null;
                    navigateToErrorPage(initSDKResponse.getMessage(), "");
                    finish();
                }
            } else if (apiType.equalsIgnoreCase("/v3/bff/get_ybl_details/")) {
                YppYblDetailsRes yppYblDetailsRes = (YppYblDetailsRes) response;
                // Proceeds only when the status is true and the error code equals "E00000". A
                // missing error status or error code, or any other code, goes to the else branch.
                if (yppYblDetailsRes != null && yppYblDetailsRes.isStatus() && yppYblDetailsRes.getErrorStatus() != null && yppYblDetailsRes.getErrorStatus().getErrorCode() != null && yppYblDetailsRes.getErrorStatus().getErrorCode().equalsIgnoreCase("E00000")) {
                    // The customer type is trimmed before comparison; the NTB flag is true only
                    // for "NTB" in any case.
                    String userType = yppYblDetailsRes.getData().getCustomerType().trim();
                    SDKGlobal.setIsNTB(userType.equalsIgnoreCase("NTB"));

                    // Only "onboarding" navigates from here. For "etb_consent", the call ends
                    // after storing the NTB flag, without starting another screen.
                    if (!Objects.equals(featurePage, "onboarding")) return;
                    String stageName = SDKGlobal.getCurrentStage();

                    // A missing stage shows a toast and returns without finishing this screen.
                    if (stageName == null || stageName.isEmpty()) {
                        ToastUtils.showErrorToast(SimBindingInProgressActivity.this, "Journey stage not found");
                        return;
                    }

                    // "ntb" users skip the stage table and go to CommonErrorNTBAlertActivity.
                    if (!userType.equalsIgnoreCase("ntb")) {

                        Intent intent;

                        // For example, type "ETB" at stage "consent_registration" with unexpired
                        // consent opens JourneyCompletedActivity; with expired consent it opens
                        // AuthorizationConsentActivity.
                        switch (stageName) {
                            case "sim_binding":
                            case "add_bank":
                                // Types other than "etb" and "ntb" at these stages open
                                // NTBYesBankInfoActivity.
                                if (userType.equalsIgnoreCase("etb")) {
                                    intent = new Intent(SimBindingInProgressActivity.this, LinkYourAccountInfoActivity.class);
                                } else {
                                    intent = new Intent(SimBindingInProgressActivity.this, NTBYesBankInfoActivity.class);
                                }
                                break;

                            case "consent_registration":
                                if (userType.equalsIgnoreCase("etb")) {
                                    if (initSDKResponse.getData().getYesBankDetails().isUserConsentExpired()) {
                                        intent = new Intent(SimBindingInProgressActivity.this, AuthorizationConsentActivity.class);
                                    } else {
                                        intent = new Intent(SimBindingInProgressActivity.this, JourneyCompletedActivity.class);
                                    }
                                } else {
                                    intent = new Intent(SimBindingInProgressActivity.this, NTBYPPConsentActivity.class);
                                }
                                break;

                            case "ybl_aadhar_verification":
                                intent = new Intent(SimBindingInProgressActivity.this, YPPAadhaarEKYCInitActivity.class);
                                break;

                            case "ntb_consent":
                                intent = new Intent(SimBindingInProgressActivity.this, NTBYPPConsentActivity.class);
                                break;

                            default:
                                // An unknown stage opens CommonErrorActivity with no title or
                                // description extras.
                                intent = new Intent(SimBindingInProgressActivity.this, CommonErrorActivity.class);
                                break;
                        }

                        // Whichever screen was chosen receives the same featurePage.
                        intent.putExtra("featurePage", featurePage);
                        startActivity(intent);
                        finish();

                    } else {
                        Intent intent = new Intent(this, CommonErrorNTBAlertActivity.class);
                        startActivity(intent);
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
            navigateToErrorPage(
                    "Something went wrong",
                    "Failed to fetch initial data"
            );
            finish();
        }
    }

    @Override
    public void onError(Object jsonObject) {
        try {
            CommonErrorRes commonErrorRes;
            Gson gson = new Gson();
            if (jsonObject instanceof JSONObject) {
                commonErrorRes = gson.fromJson(jsonObject.toString(), CommonErrorRes.class);
            } else if (jsonObject instanceof String) {
                commonErrorRes = gson.fromJson((String) jsonObject, CommonErrorRes.class);
            } else {
                throw new IllegalArgumentException("Unknown error response type");
            }
            navigateToErrorPage(commonErrorRes.getMessage(), commonErrorRes.getErrorStatus().get(0).getMessage());
            finish();
        } catch (Exception e) {
            System.err.println(e.getMessage());
            navigateToErrorPage(
                    "Something went wrong",
                    "Sim binding process failed"
            );
            finish();
        }
    }

    private void callInitSdkApi() {
        try {
            JsonObject jsonObject = new JsonObject();
            // The request body carries only the user reference number, under the key supplied by
            // APIReqKey.
            jsonObject.addProperty(APIReqKey.getURefNumKey(), userRefNum);

            repository.initSDK("/v1/bff/init_sdk/", this, accessToken, partnerKey, jsonObject);
        } catch (Exception e) {
            System.err.println(e.getMessage());
        }
    }

    private void generateOutWardSMS() {
        try {
            Intent intent = new Intent();
            // The OAuth key and encryption key come from the init_sdk response, so this must run
            // after onResponse stores it.
            intent.putExtra("key", initSDKResponse.getData().getYesBankDetails().getOauthKey());
            intent.putExtra("encryptionkey", initSDKResponse.getData().getYesBankDetails().getOauthEncryptionKey());
            intent.putExtra("simslot", simSlot);
            // The current time in milliseconds, as text, gives each launch a fresh partner
            // reference number.
            intent.putExtra("PartnerReferenceNumber", "" + System.currentTimeMillis());
            intent.putExtra("mobileNumber", initSDKResponse.getData().getYesBankDetails().getAadhaarLinkedMobile());
            intent.putExtra("servicename", "CREATE_YPP_CUSTOMER_LITE");
            // Passed as the string "false", not as a boolean extra.
            intent.putExtra("showProgressDialog", "false");

            sdkUtils.launchSendOutWardSMS(intent);

            // The request is logged after the launch; the response is added later by onResultOk or
            // onResultCanceled.
            sdkLogReqModel.setSdkFunction("SendOutwardSMSActivity");
            // Keep the OAuth keys out of the audit log
            JsonObject requestLog = convertExtrasToJson(intent.getExtras());
            requestLog.remove("key");
            requestLog.remove("encryptionkey");
            sdkLogReqModel.setRequest(requestLog);

        } catch (Exception e) {
            System.err.println(e.getMessage());
            navigateToErrorPage(
                    "Failed to initate SIM binding",
                    ""
            );
            finish();
        }
    }

    private void getDeviceToken() {
        try {
            Intent intent = new Intent();
            // Uses the same extras as the SMS launch, minus simslot.
            intent.putExtra("key", initSDKResponse.getData().getYesBankDetails().getOauthKey());
            intent.putExtra("encryptionkey", initSDKResponse.getData().getYesBankDetails().getOauthEncryptionKey());
            intent.putExtra("PartnerReferenceNumber", "" + System.currentTimeMillis());
            intent.putExtra("mobileNumber", initSDKResponse.getData().getYesBankDetails().getAadhaarLinkedMobile());
            intent.putExtra("servicename", "CREATE_YPP_CUSTOMER_LITE");
            intent.putExtra("showProgressDialog", "false");

            sdkUtils.launchTokenActivity(intent);

            sdkLogReqModel.setSdkFunction("GetTokenActivity");
            // Keep the OAuth keys out of the audit log
            JsonObject requestLog = convertExtrasToJson(intent.getExtras());
            requestLog.remove("key");
            requestLog.remove("encryptionkey");
            sdkLogReqModel.setRequest(requestLog);

        } catch (Exception e) {
            // When this launch fails no result callback will arrive, so the log is completed and
            // sent here with the exception text.
            sdkLogReqModel.setMessage(" catch- getDeviceToken  " + e.getMessage());
            System.err.println(" catch- getDeviceToken  " + e.getMessage());
            SDKLogHelper.getInstance().callSDKLogAPI(sdkLogReqModel);
            navigateToErrorPage(
                    "Failed to get device token",
                    "Something went wrong\n" + e
            );
            finish();
        }
    }


    private void callCreateYPPLiteTokenApi() {
        try {
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty(APIReqKey.getURefNumKey(), userRefNum);
            // The body carries both the user reference number and the device token from the token
            // step.
            jsonObject.addProperty(APIReqKey.getDeviceTokenKey(), deviceToken);

            repository.yppYBLDetails("/v3/bff/get_ybl_details/", this, accessToken, partnerKey, jsonObject);
        } catch (Exception e) {
            System.err.println(e.getMessage());
        }
    }

    /**
     * Every extra becomes a string property: values are turned into text with toString, and null
     * values become "". For example, extras status_code="00" and count=3 give
     * {"status_code":"00","count":"3"}. A null bundle yields an empty object.
     */
    private JsonObject convertExtrasToJson(Bundle bundle) {
        JsonObject jsonObject = new JsonObject();
        if (bundle != null) {
            for (String key : bundle.keySet()) {
                jsonObject.addProperty(key, bundle.get(key) != null ? Objects.requireNonNull(bundle.get(key)).toString() : "");
            }
        }
        return jsonObject;
    }

    /**
     * Only starts the error screen; each caller calls finish itself. The button action
     * "retry_resumeJourney" is fixed for every error raised here.
     */
    private void navigateToErrorPage(String title, String description) {
        Intent intent = new Intent(this, CommonErrorActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("description", description);
        intent.putExtra("btnAction", "retry_resumeJourney");
        startActivity(intent);
    }
}
