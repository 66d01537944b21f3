/*
 * Asks the backend to send a fresh Aadhaar OTP and hands the outcome back to the calling activity
 * through setResult before closing. onCreate inflates the layout, copies the intent extras into
 * fields and runs the validation in initView. If any required extra is missing, the activity
 * closes at once with a cancelled result and an error code. Otherwise the request goes through the
 * shared Repository with this activity as the ApiCallBack. The callback then lands in onResponse
 * or onError, and both set a result and finish.
 */
package com.talvaren.sdk.onboarding_api;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.talvaren.sdk.base.ErrorJsonFactory;
import com.talvaren.sdk.base.ErrorIntentFactory;
import com.talvaren.sdk.databinding.ActivityAadhaarResendOtpactivityBinding;
import com.talvaren.sdk.network.response.GenerateAadhaarOTPResponse;
import com.talvaren.sdk.rest_utility.repository.Repository;
import com.talvaren.sdk.rest_utility.request.GenerateAadhaarOTPRequest;
import com.talvaren.sdk.rest_utility.util.ApiCallBack;
import com.talvaren.sdk.rest_utility.util.Constants;
import com.talvaren.sdk.rest_utility.util.Utils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

public class AadhaarResendOTPActivity extends AppCompatActivity implements ApiCallBack {

    /**
     * Singleton obtained in onCreate before initView runs, so the API call in callGenerateOTPAPI
     * can use it.
     */
    Repository repository;

    /**
     * These five strings are filled from intent extras of the same names and stay null when the
     * extra is absent; generateAadhaarOTPAPIObject reads them as shared state.
     */
    String accessToken;
    String key;
    String u_ref_num;
    String aadhaar;
    String attempts;

    ActivityAadhaarResendOtpactivityBinding binding;
    /**
     * Controls only whether the progress overlay is shown while the request is in flight; it
     * defaults to false.
     */
    boolean showProgressDialog = false;

