/*
 * Runs a single start-VKYC request with no user input. onCreate inflates the layout, copies the
 * launch extras into fields, and then calls initView, which checks them in a fixed order. If they
 * pass, callAPI sends them through the shared Repository and the activity stays open until an
 * ApiCallBack method runs. Every outcome that ends the activity sets a result whose
 * Constants.INTENT_DATA extra is a JSON string: the serialized response with RESULT_OK, or an
 * error object with RESULT_CANCELED. The progress overlay appears only when the caller sets
 * showProgressDialog.
 */
package com.talvaren.sdk.onboarding_api;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.talvaren.sdk.base.ErrorJsonFactory;
import com.talvaren.sdk.base.ErrorIntentFactory;
import com.talvaren.sdk.databinding.ActivityStartVkycactivityBinding;
import com.talvaren.sdk.rest_utility.repository.Repository;
import com.talvaren.sdk.rest_utility.request.StartVKYCRequest;
import com.talvaren.sdk.rest_utility.util.ApiCallBack;
import com.talvaren.sdk.rest_utility.util.Constants;
import com.talvaren.sdk.rest_utility.util.Utils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;

public class StartVKYCActivity extends AppCompatActivity implements ApiCallBack {

    ActivityStartVkycactivityBinding binding;
    Repository repository;
    /**
     * These fields are set only from launch extras. A missing extra leaves the field null, and
     * initView treats null the same as an empty string.
     */
    String accessToken, key, customerReferenceNumber, language, deviceId;
    /**
     * Both terms flags default to false and are sent exactly as received. initView checks only
     * that their extras exist, not that they are true, so a caller passing false still reaches the
     * API.
     */
    boolean yesBankTerms = false, vkycTerms = false, showProgressDialog = false;

