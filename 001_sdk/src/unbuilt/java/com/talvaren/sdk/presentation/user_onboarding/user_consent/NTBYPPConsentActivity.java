/*
 * Runs a bank consent and account-linking sequence for the user, with a loader shown while it
 * starts. Each step is either a backend call through Repository or an external activity started
 * through SDKUtils. Backend replies come back to onResponse, told apart by endpoint path. Activity
 * results come back to onResultOk or onResultCanceled, told apart by request code. Values picked
 * up along the way are kept in fields and reused by later requests, and consentAPIStep records
 * which register_consent step is in flight; most failures open the common error page and close
 * this activity.
 */
package com.talvaren.sdk.presentation.user_onboarding.user_consent;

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
import com.talvaren.sdk.databinding.ActivityNtbyppconsentBinding;
import com.talvaren.sdk.helper.SDKGlobal;
import com.talvaren.sdk.helper.audit_log_helper.SDKLogHelper;
import com.talvaren.sdk.helper.audit_log_helper.SDKLogReqModel;
import com.talvaren.sdk.network.APIReqKey;
import com.talvaren.sdk.presentation.user_onboarding.aadhhar_ekyc.AadhaarEkycDemographicActivity;
import com.talvaren.sdk.presentation.user_onboarding.sim_binding.ExceptionLogger;
import com.talvaren.sdk.presentation.user_onboarding.sim_binding.ExceptionMessageRecorder;
import com.talvaren.sdk.request.ConsentRequest;
import com.talvaren.sdk.request.StoreAccountDetails;
import com.talvaren.sdk.response.account_details.AccountDecrypt;
import com.talvaren.sdk.response.account_details.AccountDetailResponse;
import com.talvaren.sdk.response.consent_details.ConsentDecryptResponse;
import com.talvaren.sdk.response.consent_details.ConsentDetailResponse;
import com.talvaren.sdk.response.consent_details.CustomerConsentDecrypt;
import com.talvaren.sdk.response.init_sdk_response.InitSDKResponse;
import com.talvaren.sdk.rest_utility.repository.Repository;
import com.talvaren.sdk.rest_utility.util.ApiCallBack;
import com.talvaren.sdk.rest_utility.util.Constants;
import com.talvaren.sdk.rest_utility.util.Utils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Objects;
import java.util.Set;

import org.json.JSONObject;

/**
 * Serves as its own callback for both SDKUtils and the repository, so all progress arrives through
 * the overridden methods below, and the private methods only start the next step.
 */
public class NTBYPPConsentActivity extends BaseSDKActivity implements SDKUtils.SDKCallBack, ApiCallBack {
    /**
     * Set in onCreate before initializeConsent runs; the loader helpers dereference it, so they
     * must not be called earlier.
     */
    private ActivityNtbyppconsentBinding binding;
    private SDKUtils sdkUtils;
    private Repository repository;
    /**
     * Kept from the init_sdk reply; getDeviceToken reads its OAuth details from here each time it
     * is called.
     */
    private InitSDKResponse initSDKResponse;
    /**
     * Account details reply; customerConsentETB reads the partner and decipher references from it.
     */
    private AccountDetailResponse accountDetailResponse;
    /**
     * Holds the most recent register_consent reply, so decipherInfoActivity reads the step 2 reply
     * and decipherInfoLite the step 3 reply.
     */
    private ConsentDetailResponse consentDetailResponse;
    /**
     * The first three come from SDKGlobal and go with every repository call; featurePage comes
     * from the launching intent and is only passed on to the success screen.
     */
    private String accessToken, userRefNum, partnerKey, featurePage;
    /**
     * Filled in as replies and results arrive. deviceToken is overwritten by every token result,
     * and accountKey by the step 1 reply and later decipher results, so each request uses the
     * latest value.
     */
    private String oauthKey, oauthEncryptionKey, yblCustomerType,
            yblCustomerID, oauthMobileNumber,
            consentToken, accountKey, consentId,
            accountNo, ifscCode, partnerRefNumFromYblAccountAPIRes, deviceToken;
    /**
     * Stays 0 until step 1 is sent, then holds the step whose reply is awaited. The token-result
     * branch also reads it: with 0 the first token leads to the account details path, with 1 the
     * second token leads to step 2.
     */
    private int consentAPIStep;
    /**
     * One audit log record shared by all steps; each launch overwrites its sdkFunction and
     * request, and each result its response, before it is sent.
     */
    private SDKLogReqModel sdkLogReqModel;

