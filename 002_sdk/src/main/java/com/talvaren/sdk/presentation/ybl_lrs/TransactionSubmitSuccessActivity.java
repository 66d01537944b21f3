/*
 * Shows the result screen after a transfer is submitted. It inflates the layout with placeholders
 * and reads the access token, key, order id and user reference from the launching intent. It then
 * asks the order details endpoint for the order and fills in the transaction id, estimated deposit
 * date and rupee amount. The activity is its own ApiCallBack, so the repository reports back
 * through onResponse or onError, matched by the endpoint path string. A failure while building the
 * request moves to SuccessActivity; a failed reply opens CommonErrorActivity and closes this
 * screen.
 */
package com.talvaren.sdk.presentation.ybl_lrs;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.talvaren.sdk.common.activity.CommonErrorActivity;
import com.talvaren.sdk.common.fragment.CommonExitConfirmationFragment;
import com.talvaren.sdk.common.models.res.CommonErrorRes;
import com.talvaren.sdk.databinding.ActivityTransactionSubmitSuccessBinding;
import com.talvaren.sdk.helper.BaseSDKActivity;
import com.talvaren.sdk.helper.SDKUtils;
import com.talvaren.sdk.network.APIReqKey;
import com.talvaren.sdk.onboarding.SuccessActivity;
import com.talvaren.sdk.presentation.ybl_lrs.models.RemittenceOrderDetailsResModel;
import com.talvaren.sdk.rest_utility.repository.Repository;
import com.talvaren.sdk.rest_utility.util.ApiCallBack;
import com.talvaren.sdk.rest_utility.util.Utils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.json.JSONObject;

public class TransactionSubmitSuccessActivity extends BaseSDKActivity implements ApiCallBack {

    private ActivityTransactionSubmitSuccessBinding binding;
    /**
     * True while the transaction id label shows all of its lines; each tap flips it.
     */
    private boolean isTransactionIdExpanded = false;

    String defaultTransactionId = "";
    String defaultProcessingDate = "";
    String defaultTransferAmount = "";

    String accessToken;
    String key;
    String orderId;
    String userRefNum;

    private Repository repository;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        binding = ActivityTransactionSubmitSuccessBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // These values stay on screen until the order details reply overwrites them.
        binding.valueTransactionId.setText(defaultTransactionId);
        binding.valueProcessingDate.setText(defaultProcessingDate);
        binding.valueTransferAmount.setText(defaultTransferAmount);

        binding.goToDashboard.setOnClickListener(v -> {
            SDKUtils.redirectToDashboard(this);
        });

        setupTransactionIdExpandCollapse();


        // The extras must be read before callOrderStatusApi, which sends them unchecked; a missing
        // extra simply stays null.
        accessToken = getIntent().getStringExtra("accessToken");
        key = getIntent().getStringExtra("key");
        orderId = getIntent().getStringExtra("orderId");
        userRefNum = getIntent().getStringExtra("u_ref_num");


        // The repository is created before the call because callOrderStatusApi uses it straight
        // away.
        repository = new Repository();
        callOrderStatusApi();
    }


    /**
     * Each tap switches the label between one ellipsized line and unlimited lines. The flag flips
     * after the layout change, so the first tap expands.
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

    /**
     * Shows the loader, then posts the user reference and order id; onResponse or the catch below
     * hides the loader again.
     */
    private void callOrderStatusApi() {
        binding.circularLoader.getRoot().setVisibility(View.VISIBLE);

        try {
            JsonObject request = new JsonObject();
            request.addProperty(APIReqKey.getURefNumKey(), userRefNum);
            request.addProperty("order_id", orderId);
            repository.orderCallBack("/v1/oms/get_order_details/",
                    this, accessToken, key, request);
        } catch (Exception e) {
            // If building or sending the request throws, the screen stops trying to fetch details,
            // opens SuccessActivity and finishes itself so back does not return here.
            binding.circularLoader.getRoot().setVisibility(View.GONE);
            Intent intent = new Intent(this, SuccessActivity.class);
            startActivity(intent);
            finish();
        }
    }


    @Override
    public void onResponse(Object response, String apiType) {
        // The loader is hidden first, and only the order details path is handled; replies for any
        // other path are ignored.
        try {
            binding.circularLoader.getRoot().setVisibility(View.GONE);
            if (apiType.equals("/v1/oms/get_order_details/")) {

                if (response != null) {
                    Gson gson = new Gson();
                    // The reply is re-parsed from its toString form, so it must print as the JSON
                    // body.
                    RemittenceOrderDetailsResModel remittenceOrderDetailsResModel = gson.fromJson(response.toString(), RemittenceOrderDetailsResModel.class);

                    // The server date is reformatted for display; a null data block or a parse
                    // failure throws into the catch, which shows the generic error page.
                    String estimateDepositDate = com.talvaren.sdk.helper.util.Utils.datFormateToDDMonthYYYY(remittenceOrderDetailsResModel.getData().getEstimatedDepositDate());

                    binding.valueTransactionId.setText(remittenceOrderDetailsResModel.getData().getOrderId());
                    binding.valueProcessingDate.setText(estimateDepositDate);
                    // The rupee sign is prepended, e.g. an inrAmount of 5000 shows as "₹5000".
                    binding.valueTransferAmount.setText("₹" + remittenceOrderDetailsResModel.getData().getInrAmount());


                } else {
                    navigateToErrorPage("Something went wrong", "Failed to get order status details");
                    finish();
                }
            }

        } catch (Exception e) {
            binding.circularLoader.getRoot().setVisibility(View.GONE);
            navigateToErrorPage("Something went wrong", "Failed to get order status details");
            finish();
        }
    }

    @Override
    public void onError(Object jsonObject) {
        try {
            Gson gson = new Gson();
            CommonErrorRes errorResponse;
            if (jsonObject instanceof JSONObject) {
                errorResponse = gson.fromJson(jsonObject.toString(), CommonErrorRes.class);
            } else if (jsonObject instanceof String) {
                errorResponse = gson.fromJson((String) jsonObject, CommonErrorRes.class);
            } else {
                throw new IllegalArgumentException("Unknown error response type");
            }
            navigateToErrorPage(errorResponse.getMessage(),
                    errorResponse.getErrorStatus().get(0).getMessage());
            finish();
        } catch (Exception e) {
            System.err.println(e.getMessage());
            navigateToErrorPage("Something went wrong", "Failed to get order status details");
            finish();
        }
    }


    /**
     * Starts CommonErrorActivity with the title, the description and the "ybl_lrs" button action.
     * It does not finish this activity, so each caller calls finish() itself.
     */
    private void navigateToErrorPage(String title, String description) {
        Intent intent = new Intent(this,
                CommonErrorActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("description", description);
        intent.putExtra("btnAction", "ybl_lrs");
        startActivity(intent);
    }

    private void showExitSheet() {
        CommonExitConfirmationFragment bottomSheet = CommonExitConfirmationFragment
                .newInstance(
                        "Are you sure?",
                        "This will take you to Home screen",
                        "Continue",
                        "Yes, go back");

        bottomSheet.show(getSupportFragmentManager(), "exit_sheet");
    }

}
