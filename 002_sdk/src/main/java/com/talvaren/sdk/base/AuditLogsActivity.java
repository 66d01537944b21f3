/*
 * Runs a screen that posts one audit-log record and returns the outcome to the activity that
 * launched it. onCreate reads every field from the launching Intent, then initView checks the four
 * required ones. If they pass, callAPI sends a JSON body built by getAPIObject through the
 * Repository. The Repository answers through one of three ApiCallBack methods. Each of them hides
 * the progress overlay, sets a result Intent that holds either the response JSON or an error JSON
 * under Constants.INTENT_DATA, and finishes. The fields are state filled once from the extras and
 * read only later, when the body is built.
 */
package com.talvaren.sdk.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.talvaren.sdk.databinding.ActivityNomineeDetailsBinding;
import com.talvaren.sdk.rest_utility.repository.Repository;
import com.talvaren.sdk.rest_utility.request.AuditLogsRequest;
import com.talvaren.sdk.rest_utility.util.ApiCallBack;
import com.talvaren.sdk.rest_utility.util.Constants;
import com.talvaren.sdk.rest_utility.util.Utils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/**
 * Implements ApiCallBack so that the Repository reports the result of sendAuditLogs back to this
 * activity.
 */
public class AuditLogsActivity extends AppCompatActivity implements ApiCallBack {
    Repository repository;
    ActivityNomineeDetailsBinding binding;
    String accessToken;
    String key;
    String customerRefNumber;
    String serviceType;
    String request;
    String response;
    String service;
    String data;
    String status;
    String kycReferenceNumber;
    String b2bCustomerId;
    String stage;
    String api;
    String version;
    String sdkFunction;
    String screen;
    String additionalDetails;
    String message;
    /**
     * Stays 0 when the status_code extra is absent, and that 0 is still copied into the request
     * body.
     */
    int statusCode;
    /**
     * The overlay is shown only when the caller passes showProgressDialog as true. Every exit path
     * hides it regardless.
     */
    boolean showProgressDialog = false;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // Only the progressBar.progressOverlay view of this inflated layout is used.
            binding = ActivityNomineeDetailsBinding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());
            repository = Repository.getInstance();
            // Must run before initView, because the validation there reads the fields this call
            // fills.
            getDataExtras();
            initView();
        } catch (Exception e) {
            // If anything fails here, the exception is printed and onCreate returns without
            // setting a result or calling finish.
            e.printStackTrace();
        }
    }
    /**
     * Each field is set only when its extra exists, so absent extras leave String fields null.
     * Most keys are snake_case, but accessToken and showProgressDialog are camelCase.
     */
    private void getDataExtras() {
        try{
            if(getIntent()!=null && getIntent().hasExtra("accessToken")){
                accessToken = getIntent().getStringExtra("accessToken");
            }
            if(getIntent()!=null && getIntent().hasExtra("key")){
                key = getIntent().getStringExtra("key");
            }
            if(getIntent()!=null && getIntent().hasExtra("customer_ref_number")){
                customerRefNumber = getIntent().getStringExtra("customer_ref_number");
            }
            if(getIntent()!=null && getIntent().hasExtra("service_type")){
                serviceType = getIntent().getStringExtra("service_type");
            }
            if(getIntent()!=null && getIntent().hasExtra("request")){
                request = getIntent().getStringExtra("request");
            }
            if(getIntent()!=null && getIntent().hasExtra("response")){
                response = getIntent().getStringExtra("response");
            }
            if(getIntent()!=null && getIntent().hasExtra("service")){
                service = getIntent().getStringExtra("service");
            }
            if(getIntent()!=null && getIntent().hasExtra("data")){
                data = getIntent().getStringExtra("data");
            }
            if(getIntent()!=null && getIntent().hasExtra("status")){
                status = getIntent().getStringExtra("status");
            }
            if(getIntent()!=null && getIntent().hasExtra("kyc_reference_number")){
                kycReferenceNumber = getIntent().getStringExtra("kyc_reference_number");
            }
            if(getIntent()!=null && getIntent().hasExtra("b2b_customer_id")){
                b2bCustomerId = getIntent().getStringExtra("b2b_customer_id");
            }
            if(getIntent()!=null && getIntent().hasExtra("stage")){
                stage = getIntent().getStringExtra("stage");
            }
            if(getIntent()!=null && getIntent().hasExtra("api")){
                api = getIntent().getStringExtra("api");
            }
            if(getIntent()!=null && getIntent().hasExtra("version")){
                version = getIntent().getStringExtra("version");
            }
            if(getIntent()!=null && getIntent().hasExtra("sdk_function")){
                sdkFunction = getIntent().getStringExtra("sdk_function");
            }
            if(getIntent()!=null && getIntent().hasExtra("screen")){
                screen = getIntent().getStringExtra("screen");
            }
            if(getIntent()!=null && getIntent().hasExtra("additional_details")){
                additionalDetails = getIntent().getStringExtra("additional_details");
            }
            if(getIntent()!=null && getIntent().hasExtra("message")){
                message = getIntent().getStringExtra("message");
            }
            if(getIntent()!=null && getIntent().hasExtra("status_code")){
                // The default of 0 is never used, because hasExtra has already confirmed the key
                // exists.
                statusCode = getIntent().getIntExtra("status_code",0);
            }
            if(getIntent()!=null && getIntent().hasExtra("showProgressDialog")){
                showProgressDialog=getIntent().getBooleanExtra("showProgressDialog",false);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    /**
     * Checks accessToken, key, customer_ref_number and kyc_reference_number in that order. Only
     * the first one that is null or empty is reported. For example, if accessToken is present and
     * key is "", the caller gets E22002 with RESULT_CANCELED and the later checks never run.
     */
    private void initView() {
        try {
            // The overlay is shown before validation, so each failing branch below hides it again
            // before finishing.
            if (showProgressDialog) {
                binding.progressBar.progressOverlay.setVisibility(View.VISIBLE);
            }
            if (accessToken==null || accessToken.isEmpty()) {
                binding.progressBar.progressOverlay.setVisibility(View.GONE);
                Intent i = new Intent();
                i.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22001","Please provide accessToken").toString());
                setResult(RESULT_CANCELED, i);
                // finish only schedules the activity to close and does not stop this method.
                finish();
                // Without this return, the remaining checks and callAPI would still run after the
                // error result was set.
                return;
            }
            if (key==null || key.isEmpty()) {
                binding.progressBar.progressOverlay.setVisibility(View.GONE);
                Intent i = new Intent();
                i.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22002","Please provide key").toString());
                setResult(RESULT_CANCELED, i);
                finish();
                return;
            }
            if (customerRefNumber==null || customerRefNumber.isEmpty()) {
                binding.progressBar.progressOverlay.setVisibility(View.GONE);
                Intent i = new Intent();
                i.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22003","Please provide customer_ref_number").toString());
                setResult(RESULT_CANCELED, i);
                finish();
                return;
            }
            if (kycReferenceNumber==null || kycReferenceNumber.isEmpty()) {
                binding.progressBar.progressOverlay.setVisibility(View.GONE);
                Intent i = new Intent();
                i.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22004","Please provide kyc_reference_number").toString());
                setResult(RESULT_CANCELED, i);
                finish();
                return;
            }
            // Reached only when all four required values are non-empty. Every other field may
            // still be null at this point.
            callAPI();
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    private void callAPI() {
        try {
            // Shows the overlay again, which matters only if callAPI is ever reached without going
            // through initView.
            if (showProgressDialog) {
                binding.progressBar.progressOverlay.setVisibility(View.VISIBLE);
            }
            // This path string must match the one onResponse compares against, or a successful
            // reply never sets a result or finishes.
            repository.sendAuditLogs("/v2/bff/audit_logs/", this, accessToken, key, getAPIObject());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Rebuilds the request, response, data and additional_details extras as JSON objects; one that
     * was not given is left out, and a given one must hold a JSON object text. If any parse or the
     * conversion throws, this returns null and callAPI passes that null to sendAuditLogs.
     */
    private JsonObject getAPIObject() {
        try {
            // A value that parses but is not an object fails here. For example, the text [1]
            // becomes a JSON array and getAsJsonObject throws, which sends control to the catch
            // below.
            JsonObject request = this.request == null ? null : JsonParser.parseString(this.request).getAsJsonObject();
            JsonObject response = this.response == null ? null : JsonParser.parseString(this.response).getAsJsonObject();
            JsonObject data = this.data == null ? null : JsonParser.parseString(this.data).getAsJsonObject();
            JsonObject additionalDetails = this.additionalDetails == null ? null : JsonParser.parseString(this.additionalDetails).getAsJsonObject();

            // Fields that were never supplied are passed to the setters as null.
            AuditLogsRequest requestBody = new AuditLogsRequest();
            requestBody.setApi(api);
            requestBody.setRequest(request);
            requestBody.setResponse(response);
            requestBody.setData(data);
            requestBody.setAdditional_details(additionalDetails);
            requestBody.setMessage(message);
            requestBody.setScreen(screen);
            requestBody.setB2b_customer_id(b2bCustomerId);
            requestBody.setSdk_function(sdkFunction);
            requestBody.setCustomer_ref_number(customerRefNumber);
            requestBody.setService(service);
            requestBody.setVersion(version);
            requestBody.setStatus_code(statusCode);
            requestBody.setStatus(status);
            requestBody.setKyc_reference_number(kycReferenceNumber);
            requestBody.setStage(stage);
            requestBody.setService_type(serviceType);

            // Converts the body with a default Gson, so the resulting tree drops any fields that
            // are null.
            return (JsonObject) new Gson().toJsonTree(requestBody);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public void onResponse(Object response, String url) {
        try {
            binding.progressBar.progressOverlay.setVisibility(View.GONE);
            // The comparison ignores case, so a differently cased form of the same path also
            // matches.
            if (url.equalsIgnoreCase("/v2/bff/audit_logs/")) {
                if (response != null) {
                    Intent i = new Intent();
                    // HTML escaping is turned off, so characters such as < > & = are written as
                    // they are rather than as unicode escapes.
                    i.putExtra(Constants.INTENT_DATA, new GsonBuilder().disableHtmlEscaping().create().toJson(response));
                    setResult(RESULT_OK, i);
                } else {
                    // A null response body on the matching url is reported as failure E22005
                    // instead of an empty success.
                    Intent i = new Intent();
                    i.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22005","Something went wrong! please try again.").toString());
                    setResult(RESULT_CANCELED, i);
                }
                finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception while handling the reply, for example during serialization, still
            // closes the screen, with code E22006.
            Intent i = new Intent();
            i.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22006","Something went wrong! please try again.").toString());
            setResult(RESULT_CANCELED, i);
            finish();
        }
    }

    @Override
    public void onError(Object error) {
        try {
            binding.progressBar.progressOverlay.setVisibility(View.GONE);
            Intent i = new Intent();
            // Forwards the error object's own string form unchanged. If error is null, toString
            // throws and the catch below returns E22008 instead.
            i.putExtra(Constants.INTENT_DATA, error.toString());
            setResult(RESULT_CANCELED, i);
            finish();
        }catch (Exception e){
            e.printStackTrace();
            Intent i = new Intent();
            i.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22008","Something went wrong! please try again.").toString());
            setResult(RESULT_CANCELED, i);
            finish();
        }
    }

    @Override
    public void onErrorWithResponse(Object error, String httpCode, String errorMessage, String apiType) {
        // Runs the interface's default handling before this activity sets its own result.
        ApiCallBack.super.onErrorWithResponse(error, httpCode, errorMessage, apiType);
        try {
            binding.progressBar.progressOverlay.setVisibility(View.GONE);
            Intent i = new Intent();
            // Same handling as onError: the error's string form is passed through, and a null
            // error leads to code E22009 in the catch below.
            i.putExtra(Constants.INTENT_DATA, error.toString());
            setResult(RESULT_CANCELED, i);
            finish();
        }catch (Exception e){
            e.printStackTrace();
            Intent i = new Intent();
            i.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22009","Something went wrong! please try again.").toString());
            setResult(RESULT_CANCELED, i);
            finish();
        }
    }

}
