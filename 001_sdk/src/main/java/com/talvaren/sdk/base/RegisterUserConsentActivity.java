/*
 * Runs an account-consent registration as one activity. It checks the credentials from SDKGlobal
 * and calls init_sdk, then chains device-token, consent and decipher screens launched through
 * SDKUtils with register_consent calls made through Repository. Network replies arrive in
 * onResponse, keyed by path, and screen results arrive in onResultOk or onResultCanceled, keyed by
 * request code. Each handler picks the next call from shared fields such as step, isFromConsent,
 * deviceToken, consentId, accountKey and consentToken. Every failure sets RESULT_CANCELED with an
 * error payload under Constants.INTENT_DATA and finishes; success returns a masked account number
 * and IFSC code under the same key.
 */
package com.talvaren.sdk.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.talvaren.sdk.base.mock.ETBConsentActivity;
import com.talvaren.sdk.base.mock.NTBConsentActivity;
import com.talvaren.sdk.databinding.ActivityRegisterUserConsentBinding;
import com.talvaren.sdk.helper.SDKglobal.SDKGlobal;
import com.talvaren.sdk.helper.audit_log_helper.SDKLogHelper;
import com.talvaren.sdk.helper.audit_log_helper.SDKLogReqModel;
import com.talvaren.sdk.presentation.user_onboarding.user_consent.ConsentSuccessfullyActivity;
import com.talvaren.sdk.request.AccountDetailsRequest;
import com.talvaren.sdk.request.ConsentRequest;
import com.talvaren.sdk.request.InitSdkRequest;
import com.talvaren.sdk.request.StoreAccountDetails;
import com.talvaren.sdk.network.response.account_details.AccountDecrypt;
import com.talvaren.sdk.network.response.account_details.AccountDetailResponse;
import com.talvaren.sdk.network.response.consent_details.ConsentDecryptResponse;
import com.talvaren.sdk.network.response.consent_details.ConsentDetailResponse;
import com.talvaren.sdk.network.response.consent_details.CustomerConsentDecrypt;
import com.talvaren.sdk.network.response.init_sdk_response.InitSDKResponse;
import com.talvaren.sdk.rest_utility.pref_utils.PrefConstant;
import com.talvaren.sdk.rest_utility.pref_utils.PrefUtils;
import com.talvaren.sdk.rest_utility.repository.Repository;
import com.talvaren.sdk.rest_utility.util.ApiCallBack;
import com.talvaren.sdk.rest_utility.util.Constants;
import com.talvaren.sdk.rest_utility.util.ErrorCodeUtils;
import com.talvaren.sdk.rest_utility.util.Utils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ypp_tpt_sdk.DecipherInfoActivity;

import java.util.Objects;
import java.util.Set;

import org.json.JSONObject;

/**
 * Serves as both the SDKUtils result callback and the Repository reply callback, and both work on
 * the same fields, so each handler depends on what the earlier stage stored.
 */
public class RegisterUserConsentActivity extends BaseSDKActivity implements SDKUtils.SDKCallBack, ApiCallBack {
    ActivityRegisterUserConsentBinding binding;
    /**
     * Credentials that initView requires to be non-empty before anything is called. ifscCode is
     * filled only from the decipher-lite result, just before store_ifsc_code is called.
     */
    String accessToken, u_ref_num, key, simSlot, ifscCode;
    boolean showProgressDialog;
    /**
     * Every extra of the encryption account-details result as strings, nested under
     * Constants.OAUTH_YPP_META_DATA when the ETB consent screen is launched from that branch.
     */
    JsonObject EncryptionResponse;
    Repository repository;
    /**
     * The oauth values and the customer id and type are copied from the init_sdk reply and passed
     * as extras to each launched screen; yblCustomerType picks the ETB or NTB path. deviceToken is
     * overwritten by each token result, while stage_name and status only keep the latest stage and
     * outcome.
     */
    String deviceToken,status_code, yblCustomerType, yblCustomerID,stage_name,oauthMobileNumber,oauthEncryptionKey,oauthKey, sdk_error, status;
    /**
     * Kept from the get_ybl_account_details reply, because the encryption account-details branch
     * of onResultOk later reads its partner and dec reference numbers.
     */
    AccountDetailResponse accountDetailResponse;
    /**
     * Latest register_consent reply. decipherInfoLite reads its partner reference number, so this
     * must hold the step-3 reply before that launch.
     */
    ConsentDetailResponse consentDetailResponse;
    /**
     * Copied when the ETB consent screen is launched, then sent with the step-1 registration once
     * that screen returns. It stays empty on the bypass path.
     */
    String partnerRefNumFromYblAccountAPIRes = "";
    /**
     * Picks how a step-3 reply is handled. getDataExtras sets it to true, which sends step 3 to
     * decipherInfoLite.
     */
    boolean isEncrypted = false;
    /**
     * A single log record reused across stages: each launch overwrites its function and request,
     * each result overwrites its response, and onResultOk and onResultCanceled submit it.
     */
    private SDKLogReqModel sdkLogReqModel;

    /**
     * Registration data carried between steps: consentToken and accountKey from the consent
     * screens or the step-1 reply, consentId from the step-1 reply, and accountNo from the
     * decipher result for the final masked output.
     */
    private String accountKey, accountNo, consentToken, consentId;
    // Set after the first consent registration step so the next token result continues the registration.
    private Boolean isFromConsent = false;

    /**
     * Registration step sent to register_consent and read back when its reply arrives to choose
     * the next action. It moves 1, 2, 3 in onResponse, and both consent-screen results reset it to
     * 1.
     */
    private int step = 1;
    /**
     * Result payload built up across handlers. Keys put earlier stay in it, so a later success or
     * error result also carries them.
     */
    JSONObject sdkData = new JSONObject();
    /**
     * Created in initView only after all input checks pass, with this activity as both context and
     * callback.
     */
    SDKUtils sdkUtils;
    /**
     * Loads the credentials from SDKGlobal and fixes simSlot to "0", so the sim_slot check in
     * initView cannot fail. It also turns on the loader and isEncrypted.
     */
    private void getDataExtras() {
        accessToken = SDKGlobal.getAccessToken();
        simSlot = "0";
        u_ref_num = SDKGlobal.getUserRefNum();
        key = SDKGlobal.getPartnerKey();
        showProgressDialog = true;
        isEncrypted = true;
    }

