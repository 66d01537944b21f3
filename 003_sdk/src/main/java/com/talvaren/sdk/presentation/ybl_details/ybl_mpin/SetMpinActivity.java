/*
 * Runs a multi-step MPIN setup: it checks the stored access token, user reference number and
 * partner key, then calls the init_sdk endpoint. From there it chains a device-token activity, an
 * encrypted-Aadhaar activity, the get_aadhaar_otp endpoint, a PIN bottom sheet and finally the
 * set_mpin endpoint. Each step starts from the callback of the one before it. Network replies
 * arrive in onResponse, launched activities report through onResultOk and onResultCanceled, and
 * the bottom sheet reports through getAuthenticationCallBack. Later steps read fields set earlier
 * (initSDKResponse, deviceToken, partnerReferenceNumber), and sdkLogReqModel collects request and
 * response details for the audit log. Most failures open CommonErrorActivity and close this
 * screen.
 */
package com.talvaren.sdk.presentation.ybl_details.ybl_mpin;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.talvaren.sdk.common.activity.CommonErrorActivity;
import com.talvaren.sdk.common.models.res.CommonErrorRes;
import com.talvaren.sdk.constants.Constants;
import com.talvaren.sdk.databinding.ActivitySetMpinBinding;
import com.talvaren.sdk.helper.BaseSDKActivity;
import com.talvaren.sdk.helper.SDKUtils;
import com.talvaren.sdk.helper.SDKglobal.SDKGlobal;
import com.talvaren.sdk.helper.audit_log_helper.SDKLogHelper;
import com.talvaren.sdk.helper.audit_log_helper.SDKLogReqModel;
import com.talvaren.sdk.network.APIReqKey;
import com.talvaren.sdk.network.api.ApiCallBack;
import com.talvaren.sdk.network.api.Repository;
import com.talvaren.sdk.network.request.AadharOtpRequest;
import com.talvaren.sdk.network.request.SetMpinRequest;
import com.talvaren.sdk.network.response.aadhaar_otp.AadharOtpResponse;
import com.talvaren.sdk.network.response.init_sdk_response.InitSDKResponse;
import com.talvaren.sdk.onboarding.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ypp_tpt_sdk.Fragment.BottomSheetSetPin;
import com.ypp_tpt_sdk.interfaces.AuthenticationCallBack;
import com.ypp_tpt_sdk.interfaces.AuthenticationResendOtpCallBack;
import com.ypp_tpt_sdk.interfaces.BottomCancelCallBack;

import java.util.Objects;

import org.json.JSONObject;

/**
 * Implements five callback interfaces so that SDKUtils, Repository and BottomSheetSetPin can all
 * report back to this one instance, which is passed as the listener to each of them.
 */
