/*
 * Checks the backend for the status of one payment link and sends the user to a success, received,
 * failed or error screen based on the answer. initialize reads credentials from SDKGlobal and the
 * customerId and linkId extras, then checkPaymentStatus sends the request with this activity as
 * callback. Matching responses go to handlePaymentStatusResponse, which checks the error code and
 * then the transaction status. A PENDING status posts another check after a delay, and retryCount
 * counts those attempts across callbacks. Every navigation helper finishes this activity, so it
 * does not stay behind the result screen.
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
import com.talvaren.sdk.helper.SDKglobal.SDKGlobal;
import com.talvaren.sdk.network.api.ApiCallBack;
import com.talvaren.sdk.network.api.Repository;
import com.talvaren.sdk.presentation.ybl_details.add_fund.models.AddFundPGStatusData;
import com.talvaren.sdk.presentation.ybl_details.add_fund.models.AddFundPGStatusRes;
import com.google.gson.Gson;

import java.util.Locale;

/**
 * Status check screen for the Add Funds flow.
 * <p>
 * Receives customerId and linkId from the intent, calls backend,
 * and navigates based on the payment status response.
 */
public class AddFundCheckTrStatusActivity extends BaseSDKActivity implements ApiCallBack {

    /**
     * These keys match the extras AddFundsEnterAmtActivity puts on its outgoing intent.
     */
    private static final String EXTRA_CUSTOMER_ID = "customerId";
    private static final String EXTRA_LINK_ID = "linkId";
    private String accessToken;
    private String partnerKey;

    private String customerId;
    private String linkId;

    /**
     * It is kept as a field because the delayed re-polls reuse it after initialize has returned.
     */
    private Repository repository;

    // Retry mechanism for PENDING status
    private int retryCount = 0;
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

        // Credentials are checked before the intent extras, so when both are missing the
        // credentials message is the one shown.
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

        checkPaymentStatus(customerId, linkId);
    }

    @Override
    public void onResponse(Object response, String apiType) {
        // Responses for other API paths are dropped without navigating anywhere.
        if (!"/v1/bff/get_payment_status/".equals(apiType)) return;

        handlePaymentStatusResponse(response);
    }

    @Override
    public void onError(Object jsonObject) {
        try {
            Gson gson = new Gson();
            // The toString form of whatever error object arrives is parsed. A null result or a
            // null message shows the generic title, and any parse exception does the same.
            CommonErrorRes error = gson.fromJson(jsonObject.toString(), CommonErrorRes.class);

            navigateToErrorPage(
                    (error == null || error.getMessage() == null)
                            ? "Something went wrong"
                            : error.getMessage()
            );
        } catch (Exception e) {
            navigateToErrorPage("Something went wrong");
        }
    }

    private void handlePaymentStatusResponse(Object response) {
        if (!(response instanceof AddFundPGStatusRes)) {
            navigateToErrorPage("Invalid response from server");
            return;
        }

        AddFundPGStatusRes res = (AddFundPGStatusRes) response;


        // E00000 is the only code treated as success. Any other code, including null, opens the
        // error screen with the server message as title and the code in the description.
        if (!"E00000".equals(res.getErrorCode())) {
            navigateToCommonError(res.getMessage(), res.getErrorCode());
            return;
        }


        AddFundPGStatusData data = res.getData();
        if (data == null) {
            navigateToErrorPage("Invalid response from server");
            return;
        }

        // The status is trimmed and upper-cased so that case and surrounding spaces don't matter;
        // for example, " pending " becomes PENDING. A null status becomes an empty string and
        // lands in the default branch.
        String status = (data.getTransactionStatus() == null)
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
                // Seven delayed retries are allowed, 3000 ms apart. The first check plus seven
                // retries makes eight requests over about 21 seconds of waiting. If the eighth
                // answer is still PENDING, the user goes to the received screen instead of polling
                // again.
                if (retryCount < 7) {
                    retryCount++;

                    // Posted to the main looper so the re-poll runs on the UI thread, reusing the
                    // same customerId and linkId; a screen destroyed by then asks no more.
                    new Handler(Looper.getMainLooper()).postDelayed(
                            () -> { if (!isDestroyed()) checkPaymentStatus(customerId, linkId); },
                            3000
                    );
                } else {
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

        if (data.getAmountPaid() != null) {
            // The amount extra is added only when the server sent one, and it is formatted to two
            // decimals.
            intent.putExtra("amount", formatAmountForDisplay(data.getAmountPaid()));
        }

        startActivity(intent);
        finish();
    }

    private void navigateToReceived(AddFundPGStatusData data) {
        Intent intent = new Intent(this, TransactionStatusActivity.class);
        intent.putExtra("transaction_id", data.getTransactionId());
        // Unlike the success path, the amount is passed as the raw Double without formatting.
        intent.putExtra("amount", data.getAmountPaid());
        startActivity(intent);
        finish();
    }

    private void navigateToFailed(AddFundPGStatusData data) {
        Intent intent = new Intent(this, TransactionFailedAddFundsActivity.class);
        intent.putExtra("transaction_id", data.getTransactionId());
        startActivity(intent);
        finish();
    }


    private void navigateToErrorPage(String title) {
        Intent intent = new Intent(this, CommonErrorActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("description","Something went wrong");
        intent.putExtra("btnAction", "ybl_details");
        startActivity(intent);
        finish();
    }

    /**
     * Locale.US fixes '.' as the decimal separator whatever the device locale is. For example,
     * 1500.0 becomes "1500.00" and 99.999 rounds to "100.00".
     */
    private static String formatAmountForDisplay(Double amount) {
        if (amount == null) return null;
        return String.format(Locale.US, "%.2f", amount);
    }
}
