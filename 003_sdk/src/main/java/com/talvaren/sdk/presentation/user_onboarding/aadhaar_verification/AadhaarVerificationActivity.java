/*
 * Runs the Aadhaar verification step: it asks the aadhaar_verification endpoint for a verification
 * link and opens AadhaarVerificationWebActivity with it. The request is sent from onCreate once
 * the token, user reference number and partner key in SDKGlobal are all present. It is sent again
 * two seconds after each tap on the verify button, while a redirect overlay is showing. Those
 * delayed calls run on a main-looper Handler that onDestroy clears, and onDestroy also nulls
 * binding so hideLoader ignores late callbacks. False statuses, error callbacks and exceptions
 * open the shared error screen and finish this activity.
 */
package com.talvaren.sdk.presentation.user_onboarding.aadhaar_verification;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.talvaren.sdk.R;
import com.talvaren.sdk.common.activity.CommonErrorActivity;
import com.talvaren.sdk.common.fragment.CommonProgressBarFragment;
import com.talvaren.sdk.common.fragment.WhyDoWeNeedYourAadhaarCardFragment;
import com.talvaren.sdk.common.models.res.CommonErrorRes;
import com.talvaren.sdk.databinding.ActivityAadhaarVerificationBinding;
import com.talvaren.sdk.helper.BaseSDKActivity;
import com.talvaren.sdk.helper.SDKglobal.SDKGlobal;
import com.talvaren.sdk.network.api.ApiCallBack;
import com.talvaren.sdk.network.api.Repository;
import com.talvaren.sdk.presentation.user_onboarding.aadhaar_verification.models.POAResponse;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.Objects;

import org.json.JSONObject;

public class AadhaarVerificationActivity extends BaseSDKActivity implements ApiCallBack {

