/*
 * Shows the user's stored profile details and a language choice, then starts a video KYC session.
 * onCreate attaches the listeners and calls initializeVKYC, which reads the session credentials
 * from SDKGlobal and, only if all three are present, requests the user's info. The info reply
 * fills four text fields. Proceed requires a chosen language and then posts the start request,
 * whose reply opens VKYCWebActivity with the returned link. Both requests report back through
 * onResponse or onError, told apart by the route string that was passed to the repository.
 */
package com.talvaren.sdk.presentation.user_onboarding.vkyc;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;

import androidx.fragment.app.FragmentTransaction;

import com.talvaren.sdk.R;
import com.talvaren.sdk.common.activity.CommonErrorActivity;
import com.talvaren.sdk.common.fragment.CommonProgressBarFragment;
import com.talvaren.sdk.common.models.res.CommonErrorRes;
import com.talvaren.sdk.databinding.ActivityAgentVerificationBinding;
import com.talvaren.sdk.helper.BaseSDKActivity;
import com.talvaren.sdk.helper.SDKGlobal;
import com.talvaren.sdk.network.APIReqKey;
import com.talvaren.sdk.onboarding.ToastUtils;
import com.talvaren.sdk.presentation.user_onboarding.aadhaar_verification.AadhaarVerificationActivity;
import com.talvaren.sdk.presentation.user_onboarding.vkyc.models.StartVkycResponseModel;
import com.talvaren.sdk.presentation.user_onboarding.vkyc.models.UserDetailsResModel;
import com.talvaren.sdk.rest_utility.repository.Repository;
import com.talvaren.sdk.rest_utility.util.ApiCallBack;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.Objects;

import org.json.JSONObject;

public class AgentVerificationActivity extends BaseSDKActivity implements ApiCallBack {

