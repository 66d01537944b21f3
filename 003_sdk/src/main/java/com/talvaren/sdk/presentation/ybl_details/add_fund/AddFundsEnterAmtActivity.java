/*
 * Collects an amount for adding funds, validates it, asks the backend for a payment link and opens
 * the web payment screen with it. On start the credentials and the customerId extra are checked.
 * While the user types, an input filter caps the amount at six digits and a text watcher regroups
 * it. The add button re-checks the comma-free text and calls createPaymentLink, which disables the
 * button and stores the amount for later. onResponse for the link path and onError hide the loader
 * and re-enable the button. A usable link opens AddFundsWebViewActivity and finishes this screen;
 * any other outcome shows a toast and lets the user try again.
 */
package com.talvaren.sdk.presentation.ybl_details.add_fund;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.talvaren.sdk.R;
import com.talvaren.sdk.common.IndianCurrencyFormat;
import com.talvaren.sdk.common.activity.CommonErrorActivity;
import com.talvaren.sdk.databinding.ActivityAddFundsBinding;
import com.talvaren.sdk.helper.BaseSDKActivity;
import com.talvaren.sdk.helper.SDKglobal.SDKGlobal;
import com.talvaren.sdk.network.api.ApiCallBack;
import com.talvaren.sdk.network.api.Repository;
import com.talvaren.sdk.onboarding.ToastUtils;
import com.talvaren.sdk.presentation.ybl_details.add_fund.models.PgInitiateResModel;
import com.google.gson.JsonObject;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Locale;

/**
 * Add Funds amount entry screen
 * - Validates the amount
 * - Requests a payment link
 * - Opens the payment page with the returned link
 */
public class AddFundsEnterAmtActivity extends BaseSDKActivity implements ApiCallBack {

    private ActivityAddFundsBinding binding;

    /**
     * The six-digit filter alone still allows up to 999999, so this cap is what limits a request
     * to 100000.
     */
    private static final double MAX_AMOUNT = 100000.0;
    /**
     * This flag is set while afterTextChanged rewrites the field, so the change its own setText
     * causes is ignored.
     */
    private boolean isEditing = false;
    private String accessToken;
    private String partnerKey;
    private Repository repository;
    private String customerId;
    /**
     * This holds the comma-free amount text saved when the request is sent. onResponse reads it
     * back to pass on to the payment screen.
     */
    private String pendingAmountStr;

