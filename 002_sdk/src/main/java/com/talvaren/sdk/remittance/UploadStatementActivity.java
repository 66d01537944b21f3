/*
 * Validates the values this activity was launched with, asks the backend for a consent session,
 * and returns the outcome to the caller through setResult and finish. onCreate inflates the
 * layout, reads the consent flag from preferences and the intent extras, then initView either
 * rejects the first missing value with an E2200x error or starts the request. The activity passes
 * itself to Repository as the ApiCallBack, and onResponse branches on the path string that arrives
 * with the data. Result intents come in two shapes: some carry an INTENT_DATA string, and others
 * carry a status code, a message and a boolean status extra, so callers must read both.
 */
package com.talvaren.sdk.remittance;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;

import com.talvaren.sdk.base.ErrorJsonFactory;
import com.talvaren.sdk.base.ErrorIntentFactory;
import com.talvaren.sdk.databinding.ActivityUploadStatementBinding;
import com.talvaren.sdk.network.response.init_sdk_response.InitSDKResponse;
import com.talvaren.sdk.rest_utility.models.response.check_balance_statement.CheckBalanceStatementResponse;
import com.talvaren.sdk.rest_utility.models.response.check_balance_statement.Data;
import com.talvaren.sdk.rest_utility.pref_utils.PrefConstant;
import com.talvaren.sdk.rest_utility.pref_utils.PrefUtils;
import com.talvaren.sdk.rest_utility.repository.Repository;
import com.talvaren.sdk.rest_utility.request.CreateSessionRequest;
import com.talvaren.sdk.rest_utility.request.InitSdkRequest;
import com.talvaren.sdk.rest_utility.util.ApiCallBack;
import com.talvaren.sdk.rest_utility.util.Constants;
import com.talvaren.sdk.rest_utility.util.Utils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;

public class UploadStatementActivity extends AppCompatActivity implements ApiCallBack {
    ActivityUploadStatementBinding binding;
    /**
     * All seven are filled from intent extras in getDataExtras, and any extra that is absent stays
     * null.
     */
    String accessToken, u_ref_num, key, returnURL, bankMasterId, employmentType, fIPId;
    /**
     * Read from preferences in onCreate and consulted only by the init_sdk branch of onResponse.
     */
    boolean isConsent;
    Repository repository;
    /**
     * Shows the overlay in initView and callCreateApi only. Some onResponse branches show it
     * regardless of this flag.
     */
    boolean showProgressDialog = false;

