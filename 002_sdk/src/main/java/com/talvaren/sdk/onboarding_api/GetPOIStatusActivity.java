/*
 * Posts a request to /v3/bff/pan_verification/ for the calling activity and returns the response,
 * or an error, as a JSON string under Constants.INTENT_DATA. onCreate inflates the layout,
 * getDataExtras reads the extras into fields, and initView requires accessToken, key,
 * customer_ref_number, phone_number and email_id in that order. When all five are present, callAPI
 * hands the body from getAPIObject to Repository.getPOI with this activity as the callback;
 * otherwise the activity finishes at once with RESULT_CANCELED. Whichever ApiCallBack method the
 * repository calls hides the overlay, sets the result and finishes. The error codes are numbered
 * within this activity only, so E22005 here means a missing email_id.
 */
package com.talvaren.sdk.onboarding_api;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.talvaren.sdk.base.ErrorJsonFactory;
import com.talvaren.sdk.base.ErrorIntentFactory;
import com.talvaren.sdk.databinding.ActivityGetPoistatusBinding;
import com.talvaren.sdk.rest_utility.repository.Repository;
import com.talvaren.sdk.rest_utility.request.GetPOIStatusRequest;
import com.talvaren.sdk.rest_utility.util.ApiCallBack;
import com.talvaren.sdk.rest_utility.util.Constants;
import com.talvaren.sdk.rest_utility.util.Utils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;

