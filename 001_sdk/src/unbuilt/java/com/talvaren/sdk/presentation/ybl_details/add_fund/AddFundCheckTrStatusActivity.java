/*
 * Polls the status of an add-funds payment link and routes to the screen that matches the result.
 * It needs the access token and partner key from SDKGlobal, plus the customerId and linkId intent
 * extras, and if any is missing it opens CommonErrorActivity. Each reply passes through
 * handlePaymentStatusResponse. SUCCESS, RECEIVED and FAILED go to their own screens, and PENDING
 * schedules a delayed re-query, counted in retryCount. Every navigation method finishes this
 * activity, so it does not stay on the back stack once a result is shown.
 */
package com.talvaren.sdk.presentation.ybl_details.add_fund;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.talvaren.sdk.common.activity.CommonErrorActivity;
import com.talvaren.sdk.common.models.res.CommonErrorRes;
import com.talvaren.sdk.databinding.ActivityAddFundCheckTrStatusBinding;
import com.talvaren.sdk.helper.BaseSDKActivity;
import com.talvaren.sdk.helper.SDKGlobal;
import com.talvaren.sdk.presentation.ybl_details.add_fund.models.AddFundPGStatusData;
import com.talvaren.sdk.presentation.ybl_details.add_fund.models.AddFundPGStatusRes;
import com.talvaren.sdk.rest_utility.repository.Repository;
import com.talvaren.sdk.rest_utility.util.ApiCallBack;
import com.google.gson.Gson;

import java.util.Locale;

