/*
 * Runs a bank-account consent journey as a chain of backend calls and external SDK activities,
 * where each step starts from the reply or result of the step before it. Control goes from
 * init_sdk to a device-token activity, then the account-details call and the customer-consent
 * activity. Next come register_consent steps 1 to 3, with a second device-token fetch between
 * steps 1 and 2 and a decipher activity after each of steps 2 and 3, and finally add_bank, which
 * opens the success screen. Network replies arrive in onResponse or onError, keyed by endpoint
 * path, and activity results reach onResultOk or onResultCanceled. Values gathered along the way
 * live in fields, and consentAPIStep tells the shared handlers which step is running.
 */
package com.talvaren.sdk.presentation.user_onboarding.user_consent;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.talvaren.sdk.R;
import com.talvaren.sdk.common.activity.CommonErrorActivity;
import com.talvaren.sdk.common.models.res.CommonErrorRes;
import com.talvaren.sdk.databinding.ActivityEtbyppconsentBinding;
import com.talvaren.sdk.helper.BaseSDKActivity;
import com.talvaren.sdk.helper.SDKUtils;
import com.talvaren.sdk.helper.SDKglobal.SDKGlobal;
import com.talvaren.sdk.helper.audit_log_helper.SDKLogHelper;
import com.talvaren.sdk.helper.audit_log_helper.SDKLogReqModel;
import com.talvaren.sdk.network.APIReqKey;
import com.talvaren.sdk.network.api.ApiCallBack;
import com.talvaren.sdk.network.api.Repository;
import com.talvaren.sdk.network.request.ConsentRequest;
import com.talvaren.sdk.network.response.account_details.AccountDecrypt;
import com.talvaren.sdk.network.response.account_details.AccountDetailResponse;
import com.talvaren.sdk.network.response.consent_details.ConsentDecryptResponse;
import com.talvaren.sdk.network.response.consent_details.ConsentDetailResponse;
import com.talvaren.sdk.network.response.consent_details.CustomerConsentDecrypt;
import com.talvaren.sdk.network.response.init_sdk_response.InitSDKResponse;
import com.talvaren.sdk.presentation.user_onboarding.aadhhar_ekyc.AadhaarEkycDemographicActivity;
import com.talvaren.sdk.presentation.user_onboarding.sim_binding.edit_mobile_number.EditMobileNumberForSimBindingActivity;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Objects;

import org.json.JSONObject;

/**
 * Acts as both the SDKUtils callback for launched-activity results and the ApiCallBack for
 * Repository calls, so every stage of the journey re-enters through one of the four callback
 * methods.
 */
