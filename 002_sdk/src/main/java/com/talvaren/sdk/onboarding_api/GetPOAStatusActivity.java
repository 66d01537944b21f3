/*
 * Asks the /v3/bff/aadhaar_verification_status/ endpoint for a verification status on behalf of a
 * calling activity, and hands the outcome back through setResult and finish. onCreate inflates the
 * layout, then getDataExtras copies intent extras into fields, and initView checks them in a fixed
 * order. When every required value is present, callAPI sends the body from getAPIObject through
 * the Repository singleton, with this activity as the ApiCallBack. The repository then calls
 * onResponse, onError or onErrorWithResponse; each hides the progress overlay, stores a JSON
 * string under Constants.INTENT_DATA and finishes. A failed check finishes at once with
 * RESULT_CANCELED and code E22001 to E22003.
 */
package com.talvaren.sdk.onboarding_api;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.talvaren.sdk.base.ErrorJsonFactory;
import com.talvaren.sdk.base.ErrorIntentFactory;
import com.talvaren.sdk.databinding.ActivityGetPoastatusBinding;
import com.talvaren.sdk.rest_utility.repository.Repository;
import com.talvaren.sdk.rest_utility.request.GetPOAVerificationRequest;
import com.talvaren.sdk.rest_utility.util.ApiCallBack;
import com.talvaren.sdk.rest_utility.util.Constants;
import com.talvaren.sdk.rest_utility.util.Utils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;

