/*
 * Runs one authenticated video-KYC timing request as an activity with no screen of its own and
 * returns the outcome through the activity result. onCreate inflates the layout and reads
 * accessToken, key and showProgressDialog from the launching intent. It then validates them. Valid
 * input starts a request through the shared Repository, with this activity as the callback.
 * Invalid input finishes at once with RESULT_CANCELED. The reply comes to onResponse, onError or
 * onErrorWithResponse. Each one hides the progress overlay, puts a JSON string under
 * Constants.INTENT_DATA, sets the result and finishes, and the codes E22001 to E22006 show which
 * step failed.
 */
package com.talvaren.sdk.onboarding_api_v2;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.talvaren.sdk.base.ErrorIntentFactory;
import com.talvaren.sdk.databinding.ActivityGetVkycstatusBinding;
import com.talvaren.sdk.rest_utility.repository.Repository;
import com.talvaren.sdk.rest_utility.util.ApiCallBack;
import com.talvaren.sdk.rest_utility.util.Constants;
import com.talvaren.sdk.rest_utility.util.Utils;
import com.google.gson.GsonBuilder;

public class GetVKYCTimingActivityV2 extends AppCompatActivity implements ApiCallBack {
    /**
     * These fields are filled once by getDataExtras. A missing extra leaves the strings null and
     * the flag false.
     */
    String accessToken;
    String key;
    Repository repository;
    boolean showProgressDialog = false;

    ActivityGetVkycstatusBinding binding;
    /**
     * Copies only the extras that are present, so each absent key keeps the field's default, and
     * the caller's keys must match these exact names. An exception here is only printed, and
     * initView then works with whatever was read before it.
     */
    private void getDataExtras() {
        try {
            if (getIntent() != null && getIntent().hasExtra("accessToken")) {
                accessToken = getIntent().getStringExtra("accessToken");
            }
            if (getIntent() != null && getIntent().hasExtra("key")) {
                key = getIntent().getStringExtra("key");
            }
            if (getIntent() != null && getIntent().hasExtra("showProgressDialog")) {
                showProgressDialog = getIntent().getBooleanExtra("showProgressDialog", false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Checks accessToken before key, so if both are missing the caller gets E22001, not E22002. An
     * empty string counts as missing: accessToken "" fails isEmpty() and also yields E22001.
     */
    private void initView() {
        try {
            if (showProgressDialog) {
                binding.progressBar.progressOverlay.setVisibility(View.VISIBLE);
            }
            if (accessToken != null && !accessToken.isEmpty()) {
                if (key != null && !key.isEmpty()) {
                    // On valid input this returns before finish(), so the activity stays open
                    // until one of the callbacks ends it.
                    callAPI();
                    return;
                } else {
                    binding.progressBar.progressOverlay.setVisibility(View.GONE);
                    Intent intent = new Intent();
                    intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22002", "Please provide key").toString());
                    setResult(Activity.RESULT_CANCELED, intent);
                }
            } else {
                binding.progressBar.progressOverlay.setVisibility(View.GONE);
                Intent intent = new Intent();
                intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22001", "Please provide accessToken").toString());
                setResult(Activity.RESULT_CANCELED, intent);
            }
            // Only the two error branches reach this line, and each has already set
            // RESULT_CANCELED with its code.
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
            // The path string also serves as the apiType tag that onResponse compares against, so
            // both literals must change together.
            repository.getVKYCTiming("/v1/bff/get_vkyc_timing/", this, accessToken, key);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // The binding must exist before initView runs, because every branch there touches the
            // progress overlay.
            binding = ActivityGetVkycstatusBinding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());
            repository = Repository.getInstance();
            getDataExtras();
            initView();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResponse(Object response, String apiType) {
        try {
            binding.progressBar.progressOverlay.setVisibility(View.GONE);
            // A reply with any other apiType only hides the overlay and leaves the activity open.
            if (apiType.equalsIgnoreCase("/v1/bff/get_vkyc_timing/")) {
                if (response != null) {
                    Intent intent = new Intent();
                    // Gson is built with HTML escaping off, so characters such as < and & in the
                    // response stay literal in the JSON string the caller receives.
                    intent.putExtra(Constants.INTENT_DATA, new GsonBuilder().disableHtmlEscaping().create().toJson(response));
                    setResult(Activity.RESULT_OK, intent);
                } else {
                    Intent intent = new Intent();
                    intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22003", "Something went wrong! please try again.").toString());
                    setResult(Activity.RESULT_CANCELED, intent);
                }
                finish();
            }
        } catch (Exception e) {
            // If building the result throws, the intent from ErrorIntentFactory.fromException(e) carries E22004 back as
            // RESULT_CANCELED.
            Intent intent = ErrorIntentFactory.fromException(e);
            intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22004", "Something went wrong! please try again.").toString());
            setResult(Activity.RESULT_CANCELED, intent);
            finish();
        }
    }

    @Override
    public void onError(Object errorBody) {
        try {
            binding.progressBar.progressOverlay.setVisibility(View.GONE);
            Intent intent = new Intent();
            // A null errorBody throws here, and that case is returned as E22005 instead.
            intent.putExtra(Constants.INTENT_DATA, errorBody.toString());
            setResult(Activity.RESULT_CANCELED, intent);
            finish();
        } catch (Exception e) {
            Intent intent = ErrorIntentFactory.fromException(e);
            intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22005", "Something went wrong! please try again.").toString());
            setResult(Activity.RESULT_CANCELED, intent);
            finish();
        }
    }

    @Override
    public void onErrorWithResponse(Object errorBody, String httpCode, String message, String apiType) {
        // The interface's default handling runs first. After it, the errorBody's string form
        // becomes the payload and httpCode, message and apiType are not used.
        ApiCallBack.super.onErrorWithResponse(errorBody, httpCode, message, apiType);
        try {
            binding.progressBar.progressOverlay.setVisibility(View.GONE);
            Intent intent = new Intent();
            // A null errorBody throws here, and the catch returns E22006 instead.
            intent.putExtra(Constants.INTENT_DATA, errorBody.toString());
            setResult(Activity.RESULT_CANCELED, intent);
            finish();
        } catch (Exception e) {
            Intent intent = ErrorIntentFactory.fromException(e);
            intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22006", "Something went wrong! please try again.").toString());
            setResult(Activity.RESULT_CANCELED, intent);
            finish();
        }
    }

}