    private void initializeConsent() {
        try {

            // Needs the views set by setContentView, which is why onCreate inflates the layout
            // before calling this method.
            showCoinLoader();
            repository = Repository.getInstance();
            sdkLogReqModel = new SDKLogReqModel();
            accessToken = SDKGlobal.getAccessToken();
            userRefNum = SDKGlobal.getUserRefNum();
            partnerKey = SDKGlobal.getPartnerKey();
            sdkLogReqModel.setScreen("ETB YPP Consent");
            sdkLogReqModel.setUserReferenceNumber(userRefNum);

            // featurePage stays null when the extra is absent and is later passed on unchanged.
            if (getIntent() != null) {
                if (getIntent().hasExtra("featurePage")) {
                    featurePage = getIntent().getStringExtra("featurePage");
                }
            }

            // An empty string counts the same as null for each of the three values.
            if (accessToken == null || accessToken.isEmpty()
                    || userRefNum == null || userRefNum.isEmpty()
                    || partnerKey == null || partnerKey.isEmpty()) {
                //access token, u_ref_num or partnerKey is missing so call finish()
                hideCoinLoader();
                navigateToErrorPage("Failed to validate details", "Something went wrong");
                // The error activity is started first, then this one closes so it is not left
                // under the error page.
                finish();
                return;
            }

            // This activity is passed for both arguments and implements SDKUtils.SDKCallBack,
            // whose result methods are overridden below.
            sdkUtils = new SDKUtils(this, this);
            callInitSdkApi();
        } catch (Exception e) {
            hideCoinLoader();
            // Both helpers receive the same log record; the object returned by logException is
            // then used to send it through callSDKLogAPI.
            ExceptionMessageRecorder.recordMessage(e, new StringBuilder(" catch- initializeConsent  "), sdkLogReqModel);
            ExceptionLogger.logException(e, new StringBuilder(" catch- initializeConsent  "), System.err).callSDKLogAPI(sdkLogReqModel);
            navigateToErrorPage("Something went wrong", "");
            finish();
        }
    }

    private void callInitSdkApi() {
        JsonObject jsonObject = new JsonObject();
        // The body carries only the user reference number, under the key name APIReqKey supplies.
        jsonObject.addProperty(APIReqKey.getURefNumKey(), userRefNum);
        // The endpoint path passed here comes back as apiType in onResponse, so it must match
        // the string compared there exactly, ignoring case.
        repository.initSDK("/v1/bff/init_sdk/", this, accessToken, partnerKey, jsonObject);
    }

    private void getDeviceToken() {
        try {


            Intent captureIntent = new Intent();
            // Reads straight from initSDKResponse, so this must run only after a successful
            // init_sdk reply; a missing part of that reply throws and lands in the catch.
            captureIntent.putExtra("key", initSDKResponse.getData().getYesBankDetails().getOauthKey());
            captureIntent.putExtra("encryptionkey", initSDKResponse.getData().getYesBankDetails().getOauthEncryptionKey());
            // The decimal string of the current time in milliseconds, so each token request gets a
            // fresh reference.
            captureIntent.putExtra("PartnerReferenceNumber", System.currentTimeMillis() + "");
            captureIntent.putExtra("mobileNumber", initSDKResponse.getData().getYesBankDetails().getMobileNumber());
            captureIntent.putExtra("servicename", "TPT_BANKING_SERVICES");
            // Sent as the string "false", not as a boolean extra.
            captureIntent.putExtra("showProgressDialog", "false");


            // The request is logged after the launch, with the two OAuth keys left out by
            // convertExtrasToJson.
            sdkUtils.launchTokenActivity(captureIntent);
            sdkLogReqModel.setSdkFunction("GetTokenActivity");
            sdkLogReqModel.setRequest(convertExtrasToJson(captureIntent.getExtras()));
        } catch (Exception e) {
            ExceptionMessageRecorder.recordMessage(e, new StringBuilder(" catch- getDeviceToken  "), sdkLogReqModel);
            ExceptionLogger.logException(e, new StringBuilder(" catch- getDeviceToken  "), System.err).callSDKLogAPI(sdkLogReqModel);
            // The exception text is appended to the description shown on the error page.
            navigateToErrorPage("Failed to get device token", "Something went wrong\n" + e);
            finish();
        }
    }