    /**
     * Each extra is copied only when present, so a missing extra leaves its field null and
     * initView reports it.
     */
    private void getDataExtras() {
        try {
            if (getIntent() != null && getIntent().hasExtra("accessToken")) {
                accessToken = getIntent().getStringExtra("accessToken");
            }
            if (getIntent() != null && getIntent().hasExtra("key")) {
                key = getIntent().getStringExtra("key");
            }
            if (getIntent() != null && getIntent().hasExtra("u_ref_num")) {
                u_ref_num = getIntent().getStringExtra("u_ref_num");
            }
            if (getIntent() != null && getIntent().hasExtra("aadhaar")) {
                aadhaar = getIntent().getStringExtra("aadhaar");
            }
            if (getIntent() != null && getIntent().hasExtra("attempts")) {
                attempts = getIntent().getStringExtra("attempts");
            }
            if (getIntent() != null && getIntent().hasExtra("showProgressDialog")) {
                showProgressDialog = getIntent().getBooleanExtra("showProgressDialog", false);
            }
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
    }

    /**
     * Checks the extras in a fixed order: accessToken, key, u_ref_num, aadhaar, attempts. The
     * first null or empty one picks the error code E22001 to E22005. For example, with a token and
     * key present but an empty u_ref_num, the result is E22003.
     */
    private void initView() {
        try {
            if (showProgressDialog) {
                binding.progressBar.progressOverlay.setVisibility(View.VISIBLE);
            }
            if (accessToken != null && !accessToken.isEmpty()) {
                if (key != null && !key.isEmpty()) {
                    if (u_ref_num != null && !u_ref_num.isEmpty()) {
                        if (aadhaar != null && !aadhaar.isEmpty()) {
                            if (attempts != null && !attempts.isEmpty()) {
                                callGenerateOTPAPI(aadhaar);
                                // Returning here skips the finish() below, keeping the activity
                                // alive until the repository calls back.
                                return;
                            } else {
                                binding.progressBar.progressOverlay.setVisibility(View.GONE);
                                Intent intent = new Intent();
                                intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22005", "Please provide attempts").toString());
                                setResult(RESULT_CANCELED, intent);
                            }
                        } else {
                            binding.progressBar.progressOverlay.setVisibility(View.GONE);
                            Intent intent = new Intent();
                            intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22004", "Please provide aadhaar").toString());
                            setResult(RESULT_CANCELED, intent);
                        }
                    } else {
                        binding.progressBar.progressOverlay.setVisibility(View.GONE);
                        Intent intent = new Intent();
                        intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22003", "Please provide u_ref_num").toString());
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
            // Reached only after a validation failure, so it closes the activity with the
            // cancelled result that was just set.
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Passes this activity as the callback, so the response comes back to onResponse or onError.
     */
    private void callGenerateOTPAPI(String aadhaar) {
        try {
            if (showProgressDialog) {
                binding.progressBar.progressOverlay.setVisibility(View.VISIBLE);
            }
            // This path string must match the one compared in onResponse; a response carrying any
            // other path is ignored there and the activity stays open.
            repository.generateAadhaarOTP("/v3/bff/get_aadhaar_otp/", this, accessToken, key, generateAadhaarOTPAPIObject(aadhaar));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Maps u_ref_num to the customer id and always marks the request as not mocked. Attempts is
     * sent as the raw string from the intent. If building or serialising fails, the
     * ErrorJsonFactory object is returned instead, and the caller passes it on as the request
     * body.
     */
    private JsonObject generateAadhaarOTPAPIObject(String aadhaar) {

        try {
            GenerateAadhaarOTPRequest generateAadhaarOTPRequest = new GenerateAadhaarOTPRequest();
            generateAadhaarOTPRequest.setCustomerId(u_ref_num);
            generateAadhaarOTPRequest.setAadharNumber(aadhaar);
            generateAadhaarOTPRequest.setIsMock(false);
            generateAadhaarOTPRequest.setAttempts(attempts);
            return (JsonObject) new Gson().toJsonTree(generateAadhaarOTPRequest);
        } catch (Exception e) {
            return ErrorJsonFactory.fromException(e);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // The binding must exist before initView runs, because every branch of initView
            // touches the progress overlay.
            binding = ActivityAadhaarResendOtpactivityBinding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());
            repository = Repository.getInstance();
            getDataExtras();
            initView();
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
    }

    /**
     * Success requires both a true status and an error code equal to E00000, ignoring case. For
     * example, status true with code E12345 goes to the cancelled branch and passes E12345 back as
     * the status code. A null response, missing error status or missing code falls back to E22006
     * and a generic message.
     */
    @Override
    public void onResponse(Object responseBody, String path) {
        try {
            if (path.equalsIgnoreCase("/v3/bff/get_aadhaar_otp/")) {
                GenerateAadhaarOTPResponse generateOTPResponse = (GenerateAadhaarOTPResponse) responseBody;
                if (generateOTPResponse != null && generateOTPResponse.isStatus() && generateOTPResponse.getErrorStatus() != null && generateOTPResponse.getErrorStatus().getErrorCode() != null && generateOTPResponse.getErrorStatus().getErrorCode().equalsIgnoreCase("E00000")) {
                    Intent intent = new Intent();
                    if (generateOTPResponse.getErrorStatus() != null && generateOTPResponse.getErrorStatus().getErrorCode() != null && !generateOTPResponse.getErrorStatus().getErrorCode().isEmpty()) {
                        intent.putExtra(Constants.INTENT_STATUS_CODE, generateOTPResponse.getErrorStatus().getErrorCode());
                    } else {
                        intent.putExtra(Constants.INTENT_STATUS_CODE, "E00000");
                    }
                    if (generateOTPResponse.getMessage() != null) {
                        intent.putExtra(Constants.INTENT_ERROR_MESSAGE, generateOTPResponse.getMessage());
                    } else {
                        intent.putExtra(Constants.INTENT_ERROR_MESSAGE, "Success!");
                    }
                    // If getData() returns null, toString throws, and the catch below returns
                    // E22007 instead of RESULT_OK.
                    intent.putExtra(Constants.INTENT_DATA, generateOTPResponse.getData().toString());
                    setResult(RESULT_OK, intent);
                } else {
                    Intent intent = new Intent();
                    // On failure the message comes from the error status, not from the top-level
                    // message used on success.
                    if (generateOTPResponse != null && generateOTPResponse.getErrorStatus() != null && generateOTPResponse.getErrorStatus().getErrorCode() != null) {
                        intent.putExtra(Constants.INTENT_STATUS_CODE, generateOTPResponse.getErrorStatus().getErrorCode());
                    } else {
                        intent.putExtra(Constants.INTENT_STATUS_CODE, "E22006");

                    }
                    if (generateOTPResponse != null && generateOTPResponse.getErrorStatus() != null && generateOTPResponse.getErrorStatus().getMessage() != null) {
                        intent.putExtra(Constants.INTENT_ERROR_MESSAGE, generateOTPResponse.getErrorStatus().getMessage());
                    } else {
                        intent.putExtra(Constants.INTENT_ERROR_MESSAGE, "Something went wrong! please try again.");
                    }
                    setResult(RESULT_CANCELED, intent);
                }
                finish();
            }
        } catch (Exception ignored) {
            // Catches failures while reading the response, such as a body that is not a
            // GenerateAadhaarOTPResponse. It layers the E22007 payload onto the intent built from
            // the exception.
            Intent intent = ErrorIntentFactory.fromException(ignored);
            intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22007", "Something went wrong! please try again.").toString());
            setResult(RESULT_CANCELED, intent);
            finish();
        }
    }

    @Override
    public void onError(Object responseBody) {
        try {
            // Unlike onResponse, this does not check the path, so any transport or server error
            // closes the activity.
            binding.progressBar.progressOverlay.setVisibility(View.GONE);
            Intent intent = new Intent();
            // The raw error body is returned as the INTENT_DATA string with RESULT_CANCELED.
            intent.putExtra(Constants.INTENT_DATA, responseBody.toString());
            setResult(RESULT_CANCELED, intent);
            finish();
        } catch (Exception ignored) {
            // Reached if responseBody is null, since toString then throws; the caller receives
            // E22008 instead of the raw body.
            Intent intent = ErrorIntentFactory.fromException(ignored);
            intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22008", "Something went wrong! please try again.").toString());
            setResult(RESULT_CANCELED, intent);
            finish();
        }
    }
}
