/*
 * Runs the Aadhaar eKYC start screen as a chain of asynchronous steps, each started from the
 * previous step's callback. onCreate validates the SDK credentials and posts the init call.
 * onResponse dispatches on the endpoint path; the init reply launches the device-token activity.
 * onResultOk dispatches on request code; the token result posts the account-details call, whose
 * reply launches the encrypted-Aadhaar activity, whose result posts the OTP request. A successful
 * OTP reply opens AadhaarOtpActivity. Every failure shows CommonErrorActivity and finishes. The
 * fields carry state between callbacks, and sdkLogReqModel collects one audit entry per launched
 * activity.
 */
package com.talvaren.sdk.presentation.user_onboarding.aadhhar_ekyc;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.talvaren.sdk.R;
import com.talvaren.sdk.base.BaseSDKActivity;
import com.talvaren.sdk.base.SDKUtils;
import com.talvaren.sdk.common.activity.CommonErrorActivity;
import com.talvaren.sdk.common.models.res.CommonErrorRes;
import com.talvaren.sdk.databinding.ActivityYppaadhaarEkycInitBinding;
import com.talvaren.sdk.helper.SDKGlobal;
import com.talvaren.sdk.helper.audit_log_helper.SDKLogHelper;
import com.talvaren.sdk.helper.audit_log_helper.SDKLogReqModel;
import com.talvaren.sdk.network.APIReqKey;
import com.talvaren.sdk.onboarding.ToastUtils;
import com.talvaren.sdk.response.GenerateAadhaarOTPResponse;
import com.talvaren.sdk.response.YppYblDetailsRes;
import com.talvaren.sdk.response.init_sdk_response.InitSDKResponse;
import com.talvaren.sdk.rest_utility.repository.Repository;
import com.talvaren.sdk.rest_utility.util.ApiCallBack;
import com.talvaren.sdk.rest_utility.util.Utils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Objects;
import java.util.Set;

import org.json.JSONObject;

/**
 * Serves as the Repository's ApiCallBack for HTTP replies and as the SDKUtils callback for results
 * from launched activities, so all step transitions arrive through its overridden methods.
 */
public class YPPAadhaarEKYCInitActivity extends BaseSDKActivity implements ApiCallBack, SDKUtils.SDKCallBack {

    /**
     * Extras under these keys are replaced by "****" when extras are copied into audit-log JSON.
     * Matching is exact and case-sensitive, which is why both "deviceToken" and "device_token" are
     * listed.
     */
    private static final Set<String> MASKED_LOG_KEYS = new HashSet<>(Arrays.asList(
            "key", "encryptionkey", "deviceToken", "device_token", "kycToken"));

    private ActivityYppaadhaarEkycInitBinding binding;
    private Repository repository;
    private String accessToken;
    private String key;
    private String usrRefNum;
    private String deviceToken;
    /**
     * Built once in onCreate and filled across steps: screen and user reference at start, then
     * function and request at each launch, then response on result. It must exist before
     * initializeAadhaarEKYC runs.
     */
    private SDKLogReqModel sdkLogReqModel;
    private SDKUtils sdkUtils;

    /**
     * Kept in a field because the OTP success branch later reads the mobile number from it.
     */
    private InitSDKResponse initSDKResponse;
    /**
     * Kept in a field because getEncryptedAadhaarInfo reads keys, reference number and KYC token
     * from it after the details reply.
     */
    private YppYblDetailsRes yppYblDetailsRes;