    /**
     * Each field is copied only when its key is present, so absent keys keep the defaults. The
     * caller must send the keys exactly as written, including the snake_case ones
     * customer_ref_number and device_id. If one read throws, the exception is printed and the
     * fields after it stay unset.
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
            if (getIntent() != null && getIntent().hasExtra("language")) {
                language = getIntent().getStringExtra("language");
            }
            if (getIntent() != null && getIntent().hasExtra("device_id")) {
                deviceId = getIntent().getStringExtra("device_id");
            }
            if (getIntent() != null && getIntent().hasExtra("yesBankTerms")) {
                yesBankTerms = getIntent().getBooleanExtra("yesBankTerms", false);
            }
            if (getIntent() != null && getIntent().hasExtra("vkycTerms")) {
                vkycTerms = getIntent().getBooleanExtra("vkycTerms", false);
            }
            if (getIntent() != null && getIntent().hasExtra("showProgressDialog")) {
                showProgressDialog = getIntent().getBooleanExtra("showProgressDialog", false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Validates in a fixed order and reports only the first failure: accessToken (E22001), key
     * (E22002), customer_ref_number (E22003), language and device_id (both E22004), then whether
     * the yesBankTerms (E22005) and vkycTerms (E22006) extras are present. For example, with a
     * token but an empty key, the result is E22002 even if every later value is also missing.
     */
    private void initView() {
        try {

            // The overlay is shown before validation, so each failing branch below hides it again
            // before the activity finishes.
            if (showProgressDialog) {
                binding.progressBar.progressOverlay.setVisibility(View.VISIBLE);
            }
            if (accessToken != null && !accessToken.isEmpty()) {
                if (key != null && !key.isEmpty()) {
                    if (customerReferenceNumber != null && !customerReferenceNumber.isEmpty()) {
                        if (language != null && !language.isEmpty()) {
                            if (deviceId != null && !deviceId.isEmpty()) {
                                if (getIntent() != null && !getIntent().hasExtra("yesBankTerms")) {
                                    binding.progressBar.progressOverlay.setVisibility(View.GONE);
                                    Intent intent = new Intent();
                                    intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22005", "Please provide yesBankTerms").toString());
                                    setResult(RESULT_CANCELED, intent);
                                } else if (getIntent() != null && !getIntent().hasExtra("vkycTerms")) {
                                    binding.progressBar.progressOverlay.setVisibility(View.GONE);
                                    Intent intent = new Intent();
                                    intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22006", "Please provide vkycTerms").toString());
                                    setResult(RESULT_CANCELED, intent);
                                } else {
                                    // The return skips the finish() below, which keeps the
                                    // activity alive until a callback delivers the result.
                                    callAPI();
                                    return;
                                }
                            } else {
                                binding.progressBar.progressOverlay.setVisibility(View.GONE);
                                Intent intent = new Intent();
                                intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22004", "Please provide device_id").toString());
                                setResult(RESULT_CANCELED, intent);
                            }
                        } else {
                            binding.progressBar.progressOverlay.setVisibility(View.GONE);
                            Intent intent = new Intent();
                            intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22004", "Please provide language").toString());
                            setResult(RESULT_CANCELED, intent);
                        }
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

            // This line runs only after a validation branch has called setResult, so the caller
            // receives that RESULT_CANCELED error.
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Passes this activity to the Repository as the callback. onResponse compares the reply
     * against this same path string, so changing one means changing the other.
     */
    private void callAPI() {
        try {
            if (showProgressDialog) {
                binding.progressBar.progressOverlay.setVisibility(View.VISIBLE);
            }
            repository.startVKYC("/v2/bff/start_vkyc/", this, accessToken, key, getAPIObject());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Maps the fields onto a StartVKYCRequest and converts it to a Gson tree. If that throws, the
     * JSON from ErrorJsonFactory is returned instead, and callAPI sends it in place of the
     * request.
     */
    private JsonObject getAPIObject() {
        try {
            StartVKYCRequest startVKYCRequest = new StartVKYCRequest();
            startVKYCRequest.setCustomerRefNumber(customerReferenceNumber);
            startVKYCRequest.setVkycTC(vkycTerms);
            startVKYCRequest.setYesBankTC(yesBankTerms);
            startVKYCRequest.setLanguage(language);
            startVKYCRequest.setDeviceId(deviceId);
            return (JsonObject) new Gson().toJsonTree(startVKYCRequest);
        } catch (Exception e) {
            return ErrorJsonFactory.fromException(e);
        }
    }

    /**
     * The order matters: binding must exist before initView touches the overlay, repository before
     * callAPI, and the extras before validation. An exception here is only printed, which leaves
     * the activity open with no result set.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            binding = ActivityStartVkycactivityBinding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());
            repository = Repository.getInstance();
            getDataExtras();
            initView();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResponse(Object response, String url) {
        try {
            binding.progressBar.progressOverlay.setVisibility(View.GONE);
            // Only this path sets a result and finishes; the match ignores case.
            if (url.equalsIgnoreCase("/v2/bff/start_vkyc/")) {
                if (response != null) {
                    Intent intent = new Intent();
                    intent.putExtra(Constants.INTENT_DATA, new GsonBuilder().disableHtmlEscaping().create().toJson(response));
                    setResult(RESULT_OK, intent);
                } else {
                    Intent intent = new Intent();
                    intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22007", "Something went wrong! please try again.").toString());
                    setResult(RESULT_CANCELED, intent);
                }
                finish();
            }
        } catch (Exception e) {
            // If building the result throws, ErrorIntentFactory supplies the intent, and its data
            // extra is replaced with the E22008 error JSON.
            Intent errorIntent = ErrorIntentFactory.fromException(e);
            errorIntent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22008", "Something went wrong! please try again.").toString());
            setResult(RESULT_CANCELED, errorIntent);
            finish();
        }
    }

    /**
     * Returns message.toString() unchanged as the result data, so its format is whatever the
     * Repository passes in. A null message throws and ends up in the E22009 branch.
     */
    @Override
    public void onError(Object message) {
        try {
            binding.progressBar.progressOverlay.setVisibility(View.GONE);
            Intent intent = new Intent();
            intent.putExtra(Constants.INTENT_DATA, message.toString());
            setResult(RESULT_CANCELED, intent);
            finish();
        } catch (Exception e) {
            Intent errorIntent = ErrorIntentFactory.fromException(e);
            errorIntent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22009", "Something went wrong! please try again.").toString());
            setResult(RESULT_CANCELED, errorIntent);
            finish();
        }
    }

    /**
     * Runs the interface's default handling first, then returns error.toString() as the cancelled
     * result. httpCode, message and apiType are not added to the result, and a null error leads to
     * E22010.
     */
    @Override
    public void onErrorWithResponse(Object error, String httpCode, String message, String apiType) {
        ApiCallBack.super.onErrorWithResponse(error, httpCode, message, apiType);
        try {
            binding.progressBar.progressOverlay.setVisibility(View.GONE);
            Intent intent = new Intent();
            intent.putExtra(Constants.INTENT_DATA, error.toString());
            setResult(RESULT_CANCELED, intent);
            finish();
        } catch (Exception e) {
            Intent errorIntent = ErrorIntentFactory.fromException(e);
            errorIntent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22010", "Something went wrong! please try again.").toString());
            setResult(RESULT_CANCELED, errorIntent);
            finish();
        }
    }
}
