/*
 * Fetches order details for the calling app and returns them as an activity result. onCreate
 * inflates the layout, copies the intent extras into fields through getDataExtras, then hands off
 * to initView. initView checks accessToken, key, order_id and u_ref_num in that order, and either
 * starts the request or finishes at once with an error. callAPI sends the body built by
 * getAPIObject to the repository with this activity as the ApiCallBack, so the activity stays open
 * until onResponse or onError puts a JSON string under Constants.INTENT_DATA and finishes. The
 * progress overlay is shown only when the showProgressDialog extra is true, and it is hidden again
 * in the validation failures and the callbacks.
 */
package com.talvaren.sdk.hdfc;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.talvaren.sdk.base.ErrorIntentFactory;
import com.talvaren.sdk.base.ErrorJsonFactory;
import com.talvaren.sdk.databinding.ActivityGetVkycstatusBinding;
import com.talvaren.sdk.rest_utility.repository.Repository;
import com.talvaren.sdk.rest_utility.request.GetHdfcOrderDetailsRequest;
import com.talvaren.sdk.rest_utility.util.ApiCallBack;
import com.talvaren.sdk.rest_utility.util.Constants;
import com.talvaren.sdk.rest_utility.util.Utils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;

public class HdfcOrderDetailsActivity extends AppCompatActivity implements ApiCallBack {
    /**
     * All four start null and stay null when their extra is absent; initView treats null and empty
     * alike.
     */
    String accessToken, userRefNumber, orderId, key;
    ActivityGetVkycstatusBinding binding;
    Repository repository;
    /**
     * Read from the showProgressDialog extra; false unless the caller passes true.
     */
    boolean showProgressDialog = false;

    /**
     * Each extra is copied only when present, so a missing one leaves the field at its default.
     * This must run before initView, whose checks read these fields.
     */
    private void getDataExtras() {
        try {
            if (getIntent() != null && getIntent().hasExtra("accessToken")) {
                accessToken = getIntent().getStringExtra("accessToken");
            }
            if (getIntent() != null && getIntent().hasExtra("key")) {
                key = getIntent().getStringExtra("key");
            }
            if (getIntent() != null && getIntent().hasExtra("order_id")) {
                orderId = getIntent().getStringExtra("order_id");
            }
            if (getIntent() != null && getIntent().hasExtra("u_ref_num")) {
                userRefNumber = getIntent().getStringExtra("u_ref_num");
            }
            if (getIntent() != null && getIntent().hasExtra("showProgressDialog")) {
                showProgressDialog = getIntent().getBooleanExtra("showProgressDialog", false);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void callAPI() {
        try {
            // The overlay was already shown in initView under the same flag, so setting VISIBLE
            // again changes nothing on screen.
            if (showProgressDialog) {
                binding.progressBar.progressOverlay.setVisibility(View.VISIBLE);
            }
            // onResponse only acts on an apiType equal to this path, ignoring case, so the two
            // literals have to be changed together for a result to be delivered.
            repository.getHdfcOrderDetailsOtp("/v1/oms/get_order_details/", this, accessToken, key, getAPIObject());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A failure while building the body is not reported to the caller. The error object from
     * ErrorJsonFactory is returned and sent as the body instead.
     */
    private JsonObject getAPIObject() {
        try {
            GetHdfcOrderDetailsRequest getHdfcOrderDetailsRequest = new GetHdfcOrderDetailsRequest();
            getHdfcOrderDetailsRequest.setuRefNum(userRefNumber);
            // The order_id extra is sent in the bankMasterId field of the request.
            getHdfcOrderDetailsRequest.setBankMasterId(orderId);
            // toJsonTree returns a JsonElement; for a plain request object Gson produces a JSON
            // object, which is what makes the cast hold.
            return (JsonObject) new Gson().toJsonTree(getHdfcOrderDetailsRequest);
        } catch (Exception e) {
            return ErrorJsonFactory.fromException(e);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // The binding is created first because initView and both callbacks use
            // binding.progressBar.
            binding = ActivityGetVkycstatusBinding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());
            repository = Repository.getInstance();
            getDataExtras();
            initView();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void initView() {
        try {
            if (showProgressDialog) {
                binding.progressBar.progressOverlay.setVisibility(View.VISIBLE);
            }
            // The checks are nested, so only the first missing or empty value is reported. With
            // key empty and order_id absent, for example, the caller gets E22002 alone.
            if (accessToken != null && !accessToken.isEmpty()) {
                if (key != null && !key.isEmpty()) {
                    if (orderId != null && !orderId.isEmpty()) {
                        if (userRefNumber != null && !userRefNumber.isEmpty()) {
                            callAPI();
                            // Returning here skips finish, which keeps the activity alive until
                            // the repository calls onResponse or onError.
                            return;
                        } else {
                            binding.progressBar.progressOverlay.setVisibility(View.GONE);
                            Intent intent = new Intent();
                            intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22004", "Please provide u_ref_num").toString());
                            setResult(RESULT_CANCELED, intent);
                        }
                    } else {
                        binding.progressBar.progressOverlay.setVisibility(View.GONE);
                        Intent intent = new Intent();
                        intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22003", "Please provide order_id").toString());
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
            // Reached only after a validation failure, so the caller gets RESULT_CANCELED with the
            // error set in that branch.
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Callbacks for any other apiType neither set a result nor finish. A null response yields
     * E22005 with RESULT_CANCELED.
     */
    @Override
    public void onResponse(Object response, String apiType) {
        try {
            binding.progressBar.progressOverlay.setVisibility(View.GONE);
            if (apiType.equalsIgnoreCase("/v1/oms/get_order_details/")) {
                if (response != null) {
                    Intent intent = new Intent();
                    // disableHtmlEscaping keeps characters such as <, > and & literal in the JSON
                    // instead of writing them as Unicode escapes.
                    intent.putExtra(Constants.INTENT_DATA, new GsonBuilder().disableHtmlEscaping().create().toJson(response));
                    setResult(RESULT_OK, intent);
                } else {
                    Intent intent = new Intent();
                    intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22005", "Something went wrong! please try again.").toString());
                    setResult(RESULT_CANCELED, intent);
                }
                finish();
            }
        } catch (Exception e) {
            // The catch starts from the Intent that ErrorIntentFactory builds for the exception,
            // then puts the E22006 error JSON on it under INTENT_DATA.
            Intent intent = ErrorIntentFactory.fromException(e);
            intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22006", "Something went wrong! please try again.").toString());
            setResult(RESULT_CANCELED, intent);
            finish();
        }
    }



    @Override
    public void onError(Object errorBody) {
        try {
            // No apiType is checked here, unlike onResponse. Any error from the repository ends
            // the activity, with the error body's toString as the payload.
            binding.progressBar.progressOverlay.setVisibility(View.GONE);
            Intent intent = new Intent();
            // If errorBody is null this throws, and the catch returns E22007 with
            // RESULT_CANCELED.
            intent.putExtra(Constants.INTENT_DATA, errorBody.toString());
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