    private void getCustomerConsentActivity() {
        Intent customerConsentIntent = new Intent();
        try {
            customerConsentIntent.putExtra("key", oauthKey);
            customerConsentIntent.putExtra("encryptionkey", oauthEncryptionKey);
            customerConsentIntent.putExtra("mobileNumber", oauthMobileNumber);
            customerConsentIntent.putExtra("productType", "RERE_SA");
            customerConsentIntent.putExtra("backgroundImage", true);
            sdkUtils.launchGetCustomerConsentActivity(customerConsentIntent);
            sdkLogReqModel.setSdkFunction("NTB_GetCustomerConsentActivity");
            sdkLogReqModel.setRequest(convertExtrasToJson(customerConsentIntent.getExtras()));
        } catch (Exception e) {
            ExceptionMessageRecorder.recordMessage(e, new StringBuilder(" catch- customerConsentNTBActivity  "), sdkLogReqModel);
            ExceptionLogger.logException(e, new StringBuilder(" catch- customerConsentNTBActivity  "), System.err).callSDKLogAPI(sdkLogReqModel);
            navigateToErrorPage("Failed to get device token", "Something went wrong\n" + e);
            finish();
            // Returning here keeps the account details call below from running after the activity
            // has been finished.
            return;
        }

        // Sent straight after the launch rather than from its result; deviceToken here is the one
        // from the first token result.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("u_ref_num", userRefNum);
        jsonObject.addProperty("device_token", deviceToken);
        repository.getAccountInfoForConsent("/v1/bff/get_ybl_account_details/", this, accessToken, partnerKey, jsonObject);
    }

    private void customerConsentETB() {
        Intent customerConsentETBIntent = new Intent();
        try {
            customerConsentETBIntent.putExtra("key", oauthKey);
            customerConsentETBIntent.putExtra("encryptionkey", oauthEncryptionKey);
            // Reads from accountDetailResponse, so this runs only from the account details reply;
            // the same partner reference is kept in partnerRefNumFromYblAccountAPIRes for steps 2
            // and 3.
            customerConsentETBIntent.putExtra("PartnerReferenceNumber", accountDetailResponse.getData().getPartnerReferenceNumber());
            customerConsentETBIntent.putExtra("mobileNumber", oauthMobileNumber);
            customerConsentETBIntent.putExtra("deviceToken", deviceToken);
            customerConsentETBIntent.putExtra("customerId", yblCustomerID);
            customerConsentETBIntent.putExtra("productType", "SA");
            // The two decipher references travel as one JSON string extra; JSONObject.put drops a
            // key whose value is null.
            JSONObject encryptionDetails = new JSONObject();
            encryptionDetails.put("decRefNumber", accountDetailResponse.getData().getDecReferenceNumber());
            encryptionDetails.put("yppMetadata", accountDetailResponse.getData().getYppMetadata());
            customerConsentETBIntent.putExtra("encryptionDetails", encryptionDetails.toString());
            sdkUtils.launchETBCustomerConsentActivity(customerConsentETBIntent);
            sdkLogReqModel.setSdkFunction("NTBCustomerConsentActivity");
            sdkLogReqModel.setRequest(convertExtrasToJson(customerConsentETBIntent.getExtras()));
        } catch (Exception e) {
            ExceptionMessageRecorder.recordMessage(e, new StringBuilder(" catch- customerConsentNTBActivity  "), sdkLogReqModel);
            ExceptionLogger.logException(e, new StringBuilder(" catch- customerConsentNTBActivity  "), System.err).callSDKLogAPI(sdkLogReqModel);
            navigateToErrorPage("Failed to get device token", "Something went wrong\n" + e);
            finish();
        }
    }

