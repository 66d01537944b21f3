/*
 * Checks a user's video KYC status with the backend and sends the user to the next screen based on
 * the status string returned. onCreate inflates the layout and reads the resume-journey flag, then
 * initializeVKYCStatus loads credentials from SDKGlobal and makes the first request. Repository
 * answers through onResponse or onError, and onResponse parses the body and hands it to
 * handleVkycStatusResponse on the UI thread. For "initiated" outside a resume journey, the handler
 * re-polls on mainHandler, and onDestroy clears those pending polls. Most outcomes start another
 * activity and then finish this one.
 */
package com.talvaren.sdk.presentation.user_onboarding.vkyc;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.talvaren.sdk.R;
import com.talvaren.sdk.common.activity.CommonErrorActivity;
import com.talvaren.sdk.common.models.res.CommonErrorRes;
import com.talvaren.sdk.databinding.ActivityVkycstatusBinding;
import com.talvaren.sdk.helper.BaseSDKActivity;
import com.talvaren.sdk.helper.SDKglobal.SDKGlobal;
import com.talvaren.sdk.network.APIReqKey;
import com.talvaren.sdk.network.api.ApiCallBack;
import com.talvaren.sdk.network.api.Repository;
import com.talvaren.sdk.onboarding.ToastUtils;
import com.talvaren.sdk.presentation.user_onboarding.aadhhar_ekyc.YPPAadhaarEKYCInitActivity;
import com.talvaren.sdk.presentation.user_onboarding.vkyc.models.VkycStatusResponseModel;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.Objects;

import org.json.JSONObject;

public class VKYCStatusActivity extends BaseSDKActivity implements ApiCallBack {

    private ActivityVkycstatusBinding binding;
    private VkycStatusResponseModel vkycStatusResponseModel;

    private Repository repository;
    private String accessToken;
    private String partnerKey;
    private String userRefNumber;

    /**
     * Read once in onCreate and checked only for the pending and initiated statuses, where it
     * picks the start screen over the retry or polling path.
     */
    private boolean isFromResumeJourney;

    /**
     * Bound to the main looper, so each delayed poll calls callVKYCStatusAPI on the UI thread. It
     * is also the only place polls are queued, which lets onDestroy cancel them all at once.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Counts the re-polls already scheduled for the "initiated" status. It is checked before a
     * poll is queued and incremented only when the delayed runnable runs.
     */
    private int pollAttempt = 0;
    /**
     * With 25 attempts and a 15 s delay, at most 26 requests are made (the first plus 25 polls),
     * over about 375 s before the "under review" error is shown.
     */
    private static final int MAX_ATTEMPTS = 25;
    private static final long POLL_DELAY_MS = 15000;

    /* ---------- VKYC STATUS CONSTANTS ---------- */
    private static final String STATUS_PENDING = "pending";
    private static final String STATUS_INITIATED = "initiated";
    private static final String STATUS_PROCESSING = "processing";
    private static final String STATUS_VERIFIED = "verified";
    private static final String STATUS_LINK_GENERATED = "linkgenerated";
    private static final String STATUS_REJECTED = "rejected";
    private static final String STATUS_UNABLE_TO_VERIFY = "unabletoverify";
    private static final String STATUS_RECAPTURE = "recapture";
    private static final String STATUS_FAILED = "failed";

