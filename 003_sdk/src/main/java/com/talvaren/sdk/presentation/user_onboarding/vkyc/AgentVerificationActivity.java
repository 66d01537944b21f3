/*
 * Shows the user's onboarding details and lets them pick a language before a VKYC session is
 * started. onCreate wires the back, language and proceed listeners. It then reads the access
 * token, user reference number and partner key from SDKGlobal and, if all are present, requests
 * the user details with this activity as the callback. onResponse tells replies apart by the
 * endpoint path string: the user-info reply fills four text views, and the start reply opens
 * VKYCWebActivity with the returned link. Failures go through onError or the catch blocks to
 * CommonErrorActivity.
 */
package com.talvaren.sdk.presentation.user_onboarding.vkyc;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;

import com.talvaren.sdk.R;
import com.talvaren.sdk.common.activity.CommonErrorActivity;
import com.talvaren.sdk.common.fragment.CommonProgressBarFragment;
import com.talvaren.sdk.common.models.res.CommonErrorRes;
import com.talvaren.sdk.databinding.ActivityAgentVerificationBinding;
import com.talvaren.sdk.helper.BaseSDKActivity;
import com.talvaren.sdk.helper.SDKglobal.SDKGlobal;
import com.talvaren.sdk.network.APIReqKey;
import com.talvaren.sdk.network.api.ApiCallBack;
import com.talvaren.sdk.network.api.Repository;
import com.talvaren.sdk.onboarding.ToastUtils;
import com.talvaren.sdk.presentation.user_onboarding.vkyc.models.StartVkycResponseModel;
import com.talvaren.sdk.presentation.user_onboarding.vkyc.models.UserDetailsResModel;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.Objects;

import org.json.JSONObject;

public class AgentVerificationActivity extends BaseSDKActivity implements ApiCallBack {

