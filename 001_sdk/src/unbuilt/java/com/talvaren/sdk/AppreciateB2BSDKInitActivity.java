/*
 * Entry activity of the SDK, started with launch extras from the caller. It requires featureType,
 * accessToken, partnerKey, userRefNum, phoneNum and productCode to be non-blank, stores the
 * credentials in SDKGlobal, and starts the screen that matches featureType. An intent whose action
 * extra is GO_TO_DASHBOARD or FINISH_WITH_RESULT is instead turned into a RESULT_OK reply and the
 * activity finishes, both at creation and on a new intent. The base class's exit confirmation is
 * turned off here.
 */
package com.talvaren.sdk;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.talvaren.sdk.base.BaseSDKActivity;
import com.talvaren.sdk.common.activity.CommonErrorActivity;
import com.talvaren.sdk.databinding.ActivityAppreciateB2BsdkinitBinding;
import com.talvaren.sdk.helper.SDKGlobal;
import com.talvaren.sdk.presentation.DeviceAuthActivity;
import com.talvaren.sdk.presentation.ResumeJourneyActivity;
import com.talvaren.sdk.presentation.user_onboarding.web_onboarding_journey.OnboardingActivity;
import com.talvaren.sdk.rest_utility.util.Constants;

public class AppreciateB2BSDKInitActivity extends BaseSDKActivity {

    private ActivityAppreciateB2BsdkinitBinding binding;
    @Override
    public boolean shouldShowExitConfirmation() {
        // With this false, a back press goes straight to onCustomBackPressed, which finishes in
        // the base class.
        return false;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        binding = ActivityAppreciateB2BsdkinitBinding.inflate(getLayoutInflater());
        // The binding has to exist before readIntentData runs, because its loader helpers
        // dereference binding.
        setContentView(binding.getRoot());


        // HANDLE SDK RESULT FIRST
        if (handleResultIntent(getIntent())) {
            // handleResultIntent has already finished the activity, so validation and navigation
            // are skipped.
            return;
        }
        // Normal flow
        readIntentData();
    }

    /**
     * Returns true only for the two result actions. It copies the action and, when present,
     * INTENT_DATA into a fresh reply; for example GO_TO_DASHBOARD with no data gives a reply
     * holding only the action. A missing or other action returns false and changes nothing.
     */
    private boolean handleResultIntent(Intent intent) {
        if (intent == null) return false;

        String action = intent.getStringExtra("action");

        if (action == null) return false;

        if ("GO_TO_DASHBOARD".equals(action) || "FINISH_WITH_RESULT".equals(action)) {

            Intent result = new Intent();
            result.putExtra("action", action);

            String data = intent.getStringExtra(Constants.INTENT_DATA);
            if (data != null) {
                result.putExtra(Constants.INTENT_DATA, data);
            }

            // The reply goes to whichever caller started this activity for a result, and finish
            // delivers it.
            setResult(Activity.RESULT_OK, result);
            finish();
            return true;
        }

        return false;
    }
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // Handle SDK result action (GO_TO_DASHBOARD / FINISH_WITH_RESULT)
        handleResultIntent(intent);
    }

    private void readIntentData()
    {

        showLoader();

        Intent intent = getIntent();
        String featureType = intent.getStringExtra("featureType");
        // Each required extra is checked in order, and the first null or whitespace-only one opens
        // the error screen and finishes; for example featureType "  " gives "Feature type is
        // missing" and later keys are not read.
        if (featureType == null || featureType.trim().isEmpty()) {
            navigateToErrorPage("Feature type");
            finish();
            return;
        }

        String accessToken = intent.getStringExtra("accessToken");
        if (accessToken == null || accessToken.trim().isEmpty()) {
            navigateToErrorPage("Access token");
            finish();
            return;
        }

        String partnerKey = intent.getStringExtra("partnerKey");
        if (partnerKey == null || partnerKey.trim().isEmpty()) {
            navigateToErrorPage("Partner key");
            finish();
            return;
        }

        String userRefNum = intent.getStringExtra("userRefNum");
        if (userRefNum == null || userRefNum.trim().isEmpty()) {
            navigateToErrorPage("User ref");
            finish();
            return;
        }

        String phoneNum = intent.getStringExtra("phoneNum");
        if (phoneNum == null || phoneNum.trim().isEmpty()) {
            navigateToErrorPage("Phone number");
            finish();
            return;
        }

        // emailId is optional and may be stored in SDKGlobal as null.
        String emailId = intent.getStringExtra("emailId"); // can be null

        String productCode = intent.getStringExtra("productCode");
        if (productCode == null || productCode.trim().isEmpty()) {
            navigateToErrorPage("Product code");
            finish();
            return;
        }

        hideCoinLoader();

        // save to globals
        SDKGlobal.setAccessToken(accessToken);
        SDKGlobal.setPartnerKey(partnerKey);
        SDKGlobal.setUserRefNum(userRefNum);
        SDKGlobal.setPhoneNum(phoneNum);
        SDKGlobal.setEmailId(emailId);

        Intent startIntent = new Intent(AppreciateB2BSDKInitActivity.this, CommonErrorActivity.class);

        if (featureType.isEmpty()) {
            startIntent.putExtra("error_message", "Invalid feature type");
        } else {
            // Matching ignores case. "lrs" and "ybl_details" both open DeviceAuthActivity and
            // differ only by the featurePage extra, onboarding forwards productCode, and any other
            // value shows the error screen with the raw featureType.
            switch (featureType.toLowerCase()) {

                case "resume_journey":
                    startIntent = new Intent(AppreciateB2BSDKInitActivity.this, ResumeJourneyActivity.class);
                    break;

                case "lrs":
                    startIntent = new Intent(AppreciateB2BSDKInitActivity.this, DeviceAuthActivity.class);
                    startIntent.putExtra("featurePage", "ybl_lrs");
                    break;

                case "ybl_details":
                    startIntent = new Intent(AppreciateB2BSDKInitActivity.this, DeviceAuthActivity.class);
                    startIntent.putExtra("featurePage", "ybl_details");
                    break;

                case "onboarding":
                    startIntent = new Intent(AppreciateB2BSDKInitActivity.this, OnboardingActivity.class);
                    startIntent.putExtra("productCode", productCode);
                    break;

                default:
                    startIntent = new Intent(AppreciateB2BSDKInitActivity.this, CommonErrorActivity.class);
                    startIntent.putExtra("error_message", "Unknown feature type: " + featureType);
                    break;
            }
        }

        // Unlike the validation error path, this one does not finish, so the activity stays on the
        // stack and can still receive a result action through onNewIntent.
        startActivity(startIntent);

    }

    /**
     * Builds the description from the missing key's label, such as "Product code is missing", and
     * hides the loader first so it is not left showing.
     */
    private void navigateToErrorPage(String missingKey) {

        hideCoinLoader();

        Intent intent = new Intent(this, CommonErrorActivity.class);
        intent.putExtra("title", "Something went wrong");
        intent.putExtra("description", missingKey + " is missing");
        intent.putExtra("buttonText", "Okay");
        startActivity(intent);
    }


    /**
     * circularLoader is an included layout binding, and visibility is toggled on its root view.
     */
    private void showLoader() {
        ((View) binding.circularLoader.getRoot()).setVisibility(View.VISIBLE);
    }

    private void hideCoinLoader() {
        ((View) binding.circularLoader.getRoot()).setVisibility(View.GONE);
    }

}