public class ETBYPPConsentActivity extends BaseSDKActivity implements SDKUtils.SDKCallBack, ApiCallBack {
    /**
     * View binding for the screen; it also holds the included loader layout that showCoinLoader
     * and hideCoinLoader toggle.
     */
    private ActivityEtbyppconsentBinding binding;
    private SDKUtils sdkUtils;
    private Repository repository;
    /**
     * Kept whole because getDeviceToken and storeAccountAndIfscCode read its bank details again
     * later, beyond the copies held in the oauth fields.
     */
    private InitSDKResponse initSDKResponse;
    private AccountDetailResponse accountDetailResponse;
    private ConsentDetailResponse consentDetailResponse;
    /**
     * Read from SDKGlobal once in initializeConsent and passed to every Repository call; all three
     * must be non-empty or the journey stops before any call.
     */
    private String accessToken, userRefNum, partnerKey;
    /**
     * Optional extra passed through unchanged to the success screen; it stays null when the
     * launching intent lacks it.
     */
    private String featurePage;
    private String oauthKey, oauthEncryptionKey, yblCustomerType, yblCustomerID, oauthMobileNumber;
    /**
     * accountKey is overwritten by the customer-consent result, then by the step 1 reply, then by
     * the DECIPHER_INFO result, so each later request sends the newest value.
     */
    private String consentToken, accountKey, consentId, accountNo, ifscCode;
    private String partnerRefNumFromYblAccountAPIRes;
    /**
     * Set on each device-token result: the first value goes to the account-details call, and the
     * second, fetched after step 1, replaces it for steps 2 and 3 and the lite decipher launch.
     */
    private String deviceToken;
    /**
     * Stays 0 until step 1 is sent, then becomes 1, 2 or 3. A token result that arrives while it
     * is still 0 leads to the account-details call, while one that arrives at 1 leads to step 2.
     */
    private int consentAPIStep;
    /**
     * One model reused for the whole screen; its request, response, function and message are
     * overwritten step by step, and it is sent to SDKLogHelper after each result and on failures.
     */
    private SDKLogReqModel sdkLogReqModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            //Initial Common view inflating
            binding = ActivityEtbyppconsentBinding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());
            if (getSupportActionBar() != null)
                getSupportActionBar().hide();
            // Runs after setContentView because showCoinLoader looks up the loader's text views in
            // the inflated layout.
            initializeConsent();
        } catch (Exception e) {
            System.err.println(e.getMessage());
        }
    }


    private void initializeConsent() {
        try {
            // The loader stays visible across the whole chain of calls and launched activities; it
            // is hidden on error paths and when the add_bank reply arrives.
            showCoinLoader();
            repository = Repository.getInstance();
            sdkLogReqModel = new SDKLogReqModel();
            accessToken = SDKGlobal.getAccessToken();
            userRefNum = SDKGlobal.getUserRefNum();
            partnerKey = SDKGlobal.getPartnerKey();
            sdkLogReqModel.setScreen("ETB YPP Consent");
            sdkLogReqModel.setUserReferenceNumber(userRefNum);
            if (getIntent() != null && getIntent().hasExtra("featurePage")) {
                featurePage = getIntent().getStringExtra("featurePage");
            }
            // Any of the three session values being null or empty ends the journey before a
            // network call, e.g. an empty partner key opens the error page titled "Failed to
            // validate details".
            if (accessToken == null || accessToken.isEmpty() || userRefNum == null || userRefNum.isEmpty() || partnerKey == null || partnerKey.isEmpty()) {
                hideCoinLoader();
                navigateToErrorPage("Failed to validate details", "Something went wrong");
                finish();
            } else {
                // Both arguments are this activity, serving as the context and as the SDKCallBack
                // that receives launched-activity results.
                sdkUtils = new SDKUtils(this, this);
                callInitSdkApi();
            }
        } catch (Exception e) {
            hideCoinLoader();
            sdkLogReqModel.setMessage(" catch- initializeConsent  " + e.getMessage());
            System.err.println(" catch- initializeConsent  " + e.getMessage());
            // The caught message goes to the audit log before the error page opens.
            SDKLogHelper.getInstance().callSDKLogAPI(sdkLogReqModel);
            navigateToErrorPage("Something went wrong", "");
            finish();
        }
    }

    @Override
    public void onResultOk(int requestCode, int resultCode, Intent data) {
        try {
            // The returned extras are recorded as the log response before any branch runs.
            sdkLogReqModel.setResponse(convertExtrasToJson(data.getExtras()));
            if (requestCode == SDKUtils.REQUEST_CODE_GET_TOKEN) {
                String statusCode = data.getStringExtra("status_code");
                deviceToken = data.getStringExtra("device_token");
                // Only status "00", compared ignoring case, continues; any other or missing code
                // shows the returned error_msg and result.
                if (statusCode != null && statusCode.equalsIgnoreCase("00")) {
                    // The same token activity serves two points in the flow: at step 1 this is the
                    // second fetch, so step 2 follows; otherwise it is the first fetch and the
                    // account-details call follows.
                    if (consentAPIStep == 1)
                        callRegisterConsentAPIStep2();
                    else
                        getYBLAccountDetails();
                } else {
                    String errorMsg = data.getStringExtra("error_msg");
                    String result = data.getStringExtra("result");
                    navigateToErrorPage(errorMsg, result);
                    finish();
                }
            } else if (requestCode == SDKUtils.REQUEST_CODE_ETB_CUSTOMER_CONSENT) {
                if (resultCode == RESULT_OK) {
                    String strResult = data.getStringExtra("result");
                    Gson gson = new Gson();
                    // The result is parsed twice: once into CustomerConsentDecrypt for the token
                    // and account key, and once as a raw JsonObject so step 1 can forward its
                    // metadata member as it is.
                    CustomerConsentDecrypt accountDecrypt = gson.fromJson(strResult, CustomerConsentDecrypt.class);
                    if (accountDecrypt != null && strResult != null) {

                        JsonObject jsonObject = JsonParser.parseString(strResult).getAsJsonObject();
                        consentToken = accountDecrypt.getCustomerConsentToken();
                        accountKey = accountDecrypt.getAccountKey();

                        callRegisterConsentAPIStep1(jsonObject);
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
                    // Step 3 is sent only when both the account number and the account key are
                    // present; otherwise the error page opens.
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
                ConsentDecryptResponse consentDecryptResponse = new Gson().fromJson(result, ConsentDecryptResponse.class);
                // The IFSC code is sent to add_bank together with the account number from the
                // 1004 result. A result without it opens the error page.
                if (consentDecryptResponse != null && consentDecryptResponse.getIfscCode() != null) {
                    ifscCode = consentDecryptResponse.getIfscCode();
                    storeAccountAndIfscCode();
                } else {
                    navigateToErrorPage("IFSC code not found", "");
                    finish();
                }
            }
        } catch (Exception e) {
            System.err.println(e.getMessage());
            sdkLogReqModel.setMessage("catch On result OK " + e);
            navigateToErrorPage("Something went wrong", "");
            finish();
        }
        // Placed after the try/catch so every result, success or failure, is logged once here.
        SDKLogHelper.getInstance().callSDKLogAPI(sdkLogReqModel);
    }

    @Override
    public void onResultCanceled(int requestCode, Intent data) {
        hideCoinLoader();
        try {
            sdkLogReqModel.setResponse(convertExtrasToJson(data.getExtras()));
            String status_code = data.getStringExtra("status_code");
            String error_msg = data.getStringExtra("error_msg");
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
        SDKLogHelper.getInstance().callSDKLogAPI(sdkLogReqModel);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            // Results are handed to sdkUtils, which was built with this activity as its
            // SDKCallBack; if the session checks failed, sdkUtils was never created and the
            // exception is only printed.
            sdkUtils.handleActivityResult(requestCode, resultCode, data);
        } catch (Exception e) {
            System.err.println(e.getMessage());
        }
    }

    @Override
    public void onResponse(Object response, String apiType) {
        try {

            if (apiType.equalsIgnoreCase("/v1/bff/init_sdk/")) {
                initSDKResponse = (InitSDKResponse) response;
                if (initSDKResponse != null && initSDKResponse.isStatus()) {
                    // The OAuth key, encryption key, mobile number, customer key and customer type
                    // are copied out once for the later SDK launches and consent requests.
                    oauthKey = initSDKResponse.getData().getYesBankDetails().getOauthKey();
                    oauthEncryptionKey = initSDKResponse.getData().getYesBankDetails().getOauthEncryptionKey();
                    oauthMobileNumber = initSDKResponse.getData().getYesBankDetails().getAadhaarLinkedMobile();
                    yblCustomerID = initSDKResponse.getData().getYesBankDetails().getYblCustomerKey();
                    yblCustomerType = initSDKResponse.getData().getYesBankDetails().getCustomerYblType();
                    getDeviceToken();
                } else {
                    assert initSDKResponse != null;
                    navigateToErrorPage("Something went wrong", initSDKResponse.getMessage());
                    finish();
                }
            } else if (apiType.equalsIgnoreCase("/v1/bff/get_ybl_account_details/")) {
                accountDetailResponse = (AccountDetailResponse) response;
                if (accountDetailResponse != null && accountDetailResponse.getStatus()) {
                    // The reply must carry data with decipherBypass false to go on; a true flag or
                    // missing data ends the journey.
                    if (accountDetailResponse.getData() != null && !accountDetailResponse.getData().isDecipherBypass()) {
                        // Saved because all three register_consent steps send this partner
                        // reference number.
                        partnerRefNumFromYblAccountAPIRes = accountDetailResponse.getData().getPartnerReferenceNumber();
                        customerConsentETB();
                    } else {
                        hideCoinLoader();
                        navigateToErrorPage("Something went wrong", "Failed to get account info");
                        finish();
                    }
                } else {
                    navigateToErrorPage("Something went wrong", "Failed to get account info");
                    finish();
                }
            } else if (apiType.equalsIgnoreCase("/v1/bff/register_consent/")) {
                consentDetailResponse = (ConsentDetailResponse) response;
                if (consentDetailResponse != null && consentDetailResponse.isStatus()) {
                    // These are separate ifs, not else-ifs. That works because the step 1 branch
                    // only launches an activity and leaves consentAPIStep at 1 until the token
                    // result calls step 2.
                    if (consentAPIStep == 1) {
                        consentId = consentDetailResponse.getData().getConsentId();
                        accountKey = consentDetailResponse.getData().getAccountKey();
                        // Fetches a second device token; its result sees consentAPIStep 1 and
                        // continues with step 2.
                        getDeviceToken();
                    }
                    if (consentAPIStep == 2) {
                        decipherInfoActivity();
                    }
                    if (consentAPIStep == 3) {
                        // The step 3 reply carries an encrypted payload for the lite decipher
                        // activity, whose result is read for the IFSC code.
                        decipherInfoLite(consentDetailResponse.getData().getPayload());
                    }
                } else {
                    // The failing step number is logged and shown, e.g. "Failed to register
                    // consent 2".
                    sdkLogReqModel.setMessage("Failed to register consent Step" + consentAPIStep);
                    SDKLogHelper.getInstance().callSDKLogAPI(sdkLogReqModel);
                    navigateToErrorPage("Something went wrong", "Failed to register consent " + consentAPIStep);
                    finish();
                }
            } else if (apiType.equalsIgnoreCase("/v1/bff/add_bank/")) {
                // A reply whose Status is false opens the error page. Any other reply opens the
                // success screen with the stored account number, IFSC code and featurePage.
                hideCoinLoader();
                JsonObject addBankRes = (JsonObject) response;
                if (addBankRes != null && addBankRes.has("Status") && !addBankRes.get("Status").getAsBoolean()) {
                    navigateToErrorPage("Something went wrong", "Failed to store account details");
                    finish();
                    return;
                }
                Intent intent = new Intent(this, ConsentSuccessfullyActivity.class);
                intent.putExtra("accountNumber", accountNo);
                intent.putExtra("ifscCode", ifscCode);
                intent.putExtra("featurePage", featurePage);
                System.out.println("IFSC and Account number Stored Successfully");
                startActivity(intent);
                finish();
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

            if (jsonObject instanceof JSONObject) {
                commonErrorRes = gson.fromJson(jsonObject.toString(), CommonErrorRes.class);
            } else if (jsonObject instanceof String) {
                commonErrorRes = gson.fromJson((String) jsonObject, CommonErrorRes.class);
            } else {
                throw new IllegalArgumentException("Unknown error response type");
            }

            // An empty errorStatus list throws here, and the catch opens the generic error page
            // instead.
            String errorCode = commonErrorRes.getErrorStatus().get(0).getErrorCode();
            if ("E20109".equals(errorCode)) {
                Intent intent = new Intent(this, AadhaarEkycDemographicActivity.class);
                startActivity(intent);
            } else if ("E20043".equals(errorCode)) {
                Intent intent = new Intent(this, EditMobileNumberForSimBindingActivity.class);
                intent.putExtra("featurePage", "onboarding");
                startActivity(intent);
            } else {
                navigateToErrorPage(commonErrorRes.getMessage(), commonErrorRes.getErrorStatus().get(0).getMessage());
            }
            // Finishes after either redirect or the error page.
            finish();
        } catch (Exception e) {
            System.err.println(e.getMessage());
            navigateToErrorPage("Something went wrong", "Please try again later");
            finish();
        }
    }

    /**
     * First network step; the user reference number is sent under the key name supplied by
     * APIReqKey.
     */
    private void callInitSdkApi() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty(APIReqKey.getURefNumKey(), userRefNum);
        repository.initSDK("/v1/bff/init_sdk/", this, accessToken, partnerKey, jsonObject);
    }

    /**
     * Launches the token activity with OAuth details from the init_sdk reply. It is called before
     * the account-details call and again after step 1. PartnerReferenceNumber is the current epoch
     * time in milliseconds as a string, so each launch gets a new value.
     */
    private void getDeviceToken() {
        try {
            Intent intent = new Intent();
            intent.putExtra("key", initSDKResponse.getData().getYesBankDetails().getOauthKey());
            intent.putExtra("encryptionkey", initSDKResponse.getData().getYesBankDetails().getOauthEncryptionKey());
            intent.putExtra("PartnerReferenceNumber", System.currentTimeMillis() + "");
            intent.putExtra("mobileNumber", initSDKResponse.getData().getYesBankDetails().getAadhaarLinkedMobile());
            intent.putExtra("servicename", "TPT_BANKING_SERVICES");
            intent.putExtra("showProgressDialog", "false");
            sdkUtils.launchTokenActivity(intent);
            sdkLogReqModel.setSdkFunction("GetTokenActivity");
            // The logged request has key and encryptionkey masked by convertExtrasToJson.
            sdkLogReqModel.setRequest(convertExtrasToJson(intent.getExtras()));
        } catch (Exception e) {
            sdkLogReqModel.setMessage(" catch- getDeviceToken  " + e.getMessage());
            System.err.println(" catch- getDeviceToken  " + e.getMessage());
            SDKLogHelper.getInstance().callSDKLogAPI(sdkLogReqModel);
            navigateToErrorPage("Failed to get device token", "Something went wrong\n" + e);
            finish();
        }
    }

    /**
     * Sends the first device token; the reply's reference numbers and metadata feed the
     * customer-consent launch.
     */
    private void getYBLAccountDetails() {
        JsonObject reqBody = new JsonObject();
        reqBody.addProperty("u_ref_num", userRefNum);
        reqBody.addProperty("device_token", deviceToken);
        repository.getAccountInfoForConsent("/v1/bff/get_ybl_account_details/", this, accessToken, partnerKey, reqBody);

    }

    /**
     * Launches the customer-consent activity with the OAuth details, the first device token and
     * data from the account-details reply; decRefNumber and yppMetadata are wrapped as a JSON
     * string under encryptionDetails. Its result supplies the consent token and account key for
     * step 1.
     */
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
            sdkLogReqModel.setSdkFunction("ETBCustomerConsentActivity");
            sdkLogReqModel.setRequest(convertExtrasToJson(intent.getExtras()));
        } catch (Exception e) {
            sdkLogReqModel.setMessage(" catch- customerConsentETBActivity  " + e.getMessage());
            System.err.println(" catch- customerConsentETBActivity  " + e.getMessage());
            SDKLogHelper.getInstance().callSDKLogAPI(sdkLogReqModel);
            navigateToErrorPage("Failed to get device token", "Something went wrong\n" + e);
            finish();
        }
    }


    /**
     * Sends the consent token and account key from the consent result, plus its metadata object
     * unchanged; if the result has no metadata member, null is set. The reply supplies the consent
     * id and a new account key.
     */
    private void callRegisterConsentAPIStep1(JsonObject jsonObjectForMetaData) {
        consentAPIStep = 1;
        ConsentRequest consentRequest = new ConsentRequest();

        consentRequest.setStep(consentAPIStep);
        consentRequest.setUserType(yblCustomerType);
        consentRequest.setAccountKey(accountKey);
        JsonObject metaDataObj = jsonObjectForMetaData.getAsJsonObject("metadata");
        consentRequest.setMetaData(metaDataObj);
        consentRequest.setConsentToken(consentToken);
        // customerId carries the user reference number in all three steps, while the SDK launches
        // send yblCustomerID under the same extra name.
        consentRequest.setCustomerId(userRefNum);
        consentRequest.setPartnerReferenceNumber(partnerRefNumFromYblAccountAPIRes);

        repository.getConsentRegistration("/v1/bff/register_consent/", this, accessToken, partnerKey, consentRequest);

    }

    /**
     * Sends the consent id and account key from the step 1 reply with the second device token, but
     * no consent token or account number. Its reply supplies the reference numbers for the
     * DECIPHER_INFO launch.
     */
    private void callRegisterConsentAPIStep2() {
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


    /**
     * The fullest request: it adds the account number from the DECIPHER_INFO result and the
     * consent token from the consent result to the step 2 fields. Its reply carries the payload
     * for decipherInfoLite.
     */
    private void callRegisterConsentAPIStep3() {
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


    /**
     * Launches the decipher activity with purpose FETCH_ACCOUNT_NUMBER, using the reference
     * numbers and metadata from the step 2 reply rather than the account-details reply. Its result
     * provides the account number and account key for step 3.
     */
    private void decipherInfoActivity() {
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
            System.err.println(e.getMessage());
            hideCoinLoader();
            navigateToErrorPage("Something went wrong", "");
            finish();
        }
    }

    /**
     * Wraps the step 3 payload as {"encrypted_payload": payload} under encryptedInformation and
     * launches the lite decipher activity with the second device token; its result must contain
     * the IFSC code.
     */
    private void decipherInfoLite(String payload) {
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
            hideCoinLoader();
            navigateToErrorPage("Something went wrong", "");
            finish();
        }
    }

    /**
     * Last network step: sends the IFSC code and account number from the two decipher results,
     * with a fixed bank name and master id and the holder name from the init_sdk reply.
     */
    private void storeAccountAndIfscCode() {
        JsonObject jsonObject = new JsonObject();
        // Name parts are joined with single spaces and only the ends are trimmed, e.g. first "A",
        // empty middle, last "B" gives "A  B" with two inner spaces.
        String fullName = initSDKResponse.getData().getYesBankDetails().getFirstName() + " " +
                initSDKResponse.getData().getYesBankDetails().getMiddleName() + " "
                + initSDKResponse.getData().getYesBankDetails().getLastName();
        jsonObject.addProperty(APIReqKey.getURefNumKey(), userRefNum);
        jsonObject.addProperty("bank_customer_id", "");
        jsonObject.addProperty("ifsc_code", ifscCode);
        jsonObject.addProperty("account_number", accountNo);
        jsonObject.addProperty("swift_code", "");
        jsonObject.addProperty("bank_name", "YesBank");
        jsonObject.addProperty("account_holder", fullName.trim());
        jsonObject.addProperty("bank_master_id", "e13b085a-5853-4c61-929e-e0aee94b144a");

        repository.storeAccountIfscCode("/v1/bff/add_bank/", this, accessToken, partnerKey, jsonObject);
    }

    /**
     * Copies each extra into a flat JSON object of strings for the audit log; a null bundle yields
     * an empty object and a null value becomes "". For example, key=abc and
     * servicename=TPT_BANKING_SERVICES give {"key":"***","servicename":"TPT_BANKING_SERVICES"}.
     */
    private JsonObject convertExtrasToJson(Bundle bundle) {
        JsonObject jsonObject = new JsonObject();
        if (bundle != null) {
            for (String key : bundle.keySet()) {
                // OAuth keys and the device token are masked so they never reach the audit log
                if ("key".equals(key) || "encryptionkey".equals(key) || "device_token".equals(key)) {
                    jsonObject.addProperty(key, "***");
                    continue;
                }
                jsonObject.addProperty(key, bundle.get(key) != null ? Objects.requireNonNull(bundle.get(key)).toString() : "");
            }
        }
        return jsonObject;
    }

    /**
     * Only opens the error screen; every caller calls finish() itself afterwards. The
     * retry_resumeJourney action is the same for every error.
     */
    private void navigateToErrorPage(String title, String description) {
        Intent intent = new Intent(this, CommonErrorActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("description", description);
        intent.putExtra("btnAction", "retry_resumeJourney");
        startActivity(intent);
    }

    /**
     * The loader texts are fixed English strings rather than resources, hence the lint
     * suppression.
     */
    @SuppressLint("SetTextI18n")
    private void showCoinLoader() {

        TextView titleText = findViewById(R.id.titleLoadingView);
        TextView descriptionText = findViewById(R.id.descriptionLoadingView);

        titleText.setText("Device registration in progress....");
        descriptionText.setText("Please do not close the app or press back");

        binding.appreciateCoinLoader.getRoot().setVisibility(View.VISIBLE);
    }

    /**
     * GONE rather than INVISIBLE, so the loader also gives up its layout space.
     */
    private void hideCoinLoader() {
        binding.appreciateCoinLoader.getRoot().setVisibility(View.GONE);
    }
}