    /**
     * View binding inflated in onCreate; the loader and UI helpers use it without a null check, so
     * it must be set before initializeVKYC runs.
     */
    private ActivityAgentVerificationBinding binding;
    private Repository repository;
    /**
     * Copied from SDKGlobal in initializeVKYC. languageId stays null until one of the two language
     * views is tapped, and proceed refuses to start while it is null.
     */
    private String userRefNumber, accessToken, partnerKey, languageId; //engId = a1a8c9e4-bd82-4d76-bd21-987fc89e9b53, hiId = 5793f41d-3949-4d24-92e7-69b2d31d8f0a

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }

        binding = ActivityAgentVerificationBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Listeners and the progress fragment are installed before validation, so they are set up
        // even when initializeVKYC finishes the activity early.
        setupListeners();
        initializeVKYC();
    }

    private void initializeVKYC() {
        // The loader stays visible across the user-details call; updateUI or onError hides it.
        showCircularOverlayLoader();

        // Initialize repository and get required data
        repository = Repository.getInstance();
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

        // Fetch user details to show on screen
        callUserDetailsAPI();
    }

    @Override
    public void onResponse(Object response, String apiType) {
        try {
            if (response == null) {
                navigateToErrorPage("Something went wrong", "");
                finish();
                return;
            }

            Gson gson = new Gson();

            // apiType must match the exact path passed to Repository, trailing slash included. A
            // reply with any other path falls through both branches and leaves the screen
            // unchanged.
            if (Objects.equals(apiType, "/v1/bff/start_vkyc/")) {
                // The response is turned back into text with toString and parsed by Gson, so it
                // must print as the JSON body; a missing data object throws and lands in the catch
                // below.
                StartVkycResponseModel startVkycResponseModel = gson.fromJson(response.toString(), StartVkycResponseModel.class);

                hideCircularOverlayLoader();
                Intent intent = new Intent(this, VKYCWebActivity.class);
                intent.putExtra("redirectUrl", startVkycResponseModel.getData().getVkycVerificationLink());
                startActivity(intent);
                // Finishing removes this screen once the web activity is launched, so back from
                // there does not return here.
                finish();

            } else if (Objects.equals(apiType, "/v1/bff/get_user_info/")) {
                UserDetailsResModel userDetailsResModel = gson.fromJson(response.toString(), UserDetailsResModel.class);

                // Each field defaults to the empty string so updateUI never sets null text; for
                // example, a reply with no dob leaves the date view blank.
                String occupation = "";
                String annualIncome = "";
                String dob = "";
                String nominee = "";

                if (userDetailsResModel.getData().getOccupation() != null) {
                    occupation = userDetailsResModel.getData().getOccupation();
                }
                if (userDetailsResModel.getData().getAnnualIncome() != null) {
                    annualIncome = userDetailsResModel.getData().getAnnualIncome();
                }
                if (userDetailsResModel.getData().getDob() != null) {
                    dob = userDetailsResModel.getData().getDob();
                }
                // Only the first nominee's name is shown. An absent or empty list, or a first
                // entry without a name, leaves nominee empty.
                if (userDetailsResModel.getData().getNomineeDetails() != null
                        && !userDetailsResModel.getData().getNomineeDetails().isEmpty()
                        && userDetailsResModel.getData().getNomineeDetails().get(0).getNomineeName() != null) {
                    nominee = userDetailsResModel.getData().getNomineeDetails().get(0).getNomineeName();
                }

                updateUI(occupation, annualIncome, dob, nominee);
            }

        } catch (Exception e) {
            // Any parse or null-data exception from either branch ends up here and replaces the
            // screen with a generic error page.
            navigateToErrorPage("Something went wrong", "Failed to map response");
            finish();
        }
    }

    @Override
    public void onError(Object jsonObject) {
        // The loader is hidden first so it is gone whichever branch follows.
        hideCircularOverlayLoader();
        try {
            Gson gson = new Gson();

            CommonErrorRes body;

            // The error body may arrive as a JSONObject or a raw String. Any other type throws and
            // is reported by the catch block with a generic message.
            if (jsonObject instanceof JSONObject) {
                // Handle JSONObject case
                body = gson.fromJson(jsonObject.toString(), CommonErrorRes.class);
            } else if (jsonObject instanceof String) {
                // Handle String case
                body = gson.fromJson((String) jsonObject, CommonErrorRes.class);
            } else {
                throw new IllegalArgumentException("Unknown error response type");
            }

            // Aadhaar needs to be re-verified
            if (Objects.equals(body.getErrorStatus().get(0).getErrorCode(), "E20074")) {
                // This case shows the bottom sheet and returns without finishing, so the user
                // stays on this screen.
                ReverifyAadhaarBottomSheetFragment.newInstance().show(getSupportFragmentManager(), "ReverifyAadhaarBottomSheet");
                return;
            }

            // The title comes from the top-level message and the description from the first
            // errorStatus entry; an empty errorStatus list throws and falls to the catch block.
            navigateToErrorPage(body.getMessage(), body.getErrorStatus().get(0).getMessage());
            finish();

        } catch (Exception e) {
            // Handle any error during error handling
            System.err.println(e.getMessage());
            navigateToErrorPage("Something went wrong", "Unable to start VKYC. Please try again.");
            finish();
        }
    }

    private void setupListeners() {
        binding.ivBack.setOnClickListener(v -> {
            finish();
        });

        // Set progress
        CommonProgressBarFragment progressBarFragment = CommonProgressBarFragment.newInstance(3, 70);
        getSupportFragmentManager().beginTransaction().replace(R.id.progressFragmentContainer, progressBarFragment).commit();

        // Language selection listeners
        binding.tvHindi.setOnClickListener(v -> {
            // The two language views act as a pair: selecting one deselects the other, and
            // languageId holds the identifier sent as the language property.
            languageId = "5793f41d-3949-4d24-92e7-69b2d31d8f0a";
            binding.tvHindi.setSelected(true);
            binding.tvEnglish.setSelected(false);
        });

        binding.tvEnglish.setOnClickListener(v -> {
            languageId = "a1a8c9e4-bd82-4d76-bd21-987fc89e9b53";
            binding.tvEnglish.setSelected(true);
            binding.tvHindi.setSelected(false);
        });

        binding.btnProceed.setOnClickListener(v -> {
            if (languageId == null) {
                ToastUtils.showErrorToast(this, "Please select language");
            } else {
                callInitiateVKYCAPI();
            }
        });
    }

    private void callInitiateVKYCAPI() {
        showCircularOverlayLoader();

        String journeyId = SDKGlobal.getJourneyId();
        // Journey id and device id are checked here rather than in initializeVKYC. On failure only
        // a toast is shown and the loader is hidden, so the user can tap proceed again.
        if (journeyId == null || journeyId.isEmpty()) {
            ToastUtils.showErrorToast(this, "Journey id not found");
            hideCircularOverlayLoader();
            return;
        }

        String deviceId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        if (deviceId.isEmpty()) {
            ToastUtils.showErrorToast(this, "Device id not found");
            hideCircularOverlayLoader();
            return;
        }

        JsonObject request = new JsonObject();
        request.addProperty(APIReqKey.getURefNumKey(), userRefNumber);
        request.addProperty("language", languageId);
        request.addProperty("journey_id", journeyId);
        request.addProperty("device_id", deviceId);
        // Both terms flags are sent as true in every request.
        request.addProperty("vkyc_t_c", true);
        request.addProperty("yes_bank_t_c", true);

        // The reply comes back through onResponse with this same path as apiType.
        repository.startVKYC("/v1/bff/start_vkyc/", this, accessToken, partnerKey, request);
    }

    private void callUserDetailsAPI() {
        JsonObject request = new JsonObject();
        request.addProperty(APIReqKey.getURefNumKey(), userRefNumber);

        // Reached only after initializeVKYC has checked the token, reference number and partner
        // key.
        repository.getUserDetails("/v1/bff/get_user_info/", this, accessToken, partnerKey, request);
    }

    private void updateUI(String occupation, String annualIncome, String dob, String nominee) {
        hideCircularOverlayLoader();

        binding.occupation.setText(occupation);
        binding.income.setText(annualIncome);
        binding.dob.setText(dob);
        binding.nominee.setText(nominee);
    }

    private void showCircularOverlayLoader() {
        binding.circularLoader.getRoot().setVisibility(View.VISIBLE);
    }

    private void hideCircularOverlayLoader() {
        binding.circularLoader.getRoot().setVisibility(View.GONE);
    }

    /**
     * Opens CommonErrorActivity with the retry_resumeJourney button action but does not finish
     * this activity; each caller calls finish itself.
     */
    private void navigateToErrorPage(String title, String message) {
        Intent aint = new Intent(this, CommonErrorActivity.class);
        aint.putExtra("title", title);
        aint.putExtra("description",  message);
        aint.putExtra("btnAction", "retry_resumeJourney");
        startActivity(aint);
    }

}
