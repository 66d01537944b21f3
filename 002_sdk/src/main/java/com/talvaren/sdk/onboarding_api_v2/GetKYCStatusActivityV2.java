/*
 * Acts as a headless step that reads call parameters from its launch Intent, validates them, posts
 * a resume-journey request through the shared Repository and hands the outcome back to the caller
 * as a JSON string under Constants.INTENT_DATA. onCreate inflates the binding, then getDataExtras
 * fills the fields, then initView validates them and calls callAPI. This order matters because
 * validation reads those fields and every branch touches the overlay. The result arrives through
 * the ApiCallBack methods, which hide the overlay, set RESULT_OK or RESULT_CANCELED and finish.
 */
package com.talvaren.sdk.onboarding_api_v2;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.talvaren.sdk.base.ErrorJsonFactory;
import com.talvaren.sdk.base.ErrorIntentFactory;
import com.talvaren.sdk.databinding.ActivityGetKycstatusBinding;
import com.talvaren.sdk.rest_utility.repository.Repository;
import com.talvaren.sdk.rest_utility.request_v2.GetKYCStatusRequestV2;
import com.talvaren.sdk.rest_utility.util.ApiCallBack;
import com.talvaren.sdk.rest_utility.util.Constants;
import com.talvaren.sdk.rest_utility.util.Utils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;

public class GetKYCStatusActivityV2 extends AppCompatActivity implements ApiCallBack {
    Repository repository;
    ActivityGetKycstatusBinding binding;
    /**
     * Stays false unless the caller passes the extra as true, in which case the overlay is shown
     * while validation and the request run.
     */
    boolean showProgressDialog = false;
    /**
     * Set only by getDataExtras. stage is optional and sent only when non-empty, while
     * accessToken, key and kycReferenceNumber must be non-empty or initView ends the activity with
     * an error.
     */
    String accessToken, key, stage,  kycReferenceNumber;




