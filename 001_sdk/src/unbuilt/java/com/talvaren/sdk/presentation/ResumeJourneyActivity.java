/*
 * Restores an interrupted onboarding flow. On creation it shows a loader, reads the access token,
 * partner key and user reference number from SDKGlobal, and posts the reference number to the
 * resume-journey endpoint. Repository reports back through onResponse or onError on this activity,
 * and the endpoint path is used as the type key. The screen name in a good response picks the next
 * activity through handleResumeJourney, and each branch of that switch closes this activity.
 * Failures are logged through the shared sdkLogReqModel and shown on CommonErrorActivity.
 */
package com.talvaren.sdk.presentation;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.talvaren.sdk.R;
import com.talvaren.sdk.base.BaseSDKActivity;
import com.talvaren.sdk.base.mock.SetMpinUIActivity;
import com.talvaren.sdk.common.activity.CommonErrorActivity;
import com.talvaren.sdk.common.functions.UserConfig;
import com.talvaren.sdk.databinding.ActivityResumeJourneyBinding;
import com.talvaren.sdk.helper.SDKGlobal;
import com.talvaren.sdk.helper.audit_log_helper.SDKLogHelper;
import com.talvaren.sdk.helper.audit_log_helper.SDKLogReqModel;
import com.talvaren.sdk.presentation.user_onboarding.JourneyCompletedActivity;
import com.talvaren.sdk.presentation.user_onboarding.ip_funding.IpFundingStatusFromResumeJourneyActivity;
import com.talvaren.sdk.presentation.user_onboarding.ip_funding.UpiAppListActivity;
import com.talvaren.sdk.presentation.user_onboarding.sim_binding.SimBindingActivity;
import com.talvaren.sdk.response.resume_journey.ResumeJourneyResponse;
import com.talvaren.sdk.rest_utility.repository.Repository;
import com.talvaren.sdk.rest_utility.util.ApiCallBack;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.json.JSONObject;

public class ResumeJourneyActivity extends BaseSDKActivity implements ApiCallBack {
    ActivityResumeJourneyBinding binding;
    String accessToken;
    String key;
    String userRefNumber;
    /**
     * Assigned in onResponse just before handleResumeJourney runs, because the default branch puts
     * it in the error description.
     */
    String screenName;
    Repository repository;
    /**
     * Created in onCreate before getDataExtras runs, because every catch block and the
     * invalid-response path set its message and send it to the audit log.
     */
    private SDKLogReqModel sdkLogReqModel;

    private void getDataExtras() {
        try {
            showCoinLoader();
            accessToken = SDKGlobal.getAccessToken();
            key = SDKGlobal.getPartnerKey();
            userRefNumber = SDKGlobal.getUserRefNum();
            // onCreate copied the field before it had been read from SDKGlobal, so the value is
            // set again here once it is known.
            sdkLogReqModel.setUserReferenceNumber(userRefNumber);
            resumeJourneyAPICall();
        } catch (Exception e) {
            System.err.println(e.getMessage());
            sdkLogReqModel.setMessage("--catch initResume Journey" + e);
            SDKLogHelper.getInstance().callSDKLogAPI(sdkLogReqModel);
            navigateToErrorPage("Failed to resume onboarding getDataExtras", "" + e);
            finish();
        }
    }

    /**
     * Sends a body holding only u_ref_num, with this activity as the callback, so the result
     * arrives in onResponse or onError. The path passed here is the same string onResponse
     * compares against.
     */
    private void resumeJourneyAPICall() {
        String accessToken = SDKGlobal.getAccessToken();
        String key = SDKGlobal.getPartnerKey();
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("u_ref_num", userRefNumber);
        try {
            Repository resumeJourneyRepo = new Repository();
            resumeJourneyRepo.resumeJourney("/v1/bff/resume_journey/", this,
                    accessToken, key,
                    jsonObject);
        } catch (Exception e) {
            sdkLogReqModel.setMessage("--catch resume Journey API Call" + e);
            SDKLogHelper.getInstance().callSDKLogAPI(sdkLogReqModel);
            navigateToErrorPage("Failed to resume onboarding resumeJourneyAPICall", "" + e);
            finish();
        }

    }

