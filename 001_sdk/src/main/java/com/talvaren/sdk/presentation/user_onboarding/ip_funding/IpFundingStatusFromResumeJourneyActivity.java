/*
 * Checks the status of a UPI funding payment when a user resumes onboarding, then routes to a
 * result screen. onCreate inflates the layout and reads the token, user reference and partner key
 * from SDKGlobal. If all three are present, it posts the user reference to the status endpoint
 * through the shared Repository, with this activity as the callback. The reply arrives in
 * onResponse or onError, which parse it with Gson and start TransactionSuccessActivity or
 * CommonErrorActivity. The btnAction extra on the error screen chooses between retrying the
 * journey and retrying the payment, and every path except success also finishes this activity.
 */
package com.talvaren.sdk.presentation.user_onboarding.ip_funding;

import android.content.Intent;
import android.os.Bundle;

import com.talvaren.sdk.base.BaseSDKActivity;
import com.talvaren.sdk.common.activity.CommonErrorActivity;
import com.talvaren.sdk.common.models.res.CommonErrorRes;
import com.talvaren.sdk.databinding.ActivityIpFundingStatusFromResumeJourneyBinding;
import com.talvaren.sdk.helper.SDKglobal.SDKGlobal;
import com.talvaren.sdk.helper.audit_log_helper.SDKLogHelper;
import com.talvaren.sdk.helper.audit_log_helper.SDKLogReqModel;
import com.talvaren.sdk.presentation.user_onboarding.ip_funding.models.IpFundingStatusResModel;
import com.talvaren.sdk.rest_utility.repository.Repository;
import com.talvaren.sdk.rest_utility.util.ApiCallBack;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.json.JSONObject;

public class IpFundingStatusFromResumeJourneyActivity extends BaseSDKActivity implements ApiCallBack {
    private String userRefNumber;
    private String accessToken;
    private String partnerKey;
    /**
     * Filled from the status reply and reused in the error messages and in the success intent.
     */
    private String orderId;

    private Repository repository;

    /**
     * Created during initialization and used only to report a crash while handling a response.
     */
    private SDKLogReqModel sdkLogReqModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }

        ActivityIpFundingStatusFromResumeJourneyBinding binding =
                ActivityIpFundingStatusFromResumeJourneyBinding.inflate(getLayoutInflater());

        setContentView(binding.getRoot());

        initializeStatusFetching();
    }

    private void initializeStatusFetching() {
        repository = Repository.getInstance();
        accessToken = SDKGlobal.getAccessToken();
        userRefNumber = SDKGlobal.getUserRefNum();
        partnerKey = SDKGlobal.getPartnerKey();
        sdkLogReqModel = new SDKLogReqModel();

        // Validate required data
        if (accessToken == null || accessToken.isEmpty() ||
                userRefNumber == null || userRefNumber.isEmpty() ||
                partnerKey == null || partnerKey.isEmpty()) {

            // If any one of the three values is null or empty, processing stops here: the error
            // page opens with the retry-journey action and no request is sent.
            navigateToErrorPage("Failed to validate details", "Something went wrong");
            finish();
            return;
        }

        // Call IP Funding Status API
        callIpFundingStatusAPI();
    }

    private void callIpFundingStatusAPI() {
        JsonObject reqBody = new JsonObject();
        reqBody.addProperty("u_ref_num", userRefNumber);

        String url = "/v3/bff/upi_intent_status/";
        // The body carries only u_ref_num, while the token and partner key are passed separately;
        // the result comes back through this activity's onResponse or onError.
        repository.yppCheckStatusIPFunding(url, this, accessToken, partnerKey, reqBody);
    }

    private void navigateToErrorPage(String title, String description) {
        Intent intent = new Intent(this, CommonErrorActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("description", description);
        intent.putExtra("btnAction", "retry_resumeJourney");
        startActivity(intent);
    }

    private void navigateToErrorRetryPayment(String title, String description) {
        Intent intent = new Intent(this, CommonErrorActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("description", description);
        // The two navigation helpers differ only in the btnAction value they send.
        intent.putExtra("btnAction", "retry_payment");
        startActivity(intent);
    }

    @Override
    public void onResponse(Object response, String requestType) {
        try {
            if (response != null) {
                Gson gson = new Gson();
                // The response is turned back into text and parsed. A missing data object or a
                // null txnStatus throws, and the catch below turns that into a logged generic
                // error.
                IpFundingStatusResModel ipFundingStatusResModel = gson.fromJson(response.toString(),
                        IpFundingStatusResModel.class);

                if (ipFundingStatusResModel.isStatus()) {

                    String txnStatus = ipFundingStatusResModel.getData().getTxnStatus();
                    orderId = ipFundingStatusResModel.getData().getOrderId();

                    // These three values are matched case-insensitively and all lead to the
                    // retry-payment page; for example "expired" gives the title "UPI Payment
                    // expired".
                    if(txnStatus.equalsIgnoreCase("PENDING") ||
                            txnStatus.equalsIgnoreCase("EXPIRED") ||
                            txnStatus.equalsIgnoreCase("FAIL")){

                        String paymentStatus = "UPI Payment "+txnStatus;
                        String message = "Your UPI payment request has "+txnStatus +
                                " because it was not completed within the allowed time.\n" + "OrderId: " + orderId;
                        navigateToErrorRetryPayment(paymentStatus, message);
                        finish();
                    } else if (txnStatus.equalsIgnoreCase("SUCCESS")) {
                        // Navigate to the success screen if transaction is SUCCESS
                        Intent intent = new Intent(this, TransactionSuccessActivity.class);
                        // Unlike the other branches, this one does not finish, so the status
                        // screen stays beneath the success screen. The amount sent is the fixed
                        // text "2500", not a value from the reply.
                        intent.putExtra("order_id", orderId);
                        intent.putExtra("transferAmount", "2500");
                        startActivity(intent);
                    } else {
                        // Unrecognised transaction status
                        navigateToErrorPage(ipFundingStatusResModel.getMessage(), "Transaction status: " +
                                txnStatus + "\n" + "OrderId: " + orderId);
                        finish();
                    }
                } else {
                    // When status is false, the server message becomes the title and the
                    // description is left empty.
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
    public void onError(Object error) {
        try {
            Gson gson = new Gson();
            CommonErrorRes commonErrorRes;

            // Error payloads arrive as either a JSONObject or a String and both are parsed into
            // CommonErrorRes. Any other type throws, so the catch shows the generic message.
            if (error instanceof JSONObject) {
                commonErrorRes = gson.fromJson(error.toString(), CommonErrorRes.class);
            } else if (error instanceof String) {
                commonErrorRes = gson.fromJson((String) error, CommonErrorRes.class);
            } else {
                throw new IllegalArgumentException("Unknown error response type");
            }

            // The first errorStatus entry supplies the description; an empty or null list throws
            // and falls through to the generic "Failed to initiate IP funding" page.
            navigateToErrorPage(commonErrorRes.getMessage(),
                    commonErrorRes.getErrorStatus().get(0).getMessage());
            finish();

        } catch (Exception e) {
            System.err.println(e.getMessage());
            navigateToErrorPage("Something went wrong", "Failed to initiate IP funding");
            finish();
        }
    }
}
