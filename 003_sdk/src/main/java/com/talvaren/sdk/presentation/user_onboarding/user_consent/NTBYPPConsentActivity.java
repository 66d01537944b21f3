/*
 * Runs a bank-account consent and linking flow as a chain of asynchronous steps. Each step is
 * started by one method and continued in a shared callback. Backend calls go through Repository
 * and return in onResponse or onError, keyed by endpoint path. External screens are launched
 * through SDKUtils and return in onResultOk or onResultCanceled. The order is: init call, device
 * token, customer consent screen together with an account-details call, consent registration step
 * 1, a second device token, step 2, account-number decipher, step 3, IFSC decipher, bank-account
 * verification, then the success screen. Fields filled by one step are read by later ones, and
 * consentAPIStep tells the shared callbacks which registration step is running.
 */
package com.talvaren.sdk.presentation.user_onboarding.user_consent;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.talvaren.sdk.R;
import com.talvaren.sdk.common.activity.CommonErrorActivity;
import com.talvaren.sdk.common.models.res.CommonErrorRes;
import com.talvaren.sdk.constants.Constants;
import com.talvaren.sdk.databinding.ActivityNtbyppconsentBinding;
import com.talvaren.sdk.helper.BaseSDKActivity;
import com.talvaren.sdk.helper.SDKUtils;
import com.talvaren.sdk.helper.SDKglobal.SDKGlobal;
import com.talvaren.sdk.helper.audit_log_helper.SDKLogHelper;
import com.talvaren.sdk.helper.audit_log_helper.SDKLogReqModel;
import com.talvaren.sdk.helper.util.Utils;
import com.talvaren.sdk.network.APIReqKey;
import com.talvaren.sdk.network.api.ApiCallBack;
import com.talvaren.sdk.network.api.Repository;
import com.talvaren.sdk.network.request.ConsentRequest;
import com.talvaren.sdk.network.request.StoreAccountDetails;
import com.talvaren.sdk.network.response.account_details.AccountDecrypt;
import com.talvaren.sdk.network.response.account_details.AccountDetailResponse;
import com.talvaren.sdk.network.response.consent_details.ConsentDecryptResponse;
import com.talvaren.sdk.network.response.consent_details.ConsentDetailResponse;
import com.talvaren.sdk.network.response.consent_details.CustomerConsentDecrypt;
import com.talvaren.sdk.network.response.init_sdk_response.InitSDKResponse;
import com.talvaren.sdk.presentation.user_onboarding.aadhhar_ekyc.AadhaarEkycDemographicActivity;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Objects;

import org.json.JSONObject;

/**
 * This one instance is both the SDKUtils callback for launched screens and the ApiCallBack for
 * Repository calls, so every result of the flow lands here and must be told apart by request code
 * or endpoint path.
 */
public class NTBYPPConsentActivity extends BaseSDKActivity implements SDKUtils.SDKCallBack, ApiCallBack {
    private ActivityNtbyppconsentBinding binding;

    //SDK Util
    private SDKUtils sdkUtils;

    //Models
    private Repository repository;
    /**
     * Kept whole because getDeviceToken reads the OAuth values from it again on each launch,
     * rather than from the copied string fields.
     */
    private InitSDKResponse initSDKResponse;
    private AccountDetailResponse accountDetailResponse;
    /**
     * decipherInfoActivity and decipherInfoLite read partner and decipher reference values from
     * this, so it must hold the most recent register_consent response when they run.
     */
    private ConsentDetailResponse consentDetailResponse;

    //Strings
    private String accessToken, userRefNum, partnerKey, featurePage;
    private String oauthKey;
    private String oauthEncryptionKey;
    /**
     * Sent as the user type in all three consent registration requests.
     */
    private String yblCustomerType;
    /**
     * Passed as customerId only to the launched screens; the registration requests send userRefNum
     * as the customer ID instead.
     */
    private String yblCustomerID;
    private String oauthMobileNumber;
    /**
     * Set from the customer consent screen result and sent in registration steps 1 and 3.
     */
    private String consentToken;
    /**
     * First set from the step 1 response, then replaced by the value from the account-number
     * decipher result before step 3 sends it.
     */
    private String accountKey;
    private String consentId;
    private String accountNo;
    private String ifscCode;
    /**
     * Stays null unless the account-details response has data and its decipher-bypass flag is
     * false; steps 2 and 3 send whatever it holds at that moment.
     */
    private String partnerRefNumFromYblAccountAPIRes;
    /**
     * Overwritten on every token result, so step 2 and everything after it use the token obtained
     * after step 1 succeeded.
     */
    private String deviceToken;

