/*
 * Requests resume-journey data from /v1/bff/resume_journey/ for a calling activity and returns it
 * as a JSON string under Constants.INTENT_DATA. onCreate inflates the layout and obtains the
 * Repository singleton, then getDataExtras reads accessToken, key, u_ref_num and
 * showProgressDialog. initView checks the first three in that order, and either finishes with
 * RESULT_CANCELED or calls callAPI. The repository later calls back onResponse, onError or
 * onErrorWithResponse on this activity; each hides the overlay, sets the result and finishes.
 */
package com.talvaren.sdk.onboarding_api;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.talvaren.sdk.base.ErrorJsonFactory;
import com.talvaren.sdk.base.ErrorIntentFactory;
import com.talvaren.sdk.databinding.ActivityNomineeDetailsBinding;
import com.talvaren.sdk.rest_utility.repository.Repository;
import com.talvaren.sdk.rest_utility.request.GetResumeJourneyRequest;
import com.talvaren.sdk.rest_utility.util.ApiCallBack;
import com.talvaren.sdk.rest_utility.util.Constants;
import com.talvaren.sdk.rest_utility.util.Utils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;

public class GetResumeJourneyActivity extends AppCompatActivity implements ApiCallBack {
    /**
     * The inflated layout provides progressBar.progressOverlay, which initView and every callback
     * toggle, so the binding must be set first.
     */
    ActivityNomineeDetailsBinding binding;
    Repository repository;
    /**
     * Each field is null when its extra is missing. u_ref_num is the only identifier sent in the
     * request body.
     */
    String accessToken, key, u_ref_num;
    /**
     * Remains false unless the caller passes showProgressDialog=true, keeping the overlay hidden
     * by default.
     */
    boolean showProgressDialog = false;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            binding = ActivityNomineeDetailsBinding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());
            // Assigned before initView, since initView may call callAPI, which uses repository.
            repository = Repository.getInstance();
            //get extras
            getDataExtras();
            //UI and other works
            initView();
        }
        catch (Exception e){
            // An exception during setup is only printed; no result is set and the activity is not
            // finished here.
            e.printStackTrace();
        }
    }

    /**
     * retrieving intent data
     */
    private void getDataExtras() {
        try {
            // hasExtra guards each read, so an omitted key leaves the field at null, or false for
            // the flag.
            if (getIntent() != null && getIntent().hasExtra("accessToken"))
                accessToken = getIntent().getStringExtra("accessToken");

            if (getIntent() != null && getIntent().hasExtra("key"))
                key = getIntent().getStringExtra("key");

            if (getIntent() != null && getIntent().hasExtra("u_ref_num"))
                u_ref_num = getIntent().getStringExtra("u_ref_num");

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

            // Checks run accessToken, key, u_ref_num, and the first failure sets the code. For
            // example, a token and key with an empty u_ref_num gives E22003.
            if (accessToken != null && !accessToken.isEmpty()){
                if (key != null && !key.isEmpty()){
                    if (u_ref_num != null && !u_ref_num.isEmpty()){
                        callAPI();
                        // The return skips finish(), leaving the activity open for the repository
                        // callback.
                        return;
                    }
                    else {
                        // The overlay is hidden before finishing, because the step above may have
                        // shown it.
                        binding.progressBar.progressOverlay.setVisibility(View.GONE);
                        Intent intent = new Intent();
                        intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22003", "Please provide u_ref_num").toString());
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
            // Reached only from a failure branch, after its RESULT_CANCELED intent is stored.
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
            // Shows the overlay if requested; this has no further effect when initView already
            // showed it.
            if (showProgressDialog)
                binding.progressBar.progressOverlay.setVisibility(View.VISIBLE);
            // The path is passed as the endpoint and is also the apiType that onResponse matches,
            // so both literals must stay identical.
            repository.getResumeJourney("/v1/bff/resume_journey/", this, accessToken, key, getAPIObject());
        }
        catch (Exception exception){
            exception.printStackTrace();
        }
    }

    /**
     * This Method get the json object for requesting resume journey response.
     * @return - JsonObject
     * */
    private JsonObject getAPIObject() {
        try {
            GetResumeJourneyRequest getResumeJourneyRequest = new GetResumeJourneyRequest();
            // u_ref_num is sent through setCustomerRefNumber, so the request carries it as its
            // customer reference value.
            getResumeJourneyRequest.setCustomerRefNumber(u_ref_num);
            // Gson builds a JSON object tree from the request's fields; the cast holds for a plain
            // Java object.
            return (JsonObject) new Gson().toJsonTree(getResumeJourneyRequest);
        }
        catch (Exception exception){
            // If building the body throws, the JSON from ErrorJsonFactory is returned and callAPI
            // sends it as the body.
            return ErrorJsonFactory.fromException(exception);
        }
    }

    @Override
    public void onResponse(Object response, String apiType) {
        try {
            binding.progressBar.progressOverlay.setVisibility(View.GONE);
            // Any other apiType is skipped: the overlay is hidden, but no result is set and the
            // activity stays open.
            if (apiType.equalsIgnoreCase("/v1/bff/resume_journey/")){
                if (response != null) {
                    Intent intent = new Intent();
                    // HTML escaping is off, so characters such as < and & appear literally in the
                    // returned JSON string.
                    intent.putExtra(Constants.INTENT_DATA, new GsonBuilder().disableHtmlEscaping().create().toJson(response));
                    setResult(Activity.RESULT_OK, intent);
                }
                else {
                    Intent intent = new Intent();
                    // A null response on the matching path finishes with RESULT_CANCELED and
                    // E22004.
                    intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22004", "Something went wrong! please try again.").toString());
                    setResult(RESULT_CANCELED, intent);
                }
                finish();
            }
        }
        catch (Exception exception){
            // Any exception in this callback, such as a null apiType, finishes with E22005 put
            // under INTENT_DATA on the intent from ErrorIntentFactory.
            Intent intent = ErrorIntentFactory.fromException(exception);
            intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22005", "Something went wrong! please try again.").toString());
            setResult(RESULT_CANCELED, intent);
            finish();
        }
    }

    @Override
    public void onError(Object error) {
        try {
            // A null error makes toString throw, and the catch then reports E22006.
            binding.progressBar.progressOverlay.setVisibility(View.GONE);
            Intent intent = new Intent();
            intent.putExtra(Constants.INTENT_DATA, error.toString());
            // RESULT_CANCELED marks this as a failure, separating it from a success.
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
        // The interface default handling runs first; only error.toString() goes into the result,
        // and httpCode and message are left out.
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
            // E22007 marks a failure inside this callback, separate from the E22005 and E22006
            // fallbacks above.
            intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22007", "Something went wrong! please try again.").toString());
            setResult(RESULT_CANCELED, intent);
            finish();
        }
    }
}
