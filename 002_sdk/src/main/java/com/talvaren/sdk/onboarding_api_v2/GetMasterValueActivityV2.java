/*
 * Fetches master values of one type without user interaction: it reads the token, key, type and
 * overlay flag from the launch Intent, rejects missing values, and posts a request to the
 * master-data endpoint through the shared Repository. Unlike a plain pass-through, onResponse
 * parses the reply into GetMastersValuesResponse and reports success only when the body's own
 * status and error code say so. Every outcome is returned as a JSON string under
 * Constants.INTENT_DATA with RESULT_OK or RESULT_CANCELED, followed by finish. onCreate must bind
 * the layout before getDataExtras and initView run, because initView touches the overlay on every
 * path.
 */
package com.talvaren.sdk.onboarding_api_v2;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.talvaren.sdk.base.ErrorJsonFactory;
import com.talvaren.sdk.base.ErrorIntentFactory;
import com.talvaren.sdk.databinding.ActivityGetMasterValueBinding;
import com.talvaren.sdk.rest_utility.models.response.get_masters_value.GetMastersValuesResponse;
import com.talvaren.sdk.rest_utility.repository.Repository;
import com.talvaren.sdk.rest_utility.request.GetMastersValuesRequest;
import com.talvaren.sdk.rest_utility.util.ApiCallBack;
import com.talvaren.sdk.rest_utility.util.Constants;
import com.talvaren.sdk.rest_utility.util.Utils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;

public class GetMasterValueActivityV2 extends AppCompatActivity implements ApiCallBack {
    Repository repository;
    ActivityGetMasterValueBinding binding;
    /**
     * False unless the caller passes true, which makes the overlay visible during validation and
     * the request.
     */
    boolean showProgressDialog = false;
    /**
     * All three strings are required; an empty string counts as missing.
     */
    String accessToken, key, type;



    /**
     * An absent extra leaves its field null. An exception is printed and swallowed, so later
     * fields stay unset and initView rejects them.
     */
    private void getDataExtras() {
        try {
            if (getIntent() != null && getIntent().hasExtra("accessToken")) {
                accessToken = getIntent().getStringExtra("accessToken");
            }
            if (getIntent() != null && getIntent().hasExtra("key")) {
                key = getIntent().getStringExtra("key");
            }
            if (getIntent() != null && getIntent().hasExtra("type")) {
                type = getIntent().getStringExtra("type");
            }
            if (getIntent() != null && getIntent().hasExtra("showProgressDialog")) {
                showProgressDialog = getIntent().getBooleanExtra("showProgressDialog", false);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The first missing value in the order accessToken, key, type decides the code: E22001, E22002
     * or E22003. Each failure hides the overlay, stores a cancelled result and finishes before any
     * request is made.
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
                setResult(RESULT_CANCELED, intent);
                finish();
            } else if (key == null || key.isEmpty()) {
                binding.progressBar.progressOverlay.setVisibility(View.GONE);
                Intent intent = new Intent();
                intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22002","Please provide key").toString());
                setResult(RESULT_CANCELED, intent);
                finish();
            }else if (type == null || type.isEmpty()) {
                binding.progressBar.progressOverlay.setVisibility(View.GONE);
                Intent intent = new Intent();
                intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22003","Please provide type").toString());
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
     * This activity is passed as the callback, so the reply comes back through onResponse or the
     * error methods. The path must equal the one tested in onResponse, or the reply is dropped.
     */
    private void callAPI() {
            try {
                if (showProgressDialog) {
                    binding.progressBar.progressOverlay.setVisibility(View.VISIBLE);
                }
                repository.getMastersValue("/v1/bff/get_master_data_v2/", this, accessToken, key, getAPIObject());
            } catch (Exception e) {
                e.printStackTrace();
            }
    }

    /**
     * type is set unconditionally because initView only reaches callAPI once type is non-empty. A
     * build failure returns ErrorJsonFactory's object, which is then sent as the body.
     */
    private JsonObject getAPIObject() {
        try {
            GetMastersValuesRequest getMastersValuesRequest = new GetMastersValuesRequest();
            getMastersValuesRequest.setType(type);
            Gson gson = new Gson();
            return gson.toJsonTree(getMastersValuesRequest).getAsJsonObject();
        } catch (Exception e) {
            return ErrorJsonFactory.fromException(e);
        }
    }

    /**
     * A failure during inflation or setup is only printed, leaving the activity open with no
     * result.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            binding = ActivityGetMasterValueBinding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());

            repository = Repository.getInstance();
            getDataExtras();
            initView();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Responses for any other endpoint hide the overlay but leave the activity running with no
     * result.
     */
    @Override
    public void onResponse(Object response, String endPoint) {
        try {
            binding.progressBar.progressOverlay.setVisibility(View.GONE);
            if (endPoint.equalsIgnoreCase("/v1/bff/get_master_data_v2/")) {
                // Parsing goes through response.toString(), so a null response throws here and is
                // returned as E22004 by the catch. Fields absent from GetMastersValuesResponse are
                // dropped by this parse.
                GetMastersValuesResponse validResponse = new Gson().fromJson(response.toString(), GetMastersValuesResponse.class);
                // Success needs three things: status true, a non-null errorStatus, and an
                // errorCode equal to E00000 ignoring case. For example, status true with errorCode
                // e00000 passes, while status true with a missing errorStatus falls to the
                // cancelled branch.
                if (validResponse != null && validResponse.isStatus() && (validResponse.getErrorStatus() != null && (validResponse.getErrorStatus().getErrorCode() != null && validResponse.getErrorStatus().getErrorCode().equalsIgnoreCase("E00000")))) {
                    Intent intent = new Intent();
                    // The re-serialized model, not the raw reply, is returned, with HTML escaping
                    // disabled so that symbols stay literal.
                    intent.putExtra(Constants.INTENT_DATA, new GsonBuilder().disableHtmlEscaping().create().toJson(validResponse));
                    setResult(RESULT_OK, intent);
                } else {
                    Intent intent = new Intent();
                    // A reply that fails the check is handed back unchanged, so the caller can
                    // read the server's own error fields.
                    intent.putExtra(Constants.INTENT_DATA, response.toString());
                    setResult(RESULT_CANCELED, intent);
                }
                finish();
            }
        } catch (Exception e) {
            Intent intent = ErrorIntentFactory.fromException(e);
            intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22004", "Something went wrong! please try again.").toString());
            setResult(RESULT_CANCELED, intent);
            finish();
        }
    }

    /**
     * error.toString() is passed through unchanged. A null error throws and is replaced by E22005.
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
            intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22005", "Something went wrong! please try again.").toString());            setResult(RESULT_CANCELED, intent);
            finish();
        }
    }


    @Override
    public void onErrorWithResponse(Object response, String httpCode, String message, String apiType) {
        // The interface's default handling runs before this activity reports the failure and
        // finishes.
        ApiCallBack.super.onErrorWithResponse(response, httpCode, message, apiType);
        try {
            binding.progressBar.progressOverlay.setVisibility(View.GONE);
            Intent intent = new Intent();
            // The response text is returned raw. If response is null, toString throws and the
            // catch sends E22006.
            intent.putExtra(Constants.INTENT_DATA, response.toString());
            setResult(RESULT_CANCELED, intent);
            finish();
        } catch (Exception e) {
            Intent intent = ErrorIntentFactory.fromException(e);
            intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22006", "Something went wrong! please try again.").toString());            setResult(RESULT_CANCELED, intent);
            finish();
        }
    }


}