    private static final String DEFAULT_RETURN_URL = "https://b2b-return.example";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }

        binding = ActivityAddFundsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        initializeAddFundToYesBank();
        setUPListener();
    }

    private void initializeAddFundToYesBank() {
        accessToken = SDKGlobal.getAccessToken();
        partnerKey = SDKGlobal.getPartnerKey();

        repository = Repository.getInstance();

        if (accessToken == null || accessToken.isEmpty() || partnerKey == null || partnerKey.isEmpty()) {
            hideCircularOverlayLoader();
            navigateToErrorPage("Failed to validate details");
            finish();
            return;
        }

        // Without a customerId the link request has no user to name, so the screen finishes here.
        // onCreate still attaches the listeners afterwards, but the activity is already closing.
        customerId = getIntent().getStringExtra("customerId");
        if (customerId == null || customerId.isEmpty()) {
            hideCircularOverlayLoader();
            navigateToErrorPage("Invalid user id");
            finish();
            return;
        }
    }

    private void setUPListener() {

        // Back button
        binding.ivBack.setOnClickListener(v -> finish());

        // Limit to 6 digits
        binding.etAmount.setFilters(new InputFilter[]{
                digitLimitFilter()
        });

        // TextWatcher: format with grouping commas live
        binding.etAmount.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any edit clears an error message shown earlier and restores the normal border.
                binding.tvAmountError.setVisibility(View.GONE);
                binding.amountInputContainer.setBackgroundResource(R.drawable.bg_edittext_border);
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (isEditing) return;
                isEditing = true;

                // Commas from the previous pass are removed before parsing; for example, "1,234"
                // becomes "1234". Text that fails to parse is left as typed.
                String input = s.toString().replaceAll(",", "").trim();
                if (!input.isEmpty()) {
                    try {
                        double parsed = Double.parseDouble(input);

                        // The pattern has no fraction digits, so decimals are rounded away: typing
                        // "1234.56" formats to 1235. The grouped output then has its commas
                        // stripped before IndianCurrencyFormat produces the displayed text.
                        NumberFormat formatter = NumberFormat.getNumberInstance(Locale.US);
                        if (formatter instanceof DecimalFormat) {
                            ((DecimalFormat) formatter).applyPattern("#,##,###");
                        }
                        String formatted = IndianCurrencyFormat.getIndianCurrencyFormat(formatter.format(parsed).replace(",", ""));

                        binding.etAmount.setText(formatted);
                        // Puts the cursor back at the end so typing continues after the last digit
                        // once the text has been replaced.
                        binding.etAmount.setSelection(binding.etAmount.getText().length());
                        binding.btnAddFunds.setText("Add ₹" + formatted);

                    } catch (NumberFormatException ignored) {}
                } else {
                    binding.btnAddFunds.setText("Add funds");
                }

                isEditing = false;
            }
        });

        // Add Funds click
        binding.btnAddFunds.setOnClickListener(v -> {
            // Validation works on the comma-free text, so "1,00,000" is read as 100000 and passes
            // at the maximum.
            String amountStr = binding.etAmount.getText().toString().replace(",", "").trim();

            if (amountStr.isEmpty()) {
                binding.tvAmountError.setText("Please enter an amount");
                binding.tvAmountError.setVisibility(View.VISIBLE);
                binding.amountInputContainer.setBackgroundResource(R.drawable.bg_textfield_error);
                return;
            }

            try {
                double amount = Double.parseDouble(amountStr);

                // Each failed check shows its own message, switches to the error border and
                // returns without sending a request.
                if (amount <= 0) {
                    binding.tvAmountError.setText("Amount must be greater than 0");
                    binding.tvAmountError.setVisibility(View.VISIBLE);
                    binding.amountInputContainer.setBackgroundResource(R.drawable.bg_textfield_error);
                    return;
                }

                if (amount > MAX_AMOUNT) {
                    binding.tvAmountError.setText("Maximum limit can't exceed ₹1,00,000");
                    binding.tvAmountError.setVisibility(View.VISIBLE);
                    binding.amountInputContainer.setBackgroundResource(R.drawable.bg_textfield_error);
                    return;
                }

                // Validation passed → generate payment link
                createPaymentLink(amount, amountStr);

            } catch (NumberFormatException e) {
                binding.tvAmountError.setText("Invalid amount");
                binding.tvAmountError.setVisibility(View.VISIBLE);
                binding.amountInputContainer.setBackgroundResource(R.drawable.bg_textfield_error);
            }
        });

        // Keyboard handling
        binding.main.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            Rect rect = new Rect();
            binding.main.getWindowVisibleDisplayFrame(rect);
            int screenHeight = binding.main.getRootView().getHeight();
            int keypadHeight = screenHeight - rect.bottom;

            ConstraintLayout.LayoutParams params =
                    (ConstraintLayout.LayoutParams) binding.btnAddFunds.getLayoutParams();
        });
    }

    private InputFilter digitLimitFilter() {
        return (source, start, end, dest, dstart, dend) -> {
            // The text is built as it would look after the edit, so typing in the middle or
            // replacing a selection is judged on the final value.
            String newValue = dest.toString().substring(0, dstart)
                    + source
                    + dest.toString().substring(dend);

            String digitsOnly = newValue.replaceAll(",", "");
            // If the text has more than six characters once commas are removed, the change is
            // rejected by returning an empty replacement; returning null accepts it. For example,
            // "123456" plus a typed "7" gives seven characters and the key press is dropped, while
            // "1,00,000" counts as six and passes.
            if (digitsOnly.length() > 6) return "";
            return null;
        };
    }

    private void createPaymentLink(double amount, String amountStr) {
        showCircularOverlayLoader();
        // The button stays disabled until a callback runs, which stops a second link request from
        // being sent while one is in flight.
        binding.btnAddFunds.setEnabled(false);
        pendingAmountStr = amountStr;

        JsonObject body = new JsonObject();
        body.addProperty("user_id", customerId);
        // The amount is sent as a whole number rounded half up; for example, 250.5 becomes 251.
        body.addProperty("link_amount", (int) Math.round(amount));
        body.addProperty("tenant_id", "B2B_ONBOARDING");
        body.addProperty("return_url", DEFAULT_RETURN_URL);


        repository.generatePaymentLink(
                "/v1/bff/payment_link/",
                this,
                accessToken,
                partnerKey,
                body
        );
    }


    @Override
    public void onResponse(Object response, String apiType) {
        // Responses tagged with other API paths leave the loader showing and the button disabled.
        if (!"/v1/bff/payment_link/".equals(apiType)) return;

        hideCircularOverlayLoader();
        binding.btnAddFunds.setEnabled(true);

        if (response instanceof PgInitiateResModel) {
            PgInitiateResModel res = (PgInitiateResModel) response;
            if (res.getData() != null) {
                String paymentUrl = res.getData().getLinkUrl();
                String linkId = res.getData().getLinkId();

                // Both values are required. The URL loads the payment page, and the link id goes
                // on as the linkId extra, the key AddFundCheckTrStatusActivity reads when it
                // checks the status.
                if (paymentUrl == null || paymentUrl.isEmpty() || linkId == null || linkId.isEmpty()) {
                    ToastUtils.showErrorToast(this, "Payment link url not found");
                    return;
                }

                Intent intent = AddFundsWebViewActivity.createIntent(
                        this,
                        paymentUrl,
                        pendingAmountStr != null ? pendingAmountStr : ""
                );
                intent.putExtra("customerId", customerId);
                intent.putExtra("linkId", linkId);
                startActivity(intent);
                finish();
                return;
            }
        }

        // This is reached when the response has another type or no data. The user stays on this
        // screen and can tap again, because the button was re-enabled above.
        ToastUtils.showErrorToast(this, "Payment link url not found");
    }

    @Override
    public void onError(Object jsonObject) {
        hideCircularOverlayLoader();
        binding.btnAddFunds.setEnabled(true);
        // The error body is not parsed here, so every failure shows the same toast and keeps the
        // entered amount in the field.
        ToastUtils.showErrorToast(this, "Something went wrong while creating payment link");
    }

    /**
     * Unlike the status screen's helper, this one does not finish the activity, so callers call
     * finish themselves.
     */
    private void navigateToErrorPage(String title) {
        Intent intent = new Intent(AddFundsEnterAmtActivity.this, CommonErrorActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("description","Something went wrong");
        intent.putExtra("btnAction", "ybl_details");
        startActivity(intent);
    }

    private void showCircularOverlayLoader() {

        binding.circularLoader.getRoot().setVisibility(View.VISIBLE);
    }

    private void hideCircularOverlayLoader() {
        binding.circularLoader.getRoot().setVisibility(View.GONE);
    }
}
