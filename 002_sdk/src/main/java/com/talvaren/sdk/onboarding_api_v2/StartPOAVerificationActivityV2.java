/*
 * Starts a proof-of-address verification for a KYC reference and returns the server's answer to
 * the launching screen as a JSON string under Constants.INTENT_DATA. Unlike the signature upload
 * screen, inputs arrive as Intent extras. getDataExtras copies them into fields, initView checks
 * the required ones in order, and callAPI posts a request body through the shared Repository with
 * this activity as the callback. One of onResponse, onError or onErrorWithResponse then sets
 * RESULT_OK or RESULT_CANCELED and finishes. The E220xx codes overlap with the signature screen
 * but mark different failures; for example, E22004 here means a null response rather than a
 * missing image.
 */
package com.talvaren.sdk.onboarding_api_v2;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.talvaren.sdk.databinding.ActivityStartPoaverificationBinding;
import com.talvaren.sdk.rest_utility.repository.Repository;
import com.talvaren.sdk.rest_utility.request_v2.StartPOAVerificationRequestV2;
import com.talvaren.sdk.rest_utility.util.ApiCallBack;
import com.talvaren.sdk.rest_utility.util.Constants;
import com.talvaren.sdk.rest_utility.util.Utils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;

public class StartPOAVerificationActivityV2 extends AppCompatActivity implements ApiCallBack {
    Repository repository;
    ActivityStartPoaverificationBinding binding;
    String accessToken;
    String key;
    String screenType;
    String kycReferenceNumber;
    /**
     * Defaults to false, and getBooleanExtra below also falls back to false.
     */
    boolean showProgressDialog = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        try {
            binding = ActivityStartPoaverificationBinding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());
            repository = Repository.getInstance();
            getDataExtras();
            // There is no isFinishing check here because this getDataExtras never finishes the
            // activity; its catch only prints.
            initView();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void getDataExtras() {
        try {
            // All extras are optional at this stage. Missing ones stay null and are reported by
            // initView.
            if (getIntent() != null && getIntent().hasExtra("accessToken")) {
                accessToken = getIntent().getStringExtra("accessToken");
            }
            if (getIntent() != null && getIntent().hasExtra("key")) {
                key = getIntent().getStringExtra("key");
            }
            // screen_type is the only value that is not validated. getAPIObject sends it only when
            // it is non-empty.
            if (getIntent() != null && getIntent().hasExtra("screen_type")) {
                screenType = getIntent().getStringExtra("screen_type");
            }
            if (getIntent() != null && getIntent().hasExtra("KycReferenceNumber")) {
                kycReferenceNumber = getIntent().getStringExtra("KycReferenceNumber");
            }

            if (getIntent() != null && getIntent().hasExtra("showProgressDialog")) {
                // The false default also covers an extra stored under this key with a non-boolean
                // type.
                showProgressDialog = getIntent().getBooleanExtra("showProgressDialog", false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initView() {
        try {
            if (showProgressDialog) {
                binding.progressBar.progressOverlay.setVisibility(View.VISIBLE);
            }
            // The order decides the reported code. A missing accessToken gives E22001 even if key
            // and KycReferenceNumber are also absent.
            if (accessToken == null || accessToken.isEmpty()) {
                binding.progressBar.progressOverlay.setVisibility(View.GONE);
                Intent returnIntent = new Intent();
                returnIntent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22001", "Please provide accessToken").toString());
                setResult(Activity.RESULT_CANCELED, returnIntent);

            } else if (key == null || key.isEmpty()) {
                binding.progressBar.progressOverlay.setVisibility(View.GONE);
                Intent returnIntent = new Intent();
                returnIntent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22002", "Please provide key").toString());
                setResult(Activity.RESULT_CANCELED, returnIntent);
            } else if (kycReferenceNumber == null || kycReferenceNumber.isEmpty()) {
                binding.progressBar.progressOverlay.setVisibility(View.GONE);
                Intent returnIntent = new Intent();
                returnIntent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22003", "Please provide KycReferenceNumber").toString());
                setResult(Activity.RESULT_CANCELED, returnIntent);
            } else {
                callAPI();
                // Returning skips the finish below, so the screen waits for a network callback.
                return;
            }
            // Reached only after one of the three error branches has set RESULT_CANCELED.
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void callAPI() {
        try {
            if (showProgressDialog) {
                binding.progressBar.progressOverlay.setVisibility(View.VISIBLE);
            }
            JsonObject jsonObject = getAPIObject();
            // This path must match the string onResponse checks. An empty body from getAPIObject
            // is still sent.
            repository.startPOAVerification("/v3/bff/start_aadhaar_verification/", this, accessToken, key, jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private JsonObject getAPIObject() {
        try {
            StartPOAVerificationRequestV2 startPOAVerificationRequestV2 = new StartPOAVerificationRequestV2();
            // With no screen_type the setter is skipped, so the request keeps whatever value it
            // was created with for that field.
            if (screenType != null && !screenType.isEmpty()) {
                startPOAVerificationRequestV2.setScreenType(screenType);
            }
            startPOAVerificationRequestV2.setKycReferenceNumber(kycReferenceNumber);
            return (JsonObject) new Gson().toJsonTree(startPOAVerificationRequestV2);
        } catch (Exception e) {
            e.printStackTrace();
            // Returning an empty object rather than null lets callAPI proceed with a request that
            // has no fields.
            return new JsonObject();
        }
    }

    @Override
    public void onResponse(Object object, String url) {
        try {
            binding.progressBar.progressOverlay.setVisibility(View.GONE);
            // A response tagged with any other path is ignored and leaves the activity open.
            if (url.equalsIgnoreCase("/v3/bff/start_aadhaar_verification/")) {
                if (object != null) {
                    Intent returnIntent = new Intent();
                    // disableHtmlEscaping keeps characters such as <, > and & literal in the
                    // returned JSON instead of turning them into Unicode escape sequences.
                    Gson gson = new GsonBuilder().disableHtmlEscaping().create();
                    returnIntent.putExtra(Constants.INTENT_DATA, gson.toJson(object));
                    setResult(Activity.RESULT_OK, returnIntent);
                } else {
                    Intent returnIntent = new Intent();
                    returnIntent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22004", "Something went wrong! please try again.").toString());
                    setResult(Activity.RESULT_CANCELED, returnIntent);
                }
                finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
            Intent returnIntent = new Intent();
            returnIntent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22005", "Something went wrong! please try again.").toString());
            setResult(Activity.RESULT_CANCELED, returnIntent);
            finish();
        }
    }

    @Override
    public void onError(Object object) {
        try {
            binding.progressBar.progressOverlay.setVisibility(View.GONE);
            Intent returnIntent = new Intent();
            // The error object's toString is passed back unchanged. A null object throws and
            // yields E22006 instead.
            returnIntent.putExtra(Constants.INTENT_DATA, object.toString());
            setResult(Activity.RESULT_CANCELED, returnIntent);
            finish();
        } catch (Exception e) {
            e.printStackTrace();
            Intent returnIntent = new Intent();
            returnIntent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22006", "Something went wrong! please try again.").toString());
            setResult(Activity.RESULT_CANCELED, returnIntent);
            finish();
        }
    }

    @Override
    public void onErrorWithResponse(Object object, String httpCode, String message, String apiType) {
        // The interface's default handling runs before the overlay is hidden and the result is
        // set.
        ApiCallBack.super.onErrorWithResponse(object, httpCode, message, apiType);
        try {
            binding.progressBar.progressOverlay.setVisibility(View.GONE);
            Intent returnIntent = new Intent();
            // A null error object throws here, and the catch reports E22007 instead.
            returnIntent.putExtra(Constants.INTENT_DATA, object.toString());
            setResult(Activity.RESULT_CANCELED, returnIntent);
            finish();
        } catch (Exception e) {
            e.printStackTrace();
            Intent returnIntent = new Intent();
            returnIntent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22007", "Something went wrong! please try again.").toString());
            setResult(Activity.RESULT_CANCELED, returnIntent);
            finish();
        }
    }
}
