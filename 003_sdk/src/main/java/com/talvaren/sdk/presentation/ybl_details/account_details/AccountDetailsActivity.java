/*
 * Loads the user's account number, account type and IFSC code from the backend and lets the user
 * share them as plain text. onCreate inflates the view, then the setup step shows the loader,
 * reads the access token, user reference and partner key from SDKGlobal and sends one request with
 * this activity as the ApiCallBack. onResponse fills the three text views. Failed responses and
 * onError open the common error screen instead. Every failure path starts CommonErrorActivity and
 * then finishes this screen, so pressing back does not return to an empty page.
 */
package com.talvaren.sdk.presentation.ybl_details.account_details;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.talvaren.sdk.common.activity.CommonErrorActivity;
import com.talvaren.sdk.common.models.res.CommonErrorRes;
import com.talvaren.sdk.databinding.ActivityAccountDetailsBinding;
import com.talvaren.sdk.helper.BaseSDKActivity;
import com.talvaren.sdk.helper.SDKglobal.SDKGlobal;
import com.talvaren.sdk.network.api.ApiCallBack;
import com.talvaren.sdk.network.api.Repository;
import com.talvaren.sdk.network.response.ybl_acoount_details.AccountDetails;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.json.JSONObject;

public class AccountDetailsActivity extends BaseSDKActivity implements ApiCallBack {

    /**
     * These are copied from SDKGlobal once, before the request; callGetAccountDetailsAPI reads
     * these fields, so they must be set before it runs.
     */
    private String userRefNumber, accessToken, partnerKey;
    private ActivityAccountDetailsBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }

        //Initializing binding
        binding = ActivityAccountDetailsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Initialize YES Bank account details
        initializeYesBankAccountDetails();

        // Setup buttons
        buttonListener();
    }

    /**
     * The loader is shown before validation, so each exit below has to hide it again.
     */
    private void initializeYesBankAccountDetails() {
        // Show Loader
        showCircularOverlayLoader();

        // set necessary data into the variables
        accessToken = SDKGlobal.getAccessToken();
        userRefNumber = SDKGlobal.getUserRefNum();
        partnerKey = SDKGlobal.getPartnerKey();

        // An empty string counts the same as null for all three values. The token and partner key
        // go to the repository as arguments, and the reference number goes into the request body.
        if (accessToken == null || accessToken.isEmpty() || userRefNumber == null || userRefNumber.isEmpty() || partnerKey == null || partnerKey.isEmpty()) {
            hideCircularOverlayLoader();
            navigateToErrorPage("Failed to validate details", "Something went wrong");
            // The return keeps the API call from being made with invalid values.
            finish();
            return;
        }

        // to get account number details
        callGetAccountDetailsAPI();
    }

    @Override
    public void onResponse(Object response, String apiType) {
        // The callback is shared across API calls, so only a response tagged with this path
        // (compared ignoring case) is handled. Any other tag is ignored and leaves the loader
        // visible.
        if (apiType.equalsIgnoreCase("/v1/bff/get_ybl_account_info/")) {
            AccountDetails accountDetails = (AccountDetails) response;
            if (accountDetails != null && accountDetails.isStatus()) {
                String accountNumber = accountDetails.getData().getAccountNumber();
                String accountType = accountDetails.getData().getAccountType();
                String ifscCode = accountDetails.getData().getiFSC();

                // Each missing field shows "--" instead of an empty view. For example, a null IFSC
                // with a valid account number still shows the account number, with "--" for the
                // IFSC.
                if (accountNumber == null) accountNumber = "--";
                if (accountType == null) accountType = "--";
                if (ifscCode == null) ifscCode = "--";

                updateUI(accountNumber, accountType, ifscCode);

                hideCircularOverlayLoader();
            } else {
                hideCircularOverlayLoader();
                //navigating to error page
                String description = accountDetails != null ? accountDetails.getMessage() : "Failed to fetch account details";
                navigateToErrorPage("Something went wrong", description);
                finish();
            }
        }
    }

    @Override
    public void onError(Object jsonObject) {
        hideCircularOverlayLoader();
        try {
            CommonErrorRes commonErrorRes;
            Gson gson = new Gson();

            // The error body may arrive as a JSONObject or as a raw String, and both are parsed
            // into CommonErrorRes. Any other type throws, so the catch below shows the generic
            // page.
            if (jsonObject instanceof JSONObject) {
                commonErrorRes = gson.fromJson(jsonObject.toString(), CommonErrorRes.class);
            } else if (jsonObject instanceof String) {
                commonErrorRes = gson.fromJson((String) jsonObject, CommonErrorRes.class);
            } else {
                throw new IllegalArgumentException("Unknown error response type");
            }

            // The title comes from the top-level message and the description from the first
            // errorStatus entry. If the list is empty or missing, this throws and falls through to
            // the fixed fallback in the catch block.
            navigateToErrorPage(commonErrorRes.getMessage(),
                    commonErrorRes.getErrorStatus().get(0).getMessage()
            );
            finish();
        } catch (Exception e) {
            System.err.println(e.getMessage());
            navigateToErrorPage("Something went wrong", "Failed to fetch account details");
            finish();
        }
    }

    private void callGetAccountDetailsAPI() {
        JsonObject reqBody = new JsonObject();
        // The body carries only the user reference under u_ref_num. The result arrives later
        // through onResponse or onError.
        reqBody.addProperty("u_ref_num", userRefNumber);

        Repository repository = new Repository();
        repository.getAccountDetails(
                "/v1/bff/get_ybl_account_info/",
                this,
                accessToken,
                partnerKey,
                reqBody
        );
    }

    private void buttonListener() {
        binding.imgBack.setOnClickListener(v -> finish());

        binding.btnShareDetails.setOnClickListener(v -> clickShareDetails());
    }

    /**
     * The share text is built from whatever the three text views show right now, so after a
     * successful load it holds the server values or "--". The system chooser lets the user pick
     * the receiving app.
     */
    protected void clickShareDetails() {
        try {
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            shareIntent.putExtra(
                    Intent.EXTRA_TEXT,
                    "Account Number: " + binding.txvAccountNumber.getText() + "\n" +
                            "Account Type: " + binding.txvAccountType.getText() + "\n"
                            + "IFSC Code: " + binding.txvIfscCode.getText()
            );

            startActivity(Intent.createChooser(shareIntent, "choose one"));
        } catch (Exception e) {
            System.err.println(e.getMessage());
            navigateToErrorPage("Something went wrong", e.toString());
            finish();
        }
    }

    private void updateUI(String accountNumber, String accountType, String ifscCode) {
        // The back and share buttons are made visible only here, once a successful response has
        // been applied.
        binding.imgBack.setVisibility(View.VISIBLE);
        binding.btnShareDetails.setVisibility(View.VISIBLE);
        binding.txvAccountNumber.setText(accountNumber);
        binding.txvAccountType.setText(accountType);
        binding.txvIfscCode.setText(ifscCode);
    }

    private void navigateToErrorPage(String title, String description) {
        Intent intent = new Intent(AccountDetailsActivity.this, CommonErrorActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("description", description);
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
