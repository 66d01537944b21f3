/*
 * Fetches bank master data from the server for a caller that started this screen for a result.
 * onCreate inflates the shared layout and reads the access token, key and progress flag from the
 * launching intent. initView then either finishes at once with an error result or sends the
 * request with this activity as the callback. The reply arrives in onResponse or onError, which
 * hide the progress overlay, put a JSON string under Constants.INTENT_DATA and finish.
 */
package com.talvaren.sdk.hdfc;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.talvaren.sdk.databinding.ActivityGetUserInfoBinding;
import com.talvaren.sdk.rest_utility.repository.Repository;
import com.talvaren.sdk.rest_utility.util.ApiCallBack;
import com.talvaren.sdk.rest_utility.util.Constants;
import com.talvaren.sdk.rest_utility.util.Utils;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;

/**
 * This class is responsible to get the bank master data from the server
 */
public class BankMasterActivity extends AppCompatActivity implements ApiCallBack {

    /**
     * Every result path hides the progress overlay through this binding, so it must be inflated
     * before initView runs.
     */
    public ActivityGetUserInfoBinding binding;
    /**
     * Both come from the launching intent and stay null when their extras are absent, which
     * initView treats the same as empty.
     */
    public String accessToken, key;
    /**
     * The overlay is shown while the request runs only when the caller passes true.
     */
    public boolean showProgressDialog = false;
    public Repository repository;


    // This method is necessary to initialize the class
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            binding = ActivityGetUserInfoBinding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());
            repository = Repository.getInstance();
            // Extras must be read before initView, because it validates them.
            getDataExtras();
            initView();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //Method is necessary to get intent data
    public void getDataExtras() {
        try {
            if (getIntent() != null && getIntent().hasExtra("accessToken")) {
                accessToken = getIntent().getStringExtra("accessToken");
            }
            if (getIntent() != null && getIntent().hasExtra("key")) {
                key = getIntent().getStringExtra("key");
            }
            if (getIntent() != null && getIntent().hasExtra("showProgressDialog")) {
                showProgressDialog = getIntent().getBooleanExtra("showProgressDialog", false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    //Validates the intent data and starts the api call, or finishes with an error
    public void initView() {
        try {
            if (showProgressDialog)
                binding.progressBar.progressOverlay.setVisibility(View.VISIBLE);
            // Checks run in order, so a caller missing both values gets only E22001; each failure
            // sets RESULT_CANCELED with an error JSON and falls through to finish below.
            if (accessToken == null || accessToken.isEmpty()) {
                binding.progressBar.progressOverlay.setVisibility(View.GONE);
                Intent intent = new Intent();
                intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22001", "Please provide accessToken").toString());
                setResult(Activity.RESULT_CANCELED, intent);
            } else if (key == null || key.isEmpty()) {
                binding.progressBar.progressOverlay.setVisibility(View.GONE);
                Intent intent = new Intent();
                intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22002", "Please provide key").toString());
                setResult(Activity.RESULT_CANCELED, intent);
            } else {
                callVerifyBankDetailsApi();
                // Returning skips finish, so the activity stays open until a callback sets the
                // result.
                return;
            }
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    // This method is responsible to get bank master data from server
    public void callVerifyBankDetailsApi() {
        try {
            // This endpoint string must equal the one onResponse compares against, or the reply is
            // ignored.
            repository.getBankMaster("/v1/bff/get_master_data/", this, accessToken, key, getApiObject());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    //This method create the data object to pass in the api
    public JsonObject getApiObject() {
        try {
            JsonObject gsonObject = new JsonObject();
            // The whole body is {"type":"bank_master"}.
            gsonObject.addProperty("type", "bank_master");
            return gsonObject;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onResponse(Object object, String endPoint) {
        try {
            binding.progressBar.progressOverlay.setVisibility(View.GONE);
            // A reply for any other endpoint leaves the result unset and the activity open.
            if (endPoint.equalsIgnoreCase("/v1/bff/get_master_data/")) {
                //Data is receive perfectly
                if (object != null) {
                    Intent intent = new Intent();
                    // With HTML escaping off, characters such as < or & stay literal in the
                    // returned JSON string.
                    intent.putExtra(Constants.INTENT_DATA, new GsonBuilder().disableHtmlEscaping().create().toJson(object));
                    setResult(RESULT_OK, intent);
                } else
                    //data is not receive perfectly
                {
                    Intent intent = new Intent();
                    intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22003", "Something went wrong! please try again.").toString());
                    setResult(Activity.RESULT_CANCELED, intent);
                }
                finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure while building the result, such as a null endPoint, returns E22004
            // instead.
            Intent intent = new Intent();
            intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22004", "Something went wrong! please try again.").toString());
            setResult(Activity.RESULT_CANCELED, intent);
            finish();
        }

    }

    @Override
    public void onError(Object error) {
        try {
            binding.progressBar.progressOverlay.setVisibility(View.GONE);
            //Setting Failed Object Here
            Intent intent = new Intent();
            // The error object's own text is passed back unchanged; a null error throws here and
            // ends in the catch with E22005.
            intent.putExtra(Constants.INTENT_DATA, error.toString());
            setResult(Activity.RESULT_CANCELED, intent);
            finish();
        } catch (Exception e) {
            e.printStackTrace();
            Intent intent = new Intent();
            intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22005", "Something went wrong! please try again.").toString());
            setResult(Activity.RESULT_CANCELED, intent);
            finish();
        }

    }
}