    /**
     * Reads the access token, partner key and user reference from SDKGlobal. All three must be
     * present before any network call is made.
     */
    private void initializeAadhaarEKYC() {
        try {
            //sdk parameters
            accessToken = SDKGlobal.getAccessToken();
            key = SDKGlobal.getPartnerKey();
            usrRefNum = SDKGlobal.getUserRefNum();

            // A null or empty value in any of the three fails validation, and the screen goes
            // straight to the error page without contacting the server.
            if (!Objects.equals(accessToken, null) && !accessToken.isEmpty()
                    && !Objects.equals(usrRefNum, null) && !usrRefNum.isEmpty()
                    && !Objects.equals(key, null) && !key.isEmpty()) {

                sdkLogReqModel.setScreen("Aadhaar EKYC");
                sdkLogReqModel.setUserReferenceNumber(usrRefNum);

                // The call returns immediately, and the reply arrives later in onResponse or
                // onError.
                callInitSdkApi();
            } else {
                navigateToErrorPage("Failed to validate details", "Something went wrong");
                finish();
            }
        } catch (Exception e) {
            System.err.println(e.getMessage());
            ToastUtils.showErrorToast(YPPAadhaarEKYCInitActivity.this, "Something went wrong\n" + e);
        }
    }

    /**
     * call /v1/bff/init_sdk/
     */
    private void callInitSdkApi() {
        // The loader is hidden by the terminal branches in onResponse, onResultOk and the other
        // callbacks, and it stays visible across the intermediate steps.
        showCoinLoader();
        try {
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty(APIReqKey.getURefNumKey(), usrRefNum);

            // This activity is passed as the callback, and the path string doubles as the key that
            // onResponse compares against.
            repository.initSDK("/v1/bff/init_sdk/",
                    YPPAadhaarEKYCInitActivity.this, accessToken, key, jsonObject);
        } catch (Exception e) {
            hideCoinLoader();
            System.err.println(e.getMessage());
            navigateToErrorPage("Failed to fetch initial details", "Something went wrong");
            finish();
        }
    }

    /**
     * To get the Yes Bank Device Token for Android Devices
     */
    private void deviceToken() {
        // Builds the extras for the bank's token activity from the init response. A missing nested
        // object throws, and the catch turns that into the error page.
        try {
            Intent i = new Intent();
            i.putExtra("key", initSDKResponse.getData().getYesBankDetails().getOauthKey());
            i.putExtra("encryptionkey", initSDKResponse.getData().getYesBankDetails().getOauthEncryptionKey());
            // This millisecond timestamp string only differs between launches made more than a
            // millisecond apart.
            i.putExtra("PartnerReferenceNumber", System.currentTimeMillis() + "");
            i.putExtra("mobileNumber", initSDKResponse.getData().getYesBankDetails().getMobileNumber());
            i.putExtra("servicename", "CREATE_YPP_CUSTOMER_LITE");
            i.putExtra("showProgressDialog", "false");

            // The result comes back through onActivityResult. onResultOk treats request code 1000
            // as this token callback.
            sdkUtils.launchTokenActivity(i);

            // These fields are set after the launch but before the result can be delivered, so the
            // log entry written in onResultOk pairs this request with its response.
            sdkLogReqModel.setSdkFunction("GetTokenActivity");
            sdkLogReqModel.setRequest(convertExtrasToJson(i.getExtras()));
        } catch (Exception e) {
            System.err.println(e.getMessage());
            navigateToErrorPage("Failed to get device token", "Something went wrong\n" + e);
            finish();
        }
    }

    /**
     * call /v3/bff/get_ybl_details/
     */
    private void callRegisterYPPTokenApi() {
        try {
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty(APIReqKey.getURefNumKey(), usrRefNum);
            // deviceToken was stored by onResultOk and checked non-empty there before this call.
            jsonObject.addProperty(APIReqKey.getDeviceTokenKey(), deviceToken);

            repository.yppYBLDetails("/v3/bff/get_ybl_details/", YPPAadhaarEKYCInitActivity.this, accessToken, key, jsonObject);
        } catch (Exception e) {
            System.err.println(e.getMessage());
            navigateToErrorPage("Failed to get ybl account details", "Something went wrong\n" + e);
            finish();
        }
    }

