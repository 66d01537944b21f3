/*
 * Asks the "/v2/bff/user_profile_creation/" endpoint to act on a customer reference number and
 * hands the reply back to the launching screen through setResult. Startup reads the intent extras,
 * then initView checks the access token, the key and the reference number in that order. It
 * finishes at once with E22001, E22002 or E22003 for the first one that is null or empty. With all
 * three present, callAPI sends a GetPOAVerificationRequest body through Repository and registers
 * this activity as the ApiCallBack. Whichever callback arrives hides the progress overlay, stores
 * a JSON string under Constants.INTENT_DATA and finishes.
 */
package com.talvaren.sdk.bff_apis;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.talvaren.sdk.base.ErrorJsonFactory;
import com.talvaren.sdk.base.ErrorIntentFactory;
import com.talvaren.sdk.databinding.ActivityNomineeDetailsBinding;
import com.talvaren.sdk.rest_utility.repository.Repository;
import com.talvaren.sdk.rest_utility.request.GetPOAVerificationRequest;
import com.talvaren.sdk.rest_utility.util.ApiCallBack;
import com.talvaren.sdk.rest_utility.util.Constants;
import com.talvaren.sdk.rest_utility.util.Utils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;

public class UserProfileCreationActivity extends AppCompatActivity implements ApiCallBack {

    /**
     * Only binding.progressBar.progressOverlay from this layout is used, to show or hide the
     * loading overlay.
     */
    ActivityNomineeDetailsBinding binding;
    Repository repository;
    /**
     * Copied from intent extras, where customerReferenceNumber comes from "customer_ref_number".
     * Each stays null if its extra was not supplied.
     */
    String accessToken, key, customerReferenceNumber;
    /**
     * Set true only by a "showProgressDialog" extra. Validation and the request run whether or not
     * it is set.
     */
    boolean showProgressDialog = false;

