/*
 * Validates the caller's accessToken, u_ref_num and key extras, then runs a chain of asynchronous
 * API calls and returns a JSON result to the launching activity through setResult before
 * finishing. Control runs from onCreate through getDataExtras and initView to the init SDK call,
 * and its callback, onResponse, either requests account details or answers directly. Responses are
 * told apart by the URL path passed with each request, so the paths in the calls and in onResponse
 * must stay identical. Results from activities launched through sdkUtils come back via
 * onActivityResult into onResultOk or onResultCanceled. Every result path writes into the one
 * shared sdkData object.
 */
package com.talvaren.sdk.remittance;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.talvaren.sdk.base.SDKUtils;
import com.talvaren.sdk.base.ErrorJsonFactory;
import com.talvaren.sdk.base.ErrorIntentFactory;
import com.talvaren.sdk.databinding.ActivityCasaBalanceBinding;
import com.talvaren.sdk.network.response.init_sdk_response.InitSDKResponse;
import com.talvaren.sdk.network.response.ybl_acoount_details.AccountDetails;
import com.talvaren.sdk.rest_utility.repository.Repository;
import com.talvaren.sdk.rest_utility.request.GetAccountDetailsRequest;
import com.talvaren.sdk.rest_utility.request.InitSdkRequest;
import com.talvaren.sdk.rest_utility.util.ApiCallBack;
import com.talvaren.sdk.rest_utility.util.Constants;
import com.talvaren.sdk.rest_utility.util.ErrorCodeUtils;
import com.talvaren.sdk.rest_utility.util.Utils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Objects;

import org.json.JSONObject;

/**
 * Serves as its own ApiCallBack for Repository calls and its own SDKCallBack for sdkUtils, so
 * every asynchronous answer lands back in this instance.
 */
public class AccountDetailsActivity extends AppCompatActivity implements ApiCallBack, SDKUtils.SDKCallBack {

    ActivityCasaBalanceBinding binding;
    /**
     * Filled from intent extras; each stays null when its extra is absent, which initView treats
     * the same as an empty string.
     */
    String accessToken, u_ref_num, key;
    InitSDKResponse sdkResponse;
    SDKUtils sdkUtils;
    Repository repository;
    /**
     * Populated only as JSON copies of intent extras built by convertExtrasToJson.
     */
    JsonObject sdk_request, sdk_response;
    String stage_name, sdk_error, status_code;
    /**
     * Shared result payload: each success or failure path puts its keys into this one object, so
     * keys written earlier in the activity's life remain in any later payload built from it.
     */
    JSONObject sdkData = new JSONObject();
    /**
     * When false the overlay is never shown, but every callback still hides it, so hiding is
     * harmless either way.
     */
    boolean showProgressDialog = false;

