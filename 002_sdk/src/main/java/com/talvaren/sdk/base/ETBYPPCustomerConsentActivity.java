/*
 * Runs a consent flow as a result-returning Android activity. It checks the launch extras and
 * calls the init endpoint. It then gets a device token, fetches account details and launches a
 * consent screen. Next it registers consent in three numbered steps, with a second token request
 * and a decipher screen in between, and finishes with a masked account number and IFSC code or an
 * error JSON under INTENT_DATA. Control moves back and forth between Repository replies
 * (onResponse/onError) and sub-activity results (onResultOk/onResultCanceled, reached through
 * SDKUtils). Fields such as consentAPIStep, deviceToken, consentId and accountKey carry state
 * between these callbacks, so the calls must happen in that order.
 */
package com.talvaren.sdk.base;

import static com.talvaren.sdk.rest_utility.util.Constants.INTENT_DATA;
import static com.talvaren.sdk.rest_utility.util.Constants.INTENT_ERROR_MESSAGE;
import static com.talvaren.sdk.rest_utility.util.Constants.INTENT_ERROR_message;
import static com.talvaren.sdk.rest_utility.util.Constants.INTENT_STATUS_CODE;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.talvaren.sdk.databinding.ActivityEtbyppcustomerConsentBinding;
import com.talvaren.sdk.network.response.account_details.AccountDecrypt;
import com.talvaren.sdk.network.response.account_details.AccountDetailResponse;
import com.talvaren.sdk.rest_utility.models.response.ConsentDecryptResponse;
import com.talvaren.sdk.network.response.consent_details.ConsentDetailResponse;
import com.talvaren.sdk.rest_utility.models.response.CustomerConsentDecrypt;
import com.talvaren.sdk.network.response.init_sdk_response.InitSDKResponse;
import com.talvaren.sdk.rest_utility.repository.Repository;
import com.talvaren.sdk.request.ConsentRequest;
import com.talvaren.sdk.rest_utility.request.InitSdkRequest;
import com.talvaren.sdk.rest_utility.util.ApiCallBack;
import com.talvaren.sdk.rest_utility.util.Constants;
import com.talvaren.sdk.rest_utility.util.ErrorCodeUtils;
import com.talvaren.sdk.rest_utility.util.Utils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ypp_tpt_sdk.DecipherInfoActivity;

import java.util.Objects;

import org.json.JSONObject;

public class ETBYPPCustomerConsentActivity extends AppCompatActivity implements SDKUtils.SDKCallBack, ApiCallBack {
    ActivityEtbyppcustomerConsentBinding binding;
    Repository repository;
    SDKUtils sdkUtils;
    /**
     * Extras of the latest outgoing intent and of the latest result, flattened to string-valued
     * JSON by convertExtrasToJson. Each new launch or result overwrites them.
     */
    JsonObject yblSDKRequest, yblSDKResponse;
    /**
     * The first four come from the launch intent and stay null when absent. loggerStageName labels
     * the latest token, decipher or decipher-lite launch; it is not changed when the
     * account-details consent screen is launched.
     */
    String accessToken, simSlot, u_ref_num, key, loggerStageName;
    /**
     * Both stay false when the matching extra is missing, because getDataExtras only assigns
     * extras that are present.
     */
    boolean showProgressDialog, isEncrypted;
    /**
     * Kept after a successful init reply. getDeviceToken reads the oauth values from it again on
     * every call, so it must stay non-null for the second token request after step 1.
     */
    InitSDKResponse initSDKResponse;

    /**
     * Copied from the init reply in onResponse. deviceToken is replaced by each token result and
     * is sent with the account-details, step 2 and step 3 requests.
     */
    String oauthKey, oauthEncryptionKey, oauthMobileNumber, yblCustomerID, yblCustomerType, deviceToken;

    /**
     * Tells the shared callbacks which leg of the flow they belong to. It starts at 0 (int
     * default), is set to 1 before the first register_consent call, to 2 in the second token
     * result and to 3 after the decipher result. Trace: token result with step 0 fetches account
     * details; with step 1 it sends step 2; register_consent replies branch on 1, 2 or 3.
     */
    int consentAPIStep;

    /**
     * consentToken and the first accountKey come from the consent screen's result. Step 1's reply
     * supplies consentId and replaces accountKey. accountNo comes from the decipher result.
     * partnerRefNumFromYblAccountAPIRes comes from the account-details reply and is sent in all
     * three steps.
     */
    String consentId, consentToken, accountNo, accountKey, partnerRefNumFromYblAccountAPIRes;
    ConsentDetailResponse consentDetailResponse;
    AccountDetailResponse accountDetailResponse;

