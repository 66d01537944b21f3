/*
 * Fetches a user configuration for a calling screen and returns it as an activity result. onCreate
 * loads the caller's extras, and initView checks accessToken, key and KycReferenceNumber in that
 * order. It then either finishes with an error or calls callAPI, which posts a
 * GetVKYCStatusRequestV2 body through the shared Repository with this activity as callback.
 * onResponse parses the reply into GetVKYCStatusResponse and returns RESULT_OK only when the
 * status checks pass, while the error callbacks pass the error object's text back. Codes for
 * exceptions in the callbacks run one lower here than in the other two activities: E22004 to
 * E22006.
 */
package com.talvaren.sdk.onboarding_api_v2;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.talvaren.sdk.base.ErrorJsonFactory;
import com.talvaren.sdk.base.ErrorIntentFactory;
import com.talvaren.sdk.databinding.ActivityGetVkycstatusBinding;
import com.talvaren.sdk.rest_utility.models.response.get_vkyc_status.GetVKYCStatusResponse;
import com.talvaren.sdk.rest_utility.repository.Repository;
import com.talvaren.sdk.rest_utility.request_v2.GetVKYCStatusRequestV2;
import com.talvaren.sdk.rest_utility.util.ApiCallBack;
import com.talvaren.sdk.rest_utility.util.Constants;
import com.talvaren.sdk.rest_utility.util.Utils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;