    /**
     * encUid is the encrypted Aadhaar value returned under "result" from the request-code-1005
     * activity; it is sent unchanged as the Aadhaar number.
     */
    private void callGenerateOTPAPI(String encUid) {
        try {
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty(APIReqKey.getURefNumKey(), usrRefNum);
            jsonObject.addProperty(APIReqKey.getAadhaarNumberKey(), encUid);
            // The request always uses false here.
            jsonObject.addProperty(APIReqKey.getIsMockKey(), false);

            repository.generateAadhaarOTP("/v3/bff/get_aadhaar_otp/", YPPAadhaarEKYCInitActivity.this, accessToken, key, jsonObject);
        } catch (Exception e) {
            hideCoinLoader();
            ToastUtils.showErrorToast(YPPAadhaarEKYCInitActivity.this, "Failed to generate Aadhaar OTP");
            System.err.println(e.getMessage());
        }
    }

    /**
     * Copies every extra into a flat JSON object of strings for the audit log. A null bundle gives
     * {}, a null value gives "", and a masked key gives "****". For example, {key="k1",
     * servicename="S"} becomes {"key":"****","servicename":"S"}.
     */
    private JsonObject convertExtrasToJson(Bundle extras) {
        JsonObject json = new JsonObject();

        if (extras != null) {
            Set<String> keys = extras.keySet();
            for (String key : keys) {
                String value = "";

                // Values are stored through toString, so non-string extras such as numbers are
                // logged as their text form.
                if (extras.get(key) != null)
                    value = MASKED_LOG_KEYS.contains(key)
                            ? "****"
                            : Objects.requireNonNull(extras.get(key)).toString();

                json.addProperty(key, value);
            }
        }

        return json;
    }

    /**
     * Only starts the error screen. Each caller calls finish() itself when this screen should
     * close.
     */
    private void navigateToErrorPage(String message, String errorDesc) {
        Intent intent = new Intent(YPPAadhaarEKYCInitActivity.this, CommonErrorActivity.class);
        intent.putExtra("title", message);
        intent.putExtra("description", errorDesc);
        // CommonErrorActivity receives the same action value from every caller.
        intent.putExtra("btnAction", "retry_resumeJourney");
        startActivity(intent);
    }

    private void showCoinLoader() {
        TextView titleLoadingView = findViewById(R.id.titleLoadingView);
        TextView descriptionLoadingView = findViewById(R.id.descriptionLoadingView);

        titleLoadingView.setText("Aadhaar eKYC in progress");
        descriptionLoadingView.setText("");

        // The loader views are looked up from the inflated layout, so showCoinLoader needs
        // setContentView to have run first.
        binding.appreciateCoinLoader.getRoot().setVisibility(View.VISIBLE);
    }

