/*
 * Reads an account id and transfer amount from the launching intent and session values from
 * SDKGlobal, then requests statement analytics and keeps polling until a response carries error
 * code E00000 with a non-empty file path. On success it opens ReviewTransferBankStatementActivity
 * with the transfer amount. Otherwise it retries every 7 seconds on a main-thread handler and
 * gives up after six non-matching responses. Validation failures, exceptions and API errors open
 * CommonErrorActivity and finish this screen. onDestroy clears queued retries so a posted request
 * never fires after the activity is gone.
 */
package com.talvaren.sdk.presentation.ybl_lrs;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.talvaren.sdk.base.BaseSDKActivity;
import com.talvaren.sdk.common.activity.CommonErrorActivity;
import com.talvaren.sdk.common.models.res.CommonErrorRes;
import com.talvaren.sdk.databinding.ActivityAnalyticsBankStatementBinding;
import com.talvaren.sdk.helper.SDKglobal.SDKGlobal;
import com.talvaren.sdk.presentation.ybl_lrs.models.AnalyticsBankStatementRequest;
import com.talvaren.sdk.presentation.ybl_lrs.models.transaction_status_check.TransactionStatusResponse;
import com.talvaren.sdk.rest_utility.repository.Repository;
import com.talvaren.sdk.rest_utility.util.ApiCallBack;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.Objects;

import org.json.JSONObject;

public class AnalyticsBankStatementActivity extends BaseSDKActivity implements ApiCallBack {

    /**
     * Runs delayed retries on the UI thread; everything it has queued is dropped in onDestroy.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Repository repository;
    private String accessToken;
    private String userRefNum;
    private String partnerKey;
    private String accountId;
    private String transferAmt;
    /**
     * Counts consecutive non-matching responses; it goes back to 0 on success and when the limit
     * is reached.
     */
    private int pollingCount = 0;
    /**
     * The first call plus at most five delayed retries: the sixth non-matching response raises the
     * count to 6 and ends polling with an error.
     */
    private static final int MAX_POLLING_COUNT = 6;

    private void initializeAnalytics() {
        try {
            accessToken = SDKGlobal.getAccessToken();
            userRefNum = SDKGlobal.getUserRefNum();
            partnerKey = SDKGlobal.getPartnerKey();
            accountId = getIntent().getStringExtra("accountId");
            transferAmt = getIntent().getStringExtra("transferAmt");

            // The intent extras are checked before the session values, each with its own message,
            // so the error screen names the field that was missing.
            if (accountId == null || accountId.isEmpty()) {
                navigateToErrorPage("Failed to get statement upload details",
                        "Please try again, account id not found");
                finish();
                return;
            }

            if (transferAmt == null || transferAmt.isEmpty()) {
                navigateToErrorPage("Failed to get statement upload details",
                        "Please try again, transfer amount not found");
                finish();
                return;
            }

            // All three session values must be non-empty before the first request is sent.
            if (accessToken == null || accessToken.isEmpty() || userRefNum == null || userRefNum.isEmpty() || partnerKey == null || partnerKey.isEmpty()) {
                navigateToErrorPage("Failed to validate details", "Please try again analytics statement failed");
                finish();
            } else {
                callAnalyticsAPI();
            }

        } catch (Exception e) {
            navigateToErrorPage("Failed to validate details", "Please try again device auth validation");
            System.err.println(e.getMessage());
            finish();
        }
    }

    private void callAnalyticsAPI() {

        try {
            //@AnalyticsAPIS
            AnalyticsBankStatementRequest analyticsBankStatementRequest = new AnalyticsBankStatementRequest();
            analyticsBankStatementRequest.setUserId(userRefNum);
            analyticsBankStatementRequest.setAccountId(accountId);
            // The repository takes a JsonObject body, so the request model is turned into a Gson
            // tree; the result comes back through onResponse or onError, tagged with this same
            // path.
            JsonObject tokenRequest = (JsonObject) new Gson().toJsonTree(analyticsBankStatementRequest);
            repository.analyticsBankStatement("/v1/oms/analytics/", this, accessToken, partnerKey, tokenRequest);
        } catch (Exception e) {
            navigateToErrorPage("Something went wrong", "Failed to get analytics details");
            System.err.println(e.getMessage());
            finish();
        }

    }

