/*
 * Lets the user pick a bank for an LRS transfer and starts the matching flow. Each tap is ignored
 * while the loader shows. Otherwise Yes Bank goes straight to DeviceAuthActivity, and every other
 * choice posts a generate-token request whose us_stock_lrs flags mark the bank. The access token,
 * user reference and partner key are read once from SDKGlobal in initializeLRS, and the screen
 * ends on an error page if any is null or empty. Repository answers through onResponse or onError:
 * a good token opens LrsWebViewActivity, and failures open CommonErrorActivity and finish.
 */
package com.talvaren.sdk.presentation.multibank_lrs;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.talvaren.sdk.R;
import com.talvaren.sdk.common.activity.CommonErrorActivity;
import com.talvaren.sdk.common.fragment.CommonExitConfirmationFragment;
import com.talvaren.sdk.common.models.res.CommonErrorRes;
import com.talvaren.sdk.core.AppreciateSDKConfig;
import com.talvaren.sdk.databinding.ActivityLrsInitBinding;
import com.talvaren.sdk.helper.BaseSDKActivity;
import com.talvaren.sdk.helper.SDKglobal.SDKGlobal;
import com.talvaren.sdk.presentation.DeviceAuthActivity;
import com.talvaren.sdk.network.response.verify_and_genrate_token.VerifyAndGenerateTokenRes;
import com.talvaren.sdk.helper.util.Utils;
import com.talvaren.sdk.network.api.ApiCallBack;
import com.talvaren.sdk.network.api.Repository;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.json.JSONObject;

public class LrsInitActivity extends BaseSDKActivity implements ApiCallBack {

    /**
     * These codes are compared case-insensitively in callGenerateTokenApi, and each one produces
     * its own set of bank flags.
     */
    private final String AXIS_BANK = "AXIS";
    private final String HDFC_BANK = "HDFC";
    private final String SBI_BANK = "SBI";
    private final String OTHER_BANK = "OTHER_BANK";
    /**
     * The repository and the three credential fields are all filled in initializeLRS before any
     * click listener exists.
     */
    private ActivityLrsInitBinding binding;
    private Repository repository;
    private String userRefNumber;
    private String partnerKey;
    private String accessToken;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        Utils.statusBarColor(R.color.transparent, this);

