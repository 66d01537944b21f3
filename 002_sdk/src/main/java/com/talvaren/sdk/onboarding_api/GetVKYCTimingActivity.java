/*
 * Runs a single request to the /v1/bff/get_vkyc_timing/ endpoint through Repository, hands the
 * outcome back to the launching activity as a result, and then closes. onCreate inflates the
 * layout, takes the Repository instance, reads accessToken, key and showProgressDialog from the
 * launch intent, and passes control to initView. initView rejects a missing input; otherwise
 * callAPI starts the request with this activity as the callback. Whichever callback arrives sets
 * RESULT_OK or RESULT_CANCELED with a JSON string under Constants.INTENT_DATA and calls finish.
 * The progress overlay appears only when showProgressDialog is true and is hidden again before a
 * result is set.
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

public class GetVKYCTimingActivity extends AppCompatActivity implements ApiCallBack {
    ActivityGetVkycstatusBinding binding;
    /**
     * Defaults to false, so the overlay stays hidden unless the caller passes true in the
     * showProgressDialog extra.
     */
    boolean  showProgressDialog=false;
    String accessToken,key;
    String stage, kycReferenceNumber, customerReferenceNumber;
    Repository repository;

    /**
     * Copies each extra only when it is present. An absent extra leaves accessToken or key null,
     * and initView then turns that into an E22001 or E22002 result; getBooleanExtra falls back to
     * false.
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
            // The checks run in order, accessToken first and then key, so a launch missing both
            // reports only E22001. The return after finish is needed because finish only schedules
            // the close; without it execution would continue into callAPI and send the request
            // anyway.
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



            // Reached only when both inputs are non-empty.
            callAPI();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Passing this as the ApiCallBack makes Repository report back through onResponse, onError or
     * onErrorWithResponse on this activity.
     */
    private void callAPI() {
        try {
            if (showProgressDialog)
            binding.progressBar.progressOverlay.setVisibility(View.VISIBLE);
            repository.getVKYCTiming("/v1/bff/get_vkyc_timing/", this,accessToken,key);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * The order matters: binding must exist before initView touches the overlay, and getDataExtras
     * must fill the fields before initView validates them. An exception caught here is only
     * printed; this catch sets no result and does not finish.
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
            // Only a reply tagged with this path finishes the activity; a reply for any other url
            // hides the overlay but leaves the activity open. A null url throws here and ends in
            // the E22004 branch.
            if (url .equalsIgnoreCase("/v1/bff/get_vkyc_timing/")) {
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
            // Starts from the intent ErrorIntentFactory builds from the exception and adds the
            // E22004 JSON under INTENT_DATA, so callers that read that extra find an error object,
            // as on the other paths.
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
            // The error object is forwarded unchanged as its toString text. A null object throws
            // here, and the catch then reports E22005 instead.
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
    @Override
    public void onErrorWithResponse(Object object, String httpCode, String message, String apiType) {

        // The interface's default handling runs first, then the same forwarding as onError, with
        // E22006 as the fallback code.
        ApiCallBack.super.onErrorWithResponse(object, httpCode, message, apiType);
        try {
            binding.progressBar.progressOverlay.setVisibility(View.GONE);
            Intent intent = new Intent();
            intent.putExtra(Constants.INTENT_DATA, object.toString());
            this.setResult(RESULT_CANCELED, intent);
            this.finish();
        } catch (Exception e) {
            Intent intent = ErrorIntentFactory.fromException(e);
            intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22006", "Something went wrong! please try again.").toString());
            this.setResult(RESULT_CANCELED, intent);
            this.finish();
        }

    }

}