    private void callRegisterConsentAPIStep1() {
        // Set before the request so onResponse can tell that this reply belongs to step 1.
        consentAPIStep = 1;
        ConsentRequest consentRequest = new ConsentRequest();
        consentRequest.setStep(1);
        consentRequest.setUserType(yblCustomerType);
        consentRequest.setConsentToken(consentToken);
        // customerId is filled with the user reference number, not yblCustomerID, in all three
        // steps.
        consentRequest.setCustomerId(userRefNum);
        // All three steps post to the same endpoint, so only consentAPIStep tells their replies
        // apart.
        repository.getConsentRegistration("/v1/bff/register_consent/", this, accessToken, partnerKey, consentRequest);
    }

    private void callRegisterConsentAPIStep2() {
        consentAPIStep = 2;
        ConsentRequest consentRequest = new ConsentRequest();
        consentRequest.setStep(consentAPIStep);
        consentRequest.setUserType(yblCustomerType);
        // consentId and accountKey come from the step 1 reply, and deviceToken from the second
        // token result.
        consentRequest.setConsentId(consentId);
        consentRequest.setAccountKey(accountKey);
        consentRequest.setDeviceToken(deviceToken);
        consentRequest.setPartnerReferenceNumber(partnerRefNumFromYblAccountAPIRes);
        consentRequest.setCustomerId(userRefNum);
        repository.getConsentRegistration("/v1/bff/register_consent/", this, accessToken, partnerKey, consentRequest);
    }

    private void callRegisterConsentAPIStep3() {
        consentAPIStep = 3;
        ConsentRequest consentRequest = new ConsentRequest();
        consentRequest.setStep(consentAPIStep);
        consentRequest.setUserType(yblCustomerType);
        consentRequest.setAccountKey(accountKey);
        // accountNo and accountKey come from the account decipher result; consentToken is the
        // latest stored value.
        consentRequest.setAccountNumber(accountNo);
        consentRequest.setConsentId(consentId);
        consentRequest.setConsentToken(consentToken);
        consentRequest.setDeviceToken(deviceToken);
        consentRequest.setPartnerReferenceNumber(partnerRefNumFromYblAccountAPIRes);
        consentRequest.setCustomerId(userRefNum);
        repository.getConsentRegistration("/v1/bff/register_consent/", this, accessToken, partnerKey, consentRequest);
    }

    private void decipherInfoActivity() {
        Intent decipherInfoIntent = new Intent();
        try {
            decipherInfoIntent.putExtra("key", oauthKey);
            decipherInfoIntent.putExtra("encryptionkey", oauthEncryptionKey);
            // Reads the step 2 reply held in consentDetailResponse.
            decipherInfoIntent.putExtra("PartnerReferenceNumber", consentDetailResponse.getData().getPartnerReferenceNumber());
            decipherInfoIntent.putExtra("mobileNumber", oauthMobileNumber);
            decipherInfoIntent.putExtra("customerId", yblCustomerID);
            JSONObject encryptionDetails = new JSONObject();
            encryptionDetails.put("decRefNumber", consentDetailResponse.getData().getDecReferenceNumber());
            encryptionDetails.put("yppMetadata", consentDetailResponse.getData().getYppMetadata());
            decipherInfoIntent.putExtra("encryptionDetails", encryptionDetails.toString());
            decipherInfoIntent.putExtra("purpose", "FETCH_ACCOUNT_NUMBER");
            sdkUtils.launchDecipherInfoActivity(decipherInfoIntent);
            sdkLogReqModel.setSdkFunction("DecipherInfoActivity");
            sdkLogReqModel.setRequest(convertExtrasToJson(decipherInfoIntent.getExtras()));
        } catch (Exception e) {
            ExceptionMessageRecorder.recordMessage(e, new StringBuilder(" catch- decipherInfoActivity  "), sdkLogReqModel);
            ExceptionLogger.logException(e, new StringBuilder(" catch- decipherInfoActivity  "), System.err).callSDKLogAPI(sdkLogReqModel);
            System.err.println(e.getMessage());
            navigateToErrorPage("Something went wrong", "");
            finish();
        }
    }