    private void hideCoinLoader() {
        binding.appreciateCoinLoader.getRoot().setVisibility(View.GONE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }

        try {
            //Binding Views
            binding = ActivityYppaadhaarEkycInitBinding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());

            repository = Repository.getInstance();
            sdkLogReqModel = new SDKLogReqModel();
            // This activity is passed both as context and as the callback that SDKUtils uses for
            // launched-activity results.
            sdkUtils = new SDKUtils(this, this);

            // Runs last because it needs binding, repository and sdkLogReqModel to be set.
            initializeAadhaarEKYC();
        } catch (Exception e) {
            System.err.println(e.getMessage());
            navigateToErrorPage("Something went wrong", "Failed to initiate aadhaar eKYC");
            finish();
        }
    }

    /*
      Success Response
    */
    @Override
    public void onResponse(Object response, String url) {
        try {
            // Path comparison ignores case. A reply for a path not listed here is silently
            // ignored.
            if (url.equalsIgnoreCase("/v1/bff/init_sdk/")) {
                initSDKResponse = (InitSDKResponse) response;

                if (initSDKResponse != null && initSDKResponse.isStatus()) {
                    // When the abstraction flag is set, the flow stops on the error page instead
                    // of requesting a device token.
                    if (initSDKResponse.isAbstractionEnabled()) {
                        hideCoinLoader();
                        navigateToErrorPage("Abstraction enabled", "");
                        finish();
                    } else {
                        deviceToken();
                    }
                } else {
                    hideCoinLoader();
                    navigateToErrorPage("Failed to fetch initial details", "Something went wrong");
                    finish();
                }
            } else if (url.equalsIgnoreCase("/v3/bff/get_ybl_details/")) {
                yppYblDetailsRes = (YppYblDetailsRes) response;

                // Success needs status true and the error code "E00000". The null checks stop an
                // absent error status from throwing before that comparison.
                if (yppYblDetailsRes != null && yppYblDetailsRes.isStatus() && yppYblDetailsRes.getErrorStatus() != null && yppYblDetailsRes.getErrorStatus().getErrorCode() != null && yppYblDetailsRes.getErrorStatus().getErrorCode().equalsIgnoreCase("E00000")) {

                    //get encrypted aadhaar details
                    getEncryptedAadhaarInfo();
                } else {
                    hideCoinLoader();
                    assert yppYblDetailsRes != null;
                    navigateToErrorPage(yppYblDetailsRes.getMessage(), yppYblDetailsRes.getErrorStatus().getMessage());
                    finish();
                }
            } else if (url.equalsIgnoreCase("/v3/bff/get_aadhaar_otp/")) {
                GenerateAadhaarOTPResponse generateAadhaarOTPResponse = (GenerateAadhaarOTPResponse) response;

                // On success, the mobile number from the earlier init response is passed to the
                // OTP screen, and this activity finishes so Back does not return here.
                if (generateAadhaarOTPResponse != null && generateAadhaarOTPResponse.isStatus() && generateAadhaarOTPResponse.getErrorStatus().getErrorCode().equalsIgnoreCase("E00000")) {

                    hideCoinLoader();
                    Intent intent = new Intent(YPPAadhaarEKYCInitActivity.this, AadhaarOtpActivity.class);
                    intent.putExtra("usrPhoneNumber", initSDKResponse.getData().getYesBankDetails().getMobileNumber());
                    startActivity(intent);
                    finish();
                } else {
                    hideCoinLoader();
                    navigateToErrorPage(generateAadhaarOTPResponse.getMessage(), "");
                    finish();
                }
            }
        } catch (Exception e) {
            hideCoinLoader();
            System.err.println(e.getMessage());
            navigateToErrorPage("Something went wrong", "Failed to fetch initial data");
            finish();
        }
    }

    /*
      Error Response
    */
    @Override
    public void onError(Object response) {
        hideCoinLoader();
        try {
            Gson gson = new Gson();
            CommonErrorRes commonErrorRes;

            if (response instanceof JSONObject) {
                String jsonStr = response.toString();
                commonErrorRes = gson.fromJson(jsonStr, CommonErrorRes.class);
            } else if (response instanceof String) {
                String errStr = (String) response;
                commonErrorRes = gson.fromJson(errStr, CommonErrorRes.class);
            } else {
                throw new IllegalArgumentException("Unknown error response type");
            }

            // Only the first errorStatus entry is inspected. Code "E20109" routes to the
            // demographic-details screen instead of the error page.
            if ("E20109".equals(commonErrorRes.getErrorStatus().get(0).getErrorCode())) {
                startActivity(new Intent(YPPAadhaarEKYCInitActivity.this, AadhaarEkycDemographicActivity.class));
            } else {
                navigateToErrorPage(commonErrorRes.getMessage(), commonErrorRes.getErrorStatus().get(0).getMessage());
            }

            // Reached in both branches, so this screen closes whether the user is rerouted or
            // shown an error.
            finish();
        } catch (Exception e) {
            System.err.println(e.getMessage());
            navigateToErrorPage("Something went wrong", "Ypp aadhaar creation failed");

            finish();
        }
    }

    /*
     Success callback methods
     */
    @Override
    public void onResultOk(int requestCode, int resultCode, Intent data) {
        try {
            // Completes the log entry started at launch with the returned extras and sends it
            // before the result is interpreted, so failed results are logged too.
            sdkLogReqModel.setResponse(convertExtrasToJson(data.getExtras()));
            SDKLogHelper.getInstance().callSDKLogAPI(sdkLogReqModel);

            //get status and message from sdk
            String statusCode = data.getStringExtra("status_code");
            String message = data.getStringExtra("message");

            // The request code selects the step: 1000 is the device token, 1005 is the encrypted
            // Aadhaar. Other codes are logged and then ignored.
            if (requestCode == 1000) {   //get token callback
                deviceToken = data.getStringExtra("device_token");

                // The token step succeeds only with status code "00" (case-insensitive) and a
                // non-empty device_token. Otherwise the SDK's message becomes the error title.
                if (statusCode != null && statusCode.equalsIgnoreCase("00") && !Objects.equals(deviceToken, null) && !deviceToken.isEmpty()) {
                    callRegisterYPPTokenApi();
                } else {
                    hideCoinLoader();
                    navigateToErrorPage(message, "Failed to get device token\n" + statusCode);
                    finish();
                }
            } else if (requestCode == 1005) {  //get encrypted aadhaar callback
                // The encrypted value is read through Utils.checkKeyNotNull, and only a non-empty
                // value moves on to the OTP request.
                String encUid = Utils.checkKeyNotNull(data, "result");

                if (!encUid.isEmpty()) {
                    callGenerateOTPAPI(encUid);
                } else {
                    hideCoinLoader();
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

    /*
    * Aadhaar-eKYC not completed
    * */
    @Override
    public void onResultCanceled(int requestCode, Intent data) {
        try {
            hideCoinLoader();
            // A cancelled result is logged the same way as a success, then always ends on the
            // error page with the returned status code in the description.
            sdkLogReqModel.setResponse(convertExtrasToJson(data.getExtras()));
            SDKLogHelper.getInstance().callSDKLogAPI(sdkLogReqModel);

            String errorMsg = data.getStringExtra("error_msg");
            String statusCode = data.getStringExtra("status_code");

            navigateToErrorPage(errorMsg, "Aadhaar eKYC not completed " + statusCode);
            finish();
        } catch (Exception e) {
            System.err.println(e.getMessage());
            navigateToErrorPage("Something went wrong", "Aadhaar eKYC not completed");

            finish();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        try {
            // The result is handed to SDKUtils, which was built with this activity as its
            // callback.
            sdkUtils.handleActivityResult(requestCode, resultCode, data);
        } catch (Exception e) {
            ToastUtils.showErrorToast(YPPAadhaarEKYCInitActivity.this, "Something went wrong");
            System.err.println(e.getMessage());
        }
    }

    /**
     * Builds extras from the account-details reply and the stored device token, then launches the
     * encrypted-Aadhaar activity. Its result comes back to onResultOk under request code 1005.
     */
    public void getEncryptedAadhaarInfo() {
        Intent i = new Intent();
        try {
            i.putExtra("key", yppYblDetailsRes.getData().getOauthKey());
            i.putExtra("encryptionkey", yppYblDetailsRes.getData().getOauthEncryptionKey());
            // Unlike the token step, the partner reference number here comes from the server
            // reply.
            i.putExtra("PartnerReferenceNumber", yppYblDetailsRes.getData().getYblPrnNumber());                i.putExtra("mobileNumber", yppYblDetailsRes.getData().getMobileNumber());
            i.putExtra("deviceToken", deviceToken);
            i.putExtra("purpose", "ON_BOARDING");
            i.putExtra("kycToken", yppYblDetailsRes.getData().getKycToken());
            i.putExtra("productType", "RERE_SA");

            sdkUtils.launchGetEncryptedAadhaarInfoActivity(i);

            // As in deviceToken(), the log fields are set after the launch, and onResultOk or
            // onResultCanceled adds the response and sends the entry.
            sdkLogReqModel.setSdkFunction("GetEncryptedAadhaarInfoActivity");
            sdkLogReqModel.setRequest(convertExtrasToJson(i.getExtras()));
        } catch (Exception e) {
            hideCoinLoader();
            System.err.println(e.getMessage());
            navigateToErrorPage("Failed to get encrypted aadhaar", "Something went wrong\n" + e);
            finish();
        }
    }
}