        binding = ActivityLrsInitBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // This must run before setupClickListeners so that a tap never reaches
        // callGenerateTokenApi with a null repository or credentials.
        initializeLRS();
        setupClickListeners();

    }

    private void setupClickListeners() {
        binding.ivBack.setOnClickListener(v -> showExitSheet());

        binding.layoutYesBank.setOnClickListener(v -> {
            // A visible loader means a token request is in flight, so this check keeps a second
            // tap from sending a duplicate request.
            if (binding.appreciateCoinLoader.getRoot().getVisibility() == View.VISIBLE) return;
            Intent intent = new Intent(LrsInitActivity.this, DeviceAuthActivity.class);
            intent.putExtra("featurePage", "ybl_lrs");
            // Yes Bank skips the token API entirely and records the feature type both globally and
            // as an intent extra.
            SDKGlobal.setFeatureType("ybl_lrs");
            startActivity(intent);
        });

        binding.layoutAxisBank.setOnClickListener(v -> {
            if (binding.appreciateCoinLoader.getRoot().getVisibility() == View.VISIBLE) return;
            callGenerateTokenApi(AXIS_BANK);
        });

        binding.layoutHdfcBank.setOnClickListener(v -> {
            if (binding.appreciateCoinLoader.getRoot().getVisibility() == View.VISIBLE) return;
            callGenerateTokenApi(HDFC_BANK);
        });

        binding.layoutSbiBank.setOnClickListener(v -> {
            if (binding.appreciateCoinLoader.getRoot().getVisibility() == View.VISIBLE) return;
            callGenerateTokenApi(SBI_BANK);
        });

        binding.layoutManualTransfer.setOnClickListener(v -> {
            if (binding.appreciateCoinLoader.getRoot().getVisibility() == View.VISIBLE) return;
            callGenerateTokenApi(OTHER_BANK);
        });
    }

    /**
     * Builds {"token_payload": {..., "us_stock_lrs": {...}}}. For "SBI" the flags are hdfc_lrs
     * false, axis_lrs false, sbi_lrs true and other_bank true, while "OTHER_BANK" sets only
     * other_bank. The result arrives later in onResponse or onError.
     */
    private void callGenerateTokenApi(String bank) {
        // Shown first so the click guards drop further taps until a callback hides it again.
        showLoader();

        JsonObject jsonObject = new JsonObject();

        JsonObject usStockLrs = new JsonObject();
        usStockLrs.addProperty("hdfc_lrs", bank.equalsIgnoreCase(HDFC_BANK));
        usStockLrs.addProperty("axis_lrs", bank.equalsIgnoreCase(AXIS_BANK));
        // SBI has no flag of its own in the web LRS: it takes the other-bank path, marked sbi_lrs.
        usStockLrs.addProperty("sbi_lrs", bank.equalsIgnoreCase(SBI_BANK));
        usStockLrs.addProperty("other_bank", bank.equalsIgnoreCase(OTHER_BANK) || bank.equalsIgnoreCase(SBI_BANK));

        JsonObject tokenPayload = new JsonObject();
        tokenPayload.addProperty("phone_number", SDKGlobal.getPhoneNum());
        tokenPayload.addProperty("product_code", SDKGlobal.getProductCode());
        tokenPayload.addProperty("is_iFrame", true);
        tokenPayload.addProperty("lrs", true);
        tokenPayload.addProperty("user_ref_num", userRefNumber);
        tokenPayload.addProperty("partner_key", partnerKey);
        tokenPayload.add("us_stock_lrs", usStockLrs);

        jsonObject.add("token_payload", tokenPayload);

        // The same path string is matched in onResponse, so the two must change together.
        repository.generateToken("/v1/bff/generate_token/", this, accessToken, partnerKey, jsonObject);
    }

    private void initializeLRS() {
        hideLoader(); // taps are ignored while the loader shows; it starts hidden
        repository = Repository.getInstance();

        accessToken = SDKGlobal.getAccessToken();
        userRefNumber = SDKGlobal.getUserRefNum();
        partnerKey = SDKGlobal.getPartnerKey();

        // Any one of the three values being null or empty ends the screen with an error page.
        if (accessToken == null || accessToken.isEmpty() || userRefNumber == null || userRefNumber.isEmpty() || partnerKey == null || partnerKey.isEmpty()) {
            hideLoader();
            navigateToErrorPage("Failed to validate details", "Something went wrong");
            finish();
        }
    }

    @Override
    public void onResponse(Object response, String apiType) {
        // Hidden for every apiType so that bank taps work again after any answer.
        hideLoader();

        if (apiType.equalsIgnoreCase("/v1/bff/generate_token/")) {
            // The cast relies on the repository returning a VerifyAndGenerateTokenRes for this
            // path, and getData is then assumed non-null whenever isStatus is true.
            VerifyAndGenerateTokenRes generateTokenRes = (VerifyAndGenerateTokenRes) response;

            if (generateTokenRes != null && generateTokenRes.isStatus()) {
                String onboardToken = generateTokenRes.getData().getToken();
                launchWebView(onboardToken);
            } else {
                // The server's message is shown when a body arrived, and a generic text otherwise.
                navigateToErrorPage("Token Generation Failed", generateTokenRes != null ? generateTokenRes.getMessage() : "Something went wrong");
                finish();
            }
        }
    }

    @Override
    public void onError(Object jsonObject) {
        hideLoader();

        try {
            Gson gson = new Gson();
            CommonErrorRes commonErrorRes;
            if (jsonObject instanceof JSONObject) {
                commonErrorRes = gson.fromJson(jsonObject.toString(), CommonErrorRes.class);
            } else if (jsonObject instanceof String) {
                commonErrorRes = gson.fromJson((String) jsonObject, CommonErrorRes.class);
            } else {
                throw new IllegalArgumentException("Unknown error response type");
            }

            // The title comes from the top-level message and the description from the first
            // errorStatus entry. get(0) throws on an empty list, which sends control to the catch.
            navigateToErrorPage(commonErrorRes.getMessage(), commonErrorRes.getErrorStatus().get(0).getMessage());
            finish();
        } catch (Exception e) {
            System.err.println(e.getMessage());
            navigateToErrorPage("Something went wrong", "Something went wrong");
            finish();
        }
    }

    private void launchWebView(String onboardToken) {
        String baseUrl = AppreciateSDKConfig.getB2bWebUrl();
        String finalUrl = baseUrl + "?key=" + partnerKey + "&onboard_token=" + onboardToken + "&access_token=" + accessToken;

        Intent intent = new Intent(LrsInitActivity.this, LrsWebViewActivity.class);
        intent.putExtra("redirectUrl", finalUrl);
        // This screen stays on the back stack, unlike the error paths, which finish it.
        startActivity(intent);
    }

    private void showExitSheet() {
        CommonExitConfirmationFragment sheet = CommonExitConfirmationFragment.newInstance("Are you sure?", "This will take you to Home screen", "Continue", "Yes, go back");
        sheet.show(getSupportFragmentManager(), "exit_sheet");
    }

    private void navigateToErrorPage(String title, String description) {
        Intent intent = new Intent(this, CommonErrorActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("description", description);
        // The value "lrs" tags the error page as coming from the LRS flow, and LrsWebViewActivity
        // passes the same value.
        intent.putExtra("btnAction", "lrs");
        startActivity(intent);
    }

    /**
     * The loader's visibility doubles as the in-flight flag that the click guards read.
     */
    private void showLoader() {
        binding.appreciateCoinLoader.getRoot().setVisibility(View.VISIBLE);
    }

    private void hideLoader() {
        binding.appreciateCoinLoader.getRoot().setVisibility(View.GONE);
    }
}
