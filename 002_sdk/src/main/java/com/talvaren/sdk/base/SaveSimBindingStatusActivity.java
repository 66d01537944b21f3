/*
 * Checks the extras it was launched with, sends a SIM binding status for a customer reference
 * number to the store_sim_binding_status endpoint, and hands the outcome back to the launching
 * activity as a result. onCreate inflates the layout and takes the shared Repository.
 * getDataExtras then reads the extras, and initView either rejects the first missing value with a
 * coded error or calls callAPI. The request body comes from getAPIObject. Each reply path of
 * ApiCallBack hides the loader, puts a JSON string under Constants.INTENT_DATA, sets RESULT_OK or
 * RESULT_CANCELED and finishes.
 */
package com.talvaren.sdk.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.talvaren.sdk.databinding.ActivitySimBindingStatusBinding;
import com.talvaren.sdk.helper.BaseSDKActivity;
import com.talvaren.sdk.request.GetSimBindingDetailsRequest;
import com.talvaren.sdk.rest_utility.repository.Repository;
import com.talvaren.sdk.rest_utility.util.ApiCallBack;
import com.talvaren.sdk.rest_utility.util.Constants;
import com.talvaren.sdk.rest_utility.util.Utils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;

public class SaveSimBindingStatusActivity extends BaseSDKActivity implements ApiCallBack {

    /**
     * Shared instance from Repository.getInstance, assigned in onCreate before initView can reach
     * callAPI.
     */
    Repository repository;
    /**
     * Stays false unless the launcher passes true; it only decides whether the
     * loaderAppreciateCoinRoller view is shown while the call runs.
     */
    boolean showProgressDialog = false;
    String accessToken, key, u_ref_num, simBindingStatus, customerId;

    ActivitySimBindingStatusBinding binding;

