/*
 * Checks the stored session values, calls init_sdk, launches a token activity through SDKUtils,
 * then sends the returned device token to get_ybl_details and opens the next screen for the
 * requested featurePage. Control moves through callbacks in a fixed order: onCreate runs
 * initializeDeviceAuth, the init_sdk reply in onResponse calls deviceToken, the activity result
 * reaches onResultOk or onResultCanceled through sdkUtils, and a usable token leads back into
 * onResponse for get_ybl_details. The fields initSDKResponse, deviceToken, featurePage and
 * sdkLogReqModel carry state between these steps, so each step depends on the earlier ones having
 * run. Failures are shown through navigateToErrorPage, after which this screen finishes.
 */
package com.talvaren.sdk.presentation;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.talvaren.sdk.common.activity.CommonErrorActivity;
import com.talvaren.sdk.common.activity.CommonErrorNTBAlertActivity;
import com.talvaren.sdk.common.models.res.CommonErrorRes;
import com.talvaren.sdk.databinding.ActivityDeviceAuthBinding;
import com.talvaren.sdk.helper.BaseSDKActivity;
import com.talvaren.sdk.helper.SDKUtils;
import com.talvaren.sdk.helper.SDKglobal.SDKGlobal;
import com.talvaren.sdk.helper.audit_log_helper.SDKLogHelper;
import com.talvaren.sdk.helper.audit_log_helper.SDKLogReqModel;
import com.talvaren.sdk.helper.signoz.SigNozLogger;
import com.talvaren.sdk.network.APIReqKey;
import com.talvaren.sdk.network.api.ApiCallBack;
import com.talvaren.sdk.network.api.Repository;
import com.talvaren.sdk.network.response.YppYblDetailsRes;
import com.talvaren.sdk.network.response.init_sdk_response.InitSDKResponse;
import com.talvaren.sdk.onboarding.ToastUtils;
import com.talvaren.sdk.presentation.user_onboarding.JourneyCompletedActivity;
import com.talvaren.sdk.presentation.user_onboarding.aadhhar_ekyc.YPPAadhaarEKYCInitActivity;
import com.talvaren.sdk.presentation.user_onboarding.selfie_upload.LinkYourAccountInfoActivity;
import com.talvaren.sdk.presentation.user_onboarding.sim_binding.NTBYesBankInfoActivity;
import com.talvaren.sdk.presentation.user_onboarding.sim_binding.SimBindingActivity;
import com.talvaren.sdk.presentation.user_onboarding.user_consent.AuthorizationConsentActivity;
import com.talvaren.sdk.presentation.user_onboarding.user_consent.NTBYPPConsentActivity;
import com.talvaren.sdk.presentation.ybl_details.YesBankHomeActivity;
import com.talvaren.sdk.presentation.ybl_lrs.CasaBalanceActivity;
import com.talvaren.sdk.presentation.ybl_lrs.FIpsListActivity;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.Objects;

import org.json.JSONObject;

/**
 * Implements two callback interfaces: SDKCallBack receives the token activity results, and
 * ApiCallBack receives both API replies, which onResponse tells apart by their path string.
 */
public class DeviceAuthActivity extends BaseSDKActivity implements SDKUtils.SDKCallBack, ApiCallBack {

    /**
     * Holds the inflated layout; in this class it is used only to show and hide the loader
     * overlay.
     */
    ActivityDeviceAuthBinding binding;