public class SetMpinActivity extends BaseSDKActivity implements SDKUtils.SDKCallBack,
    ApiCallBack, AuthenticationCallBack, AuthenticationResendOtpCallBack, BottomCancelCallBack {
    
    private ActivitySetMpinBinding binding;
    private SDKUtils sdkUtils;
    /**
     * Reused across the whole flow: each launch stores its function name and masked request here,
     * and the next result adds the response before the log call, so each log call carries the
     * latest request together with the reply that answered it.
     */
    private SDKLogReqModel sdkLogReqModel;
    private Repository repository;
    /**
     * Filled from the token activity's result, then sent with the encrypted-Aadhaar launch, the
     * bottom sheet and both backend requests; it stays null until that result arrives.
     */
    private String deviceToken;
    private String userRefNumber;
    /**
     * Set once to a millisecond timestamp string when the screen starts and reused by the OTP
     * request, the encrypted-Aadhaar launch, the bottom sheet and the set_mpin request, so those
     * steps share one reference.
     */
    private String partnerReferenceNumber;
    private String accessToken;
    private String partnerKey;
    /**
     * Kept from the init_sdk reply because the device-token, encrypted-Aadhaar and bottom-sheet
     * steps all read their oauth keys, mobile number and customer id from it.
     */
    private InitSDKResponse initSDKResponse;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }

        // Inflation and setup share one try, so any exception thrown during startup, including one
        // thrown synchronously by the first network call, lands on the error page instead of
        // crashing the screen.
        try {
            binding = ActivitySetMpinBinding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());
            initializeSetMPIN();
        } catch (Exception e) {
            System.err.println(e.getMessage());
            navigateToErrorPage("Something went wrong", e.toString());
            finish();
        }
    }

    private void initializeSetMPIN() {
        // The loader is shown before the checks and the init call; the validation failure below
        // hides it again before leaving.
        showLoader();
        repository = Repository.getInstance();
        sdkLogReqModel = new SDKLogReqModel();
        accessToken = SDKGlobal.getAccessToken();
        userRefNumber = SDKGlobal.getUserRefNum();
        partnerKey = SDKGlobal.getPartnerKey();
        partnerReferenceNumber = "" + System.currentTimeMillis();
        sdkLogReqModel.setScreen("YBL SetMPIN from YbL");
        sdkLogReqModel.setUserReferenceNumber(userRefNumber);

        // Any of the three values being null or empty stops the flow before SDKUtils is created or
        // any request is sent.
        if (accessToken == null || accessToken.isEmpty() ||
                userRefNumber == null || userRefNumber.isEmpty() ||
                partnerKey == null || partnerKey.isEmpty()) {
            hideLoader();
            navigateToErrorPage("Failed to validate details", "Something went wrong");
            finish();
            return;
        }

        // Built here, before the init call, because the token launch that follows a good init
        // reply goes through this instance.
        sdkUtils = new SDKUtils(this, this);
        callInitSdkApi();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            // Hands the raw activity result to SDKUtils; any exception it throws is turned into
            // the error page.
            sdkUtils.handleActivityResult(requestCode, resultCode, data);
        } catch (Exception e) {
            hideLoader();
            navigateToErrorPage("Something went wrong", "");
            finish();
        }
    }

    @Override
    public void onResultOk(int requestCode, int resultCode, Intent data) {
        try {
            // With null data nothing happens here: no log call, no navigation and no change to the
            // loader.
            if (data != null) {
                // The result extras are logged before branching, so every non-null result is
                // audited whether the step succeeded or failed.
                sdkLogReqModel.setResponse(convertExtrasToJson(data.getExtras()));
                SDKLogHelper.getInstance().callSDKLogAPI(sdkLogReqModel);
                String statusCode = data.getStringExtra("status_code");

                // The request code tells which launched step just finished: token, encrypted
                // Aadhaar or set MPIN.
                if (requestCode == SDKUtils.REQUEST_CODE_GET_TOKEN) {
                    deviceToken = data.getStringExtra("device_token");
                    // Only status "00", compared without case, counts as success for the token
                    // step; with error_msg "x" and status "01" the description becomes "x 01", and
                    // a missing status_code gives "x null".
                    if (statusCode != null && statusCode.equalsIgnoreCase("00")) {
                        getEncryptedAadhaarInfo();
                    } else {
                        String errorMsg = data.getStringExtra("error_msg");
                        navigateToErrorPage("Something went wrong", errorMsg + " " + statusCode);
                        finish();
                    }
                } else if (requestCode == SDKUtils.REQUEST_CODE_GET_ENCRYPTED_AADHAAR) {
                    String result = data.getStringExtra("result");
                    // Unlike the token step, success here is judged by resultCode rather than
                    // status_code, and the returned result is sent as the Aadhaar number of the
                    // OTP request.
                    if (resultCode == RESULT_OK) {
                        AadharOtpRequest aadharOtpRequest = new AadharOtpRequest();
                        aadharOtpRequest.setPartnerReferenceNumber(partnerReferenceNumber);
                        aadharOtpRequest.setDeviceToken(deviceToken);
                        aadharOtpRequest.setAadharNumber(result);
                        aadharOtpRequest.setCustomerId(userRefNumber);
                        // The reply comes back in onResponse under this same path string, which is
                        // how that method tells the calls apart.
                        repository.oauthAadharOtp("/v3/bff/get_aadhaar_otp/", this, accessToken, partnerKey, aadharOtpRequest);
                    } else {
                        String errorMsg = data.getStringExtra("error_msg");
                        navigateToErrorPage("Something went wrong", errorMsg + " " + statusCode);
                        finish();
                    }
                } else if (requestCode == SDKUtils.REQUEST_CODE_SET_MPIN) {
                    String result = data.getStringExtra("result");
                    if (resultCode == RESULT_OK) {
                        assert result != null;
                        // result must be a JSON object string; a malformed or non-object value
                        // throws and is caught below as a generic error.
                        JsonObject jsonObject = JsonParser.parseString(result).getAsJsonObject();
                        SetMpinRequest setMpinRequest = new SetMpinRequest();
                        setMpinRequest.setPartnerReferenceNumber(partnerReferenceNumber);
                        setMpinRequest.setDeviceToken(deviceToken);
                        setMpinRequest.setMetaData(jsonObject);
                        setMpinRequest.setCustomerId(userRefNumber);
                        repository.setMpin("/v1/bff/set_mpin/", this, accessToken, partnerKey, setMpinRequest);
                    } else {
                        String errorMsg = data.getStringExtra("error_msg");
                        navigateToErrorPage("Something went wrong", errorMsg + " " + statusCode);
                        finish();
                    }
                }
            }
        } catch (Exception e) {
            hideLoader();
            navigateToErrorPage("Something went wrong", e.toString());
            finish();
        }
    }

    @Override
    public void onResultCanceled(int requestCode, Intent data) {
        // Any cancel ends the flow with error_msg as the title; a null data intent throws on
        // getExtras and falls to the generic message.
        hideLoader();
        try {
            sdkLogReqModel.setResponse(convertExtrasToJson(data.getExtras()));
            SDKLogHelper.getInstance().callSDKLogAPI(sdkLogReqModel);
            String status_code = data.getStringExtra("status_code");
            String error_msg = data.getStringExtra("error_msg");
            navigateToErrorPage(error_msg,"Sim binding not completed " + status_code);
            finish();
        } catch (Exception e) {
            System.err.println(e.getMessage());
            navigateToErrorPage("Something went wrong", "");
            finish();
        }
    }

    @Override
    public void onResponse(Object response, String apiType) {
        try {
            // apiType is the path string passed to Repository, so each branch matches exactly one
            // kind of request.
            if (apiType.equalsIgnoreCase("/v1/bff/init_sdk/")) {
                initSDKResponse = (InitSDKResponse) response;
                // All four oauth and customer fields must be present before any launch; a reply
                // missing any of them goes straight to the error page with the server's message.
                if (initSDKResponse != null && initSDKResponse.isStatus() && initSDKResponse.getData() != null &&
                        initSDKResponse.getData().getYesBankDetails().getOauthKey() != null &&
                        initSDKResponse.getData().getYesBankDetails().getOauthEncryptionKey() != null &&
                        initSDKResponse.getData().getYesBankDetails().getAadhaarLinkedMobile() != null &&
                        initSDKResponse.getData().getYesBankDetails().getYblCustomerKey() != null) {

                    // When abstraction is enabled the flow stops on the error page instead of
                    // requesting a device token.
                    if (initSDKResponse.isAbstractionEnabled()) {
                        hideLoader();
                        navigateToErrorPage("Abstraction Enabled", "");
                        finish();
                    } else {
                        deviceToken();
                    }
                } else {
                    hideLoader();
                    // With assertions disabled, as is the Java default, a null reply reaches
                    // getMessage, throws, and is handled by the catch below.
                    assert initSDKResponse != null;
                    navigateToErrorPage(initSDKResponse.getMessage(), "Abstraction enabled");
                    finish();
                }
            } else if (apiType.equalsIgnoreCase("/v3/bff/get_aadhaar_otp/")) {
                AadharOtpResponse aadharOtpResponse = (AadharOtpResponse) response;
                // A successful OTP reply moves on to the PIN bottom sheet while the loader stays
                // visible.
                if (aadharOtpResponse != null && aadharOtpResponse.isStatus()) {
                    setMpin();
                } else {
                    assert aadharOtpResponse != null;
                    navigateToErrorPage("Something went wrong", aadharOtpResponse.getMessage());
                    finish();
                }
            }

            // Written as a separate if rather than an else-if, but apiType can match only one
            // path, so at most one branch runs per reply.
            if (apiType.equalsIgnoreCase("/v1/bff/set_mpin/")) {
                JsonObject setMpinRes = (JsonObject) response;
                // Only an explicit false Status counts as failure: {"Status":false} shows the
                // error page, while {"Status":true}, {} or a null reply all continue to the
                // success screen.
                if (setMpinRes != null && setMpinRes.has("Status") && !setMpinRes.get("Status").getAsBoolean()) {
                    hideLoader();
                    navigateToErrorPage("Something went wrong", "Something went wrong! please try again.");
                    finish();
                    return;
                }
                // The success screen is started and the toast shown before this screen finishes,
                // so the user lands on the success page.
                Intent intent = new Intent(this, MpinSetSuccessfullyActivity.class);
                startActivity(intent);
                ToastUtils.showSuccessToast(this, "YES Bank MPIN set successfully!");
                finish();
            }
        } catch (Exception e) {
            hideLoader();
            System.err.println(e.getMessage());
            navigateToErrorPage("Something went wrong", "Something went wrong! please try again.");
            finish();
        }
    }

    @Override
    public void onError(Object jsonObject) {
        // Accepts either an org.json JSONObject or a raw String and parses both with Gson into
        // CommonErrorRes.
        hideLoader();
        try {
            Gson gson = new Gson();
            CommonErrorRes commonErrorRes;
            if (jsonObject instanceof JSONObject) {
                commonErrorRes = gson.fromJson(jsonObject.toString(), CommonErrorRes.class);
            } else if (jsonObject instanceof String) {
                commonErrorRes = gson.fromJson((String) jsonObject, CommonErrorRes.class);
            } else {
                throw new IllegalArgumentException("Unknown error response type");
            }
            // The description is the first errorStatus entry's message; an empty or missing list,
            // or an argument of any other type, throws and ends in the fallback text "Failed to
            // fetch data".
            navigateToErrorPage(commonErrorRes.getMessage(), commonErrorRes.getErrorStatus().get(0).getMessage());
            finish();
        } catch (Exception e) {
            System.err.println(e.getMessage());
            navigateToErrorPage("Something went wrong", "Failed to fetch data");
            finish();
        }
    }

    @Override
    public void getAuthenticationCallBack(String status, Intent intent, String message) {
        try {
            // A null intent throws here and is caught below; otherwise the extras are logged
            // before the status is checked.
            sdkLogReqModel.setResponse(convertExtrasToJson(intent.getExtras()));
            SDKLogHelper.getInstance().callSDKLogAPI(sdkLogReqModel);
            String result = intent.getStringExtra("result");
            // Success is judged by the status string, compared without case; the result extra then
            // holds the metadata JSON for set_mpin, built the same way as in the
            // REQUEST_CODE_SET_MPIN branch of onResultOk.
            if (status.equalsIgnoreCase("Success")) {
                assert result != null;
                JsonObject jsonObject = JsonParser.parseString(result).getAsJsonObject();
                SetMpinRequest setMpinRequest = new SetMpinRequest();
                setMpinRequest.setPartnerReferenceNumber(partnerReferenceNumber);
                setMpinRequest.setDeviceToken(deviceToken);
                setMpinRequest.setMetaData(jsonObject);
                setMpinRequest.setCustomerId(userRefNumber);
                repository.setMpin("/v1/bff/set_mpin/", this, accessToken, partnerKey, setMpinRequest);
            } else {
                hideLoader();
                navigateToErrorPage("Something went wrong", "Something went wrong! please try again. " + status);
                finish();
            }
        } catch (Exception e) {
            hideLoader();
            navigateToErrorPage("Something went wrong", "Something went wrong! please try again.");
            finish();
        }
    }

    @Override
    public void getAuthenticationResendOtpCallBack(String message) {

    }

    @Override
    public void getBottomCallBack(String message, String errorMessage, String statusCode) {
        // The message is logged before any branch, so every bottom-sheet exit is audited.
        sdkLogReqModel.setMessage(message);
        SDKLogHelper.getInstance().callSDKLogAPI(sdkLogReqModel);
        try {
            // Both values must be non-null and non-empty to hand control back to the caller:
            // ("Cancelled", "U30") sets RESULT_CANCELED with those extras and status false and
            // finishes without the error page, while ("Cancelled", "") opens the error page.
            if (errorMessage != null && statusCode != null && !errorMessage.isEmpty() && !statusCode.isEmpty()) {
                Intent intent2 = new Intent();
                intent2.putExtra(Constants.INTENT_STATUS_CODE, statusCode);
                intent2.putExtra(Constants.INTENT_ERROR_MESSAGE, errorMessage);
                intent2.putExtra("status", false);
                setResult(RESULT_CANCELED, intent2);
                finish();
            } else {
                hideLoader();
                navigateToErrorPage("Something went wrong", "Something went wrong! please try again.");
                finish();
            }
        } catch (Exception e) {
            hideLoader();
            navigateToErrorPage("Something went wrong", "Something went wrong! please try again.");
            finish();
        }
    }

    private void callInitSdkApi() {
        // The body carries only the user reference number, under the key name returned by
        // APIReqKey; the reply is handled by the init_sdk branch of onResponse.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty(APIReqKey.getURefNumKey(), userRefNumber);
        repository.initSDK("/v1/bff/init_sdk/", this, accessToken, partnerKey, jsonObject);
    }

    private void deviceToken() {
        try{
            Intent intent = new Intent();
            intent.putExtra("key", initSDKResponse.getData().getYesBankDetails().getOauthKey());
            intent.putExtra("encryptionkey", initSDKResponse.getData().getYesBankDetails().getOauthEncryptionKey());
            // A fresh timestamp is used here rather than partnerReferenceNumber, so this launch
            // carries a different reference from the later steps.
            intent.putExtra("PartnerReferenceNumber", "" + System.currentTimeMillis());
            intent.putExtra("mobileNumber", initSDKResponse.getData().getYesBankDetails().getAadhaarLinkedMobile());
            intent.putExtra("servicename", "TPT_BANKING_SERVICES");
            intent.putExtra("showProgressDialog", "true");
            sdkUtils.launchTokenActivity(intent);

            sdkLogReqModel.setSdkFunction("GetTokenActivity");
            // The extras are copied into a separate JSON object first, so masking changes only the
            // log copy and not the intent already handed to the launch.
            sdkLogReqModel.setRequest(maskSecrets(convertExtrasToJson(intent.getExtras())));
        } catch (Exception e) {
            sdkLogReqModel.setMessage(" catch- getDeviceToken YBL details " + e.getMessage());
            System.err.println(" catch- getDeviceToken  " + e.getMessage());
            SDKLogHelper.getInstance().callSDKLogAPI(sdkLogReqModel);
            navigateToErrorPage("Failed to get device token","Something went wrong\n" + e);
            finish();
        }
    }

    private void getEncryptedAadhaarInfo() {
        Intent intent = new Intent();
        try {
            intent.putExtra("key", initSDKResponse.getData().getYesBankDetails().getOauthKey());
            intent.putExtra("encryptionkey", initSDKResponse.getData().getYesBankDetails().getOauthEncryptionKey());
            intent.putExtra("PartnerReferenceNumber", partnerReferenceNumber);
            intent.putExtra("mobileNumber", initSDKResponse.getData().getYesBankDetails().getAadhaarLinkedMobile());
            intent.putExtra("deviceToken", deviceToken);
            String customerId;
            // customerId falls back to getYblCustomerKey only when getCustomerId is null; an empty
            // customer id is still used as is.
            if (initSDKResponse.getData().getYesBankDetails().getCustomerId() == null) {
                customerId = initSDKResponse.getData().getYesBankDetails().getYblCustomerKey();
            } else {
                customerId = initSDKResponse.getData().getYesBankDetails().getCustomerId();
            }
            intent.putExtra("customerId", customerId);
            intent.putExtra("purpose", "SET_MPIN");
            sdkUtils.launchGetEncryptedAadhaarInfoActivity(intent);
            sdkLogReqModel.setSdkFunction("GetEncryptedAadhaarInfoActivity");
            sdkLogReqModel.setRequest(maskSecrets(convertExtrasToJson(intent.getExtras())));
        } catch (Exception e) {
            sdkLogReqModel.setMessage(" catch-  YBL Set MPIN " + e.getMessage());
            System.err.println(" catch- YBL Set MPIN   " + e.getMessage());
            SDKLogHelper.getInstance().callSDKLogAPI(sdkLogReqModel);
            navigateToErrorPage("Failed to get aadhaar info","Something went wrong\n" + e);
            finish();
        }
    }

    protected void setMpin() {
        try {
            Bundle bundle = new Bundle();
            bundle.putString("key", initSDKResponse.getData().getYesBankDetails().getOauthKey());
            bundle.putString("encryptionkey", initSDKResponse.getData().getYesBankDetails().getOauthEncryptionKey());
            bundle.putString("PartnerReferenceNumber", partnerReferenceNumber);
            bundle.putString("mobileNumber", initSDKResponse.getData().getYesBankDetails().getAadhaarLinkedMobile());
            bundle.putString("deviceToken", deviceToken);
            String customerId;
            if (initSDKResponse.getData().getYesBankDetails().getCustomerId() == null) {
                customerId = initSDKResponse.getData().getYesBankDetails().getYblCustomerKey();
            } else {
                customerId = initSDKResponse.getData().getYesBankDetails().getCustomerId();
            }
            bundle.putString("customerId", customerId);
            // The tag lookup reuses a sheet already registered under this tag; a reused sheet
            // keeps its earlier arguments and does not receive this bundle.
            BottomSheetSetPin bottomSheetSetPin = (BottomSheetSetPin) getSupportFragmentManager()
                    .findFragmentByTag("addBottomDialogFragment");
    
            if (bottomSheetSetPin == null) {
                bottomSheetSetPin = new BottomSheetSetPin(this, this, this);
                bottomSheetSetPin.setArguments(bundle);
            }

            // isAdded prevents a second show of a sheet that is already attached.
            if (!bottomSheetSetPin.isAdded()) {
                bottomSheetSetPin.show(getSupportFragmentManager(), "addBottomDialogFragment");
            }

            sdkLogReqModel.setSdkFunction("BottomSheetSetPin");
            // The Bundle goes through the same converter used for intent extras, so its two keys
            // are masked the same way.
            sdkLogReqModel.setRequest(maskSecrets(convertExtrasToJson(bundle)));
        } catch (Exception e) {
            sdkLogReqModel.setMessage(" catch- bottomSheetSetPin  " + e.getMessage());
            System.err.println(" catch- bottomSheetSetPin   " + e.getMessage());
            SDKLogHelper.getInstance().callSDKLogAPI(sdkLogReqModel);
            navigateToErrorPage("Failed to initiate set MPIN","Something went wrong\n" + e);
            finish();
        }
    }

    /**
     * Copies each entry as its string form, storing null values as ""; a null bundle yields an
     * empty object. For entries status_code="00" and count=3 it returns
     * {"status_code":"00","count":"3"}.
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

    // Keeps the oauth and encryption keys out of the audit log
    private JsonObject maskSecrets(JsonObject jsonObject) {
        // Changes the given object in place and returns the same instance; only these two keys are
        // replaced, and all other keys keep their values.
        if (jsonObject.has("key")) {
            jsonObject.addProperty("key", "****");
        }
        if (jsonObject.has("encryptionkey")) {
            jsonObject.addProperty("encryptionkey", "****");
        }
        return jsonObject;
    }

    /**
     * Only starts CommonErrorActivity and does not close this screen, which is why callers pair it
     * with finish().
     */
    private void navigateToErrorPage(String title, String description) {
        Intent intent = new Intent(this, CommonErrorActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("description", description);
        intent.putExtra("btnAction", "ybl_details");
        startActivity(intent);
    }

    private void showLoader() {
        // Requires binding to be inflated first; the first call, in initializeSetMPIN, comes after
        // setContentView in onCreate.
        binding.progressBar.getRoot().setVisibility(View.VISIBLE);
    }

    private void hideLoader() {
        binding.progressBar.getRoot().setVisibility(View.GONE);
    }
}