    /**
     * Public key so a launching screen can set it. When the extra is absent, onCreate defaults it
     * to false.
     */
    public static final String EXTRA_IS_FROM_RESUME_JOURNEY = "IS_FROM_RESUME_JOURNEY";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }

        binding = ActivityVkycstatusBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        isFromResumeJourney = getIntent().getBooleanExtra(EXTRA_IS_FROM_RESUME_JOURNEY, false);

        initializeVKYCStatus();

    }

    @Override
    protected void onDestroy() {
        // Drops any queued poll so no status request is sent after the activity is destroyed.
        mainHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /* ---------- INITIALIZATION ---------- */

    private void initializeVKYCStatus() {
        showCoinLoader();

        repository = new Repository();
        accessToken = SDKGlobal.getAccessToken();
        partnerKey = SDKGlobal.getPartnerKey();
        userRefNumber = SDKGlobal.getUserRefNum();

        // If any of the three credentials is null or empty, no request is sent. The user goes
        // straight to the error page and this screen closes.
        if (accessToken == null || accessToken.isEmpty() || userRefNumber == null || userRefNumber.isEmpty()
                || partnerKey == null || partnerKey.isEmpty()) {

            hideCoinLoader();
            navigateToErrorPage("Failed to validate details", "Something went wrong");
            finish();
            return;
        }

        callVKYCStatusAPI();
    }

    /* ---------- API RESPONSE ---------- */

    @Override
    public void onResponse(Object response, String apiType) {
        try {
            // A null response is treated as a failure. The loader is hidden on the UI thread
            // before the error page opens.
            if (response == null) {
                runOnUiThread(() -> {
                    hideCoinLoader();
                    navigateToErrorPage("Something went wrong", "");
                    finish();
                });
                return;
            }

            // Callbacks for any other endpoint are ignored and leave the loader visible. This
            // string must match the path passed in callVKYCStatusAPI.
            if (!Objects.equals(apiType, "/v1/bff/get_vkyc_status/")) {
                return;
            }

            Gson gson = new Gson();
            // Parses the response's toString() text. A malformed body throws into the catch below
            // and shows the generic error page.
            vkycStatusResponseModel = gson.fromJson(response.toString(), VkycStatusResponseModel.class);

            runOnUiThread(this::handleVkycStatusResponse);

        } catch (Exception e) {
            runOnUiThread(() -> {
                hideCoinLoader();
                navigateToErrorPage("Something went wrong", "Something went wrong");
                finish();
            });
        }
    }

    /* ---------- STATUS HANDLER ---------- */

    private void handleVkycStatusResponse() {
        if (vkycStatusResponseModel == null) {
            hideCoinLoader();
            navigateToErrorPage("Something went wrong", "");
            finish();
            return;
        }

        // Boolean.TRUE.equals treats a null status the same as false, so a missing flag is handled
        // as a failed response.
        boolean isSuccessResponse = Boolean.TRUE.equals(vkycStatusResponseModel.getStatus());

        if (!isSuccessResponse) {
            hideCoinLoader();
            navigateToErrorPage(vkycStatusResponseModel.getMessage(), "Something went wrong");
            finish();
            return;
        }

        VkycStatusResponseModel.VkycStatusData vkycStatusDataResponseModel = vkycStatusResponseModel.getData();

        if (vkycStatusDataResponseModel == null) {
            hideCoinLoader();
            navigateToErrorPage(vkycStatusResponseModel.getMessage(), "Something went wrong");
            finish();
            return;
        }

        String vkycVerificationStatus =
                vkycStatusDataResponseModel.getVkycStatus();

        if (vkycVerificationStatus == null || vkycVerificationStatus.isEmpty()) {
            hideCoinLoader();
            navigateToErrorPage("Failed to fetch VKYC Status", "");
            finish();
            return;
        }

        // Normalises case and surrounding spaces, so " VERIFIED " matches "verified". A value with
        // inner spaces such as "link generated" reaches the default branch.
        String statusLower = vkycVerificationStatus.toLowerCase().trim();

        switch (statusLower) {

            case STATUS_VERIFIED:
                hideCoinLoader();
                ToastUtils.showSuccessToast(this, "VKYC verified please do aadhaar eKYC");
                Intent intent = new Intent(this, YPPAadhaarEKYCInitActivity.class);
                startActivity(intent);
                finish();
                break;

            case STATUS_LINK_GENERATED:
                hideCoinLoader();
                navigateToRetryVKYC("Something went wrong. Please retry to proceed.", "");
                finish();
                break;

            case STATUS_PENDING:
                hideCoinLoader();
                if (isFromResumeJourney) {
                    navigateToStartVKYC();
                } else {
                    // Builds text from the raw status, for example "VKYC verification pending
                    // Please retry to proceed."
                    navigateToRetryVKYC("VKYC verification " + statusLower + " Please retry to proceed.", "");
                }
                finish();
                break;

            case STATUS_INITIATED:
                // In a resume journey the user is sent back to the start screen at once instead of
                // waiting on polls.
                if (isFromResumeJourney) {
                    hideCoinLoader();

                    ToastUtils.showErrorToast(this, "Your vKYC process is incomplete. Please retry to complete it.");

                    navigateToStartVKYC();
                    finish();
                } else {

                    // The check runs before scheduling. After the 26th request returns "initiated"
                    // with pollAttempt at 25, the review message is shown instead of another poll.
                    if (pollAttempt >= MAX_ATTEMPTS) {
                        hideCoinLoader();
                        navigateToErrorPage("Your VKYC is under review", "");
                        finish();
                        return;
                    }

                    // The loader stays visible between polls because this branch never hides it.
                    // Each poll re-enters this method through onResponse.
                    mainHandler.postDelayed(() -> {
                        pollAttempt++;
                        callVKYCStatusAPI();
                    }, POLL_DELAY_MS);
                }
                break;
            case STATUS_PROCESSING:
                // Unlike the other branches, this one hands off to the under-review screen without
                // hiding the loader first.
                Intent intentProcessing = new Intent(this, VKYCUnderReviewActivity.class);
                startActivity(intentProcessing);
                finish();
                break;

            case STATUS_REJECTED:
            case STATUS_UNABLE_TO_VERIFY:
            case STATUS_RECAPTURE:
            case STATUS_FAILED:
                hideCoinLoader();
                navigateToRetryVKYC("VKYC verification " + statusLower + " Please retry to proceed.", "");
                finish();
                break;


            default:
                hideCoinLoader();
                navigateToErrorPage("Failed to fetch VKYC Status", "");
                finish();
                break;
        }
    }

    private void navigateToStartVKYC() {
        Intent intent = new Intent(this, StartVKYCActivity.class);

        // CLEAR_TOP and SINGLE_TOP reuse an existing StartVKYCActivity in the task and remove the
        // activities above it, instead of stacking a new copy.
        intent.setFlags(
                Intent.FLAG_ACTIVITY_CLEAR_TOP |
                        Intent.FLAG_ACTIVITY_SINGLE_TOP |
                        Intent.FLAG_ACTIVITY_NEW_TASK
        );

        startActivity(intent);
        finish();
    }

    @Override
    public void onError(Object jsonObject) {
        hideCoinLoader();

        try {
            Gson gson = new Gson();

            CommonErrorRes commonErrorRes;

            // Only JSONObject and String payloads are parsed. Any other type throws into the catch
            // and shows the generic error page.
            if (jsonObject instanceof JSONObject) {
                commonErrorRes = gson.fromJson(
                        jsonObject.toString(),
                        CommonErrorRes.class
                );
            } else if (jsonObject instanceof String) {
                commonErrorRes = gson.fromJson(
                        (String) jsonObject,
                        CommonErrorRes.class
                );
            } else {
                throw new IllegalArgumentException("Unknown error response type");
            }

            // The description comes from the first errorStatus entry. A null or empty list throws,
            // and the catch then shows the generic page.
            navigateToErrorPage(
                    commonErrorRes.getMessage(),
                    commonErrorRes.getErrorStatus().get(0).getMessage()
            );
            finish();

        } catch (Exception e) {
            // Logs only the exception message to standard error before the generic error page
            // opens.
            System.err.println(e.getMessage());
            navigateToErrorPage("Something went wrong", "Something went wrong");
            finish();
        }
    }

    /* ---------- API CALL ---------- */

    private void callVKYCStatusAPI() {

        final JsonObject jsonObject = new JsonObject();
        // The request body carries a single property: the user reference number, under the key
        // supplied by APIReqKey.
        jsonObject.addProperty(APIReqKey.getURefNumKey(), userRefNumber);
        repository.vKycStatus("/v1/bff/get_vkyc_status/", this, accessToken, partnerKey, jsonObject);
    }

    /* ---------- NAVIGATION ---------- */

    private void navigateToErrorPage(String title, String description) {
        Intent intent = new Intent(this, CommonErrorActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("buttonText", "Okay");
        intent.putExtra("description", description);
        intent.putExtra("btnAction", "retry_resumeJourney");

        startActivity(intent);
    }

    /**
     * Sends btnAction "retry_vkyc" with a "Retry" button, where navigateToErrorPage sends
     * "retry_resumeJourney" with "Okay".
     */
    private void navigateToRetryVKYC(String title, String description) {
        Intent intent = new Intent(this, CommonErrorActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("buttonText", "Retry");
        intent.putExtra("description", description);
        intent.putExtra("btnAction", "retry_vkyc");

        startActivity(intent);
    }
    /* ---------- LOADER ---------- */

    private void showCoinLoader() {
        // These views are looked up in the content view, so this must run after setContentView in
        // onCreate, or findViewById returns null.
        TextView titleText = findViewById(R.id.titleLoadingView);
        TextView descriptionText = findViewById(R.id.descriptionLoadingView);

        titleText.setText("Checking VKYC status");
        descriptionText.setText("Please do not close the app or press back");
        binding.appreciateCoinLoader.getRoot().setVisibility(View.VISIBLE);
    }

    private void hideCoinLoader() {
        binding.appreciateCoinLoader.getRoot().setVisibility(View.GONE);
    }
}