    /**
     * Copies each extra only when it is present, so absent ones stay null and initView reports
     * them; the status and customer extras are read under the capitalised keys SimBindingStatus
     * and CustomerId.
     */
    private void getDataExtras() {
        try {
            if (getIntent() != null && getIntent().hasExtra("accessToken")) {
                accessToken = getIntent().getStringExtra("accessToken");
            }
            if (getIntent() != null && getIntent().hasExtra("key")) {
                key = getIntent().getStringExtra("key");
            }
            if (getIntent() != null && getIntent().hasExtra("SimBindingStatus")) {
                simBindingStatus = getIntent().getStringExtra("SimBindingStatus");
            }
            if (getIntent() != null && getIntent().hasExtra("u_ref_num")) {
                u_ref_num = getIntent().getStringExtra("u_ref_num");
            }
            if (getIntent() != null && getIntent().hasExtra("CustomerId")) {
                customerId = getIntent().getStringExtra("CustomerId");
            }
            if (getIntent() != null && getIntent().hasExtra("showProgressDialog"))
                showProgressDialog = getIntent().getBooleanExtra("showProgressDialog", false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The checks run in a fixed order and stop at the first failure, so the code names one value
     * only: with both accessToken and key missing the caller gets E22001, not E22002. Each failure
     * hides the loader, returns RESULT_CANCELED with the error from Utils.createErrorResponse and
     * finishes before any request is sent.
     */
    private void initView() {
        try {
            if (showProgressDialog)
                binding.progressBar.loaderAppreciateCoinRoller.setVisibility(View.VISIBLE);
            if (accessToken == null || accessToken.isEmpty()) {
                binding.progressBar.loaderAppreciateCoinRoller.setVisibility(View.GONE);
                Intent intent = new Intent();
                intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22001", "Please provide accessToken").toString());
                setResult(RESULT_CANCELED, intent);
                finish();
                return;
            }
            if (key == null || key.isEmpty()) {
                binding.progressBar.loaderAppreciateCoinRoller.setVisibility(View.GONE);
                Intent intent = new Intent();
                intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22002", "Please provide key").toString());
                setResult(RESULT_CANCELED, intent);
                finish();
                return;
            }
            if (u_ref_num == null || u_ref_num.isEmpty()) {
                binding.progressBar.loaderAppreciateCoinRoller.setVisibility(View.GONE);
                Intent intent = new Intent();
                intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22003", "Please provide u_ref_num").toString());
                setResult(RESULT_CANCELED, intent);
                finish();
                return;
            }
            if (simBindingStatus == null || simBindingStatus.isEmpty()) {
                binding.progressBar.loaderAppreciateCoinRoller.setVisibility(View.GONE);
                Intent intent = new Intent();
                intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22004", "Please provide SimBindingStatus").toString());
                setResult(RESULT_CANCELED, intent);
                finish();
                return;
            }
            if (customerId == null || customerId.isEmpty()) {
                binding.progressBar.loaderAppreciateCoinRoller.setVisibility(View.GONE);
                Intent intent = new Intent();
                intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22005", "Please provide CustomerId").toString());
                setResult(RESULT_CANCELED, intent);
                finish();
                return;
            }
            // Reached only when all five values are non-empty.
            callAPI();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Passes this activity as the callback, so the outcome returns through onResponse, onError or
     * onErrorWithResponse.
     */
    private void callAPI() {
        try {
            if (showProgressDialog)
                binding.progressBar.loaderAppreciateCoinRoller.setVisibility(View.VISIBLE);
            // This path must equal the string onResponse compares against; a reply under another
            // method name is not handled there.
            repository.getSimBindingStatus("/v1/bff/store_sim_binding_status/", this, accessToken, key, getAPIObject());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Serialises a GetSimBindingDetailsRequest carrying u_ref_num with Gson, then adds
     * sim_binding_status to the resulting tree. On an exception the caller gets the object as it
     * stood, which is the empty one from the first line when serialisation itself threw.
     */
    private JsonObject getAPIObject() {
        JsonObject jsonObject = new JsonObject();
        try {
            GetSimBindingDetailsRequest _req = new GetSimBindingDetailsRequest();
            _req.setCustomerRefNumber(u_ref_num);

            jsonObject = new Gson().toJsonTree(_req).getAsJsonObject();
            jsonObject.addProperty("sim_binding_status", simBindingStatus);
            return jsonObject;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        try {
            // The binding must exist before initView runs, because every validation branch touches
            // its loader view.
            binding = ActivitySimBindingStatusBinding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());

            repository = Repository.getInstance();
            getDataExtras();
            initView();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Hides the loader first. For the store_sim_binding_status call it returns the whole response,
     * serialised again with Gson, as RESULT_OK. A null response yields E22006, and any exception
     * along the way yields E22007.
     */
    @Override
    public void onResponse(Object response, String method) {
        try {
            binding.progressBar.loaderAppreciateCoinRoller.setVisibility(View.GONE);
            if (method.equalsIgnoreCase("/v1/bff/store_sim_binding_status/")) {
                if (response != null) {
                    Intent intent = new Intent();
                    // HTML escaping is off so characters such as <, > and = stay literal in the
                    // returned JSON instead of becoming unicode escapes.
                    String apiRes = new GsonBuilder().disableHtmlEscaping().create().toJson(response);
                    intent.putExtra(Constants.INTENT_DATA, apiRes);
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    Intent intent = new Intent();
                    intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22006", "Something went wrong! please try again.").toString());
                    setResult(RESULT_CANCELED, intent);
                    finish();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            Intent intent = new Intent();
            intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22007", "Something went wrong! please try again.").toString());
            setResult(RESULT_CANCELED, intent);
            finish();
        }
    }

    /**
     * Returns the error's own string form as RESULT_CANCELED; if that throws, for example when
     * error is null, the catch returns E22008 instead.
     */
    @Override
    public void onError(Object error) {
        try {
            binding.progressBar.loaderAppreciateCoinRoller.setVisibility(View.GONE);

            Intent intent = new Intent();
            intent.putExtra(Constants.INTENT_DATA, error.toString());
            setResult(Activity.RESULT_CANCELED, intent);
            finish();
        } catch (Exception e) {
            e.printStackTrace();
            Intent intent = new Intent();
            intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22008", "Something went wrong! please try again.").toString());
            setResult(RESULT_CANCELED, intent);
            finish();
        }
    }

    /**
     * Runs the interface's default handling first, then returns the response's string form as
     * RESULT_CANCELED; httpCode, message and apiType are not put into the result. A null response
     * throws inside the try and is answered with E22009.
     */
    @Override
    public void onErrorWithResponse(Object response, String httpCode, String message, String apiType) {
        ApiCallBack.super.onErrorWithResponse(response, httpCode, message, apiType);
        try {
            binding.progressBar.loaderAppreciateCoinRoller.setVisibility(View.GONE);

            Intent intent = new Intent();
            intent.putExtra(Constants.INTENT_DATA, response.toString());
            setResult(Activity.RESULT_CANCELED, intent);
            finish();
        } catch (Exception e) {
            e.printStackTrace();
            Intent intent = new Intent();
            intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22009", "Something went wrong! please try again.").toString());
            setResult(RESULT_CANCELED, intent);
            finish();
        }
    }
}
