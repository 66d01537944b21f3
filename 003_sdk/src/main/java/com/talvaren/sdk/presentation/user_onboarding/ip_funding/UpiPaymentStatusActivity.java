/*
 * Waits for the outcome of a UPI payment by calling a status endpoint repeatedly while a
 * five-minute countdown runs on screen. onCreate inflates the layout, then
 * initializeStatusFetching reads the intent extras and session credentials, builds the main-thread
 * handler and poll runnable, and starts both the timer and the first poll. Each status reply in
 * onResponse either schedules one more poll or stops polling and hands off to a success or error
 * screen. The timer running out does the same with a timeout error. The isPollingActive flag and
 * the handler's pending callbacks are the shared state that stopPolling clears so no further
 * request is queued.
 */
package com.talvaren.sdk.presentation.user_onboarding.ip_funding;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;

import com.talvaren.sdk.common.activity.CommonErrorActivity;
import com.talvaren.sdk.common.models.res.CommonErrorRes;
import com.talvaren.sdk.databinding.ActivityUpiPaymentStatusBinding;
import com.talvaren.sdk.helper.BaseSDKActivity;
import com.talvaren.sdk.helper.SDKglobal.SDKGlobal;
import com.talvaren.sdk.helper.audit_log_helper.SDKLogHelper;
import com.talvaren.sdk.helper.audit_log_helper.SDKLogReqModel;
import com.talvaren.sdk.network.api.ApiCallBack;
import com.talvaren.sdk.network.api.Repository;
import com.talvaren.sdk.presentation.user_onboarding.ip_funding.models.IpFundingStatusResModel;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.json.JSONObject;

public class UpiPaymentStatusActivity extends BaseSDKActivity implements ApiCallBack {
    private ActivityUpiPaymentStatusBinding binding;
    private Repository repository;
    private String accessToken;
    private String userRefNumber;
    private String partnerKey;
    private SDKLogReqModel sdkLogReqModel;
    private String orderId;
    /**
     * Created in startCountdown. It stays null if credential validation fails, which is why
     * onDestroy checks it before cancelling.
     */
    private CountDownTimer countDownTimer;
    private Handler pollHandler;
    private Runnable pollRunnable;
    /**
     * Read by scheduleNextPoll. Once stopPolling clears it, a late PENDING reply cannot queue
     * another request.
     */
    private boolean isPollingActive = false;
    /**
     * 5 × 60 × 1000 = 300000 ms, the whole window the screen waits before it shows a timeout.
     */
    private static final long TOTAL_TIME = 5 * 60 * 1000L; // 5 mins
    private static final long INTERVAL = 1000L; // tick each second
    /**
     * The delay is counted from the arrival of each PENDING reply, not as a fixed period, so two
     * status requests never overlap.
     */
    private static final long POLL_INTERVAL = 7000L; // 7 seconds

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        binding = ActivityUpiPaymentStatusBinding.inflate(getLayoutInflater());
        // The binding must exist before initializeStatusFetching writes the UPI ID into tvUpiId.
        setContentView(binding.getRoot());

