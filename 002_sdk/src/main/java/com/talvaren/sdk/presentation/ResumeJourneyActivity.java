/*
 * Resumes an interrupted onboarding flow: on creation it shows a loader, posts the user reference
 * number to the resume-journey endpoint, and waits for the Repository to call back onResponse or
 * onError. onResponse parses the reply, checks the product code held in SDKGlobal, stores the
 * journey id and hands the returned screen name to handleResumeJourney. handleResumeJourney maps
 * that name to the next activity and finishes this one. Exceptions, error callbacks and unknown
 * stages all open CommonErrorActivity through navigateToErrorPage and then finish. Audit messages
 * go out through a single SDKLogReqModel tagged with this screen.
 */
package com.talvaren.sdk.presentation;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.talvaren.sdk.R;
import com.talvaren.sdk.base.mock.SetMpinUIActivity;
import com.talvaren.sdk.common.activity.CommonErrorActivity;
import com.talvaren.sdk.common.functions.UserConfig;
import com.talvaren.sdk.common.models.res.CommonErrorRes;
import com.talvaren.sdk.databinding.ActivityResumeJourneyBinding;
import com.talvaren.sdk.helper.BaseSDKActivity;
import com.talvaren.sdk.helper.SDKglobal.SDKGlobal;
import com.talvaren.sdk.helper.audit_log_helper.SDKLogHelper;
import com.talvaren.sdk.helper.audit_log_helper.SDKLogReqModel;
import com.talvaren.sdk.onboarding.SuccessActivity;
import com.talvaren.sdk.presentation.user_onboarding.JourneyCompletedActivity;
import com.talvaren.sdk.presentation.user_onboarding.ip_funding.IPFundingActivity;
import com.talvaren.sdk.presentation.user_onboarding.ip_funding.IpFundingStatusFromResumeJourneyActivity;
import com.talvaren.sdk.presentation.user_onboarding.selfie_upload.SelfieUploadActivity;
import com.talvaren.sdk.presentation.user_onboarding.signature_upload.SignatureUploadActivity;
import com.talvaren.sdk.presentation.user_onboarding.vkyc.StartVKYCActivity;
import com.talvaren.sdk.presentation.user_onboarding.vkyc.VKYCStatusActivity;
import com.talvaren.sdk.presentation.user_onboarding.web_onboarding_journey.WebViewActivity;
import com.talvaren.sdk.presentation.ybl_lrs.FIpsListActivity;
import com.talvaren.sdk.network.response.resume_journey.ResumeJourneyResponse;
import com.talvaren.sdk.rest_utility.repository.Repository;
import com.talvaren.sdk.rest_utility.util.ApiCallBack;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.json.JSONObject;

/**
 * Acts as its own ApiCallBack, so the Repository delivers results straight into onResponse and
 * onError on this instance.
 */
public class ResumeJourneyActivity extends BaseSDKActivity implements ApiCallBack {

    ActivityResumeJourneyBinding binding;
    Repository repository;
    /**
     * Created once in onCreate and reused by every catch block, which only changes its message
     * before sending it. It is created before getDataExtras runs, because that method's catch
     * block also uses it.
     */
    private SDKLogReqModel sdkLogReqModel;

    String key, accessToken, userRefNumber, screenName;
    /**
     * Set by resolveOnboardingLink. Null means neither the intent nor SDKGlobal held a non-blank
     * link, and the web-onboarding stages then end on the error screen.
     */
    String onboardingLink;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        try {
            // The binding is set before getDataExtras runs, because showCoinLoader reaches the
            // loader through it.
            binding = ActivityResumeJourneyBinding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());

            repository = Repository.getInstance();