    /**
     * Starts the lite decipher with the step 3 payload; unlike decipherInfoActivity it also passes
     * deviceToken and sends no encryptionDetails.
     */
    private void decipherInfoLite(String encryptedInfo) {
        Intent decipherInfoIntent = new Intent();
        try {
            decipherInfoIntent.putExtra("key", oauthKey);
            decipherInfoIntent.putExtra("encryptionkey", oauthEncryptionKey);
            decipherInfoIntent.putExtra("PartnerReferenceNumber", consentDetailResponse.getData().getPartnerReferenceNumber());
            decipherInfoIntent.putExtra("mobileNumber", oauthMobileNumber);
            decipherInfoIntent.putExtra("deviceToken", deviceToken);
            decipherInfoIntent.putExtra("customerId", yblCustomerID);
            decipherInfoIntent.putExtra("purpose", "TPT_BANKING_SERVICES");
            decipherInfoIntent.putExtra("showProgressDialog", "false");
            // The payload is wrapped as an object with the single key encrypted_payload and sent
            // as a JSON string extra.
            JSONObject encryptedInformation = new JSONObject();
            encryptedInformation.put("encrypted_payload", encryptedInfo);
            decipherInfoIntent.putExtra("encryptedInformation", encryptedInformation.toString());
            sdkUtils.launchGetDecipherInfoLiteActivity(decipherInfoIntent);
            sdkLogReqModel.setSdkFunction("DecipherInfoLiteActivity");
            sdkLogReqModel.setRequest(convertExtrasToJson(decipherInfoIntent.getExtras()));
        } catch (Exception e) {
            ExceptionMessageRecorder.recordMessage(e, new StringBuilder(" catch- decipherInfoLite  "), sdkLogReqModel);
            ExceptionLogger.logException(e, new StringBuilder(" catch- decipherInfoLite  "), System.err).callSDKLogAPI(sdkLogReqModel);
            System.err.println(e.getMessage());
            navigateToErrorPage("Something went wrong", "");
            finish();
        }
    }

    private void callStoreIfsc() {
        StoreAccountDetails requestModel = new StoreAccountDetails();
        requestModel.setCustomerId(userRefNum);
        // ifscCode is non-null here because the result branch checks it before calling.
        requestModel.setIfscCode(ifscCode);
        Gson gson = new Gson();
        // Gson serialises a plain model object to a JSON object tree, which is why the cast to
        // JsonObject holds.
        JsonObject requestBodyJson = (JsonObject) gson.toJsonTree(requestModel);
        repository.storeIfscCode("/v1/bff/store_ifsc_code/", this, accessToken, partnerKey, requestBodyJson);
    }

    /**
     * A null bundle gives an empty object. The OAuth keys are left out. Every other value is stored
     * as its toString form and a null value as "". For example, backgroundImage true becomes "true".
     */
    private JsonObject convertExtrasToJson(Bundle bundle) {
        JsonObject jsonObject = new JsonObject();
        if (bundle != null) {
            Set<String> keys = bundle.keySet();
            for (String key : keys) {
                // Only these two exact key names are dropped; every other extra is logged.
                if ("key".equals(key) || "encryptionkey".equals(key)) continue;
                Object value = bundle.get(key);
                jsonObject.addProperty(key, value != null ? Objects.requireNonNull(value).toString() : "");
            }
        }
        return jsonObject;
    }