    private ActivityAadhaarVerificationBinding binding;
    private String accessToken, userRefNumber, partnerKey;
    /**
     * Runs the delayed API call on the main thread. onDestroy removes its pending callbacks so a
     * tap just before leaving cannot start a request afterwards.
     */
    private final Handler delayHandler = new Handler(Looper.getMainLooper());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getSupportActionBar() != null) {
            getSupportActionBar().hide(); // hide the title bar
        }

        binding = ActivityAadhaarVerificationBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // setupClicks below still runs after a failed check, because finish() does not return from
        // onCreate.
        initializeAadhaarVerificationDetails();
        setupClicks();
    }

    private void initializeAadhaarVerificationDetails() {
        accessToken = SDKGlobal.getAccessToken();
        userRefNumber = SDKGlobal.getUserRefNum();
        partnerKey = SDKGlobal.getPartnerKey();

        // Any null or empty value stops here. For example, a missing token opens the error screen
        // and no request is made.
        if (accessToken == null || accessToken.isEmpty() || userRefNumber == null || userRefNumber.isEmpty() || partnerKey == null || partnerKey.isEmpty()) {
            navigateToErrorPage("Failed to validate details", "Something went wrong");
            finish();
        }
        else {
            callAadhaarVerificationInitiateAPI();
        }
    }

    @Override
    public void onResponse(Object response, String apiType) {
        try {
            // A non-null response is turned back into text with toString and parsed by Gson, so it
            // only works if toString yields the reply's JSON. A null response goes to the error
            // screen.
            if (response != null) {
                Gson gson = new Gson();
                if (Objects.equals(apiType, "/v1/bff/aadhaar_verification/")) {
                    POAResponse poaResponse = gson.fromJson(response.toString(), POAResponse.class);
                    // getStatus returns a Boolean, so null is checked before unboxing. A null or
                    // false status uses the server's message on the error screen.
                    if (poaResponse.getStatus() != null && poaResponse.getStatus()) {
                        if (poaResponse.getData() != null) {
                            if (poaResponse.getData().getAadhaarVerificationLink() != null) {
                                // The link reaches the web screen as the redirectUrl extra. This
                                // activity then finishes, so going back from the web screen does
                                // not return here.
                                Intent intent = new Intent(this, AadhaarVerificationWebActivity.class);
                                intent.putExtra("redirectUrl", poaResponse.getData().getAadhaarVerificationLink());
                                this.startActivity(intent);
                                hideLoader();
                                finish();
                            }
                        }
                    }
                    else {
                        navigateToErrorPage(poaResponse.getMessage(), "Failed to start Aadhaar verification");
                        finish();
                    }
                }
            }
            else {
                hideLoader();
                navigateToErrorPage("Something went wrong", "");
                finish();
            }
        } catch (Exception e) {
            // Reached on cast, parse or null-field failures while the reply is handled.
            hideLoader();
            navigateToErrorPage("Something went wrong", "Something went wrong");
            finish();
        }
    }

    @Override
    public void onError(Object jsonObject) {
        hideLoader();
        try {
            CommonErrorRes errorResponse;
            Gson gson = new Gson();

            // The error payload may be an org.json JSONObject or a String, and both are parsed
            // into CommonErrorRes. Any other type goes to the catch.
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
            // field throws and falls back to the generic message.
            navigateToErrorPage(errorResponse.getMessage(), errorResponse.getErrorStatus().get(0).getMessage());
            finish();
        }
        catch (Exception e) {
            System.err.println(e.getMessage());
            navigateToErrorPage("Something went wrong", "Failed to fetch Aadhaar verification details");
            finish();
        }
    }

    private void callAadhaarVerificationInitiateAPI() {
        JsonObject jsonObject = new JsonObject();
        // The request body holds only the user reference number.
        jsonObject.addProperty("u_ref_num", userRefNumber);

        // A new Repository is built for every call, including each delayed retry.
        Repository repository = new Repository();
        // This activity is the callback, so results come back to onResponse and onError. The path
        // string must match the one onResponse compares.
        repository.aadhaarVerification("/v1/bff/aadhaar_verification/", this, accessToken, partnerKey, jsonObject);
    }

    private void setupClicks() {
        binding.ivBack.setOnClickListener(v-> finish());

        binding.tvWhyNeedAadhaar.setOnClickListener(v-> {
            new WhyDoWeNeedYourAadhaarCardFragment().show(getSupportFragmentManager(),"why_need_aadhaar");
        });

        binding.btnVerifyAadhaar.setOnClickListener(v-> {
            // The overlay shows at once and the request fires two seconds later through
            // delayHandler. Each extra tap posts another call.
            showRedirectingLoader();
            delayHandler.postDelayed(this::callAadhaarVerificationInitiateAPI, 2000); // Delay for 2 seconds
        });

        //set progress
        int currentStage = 1, progressPercentage = 45;
        CommonProgressBarFragment fragment = CommonProgressBarFragment.newInstance(currentStage, progressPercentage);
        getSupportFragmentManager().beginTransaction().replace(R.id.progressFragmentContainer, fragment).commit();
    }

    private void showRedirectingLoader() {
        binding.aadhaarLoader.getRoot().setVisibility(View.VISIBLE);

        // The overlay's text views are found by id across the whole activity view and given
        // redirect-specific text.
        TextView title= findViewById(R.id.titleLoadingView);
        TextView description = findViewById(R.id.descriptionLoadingView);

        title.setText("Redirecting to\nDigiLocker");
        description.setText("Please wait as we are redirecting you to DigiLocker for Aadhaar verification");
    }

    private void hideLoader() {
        // Skips the work when a callback arrives after onDestroy has nulled the binding.
        if (binding == null) {
            return;
        }
        binding.aadhaarLoader.getRoot().setVisibility(View.GONE);
    }

    private void navigateToErrorPage(String title, String description) {
        Intent intent = new Intent(AadhaarVerificationActivity.this, CommonErrorActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("description", description);
        // Every error path sets retry_resumeJourney. Callers call finish() after this method.
        intent.putExtra("btnAction", "retry_resumeJourney");
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pending delayed calls are dropped before the binding is released, so no request starts
        // once the screen is gone.
        delayHandler.removeCallbacksAndMessages(null);
        binding = null;
    }
}