    //Numbers
    private int consentAPIStep;


    //Class
    private SDKLogReqModel sdkLogReqModel;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflating and setting the content view must come before initializeConsent, because
        // showCoinLoader looks up its text views in this layout. An exception here is only
        // printed, and the activity stays open.
        try {
            binding = ActivityNtbyppconsentBinding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());
            if (getSupportActionBar() != null) {
                getSupportActionBar().hide();
            }
            initializeConsent();
        } catch (Exception e) {
            System.err.println(e.getMessage());
        }

    }

    //Functions

    private void initializeConsent() {
        try {
            // The loader is shown before validation so it covers the init call. Every failure
            // branch below hides it before leaving.
            showCoinLoader();
            repository = Repository.getInstance();
            sdkLogReqModel = new SDKLogReqModel();
            //Get Data
            accessToken = SDKGlobal.getAccessToken();
            userRefNum = SDKGlobal.getUserRefNum();
            partnerKey = SDKGlobal.getPartnerKey();

            sdkLogReqModel.setScreen("ETB YPP Consent");
            sdkLogReqModel.setUserReferenceNumber(userRefNum);

            if (getIntent() != null && getIntent().hasExtra("featurePage"))
                featurePage = getIntent().getStringExtra("featurePage");

            // All three session values must be non-null and non-empty. If any one is missing, the
            // flow ends before SDKUtils is created or any network call is made.
            if (accessToken == null || accessToken.isEmpty() || userRefNum == null || userRefNum.isEmpty() || partnerKey == null || partnerKey.isEmpty()) {
                hideCoinLoader();
                navigateToErrorPage("Failed to validate details", "Something went wrong");
                finish();
            } else {
                // SDKUtils is given this activity as its callback, and onActivityResult forwards
                // to it, so it has to exist before the first screen launch.
                sdkUtils = new SDKUtils(this, this);
                callInitSdkApi();
            }
        } catch (Exception e) {
            hideCoinLoader();
            sdkLogReqModel.setMessage(" catch- initializeConsent  " + e.getMessage());
            System.err.println(" catch- initializeConsent  " + e.getMessage());
            SDKLogHelper.getInstance().callSDKLogAPI(sdkLogReqModel);
            navigateToErrorPage("Something went wrong", "");
            finish();
        }
    }


    @Override
    public void onResultOk(int requestCode, int resultCode, Intent data) {
        // The loader is hidden for every returning result. The backend calls started from here do
        // not show it again.
        hideCoinLoader();
        try {
            // Each screen result is logged with its extras before it is dispatched by request
            // code. Secret-looking keys are masked by convertExtrasToJson. A null data intent
            // throws here and is handled by the catch below.
            sdkLogReqModel.setResponse(convertExtrasToJson(data.getExtras()));
            SDKLogHelper.getInstance().callSDKLogAPI(sdkLogReqModel);

            if (requestCode == SDKUtils.REQUEST_CODE_GET_TOKEN) {
                String statusCode = data.getStringExtra("status_code");
                deviceToken = data.getStringExtra("device_token");

                // Status "00" is success. consentAPIStep is still 0 for the first token, so that
                // token opens the consent screen. The second token is requested only after step 1
                // succeeds, when the step is 1, so it leads to step 2. Any other step value also
                // falls to the consent screen.
                if (statusCode != null && statusCode.equalsIgnoreCase("00")) {
                    if (consentAPIStep == 1) {
                        callRegisterConsentAPIStep2();
                    } else {
                        getCustomerConsentActivity();
                    }
                } else {
                    String errorMsg = data.getStringExtra("error_msg");
                    String result = data.getStringExtra("result");
                    navigateToErrorPage(errorMsg, result);
                    finish();
                }
            } else if (requestCode == SDKUtils.REQUEST_CODE_GET_CUSTOMER_CONSENT) {

                String statusCode = data.getStringExtra("status_code");
                if (statusCode != null && statusCode.equalsIgnoreCase("00")) {
                    consentToken = data.getStringExtra("customer_consent_token");
                    // Step 1 needs the consent token returned by the consent screen, so it is
                    // stored just before the call.
                    callRegisterConsentAPIStep1();
                } else {
                    // Unlike the other failures, this one returns a canceled result with error
                    // code E22009 to the calling activity instead of opening the error page.
                    Intent intent = new Intent();
                    intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22009", "Something went wrong! please try again.").toString());
                    setResult(RESULT_CANCELED, intent);
                    finish();
                }
            } else if (requestCode == SDKUtils.REQUEST_CODE_ETB_CUSTOMER_CONSENT) {

                if (resultCode == RESULT_OK) {
                    String strResult = data.getStringExtra("result");
                    Gson gson = new Gson();
                    CustomerConsentDecrypt accountDecrypt = gson.fromJson(strResult, CustomerConsentDecrypt.class);
                    // On success this branch only stores the consent token and account key. A
                    // result string that is null, or that parses to null, shows the error page
                    // instead.
                    if (accountDecrypt != null && strResult != null) {
                        JsonObject resJsonObject = JsonParser.parseString(strResult).getAsJsonObject();
                        consentToken = accountDecrypt.getCustomerConsentToken();
                        accountKey = accountDecrypt.getAccountKey();
                    } else {
                        String errorMsg = data.getStringExtra("error_msg");
                        navigateToErrorPage(errorMsg, String.valueOf(resultCode));
                        finish();
                    }
                } else {
                    String errorMsg = data.getStringExtra("error_msg");
                    navigateToErrorPage(errorMsg, String.valueOf(resultCode));
                    finish();
                }

            } else if (requestCode == SDKUtils.REQUEST_CODE_DECIPHER_INFO) {
                String strResult = data.getStringExtra("result");
                if (resultCode == RESULT_OK) {
                    Gson gson = new Gson();
                    AccountDecrypt accountDecrypt = gson.fromJson(strResult, AccountDecrypt.class);
                    // Both account number and account key must be present, because step 3 sends
                    // both. Either one missing ends the flow.
                    if (accountDecrypt != null && accountDecrypt.getAccountNumber() != null && accountDecrypt.getAccountKey() != null) {
                        accountNo = accountDecrypt.getAccountNumber();
                        accountKey = accountDecrypt.getAccountKey();
                        callRegisterConsentAPIStep3();
                    } else {
                        navigateToErrorPage("Something went wrong! please try again.", "");
                        finish();
                    }
                } else {
                    navigateToErrorPage("Something went wrong! please try again.", "");
                    finish();
                }
            } else if (requestCode == SDKUtils.REQUEST_CODE_DECIPHER_INFO_LITE) {
                String result = data.getStringExtra("result");
                Gson gson = new Gson();
                ConsentDecryptResponse consentDecryptResponse = gson.fromJson(result, ConsentDecryptResponse.class);
                // Only the IFSC code is taken from this decrypted payload. The account number used
                // in verification comes from the earlier decipher result.
                if (consentDecryptResponse != null && consentDecryptResponse.getIfscCode() != null) {
                    ifscCode = consentDecryptResponse.getIfscCode();
                    callVerifyBankAccount();
                } else {
                    navigateToErrorPage("IFSC code not found", "");
                    finish();
                }

            }
        } catch (Exception e) {
            // Exceptions from any branch end up here. The message is set on the log model but not
            // sent from this catch.
            System.err.println(e.getMessage());
            sdkLogReqModel.setMessage("catch On result OK " + e);
            navigateToErrorPage("Something went wrong", "");
            finish();
        }
    }

    @Override
    public void onResultCanceled(int requestCode, Intent data) {
        hideCoinLoader();
        try {
            sdkLogReqModel.setResponse(convertExtrasToJson(data.getExtras()));

            String status_code = data.getStringExtra("status_code");
            String error_msg = data.getStringExtra("error_msg");

            // Default description carries the raw status code, e.g. status "X1" gives "Sim binding
            // not completed X1". A null status gives "Sim binding not completed null".
            String descriptions = "Sim binding not completed " + status_code;
            if (Objects.equals(status_code, "DB026")) {
                error_msg = "Something went wrong";
                descriptions = "We couldn’t link your account due to a bank issue. Please try again.";
            }
            navigateToErrorPage(error_msg, descriptions);
            finish();
        } catch (Exception e) {
            System.err.println(e.getMessage());
            navigateToErrorPage("Something went wrong", "Aadhaar eKYC not completed");
            finish();
        }
        // The log call sits outside the try, so it runs after both the normal and the exception
        // path.
        SDKLogHelper.getInstance().callSDKLogAPI(sdkLogReqModel);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            // Results are handed to SDKUtils, which was built with this activity as its callback.
            // Exceptions are only printed, so a throw here leaves the activity waiting with no
            // further step.
            sdkUtils.handleActivityResult(requestCode, resultCode, data);
        } catch (Exception e) {
            System.err.println(e.getMessage()
            );
        }
    }


    @Override
    public void onResponse(Object response, String apiType) {
        try {
            // Dispatch compares the path string, ignoring case, with the path passed to each
            // Repository call. A response whose path matches no branch is ignored.
            if (apiType.equalsIgnoreCase("/v1/bff/init_sdk/")) {
                initSDKResponse = (InitSDKResponse) response;
                if (initSDKResponse != null && initSDKResponse.isStatus()) {
                    // These copies of the init response's bank details are used by the consent and
                    // decipher screens launched later.
                    oauthKey = initSDKResponse.getData().getYesBankDetails().getOauthKey();
                    oauthEncryptionKey = initSDKResponse.getData().getYesBankDetails().getOauthEncryptionKey();
                    oauthMobileNumber = initSDKResponse.getData().getYesBankDetails().getAadhaarLinkedMobile();
                    yblCustomerID = initSDKResponse.getData().getYesBankDetails().getYblCustomerKey();
                    yblCustomerType = initSDKResponse.getData().getYesBankDetails().getCustomerYblType();
                    // First token request, made while consentAPIStep is still 0.
                    getDeviceToken();

                } else {
                    assert initSDKResponse != null;
                    navigateToErrorPage("Something went wrong", initSDKResponse.getMessage());
                    finish();
                }
            } else if (apiType.equalsIgnoreCase("/v1/bff/get_ybl_account_details/")) {
                accountDetailResponse = (AccountDetailResponse) response;
                // This response arrives while the consent screen is open. It only affects the flow
                // through the partner reference stored below.
                if (accountDetailResponse != null && accountDetailResponse.getStatus()) {
                    // Only keeps the partner reference for steps 2 and 3. The NTB consent screen
                    // (1002) is already open, so no ETB consent screen is started here.
                    if (accountDetailResponse.getData() != null && !accountDetailResponse.getData().isDecipherBypass()) {
                        partnerRefNumFromYblAccountAPIRes = accountDetailResponse.getData().getPartnerReferenceNumber();
                    }
                } else {
                    navigateToErrorPage("Something went wrong", "Failed to get account info");
                    finish();
                }
            } else if (apiType.equalsIgnoreCase("/v1/bff/register_consent/")) {
                consentDetailResponse = (ConsentDetailResponse) response;
                if (consentDetailResponse != null && consentDetailResponse.isStatus()) {
                    // The step value is set by the request method just before each call, so
                    // exactly one of these three checks matches a given response.
                    if (consentAPIStep == 1) {
                        consentId = consentDetailResponse.getData().getConsentId();
                        accountKey = consentDetailResponse.getData().getAccountKey();
                        // Step 1 is followed by a fresh device token. The token result then sees
                        // step 1 and starts step 2.
                        getDeviceToken();
                    }
                    if (consentAPIStep == 2) {
                        decipherInfoActivity();
                    }
                    if (consentAPIStep == 3) {
                        // Step 3's encrypted payload is passed on for the IFSC decipher.
                        decipherInfoLite(consentDetailResponse.getData().getPayload());
                    }
                } else {
                    // The step number is appended to the log message, e.g. "Failed to register
                    // consent Step2", so the failing step can be told apart.
                    sdkLogReqModel.setMessage("Failed to register consent Step" + consentAPIStep);
                    SDKLogHelper.getInstance().callSDKLogAPI(sdkLogReqModel);
                    navigateToErrorPage("Something went wrong", "Failed to register consent " + consentAPIStep);
                    finish();
                }
            } else if (apiType.equalsIgnoreCase("/v2/lrs/verify_bank_account/")) {
                // Verification is the last backend call. The loader is hidden before either the
                // error page or the success screen opens.
                hideCoinLoader();
                if (response != null && !((InitSDKResponse) response).isStatus()) {
                    navigateToErrorPage("Something went wrong", "Failed to verify bank account");
                    finish();
                    return;
                }
                //Navigate to Result Page
                Intent intent = new Intent(NTBYPPConsentActivity.this, ConsentSuccessfullyActivity.class);
                intent.putExtra("accountNumber", accountNo);
                intent.putExtra("ifscCode", ifscCode);
                intent.putExtra("featurePage", featurePage);
                startActivity(intent);
                finish();
                System.out.println("IFSC Stored Successfully");
            }
        } catch (Exception e) {
            hideCoinLoader();
            System.err.println(e.getMessage());
            sdkLogReqModel.setMessage("Catch from onResponse --> ETBYPPConsentActivity" + consentAPIStep);
            SDKLogHelper.getInstance().callSDKLogAPI(sdkLogReqModel);

            navigateToErrorPage("Something went wrong", "");
            finish();
        }
    }

    @Override
    public void onError(Object jsonObject) {
        hideCoinLoader();
        try {
            Gson gson = new Gson();
            CommonErrorRes commonErrorRes;

            // The error can arrive as a JSONObject or a String. Both are parsed into
            // CommonErrorRes, and any other type is thrown into the catch below.
            if (jsonObject instanceof JSONObject) {
                commonErrorRes = gson.fromJson(jsonObject.toString(), CommonErrorRes.class);
            } else if (jsonObject instanceof String) {
                commonErrorRes = gson.fromJson((String) jsonObject, CommonErrorRes.class);
            } else {
                throw new IllegalArgumentException("Unknown error response type");
            }

            // Only the first error status entry is read. An empty list, or a missing error status,
            // throws and falls to the generic error page in the catch.
            String errorCode = commonErrorRes.getErrorStatus().get(0).getErrorCode();
            // Code E20109 opens the demographic activity instead of the error page. Both paths
            // finish this activity.
            if ("E20109".equals(errorCode)) {
                Intent intent = new Intent(NTBYPPConsentActivity.this, AadhaarEkycDemographicActivity.class);
                startActivity(intent);
            } else {
                navigateToErrorPage(commonErrorRes.getMessage(),
                        commonErrorRes.getErrorStatus().get(0).getMessage());
            }
            finish();
        } catch (Exception e) {
            System.err.println(e.getMessage());
            navigateToErrorPage("Something went wrong", "Failed to fetch ETB YPP consent details");
            finish();
        }

    }

    //SDK Functions

    //call initsdk API
    private void callInitSdkApi() {
        JsonObject jsonObject = new JsonObject();
        // The init request body holds only the user reference number, under the key name supplied
        // by APIReqKey.
        jsonObject.addProperty(APIReqKey.getURefNumKey(), userRefNum);
        repository.initSDK("/v1/bff/init_sdk/", this, accessToken, partnerKey, jsonObject);
    }

    //Launch sdk GetTokenActivity
    private void getDeviceToken() {
        try {
            Intent intent = new Intent();
            // Reads from initSDKResponse, so this may only run after a successful init response.
            intent.putExtra("key", initSDKResponse.getData().getYesBankDetails().getOauthKey());
            intent.putExtra("encryptionkey", initSDKResponse.getData().getYesBankDetails().getOauthEncryptionKey());
            // A fresh string of the current time in milliseconds is used for each launch, so the
            // two token requests normally get different reference numbers.
            intent.putExtra("PartnerReferenceNumber", "" + System.currentTimeMillis());
            intent.putExtra("mobileNumber", initSDKResponse.getData().getYesBankDetails().getAadhaarLinkedMobile());
            intent.putExtra("servicename", "TPT_BANKING_SERVICES");
            // The flag is passed as the string "false", not a boolean.
            intent.putExtra("showProgressDialog", "false");
            sdkUtils.launchTokenActivity(intent);
            // The log request is filled after the launch. It is sent once the result comes back in
            // onResultOk, which logs the response too.
            sdkLogReqModel.setSdkFunction("GetTokenActivity");
            sdkLogReqModel.setRequest(convertExtrasToJson(intent.getExtras()));
        } catch (Exception e) {
            sdkLogReqModel.setMessage(" catch- getDeviceToken  " + e.getMessage());
            System.err.println(" catch- getDeviceToken  " + e.getMessage());
            SDKLogHelper.getInstance().callSDKLogAPI(sdkLogReqModel);
            navigateToErrorPage("Failed to get device token", "Something went wrong\n" + e);
            finish();
        }
    }

    //NTB launch customer consent
    private void getCustomerConsentActivity() {
        // The intent is created outside the try so that the log call in the catch could still
        // reach it.
        Intent intent = new Intent();
        try {
            intent.putExtra("key", oauthKey);
            intent.putExtra("encryptionkey", oauthEncryptionKey);
            intent.putExtra("mobileNumber", oauthMobileNumber);
            intent.putExtra("productType", "RERE_SA");
            intent.putExtra("backgroundImage", true);
            sdkUtils.launchGetCustomerConsentActivity(intent);
            sdkLogReqModel.setSdkFunction("NTB_GetCustomerConsentActivity");
            sdkLogReqModel.setRequest(convertExtrasToJson(intent.getExtras()));
        } catch (Exception e) {
            sdkLogReqModel.setMessage(" catch- customerConsentNTBActivity  " + e.getMessage());
            System.err.println(" catch- customerConsentNTBActivity  " + e.getMessage());
            SDKLogHelper.getInstance().callSDKLogAPI(sdkLogReqModel);
            navigateToErrorPage("Failed to get device token", "Something went wrong\n" + e);
            finish();
            // The return skips the account-details call below when the launch failed.
            return;
        }

        // The account-details call runs while the consent screen is open. It uses the first device
        // token, stored by onResultOk just before this method is called.
        JsonObject reqBody = new JsonObject();
        reqBody.addProperty("u_ref_num", userRefNum);
        reqBody.addProperty("device_token", deviceToken);
        repository.getAccountInfoForConsent("/v1/bff/get_ybl_account_details/", this, accessToken, partnerKey, reqBody);
    }

    //Customer Consent ETB
    private void customerConsentETB() {
        Intent intent = new Intent();
        try {
            intent.putExtra("key", oauthKey);
            intent.putExtra("encryptionkey", oauthEncryptionKey);
            intent.putExtra("PartnerReferenceNumber", accountDetailResponse.getData().getPartnerReferenceNumber());
            intent.putExtra("mobileNumber", oauthMobileNumber);
            intent.putExtra("deviceToken", deviceToken);
            intent.putExtra("customerId", yblCustomerID);
            intent.putExtra("productType", "SA");

            JSONObject encryptionDetailsJsonObject = new JSONObject();
            encryptionDetailsJsonObject.put("decRefNumber", accountDetailResponse.getData().getDecReferenceNumber());
            encryptionDetailsJsonObject.put("yppMetadata", accountDetailResponse.getData().getYppMetadata());
            intent.putExtra("encryptionDetails", encryptionDetailsJsonObject.toString());
            sdkUtils.launchETBCustomerConsentActivity(intent);
            sdkLogReqModel.setSdkFunction("NTBCustomerConsentActivity");
            sdkLogReqModel.setRequest(convertExtrasToJson(intent.getExtras()));
        } catch (Exception e) {
            sdkLogReqModel.setMessage(" catch- customerConsentNTBActivity  " + e.getMessage());
            System.err.println(" catch- customerConsentNTBActivity  " + e.getMessage());
            SDKLogHelper.getInstance().callSDKLogAPI(sdkLogReqModel);
            navigateToErrorPage("Failed to get device token", "Something went wrong\n" + e);
            finish();
        }
    }

    //Register Consent useCase 1
    private void callRegisterConsentAPIStep1() {
        // Step 1 is the only step that sends just the consent token. Its response supplies the
        // consentId and accountKey needed by steps 2 and 3.
        consentAPIStep = 1;
        ConsentRequest consentRequest = new ConsentRequest();
        consentRequest.setStep(1);
        consentRequest.setUserType(yblCustomerType);
        consentRequest.setConsentToken(consentToken);
        consentRequest.setCustomerId(userRefNum);
        repository.getConsentRegistration("/v1/bff/register_consent/", this, accessToken, partnerKey, consentRequest);
    }

    //Register Consent useCase 2
    private void callRegisterConsentAPIStep2() {
        // Step 2 sends the consentId and accountKey from the step 1 response, the second device
        // token and the stored partner reference. Its response feeds decipherInfoActivity.
        consentAPIStep = 2;
        ConsentRequest consentRequest = new ConsentRequest();
        consentRequest.setStep(consentAPIStep);
        consentRequest.setUserType(yblCustomerType);
        consentRequest.setConsentId(consentId);
        consentRequest.setAccountKey(accountKey);
        consentRequest.setDeviceToken(deviceToken);
        consentRequest.setPartnerReferenceNumber(partnerRefNumFromYblAccountAPIRes);
        consentRequest.setCustomerId(userRefNum);
        repository.getConsentRegistration("/v1/bff/register_consent/", this, accessToken, partnerKey, consentRequest);
    }

    //Register Consent useCase 3
    private void callRegisterConsentAPIStep3() {
        // Step 3 sends the full set, with accountNo and accountKey taken from the account-number
        // decipher result.
        consentAPIStep = 3;
        ConsentRequest consentRequest3 = new ConsentRequest();
        consentRequest3.setStep(consentAPIStep);
        consentRequest3.setUserType(yblCustomerType);
        consentRequest3.setAccountKey(accountKey);
        consentRequest3.setAccountNumber(accountNo);
        consentRequest3.setConsentId(consentId);
        consentRequest3.setConsentToken(consentToken);
        consentRequest3.setDeviceToken(deviceToken);
        consentRequest3.setPartnerReferenceNumber(partnerRefNumFromYblAccountAPIRes);
        consentRequest3.setCustomerId(userRefNum);
        repository.getConsentRegistration("/v1/bff/register_consent/", this, accessToken, partnerKey, consentRequest3);
    }

    //Decipher Activity NTB Usecase2
    private void decipherInfoActivity() {
        // The purpose FETCH_ACCOUNT_NUMBER and the reference values from the step 2 response are
        // sent. The result returns under REQUEST_CODE_DECIPHER_INFO and leads to step 3.
        Intent intent = new Intent();
        try {
            intent.putExtra("key", oauthKey);
            intent.putExtra("encryptionkey", oauthEncryptionKey);
            intent.putExtra("PartnerReferenceNumber", consentDetailResponse.getData().getPartnerReferenceNumber());
            intent.putExtra("mobileNumber", oauthMobileNumber);
            intent.putExtra("customerId", yblCustomerID);

            JSONObject jsonObject = new JSONObject();
            jsonObject.put("decRefNumber", consentDetailResponse.getData().getDecReferenceNumber());
            jsonObject.put("yppMetadata", consentDetailResponse.getData().getYppMetadata());
            intent.putExtra("encryptionDetails", jsonObject.toString());
            intent.putExtra("purpose", "FETCH_ACCOUNT_NUMBER");

            sdkUtils.launchDecipherInfoActivity(intent);
            sdkLogReqModel.setSdkFunction("DecipherInfoActivity");
            sdkLogReqModel.setRequest(convertExtrasToJson(intent.getExtras()));
        } catch (Exception e) {
            sdkLogReqModel.setMessage(" catch- decipherInfoActivity  " + e.getMessage());
            System.err.println(" catch- decipherInfoActivity  " + e.getMessage());
            SDKLogHelper.getInstance().callSDKLogAPI(sdkLogReqModel);
            // A failure here is logged, then the error page is shown and the activity is
            // finished.
            System.err.println(e.getMessage());
            navigateToErrorPage("Something went wrong", "");
            finish();
        }
    }

    //Decipher Activity NTB
    private void decipherInfoLite(String payload) {
        // The payload from the step 3 response is wrapped as {"encrypted_payload": payload}. The
        // result returns under REQUEST_CODE_DECIPHER_INFO_LITE with the IFSC code.
        Intent intent = new Intent();
        try {
            intent.putExtra("key", oauthKey);
            intent.putExtra("encryptionkey", oauthEncryptionKey);
            intent.putExtra("PartnerReferenceNumber", consentDetailResponse.getData().getPartnerReferenceNumber());
            intent.putExtra("mobileNumber", oauthMobileNumber);
            intent.putExtra("deviceToken", deviceToken);
            intent.putExtra("customerId", yblCustomerID);
            intent.putExtra("purpose", "TPT_BANKING_SERVICES");
            intent.putExtra("showProgressDialog", "false");

            JSONObject jsonObject = new JSONObject();
            jsonObject.put("encrypted_payload", payload);
            intent.putExtra("encryptedInformation", jsonObject.toString());
            sdkUtils.launchGetDecipherInfoLiteActivity(intent);
            sdkLogReqModel.setSdkFunction("DecipherInfoLiteActivity");
            sdkLogReqModel.setRequest(convertExtrasToJson(intent.getExtras()));
        } catch (Exception e) {
            sdkLogReqModel.setMessage(" catch- decipherInfoLite  " + e.getMessage());
            System.err.println(" catch- decipherInfoLite  " + e.getMessage());
            SDKLogHelper.getInstance().callSDKLogAPI(sdkLogReqModel);
            System.err.println(e.getMessage());
            navigateToErrorPage("Something went wrong", "");
            finish();
        }
    }

    //Verify bank account
    private void callVerifyBankAccount() {
        // Built from userRefNum and the two deciphered values, plus a fixed bank master ID and an
        // empty bank customer ID.
        StoreAccountDetails storeAccountDetails = new StoreAccountDetails();
        storeAccountDetails.setURefNum(userRefNum);
        storeAccountDetails.setAccountNumber(accountNo);
        storeAccountDetails.setBankMasterId("e13b085a-5853-4c61-929e-e0aee94b144a");
        storeAccountDetails.setIfscCode(ifscCode);
        storeAccountDetails.setBankCustomerId("");

        Gson gson = new Gson();
        // toJsonTree turns a plain object into a JsonObject, which is why the cast on the next
        // line works.
        JsonElement jsonElement = gson.toJsonTree(storeAccountDetails);
        JsonObject jsonObject = (JsonObject) jsonElement;

        repository.verifyBankAccount("/v2/lrs/verify_bank_account/", this, accessToken, partnerKey, jsonObject);

    }

    //SDK LOG Function ---

    private JsonObject convertExtrasToJson(Bundle bundle) {
        // A null bundle gives an empty object. A key with a null value is logged as an empty
        // string, and other values as their toString form, e.g. a boolean true becomes "true".
        JsonObject jsonObject = new JsonObject();
        if (bundle != null) {
            for (String key : bundle.keySet()) {
                // OAuth keys and the device token are masked so they never reach the audit log
                if ("key".equals(key) || "encryptionkey".equals(key) || "device_token".equals(key)) {
                    jsonObject.addProperty(key, "***");
                    continue;
                }
                jsonObject.addProperty(key, (bundle.get(key) != null) ? Objects.requireNonNull(bundle.get(key)).toString() : "");
            }
        }
        return jsonObject;
    }

    //Helper Function

    private void navigateToErrorPage(String title, String description) {
        // This only starts the error screen. Each caller calls finish() itself to close this
        // activity.
        Intent intent = new Intent(NTBYPPConsentActivity.this, CommonErrorActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("description", description);
        intent.putExtra("btnAction", "retry_resumeJourney");
        startActivity(intent);
    }

    private void showCoinLoader() {

        // The views are looked up in the current content view, so this must run after
        // setContentView.
        TextView titleText = findViewById(R.id.titleLoadingView);
        TextView descriptionText = findViewById(R.id.descriptionLoadingView);
        titleText.setText("Device registration in progress....");
        descriptionText.setText("Please do not close the app or press back");

        binding.appreciateCoinLoader.getRoot().setVisibility(View.VISIBLE);
    }

    private void hideCoinLoader() {
        // Hides only the loader view. The views behind it are left unchanged.
        binding.appreciateCoinLoader.getRoot().setVisibility(View.GONE);
    }


}