    /**
     * Only starts the error screen; each caller calls finish itself afterwards.
     */
    private void navigateToErrorPage(String title, String description) {
        Intent intent = new Intent(this, CommonErrorActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("description", description);
        // Every error page gets the same btnAction value.
        intent.putExtra("btnAction", "retry_resumeJourney");
        startActivity(intent);
    }

    /**
     * Sets fixed loading texts through findViewById, then shows the included loader root from the
     * binding.
     */
    private void showCoinLoader() {
        TextView mainTitle = findViewById(R.id.titleLoadingView);
        TextView description = findViewById(R.id.descriptionLoadingView);
        mainTitle.setText("Device registration in progress....");
        description.setText("Please do not close the app or press back");
        binding.appreciateCoinLoader.getRoot().setVisibility(View.VISIBLE);
    }

    private void hideCoinLoader() {
        // GONE also removes the loader from layout, not just from view.
        binding.appreciateCoinLoader.getRoot().setVisibility(View.GONE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // An exception while inflating or starting the flow is only printed, and the activity
        // stays open with nothing running.
        try {

            binding = ActivityNtbyppconsentBinding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());
            if (getSupportActionBar() != null)
                getSupportActionBar().hide();
            initializeConsent();
        } catch (Exception e) {
            System.err.println(e.getMessage());
        }

    }

    @Override
    public void onResultOk(int requestCode, int resultCode, Intent intent) {
        // Hidden on every result and not shown again by any later step.
        hideCoinLoader();
        try {
            // A null intent throws here and is handled by the catch, which opens the generic error
            // page.
            sdkLogReqModel.setResponse(convertExtrasToJson(intent.getExtras()));
            SDKLogHelper.getInstance().callSDKLogAPI(sdkLogReqModel);
            // Each fixed request code gets its own branch, which reads only the extras that result
            // carries; codes not listed are logged and ignored.
            if (requestCode == 1000) {
                String statusCode = intent.getStringExtra("status_code");
                // Stored before the status check, so a failed result still overwrites deviceToken.
                deviceToken = intent.getStringExtra("device_token");

                if (statusCode != null && statusCode.equalsIgnoreCase("00")) {
                    // With consentAPIStep 0, on the first token, this goes to
                    // getCustomerConsentActivity; with 1, after step 1 succeeded, it sends step 2.
                    // Any other value also goes to getCustomerConsentActivity.
                    if (consentAPIStep == 1)
                        callRegisterConsentAPIStep2();
                    else
                        getCustomerConsentActivity();
                } else {
                    // Both texts come from the result extras and may be null.
                    navigateToErrorPage(intent.getStringExtra("error_msg"), intent.getStringExtra("result"));
                    finish();
                }
            } else if (requestCode == 1002) {
                String statusCode = intent.getStringExtra("status_code");
                if (statusCode != null && statusCode.equalsIgnoreCase("00")) {
                    // The consent token is what step 1 sends; on failure the branch below returns
                    // RESULT_CANCELED with an error payload to the caller instead of opening the
                    // error page.
                    consentToken = intent.getStringExtra("customer_consent_token");
                    callRegisterConsentAPIStep1();
                } else {
                    Intent i = new Intent();
                    i.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22009", "Something went wrong! please try again.").toString());
                    setResult(RESULT_CANCELED, i);
                    finish();
                }

            } else if (requestCode == 1003) {
                if (resultCode == RESULT_OK) {
                    String result = intent.getStringExtra("result");
                    Gson gson = new Gson();
                    // Gson returns null for a null string, so a missing result falls to the else
                    // branch; text that is not valid JSON throws and goes to the catch.
                    CustomerConsentDecrypt customerConsentDecrypt = gson.fromJson(result, CustomerConsentDecrypt.class);
                    if (customerConsentDecrypt != null && result != null) {

                        // The parsed value is not used; the call throws if result is not a JSON
                        // object, which sends control to the catch.
                        JsonParser.parseString(result).getAsJsonObject();
                        consentToken = customerConsentDecrypt.getCustomerConsentToken();
                        // Both values are kept for later register_consent requests.
                        accountKey = customerConsentDecrypt.getAccountKey();
                    } else {
                        // Here resultCode is RESULT_OK, so the description shown is "-1".
                        navigateToErrorPage(intent.getStringExtra("error_msg"), String.valueOf(resultCode));
                        finish();
                    }
                } else {
                    // Any other code is shown as its number, for example "0" for RESULT_CANCELED.
                    navigateToErrorPage(intent.getStringExtra("error_msg"), String.valueOf(resultCode));
                    finish();
                }
            } else if (requestCode == 1004) {
                String result = intent.getStringExtra("result");
                if (resultCode == RESULT_OK) {
                    Gson gson = new Gson();
                    AccountDecrypt accountDecrypt = gson.fromJson(result, AccountDecrypt.class);
                    if (accountDecrypt != null) {
                        // Both fields are required; either one being null aborts with the generic
                        // error page.
                        if (accountDecrypt.getAccountNumber() != null && accountDecrypt.getAccountKey() != null) {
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
                } else {
                    navigateToErrorPage("Something went wrong! please try again.", "");
                    finish();
                }
            } else if (requestCode == 1009) {
                // Unlike the other branches, resultCode is not checked here; the decoded result
                // alone decides.
                String result = intent.getStringExtra("result");
                Gson gson = new Gson();
                ConsentDecryptResponse decryptResponse = gson.fromJson(result, ConsentDecryptResponse.class);
                if (decryptResponse != null) {
                    // A missing IFSC stops the flow before the store call.
                    if (decryptResponse.getIfscCode() != null) {
                        ifscCode = decryptResponse.getIfscCode();
                        callStoreIfsc();
                    } else {
                        navigateToErrorPage("IFSC code not found", "");
                        finish();
                    }
                } else {
                    navigateToErrorPage("Something went wrong! please try again.", "");
                    finish();
                }
            }
        } catch (Exception e) {
            System.err.println(e.getMessage());
            sdkLogReqModel.setMessage("catch On result OK " + e);
            navigateToErrorPage("Something went wrong", "");
            finish();
        }
    }

    @Override
    public void onResultCanceled(int requestCode, Intent intent) {
        hideCoinLoader();
        try {
            sdkLogReqModel.setResponse(convertExtrasToJson(intent.getExtras()));
            String statusCode = intent.getStringExtra("status_code");
            // Every cancelled result, whatever its request code, ends the flow with the error page
            // and the status code appended to the description.
            navigateToErrorPage(intent.getStringExtra("error_msg"), "Sim binding not completed " + statusCode);
            finish();
        } catch (Exception e) {
            System.err.println(e.getMessage());
            navigateToErrorPage("Something went wrong", "Aadhaar eKYC not completed");
            finish();
        }
        // Placed after the try, so the log record is sent on both the normal and the exception
        // path.
        SDKLogHelper.getInstance().callSDKLogAPI(sdkLogReqModel);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            // Hands each result to SDKUtils, which was given this activity as its callback.
            sdkUtils.handleActivityResult(requestCode, resultCode, data);
        } catch (Exception e) {
            // An exception here is only printed, so that result is dropped and the flow does not
            // advance.
            System.err.println(e.getMessage());
        }
    }


    @Override
    public void onResponse(Object response, String apiType) {
        // Prefix for the description shown when a register_consent step fails.
        String KEY_FAILED_TO_REGISTER_CONSENT = "Failed to register consent ";

        try {

            // apiType is the endpoint path given to the repository call. The cast in each
            // branch throws if the response type differs, and that throw is handled by the catch
            // below.
            if (apiType.equalsIgnoreCase("/v1/bff/init_sdk/")) {
                // The assignment inside the condition stores the reply in the field even when its
                // status is false.
                if ((initSDKResponse = (InitSDKResponse) response) != null && initSDKResponse.isStatus()) {
                    oauthKey = initSDKResponse.getData().getYesBankDetails().getOauthKey();
                    oauthEncryptionKey = initSDKResponse.getData().getYesBankDetails().getOauthEncryptionKey();
                    oauthMobileNumber = initSDKResponse.getData().getYesBankDetails().getMobileNumber();
                    yblCustomerID = initSDKResponse.getData().getYesBankDetails().getYblCustomerKey();
                    yblCustomerType = initSDKResponse.getData().getYesBankDetails().getCustomerYblType();
                    getDeviceToken();
                } else {
                    // Java assertions are off unless enabled, so a null reply reaches getMessage,
                    // throws, and ends in the catch below.
                    assert initSDKResponse != null;
                    navigateToErrorPage("Something went wrong", initSDKResponse.getMessage());
                    finish();
                }
            } else if (apiType.equalsIgnoreCase("/v1/bff/get_ybl_account_details/")) {

                if ((accountDetailResponse = (AccountDetailResponse) response) != null && accountDetailResponse.getStatus()) {
                    if (accountDetailResponse.getData() != null) {
                        // When data is null or isDecipherBypass is true, nothing further is
                        // started from this reply.
                        if (!accountDetailResponse.getData().isDecipherBypass()) {
                            partnerRefNumFromYblAccountAPIRes = accountDetailResponse.getData().getPartnerReferenceNumber();
                            customerConsentETB();
                        }
                    }
                } else {
                    navigateToErrorPage("Something went wrong", "Failed to get account info");
                    finish();
                }
            } else if (apiType.equalsIgnoreCase("/v1/bff/register_consent/")) {


                if ((consentDetailResponse = (ConsentDetailResponse) response) != null && consentDetailResponse.isStatus()) {

                    // The three checks are separate ifs, but consentAPIStep holds one value, so at
                    // most one runs per reply.
                    if (consentAPIStep == 1) {
                        consentId = consentDetailResponse.getData().getConsentId();
                        accountKey = consentDetailResponse.getData().getAccountKey();
                        // A second device token is fetched here; its result sends step 2 because
                        // consentAPIStep is now 1.
                        getDeviceToken();
                    }
                    if (consentAPIStep == 2) {
                        decipherInfoActivity();
                    }
                    if (consentAPIStep == 3) {
                        decipherInfoLite(consentDetailResponse.getData().getPayload());
                    }
                } else {
                    sdkLogReqModel.setMessage("Failed to register consent Step" + consentAPIStep);
                    SDKLogHelper.getInstance().callSDKLogAPI(sdkLogReqModel);
                    // The failed step number is appended, so a step 3 failure shows "Failed to
                    // register consent 3".
                    navigateToErrorPage("Something went wrong", KEY_FAILED_TO_REGISTER_CONSENT + consentAPIStep);
                    finish();
                }
            } else if (apiType.equalsIgnoreCase("/v1/bff/store_ifsc_code/")) {
                // Last step of the chain. A reply whose Status is false opens the error page;
                // otherwise the account number and IFSC from the decipher results, plus the
                // featurePage extra received at start, are passed to the success screen.
                hideCoinLoader();
                // A null reply skips this check and goes on to the success screen.
                if (response != null && !((InitSDKResponse) response).isStatus()) {
                    navigateToErrorPage("Something went wrong", "Failed to store IFSC code");
                    finish();
                    return;
                }
                Intent intent = new Intent(this, ConsentSuccessfullyActivity.class);
                intent.putExtra("accountNumber", accountNo);
                intent.putExtra("ifscCode", ifscCode);
                intent.putExtra("featurePage", featurePage);
                startActivity(intent);
                // The success screen is started before finish, so it replaces this activity.
                finish();
                System.out.println("IFSC Stored Successfully");
            }
        } catch (Exception e) {
            hideCoinLoader();
            System.err.println(e.getMessage());
            sdkLogReqModel.setMessage("Catch from onResponse --> ETBYPPConsentActivity"+consentAPIStep);
            SDKLogHelper.getInstance().callSDKLogAPI(sdkLogReqModel);
            navigateToErrorPage("Something went wrong", "");
            finish();
        }
    }

    @Override
    public void onError(Object response) {
        hideCoinLoader();
        try {
            Gson gson = new Gson();
            CommonErrorRes commonErrorRes;

            // Only a JSONObject or a String can be parsed; anything else is thrown and ends in the
            // catch below.
            if (response instanceof JSONObject)
                commonErrorRes = gson.fromJson(response.toString(), CommonErrorRes.class);
            else if (response instanceof String)
                commonErrorRes = gson.fromJson((String) response, CommonErrorRes.class);
            else
                throw new IllegalArgumentException("Unknown error response type");

            // If errorCode is E20109, navigate to the Aadhaar eKYC demographic screen, else to the error page
            if (Objects.equals(commonErrorRes.getErrorStatus().get(0).getErrorCode(), "E20109")) {
                startActivity(new Intent(this, AadhaarEkycDemographicActivity.class));
            } else {
                // The title is the top-level message and the description the first error status
                // message.
                navigateToErrorPage(commonErrorRes.getMessage(), commonErrorRes.getErrorStatus().get(0).getMessage());
            }
            // finish runs in both cases, so this activity never stays under the Aadhaar screen or
            // the error page.
            finish();
        } catch (Exception e) {
            System.err.println(e.getMessage());
            // Also reached when errorStatus is null or empty, since get(0) then throws.
            navigateToErrorPage("Something went wrong", "Failed to fetch ETB YPP consent details");
            finish();
        }
    }
}
