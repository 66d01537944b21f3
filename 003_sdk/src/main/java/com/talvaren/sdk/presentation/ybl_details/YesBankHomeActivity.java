/*
 * Shows a bank account's balances by chaining five steps. It reads session values from SDKGlobal,
 * calls the init_sdk endpoint, launches a token activity through SDKUtils to get a device token,
 * calls the check_casa_balance endpoint with that token, and then launches a decipher activity
 * that turns the returned encrypted payload into balance figures. Network results return through
 * onResponse and onError, keyed by endpoint path, while helper-activity results return through
 * onResultOk and onResultCanceled, keyed by request code. Fields such as initSDKResponse,
 * deviceToken and casaBalanceResponse are filled by earlier steps and read by later ones, so the
 * steps must run in this order. Failures along the chain hide the loader, open the shared error
 * page and finish this activity.
 */
package com.talvaren.sdk.presentation.ybl_details;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.talvaren.sdk.R;
import com.talvaren.sdk.common.IndianCurrencyFormat;
import com.talvaren.sdk.common.activity.CommonErrorActivity;
import com.talvaren.sdk.common.fragment.CommonExitConfirmationFragment;
import com.talvaren.sdk.common.fragment.SetYesbankMpinFragment;
import com.talvaren.sdk.common.models.res.CommonErrorRes;
import com.talvaren.sdk.constants.Constants;
import com.talvaren.sdk.databinding.ActivityYesBankHomeBinding;
import com.talvaren.sdk.helper.BaseSDKActivity;
import com.talvaren.sdk.helper.SDKUtils;
import com.talvaren.sdk.helper.SDKglobal.SDKGlobal;
import com.talvaren.sdk.helper.audit_log_helper.SDKLogHelper;
import com.talvaren.sdk.helper.audit_log_helper.SDKLogReqModel;
import com.talvaren.sdk.network.APIReqKey;
import com.talvaren.sdk.network.api.ApiCallBack;
import com.talvaren.sdk.network.api.Repository;
import com.talvaren.sdk.network.response.casa_balance.CasaBalanceResponse;
import com.talvaren.sdk.network.response.casa_balance.CasaBalanceResponseEncrypted;
import com.talvaren.sdk.network.response.casa_balance.Data;
import com.talvaren.sdk.network.response.init_sdk_response.InitSDKResponse;
import com.talvaren.sdk.presentation.ybl_details.account_details.AccountDetailsActivity;
import com.talvaren.sdk.presentation.ybl_details.add_fund.AddFundsEnterAmtActivity;
import com.talvaren.sdk.presentation.ybl_details.ybl_mpin.SetMpinActivity;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.Objects;

import org.json.JSONObject;

public class YesBankHomeActivity extends BaseSDKActivity implements ApiCallBack, SDKUtils.SDKCallBack {

