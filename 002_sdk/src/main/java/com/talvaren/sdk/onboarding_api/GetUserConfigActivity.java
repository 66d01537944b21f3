/*
 * Reads an access token, a key and a customer reference number from the launching intent, posts
 * the reference number to the get_user_config endpoint through the shared Repository, and hands
 * the outcome back to the caller as an activity result. onCreate runs getDataExtras before
 * initView, so validation sees the extras already copied into fields. When validation passes,
 * callAPI registers this activity as the ApiCallBack, and whichever callback the repository
 * invokes sets the result and closes the screen. Each result is a JSON string under
 * Constants.INTENT_DATA, and RESULT_OK is set only when the parsed reply carries a success code.
 */
package com.talvaren.sdk.onboarding_api;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.talvaren.sdk.databinding.ActivityGetVkycstatusBinding;
import com.talvaren.sdk.rest_utility.models.response.get_vkyc_status.GetVKYCStatusResponse;
import com.talvaren.sdk.rest_utility.repository.Repository;
import com.talvaren.sdk.rest_utility.request.GetVKYCStatusRequest;
import com.talvaren.sdk.rest_utility.util.ApiCallBack;
import com.talvaren.sdk.rest_utility.util.Constants;
import com.talvaren.sdk.rest_utility.util.Utils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;

public class GetUserConfigActivity extends AppCompatActivity implements ApiCallBack {
    /**
     * Singleton obtained in onCreate; it stays null until then, so callAPI cannot run earlier.
     */
    Repository repository;
    ActivityGetVkycstatusBinding binding;
    /**
     * Filled by getDataExtras; a field stays null when its extra is absent, and initView treats
     * null the same as an empty string.
     */
    String accessToken,key, customerReferenceNumber, stage, kycReferenceNumber;
    /**
     * Stays false unless the caller passes showProgressDialog=true, so the overlay is hidden by
     * default.
     */
    boolean showProgressDialog = false;