public class AddFundCheckTrStatusActivity extends BaseSDKActivity implements
        ApiCallBack {

    /**
     * These are the same keys AddFundsEnterAmtActivity puts on the intent it passes on with the
     * payment link.
     */
    private static final String EXTRA_CUSTOMER_ID = "customerId";
    private static final String EXTRA_LINK_ID = "linkId";

    private Repository repository;
    private String accessToken, partnerKey, customerId, linkId;
    /**
     * Counts the PENDING re-polls scheduled so far. It only grows and is capped in
     * handlePaymentStatusResponse.
     */
    private int retryCount = 0;

    /**
     * Returns null for a null amount, and otherwise two decimals with a dot separator whatever the
     * device locale, e.g. 1500.0 becomes "1500.00" and 99.999 becomes "100.00".
     */
    private static String formatAmountForDisplay(Double amount) {
        if (amount == null) return null;
        return String.format(Locale.US, "%.2f", amount);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        ActivityAddFundCheckTrStatusBinding binding = ActivityAddFundCheckTrStatusBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initialize();
    }

    private void initialize() {
        accessToken = SDKGlobal.getAccessToken();
        partnerKey = SDKGlobal.getPartnerKey();
        repository = Repository.getInstance();

        // The credentials are checked before the extras, and either failure opens the error page,
        // which also finishes this activity.
        if (accessToken == null || accessToken.isEmpty() || partnerKey == null || partnerKey.isEmpty()) {
            navigateToErrorPage("Failed to validate details");
            return;
        }

        customerId = getIntent().getStringExtra(EXTRA_CUSTOMER_ID);
        linkId = getIntent().getStringExtra(EXTRA_LINK_ID);

        if (customerId == null || customerId.isEmpty() || linkId == null || linkId.isEmpty()) {
            navigateToErrorPage("Invalid customer / link id");
            return;
        }

        // This is the first status request; later ones come only from the PENDING branch.
        checkPaymentStatus(customerId, linkId);
    }

    @Override
    public void onResponse(Object response, String apiType) {
        // This is an exact, case-sensitive match on the path used in checkPaymentStatus, and any
        // other reply is dropped.
        if (!"/v1/bff/get_payment_status/".equals(apiType)) {
            return;
        }

        handlePaymentStatusResponse(response);
    }


    @Override
    public void onError(Object jsonObject) {
        try {
            Gson gson = new Gson();
            // A null jsonObject throws on toString, and unparsable JSON throws inside Gson; both
            // reach the catch and show the generic title.
            CommonErrorRes error = gson.fromJson(jsonObject.toString(), CommonErrorRes.class);
            String message = (error != null && error.getMessage() != null)
                    ? error.getMessage()
                    : "Something went wrong";
            navigateToErrorPage(message);
        } catch (Exception e) {
            navigateToErrorPage("Something went wrong");
        }
    }

    private void handlePaymentStatusResponse(Object response) {
        // instanceof also rejects null, so a null response shows the invalid-response page.
        if (!(response instanceof AddFundPGStatusRes)) {
            navigateToErrorPage("Invalid response from server");
            return;
        }

        AddFundPGStatusRes res = (AddFundPGStatusRes) response;
        // Any error code other than "E00000", null included, shows the server message with the
        // code as the description.
        if (!"E00000".equals(res.getErrorCode())) {
            navigateToCommonError(res.getMessage(), res.getErrorCode());
            return;
        }

        AddFundPGStatusData data = res.getData();
        if (data == null) {
            navigateToErrorPage("Invalid response from server");
            return;
        }

        // The status is trimmed and upper-cased, so " success " matches "SUCCESS", and a null
        // status becomes "" and falls to the default branch.
        String status = data.getTransactionStatus() == null
                ? ""
                : data.getTransactionStatus().trim().toUpperCase();

        switch (status) {
            case "SUCCESS":
                navigateToSuccess(data);
                break;

            case "RECEIVED":
                navigateToReceived(data);
                break;

            case "FAILED":
                navigateToFailed(data);
                break;

            case "PENDING":
                // While retryCount is 0 through 6, another poll is scheduled. Seven PENDING
                // replies each wait 3 seconds, and the eighth goes to the received screen, so at
                // most about 21 seconds are spent waiting.
                if (retryCount < 7) {
                    retryCount++;
                    // The isDestroyed check stops a delayed poll from running for a screen the
                    // user has already left.
                    new Handler(Looper.getMainLooper()).postDelayed(
                            () -> { if (!isDestroyed()) checkPaymentStatus(customerId, linkId); },
                            3000 // 3 seconds delay
                    );
                } else {
                    // Once the retries are used up, a still-pending payment is shown on the same
                    // screen as RECEIVED.
                    navigateToReceived(data);
                }
                break;

            default:
                navigateToErrorPage("Unexpected payment status: " + status);
                break;
        }
    }

    private void checkPaymentStatus(String customerId, String linkId) {
        repository.getPaymentStatus(
                "/v1/bff/get_payment_status/",
                this,
                accessToken,
                partnerKey,
                customerId,
                linkId
        );
    }

    private void navigateToCommonError(String message, String errorCode) {
        Intent intent = new Intent(this, CommonErrorActivity.class);
        intent.putExtra("title", message);
        intent.putExtra("description", "Error code: " + errorCode);
        intent.putExtra("btnAction", "ybl_details");
        startActivity(intent);
        finish();
    }

    private void navigateToSuccess(AddFundPGStatusData data) {
        Intent intent = new Intent(this, FundAddedSuccessActivity.class);
        // The amount extra is left out when null, and is otherwise sent as the two-decimal string.
        if (data.getAmountPaid() != null) {
            intent.putExtra("amount", formatAmountForDisplay(data.getAmountPaid()));
        }
        startActivity(intent);
        finish();
    }

    private void navigateToReceived(AddFundPGStatusData data) {
        Intent intent = new Intent(this, TransactionStatusActivity.class);
        intent.putExtra("transaction_id", data.getTransactionId());
        // Unlike the success screen, this passes the raw Double, which may be null.
        intent.putExtra("amount",data.getAmountPaid());
        startActivity(intent);
        finish();
    }

    private void navigateToFailed(AddFundPGStatusData data) {
        Intent intent = new Intent(this, TransactionFailedAddFundsActivity.class);
        intent.putExtra("transaction_id", data.getTransactionId());
        startActivity(intent);
        finish();
    }

    /**
     * Only the title varies, and the description is always the generic text.
     */
    private void navigateToErrorPage(String title) {
        Intent intent = new Intent(this, CommonErrorActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("description", "Something went wrong");
        intent.putExtra("btnAction", "ybl_details");
        startActivity(intent);
        finish();
    }
}
