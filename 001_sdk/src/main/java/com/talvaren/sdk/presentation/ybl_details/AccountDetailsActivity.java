/*
 * Fetches the current user's account number, account type and IFSC code, displays them, and lets
 * the user share them as plain text through a chooser. onCreate calls initView, which reads the
 * access token, user reference number and partner key from SDKGlobal, wires the click handlers and
 * sends the request through Repository with this activity as the ApiCallBack. The result returns
 * through onResponse, which fills the screen through updateUI, or through onError, which opens
 * CommonErrorActivity and closes this screen.
 */
package com.talvaren.sdk.presentation.ybl_details;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.talvaren.sdk.R;
import com.talvaren.sdk.base.BaseSDKActivity;
import com.talvaren.sdk.common.activity.CommonErrorActivity;
import com.talvaren.sdk.common.models.res.CommonErrorRes;
import com.talvaren.sdk.common_for_app.OnSingleClickListener;
import com.talvaren.sdk.common_for_app.StatusBarColor;
import com.talvaren.sdk.databinding.ActivityAccountDetailsBinding;
import com.talvaren.sdk.helper.SDKglobal.SDKGlobal;
import com.talvaren.sdk.network.response.ybl_acoount_details.AccountDetails;
import com.talvaren.sdk.rest_utility.repository.Repository;
import com.talvaren.sdk.rest_utility.util.ApiCallBack;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.json.JSONObject;

public class AccountDetailsActivity extends BaseSDKActivity implements ApiCallBack {

    ActivityAccountDetailsBinding binding;
    protected OnSingleClickListener onSingleClickListener;
    String accessToken, userRefNumber, key;
    protected String bank_name;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getSupportActionBar() != null)
            getSupportActionBar().hide();
        binding = ActivityAccountDetailsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        StatusBarColor.statusBarColor(R.color.grey_line, AccountDetailsActivity.this);
        initView();
    }

    private void initView() {

        accessToken = SDKGlobal.getAccessToken();
        userRefNumber = SDKGlobal.getUserRefNum();
        key = SDKGlobal.getPartnerKey();


        try {

            // One listener serves both buttons and tells them apart by view id, so a new clickable
            // view needs both a branch here and a setOnClickListener call.
            onSingleClickListener = new OnSingleClickListener() {
                @Override
                public void onSingleClick(View view) {
                    int id = view.getId();
                    if (id == R.id.imgBack) {
                        finish();
                        return;
                    }
                    if (id == R.id.btnShareDetails) {
                        clickShareDetails();
                        return;
                    }
                }
            };

            binding.imgBack.setOnClickListener(onSingleClickListener);
            binding.btnShareDetails.setOnClickListener(onSingleClickListener);

            JsonObject object = new JsonObject();
            // The request body carries only the user reference number under "u_ref_num"; the token
            // and partner key go to the repository as separate arguments.
            object.addProperty("u_ref_num", userRefNumber);

            Repository repo = new Repository();
            // This path string must match the one checked in onResponse exactly, apart from letter
            // case, or the response is silently ignored.
            repo.getAccountDetails("/v1/bff/get_ybl_account_info/", this, accessToken, key, object);

        } catch (Exception e) {
            e.printStackTrace();
            // If there's an exception, just show default values
            updateUI("--", "--", "--");
        }
    }

    private void updateUI(String accNumber, String accountType, String ifscCode) {
        // The back and share buttons are made visible here, so every path that ends in updateUI,
        // whether it has data or placeholders, shows them.
        binding.imgBack.setVisibility(View.VISIBLE);
        binding.btnShareDetails.setVisibility(View.VISIBLE);
        binding.txvAccountNumber.setText(accNumber);
        binding.txvAccountType.setText(accountType);
        binding.txvIfscCode.setText(ifscCode);
    }

    public void clickShareDetails() {
        try {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            // The shared text is read from the TextViews at click time, so sharing before a
            // response arrives sends whatever those views currently show, and bank_name is
            // appended as it stands.
            intent.putExtra(Intent.EXTRA_TEXT, "Account Number: " + binding.txvAccountNumber.getText() + "\nAccount Type: " + binding.txvAccountType.getText() + "\nIFSC Code: " + binding.txvIfscCode.getText() + "\nBank Name: " + bank_name);
            startActivity(Intent.createChooser(intent, "choose one"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResponse(Object response, String url) {
        // Responses for any other path are ignored, which leaves the screen unchanged.
        if (url.equalsIgnoreCase("/v1/bff/get_ybl_account_info/")) {
            AccountDetails details = (AccountDetails) response;
            // A null response or a false status shows "--" in all three fields. A true status
            // assumes that getData() is non-null.
            if (details != null && details.isStatus()) {
                String accountNo = details.getData().getAccountNumber();
                String accountType = details.getData().getAccountType();
                String ifsc = details.getData().getiFSC();
                // handle null values for account details (defaults if needed)
                String _accNo = (accountNo != null) ? accountNo : "--";
                String _accType = (accountType != null) ? accountType : "--";
                String _ifsc = (ifsc != null) ? ifsc : "--";

                updateUI(_accNo, _accType, _ifsc);
            } else {
                // failed to get details - just show default values
                updateUI("--", "--", "--");
            }
        }
    }

    @Override
    public void onError(Object response) {
        try {
            Gson gson = new Gson();
            CommonErrorRes errorResponse;

            // Check if response is a JSONObject or string
            if (response instanceof JSONObject) {
                errorResponse = gson.fromJson(response.toString(), CommonErrorRes.class);
            } else if (response instanceof String) {
                errorResponse = gson.fromJson((String) response, CommonErrorRes.class);
            } else {
                throw new IllegalArgumentException("Unknown error response type");
            }

            // Navigate to error page
            navigateToErrorPage(errorResponse.getMessage(), errorResponse.getErrorStatus().get(0).getMessage());
            // Finishing here removes this screen from the back stack, so the error page takes its
            // place.
            finish();
        } catch (Exception e) {
            // Parse failures are only printed to standard error before the generic error page
            // opens.
            System.err.println(e.getMessage());
            // Fallback to generic error
            navigateToErrorPage("Something went wrong", "Failed to fetch account details");
            finish();
        }
    }

    private void navigateToErrorPage(String errorTitle, String errorMessage) {
        Intent intent = new Intent(this, CommonErrorActivity.class);
        intent.putExtra("title", errorTitle);
        intent.putExtra("description", errorMessage);
        // The title, description and btnAction extras are the only values handed to the error
        // screen.
        intent.putExtra("btnAction", "ybl_details");
        startActivity(intent);
    }
}
