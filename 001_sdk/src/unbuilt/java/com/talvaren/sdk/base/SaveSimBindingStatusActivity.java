/*
 * Sends a SIM binding status to a backend endpoint and returns the outcome to the calling activity
 * as a JSON string under Constants.INTENT_DATA. onCreate inflates the view and reads the launch
 * extras into fields. initView then checks those fields in a fixed order and either finishes early
 * with an error or calls the API. The Repository reports back through the ApiCallBack methods on
 * this activity, which hide the loader, set a result code and finish. Failures end with
 * RESULT_CANCELED: those detected here carry distinct codes E22001 to E22009, while error
 * callbacks pass their body through.
 */
package com.talvaren.sdk.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.talvaren.sdk.databinding.ActivitySimBindingStatusBinding;
import com.talvaren.sdk.request.GetSimBindingDetailsRequest;
import com.talvaren.sdk.rest_utility.repository.Repository;
import com.talvaren.sdk.rest_utility.util.ApiCallBack;
import com.talvaren.sdk.rest_utility.util.Constants;
import com.talvaren.sdk.rest_utility.util.Utils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;

public class SaveSimBindingStatusActivity extends BaseSDKActivity implements ApiCallBack {

    ActivitySimBindingStatusBinding binding;
    Repository repository;
    /**
     * Defaults to false, so the loader is shown only when the caller asks for it; each validation
     * failure and each callback hides it again.
     */
    boolean showProgressDialog = false;
    /**
     * All five start null and are filled only from extras; a missing extra leaves its field null,
     * which initView rejects.
     */
    String accessToken, key, u_ref_num, simBindingStatus, customerId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }

        try {
            binding = ActivitySimBindingStatusBinding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());
            repository = Repository.getInstance();
            getDataExtras();
            initView();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void getDataExtras() {
        try {
            // Extra names are case sensitive: SimBindingStatus and CustomerId are capitalised
            // while the others are not, and a name spelled differently counts as missing.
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

            if (getIntent() != null && getIntent().hasExtra("showProgressDialog")) {
                // The false default applies only if the extra exists but does not hold a boolean.
                showProgressDialog = getIntent().getBooleanExtra("showProgressDialog", false);
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initView() {
        try {
            if (showProgressDialog) {
                binding.progressBar.loaderAppreciateCoinRoller.setVisibility(View.VISIBLE);
            }

            // Checks run in this order and stop at the first failure, so a caller missing both
            // accessToken and key receives only E22001.
            if (accessToken == null || accessToken.isEmpty()) {
                binding.progressBar.loaderAppreciateCoinRoller.setVisibility(View.GONE);
                Intent i = new Intent();
                i.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22001", "Please provide accessToken").toString());
                setResult(RESULT_CANCELED, i);
                finish();
                return;
            }

            if (key == null || key.isEmpty()) {
                binding.progressBar.loaderAppreciateCoinRoller.setVisibility(View.GONE);
                Intent i = new Intent();
                i.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22002", "Please provide key").toString());
                setResult(RESULT_CANCELED, i);
                finish();
                return;
            }

            if (u_ref_num == null || u_ref_num.isEmpty()) {
                binding.progressBar.loaderAppreciateCoinRoller.setVisibility(View.GONE);
                Intent i = new Intent();
                i.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22003", "Please provide u_ref_num").toString());
                setResult(RESULT_CANCELED, i);
                finish();
                return;
            }

            if (simBindingStatus == null || simBindingStatus.isEmpty()) {
                binding.progressBar.loaderAppreciateCoinRoller.setVisibility(View.GONE);
                Intent i = new Intent();
                i.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22004", "Please provide SimBindingStatus").toString());
                setResult(RESULT_CANCELED, i);
                finish();
                return;
            }

            if (customerId == null || customerId.isEmpty()) {
                binding.progressBar.loaderAppreciateCoinRoller.setVisibility(View.GONE);
                Intent i = new Intent();
                i.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22005", "Please provide CustomerId").toString());
                setResult(RESULT_CANCELED, i);
                finish();
                return;
            }

            // Reached only when all five values are non-empty; an exception raised in the checks
            // is printed and leaves the activity open without a result.
            callAPI();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void callAPI() {
        try {
            if (showProgressDialog) {
                binding.progressBar.loaderAppreciateCoinRoller.setVisibility(View.VISIBLE);
            }
            // The path must match the string compared in onResponse. This activity is passed as
            // the callback, so the reply arrives in onResponse, onError or onErrorWithResponse.
            repository.getSimBindingStatus("/v1/bff/store_sim_binding_status/", this, accessToken, key, getAPIObject());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The body carries u_ref_num and the status. If conversion throws, an empty JSON object is
     * sent instead.
     */
    private JsonObject getAPIObject() {
        try {
            GetSimBindingDetailsRequest simBindingDetailsRequest = new GetSimBindingDetailsRequest();
            simBindingDetailsRequest.setCustomerRefNumber(u_ref_num);
            Gson gson = new Gson();
            // toJsonTree turns the request object into a JSON tree of its serialized fields; the
            // cast requires that tree to be a JSON object.
            JsonObject jsonObject = (JsonObject) gson.toJsonTree(simBindingDetailsRequest);
            // sim_binding_status is added beside the serialized fields rather than set on the
            // request object.
            jsonObject.addProperty("sim_binding_status", simBindingStatus);
            return jsonObject;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new JsonObject();
    }

    @Override
    public void onResponse(Object body, String apiUrl) {
        try {
            binding.progressBar.loaderAppreciateCoinRoller.setVisibility(View.GONE);
            // A reply for any other path only hides the loader; the activity then stays open with
            // no result set.
            if (apiUrl.equalsIgnoreCase("/v1/bff/store_sim_binding_status/")) {
                if (body != null) {
                    Intent i = new Intent();
                    Gson gson = new GsonBuilder().disableHtmlEscaping().create();
                    i.putExtra(Constants.INTENT_DATA, gson.toJson(body));
                    setResult(RESULT_OK, i);
                    finish();
                    return;
                }
                // A null body on the matching path is reported as E22006.
                Intent i = new Intent();
                i.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22006", "Something went wrong! please try again.").toString());
                setResult(RESULT_CANCELED, i);
                finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception while building the success result, such as a body Gson cannot
            // serialize, ends with E22007 instead.
            Intent i = new Intent();
            IntentErrorUtils.putErrorResponse("E22007", "Something went wrong! please try again.", i, Constants.INTENT_DATA);
            setResult(RESULT_CANCELED, i);
            finish();
        }
    }

    @Override
    public void onError(Object body) {
        try {
            binding.progressBar.loaderAppreciateCoinRoller.setVisibility(View.GONE);
            Intent i = new Intent();
            // A null body throws, and the catch returns E22008 instead.
            i.putExtra(Constants.INTENT_DATA, body.toString());
            setResult(RESULT_CANCELED, i);
            finish();
        } catch (Exception e) {
            e.printStackTrace();
            Intent i = new Intent();
            IntentErrorUtils.putErrorResponse("E22008", "Something went wrong! please try again.", i, Constants.INTENT_DATA);
            setResult(RESULT_CANCELED, i);
            finish();
        }
    }

    @Override
    public void onErrorWithResponse(Object body, String httpCode, String message, String apiType) {
        // The interface's default handler runs first. The body is then returned as in onError, and
        // a null body falls through to E22009.
        ApiCallBack.super.onErrorWithResponse(body, httpCode, message, apiType);
        try {
            binding.progressBar.loaderAppreciateCoinRoller.setVisibility(View.GONE);
            Intent i = new Intent();
            i.putExtra(Constants.INTENT_DATA, body.toString());
            setResult(RESULT_CANCELED, i);
            finish();
        } catch (Exception e) {
            e.printStackTrace();
            Intent i = new Intent();
            IntentErrorUtils.putErrorResponse("E22009", "Something went wrong! please try again.", i, Constants.INTENT_DATA);
            setResult(RESULT_CANCELED, i);
            finish();
        }
    }
}