    /**
     * Copies only the extras that exist, so a missing one keeps its null/false default, and
     * validateAllFields then reports it. Validation runs only after every extra has been read.
     */
    private void getDataExtras() {
        try {
            if (getIntent() != null && getIntent().hasExtra("accessToken")) {
                accessToken = getIntent().getStringExtra("accessToken");
            }
            if (getIntent() != null && getIntent().hasExtra("sim_slot")) {
                simSlot = getIntent().getStringExtra("sim_slot");
            }
            if (getIntent() != null && getIntent().hasExtra("u_ref_num")) {
                u_ref_num = getIntent().getStringExtra("u_ref_num");
            }
            if (getIntent() != null && getIntent().hasExtra("key")) {
                key = getIntent().getStringExtra("key");
            }
            if (getIntent() != null && getIntent().hasExtra("showProgressDialog")) {
                showProgressDialog = getIntent().getBooleanExtra("showProgressDialog", false);
            }
            if (getIntent() != null && getIntent().hasExtra("isEncrypted")) {
                isEncrypted = getIntent().getBooleanExtra("isEncrypted", false);
            }

            validateAllFields();
        } catch (Exception ex) {
            System.err.println(ex.getMessage());
        }
    }

    /**
     * Checks run in a fixed order and the first failure wins: accessToken gives E22001, u_ref_num
     * E22003, sim_slot E22004, key E22005. For example, with both accessToken and key missing only
     * E22001 is returned. The overlay is shown first when requested, then hidden again on any
     * failure.
     */
    private void validateAllFields() {
        try {
            if (showProgressDialog) {
                binding.progressBar.progressOverlay.setVisibility(View.VISIBLE);
            }

            if (accessToken == null || accessToken.isEmpty()) {
                binding.progressBar.progressOverlay.setVisibility(View.GONE);
                Intent mIntent = new Intent();
                mIntent.putExtra(INTENT_DATA, Utils.createErrorResponse("E22001",
                        "Please provide accessToken").toString());
                setResult(RESULT_CANCELED, mIntent);
            } else if (u_ref_num == null || u_ref_num.isEmpty()) {
                binding.progressBar.progressOverlay.setVisibility(View.GONE);
                Intent mIntent = new Intent();
                mIntent.putExtra(INTENT_DATA, Utils.createErrorResponse("E22003",
                        "Please provide u_ref_num").toString());
                setResult(RESULT_CANCELED, mIntent);
            } else if (simSlot == null || simSlot.isEmpty()) {
                binding.progressBar.progressOverlay.setVisibility(View.GONE);
                Intent mIntent = new Intent();
                mIntent.putExtra(INTENT_DATA, Utils.createErrorResponse("E22004",
                        "Please provide sim_slot").toString());
                setResult(RESULT_CANCELED, mIntent);
            } else if (key == null || key.isEmpty()) {
                binding.progressBar.progressOverlay.setVisibility(View.GONE);
                Intent mIntent = new Intent();
                mIntent.putExtra(INTENT_DATA, Utils.createErrorResponse("E22005",
                        "Please provide key").toString());
                setResult(RESULT_CANCELED, mIntent);
            } else {
                // sdkUtils exists only on this success path; the launch helpers and
                // onActivityResult depend on it.
                sdkUtils = new SDKUtils(this, this);
                callInitSdkApi();

                // Returning skips finish() so the activity stays alive for the init reply in
                // onResponse.
                return;
            }

            // Reached only from the failure branches, each of which has already set
            // RESULT_CANCELED with its error code.
            finish();
        } catch (Exception ex) {
            System.err.println(ex.getMessage());
        }
    }

    private void callInitSdkApi() {
        try {
            // The reply comes back through onResponse with this same path string. onResponse
            // matches it case-insensitively, so both places must keep the same path.
            repository.initSDK("/v1/bff/init_sdk/", this, accessToken, key, getInitSdkObject());
        } catch (Exception ex) {
            System.err.println(ex.getMessage());
        }
    }

    /**
     * The request body carries only u_ref_num as the KYC reference number. An exception yields an
     * empty object, which is still sent.
     */
    private JsonObject getInitSdkObject() {
        try {
            InitSdkRequest initSdkRequest = new InitSdkRequest();
            initSdkRequest.setKycReferenceNumber(u_ref_num);
            return (JsonObject) new Gson().toJsonTree(initSdkRequest);
        } catch (Exception ex) {
            System.err.println(ex.getMessage());
        }
        return new JsonObject();
    }

