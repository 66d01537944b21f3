/*
 * Fetches the user's bank account number, account type and IFSC code, shows them, and lets the
 * user share them as plain text. onCreate shows a loader and reads credentials from SDKGlobal; if
 * any is empty it opens the error screen, otherwise it posts the user reference number to the
 * account-info endpoint. A successful response fills the text views, using "--" for null fields,
 * and reveals the back and share controls. Failed or null responses and onError open
 * CommonErrorActivity and then finish this activity.
 */
package com.talvaren.sdk.presentation.ybl_details.account_details;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.talvaren.sdk.common.activity.CommonErrorActivity;
import com.talvaren.sdk.common.models.res.CommonErrorRes;
import com.talvaren.sdk.databinding.ActivityAccountDetailsBinding;
import com.talvaren.sdk.helper.BaseSDKActivity;
import com.talvaren.sdk.helper.SDKGlobal;
import com.talvaren.sdk.response.ybl_acoount_details.AccountDetails;
import com.talvaren.sdk.rest_utility.repository.Repository;
import com.talvaren.sdk.rest_utility.util.ApiCallBack;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.json.JSONObject;

public class AccountDetailsActivity extends BaseSDKActivity implements ApiCallBack {

    private ActivityAccountDetailsBinding binding;
    /**
     * Session credentials copied from SDKGlobal during initialisation and passed on the
     * account-info request.
     */
    private String accessToken;
    private String userRefNumber;
    private String partnerKey;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The screen draws its own back control, so the default action bar is hidden when present.
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }

        binding = ActivityAccountDetailsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        initializeYesBankAccountDetails();

        buttonListener();
    }

    private void initializeYesBankAccountDetails() {
        // The loader is shown before the credential check, so the early-exit branch below hides it
        // again.
        showCircularOverlayLoader();
        accessToken = SDKGlobal.getAccessToken();
        userRefNumber = SDKGlobal.getUserRefNum();
        partnerKey = SDKGlobal.getPartnerKey();

        if (TextUtils.isEmpty(accessToken)
                || TextUtils.isEmpty(userRefNumber)
                || TextUtils.isEmpty(partnerKey)) {

            hideCircularOverlayLoader();
            navigateToErrorPage(
                    "Failed to validate details",
                    "Something went wrong"
            );

            finish();
            return;
        }

        callGetAccountDetailsAPI();
    }

    /**
     * Handles the successful response of the account details endpoint ("/v1/bff/get_ybl_account_info/")
     * by updating the UI, or opens the error page when the response reports a failure.
     * @param model The response model, cast appropriately based on the API type.
     * @param apiType The type of API corresponding to the response.
     */
    @Override
    public void onResponse(Object model, String apiType) {
        // Only this endpoint is handled; a response for any other apiType leaves the loader
        // visible.
        if(apiType.equalsIgnoreCase("/v1/bff/get_ybl_account_info/")){
            AccountDetails accountDetails=(AccountDetails) model;
            if(accountDetails!=null){
                if(accountDetails.isStatus()){
                    String accountNumber = accountDetails.getData().getAccountNumber();
                    String accountType = accountDetails.getData().getAccountType();
                    String ifscCode = accountDetails.getData().getiFSC();
                    // Null fields are shown as "--" instead of leaving the views empty.
                    updateUI(
                            accountNumber!=null?accountNumber:"--",
                            accountType!=null?accountType:"--",
                            ifscCode!=null?ifscCode:"--"
                    );
                    hideCircularOverlayLoader(); // Hide loader on success
                }
                else {
                    hideCircularOverlayLoader();
                    // A response with status false uses the server message as the error
                    // description.
                    navigateToErrorPage("Something went wrong", accountDetails.getMessage());
                    finish();


                }
            }
            else {
                hideCircularOverlayLoader();
                navigateToErrorPage("Something went wrong", "Failed to fetch account details");
                finish();
            }
        }
    }

    /**
     * Handles API errors from the account details request.
     * - Hides the circular loader.
     * - Parses error response to display an error message via navigateToErrorPage().
     * - Finishes the activity.
     *
     * @param response_error Error response, either as a JSONObject or String, containing error details.
     */
    @Override
    public void onError(Object response_error) {
        hideCircularOverlayLoader(); // Hide loader on error
        try {
            Gson gson = new Gson();
            CommonErrorRes commonErrorRes;

            if (response_error instanceof JSONObject) {
                String jsonString = response_error.toString();
                commonErrorRes = gson.fromJson(jsonString, CommonErrorRes.class);
            } else if (response_error instanceof String) {
                String jsonString = (String) response_error;
                commonErrorRes = gson.fromJson(jsonString, CommonErrorRes.class);
            } else {
                throw new IllegalArgumentException("Unknown error response type");
            }

            String title = commonErrorRes.getMessage();
            // The description comes from the first errorStatus entry; an empty or missing list
            // throws and falls back to the generic message below.
            String description = commonErrorRes.getErrorStatus().get(0).getMessage();
            navigateToErrorPage(title, description);
            finish();
        } catch (Exception e) {
            System.err.println(e.getMessage());
            String description = "Failed to fetch account details";
            navigateToErrorPage("Something went wrong", description);
            finish();
        }
    }

    /**
     * Calls the get_ybl_account_info API to fetch account details.
     * Uses: api_type = /v1/bff/get_ybl_account_info/
     */
    private void callGetAccountDetailsAPI() {
        // The body carries only u_ref_num; the token and partner key go as separate arguments to
        // the repository.
        JsonObject requestObject = new JsonObject();
        requestObject.addProperty("u_ref_num", userRefNumber);
        Repository repository=new Repository();
        repository.getAccountDetails("/v1/bff/get_ybl_account_info/", this, accessToken, partnerKey, requestObject);
    }


    private void buttonListener(){
        binding.imgBack.setOnClickListener(view -> finish());
        binding.btnShareDetails.setOnClickListener(view -> clickShareDetails());
    }


    protected void clickShareDetails()  {
        try {
            Intent sharingIntent = new Intent(Intent.ACTION_SEND);
            sharingIntent.setType("text/plain");
            // Reads the text views rather than the response, so it shares whatever is currently
            // displayed.
            String shareBody = "Account Number: " + binding.txvAccountNumber.getText() + '\n' +
                    "Account Type: " + binding.txvAccountType.getText() + '\n' +
                    "IFSC Code: " + binding.txvIfscCode.getText();
            sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
            // The chooser lets the user pick the app that receives the text.
            startActivity(Intent.createChooser(sharingIntent, "choose one"));

        } catch (Exception e) {
            System.err.println(e.getMessage());
            String description = e.toString();
            navigateToErrorPage("Something went wrong", description);
            finish();
        }
    }

    /**
     * Updates the UI with account details and shows the back and Share Details buttons.
     * Uses: api_type = /v1/bff/get_ybl_account_info/
     * @param accountNumber The account number to display.
     * @param accountTypeResponse The account type to display.
     * @param ifscCode The IFSC code to display.
     */
    private void updateUI(String accountNumber, String accountTypeResponse, String ifscCode) {
        String accountType = accountTypeResponse;

        // The back and share controls are made visible here, once account details have been filled
        // in.
        binding.imgBack.setVisibility(View.VISIBLE);
        binding.btnShareDetails.setVisibility(View.VISIBLE);
        binding.txvAccountNumber.setText(accountNumber);
        binding.txvAccountType.setText(accountType);
        binding.txvIfscCode.setText(ifscCode);
    }


    /**
     * Unlike the error helper in the scheduling screen, this one does not finish the activity, so
     * each caller calls finish itself.
     */
    private void navigateToErrorPage(String title, String description){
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
