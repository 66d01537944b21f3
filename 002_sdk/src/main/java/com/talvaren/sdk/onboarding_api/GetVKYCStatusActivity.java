/*
 * Gathers an access token, a key and a customer reference number from the launching intent,
 * requests the vkyc status for that reference number from the v2 get_vkyc_status endpoint through
 * the shared Repository, and reports the reply back as an activity result. onCreate calls
 * getDataExtras before initView, so validation sees the copied extras. Once validation passes, the
 * activity stays open and waits for onResponse, onError or onErrorWithResponse, each of which sets
 * a result and finishes. Every result carries a JSON string under Constants.INTENT_DATA.
 */
package com.talvaren.sdk.onboarding_api;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.talvaren.sdk.databinding.ActivityGetVkycstatusBinding;
import com.talvaren.sdk.rest_utility.repository.Repository;
import com.talvaren.sdk.rest_utility.request.GetVKYCStatusRequest;
import com.talvaren.sdk.rest_utility.util.ApiCallBack;
import com.talvaren.sdk.rest_utility.util.Constants;
import com.talvaren.sdk.rest_utility.util.Utils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;

public class GetVKYCStatusActivity extends AppCompatActivity implements ApiCallBack {
    /**
     * Fetched in onCreate before any request is made, so it is set by the time callAPI runs.
     */
    Repository repository;
    ActivityGetVkycstatusBinding binding;
    /**
     * Populated from intent extras; a field stays null when its extra is absent, and initView
     * treats null like an empty string.
     */
    String accessToken,key, customerReferenceNumber, stage, kycReferenceNumber;
    /**
     * Defaults to false; the overlay is shown only when the caller explicitly passes true.
     */
    boolean showProgressDialog = false;

    /**
     * Setup exceptions are only printed, so the activity remains open without a result.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {

            binding = ActivityGetVkycstatusBinding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());

            repository = Repository.getInstance();
            // Order matters: initView checks the fields this call fills.
            getDataExtras();
            initView();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Assigns only extras that are present, so a missing key leaves the field at its default.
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
     * Reports only the first missing value, checked as accessToken, then key, then
     * customer_ref_number; a token with an empty key gives E22002 regardless of the reference
     * number.
     */
    private void initView() {
        try{
            if(showProgressDialog) binding.progressBar.progressOverlay.setVisibility(View.VISIBLE);
            if(accessToken == null || accessToken.isEmpty()){
                // Hides the overlay turned on above before the error result is returned.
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
                // Returning avoids the finish() below so the activity lives until a callback
                // arrives; all validation failures reach finish().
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
            // The v2 path literal here must match the one compared in onResponse, or the reply is
            // never handled.
            repository.getVKYCStatus("/v2/bff/get_vkyc_status/", this, accessToken, key, getAPIObject());
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Serializes a GetVKYCStatusRequest holding only the customer reference number into a
     * JsonObject request body; on an exception it returns null, which is passed straight to the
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
     * Any non-null reply on this path is treated as success without inspecting a status field;
     * replies for other paths leave the activity open with no result.
     */
    @Override
    public void onResponse(Object response, String apiURL) {
        try {
            binding.progressBar.progressOverlay.setVisibility(View.GONE);
            if(apiURL.equalsIgnoreCase("/v2/bff/get_vkyc_status/")){
                if(response != null){
                    Intent intent = new Intent();
                    // The response object is serialized by Gson as received, with HTML escaping
                    // disabled so characters such as < and & are kept literal.
                    intent.putExtra(Constants.INTENT_DATA, new GsonBuilder().disableHtmlEscaping().create().toJson(response));
                    setResult(RESULT_OK, intent);
                }else{
                    Intent intent = new Intent();
                    // A null reply becomes the generic error E22004.
                    intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22004", "Something went wrong! please try again.").toString());
                    setResult(RESULT_CANCELED, intent);
                }
                finish();
            }
        }catch (Exception e){
            // Any exception while handling the reply, such as a null apiURL, is returned as
            // E22005.
            e.printStackTrace();
            Intent intent = new Intent();
            intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22005", "Something went wrong! please try again.").toString());
            setResult(RESULT_CANCELED, intent);
            finish();
        }
    }

    /**
     * Forwards the error payload string unchanged; a null payload makes toString throw, and E22006
     * is returned instead.
     */
    @Override
    public void onError(Object response) {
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

    /**
     * Calls the interface's default handling first, then returns the payload string; httpCode and
     * message are not included in the result. A failure here yields E22007.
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
            intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22007", "Something went wrong! please try again.").toString());
            setResult(RESULT_CANCELED, intent);
            finish();
        }
    }
}
