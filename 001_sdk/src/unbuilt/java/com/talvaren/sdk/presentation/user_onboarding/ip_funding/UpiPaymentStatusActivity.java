/*
 * Shows a waiting screen for a UPI payment and polls a status endpoint until the transaction
 * settles or five minutes pass. onCreate inflates the layout and calls initializeStatusFetching,
 * which reads the order and the SDKGlobal credentials and then starts the countdown and the first
 * poll together. Each poll goes through repository with this activity as the ApiCallBack. For
 * PENDING, onResponse re-posts the same runnable on a main-looper handler; for any other outcome
 * it stops polling and opens a success or error screen. isPollingActive is the shared flag that
 * lets stopPolling (called from the timer, a response, an error or onDestroy) keep any further
 * poll from being queued.
 */
package com.talvaren.sdk.presentation.user_onboarding.ip_funding;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.widget.ProgressBar;

import com.talvaren.sdk.base.BaseSDKActivity;
import com.talvaren.sdk.common.activity.CommonErrorActivity;
import com.talvaren.sdk.common.models.res.CommonErrorRes;
import com.talvaren.sdk.databinding.ActivityUpiPaymentStatusBinding;
import com.talvaren.sdk.helper.SDKGlobal;
import com.talvaren.sdk.helper.audit_log_helper.SDKLogHelper;
import com.talvaren.sdk.helper.audit_log_helper.SDKLogReqModel;
import com.talvaren.sdk.presentation.user_onboarding.ip_funding.models.IpFundingStatusResModel;
import com.talvaren.sdk.rest_utility.repository.Repository;
import com.talvaren.sdk.rest_utility.util.ApiCallBack;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.json.JSONObject;

public class UpiPaymentStatusActivity extends BaseSDKActivity implements ApiCallBack {

    // Payment status check will timeout after 5 minutes
    private static final long TOTAL_TIME = 5 * 60 * 1000; // 5 minutes in milliseconds
    /**
     * CountDownTimer calls onTick about once per INTERVAL, so the mm:ss text changes once a
     * second, about 300 times over TOTAL_TIME.
     */
    private static final long INTERVAL = 1000; // 1 second intervals for smooth progress

    private CountDownTimer countDownTimer;
    private String orderId;
    private String accessToken, userRefNumber, partnerKey;
    private Repository repository;
    private SDKLogReqModel sdkLogReqModel;
    private ActivityUpiPaymentStatusBinding binding;
    /**
     * The handler is bound to the main looper, so every delayed poll is started on the UI thread.
     */
    private Handler pollHandler;
    private Runnable pollRunnable;
    /**
     * startPolling is the only place that sets this to true, and stopPolling sets it back to
     * false. scheduleNextPoll checks it, so a PENDING response that arrives after stopPolling does
     * not re-queue a poll.
     */
    private boolean isPollingActive = false;
    /**
     * The delay is counted from when a PENDING response is handled, not from when the last request
     * was sent. Within the 300 s window this allows at most 1 + 300/7, about 43 polls, and fewer
     * once network time is added.
     */
    private static final long POLL_INTERVAL = 7000; // 7 seconds

    //1. Initialize data and start payment status check
    private void initializeStatusFetching() {
        // The UPI ID is only displayed. If the extra is absent, the label keeps the text from the
        // layout.
        String upiId = getIntent().getStringExtra("upi_id");
        if (upiId != null) {
            binding.tvUpiId.setText("UPI ID : " + upiId);
        }

        // Until a successful response replaces it with the server's order id, this value only
        // appears in error descriptions.
        orderId = getIntent().getStringExtra("order_id");

        repository = Repository.getInstance();
        accessToken = SDKGlobal.getAccessToken();
        userRefNumber = SDKGlobal.getUserRefNum();
        partnerKey = SDKGlobal.getPartnerKey();
        sdkLogReqModel = new SDKLogReqModel();
        pollHandler = new Handler(Looper.getMainLooper());
        // The runnable is a single method reference kept in a field. stopPolling must pass this
        // same instance to removeCallbacks to cancel a queued poll.
        pollRunnable = this::pollIpFundingStatusAPI;

        // Validating key variables before initiating API
        if (accessToken == null || accessToken.isEmpty() ||
                userRefNumber == null || userRefNumber.isEmpty() ||
                partnerKey == null || partnerKey.isEmpty()) {
            // The check runs before the timer and polling start, so nothing is scheduled when a
            // credential is missing. finish after startActivity makes the error screen replace
            // this one.
            navigateToErrorPage("Failed to validate details", "Something went wrong" + "\norderId:" + orderId);
            finish();
            return;
        }
        startCountdown();
        startPolling(); // Start polling payment status API
    }

