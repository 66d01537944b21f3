/*
 * Runs one request to the "/v2/bff/user_professional_details/" endpoint for a calling screen and
 * returns the outcome as an activity result. onCreate reads the intent extras, then initView
 * checks them. If any are missing it finishes at once with RESULT_CANCELED and an error code.
 * Otherwise callAPI hands the parsed JSON body to Repository, with this activity as the
 * ApiCallBack. One of the three callback methods then hides the progress overlay, puts a JSON
 * string under Constants.INTENT_DATA, sets the result and finishes. The fields written in
 * getDataExtras are read later by initView, callAPI and getAPIObject, so extras must be read
 * first.
 */
package com.talvaren.sdk.bff_apis;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.talvaren.sdk.base.ErrorIntentFactory;
import com.talvaren.sdk.databinding.ActivityProfessionalDetailsBinding;
import com.talvaren.sdk.rest_utility.repository.Repository;
import com.talvaren.sdk.rest_utility.util.ApiCallBack;
import com.talvaren.sdk.rest_utility.util.Constants;
import com.talvaren.sdk.rest_utility.util.Utils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

public class ProfessionalDetailsActivity extends AppCompatActivity implements ApiCallBack {

     ActivityProfessionalDetailsBinding binding;
     Repository repository;
    /**
     * Each field is set only when its extra is present, so a missing extra leaves it null.
     * requestJson is raw JSON text that is parsed again each time getAPIObject runs.
     */
    String accessToken, key, requestJson;
    /**
     * Stays false unless the caller passes a true "showProgressDialog" extra. It only decides
     * whether the overlay is shown; validation and the request run either way.
     */
    boolean showProgressDialog = false;

    /**
     * Every extra is checked with hasExtra before it is read. If reading throws part way through,
     * the fields not yet read keep their defaults, and initView reports the first one that is
     * missing.
     */
    private void getDataExtras() {
        try {
            if (getIntent() != null && getIntent().hasExtra("accessToken")) {
                accessToken = getIntent().getStringExtra("accessToken");
            }
            if (getIntent() != null && getIntent().hasExtra("key")) {
                key = getIntent().getStringExtra("key");
            }
            if (getIntent() != null && getIntent().hasExtra("requestJson")) {
                requestJson = getIntent().getStringExtra("requestJson");
            }
            if (getIntent() != null && getIntent().hasExtra("showProgressDialog")) {
                showProgressDialog = getIntent().getBooleanExtra("showProgressDialog", false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initView() {
        try {
            // The overlay may be shown before validation, so each failure branch below hides it
            // again before finishing.
            if (showProgressDialog){
                binding.progressBar.progressOverlay.setVisibility(View.VISIBLE);
            }
            // The checks run in a fixed order, and the first one that fails picks the code. For
            // example, accessToken "t" with key "" gives E22002, even if requestJson is also
            // missing.
            if (accessToken != null && !accessToken.isEmpty()) {
                if (key != null && !key.isEmpty()) {
                    // getAPIObject acts here as a parse check. requestJson "[1,2]" is valid JSON
                    // but not an object, so getAsJsonObject throws, getAPIObject returns null, and
                    // the caller gets E22003 just as if the extra were absent.
                    if (requestJson != null && !requestJson.isEmpty() && getAPIObject() != null) {
                        callAPI();
                        // Returning here skips finish(), so the activity stays open until a
                        // Repository callback sets the result.
                        return;
                    } else {
                        binding.progressBar.progressOverlay.setVisibility(View.GONE);
                        Intent intent = new Intent();
                        intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22003", "Please provide requestJson").toString());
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
            // Reached only on a validation failure, after one of the branches above has set
            // RESULT_CANCELED and its error payload.
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    private void callAPI() {
        try {
            if (showProgressDialog){
                binding.progressBar.progressOverlay.setVisibility(View.VISIBLE);
            }
            // The path string is also what onResponse compares APIName against, so both must
            // change together. The body is parsed again from requestJson rather than reused from
            // the check in initView.
            repository.createProfessionalDetails("/v2/bff/user_professional_details/", this, accessToken, key, getAPIObject());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Parses requestJson into a JsonObject. It returns null when the text is not a JSON object or
     * cannot be parsed.
     */
    private JsonObject getAPIObject() {

        try {
            JsonParser parser = new JsonParser();
            JsonObject jsonObject = parser.parse(requestJson).getAsJsonObject();

            return jsonObject;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * The binding is inflated before initView, because every branch there touches
     * binding.progressBar. The extras are read before validation, because initView only looks at
     * the fields.
     */
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            binding = ActivityProfessionalDetailsBinding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());
            repository = Repository.getInstance();
            getDataExtras();
            initView();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only a callback whose APIName matches the request path, ignoring case, sets a result and
     * finishes; any other name leaves the activity running. A null response is turned into E22004.
     */
    @Override
    public void onResponse(Object response, String APIName) {
        try {
            binding.progressBar.progressOverlay.setVisibility(View.GONE);
            if (APIName.equalsIgnoreCase("/v2/bff/user_professional_details/")) {
                if (response != null) {
                    Intent intent = new Intent();
                    Gson gson = new GsonBuilder().disableHtmlEscaping().create();
                    String jsonStringData = gson.toJson(response);
                    intent.putExtra(Constants.INTENT_DATA, jsonStringData);
                    setResult(RESULT_OK, intent);
                } else {
                    Intent intent = new Intent();
                    intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22004", "Something went wrong! please try again.").toString());
                    setResult(RESULT_CANCELED, intent);
                }
                finish();
            } 
        } catch (Exception e) {
            // Any exception here, such as a null APIName, ends the activity with E22005, attached
            // to the intent that ErrorIntentFactory builds from the exception.
            Intent intent = ErrorIntentFactory.fromException(e);
            intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22005", "Something went wrong! please try again.").toString());
            setResult(RESULT_CANCELED, intent);
            finish();
        }
    }

    /**
     * Forwards error.toString() unchanged as the payload. A null error throws inside the try, and
     * the caller receives E22006 instead.
     */
    @Override
    public void onError(Object error) {
        try {
            binding.progressBar.progressOverlay.setVisibility(View.GONE);
            Intent returnIntent = new Intent();
            returnIntent.putExtra(Constants.INTENT_DATA, error.toString());
            setResult(Activity.RESULT_CANCELED, returnIntent);
            finish();
        } catch (Exception e) {
            Intent intent = ErrorIntentFactory.fromException(e);
            intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22006", "Something went wrong! please try again.").toString());
            setResult(RESULT_CANCELED, intent);
            finish();
        }
    }

    /**
     * The interface's default handling runs first. The response text then becomes the payload, and
     * a null response falls through to E22007.
     */
    @Override
    public void onErrorWithResponse(Object response, String httpCode, String message, String apiType) {
        ApiCallBack.super.onErrorWithResponse(response, httpCode, message, apiType);
        try {
            binding.progressBar.progressOverlay.setVisibility(View.GONE);
            Intent returnIntent = new Intent();
            returnIntent.putExtra(Constants.INTENT_DATA, response.toString());
            setResult(Activity.RESULT_CANCELED, returnIntent);
            finish();
        } catch (Exception e) {
            Intent intent = ErrorIntentFactory.fromException(e);
            intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22007", "Something went wrong! please try again.").toString());
            setResult(RESULT_CANCELED, intent);
            finish();
        }
    }
}
