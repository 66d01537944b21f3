/*
 * Runs the government-check request as an activity with no screen of its own and reports the reply
 * through the activity result. onCreate reads accessToken, key and showProgressDialog from the
 * launching intent and validates them, returning E22001 or E22002 on failure. It then calls
 * Repository.getGovtCheck with this activity as the callback. onResponse and onError hide the
 * overlay, put a JSON string under Constants.INTENT_DATA, set the result and finish.
 * onErrorWithResponse is not overridden, so that path uses only ApiCallBack's default handling.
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

public class GovtCheckActivityV2 extends AppCompatActivity implements ApiCallBack {
    String accessToken;
    String key;
    Repository repository;
    boolean showProgressDialog = false;
    /**
     * Reuses the video-KYC status layout binding, and only its progress overlay is touched here.
     */
    ActivityGetVkycstatusBinding binding;

    /**
     * Reads only the extras that are present, so an absent key leaves the field null or false. An
     * exception is printed and not reported to the caller.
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
     * The token is checked before the key, so with both absent the result is E22001. Null and
     * empty strings are treated alike.
     */
    private void initView() {
        try {
            if (showProgressDialog) {
                binding.progressBar.progressOverlay.setVisibility(View.VISIBLE);
            }
            if (accessToken != null && !accessToken.isEmpty()) {
                if (key != null && !key.isEmpty()) {
                    // Returning here skips finish(), so the activity waits open for the Repository
                    // callback.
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
            // Only the failure branches get here, after setting RESULT_CANCELED.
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
            // This literal must match the apiType that onResponse checks, or a successful reply
            // would be ignored and the activity would stay open.
            repository.getGovtCheck("/v1/bff/government_check/", this, accessToken, key);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // Inflating first ensures binding is non-null for the overlay calls in initView and
            // the callbacks.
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
            // Replies with other apiTypes just hide the overlay and do not finish the activity.
            // A null body becomes E22003.
            if (apiType.equalsIgnoreCase("/v1/bff/government_check/")) {
                if (response != null) {
                    Intent intent = new Intent();
                    // A non-null reply is serialised whole with HTML escaping off and returned
                    // with RESULT_OK.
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
            // A failure while building the result is reported as E22004 through the intent from
            // ErrorIntentFactory.fromException(e).
            Intent intent = ErrorIntentFactory.fromException(e);
            intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22004", "Something went wrong! please try again.").toString());
            setResult(Activity.RESULT_CANCELED, intent);
            finish();
        }
    }

    @Override
    public void onError(Object errorBody) {
        try {
            // The overlay is hidden before the payload is built, so it is hidden even when the
            // catch path runs.
            binding.progressBar.progressOverlay.setVisibility(View.GONE);
            Intent intent = new Intent();
            // A null errorBody throws here and ends up as E22005.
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

}
