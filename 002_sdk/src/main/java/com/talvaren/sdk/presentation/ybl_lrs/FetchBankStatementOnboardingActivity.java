/*
 * Polls a backend endpoint until a bank statement check reports the account as active, then opens
 * the video KYC screen. Any failure, rejection or timeout sends the user to a shared error screen
 * instead. initialize reads the SDK credentials, starts the loader and sends the first request.
 * Results come back through onResponse or onError. A PROCESSING result re-posts the request on a
 * main-thread Handler after a fixed delay, while a second Handler swaps the loader text after a
 * fixed time. Every exit path calls stopPolling and hideCoinLoader before navigating, and
 * onDestroy clears both handlers.
 */
package com.talvaren.sdk.presentation.ybl_lrs;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.talvaren.sdk.R;
import com.talvaren.sdk.common.activity.CommonErrorActivity;
import com.talvaren.sdk.common.models.res.CommonErrorRes;
import com.talvaren.sdk.databinding.ActivityFetchBankStatementOnboardingBinding;
import com.talvaren.sdk.helper.BaseSDKActivity;
import com.talvaren.sdk.helper.SDKglobal.SDKGlobal;
import com.talvaren.sdk.presentation.user_onboarding.vkyc.StartVKYCActivity;
import com.talvaren.sdk.presentation.ybl_lrs.models.VerifyBankStatementStatusResponse;
import com.talvaren.sdk.network.api.Repository;
import com.talvaren.sdk.network.api.ApiCallBack;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.Locale;
import java.util.Objects;

import org.json.JSONObject;

public class FetchBankStatementOnboardingActivity extends BaseSDKActivity implements ApiCallBack {
    /**
     * After 20 seconds the loader text changes from fetching to verifying, whatever the number of
     * polls so far.
     */
    private static final long FETCHING_LOADER_DURATION_MS = 20000;
    /**
     * With a 7000 ms delay and 5 attempts, at most six requests are sent: the first plus five
     * scheduled ones. The run ends in a timeout after at least 35 seconds of waiting.
     */
    private static final long POLLING_DELAY_MS = 7000;
    private static final int MAX_POLL_ATTEMPTS = 5;
    private static final String ACCOUNT_STATUS_ACTIVE = "ACTIVE";
    private static final String ACCOUNT_STATUS_PROCESSING = "PROCESSING";

    private ActivityFetchBankStatementOnboardingBinding binding;
    private Repository repository;
    private String accessToken, key, usrRefNum;

    private final Handler pollHandler = new Handler(Looper.getMainLooper());
    /**
     * Each Runnable is created once, so removeCallbacks can match the same instance that was
     * posted.
     */
    private final Runnable pollRunnable = this::verifyStatementApi;
    private final Handler loaderHandler = new Handler(Looper.getMainLooper());
    private final Runnable switchToVerificationLoaderRunnable = this::showVerificationLoaderState;

