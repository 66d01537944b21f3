/*
 * Sends one request to the /v1/bff/government_check/ endpoint through Repository, returns the
 * outcome to the launching activity as a result, and then closes. The inputs accessToken, key and
 * showProgressDialog come from launch-intent extras. initView rejects an empty token (E22001) or
 * key (E22002) before callAPI fires the request with this activity as the callback. onResponse and
 * onError each set RESULT_OK or RESULT_CANCELED with a JSON string under Constants.INTENT_DATA and
 * then finish. It inflates the same ActivityGetVkycstatusBinding layout as GetVKYCTimingActivity,
 * but it does not override onErrorWithResponse, so that callback goes to ApiCallBack's default.
 */
package com.talvaren.sdk.onboarding_api;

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
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public class GovtCheckActivity extends AppCompatActivity implements ApiCallBack {
    ActivityGetVkycstatusBinding binding;
    String accessToken,key;
    Repository repository;
    /**
     * False unless the caller sets the showProgressDialog extra, so by default no overlay appears
     * while the request is pending.
     */
    boolean showProgressDialog=false;

    /**
     * Missing extras leave the fields null instead of throwing; initView is where an absent value
     * becomes an error result.
     */
    private void getDataExtras() {
        try {
            if(this.getIntent() != null&& this.getIntent().hasExtra("accessToken"))
                this.accessToken = this.getIntent().getStringExtra("accessToken");

            if(this.getIntent() != null&& this.getIntent().hasExtra("key"))
                this.key = this.getIntent().getStringExtra("key");

            if(this.getIntent() != null&& this.getIntent().hasExtra("showProgressDialog"))
                this.showProgressDialog = this.getIntent().getBooleanExtra("showProgressDialog",false);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    private void initView() {
        try {
            if (showProgressDialog)
                binding.progressBar.progressOverlay.setVisibility(View.VISIBLE);
            // The return after finish matters: finish does not stop this method, so without the
            // return the key check and callAPI would still run.
            if (accessToken == null ||accessToken.isEmpty()) {
                binding.progressBar.progressOverlay.setVisibility(View.GONE);
                Intent intent = new Intent();
                intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22001","Please provide accessToken").toString());
                this.setResult(RESULT_CANCELED, intent);
                this.finish();
                return;
            }

            if (key == null ||key.isEmpty()) {
                binding.progressBar.progressOverlay.setVisibility(View.GONE);
                Intent intent = new Intent();
                intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22002","Please provide key").toString());
                this.setResult(RESULT_CANCELED, intent);
                this.finish();
                return;
            }



            callAPI();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * The path string must match the one onResponse compares against; otherwise a successful reply
     * would not finish the activity.
     */
    private void callAPI() {
        try {
            if (showProgressDialog)
            binding.progressBar.progressOverlay.setVisibility(View.VISIBLE);
            repository.getGovtCheck("/v1/bff/government_check/", this,accessToken,key);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * binding is created before initView needs the overlay, and the extras are read before
     * initView validates them.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            binding = ActivityGetVkycstatusBinding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());
            repository =Repository.getInstance();
            getDataExtras();
            initView();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResponse(Object responseBody, String url) {
        try {
            binding.progressBar.progressOverlay.setVisibility(View.GONE);
            // The path match ignores case. A reply for any other url only hides the overlay, and a
            // null url falls to the E22004 catch.
            if (url .equalsIgnoreCase("/v1/bff/government_check/")) {
                if (responseBody != null) {
                    Intent intent = new Intent();
                    GsonBuilder builder = new GsonBuilder();
                    Gson gson = builder.disableHtmlEscaping().create();
                    intent.putExtra(Constants.INTENT_DATA,gson.toJson(responseBody));
                    this.setResult(RESULT_OK, intent);
                } else {
                    Intent intent = new Intent();
                    intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22003", "Something went wrong! please try again.").toString());
                    this.setResult(RESULT_CANCELED, intent);
                }

                this.finish();
            }
        } catch (
                Exception e) {
            // Keeps the intent built by the factory and adds the generic E22004 JSON under
            // INTENT_DATA.
            Intent intent = ErrorIntentFactory.fromException(e);
            intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22004", "Something went wrong! please try again.").toString());
            this.setResult(RESULT_CANCELED, intent);
            this.finish();
        }
    }

    @Override
    public void onError(Object object) {
        try {
            binding.progressBar.progressOverlay.setVisibility(View.GONE);
            Intent intent = new Intent();
            // Forwards the error object's toString text as the result data. A null object throws,
            // and the catch reports E22005 instead.
            intent.putExtra(Constants.INTENT_DATA, object.toString());
            this.setResult(RESULT_CANCELED, intent);
            this.finish();
        } catch (Exception e) {
            Intent intent = ErrorIntentFactory.fromException(e);
            intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22005", "Something went wrong! please try again.").toString());
            this.setResult(RESULT_CANCELED, intent);
            this.finish();
        }

    }
}
