/*
 * Requests the resume_journey status for a customer reference number and returns the server's
 * reply to the launching screen as an activity result. Launch extras are read in onCreate and
 * checked in initView. If accessToken, key and customer_ref_number are all non-empty, they are
 * sent through the Repository with this activity registered as the ApiCallBack. An optional stage
 * extra is added to the request body only when it is non-empty. Input errors, matched replies and
 * all three error paths store a JSON string under Constants.INTENT_DATA with setResult and then
 * finish the activity.
 */
package com.talvaren.sdk.onboarding_api;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.talvaren.sdk.base.ErrorJsonFactory;
import com.talvaren.sdk.base.ErrorIntentFactory;
import com.talvaren.sdk.databinding.ActivityGetKycstatusBinding;
import com.talvaren.sdk.rest_utility.repository.Repository;
import com.talvaren.sdk.rest_utility.request.GetKYCStatusRequest;
import com.talvaren.sdk.rest_utility.util.ApiCallBack;
import com.talvaren.sdk.rest_utility.util.Constants;
import com.talvaren.sdk.rest_utility.util.Utils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;

public class GetKYCStatusActivity extends AppCompatActivity implements ApiCallBack {
    Repository repository;
    ActivityGetKycstatusBinding binding;
    boolean showProgressDialog = false;
    String accessToken;
    String key;
    String customerReferenceNumber;
    /**
     * Optional, and unlike the other strings it is never validated; it stays null when the extra
     * is absent.
     */
    String stage;


    /**
     * Extras are copied only when present, so missing ones keep their null or false defaults. An
     * exception is printed and leaves the later fields unset, and initView then reports those as
     * missing.
     */
    private void getDataExtras(){
        try {
            if(getIntent() != null && getIntent().hasExtra("accessToken")) {
                accessToken = getIntent().getStringExtra("accessToken");
            }

            if(getIntent() != null && getIntent().hasExtra("key")) {
                key = getIntent().getStringExtra("key");
            }

            if(getIntent() != null && getIntent().hasExtra("stage")) {
                stage = getIntent().getStringExtra("stage");
            }

            if(getIntent() != null && getIntent().hasExtra("customer_ref_number")) {
                customerReferenceNumber = getIntent().getStringExtra("customer_ref_number");
            }

            if(getIntent() != null && getIntent().hasExtra("showProgressDialog")) {
                showProgressDialog = getIntent().getBooleanExtra("showProgressDialog",false);
            }


        }
        catch (Exception e){e.printStackTrace();}
    }


    /**
     * The checks run in error-code order: E22001 for a missing token, E22002 for a missing key,
     * E22003 for a missing reference number. Only the first failure is reported, and null counts
     * the same as empty. Stage is not checked, so a request with no stage still reaches callAPI.
     */
    private void initView(){
        try {
            if (showProgressDialog) {
                binding.progressBar.progressOverlay.setVisibility(View.VISIBLE);
            }
            if (accessToken == null || accessToken.isEmpty()) {
                binding.progressBar.progressOverlay.setVisibility(View.GONE);
                Intent intent = new Intent();
                intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22001","Please provide accessToken").toString());
                setResult(RESULT_CANCELED, intent);
            }
            else if(key == null || key.isEmpty()){
                binding.progressBar.progressOverlay.setVisibility(View.GONE);
                Intent intent = new Intent();
                intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22002","Please provide key").toString());
                setResult(RESULT_CANCELED, intent);
            }
            else if(customerReferenceNumber == null || customerReferenceNumber.isEmpty()){
                binding.progressBar.progressOverlay.setVisibility(View.GONE);
                Intent intent = new Intent();
                intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22003","Please provide customer_ref_number").toString());
                setResult(RESULT_CANCELED, intent);
            }
            else{
                //Calling API
                callAPI();
                // Returning here keeps the activity alive, because finish() is left to the
                // callbacks once the request is in flight.
                return;
            }
            finish();
        }
        catch (Exception e){e.printStackTrace();}
    }

