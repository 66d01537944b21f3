/*
 * Presents the VKYC terms step and routes the journey by agent availability. onCreate validates
 * the session values from SDKGlobal, then wires the back, checkbox, terms link and proceed
 * listeners. Proceed is allowed only with the terms box checked and requests VKYC timing.
 * onResponse sends the user to AgentVerificationActivity when an agent is available, or to
 * ScheduleVkycActivity with the upcoming days otherwise. Errors and unexpected replies open
 * CommonErrorActivity and finish this activity.
 */
package com.talvaren.sdk.presentation.user_onboarding.vkyc;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.talvaren.sdk.R;
import com.talvaren.sdk.common.activity.CommonErrorActivity;
import com.talvaren.sdk.common.fragment.CommonExitConfirmationFragment;
import com.talvaren.sdk.common.fragment.CommonProgressBarFragment;
import com.talvaren.sdk.common.models.res.CommonErrorRes;
import com.talvaren.sdk.databinding.ActivityStartVkycactivity2Binding;
import com.talvaren.sdk.helper.BaseSDKActivity;
import com.talvaren.sdk.helper.SDKglobal.SDKGlobal;
import com.talvaren.sdk.network.APIReqKey;
import com.talvaren.sdk.network.api.ApiCallBack;
import com.talvaren.sdk.network.api.Repository;
import com.talvaren.sdk.onboarding.ToastUtils;
import com.talvaren.sdk.presentation.user_onboarding.vkyc.vkyc_after_hrs.ScheduleVkycActivity;
import com.talvaren.sdk.presentation.user_onboarding.vkyc.vkyc_after_hrs.models.VkycTimingResponseModel;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.Objects;

import org.json.JSONObject;

public class StartVKYCActivity extends BaseSDKActivity implements ApiCallBack {

