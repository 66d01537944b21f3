/*
 * Runs a mini statement request for a calling activity and reports the outcome through setResult.
 * The launch intent supplies an access token, reference number and key. Once these are checked, an
 * init call decides whether the statement is fetched straight away or only after a device token
 * comes back from an activity launched through SDKUtils. With isEncrypted set, the fetched payload
 * goes to a second launched activity to be deciphered before it is returned. Network replies
 * arrive in onResponse or onError and launched-activity replies in onResultOk or onResultCanceled,
 * while fields such as sdk_request, sdk_response and stage_name carry state between these steps
 * for the audit log.
 */
package com.talvaren.sdk.remittance;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.talvaren.sdk.base.SDKUtils;
import com.talvaren.sdk.databinding.ActivityCasaBalanceBinding;
import com.talvaren.sdk.network.response.init_sdk_response.InitSDKResponse;
import com.talvaren.sdk.network.response.yes_mini_statement.YesMiniStatementResponse;
import com.talvaren.sdk.network.response.yes_mini_statement.YesMiniStatementResponseDecripted;
import com.talvaren.sdk.rest_utility.repository.Repository;
import com.talvaren.sdk.rest_utility.request.AuditLogsRequest;
import com.talvaren.sdk.rest_utility.request.InitSdkRequest;
import com.talvaren.sdk.rest_utility.request.MiniStatementRequest;
import com.talvaren.sdk.rest_utility.util.ApiCallBack;
import com.talvaren.sdk.rest_utility.util.Constants;
import com.talvaren.sdk.rest_utility.util.ErrorCodeUtils;
import com.talvaren.sdk.rest_utility.util.Utils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;

import java.util.Objects;

import org.json.JSONObject;

/**
 * Serves as the callback for Repository calls (ApiCallBack) and for activities launched through
 * SDKUtils (SDKCallBack), so every step of the flow returns into this object.
 */
public class MiniStatementActivity extends AppCompatActivity implements ApiCallBack, SDKUtils.SDKCallBack {
    Repository repository;
    ActivityCasaBalanceBinding binding;
    /**
     * accessToken, key and u_ref_num come from the launch intent and go with every Repository
     * call. deviceToken holds the token returned by the token activity and is reused in the
     * decipher step.
     */
    String accessToken, key, u_ref_num, deviceToken, yblCustomerID , status, stage_name, status_code;
    /**
     * showProgressDialog only decides whether the overlay is shown before a call; every reply
     * hides it regardless. isEncrypted selects the decipher path after a successful statement
     * fetch.
     */
    boolean showProgressDialog = false, isEncrypted = false;
    /**
     * sdkResponse keeps the init reply because both launched activities read the oauth key,
     * encryption key and mobile number from it. miniStatement keeps the fetched statement so the
     * decipher step can read its payload and later write the deciphered entries back into it.
     */
    InitSDKResponse sdkResponse;
    YesMiniStatementResponse miniStatement;
    /**
     * sdk_request and sdk_response hold the extras last sent to and received from a launched
     * activity, flattened to strings. They fill the request, response and data fields of the audit
     * log.
     */
    JsonObject sdk_request, sdk_response , EncryptionResponse;
    SDKUtils sdkUtils;

