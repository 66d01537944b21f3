/*
 * Runs the start of Aadhaar eKYC as a chain of callbacks. onCreate checks the global credentials
 * and calls init_sdk. A passing reply launches a device-token activity through sdkUtils, and the
 * token then feeds get_ybl_details. That reply launches an encrypted-Aadhaar activity, whose
 * result feeds get_aadhaar_otp, and a passing OTP reply opens AadhaarOtpActivity. Each step reads
 * fields set by the step before it (initSDKResponse, deviceToken, yppYblDetailsRes), so the order
 * is fixed. Most failures open CommonErrorActivity and finish, and sdkLogReqModel records each
 * launch's request extras and the returned extras for SDKLogHelper.
 */
package com.talvaren.sdk.presentation.user_onboarding.aadhhar_ekyc;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.talvaren.sdk.R;
import com.talvaren.sdk.common.activity.CommonErrorActivity;
import com.talvaren.sdk.common.models.res.CommonErrorRes;
import com.talvaren.sdk.databinding.ActivityYppaadhaarEkycInitBinding;
import com.talvaren.sdk.helper.BaseSDKActivity;
import com.talvaren.sdk.helper.SDKUtils;
import com.talvaren.sdk.helper.SDKglobal.SDKGlobal;
import com.talvaren.sdk.helper.audit_log_helper.SDKLogHelper;
import com.talvaren.sdk.helper.audit_log_helper.SDKLogReqModel;
import com.talvaren.sdk.helper.util.Utils;
import com.talvaren.sdk.network.APIReqKey;
import com.talvaren.sdk.network.api.ApiCallBack;
import com.talvaren.sdk.network.api.Repository;
import com.talvaren.sdk.network.response.GenerateAadhaarOTPResponse;
import com.talvaren.sdk.network.response.YppYblDetailsRes;
import com.talvaren.sdk.network.response.init_sdk_response.InitSDKResponse;
import com.talvaren.sdk.onboarding.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.Arrays;
import java.util.Objects;

import org.json.JSONObject;