    /**
     * Refreshes SDKGlobal's NTB flag from UserConfig before routing. "ntb" in any case sets it
     * true, any other non-null value sets it false, and null leaves it as it was.
     */
    private void handleResumeJourney(String screen, Context context) {
        UserConfig userConfig = new UserConfig();
        String userTypeData = userConfig.getUserTypeData();
        if (userTypeData != null) {
            SDKGlobal.setIsNTB(userTypeData.equalsIgnoreCase("ntb"));
        }

        // A null screen makes this switch throw NullPointerException, and the catch in onResponse
        // then opens the error page.
        switch (screen) {
            // The three consent and verification stages all resume at DeviceAuthActivity, with
            // featurePage set to onboarding.
            case "consent_registration":
            case "ybl_aadhar_verification":
            case "ntb_consent":
                Intent i = new Intent(context, DeviceAuthActivity.class);
                i.putExtra("featurePage", "onboarding");
                startActivity(i);
                finish();
                break;
            case "account_creation":
            // These stages open CommonErrorActivity without title, description or button extras.
            case "sa":
                context.startActivity(new Intent(context, CommonErrorActivity.class));
                finish();
                break;
            case "sim_binding":
                startActivity(new Intent(context, SimBindingActivity.class));
                finish();
                break;
            case "set_m_pin":
                startActivity(new Intent(context, SetMpinUIActivity.class));
                finish();
                break;
            case "journey_completed":
                startActivity(new Intent(context, JourneyCompletedActivity.class));
                finish();
                break;
            case "upi_intent":
                //open upi intent
                startActivity(new Intent(context, UpiAppListActivity.class));
                finish();
                break;
            case "upi_intent_status":
                //open upi intent status
                startActivity(new Intent(context, IpFundingStatusFromResumeJourneyActivity.class));
                finish();
                break;
            // An unlisted name such as "kyc" shows "Please complete kyc". screenName matches
            // screen here because onResponse sets it first.
            default:
                navigateToErrorPage("Previous stage is not completed", "Please complete " + screenName);
                finish();
        }
    }


    /**
     * Opens the shared error screen with an Okay button whose action is GO_TO_DASHBOARD. It does
     * not finish this activity, so callers call finish() after it.
     */
    private void navigateToErrorPage(String title, String description) {

        Intent intent = new Intent(ResumeJourneyActivity.this, CommonErrorActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("buttonText", "Okay");
        intent.putExtra("description", description);
        intent.putExtra("btnAction", "GO_TO_DASHBOARD");
        startActivity(intent);
    }

    /**
     * Looks the text views up in the inflated layout, so it only works after setContentView has
     * run in onCreate.
     */
    private void showCoinLoader() {
        TextView title = findViewById(R.id.titleLoadingView);
        TextView desc = findViewById(R.id.descriptionLoadingView);
        title.setText("Resuming your journey...\nPlease wait.");
        desc.setText("");
        binding.appreciateCoinLoader.getRoot().setVisibility(View.VISIBLE);
    }

    private void hideCoinLoader() {
        binding.appreciateCoinLoader.getRoot().setVisibility(View.GONE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getSupportActionBar() != null)
            getSupportActionBar().hide();
        try {
            binding = ActivityResumeJourneyBinding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());
            repository = Repository.getInstance();
            // init audit log model
            sdkLogReqModel = new SDKLogReqModel();
            sdkLogReqModel.setScreen("Resume Journey Activity");
            sdkLogReqModel.setUserReferenceNumber(userRefNumber);
            getDataExtras();
        } catch (Exception e) {
            hideCoinLoader();
            sdkLogReqModel.setMessage("--catch onCreate" + e);
            SDKLogHelper.getInstance().callSDKLogAPI(sdkLogReqModel);
            navigateToErrorPage("Failed to resume onboarding onCreate", "" + e);
            finish();
        }


    }

    /**
     * Only the resume-journey type is handled, and other types are ignored. The response is turned
     * to text with toString and parsed by Gson, so its text form must be ResumeJourneyResponse
     * JSON.
     */
    @Override
    public void onResponse(Object response, String type) {
        try {

            if (type.equalsIgnoreCase("/v1/bff/resume_journey/")) {
                ResumeJourneyResponse resumeJourneyResponse = new Gson().fromJson(response.toString(), ResumeJourneyResponse.class);
                // The screen name sits under data.ysa. If any level is missing, the server message
                // is logged and an error page is shown.
                if (resumeJourneyResponse != null && resumeJourneyResponse.getData() != null && resumeJourneyResponse.getData().getYsa() != null) {
                    screenName = resumeJourneyResponse.getData().getYsa().getScreenName();
                    handleResumeJourney(screenName, ResumeJourneyActivity.this);
                } else {
                    assert resumeJourneyResponse != null;
                    sdkLogReqModel.setMessage(resumeJourneyResponse.getMessage());
                    SDKLogHelper.getInstance().callSDKLogAPI(sdkLogReqModel);

                    navigateToErrorPage("Failed to resume onboarding", "Something went wrong" + resumeJourneyResponse);
                    finish();
                }
            }
        } catch (Exception e) {
            sdkLogReqModel.setMessage("--catch onResponse" + e);
            SDKLogHelper.getInstance().callSDKLogAPI(sdkLogReqModel);

            navigateToErrorPage("Failed to resume onboarding onResponse", "" + e);
            finish();
        }
    }

    /**
     * Reads the "message" field from the error's JSON text and falls back to "Something went
     * wrong". Text that is not a JSON object, such as a plain string, goes to the catch, which
     * logs it and shows a generic error.
     */
    @Override
    public void onError(Object error) {
        hideCoinLoader();
        try {
            JSONObject errorBody = new JSONObject(error.toString());
            String message = errorBody.optString("message", "Something went wrong");
            navigateToErrorPage(message, "");
            finish();
        } catch (Exception e) {
            System.err.println(e.getMessage());
            sdkLogReqModel.setMessage("--catch onError" + e);
            SDKLogHelper.getInstance().callSDKLogAPI(sdkLogReqModel);

            navigateToErrorPage("Failed to resume onboarding ONError", "" + e);
            finish();
        }
    }
}
