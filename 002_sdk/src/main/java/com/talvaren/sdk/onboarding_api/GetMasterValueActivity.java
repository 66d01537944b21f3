/*
 * Fetches master data of a caller-chosen type from the get_master_data_v2 endpoint and returns it
 * to the launching screen through the activity result. onCreate reads the accessToken, key, type
 * and showProgressDialog extras, and initView rejects any missing string. callAPI then hands the
 * token, the key and a type-only JSON body to the Repository, with this activity as the
 * ApiCallBack. onResponse parses the reply into GetMastersValuesResponse and reports success only
 * when the server marks it successful with code E00000. Input errors, matched replies and the
 * error callbacks all end in setResult plus finish, with a JSON string under
 * Constants.INTENT_DATA.
 */
package com.talvaren.sdk.onboarding_api;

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

public class GetMasterValueActivity extends AppCompatActivity implements ApiCallBack {
    Repository repository;
    ActivityGetMasterValueBinding binding;
    boolean showProgressDialog = false;
    String accessToken;
    String key;
    /**
     * The required master-data category copied into the request body; an absent or empty value
     * stops the activity with E22003.
     */
    String type;


    /**
     * Each extra is read only when present, so absent values keep null or false. A thrown
     * exception is printed, and fields after it stay unset for initView to reject.
     */
    private void getDataExtras(){
        try {
            if(getIntent() != null && getIntent().hasExtra("accessToken")) {
                accessToken = getIntent().getStringExtra("accessToken");
            }

            if(getIntent() != null && getIntent().hasExtra("key")) {
                key = getIntent().getStringExtra("key");
            }

            if(getIntent() != null && getIntent().hasExtra("type")) {
                type = getIntent().getStringExtra("type");
            }
            if(getIntent() != null && getIntent().hasExtra("showProgressDialog")) {
                showProgressDialog = getIntent().getBooleanExtra("showProgressDialog",false);
            }


        }
        catch (Exception e){e.printStackTrace();}
    }


    /**
     * Inputs are validated in the order token, key, type, and only the first failure is returned:
     * E22001, E22002 or E22003 respectively. Null and empty are rejected alike. Each failure hides
     * the overlay and reaches finish() below.
     */
    private void initView(){
        try {
            //Show progress view
            if (showProgressDialog) {
                binding.progressBar.progressOverlay.setVisibility(View.VISIBLE);
            }
            if (accessToken == null || accessToken.isEmpty()) {
                binding.progressBar.progressOverlay.setVisibility(View.GONE);
                Intent intent = new Intent();
                intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22001","Please provide accessToken").toString());
                setResult(RESULT_CANCELED, intent);
            }
            else if(key == null || key.isEmpty()){
                binding.progressBar.progressOverlay.setVisibility(View.GONE);
                Intent intent = new Intent();
                intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22002","Please provide key").toString());
                setResult(RESULT_CANCELED, intent);
            }
            else if(type == null || type.isEmpty()){
                binding.progressBar.progressOverlay.setVisibility(View.GONE);
                Intent intent = new Intent();
                intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22003","Please provide type").toString());
                setResult(RESULT_CANCELED, intent);
            }
            else{
                //Calling API
                callAPI();
                // Skipping finish() leaves the activity open until onResponse, onError or
                // onErrorWithResponse closes it.
                return;
            }
            finish();
        }
        catch (Exception e){e.printStackTrace();}
    }

    private void callAPI(){
        try {
            if (showProgressDialog) {
                binding.progressBar.progressOverlay.setVisibility(View.VISIBLE);
            }
            // The path passed here is the same literal that onResponse compares against; both must
            // change together.
            repository.getMastersValue("/v1/bff/get_master_data_v2/", this, accessToken, key, getAPIObject());
        }
        catch (Exception e){e.printStackTrace();}

    }

