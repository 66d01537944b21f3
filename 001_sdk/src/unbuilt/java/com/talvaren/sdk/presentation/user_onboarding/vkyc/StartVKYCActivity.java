/*
 * Entry screen for video KYC: the user must tick the terms checkbox before Proceed asks the server
 * whether a VKYC slot is open now. An open slot leads to AgentVerificationActivity; otherwise the
 * next available days go to ScheduleVkycActivity. Session credentials come from SDKGlobal in
 * initializeVKYC. The single request's reply comes back through onResponse or onError, and either
 * path finishes this activity.
 */
package com.talvaren.sdk.presentation.user_onboarding.vkyc;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentTransaction;

import com.talvaren.sdk.R;
import com.talvaren.sdk.common.activity.CommonErrorActivity;
import com.talvaren.sdk.common.fragment.CommonExitConfirmationFragment;
import com.talvaren.sdk.common.fragment.CommonProgressBarFragment;
import com.talvaren.sdk.common.models.res.CommonErrorRes;
import com.talvaren.sdk.databinding.ActivityStartVkycactivity2Binding;
import com.talvaren.sdk.helper.BaseSDKActivity;
import com.talvaren.sdk.helper.SDKGlobal;
import com.talvaren.sdk.network.APIReqKey;
import com.talvaren.sdk.onboarding.ToastUtils;
import com.talvaren.sdk.presentation.user_onboarding.vkyc.vkyc_after_hrs.ScheduleVkycActivity;
import com.talvaren.sdk.presentation.user_onboarding.vkyc.vkyc_after_hrs.models.VkycTimingResponseModel;
import com.talvaren.sdk.rest_utility.repository.Repository;
import com.talvaren.sdk.rest_utility.util.ApiCallBack;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.Objects;

import org.json.JSONObject;

public class StartVKYCActivity extends BaseSDKActivity implements ApiCallBack {

