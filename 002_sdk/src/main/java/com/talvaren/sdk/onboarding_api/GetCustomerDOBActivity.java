/*
 * Fetches a customer's date of birth as a headless activity. It reads the access token, key and
 * customer reference from the intent, checks each one, sends one request through the shared
 * Repository, and returns the reply or an error to the caller via setResult. Validation failures
 * finish at once. On the request path the activity waits until onResponse or onError hides the
 * progress overlay, sets RESULT_OK or RESULT_CANCELED with INTENT_DATA, and finishes.
 */
package com.talvaren.sdk.onboarding_api;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.talvaren.sdk.databinding.ActivityGetKycstatusBinding;
import com.talvaren.sdk.rest_utility.repository.Repository;
import com.talvaren.sdk.rest_utility.request.CustomerDOBRequest;
import com.talvaren.sdk.rest_utility.util.ApiCallBack;
import com.talvaren.sdk.rest_utility.util.Constants;
import com.talvaren.sdk.rest_utility.util.Utils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;

public class GetCustomerDOBActivity extends AppCompatActivity implements ApiCallBack {

    ActivityGetKycstatusBinding binding;
    Repository repository;
    String customerReferenceNumber;
    String key;
    String accessToken;
    String stage;
    /**
     * Read from the intent; when true, the overlay is shown while the request is pending.
     */
    boolean showProgressDialog = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Exceptions here are only printed, and this catch sets no result and does not finish.
        try {
            // initiate view
            binding = ActivityGetKycstatusBinding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());
            // call repository
            repository = Repository.getInstance();
            // Get Activity extras
            getDataExtras();
            // initiate view
            initView();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Get extras from intents
     **/
    private void getDataExtras() {
        try {
            // Absent extras leave their fields null, which initView then reports; a missing
            // showProgressDialog stays false.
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

    /**
     * initiate view From Get Dob
     **/
    private void initView() {
        try {
            // show progress bar
            if (showProgressDialog) {
                // The overlay is shown before the checks and hidden again in any failing branch.
                binding.progressBar.progressOverlay.setVisibility(View.VISIBLE);
            }

            // Only the first missing or empty value is reported, in the order accessToken E22001,
            // key E22002, customer_ref_number E22003. These numbers overlap with
            // DemographicActivity but mean different things there; for example, E22002 there is a
            // missing AadharLinkedMobile.
            if (accessToken == null || accessToken.isEmpty()) {
                binding.progressBar.progressOverlay.setVisibility(View.GONE);
                Intent intent = new Intent();
                intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22001", "Please provide accessToken").toString());
                setResult(RESULT_CANCELED, intent);
            } else if (key == null || key.isEmpty()) {
                binding.progressBar.progressOverlay.setVisibility(View.GONE);
                Intent intent = new Intent();
                intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22002", "Please provide key").toString());
                setResult(RESULT_CANCELED, intent);
            } else if (customerReferenceNumber == null || customerReferenceNumber.isEmpty()) {
                binding.progressBar.progressOverlay.setVisibility(View.GONE);
                Intent intent = new Intent();
                intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22003", "Please provide customer_ref_number").toString());
                setResult(RESULT_CANCELED, intent);
            } else {
                // call get customer DOB api
                callAPI();
                // The return skips finish() so the activity stays open until a callback arrives.
                return;
            }
            // Reached only after a failed check, closing with the RESULT_CANCELED result already
            // set.
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * CALL GET CUSTOMER DOB API
     **/
    private void callAPI() {
        try {
            if (showProgressDialog) {
                binding.progressBar.progressOverlay.setVisibility(View.VISIBLE);
            }
            // This path must match, ignoring case, the one onResponse compares against.
            repository.getCustomerDob("/v1/bff/get_customer_dob/",
                    this,
                    accessToken,
                    key,
                    getAPIObject());

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * GET API OBJECT
     **/
    private JsonObject getAPIObject() {
        try {
            CustomerDOBRequest customerDOBRequest = new CustomerDOBRequest();
            customerDOBRequest.setCustomerRefNumber(customerReferenceNumber);

            // Gson turns the bean into a JSON object tree; on failure the method returns null and
            // that null is sent as the request body.
            return (JsonObject) new Gson().toJsonTree(customerDOBRequest);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    @Override
    public void onResponse(Object response, String operation) {
        try {
            // A reply for any other operation is ignored and leaves the activity open with no
            // result.
            binding.progressBar.progressOverlay.setVisibility(View.GONE);
            // SET DATA FOR RESULT
            if (operation.equalsIgnoreCase("/v1/bff/get_customer_dob/")) {
                if (response != null) {
                    // SET DATA FOR RESULT
                    Intent intent = new Intent();
                    // HTML escaping is off, so characters such as & or = stay literal in the JSON
                    // instead of becoming Unicode escapes.
                    intent.putExtra(Constants.INTENT_DATA, new GsonBuilder().disableHtmlEscaping().create().toJson(response));
                    setResult(RESULT_OK, intent);
                } else {
                    // A null reply gives E22004.
                    Intent intent = new Intent();
                    intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22004", "Something went wrong! please try again.").toString());
                    setResult(RESULT_CANCELED, intent);
                }
                // Finishes after either outcome for this operation.
                finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception, such as a null operation, ends the activity with E22005.
            Intent intent = new Intent();
            intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22005", "Something went wrong! please try again.").toString());
            setResult(RESULT_CANCELED, intent);
            finish();
        }
    }

    @Override
    public void onError(Object response) {
        try {
            binding.progressBar.progressOverlay.setVisibility(View.GONE);
            Intent intent = new Intent();
            // The error object is returned as its toString form; a null one throws and leads to
            // E22006.
            intent.putExtra(Constants.INTENT_DATA, response.toString());
            setResult(RESULT_CANCELED, intent);
            finish();

        } catch (Exception e) {
            e.printStackTrace();
            Intent intent = new Intent();
            intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22006", "Something went wrong! please try again.").toString());
            setResult(RESULT_CANCELED, intent);
            finish();
        }
    }
}
