/*
 * Lets the user type an amount to add, checks it, asks the backend for a payment link, and opens
 * that link in AddFundsWebViewActivity. An input filter limits the amount field, and a text
 * watcher regroups it with commas as the user types, with the button label following the amount.
 * On click, the amount is checked against zero and MAX_AMOUNT. createPaymentLink then disables the
 * button, shows the loader and sends the request, and onResponse or onError enables the button
 * again. The customerId read at start is passed on with the returned link id, so the status screen
 * can later query the payment.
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
import com.talvaren.sdk.common.activity.CommonErrorActivity;
import com.talvaren.sdk.common_for_app.IndianCurrencyFormat;
import com.talvaren.sdk.databinding.ActivityAddFundsBinding;
import com.talvaren.sdk.helper.BaseSDKActivity;
import com.talvaren.sdk.helper.SDKGlobal;
import com.talvaren.sdk.onboarding.ToastUtils;
import com.talvaren.sdk.presentation.ybl_details.add_fund.models.PgInitiateResModel;
import com.talvaren.sdk.rest_utility.repository.Repository;
import com.talvaren.sdk.rest_utility.util.ApiCallBack;
import com.google.gson.JsonObject;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Locale;

public class AddFundsEnterAmtActivity extends BaseSDKActivity implements ApiCallBack {

    private ActivityAddFundsBinding binding;
    private String accessToken;
    private String partnerKey;
    private String customerId;
    private Repository repository;
    /**
     * Set while afterTextChanged rewrites the field, because setText fires the watcher again, and
     * without this guard the reformatting would call itself over and over.
     */
    private boolean isEditing = false;
    /**
     * Holds the comma-free amount text from the moment the link was requested, and is passed to
     * the web view once the link returns.
     */
    private String pendingAmountStr;

    /**
     * The check is amount > MAX_AMOUNT, so exactly 100000 is accepted.
     */
    private static final double MAX_AMOUNT = 100000;
    private static final String DEFAULT_RETURN_URL = "https://payment-return.example";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getSupportActionBar() != null) getSupportActionBar().hide();
        binding = ActivityAddFundsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        initializeAddFundToYesBank();
        setUPListener();
    }


    private void initializeAddFundToYesBank() {

        accessToken = SDKGlobal.getAccessToken();
        partnerKey = SDKGlobal.getPartnerKey();
        repository = Repository.getInstance();

        // Missing credentials close the screen before customerId is read.
        if (accessToken == null || accessToken.isEmpty() || partnerKey == null || partnerKey.isEmpty()) {
            hideCircularOverlayLoader();
            navigateToErrorPage("Failed to validate details");
            finish();
            return;
        }

        customerId = getIntent().getStringExtra("customerId");
        if (customerId == null || customerId.isEmpty()) {
            hideCircularOverlayLoader();
            navigateToErrorPage("Invalid user id");
            finish();
        }
    }


    private void setUPListener() {
        binding.ivBack.setOnClickListener(v -> finish());

        binding.etAmount.setFilters(new InputFilter[]{digitLimitFilter()});
        binding.etAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any edit clears a previous validation error and restores the normal border.
                binding.tvAmountError.setVisibility(View.GONE);
                binding.amountInputContainer.setBackgroundResource(R.drawable.bg_edittext_border);
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (isEditing) return;
                isEditing = true;
                // Commas from the previous formatting are stripped before parsing, so "1,00,000"
                // parses as 100000.
                String input = s.toString().replaceAll(",", "").trim();
                if (!input.isEmpty()) {
                    try {
                        // Text that is not a number, such as a lone ".", throws here, and the
                        // field is left exactly as typed.
                        double parsed = Double.parseDouble(input);
                        // The commas are regrouped in lakh style: 100000 shows as "1,00,000". The
                        // pattern has no fraction digits, so "12.7" is shown as "13".
                        NumberFormat nf = NumberFormat.getNumberInstance(Locale.US);
                        if (nf instanceof DecimalFormat) {
                            ((DecimalFormat) nf).applyPattern("#,##,###");
                        }
                        // The grouped output has its commas removed again, and
                        // IndianCurrencyFormat then regroups the plain digits.
                        String formatted = IndianCurrencyFormat.getIndianCurrencyFormat(nf.format(parsed).replace(",", ""));
                        binding.etAmount.setText(formatted);
                        // setText resets the cursor, so it is moved back to the end to keep typing
                        // natural.
                        binding.etAmount.setSelection(binding.etAmount.getText().length());
                        binding.btnAddFunds.setText("Add \u20B9" + formatted);
                    } catch (NumberFormatException ignored) {
                    }
                } else {
                    binding.btnAddFunds.setText("Add funds");
                }
                // The flag is cleared so the next user edit gets formatted again.
                isEditing = false;
            }
        });

        binding.btnAddFunds.setOnClickListener(v -> {

            // The field holds formatted text, so the commas are removed again before validation.
            String amountStr = binding.etAmount.getText().toString().replace(",", "").trim();
            if (amountStr.isEmpty()) {
                binding.tvAmountError.setText("Please enter an amount");
                binding.tvAmountError.setVisibility(View.VISIBLE);
                binding.amountInputContainer.setBackgroundResource(R.drawable.bg_textfield_error);
                return;
            }

            try {
                double amount = Double.parseDouble(amountStr);
                // The checks run in order: empty, not above zero, above MAX_AMOUNT, then not a
                // number. Each shows its own message and the error border, and stops before any
                // request.
                if (amount <= 0) {
                    binding.tvAmountError.setText("Amount must be greater than 0");
                    binding.tvAmountError.setVisibility(View.VISIBLE);
                    binding.amountInputContainer.setBackgroundResource(R.drawable.bg_textfield_error);
                    return;
                } else if (amount > MAX_AMOUNT) {
                    binding.tvAmountError.setText("Maximum limit can't exceed \u20B91,00,000");
                    binding.tvAmountError.setVisibility(View.VISIBLE);
                    binding.amountInputContainer.setBackgroundResource(R.drawable.bg_textfield_error);
                    return;
                }
                // The parsed value goes into the request body, and the comma-free text goes to the
                // next screen.
                createPaymentLink(amount, amountStr);
            } catch (NumberFormatException e) {
                binding.tvAmountError.setText("Invalid amount");
                binding.tvAmountError.setVisibility(View.VISIBLE);
                binding.amountInputContainer.setBackgroundResource(R.drawable.bg_textfield_error);
            }
        });

        binding.main.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            Rect r = new Rect();
            binding.main.getWindowVisibleDisplayFrame(r);
            int screenHeight = binding.main.getRootView().getHeight();
            // The keyboard height is estimated as the root height minus the bottom of the visible
            // frame. For example, a 2000 px root with the frame ending at 1200 gives 800.
            int keypadHeight = screenHeight - r.bottom;

            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) binding.btnAddFunds.getLayoutParams();

            // Anything over 15% of the screen counts as an open keyboard, so in that example 800 >
            // 300 gives a margin of 816. The margins are raw pixels, not dp.
            if (keypadHeight > screenHeight * 0.15) { // Keypad is open
                params.bottomMargin = keypadHeight + 16; // Add space above keypad
            } else {
                params.bottomMargin = 24; // Default space when keypad is closed
            }

            binding.btnAddFunds.setLayoutParams(params);
        });
    }

    private InputFilter digitLimitFilter() {
        return (source, start, end, dest, dstart, dend) -> {
            // Builds the text the field would hold after this edit. Only commas are removed before
            // counting, so a decimal point uses up one of the six characters.
            String newValue = dest.toString().substring(0, dstart) + source + dest.toString().substring(dend);
            String digitsOnly = newValue.replaceAll(",", "");
            // Returning "" drops the incoming text, and null accepts it unchanged. For example, a
            // seventh digit typed after "123456" is rejected.
            if (digitsOnly.length() > 6) return "";
            return null;
        };
    }

    //Create Payment Link

    private void createPaymentLink(double amount, String amountStr) {
        showCircularOverlayLoader();
        // The button stays disabled until onResponse or onError, so repeated taps cannot send more
        // requests.
        binding.btnAddFunds.setEnabled(false);
        pendingAmountStr = amountStr;

        JsonObject body = new JsonObject();
        body.addProperty("user_id", customerId);
        // The amount is sent as a whole number, with Math.round rounding halves up, so 99.5
        // becomes 100.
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
        if (!"/v1/bff/payment_link/".equals(apiType)) {
            return;
        }
        // The loader and button are restored before the reply is inspected, so a bad reply leaves
        // the screen ready for another try.
        hideCircularOverlayLoader();
        binding.btnAddFunds.setEnabled(true);
        if (response instanceof PgInitiateResModel) {
            PgInitiateResModel res = (PgInitiateResModel) response;
            if (res.getData() != null) {
                String paymentUrl = res.getData().getLinkUrl();
                String linkId = res.getData().getLinkId();
                // Both are required, since the link id is what the status screen later uses to
                // query the payment.
                if (paymentUrl != null && !paymentUrl.isEmpty() && linkId != null && !linkId.isEmpty()) {
                    Intent intent = AddFundsWebViewActivity.createIntent(this, paymentUrl, pendingAmountStr != null ? pendingAmountStr : "");
                    intent.putExtra("customerId", customerId);
                    intent.putExtra("linkId", linkId);
                    startActivity(intent);
                    finish();
                    return;
                }
            }
        }
        // Reached when the reply type, its data, the URL or the link id is missing, and the user
        // stays on this screen.
        ToastUtils.showErrorToast(this, "Payment link url not found");
    }

    @Override
    public void onError(Object jsonObject) {
        hideCircularOverlayLoader();
        binding.btnAddFunds.setEnabled(true);
        // Errors only show a toast, and the screen stays open so the user can try again.
        ToastUtils.showErrorToast(this, "Something went wrong while creating payment link");
    }

    /**
     * This does not finish the activity, so callers call finish() themselves.
     */
    private void navigateToErrorPage(String title) {
        Intent errorPage = new Intent(this, CommonErrorActivity.class);
        errorPage.putExtra("title", title);
        errorPage.putExtra("description", "Something went wrong");
        errorPage.putExtra("btnAction", "ybl_details");
        startActivity(errorPage);
    }

    private void showCircularOverlayLoader() {
        binding.circularLoader.getRoot().setVisibility(View.VISIBLE);
    }

    private void hideCircularOverlayLoader() {
        binding.circularLoader.getRoot().setVisibility(View.GONE);
    }

}