        initializeStatusFetching();
    }

    private void initializeStatusFetching() {
        String upiId = getIntent().getStringExtra("upi_id");
        if (upiId != null) {
            binding.tvUpiId.setText("UPI ID : " + upiId);
        }

        // Kept as a field so the timeout and error texts can show it; each status reply later
        // overwrites it with the order id returned by the server.
        orderId = getIntent().getStringExtra("order_id");

        repository = Repository.getInstance();
        accessToken = SDKGlobal.getAccessToken();
        userRefNumber = SDKGlobal.getUserRefNum();
        partnerKey = SDKGlobal.getPartnerKey();
        sdkLogReqModel = new SDKLogReqModel();
        // Posting on the main looper runs each poll on the UI thread, where the replies update
        // views and start activities.
        pollHandler = new Handler(Looper.getMainLooper());
        pollRunnable = this::pollIpFundingStatusAPI;

        // All three session values must be non-null and non-empty. Otherwise no timer or poll
        // starts, and the screen is replaced by the resume-journey error page.
        if (accessToken != null && !accessToken.isEmpty() && userRefNumber != null && !userRefNumber.isEmpty() && partnerKey != null && !partnerKey.isEmpty()) {
            startCountdown();
            startPolling();
        } else {
            navigateToErrorPage("Failed to validate details", "Something went wrong" + "\norderId:" + orderId);
            finish();
        }
    }

    @Override
    public void onResponse(Object response, String apiType) {
        try {
            if (response != null) {
                Gson gson = new Gson();
                // Any parse failure or missing data field throws here and lands in the catch
                // below, which logs the exception and shows a generic error.
                IpFundingStatusResModel ipFundingStatusResModel = gson.fromJson(response.toString(), IpFundingStatusResModel.class);
                if (ipFundingStatusResModel.isStatus()) {
                    // Statuses are compared case-insensitively. Any status other than PENDING,
                    // EXPIRED, FAIL or SUCCESS falls to the last branch, which shows the server
                    // message.
                    String transactionStatus = ipFundingStatusResModel.getData().getTxnStatus();
                    orderId = ipFundingStatusResModel.getData().getOrderId();
                    // PENDING polls again; EXPIRED and FAIL end the screen with a retry-payment
                    // action rather than resume-journey.
                    if (transactionStatus.equalsIgnoreCase("PENDING")) {
                        scheduleNextPoll();
                    } else if (transactionStatus.equalsIgnoreCase("EXPIRED") || transactionStatus.equalsIgnoreCase("FAIL")) {
                        stopPolling();
                        navigateToErrorRetryPayment("UPI Payment " + transactionStatus, "Your UPI payment request has " + transactionStatus + " because it was not completed within the allowed time." + "\nOrderId: " + orderId);
                        finish();
                    } else if (transactionStatus.equalsIgnoreCase("SUCCESS")) {
                        stopPolling();
                        Intent intent = new Intent(this, TransactionSuccessActivity.class);
                        intent.putExtra("order_id", orderId);
                        intent.putExtra("transferAmount", "2500");
                        startActivity(intent);
                        // Cancelling the timer stops its onFinish from opening the timeout page
                        // after the success screen has started.
                        countDownTimer.cancel();
                        finish();
                    } else {
                        stopPolling();
                        navigateToErrorPage(ipFundingStatusResModel.getMessage(), "Transaction status: " + transactionStatus + "\nOrderId: " + orderId);
                        finish();
                    }
                } else {
                    stopPolling();
                    // A false status flag ends polling and shows the server message with an empty
                    // description.
                    navigateToErrorPage(ipFundingStatusResModel.getMessage(), "");
                    finish();
                }
            } else {
                navigateToErrorPage("Something went wrong", "");
                finish();
            }
        } catch (Exception e) {
            sdkLogReqModel.setMessage("API response crash" + e);
            SDKLogHelper.getInstance().callSDKLogAPI(sdkLogReqModel);
            navigateToErrorPage("Something went wrong", "Something went wrong");
            finish();
        }
    }

    @Override
    public void onError(Object jsonObject) {
        // Polling stops first, so a queued poll cannot fire after this screen hands off to the
        // error page.
        stopPolling();
        try {
            CommonErrorRes commonErrorRes;
            Gson gson = new Gson();
            if (jsonObject instanceof JSONObject) {
                commonErrorRes = gson.fromJson(jsonObject.toString(), CommonErrorRes.class);
            } else if (jsonObject instanceof String) {
                commonErrorRes = gson.fromJson((String) jsonObject, CommonErrorRes.class);
            } else throw new IllegalArgumentException("Unknown error response type");

            // The first errorStatus entry supplies the description. An empty list or a missing
            // field throws into the catch below, which shows the generic message.
            navigateToErrorPage(commonErrorRes.getMessage(), commonErrorRes.getErrorStatus().get(0).getMessage());
            finish();
        } catch (Exception e) {
            System.err.println(e.getMessage());
            navigateToErrorPage("Something went wrong", "Failed to initiate IP funding");
            finish();
        }
    }

    private void startCountdown() {
        // The circle only spins while waiting; onFinish switches it to determinate at zero.
        binding.progressCircle.setIndeterminate(true);
        countDownTimer = new CountDownTimer(TOTAL_TIME, INTERVAL) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Example: 125400 ms left gives 125 s, so 2 minutes and 5 seconds, shown as "02:05
                // mins".
                int secondsLeft = (int) (millisUntilFinished / 1000);
                int minutes = secondsLeft / 60;
                int seconds = secondsLeft % 60;

                binding.tvTimer.setText(String.format("%02d:%02d mins", minutes, seconds));
            }

            @Override
            public void onFinish() {
                binding.tvTimer.setText("00:00 mins");
                binding.progressCircle.setIndeterminate(false);
                binding.progressCircle.setProgress(0);
                stopPolling();
                navigateToErrorPage("Payment Timeout", "Payment status check timed out." + "\nOrderId: " + orderId);
                finish();
            }
        };
        countDownTimer.start();
    }

    private void startPolling() {
        isPollingActive = true;
        // The first request goes out immediately; later ones come only from scheduleNextPoll after
        // a PENDING reply.
        pollIpFundingStatusAPI();
    }

    private void stopPolling() {
        isPollingActive = false;
        if (pollHandler != null && pollRunnable != null) {
            // This removes any poll that is posted but not yet run. A request already in flight
            // still delivers its callback.
            pollHandler.removeCallbacks(pollRunnable);
        }
    }

    private void scheduleNextPoll() {
        if (isPollingActive && pollHandler != null && pollRunnable != null) {
            // It reposts only while polling is active, so each PENDING reply queues at most one
            // request.
            pollHandler.postDelayed(pollRunnable, POLL_INTERVAL);
        }
    }

    private void pollIpFundingStatusAPI() {
        JsonObject jsonObject = new JsonObject();
        // The body carries only the user reference number; the order id comes back in the reply.
        jsonObject.addProperty("u_ref_num", userRefNumber);
        repository.yppCheckStatusIPFunding("/v3/bff/upi_intent_status/", this, accessToken, partnerKey, jsonObject);
    }

    private void navigateToErrorPage(String title, String description) {
        Intent intent = new Intent(this, CommonErrorActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("description", description);
        // Both navigation helpers build the same intent and differ only in this btnAction value;
        // this one passes retry_resumeJourney.
        intent.putExtra("btnAction", "retry_resumeJourney");
        startActivity(intent);
    }

    private void navigateToErrorRetryPayment(String title, String description) {
        Intent intent = new Intent(this, CommonErrorActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("description", description);
        intent.putExtra("btnAction", "retry_payment");
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pending polls and the timer are cleared so neither runs against a destroyed activity,
        // for example when the user leaves mid-wait.
        stopPolling();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }
}