    //2. Start the countdown timer shown while the payment status is checked
    private void startCountdown() {
        ((ProgressBar) binding.progressCircle).setIndeterminate(true);
        countDownTimer = new CountDownTimer(TOTAL_TIME, INTERVAL) {
            public void onTick(long millisUntilFinished) {
                // Example: millisUntilFinished 125000 gives secondsLeft 125, so 2 minutes and 5
                // seconds, shown as "02:05 mins".
                int secondsLeft = (int) (millisUntilFinished / 1000);
                int minutes = secondsLeft / 60;
                int seconds = secondsLeft % 60;

                // Update timer display
                binding.tvTimer.setText(String.format("%02d:%02d mins", minutes, seconds));
            }

            public void onFinish() {
                // Timer completed - payment check timed out
                binding.tvTimer.setText("00:00 mins");
                ((ProgressBar) binding.progressCircle).setIndeterminate(false);
                ((ProgressBar) binding.progressCircle).setProgress(0);

                // Polling stops before the timeout navigation so that a poll queued by an earlier
                // PENDING response cannot fire after this screen closes.
                stopPolling();

                // Navigate to error page
                navigateToErrorPage("Payment Timeout", "Payment status check timed out.\nOrderId: " + orderId);
                finish();
            }
        }.start();
    }

    //2.1 Start polling UPI payment status
    private void startPolling() {
        isPollingActive = true;
        // The first request runs at once on the calling thread. Later ones are posted only by
        // scheduleNextPoll, which onResponse calls only for PENDING.
        pollIpFundingStatusAPI(); // Call first poll immediately
    }

    //2.2 Stop polling UPI payment status
    private void stopPolling() {
        isPollingActive = false;
        if (pollHandler != null && pollRunnable != null) {
            // removeCallbacks cancels only a poll still waiting in the queue. A request already
            // sent still reaches onResponse, where the flag check in scheduleNextPoll keeps it
            // from re-queuing.
            pollHandler.removeCallbacks(pollRunnable);
        }
    }

    //2.3 Schedule next api call after 7 seconds
    private void scheduleNextPoll() {
        if (isPollingActive && pollHandler != null && pollRunnable != null) {
            pollHandler.postDelayed(pollRunnable, POLL_INTERVAL);
        }
    }

    //3. Calling ipFunding status api using yPP BFF and setting response callback
    private void pollIpFundingStatusAPI() {
        JsonObject body = new JsonObject();
        // The body carries only the user reference number; the order id is not sent.
        body.addProperty("u_ref_num", userRefNumber);

        // Because this activity is passed as the callback, results arrive in its onResponse or
        // onError.
        repository.yppCheckStatusIPFunding("/v3/bff/upi_intent_status/", this, accessToken, partnerKey, body);
    }

    //4. Navigate to error page
    private void navigateToErrorPage(String title, String description) {
        Intent errorIntent = new Intent(this, CommonErrorActivity.class);
        errorIntent.putExtra("title", title);
        errorIntent.putExtra("description", description);
        // The btnAction value is the only difference from navigateToErrorRetryPayment, which sends
        // "retry_payment".
        errorIntent.putExtra("btnAction", "retry_resumeJourney");
        startActivity(errorIntent);
    }

    /**
     * Reached only for the EXPIRED and FAIL statuses in onResponse.
     */
    private void navigateToErrorRetryPayment(String title, String description) {
        Intent errorIntent = new Intent(this, CommonErrorActivity.class);
        errorIntent.putExtra("title", title);
        errorIntent.putExtra("description", description);
        errorIntent.putExtra("btnAction", "retry_payment");
        startActivity(errorIntent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }

        binding = ActivityUpiPaymentStatusBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // binding must be assigned first, because initializeStatusFetching and the timer write to
        // its views.
        initializeStatusFetching();
    }