    /**
     * Reads each extra only when it is present, so a missing one leaves its field null (or false).
     * Any exception is printed and swallowed, and fields not yet reached stay null, which initView
     * then rejects.
     */
    private void getDataExtras() {
        try {
            if (getIntent() != null && getIntent().hasExtra("accessToken")) {
                accessToken = getIntent().getStringExtra("accessToken");
            }
            if (getIntent() != null && getIntent().hasExtra("key")) {
                key = getIntent().getStringExtra("key");
            }
            if (getIntent() != null && getIntent().hasExtra("stage")) {
                stage = getIntent().getStringExtra("stage");
            }
            // The extra key is spelled KycReferenceNumber with a capital K, unlike the other keys,
            // so callers must pass exactly that spelling.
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

    /**
     * Checks run in a fixed order and the first failure wins: with accessToken empty and key null,
     * only E22001 is returned. Each failure hides the overlay, stores a cancelled result and
     * finishes without any network call.
     */
    private void initView() {
        try {
            if (showProgressDialog) {
                binding.progressBar.progressOverlay.setVisibility(View.VISIBLE);
            }
            if (accessToken == null || accessToken.isEmpty()) {
                binding.progressBar.progressOverlay.setVisibility(View.GONE);
                Intent intent = new Intent();
                intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22001","Please provide accessToken").toString());
                // setResult comes before finish so that the caller receives the error JSON when
                // this activity closes.
                setResult(RESULT_CANCELED, intent);
                finish();
            } else if (key == null || key.isEmpty()) {
                binding.progressBar.progressOverlay.setVisibility(View.GONE);
                Intent intent = new Intent();
                intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22002","Please provide key").toString());
                setResult(RESULT_CANCELED, intent);
                finish();
            }else if (kycReferenceNumber == null || kycReferenceNumber.isEmpty()) {
                binding.progressBar.progressOverlay.setVisibility(View.GONE);
                Intent intent = new Intent();
                intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22003","Please provide KycReferenceNumber").toString());
                setResult(RESULT_CANCELED, intent);
                finish();
            } else {
                callAPI();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Passes this activity as the callback, so the outcome arrives in onResponse, onError or
     * onErrorWithResponse. The path string here must match the one compared in onResponse, or the
     * response is ignored.
     */
    private void callAPI() {
        try {
            if (showProgressDialog) {
                binding.progressBar.progressOverlay.setVisibility(View.VISIBLE);
            }
            repository.getResumeJourney("/v1/bff/resume_journey/", this, accessToken, key, getAPIObject());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * stage is set only when non-empty, so otherwise it keeps the request class's default, and
     * default Gson leaves null fields out of the tree. If building fails, the object from
     * ErrorJsonFactory is returned and sent in place of the request.
     */
    private JsonObject getAPIObject() {
        try {
            GetKYCStatusRequestV2 getKYCStatusRequestV2 = new GetKYCStatusRequestV2();
            if(stage != null && !stage.isEmpty()) {
                getKYCStatusRequestV2.setStage(stage);
            }
            getKYCStatusRequestV2.setKycReferenceNumber(kycReferenceNumber);
            Gson gson = new Gson();
            return gson.toJsonTree(getKYCStatusRequestV2).getAsJsonObject();
        } catch (Exception e) {
            return ErrorJsonFactory.fromException(e);
        }
    }

    /**
     * Exceptions here are only printed, so a failure before initView leaves the activity open with
     * no result set.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            binding = ActivityGetKycstatusBinding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());

            repository = Repository.getInstance();
            getDataExtras();
            initView();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Acts only when endPoint matches the resume-journey path, ignoring case. A different endpoint
     * hides the overlay but neither sets a result nor finishes, and a null endPoint throws and
     * returns E22005 from the catch.
     */
    @Override
    public void onResponse(Object response, String endPoint) {
        try {
            binding.progressBar.progressOverlay.setVisibility(View.GONE);
            if (endPoint.equalsIgnoreCase("/v1/bff/resume_journey/")) {
                if (response != null) {
                    Intent intent = new Intent();
                    // HTML escaping is disabled so that characters such as <, > and = stay literal
                    // in the JSON string instead of becoming unicode escapes.
                    intent.putExtra(Constants.INTENT_DATA, new GsonBuilder().disableHtmlEscaping().create().toJson(response));
                    setResult(RESULT_OK, intent);
                } else {
                    Intent intent = new Intent();
                    intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22004", "Something went wrong! please try again.").toString());
                    setResult(RESULT_CANCELED, intent);
                }
                finish();
            }
        } catch (Exception e) {
            Intent intent = ErrorIntentFactory.fromException(e);
            intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22005", "Something went wrong! please try again.").toString());
            setResult(RESULT_CANCELED, intent);
            finish();
        }
    }

    /**
     * Forwards error.toString() unchanged as the result data. A null error throws, and the catch
     * returns E22006 instead.
     */
    @Override
    public void onError(Object error) {
        try {
            binding.progressBar.progressOverlay.setVisibility(View.GONE);
            Intent intent = new Intent();
            intent.putExtra(Constants.INTENT_DATA, error.toString());
            setResult(RESULT_CANCELED, intent);
            finish();
        } catch (Exception e) {
            Intent intent = ErrorIntentFactory.fromException(e);
            intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22006", "Something went wrong! please try again.").toString());
            setResult(RESULT_CANCELED, intent);
            finish();
        }
    }


    @Override
    public void onErrorWithResponse(Object response, String httpCode, String message, String apiType) {
        // The interface's default handling runs first, before the overlay is hidden and the
        // activity finishes.
        ApiCallBack.super.onErrorWithResponse(response, httpCode, message, apiType);
        try {
            binding.progressBar.progressOverlay.setVisibility(View.GONE);
            Intent intent = new Intent();
            // The raw response text goes back as is. A null response throws here and is reported
            // as E22007.
            intent.putExtra(Constants.INTENT_DATA, response.toString());
            setResult(RESULT_CANCELED, intent);
            finish();
        } catch (Exception e) {
            Intent intent = ErrorIntentFactory.fromException(e);
            intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22007", "Something went wrong! please try again.").toString());
            setResult(RESULT_CANCELED, intent);
            finish();
        }
    }


}