    /**
     * Builds the token-request intent from the stored init reply and launches it; the result comes
     * back through onResultOk under REQUEST_CODE_GET_TOKEN. It is called twice: after init and
     * after step-1 registration. Exceptions are rethrown, so onResponse's catch reports them as
     * E22010.
     */
    private void getDeviceToken() {
        try {
            if (showProgressDialog) {
                binding.progressBar.progressOverlay.setVisibility(View.VISIBLE);
            }
            Intent intent = new Intent();
            intent.putExtra(Constants.OAUTH_KEY, initSDKResponse.getData().getYesBankDetails().getOauthKey());
            intent.putExtra(Constants.OAUTH_ENCRYPTION_KEY, initSDKResponse.getData().getYesBankDetails().getOauthEncryptionKey());
            // A new partner reference is made for each call from the current time in milliseconds,
            // written as a decimal string.
            intent.putExtra(Constants.OAUTH_PARTNER_REF_NUMBER, "" + System.currentTimeMillis());
            intent.putExtra(Constants.OAUTH_MOBILE_NUMBER, initSDKResponse.getData().getYesBankDetails().getMobileNumber());
            intent.putExtra(Constants.OAUTH_SERVICE_NAME, "TPT_BANKING_SERVICES");
            // Passed as the string "false", not a boolean extra.
            intent.putExtra(Constants.OAUTH_SHOW_PROGRESS_DIALOG, "false");
            sdkUtils.launchTokenActivity(intent);
            loggerStageName = "DEVICE_TOKEN";
            // The extras are captured after the launch call, from the same intent that was passed
            // to it.
            yblSDKRequest = convertExtrasToJson(intent.getExtras());
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    /**
     * Same intent shape as getDeviceToken, but with service CREATE_YPP_CUSTOMER_LITE. Exceptions
     * here are only printed, not rethrown.
     */
    private void getYPPDeviceToken() {
        try {
            if (showProgressDialog) {
                binding.progressBar.progressOverlay.setVisibility(View.VISIBLE);
            }

            Intent intent = new Intent();
            intent.putExtra(Constants.OAUTH_KEY, initSDKResponse.getData().getYesBankDetails().getOauthKey());
            intent.putExtra(Constants.OAUTH_ENCRYPTION_KEY, initSDKResponse.getData().getYesBankDetails().getOauthEncryptionKey());
            intent.putExtra(Constants.OAUTH_PARTNER_REF_NUMBER, "" + System.currentTimeMillis());
            intent.putExtra(Constants.OAUTH_MOBILE_NUMBER, initSDKResponse.getData().getYesBankDetails().getMobileNumber());
            intent.putExtra(Constants.OAUTH_SERVICE_NAME, "CREATE_YPP_CUSTOMER_LITE");
            intent.putExtra(Constants.OAUTH_SHOW_PROGRESS_DIALOG, "false");
            sdkUtils.launchTokenActivity(intent);
            loggerStageName = "DEVICE_TOKEN";
            yblSDKRequest = convertExtrasToJson(intent.getExtras());
        } catch (Exception ex) {
            System.err.println(ex.getMessage());
        }
    }

    private void getYBLAccountDetails() {
        try {
            // Needs deviceToken from the first token result. The reply arrives in onResponse under
            // the get_ybl_account_details path.
            repository.getAccountInfoETB("/v1/bff/get_ybl_account_details/", this, accessToken, key, getYBLAccountDetailsReqBody());
        } catch (Exception ex) {
            System.err.println(ex.getMessage());
        }
    }

    /**
     * Gson's addProperty stores a null String as JsonNull, so a missing device token is sent as
     * null rather than dropped.
     */
    private JsonObject getYBLAccountDetailsReqBody() {
        try {
            JsonObject data = new JsonObject();
            data.addProperty("u_ref_num", u_ref_num);
            data.addProperty("device_token", deviceToken);

            return data;
        } catch (Exception e) {
            System.err.println(e.getMessage());
        }
        return new JsonObject();
    }

    /**
     * Used only for step 3 when isEncrypted is set. It wraps the server payload as
     * {"encrypted_payload": ...} and takes the partner reference from the step-3 consent reply
     * held in consentDetailResponse. Exceptions are rethrown into onResponse's catch, which
     * reports E22010.
     */
    private void decipherInfoLite(String encryptedInformationJson) {
        try {
            if (showProgressDialog) {
                binding.progressBar.progressOverlay.setVisibility(View.VISIBLE);
            }

            Intent mIntent = new Intent();
            mIntent.putExtra("key", oauthKey);
            mIntent.putExtra("encryptionkey", oauthEncryptionKey);
            mIntent.putExtra("PartnerReferenceNumber", consentDetailResponse.getData().getPartnerReferenceNumber());
            mIntent.putExtra("mobileNumber", oauthMobileNumber);
            mIntent.putExtra("deviceToken", deviceToken);
            mIntent.putExtra("customerId", yblCustomerID);
            mIntent.putExtra("purpose", "TPT_BANKING_SERVICES");
            // Sent as a real boolean here, unlike the string "false" in the token intents.
            mIntent.putExtra("showProgressDialog", showProgressDialog);

            JSONObject obj = new JSONObject();
            obj.put("encrypted_payload", encryptedInformationJson);
            mIntent.putExtra("encryptedInformation", obj.toString());
            sdkUtils.launchGetDecipherInfoLiteActivity(mIntent);
            loggerStageName = "DECIPHER_INFO_LITE";
            yblSDKRequest = convertExtrasToJson(mIntent.getExtras());
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    /**
     * Turns every extra into a string property. A null value becomes "", and a boolean true
     * becomes "true". The result is the same for any Bundle; a null bundle gives an empty object.
     */
    private JsonObject convertExtrasToJson(Bundle bundle) {
        JsonObject json = new JsonObject();
        if (bundle != null) {
            for (String key : bundle.keySet()) {
                // Inside this loop the local name key hides the field key.
                json.addProperty(key, bundle.get(key) != null ? Objects.requireNonNull(bundle.get(key)).toString() : "");
            }
        }
        return json;
    }

    private void callAPIAuditLogs(String data) {
    }

    /**
     * Builds a fixed nested object (top-level descriptors plus request, response,
     * additional_details and data.meta sections) from literal values, then converts it to a tree.
     */
    private JsonObject getAPIObject(String data) {
        try {
            JsonObject root = new JsonObject();
            root.addProperty("service_type", "payment");
            root.addProperty("service", "card_payment");
            root.addProperty("stage", "initiation");
            root.addProperty("user_reference_number", "USR123456789");
            root.addProperty("customer_reference_number", "CUST987654321");
            root.addProperty("b2b_customer_id", "456789");
            root.addProperty("api", "/v1/payments/initiate");
            root.addProperty("message", "Payment initiated successfully");
            root.addProperty("status_code", 200);
            root.addProperty("version", "1.0.5");
            root.addProperty("status", "completed");
            root.addProperty("sdk_function", "initiateCardPayment");
            root.addProperty("screen", "payment_screen");
            root.addProperty("partner_key", "pk_test_abc123xyz");

            JsonObject request = new JsonObject();
            request.addProperty("amount", 250.75);
            request.addProperty("currency", "USD");
            request.addProperty("card_number", "XXXX-XXXX-XXXX-1234");
            request.addProperty("expiry", "12/27");
            request.addProperty("cvv", "***");
            request.addProperty("customer_id", "CUST987654321");
            root.add("request", request);

            JsonObject response = new JsonObject();
            response.addProperty("status", "success");
            response.addProperty("transaction_id", "TXN123456");
            response.addProperty("amount", 250.75);
            response.addProperty("currency", "USD");
            root.add("response", response);

            JsonObject additionalDetails = new JsonObject();
            additionalDetails.addProperty("device_info", "iOS 15.5, iPhone 13");
            additionalDetails.addProperty("network", "WiFi");
            root.add("additional_details", additionalDetails);

            JsonObject data1 = new JsonObject();
            JsonObject meta = new JsonObject();
            meta.addProperty("session_id", "sess_abc123");
            meta.addProperty("timestamp", "2025-09-26T10:25:30Z");
            data1.add("meta", meta);
            root.add("data", data1);

            // toJsonTree on a JsonObject yields an equivalent JsonObject, so this cast holds.
            return (JsonObject) new Gson().toJsonTree(root);
        } catch (Exception ex) {
            System.err.println(ex.getMessage());
        }
        return new JsonObject();
    }

    /**
     * The binding must be inflated before getDataExtras, because validateAllFields touches
     * binding.progressBar. The repository must be set before validation can reach callInitSdkApi.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            binding = ActivityEtbyppcustomerConsentBinding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());
            if (getSupportActionBar() != null) {
                getSupportActionBar().hide();
            }

            repository = Repository.getInstance();
            getDataExtras();
        } catch (Exception e) {
            System.err.println(e.getMessage());
        }
    }

    @Override
    public void onResultOk(int requestCode, int resultCode, Intent data) {
        try {
            // The overlay is hidden for every result. Only the decipher branch shows it again,
            // because it immediately sends another request.
            binding.progressBar.progressOverlay.setVisibility(View.GONE);
            if (requestCode == SDKUtils.REQUEST_CODE_GET_TOKEN) {
                if (data != null) {
                    yblSDKResponse = convertExtrasToJson(data.getExtras());
                    //result data
                    String result = data.getStringExtra("status_code");
                    deviceToken = data.getStringExtra("device_token");

                    // Success needs status_code "00" (case-insensitive) and customer type ETB. A
                    // non-ETB type gives E22006, any other status E22007, and a null result intent
                    // E22008.
                    if (result != null && result.equalsIgnoreCase("00")) {
                        if (yblCustomerType != null && !yblCustomerType.isEmpty() && yblCustomerType.equalsIgnoreCase("ETB")) {
                            // Step 0 means this is the first token, after init, so account details
                            // are fetched next. Step 1 means this is the second token, after
                            // step-1 registration, so step 2 is sent with consentId, accountKey
                            // and the new deviceToken.
                            if (consentAPIStep == 1) {
                                consentAPIStep = 2;
                                ConsentRequest consentRequest = new ConsentRequest();

                                consentRequest.setStep(consentAPIStep);
                                consentRequest.setUserType(yblCustomerType);
                                consentRequest.setConsentId(consentId);
                                consentRequest.setAccountKey(accountKey);
                                consentRequest.setDeviceToken(deviceToken);
                                consentRequest.setPartnerReferenceNumber(partnerRefNumFromYblAccountAPIRes);
                                consentRequest.setCustomerId(u_ref_num);

                                repository.getConsentRegistration("/v1/bff/register_consent/", this, accessToken, key,
                                        consentRequest);
                            } else {
                                getYBLAccountDetails();
                            }
                            // Returns without finish() because another request is now pending.
                            return;
                        } else {
                            Intent mIntent = new Intent();
                            mIntent.putExtra(INTENT_DATA, Utils.createErrorResponse("E22006",
                                    "Something went wrong! please try again.").toString());
                            setResult(RESULT_CANCELED, mIntent);
                        }
                    } else {
                        Intent mIntent = new Intent();
                        mIntent.putExtra(INTENT_DATA, Utils.createErrorResponse("E22007",
                                "Something went wrong! please try again.").toString());
                        setResult(RESULT_CANCELED, mIntent);
                    }
                } else {
                    Intent mIntent = new Intent();
                    mIntent.putExtra(INTENT_DATA, Utils.createErrorResponse("E22008",
                            "Something went wrong! please try again.").toString());
                    setResult(RESULT_CANCELED, mIntent);
                }
            } else if (requestCode == SDKUtils.REQUEST_CODE_ETB_CUSTOMER_CONSENT) {
                // The result intent is read without a null check. A null intent throws into the
                // outer catch, which reports E22016.
                yblSDKResponse = convertExtrasToJson(data.getExtras());
                String result = data.getStringExtra("result");
                // Any result code other than RESULT_OK reports E22013 without parsing the result.
                if (resultCode != Activity.RESULT_OK) {
                    Intent mIntent = new Intent();
                    mIntent.putExtra(INTENT_DATA, Utils.createErrorResponse("E22013",
                            "Failed to register consent step 1").toString());
                    setResult(RESULT_CANCELED, mIntent);
                } else {
                    // Gson returns null for a null or empty result string, which leads to E22012
                    // below.
                    CustomerConsentDecrypt responseBody = new Gson().fromJson(
                            result, CustomerConsentDecrypt.class
                    );

                    if (responseBody == null) {
                        Intent mIntent = new Intent();
                        mIntent.putExtra(INTENT_DATA, Utils.createErrorResponse("E22012",
                                "Failed to fetch account details").toString());
                        setResult(RESULT_CANCELED, mIntent);
                    } else {
                        assert result != null;
                        // The same result JSON is parsed again to pull out its nested "metadata"
                        // object for step 1.
                        JsonObject metadata = JsonParser.parseString(result).getAsJsonObject();
                        consentToken = responseBody.getCustomerConsentToken();
                        // This accountKey is only provisional; step 1's reply replaces it.
                        accountKey = responseBody.getAccountKey();

                        // Step 1 sends the consent token and metadata but no consentId or device
                        // token; the reply supplies consentId.
                        consentAPIStep = 1;
                        ConsentRequest consentRequest = new ConsentRequest();

                        consentRequest.setStep(consentAPIStep);
                        consentRequest.setUserType(yblCustomerType);
                        consentRequest.setAccountKey(accountKey);
                        consentRequest.setMetaData(metadata.getAsJsonObject("metadata"));
                        consentRequest.setConsentToken(consentToken);
                        consentRequest.setCustomerId(u_ref_num);
                        consentRequest.setPartnerReferenceNumber(partnerRefNumFromYblAccountAPIRes);

                        repository.getConsentRegistration("/v1/bff/register_consent/", this, accessToken, key,
                                consentRequest);
                        return;
                    }
                }
            } else if (requestCode == SDKUtils.REQUEST_CODE_DECIPHER_INFO) {
                // Same null handling as the consent branch: a null intent ends in the outer catch
                // with E22016.
                yblSDKResponse = convertExtrasToJson(data.getExtras());
                String result = data.getStringExtra("result");
                if (resultCode != Activity.RESULT_OK) {
                    Intent mIntent = new Intent();
                    mIntent.putExtra(INTENT_DATA, Utils.createErrorResponse("E22011",
                            "Something went wrong! please try again.").toString());
                    setResult(RESULT_CANCELED, mIntent);
                } else {
                    AccountDecrypt responseBody = new Gson().fromJson(
                            result, AccountDecrypt.class
                    );

                    // Both account number and account key are required; missing either gives
                    // E22010.
                    if (responseBody == null || responseBody.getAccountNumber() == null || responseBody.getAccountKey() == null) {
                        Intent mIntent = new Intent();
                        mIntent.putExtra(INTENT_DATA, Utils.createErrorResponse("E22010",
                                "Something went wrong! please try again.").toString());
                        setResult(RESULT_CANCELED, mIntent);
                    } else {
                        // The overlay is shown again because the step-3 request goes out right
                        // after.
                        if (showProgressDialog) {
                            binding.progressBar.progressOverlay.setVisibility(View.VISIBLE);
                        }
                        // Kept so the final success payload can report it masked.
                        accountNo = responseBody.getAccountNumber();
                        consentAPIStep = 3;
                        ConsentRequest consentRequest = new ConsentRequest();

                        consentRequest.setStep(consentAPIStep);
                        consentRequest.setUserType(yblCustomerType);
                        // Step 3 uses the account key from the decipher result, not the accountKey
                        // field.
                        consentRequest.setAccountKey(responseBody.getAccountKey());
                        consentRequest.setAccountNumber(responseBody.getAccountNumber());
                        consentRequest.setConsentId(consentId);
                        consentRequest.setConsentToken(consentToken);
                        consentRequest.setDeviceToken(deviceToken);
                        consentRequest.setPartnerReferenceNumber(partnerRefNumFromYblAccountAPIRes);
                        consentRequest.setCustomerId(u_ref_num);

                        repository.getConsentRegistration("/v1/bff/register_consent/", this, accessToken, key,
                                consentRequest);
                        return;
                    }
                }
            } else if (requestCode == SDKUtils.REQUEST_CODE_DECIPHER_INFO_LITE) {
                // The result is parsed as ConsentDecryptResponse; a null or empty string yields
                // E22014.
                yblSDKResponse = convertExtrasToJson(data.getExtras());
                String result = data.getStringExtra("result");
                ConsentDecryptResponse decryptResponse = new Gson().fromJson(result,
                        ConsentDecryptResponse.class);

                if (decryptResponse == null) {
                    Intent mIntent = new Intent();
                    mIntent.putExtra(INTENT_DATA, Utils.createErrorResponse("E22014",
                            "Something went wrong! please try again.").toString());
                    setResult(RESULT_CANCELED, mIntent);
                } else {
                    String remarks = decryptResponse.getIfscCode() != null ? decryptResponse.getIfscCode() : "";

                    JSONObject jsonObject;
                    try {
                        jsonObject = new JSONObject();
                        Intent intent = new Intent();
                        // The success payload holds the masked accountNo, the deciphered IFSC
                        // code, status code E00000 under INTENT_STATUS_CODE and status true.
                        jsonObject.put("accountNumber", RegisterUserConsentActivity.mask(accountNo));
                        jsonObject.put("ifscCode", decryptResponse.getIfscCode());
                        jsonObject.put(INTENT_STATUS_CODE, "E00000");
                        jsonObject.put("status", true);

                        intent.putExtra(INTENT_DATA, jsonObject.toString());
                        setResult(Activity.RESULT_OK, intent);
                    } catch (Exception ex) {
                        throw new RuntimeException(ex);
                    }
                }
            } else {
                // An unknown request code is ignored and the activity stays open.
                return;
            }
            // Reached by every branch in this chain that did not return, after each has set a
            // result.
            finish();
        } catch (Exception e) {
            System.err.println(e.getMessage());

            // Any exception in the branches above is reported as E22016.
            Intent mIntent = new Intent();
            mIntent.putExtra(INTENT_DATA, Utils.createErrorResponse("E22016",
                    "Something went wrong! please try again.").toString());
            setResult(RESULT_CANCELED, mIntent);
            finish();
        }
    }

    @Override
    public void onResultCanceled(int requestCode, Intent data) {
        try {
            binding.progressBar.progressOverlay.setVisibility(View.GONE);
            yblSDKResponse = convertExtrasToJson(data.getExtras());
            //result data
            String statusCode = data.getStringExtra("status_code");
            String errorMessage = data.getStringExtra("error_msg");
            Intent intent = new Intent();
            JSONObject jsonObject = new JSONObject();

            // A non-empty status code is translated by the ErrorCodeUtils function chosen by
            // request code. A request code matched by no branch leaves the status code out of the
            // payload. A missing status code gives E22017.
            if (statusCode != null && !statusCode.isEmpty()) {
                if (requestCode == SDKUtils.REQUEST_CODE_GET_TOKEN) {
                    jsonObject.put(INTENT_STATUS_CODE, ErrorCodeUtils.getTokenActivityErrorCode(statusCode));
                } else if (requestCode == SDKUtils.REQUEST_CODE_GET_CUSTOMER_CONSENT) {
                    jsonObject.put(INTENT_STATUS_CODE, ErrorCodeUtils.getCustomerConsentErrorCode(statusCode));
                } else if (requestCode == SDKUtils.REQUEST_CODE_DECIPHER_INFO) {
                    jsonObject.put(INTENT_STATUS_CODE, ErrorCodeUtils.getDecipherErrorCode(statusCode));
                } else if (requestCode == SDKUtils.REQUEST_CODE_ETB_CUSTOMER_CONSENT) {
                    jsonObject.put(INTENT_STATUS_CODE, ErrorCodeUtils.etbCustomerConsentErrorCode(statusCode));
                } else if (requestCode == SDKUtils.REQUEST_CODE_DECIPHER_INFO_LITE) {
                    // The last three request codes share the same translation function.
                    jsonObject.put(INTENT_STATUS_CODE, ErrorCodeUtils.etbCustomerConsentErrorCode(statusCode));
                } else if (requestCode == SDKUtils.REQUEST_CODE_YBL_API_ENCRUPTION_ACCOUNT_DETAILS) {
                    jsonObject.put(INTENT_STATUS_CODE, ErrorCodeUtils.etbCustomerConsentErrorCode(statusCode));
                }
            } else {
                jsonObject.put(INTENT_STATUS_CODE, "E22017");
            }

            if (errorMessage != null && !errorMessage.isEmpty()) {
                // DB009 replaces the message with a sim-binding prompt, but only when some error
                // message was supplied.
                if (statusCode != null && statusCode.equalsIgnoreCase("DB009")) {
                    jsonObject.put(INTENT_ERROR_MESSAGE, "Please initiate Sim Binding");
                } else {
                    jsonObject.put(INTENT_ERROR_MESSAGE, errorMessage);
                }
            } else {
                // Written under INTENT_ERROR_message, a different constant from the
                // INTENT_ERROR_MESSAGE used above.
                jsonObject.put(INTENT_ERROR_message, "Something went wrong! please try again.");
            }
            jsonObject.put("status", false);

            intent.putExtra(INTENT_DATA, jsonObject.toString());

            setResult(Activity.RESULT_CANCELED, intent);
            finish();
        } catch (Exception e) {
            System.err.println(e.getMessage());
            Intent intent = new Intent();
            intent.putExtra(INTENT_DATA, Utils.createErrorResponse("E22018",
                    "Something went wrong! please try again.").toString());
            setResult(RESULT_CANCELED, intent);
            finish();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            // sdkUtils was built with this activity as its SDKCallBack. If validation failed,
            // sdkUtils is null, and the resulting exception is only printed.
            sdkUtils.handleActivityResult(requestCode, resultCode, data);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResponse(Object response, String url) {
        try {
            binding.progressBar.progressOverlay.setVisibility(View.GONE);
            // Replies are routed by path string, compared case-insensitively. The overlay is
            // hidden first for every reply.
            if (url.equalsIgnoreCase("/v1/bff/init_sdk/")) {
                initSDKResponse = (InitSDKResponse) response;
                // A null reply or a false status returns the whole reply as the cancelled result.
                if (initSDKResponse == null || !initSDKResponse.isStatus()) {
                    Intent mIntent = new Intent();
                    mIntent.putExtra(INTENT_DATA, new GsonBuilder().disableHtmlEscaping().create().toJson(response));
                    setResult(RESULT_CANCELED, mIntent);
                } else {
                    //Call Device Token
                    oauthKey = initSDKResponse.getData().getYesBankDetails().getOauthKey();
                    oauthEncryptionKey = initSDKResponse.getData().getYesBankDetails().getOauthEncryptionKey();
                    oauthMobileNumber = initSDKResponse.getData().getYesBankDetails().getMobileNumber();
                    yblCustomerID = initSDKResponse.getData().getYesBankDetails().getYblCustomerKey();
                    yblCustomerType = initSDKResponse.getData().getYesBankDetails().getCustomerYblType();
                    // Returns so the activity waits for the token result in onResultOk.
                    getDeviceToken();
                    return;
                }
            } else if (url.equalsIgnoreCase("/v1/bff/get_ybl_account_details/")) {
                accountDetailResponse = (AccountDetailResponse) response;
                if (accountDetailResponse == null || !accountDetailResponse.getStatus()) {
                    Intent mIntent = new Intent();
                    mIntent.putExtra(INTENT_DATA, new GsonBuilder().disableHtmlEscaping().create().toJson(response));
                    setResult(RESULT_CANCELED, mIntent);
                } else {
                    // If data is null, or isDecipherBypass() is true, nothing is launched and the
                    // reply is returned as a cancelled result before finish().
                    if (accountDetailResponse.getData() != null) {
                        // The consent screen is launched only when data exists and decipher bypass
                        // is off. Otherwise the reply itself is returned as a cancelled result,
                        // even though its status was true.
                        if (!accountDetailResponse.getData().isDecipherBypass()) {
                            Intent mIntent = new Intent();
                            mIntent.putExtra("key", oauthKey);
                            mIntent.putExtra("encryptionkey", oauthEncryptionKey);
                            mIntent.putExtra("PartnerReferenceNumber", accountDetailResponse.getData().getPartnerReferenceNumber());
                            mIntent.putExtra("mobileNumber", oauthMobileNumber);
                            mIntent.putExtra("deviceToken", deviceToken);
                            mIntent.putExtra("customerId", yblCustomerID);

                            // The product type is fixed at "SA".
                            mIntent.putExtra("productType", "SA");

                            JSONObject obj = new JSONObject();
                            obj.put("decRefNumber", accountDetailResponse.getData().getDecReferenceNumber());
                            obj.put("yppMetadata", accountDetailResponse.getData().getYppMetadata());

                            mIntent.putExtra("encryptionDetails", obj.toString());
                            // Saved before launch because all three register_consent requests send
                            // it.
                            partnerRefNumFromYblAccountAPIRes = accountDetailResponse.getData().getPartnerReferenceNumber();
                            sdkUtils.launchETBCustomerConsentActivity(mIntent);
                            yblSDKRequest = convertExtrasToJson(mIntent.getExtras());
                            return;
                        }
                    }
                    Intent mIntent = new Intent();
                    mIntent.putExtra(INTENT_DATA, new GsonBuilder().disableHtmlEscaping().create().toJson(response));
                    setResult(RESULT_CANCELED, mIntent);
                }
            } else if (url.equalsIgnoreCase("/v1/bff/register_consent/")) {
                consentDetailResponse = (ConsentDetailResponse) response;
                if (consentDetailResponse == null || !consentDetailResponse.isStatus()) {
                    Intent mIntent = new Intent();
                    mIntent.putExtra(INTENT_DATA, new GsonBuilder().disableHtmlEscaping().create().toJson(response));
                    setResult(RESULT_CANCELED, mIntent);
                } else {
                    // Steps 1 and 2 each start the next leg, then fall through to the step-3 check
                    // below, which returns without finish().
                    if (consentAPIStep == 1) {
                        consentId = consentDetailResponse.getData().getConsentId();
                        // Replaces the provisional accountKey taken from the consent screen's
                        // result.
                        accountKey = consentDetailResponse.getData().getAccountKey();

                        // The second token result arrives with step 1 set, so onResultOk sends
                        // step 2.
                        getDeviceToken();
                    }

                    if (consentAPIStep == 2) {
                        // Targets DecipherInfoActivity directly. Unlike the other launches, no
                        // deviceToken extra is added. Its result comes back under
                        // REQUEST_CODE_DECIPHER_INFO and sends step 3.
                        Intent intent = new Intent(this, DecipherInfoActivity.class);
                        intent.putExtra("key", oauthKey);
                        intent.putExtra("encryptionkey", oauthEncryptionKey);
                        intent.putExtra("PartnerReferenceNumber", consentDetailResponse.getData().getPartnerReferenceNumber());
                        intent.putExtra("mobileNumber", oauthMobileNumber);
                        intent.putExtra("customerId", yblCustomerID);

                        JSONObject obj = new JSONObject();
                        obj.put("decRefNumber", consentDetailResponse.getData().getDecReferenceNumber());
                        obj.put("yppMetadata", consentDetailResponse.getData().getYppMetadata());

                        intent.putExtra("encryptionDetails", obj.toString());

                        intent.putExtra("purpose", "FETCH_ACCOUNT_NUMBER");
                        sdkUtils.launchDecipherInfoActivity(intent);
                        loggerStageName = "DECIPHER_INFO";
                        yblSDKRequest = convertExtrasToJson(intent.getExtras());
                    }

                    if (consentAPIStep == 3) {
                        // With isEncrypted the step-3 payload is deciphered first and the final
                        // result comes from onResultOk. Otherwise the reply's plain IFSC code is
                        // returned at once.
                        if (isEncrypted) {
                            decipherInfoLite(consentDetailResponse.getData().getPayload());
                            return;
                        } else {
                            JSONObject jsonObject = new JSONObject();
                            Intent intent = new Intent();
                            Bundle bundle = new Bundle();
                            jsonObject.put("accountNumber", RegisterUserConsentActivity.mask(accountNo));
                            jsonObject.put("ifscCode", consentDetailResponse.getData().getIfscCode());
                            // The reply's error code is used only when errorStatus has a non-empty
                            // code; otherwise "E00000". The key here is the literal "statusCode".
                            if (consentDetailResponse.getErrorStatus() != null && (consentDetailResponse.getErrorStatus().getErrorCode() != null && !consentDetailResponse.getErrorStatus().getErrorCode().isEmpty())) {
                                jsonObject.put("statusCode", consentDetailResponse.getErrorStatus().getErrorCode());
                            } else {
                                jsonObject.put("statusCode", "E00000");
                            }
                            jsonObject.put("status", true);
                            intent.putExtra(INTENT_DATA, jsonObject.toString());
                            setResult(Activity.RESULT_OK, intent);
                        }
                    } else {
                        // Steps 1 and 2 return here, keeping the activity open for their pending
                        // launches.
                        return;
                    }
                }
            } else {
                // An unrecognised path is ignored.
                return;
            }
            finish();
        } catch (Exception e) {
            // Catches cast failures and the exceptions rethrown by getDeviceToken and
            // decipherInfoLite, reporting them all as E22010.
            System.err.println(e.getMessage());
            Intent mIntent = new Intent();
            mIntent.putExtra(INTENT_DATA, Utils.createErrorResponse("E22010",
                    "Something went wrong! please try again.").toString());
            setResult(RESULT_CANCELED, mIntent);
            finish();
        }
    }

    @Override
    public void onError(Object error) {
        try {
            binding.progressBar.progressOverlay.setVisibility(View.GONE);
            Intent intent = new Intent();
            // The error object's string form is passed through as the result. A null error throws
            // and is reported as E22020.
            intent.putExtra(INTENT_DATA, error.toString());
            setResult(RESULT_CANCELED, intent);
            finish();
        } catch (Exception e) {
            System.err.println(e.getMessage());
            Intent intent = new Intent();
            intent.putExtra(INTENT_DATA, Utils.createErrorResponse("E22020",
                    "Something went wrong! please try again.").toString());
            setResult(RESULT_CANCELED, intent);
            finish();
        }
    }
}