    private void callAPI(){
        try {
            if (showProgressDialog) {
                binding.progressBar.progressOverlay.setVisibility(View.VISIBLE);
            }
            // This path literal must match the one compared in onResponse; changing one without
            // the other leaves replies unhandled.
            repository.getResumeJourney("/v1/bff/resume_journey/", this, accessToken, key, getAPIObject());
        }
        catch (Exception e){e.printStackTrace();}

    }

    private JsonObject getAPIObject() {
        try {
            GetKYCStatusRequest obj = new GetKYCStatusRequest();
            // When stage is null or empty, the setter is skipped and the bean keeps whatever it
            // holds by default, so an empty stage extra is never sent as an empty string.
            if(stage != null && !stage.isEmpty()){
                obj.setStage(stage);
            }
            obj.setCustomerRefNumber(customerReferenceNumber);

            // If serialisation throws, the JSON built by ErrorJsonFactory from the exception is
            // returned in place of the request body.
            return new Gson().toJsonTree(obj).getAsJsonObject();
        } catch (Exception e) {
            return ErrorJsonFactory.fromException(e);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try{
            // Inflation and Repository.getInstance() must come before initView, since validation
            // failures touch the binding and callAPI uses the repository.
            binding = ActivityGetKycstatusBinding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());

            //Initialisation
            repository = Repository.getInstance();

            //Extract Data from intent
            getDataExtras();

            //Validate input and call API
            initView();
        }
        catch (Exception e){e.printStackTrace();}

    }

    @Override
    public void onResponse(Object o, String url) {
        try{
            // The overlay is hidden first so it disappears whichever branch follows, even for a
            // reply to another url.
            binding.progressBar.progressOverlay.setVisibility(View.GONE);
            if(url.equalsIgnoreCase("/v1/bff/resume_journey/")) {
                if (o != null) {
                    Intent intent = new Intent();
                    Gson gson = new GsonBuilder().disableHtmlEscaping().create();
                    intent.putExtra(Constants.INTENT_DATA, gson.toJson(o));
                    setResult(RESULT_OK, intent);
                }
                else {
                    // A matched reply with a null body is turned into E22004 with RESULT_CANCELED.
                    Intent intent = new Intent();
                    intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22004","Something went wrong! please try again.").toString());
                    setResult(RESULT_CANCELED, intent);
                }
                finish();
            }
        }
        catch (Exception e){
            // Any exception while building the result is reported as E22005, and the factory
            // intent's INTENT_DATA, if any, is overwritten by this payload.
            Intent intent = ErrorIntentFactory.fromException(e);
            intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22005","Something went wrong! please try again.").toString());
            setResult(RESULT_CANCELED, intent);
            finish();

        }
    }

    @Override
    public void onError(Object o) {
        try{
            binding.progressBar.progressOverlay.setVisibility(View.GONE);
            Intent intent = new Intent();
            // The error object is passed through as text. A null o throws here, and the catch then
            // answers with E22006.
            intent.putExtra(Constants.INTENT_DATA, o.toString());
            setResult(RESULT_CANCELED, intent);
            finish();
        }
        catch (Exception e){
            Intent intent = ErrorIntentFactory.fromException(e);
            intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22006","Something went wrong! please try again.").toString());
            setResult(RESULT_CANCELED, intent);
            finish();
        }
    }

    @Override
    public void onErrorWithResponse(Object response, String responseCode, String message, String requestUrl) {
        // The interface's default handling runs first; the rest of this override then ends the
        // activity with the error body passed through.
        ApiCallBack.super.onErrorWithResponse(response, responseCode, message, requestUrl);
        try{
            binding.progressBar.progressOverlay.setVisibility(View.GONE);
            Intent intent = new Intent();

            // The whole response object is returned as its toString() text, so the caller sees the
            // error body rather than responseCode or message. A null response lands in the catch
            // as E22007.
            intent.putExtra(Constants.INTENT_DATA, response.toString());
            setResult(RESULT_CANCELED, intent);
            finish();
        }
        catch (Exception e){
            Intent intent = ErrorIntentFactory.fromException(e);
            intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22007","Something went wrong! please try again.").toString());
            setResult(RESULT_CANCELED, intent);
            finish();
        }
    }


}