    /**
     * Each extra is read only when present. Two keys differ from their fields: "fipId" fills fIPId
     * and "bank_master_id" fills bankMasterId. returnURL and showProgressDialog are never
     * validated later. Exceptions are printed and swallowed, so initView decides what a missing
     * value means.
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
            if (getIntent() != null && getIntent().hasExtra("fipId")) {
                fIPId = getIntent().getStringExtra("fipId");
            }
            if (getIntent() != null && getIntent().hasExtra("returnURL")) {
                returnURL = getIntent().getStringExtra("returnURL");
            }
            if (getIntent() != null && getIntent().hasExtra("bank_master_id")) {
                bankMasterId = getIntent().getStringExtra("bank_master_id");
            }
            if (getIntent() != null && getIntent().hasExtra("showProgressDialog")) {
                showProgressDialog = getIntent().getBooleanExtra("showProgressDialog", false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Checks the required values in a fixed order: accessToken, bank_master_id, u_ref_num, key,
     * fipId. Only the first failure is reported. If bank_master_id and u_ref_num are both missing,
     * the result is E22002 alone.
     */
    private void initView() {
        try {
            if (showProgressDialog) {
                binding.progressBar.progressOverlay.setVisibility(View.VISIBLE);
            }
            // Null and empty count the same. An accessToken of "" fails with E22001 just as a
            // missing one does.
            if (accessToken != null && !accessToken.isEmpty()) {
                if (bankMasterId != null && !bankMasterId.isEmpty()) {
                    if (u_ref_num != null && !u_ref_num.isEmpty()) {
                        if (key != null && !key.isEmpty()) {
                            if (fIPId != null && !fIPId.isEmpty()) {
                                // Reached only when all five values are non-empty. From here the
                                // activity stays open until a Repository callback finishes it.
                                callCreateApi();
                            } else {
                                binding.progressBar.progressOverlay.setVisibility(View.GONE);
                                Intent intent = new Intent();
                                intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22005", "Please provide fipId").toString());
                                setResult(RESULT_CANCELED, intent);
                                finish();
                            }
                        } else {
                            binding.progressBar.progressOverlay.setVisibility(View.GONE);
                            Intent intent = new Intent();
                            intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22004", "Please provide key").toString());
                            setResult(RESULT_CANCELED, intent);
                            finish();
                        }
                    } else {
                        binding.progressBar.progressOverlay.setVisibility(View.GONE);
                        Intent intent = new Intent();
                        intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22003", "Please provide u_ref_num").toString());
                        setResult(RESULT_CANCELED, intent);
                        finish();
                    }
                } else {
                    binding.progressBar.progressOverlay.setVisibility(View.GONE);
                    Intent intent = new Intent();
                    intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22002", "Please provide bank_master_id").toString());
                    setResult(RESULT_CANCELED, intent);
                    finish();
                }
            } else {
                binding.progressBar.progressOverlay.setVisibility(View.GONE);
                Intent intent = new Intent();
                intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22001", "Please provide accessToken").toString());
                setResult(RESULT_CANCELED, intent);
                finish();
            }
        } catch (Exception e) {
            // The exception intent is reused and still receives an INTENT_DATA string, so this
            // path has both shapes of error data.
            Intent intent = ErrorIntentFactory.fromException(e);
            intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22006", "Something went wrong! please try again.").toString());
            setResult(RESULT_CANCELED, intent);
            finish();
        }
    }