    /**
     * Missing extras leave the fields null or false, which initView then rejects or treats as
     * switched off.
     */
    private void getDataExtras() {
        try {
            if(getIntent()!=null && getIntent().hasExtra("accessToken")) {
                accessToken = getIntent().getStringExtra("accessToken");
            }
            if(getIntent()!=null && getIntent().hasExtra("u_ref_num")) {
                u_ref_num = getIntent().getStringExtra("u_ref_num");
            }
            if(getIntent()!=null && getIntent().hasExtra("key")) {
                key = getIntent().getStringExtra("key");
            }
            if(getIntent()!=null && getIntent().hasExtra("showProgressDialog")) {
                showProgressDialog = getIntent().getBooleanExtra("showProgressDialog",false);
            }
            if(getIntent()!=null && getIntent().hasExtra("isEncrypted")) {
                isEncrypted = getIntent().getBooleanExtra("isEncrypted",false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initView() {
        try {
            if(showProgressDialog)
                binding.progressBar.progressOverlay.setVisibility(View.VISIBLE);
            // The checks run in a fixed order, so when several values are missing only the first
            // is reported: with no accessToken the result is E22001 even if key is also missing.
            // Each failure hides the overlay, sets RESULT_CANCELED with the error JSON under
            // INTENT_DATA and falls through to finish().
            if(accessToken ==null || accessToken.isEmpty()) {
                binding.progressBar.progressOverlay.setVisibility(View.GONE);
                Intent intent = new Intent();
                intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22001",
                         "Please provide accessToken").toString());
                setResult(Activity.RESULT_CANCELED,intent);
            } else if(u_ref_num ==null || u_ref_num.isEmpty()) {
                binding.progressBar.progressOverlay.setVisibility(View.GONE);
                Intent intent = new Intent();
                intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22003",
                        "Please provide u_ref_num").toString());
                setResult(Activity.RESULT_CANCELED,intent);
            } else if(key ==null || key.isEmpty()) {
                binding.progressBar.progressOverlay.setVisibility(View.GONE);
                Intent intent = new Intent();
                intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22004",
                        "Please provide key").toString());
                setResult(Activity.RESULT_CANCELED,intent);
            } else {
                // SDKUtils gets this activity as both context and callback and must exist before
                // deviceToken() or decipherInfoLite() can launch anything. The return skips the
                // finish() below, so the activity stays open for the asynchronous reply.
                sdkUtils = new SDKUtils(this, this);
                callInitSdkApi();
                return;
            }
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void callInitSdkApi() {
        try{
            // The path string doubles as the apiID that onResponse matches on.
            repository.initSDK("/v1/bff/init_sdk/", this, accessToken, key, getInitSdkObject());
        }catch (Exception e){ e.printStackTrace(); }
    }