public class YPPAadhaarEKYCInitActivity extends BaseSDKActivity implements ApiCallBack, SDKUtils.SDKCallBack {
    private ActivityYppaadhaarEkycInitBinding binding;
    /**
     * One log model is shared by both external-activity launches; each launch overwrites the
     * function and request, and the result callbacks fill in the response before it is sent.
     */
    private SDKLogReqModel sdkLogReqModel;
    /**
     * Read once from SDKGlobal in initializeAadhaarEKYC; all three are sent with every repository
     * call.
     */
    private String accessToken, usrRefNum, key;
    private SDKUtils sdkUtils;
    /**
     * Set from the "device_token" result extra in onResultOk, then reused in the get_ybl_details
     * body and the encrypted-Aadhaar intent.
     */
    private String deviceToken;
    private Repository repository;
    /**
     * Kept after init_sdk so the OTP success branch can still read the Aadhaar-linked mobile
     * number.
     */
    private InitSDKResponse initSDKResponse;
    /**
     * Kept so getEncryptedAadhaarInfo can build its intent from this reply's data.
     */
    private YppYblDetailsRes yppYblDetailsRes;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        try {
            binding = ActivityYppaadhaarEkycInitBinding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());
            repository = Repository.getInstance();
            sdkLogReqModel = new SDKLogReqModel();
            // This activity is passed both as the activity and as the SDKUtils.SDKCallBack that
            // sdkUtils reports to.
            sdkUtils = new SDKUtils(this, this);
            // initializeAadhaarEKYC catches its own exceptions, so this catch covers failures in
            // inflating the layout or building the helpers.
            initializeAadhaarEKYC();
        } catch (Exception e) {
            System.err.println(e.getMessage());
            navigateToErrorPage("Something went wrong", "Failed to initiate aadhaar eKYC");
            finish();
        }
    }

    @Override
    public void onResponse(Object response, String apiType) {
        try {
            if (apiType.equalsIgnoreCase("/v1/bff/init_sdk/")) {
                initSDKResponse = (InitSDKResponse) response;
                if (initSDKResponse != null && initSDKResponse.isStatus()) {
                    // When abstraction is enabled the flow stops at an error page instead of
                    // fetching a device token.
                    if (initSDKResponse.isAbstractionEnabled()) {
                        hideCoinLoader();
                        navigateToErrorPage("Abstraction enabled", "");
                        finish();
                    } else {
                        // The loader is left visible while the token activity runs; it is hidden
                        // only on a failure or at the OTP success.
                        deviceToken();
                    }
                } else {
                    hideCoinLoader();
                    navigateToErrorPage("Something went wrong", "Failed to fetch initial data");
                    finish();
                }
            } else if (apiType.equalsIgnoreCase("/v3/bff/get_ybl_details/")) {
                yppYblDetailsRes = (YppYblDetailsRes) response;
                // Proceeds only when status is true and the error code equals E00000, ignoring
                // case; any other reply shows this reply's own message and error message.
                if (yppYblDetailsRes != null && yppYblDetailsRes.isStatus() &&
                        yppYblDetailsRes.getErrorStatus() != null &&
                        yppYblDetailsRes.getErrorStatus().getErrorCode() != null
                        && yppYblDetailsRes.getErrorStatus().getErrorCode()
                        .equalsIgnoreCase("E00000")) {
                    // The loader stays visible into the encrypted-Aadhaar step.
                    getEncryptedAadhaarInfo();
                } else {
                    hideCoinLoader();
                    assert yppYblDetailsRes != null;
                    navigateToErrorPage(yppYblDetailsRes.getMessage(),
                            yppYblDetailsRes.getErrorStatus().getMessage());
                    finish();
                }
            } else if (apiType.equalsIgnoreCase("/v3/bff/get_aadhaar_otp/")) {
                GenerateAadhaarOTPResponse generateAadhaarOTPResponse = (GenerateAadhaarOTPResponse) response;
                // Same gate as the previous step: status true and error code E00000, ignoring
                // case.
                if (generateAadhaarOTPResponse != null && generateAadhaarOTPResponse.isStatus()
                        && generateAadhaarOTPResponse.getErrorStatus().getErrorCode().equalsIgnoreCase("E00000")) {
                    hideCoinLoader();
                    Intent intent = new Intent(this, AadhaarOtpActivity.class);
                    // The phone number passed on comes from the earlier init_sdk reply, not from
                    // the OTP reply.
                    intent.putExtra("usrPhoneNumber",
                            initSDKResponse.getData().getYesBankDetails().getAadhaarLinkedMobile());
                    startActivity(intent);
                    finish();
                } else {
                    hideCoinLoader();
                    assert generateAadhaarOTPResponse != null;
                    navigateToErrorPage(generateAadhaarOTPResponse.getMessage(), "");
                    finish();
                }
            }
        } catch (Exception e) {
            // Also catches a failed cast when a reply does not have the type its path implies.
            hideCoinLoader();
            System.err.println(e.getMessage());
            navigateToErrorPage("Something went wrong", "Failed to fetch initial data");
            finish();
        }
    }

    @Override
    public void onError(Object jsonObject) {
        hideCoinLoader();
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
            String errorCode = commonErrorRes.getErrorStatus().get(0).getErrorCode();
            // This error code falls back to the demographic eKYC flow
            if ("E20109".equals(errorCode)) {
                Intent intent = new Intent(this, AadhaarEkycDemographicActivity.class);
                startActivity(intent);
            } else {
                navigateToErrorPage(commonErrorRes.getMessage(),
                        commonErrorRes.getErrorStatus().get(0).getMessage());
            }
            // Runs on both branches, so the demographic screen also replaces this activity.
            finish();
        } catch (Exception e) {
            System.err.println(e.getMessage());
            navigateToErrorPage("Something went wrong", "Ypp aadhaar creation failed");
            finish();
        }
    }

    @Override
    public void onResultOk(int requestCode, int resultCode, Intent data) {
        try {
            // A null data intent throws here and reaches the catch, which shows the exception text
            // on the error page.
            sdkLogReqModel.setResponse(convertExtrasToJson(data.getExtras()));
            SDKLogHelper.getInstance().callSDKLogAPI(sdkLogReqModel);
            String statusCode = data.getStringExtra("status_code");
            String message = data.getStringExtra("message");
            if (requestCode == SDKUtils.REQUEST_CODE_GET_TOKEN) {
                deviceToken = data.getStringExtra("device_token");
                // Needs status_code "00" and a non-empty token; for example, "00" with an empty
                // token still goes to the error page with "00" in the description.
                if (statusCode != null && statusCode.equalsIgnoreCase("00") && deviceToken != null && !deviceToken.isEmpty()) {
                    callRegisterYPPTokenApi();
                } else {
                    hideCoinLoader();
                    navigateToErrorPage(message, "Failed to get device token\n" + statusCode);
                    finish();
                }
            } else if (requestCode == SDKUtils.REQUEST_CODE_GET_ENCRYPTED_AADHAAR) {
                String result = Utils.checkKeyNotNull(data, "result");
                if (!result.isEmpty()) {
                    // The result string is sent as the Aadhaar number field of the OTP request.
                    callGenerateOTPAPI(result);
                } else {
                    hideCoinLoader();
                    // The status code is appended directly after the text, with no separator.
                    navigateToErrorPage(message, "Failed to get encrypted aadhaar" + statusCode);
                    finish();
                }
            }
        } catch (Exception e) {
            hideCoinLoader();
            navigateToErrorPage("Something went wrong", "" + e);
            finish();
        }
    }

    @Override
    public void onResultCanceled(int requestCode, Intent data) {
        try {
            hideCoinLoader();
            sdkLogReqModel.setResponse(convertExtrasToJson(data.getExtras()));
            SDKLogHelper.getInstance().callSDKLogAPI(sdkLogReqModel);
            String status_code = data.getStringExtra("status_code");
            String error_msg = data.getStringExtra("error_msg");
            navigateToErrorPage(error_msg, "Aadhaar eKYC not completed " + status_code);
            finish();
        } catch (Exception e) {
            System.err.println(e.getMessage());
            navigateToErrorPage("Something went wrong", "Aadhaar eKYC not completed");
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            sdkUtils.handleActivityResult(requestCode, resultCode, data);
        } catch (Exception e) {
            ToastUtils.showErrorToast(this, "Something went wrong");
            System.err.println(e.getMessage());
        }
    }

    private void initializeAadhaarEKYC() {
        try {
            accessToken = SDKGlobal.getAccessToken();
            key = SDKGlobal.getPartnerKey();
            usrRefNum = SDKGlobal.getUserRefNum();
            // All three values must be non-null and non-empty before any network call is made.
            if (accessToken != null && !accessToken.isEmpty() && usrRefNum != null &&
                    !usrRefNum.isEmpty() && key != null && !key.isEmpty()) {
                // Screen and user reference set here stay on the shared log model for every later
                // log call.
                sdkLogReqModel.setScreen("Aadhaar EKYC");
                sdkLogReqModel.setUserReferenceNumber(usrRefNum);
                callInitSdkApi();
            } else {
                navigateToErrorPage("Failed to validate details", "Something went wrong");
                finish();
            }
        } catch (Exception e) {
            System.err.println(e.getMessage());
            // Only a toast is shown here, with no error page and no finish.
            ToastUtils.showErrorToast(this, "Something went wrong\n" + e);
        }
    }

    private void callInitSdkApi() {
        // Shown once here and kept across the token, details and encrypted-Aadhaar steps until a
        // final outcome hides it.
        showCoinLoader();
        try {
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty(APIReqKey.getURefNumKey(), usrRefNum);
            repository.initSDK("/v1/bff/init_sdk/", this, accessToken, key, jsonObject);
        } catch (Exception e) {
            hideCoinLoader();
            System.err.println(e.getMessage());
            navigateToErrorPage("Failed to fetch initial details", "Something went wrong");
            finish();
        }
    }

    /**
     * Builds the token activity's extras from the init_sdk reply, which must already be stored.
     */
    private void deviceToken() {
        try {
            Intent intent = new Intent();
            intent.putExtra("key", initSDKResponse.getData().getYesBankDetails().getOauthKey());
            intent.putExtra("encryptionkey",
                    initSDKResponse.getData().getYesBankDetails().getOauthEncryptionKey());
            intent.putExtra("PartnerReferenceNumber",
                    "" + System.currentTimeMillis());
            intent.putExtra("mobileNumber",
                    initSDKResponse.getData().getYesBankDetails().getAadhaarLinkedMobile());
            intent.putExtra("servicename", "CREATE_YPP_CUSTOMER_LITE");
            // Passed as the string "false", not as a boolean extra.
            intent.putExtra("showProgressDialog", "false");
            sdkUtils.launchTokenActivity(intent);
            sdkLogReqModel.setSdkFunction("GetTokenActivity");
            // Recorded after the launch; convertExtrasToJson drops the key and encryptionkey
            // extras.
            sdkLogReqModel.setRequest(convertExtrasToJson(intent.getExtras()));
        } catch (Exception e) {
            System.err.println(e.getMessage());
            navigateToErrorPage("Failed to get device token",  "Something went wrong\n" + e);
            finish();
        }
    }

    /**
     * Sends the user reference and the device token; the reply is handled by the get_ybl_details
     * branch of onResponse.
     */
    private void callRegisterYPPTokenApi() {
        try {
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty(APIReqKey.getURefNumKey(), usrRefNum);
            jsonObject.addProperty(APIReqKey.getDeviceTokenKey(), deviceToken);
            repository.yppYBLDetails("/v3/bff/get_ybl_details/", this, accessToken,
                    key, jsonObject);
        } catch (Exception e) {
            System.err.println(e.getMessage());
            navigateToErrorPage("Failed to get ybl account details","Something went wrong\n" + e);
            finish();
        }
    }

    /**
     * Uses the data of the stored get_ybl_details reply and the device token from the earlier
     * step.
     */
    protected void getEncryptedAadhaarInfo() {
        Intent intent = new Intent();
        try {
            intent.putExtra("key", yppYblDetailsRes.getData().getOauthKey());
            intent.putExtra("encryptionkey", yppYblDetailsRes.getData().getOauthEncryptionKey());
            intent.putExtra("PartnerReferenceNumber", yppYblDetailsRes.getData().getYblPrnNumber());
            intent.putExtra("mobileNumber", yppYblDetailsRes.getData().getMobileNumber());
            intent.putExtra("deviceToken", deviceToken);
            intent.putExtra("purpose", "ON_BOARDING");
            // Included in the launch but removed from the audit log by convertExtrasToJson.
            intent.putExtra("kycToken", yppYblDetailsRes.getData().getKycToken());
            intent.putExtra("productType", "RERE_SA");
            sdkUtils.launchGetEncryptedAadhaarInfoActivity(intent);
            sdkLogReqModel.setSdkFunction("GetEncryptedAadhaarInfoActivity");
            sdkLogReqModel.setRequest(convertExtrasToJson(intent.getExtras()));
        } catch (Exception e) {
            hideCoinLoader();
            System.err.println(e.getMessage());
            navigateToErrorPage("Failed to get encrypted aadhaar", "Something went wrong\n" + e);
            finish();
        }
    }

    /**
     * aadhaarNumber here is the result string returned by the encrypted-Aadhaar activity.
     */
    private void callGenerateOTPAPI(String aadhaarNumber) {
        try {
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty(APIReqKey.getURefNumKey(), usrRefNum);
            jsonObject.addProperty(APIReqKey.getAadhaarNumberKey(), aadhaarNumber);
            // Sent as the JSON boolean false.
            jsonObject.addProperty(APIReqKey.getIsMockKey(), false);
            repository.generateAadhaarOTP("/v3/bff/get_aadhaar_otp/", this, accessToken,
                    key, jsonObject);
        } catch (Exception e) {
            // On failure the loader is hidden and a toast shown, but the activity stays open with
            // no error page.
            hideCoinLoader();
            ToastUtils.showErrorToast(this, "Failed to generate Aadhaar OTP");
            System.err.println(e.getMessage());
        }
    }

    /**
     * A null bundle gives an empty object, and null extras become "". OAuth keys and tokens are
     * left out; every other value is logged as its toString() text.
     */
    private JsonObject convertExtrasToJson(Bundle bundle) {
        JsonObject jsonObject = new JsonObject();
        if (bundle != null) {
            for (String key : bundle.keySet()) {
                // OAuth keys and tokens are left out of the audit log
                if (Arrays.asList("key", "encryptionkey", "deviceToken", "device_token", "kycToken").contains(key)) continue;
                // Key matching is exact and case-sensitive; for example, extras {key:"k",
                // servicename:"CREATE_YPP_CUSTOMER_LITE"} give
                // {"servicename":"CREATE_YPP_CUSTOMER_LITE"}.
                jsonObject.addProperty(key, bundle.get(key) != null ?
                        Objects.requireNonNull(bundle.get(key)).toString() : "");
            }
        }
        return jsonObject;
    }

    /**
     * Only starts the error screen; each caller calls finish itself.
     */
    private void navigateToErrorPage(String title, String description) {
        Intent intent = new Intent(this, CommonErrorActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("description", description);
        // Every error page gets the same retry_resumeJourney action, whatever step failed.
        intent.putExtra("btnAction", "retry_resumeJourney");
        startActivity(intent);
    }

    private void showCoinLoader() {
        // The loader's title and description views are found by id, not through the binding.
        TextView titleText = findViewById(R.id.titleLoadingView);
        TextView descriptionText = findViewById(R.id.descriptionLoadingView);
        titleText.setText("Aadhaar eKYC in progress");
        descriptionText.setText("");
        // Only the root visibility changes; hideCoinLoader reverses it with GONE.
        binding.appreciateCoinLoader.getRoot().setVisibility(View.VISIBLE);
    }

    private void hideCoinLoader() {
        binding.appreciateCoinLoader.getRoot().setVisibility(View.GONE);
    }
}