    private ActivityYesBankHomeBinding binding;
    /**
     * One instance is created per activity and reused, so clickYBLInfoIcon can check whether it is
     * already showing.
     */
    private AccountBalanceInfoBottomFragment accountBalanceInfoBottomFragment;
    /**
     * Stays null when the session checks in initializeYesBankDetails fail, because it is only
     * built on the success branch.
     */
    private SDKUtils sdkUtils;
    /**
     * Set by the init_sdk response and read later for the token and decipher extras and for the
     * add-funds customer id.
     */
    private InitSDKResponse initSDKResponse;
    /**
     * The first three come from SDKGlobal at startup; deviceToken is only filled when the token
     * activity returns.
     */
    private String accessToken, userRefNumber, partnerKey, deviceToken;
    /**
     * Kept between the balance API response and decipherInfoLite, which reads its encrypted
     * payload.
     */
    private CasaBalanceResponse casaBalanceResponse;
    /**
     * A single log model shared by every step: the screen and user reference are set once, then
     * function, request, response and message are overwritten as the chain advances.
     */
    private SDKLogReqModel sdkLogReqModel;
    private Repository repository;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        binding = ActivityYesBankHomeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Runs before the click listeners are attached, so the loader is already visible and the
        // chain has started when the screen first appears.
        initializeYesBankDetails();
        btnOnClickListener();
    }

    private void initializeYesBankDetails() {
        // The loader stays up across every network call and helper activity until a balance is
        // shown or an error page is opened.
        showCircularOverlayLoader();
        repository = Repository.getInstance();
        sdkLogReqModel = new SDKLogReqModel();
        accessToken = SDKGlobal.getAccessToken();
        userRefNumber = SDKGlobal.getUserRefNum();
        partnerKey = SDKGlobal.getPartnerKey();
        accountBalanceInfoBottomFragment = new AccountBalanceInfoBottomFragment();
        sdkLogReqModel.setScreen("YBL Details Page");
        sdkLogReqModel.setUserReferenceNumber(userRefNumber);

        // All three session values must be non-null and non-empty; if any is missing, no network
        // call is made and the activity ends on the error page.
        if (accessToken == null || accessToken.isEmpty() || userRefNumber == null || userRefNumber.isEmpty() || partnerKey == null || partnerKey.isEmpty()) {
            hideCircularOverlayLoader();
            navigateToErrorPage("Failed to validate details", "Something went wrong");
            finish();
        } else {
            // SDKUtils receives this activity, which also implements SDKUtils.SDKCallBack, so
            // helper-activity results come back to onResultOk and onResultCanceled below.
            sdkUtils = new SDKUtils(this, this);
            callInitSdkApi();
        }
    }

    @Override
    public void onResponse(Object response, String apiType) {
        // Responses are routed by comparing apiType, ignoring case, with the same path strings
        // passed to the repository in callInitSdkApi and casaBalanceAPICall; any other path is
        // ignored.
        try {
            if (apiType.equalsIgnoreCase("/v1/bff/init_sdk/")) {
                initSDKResponse = (InitSDKResponse) response;
                if (initSDKResponse != null && initSDKResponse.isStatus()) {
                    // Even a successful init ends the flow when abstraction is enabled; only the
                    // non-abstracted case moves on to fetching a device token.
                    if (initSDKResponse.isAbstractionEnabled()) {
                        hideCircularOverlayLoader();
                        navigateToErrorPage("Something went wrong", "Abstraction enabled");
                        finish();
                    } else {
                        deviceToken();
                    }
                } else {
                    hideCircularOverlayLoader();
                    assert initSDKResponse != null;
                    navigateToErrorPage(initSDKResponse.getMessage(), "Abstraction enabled");
                    finish();
                }
            } else if (apiType.equalsIgnoreCase("/v1/bff/check_casa_balance/")) {
                // A failed cast or a null field read anywhere in this method lands in the catch
                // below, which shows a generic error.
                casaBalanceResponse = (CasaBalanceResponse) response;
                if (casaBalanceResponse != null && casaBalanceResponse.isStatus()) {
                    decipherInfoLite();
                } else {
                    hideCircularOverlayLoader();
                    // The balance fields are set to "--" before the error page opens, so this
                    // screen never keeps stale figures.
                    binding.txvYesBankBal.setText("--");
                    binding.txvHoldBalance.setText("--");
                    binding.txvNetBalance.setText("--");
                    navigateToErrorPage("Something went wrong", "Failed to fetch balance");
                    finish();
                }
            }
        } catch (Exception e) {
            hideCircularOverlayLoader();
            navigateToErrorPage("Failed", "Something went wrong! please try again.");
            finish();
        }
    }

    @Override
    public void onError(Object jsonObject) {
        CommonErrorRes commonErrorRes;
        try {
            Gson gson = new Gson();
            if (jsonObject instanceof JSONObject) {
                commonErrorRes = gson.fromJson(jsonObject.toString(), CommonErrorRes.class);
            } else if (jsonObject instanceof String) {
                commonErrorRes = gson.fromJson(((String) jsonObject), CommonErrorRes.class);
            } else {
                throw new IllegalArgumentException("Unknown error response type");
            }
            hideCircularOverlayLoader();
            navigateToErrorPage(commonErrorRes.getMessage(), commonErrorRes.getErrorStatus().get(0).getMessage());
            finish();
        } catch (Exception e) {
            hideCircularOverlayLoader();
            System.err.println(e.getMessage());
            navigateToErrorPage("Something went wrong", "Failed to fetch data");
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            sdkUtils.handleActivityResult(requestCode, resultCode, data);
        } catch (Exception e) {
            hideCircularOverlayLoader();
            navigateToErrorPage("Something went wrong", "");
            finish();
        }
    }

    @Override
    public void onResultOk(int requestCode, int resultCode, Intent data) {
        try {
            if (data != null) {
                sdkLogReqModel.setResponse(convertExtrasToLogJson(data.getExtras()));
                SDKLogHelper.getInstance().callSDKLogAPI(sdkLogReqModel);
                if (requestCode == SDKUtils.REQUEST_CODE_GET_TOKEN) {
                    String statusCode = data.getStringExtra("status_code");
                    deviceToken = data.getStringExtra("device_token");
                    // The token step succeeds only with status_code "00", compared ignoring case,
                    // and a non-empty device_token. For example "00" with an empty token still
                    // goes to the error page.
                    if (statusCode != null && statusCode.equalsIgnoreCase("00") && deviceToken != null && !deviceToken.isEmpty()) {
                        casaBalanceAPICall();
                    } else {
                        hideCircularOverlayLoader();
                        String errorMsg = data.getStringExtra("error_msg");
                        navigateToErrorPage("Something went wrong", errorMsg);
                        finish();
                    }
                } else if (requestCode == SDKUtils.REQUEST_CODE_DECIPHER_INFO_LITE) {
                    String result = data.getStringExtra("result");
                    // Gson returns null for a null result string, which leads to the error branch
                    // below. Malformed JSON throws and is handled by the catch.
                    Data balanceData = new Gson().fromJson(result, Data.class);
                    if (balanceData != null) {
                        // The decrypted Data is wrapped in a success-marked response object, and
                        // the three balance strings are then read back from it for display.
                        CasaBalanceResponseEncrypted casaBalanceResponseEncrypted = new CasaBalanceResponseEncrypted();
                        casaBalanceResponseEncrypted.setStatus(true);
                        casaBalanceResponseEncrypted.setStatusMsg("Success!");
                        casaBalanceResponseEncrypted.setType("Success");
                        casaBalanceResponseEncrypted.setData(balanceData);

                        hideCircularOverlayLoader();
                        updateUI(casaBalanceResponseEncrypted.getData().getAccountBalance(), casaBalanceResponseEncrypted.getData().getHoldBalance(), casaBalanceResponseEncrypted.getData().getClearBalance());
                    } else {
                        hideCircularOverlayLoader();
                        navigateToErrorPage("Something went wrong! please try again.", "");
                        finish();
                    }
                }

            } else {
                hideCircularOverlayLoader();
                navigateToErrorPage("Something went wrong! please try again.", "");
                finish();
            }

        } catch (Exception e) {
            hideCircularOverlayLoader();
            navigateToErrorPage("Something went wrong", "");
            finish();
        }
    }

    @Override
    public void onResultCanceled(int requestCode, Intent data) {
        hideCircularOverlayLoader();
        try {
            sdkLogReqModel.setResponse(convertExtrasToLogJson(data.getExtras()));
            SDKLogHelper.getInstance().callSDKLogAPI(sdkLogReqModel);
            String status_code = data.getStringExtra("status_code");
            String error_msg = data.getStringExtra("error_msg");
            navigateToErrorPage(error_msg, "Sim binding not completed " + status_code);
            finish();
        } catch (Exception e) {
            System.err.println(e.getMessage());
            navigateToErrorPage("Something went wrong", "");
            finish();
        }
    }

    private void btnOnClickListener() {
        binding.imgBack.setOnClickListener(v -> showExitSheet());
        binding.imgInfo.setOnClickListener(v -> clickYBLInfoIcon());
        binding.clAccountDetails.setOnClickListener(v -> clickClAccountDetails());
        binding.clAddFunds.setOnClickListener(v -> clickClAddFund());
        binding.clSetMpin.setOnClickListener(v -> clickClSetMpin());
        binding.clTransactions.setOnClickListener(v -> clickClTransactions());
    }

    /**
     * Does nothing if the shared info sheet is already added, so fast repeated taps cannot show
     * the same fragment instance twice.
     */
    protected void clickYBLInfoIcon() {
        try {
            // Check if the Bottom Sheet is already added
            if (accountBalanceInfoBottomFragment.isAdded()) {
                return; // Do nothing if the Bottom Sheet is already added
            }

            accountBalanceInfoBottomFragment.setCancelable(true);

            // Actual logic to open the Bottom Sheet
            accountBalanceInfoBottomFragment.show(getSupportFragmentManager(), accountBalanceInfoBottomFragment.getTag());
        } catch (Exception e) {
            navigateToErrorPage("Failed to show balance info", "");
            finish();
        }
    }

    protected void clickClAccountDetails() {
        try {
            Intent intentAccountDetails = new Intent(this, AccountDetailsActivity.class);
            startActivity(intentAccountDetails);
        } catch (Exception e) {
            navigateToErrorPage("Failed to open account details", "");
            finish();
        }
    }

    protected void clickClAddFund() {
        try {
            Intent intentAccountDetails = new Intent(this, AddFundsEnterAmtActivity.class);
            // Reads customerId from the init response, so a tap before init_sdk has returned
            // throws a NullPointerException and opens the error page.
            intentAccountDetails.putExtra("customerId", initSDKResponse.getData().getYesBankDetails().getCustomerId());
            startActivity(intentAccountDetails);
        } catch (Exception e) {
            navigateToErrorPage("Failed to open add funds page", "");
            finish();
        }
    }

    protected void clickClSetMpin() {
        // Opens a confirmation sheet first; only its listener callback starts SetMpinActivity,
        // through openSetMpinBottomSheet.
        SetYesbankMpinFragment fragment = SetYesbankMpinFragment.newInstance();
        fragment.setListener(this::openSetMpinBottomSheet);
        fragment.show(getSupportFragmentManager(), "set_yesbank_mpin");
    }

    private void openSetMpinBottomSheet() {
        try {
            Intent intentAccountDetails = new Intent(this, SetMpinActivity.class);
            startActivity(intentAccountDetails);
        } catch (Exception e) {
            navigateToErrorPage("Failed to open set mpin page", "");
            finish();
        }
    }

    protected void clickClTransactions() {
        try {
            Intent intentTransactions = new Intent(this, YesBankMiniStatementActivity.class);
            // Passes the session values on under their own extra names; isEncrypted is sent as the
            // string "false", not a boolean.
            intentTransactions.putExtra("accessToken", accessToken);
            intentTransactions.putExtra("u_ref_num", userRefNumber);
            intentTransactions.putExtra("key", partnerKey);
            intentTransactions.putExtra("isEncrypted", "false");
            startActivity(intentTransactions);
        } catch (Exception e) {
            navigateToErrorPage("Failed to open transactions", "");
            finish();
        }
    }

    private void callInitSdkApi() {
        // The request body holds only the user reference number. The path string doubles as the
        // key that onResponse matches on.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty(APIReqKey.getURefNumKey(), userRefNumber);
        repository.initSDK("/v1/bff/init_sdk/", this, accessToken, partnerKey, jsonObject);
    }

    private void casaBalanceAPICall() {
        // Sends deviceToken, so this may only run after onResultOk has stored a valid token.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty(APIReqKey.getURefNumKey(), userRefNumber);
        jsonObject.addProperty(APIReqKey.getDeviceTokenKey(), deviceToken);
        repository.getCasaBalance("/v1/bff/check_casa_balance/", this, accessToken, partnerKey, jsonObject);
    }

    private void deviceToken() {
        // Builds the token activity's extras from the init response's bank details. A missing part
        // of that response throws here and is logged, and the error page opens.
        try {
            Intent intent = new Intent();
            intent.putExtra("key", initSDKResponse.getData().getYesBankDetails().getOauthKey());
            intent.putExtra("encryptionkey", initSDKResponse.getData().getYesBankDetails().getOauthEncryptionKey());
            // PartnerReferenceNumber is the current time in milliseconds as a decimal string, so
            // each launch sends a fresh value.
            intent.putExtra("PartnerReferenceNumber", "" + System.currentTimeMillis());
            intent.putExtra("mobileNumber", initSDKResponse.getData().getYesBankDetails().getAadhaarLinkedMobile());
            intent.putExtra("servicename", "TPT_BANKING_SERVICES");
            intent.putExtra("showProgressDialog", "true");
            sdkUtils.launchTokenActivity(intent);

            // The log request is recorded only after a launch that did not throw; it is sent in
            // onResultOk together with the returned extras.
            sdkLogReqModel.setSdkFunction("GetTokenActivity");
            sdkLogReqModel.setRequest(convertExtrasToLogJson(intent.getExtras()));
        } catch (Exception e) {
            sdkLogReqModel.setMessage(" catch- getDeviceToken YBL details " + e.getMessage());
            System.err.println(" catch- getDeviceToken  " + e.getMessage());
            SDKLogHelper.getInstance().callSDKLogAPI(sdkLogReqModel);
            navigateToErrorPage("Failed to get device token", "Something went wrong\n" + e);
            finish();
        }
    }

    private void decipherInfoLite() {
        Intent intent = new Intent();
        try {
            // Uses the same key, encryption key and mobile number as deviceToken, but passes the
            // token as "deviceToken", sets "purpose" instead of "servicename", and sends
            // showProgressDialog as "false".
            intent.putExtra("key", initSDKResponse.getData().getYesBankDetails().getOauthKey());
            intent.putExtra("encryptionkey", initSDKResponse.getData().getYesBankDetails().getOauthEncryptionKey());
            intent.putExtra("PartnerReferenceNumber", "" + System.currentTimeMillis());
            intent.putExtra("mobileNumber", initSDKResponse.getData().getYesBankDetails().getAadhaarLinkedMobile());
            intent.putExtra("deviceToken", deviceToken);
            intent.putExtra("purpose", "TPT_BANKING_SERVICES");
            intent.putExtra("showProgressDialog", "false");


            JSONObject jsonObject = new JSONObject();
            // The balance response payload is wrapped as {"encrypted_payload": payload} and passed
            // as a JSON string under Constants.OAUTH_ENCRYPTED_INFORMATION.
            jsonObject.put("encrypted_payload", casaBalanceResponse.getData().getPayload());
            intent.putExtra(Constants.OAUTH_ENCRYPTED_INFORMATION, jsonObject.toString());

            sdkUtils.launchGetDecipherInfoLiteActivity(intent);

            sdkLogReqModel.setSdkFunction("DecipherInfoLiteActivity");
            sdkLogReqModel.setRequest(convertExtrasToLogJson(intent.getExtras()));
        } catch (Exception e) {
            // A failure here is logged, the loader is hidden and the error page is opened.
            sdkLogReqModel.setMessage(" catch- decipherInfoLite  " + e.getMessage());
            System.err.println(" catch- decipherInfoLite  " + e.getMessage());
            SDKLogHelper.getInstance().callSDKLogAPI(sdkLogReqModel);
            System.err.println(e.getMessage());
            hideCircularOverlayLoader();
            navigateToErrorPage("Something went wrong", "Failed to fetch balance");
            finish();
        }
    }

    /**
     * Turns each extra into a string property using its toString; null values become "". For
     * example, extras showProgressDialog="true" and x=null give
     * {"showProgressDialog":"true","x":""}. A null bundle gives an empty object.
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

    /**
     * Removes the key, the encryption key and both token spellings before logging: "deviceToken"
     * is used in the decipher request and "device_token" in the token result.
     */
    private JsonObject convertExtrasToLogJson(Bundle bundle) {
        JsonObject jsonObject = convertExtrasToJson(bundle);
        jsonObject.remove("key");
        jsonObject.remove("encryptionkey");
        jsonObject.remove("deviceToken");
        jsonObject.remove("device_token");
        return jsonObject;
    }

    /**
     * Each balance string is parsed with Double.valueOf, so a null or non-numeric value throws.
     * Since this runs inside onResultOk's try, that becomes the generic error page.
     */
    private void updateUI(String accountBalance, String holdBalance, String clearBalance) {
        binding.imgRightCorner.setVisibility(View.VISIBLE);
        // The parsed amount is formatted by IndianCurrencyFormat and prefixed with the rupee
        // symbol string resource; for example "1500.5" is parsed to 1500.5 before formatting.
        binding.txvYesBankBal.setText(getString(R.string.rupee_symbol).concat(IndianCurrencyFormat.priceWithDecimal(Double.valueOf(accountBalance))));
        binding.txvHoldBalance.setText(getString(R.string.rupee_symbol).concat(IndianCurrencyFormat.priceWithDecimal(Double.valueOf(holdBalance))));
        binding.txvNetBalance.setText(getString(R.string.rupee_symbol).concat(IndianCurrencyFormat.priceWithDecimal(Double.valueOf(clearBalance))));

        binding.clYesBank.setVisibility(View.VISIBLE);
        binding.poweredByLayout.setVisibility(View.VISIBLE);
        binding.clTransactions.setVisibility(View.VISIBLE);
        // After a balance is shown, the retry and register views are hidden and the account list,
        // add funds and transactions are shown.
        binding.clAddFunds.setVisibility(View.VISIBLE);
        binding.cvRetry.setVisibility(View.GONE);
        binding.cvYesBankList.setVisibility(View.VISIBLE);
        binding.cvRegister.setVisibility(View.GONE);
    }

    private void navigateToErrorPage(String title, String description) {
        // Only starts the error activity; callers call finish themselves so this screen leaves the
        // back stack. btnAction tells the error page which flow it came from.
        Intent intent = new Intent(this, CommonErrorActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("description", description);
        intent.putExtra("btnAction", "ybl_details");
        startActivity(intent);
    }

    private void showCircularOverlayLoader() {
        // The loader is an included layout, so visibility is toggled on its root view.
        binding.circularLoader.getRoot().setVisibility(View.VISIBLE);
    }

    private void hideCircularOverlayLoader() {
        binding.circularLoader.getRoot().setVisibility(View.GONE);
    }

    private void showExitSheet() {
        // Only shows the confirmation sheet with its four texts; any navigation after a choice is
        // left to the sheet.
        CommonExitConfirmationFragment sheet = CommonExitConfirmationFragment.newInstance("Are you sure?", "This will take you to Home screen", "Continue", "Yes, go back");
        sheet.show(getSupportFragmentManager(), "exit_sheet");
    }
}
