/*
 * Loads the signed-in user's account number, account type and IFSC from the backend and shows
 * them, with a share option. onCreate reads the access token, user reference number and partner
 * key from SDKGlobal, and if any is missing it opens CommonErrorActivity and closes. Otherwise it
 * sends the reference number through Repository, and the reply comes back through the ApiCallBack
 * methods. onResponse fills the text views, while a false status or onError opens the error screen
 * and finishes. The share button builds its text from whatever the three text views hold at that
 * moment.
 */
package com.talvaren.sdk.presentation.ybl_details.account_details;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.talvaren.sdk.common.activity.CommonErrorActivity;
import com.talvaren.sdk.common.models.res.CommonErrorRes;
import com.talvaren.sdk.databinding.ActivityAccountDetailsBinding;
import com.talvaren.sdk.helper.BaseSDKActivity;
import com.talvaren.sdk.helper.SDKGlobal;
import com.talvaren.sdk.helper.SDKUtils;
import com.talvaren.sdk.response.ybl_acoount_details.AccountDetails;
import com.talvaren.sdk.rest_utility.repository.Repository;
import com.talvaren.sdk.rest_utility.util.ApiCallBack;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.json.JSONObject;

public class AccountDetailsActivity extends BaseSDKActivity implements ApiCallBack {

    private ActivityAccountDetailsBinding binding;
    /**
     * Set from SDKGlobal in the init method, used by callGetAccountDetailsAPI, and never refreshed
     * afterwards.
     */
    private String accessToken, userRefNumber, partnerKey;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getSupportActionBar() != null) getSupportActionBar().hide();
        binding = ActivityAccountDetailsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // finish() does not stop onCreate, so buttonListener still runs after a failed validation.
        initializeYesBankAccountDetails();
        buttonListener();
    }

    private void initializeYesBankAccountDetails() {
        // The loader is shown first, so every exit path below, including the early validation
        // failure, has to hide it again.
        showCircularOverlayLoader();

        accessToken = SDKGlobal.getAccessToken();
        userRefNumber = SDKGlobal.getUserRefNum();
        partnerKey = SDKGlobal.getPartnerKey();

        // All three values must be non-null and non-empty, and a single empty one stops the screen
        // before any request is sent.
        if (accessToken == null || accessToken.isEmpty() ||
                userRefNumber == null || userRefNumber.isEmpty() ||
                 partnerKey == null || partnerKey.isEmpty()) {
            hideCircularOverlayLoader();
            navigateToErrorPage("Failed to validate details", "Something went wrong");
            // The error activity is started first, and then this screen finishes so it is not left
            // behind empty.
            finish();
            return;
        }
        callGetAccountDetailsAPI();
    }

    @Override
    public void onResponse(Object response, String apiType) {
        // This is a case-insensitive match on the path sent in callGetAccountDetailsAPI, and
        // replies for any other path are ignored.
        if (apiType.equalsIgnoreCase("/v1/bff/get_ybl_account_info/")) {
            AccountDetails accountDetails = (AccountDetails) response;
            if (accountDetails != null && accountDetails.isStatus()) {
                String accountNumber = accountDetails.getData().getAccountNumber();
                String accountType = accountDetails.getData().getAccountType();
                String ifsc = accountDetails.getData().getiFSC();

                // Each missing field is shown as "--", and that same placeholder is what the share
                // text would then contain.
                updateUI(accountNumber != null ? accountNumber : "--",
                        accountType != null ? accountType : "--",
                        ifsc != null ? ifsc : "--");

                hideCircularOverlayLoader();
            } else {
                hideCircularOverlayLoader();
                navigateToErrorPage("Something went wrong",
                        accountDetails != null ? accountDetails.getMessage() : "Failed to fetch account details");
                finish();
            }
        }
    }

    @Override
    public void onError(Object jsonObject) {
        hideCircularOverlayLoader();

        try {
            Gson gson = new Gson();
            CommonErrorRes commonErrorRes;

            // The error payload may arrive as a JSONObject or as a raw JSON string, and any other
            // type is thrown straight into the catch block.
            if (jsonObject instanceof JSONObject) {
                commonErrorRes = gson.fromJson(jsonObject.toString(), CommonErrorRes.class);
            } else if (jsonObject instanceof String) {
                commonErrorRes = gson.fromJson((String) jsonObject, CommonErrorRes.class);
            } else {
                throw new IllegalArgumentException("Unknown error response type");
            }

            // The first errorStatus entry becomes the description. A null or empty list, or a
            // failed parse, lands in the catch and shows the generic page instead.
            navigateToErrorPage(commonErrorRes.getMessage(), commonErrorRes.getErrorStatus().get(0).getMessage());
            finish();

        } catch (Exception e) {
            System.err.println(e.getMessage());
            navigateToErrorPage("Something went wrong", "Failed to fetch account details");
            finish();
        }
    }

    private void callGetAccountDetailsAPI() {
        JsonObject accountDetailsRequest = new JsonObject();
        // Only the user reference number goes in the body, while the token and partner key are
        // passed as separate arguments.
        accountDetailsRequest.addProperty("u_ref_num", userRefNumber);

        Repository repository = new Repository();
        // onResponse recognises the reply by this path string, so the two literals must stay
        // identical.
        repository.getAccountDetails("/v1/bff/get_ybl_account_info/", this, accessToken, partnerKey, accountDetailsRequest);
    }

    private void buttonListener() {
        binding.imgBack.setOnClickListener(view -> {
                // Back goes to the dashboard through SDKUtils instead of just finishing this
                // screen.
                SDKUtils.redirectToDashboard(AccountDetailsActivity.this);
        });

        binding.btnShareDetails.setOnClickListener(view -> clickShareDetails());
    }

    // Share account details:
    protected void clickShareDetails() {
        try {
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.setType("text/plain");

            // The values are read back from the views, so they reflect what updateUI last set.
            String shareText = "Account Number: " + binding.txvAccountNumber.getText() + "\n" +
                    "Account Type: " + binding.txvAccountType.getText() + "\n" +
                    "IFSC Code: " + binding.txvIfscCode.getText();

            sendIntent.putExtra(Intent.EXTRA_TEXT, shareText);
            startActivity(Intent.createChooser(sendIntent, "choose one"));
        } catch (Exception e) {
            System.err.println(e.getMessage());
            navigateToErrorPage("Something went wrong", e.toString());
            finish();
        }
    }

    private void updateUI(String accountNumber, String accountType, String ifsc) {
        // The back and share buttons are made visible only here, once data has arrived.
        binding.imgBack.setVisibility(View.VISIBLE);
        binding.btnShareDetails.setVisibility(View.VISIBLE);

        binding.txvAccountNumber.setText(accountNumber);
        binding.txvAccountType.setText(accountType);
        binding.txvIfscCode.setText(ifsc);
    }

    /**
     * This does not finish the activity, so every caller calls finish() itself afterwards.
     */
    private void navigateToErrorPage(String title, String description) {
        Intent commonErrorPage = new Intent(this, CommonErrorActivity.class);
        commonErrorPage.putExtra("title", title);
        commonErrorPage.putExtra("description", description);
        commonErrorPage.putExtra("btnAction", "ybl_details");
        startActivity(commonErrorPage);
    }

    private void showCircularOverlayLoader() {
        binding.circularLoader.getRoot().setVisibility(View.VISIBLE);
    }

    private void hideCircularOverlayLoader() {
        binding.circularLoader.getRoot().setVisibility(View.GONE);
    }

}