    private ActivityAgentVerificationBinding binding;
    private Repository repository;
    /**
     * Set once in initializeVKYC and reused by both requests; the checks there guarantee they are
     * non-empty before any request is sent.
     */
    private String accessToken;
    private String userRefNumber;
    private String partnerKey;
    /**
     * Stays null until the user taps a language, so Proceed can tell whether a choice has been
     * made.
     */
    private String languageId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getSupportActionBar()!=null){
            getSupportActionBar().hide();
        }
        binding = ActivityAgentVerificationBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setupListeners();
        initializeVKYC();
    }

    private void initializeVKYC() {
        // The loader stays visible until updateUI or onError hides it, covering the screen while
        // the user info loads.
        showCircularOverlayLoader();
        repository=Repository.getInstance();
        accessToken = SDKGlobal.getAccessToken();
        userRefNumber = SDKGlobal.getUserRefNum();
        partnerKey = SDKGlobal.getPartnerKey();

        // If any credential is missing, the error page opens and this activity finishes, so no
        // request is made.
        if (accessToken==null || accessToken.isEmpty() || userRefNumber==null ||userRefNumber.isEmpty() || partnerKey==null || partnerKey.isEmpty() ){
            hideCircularOverlayLoader();
            navigateToErrorPage("Failed to validate details","Something went wrong");
            finish();
        }else {
            callUserDetailsAPI();
        }

    }

    @Override
    public void onResponse(Object response, String apiType) {
        try {
            // The two route comparisons below must match exactly the strings passed in
            // callInitiateVKYCAPI and callUserDetailsAPI, or the reply is silently ignored.
            if (response == null){
                navigateToErrorPage("Something went wrong","");
                finish();
                return;
            }
            Gson gson = new Gson();
            // Finishing after opening the web screen means Back from there does not return here.
            if (Objects.equals(apiType, "/v1/bff/start_vkyc/")) {
                StartVkycResponseModel startVkycResponseModel = gson.fromJson(response.toString(), StartVkycResponseModel.class);
                hideCircularOverlayLoader();
                Intent intent = new Intent(this, VKYCWebActivity.class);
                intent.putExtra("redirectUrl",startVkycResponseModel.getData().getVkycVerificationLink());
                startActivity(intent);
                finish();
            } else if (Objects.equals(apiType, "/v1/bff/get_user_info/")) {
                UserDetailsResModel userDetailsResModel = gson.fromJson(response.toString(), UserDetailsResModel.class);
                // Each field defaults to an empty string, so setText clears the view rather than
                // receiving null when the reply omits a value.
                String occupation="",income="",dob="",nominee="";
                if (userDetailsResModel.getData().getOccupation()!=null){
                    occupation=userDetailsResModel.getData().getOccupation();
                }
                if (userDetailsResModel.getData().getAnnualIncome()!=null){
                    income=userDetailsResModel.getData().getAnnualIncome();
                }
                if (userDetailsResModel.getData().getDob()!=null){
                    dob=userDetailsResModel.getData().getDob();
                }
                // Only the first nominee is shown; a missing or empty list leaves it blank.
                if (userDetailsResModel.getData().getNomineeDetails()!=null && !userDetailsResModel.getData().getNomineeDetails().isEmpty() && userDetailsResModel.getData().getNomineeDetails().get(0).getNomineeName()!=null){
                    nominee=userDetailsResModel.getData().getNomineeDetails().get(0).getNomineeName();
                }
                updateUI(occupation,income,dob,nominee);
            }
        }catch (Exception e){
            navigateToErrorPage("Something went wrong","Something went wrong");
            finish();
        }
    }

    @Override
    public void onError(Object jsonObject) {
        hideCircularOverlayLoader();
        try {
            Gson gson = new Gson();
            CommonErrorRes commonErrorRes;

            // Error payloads arrive as either a JSONObject or a String. Any other type throws
            // straight into the catch below and gets the generic message.
            if (jsonObject instanceof JSONObject) {
                commonErrorRes = gson.fromJson(jsonObject.toString(), CommonErrorRes.class);
            } else if (jsonObject instanceof String) {
                commonErrorRes = gson.fromJson((String) jsonObject, CommonErrorRes.class);
            } else {
                throw new IllegalArgumentException("Unknown error response type");
            }
            // Only the first errorStatus entry is read, and an empty list throws into the catch
            // below. For code E20074 the user is toasted and sent to Aadhaar verification without
            // finishing, so this screen stays on the back stack.
            if (Objects.equals(commonErrorRes.getErrorStatus().get(0).getErrorCode(), "E20074")){
                ToastUtils.showErrorToast(this, "POA expired");
                Intent intent = new Intent(this, AadhaarVerificationActivity.class);
                startActivity(intent);
            } else {
                navigateToErrorPage(commonErrorRes.getMessage(),commonErrorRes.getErrorStatus().get(0).getMessage());
                finish();
            }
        } catch (Exception e) {
            System.err.println(e.getMessage());
            navigateToErrorPage("Something went wrong","Unable to start VKYC. Please try again.");
            finish();
        }
    }


    private void setupListeners() {
        binding.ivBack.setOnClickListener(v -> finish());

        // Stage 3 at 70 percent. The previous screen, StartVKYCActivity, shows stage 3 at 66
        // percent.
        int currentStage = 3;
        int percent = 70;
        CommonProgressBarFragment progressBarFragment = CommonProgressBarFragment.newInstance(currentStage, percent);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.progressFragmentContainer, progressBarFragment);
        transaction.commit();

        // Language ids sent to the VKYC service
        binding.tvHindi.setOnClickListener(v->{
            languageId = "5793f41d-3949-4d24-92e7-69b2d31d8f0a";
            binding.tvHindi.setSelected(true);
            binding.tvEnglish.setSelected(false);
        });

        binding.tvEnglish.setOnClickListener(v->{
            languageId = "a1a8c9e4-bd82-4d76-bd21-987fc89e9b53";
            binding.tvEnglish.setSelected(true);
            binding.tvHindi.setSelected(false);
        });

        binding.btnProceed.setOnClickListener(v ->{
            // Without a language the request body would carry a null language, so the user is
            // prompted instead.
            if (languageId!=null){
                callInitiateVKYCAPI();
            }else {
                ToastUtils.showErrorToast(this, "Please select language");
            }
        });
    }

    private void callInitiateVKYCAPI() {
        showCircularOverlayLoader();
        // The journey id is read when Proceed is tapped, not at startup, and a missing one hides
        // the loader and leaves the user on this screen.
        String journeyId= SDKGlobal.getJourneyId();
        if (journeyId == null || journeyId.isEmpty()){
            ToastUtils.showErrorToast(this, "Journey id not found");
            hideCircularOverlayLoader();
            return;
        }
        // The request sends the per-device ANDROID_ID from Settings.Secure as the device id.
        String deviceId =  Settings.Secure.getString(this.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (deviceId.isEmpty()){
            ToastUtils.showErrorToast(this, "Device id not found");
            hideCircularOverlayLoader();
            return;
        }
        // The body holds the reference number under the key from APIReqKey, the chosen language,
        // the journey and device ids, and both terms flags hard-coded to true.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty(APIReqKey.getURefNumKey(),userRefNumber);
        jsonObject.addProperty("language", languageId);
        jsonObject.addProperty("journey_id", journeyId);
        jsonObject.addProperty("device_id", deviceId);
        jsonObject.addProperty("vkyc_t_c", true);
        jsonObject.addProperty("yes_bank_t_c", true);
        repository.startVKYC("/v1/bff/start_vkyc/",this,accessToken,partnerKey,jsonObject);
    }

    private void callUserDetailsAPI(){
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty(APIReqKey.getURefNumKey(),userRefNumber);
        // The loader shown in initializeVKYC is still up; the reply lands in onResponse's
        // get_user_info branch.
        repository.getUserDetails("/v1/bff/get_user_info/",this,accessToken,partnerKey,jsonObject);
    }

    /**
     * Called only from the user-info reply; it hides the loader left visible since initializeVKYC.
     */
    private void updateUI(String occupation,String income,String dob,String nominee){
        hideCircularOverlayLoader();
        binding.occupation.setText(occupation);
        binding.income.setText(income);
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
     * This only starts the error screen and never finishes this one, so each caller decides
     * whether to finish. btnAction tells CommonErrorActivity which retry behaviour to offer.
     */
    private void navigateToErrorPage(String title, String description) {
        Intent intent = new Intent(this, CommonErrorActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("description", description);
        intent.putExtra("btnAction","retry_resumeJourney");
        startActivity(intent);
    }
}