    @Override
    public void onResponse(Object object, String apiType) {
        try {
            if (object != null) {
                Gson gson = new Gson();
                // If parsing fails, or the data object is absent when getData is dereferenced
                // below, an exception is thrown and handled by the catch at the end of this
                // method.
                IpFundingStatusResModel ipFundingStatusResModel = gson.fromJson(object.toString(), IpFundingStatusResModel.class);

                if (ipFundingStatusResModel.isStatus()) {
                    // API call successful

                    // check and update txnStatus
                    String txnStatus = ipFundingStatusResModel.getData().getTxnStatus();
                    // The server's order id overwrites the local one before any branch builds a
                    // message or intent, so every destination below shows the server value.
                    orderId = ipFundingStatusResModel.getData().getOrderId();

                    // Status matching ignores case. PENDING schedules the next poll, EXPIRED and
                    // FAIL go to the retry-payment error, SUCCESS goes to the success screen, and
                    // any other value goes to the generic error.
                    if (txnStatus.equalsIgnoreCase("PENDING")) {
                        scheduleNextPoll();
                    } else if (txnStatus.equalsIgnoreCase("EXPIRED") || txnStatus.equalsIgnoreCase("FAIL")) {
                        stopPolling();
                        // navigate to error page
                        navigateToErrorRetryPayment("UPI Payment " + txnStatus, "Your UPI payment request has " + txnStatus + " because it was not completed within the allowed time.\nOrderId: " + orderId);
                        finish();
                    } else if (txnStatus.equalsIgnoreCase("SUCCESS")) {
                        stopPolling();
                        // navigate to transaction success page
                        Intent successIntent = new Intent(this, TransactionSuccessActivity.class);
                        successIntent.putExtra("order_id", orderId);
                        successIntent.putExtra("transferAmount", "2500");
                        startActivity(successIntent);
                        finish();
                    } else {
                        stopPolling();
                        // navigate to error page
                        navigateToErrorPage(ipFundingStatusResModel.getMessage(), "Transaction status: " + txnStatus + "\nOrderId: " + orderId);
                        finish();
                    }
                } else {
                    // API call failed
                    stopPolling();
                    // When status is false, txnStatus is never read and the description is left
                    // empty.
                    navigateToErrorPage(ipFundingStatusResModel.getMessage(), "");
                    finish();
                }
            } else {
                // API response is null
                navigateToErrorPage("Something went wrong", "");
                finish();
            }

        } catch (Exception e) {
            // log the exception error message
            sdkLogReqModel.setMessage("API response crash" + e);
            // Any exception from parsing or field access is sent to the audit log with its text
            // before the generic error is shown.
            SDKLogHelper.getInstance().callSDKLogAPI(sdkLogReqModel);

            // navigate to error page
            navigateToErrorPage("Something went wrong", "Something went wrong");
            finish();
        }
    }

    @Override
    public void onError(Object o) {
        // Polling stops first, so no further poll is queued even if parsing the error payload
        // fails below.
        stopPolling();
        try {
            Gson gson = new Gson();
            CommonErrorRes commonErrorRes;
            // Only JSONObject and String payloads are parsed. Any other type throws into the
            // catch, which shows the generic "Failed to initiate IP funding" message.
            if (o instanceof JSONObject) {
                commonErrorRes = gson.fromJson(o.toString(), CommonErrorRes.class);
            } else if (o instanceof String) {
                commonErrorRes = gson.fromJson((String) o, CommonErrorRes.class);
            } else {
                throw new IllegalArgumentException("Unknown error response type");
            }

            // The description comes from the first errorStatus entry. A null or empty list throws
            // and falls through to the generic error.
            navigateToErrorPage(commonErrorRes.getMessage(), commonErrorRes.getErrorStatus().get(0).getMessage());
            finish();

        } catch (Exception e) {
            System.err.println(e.getMessage());
            navigateToErrorPage("Something went wrong", "Failed to initiate IP funding");
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling the timer keeps onFinish from opening the timeout page after this activity is
        // gone, and stopPolling removes any poll still queued.
        stopPolling();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }
}