    /**
     * pollAttempt counts scheduled polls and is reset by stopPolling. isPollingActive gates
     * whether scheduleNextPoll posts anything.
     */
    private int pollAttempt = 0;
    private boolean isPollingActive = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityFetchBankStatementOnboardingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initialize();
    }

    private void initialize() {
        accessToken = SDKGlobal.getAccessToken();
        usrRefNum = SDKGlobal.getUserRefNum();
        key = SDKGlobal.getPartnerKey();
        repository = new Repository();
        showCoinLoader();
        // This check runs after the loader is shown, so hideCoinLoader is needed to cancel its
        // pending text switch before leaving.
        if (accessToken == null || accessToken.isEmpty() || key == null || key.isEmpty() || usrRefNum == null || usrRefNum.isEmpty()) {
            hideCoinLoader();
            navigateToErrorPage("Missing Parameters",
                    "Required SDK parameters are missing. Please restart the flow.", null);
            return;
        }
        // Set before the first call, because scheduleNextPoll posts the next request only while
        // this flag is true.
        isPollingActive = true;
        verifyStatementApi();
    }

    @Override
    public void onResponse(Object response, String apiType) {
        try {
            // Must match the endpoint string passed in verifyStatementApi. Any other apiType is
            // treated as an unexpected error.
            if (Objects.equals(apiType, "/v1/bff/verify_bank_statement/")) {
                if (!(response instanceof VerifyBankStatementStatusResponse)) {
                    hideCoinLoader();
                    navigateToErrorPage("Invalid response", "Unexpected server response", null);
                    return;
                }
                VerifyBankStatementStatusResponse verifyResponse = (VerifyBankStatementStatusResponse) response;
                String message = verifyResponse.getMessage();
                String errorCode = verifyResponse.getErrorStatus() != null
                        ? verifyResponse.getErrorStatus().getErrorCode() : null;
                String accountStatus = verifyResponse.getData() != null
                        ? verifyResponse.getData().getStatus() : null;
                // Trimming and uppercasing with Locale.ROOT makes " active " match ACTIVE
                // regardless of the device locale. A null status becomes an empty string, which
                // matches neither status.
                String normalizedAccountStatus = accountStatus != null
                        ? accountStatus.trim().toUpperCase(Locale.ROOT) : "";
                if (verifyResponse.isStatus() && verifyResponse.getData() != null
                        && ACCOUNT_STATUS_ACTIVE.equals(normalizedAccountStatus)) {
                    stopPolling();
                    hideCoinLoader();
                    Intent intent = new Intent(this, StartVKYCActivity.class);
                    startActivity(intent);
                    finish();
                } else if (verifyResponse.isStatus() && ACCOUNT_STATUS_PROCESSING.equals(normalizedAccountStatus)) {
                    scheduleNextPoll();
                } else {
                    stopPolling();
                    hideCoinLoader();
                    String displayMessage = message != null && !message.isEmpty()
                            ? message : "Something went wrong";
                    navigateToErrorPage("Verification Failed", displayMessage, errorCode);
                }
            } else {
                stopPolling();
                hideCoinLoader();
                navigateToErrorPage("Unexpected Error", "Something went wrong. Please try again.", null);
            }
        } catch (Exception e) {
            System.err.println(e.getMessage());
            stopPolling();
            hideCoinLoader();
            navigateToErrorPage("Unexpected Error", "Something went wrong. Please try again.", null);
        }
    }

    @Override
    public void onError(Object jsonObject) {
        // Stops polling first so no queued request fires after this screen has navigated away.
        stopPolling();
        hideCoinLoader();
        try {
            Gson gson = new Gson();
            CommonErrorRes commonErrorRes = null;
            // A JSONObject is parsed through its JSON text. Any type other than JSONObject or
            // String leaves commonErrorRes null and falls through to the generic message.
            if (jsonObject instanceof JSONObject) {
                commonErrorRes = gson.fromJson(jsonObject.toString(), CommonErrorRes.class);
            } else if (jsonObject instanceof String) {
                commonErrorRes = gson.fromJson((String) jsonObject, CommonErrorRes.class);
            }
            // Only the first errorStatus entry supplies the detail message and code.
            if (commonErrorRes != null && commonErrorRes.getErrorStatus() != null && !commonErrorRes.getErrorStatus().isEmpty()) {
                navigateToErrorPage(
                        commonErrorRes.getMessage(),
                        commonErrorRes.getErrorStatus().get(0).getMessage(),
                        commonErrorRes.getErrorStatus().get(0).getErrorCode()
                );
            } else {
                navigateToErrorPage("Service Unavailable", "We’re facing temporary issues. Please try again in a moment.", null);
            }
        } catch (Exception e) {
            System.err.println(e.getMessage());
            navigateToErrorPage("Something went wrong", "Unable to process your request. Please try again.", null);
        }
    }

    private void verifyStatementApi() {
        // Sends {"u_ref_num": usrRefNum} using the credentials stored by initialize. Called once
        // from initialize and afterwards only through pollRunnable.
        com.google.gson.JsonObject requestBody = new com.google.gson.JsonObject();
        requestBody.addProperty("u_ref_num", usrRefNum);
        repository.verifyBankStatement("/v1/bff/verify_bank_statement/", this, accessToken, key, requestBody);
    }

    private void scheduleNextPoll() {
        // The limit is checked before incrementing. With pollAttempt at 5, the sixth PROCESSING
        // response times out.
        if (pollAttempt >= MAX_POLL_ATTEMPTS) {
            stopPolling();
            hideCoinLoader();
            navigateToErrorPage(
                    "Verification timed out",
                    "We are taking longer than expected to verify your account. Please try again.",
                    null
            );
            return;
        }
        pollAttempt++;
        if (isPollingActive) {
            // Removing first ensures at most one poll is queued, even if two responses arrive.
            pollHandler.removeCallbacks(pollRunnable);
            pollHandler.postDelayed(pollRunnable, POLLING_DELAY_MS);
        }
    }

    private void stopPolling() {
        isPollingActive = false;
        // Resetting the counter means a later restart of polling would get the full five attempts
        // again.
        pollAttempt = 0;
        pollHandler.removeCallbacks(pollRunnable);
    }

    private void navigateToErrorPage(String title, String description, String errorCode) {
        Intent intent = new Intent(this, CommonErrorActivity.class);
        // The title and description extras are sent only when there is no error code. With a code,
        // only error_code is passed.
        if (errorCode != null) {
            intent.putExtra("error_code", errorCode);
        } else {
            intent.putExtra("title", title);
            intent.putExtra("description", description);
        }
        // Only code E24005 gets the "okay" button. Every other case, including no code, offers
        // choosing another bank.
        if ("E24005".equals(errorCode)) {
            intent.putExtra("buttonText", "okay");
        } else {
            intent.putExtra("buttonText", "Select another bank");
        }
        intent.putExtra("btnAction", "onboarding");
        startActivity(intent);
        // Finishing removes this screen from the back stack, so back does not return to the
        // loader.
        finish();
    }

    private void showCoinLoader() {
        // Cancelling first restarts the 20 second timer instead of stacking a second text switch.
        loaderHandler.removeCallbacks(switchToVerificationLoaderRunnable);
        showFetchingLoaderState();
        loaderHandler.postDelayed(switchToVerificationLoaderRunnable, FETCHING_LOADER_DURATION_MS);
    }

    private void showFetchingLoaderState() {
        TextView titleText = findViewById(R.id.titleLoadingView);
        TextView descriptionText = findViewById(R.id.descriptionLoadingView);
        titleText.setText("Fetching your\nstatement securely");
        descriptionText.setText("Please do not close the app or press back");
        binding.appreciateCoinLoader.getRoot().setVisibility(View.VISIBLE);
    }

    private void showVerificationLoaderState() {
        // Same view lookups as the fetching state. Only the title text differs.
        TextView titleText = findViewById(R.id.titleLoadingView);
        TextView descriptionText = findViewById(R.id.descriptionLoadingView);
        titleText.setText("Verifying your\nstatement");
        descriptionText.setText("Please do not close the app or press back");
        binding.appreciateCoinLoader.getRoot().setVisibility(View.VISIBLE);
    }

    private void hideCoinLoader() {
        // Cancels the pending text switch so it cannot make the loader text change after it has
        // been hidden.
        loaderHandler.removeCallbacks(switchToVerificationLoaderRunnable);
        binding.appreciateCoinLoader.getRoot().setVisibility(View.GONE);
    }

    @Override
    protected void onDestroy() {
        // Clears the pending poll and text switch so neither runs against a destroyed activity.
        stopPolling();
        loaderHandler.removeCallbacks(switchToVerificationLoaderRunnable);
        super.onDestroy();
    }
}