    /**
     * A key that is absent is skipped rather than read. If a read throws, the later fields stay
     * unset and initView reports the first gap.
     */
    private void getDataExtras() {
        try {
            if (getIntent() != null && getIntent().hasExtra("accessToken")) {
                accessToken = getIntent().getStringExtra("accessToken");
            }
            if (getIntent() != null && getIntent().hasExtra("key")) {
                key = getIntent().getStringExtra("key");
            }
            if (getIntent() != null && getIntent().hasExtra("customer_ref_number")) {
                customerReferenceNumber = getIntent().getStringExtra("customer_ref_number");
            }
            if (getIntent() != null && getIntent().hasExtra("showProgressDialog")) {
                showProgressDialog = getIntent().getBooleanExtra("showProgressDialog", false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initView() {
        try {
            // Showing the overlay before validation means each rejection branch has to hide it
            // again.
            if (showProgressDialog){
                binding.progressBar.progressOverlay.setVisibility(View.VISIBLE);
            }
            // Checks stop at the first failure. For example, a null accessToken gives E22001
            // regardless of the key or reference number.
            if (accessToken != null && !accessToken.isEmpty()) {
                if (key != null && !key.isEmpty()) {
                    if (customerReferenceNumber != null && !customerReferenceNumber.isEmpty()) {
                        callAPI();
                        // Returning skips finish(), leaving the activity open for the network
                        // callback to decide the result.
                        return;
                    } else {
                        binding.progressBar.progressOverlay.setVisibility(View.GONE);
                        Intent intent = new Intent();
                        intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22003", "Please provide customer_ref_number").toString());
                        setResult(RESULT_CANCELED, intent);
                    }
                } else {
                    binding.progressBar.progressOverlay.setVisibility(View.GONE);
                    Intent intent = new Intent();
                    intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22002", "Please provide key").toString());
                    setResult(RESULT_CANCELED, intent);
                }
            } else {
                binding.progressBar.progressOverlay.setVisibility(View.GONE);
                Intent intent = new Intent();
                intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22001", "Please provide accessToken").toString());
                setResult(RESULT_CANCELED, intent);
            }
            // Runs only after a rejection branch has set RESULT_CANCELED and its error payload.
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    private void callAPI() {
        try {
            if (showProgressDialog){
                binding.progressBar.progressOverlay.setVisibility(View.VISIBLE);
            }
            // The path passed here is the value onResponse tests APIName against. Both strings
            // have to stay identical, apart from case.
            repository.userProfileCreation("/v2/bff/user_profile_creation/", this, accessToken, key, getAPIObject());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Serialises a GetPOAVerificationRequest that carries only the reference number into a
     * JsonObject. On an exception, the JsonObject from ErrorJsonFactory is sent in its place.
     */
    private JsonObject getAPIObject() {

        try {
            GetPOAVerificationRequest bankDetailRequest = new GetPOAVerificationRequest();
            bankDetailRequest.setCustomerRefNumber(customerReferenceNumber);
            return (JsonObject) new Gson().toJsonTree(bankDetailRequest);
        } catch (Exception e) {
            return ErrorJsonFactory.fromException(e);
        }
    }

    /**
     * The binding is set before initView, which uses the overlay on every path, and the extras are
     * loaded before initView reads the fields.
     */
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            binding = ActivityNomineeDetailsBinding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());
            repository = Repository.getInstance();
            getDataExtras();
            initView();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A callback with any other APIName sets nothing and does not finish. A matching call with a
     * null response returns E22004 with RESULT_CANCELED.
     */
    @Override
    public void onResponse(Object response, String APIName) {
        try {
            binding.progressBar.progressOverlay.setVisibility(View.GONE);
            if (APIName.equalsIgnoreCase("/v2/bff/user_profile_creation/")) {
                if (response != null) {
                    Intent intent = new Intent();
                    // With HTML escaping disabled, Gson writes characters such as < and &
                    // literally in the string given back to the caller.
                    Gson gson = new GsonBuilder().disableHtmlEscaping().create();
                    String jsonStringData = gson.toJson(response);
                    intent.putExtra(Constants.INTENT_DATA, jsonStringData);
                    setResult(RESULT_OK, intent);
                } else {
                    Intent intent = new Intent();
                    intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22004", "Something went wrong! please try again.").toString());
                    setResult(RESULT_CANCELED, intent);
                }
                finish();
            } 
        } catch (Exception e) {
            // Reached for failures like a null APIName. The payload is E22005, on the intent from
            // ErrorIntentFactory.
            Intent intent = ErrorIntentFactory.fromException(e);
            intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22005", "Something went wrong! please try again.").toString());
            setResult(RESULT_CANCELED, intent);
            finish();
        }
    }

    /**
     * Passes error.toString() straight through. A null error throws inside the try and is reported
     * as E22006.
     */
    @Override
    public void onError(Object error) {
        try {
            binding.progressBar.progressOverlay.setVisibility(View.GONE);
            Intent returnIntent = new Intent();
            returnIntent.putExtra(Constants.INTENT_DATA, error.toString());
            setResult(Activity.RESULT_CANCELED, returnIntent);
            finish();
        } catch (Exception e) {
            Intent intent = ErrorIntentFactory.fromException(e);
            intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22006", "Something went wrong! please try again.").toString());
            setResult(RESULT_CANCELED, intent);
            finish();
        }
    }

    /**
     * The default interface handling runs before the response text is returned with
     * RESULT_CANCELED. A null response is caught and replaced by E22007.
     */
    @Override
    public void onErrorWithResponse(Object response, String httpCode, String message, String apiType) {
        ApiCallBack.super.onErrorWithResponse(response, httpCode, message, apiType);
        try {
            binding.progressBar.progressOverlay.setVisibility(View.GONE);
            Intent returnIntent = new Intent();
            returnIntent.putExtra(Constants.INTENT_DATA, response.toString());
            setResult(Activity.RESULT_CANCELED, returnIntent);
            finish();
        } catch (Exception e) {
            Intent intent = ErrorIntentFactory.fromException(e);
            intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22007", "Something went wrong! please try again.").toString());
            setResult(RESULT_CANCELED, intent);
            finish();
        }
    }
}
