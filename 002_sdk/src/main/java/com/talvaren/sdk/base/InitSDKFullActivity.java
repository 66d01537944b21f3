/*
 * Validates the same launch extras as the token-flow activity, posts u_ref_num to init_sdk through
 * the shared Repository, and returns the server's reply to the caller with no further step.
 * onCreate reads the extras, then initView either finishes with an error code or starts the call.
 * onResponse or onError, invoked as the ApiCallBack, then set the result and finish. Every result
 * carries its payload under Constants.INTENT_DATA.
 */
package com.talvaren.sdk.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.talvaren.sdk.databinding.ActivityInitSdkBinding;
import com.talvaren.sdk.network.response.init_sdk_response.InitSDKResponse;
import com.talvaren.sdk.rest_utility.repository.Repository;
import com.talvaren.sdk.rest_utility.request.InitSdkRequest;
import com.talvaren.sdk.rest_utility.util.ApiCallBack;
import com.talvaren.sdk.rest_utility.util.Constants;
import com.talvaren.sdk.rest_utility.util.Utils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;

public class InitSDKFullActivity extends AppCompatActivity implements ApiCallBack {
    String accessToken, u_ref_num, key;
    ActivityInitSdkBinding binding;
    Repository repository;
    boolean showProgressDialog = false;

    /**
     * Holds the cast init_sdk reply; only its status flag is read here.
     */
    InitSDKResponse sdkResponse;

    /**
     * Absent extras leave their fields at null, or at false for showProgressDialog.
     */
    private void getDataExtras() {
        try {
            if (getIntent() != null && getIntent().hasExtra("accessToken")) {
                accessToken = getIntent().getStringExtra("accessToken");
            }

            if (getIntent() != null && getIntent().hasExtra("u_ref_num")) {
                u_ref_num = getIntent().getStringExtra("u_ref_num");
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

    /**
     * Checks accessToken, then u_ref_num, then key, and reports only the first missing one as
     * E22001, E22002 or E22003 with RESULT_CANCELED. Only a complete set returns early, leaving
     * the activity open until the reply arrives.
     */
    private void initView() {
        try {
            if (showProgressDialog) {
                binding.progressBar.progressOverlay.setVisibility(View.VISIBLE);
            }

            if (accessToken == null || accessToken.isEmpty()) {
                binding.progressBar.progressOverlay.setVisibility(View.GONE);
                Intent intent = new Intent();
                intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22001", "Please provide accessToken").toString());
                setResult(RESULT_CANCELED, intent);
            } else if (u_ref_num == null || u_ref_num.isEmpty()) {
                binding.progressBar.progressOverlay.setVisibility(View.GONE);
                Intent intent = new Intent();
                intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22002", "Please provide u_ref_num").toString());
                setResult(RESULT_CANCELED, intent);
            } else if (key == null || key.isEmpty()) {
                binding.progressBar.progressOverlay.setVisibility(View.GONE);
                Intent intent = new Intent();
                intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22003", "Please provide key").toString());
                setResult(RESULT_CANCELED, intent);
            } else {
                callInitSdkApi();
                return;
            }
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void callInitSdkApi() {
        try {
            repository.initSDK("/v1/bff/init_sdk/", this, accessToken, key, getInitSdkObject());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Falls back to an empty JSON body if Gson serialisation fails.
     */
    private JsonObject getInitSdkObject() {
        JsonObject jsonObject;
        try {
            InitSdkRequest request = new InitSdkRequest();
            request.setKycReferenceNumber(u_ref_num);
            Gson gson = new Gson();
            jsonObject = (JsonObject) gson.toJsonTree(request);
        } catch (Exception e) {
            e.printStackTrace();
            jsonObject = new JsonObject();
        }
        return jsonObject;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            binding = ActivityInitSdkBinding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());

            repository = Repository.getInstance();
            getDataExtras();
            initView();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Every branch uses the same serialiser with HTML escaping off, so characters such as < and &
     * stay literal, and a null reply serialises to the text null. Unlike the token-flow activity,
     * a success returns the whole reply JSON under RESULT_OK, and a reply for any other url is
     * also returned, as RESULT_CANCELED. A failed cast or any other exception yields E22004.
     */
    @Override
    public void onResponse(Object data, String url) {
        try {
            binding.progressBar.progressOverlay.setVisibility(View.GONE);
            if (url.equalsIgnoreCase("/v1/bff/init_sdk/")) {
                sdkResponse = (InitSDKResponse) data;

                // A null reply, or one with status false, goes back as RESULT_CANCELED.
                if (sdkResponse == null || !sdkResponse.isStatus()) {
                    Intent intent = new Intent();
                    intent.putExtra(Constants.INTENT_DATA, new GsonBuilder().disableHtmlEscaping().create().toJson(data));
                    setResult(RESULT_CANCELED, intent);
                    finish();
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra(Constants.INTENT_DATA, new GsonBuilder().disableHtmlEscaping().create().toJson(data));
                setResult(RESULT_OK, intent);
            } else {
                Intent intent = new Intent();
                intent.putExtra(Constants.INTENT_DATA, new GsonBuilder().disableHtmlEscaping().create().toJson(data));
                setResult(RESULT_CANCELED, intent);
            }
            finish();
        } catch (Exception e) {
            e.printStackTrace();
            Intent intent = new Intent();
            intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22004", "Something went wrong! please try again.").toString());
            setResult(RESULT_CANCELED, intent);
            finish();
        }
    }

    /**
     * Returns the error's toString() as data; if that throws, for example on a null error, E22005
     * is sent instead.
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
            e.printStackTrace();
            Intent intent = new Intent();
            intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22005", "Something went wrong! please try again.").toString());
            setResult(RESULT_CANCELED, intent);
            finish();
        }
    }
}
