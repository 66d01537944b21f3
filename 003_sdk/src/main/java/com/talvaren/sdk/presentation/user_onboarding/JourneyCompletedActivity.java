/*
 * Shows the closing screen of the onboarding journey and puts the user's name in its title.
 * onCreate inflates the view and wires the dashboard button. initializeDATA then checks the token,
 * reference number and partner key held in SDKGlobal, and callInitSdkApi posts the init request
 * with this activity as its callback. onResponse and onError both hide the loader. A good reply
 * only changes the title text, while a failed check, an error reply or any exception opens the
 * shared error screen and finishes this activity.
 */
package com.talvaren.sdk.presentation.user_onboarding;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.talvaren.sdk.common.activity.CommonErrorActivity;
import com.talvaren.sdk.common.models.res.CommonErrorRes;
import com.talvaren.sdk.databinding.ActivityJourneyCompletedBinding;
import com.talvaren.sdk.helper.BaseSDKActivity;
import com.talvaren.sdk.helper.SDKUtils;
import com.talvaren.sdk.helper.SDKglobal.SDKGlobal;
import com.talvaren.sdk.helper.signoz.SigNozLogger;
import com.talvaren.sdk.helper.util.Utils;
import com.talvaren.sdk.network.APIReqKey;
import com.talvaren.sdk.network.api.ApiCallBack;
import com.talvaren.sdk.network.api.Repository;
import com.talvaren.sdk.network.response.init_sdk_response.InitSDKResponse;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.json.JSONObject;

/**
 * Receives the init request's results through ApiCallBack. The fields below are filled by
 * initializeDATA before the request is sent.
 */
public class JourneyCompletedActivity extends BaseSDKActivity implements ApiCallBack {

    Repository repository;
    ActivityJourneyCompletedBinding binding;
    String accessToken;
    String userRefNumber;
    String key;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getSupportActionBar() != null) {
            getSupportActionBar().hide(); // hide the title bar
        }

        try {
            binding = ActivityJourneyCompletedBinding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());

            // The GO_TO_DASHBOARD callback fires before the redirect, and the button works even
            // while the init request is still pending.
            binding.btnGoToDashBoard.setOnClickListener(v -> {
                Utils.triggerCallback("GO_TO_DASHBOARD");
                SDKUtils.redirectToDashboard(JourneyCompletedActivity.this);
            });

            initializeDATA();
        }
        catch (Exception e) {
            // A failure while inflating or wiring the screen skips the error page and goes to the
            // dashboard, with the same callback the button sends.
            SigNozLogger.catchError("JourneyCompletedActivity", "onCreate", "JourneyCompletedActivity", e);
            Utils.triggerCallback("GO_TO_DASHBOARD");
            SDKUtils.redirectToDashboard(this);
        }

    }

    private void initializeDATA() {
        try {
            repository = Repository.getInstance();
            accessToken = SDKGlobal.getAccessToken();
            userRefNumber = SDKGlobal.getUserRefNum();
            key = SDKGlobal.getPartnerKey();

            // All three values must be non-null and non-empty. For example, an empty partner key
            // opens the error screen, no request is made, and finish() takes this screen off the
            // back stack.
            if (accessToken == null || accessToken.isEmpty() || userRefNumber == null || userRefNumber.isEmpty() || key == null || key.isEmpty()) {
                navigateToErrorPage("Failed to validate details", "Something went wrong");
                finish();
            }
            else {
                callInitSdkApi();
            }
        }
        catch (Exception e) {
            SigNozLogger.catchError("JourneyCompletedActivity", "initializeDATA", "JourneyCompletedActivity", e);
            navigateToErrorPage("Something went wrong", "");
            finish();
        }
    }

    private void callInitSdkApi() {
        JsonObject jsonObject = new JsonObject();
        // The body carries only the reference number, under the key name that APIReqKey supplies.
        jsonObject.addProperty(APIReqKey.getURefNumKey(), userRefNumber);

        binding.progressLoader.setVisibility(View.VISIBLE);

        // onResponse matches this same path string to recognise the reply, so the two must change
        // together.
        repository.initSDK("/v1/bff/init_sdk/", this, accessToken, key, jsonObject);
    }

    @Override
    public void onResponse(Object response, String apiType) {
        try {
            // The loader is hidden first so it clears even when the path does not match or the
            // status is false.
            binding.progressLoader.setVisibility(View.GONE);
            if (apiType.equalsIgnoreCase("/v1/bff/init_sdk/")) {
                InitSDKResponse initSDKResponse = (InitSDKResponse) response;

                // A false status keeps the layout's default title and shows no error.
                if (initSDKResponse != null && initSDKResponse.isStatus()) {
                    // First name A and last name B give "You're all set," followed by a line break
                    // and "A B". A null data or details object throws and is handled by the catch
                    // below.
                    String title = "You're all set,\n" + initSDKResponse.getData().getYesBankDetails().getFirstName() + " " + initSDKResponse.getData().getYesBankDetails().getLastName();
                    binding.title.setText(title);
                }
            }
        }
        catch (Exception e) {
            SigNozLogger.catchError("JourneyCompletedActivity", "onResponse", "JourneyCompletedActivity", e);
            navigateToErrorPage("Something went wrong", "");
            finish();
        }

    }

    @Override
    public void onError(Object jsonObject) {
        binding.progressLoader.setVisibility(View.GONE);
        try {
            Gson gson = new Gson();
            CommonErrorRes errorResponse;

            // The error payload may arrive as an org.json JSONObject or as a raw String, and Gson
            // parses both into CommonErrorRes. Any other type goes to the catch.
            if (jsonObject instanceof JSONObject) {
                errorResponse = gson.fromJson(jsonObject.toString(), CommonErrorRes.class);
            }
            else if (jsonObject instanceof String) {
                errorResponse = gson.fromJson((String) jsonObject, CommonErrorRes.class);
            }
            else {
                throw new IllegalArgumentException("Unknown error response type");
            }
            // The description is the first entry of the error status list. An empty list or a null
            // field throws, which leads to the generic message below.
            navigateToErrorPage(errorResponse.getMessage(), errorResponse.getErrorStatus().get(0).getMessage());
            finish();
        }
        catch (Exception e) {
            SigNozLogger.catchError("JourneyCompletedActivity", "onError", "JourneyCompletedActivity", e);
            navigateToErrorPage("Something went wrong", "Failed to initialize SDK");
            finish();
        }
    }

    /**
     * Every error path sets the retry_resumeJourney button action. Callers call finish() after
     * this method returns.
     */
    private void navigateToErrorPage(String title, String description) {
        Intent intent = new Intent(JourneyCompletedActivity.this, CommonErrorActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("description", description);
        intent.putExtra("btnAction", "retry_resumeJourney");

        startActivity(intent);
    }
}