    /**
     * Only the type field is set on the bean before Gson converts it to a JsonObject. On an
     * exception, ErrorJsonFactory's JSON for that exception is returned instead.
     */
    private JsonObject getAPIObject() {
        try {
            GetMastersValuesRequest obj = new GetMastersValuesRequest();
            obj.setType(type);
            return new Gson().toJsonTree(obj).getAsJsonObject();
        } catch (Exception e) {
            return ErrorJsonFactory.fromException(e);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try{
            // The binding and repository must exist before initView, because its failure branches
            // and callAPI both use them.
            binding = ActivityGetMasterValueBinding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());

            //Initialisation
            repository = Repository.getInstance();

            //Extract Data from intent
            getDataExtras();

            //Validate input and call API
            initView();
        }
        catch (Exception e){e.printStackTrace();}

    }

    @Override
    public void onResponse(Object o, String url) {
        try{
            binding.progressBar.progressOverlay.setVisibility(View.GONE);
            if(url.equalsIgnoreCase("/v1/bff/get_master_data_v2/")) {
                // The reply is parsed from its toString() text, so it must render as JSON. A null
                // o throws here and is reported by the catch as E22004. Gson ignores properties
                // the model does not declare.
                GetMastersValuesResponse response = new Gson().fromJson(o.toString(), GetMastersValuesResponse.class);
                // Success needs all of these: a parsed object, status true, a non-null
                // errorStatus, and an error code equal to E00000 ignoring case. For example,
                // status true with any other code still goes to the cancel branch.
                if (response != null && response.isStatus() && response.getErrorStatus() != null && response.getErrorStatus().getErrorCode() != null && response.getErrorStatus().getErrorCode().equalsIgnoreCase("E00000")) {
                    Intent intent = new Intent();
                    Gson gson = new GsonBuilder().disableHtmlEscaping().create();
                    // The re-serialised model is returned, so only fields that
                    // GetMastersValuesResponse declares reach the caller.
                    intent.putExtra(Constants.INTENT_DATA, gson.toJson(response));
                    setResult(RESULT_OK, intent);
                }
                else {
                    Intent intent = new Intent();
                    // On failure the raw reply text is passed through unchanged, so the caller can
                    // read the server's own error fields.
                    intent.putExtra(Constants.INTENT_DATA, o.toString());
                    setResult(RESULT_CANCELED, intent);
                }
                finish();
            }
        }
        catch (Exception e){
            // Exceptions here, including parse failures, become E22004; in this activity that code
            // means an unexpected error in onResponse, not an empty reply.
            Intent intent = ErrorIntentFactory.fromException(e);
            intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22004","Something went wrong! please try again.").toString());
            setResult(RESULT_CANCELED, intent);
            finish();

        }
    }

    @Override
    public void onError(Object o) {
        try{
            binding.progressBar.progressOverlay.setVisibility(View.GONE);
            Intent intent = new Intent();
            // The error object is forwarded as text. A null o throws, and the catch answers with
            // E22005.
            intent.putExtra(Constants.INTENT_DATA, o.toString());
            setResult(RESULT_CANCELED, intent);
            finish();
        }
        catch (Exception e){
            Intent intent = ErrorIntentFactory.fromException(e);
            intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22005","Something went wrong! please try again.").toString());
            setResult(RESULT_CANCELED, intent);
            finish();
        }
    }

    @Override
    public void onErrorWithResponse(Object response, String responseCode, String message, String requestUrl) {
        // The interface's default handling runs before this override closes the activity with the
        // error body.
        ApiCallBack.super.onErrorWithResponse(response, responseCode, message, requestUrl);
        try{
            binding.progressBar.progressOverlay.setVisibility(View.GONE);
            Intent intent = new Intent();
            // The full response object, not responseCode or message, becomes the payload. A null
            // response throws and is reported as E22006.
            intent.putExtra(Constants.INTENT_DATA, response.toString());
            setResult(RESULT_CANCELED, intent);
            finish();
        }
        catch (Exception e){
            Intent intent = ErrorIntentFactory.fromException(e);
            intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22006","Something went wrong! please try again.").toString());
            setResult(RESULT_CANCELED, intent);
            finish();
        }
    }
}
