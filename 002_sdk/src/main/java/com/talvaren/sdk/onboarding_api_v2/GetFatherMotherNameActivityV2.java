/*
 * Fetches the father's and mother's names for a KYC reference number, with no user input. onCreate
 * reads the launch extras, initView checks accessToken, key and KycReferenceNumber, and callAPI
 * sends a GetMotherNameRequestV2 through the shared Repository. The activity stays open until
 * onResponse or onError sets the result under Constants.INTENT_DATA and finishes it. Success
 * returns RESULT_OK with the serialized response, and every error returns RESULT_CANCELED with an
 * error JSON.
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
import com.talvaren.sdk.rest_utility.request_v2.GetMotherNameRequestV2;
import com.talvaren.sdk.rest_utility.util.ApiCallBack;
import com.talvaren.sdk.rest_utility.util.Constants;
import com.talvaren.sdk.rest_utility.util.Utils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;

public class GetFatherMotherNameActivityV2 extends AppCompatActivity implements ApiCallBack {

    ActivityGetKycstatusBinding binding;
    Repository repository;
    String accessToken, key, kycReferenceNumber, stage;
    boolean showProgressDialog = false;

    /**
     * Each field is copied only when its key exists, so missing extras stay null and
     * showProgressDialog stays false. The reference-number key is KycReferenceNumber, with a
     * capital K.
     */
    private void getDataExtras() {
        try {
            if (getIntent() != null && getIntent().hasExtra("accessToken")) {
                accessToken = getIntent().getStringExtra("accessToken");
            }

            if (getIntent() != null && getIntent().hasExtra("key")) {
                key = getIntent().getStringExtra("key");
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

    /**
     * Validation stops at the first missing or empty value: accessToken gives E22001, key gives
     * E22002, and the reference number gives E22003. On success it returns before finish(), so the
     * activity waits for the network callback.
     */
    private void initView() {
        try {

            // Shown at the start so the overlay covers the whole flow when the caller requests it.
            // Failing branches hide it before finishing.
            if (showProgressDialog) {
                binding.progressBar.progressOverlay.setVisibility(View.VISIBLE);
            }
            if (accessToken != null && !accessToken.isEmpty()) {
                if (key != null && !key.isEmpty()) {
                    if (kycReferenceNumber != null && !kycReferenceNumber.isEmpty()) {
                        callAPI();
                        return;
                    } else {
                        binding.progressBar.progressOverlay.setVisibility(View.GONE);
                        Intent intent = new Intent();
                        intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22003", "Please provide KycReferenceNumber").toString());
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

            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The Repository method is getMotherName, but it is given the father-and-mother-name path.
     * onResponse checks that same path, so both must be changed together.
     */
    private void callAPI() {
        try {
            if (showProgressDialog) {
                binding.progressBar.progressOverlay.setVisibility(View.VISIBLE);
            }
            repository.getMotherName("/v2/bff/get_father_mother_name/", this, accessToken, key, getAPIObject());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends only the reference number. If serialization throws, ErrorJsonFactory's JSON is passed
     * to the Repository instead.
     */
    private JsonObject getAPIObject() {
        try {
            GetMotherNameRequestV2 getMotherNameRequest = new GetMotherNameRequestV2();
            getMotherNameRequest.setKycReferenceNumber(kycReferenceNumber);
            return (JsonObject) new Gson().toJsonTree(getMotherNameRequest);
        } catch (Exception e) {
            return ErrorJsonFactory.fromException(e);
        }
    }

    /**
     * The binding has to be set before initView runs, because initView uses the overlay in every
     * branch. An exception is printed, and the activity then stays open without a result.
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

    @Override
    public void onResponse(Object response, String url) {
        try {
            binding.progressBar.progressOverlay.setVisibility(View.GONE);
            if (url.equalsIgnoreCase("/v2/bff/get_father_mother_name/")) {
                if (response != null) {
                    Intent intent = new Intent();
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
            Intent errorIntent = ErrorIntentFactory.fromException(e);
            errorIntent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22005", "Something went wrong! please try again.").toString());
            setResult(RESULT_CANCELED, errorIntent);
            finish();
        }
    }

    /**
     * Returns message.toString() unchanged as the cancelled result. A null message throws and
     * falls back to E22006.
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
            errorIntent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22006", "Something went wrong! please try again.").toString());
            setResult(RESULT_CANCELED, errorIntent);
            finish();
        }
    }
}