    /**
     * Sends the session request. The path string passed here is also the case label in onResponse
     * that handles the answer.
     */
    private void callCreateApi() {
        try {
            if (showProgressDialog) {
                binding.progressBar.progressOverlay.setVisibility(View.VISIBLE);
            }
            // accessToken and key go as separate arguments, while the other values travel in the
            // body built by createSessionObject.
            repository.createSession("/v1/oms/consent_request/", UploadStatementActivity.this, accessToken, key, createSessionObject());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Serialises a request that carries only u_ref_num as the KYC reference number. If building it
     * throws, the ErrorJsonFactory object is returned in its place.
     */
    private JsonObject getInitSdkObject() {
        try {
            InitSdkRequest initSdkRequest = new InitSdkRequest();
            initSdkRequest.setKycReferenceNumber(u_ref_num);
            return (JsonObject) new Gson().toJsonTree(initSdkRequest);
        } catch (Exception e) {
            return ErrorJsonFactory.fromException(e);
        }
    }

    /**
     * u_ref_num doubles as the user id in the body. returnURL is copied as is, so null is
     * possible. On failure the ErrorJsonFactory object is returned and would be sent as the body.
     */
    private JsonObject createSessionObject() {
        try {
            CreateSessionRequest createSessionRequest = new CreateSessionRequest();
            createSessionRequest.setUserId(u_ref_num);
            createSessionRequest.setReturnUrl(returnURL);
            createSessionRequest.setfIPId(fIPId);
            createSessionRequest.setBankMasterId(bankMasterId);
            return (JsonObject) new Gson().toJsonTree(createSessionRequest);
        } catch (Exception e) {
            return ErrorJsonFactory.fromException(e);
        }
    }

    /**
     * Returns "" when serialisation throws, so the "data" extra can be an empty string on a
     * success result.
     */
    private String convertToJson(Data data) {
        try {
            return new Gson().toJson(data);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // The binding must exist before initView, because every error path there touches
            // binding.progressBar.
            binding = ActivityUploadStatementBinding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());
            repository = Repository.getInstance();
            // PrefUtils hands back an Object, which is cast to Boolean. When the key is unset, the
            // default Boolean.FALSE keeps isConsent false.
            isConsent = (Boolean) PrefUtils.getFromPrefs(this, PrefConstant.IS_CONSENT, Boolean.FALSE);
            // Extras must be read before initView validates them.
            getDataExtras();
            initView();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResponse(Object dataObject, String type) {
        try {
            // The overlay is hidden first. Each branch that makes another request shows it again,
            // even when showProgressDialog is false.
            binding.progressBar.progressOverlay.setVisibility(View.GONE);
            switch (type) {
                case "/v1/bff/init_sdk/":
                    InitSDKResponse initSDKResponse = (InitSDKResponse) dataObject;
                    // Success needs a non-null response, a true status and non-null data. Only
                    // then does isConsent decide whether a consent session is requested or E22009
                    // is returned.
                    if (initSDKResponse != null && initSDKResponse.isStatus() && initSDKResponse.getData() != null) {
                        if (isConsent) {
                            binding.progressBar.progressOverlay.setVisibility(View.VISIBLE);
                            repository.createSession("/v1/oms/consent_request/", UploadStatementActivity.this, accessToken, key, createSessionObject());
                        } else {
                            Intent intent = new Intent();
                            intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22009", "Something went wrong! please try again.").toString());
                            setResult(RESULT_CANCELED, intent);
                            finish();
                        }
                    } else {
                        // This branch reports through the status-code and message extras, not
                        // INTENT_DATA. The server message is used when it is non-empty, otherwise
                        // the generic text.
                        Intent intent = new Intent();
                        intent.putExtra(Constants.INTENT_STATUS_CODE, "E22010");
                        if (initSDKResponse != null && initSDKResponse.getMessage() != null && !initSDKResponse.getMessage().isEmpty()) {
                            intent.putExtra(Constants.INTENT_ERROR_MESSAGE, initSDKResponse.getMessage());
                        } else {
                            intent.putExtra(Constants.INTENT_ERROR_MESSAGE, "Something went wrong! please try again.");
                        }
                        intent.putExtra("status", false);
                        setResult(RESULT_CANCELED, intent);
                        finish();
                    }
                    break;
                case "/v1/oms/consent_request/":
                    if (dataObject != null) {
                        Intent intent = new Intent();
                        intent.putExtra(Constants.INTENT_DATA, new GsonBuilder().disableHtmlEscaping().create().toJson(dataObject));
                        setResult(RESULT_OK, intent);
                    } else {
                        Intent intent = new Intent();
                        intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22008", "Something went wrong! please try again.").toString());
                        setResult(RESULT_CANCELED, intent);
                    }
                    // finish runs on both outcomes. A null response is the only case that yields
                    // E22008.
                    finish();
                    break;
                case "/v1/oms/check_bank_account_statement/":
                    CheckBalanceStatementResponse checkBalanceStatementResponse = (CheckBalanceStatementResponse) dataObject;
                    if (checkBalanceStatementResponse != null) {
                        // Success requires a true status and an error code equal to E00000,
                        // ignoring case. Any other combination, including a null error status,
                        // falls through to a new consent session request instead of ending the
                        // activity.
                        if (checkBalanceStatementResponse.isStatus() && checkBalanceStatementResponse.getErrorStatus() != null && checkBalanceStatementResponse.getErrorStatus().getErrorCode() != null && checkBalanceStatementResponse.getErrorStatus().getErrorCode().equalsIgnoreCase("E00000")) {
                            String data = convertToJson(checkBalanceStatementResponse.getData());
                            Intent intent = new Intent();
                            if (checkBalanceStatementResponse.getErrorStatus() != null && checkBalanceStatementResponse.getErrorStatus().getErrorCode() != null && !checkBalanceStatementResponse.getErrorStatus().getErrorCode().isEmpty()) {
                                // The server's own code is passed through, so a response code of
                                // "e00000" matches above and is returned in lowercase.
                                intent.putExtra("statusCode", checkBalanceStatementResponse.getErrorStatus().getErrorCode());
                            } else {
                                intent.putExtra("statusCode", "E00000");
                            }
                            intent.putExtra("StatusMsg", "Success!");
                            // data holds the JSON from convertToJson, or "" if that failed.
                            intent.putExtra("data", data);
                            intent.putExtra("status", true);
                            setResult(RESULT_OK, intent);
                            finish();
                        } else {
                            binding.progressBar.progressOverlay.setVisibility(View.VISIBLE);
                            repository.createSession("/v1/oms/consent_request/", UploadStatementActivity.this, accessToken, key, createSessionObject());
                        }
                    } else {
                        binding.progressBar.progressOverlay.setVisibility(View.VISIBLE);
                        // A null statement response is handled like an unsuccessful one: the
                        // overlay is shown and a consent session is requested.
                        repository.createSession("/v1/oms/consent_request/", UploadStatementActivity.this, accessToken, key, createSessionObject());
                    }
                    break;
            }
        } catch (Exception e) {
            // Covers any failure inside the switch, such as a ClassCastException when dataObject
            // does not match the type its path implies.
            Intent intent = ErrorIntentFactory.fromException(e);
            intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22011", "Something went wrong! please try again.").toString());
            setResult(RESULT_CANCELED, intent);
            finish();
        }
    }

    @Override
    public void onError(Object message) {
        try {
            binding.progressBar.progressOverlay.setVisibility(View.GONE);
            Intent intent = new Intent();
            intent.putExtra(Constants.INTENT_DATA, message.toString());
            // A null message throws here and ends up as E22012.
            setResult(RESULT_CANCELED, intent);
            finish();
        } catch (Exception e) {
            Intent intent = ErrorIntentFactory.fromException(e);
            intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22012", "Something went wrong! please try again.").toString());
            setResult(RESULT_CANCELED, intent);
            finish();
        }
    }

    /**
     * The launcher is registered in a field initialiser, so registration happens while the
     * activity is being constructed. That satisfies the rule that registerForActivityResult is
     * called before the activity is started. The callback turns the launched activity's result
     * into this activity's result.
     */
    ActivityResultLauncher<Intent> perfiosLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
        @Override
        public void onActivityResult(ActivityResult result) {
            try {
                // Any result code other than RESULT_OK, including a back press with no data, takes
                // the failure branch below.
                if (result.getResultCode() == UploadStatementActivity.RESULT_OK) {
                    Intent intent = new Intent();
                    intent.putExtra(Constants.INTENT_STATUS_CODE, "E00000");
                    intent.putExtra(Constants.INTENT_ERROR_MESSAGE, "Success!");
                    // transactionID is copied only when the returned intent has it, so a success
                    // result may lack it.
                    if (result.getData() != null && result.getData().hasExtra("transactionID")) {
                        intent.putExtra("transactionID", result.getData().getStringExtra("transactionID"));
                    }
                    intent.putExtra("status", true);
                    setResult(RESULT_OK, intent);
                } else {
                    Intent intent = new Intent();
                    // The launched activity's own status code and message are forwarded when
                    // present. Otherwise E22013 and the generic message fill in.
                    if (result.getData() != null && result.getData().hasExtra(Constants.INTENT_STATUS_CODE)) {
                        intent.putExtra(Constants.INTENT_STATUS_CODE, result.getData().getStringExtra(Constants.INTENT_STATUS_CODE));
                    } else {
                        intent.putExtra(Constants.INTENT_STATUS_CODE, "E22013");
                    }
                    if (result.getData() != null && result.getData().hasExtra(Constants.INTENT_ERROR_MESSAGE)) {
                        intent.putExtra(Constants.INTENT_ERROR_MESSAGE, result.getData().getStringExtra(Constants.INTENT_ERROR_MESSAGE));
                    } else {
                        intent.putExtra(Constants.INTENT_ERROR_MESSAGE, "Something went wrong! please try again.");
                    }
                    intent.putExtra("status", false);
                    setResult(RESULT_CANCELED, intent);
                }
                // finish runs on both outcomes, so this activity never stays open after the
                // launched activity returns.
                finish();
            } catch (Exception e) {
                Intent intent = ErrorIntentFactory.fromException(e);
                // As in the other catch blocks, the exception intent is used and gets an
                // INTENT_DATA string with E22014.
                intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22014", "Something went wrong! please try again.").toString());
                setResult(RESULT_CANCELED, intent);
                finish();
            }
        }
    });
}