            sdkLogReqModel = new SDKLogReqModel();
            sdkLogReqModel.setScreen("Resume Journey Activity");
            sdkLogReqModel.setUserReferenceNumber(SDKGlobal.getUserRefNum());
            // Starts the network call. The result arrives later through the ApiCallBack methods,
            // not as a return value.
            getDataExtras();
        } catch (Exception e) {
            hideCoinLoader();
            sdkLogReqModel.setMessage("--catch onCreate" + e);
            SDKLogHelper.getInstance().callSDKLogAPI(sdkLogReqModel);
            navigateToErrorPage("Failed to resume onboarding onCreate", e.toString());
            finish();
        }
    }


    @Override
    public void onResponse(Object response, String apiType) {
        try {
            // Only replies for the resume-journey path are handled. A reply tagged with any other
            // apiType is ignored, and the activity stays open with its loader visible.
            if (apiType.equalsIgnoreCase("/v1/bff/resume_journey/")) {
                Gson gson = new Gson();
                ResumeJourneyResponse resumeJourneyResponse = gson.fromJson(response.toString(), ResumeJourneyResponse.class);
                // The product code comes from SDKGlobal, not from the response. If it is null,
                // empty or neither ysa nor gf, the flow ends on the error screen.
                String productCode = SDKGlobal.getProductCode();
                if (productCode == null || productCode.isEmpty()) {
                    navigateToErrorPage("Something went wrong", "Invalid product code or product code missing");
                    finish();
                } else {
                    if (productCode.equalsIgnoreCase("ysa")) {
                        // The journey is resolved only when data and its ysa section are both
                        // present. The journey id is saved globally before navigation so it is
                        // already set when the next screen opens.
                        if (resumeJourneyResponse != null && resumeJourneyResponse.getData() != null && resumeJourneyResponse.getData().getYsa() != null) {
                            screenName = resumeJourneyResponse.getData().getYsa().getScreenName();
                            SDKGlobal.setJourneyId(resumeJourneyResponse.getData().getYsa().getJourneyId());
                            handleResumeJourney(screenName, ResumeJourneyActivity.this);
                        } else {
                            assert resumeJourneyResponse != null;
                            sdkLogReqModel.setMessage(resumeJourneyResponse.getMessage());
                            SDKLogHelper.getInstance().callSDKLogAPI(sdkLogReqModel);
                            navigateToErrorPage("Failed to resume onboarding", "Something went wrong" + resumeJourneyResponse);
                            finish();
                        }
                    } else if (productCode.equalsIgnoreCase("gf")) {
                        // Same handling as ysa: the gf code also reads the ysa section of the
                        // reply.
                        if (resumeJourneyResponse != null && resumeJourneyResponse.getData() != null && resumeJourneyResponse.getData().getYsa() != null) {
                            screenName = resumeJourneyResponse.getData().getYsa().getScreenName();
                            SDKGlobal.setJourneyId(resumeJourneyResponse.getData().getYsa().getJourneyId());
                            handleResumeJourney(screenName, ResumeJourneyActivity.this);
                        } else {
                            assert resumeJourneyResponse != null;
                            sdkLogReqModel.setMessage(resumeJourneyResponse.getMessage());
                            SDKLogHelper.getInstance().callSDKLogAPI(sdkLogReqModel);
                            navigateToErrorPage("Failed to resume onboarding", "Something went wrong" + resumeJourneyResponse);
                            finish();
                        }
                    } else {
                        navigateToErrorPage("Something went wrong", "Invalid product code or product code missing");
                        finish();
                    }
                }
            }
        } catch (Exception e) {
            // Parsing errors land here, and so does anything thrown inside handleResumeJourney,
            // including a null screen name reaching the string switch.
            sdkLogReqModel.setMessage("--catch onResponse" + e);
            SDKLogHelper.getInstance().callSDKLogAPI(sdkLogReqModel);
            navigateToErrorPage("Failed to resume onboarding onResponse", e.toString());
            finish();
        }
    }

    @Override
    public void onError(Object jsonObject) {
        hideCoinLoader();
        try {
            CommonErrorRes commonErrorRes;
            Gson gson = new Gson();
            // The error payload may arrive as a JSONObject or as a raw string. Any other type is
            // thrown and turned into the generic message by the catch below.
            if (jsonObject instanceof JSONObject) {
                commonErrorRes = gson.fromJson(jsonObject.toString(), CommonErrorRes.class);
            } else if (jsonObject instanceof String) {
                commonErrorRes = gson.fromJson((String) jsonObject, CommonErrorRes.class);
            } else {
                throw new IllegalArgumentException("Unknown error response type");
            }

            // The description comes from the first errorStatus entry. An empty or missing list
            // throws here and also falls through to the generic error page.
            navigateToErrorPage(commonErrorRes.getMessage(), commonErrorRes.getErrorStatus().get(0).getMessage());
            finish();

        } catch (Exception e) {
            System.err.println(e.getMessage());
            navigateToErrorPage("Something went wrong", "Something went wrong");
            finish();
        }
    }

    private void getDataExtras() {
        try {
            // Shown first so the loader covers the wait for the API reply. It is hidden again only
            // in onError or the onCreate failure path; on success the activity simply finishes
            // underneath it.
            showCoinLoader();
            accessToken = SDKGlobal.getAccessToken();
            key = SDKGlobal.getPartnerKey();
            userRefNumber = SDKGlobal.getUserRefNum();
            onboardingLink = resolveOnboardingLink();
            resumeJourneyAPICall();
        } catch (Exception e) {
            System.err.println(e.getMessage());
            sdkLogReqModel.setMessage("--catch initResume Journey" + e);
            SDKLogHelper.getInstance().callSDKLogAPI(sdkLogReqModel);
            navigateToErrorPage("Failed to resume onboarding getDataExtras", e.toString());
            finish();
        }
    }

    /**
     * Prefers the onboardingLink intent extra over the value in SDKGlobal, trimming whichever
     * wins. For example, an extra of three spaces counts as blank, so the global value is tried
     * next. If that is also null or blank, the method returns null.
     */
    private String resolveOnboardingLink() {
        if (getIntent() != null) {
            String linkFromIntent = getIntent().getStringExtra("onboardingLink");
            if (linkFromIntent != null && !linkFromIntent.trim().isEmpty()) {
                return linkFromIntent.trim();
            }
        }

        String linkFromGlobal = SDKGlobal.getOnboardingLink();
        if (linkFromGlobal != null && !linkFromGlobal.trim().isEmpty()) {
            return linkFromGlobal.trim();
        }

        return null;
    }

    private void resumeJourneyAPICall() {
        // The token and partner key are read from SDKGlobal at call time. The body carries only
        // u_ref_num, taken from the field set in getDataExtras.
        String bearerToken = SDKGlobal.getAccessToken();
        String partnerKey = SDKGlobal.getPartnerKey();
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("u_ref_num", userRefNumber);
        try {
            Repository repository = new Repository();
            // onResponse acts only when apiType equals this same path ignoring case, so the two
            // strings must stay in step.
            repository.resumeJourney("/v1/bff/resume_journey/", this, bearerToken, partnerKey, jsonObject);
        } catch (Exception e) {
            sdkLogReqModel.setMessage("--catch resume Journey API Call" + e);
            SDKLogHelper.getInstance().callSDKLogAPI(sdkLogReqModel);
            navigateToErrorPage("Failed to resume onboarding resumeJourneyAPICall", e.toString());
            finish();
        }
    }

    /**
     * Records the user type and current stage in SDKGlobal, then opens the activity for the stage
     * name. Each branch finishes this activity so it is removed from the back stack and the user
     * cannot return to the loader.
     */
    private void handleResumeJourney(String stageName, Context sdkContext) {
        UserConfig userConfig = new UserConfig();
        String response = userConfig.getUserTypeData();
        // isNTB is updated only when user type data exists; with null the previous global value
        // stays. The match ignores case, so NTB and ntb both set true.
        if (response != null) {
            boolean isNTB = response.equalsIgnoreCase("ntb");
            SDKGlobal.setIsNTB(isNTB);
        }
        SDKGlobal.setCurrentStage(stageName);
        // Case labels are matched exactly, so a stage name that differs only in case goes to the
        // default branch.
        switch (stageName) {
            case "pan_verification":
            case "aadhaar_verification":
            case "email_verification":
            case "personal_details":
            case "professional_info_update":
            case "nominee_details":
                // These six stages run in a web view pointed at the resolved onboarding link.
                if (onboardingLink != null && !onboardingLink.isEmpty()) {
                    Intent webOnboardingIntent = new Intent(sdkContext, WebViewActivity.class);
                    webOnboardingIntent.putExtra("featurePage", "onboarding");
                    webOnboardingIntent.putExtra("redirectUrl", onboardingLink);
                    startActivity(webOnboardingIntent);
                    finish();
                } else {
                    navigateToErrorPage("Onboarding link missing", "Unable to open web onboarding");
                    finish();
                }
                break;
            case "sim_binding":
            case "add_bank":
            case "ybl_aadhar_verification":
            case "ntb_consent":
            case "consent_registration":
                // Several device, bank and consent stages share one entry point in
                // DeviceAuthActivity with the onboarding feature page.
                Intent proceedIntent = new Intent(sdkContext, DeviceAuthActivity.class);
                proceedIntent.putExtra("featurePage", "onboarding");
                startActivity(proceedIntent);
                finish();
                break;
            case "aa_verification":
                Intent aaListIntent = new Intent(sdkContext, FIpsListActivity.class);
                aaListIntent.putExtra("featurePage", "onboarding");
                startActivity(aaListIntent);
                finish();
                break;
            case "vkyc_status":
                Intent vkycStatusIntent = new Intent(sdkContext, VKYCStatusActivity.class);
                // The flag tells the status screen it was opened from a resumed journey.
                vkycStatusIntent.putExtra("IS_FROM_RESUME_JOURNEY", true);
                startActivity(vkycStatusIntent);
                finish();
                break;
            case "start_vkyc":
                Intent startVKYC = new Intent(sdkContext, StartVKYCActivity.class);
                startActivity(startVKYC);
                finish();
                break;
            case "upi_intent":
                Intent upiIntent = new Intent(sdkContext, IPFundingActivity.class);
                startActivity(upiIntent);
                finish();
                break;
            case "upi_intent_status":
                Intent upiIntentStatus = new Intent(sdkContext, IpFundingStatusFromResumeJourneyActivity.class);
                startActivity(upiIntentStatus);
                finish();
                break;
            case "photo_upload":
                Intent photoScreen = new Intent(sdkContext, SelfieUploadActivity.class);
                startActivity(photoScreen);
                finish();
                break;
            case "signature_upload":
                Intent signatureScreen = new Intent(sdkContext, SignatureUploadActivity.class);
                startActivity(signatureScreen);
                finish();
                break;
            case "account_creation":
            case "us_account_creation":
            case "sa":
                // All three account stages show the same success screen with a fixed title.
                Intent successScreen = new Intent(sdkContext, SuccessActivity.class);
                successScreen.putExtra("title", "US investment account creation in progress");
                startActivity(successScreen);
                finish();
                break;
            case "set_m_pin":
                Intent setMPinScreen = new Intent(sdkContext, SetMpinUIActivity.class);
                startActivity(setMPinScreen);
                finish();
                break;
            case "journey_completed":
                Intent journeyCompleted = new Intent(sdkContext, JourneyCompletedActivity.class);
                startActivity(journeyCompleted);
                finish();
                break;
            default:
                // Unknown stages tell the user which screen to finish, using the screenName field.
                // When called from onResponse, that field holds the same value as stageName.
                navigateToErrorPage("Previous stage is not completed", "Please complete " + screenName);
                finish();
                break;
        }
    }

    /**
     * Only starts the error screen and does not finish this activity, so every caller follows it
     * with finish(). The button is set to return to the dashboard.
     */
    private void navigateToErrorPage(String title, String subTitle) {
        Intent intentVkyc = new Intent(ResumeJourneyActivity.this, CommonErrorActivity.class);
        intentVkyc.putExtra("title", title);
        intentVkyc.putExtra("buttonText", "Okay");
        intentVkyc.putExtra("description", subTitle);
        intentVkyc.putExtra("btnAction", "GO_TO_DASHBOARD");
        startActivity(intentVkyc);
    }

    private void showCoinLoader() {
        // The loader's text views are looked up by id rather than through the binding. The
        // description is cleared so only the title shows.
        TextView titleLoadingI = findViewById(R.id.titleLoadingView);
        TextView descriptionLoadingI = findViewById(R.id.descriptionLoadingView);
        titleLoadingI.setText("Resuming your journey...\nPlease wait.");
        descriptionLoadingI.setText("");
        binding.appreciateCoinLoader.getRoot().setVisibility(View.VISIBLE);
    }

    private void hideCoinLoader() {
        // Works through the binding, so it takes effect only once onCreate has inflated the
        // layout.
        binding.appreciateCoinLoader.getRoot().setVisibility(View.GONE);
    }

}
