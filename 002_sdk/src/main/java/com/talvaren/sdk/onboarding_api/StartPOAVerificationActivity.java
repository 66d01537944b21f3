/*
 * Starts a POA verification request and returns its outcome to the launching activity as a string
 * under Constants.INTENT_DATA, then closes. onCreate inflates the layout, copies the launch extras
 * into fields, and initView checks them. Missing required values end the screen with
 * RESULT_CANCELED and a coded error. Otherwise callAPI sends the body built by getAPIObject
 * through the shared Repository, which answers through the ApiCallBack methods. Those methods hide
 * the progress overlay, set a result and finish.
 */
package com.talvaren.sdk.onboarding_api;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.talvaren.sdk.databinding.ActivityStartPoaverificationBinding;
import com.talvaren.sdk.rest_utility.repository.Repository;
import com.talvaren.sdk.rest_utility.request.StartPOAVerificationRequest;
import com.talvaren.sdk.rest_utility.util.ApiCallBack;
import com.talvaren.sdk.rest_utility.util.Constants;
import com.talvaren.sdk.rest_utility.util.Utils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;

public class StartPOAVerificationActivity extends AppCompatActivity implements ApiCallBack {
    /**
     * Filled only by getDataExtras; accessToken, key and customerReferenceNumber must be non-empty
     * before any request is sent, while screenType is optional.
     */
    String accessToken, key,screenType,customerReferenceNumber;
    ActivityStartPoaverificationBinding binding;
    Repository repository;
    /**
     * Stays false unless the extra says otherwise; when true the overlay covers the screen until a
     * callback hides it.
     */
    boolean showProgressDialog = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            binding = ActivityStartPoaverificationBinding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());
            repository = Repository.getInstance();
            // Extras must be read before initView, because initView validates these fields and
            // would otherwise see them all null.
            getDataExtras();
            initView();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each value is copied only if its extra is present, so an absent extra leaves the field null
     * (or false), which initView then reports as missing.
     */
    private void getDataExtras() {
        try {
            if (getIntent() != null && getIntent().hasExtra("accessToken")) {
                accessToken = getIntent().getStringExtra("accessToken");
            }
            if (getIntent() != null && getIntent().hasExtra("key")) {
                key = getIntent().getStringExtra("key");
            }
            if (getIntent() != null && getIntent().hasExtra("screen_type")) {
                screenType = getIntent().getStringExtra("screen_type");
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
            if (showProgressDialog) {
                binding.progressBar.progressOverlay.setVisibility(View.VISIBLE);
            }
            // Any missing required extra ends the activity with an error result
            if (accessToken == null || accessToken.isEmpty()) {
                // The overlay may already be visible from the check above, so it is hidden before
                // the activity closes with the error.
                binding.progressBar.progressOverlay.setVisibility(View.GONE);
                Intent intent = new Intent();
                intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22001", "Please provide accessToken").toString());
                setResult(Activity.RESULT_CANCELED, intent);
            } else if (key == null || key.isEmpty()) {
                binding.progressBar.progressOverlay.setVisibility(View.GONE);
                Intent intent = new Intent();
                intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22002", "Please provide key").toString());
                setResult(Activity.RESULT_CANCELED, intent);
            } else if (customerReferenceNumber == null || customerReferenceNumber.isEmpty()) {
                binding.progressBar.progressOverlay.setVisibility(View.GONE);
                Intent intent = new Intent();
                intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22003", "Please provide customer_ref_number").toString());
                setResult(Activity.RESULT_CANCELED, intent);
            } else {
                callAPI();
                return;
            }
            // Reached only by the three error branches; the success path returns early so the
            // activity stays open until a callback arrives.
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
            // The reply comes back later through onResponse, onError or onErrorWithResponse with
            // this activity as the callback; onResponse matches this exact path string, so the two
            // must stay identical.
            repository.startPOAVerification("/v3/bff/start_aadhaar_verification/", this, accessToken, key, getAPIObject());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Converts the request object into a Gson tree; if anything throws, null is returned and
     * handed to the repository as the body.
     */
    private JsonObject getAPIObject() {
        try {
            StartPOAVerificationRequest startPOAVerificationRequest = new StartPOAVerificationRequest();

            // A null or empty screen type is never set on the request, so only a real value is
            // sent.
            if (screenType != null && !screenType.isEmpty()){
                startPOAVerificationRequest.setScreenType(screenType);
            }
            startPOAVerificationRequest.setCustomerRefNumber(customerReferenceNumber);

            // Gson turns a plain object into a JsonObject tree, which is why the cast holds.
            return (JsonObject) new Gson().toJsonTree(startPOAVerificationRequest);

        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public void onResponse(Object object, String endPoint) {
        try {
            binding.progressBar.progressOverlay.setVisibility(View.GONE);
            // Callbacks for any other path fall through without setting a result or finishing,
            // leaving the activity open.
            if (endPoint.equalsIgnoreCase("/v3/bff/start_aadhaar_verification/")) {
                if (object !=null) {
                    Intent intent = new Intent();
                    GsonBuilder gsonBuilder = new GsonBuilder();

                    gsonBuilder.disableHtmlEscaping();
                    Gson gson = gsonBuilder.create();

                    intent.putExtra(Constants.INTENT_DATA, gson.toJson(object));
                    setResult(Activity.RESULT_OK, intent);
                }else {
                    Intent intent = new Intent();
                    // A null success payload is reported as E22004 rather than as RESULT_OK.
                    intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22004", "Something went wrong! please try again.").toString());
                    setResult(Activity.RESULT_CANCELED, intent);
                }
                finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception here, for example a null endPoint, still ends the screen with E22005,
            // so the caller is not left without a result.
            Intent intent = new Intent();
            intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22005", "Something went wrong! please try again.").toString());
            setResult(Activity.RESULT_CANCELED, intent);
            finish();
        }
    }

    @Override
    public void onError(Object object) {
        try {
            binding.progressBar.progressOverlay.setVisibility(View.GONE);
            Intent intent = new Intent();
            // The error object is passed through as its toString text, not serialized with Gson; a
            // null object throws and falls to the E22006 branch.
            intent.putExtra(Constants.INTENT_DATA, object.toString());
            setResult(Activity.RESULT_CANCELED, intent);
            finish();
        } catch (Exception e) {
            e.printStackTrace();
            Intent intent = new Intent();
            intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22006", "Something went wrong! please try again.").toString());
            setResult(Activity.RESULT_CANCELED, intent);
            finish();
        }
    }

    @Override
    public void onErrorWithResponse(Object object, String httpCode, String message, String apiType) {
        // The interface's default handling runs first; httpCode, message and apiType are then
        // ignored, and the result carries only the object's text, with E22007 as the fallback.
        ApiCallBack.super.onErrorWithResponse(object, httpCode, message, apiType);
        try {
            binding.progressBar.progressOverlay.setVisibility(View.GONE);
            Intent intent = new Intent();
            intent.putExtra(Constants.INTENT_DATA, object.toString());
            setResult(Activity.RESULT_CANCELED, intent);
            finish();
        } catch (Exception e) {
            e.printStackTrace();
            Intent intent = new Intent();
            intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22007", "Something went wrong! please try again.").toString());
            setResult(Activity.RESULT_CANCELED, intent);
            finish();
        }
    }
}
