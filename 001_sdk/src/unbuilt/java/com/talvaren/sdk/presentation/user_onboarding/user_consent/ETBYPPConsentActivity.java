/*
 * Runs a chained consent journey in which each network reply or launched-screen result starts the
 * next step. An init_sdk call supplies the OAuth details, then a device token is fetched and
 * account details are read. A consent screen yields a consent token, three register_consent calls
 * alternate with a second device-token pass and two decipher screens, and the decoded IFSC code is
 * stored before ConsentSuccessfullyActivity opens. Network replies arrive in onResponse keyed by
 * URL path, and launched-screen results arrive in onResultOk keyed by request code. The
 * consentAPIStep field tells the two device-token passes and the three register_consent replies
 * apart.
 */
package com.talvaren.sdk.presentation.user_onboarding.user_consent;

import android.app.Activity;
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
import com.talvaren.sdk.databinding.ActivityEtbyppconsentBinding;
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
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Objects;

import org.json.JSONObject;

/**
 * Serves both as the SDKUtils callback for launched screens and as the ApiCallBack for Repository
 * calls, so the outcome of each step comes back into one of its own overrides and chooses the next
 * call from there.
 */
public class ETBYPPConsentActivity extends BaseSDKActivity implements SDKUtils.SDKCallBack, ApiCallBack {

    private ActivityEtbyppconsentBinding binding;
    private SDKUtils sdkUtils;

    private Repository repository;

    private InitSDKResponse initSDKResponse;
    private AccountDetailResponse accountDetailResponse;
    private ConsentDetailResponse consentDetailResponse;
    /**
     * Read from SDKGlobal in initializeConsent and sent with each Repository call; together with
     * partnerKey they must all be non-empty, or the journey stops before any network call is made.
     */
    private String accessToken, userRefNum;
    private String partnerKey;
    private String featurePage;
    /**
     * The OAuth values and customer fields are copied from the init_sdk reply. consentToken and
     * accountKey are filled later: accountKey first from the consent screen result, then from the
     * step 1 reply, then from the account-number result.
     */
    private String oauthKey,
            oauthEncryptionKey,
            yblCustomerType,
            yblCustomerID,
            oauthMobileNumber, consentToken, accountKey;
    /**
     * Overwritten by each 1000 result: the first pass comes before the account lookup, and the
     * second, after step 1, is the token that steps 2 and 3 send.
     */
    private String deviceToken;
    private String consentId, accountNo;
    private String ifscCode;
    /**
     * Stays 0 until step 1 is called, then holds 1, 2 or 3, set just before each register_consent
     * request; the 1000 branch and the register_consent reply read it to choose what follows.
     */
    private int consentAPIStep;
    /**
     * Taken from the account-details reply and reused by all three register_consent steps.
     */
    private String partnerRefNumFromYblAccountAPIRes;

    /**
     * One log model for the whole journey: each launch overwrites its function and request, each
     * result sets its response, and it is sent after results and on several failure paths.
     */
    private SDKLogReqModel sdkLogReqModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Exceptions here are only printed to stderr, so a failure while inflating opens neither
        // the loader nor the error page.
        try {
            binding = ActivityEtbyppconsentBinding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());

            if (getSupportActionBar() != null) {
                getSupportActionBar().hide();
            }

