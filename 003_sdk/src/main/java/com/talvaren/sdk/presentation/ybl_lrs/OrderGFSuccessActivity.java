package com.talvaren.sdk.presentation.ybl_lrs;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.talvaren.sdk.common.activity.CommonErrorActivity;
import com.talvaren.sdk.common.models.res.CommonErrorRes;
import com.talvaren.sdk.databinding.ActivityOrderGfsuccessBinding;
import com.talvaren.sdk.helper.BaseSDKActivity;
import com.talvaren.sdk.helper.SDKUtils;
import com.talvaren.sdk.network.api.ApiCallBack;
import com.talvaren.sdk.network.api.Repository;
import com.talvaren.sdk.presentation.ybl_lrs.models.OrderGFResModel;
import com.google.gson.Gson;

import org.json.JSONObject;

// This class shows the order summary of an Order GF.
public class OrderGFSuccessActivity extends BaseSDKActivity implements ApiCallBack {

    private ActivityOrderGfsuccessBinding binding;
    private Repository repository;
    /**
     * Read once from the launching Intent in onCreate; any of them may be null and is passed to
     * the request unchanged.
     */
    private String accessToken, key, orderId, userRefNum;
    // Track expand/collapse state for fund name.
    private boolean isFundNameExpanded = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hide action bar to display the layout in full-screen mode.
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        // Inflate view binding for this activity's layout.
        binding = ActivityOrderGfsuccessBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        repository = Repository.getInstance();