public class GetPOAStatusActivity extends AppCompatActivity implements ApiCallBack {
    /**
     * initView and every callback reach the progress overlay through this binding, so onCreate
     * must set it before getDataExtras and initView run.
     */
    ActivityGetPoastatusBinding binding;
    Repository repository;
    /**
     * Filled from intent extras. A missing extra leaves the field null, and initView treats null
     * the same as an empty string.
     */
    String accessToken, key, screenType, customerReferenceNumber;
    /**
     * Stays false unless the caller passes showProgressDialog=true, so the overlay appears only on
     * request.
     */
    boolean showProgressDialog = false;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            binding = ActivityGetPoastatusBinding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());
            // Set before initView, because initView can reach callAPI, which dereferences
            // repository.
            repository = Repository.getInstance();
            //get extras
            getDataExtras();
            //UI and other works
            initView();
        }
        catch (Exception e){
            // An exception from inflation or setup is only printed here; this method sets no
            // result and does not finish the activity.
            e.printStackTrace();
        }
    }

    /**
     * retrieving intent data
     */
    private void getDataExtras() {
        try {
            // Each extra is read only when present, so an omitted extra leaves the field at its
            // default: null, or false for the flag.
            if (getIntent() != null && getIntent().hasExtra("accessToken"))
                accessToken = getIntent().getStringExtra("accessToken");

            if (getIntent() != null && getIntent().hasExtra("key"))
                key = getIntent().getStringExtra("key");

            if (getIntent() != null && getIntent().hasExtra("screen_type"))
                screenType = getIntent().getStringExtra("screen_type");

            if (getIntent() != null && getIntent().hasExtra("customer_ref_number"))
                customerReferenceNumber = getIntent().getStringExtra("customer_ref_number");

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

            // Checks run in the order accessToken, key, customer_ref_number, and the first failure
            // picks the code. For example, a token with an empty key gives E22002, and
            // customer_ref_number is never examined.
            if (accessToken != null && !accessToken.isEmpty()){
                if (key != null && !key.isEmpty()){
                    if (customerReferenceNumber != null && !customerReferenceNumber.isEmpty()){
                        callAPI();
                        // Returning skips the finish() below, so the activity stays open until a
                        // repository callback finishes it.
                        return;
                    }
                    else {
                        // The overlay is hidden before finishing, so a spinner shown by the
                        // showProgressDialog step does not stay up.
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
            // Only the three failure branches reach this line, each after setResult has stored a
            // RESULT_CANCELED intent.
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
            // Repeats the overlay step from initView, which changes nothing when initView already
            // showed it.
            if (showProgressDialog)
                binding.progressBar.progressOverlay.setVisibility(View.VISIBLE);
            // This path is both the endpoint and the apiType that onResponse compares against, so
            // the two literals must change together.
            repository.getPOAStatus("/v3/bff/aadhaar_verification_status/", this, accessToken, key, getAPIObject());
        }
        catch (Exception exception){
            exception.printStackTrace();
        }
    }

    /**
     * This Method get the json object for requesting get poa status response.
     * @return - JsonObject
     * */
    private JsonObject getAPIObject() {
        try {
            GetPOAVerificationRequest getPOAVerificationRequest = new GetPOAVerificationRequest();
            // screen_type is optional. It is copied only when non-empty; otherwise the request
            // object's own value is serialized.
            if (screenType != null && !screenType.isEmpty())
                getPOAVerificationRequest.setScreenType(screenType);
            getPOAVerificationRequest.setCustomerRefNumber(customerReferenceNumber);
            // Gson turns the request's fields into a JSON tree, and the cast holds because a plain
            // Java object serializes to a JSON object.
            return (JsonObject) new Gson().toJsonTree(getPOAVerificationRequest);
        }
        catch (Exception exception){
            // On any exception this returns the JSON from ErrorJsonFactory, and callAPI passes
            // that to the repository as the request body.
            return ErrorJsonFactory.fromException(exception);
        }
    }

    @Override
    public void onResponse(Object response, String apiType) {
        try {
            binding.progressBar.progressOverlay.setVisibility(View.GONE);
            // Any other apiType is ignored. The overlay is already hidden, but no result is set
            // and finish is not called.
            if (apiType.equalsIgnoreCase("/v3/bff/aadhaar_verification_status/")){
                if (response != null) {
                    Intent intent = new Intent();
                    intent.putExtra(Constants.INTENT_DATA, new GsonBuilder().disableHtmlEscaping().create().toJson(response));
                    setResult(Activity.RESULT_OK, intent);
                }
                else {
                    Intent intent = new Intent();
                    // A null response still finishes, with RESULT_CANCELED and code E22004.
                    intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22004", "Something went wrong! please try again.").toString());
                    setResult(RESULT_CANCELED, intent);
                }
                finish();
            }
        }
        catch (Exception exception){
            // A failure inside this callback, such as a null apiType in equalsIgnoreCase, ends
            // with E22005 under INTENT_DATA on the intent from ErrorIntentFactory.
            Intent intent = ErrorIntentFactory.fromException(exception);
            intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22005", "Something went wrong! please try again.").toString());
            setResult(RESULT_CANCELED, intent);
            finish();
        }
    }

    @Override
    public void onError(Object error) {
        try {
            // A null error throws on toString, so control goes to the catch, which reports E22006
            // instead.
            binding.progressBar.progressOverlay.setVisibility(View.GONE);
            Intent intent = new Intent();
            intent.putExtra(Constants.INTENT_DATA, error.toString());
            // This is RESULT_CANCELED, like the other error paths. The payload is error.toString()
            // as it stands.
            setResult(RESULT_CANCELED, intent);
            finish();
        }
        catch (Exception exception){
            Intent intent = ErrorIntentFactory.fromException(exception);
            intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22006", "Something went wrong! please try again.").toString());
            setResult(RESULT_CANCELED, intent);
            finish();
        }
    }

    @Override
    public void onErrorWithResponse(Object error, String httpCode, String message, String apiType) {
        // The interface's default handling runs first. Afterwards only error.toString() goes into
        // the result; httpCode and message are not copied.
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
            // E22007 gives this callback's fallback its own code, separate from E22005 and E22006
            // in this activity.
            intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22007", "Something went wrong! please try again.").toString());
            setResult(RESULT_CANCELED, intent);
            finish();
        }
    }
}