    /**
     * This only starts the error screen; each caller calls finish() itself afterwards.
     */
    private void navigateToErrorPage(String title, String description) {

        Intent intent = new Intent(this, CommonErrorActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("description", description);
        intent.putExtra("btnAction", "ybl_lrs");
        startActivity(intent);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        //@InflateLayout
        ActivityAnalyticsBankStatementBinding binding = ActivityAnalyticsBankStatementBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        //@InitializeVariables
        repository = Repository.getInstance();

        //@InitializeAnalytics
        initializeAnalytics();

    }

    @Override
    public void onResponse(Object response, String path) {

        try {
            // The callback is shared by every repository call, so responses for any other path are
            // ignored.
            if (!Objects.equals(path, "/v1/oms/analytics/")) {
                return;
            }
            //@HandleValidation
            TransactionStatusResponse responseData = (TransactionStatusResponse) response;
            // A null response neither counts as a poll nor schedules a retry, so polling stops
            // here with no error screen.
            if (responseData == null) {
                return;
            }

            // errorCode is read only when both the error status and its message are present;
            // otherwise it stays empty and the response counts as a failed poll.
            String errorCode = "";
            if (responseData.getErrorStatus() != null && responseData.getErrorStatus().getMessage() != null) {
                errorCode = responseData.getErrorStatus().getErrorCode();
            }

            // Success needs E00000 (case-insensitive) and a non-empty file path; E00000 with an
            // empty or null path still counts as a failed poll.
            if (errorCode != null && (errorCode.equalsIgnoreCase("E00000") &&
                    (responseData.getData() != null && (responseData.getData().getFilePath() != null && !Objects.equals(responseData.getData().getFilePath(), ""))))) {
                //@ResetPollingCount
                pollingCount = 0;
                Intent intent = new Intent(AnalyticsBankStatementActivity.this, ReviewTransferBankStatementActivity.class);
                intent.putExtra("transferAmt", transferAmt);
                startActivity(intent);
                finish();
            } else {
                // Example: the initial call and four retries all miss, making the count 5, so a
                // sixth retry is posted; if that one misses too, the count hits 6 and the error
                // page is shown.
                pollingCount++;
                if (pollingCount >= MAX_POLLING_COUNT) {
                    pollingCount = 0;
                    navigateToErrorPage("Fail to update consent / consent rejected and unable to get bank statement",
                            "Reached to max fetch limit");
                    finish();
                } else if (!isDestroyed()) {
                    handler.postDelayed(this::callAnalyticsAPI, 7000);
                }
            }
        } catch (Exception e) {
            //@RedirectToErrorPage
            navigateToErrorPage("Statement response not valid",
                    "Something went wrong " + e);
            System.err.println(e.getMessage());
            finish();
        }
    }

    @Override
    public void onError(Object error) {

        try {
            Gson gson = new Gson();
            CommonErrorRes errorResponse;
            //@HandleError
            if (error instanceof JSONObject) {
                // A JSONObject is re-parsed through its string form; any other type falls into the
                // catch block and gets the generic message.
                errorResponse = gson.fromJson(error.toString(), CommonErrorRes.class);
            } else if (error instanceof String) {
                errorResponse = gson.fromJson((String) error, CommonErrorRes.class);
            } else {
                throw new IllegalArgumentException("Unknown error response type");
            }
            //@NavigateToFailPage
            navigateToErrorPage(errorResponse.getMessage(), errorResponse.getErrorStatus().get(0).getMessage());
            finish();
        } catch (Exception e) {
            //@RedirectToErrorPage
            System.err.println(e.getMessage());
            navigateToErrorPage("Something went wrong", "Failed to get analytics details");
            finish();
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This drops any pending callAnalyticsAPI retry so it cannot run against a finished
        // activity.
        handler.removeCallbacksAndMessages(null);
    }
}