    /**
     * Any exception in this sequence is only printed, so the activity stays open without having
     * set a result.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {

            binding = ActivityGetVkycstatusBinding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());

            repository = Repository.getInstance();
            // Must come before initView, which validates the fields this call fills.
            getDataExtras();
            initView();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Copies only extras that are present, so a missing extra leaves the field at its default
     * instead of overwriting it.
     */
    private void getDataExtras() {
        try {
            if(getIntent() != null && getIntent().hasExtra("accessToken")){
                accessToken = getIntent().getStringExtra("accessToken");
            }
            if(getIntent() != null && getIntent().hasExtra("key")){
                key = getIntent().getStringExtra("key");
            }
            if(getIntent() != null && getIntent().hasExtra("stage")){
                stage = getIntent().getStringExtra("stage");
            }
            if(getIntent() != null && getIntent().hasExtra("customer_ref_number")){
                customerReferenceNumber = getIntent().getStringExtra("customer_ref_number");
            }
            if(getIntent() != null && getIntent().hasExtra("showProgressDialog")){
                showProgressDialog = getIntent().getBooleanExtra("showProgressDialog", false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Checks required values in a fixed order (accessToken, then key, then customer_ref_number)
     * and reports only the first one missing; an intent with a token but no key gets E22002 even
     * if the reference number is also absent.
     */
    private void initView() {
        try{
            if(showProgressDialog) binding.progressBar.progressOverlay.setVisibility(View.VISIBLE);
            if(accessToken == null || accessToken.isEmpty()){
                // The overlay may have been shown just above, so it is hidden again before the
                // screen closes.
                binding.progressBar.progressOverlay.setVisibility(View.GONE);
                Intent intent = new Intent();
                intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22001", "Please provide accessToken").toString());
                setResult(RESULT_CANCELED, intent);
            }else if(key == null || key.isEmpty()){
                binding.progressBar.progressOverlay.setVisibility(View.GONE);
                Intent intent = new Intent();
                intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22002", "Please provide key").toString());
                setResult(RESULT_CANCELED, intent);
            }else if(customerReferenceNumber == null || customerReferenceNumber.isEmpty()){
                binding.progressBar.progressOverlay.setVisibility(View.GONE);
                Intent intent = new Intent();
                intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22003", "Please provide customer_ref_number").toString());
                setResult(RESULT_CANCELED, intent);
            }else{
                callAPI();
                // Returning skips the finish() below, keeping the activity alive until a
                // repository callback arrives; every validation failure falls through to finish().
                return;
            }
            finish();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private void callAPI(){
        try{
            if(showProgressDialog) binding.progressBar.progressOverlay.setVisibility(View.VISIBLE);
            // The path literal must match the one compared in onResponse, otherwise the reply is
            // ignored.
            repository.getUserConfig("/v1/bff/get_user_config/", this, accessToken, key, getAPIObject());
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Builds the body by serializing a GetVKYCStatusRequest that carries only the customer
     * reference number. If serialization throws, it returns null, and that null is passed to the
     * repository.
     */
    private JsonObject getAPIObject(){
        try{
            GetVKYCStatusRequest request = new GetVKYCStatusRequest();
            request.setCustomerRefNumber(customerReferenceNumber);
            return (JsonObject) new Gson().toJsonTree(request);
        }catch (Exception e){
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Only replies for the get_user_config path are handled; any other apiURL leaves the activity
     * open with no result.
     */
    @Override
    public void onResponse(Object response, String apiURL) {
        try {
            binding.progressBar.progressOverlay.setVisibility(View.GONE);
            if(apiURL.equalsIgnoreCase("/v1/bff/get_user_config/")){
                // The reply is reparsed from its string form, so a body that is not valid JSON
                // throws and the catch below reports E22004.
                GetVKYCStatusResponse responseObject = new Gson().fromJson(response.toString(), GetVKYCStatusResponse.class);
                // Success needs status true and an error code equal to E00000, ignoring case; a
                // missing errorStatus or error code counts as failure.
                if(responseObject != null && responseObject.isStatus() && responseObject.getErrorStatus() != null && responseObject.getErrorStatus().getErrorCode() != null && responseObject.getErrorStatus().getErrorCode().equalsIgnoreCase("E00000")){
                    Intent intent = new Intent();
                    // Re-serializes the parsed object rather than the raw body, so only fields
                    // mapped in GetVKYCStatusResponse reach the caller; with HTML escaping off,
                    // characters such as < and & stay literal instead of becoming unicode escapes.
                    intent.putExtra(Constants.INTENT_DATA, new GsonBuilder().disableHtmlEscaping().create().toJson(responseObject));
                    setResult(RESULT_OK, intent);
                }else{
                    Intent intent = new Intent();
                    // On failure the server payload is forwarded untouched, so the caller sees the
                    // server's own error fields.
                    intent.putExtra(Constants.INTENT_DATA, response.toString());
                    setResult(RESULT_CANCELED, intent);
                }
                finish();
            }
        }catch (Exception e){
            e.printStackTrace();
            Intent intent = new Intent();
            intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22004", "Something went wrong! please try again.").toString());
            setResult(RESULT_CANCELED, intent);
            finish();
        }
    }

    /**
     * Forwards the error payload's string form as-is; a null response makes toString throw, and
     * the catch then substitutes E22005.
     */
    @Override
    public void onError(Object response) {
        try {
            binding.progressBar.progressOverlay.setVisibility(View.GONE);
            Intent intent = new Intent();
            intent.putExtra(Constants.INTENT_DATA, response.toString());
            // This path returns RESULT_CANCELED, like the other failure paths.
            setResult(RESULT_CANCELED, intent);
            finish();
        }catch (Exception e){
            e.printStackTrace();
            Intent intent = new Intent();
            intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22005", "Something went wrong! please try again.").toString());
            setResult(RESULT_CANCELED, intent);
            finish();
        }
    }

    /**
     * Runs the interface's default handling first, then closes with the payload string; httpCode
     * and message are not added to the result.
     */
    @Override
    public void onErrorWithResponse(Object response, String httpCode, String message, String apiType) {
        ApiCallBack.super.onErrorWithResponse(response, httpCode, message, apiType);
        try {
            binding.progressBar.progressOverlay.setVisibility(View.GONE);
            Intent intent = new Intent();
            intent.putExtra(Constants.INTENT_DATA, response.toString());
            setResult(RESULT_CANCELED, intent);
            finish();
        }catch (Exception e){
            e.printStackTrace();
            Intent intent = new Intent();
            intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22006", "Something went wrong! please try again.").toString());
            setResult(RESULT_CANCELED, intent);
            finish();
        }
    }
}