    private SDKUtils sdkUtils;
    /**
     * One audit log model per screen: initializeDeviceAuth creates it, deviceToken fills the
     * request side, and onResultOk or onResultCanceled fill the response before sending it through
     * SDKLogHelper.
     */
    private SDKLogReqModel sdkLogReqModel;
    private String accessToken;
    private String userRefNum;
    private String partnerKey;
    /**
     * Read from the launching intent's "featurePage" extra and may be null. It picks the route
     * after get_ybl_details, is forwarded to most next screens, and becomes btnAction on the error
     * page.
     */
    private String featurePage;
    /**
     * Set from the token activity result and sent in the get_ybl_details request body.
     */
    private String deviceToken;
    /**
     * Kept after the init_sdk reply because deviceToken and the consent-expiry checks in the
     * get_ybl_details handler read its data later.
     */
    private InitSDKResponse initSDKResponse;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //Hide the action bar
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }

        // The binding must exist before initializeDeviceAuth runs, because the loader is shown
        // through it.
        binding = ActivityDeviceAuthBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        initializeDeviceAuth();
    }

    private void initializeDeviceAuth() {
        // The loader is shown before any check and is hidden again only on some of the later
        // paths.
        showCircularOverlayLoader();

        sdkLogReqModel = new SDKLogReqModel();

        try {
            accessToken = SDKGlobal.getAccessToken();
            userRefNum = SDKGlobal.getUserRefNum();
            partnerKey = SDKGlobal.getPartnerKey();
            // featurePage is read before validation so that the failure log and the error page's
            // btnAction can include it.
            featurePage = getIntent().getStringExtra("featurePage");

            // All three session values must be non-null and non-empty; for example, an empty
            // partnerKey ends the flow here before any network call.
            if (accessToken == null || accessToken.isEmpty() || userRefNum == null || userRefNum.isEmpty() || partnerKey == null || partnerKey.isEmpty()) {
                SigNozLogger.error("DeviceAuthActivity", "initializeDeviceAuth",
                        SigNozLogger.getCurrentScreen(),
                        "Failed to validate details — missing accessToken/userRefNum/partnerKey | featurePage=" + featurePage);
                navigateToErrorPage("Failed to validate details", "Please try again device auth validation");
                // Finishing right after starting the error activity replaces this screen; the
                // return skips creating sdkUtils and calling init_sdk.
                finish();
                return;
            }

            sdkLogReqModel.setScreen("DeviceAuthActivity");
            sdkLogReqModel.setUserReferenceNumber(userRefNum);
            // sdkUtils is created only after validation passes, with this activity as both the
            // context and the SDKCallBack receiver.
            sdkUtils = new SDKUtils(DeviceAuthActivity.this, this);
            SigNozLogger.info("DeviceAuthActivity", "initializeDeviceAuth",
                    SigNozLogger.getCurrentScreen(),
                    "DeviceAuth started | featurePage=" + featurePage + ", userRefNum=" + userRefNum);
            // The reply arrives asynchronously in onResponse with the "/v1/bff/init_sdk/" type, or
            // in onError.
            callInitSdkApi();
        } catch (Exception e) {
            hideCircularOverlayLoader();
            SigNozLogger.catchError("DeviceAuthActivity", "initializeDeviceAuth",
                    SigNozLogger.getCurrentScreen(), e);
            navigateToErrorPage("Failed to validate details", "Please try again device auth validation");
            System.err.println(e.getMessage());
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            // Activity results are passed to sdkUtils, which reports them back through the
            // SDKCallBack methods below. An exception ends on the error page.
            sdkUtils.handleActivityResult(requestCode, resultCode, data);
        } catch (Exception e) {
            System.err.println(e.getMessage());
            hideCircularOverlayLoader();
            navigateToErrorPage("Something went wrong", "An error occurred during device authentication");
            finish();
        }
    }

    @Override
    public void onResultOk(int requestCode, int resultCode, Intent data) {
        // The response is logged before the switch, so every request code sends an audit entry;
        // convertExtrasToJson leaves device_token out of it.
        sdkLogReqModel.setResponse(convertExtrasToJson(data.getExtras()));
        SDKLogHelper.getInstance().callSDKLogAPI(sdkLogReqModel);

        // Only the GetToken result is handled. Any other code is logged above and then ignored.
        switch (requestCode) {
            case SDKUtils.REQUEST_CODE_GET_TOKEN:
                // The status code and token are read as string extras; either may be null if the
                // activity did not set them.
                String statusCode = data.getStringExtra("status_code");
                deviceToken = data.getStringExtra("device_token");
                // Only status "00" together with a non-empty device_token moves on to
                // get_ybl_details. A "00" status with an empty token opens the error page.
                if (statusCode != null && statusCode.equalsIgnoreCase("00")) {
                    if (deviceToken != null && !deviceToken.isEmpty()) {
                        SigNozLogger.success("DeviceAuthActivity", "onResultOk",
                                SigNozLogger.getCurrentScreen(),
                                "GetToken SDK function succeeded | statusCode=" + statusCode);
                        // Posts the token to "/v3/bff/get_ybl_details/"; the routing decision
                        // happens when that reply reaches onResponse.
                        callCreateYPPLiteTokenApi();
                    } else {
                        SigNozLogger.warning("DeviceAuthActivity", "onResultOk",
                                SigNozLogger.getCurrentScreen(),
                                "GetToken SDK function returned success status but empty device_token");
                        navigateToErrorPage("Failed to get device token", "Device token is empty");
                        finish();
                    }
                } else if (statusCode != null && statusCode.equalsIgnoreCase("DB009")) {
                    //Sim Binding is required
                    SigNozLogger.info("DeviceAuthActivity", "onResultOk",
                            SigNozLogger.getCurrentScreen(),
                            "GetToken SDK function requires SIM binding (DB009) — routing to SimBindingActivity");
                    Intent intent = new Intent(DeviceAuthActivity.this, SimBindingActivity.class);
                    // The same featurePage is handed to SimBindingActivity, as in the cancelled
                    // path below.
                    intent.putExtra("featurePage", featurePage);
                    startActivity(intent);
                    finish();
                } else {
                    // For any other status, including a null one, error_msg becomes the error page
                    // title and result its description; either may be null.
                    String errorMsg = data.getStringExtra("error_msg");
                    String result = data.getStringExtra("result");
                    SigNozLogger.error("DeviceAuthActivity", "onResultOk",
                            SigNozLogger.getCurrentScreen(),
                            "GetToken SDK function failed | statusCode=" + statusCode
                                    + ", errorMsg=" + errorMsg + ", result=" + result);
                    navigateToErrorPage(errorMsg, result);
                    finish();
                }
                break;
        }
    }

    @Override
    public void onResultCanceled(int requestCode, Intent data) {
        // Handles a cancelled token activity. DB009 routes to SIM binding exactly as in
        // onResultOk; any other status opens the error page, and a null error_msg makes the
        // description end in "null" through string concatenation.
        try {
            sdkLogReqModel.setResponse(convertExtrasToJson(data.getExtras()));
            SDKLogHelper.getInstance().callSDKLogAPI(sdkLogReqModel);
            // Unlike onResultOk, this path hides the loader before routing.
            hideCircularOverlayLoader();
            String statusCode = data.getStringExtra("status_code");
            String error_msg = data.getStringExtra("error_msg");
            if (statusCode != null && statusCode.equalsIgnoreCase("DB009")) {
                //Sim Binding is required
                SigNozLogger.info("DeviceAuthActivity", "onResultCanceled",
                        SigNozLogger.getCurrentScreen(),
                        "GetToken SDK function requires SIM binding (DB009) — routing to SimBindingActivity");
                Intent intent = new Intent(DeviceAuthActivity.this, SimBindingActivity.class);
                intent.putExtra("featurePage", featurePage);
                startActivity(intent);
                finish();
            } else {
                SigNozLogger.error("DeviceAuthActivity", "onResultCanceled",
                        SigNozLogger.getCurrentScreen(),
                        "GetToken SDK function cancelled | statusCode=" + statusCode
                                + ", errorMsg=" + error_msg);
                navigateToErrorPage("Sim binding not completed", "An error occurred during device authentication " + error_msg);
                finish();
            }
        } catch (Exception e) {
            SigNozLogger.catchError("DeviceAuthActivity", "onResultCanceled",
                    SigNozLogger.getCurrentScreen(), e);
            System.err.println(e.getMessage());
            navigateToErrorPage("Something went wrong", "An error occurred during device authentication");
            finish();
        }
    }

    @Override
    public void onResponse(Object response, String apiType) {
        // The path string chosen in callInitSdkApi or callCreateYPPLiteTokenApi is compared
        // case-insensitively to pick the handler.
        if (apiType.equalsIgnoreCase("/v1/bff/init_sdk/")) {
            // The cast assumes Repository returns an InitSDKResponse for this path; the field
            // keeps it for later steps.
            initSDKResponse = (InitSDKResponse) response;
            if (initSDKResponse != null && initSDKResponse.isStatus()) {
                SigNozLogger.apiSuccess("DeviceAuthActivity", "onResponse",
                        SigNozLogger.getCurrentScreen(),
                        "init_sdk API succeeded", "/v1/bff/init_sdk/",
                        -1, null, null);
                // The linked mobile number is stored globally before the token activity launches;
                // deviceToken also sends it as the mobileNumber extra.
                SDKGlobal.setAadhaarLinkedMobile(initSDKResponse.getData().getYesBankDetails().getAadhaarLinkedMobile());
                // Launches the token activity, whose result comes back through onActivityResult
                // and sdkUtils.
                deviceToken();
            } else {
                assert initSDKResponse != null;
                SigNozLogger.apiError("DeviceAuthActivity", "onResponse",
                        SigNozLogger.getCurrentScreen(),
                        "init_sdk API failed | message=" + initSDKResponse.getMessage(),
                        "/v1/bff/init_sdk/", -1, null, null);
                navigateToErrorPage("Init sdk failure during device auth", initSDKResponse.getMessage());
                finish();
            }
        } else if (apiType.equalsIgnoreCase("/v3/bff/get_ybl_details/")) {
            YppYblDetailsRes yppYblDetailsRes = (YppYblDetailsRes) response;
            // Success needs status true, a present error status, and the error code "E00000" in
            // any case; for example, status true with another code takes the failure branch at the
            // end of this handler.
            if (yppYblDetailsRes != null && yppYblDetailsRes.isStatus() && yppYblDetailsRes.getErrorStatus() != null
                    && yppYblDetailsRes.getErrorStatus().getErrorCode() != null
                    && yppYblDetailsRes.getErrorStatus().getErrorCode().equalsIgnoreCase("E00000")) {
                SigNozLogger.apiSuccess("DeviceAuthActivity", "onResponse",
                        SigNozLogger.getCurrentScreen(),
                        "get_ybl_details API succeeded", "/v3/bff/get_ybl_details/",
                        -1, null, null);

                // The customer type is trimmed before use, so " NTB " sets isNTB to true; later
                // comparisons on userType ignore case.
                String userType = yppYblDetailsRes.getData().getCustomerType().trim();
                SDKGlobal.setIsNTB(userType.equalsIgnoreCase("NTB"));
                Intent intent = null;

                // The onboarding page routes by the stored journey stage; every other featurePage
                // routes by consent expiry and then by page name.
                if (Objects.equals(featurePage, "onboarding")) {
                    // The stage comes from SDKGlobal, not from this response, and must be set
                    // earlier in the session.
                    String stageName = SDKGlobal.getCurrentStage();
                    if (stageName != null && !stageName.isEmpty()) {
                        // NTB users are shown an alert page whatever their stage
                        if (userType.equalsIgnoreCase("ntb")) {
                            SigNozLogger.info("DeviceAuthActivity", "onResponse",
                                    SigNozLogger.getCurrentScreen(),
                                    "NTB user at stage=" + stageName + " — routing to CommonErrorNTBAlertActivity");
                            intent = new Intent(DeviceAuthActivity.this, CommonErrorNTBAlertActivity.class);
                            startActivity(intent);
                            finish();
                            return;
                        }

                        // The switch on stageName is case-sensitive, so "Add_Bank" would fall to
                        // the default branch.
                        switch (stageName) {
                            case "add_bank":
                            case "sim_binding":
                                // NTB users already returned above, so the else branch here covers
                                // customer types other than etb and ntb, which are routed by
                                // product code.
                                if (userType.equalsIgnoreCase("etb")) {
                                    intent = new Intent(DeviceAuthActivity.this, LinkYourAccountInfoActivity.class);
                                } else {
                                    String productCode = SDKGlobal.getProductCode();
                                    if (productCode != null && !productCode.isEmpty()) {
                                        // Only "gf" and "ysa", in any case, pick a screen; another
                                        // non-empty code such as "abc" leaves intent null, which
                                        // the check after the switch turns into the error page.
                                        if (productCode.equalsIgnoreCase("gf")) {
                                            intent = new Intent(DeviceAuthActivity.this, NTBYesBankInfoActivity.class);
                                        } else if (productCode.equalsIgnoreCase("ysa")) {
                                            intent = new Intent(DeviceAuthActivity.this, FIpsListActivity.class);
                                        }
                                    } else {
                                        SigNozLogger.error("DeviceAuthActivity", "onResponse",
                                                SigNozLogger.getCurrentScreen(),
                                                "Invalid product code or product code missing at stage=" + stageName);
                                        navigateToErrorPage("Something went wrong", "Invalid product code or product code missing");
                                        finish();
                                        return;
                                    }
                                }
                                break;
                            case "ybl_aadhar_verification":
                                intent = new Intent(DeviceAuthActivity.this, YPPAadhaarEKYCInitActivity.class);
                                break;
                            case "ntb_consent":
                                intent = new Intent(DeviceAuthActivity.this, NTBYPPConsentActivity.class);
                                break;
                            case "consent_registration":
                                if (userType.equalsIgnoreCase("etb")) {
                                    // An ETB user at the consent stage goes to the consent screen
                                    // only when consent has expired, otherwise to the
                                    // journey-completed screen.
                                    if (initSDKResponse.getData().getYesBankDetails().isUserConsentExpired()) {
                                        intent = new Intent(DeviceAuthActivity.this, AuthorizationConsentActivity.class);
                                    } else {
                                        intent = new Intent(DeviceAuthActivity.this, JourneyCompletedActivity.class);
                                    }
                                } else {
                                    intent = new Intent(DeviceAuthActivity.this, NTBYPPConsentActivity.class);
                                }
                                break;
                            default:
                                SigNozLogger.warning("DeviceAuthActivity", "onResponse",
                                        SigNozLogger.getCurrentScreen(),
                                        "Unknown onboarding stage=" + stageName + " — routing to CommonErrorActivity");
                                // An unknown stage opens the common error activity through the
                                // shared launch below, so it gets the featurePage extra but no
                                // title or description.
                                intent = new Intent(DeviceAuthActivity.this, CommonErrorActivity.class);
                                break;
                        }
                        // Reached only when the product code matched neither known value, because
                        // every other branch either sets intent or returns.
                        if (intent == null) {
                            navigateToErrorPage("Something went wrong", "Invalid product code or product code missing");
                            finish();
                            return;
                        }
                        SigNozLogger.info("DeviceAuthActivity", "onResponse",
                                SigNozLogger.getCurrentScreen(),
                                "Routing onboarding stage=" + stageName
                                        + " userType=" + userType
                                        + " → " + intent.getComponent());
                        // Every onboarding target receives featurePage before this screen is
                        // replaced.
                        intent.putExtra("featurePage", featurePage);
                        startActivity(intent);
                        finish();
                    } else {
                        SigNozLogger.warning("DeviceAuthActivity", "onResponse",
                                SigNozLogger.getCurrentScreen(),
                                "Journey stage not found after get_ybl_details");
                        // A toast is shown, then the error page opens and this screen finishes.
                        ToastUtils.showErrorToast(this, "Journey stage not found");
                        navigateToErrorPage("Something went wrong", "Journey stage not found");
                        finish();
                    }
                } else {
                    // Consent expiry is checked before the feature page, so an expired consent
                    // goes to the consent screen even for "ybl_lrs" or "ybl_details".
                    if (initSDKResponse.getData().getYesBankDetails().isUserConsentExpired()) {
                        SigNozLogger.info("DeviceAuthActivity", "onResponse",
                                SigNozLogger.getCurrentScreen(),
                                "User consent expired — routing to AuthorizationConsentActivity"
                                        + " | featurePage=" + featurePage);
                        intent = new Intent(DeviceAuthActivity.this, AuthorizationConsentActivity.class);
                        intent.putExtra("featurePage", featurePage);
                        startActivity(intent);
                        finish();
                    } else {
                        if (Objects.equals(featurePage, "ybl_details")) {
                            SigNozLogger.info("DeviceAuthActivity", "onResponse",
                                    SigNozLogger.getCurrentScreen(),
                                    "Routing to YesBankHomeActivity | featurePage=ybl_details");
                            // The two feature-page targets are started without the featurePage
                            // extra.
                            intent = new Intent(DeviceAuthActivity.this, YesBankHomeActivity.class);
                            startActivity(intent);
                            finish();
                        } else if (Objects.equals(featurePage, "ybl_lrs")) {
                            SigNozLogger.info("DeviceAuthActivity", "onResponse",
                                    SigNozLogger.getCurrentScreen(),
                                    "Routing to CasaBalanceActivity | featurePage=ybl_lrs");
                            intent = new Intent(DeviceAuthActivity.this, CasaBalanceActivity.class);
                            startActivity(intent);
                            finish();
                        } else {
                            // Any other value, including null, ends here; a null featurePage gives
                            // the description "Invalid feature page null".
                            navigateToErrorPage("Something went wrong", "Invalid feature page " + featurePage);
                            finish();
                        }
                    }
                }
            } else {
                assert yppYblDetailsRes != null;
                SigNozLogger.apiError("DeviceAuthActivity", "onResponse",
                        SigNozLogger.getCurrentScreen(),
                        "get_ybl_details API failed | message=" + yppYblDetailsRes.getMessage(),
                        "/v3/bff/get_ybl_details/", -1, null, null);
                // The response message becomes the title; the description prefers the error status
                // message and falls back to the same response message.
                navigateToErrorPage(yppYblDetailsRes.getMessage(), yppYblDetailsRes.getErrorStatus() != null
                        ? yppYblDetailsRes.getErrorStatus().getMessage() : yppYblDetailsRes.getMessage());
                finish();
            }
        }
    }

    @Override
    public void onError(Object jsonObject) {
        hideCircularOverlayLoader();
        try {
            Gson gson = new Gson();
            CommonErrorRes commonErrorRes;
            if (jsonObject instanceof JSONObject) {
                // JSONObject.toString gives the JSON text that Gson can parse.
                commonErrorRes = gson.fromJson(jsonObject.toString(), CommonErrorRes.class);
            } else if (jsonObject instanceof String) {
                commonErrorRes = gson.fromJson((String) jsonObject, CommonErrorRes.class);
            } else {
                throw new IllegalArgumentException("Unknown error response type");
            }
            SigNozLogger.apiError("DeviceAuthActivity", "onError",
                    SigNozLogger.getCurrentScreen(),
                    "API error | message=" + commonErrorRes.getMessage(),
                    "", -1, null, jsonObject != null ? jsonObject.toString() : null);
            // The description is the first error status entry's message; an empty or missing list
            // throws here, and the catch shows the generic page instead.
            navigateToErrorPage(commonErrorRes.getMessage(), commonErrorRes.getErrorStatus().get(0).getMessage());
            finish();
        } catch (Exception e) {
            SigNozLogger.catchError("DeviceAuthActivity", "onError",
                    SigNozLogger.getCurrentScreen(), e);
            System.err.println(e.getMessage());
            navigateToErrorPage("Something went wrong", "Failed to fetch casa balance");
            finish();
        }
    }

    /**
     * Sends the user reference number, under the key from APIReqKey, to init_sdk with the access
     * token and partner key; the reply arrives in onResponse or onError.
     */
    private void callInitSdkApi() {
        try {
            Repository repository = new Repository();
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty(APIReqKey.getURefNumKey(), userRefNum);
            repository.initSDK("/v1/bff/init_sdk/", DeviceAuthActivity.this, accessToken, partnerKey, jsonObject);
        } catch (Exception e) {
            SigNozLogger.catchError("DeviceAuthActivity", "callInitSdkApi",
                    SigNozLogger.getCurrentScreen(), e);
            System.err.println(e.getMessage());
            navigateToErrorPage("Something went wrong", e.toString());
            finish();
        }
    }

    /**
     * Builds the get_ybl_details body with the user reference number and the device token from
     * onResultOk.
     */
    private void callCreateYPPLiteTokenApi() {
        try {
            Repository repository = new Repository();
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty(APIReqKey.getURefNumKey(), userRefNum);
            jsonObject.addProperty(APIReqKey.getDeviceTokenKey(), deviceToken);
            repository.yppYBLDetails("/v3/bff/get_ybl_details/", DeviceAuthActivity.this, accessToken, partnerKey, jsonObject);
        } catch (Exception e) {
            SigNozLogger.catchError("DeviceAuthActivity", "callCreateYPPLiteTokenApi",
                    SigNozLogger.getCurrentScreen(), e);
            System.err.println(e.getMessage());
        }
    }

    /**
     * Fills the extras the token activity expects from the init_sdk data, launches it through
     * sdkUtils, and then prepares the audit log request from the same extras.
     */
    private void deviceToken() {
        try {
            Intent intent = new Intent();
            intent.putExtra("key", initSDKResponse.getData().getYesBankDetails().getOauthKey());
            intent.putExtra("encryptionkey", initSDKResponse.getData().getYesBankDetails().getOauthEncryptionKey());
            // The current time in milliseconds serves as the partner reference number, so
            // 123456789 becomes "123456789"; each launch gets a new value.
            intent.putExtra("PartnerReferenceNumber", "" + System.currentTimeMillis());
            intent.putExtra("mobileNumber", initSDKResponse.getData().getYesBankDetails().getAadhaarLinkedMobile());
            intent.putExtra("servicename", "CREATE_YPP_CUSTOMER_LITE");
            // The flag is passed as the string "false", not as a boolean extra.
            intent.putExtra("showProgressDialog", "false");
            sdkUtils.launchTokenActivity(intent);

            // The log model is filled right after launching, before the result arrives, so
            // onResultOk and onResultCanceled can send it together with the response.
            sdkLogReqModel.setSdkFunction("GetTokenActivity");
            JsonObject logRequest = convertExtrasToJson(intent.getExtras());
            // The two key values are removed from the logged copy, so they are not sent with the
            // audit log; the launched intent still carries them.
            logRequest.remove("key");
            logRequest.remove("encryptionkey");
            sdkLogReqModel.setRequest(logRequest);
            SigNozLogger.info("DeviceAuthActivity", "deviceToken",
                    SigNozLogger.getCurrentScreen(),
                    "Launching GetToken SDK function | serviceName=CREATE_YPP_CUSTOMER_LITE");
        } catch (Exception e) {
            SigNozLogger.catchError("DeviceAuthActivity", "deviceToken",
                    SigNozLogger.getCurrentScreen(), e);
            System.err.println(e.getMessage());
            navigateToErrorPage("Failed to get device token",
                    "Something went wrong\n" + e);
            finish();
        }
    }

    /**
     * Every extra except device_token is stored as a string. A null bundle gives an empty object,
     * a null value becomes "", and an int extra 5 becomes "5".
     */
    private JsonObject convertExtrasToJson(Bundle bundle) {
        JsonObject jsonObject = new JsonObject();
        if (bundle != null) {
            for (String key : bundle.keySet()) {
                // device_token is skipped so the token never goes into the audit log response.
                if ("device_token".equals(key)) continue;
                jsonObject.addProperty(key, bundle.get(key) != null ? Objects.requireNonNull(bundle.get(key)).toString() : "");
            }
        }
        return jsonObject;
    }

    /**
     * Only starts the error activity with title, description, and featurePage as btnAction;
     * callers call finish() themselves afterwards.
     */
    private void navigateToErrorPage(String title, String description) {
        Intent intent = new Intent(DeviceAuthActivity.this, CommonErrorActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("description", description);
        intent.putExtra("btnAction", featurePage);
        startActivity(intent);
    }

    //Api Loading dialog
    private void showCircularOverlayLoader() {
        // The loader is an included layout; VISIBLE shows it over the screen and GONE removes it
        // from the layout.
        binding.appreciateCoinLoader.getRoot().setVisibility(View.VISIBLE);
    }

    private void hideCircularOverlayLoader() {
        binding.appreciateCoinLoader.getRoot().setVisibility(View.GONE);
    }
}
