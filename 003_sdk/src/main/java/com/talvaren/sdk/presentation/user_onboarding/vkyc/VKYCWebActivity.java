package com.talvaren.sdk.presentation.user_onboarding.vkyc;

import android.content.Intent;
import android.os.Bundle;

import com.talvaren.sdk.helper.signoz.SigNozLogger;
import com.talvaren.sdk.presentation.user_onboarding.web_onboarding_journey.WebViewActivity;

/**
 * Video KYC call page. AgentVerificationActivity opens it with the extra "redirectUrl"
 * (Data.vkyc_verification_link of /v1/bff/start_vkyc/) and finishes. The page needs the camera and
 * microphone (WebRTC): its requests are granted once the app holds CAMERA and RECORD_AUDIO, which
 * are asked for when the page first wants them (as on the web onboarding page).
 * <p>
 * When the call ends (console message "B2B_ONBOARDING VKYC_COMPLETED" / "VKYC_VERIFIED" /
 * "VKYC_FAILED") or the user leaves the page with back from its first page, this screen opens
 * VKYCStatusActivity (fresh start, so "initiated" is polled) and closes; that screen routes on the
 * status.
 */
public class VKYCWebActivity extends WebViewActivity {

    private boolean statusOpened = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        pageName = "Video KYC";
        retryAction = "retry_vkyc";
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void handlePageEvent(String message) {
        if (message.startsWith("B2B_ONBOARDING") && (message.contains("VKYC_COMPLETED")
                || message.contains("VKYC_VERIFIED") || message.contains("VKYC_FAILED"))) {
            SigNozLogger.info("VKYCWebActivity", "onConsoleMessage", "VKYCWebActivity", "VKYC page event: " + message);
            openVkycStatus();
        }
    }

    /** Back from the page's first page leaves the call for the status check. */
    @Override
    protected void onBackFromFirstPage() {
        openVkycStatus();
    }

    /** Once only: the status screen decides where the user goes next. */
    private void openVkycStatus() {
        if (statusOpened) {
            return;
        }
        statusOpened = true;
        startActivity(new Intent(this, VKYCStatusActivity.class));
        finish();
    }
}