            initializeConsent();
        } catch (Exception e) {
            System.err.println(e.getMessage());
        }
    }

    private void initializeConsent() {
        try {
            // Must run after setContentView, because showCoinLoader looks up its text views in the
            // inflated layout; the loader stays up until the first result or error hides it.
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

            // If any credential is null or empty, the error page opens and no network call is
            // made.
            if (accessToken == null || accessToken.isEmpty() ||
                    userRefNum == null || userRefNum.isEmpty() ||
                    partnerKey == null || partnerKey.isEmpty()) {
                hideCoinLoader();
                navigateToErrorPage("Failed to validate details", "Something went wrong");
                finish();
            } else {
                // sdkUtils is created only on this path, with this activity as its callback for
                // launched screens.
                sdkUtils = new SDKUtils(this, this);
                callInitSdkApi();
            }
        } catch (Exception e) {
            hideCoinLoader();

            ExceptionMessageRecorder.recordExceptionMessage(
                    e, new StringBuilder(" catch- initializeConsent  "), sdkLogReqModel);

            ExceptionLogger.logException(
                    e, new StringBuilder(" catch- initializeConsent  "), System.err)
                    .callSDKLogAPI(sdkLogReqModel);

            navigateToErrorPage("Something went wrong", "");
            finish();
        }
    }

    /**
     * Sends the user reference number under the key supplied by APIReqKey; the reply returns to
     * onResponse under the same path.
     */
    private void callInitSdkApi() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty(APIReqKey.getURefNumKey(), userRefNum);
        repository.initSDK("/v1/bff/init_sdk/",
                this, accessToken, partnerKey, jsonObject);
    }

    /**
     * Called twice: once after init_sdk with consentAPIStep 0, and once after a successful step 1
     * reply with consentAPIStep 1. onResultOk uses that step value to decide what follows the
     * token.
     */
    private void getDeviceToken() {
        try {
            Intent intentToken = new Intent();
            intentToken.putExtra("key", initSDKResponse.getData().getYesBankDetails().getOauthKey());
            intentToken.putExtra("encryptionkey", initSDKResponse.getData().getYesBankDetails().getOauthEncryptionKey());
            // The current time in milliseconds, as a string, so each of the two passes sends a
            // different reference.
            intentToken.putExtra("PartnerReferenceNumber", "" + System.currentTimeMillis());
            intentToken.putExtra("mobileNumber", initSDKResponse.getData().getYesBankDetails().getMobileNumber());
            intentToken.putExtra("servicename", "TPT_BANKING_SERVICES");
            intentToken.putExtra("showProgressDialog", "false");
            sdkUtils.launchTokenActivity(intentToken);

            // Set after the launch so the model describes this screen when its result arrives; an
            // exception thrown by the launch skips these two lines.
            sdkLogReqModel.setSdkFunction("GetTokenActivity");
            sdkLogReqModel.setRequest(convertExtrasToJson(intentToken.getExtras()));
        } catch (Exception e) {
            ExceptionMessageRecorder.recordExceptionMessage(
                    e, new StringBuilder(" catch- getDeviceToken  "), sdkLogReqModel);

            ExceptionLogger.logException(
                    e, new StringBuilder(" catch- getDeviceToken  "), System.err)
                    .callSDKLogAPI(sdkLogReqModel);

            navigateToErrorPage("Failed to get device token", "Something went wrong\n" + e);
            finish();
        }
    }

    /**
     * Runs after the first token pass and sends that device token; the reply continues only when
     * data is present and isDecipherBypass is false.
     */
    private void getYBLAccountDetails() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("u_ref_num", userRefNum);
        jsonObject.addProperty("device_token", deviceToken);
        repository.getAccountInfoForConsent("/v1/bff/get_ybl_account_details/", this,
                accessToken, partnerKey, jsonObject);
    }

    /**
     * Builds the consent screen's extras from the OAuth fields and the account reply. The partner
     * reference and the decRefNumber/yppMetadata pair go into a JSON string under
     * encryptionDetails. The 1003 branch of onResultOk is the one that reads a consent token and
     * account key and starts step 1.
     */
    private void customerConsentETB() {
        Intent intentFetch = new Intent();

        try {
            intentFetch.putExtra("key", oauthKey);
            intentFetch.putExtra("encryptionkey", oauthEncryptionKey);
            intentFetch.putExtra("PartnerReferenceNumber", accountDetailResponse.getData().getPartnerReferenceNumber());
            intentFetch.putExtra("mobileNumber", oauthMobileNumber);
            intentFetch.putExtra("deviceToken", deviceToken);
            intentFetch.putExtra("customerId", yblCustomerID);
            intentFetch.putExtra("productType", "SA");
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("decRefNumber", accountDetailResponse.getData().getDecReferenceNumber());
            jsonObject.put("yppMetadata", accountDetailResponse.getData().getYppMetadata());
            intentFetch.putExtra("encryptionDetails", jsonObject.toString());
            sdkUtils.launchETBCustomerConsentActivity(intentFetch);

            sdkLogReqModel.setSdkFunction("ETBCustomerConsentActivity");
            sdkLogReqModel.setRequest(convertExtrasToJson(intentFetch.getExtras()));
        } catch (Exception e) {
            ExceptionMessageRecorder.recordExceptionMessage(
                    e, new StringBuilder(" catch- customerConsentETBActivity  "), sdkLogReqModel);

            ExceptionLogger.logException(
                    e, new StringBuilder(" catch- customerConsentETBActivity  "), System.err)
                    .callSDKLogAPI(sdkLogReqModel);

            navigateToErrorPage("Failed to get device token", "Something went wrong\n" + e);
            finish();
        }
    }

    /**
     * Sends the consent token and account key from the consent screen, plus the metadata member of
     * that result; no device token or consent id exists yet. Setting consentAPIStep before the
     * call is what routes the reply in onResponse.
     */
    private void callRegisterConsentAPIStep1(JsonObject metaData) {
        consentAPIStep = 1;
        ConsentRequest consentRequest = new ConsentRequest();
        consentRequest.setStep(consentAPIStep);
        consentRequest.setUserType(yblCustomerType);
        consentRequest.setAccountKey(accountKey);
        // Gson's getAsJsonObject reads the metadata member of the raw result JSON; if that member
        // is absent, null is set.
        consentRequest.setMetaData(metaData.getAsJsonObject("metadata"));
        consentRequest.setConsentToken(consentToken);
        // The backend receives the SDK user reference number as customer id, while the launched
        // screens receive yblCustomerID.
        consentRequest.setCustomerId(userRefNum);
        consentRequest.setPartnerReferenceNumber(partnerRefNumFromYblAccountAPIRes);
        repository.getConsentRegistration("/v1/bff/register_consent/",
                this, accessToken, partnerKey, consentRequest);
    }

    /**
     * Adds the consent id from the step 1 reply and the device token from the second token pass; a
     * successful reply launches decipherInfoActivity.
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
        repository.getConsentRegistration("/v1/bff/register_consent/",
                this, accessToken, partnerKey, consentRequest);
    }

    /**
     * Carries all gathered values: the account number and key from the 1004 result, the consent
     * id, the consent token and the device token. Its reply payload is handed to decipherInfoLite.
     */
    private void callRegisterConsentAPIStep3() {
        consentAPIStep = 3;
        ConsentRequest consentRequest = new ConsentRequest();
        consentRequest.setStep(consentAPIStep);
        consentRequest.setUserType(yblCustomerType);
        consentRequest.setAccountKey(accountKey);
        consentRequest.setAccountNumber(accountNo);
        consentRequest.setConsentId(consentId);
        consentRequest.setConsentToken(consentToken);
        consentRequest.setDeviceToken(deviceToken);
        consentRequest.setPartnerReferenceNumber(partnerRefNumFromYblAccountAPIRes);
        consentRequest.setCustomerId(userRefNum);
        repository.getConsentRegistration("/v1/bff/register_consent/",
                this, accessToken, partnerKey, consentRequest);
    }

    /**
     * Built from the step 2 reply: its partner reference and decRefNumber/yppMetadata pair, with
     * purpose FETCH_ACCOUNT_NUMBER and no device token. The 1004 branch, which reads accountNumber
     * and accountKey, leads to step 3.
     */
    private void decipherInfoActivity() {
        Intent intentDecipher = new Intent();

        try {
            intentDecipher.putExtra("key", oauthKey);
            intentDecipher.putExtra("encryptionkey", oauthEncryptionKey);
            intentDecipher.putExtra("PartnerReferenceNumber", consentDetailResponse.getData().getPartnerReferenceNumber());
            intentDecipher.putExtra("mobileNumber", oauthMobileNumber);
            intentDecipher.putExtra("customerId", yblCustomerID);
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("decRefNumber", consentDetailResponse.getData().getDecReferenceNumber());
            jsonObject.put("yppMetadata", consentDetailResponse.getData().getYppMetadata());
            intentDecipher.putExtra("encryptionDetails", jsonObject.toString());
            intentDecipher.putExtra("purpose", "FETCH_ACCOUNT_NUMBER");
            sdkUtils.launchDecipherInfoActivity(intentDecipher);

            sdkLogReqModel.setSdkFunction("DecipherInfoActivity");
            sdkLogReqModel.setRequest(convertExtrasToJson(intentDecipher.getExtras()));
        } catch (Exception e) {
            ExceptionMessageRecorder.recordExceptionMessage(
                    e, new StringBuilder(" catch- decipherInfoActivity  "), sdkLogReqModel);

            ExceptionLogger.logException(
                    e, new StringBuilder(" catch- decipherInfoActivity  "), System.err)
                    .callSDKLogAPI(sdkLogReqModel);

            System.err.println(e.getMessage());
            navigateToErrorPage("Something went wrong", "");
            finish();
        }
    }

    /**
     * Wraps the step 3 payload as encrypted_payload in a JSON string and also sends the device
     * token. The 1009 branch reads an IFSC code from the result and stores it.
     */
    private void decipherInfoLite(String payload) {
        Intent intentDecipher = new Intent();

        try {
            intentDecipher.putExtra("key", oauthKey);
            intentDecipher.putExtra("encryptionkey", oauthEncryptionKey);
            intentDecipher.putExtra("PartnerReferenceNumber", consentDetailResponse.getData().getPartnerReferenceNumber());
            intentDecipher.putExtra("mobileNumber", oauthMobileNumber);
            intentDecipher.putExtra("deviceToken", deviceToken);
            intentDecipher.putExtra("customerId", yblCustomerID);
            intentDecipher.putExtra("purpose", "TPT_BANKING_SERVICES");
            intentDecipher.putExtra("showProgressDialog", "false");
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("encrypted_payload", payload);
            intentDecipher.putExtra("encryptedInformation", jsonObject.toString());
            sdkUtils.launchGetDecipherInfoLiteActivity(intentDecipher);

            sdkLogReqModel.setSdkFunction("DecipherInfoLiteActivity");
            sdkLogReqModel.setRequest(convertExtrasToJson(intentDecipher.getExtras()));
        } catch (Exception e) {
            ExceptionMessageRecorder.recordExceptionMessage(
                    e, new StringBuilder(" catch- decipherInfoLite  "), sdkLogReqModel);

            ExceptionLogger.logException(
                    e, new StringBuilder(" catch- decipherInfoLite  "), System.err)
                    .callSDKLogAPI(sdkLogReqModel);

            System.err.println(e.getMessage());
            navigateToErrorPage("Something went wrong", "");
            finish();
        }
    }

    /**
     * Gson turns StoreAccountDetails into a JsonObject tree, so this call passes the repository
     * the same JsonObject type as the init and account calls. ifscCode has already been checked
     * non-null by the 1009 branch.
     */
    private void callStoreIfsc() {
        StoreAccountDetails storeAccountDetails = new StoreAccountDetails();
        storeAccountDetails.setCustomerId(userRefNum);
        storeAccountDetails.setIfscCode(ifscCode);

        Gson gson = new Gson();
        JsonObject jsonObject = (JsonObject) gson.toJsonTree(storeAccountDetails);

        repository.storeIfscCode("/v1/bff/store_ifsc_code/", this, accessToken, partnerKey, jsonObject);
    }

    /**
     * Flattens a Bundle into a JsonObject of strings for the audit log, converting each value with
     * toString and a null value to an empty string. For example, showProgressDialog "false" stays
     * "false". A null Bundle gives an empty object.
     */
    private JsonObject convertExtrasToJson(Bundle bundle) {
        JsonObject json = new JsonObject();

        if (bundle != null) {
            for (String key : bundle.keySet()) {
                String value = bundle.get(key) != null ? Objects.requireNonNull(bundle.get(key)).toString() : "";
                // OAuth credentials are not written to the audit log
                if (key.equals("key") || key.equals("encryptionkey")) {
                    value = "****";
                }
                json.addProperty(key, value);
            }
        }

        return json;
    }

    /**
     * Only starts CommonErrorActivity with the retry_resumeJourney action; each caller finishes
     * this activity itself right after, so the error screen takes its place.
     */
    private void navigateToErrorPage(String title, String description) {
        Intent intent = new Intent(this, CommonErrorActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("description", description);
        intent.putExtra("btnAction", "retry_resumeJourney");
        startActivity(intent);
    }

    /**
     * Sets the loader texts and shows the included loader layout; it is shown only once, in
     * initializeConsent.
     */
    private void showCoinLoader() {
        TextView titleView = findViewById(R.id.titleLoadingView);
        TextView descriptionView = findViewById(R.id.descriptionLoadingView);
        titleView.setText("Device registration in progress....");
        descriptionView.setText("Please do not close the app or press back");
        binding.appreciateCoinLoader.getRoot().setVisibility(View.VISIBLE);
    }

    private void hideCoinLoader() {
        binding.appreciateCoinLoader.getRoot().setVisibility(View.GONE);
    }

    /**
     * Dispatches on request code. Response extras go into the log first, and the log is sent once
     * at the end, whether a branch succeeded, failed or the catch ran. A null intent throws at the
     * first line and ends on the generic error page. An unmatched request code is only logged.
     */
    @Override
    public void onResultOk(int requestCode, int resultCode, Intent intent) {
        hideCoinLoader();
        try {
            sdkLogReqModel.setResponse(convertExtrasToJson(intent.getExtras()));

            if (requestCode == 1000) {
                String status_code = intent.getStringExtra("status_code");
                deviceToken = intent.getStringExtra("device_token");
                // A status of "00" counts as success. With consentAPIStep 1 this is the second
                // token pass and step 2 follows; with step 0 it is the first pass and account
                // details are fetched next.
                if (status_code != null && status_code.equalsIgnoreCase("00")) {
                    if (consentAPIStep == 1) {
                        callRegisterConsentAPIStep2();
                    } else {
                        getYBLAccountDetails();
                    }
                } else {
                    navigateToErrorPage(intent.getStringExtra("error_msg"), intent.getStringExtra("result"));
                    finish();
                }
            } else if (requestCode == 1003) {
                if (resultCode == Activity.RESULT_OK) {
                    String liveResult = intent.getStringExtra("result");
                    // Gson returns null for a null string, so the check below also covers a
                    // missing result. The string is parsed twice: typed for the token and key, and
                    // raw so that step 1 can take its metadata member.
                    CustomerConsentDecrypt customerConsentDecrypt = new Gson().fromJson(liveResult, CustomerConsentDecrypt.class);
                    if (customerConsentDecrypt != null && liveResult != null) {
                        JsonObject jsonObject = JsonParser.parseString(liveResult).getAsJsonObject();
                        consentToken = customerConsentDecrypt.getCustomerConsentToken();
                        accountKey = customerConsentDecrypt.getAccountKey();
                        callRegisterConsentAPIStep1(jsonObject);
                    } else {
                        navigateToErrorPage(intent.getStringExtra("error_msg"), String.valueOf(resultCode));
                        finish();
                    }
                } else {
                    navigateToErrorPage(intent.getStringExtra("error_msg"), String.valueOf(resultCode));
                    finish();
                }
            } else if (requestCode == 1004) {
                String liveResult = intent.getStringExtra("result");
                if (resultCode == Activity.RESULT_OK) {
                    AccountDecrypt accountDecrypt = new Gson().fromJson(liveResult, AccountDecrypt.class);
                    if (accountDecrypt != null) {
                        // Both values are required; accountKey replaces the value stored from the
                        // step 1 reply.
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
                String liveResult = intent.getStringExtra("result");
                // Only the parsed IFSC code decides whether storing goes ahead; a null result
                // string parses to null and opens the error page.
                ConsentDecryptResponse consentDecryptResponse = new Gson().fromJson(liveResult, ConsentDecryptResponse.class);
                if (consentDecryptResponse != null) {
                    if (consentDecryptResponse.getIfscCode() != null) {
                        ifscCode = consentDecryptResponse.getIfscCode();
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
        SDKLogHelper.getInstance().callSDKLogAPI(sdkLogReqModel);
    }

    /**
     * Prefix for the cancel description: for example, status_code "05" gives "Sim binding not
     * completed 05", and a missing status code appends "null".
     */
    private static final String simBindingMessage = "Sim binding not completed ";

    @Override
    public void onResultCanceled(int requestCode, Intent intent) {
        hideCoinLoader();
        try {
            sdkLogReqModel.setResponse(convertExtrasToJson(intent.getExtras()));
            String status_code = intent.getStringExtra("status_code");
            navigateToErrorPage(intent.getStringExtra("error_msg"), simBindingMessage + status_code);
            finish();
        } catch (Exception e) {
            System.err.println(e.getMessage());
            navigateToErrorPage("Something went wrong", "Aadhaar eKYC not completed");
            finish();
        }
        SDKLogHelper.getInstance().callSDKLogAPI(sdkLogReqModel);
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

    @Override
    public void onResponse(Object responseObject, String url) {
        try {
            if (url.equalsIgnoreCase("/v1/bff/init_sdk/")) {
                initSDKResponse = (InitSDKResponse) responseObject;
                if (initSDKResponse == null || !initSDKResponse.isStatus()) {
                    assert initSDKResponse != null;
                    navigateToErrorPage("Something went wrong", initSDKResponse.getMessage());
                    finish();
                } else {
                    // Stored for the later launches: yblCustomerID goes to the screens as
                    // customerId, and yblCustomerType goes into each register_consent request.
                    oauthKey = initSDKResponse.getData().getYesBankDetails().getOauthKey();
                    oauthEncryptionKey = initSDKResponse.getData().getYesBankDetails().getOauthEncryptionKey();
                    oauthMobileNumber = initSDKResponse.getData().getYesBankDetails().getMobileNumber();
                    yblCustomerID = initSDKResponse.getData().getYesBankDetails().getYblCustomerKey();
                    yblCustomerType = initSDKResponse.getData().getYesBankDetails().getCustomerYblType();
                    getDeviceToken();
                }
            } else if (url.equalsIgnoreCase("/v1/bff/get_ybl_account_details/")) {
                accountDetailResponse = (AccountDetailResponse) responseObject;
                if (accountDetailResponse == null || !accountDetailResponse.getStatus()) {
                    navigateToErrorPage("Something went wrong", "Failed to get account info");
                    finish();
                } else if (accountDetailResponse.getData() != null && !accountDetailResponse.getData().isDecipherBypass()) {
                    partnerRefNumFromYblAccountAPIRes = accountDetailResponse.getData().getPartnerReferenceNumber();
                    customerConsentETB();
                } else {
                    navigateToErrorPage("Something went wrong", "Failed to get account info");
                    finish();
                }
            } else if (url.equalsIgnoreCase("/v1/bff/register_consent/")) {
                consentDetailResponse = (ConsentDetailResponse) responseObject;
                if (consentDetailResponse == null || !consentDetailResponse.isStatus()) {

                    // For example, a failed step 2 logs "Failed to register consent Step2" and
                    // shows "Failed to register consent 2".
                    sdkLogReqModel.setMessage("Failed to register consent Step" + consentAPIStep);
                    SDKLogHelper.getInstance().callSDKLogAPI(sdkLogReqModel);

                    navigateToErrorPage("Something went wrong", "Failed to register consent " + consentAPIStep);
                    finish();
                } else {
                    // Only one of the three checks matches, because consentAPIStep does not change
                    // inside them. Step 1 stores the consent id and account key and fetches a
                    // fresh device token, whose 1000 result then starts step 2.
                    if (consentAPIStep == 1) {
                        consentId = consentDetailResponse.getData().getConsentId();
                        accountKey = consentDetailResponse.getData().getAccountKey();
                        getDeviceToken();
                    }
                    if (consentAPIStep == 2) {
                        decipherInfoActivity();
                    }
                    if (consentAPIStep == 3) {
                        decipherInfoLite(consentDetailResponse.getData().getPayload());
                    }
                }
            } else if (url.equalsIgnoreCase("/v1/bff/store_ifsc_code/")) {
                // Last step of the journey: a reply whose Status is false opens the error page;
                // otherwise the success screen receives the account number, IFSC code and
                // featurePage.
                hideCoinLoader();
                if (responseObject != null && !((InitSDKResponse) responseObject).isStatus()) {
                    navigateToErrorPage("Something went wrong", "Failed to store IFSC code");
                    finish();
                    return;
                }
                // Finishing right after the start removes this activity from the back stack once
                // the success screen opens.
                Intent intent = new Intent(this, ConsentSuccessfullyActivity.class);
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
    public void onError(Object errorObject) {
        hideCoinLoader();
        try {
            Gson gson = new Gson();
            CommonErrorRes errorBody;
            if (errorObject instanceof JSONObject) {
                errorBody = gson.fromJson(errorObject.toString(), CommonErrorRes.class);
            } else if (errorObject instanceof String) {
                errorBody = gson.fromJson((String) errorObject, CommonErrorRes.class);
            } else {
                throw new IllegalArgumentException("Unknown error response type");
            }

            String errorCode = errorBody.getErrorStatus().get(0).getErrorCode();

            // This error code routes to AadhaarEkycDemographicActivity instead of the error page;
            // either way, this activity finishes.
            if ("E20109".equals(errorCode)) {
                startActivity(new Intent(this, AadhaarEkycDemographicActivity.class));
            } else {
                navigateToErrorPage(errorBody.getMessage(), errorBody.getErrorStatus().get(0).getMessage());
            }
            finish();
        } catch (Exception e) {
            System.err.println(e.getMessage());
            navigateToErrorPage("Something went wrong", "Failed to fetch ETB YPP consent details");
            finish();
        }
    }
}
