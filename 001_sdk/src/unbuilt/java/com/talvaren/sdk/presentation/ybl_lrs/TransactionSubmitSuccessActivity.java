/*
 * Shows a submitted remittance order's summary and refreshes it from the order-details endpoint.
 * onCreate fills the fields with fixed defaults, reads the token, key, order id and user reference
 * number from intent extras, then calls callOrderStatusApi. That method shows a loader and sends
 * the request through Repository, with this activity as the ApiCallBack. onResponse replaces the
 * defaults with the parsed order id, estimated deposit date and amount. onError, a null reply or a
 * parsing failure opens the common error screen and finishes this activity.
 */
package com.talvaren.sdk.presentation.ybl_lrs;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.talvaren.sdk.base.BaseSDKActivity;
import com.talvaren.sdk.base.SDKUtils;
import com.talvaren.sdk.common.activity.CommonErrorActivity;
import com.talvaren.sdk.common.fragment.CommonExitConfirmationFragment;
import com.talvaren.sdk.common.models.res.CommonErrorRes;
import com.talvaren.sdk.databinding.ActivityTransactionSubmitSuccessBinding;
import com.talvaren.sdk.network.APIReqKey;
import com.talvaren.sdk.onboarding.SuccessActivity;
import com.talvaren.sdk.presentation.ybl_lrs.models.RemittenceOrderDetailsResModel;
import com.talvaren.sdk.rest_utility.repository.Repository;
import com.talvaren.sdk.rest_utility.util.ApiCallBack;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.json.JSONObject;

public class TransactionSubmitSuccessActivity extends BaseSDKActivity implements ApiCallBack {

    private ActivityTransactionSubmitSuccessBinding binding;
    /**
     * Starts false, meaning collapsed, and flips on every tap of the id.
     */
    private boolean isTransactionIdExpanded = false;
    private Repository repository;
    String defaultTransactionId = "b50d1f8f-2bde-4d0d-8ef5-f387bdff8e52";
    String defaultProcessingDate = "12 January 2026";
    String defaultTransferAmount = "₹1.0";

    String accessToken, key, orderId, userRefNum;

    /**
     * Each tap switches between one ellipsized line and unlimited lines, so a long id can be read
     * in full and then folded back.
     */
    private void setupTransactionIdExpandCollapse() {
        binding.valueTransactionId.setOnClickListener(v -> {
            if (isTransactionIdExpanded) {
                binding.valueTransactionId.setMaxLines(1);
                binding.valueTransactionId.setEllipsize(TextUtils.TruncateAt.END);
            } else {
                binding.valueTransactionId.setMaxLines(Integer.MAX_VALUE);
                binding.valueTransactionId.setEllipsize(null);
            }
            isTransactionIdExpanded = !isTransactionIdExpanded;
        });
    }

    private void callOrderStatusApi() {
        binding.circularLoader.getRoot().setVisibility(View.VISIBLE);

        try {
            JsonObject request = new JsonObject();

            // Both request values come from intent extras and are null if the launcher omitted
            // them.
            request.addProperty(APIReqKey.getURefNumKey(), userRefNum);
            request.addProperty("order_id", orderId);

            repository.orderCallBack(
                    "/v1/oms/get_order_details/",
                    this,
                    accessToken,
                    key,
                    request
            );
        } catch (Exception e) {
            // If building or sending the request throws, the loader is hidden and the user goes to
            // SuccessActivity rather than to the error screen.
            binding.circularLoader.getRoot().setVisibility(View.GONE);
            startActivity(new Intent(this, SuccessActivity.class));
            finish();
        }
    }

    /**
     * Every caller finishes this activity right after this call, so back from the error screen
     * does not return here.
     */
    private void navigateToErrorPage(String title, String description) {
        Intent toAct = new Intent(this, CommonErrorActivity.class);
        toAct.putExtra("title", title);
        toAct.putExtra("description", description);
        toAct.putExtra("btnAction", "ybl_lrs");
        startActivity(toAct);
    }

    private void showExitSheet() {
        CommonExitConfirmationFragment sheet =
                CommonExitConfirmationFragment.newInstance(
                        "Are you sure?",
                        "This will take you to Home screen",
                        "Continue",
                        "Yes, go back"
                );
        sheet.show(getSupportFragmentManager(), "exit_sheet");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }

        binding = ActivityTransactionSubmitSuccessBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Set data
        binding.valueTransactionId.setText(defaultTransactionId);
        binding.valueProcessingDate.setText(defaultProcessingDate);
        binding.valueTransferAmount.setText(defaultTransferAmount);

        // Button actions
        binding.goToDashboard.setOnClickListener(v -> {
            // Goes straight to the dashboard through SDKUtils, without a confirmation sheet.
            SDKUtils.redirectToDashboard(this);
        });

        setupTransactionIdExpandCollapse();

        // These fields must be set before callOrderStatusApi. It puts userRefNum and orderId in
        // the request and passes accessToken and key to the repository.
        accessToken = getIntent().getStringExtra("accessToken");
        key = getIntent().getStringExtra("key");
        orderId = getIntent().getStringExtra("orderId");
        userRefNum = getIntent().getStringExtra("u_ref_num");
        repository = new Repository();

        callOrderStatusApi();
    }

    @Override
    public void onResponse(Object response, String apiType) {
        String rs = "₹";
        try {
            binding.circularLoader.getRoot().setVisibility(View.GONE);
            // Only the order-details path is handled. For any other apiType, the loader is
            // hidden and the defaults stay on screen.
            if (apiType.equals("/v1/oms/get_order_details/")) {

                if (response != null) {
                    // The reply is parsed from its toString() form. The amount is prefixed with
                    // the rupee sign, so an amount reading 1.0 shows as "₹1.0".
                    RemittenceOrderDetailsResModel model = new Gson().fromJson(response.toString(), RemittenceOrderDetailsResModel.class);
                    binding.valueTransactionId.setText(model.getData().getOrderId());
                    binding.valueProcessingDate.setText(model.getData().getEstimatedDepositDate());
                    binding.valueTransferAmount.setText(rs + model.getData().getRemittanceAmount());
                } else {
                    navigateToErrorPage("Something went wrong", "Failed to get order status details");
                    finish();
                }
            }
        } catch (Exception e) {
            // Any exception while parsing or binding, for example a reply with no data object,
            // falls back to the generic error screen.
            binding.circularLoader.getRoot().setVisibility(View.GONE);
            navigateToErrorPage("Something went wrong", "Failed to get order status details");
            finish();
        }
    }

    @Override
    public void onError(Object response) {
        try {
            Gson gson = new Gson();

            CommonErrorRes errorRes;

            // An error body may be an org.json JSONObject or a String, and both are parsed by
            // Gson. Any other type is thrown into the catch below.
            if (response instanceof JSONObject) {
                errorRes = gson.fromJson(response.toString(), CommonErrorRes.class);
            } else if (response instanceof String) {
                errorRes = gson.fromJson((String) response, CommonErrorRes.class);
            } else {
                throw new IllegalArgumentException("Unknown error response type");
            }

            // The title is the top-level message, and the description is the message of the first
            // errorStatus entry. An empty list throws and takes the generic fallback.
            navigateToErrorPage(errorRes.getMessage(), errorRes.getErrorStatus().get(0).getMessage());
            finish();
        } catch (Exception e) {
            // The exception message is printed to standard error before the generic title and
            // description are shown.
            System.err.println(e.getMessage());
            navigateToErrorPage("Something went wrong", "Failed to get order status details");
            finish();
        }
    }
}