    private ActivityStartVkycactivity2Binding binding;
    /**
     * Filled from SDKGlobal in initializeVKYC and reused for the timing request.
     */
    private String accessToken, userRefNumber, partnerKey;
    private Repository repository;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityStartVkycactivity2Binding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Validation runs before the listeners are set. A failed check calls finish, but finish
        // does not end onCreate early, so setupListeners still runs.
        initializeVKYC();
        setupListeners();
    }

    private void initializeVKYC() {
        repository = Repository.getInstance();
        // Get required data
        accessToken = SDKGlobal.getAccessToken();
        userRefNumber = SDKGlobal.getUserRefNum();
        partnerKey = SDKGlobal.getPartnerKey();

        // Validate required data
        if (accessToken == null ||
                accessToken.isEmpty() ||
                userRefNumber == null ||
                userRefNumber.isEmpty() ||
                partnerKey == null ||
                partnerKey.isEmpty()
        ) {
            hideCircularOverlayLoader();
            navigateToErrorPage("Failed to validate details", "Something went wrong");
            finish();
            return;
        }
    }

    @Override
    public void onResponse(Object response,  String apiType) {
        try {
            if (response == null) {
                navigateToErrorPage("Something went wrong", "");
                finish();
                return;
            }

            Gson gson = new Gson();

            // Only the timing endpoint is handled; replies tagged with any other path are ignored.
            if (Objects.equals(apiType, "/v1/bff/vkyc_timing/")) {
                hideCircularOverlayLoader();

                // Unlike the agent screen, this reply is expected as an already-typed
                // VkycTimingResponseModel rather than JSON text; any other object type goes to the
                // generic error page.
                if (response instanceof VkycTimingResponseModel) {
                    VkycTimingResponseModel vkycTimingResponseModel = (VkycTimingResponseModel) response;
                    if (vkycTimingResponseModel.getData() != null) {
                        // Boolean.TRUE.equals treats a null available flag as false, so a reply
                        // without it routes to scheduling.
                        boolean isAvailable = Boolean.TRUE.equals(vkycTimingResponseModel.getData().getAvailable());

                        Intent intent;
                        if (isAvailable) {
                            intent = new Intent(this, AgentVerificationActivity.class);
                        } else {
                            intent = new Intent(this, ScheduleVkycActivity.class);
                            // The day list travels as a JSON string extra and is added only when
                            // non-empty. nextAvailableDay is likewise left out when null or empty,
                            // so the receiving screen has to cope with either extra being absent.
                            if (vkycTimingResponseModel.getData().getNext5AvailableDays() != null && !vkycTimingResponseModel.getData().getNext5AvailableDays().isEmpty()) {
                                String daysJson = gson.toJson(vkycTimingResponseModel.getData().getNext5AvailableDays());
                                intent.putExtra("nextAvailableDays", daysJson);
                            }
                            String nextAvailableDay = vkycTimingResponseModel.getData().getNextAvailableDay();
                            if (nextAvailableDay != null && !nextAvailableDay.isEmpty()) {
                                intent.putExtra("nextAvailableDay", nextAvailableDay);
                            }
                        }
                        startActivity(intent);
                        // Finishing here removes the terms step, so back from the next screen does
                        // not return to it.
                        finish();
                    } else {
                        // A reply with no data object shows its own message, or an empty
                        // description when that message is null.
                        navigateToErrorPage("Something went wrong", vkycTimingResponseModel.getMessage() != null ? vkycTimingResponseModel.getMessage() : "");
                        finish();
                    }
                } else {
                    navigateToErrorPage("Something went wrong", "");
                    finish();
                }
            }

        } catch (Exception e) {
            navigateToErrorPage("Something went wrong", "Something went wrong");
            finish();
        }
    }

    @Override
    public void onError(Object jsonObject) {
        hideCircularOverlayLoader();
        try {
            Gson gson = new Gson();

            CommonErrorRes body;

            // Accepts a JSONObject or a raw String. Other types throw and reach the catch block's
            // generic message.
            if (jsonObject instanceof JSONObject) {
                // Handle JSONObject case
                body = gson.fromJson(jsonObject.toString(), CommonErrorRes.class);
            } else if (jsonObject instanceof String) {
                // Handle String case
                body = gson.fromJson((String) jsonObject, CommonErrorRes.class);
            } else {
                throw new IllegalArgumentException("Unknown error response type");
            }

            // Every error code is handled the same way here. An empty errorStatus list throws and
            // is caught below.
            navigateToErrorPage(body.getMessage(), body.getErrorStatus().get(0).getMessage());
            finish();

        } catch (Exception e) {
            // Handle any error during error handling
            System.err.println(e.getMessage());
            navigateToErrorPage("Something went wrong", "Unable to start VKYC. Please try again.");
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the binding. Nothing else may reach binding after this point; a late API reply
        // finds hideCircularOverlayLoader returning at once.
        binding = null;
    }

    private void callVkycTimingsAPI() {
        // The loader stays up until onResponse or onError hides it.
        showCircularOverlayLoader();

        JsonObject request = new JsonObject();
        request.addProperty(APIReqKey.getURefNumKey(), userRefNumber);

        repository.getVkycTiming("/v1/bff/vkyc_timing/", this, accessToken, partnerKey, request);
    }

    private void setupListeners() {
        // Back opens a confirmation sheet instead of finishing directly.
        binding.ivBack.setOnClickListener(v -> {
            showExitSheet();
        });

        // The proceed button is enabled only while the terms box is checked.
        binding.cbAgreeTerms.setOnCheckedChangeListener((buttonView, isChecked) -> {
            binding.btnProceed.setEnabled(isChecked);
        });

        binding.tvTermsAndConditions.setOnClickListener(v -> {
            Intent intent = new Intent(this, VkycTermsAndConditionsActivity.class);
            startActivity(intent);
        });

        // Set progress
        CommonProgressBarFragment progressBarFragment = CommonProgressBarFragment.newInstance(3, 66);
        getSupportFragmentManager().beginTransaction().replace(R.id.progressFragmentContainer, progressBarFragment).commit();

        binding.btnProceed.setOnClickListener(v -> {
            // The click handler checks the box again, so the timing call never starts without
            // agreement.
            if (!binding.cbAgreeTerms.isChecked()) {
                ToastUtils.showErrorToast(this, "Please agree to the VKYC terms and conditions.");
                return;
            }
            callVkycTimingsAPI();
        });
    }

    private void showExitSheet() {
        CommonExitConfirmationFragment sheet = CommonExitConfirmationFragment.newInstance ("Are you sure?", "This will take you to Home screen", "No, continue", "Yes, go back");
        sheet.show(getSupportFragmentManager(), "exit_sheet");
    }

    private void showCircularOverlayLoader() {
        binding.circularLoader.getRoot().setVisibility(View.VISIBLE);
    }

    private void hideCircularOverlayLoader() {
        if (binding == null) return;
        binding.circularLoader.getRoot().setVisibility(View.GONE);
    }

    /**
     * As on the agent screen, this only starts the error activity; callers finish this activity
     * afterwards.
     */
    private void navigateToErrorPage(String title, String message) {
        Intent aint = new Intent(this, CommonErrorActivity.class);
        aint.putExtra("title", title);
        aint.putExtra("description",  message);
        aint.putExtra("btnAction", "retry_resumeJourney");
        startActivity(aint);
    }

}