public class GetUserConfigActivityV2 extends AppCompatActivity implements ApiCallBack {
    ActivityGetVkycstatusBinding binding;
    Repository repository;
    /**
     * Each is set only from a matching intent extra, so a field stays null when the caller leaves
     * that extra out. The reference number is read from "KycReferenceNumber", with a capital K.
     */
    String key, accessToken, stage, kycReferenceNumber;
    /**
     * This defaults to false and only controls whether the progress overlay is shown while
     * waiting.
     */
    boolean showProgressDialog = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            binding = ActivityGetVkycstatusBinding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());
            this.repository = Repository.getInstance();
            // These fields must be filled before initView runs, since initView alone decides
            // whether a request is sent.
            getDataExtras();
            initView();
        } catch (Exception e) {
            // An exception from setup is only printed: no result is set and finish is not called
            // on this path.
            e.printStackTrace();
        }
    }

    private void getDataExtras() {
        try {
            // A missing extra keeps the field's default. Empty strings pass here and are caught by
            // the checks in initView.
            if (getIntent() != null && getIntent().hasExtra("accessToken")) {
                accessToken = getIntent().getStringExtra("accessToken");
            }
            if (getIntent() != null && getIntent().hasExtra("key")) {
                key = getIntent().getStringExtra("key");
            }
            if (getIntent() != null && getIntent().hasExtra("stage")) {
                stage = getIntent().getStringExtra("stage");
            }
            if (getIntent() != null && getIntent().hasExtra("KycReferenceNumber")) {
                kycReferenceNumber = getIntent().getStringExtra("KycReferenceNumber");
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

            // The checks run in a fixed order and report only the first failure. A present
            // accessToken with an empty key gives E22002, whatever the reference number holds.
            if (accessToken != null && !accessToken.isEmpty()) {
                if (key != null && !key.isEmpty()) {
                    if (kycReferenceNumber != null && !kycReferenceNumber.isEmpty()) {
                        callAPI();
                        // Without finish here, the activity waits for a Repository callback to set
                        // the result.
                        return;
                    } else {
                        binding.progressBar.progressOverlay.setVisibility(View.GONE);
                        Intent resultIntent = new Intent();
                        resultIntent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22003", "Please provide KycReferenceNumber").toString());
                        setResult(RESULT_CANCELED, resultIntent);
                    }
                } else {
                    binding.progressBar.progressOverlay.setVisibility(View.GONE);
                    Intent resultIntent = new Intent();
                    resultIntent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22002", "Please provide key").toString());
                    setResult(RESULT_CANCELED, resultIntent);
                }
            } else {
                binding.progressBar.progressOverlay.setVisibility(View.GONE);
                Intent resultIntent = new Intent();
                resultIntent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22001", "Please provide accessToken").toString());
                setResult(RESULT_CANCELED, resultIntent);
            }
            // Only the error branches reach this line, so it always finishes with RESULT_CANCELED.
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
            repository.getUserConfig("/v1/bff/get_user_config/", this, accessToken, key, getAPIObject());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private JsonObject getAPIObject() {
        try {
            GetVKYCStatusRequestV2 vkycStatusRequest = new GetVKYCStatusRequestV2();
            vkycStatusRequest.setKycReferenceNumber(kycReferenceNumber);
            // The body holds only the reference number. If building it throws, ErrorJsonFactory's
            // JSON for the exception is sent instead.
            return (JsonObject) new Gson().toJsonTree(vkycStatusRequest);
        } catch (Exception e) {
            return ErrorJsonFactory.fromException(e);
        }
    }

    @Override
    public void onResponse(Object object, String method) {
        try {
            binding.progressBar.progressOverlay.setVisibility(View.GONE);
            // A reply for any other method, compared ignoring case, leaves the activity open with
            // no result set.
            if (method.equalsIgnoreCase("/v1/bff/get_user_config/")) {
                // The reply is round-tripped through its text. A null object throws here and ends
                // in E22004, and empty text parses to null and falls to the else branch.
                GetVKYCStatusResponse response = new Gson().fromJson(object.toString(), GetVKYCStatusResponse.class);
                // Success needs a parsed response, isStatus() true, a non-null error status and an
                // error code equal to "E00000" ignoring case. For example, status true with a null
                // error code still goes to the else branch.
                if (response != null && response.isStatus() && response.getErrorStatus() != null && response.getErrorStatus().getErrorCode() != null && response.getErrorStatus().getErrorCode().equalsIgnoreCase("E00000")) {
                    Intent resultIntent = new Intent();
                    // This returns the parsed model rather than the raw reply, so any field
                    // GetVKYCStatusResponse does not map is dropped. HTML escaping is off so that
                    // characters such as < and = stay literal.
                    resultIntent.putExtra(Constants.INTENT_DATA, new GsonBuilder().disableHtmlEscaping().create().toJson(response));
                    setResult(RESULT_OK, resultIntent);
                } else {
                    Intent resultIntent = new Intent();
                    // A reply that fails the check is returned as its raw text, keeping fields the
                    // model would drop, but under RESULT_CANCELED.
                    resultIntent.putExtra(Constants.INTENT_DATA, object.toString());
                    setResult(RESULT_CANCELED, resultIntent);
                }
                finish();
            }
        } catch (Exception e) {
            Intent resultIntent = ErrorIntentFactory.fromException(e);
            resultIntent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22004", "Something went wrong! please try again.").toString());
            setResult(RESULT_CANCELED, resultIntent);
            finish();
        }
    }


    @Override
    public void onError(Object object) {
        try {
            binding.progressBar.progressOverlay.setVisibility(View.GONE);
            Intent resultIntent = new Intent();
            // The error text goes back unchanged. A null object makes toString throw, and the
            // catch returns E22005.
            resultIntent.putExtra(Constants.INTENT_DATA, object.toString());
            setResult(RESULT_CANCELED, resultIntent);
            finish();
        } catch (Exception e) {
            Intent resultIntent = ErrorIntentFactory.fromException(e);
            resultIntent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22005", "Something went wrong! please try again.").toString());
            setResult(RESULT_CANCELED, resultIntent);
            finish();
        }
    }

    @Override
    public void onErrorWithResponse(Object object, String httpCode, String message, String apiType) {
        // The interface's default handler runs before this activity hides the overlay and sets the
        // result. message and apiType are not put into the result.
        ApiCallBack.super.onErrorWithResponse(object, httpCode, message, apiType);
        try {
            binding.progressBar.progressOverlay.setVisibility(View.GONE);
            Intent resultIntent = new Intent();
            // A null object throws here and leads to E22006.
            resultIntent.putExtra(Constants.INTENT_DATA, object.toString());
            setResult(RESULT_CANCELED, resultIntent);
            finish();
        } catch (Exception e) {
            Intent resultIntent = ErrorIntentFactory.fromException(e);
            resultIntent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22006", "Something went wrong! please try again.").toString());
            setResult(RESULT_CANCELED, resultIntent);
            finish();
        }
    }

}