        // Extract values passed from previous screen via Intent extras.
        accessToken = getIntent().getStringExtra("accessToken");
        key = getIntent().getStringExtra("key");
        orderId = getIntent().getStringExtra("orderId");
        userRefNum = getIntent().getStringExtra("u_ref_num");
        // Attach listeners for buttons and UI interactions.
        setupListeners();
        // Trigger API call to fetch order status details.
        callOrderStatusApi();
    }

    /**
     * Attaches click/expand/collapse listeners to UI elements.
     */
    private void setupListeners() {
        // "Understood" button click redirects the user back to dashboard.
        binding.btnUnderstood.setOnClickListener(v -> SDKUtils.redirectToDashboard(OrderGFSuccessActivity.this));
        // Expand/collapse fund name when tapped.
        binding.valueFundName.setOnClickListener(v -> {
            // The flag starts false to match the layout's collapsed state. Each tap flips it, so
            // the two always stay in step.
            if (isFundNameExpanded) {
                // Collapse to max 1 line and ellipsize if text overflows.
                binding.valueFundName.setMaxLines(1);
                binding.valueFundName.setEllipsize(TextUtils.TruncateAt.END);
            } else {
                // Expand to unlimited lines and remove ellipsis.
                binding.valueFundName.setMaxLines(Integer.MAX_VALUE);
                binding.valueFundName.setEllipsize(null);
            }
            // Toggle state.
            isFundNameExpanded = !isFundNameExpanded;
        });
    }

    /**
     * Calls backend API to fetch Order GF status and details.
     * Shows the error page if the request cannot be triggered.
     */
    private void callOrderStatusApi() {
        // onResponse hides the loader again for every response path.
        binding.circularLoader.getRoot().setVisibility(View.VISIBLE);
        try {
            // This path must equal the apiType checked in onResponse, or the response is ignored.
            repository.getGFOrderDetails("/v1/gf/gf_order_details", this, accessToken, key, userRefNum, orderId);
        } catch (Exception e) {
            // Only exceptions thrown while starting the request land here. Server errors arrive
            // through onError.
            System.err.println(e.getMessage());
            binding.circularLoader.getRoot().setVisibility(View.GONE);
            this.navigateToErrorPage("Something went wrong", "Failed to get order details");
            finish();
        }
    }

    /**
     * Called when a successful API response is received.
     *
     * @param json    Response object containing order details.
     * @param apiType Type of API that was called (here, Order GF details).
     */
    @Override
    public void onResponse(Object json, String apiType) {
        binding.circularLoader.getRoot().setVisibility(View.GONE);
        // Responses for any other apiType are ignored after the loader is hidden.
        if ("/v1/gf/gf_order_details".equals(apiType)) {
            try {
                if (json == null) {
                    navigateToErrorPage("Something went wrong", "Failed to get order details");
                    return;
                }

                // Round-trips the callback object through JSON so that whatever shape it arrives
                // in becomes the typed model.
                Gson gson = new Gson();
                OrderGFResModel response =
                        gson.fromJson(gson.toJson(json), OrderGFResModel.class);

                // A false status or missing data shows the server's message. "Invalid response"
                // appears only when parsing yields null.
                if (response == null || !response.isStatus() || response.getData() == null) {
                    navigateToErrorPage("Request Failed", response != null ?
                            response.getMessage() : "Invalid response");
                    return;
                }

                // Each section is bound on its own. A missing section leaves its views as the
                // layout defines them.
                OrderGFResModel.OrderDetails order = response.getData().getOrderDetails();
                OrderGFResModel.TransactionDetails txn = response.getData().getTransactionDetails();

                // Bind order details to UI.
                if (order != null) {
                    binding.valueOrderId.setText(safe(order.getOrderId()));
                    binding.valueFundName.setText(safe(order.getFundName()));
                    String invested = order.getInvestedAmount();
                    // "Pending settlement" (any case) is shown as is. Other values get a dollar
                    // prefix: "125.50" becomes "$125.50", and null becomes "-".
                    if ("Pending settlement".equalsIgnoreCase(invested)) {
                        binding.valueInvestedAmount.setText(invested);
                    } else {
                        binding.valueInvestedAmount.setText(invested != null ? "$" + invested : "-");
                    }
                }

                // Bind transaction details to UI.
                if (txn != null) {
                    binding.valueTransactionId.setText(safe(txn.getTransactionId()));
                    binding.valueProcessingDate.setText(safe(txn.getEstimatedDepositDate()));
                    String amount = txn.getUsdAmount();
                    binding.valueTransferAmount.setText(amount != null ? "$" + amount : "-");
                }

            } catch (Exception e) {
                // Any parse or binding failure falls back to the generic error page.
                System.err.println(e.getMessage());
                navigateToErrorPage("Something went wrong", "Failed to get order details");
            }
        }
    }

    /**
     * Called when an error response is received from the API.
     *
     * @param jsonObject Error response object (can be JSONObject or String).
     */
    @Override
    public void onError(Object jsonObject) {
        try {
            Gson gson = new Gson();
            CommonErrorRes commonErrorRes;
            // A JSONObject is parsed from its string form. Any other type throws and reaches the
            // generic fallback.
            if (jsonObject instanceof JSONObject) {
                commonErrorRes = gson.fromJson(jsonObject.toString(), CommonErrorRes.class);
            } else if (jsonObject instanceof String) {
                commonErrorRes = gson.fromJson((String) jsonObject, CommonErrorRes.class);
            } else {
                throw new IllegalArgumentException("Unknown error response type");
            }
            // A null or empty error status list throws here and shows the generic message instead.
            navigateToErrorPage(commonErrorRes.getMessage(), commonErrorRes.getErrorStatus().get(0).getMessage());
            // This screen is closed after the error page starts, so back does not return to it.
            finish();
        } catch (Exception e) {
            System.err.println(e.getMessage());
            navigateToErrorPage("Something went wrong", "Failed to get order status details");
            finish();
        }
    }

    /**
     * Utility to safely handle null values and show fallback hyphen.
     */
    private String safe(String s) {
        // Only null is replaced. An empty string passes through and shows blank.
        return s != null ? s : "-";
    }

    /**
     * Navigates to CommonErrorActivity with a title and description.
     */
    private void navigateToErrorPage(String title, String description) {
        Intent errorIntent = new Intent(OrderGFSuccessActivity.this, CommonErrorActivity.class);
        errorIntent.putExtra("title", title);
        errorIntent.putExtra("description", description);
        errorIntent.putExtra("btnAction", "ybl_lrs");
        // This screen is not finished here. Callers decide whether to close it.
        startActivity(errorIntent);
    }
}
