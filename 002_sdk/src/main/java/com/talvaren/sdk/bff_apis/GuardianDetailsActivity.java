/*
 * Sends a single nominee-details request through repository.createNomineeDetails and reports the
 * outcome to the launching activity through setResult and finish, with no screen input. The intent
 * supplies accessToken, key, requestJson and showProgressDialog. initView rejects the first
 * missing or empty value, in that order, with codes E22001 to E22003, and treats a requestJson
 * that is not a JSON object like a missing one. Otherwise the Repository singleton runs the call
 * with this activity as the ApiCallBack, and onResponse, onError or onErrorWithResponse sets the
 * result. Every finish here follows a setResult carrying a string under Constants.INTENT_DATA, and
 * RESULT_OK is used only when the response reports success.
 */
package com.talvaren.sdk.bff_apis;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.talvaren.sdk.databinding.ActivityNomineeDetailsBinding;
import com.talvaren.sdk.rest_utility.models.response.create_user_profile.CreateUserProfileResponse;
import com.talvaren.sdk.rest_utility.repository.Repository;
import com.talvaren.sdk.rest_utility.util.ApiCallBack;
import com.talvaren.sdk.rest_utility.util.Constants;
import com.talvaren.sdk.rest_utility.util.Utils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

public class GuardianDetailsActivity extends AppCompatActivity implements ApiCallBack {
    ActivityNomineeDetailsBinding binding;
    Repository repository;
    String accessToken;
    String key;
    String requestJson;
    /**
     * Defaults to false and only controls whether the progress overlay is visible during the
     * request.
     */
    boolean showProgressDialog = false;

    private void getDataExtras() {
        try {
            // Extras are read only when present, so a missing one leaves its field null, or false
            // for the flag, for initView to report.
            if (getIntent() != null && getIntent().hasExtra("accessToken"))
                accessToken = getIntent().getStringExtra("accessToken");
            if (getIntent() != null && getIntent().hasExtra("key"))
                key = getIntent().getStringExtra("key");
            if (getIntent() != null && getIntent().hasExtra("requestJson"))
                requestJson = getIntent().getStringExtra("requestJson");
            if (getIntent() != null && getIntent().hasExtra("showProgressDialog"))
                showProgressDialog = getIntent().getBooleanExtra("showProgressDialog", false);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void initView() {
        try {
            if (showProgressDialog)
                binding.progressBar.progressOverlay.setVisibility(View.VISIBLE);
            // Only the first failing check is reported; a caller missing all three values sees
            // E22001 alone.
            if (accessToken == null || accessToken.isEmpty()) {
                binding.progressBar.progressOverlay.setVisibility(View.GONE);
                Intent intent = new Intent();
                intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22001", "Please provide accessToken").toString());
                setResult(RESULT_CANCELED, intent);
            } else if (key == null || key.isEmpty()) {
                binding.progressBar.progressOverlay.setVisibility(View.GONE);
                Intent intent = new Intent();
                intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22002", "Please provide key").toString());
                setResult(RESULT_CANCELED, intent);
            } else if (requestJson == null || requestJson.isEmpty() || getAPIObject() == null) {
                binding.progressBar.progressOverlay.setVisibility(View.GONE);
                Intent intent = new Intent();
                intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22003", "Please provide requestJson").toString());
                setResult(RESULT_CANCELED, intent);
            } else {
                // Returning here skips the finish below, and the activity waits for the repository
                // callback.
                callAPI();
                return;
            }
            finish();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Returns null when requestJson does not parse as a JSON object; initView then rejects it
     * with E22003.
     */
    private JsonObject getAPIObject() {
        JsonObject jsonObject = null;
        try {
            JsonParser parser = new JsonParser();
            jsonObject = parser.parse(requestJson).getAsJsonObject();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return jsonObject;
    }

    private void callAPI() {
        try {
            if (showProgressDialog)
                binding.progressBar.progressOverlay.setVisibility(View.VISIBLE);
            // requestJson is parsed again here, and initView has already checked that this parse
            // gives an object. onResponse compares apiName against this same path.
            repository.createNomineeDetails("/v2/bff/user_nominee_details/", this, accessToken, key, getAPIObject());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            binding = ActivityNomineeDetailsBinding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());
            repository = Repository.getInstance();
            // Must precede initView, which checks the fields that getDataExtras sets.
            getDataExtras();
            initView();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onResponse(Object responseBody, String apiName) {
        try {
            binding.progressBar.progressOverlay.setVisibility(View.GONE);
            // Callbacks for any other apiName are ignored and the screen stays open without a
            // result.
            if (apiName.equalsIgnoreCase("/v2/bff/user_nominee_details/")) {
                CreateUserProfileResponse response = new Gson().fromJson(responseBody.toString(), CreateUserProfileResponse.class);
                // The code must be E00000, compared without regard to case, and status must be
                // true. A reply with status false, or with a code such as E10002, is passed back
                // unchanged as canceled.
                if (response != null && response.isStatus() && (response.getErrorStatus() != null && response.getErrorStatus().getErrorCode() != null && response.getErrorStatus().getErrorCode().equalsIgnoreCase("E00000"))) {
                    Intent intent = new Intent();
                    // The response is serialized again with HTML escaping disabled so characters
                    // like < and & are kept as is. Anything CreateUserProfileResponse does not
                    // model is lost.
                    intent.putExtra(Constants.INTENT_DATA, new GsonBuilder().disableHtmlEscaping().create().toJson(response));
                    setResult(RESULT_OK, intent);
                } else {
                    Intent intent = new Intent();
                    intent.putExtra(Constants.INTENT_DATA, responseBody.toString());
                    setResult(RESULT_CANCELED, intent);
                }
                finish();
            }
        } catch (Exception ex) {
            // Covers a null responseBody or a body Gson cannot parse; the caller gets E22004 in
            // place of the raw text.
            ex.printStackTrace();
            Intent intent = new Intent();
            intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22004", "Something went wrong! please try again.").toString());
            setResult(RESULT_CANCELED, intent);
            finish();
        }
    }

    @Override
    public void onError(Object errorString) {
        try {
            binding.progressBar.progressOverlay.setVisibility(View.GONE);
            Intent intent = new Intent();
            intent.putExtra(Constants.INTENT_DATA, errorString.toString());
            setResult(RESULT_CANCELED, intent);
            finish();
        } catch (Exception ex) {
            // If errorString is null its toString throws, and E22005 is returned instead.
            ex.printStackTrace();
            Intent intent = new Intent();
            intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22005", "Something went wrong! please try again.").toString());
            setResult(RESULT_CANCELED, intent);
            finish();
        }
    }

    @Override
    public void onErrorWithResponse(Object errorBodyString, String httpCode, String message, String apiType) {
        ApiCallBack.super.onErrorWithResponse(errorBodyString, httpCode, message, apiType);
        try {
            binding.progressBar.progressOverlay.setVisibility(View.GONE);
            Intent intent = new Intent();
            intent.putExtra(Constants.INTENT_DATA, errorBodyString.toString());
            setResult(RESULT_CANCELED, intent);
            finish();
        } catch (Exception ex) {
            // A null errorBodyString leads here with E22006. httpCode and message never reach the
            // caller.
            ex.printStackTrace();
            Intent intent = new Intent();
            intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22006", "Something went wrong! please try again.").toString());
            setResult(RESULT_CANCELED, intent);
            finish();
        }
    }
}
