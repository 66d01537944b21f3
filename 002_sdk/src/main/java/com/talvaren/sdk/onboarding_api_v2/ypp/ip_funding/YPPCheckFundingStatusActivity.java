/*
 * Asks a remote status endpoint about a funding request, identified by a user reference number,
 * and returns the outcome to the launching screen as an activity result. onCreate inflates the
 * layout, takes the Repository instance and reads the extras. getDataExtras then calls
 * callIPPaymentStatusAPI, which checks accessToken, u_ref_num and key in that order and either
 * starts the request with this activity as the ApiCallBack or finishes at once with a
 * RESULT_CANCELED error. onResponse and onError each put a JSON string under
 * Constants.INTENT_DATA, set the result code and finish, so the caller reads that one extra
 * whatever the outcome.
 */
package com.talvaren.sdk.onboarding_api_v2.ypp.ip_funding;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.talvaren.sdk.databinding.ActivityYppinitiateFundingBinding;
import com.talvaren.sdk.rest_utility.repository.Repository;
import com.talvaren.sdk.rest_utility.util.ApiCallBack;
import com.talvaren.sdk.rest_utility.util.Constants;
import com.talvaren.sdk.rest_utility.util.Utils;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;

public class YPPCheckFundingStatusActivity extends AppCompatActivity implements ApiCallBack {

    ActivityYppinitiateFundingBinding binding;
    String accessToken;
    String key;
    String usrRefNum;

    boolean showProgressDialog = false;

    /**
     * Assigned in onCreate before getDataExtras runs, because callIPPaymentStatusAPI uses it as
     * soon as the extras are read.
     */
    Repository repository;


    //<editor-fold desc="Get Data Extras" defaultstate="collapsed">
    private void getDataExtras() {
        try {
            // An extra is copied only when present, so a missing one leaves its field null and is
            // then reported as missing by callIPPaymentStatusAPI.
            if (getIntent() != null && getIntent().hasExtra("accessToken")) {
                accessToken = getIntent().getStringExtra("accessToken");
            }
            if (getIntent() != null && getIntent().hasExtra("u_ref_num")) {
                usrRefNum = getIntent().getStringExtra("u_ref_num");
            }
            if (getIntent() != null && getIntent().hasExtra("key")) {
                key = getIntent().getStringExtra("key");
            }

            if (getIntent() != null && getIntent().hasExtra("showProgressDialog")) {
                showProgressDialog = getIntent().getBooleanExtra("showProgressDialog", false);
            }


            // The request starts straight from onCreate, with no user step in between.
            callIPPaymentStatusAPI();

        } catch (Exception ex) {
            System.err.println(ex.getMessage());
        }
    }


    private void callIPPaymentStatusAPI() {
        try {
            // The checks stop at the first failure. If both accessToken and key are empty, the
            // caller gets only E22001, never E22003.
            if (accessToken != null && !accessToken.isEmpty()) {
                if (usrRefNum != null && !usrRefNum.isEmpty()) {
                    if (key != null && !key.isEmpty()) {
                        // onResponse compares apiEndpoint against this same path string, so a
                        // change here must be made there too or every reply falls into its
                        // RESULT_CANCELED branch.
                        repository.yppCheckStatusIPFunding("/v3/bff/upi_intent_status/", YPPCheckFundingStatusActivity.this, accessToken, key, getIPFundingStatusObject());
                        // The result is delivered later through onResponse / onError
                        return;
                    } else {
                        Intent intent = new Intent();
                        intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22003", "Please provide key").toString());
                        setResult(RESULT_CANCELED, intent);
                    }
                } else {
                    Intent intent = new Intent();
                    intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22002", "Please provide   usrRefNum").toString());
                    setResult(RESULT_CANCELED, intent);
                }
            } else {
                Intent intent = new Intent();
                intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22001", "Please provide accessToken").toString());
                setResult(RESULT_CANCELED, intent);
            }


            // Reached only when a check fails, since the request branch returns. Finishing
            // delivers the error result set just above.
            finish();
        } catch (Exception ex) {
            System.err.println(ex.getMessage());
        }
    }

    /**
     * Builds the request body {"u_ref_num": usrRefNum}. If building it throws, an empty JSON
     * object is sent instead.
     */
    private JsonObject getIPFundingStatusObject() {
        try {
            JsonObject reqParam = new JsonObject();
            reqParam.addProperty("u_ref_num", usrRefNum);

            return reqParam;
        } catch (Exception ex) {
            System.err.println(ex.getMessage());
        }
        return new JsonObject();
    }
    //</editor-fold>


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            binding = ActivityYppinitiateFundingBinding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());
            // Must run before getDataExtras, which ends by using repository.
            repository = Repository.getInstance();
            getDataExtras();
        } catch (Exception ex) {
            System.err.println(ex.getMessage());
        }
    }

    @Override
    public void onResponse(Object jsonResponse, String apiEndpoint) {
        try {
            // A null apiEndpoint throws here and lands in the catch below, which returns the
            // E22004 error.
            if (apiEndpoint.equalsIgnoreCase("/v3/bff/upi_intent_status/")) {
                // A null response is returned as RESULT_CANCELED with the E22004 error.
                if (jsonResponse == null) {
                    Intent intent = new Intent();
                    intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22004", "Something went wrong! please try again.").toString());
                    setResult(RESULT_CANCELED, intent);
                    finish();
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra(Constants.INTENT_DATA, new GsonBuilder().disableHtmlEscaping().create().toJson(jsonResponse));
                setResult(RESULT_OK, intent);
            } else {
                // A reply tagged with any other endpoint still closes the activity, but as
                // RESULT_CANCELED carrying that reply's JSON.
                Intent intent = new Intent();
                intent.putExtra(Constants.INTENT_DATA, new GsonBuilder().disableHtmlEscaping().create().toJson(jsonResponse));
                setResult(RESULT_CANCELED, intent);
            }
            finish();


        } catch (Exception ex) {
            // Any failure while building the result, such as a serialisation error, still ends the
            // activity with a RESULT_CANCELED error.
            System.err.println(ex.getMessage());
            Intent intent = new Intent();
            intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22004", "Something went wrong! please try again.").toString());
            setResult(RESULT_CANCELED, intent);
            finish();
        }
    }

    @Override
    public void onError(Object errorResponse) {
        try {
            Intent intent = new Intent();
            // The error object reaches the caller through its toString form. A null errorResponse
            // throws here and is reported as E22005 instead.
            intent.putExtra(Constants.INTENT_DATA, errorResponse.toString());
            setResult(RESULT_CANCELED, intent);
            finish();
        } catch (Exception ex) {
            System.err.println(ex.getMessage());
            Intent intent = new Intent();
            intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22005", "Something went wrong! please try again.").toString());
            setResult(RESULT_CANCELED, intent);
            finish();
        }
    }
}
