/*
 * Shows the onboarding-complete screen and greets the user by name. It first checks that SDKGlobal
 * holds a non-empty access token, user reference number and partner key, then calls the init-SDK
 * endpoint with a progress overlay shown. Repository answers through onResponse or onError,
 * matched by the endpoint path. The dashboard button hands off to SDKUtils.redirectToDashboard.
 * Errors open CommonErrorActivity with a retry_resumeJourney action, and this activity is then
 * closed.
 */
package com.talvaren.sdk.presentation.user_onboarding;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.talvaren.sdk.R;
import com.talvaren.sdk.base.BaseSDKActivity;
import com.talvaren.sdk.base.SDKUtils;
import com.talvaren.sdk.common.activity.CommonErrorActivity;
import com.talvaren.sdk.common.models.res.CommonErrorRes;
import com.talvaren.sdk.databinding.ActivityJourneyCompletedBinding;
import com.talvaren.sdk.helper.SDKGlobal;
import com.talvaren.sdk.network.APIReqKey;
import com.talvaren.sdk.response.init_sdk_response.InitSDKResponse;
import com.talvaren.sdk.rest_utility.repository.Repository;
import com.talvaren.sdk.rest_utility.util.ApiCallBack;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.json.JSONObject;

public class JourneyCompletedActivity extends BaseSDKActivity implements ApiCallBack {
    ActivityJourneyCompletedBinding binding;
    String accessToken;
    String key;
    String userRefNumber;
    Repository repository;
    TextView titleText;

    /**
     * Reads the three session values again. If any of them is null or empty, for example a blank
     * key, it shows a validation error and finishes instead of calling the API.
     */
    private void initializeConsent() {
        try {
            repository = Repository.getInstance();

            accessToken = SDKGlobal.getAccessToken();
            userRefNumber = SDKGlobal.getUserRefNum();
            key = SDKGlobal.getPartnerKey();

            if (accessToken == null || accessToken.isEmpty() ||
                    userRefNumber == null || userRefNumber.isEmpty() ||
                    key == null || key.isEmpty()) {
                navigateToErrorPage("Failed to validate details", "Something went wrong");
                finish();
            } else {
                callInitSdkApi();
            }
        } catch (Exception e) {
            System.err.println(" catch- initializeConsent  " + e.getMessage());
            navigateToErrorPage("Something went wrong", "");
            finish();
        }
    }

    /**
     * The body holds only the reference number, under the key name from APIReqKey. The overlay
     * stays visible until onResponse or onError hides it.
     */
    private void callInitSdkApi() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty(APIReqKey.getURefNumKey(), userRefNumber);
        binding.progressBar.progressOverlay.setVisibility(View.VISIBLE);
        repository.initSDK("/v1/bff/init_sdk/", JourneyCompletedActivity.this, accessToken, key, jsonObject);
    }

    /**
     * Does not finish this activity itself, so callers call finish() after it.
     */
    private void navigateToErrorPage(String title, String description) {
        Intent intent = new Intent(JourneyCompletedActivity.this, CommonErrorActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("description", description);
        intent.putExtra("btnAction", "retry_resumeJourney");
        startActivity(intent);
    }

    /**
     * Any exception here is only printed, so the activity stays open with the layout's default
     * title and no API call started.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getSupportActionBar() != null)
            getSupportActionBar().hide();
        try {
            binding = ActivityJourneyCompletedBinding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());
            repository = Repository.getInstance();
            titleText = findViewById(R.id.title);

            accessToken = SDKGlobal.getAccessToken();
            key = SDKGlobal.getPartnerKey();
            userRefNumber = SDKGlobal.getUserRefNum();


            binding.btnGoToDashBoard.setOnClickListener(v -> {
                SDKUtils.redirectToDashboard(JourneyCompletedActivity.this);
            });
            initializeConsent();
        } catch (Exception e) {
            System.err.println(e.getMessage());
        }
    }

    /**
     * The object is cast straight to InitSDKResponse rather than parsed, so the repository must
     * deliver that type for this path. A wrong type throws ClassCastException, which the catch
     * turns into the error page. A false status keeps the default title.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void onResponse(Object object, String type) {
        try {
            binding.progressBar.progressOverlay.setVisibility(View.GONE);
            if (type.equalsIgnoreCase("/v1/bff/init_sdk/")) {
                InitSDKResponse initSDKResponse = (InitSDKResponse) object;
                if (initSDKResponse != null && initSDKResponse.isStatus()) {
                    // A null data or details object throws here, and the catch then shows the
                    // error page.
                    String firstName = initSDKResponse.getData().getYesBankDetails().getFirstName();
                    String lastName = initSDKResponse.getData().getYesBankDetails().getLastName();
                    titleText.setText("You're all set,\n" + firstName + " " + lastName);
                }
            }
        } catch (Exception e) {
            navigateToErrorPage("Something went wrong", "");
            finish();

        }
    }

    /**
     * Accepts a JSONObject or a String body, parses it as CommonErrorRes, and shows its message
     * along with the first errorStatus entry's message. Any other type, an empty errorStatus list
     * or a parse failure falls back to the fixed "Failed to initialize SDK" text.
     */
    @Override
    public void onError(Object error) {
        binding.progressBar.progressOverlay.setVisibility(View.GONE);
        CommonErrorRes commonErrorRes = null;
        try {
            Gson gson = new Gson();
            if (error instanceof JSONObject) {
                commonErrorRes = gson.fromJson(error.toString(), CommonErrorRes.class);
            } else if (error instanceof String) {
                commonErrorRes = gson.fromJson((String) error, CommonErrorRes.class);
            } else {
                throw new IllegalArgumentException("Unknown error response type");
            }

            navigateToErrorPage(commonErrorRes.getMessage(),
                    commonErrorRes.getErrorStatus().get(0).getMessage());
            finish();
        } catch (Exception e) {
            System.err.println(e.getMessage());
            navigateToErrorPage("Something went wrong", "Failed to initialize SDK");
            finish();
        }
    }
}
