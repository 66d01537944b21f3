/*
 * Sends a customer reference number to the "/v2/bff/user_info_preview/" endpoint and returns the
 * server's reply to the calling screen as an activity result. onCreate reads the intent extras
 * into fields, then initView validates them in order. The first one missing ends the activity with
 * RESULT_CANCELED and E22001, E22002 or E22003. When all are present, callAPI wraps the reference
 * number in a ReviewDetailsRequest and passes it to Repository, with this activity as the
 * callback. onResponse, onError or onErrorWithResponse then hides the overlay, writes a JSON
 * string under Constants.INTENT_DATA, sets the result and finishes.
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
import com.talvaren.sdk.rest_utility.request.ReviewDetailsRequest;
import com.talvaren.sdk.rest_utility.util.ApiCallBack;
import com.talvaren.sdk.rest_utility.util.Constants;
import com.talvaren.sdk.rest_utility.util.Utils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;

public class ReviewScreenActivity extends AppCompatActivity implements ApiCallBack {

     /**
      * Inflated from the nominee-details layout. Only its progressBar.progressOverlay view is used
      * here.
      */
     ActivityNomineeDetailsBinding binding;
     Repository repository;
    /**
     * Filled from the "accessToken", "key" and "customer_ref_number" extras, and null when an
     * extra is absent.
     */
    String accessToken, key, customerReferenceNumber;
    /**
     * Defaults to false, and getBooleanExtra also falls back to false, so the overlay appears only
     * when a caller asks for it.
     */
    boolean showProgressDialog = false;

    /**
     * Each extra is read only if hasExtra reports it. An exception stops the remaining reads,
     * leaving those fields null for initView to reject.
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
            // Because the overlay may already be visible, every rejection branch below sets it
            // back to GONE.
            if (showProgressDialog){
                binding.progressBar.progressOverlay.setVisibility(View.VISIBLE);
            }
            // An empty string counts as missing. For example, customer_ref_number "" with a valid
            // token and key yields E22003.
            if (accessToken != null && !accessToken.isEmpty()) {
                if (key != null && !key.isEmpty()) {
                    if (customerReferenceNumber != null && !customerReferenceNumber.isEmpty()) {
                        callAPI();
                        // The early return keeps finish() from running, so the activity waits for
                        // the Repository callback to close it.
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
            // Only the three rejection paths reach this finish(), each having already set
            // RESULT_CANCELED.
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
            // onResponse matches on this same path string, so a change here must be mirrored
            // there.
            repository.reviewScreen("/v2/bff/user_info_preview/", this, accessToken, key, getAPIObject());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the request body by serialising a ReviewDetailsRequest with Gson into a JsonObject.
     * If that throws, the JsonObject from ErrorJsonFactory is returned and becomes the body
     * instead.
     */
    private JsonObject getAPIObject() {

        try {
            ReviewDetailsRequest bankDetailRequest = new ReviewDetailsRequest();
            bankDetailRequest.setCustomerRefNumber(customerReferenceNumber);
            return (JsonObject) new Gson().toJsonTree(bankDetailRequest);
        } catch (Exception e) {
            return ErrorJsonFactory.fromException(e);
        }
    }

    /**
     * Order matters here. The binding must exist before initView touches the overlay, and the
     * extras must be read before initView inspects the fields.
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
     * Only a matching APIName, compared ignoring case, produces a result and a finish. A null
     * response is returned as E22004 rather than as the string "null".
     */
    @Override
    public void onResponse(Object response, String APIName) {
        try {
            binding.progressBar.progressOverlay.setVisibility(View.GONE);
            if (APIName.equalsIgnoreCase("/v2/bff/user_info_preview/")) {
                if (response != null) {
                    Intent intent = new Intent();
                    // HTML escaping is switched off so that characters like < and & in the reply
                    // reach the caller unescaped.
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
            // Covers failures such as a null APIName. The caller gets E22005 on the intent built
            // by ErrorIntentFactory.
            Intent intent = ErrorIntentFactory.fromException(e);
            intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22005", "Something went wrong! please try again.").toString());
            setResult(RESULT_CANCELED, intent);
            finish();
        }
    }

    /**
     * The error object's toString() becomes the payload as is. If error is null, the exception
     * path returns E22006.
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
     * After the interface's default handling, the response text is returned with RESULT_CANCELED.
     * A null response raises inside the try and yields E22007.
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