    /**
     * Only the KYC reference number is sent. If serialization fails, null is what reaches initSDK.
     */
    private JsonObject getInitSdkObject() {
        try {
            Gson gson = new Gson();
            InitSdkRequest initSdkRequest = new InitSdkRequest();
            initSdkRequest.setKycReferenceNumber(u_ref_num);
            return gson.toJsonTree(initSdkRequest).getAsJsonObject();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Builds the token activity's extras from the init reply. A missing data block throws, and the
     * RuntimeException wrapper passes it to the catch in onResponse, which answers with E22007.
     */
    private void deviceToken() {
        try{
            if(showProgressDialog)
                binding.progressBar.progressOverlay.setVisibility(View.VISIBLE);
            Intent intent = new Intent();
            intent.putExtra(Constants.OAUTH_KEY,sdkResponse.getData().getYesBankDetails().getOauthKey());
            intent.putExtra(Constants.OAUTH_ENCRYPTION_KEY, sdkResponse.getData().getYesBankDetails().getOauthEncryptionKey());
            // The current time in milliseconds, as a string, is used as the partner reference
            // number for this request.
            intent.putExtra(Constants.OAUTH_PARTNER_REF_NUMBER,System.currentTimeMillis()+"");
            intent.putExtra(Constants.OAUTH_MOBILE_NUMBER, sdkResponse.getData().getYesBankDetails().getMobileNumber());
            intent.putExtra(Constants.OAUTH_SERVICE_NAME, "TPT_BANKING_SERVICES");
            intent.putExtra(Constants.OAUTH_SHOW_PROGRESS_DIALOG,"false");
            sdkUtils.launchTokenActivity(intent);
            // stage_name and sdk_request are set right after the launch and before the result can
            // come back. The audit log sent from onResultOk or onResultCanceled therefore records
            // this stage and these extras.
            stage_name = "DEVICE_TOKEN";
            sdk_request = convertExtrasToJson(intent.getExtras());
        } catch (Exception e){ throw new RuntimeException(e); }
    }

    /**
     * Unlike the token step, this reuses the partner reference number from the statement reply
     * together with the stored device token.
     */
    private void decipherInfoLite() {
        try {
            if(showProgressDialog)
                binding.progressBar.progressOverlay.setVisibility(View.VISIBLE);
            Intent intent = new Intent();
            intent.putExtra(Constants.OAUTH_KEY,sdkResponse.getData().getYesBankDetails().getOauthKey());
            intent.putExtra(Constants.OAUTH_ENCRYPTION_KEY, sdkResponse.getData().getYesBankDetails().getOauthEncryptionKey());
            intent.putExtra(Constants.OAUTH_PARTNER_REF_NUMBER, miniStatement.getData().getPartnerReferenceNumber());
            intent.putExtra(Constants.OAUTH_MOBILE_NUMBER, sdkResponse.getData().getYesBankDetails().getMobileNumber());
            intent.putExtra(Constants.OAUTH_DEVICE_TOKEN, deviceToken);
            intent.putExtra(Constants.OAUTH_PURPOSE, "TPT_BANKING_SERVICES");
            intent.putExtra(Constants.OAUTH_SHOW_PROGRESS_DIALOG,"false");
            // The encrypted payload is wrapped in a JSON object under encrypted_payload, for
            // example {"encrypted_payload":"<payload>"}, and passed on as a string extra.
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("encrypted_payload",miniStatement.getData().getPayload());
            intent.putExtra(Constants.OAUTH_ENCRYPTED_INFORMATION, jsonObject.toString());
            sdkUtils.launchGetDecipherInfoLiteActivity(intent);
            stage_name = "DECIPHER_INFO_LITE";
            sdk_request = convertExtrasToJson(intent.getExtras());
        } catch (Exception e) { throw new RuntimeException(e); }
    }

    /**
     * The customer id field is filled with u_ref_num. Callers pass either the token from the token
     * activity or, when abstraction is enabled, the literal "1234".
     */
    private JsonObject getMiniStatement(String deviceToken) {
        try {
            Gson gson = new Gson();
            MiniStatementRequest balanceRequest = new MiniStatementRequest();
            balanceRequest.setCustomerId(u_ref_num);
            balanceRequest.setDeviceToken(deviceToken);
            return gson.toJsonTree(balanceRequest).getAsJsonObject();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Every extra is turned into a string property with toString, and a null value becomes an
     * empty string. For example, extras status_code=00 and device_token=null give
     * {"status_code":"00","device_token":""}. A null bundle yields an empty object.
     */
    private JsonObject convertExtrasToJson(Bundle data) {
        JsonObject jsonObject = new JsonObject();
        if (data != null) {
            for (String key : data.keySet()) {
                String value = data.get(key) != null ? Objects.requireNonNull(data.get(key)).toString() : "";
                jsonObject.addProperty(key, value);
            }
        }
        return jsonObject;
    }

    /**
     * The audit reply returns to onResponse with apiID /v2/bff/audit_logs/, which matches neither
     * branch and returns without calling finish, so a successful log never ends the flow by
     * itself.
     */
    private void callAPIAuditLogs(String errorMsg) {
        try {
            if(showProgressDialog)
                binding.progressBar.progressOverlay.setVisibility(View.VISIBLE);
            repository.sendAuditLogs("/v2/bff/audit_logs/", this, accessToken, key, getAPIObject(errorMsg));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Response and data both carry sdk_response, and stage comes from stage_name, so the log
     * reflects whichever launch ran last.
     */
    private JsonObject getAPIObject(String errorMsg) {
        try {
            JsonObject jsonObject = new JsonObject();
            AuditLogsRequest auditLogsRequest = new AuditLogsRequest();
            auditLogsRequest.setApi("");
            auditLogsRequest.setRequest(sdk_request);
            auditLogsRequest.setResponse(sdk_response);
            auditLogsRequest.setData(sdk_response);
            auditLogsRequest.setAdditional_details(jsonObject);
            auditLogsRequest.setMessage(errorMsg);
            auditLogsRequest.setScreen("Mini Statement Screen");
            auditLogsRequest.setB2b_customer_id(u_ref_num);
            auditLogsRequest.setSdk_function("sdk_function");
            auditLogsRequest.setCustomer_ref_number("");
            auditLogsRequest.setService("KYC Service");
            auditLogsRequest.setVersion("");
            auditLogsRequest.setStatus("");
            auditLogsRequest.setKyc_reference_number(u_ref_num);
            auditLogsRequest.setStage(stage_name);
            auditLogsRequest.setService_type("FE-Android");
            Gson gson = new Gson();
            return gson.toJsonTree(auditLogsRequest).getAsJsonObject();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
        // The binding and repository are set up before getDataExtras and initView because initView
        // uses the overlay and may start a Repository call immediately.
        binding = ActivityCasaBalanceBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        repository = Repository.getInstance();
            getDataExtras();
            initView();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResponse(Object response, String apiID) {
        try {
            Intent intent;
            // The overlay is hidden first, and branches that start another call show it again if
            // showProgressDialog is set.
            binding.progressBar.progressOverlay.setVisibility(View.GONE);
            if (apiID.equalsIgnoreCase("/v1/bff/init_sdk/")) {
                sdkResponse = (InitSDKResponse) response;
                if(sdkResponse!=null && sdkResponse.isStatus()) {
                    // With abstraction enabled the device token step is skipped
                    if(sdkResponse.isAbstractionEnabled()) {
                        if(showProgressDialog)
                            binding.progressBar.progressOverlay.setVisibility(View.VISIBLE);
                        repository.getMiniStatement("/v1/bff/get_mini_statements/",this, accessToken, key,
                                getMiniStatement("1234"));
                    } else {
                        // On the token path the activity stays open, and the flow continues in
                        // onResultOk or onResultCanceled.
                        deviceToken();
                    }
                    return;
                } else {
                    // A failed or null init reply takes its error code from errorStatus when one
                    // is present, otherwise E22005. Its message comes from the reply, otherwise a
                    // generic text is used.
                    intent = new Intent();
                    if(sdkResponse != null && sdkResponse.getErrorStatus()!=null &&
                            sdkResponse.getErrorStatus().getErrorCode()!=null && !sdkResponse.getErrorStatus().
                            getErrorCode().isEmpty())
                        intent.putExtra(Constants.INTENT_STATUS_CODE, sdkResponse.getErrorStatus().getErrorCode());
                    else
                        intent.putExtra(Constants.INTENT_STATUS_CODE, "E22005");
                    if(sdkResponse != null && sdkResponse.getMessage()!=null && !sdkResponse.getMessage().isEmpty())
                        intent.putExtra(Constants.INTENT_ERROR_MESSAGE, sdkResponse.getMessage());
                    else
                        intent.putExtra(Constants.INTENT_ERROR_MESSAGE, "Something went wrong! please try again.");
                    intent.putExtra("status", false);
                    setResult(Activity.RESULT_CANCELED,intent);
                }
            } else if(apiID.equalsIgnoreCase("/v1/bff/get_mini_statements/")) {
                miniStatement = (YesMiniStatementResponse) response;
                if(miniStatement!=null && miniStatement.isStatus()) {
                    // Encrypted replies are not returned yet; the activity stays open until the
                    // decipher activity answers.
                    if(isEncrypted) {
                        decipherInfoLite();
                        return;
                    } else {
                        // A plain success uses its own keys statusCode, StatusMsg, data and status
                        // rather than the Constants keys used on error paths. statusCode defaults
                        // to E00000 when the reply has no error code, and data holds only the
                        // reply's data block as JSON.
                        intent = new Intent();
                        if (miniStatement.getErrorStatus() != null && miniStatement.getErrorStatus().getErrorCode() != null &&
                                !miniStatement.getErrorStatus().getErrorCode().isEmpty())
                            intent.putExtra("statusCode", miniStatement.getErrorStatus().getErrorCode());
                        else
                            intent.putExtra("statusCode", "E00000");
                        intent.putExtra("StatusMsg", "Success!");
                        intent.putExtra("data", new Gson().toJson(miniStatement.getData()));
                        intent.putExtra("status", true);
                        setResult(Activity.RESULT_OK,intent);
                    }
                } else {
                    // Follows the same fallback scheme as an init failure, with E22006 as the
                    // default code.
                    intent = new Intent();
                    if (miniStatement != null && miniStatement.getErrorStatus() != null && miniStatement.getErrorStatus().getErrorCode() != null &&
                            !miniStatement.getErrorStatus().getErrorCode().isEmpty())
                        intent.putExtra(Constants.INTENT_STATUS_CODE, miniStatement.getErrorStatus().getErrorCode());
                    else
                        intent.putExtra(Constants.INTENT_STATUS_CODE, "E22006");
                    if(miniStatement != null && miniStatement.getMessage()!=null && !miniStatement.getMessage().isEmpty())
                        intent.putExtra(Constants.INTENT_ERROR_MESSAGE, miniStatement.getMessage());
                    else
                        intent.putExtra(Constants.INTENT_ERROR_MESSAGE, "Something went wrong! please try again.");
                    intent.putExtra("status", false);
                    setResult(Activity.RESULT_CANCELED,intent);
                }
            } else return;
            finish();
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception here, including a ClassCastException when the reply is not of the
            // expected type, ends the flow with E22007 as JSON under INTENT_DATA.
            Intent intent = new Intent();
            intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22007",
                    "Something went wrong! please try again.").toString());
            setResult(Activity.RESULT_CANCELED,intent);
            finish();
        }
    }

    @Override
    public void onError(Object error) {
        try {
            binding.progressBar.progressOverlay.setVisibility(View.GONE);
            Intent intent = new Intent();
            // The error object's toString is passed on unchanged. A null error throws here and is
            // answered with E22008 instead.
            intent.putExtra(Constants.INTENT_DATA, error.toString());
            setResult(Activity.RESULT_CANCELED,intent);
            finish();
        } catch (Exception e) {
            e.printStackTrace();
            Intent intent = new Intent();
            intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22008",
                    "Something went wrong! please try again.").toString());
            setResult(Activity.RESULT_CANCELED,intent);
            finish();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            // Replies from the launched activities are handed to SDKUtils, whose callback is this
            // activity.
            sdkUtils.handleActivityResult(requestCode,resultCode,data);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onResultOk(int requestCode, int resultCode, Intent data) {
        try {
            binding.progressBar.progressOverlay.setVisibility(View.GONE);
            if (data != null) {
                // Unknown request codes return without calling finish, which leaves the activity
                // open.
                switch (requestCode) {
                    case SDKUtils.REQUEST_CODE_GET_TOKEN:
                        sdk_response = convertExtrasToJson(data.getExtras());
                        status_code = data.getStringExtra("status_code");
                        deviceToken = data.getStringExtra("device_token");
                        // The token counts as valid only when status_code is 00 (in any case) and
                        // device_token is non-empty. For example, status_code 00 with an empty
                        // token goes to the failure branch.
                        if(status_code!=null && !status_code.isEmpty() && status_code.equalsIgnoreCase("00") &&
                                deviceToken!=null && !deviceToken.isEmpty()) {
                            if(showProgressDialog)
                                binding.progressBar.progressOverlay.setVisibility(View.VISIBLE);
                            status = "Success";
                            // The audit log and the statement fetch are started one after the
                            // other as separate asynchronous calls.
                            callAPIAuditLogs("");
                            repository.getMiniStatement("/v1/bff/get_mini_statements/",this, accessToken, key,
                                    getMiniStatement(deviceToken));
                            return;
                        } else {
                            status = "Failed";
                            callAPIAuditLogs("Something went wrong! please try again.");
                            Intent intent = new Intent();
                            // A non-empty status_code is mapped through ErrorCodeUtils; without
                            // one, E22009 is used.
                            if (status_code != null && !status_code.isEmpty())
                                intent.putExtra(Constants.INTENT_STATUS_CODE, ErrorCodeUtils.getTokenActivityErrorCode(status_code));
                            else
                                intent.putExtra(Constants.INTENT_STATUS_CODE, "E22009");
                            intent.putExtra(Constants.INTENT_ERROR_MESSAGE, "Something went wrong! please try again.");
                            intent.putExtra("status", false);
                            setResult(Activity.RESULT_CANCELED, intent);
                        }
                        break;
                    case SDKUtils.REQUEST_CODE_DECIPHER_INFO_LITE:
                        sdk_response = convertExtrasToJson(data.getExtras());
                        String result = data.getStringExtra("result");
                        // The result extra is parsed as the deciphered statement. A null or
                        // malformed result, or a null miniStatement, throws and ends in the E22010
                        // catch below.
                        YesMiniStatementResponseDecripted miniStatementResponseDecripted = new Gson().fromJson(result, YesMiniStatementResponseDecripted.class);
                        miniStatement.getData().setMiniStatement(miniStatementResponseDecripted.getMiniStatement());
                        status = "Success";
                        callAPIAuditLogs("");
                        Intent intent1 = new Intent();
                        // Unlike the plain path, this returns the whole reply, with the deciphered
                        // entries merged in, under INTENT_DATA. HTML escaping is turned off so
                        // that characters such as < or = stay literal in the JSON.
                        intent1.putExtra(Constants.INTENT_DATA, new GsonBuilder().disableHtmlEscaping().create().toJson(miniStatement));
                        setResult(Activity.RESULT_OK, intent1);
                        break;
                    default:
                        return;
                }
            } else {
                // An OK result that arrives with a null data intent counts as a failure and is
                // answered with E22010.
                status = "Failed";
                callAPIAuditLogs("Something went wrong! please try again.");
                Intent intent = new Intent();
                intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22010",
                        "Something went wrong! please try again.").toString());
                setResult(Activity.RESULT_CANCELED, intent);
            }
            finish();
        } catch (Exception e) {
            e.printStackTrace();
            status = "Failed";
            // After an exception here the audit log is sent and the flow ends with E22010.
            callAPIAuditLogs(e.toString());
            Intent intent = new Intent();
            intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22010",
                    "Something went wrong! please try again.").toString());
            setResult(Activity.RESULT_CANCELED, intent);
            finish();
        }
    }

    @Override
    public void onResultCanceled(int requestCode, Intent data) {
        try {
            binding.progressBar.progressOverlay.setVisibility(View.GONE);
            // A null data intent throws here. The catch then sends an audit log and ends the flow
            // with E22011.
            status_code = data.getStringExtra("status_code");
            String errorMessage = data.getStringExtra("error_msg");
            status = "Failed";
            callAPIAuditLogs(errorMessage);
            Intent intent = new Intent();
            // Non-empty codes are mapped through ErrorCodeUtils; any other value gives E22011.
            if(status_code!=null && !status_code.isEmpty())
                intent.putExtra(Constants.INTENT_STATUS_CODE, ErrorCodeUtils.getTokenActivityErrorCode(status_code));
            else
                intent.putExtra(Constants.INTENT_STATUS_CODE, "E22011");
            if(errorMessage!=null && !errorMessage.isEmpty()) {
                // Status DB009 replaces the returned message with a prompt to start SIM binding,
                // but only when an error message was present. Without one, the generic text is
                // used.
                if(status_code!=null && status_code.equalsIgnoreCase("DB009"))
                    intent.putExtra(Constants.INTENT_ERROR_MESSAGE, "Please initiate Sim Binding");
                else
                    intent.putExtra(Constants.INTENT_ERROR_MESSAGE, errorMessage);
            }
            else
                intent.putExtra(Constants.INTENT_ERROR_MESSAGE, "Something went wrong! please try again.");
            intent.putExtra("status", false);
            setResult(Activity.RESULT_CANCELED,intent);
            finish();
        } catch (Exception e) {
            e.printStackTrace();
            status = "Failed";
            callAPIAuditLogs(e.toString());
            Intent intent = new Intent();
            // This fallback result always carries E22011, whatever the status code of the reply
            // was.
            intent.putExtra(Constants.INTENT_STATUS_CODE, "E22011");
            intent.putExtra(Constants.INTENT_ERROR_MESSAGE, "Something went wrong! please try again.");
            intent.putExtra("status", false);
            setResult(Activity.RESULT_CANCELED,intent);
            finish();
        }
    }
}