    /**
     * Reads each extra only if present; anything missing keeps its default (null, or false for the
     * flag), and initView reports the gap rather than this method.
     */
    private void getDataExtras() {

        try {
            if (getIntent() != null && getIntent().hasExtra("accessToken")) {

                accessToken = getIntent().getStringExtra("accessToken");
            }
            if (getIntent() != null && getIntent().hasExtra("u_ref_num")) {

                u_ref_num = getIntent().getStringExtra("u_ref_num");
            }

            if (getIntent() != null && getIntent().hasExtra("key")) {

                key = getIntent().getStringExtra("key");
            }
            if (getIntent() != null && getIntent().hasExtra("showProgressDialog"))
                showProgressDialog = getIntent().getBooleanExtra("showProgressDialog", false);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Checks accessToken, then u_ref_num, then key, and the first one missing decides the code, so
     * with both token and key absent only E22001 is returned. On valid input it returns before
     * finish so the activity stays open for the API callback.
     */
    private void initView() {

        try {
            // The overlay is shown before validation and hidden again in each error branch below.
            if (showProgressDialog) binding.progressBar.progressOverlay.setVisibility(View.VISIBLE);
            if (accessToken == null || accessToken.isEmpty()) {
                binding.progressBar.progressOverlay.setVisibility(View.GONE);
                Intent intent = new Intent();
                intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22001", "Please provide accessToken").toString());
                setResult(RESULT_CANCELED, intent);

            } else if (u_ref_num == null || u_ref_num.isEmpty()) {
                binding.progressBar.progressOverlay.setVisibility(View.GONE);
                Intent intent = new Intent();
                intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22002", "Please provide u_ref_num").toString());
                setResult(RESULT_CANCELED, intent);

            } else if (key == null || key.isEmpty()) {
                binding.progressBar.progressOverlay.setVisibility(View.GONE);
                Intent intent = new Intent();
                intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22003", "Please provide key").toString());
                setResult(RESULT_CANCELED, intent);

            } else {

                // sdkUtils is created only on this branch; onActivityResult dereferences it, so a
                // null here is caught and printed there.
                sdkUtils = new SDKUtils(this, this);
                callInitSdkApi();
                return;
            }
            // Reached only by the three error branches, after their result has been set.
            finish();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Uses the repository fetched in onCreate; the path string is also the key onResponse matches
     * on.
     */
    private void callInitSdkApi() {

        try {
            repository.initSDK("/v1/bff/init_sdk/", this, accessToken, key, getInitSdkObject());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Gson turns the request bean into a JSON tree, which for a bean is an object, so the cast
     * holds. On any exception the factory's error JSON is returned instead and becomes the request
     * body.
     */
    private JsonObject getInitSdkObject() {
        try {
            InitSdkRequest initSdkRequest = new InitSdkRequest();
            initSdkRequest.setKycReferenceNumber(u_ref_num);

            return (JsonObject) new Gson().toJsonTree(initSdkRequest);

        } catch (Exception ex) {
            return ErrorJsonFactory.fromException(ex);
        }
    }

    private void deviceToken() {
        try {
            if (showProgressDialog) binding.progressBar.progressOverlay.setVisibility(View.VISIBLE);
            Intent intent = new Intent();
            intent.putExtra(Constants.OAUTH_KEY, sdkResponse.getData().getYesBankDetails().getOauthKey());
            intent.putExtra(Constants.OAUTH_ENCRYPTION_KEY, sdkResponse.getData().getYesBankDetails().getOauthEncryptionKey());
            intent.putExtra(Constants.OAUTH_PARTNER_REF_NUMBER, "" + System.currentTimeMillis());
            intent.putExtra(Constants.OAUTH_MOBILE_NUMBER, sdkResponse.getData().getYesBankDetails().getMobileNumber());
            intent.putExtra(Constants.OAUTH_SERVICE_NAME, "TPT_BANKING_SERVICES");
            intent.putExtra(Constants.OAUTH_SHOW_PROGRESS_DIALOG, "false");
            sdkUtils.launchTokenActivity(intent);

            stage_name = "DEVICE_TOKEN";
            sdk_request = convertExtrasToJson(intent.getExtras());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    /**
     * Same pattern as getInitSdkObject, carrying the KYC reference number to the account info
     * endpoint.
     */
    private JsonObject getAccountDetailsObject() {
        try {

            GetAccountDetailsRequest getAccountDetailsRequest = new GetAccountDetailsRequest();
            getAccountDetailsRequest.setKycReferenceNumber(u_ref_num);

            return (JsonObject) new Gson().toJsonTree(getAccountDetailsRequest);

        } catch (Exception ex) {
            return ErrorJsonFactory.fromException(ex);
        }
    }


    /**
     * A null bundle gives an empty object; each value becomes its toString form, and a null value
     * becomes an empty string rather than a JSON null.
     */
    private JsonObject convertExtrasToJson(Bundle extras) {
        JsonObject jsonObject = new JsonObject();

        if (extras != null) {
            for (String key : extras.keySet()) {
                jsonObject.addProperty(key, extras.get(key) != null ? Objects.requireNonNull(extras.get(key)).toString() : "");
            }
        }

        return jsonObject;
    }


    /**
     * Binding must be inflated and the repository fetched before initView, because the validation
     * path touches the overlay and the API call uses the repository.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        try {
            binding = ActivityCasaBalanceBinding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());

            repository = Repository.getInstance();
            getDataExtras();
            initView();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Hides the overlay first, then branches on the URL ignoring case; an unknown URL returns
     * without setting a result or finishing. Any exception, including a failed cast of the
     * response, is reported as E22006.
     */
    @Override
    public void onResponse(Object response, String url) {

        try {

            binding.progressBar.progressOverlay.setVisibility(View.GONE);
            if (url.equalsIgnoreCase("/v1/bff/init_sdk/")) {
                sdkResponse = (InitSDKResponse) response;
                if (sdkResponse != null && sdkResponse.isStatus()) {

                    // Without abstraction a second request is chained, and the return keeps the
                    // activity open for its callback.
                    if (!sdkResponse.isAbstractionEnabled()) {
                        if (showProgressDialog)
                            binding.progressBar.progressOverlay.setVisibility(View.VISIBLE);
                        repository.getAccountDetails("/v1/bff/get_ybl_account_info/", this, accessToken, key, getAccountDetailsObject());
                        return;
                    } else {

                        // Abstraction enabled: answer with fixed account details instead of calling the API
                        Intent intent = new Intent();
                        // Result shape is statusCode, StatusMsg, Data and status; Data is put as a
                        // JSON string, so a consumer parses that field a second time.
                        sdkData.put("statusCode", "E00000");
                        sdkData.put("StatusMsg", "Success!");

                        HashMap<String, String> map = new HashMap<>();
                        map.put("ifsc_code","YESB0000120");
                        map.put("account_number","875968725325");
                        map.put("account_type","SAVINGS");
                        sdkData.put("Data", new Gson().toJson(map));
                        sdkData.put("status", true);
                        intent.putExtra(Constants.INTENT_DATA, sdkData.toString());
                        setResult(RESULT_OK, intent);
                    }
                } else {
                    // On init failure the code and message go as separate intent extras, not
                    // inside an INTENT_DATA payload as on the account failure path. E22004 and a
                    // generic message fill in when the server gives none.
                    Intent intent = new Intent();
                    if (sdkResponse == null || (sdkResponse.getErrorStatus() == null || sdkResponse.getErrorStatus().getErrorCode() == null || sdkResponse.getErrorStatus().getErrorCode().isEmpty()))
                        intent.putExtra(Constants.INTENT_STATUS_CODE, "E22004");
                    else intent.putExtra(Constants.INTENT_STATUS_CODE, sdkResponse.getErrorStatus().getErrorCode());

                    if (sdkResponse == null || (sdkResponse.getMessage() == null || sdkResponse.getMessage().isEmpty()))
                        intent.putExtra(Constants.INTENT_ERROR_MESSAGE, "Something went wrong! please try again.");
                    else intent.putExtra(Constants.INTENT_ERROR_MESSAGE, sdkResponse.getMessage());

                    intent.putExtra("status", false);
                    setResult(RESULT_CANCELED, intent);
                }
            } else if (url.equalsIgnoreCase("/v1/bff/get_ybl_account_info/")) {
                AccountDetails accountDetails = (AccountDetails) response;
                if (accountDetails != null && accountDetails.isStatus()) {

                    Intent intent = new Intent();
                    // Even on success a non-empty server error code is passed through as
                    // statusCode; only when it is missing is E00000 used.
                    sdkData.put("statusCode", accountDetails.getErrorStatus() != null && accountDetails.getErrorStatus().getErrorCode() != null && !accountDetails.getErrorStatus().getErrorCode().isEmpty() ? accountDetails.getErrorStatus().getErrorCode() : "E00000");
                    sdkData.put("StatusMsg", "Success!");
                    sdkData.put("Data", new Gson().toJson(accountDetails.getData()));
                    sdkData.put("status", true);

                    intent.putExtra(Constants.INTENT_DATA, sdkData.toString());
                    setResult(RESULT_OK, intent);
                } else {
                    Intent intent = new Intent();

                    // Falls back to E22005 when no error code is present; code, message and status
                    // all go into sdkData and travel as one INTENT_DATA string.
                    if (accountDetails == null || (accountDetails.getErrorStatus() == null || accountDetails.getErrorStatus().getErrorCode() == null || accountDetails.getErrorStatus().getErrorCode().isEmpty()))
                        sdkData.put(Constants.INTENT_STATUS_CODE, "E22005");
                    else
                        sdkData.put(Constants.INTENT_STATUS_CODE, accountDetails.getErrorStatus().getErrorCode());

                    if (accountDetails == null || (accountDetails.getMessage() == null || accountDetails.getMessage().isEmpty()))
                        sdkData.put(Constants.INTENT_ERROR_MESSAGE, "Something went wrong! please try again.");
                    else
                        sdkData.put(Constants.INTENT_ERROR_MESSAGE, accountDetails.getMessage());

                    sdkData.put("status", false);
                    intent.putExtra(Constants.INTENT_DATA, sdkData.toString());
                    setResult(RESULT_CANCELED, intent);
                }
            } else {
                return;
            }
            // Reached by every branch of both known URLs that did not return early.
            finish();

        } catch (Exception ex) {
            Intent intent = ErrorIntentFactory.fromException(ex);
            intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22006", "Something went wrong! please try again.").toString());
            setResult(RESULT_CANCELED, intent);
            finish();
        }
    }

    /**
     * Forwards the error object's text unchanged as INTENT_DATA. A null object throws on toString,
     * which lands in the catch and returns E22007 instead.
     */
    @Override
    public void onError(Object object) {

        try {
            binding.progressBar.progressOverlay.setVisibility(View.GONE);
            Intent intent = new Intent();
            intent.putExtra(Constants.INTENT_DATA, object.toString());
            setResult(RESULT_CANCELED, intent);
            finish();

        } catch (Exception ex) {
            Intent intent = ErrorIntentFactory.fromException(ex);
            intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22007", "Something went wrong! please try again.").toString());
            setResult(RESULT_CANCELED, intent);
            finish();
        }
    }

    /**
     * Hands the result to sdkUtils, which was constructed with this activity as its SDKCallBack.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        try {
            sdkUtils.handleActivityResult(requestCode, resultCode, data);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Hides the overlay, then checks the returned extras. A null intent gives E22009.
     */
    @Override
    public void onResultOk(int requestCode, int resultCode, Intent data) {

        try {

            binding.progressBar.progressOverlay.setVisibility(View.GONE);
            if (data != null) {
                sdk_response = convertExtrasToJson(data.getExtras());
                // This local shadows the status_code field, so the field is not updated on this
                // path.
                String status_code = data.getStringExtra("status_code");
                String device_token = data.getStringExtra("device_token");

                // Anything other than status code "00" (any case) together with a non-empty device
                // token is a failure. For example, status "05" with a token is mapped through
                // ErrorCodeUtils, and a missing status gives E22008 whether or not a token came
                // back.
                if (status_code == null || status_code.isEmpty() || !status_code.equalsIgnoreCase("00") || device_token == null || device_token.isEmpty()) {
                    Intent intent = new Intent();
                    if (status_code == null || status_code.isEmpty())
                        sdkData.put(Constants.INTENT_STATUS_CODE, "E22008");
                    else
                        sdkData.put(Constants.INTENT_STATUS_CODE, ErrorCodeUtils.getTokenActivityErrorCode(status_code));

                    sdkData.put(Constants.INTENT_ERROR_MESSAGE, "Something went wrong! please try again.");
                    sdkData.put("status", false);
                    intent.putExtra(Constants.INTENT_DATA, sdkData.toString());
                    setResult(RESULT_CANCELED, intent);
                    finish();
                } else {
                    if (showProgressDialog)
                        binding.progressBar.progressOverlay.setVisibility(View.VISIBLE);
                }
            } else {
                Intent intent = new Intent();
                intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22009", "Something went wrong! please try again.").toString());
                setResult(RESULT_CANCELED, intent);
                finish();
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Builds a cancelled result from the returned status and message, stores the status in the
     * status_code field, and always finishes.
     */
    @Override
    public void onResultCanceled(int requestCode, Intent data) {

        try {
            binding.progressBar.progressOverlay.setVisibility(View.GONE);
            // A null intent is treated as no status code and no message (E22010).
            status_code = data != null ? data.getStringExtra("status_code") : null;
            String message = data != null ? data.getStringExtra("error_msg") : null;
            sdk_error = "Status Code : " + status_code + " Error Msg:" + message;

            Intent intent = new Intent();
            if (status_code == null || status_code.isEmpty())
                sdkData.put(Constants.INTENT_STATUS_CODE, "E22010");
            else
                sdkData.put(Constants.INTENT_STATUS_CODE, ErrorCodeUtils.getTokenActivityErrorCode(status_code));


            // An empty message always gets the generic text, even for DB009; for example, status
            // "DB009" with message "x" yields "Please initiate Sim Binding", while status "DB009"
            // with no message yields the generic text.
            if (message == null || message.isEmpty())
                sdkData.put(Constants.INTENT_ERROR_MESSAGE, "Something went wrong! please try again.");
            else {
                if (status_code == null || !status_code.equalsIgnoreCase("DB009"))
                    sdkData.put(Constants.INTENT_ERROR_MESSAGE, message);
                else
                    sdkData.put(Constants.INTENT_ERROR_MESSAGE, "Please initiate Sim Binding");
            }

            sdkData.put("status", false);
            intent.putExtra(Constants.INTENT_DATA, sdkData.toString());
            setResult(RESULT_CANCELED, intent);
            finish();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

}