    /**
     * Cleared in onDestroy, so the loader helpers must not run after the activity is destroyed.
     */
    private ActivityStartVkycactivity2Binding binding;
    private Repository repository;
    private String accessToken;
    private String userRefNumber;
    private String partnerKey;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityStartVkycactivity2Binding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // finish() inside initializeVKYC does not return from onCreate, so setupListeners still
        // runs on the failure path.
        initializeVKYC();
        setupListeners();
    }

    /**
     * Unlike AgentVerificationActivity, no request is sent and no loader is shown here; the only
     * network call waits for Proceed.
     */
    private void initializeVKYC() {
        repository=Repository.getInstance();
        accessToken = SDKGlobal.getAccessToken();
        userRefNumber = SDKGlobal.getUserRefNum();
        partnerKey = SDKGlobal.getPartnerKey();

        if (accessToken==null || accessToken.isEmpty() || userRefNumber==null ||userRefNumber.isEmpty() || partnerKey==null || partnerKey.isEmpty() ){
            hideCircularOverlayLoader();
            navigateToErrorPage("Failed to validate details","Something went wrong");
            finish();
        }
    }

    @Override
    public void onResponse(Object response, String apiType) {
        try {
            if (response == null){
                navigateToErrorPage("Something went wrong","");
                finish();
                return;
            }
            Gson gson = new Gson();
            // Only the timing route is handled. Any other apiType falls through without hiding the
            // loader.
            if (Objects.equals(apiType, "/v1/kyc/vkyc_timing/")) {
                hideCircularOverlayLoader();
                VkycTimingResponseModel vkycTimingResponseModel = gson.fromJson(response.toString(), VkycTimingResponseModel.class);
                Intent intent;
                // Boolean.TRUE.equals treats a null availability flag as not available, which
                // leads to the scheduling screen.
                if (Boolean.TRUE.equals(vkycTimingResponseModel.getData().getAvailable())) {
                    intent = new Intent(this, AgentVerificationActivity.class);
                } else {
                    intent = new Intent(this, ScheduleVkycActivity.class);
                    // The list of available days is serialized to a JSON string so it can travel
                    // as a plain String extra for ScheduleVkycActivity to parse.
                    intent.putExtra("nextAvailableDays", new Gson().toJson(vkycTimingResponseModel.getData().getNext5AvailableDays()));
                }
                startActivity(intent);
                finish();
            }
        }catch (Exception e){
            navigateToErrorPage("Something went wrong","Something went wrong");
            finish();
        }
    }

    @Override
    public void onError(Object jsonObject) {
        // Same error decoding as AgentVerificationActivity but with no special error code. The
        // server message and the first errorStatus message become the error page's title and
        // description.
        hideCircularOverlayLoader();
        try {
            Gson gson = new Gson();
            CommonErrorRes commonErrorRes;

            if (jsonObject instanceof JSONObject) {
                commonErrorRes = gson.fromJson(jsonObject.toString(), CommonErrorRes.class);
            } else if (jsonObject instanceof String) {
                commonErrorRes = gson.fromJson((String) jsonObject, CommonErrorRes.class);
            } else {
                throw new IllegalArgumentException("Unknown error response type");
            }
            // An empty errorStatus list throws here and ends in the generic message below.
            navigateToErrorPage(commonErrorRes.getMessage(),commonErrorRes.getErrorStatus().get(0).getMessage());
            finish();
        } catch (Exception e) {
            System.err.println(e.getMessage());
            navigateToErrorPage("Something went wrong","Unable to start VKYC. Please try again.");
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the view binding along with the destroyed views.
        binding=null;
    }

    private void callVkycTimingsAPI(){
        showCircularOverlayLoader();
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty(APIReqKey.getURefNumKey(),userRefNumber);
        // The reference number is the only field in the body; the reply returns through onResponse
        // with this route string.
        repository.getVkycTiming("/v1/kyc/vkyc_timing/",this,accessToken,partnerKey,jsonObject);
    }

    private void setupListeners() {
        binding.ivBack.setOnClickListener(v -> showExitSheet());

        // Proceed stays enabled only while the box is ticked; the click handler checks the box
        // again before requesting.
        binding.cbAgreeTerms.setOnCheckedChangeListener((buttonView, isChecked) -> {
            binding.btnProceed.setEnabled(isChecked);
        });

        binding.tvTermsAndConditions.setOnClickListener(v -> {
            Intent intent = new Intent(this, VkycTermsAndConditionsActivity.class);
            startActivity(intent);
        });

        binding.btnProceed.setOnClickListener(v -> {
            if (!binding.cbAgreeTerms.isChecked()) {
                ToastUtils.showErrorToast(this, "Please agree to the VKYC terms and conditions.");
                return;
            }
            callVkycTimingsAPI();
        });

        // Stage 3 at 66 percent, just below the 70 percent shown on AgentVerificationActivity.
        int currentStage = 3;
        int percent = 66;
        CommonProgressBarFragment progressBarFragment = CommonProgressBarFragment.newInstance(currentStage, percent);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.progressFragmentContainer, progressBarFragment);
        transaction.commit();
    }

    /**
     * Back opens a confirmation sheet instead of finishing. Its four strings are title, message,
     * stay label and leave label, and the sheet handles the choice itself.
     */
    private void showExitSheet() {
        CommonExitConfirmationFragment sheet =
                CommonExitConfirmationFragment.newInstance(
                        "Are you sure?",
                        "This will take you to Home screen",
                        "No, continue onboarding",
                        "Yes, go back"
                );
        sheet.show(getSupportFragmentManager(), "exit_sheet");
    }

    private void showCircularOverlayLoader() {
        binding.circularLoader.getRoot().setVisibility(View.VISIBLE);
    }

    private void hideCircularOverlayLoader() {
        binding.circularLoader.getRoot().setVisibility(View.GONE);
    }

    /**
     * It only starts the error screen; callers finish this activity themselves after calling it.
     */
    private void navigateToErrorPage(String title, String description) {
        Intent intent = new Intent(this, CommonErrorActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("description", description);
        intent.putExtra("btnAction","retry_resumeJourney");
        startActivity(intent);
    }
}