public class GetPOIStatusActivity extends AppCompatActivity implements ApiCallBack {
    /**
     * The progress overlay used by initView and all three callbacks lives in this binding, so it
     * must exist before initView runs.
     */
    ActivityGetPoistatusBinding binding;
    Repository repository;
    /**
     * Each field stays null when its extra is absent. screen_type is optional, and the other five
     * are checked by initView.
     */
    String accessToken, key, screenType, customerReferenceNumber, phoneNumber, emailId;
    /**
     * Defaults to false, so the overlay appears only when the caller passes
     * showProgressDialog=true.
     */
    boolean showProgressDialog = false;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            binding = ActivityGetPoistatusBinding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());
            // Obtained before initView, because the success path of initView calls callAPI, which
            // uses repository.
            repository = Repository.getInstance();
            //get extras
            getDataExtras();
            //UI and other works
            initView();
        }
        catch (Exception e){
            // An exception thrown during setup is only printed; this method sets no result and
            // does not finish the activity.
            e.printStackTrace();
        }
    }

    /**
     * retrieving intent data
     */
    private void getDataExtras() {
        try {
            // Every read is guarded by hasExtra, so absent keys never overwrite the field
            // defaults.
            if (getIntent() != null && getIntent().hasExtra("accessToken"))
                accessToken = getIntent().getStringExtra("accessToken");

            if (getIntent() != null && getIntent().hasExtra("key"))
                key = getIntent().getStringExtra("key");

            if (getIntent() != null && getIntent().hasExtra("screen_type"))
                screenType = getIntent().getStringExtra("screen_type");

            if (getIntent() != null && getIntent().hasExtra("customer_ref_number"))
                customerReferenceNumber = getIntent().getStringExtra("customer_ref_number");

            if (getIntent() != null && getIntent().hasExtra("phone_number"))
                phoneNumber = getIntent().getStringExtra("phone_number");

            if (getIntent() != null && getIntent().hasExtra("email_id"))
                emailId = getIntent().getStringExtra("email_id");

            if (getIntent() != null && getIntent().hasExtra("showProgressDialog"))
                showProgressDialog = getIntent().getBooleanExtra("showProgressDialog", false);
        }
        catch (Exception exception){
            exception.printStackTrace();
        }
    }

    /**
     * Initializing layout UI and other works
     */
    private void initView() {
        try {
            if (showProgressDialog)
                binding.progressBar.progressOverlay.setVisibility(View.VISIBLE);

            // Five nested checks run outermost first, and the first missing value decides the
            // code: E22001 token, E22002 key, E22003 customer_ref_number, E22004 phone_number,
            // E22005 email_id. For example, all set except phone_number gives E22004, and email_id
            // is not examined.
            if (accessToken != null && !accessToken.isEmpty()){
                if (key != null && !key.isEmpty()){
                    if (customerReferenceNumber != null && !customerReferenceNumber.isEmpty()){
                        if (phoneNumber != null && !phoneNumber.isEmpty()){
                            if (emailId != null && !emailId.isEmpty()){
                                // Only when all five values are non-empty does the request go out;
                                // the return keeps the finish() below from closing the activity
                                // before a callback arrives.
                                callAPI();
                                return;
                            }
                            else {
                                // Every failure branch hides the overlay first, because the
                                // showProgressDialog step above may already have made it visible.
                                binding.progressBar.progressOverlay.setVisibility(View.GONE);
                                Intent intent = new Intent();
                                intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22005", "Please provide email_id").toString());
                                setResult(RESULT_CANCELED, intent);
                            }
                        }
                        else {
                            binding.progressBar.progressOverlay.setVisibility(View.GONE);
                            Intent intent = new Intent();
                            intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22004", "Please provide phone_number").toString());
                            setResult(RESULT_CANCELED, intent);
                        }
                    }
                    else {
                        binding.progressBar.progressOverlay.setVisibility(View.GONE);
                        Intent intent = new Intent();
                        intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22003", "Please provide customer_ref_number").toString());
                        setResult(RESULT_CANCELED, intent);
                    }
                }
                else {
                    binding.progressBar.progressOverlay.setVisibility(View.GONE);
                    Intent intent = new Intent();
                    intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22002", "Please provide key").toString());
                    setResult(RESULT_CANCELED, intent);
                }
            }
            else {
                binding.progressBar.progressOverlay.setVisibility(View.GONE);
                Intent intent = new Intent();
                intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22001", "Please provide accessToken").toString());
                setResult(RESULT_CANCELED, intent);
            }
            // Reached only after one of the five failure branches has stored its RESULT_CANCELED
            // intent.
            finish();
        }
        catch (Exception exception){
            exception.printStackTrace();
        }
    }

    /**
     * This method calls API call
     */
    private void callAPI() {
        try {
            // Shows the overlay again if requested; this has no further effect when initView
            // already made it visible.
            if (showProgressDialog)
                binding.progressBar.progressOverlay.setVisibility(View.VISIBLE);
            // The literal path doubles as the apiType that onResponse matches, so changing one
            // without the other leaves onResponse never finishing.
            repository.getPOI("/v3/bff/pan_verification/", this, accessToken, key, getAPIObject());
        }
        catch (Exception exception){
            exception.printStackTrace();
        }
    }

    /**
     * This Method get the json object for requesting get poi status response.
     * @return - JsonObject
     * */
    private JsonObject getAPIObject() {
        try {
            GetPOIStatusRequest getPOIStatusRequest = new GetPOIStatusRequest();
            // screen_type is copied only when non-empty. The four required values are copied
            // unconditionally, since initView has already checked them.
            if (screenType != null && !screenType.isEmpty())
                getPOIStatusRequest.setScreenType(screenType);
            getPOIStatusRequest.setCustomerRefNumber(customerReferenceNumber);
            getPOIStatusRequest.setPhoneNumber(phoneNumber);
            getPOIStatusRequest.setEmailId(emailId);
            // Gson builds a JSON tree from the request object's fields; a plain object serializes
            // to a JsonObject, so the cast holds.
            return (JsonObject) new Gson().toJsonTree(getPOIStatusRequest);
        }
        catch (Exception exception){
            // If building the body throws, the ErrorJsonFactory JSON is returned and sent to the
            // repository in place of the request.
            return ErrorJsonFactory.fromException(exception);
        }
    }

    @Override
    public void onResponse(Object response, String apiType) {
        try {
            binding.progressBar.progressOverlay.setVisibility(View.GONE);
            // A callback for any other apiType sets no result and leaves the activity open, though
            // the overlay has been hidden.
            if (apiType.equalsIgnoreCase("/v3/bff/pan_verification/")){
                if (response != null) {
                    Intent intent = new Intent();
                    intent.putExtra(Constants.INTENT_DATA, new GsonBuilder().disableHtmlEscaping().create().toJson(response));
                    setResult(Activity.RESULT_OK, intent);
                }
                else {
                    Intent intent = new Intent();
                    // A null response on the matching path is reported as RESULT_CANCELED with
                    // E22006.
                    intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22006", "Something went wrong! please try again.").toString());
                    setResult(RESULT_CANCELED, intent);
                }
                finish();
            }
        }
        catch (Exception exception){
            // Any exception in this callback, for instance from a null apiType, finishes with
            // E22007 added under INTENT_DATA to the intent from ErrorIntentFactory.
            Intent intent = ErrorIntentFactory.fromException(exception);
            intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22007", "Something went wrong! please try again.").toString());
            setResult(RESULT_CANCELED, intent);
            finish();
        }
    }

    @Override
    public void onError(Object error) {
        try {
            // If error is null, toString throws and the catch below reports E22008 instead of the
            // raw text.
            binding.progressBar.progressOverlay.setVisibility(View.GONE);
            Intent intent = new Intent();
            intent.putExtra(Constants.INTENT_DATA, error.toString());
            // Finishes with RESULT_CANCELED and the raw error text.
            setResult(RESULT_CANCELED, intent);
            finish();
        }
        catch (Exception exception){
            Intent intent = ErrorIntentFactory.fromException(exception);
            intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22008", "Something went wrong! please try again.").toString());
            setResult(RESULT_CANCELED, intent);
            finish();
        }
    }

    @Override
    public void onErrorWithResponse(Object error, String httpCode, String message, String apiType) {
        // The interface default runs before this override's own handling. httpCode and message do
        // not reach the result, which carries only error.toString().
        ApiCallBack.super.onErrorWithResponse(error, httpCode, message, apiType);
        try {
            binding.progressBar.progressOverlay.setVisibility(View.GONE);
            Intent intent = new Intent();
            intent.putExtra(Constants.INTENT_DATA, error.toString());
            setResult(RESULT_CANCELED, intent);
            finish();
        }
        catch (Exception exception){
            Intent intent = ErrorIntentFactory.fromException(exception);
            // E22009 keeps this fallback distinct from E22007 and E22008 used by the other
            // callbacks in this activity.
            intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22009", "Something went wrong! please try again.").toString());
            setResult(RESULT_CANCELED, intent);
            finish();
        }
    }
}