    /**
     * Checks the inputs in a fixed order and stops at the first missing one, so with both
     * accessToken and u_ref_num empty the caller sees only E22001. Each failure hides the loader,
     * returns RESULT_CANCELED and finishes. Otherwise SDKUtils is built before init_sdk is called,
     * because every later launch goes through it.
     */
    private void initView() {
        try {
            if (showProgressDialog) {
                binding.progressBar.loaderAppreciateCoinRoller.setVisibility(View.VISIBLE);
            }
            if (accessToken == null || accessToken.isEmpty()) {
                binding.progressBar.loaderAppreciateCoinRoller.setVisibility(View.GONE);
                Intent intent = new Intent();
                intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22001", "Please provide accessToken").toString());
                setResult(Activity.RESULT_CANCELED, intent);
                finish();
            } else if (u_ref_num == null || u_ref_num.isEmpty()) {
                binding.progressBar.loaderAppreciateCoinRoller.setVisibility(View.GONE);
                Intent intent = new Intent();
                intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22003", "Please provide u_ref_num").toString());
                setResult(Activity.RESULT_CANCELED, intent);
                finish();
            } else if (simSlot == null || simSlot.isEmpty()) {
                binding.progressBar.loaderAppreciateCoinRoller.setVisibility(View.GONE);
                Intent intent = new Intent();
                intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22004", "Please provide sim_slot").toString());
                setResult(Activity.RESULT_CANCELED, intent);
                finish();
            } else if (key == null || key.isEmpty()) {
                binding.progressBar.loaderAppreciateCoinRoller.setVisibility(View.GONE);
                Intent intent = new Intent();
                intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22005", "Please provide key").toString());
                setResult(Activity.RESULT_CANCELED, intent);
                finish();
            } else {
                // create object for sdkUtils class.
                sdkUtils = new SDKUtils(this, this);
                // call init sdk API.
                callInitSdkApi();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void callInitSdkApi() {
        try {
            // The reply comes back through onResponse with this same path string, which is how
            // onResponse recognises it.
            repository.initSDK("/v1/bff/init_sdk/", this, accessToken, key, getInitSdkObject());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Serialises an InitSdkRequest holding u_ref_num into a Gson tree. If serialisation throws, an
     * empty JsonObject is sent instead.
     */
    private JsonObject getInitSdkObject() {
        JsonObject jsonObject = new JsonObject();
        try {
            InitSdkRequest initSdkRequest = new InitSdkRequest();
            initSdkRequest.setKycReferenceNumber(u_ref_num);
            Gson gson = new Gson();
            JsonElement jsonElement = gson.toJsonTree(initSdkRequest);
            jsonObject = (JsonObject) jsonElement;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * this method  will call the store_ifsc_code API to store the ifsc code.
     */
    private void callStoreIfsc() {
        try {
            // Its reply reaches the store_ifsc_code branch of onResponse.
            repository.storeIfscCode("/v1/bff/store_ifsc_code/", this, accessToken, key, getAccountDetails());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the store_ifsc_code body from u_ref_num as the customer id and the ifscCode set by
     * the decipher-lite result. It returns an empty object if serialisation fails.
     */
    private JsonObject getAccountDetails() {
        JsonObject jsonObject = new JsonObject();
        try {
            StoreAccountDetails accountDetails = new StoreAccountDetails();
            accountDetails.setCustomerId(u_ref_num);
            accountDetails.setIfscCode(ifscCode);
            Gson gson = new Gson();
            JsonElement jsonElement = gson.toJsonTree(accountDetails);
            jsonObject = (JsonObject) jsonElement;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    // Launches the token activity to obtain a device token.
    private void deviceToken() {
        // Runs twice in a full flow: after init_sdk when abstraction is off, and again after the
        // step-1 register_consent reply with isFromConsent set. Its result is handled in
        // onResultOk under SDKUtils.REQUEST_CODE_GET_TOKEN.
        try {
            if (showProgressDialog) {
                binding.progressBar.loaderAppreciateCoinRoller.setVisibility(View.VISIBLE);
            }

            // Instantiate intent and put the required extras
            Intent intent = new Intent();
            intent.putExtra(Constants.OAUTH_KEY, oauthKey);
            intent.putExtra(Constants.OAUTH_ENCRYPTION_KEY, oauthEncryptionKey);
            // A fresh partner reference number on every call: the current time in milliseconds as
            // decimal digits.
            intent.putExtra(Constants.OAUTH_PARTNER_REF_NUMBER, "" + System.currentTimeMillis());
            intent.putExtra(Constants.OAUTH_MOBILE_NUMBER, oauthMobileNumber);
            intent.putExtra(Constants.OAUTH_SERVICE_NAME, "TPT_BANKING_SERVICES");
            intent.putExtra(Constants.OAUTH_SHOW_PROGRESS_DIALOG, "false");

            // Launch the SDK Activity via SDK utils.
            sdkUtils.launchTokenActivity(intent);
            stage_name = "DEVICE_TOKEN";

            // The request is logged after the launch. convertExtrasToLogJson drops only its four
            // literal key names, and every other extra keeps its value.
            sdkLogReqModel.setSdkFunction("DeviceTokenActivity");
            sdkLogReqModel.setRequest(convertExtrasToLogJson(intent.getExtras()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Replaces each character that has at least four characters after it with X, so only the last
     * four survive: "1234567890" becomes "XXXXXX7890", and a string of four or fewer characters
     * comes back unchanged. Key must be non-null.
     */
    public static String mask(String Key) {
        return Key.replaceAll(".(?=.{4})", "X");
    }

    /**
     * This method will called when event need to launch getCustomerConsentActivity
     */
    private void getCustomerConsentNTB() {
        if (showProgressDialog) {
            binding.progressBar.loaderAppreciateCoinRoller.setVisibility(View.VISIBLE);
        }
        // True only for the second token result, after the step-1 reply. Clearing the flag first
        // means any later token result launches the consent screen again. step is already 2 here,
        // so this sends the step-2 registration with consentId, accountKey and the new device
        // token.
        if (isFromConsent) {
            isFromConsent = false;
            ConsentRequest consentRequest = new ConsentRequest();
            consentRequest.setStep(step);
            consentRequest.setUserType(yblCustomerType);
            consentRequest.setConsentId(consentId);
            consentRequest.setAccountKey(accountKey);
            consentRequest.setDeviceToken(deviceToken);
            consentRequest.setCustomerId(u_ref_num);
            repository.getConsentRegistration("/v1/bff/register_consent/", this, accessToken, key, consentRequest);
        } else {
            // Instantiate intent and put required extras
            Intent intent = new Intent();
            intent.putExtra("key", oauthKey);
            intent.putExtra("encryptionkey", oauthEncryptionKey);
            intent.putExtra("mobileNumber", oauthMobileNumber);
            intent.putExtra("productType", "SA");
            intent.putExtra("backgroundImage", true);

            // Launch the SDK activity via SDK utils.
            sdkUtils.launchGetCustomerConsentActivity(intent);
            stage_name = "GET_CUSTOMER_CONSENT";

            sdkLogReqModel.setSdkFunction("GetCustomerConsentActivity");
            sdkLogReqModel.setRequest(convertExtrasToLogJson(intent.getExtras()));
        }
    }

    /**
     * This method called to get the customer info.
     */
    // This method will call GetYblAccountDetails ( Validate Customer) API of YBL.
    private void getCustomerConsentETB() {
        if (showProgressDialog) {
            binding.progressBar.loaderAppreciateCoinRoller.setVisibility(View.VISIBLE);
        }
        // Same step-2 path as getCustomerConsentNTB. Otherwise the account details API is called
        // with the device token, and its reply chooses between the bypass registration and the ETB
        // consent screen.
        if (isFromConsent) {
            isFromConsent = false;
            ConsentRequest consentRequest = new ConsentRequest();
            consentRequest.setStep(step);
            consentRequest.setUserType(yblCustomerType);
            consentRequest.setConsentId(consentId);
            consentRequest.setAccountKey(accountKey);
            consentRequest.setDeviceToken(deviceToken);
            consentRequest.setCustomerId(u_ref_num);
            repository.getConsentRegistration("/v1/bff/register_consent/", this, accessToken, key, consentRequest);
        } else {
            AccountDetailsRequest accountDetailsRequest = new AccountDetailsRequest();
            accountDetailsRequest.setDeviceToken(deviceToken);
            accountDetailsRequest.setCustomerId(u_ref_num);
            repository.getAccountInfo("/v1/bff/get_ybl_account_details/", this, accessToken, key, accountDetailsRequest);
        }
    }

    /**
     * Turns every bundle entry into a string property through toString: a boolean extra true
     * becomes "true", a null value becomes "", and a null bundle gives an empty object.
     */
    private JsonObject convertExtrasToJson(Bundle bundle) {
        JsonObject json = new JsonObject();
        if (bundle != null) {
            Set<String> keys = bundle.keySet();
            for (String key : keys) {
                String value = "";
                if (bundle.get(key) != null) {
                    value = Objects.requireNonNull(bundle.get(key)).toString();
                }
                json.addProperty(key, value);
            }
        }
        return json;
    }

    /**
     * Removes exactly the keys "key", "encryptionkey", "deviceToken" and "device_token" before the
     * JSON goes into the log record. Any other key name is kept.
     */
    private JsonObject convertExtrasToLogJson(Bundle bundle) {
        JsonObject json = convertExtrasToJson(bundle);
        json.remove("key");
        json.remove("encryptionkey");
        json.remove("deviceToken");
        json.remove("device_token");
        return json;
    }

    private void decipherInfoLite(String data) {
        // Launches the decipher-lite screen for the step-3 payload, wrapped as
        // {"encrypted_payload": data}. consentDetailResponse must already hold the step-3 reply,
        // because its partner reference number is read here. A JSONException from put is caught
        // here.
        try {
            if (showProgressDialog) {
                binding.progressBar.loaderAppreciateCoinRoller.setVisibility(View.VISIBLE);
            }

            // Instantiate intent and put required extras
            Intent intent = new Intent();
            intent.putExtra(Constants.OAUTH_KEY, oauthKey);
            intent.putExtra(Constants.OAUTH_ENCRYPTION_KEY, oauthEncryptionKey);
            intent.putExtra(Constants.OAUTH_PARTNER_REF_NUMBER, consentDetailResponse.getData().getPartnerReferenceNumber());
            intent.putExtra(Constants.OAUTH_MOBILE_NUMBER, oauthMobileNumber);
            intent.putExtra(Constants.OAUTH_DEVICE_TOKEN, deviceToken);
            intent.putExtra(Constants.OAUTH_PURPOSE, "CREATE_YPP_CUSTOMER_LITE");
            intent.putExtra(Constants.OAUTH_SHOW_PROGRESS_DIALOG, "false");
            JSONObject requestData = new JSONObject();
            requestData.put("encrypted_payload", data);
            intent.putExtra(Constants.OAUTH_ENCRYPTED_INFORMATION, requestData.toString());

            // Launch the SDK activity via SDK utils.
            sdkUtils.launchGetDecipherInfoLiteActivity(intent);
            stage_name = "DECIPHER_INFO_LITE";

            sdkLogReqModel.setSdkFunction("DecipherInfoLiteActivity");
            sdkLogReqModel.setRequest(convertExtrasToLogJson(intent.getExtras()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the same wrapper with Gson: data "abc" gives {"encrypted_payload":"abc"}.
     */
    private String createJsonString(String data) {
        JsonObject rawData = new JsonObject();
        rawData.addProperty("encrypted_payload", data);
        return rawData.toString();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            binding = ActivityRegisterUserConsentBinding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());
            if (getSupportActionBar() != null) {
                getSupportActionBar().hide();
            }
            // Repository and the log model must exist before initView runs, because initView may
            // call init_sdk and every later handler uses both.
            repository = Repository.getInstance();
            sdkLogReqModel = new SDKLogReqModel();
            getDataExtras();
            initView();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            // Hands every result to sdkUtils, which was built with this activity as its callback
            // and dispatches to onResultOk or onResultCanceled.
            sdkUtils.handleActivityResult(requestCode, resultCode, data);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResultOk(int requestCode, int resultCode, Intent data) {
        try {
            String decryptResult = "";
            if (data != null) {
                // Only a non-null result updates the logged response and hides the loader.
                // Branches that continue the flow show the loader again.
                sdkLogReqModel.setResponse(convertExtrasToLogJson(data.getExtras()));
                binding.progressBar.loaderAppreciateCoinRoller.setVisibility(View.GONE);
            }
            // Request code 1000 carries the device token, and "00" means success. The customer
            // type decides the next call, compared case-insensitively. An unknown type gives
            // E22006; a failed token gives E22007, and null data E22008.
            if (requestCode == SDKUtils.REQUEST_CODE_GET_TOKEN) {
                if (data != null) {
                    this.status_code = data.getStringExtra("status_code");
                    deviceToken = data.getStringExtra("device_token");
                    if (status_code != null && !status_code.isEmpty() && status_code.equalsIgnoreCase("00")) {
                        status = "Success";
                        if (yblCustomerType != null && !yblCustomerType.isEmpty() && yblCustomerType.equalsIgnoreCase("ETB")) {
                            getCustomerConsentETB(); // method to get the customer info ( via get_ybl_account_details API).
                        } else if (yblCustomerType != null && !yblCustomerType.isEmpty() && yblCustomerType.equalsIgnoreCase("NTB")) {
                            getCustomerConsentNTB();  // method to get the customer info.
                        } else {
                            Intent intent = new Intent();
                            intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22006", "Something went wrong! please try again.").toString());
                            setResult(Activity.RESULT_CANCELED, intent);
                            finish();
                        }
                    } else {
                        status = "Failed";
                        Intent intent = new Intent();
                        intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22007", "Something went wrong! please try again.").toString());
                        setResult(Activity.RESULT_CANCELED, intent);
                        finish();
                    }
                } else {
                    status = "Failed";
                    Intent intent = new Intent();
                    intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22008", "Something went wrong! please try again.").toString());
                    setResult(Activity.RESULT_CANCELED, intent);
                    finish();
                }
            } else if (requestCode == SDKUtils.REQUEST_CODE_GET_CUSTOMER_CONSENT) {
                this.status_code = data.getStringExtra("status_code");
                if (status_code != null && status_code.equalsIgnoreCase("00")) {
                    status = "Success";
                    consentToken = data.getStringExtra("customer_consent_token");
                    step = 1;
                    ConsentRequest consentRequest = new ConsentRequest();
                    consentRequest.setStep(step);
                    consentRequest.setUserType(yblCustomerType);
                    consentRequest.setConsentToken(consentToken);
                    consentRequest.setCustomerId(u_ref_num);
                    repository.getConsentRegistration("/v1/bff/register_consent/", this, accessToken, key, consentRequest);
                } else {
                    status = "Failed";
                    Intent intent = new Intent();
                    intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22009", "Something went wrong! please try again.").toString());
                    setResult(Activity.RESULT_CANCELED, intent);
                    finish();
                }
            } else if (requestCode == SDKUtils.REQUEST_CODE_DECIPHER_INFO) {
                decryptResult = data.getStringExtra("result");
                if (resultCode == Activity.RESULT_OK) {
                    AccountDecrypt accountDetailsDecrypt = new Gson().fromJson(decryptResult, AccountDecrypt.class);

                    if (accountDetailsDecrypt != null) {
                        status = "Success";
                        if (accountDetailsDecrypt.getAccountNumber() != null && accountDetailsDecrypt.getAccountKey() != null) {
                            if (showProgressDialog) {
                                binding.progressBar.loaderAppreciateCoinRoller.setVisibility(View.VISIBLE);
                            }
                            accountNo = accountDetailsDecrypt.getAccountNumber();
                            ConsentRequest consentRequest = new ConsentRequest();
                            consentRequest.setStep(step);
                            consentRequest.setUserType(yblCustomerType);
                            consentRequest.setAccountKey(accountDetailsDecrypt.getAccountKey());
                            consentRequest.setAccountNumber(accountDetailsDecrypt.getAccountNumber());
                            consentRequest.setConsentId(consentId);
                            consentRequest.setConsentToken(consentToken);
                            consentRequest.setDeviceToken(deviceToken);
                            consentRequest.setCustomerId(u_ref_num);
                            repository.getConsentRegistration("/v1/bff/register_consent/", this, accessToken, key, consentRequest);
                        } else {
                            status = "Failed";
                            Intent intent = new Intent();
                            intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22010", "Something went wrong! please try again.").toString());
                            setResult(Activity.RESULT_CANCELED, intent);
                            finish();
                        }
                    } else {
                        status = "Failed";
                        Intent intent = new Intent();
                        intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22010", "Something went wrong! please try again.").toString());
                        setResult(Activity.RESULT_CANCELED, intent);
                        finish();
                    }
                } else {
                    status = "Failed";
                    Intent intent = new Intent();
                    intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22011", "Something went wrong! please try again.").toString());
                    setResult(Activity.RESULT_CANCELED, intent);
                    finish();
                }
            } else if (requestCode == SDKUtils.REQUEST_CODE_ETB_CUSTOMER_CONSENT) {
                decryptResult = data.getStringExtra("result");
                if (resultCode == Activity.RESULT_OK) {
                    CustomerConsentDecrypt customerConsentDecrypt = new Gson().fromJson(decryptResult, CustomerConsentDecrypt.class);

                    if (customerConsentDecrypt != null) {

                        status = "Success";
                        JsonObject jsonObject = new JsonParser().parse(decryptResult).getAsJsonObject();
                        consentToken = customerConsentDecrypt.getCustomerConsentToken();
                        accountKey = customerConsentDecrypt.getAccountKey();
                        step = 1;
                        ConsentRequest consentRequest = new ConsentRequest();
                        consentRequest.setStep(step);
                        consentRequest.setUserType(yblCustomerType);
                        consentRequest.setAccountKey(accountKey);
                        consentRequest.setMetaData(jsonObject.getAsJsonObject("metadata"));
                        consentRequest.setConsentToken(consentToken);
                        consentRequest.setCustomerId(u_ref_num);
                        consentRequest.setPartnerReferenceNumber(partnerRefNumFromYblAccountAPIRes);
                        repository.getConsentRegistration("/v1/bff/register_consent/", this, accessToken, key, consentRequest);
                    } else {
                        status = "Failed";
                        Intent intent = new Intent();
                        intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22012", "Something went wrong! please try again.").toString());
                        setResult(Activity.RESULT_CANCELED, intent);
                        finish();
                    }
                } else {
                    status = "Failed";

                    Intent intent = new Intent();
                    intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22013", "Something went wrong! please try again.").toString());
                    setResult(Activity.RESULT_CANCELED, intent);
                    finish();
                }
            } else if (requestCode == SDKUtils.REQUEST_CODE_DECIPHER_INFO_LITE) {
                decryptResult = data.getStringExtra("result");
                ConsentDecryptResponse consentDecryptResponse = new Gson().fromJson(decryptResult, ConsentDecryptResponse.class);
                if (consentDecryptResponse != null) {
                    status = "Success";
                    try {
                        if (consentDecryptResponse.getIfscCode() != null) {
                            ifscCode = consentDecryptResponse.getIfscCode();
                            callStoreIfsc();
                        }
                    } catch (Exception e) {
                        // Wrapping the exception in RuntimeException sends it to the outer catch,
                        // which replaces the result with E22016.
                        throw new RuntimeException(e);
                    }
                    sdkData.put("accountNumber", mask(accountNo));
                    sdkData.put("ifscCode", consentDecryptResponse.getIfscCode());
                    sdkData.put(Constants.INTENT_STATUS_CODE, "E00000");
                    sdkData.put("status", true);
                    Intent resultIntent = new Intent();
                    resultIntent.putExtra(Constants.INTENT_DATA, sdkData.toString());
                    setResult(Activity.RESULT_OK, resultIntent);
                    // Here we are opening a confirmation success screen.
                    Intent intent = new Intent(this, ConsentSuccessfullyActivity.class);
                    intent.putExtra("accountNumber", accountNo);
                    intent.putExtra("ifscCode", ifscCode);
                    startActivity(intent);
                    finish();
                } else {
                    status = "Failed";
                    Intent intent = new Intent();
                    intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22014", "Something went wrong! please try again.").toString());
                    setResult(Activity.RESULT_CANCELED, intent);
                    finish();
                }
            } else if (requestCode == SDKUtils.REQUEST_CODE_YBL_API_ENCRUPTION_ACCOUNT_DETAILS) {
                EncryptionResponse = convertExtrasToJson(data.getExtras());
                this.status_code = data.getStringExtra("status_code");
                if (status_code != null && !status_code.isEmpty() && status_code.equalsIgnoreCase("00")) {
                    Intent etbIntent = new Intent();
                    etbIntent.putExtra(Constants.OAUTH_KEY, oauthKey);
                    etbIntent.putExtra(Constants.OAUTH_ENCRYPTION_KEY, oauthEncryptionKey);
                    etbIntent.putExtra(Constants.OAUTH_MOBILE_NUMBER, oauthMobileNumber);
                    etbIntent.putExtra(Constants.OAUTH_PARTNER_REF_NUMBER, accountDetailResponse.getData().getPartnerReferenceNumber());
                    etbIntent.putExtra(Constants.OAUTH_DEVICE_TOKEN, deviceToken);
                    etbIntent.putExtra(Constants.OAUTH_CUSTOMER_ID, yblCustomerID);
                    JSONObject jsonObject2 = new JSONObject();
                    jsonObject2.put(Constants.OAUTH_DEC_REF_NUMBER, accountDetailResponse.getData().getDecReferenceNumber());
                    jsonObject2.put(Constants.OAUTH_YPP_META_DATA, EncryptionResponse);
                    etbIntent.putExtra(Constants.OAUTH_ENCRYPTION_DETAILS, jsonObject2.toString());

                    // Launch the ETB Consent Activity.
                    sdkUtils.launchETBCustomerConsentActivity(etbIntent);
                    stage_name = "ETB_CUSTOMER_CONSENT";
                } else {
                    Intent intent = new Intent();
                    intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22015", "Something went wrong! please try again.").toString());
                    setResult(Activity.RESULT_CANCELED, intent);
                    finish();
                }
            }
        } catch (Exception e) {
            // Any exception thrown in a branch ends the flow with E22016. This includes a null
            // result intent in the branches that read data without a check.
            e.printStackTrace();
            status = "Failed";
            Intent intent = new Intent();
            IntentErrorUtils.putErrorResponse("E22016", "Something went wrong! please try again.", intent, Constants.INTENT_DATA);
            setResult(Activity.RESULT_CANCELED, intent);
            finish();
        }
        // Runs after every branch, including those that already called finish(), because finish()
        // does not stop this method. The record is sent with whatever request and response the
        // stages left in it.
        SDKLogHelper.getInstance().callSDKLogAPI(sdkLogReqModel);
    }

    @Override
    public void onResultCanceled(int requestCode, Intent data) {
        try {
            binding.progressBar.loaderAppreciateCoinRoller.setVisibility(View.GONE);
            // data is read without a null check. A null intent falls into the catch and returns
            // E22018.
            sdkLogReqModel.setResponse(convertExtrasToLogJson(data.getExtras()));
            this.status_code = data.getStringExtra("status_code");
            String msg = data.getStringExtra("error_msg");
            status = "Failed";
            Intent intent = new Intent();
            // Chooses the code returned to the caller. An absent status code gives E22017;
            // otherwise the ErrorCodeUtils function for that request code translates it, and the
            // decipher-lite and encryption results share the ETB consent mapping. An unlisted
            // request code that has a status leaves any earlier code in sdkData.
            if (status_code == null || status_code.isEmpty()) {
                // set error object in sdk data.
                sdkData.put(Constants.INTENT_STATUS_CODE, "E22017");
            } else if (requestCode == SDKUtils.REQUEST_CODE_GET_TOKEN) {
                // set error object in sdk data.
                sdkData.put(Constants.INTENT_STATUS_CODE, ErrorCodeUtils.getTokenActivityErrorCode(status_code));
            } else if (requestCode == SDKUtils.REQUEST_CODE_GET_CUSTOMER_CONSENT) {
                // set error object in sdk data.
                sdkData.put(Constants.INTENT_STATUS_CODE, ErrorCodeUtils.getCustomerConsentErrorCode(status_code));
            } else if (requestCode == SDKUtils.REQUEST_CODE_DECIPHER_INFO) {
                // set error object in sdk data.
                sdkData.put(Constants.INTENT_STATUS_CODE, ErrorCodeUtils.getDecipherErrorCode(status_code));
            } else if (requestCode == SDKUtils.REQUEST_CODE_ETB_CUSTOMER_CONSENT) {
                // set error object in sdk data.
                sdkData.put(Constants.INTENT_STATUS_CODE, ErrorCodeUtils.etbCustomerConsentErrorCode(status_code));
            } else if (requestCode == SDKUtils.REQUEST_CODE_DECIPHER_INFO_LITE) {
                sdkData.put(Constants.INTENT_STATUS_CODE, ErrorCodeUtils.etbCustomerConsentErrorCode(status_code));
            } else if (requestCode == SDKUtils.REQUEST_CODE_YBL_API_ENCRUPTION_ACCOUNT_DETAILS) {
                sdkData.put(Constants.INTENT_STATUS_CODE, ErrorCodeUtils.etbCustomerConsentErrorCode(status_code));
            }

            // An absent message gets the generic text. Otherwise the screen's own message is
            // passed through unless the status is DB009.
            if (msg == null || msg.isEmpty()) {
                sdkData.put(Constants.INTENT_ERROR_message, "Something went wrong! please try again.");
            } else {
                // If the status code is DB009, ask the user to initiate SIM binding.
                if (status_code != null && status_code.equalsIgnoreCase("DB009")) {
                    sdkData.put(Constants.INTENT_ERROR_MESSAGE, "Please initiate Sim Binding");
                } else {
                    sdkData.put(Constants.INTENT_ERROR_MESSAGE, msg);
                }
            }
            sdkData.put("status", false);
            intent.putExtra(Constants.INTENT_DATA, sdkData.toString());
            setResult(Activity.RESULT_CANCELED, intent);
            finish();
        } catch (Exception e) {
            e.printStackTrace();
            status = "Failed";
            Intent intent = new Intent();
            IntentErrorUtils.putErrorResponse("E22018", "Something went wrong! please try again.", intent, Constants.INTENT_DATA);
            setResult(Activity.RESULT_CANCELED, intent);
            finish();
        }
        // As in onResultOk, the log record is submitted after the result is set, whichever branch
        // ran.
        SDKLogHelper.getInstance().callSDKLogAPI(sdkLogReqModel);
    }

    @Override
    public void onResponse(Object data, String url) {
        try {
            binding.progressBar.loaderAppreciateCoinRoller.setVisibility(View.GONE);
            // Replies are told apart by path, compared ignoring case, so these strings must match
            // the ones passed to Repository.
            if (url.equalsIgnoreCase("/v1/bff/init_sdk/")) {
                InitSDKResponse initSDKResponse = (InitSDKResponse) data;
                // Goes on only when the reply succeeded and all five values are non-null: oauth
                // key, encryption key, mobile number, customer key and customer type. A null
                // nested details object throws into the catch and gives E22019.
                if (initSDKResponse != null && initSDKResponse.isStatus() && initSDKResponse.getData() != null && initSDKResponse.getData().getYesBankDetails().getOauthKey() != null && initSDKResponse.getData().getYesBankDetails().getOauthEncryptionKey() != null && initSDKResponse.getData().getYesBankDetails().getMobileNumber() != null && initSDKResponse.getData().getYesBankDetails().getYblCustomerKey() != null && initSDKResponse.getData().getYesBankDetails().getCustomerYblType() != null) {
                    // Fetching YPP configurations
                    oauthKey = initSDKResponse.getData().getYesBankDetails().getOauthKey();
                    oauthEncryptionKey = initSDKResponse.getData().getYesBankDetails().getOauthEncryptionKey();
                    oauthMobileNumber = initSDKResponse.getData().getYesBankDetails().getMobileNumber();
                    yblCustomerID = initSDKResponse.getData().getYesBankDetails().getYblCustomerKey();
                    yblCustomerType = initSDKResponse.getData().getYesBankDetails().getCustomerYblType();
                    // With abstraction enabled the token and consent stages are skipped. NTB and
                    // ETB open a local consent screen through mockLauncher, and any other type
                    // returns RESULT_OK at once with fixed account and IFSC values.
                    if (initSDKResponse.isAbstractionEnabled()) {
                        if (yblCustomerType != null && yblCustomerType.equalsIgnoreCase("NTB")) {
                            // Instantiate intent and put the required extras
                            Intent intent = new Intent(this, NTBConsentActivity.class);
                            mockLauncher.launch(intent);
                        } else if (yblCustomerType != null && yblCustomerType.equalsIgnoreCase("ETB")) {
                            // Instantiate intent and put the required extras
                            Intent intent = new Intent(this, ETBConsentActivity.class);
                            mockLauncher.launch(intent);
                        } else {
                            Intent resultIntent = new Intent();
                            Bundle bundle = new Bundle();
                            bundle.putString("accountNumber", "XXXXXXXXX25325");
                            bundle.putString("ifscCode", "APIN000624");
                            resultIntent.putExtra("data", sdkUtils.convertExtrasToJson(bundle).toString());
                            // statusCode comes from the reply's error status when it has a
                            // non-empty code, otherwise E00000.
                            if (initSDKResponse.getErrorStatus() != null && initSDKResponse.getErrorStatus().getErrorCode() != null && !initSDKResponse.getErrorStatus().getErrorCode().isEmpty()) {
                                resultIntent.putExtra("statusCode", initSDKResponse.getErrorStatus().getErrorCode());
                            } else {
                                resultIntent.putExtra("statusCode", "E00000");
                            }
                            resultIntent.putExtra("StatusMsg", "success!");
                            resultIntent.putExtra("status", true);
                            setResult(Activity.RESULT_OK, resultIntent);
                            finish();
                        }
                    } else {
                        // call Device Token Api
                        deviceToken();
                    }
                } else {
                    Intent intent = new Intent();
                    String error = new GsonBuilder().disableHtmlEscaping().create().toJson(data);
                    intent.putExtra(Constants.INTENT_DATA, error);
                    setResult(Activity.RESULT_CANCELED, intent);
                    finish();
                }
            } else if (url.equalsIgnoreCase("/v1/bff/register_consent/")) {
                // handle register consent API response.
                consentDetailResponse = (ConsentDetailResponse) data;

                if (consentDetailResponse != null && consentDetailResponse.isStatus()) {
                    // Step 1 answered: step becomes 2, isFromConsent is set, and consentId and
                    // accountKey are kept before a new device token is fetched. That token result
                    // continues through getCustomerConsentETB or getCustomerConsentNTB into the
                    // step-2 request.
                    if (step == 1) {
                        step = step + 1;
                        isFromConsent = true;
                        consentId = consentDetailResponse.getData().getConsentId();
                        accountKey = consentDetailResponse.getData().getAccountKey();
                        deviceToken();
                    } else if (step == 2) {
                        // Step 2 answered: step becomes 3 before either branch, so both the bypass
                        // request below and the decipher result in onResultOk send step 3.
                        step = step + 1;
                        // This will be called when BE response decipherBypass is true.
                        if (consentDetailResponse.getData() != null && consentDetailResponse.getData().isDecipherBypass()) {
                            if (showProgressDialog) {
                                binding.progressBar.loaderAppreciateCoinRoller.setVisibility(View.VISIBLE);
                            }
                            // create object
                            ConsentRequest consentRequest = new ConsentRequest();
                            consentRequest.setStep(step);
                            consentRequest.setUserType(yblCustomerType);
                            // The bypass path has no decrypted account, so the account key and
                            // number are sent empty.
                            consentRequest.setAccountKey("");
                            consentRequest.setAccountNumber("");
                            consentRequest.setConsentId(consentId);
                            consentRequest.setConsentToken(consentToken);
                            consentRequest.setDeviceToken(deviceToken);
                            consentRequest.setCustomerId(u_ref_num);
                            repository.getConsentRegistration("/v1/bff/register_consent/", this, accessToken, key, consentRequest);
                        } else {
                            // Instantiate intent and put the required extras
                            Intent intent = new Intent(this, DecipherInfoActivity.class);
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

                            // Launch the SDK activity via SDK utils.
                            sdkUtils.launchDecipherInfoActivity(intent);
                            stage_name = "DECIPHER_INFO";

                            sdkLogReqModel.setScreen("Decipher Info");
                            sdkLogReqModel.setSdkFunction("DecipherInfoActivity");
                            sdkLogReqModel.setUserReferenceNumber(u_ref_num);
                            sdkLogReqModel.setRequest(convertExtrasToLogJson(intent.getExtras()));
                        }
                    } else if (step == 3) {
                        // Step 3 answered: the encrypted payload goes to decipherInfoLite. The
                        // other branch returns the reply's IFSC code directly with the masked
                        // account number.
                        if (isEncrypted) {
                            decipherInfoLite(consentDetailResponse.getData().getPayload());
                        } else {
                            Intent intent = new Intent();
                            Bundle bundle = new Bundle();
                            sdkData.put("accountNumber", mask(accountNo));
                            sdkData.put("ifscCode", consentDetailResponse.getData().getIfscCode());
                            // Same rule as for init_sdk: a non-empty error-status code is
                            // returned, otherwise E00000.
                            if (consentDetailResponse.getErrorStatus() != null && consentDetailResponse.getErrorStatus().getErrorCode() != null && !consentDetailResponse.getErrorStatus().getErrorCode().isEmpty()) {
                                sdkData.put("statusCode", consentDetailResponse.getErrorStatus().getErrorCode());
                            } else {
                                sdkData.put("statusCode", "E00000");
                            }
                            sdkData.put("status", true);
                            intent.putExtra(Constants.INTENT_DATA, sdkData.toString());
                            setResult(Activity.RESULT_OK, intent);
                            finish();
                        }
                    }
                } else {
                    Intent intent = new Intent();
                    String error = new GsonBuilder().disableHtmlEscaping().create().toJson(data);
                    intent.putExtra(Constants.INTENT_DATA, error);
                    setResult(Activity.RESULT_CANCELED, intent);
                    finish();
                }
            } else if (url.equalsIgnoreCase("/v1/bff/get_ybl_account_details/")) {
                accountDetailResponse = (AccountDetailResponse) data;
                if (accountDetailResponse != null && accountDetailResponse.getStatus()) {
                    // With decipherBypass the consent screen is skipped and a step-1 registration
                    // is sent at once. It is built from constant values and the "metadata" member
                    // of the parsed constant JSON. Otherwise the ETB consent screen is launched
                    // with the reply's dec reference number and metadata.
                    if (accountDetailResponse.getData() != null && accountDetailResponse.getData().isDecipherBypass()) {
                        String responseJson = "{\"decReferenceNumber\":\"DEC0000A0000000000002355\",\"ypp_metadata\":\"nqq7qU6ldVHgV6vDdYRXNptBPt/C3EdY7lHpgTIfebuYDXpnAFQN1+0vpaRzOIXtpD0qNjPbJ6ZIssDlTYwHMXCPYXCUhiaV+ScZgGScRb+z/+Yn+9MbxZ/UEjCv4uoSr1X2\",\"partnerReferenceNumber\":\"8sdkwLQAqy\"}";
                        JsonObject jsonObject = new JsonParser().parse(responseJson).getAsJsonObject();
                        step = 1;
                        ConsentRequest consentRequest = new ConsentRequest();
                        consentRequest.setStep(step);
                        consentRequest.setUserType(yblCustomerType);
                        consentRequest.setAccountKey("124");
                        consentRequest.setMetaData(jsonObject.getAsJsonObject("metadata"));
                        consentRequest.setConsentToken("123");
                        consentRequest.setCustomerId(u_ref_num);
                        repository.getConsentRegistration("/v1/bff/register_consent/", this, accessToken, key, consentRequest);
                    } else {
                        // Instantiate intent and put the required extras
                        Intent intent = new Intent();
                        intent.putExtra("key", oauthKey);
                        intent.putExtra("encryptionkey", oauthEncryptionKey);
                        intent.putExtra("PartnerReferenceNumber", accountDetailResponse.getData().getPartnerReferenceNumber());
                        intent.putExtra("mobileNumber", oauthMobileNumber);
                        intent.putExtra("deviceToken", deviceToken);
                        intent.putExtra("customerId", yblCustomerID);
                        intent.putExtra("productType", "SA");
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("decRefNumber", accountDetailResponse.getData().getDecReferenceNumber());
                        jsonObject.put("yppMetadata", accountDetailResponse.getData().getYppMetadata());
                        intent.putExtra("encryptionDetails", jsonObject.toString());

                        // Launch the SDK activity via SDK utils.
                        sdkUtils.launchETBCustomerConsentActivity(intent);
                        // Saved for the step-1 request sent when the ETB consent result comes
                        // back.
                        partnerRefNumFromYblAccountAPIRes = accountDetailResponse.getData().getPartnerReferenceNumber();
                        stage_name = "ETB_CUSTOMER_CONSENT";

                        sdkLogReqModel.setScreen("ETB Customer Consent");
                        sdkLogReqModel.setSdkFunction("ETBCustomerConsentActivity");
                        sdkLogReqModel.setUserReferenceNumber(u_ref_num);
                        sdkLogReqModel.setRequest(convertExtrasToLogJson(intent.getExtras()));
                    }
                } else {
                    Intent intent = new Intent();
                    String error = new GsonBuilder().disableHtmlEscaping().create().toJson(data);
                    intent.putExtra(Constants.INTENT_DATA, error);
                    setResult(Activity.RESULT_CANCELED, intent);
                    finish();
                }
            } else if (url.equalsIgnoreCase("/v1/bff/store_ifsc_code/")) {
                // store_ifsc_code reply. The 1009 branch has already set the result and finished,
                // so on a device this setResult no longer reaches the caller.
                if (data != null) {
                    // A non-null reply is returned as RESULT_OK with the reply serialised; a null
                    // reply returns E22053.
                    Intent intent = new Intent();
                    String error = new GsonBuilder().disableHtmlEscaping().create().toJson(data);
                    intent.putExtra(Constants.INTENT_DATA, error);
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                } else {
                    Intent intent = new Intent();
                    intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22053", "Something went wrong! please try again.").toString());
                    setResult(Activity.RESULT_CANCELED, intent);
                    finish();
                }
            }
        } catch (Exception e) {
            // Also catches a failed cast when a reply object is not the expected response type,
            // and nested nulls such as a missing data object.
            e.printStackTrace();
            Intent intent = new Intent();
            IntentErrorUtils.putErrorResponse("E22019", "Something went wrong! please try again.", intent, Constants.INTENT_DATA);
            setResult(Activity.RESULT_CANCELED, intent);
            finish();
        }
    }

    @Override
    public void onError(Object data) {
        try {
            // Any network failure ends the flow. The error object is returned as its toString()
            // text, and E22020 is used only if that step itself throws.
            binding.progressBar.loaderAppreciateCoinRoller.setVisibility(View.GONE);
            Intent intent = new Intent();
            intent.putExtra(Constants.INTENT_DATA, data.toString());
            setResult(Activity.RESULT_CANCELED, intent);
            finish();
        } catch (Exception e) {
            e.printStackTrace();
            Intent intent = new Intent();
            IntentErrorUtils.putErrorResponse("E22020", "Something went wrong! please try again.", intent, Constants.INTENT_DATA);
            setResult(Activity.RESULT_CANCELED, intent);
            finish();
        }
    }

    /**
     * Registered in a field initializer, which runs while the activity is constructed; the
     * activity result API requires registration before the activity starts. RESULT_OK stores the
     * IS_CONSENT preference and returns fixed account and IFSC values with E00000. Any other
     * result returns E22021, and a JSONException while filling sdkData returns E22022.
     */
    ActivityResultLauncher<Intent> mockLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        if (result.getResultCode() == Activity.RESULT_OK) {
            PrefUtils.saveToPrefs(this, PrefConstant.IS_CONSENT, Boolean.TRUE);

            try {
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                sdkData.put("accountNumber", "XXXXXXXXX25325");
                sdkData.put("ifscCode", "APIN000624");
                sdkData.put("statusCode", "E00000");
                sdkData.put("StatusMsg", "success!");
                sdkData.put("status", true);
                intent.putExtra(Constants.INTENT_DATA, sdkData.toString());
                setResult(Activity.RESULT_OK, intent);
                finish();
            } catch (Exception e) {
                Intent intent = new Intent();
                IntentErrorUtils.putErrorResponse("E22022", "Something went wrong! please try again.", intent, Constants.INTENT_DATA);
                setResult(Activity.RESULT_CANCELED, intent);
                finish();
            }
        } else {
            Intent intent = new Intent();
            IntentErrorUtils.putErrorResponse("E22021", "Something went wrong! please try again.", intent, Constants.INTENT_DATA);
            setResult(Activity.RESULT_CANCELED, intent);
            finish();
        }
    });
}
