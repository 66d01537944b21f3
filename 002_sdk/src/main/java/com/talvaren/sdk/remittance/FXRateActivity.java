/*
 * Android activity that fetches an FX rate for a caller and returns it through setResult and
 * finish. onCreate inflates the layout, reads the access token, key and progress flag from the
 * launching intent, then validates them. Only when both strings are non-empty does it ask the
 * shared Repository for the rate, passing itself as the ApiCallBack. The reply arrives in
 * onResponse or onError, which hide the progress overlay and return either the response as JSON
 * with RESULT_OK or an error JSON with RESULT_CANCELED. Each stage catches its own exceptions and
 * cancels with a stage-specific error code.
 */
package com.talvaren.sdk.remittance;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.talvaren.sdk.base.ErrorIntentFactory;
import com.talvaren.sdk.databinding.ActivityFxrateBinding;
import com.talvaren.sdk.rest_utility.repository.Repository;
import com.talvaren.sdk.rest_utility.util.ApiCallBack;
import com.talvaren.sdk.rest_utility.util.Constants;
import com.talvaren.sdk.rest_utility.util.Utils;
import com.google.gson.GsonBuilder;

public class FXRateActivity extends AppCompatActivity implements ApiCallBack {

    ActivityFxrateBinding binding;

    String accessToken;
    String key;

    /**
     * Defaults to false, so the progress overlay stays hidden unless the caller passes true in the
     * showProgressDialog extra.
     */
    boolean showProgressDialog = false;

    Repository repository;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            binding = ActivityFxrateBinding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());

            repository = Repository.getInstance();

            // Extras must be read before initViews, because initViews validates the accessToken
            // and key fields that this call fills.
            getDataExtras();
            initViews();
        } catch (Exception e) {
            // The error intent is built from ErrorIntentFactory.fromException(e) and carries E22001 for failures during
            // inflation or setup.
            Intent intent = ErrorIntentFactory.fromException(e);
            intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22001", "Something went wrong! please try again.").toString());
            setResult(RESULT_CANCELED, intent);
            finish();
        }
    }

    private void getDataExtras() {
        try {
            // Each extra is copied only when present, so a missing one leaves its field null, or
            // false for the flag.
            if (getIntent() != null && getIntent().hasExtra("accessToken"))
                accessToken = getIntent().getStringExtra("accessToken");

            if (getIntent() != null && getIntent().hasExtra("key"))
                key = getIntent().getStringExtra("key");

            if (getIntent() != null && getIntent().hasExtra("showProgressDialog"))
                showProgressDialog = getIntent().getBooleanExtra("showProgressDialog", false);
        } catch (Exception e) {
            Intent intent = ErrorIntentFactory.fromException(e);
            intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22002", "Something went wrong! please try again.").toString());
            setResult(RESULT_CANCELED, intent);
            finish();
        }
    }

    private void initViews() {
        try {
            // The overlay is shown before validation, so each validation failure below hides it
            // again before finishing.
            if (showProgressDialog)
                binding.progressBar.progressOverlay.setVisibility(View.VISIBLE);

            // The token is checked before the key, so a caller that sends neither gets E22003, not
            // E22004.
            if (accessToken == null || accessToken.isEmpty()) {
                binding.progressBar.progressOverlay.setVisibility(View.GONE);
                Intent intent = new Intent();
                intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22003", "Please provide accessToken").toString());
                setResult(RESULT_CANCELED, intent);
                finish();
            } else {
                if (key == null || key.isEmpty()) {
                    binding.progressBar.progressOverlay.setVisibility(View.GONE);
                    Intent intent = new Intent();
                    intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22004", "Please provide key").toString());
                    setResult(RESULT_CANCELED, intent);
                    finish();
                } else {
                    // Only reached when both accessToken and key are non-null and non-empty.
                    callFXRateApi();
                }
            }
        } catch (Exception e) {
            Intent intent = ErrorIntentFactory.fromException(e);
            intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22005", "Something went wrong! please try again.").toString());
            setResult(RESULT_CANCELED, intent);
            finish();
        }
    }

    private void callFXRateApi() {
        try {
            // onResponse acts only when endPoint equals this exact path, so the two strings must
            // be kept identical.
            repository.getFXRate("/api/v1/instrument/getFXrate/", this, accessToken, key);
        } catch (Exception e) {
            Intent intent = ErrorIntentFactory.fromException(e);
            intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22006", "Something went wrong! please try again.").toString());
            setResult(RESULT_CANCELED, intent);
            finish();
        }
    }

    @Override
    public void onResponse(Object response, String endPoint) {
        try {
            binding.progressBar.progressOverlay.setVisibility(View.GONE);
            // Any other endPoint matches no case, so the activity neither sets a result nor
            // finishes for it.
            switch (endPoint) {
                case "/api/v1/instrument/getFXrate/":
                    if (response != null) {
                        Intent intent = new Intent();
                        intent.putExtra(Constants.INTENT_DATA, new GsonBuilder().disableHtmlEscaping().create().toJson(response));
                        setResult(RESULT_OK, intent);
                    } else {
                        Intent intent = new Intent();
                        intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22014", "Something went wrong! please try again.").toString());
                        setResult(RESULT_CANCELED, intent);
                    }
                    finish();
                    break;
            }
        } catch (Exception e) {
            // Any exception while hiding the overlay or building the result lands here and returns
            // E22008.
            Intent intent = ErrorIntentFactory.fromException(e);
            intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22008", "Something went wrong! please try again.").toString());
            setResult(RESULT_CANCELED, intent);
            finish();
        }
    }

    @Override
    public void onError(Object errorResponse) {
        try {
            binding.progressBar.progressOverlay.setVisibility(View.GONE);
            Intent intent = new Intent();
            // The error object is returned as its own toString output, so its format is whatever
            // the Repository supplied. A null errorResponse throws here and is reported as E22009
            // instead.
            intent.putExtra(Constants.INTENT_DATA, errorResponse.toString());
            setResult(RESULT_CANCELED, intent);
            finish();
        } catch (Exception e) {
            Intent intent = ErrorIntentFactory.fromException(e);
            intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22009", "Something went wrong! please try again.").toString());
            setResult(RESULT_CANCELED, intent);
            finish();
        }
    }
}
