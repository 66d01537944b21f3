/*
 * Collects a mobile number for the Aadhaar eKYC flow, checks it on the device and posts it with
 * the user reference number to the update-aadhar-linked-mobile endpoint. onCreate inflates the
 * layout, looks up the views and wires the listeners, and the close icon opens an exit
 * confirmation sheet. The Proceed button runs validation, which on success shows the overlay
 * loader and calls the Repository with this activity as the callback. onResponse moves on to
 * YPPAadhaarEKYCInitActivity when a response arrives, while onError and a null response open
 * CommonErrorActivity; each handled outcome hides the loader and finishes this screen.
 */
package com.talvaren.sdk.presentation.user_onboarding.aadhhar_ekyc;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.talvaren.sdk.R;
import com.talvaren.sdk.common.activity.CommonErrorActivity;
import com.talvaren.sdk.common.fragment.CommonExitConfirmationFragment;
import com.talvaren.sdk.common.models.res.CommonErrorRes;
import com.talvaren.sdk.databinding.ActivityAadhaarEkycDemographicBinding;
import com.talvaren.sdk.helper.BaseSDKActivity;
import com.talvaren.sdk.helper.SDKglobal.SDKGlobal;
import com.talvaren.sdk.helper.util.Utils;
import com.talvaren.sdk.network.APIReqKey;
import com.talvaren.sdk.network.api.ApiCallBack;
import com.talvaren.sdk.network.api.Repository;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.json.JSONObject;

public class AadhaarEkycDemographicActivity extends BaseSDKActivity implements ApiCallBack {

    private ActivityAadhaarEkycDemographicBinding binding;
    /**
     * These views are looked up by id in initializeActivity, and they are the same views that
     * binding holds, because the content view is binding's root.
     */
    private EditText etMobileNumber;
    private TextView tvErrorMessage;
    private Button btnProceed;
    private CardView cardInputContainer;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Hide action bar
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }

        // Make status bar transparent
        Utils.statusBarColor(R.color.transparent, this);

        binding = ActivityAadhaarEkycDemographicBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // initializeActivity must run after setContentView, since findViewById searches the
        // current content view, and before setupListeners, which uses the fields it fills.
        initializeActivity();
        setupListeners();
    }

    @Override
    public void onResponse(Object response, String apiType) {
        hideCircularOverlayLoader();
        // Only the update-mobile endpoint is handled, and this string must match the one passed in
        // updateOTPOnAadhaarRegisterPhone. Any non-null response counts as success.
        if (apiType.equalsIgnoreCase("/v1/bff/update_aadhar_linked_mobile/")){
            if (response != null ) {
                Intent intent = new Intent(this, YPPAadhaarEKYCInitActivity.class);
                startActivity(intent);
                finish();
            } else {
                navigateToErrorPage("Something went wrong", "");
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

            // The error body may arrive as a JSONObject or a String, and Gson parses both into
            // CommonErrorRes. Any other type, a missing field or an empty errorStatus list throws
            // and falls to the catch, which shows a generic message.
            if (jsonObject instanceof JSONObject) {
                commonErrorRes = gson.fromJson(jsonObject.toString(), CommonErrorRes.class);
            } else if (jsonObject instanceof String) {
                commonErrorRes = gson.fromJson((String) jsonObject, CommonErrorRes.class);
            } else {
                throw new IllegalArgumentException("Unknown error response type");
            }

            // The title is the top-level message, and the description comes from the first
            // errorStatus entry only.
            navigateToErrorPage(
                    commonErrorRes.getMessage(),
                    commonErrorRes.getErrorStatus().get(0).getMessage()
            );
            finish();

        } catch (Exception e) {
            System.err.println(e.getMessage());
            navigateToErrorPage("Something went wrong", "Failed to fetch aadhaar demographic details");
            finish();
        }

    }

    private void initializeActivity() {
        // Initialize views
        etMobileNumber = findViewById(R.id.etMobileNumber);
        tvErrorMessage = findViewById(R.id.tvErrorMessage);
        btnProceed = findViewById(R.id.btnProceed);
        cardInputContainer = findViewById(R.id.cardInputContainer);
    }

    private void setupListeners() {

        binding.ivClose.setOnClickListener(v -> showExitSheet());

        // Mobile number input listener
        etMobileNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Hide error message when user starts typing
                if (tvErrorMessage.getVisibility() == View.VISIBLE) {
                    tvErrorMessage.setVisibility(View.GONE);
                    // The colour is repainted only when an error was showing, so ordinary
                    // keystrokes leave the border alone; this restores the colour that
                    // validateAndProceed set to error_red.
                    cardInputContainer.setBackgroundColor(getResources().getColor(R.color.border_0461E5));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {}
        });

        // Proceed button
        btnProceed.setOnClickListener(v -> validateAndProceed());
    }

    private void showExitSheet() {
        CommonExitConfirmationFragment sheet = CommonExitConfirmationFragment.newInstance(
                "Are you sure?",
                "This will take you to Home screen",
                "No, continue",
                "Yes, go back"
        );
        sheet.show(getSupportFragmentManager(), "exit_sheet");
    }

    private void validateAndProceed() {
        String mobileNumber = etMobileNumber.getText().toString().trim();

        if (TextUtils.isEmpty(mobileNumber)) {
            tvErrorMessage.setText("Please enter a mobile number");
            tvErrorMessage.setVisibility(View.VISIBLE);
            cardInputContainer.setBackgroundColor(getResources().getColor(R.color.error_red));
            return;
        }

        // Length is checked after trimming, so for example "98765 " counts 5 characters and shows
        // the 10-digit message. This check sets a minimum length only.
        if (mobileNumber.length() < 10) {
            tvErrorMessage.setText("Please enter a 10 digit mobile number");
            tvErrorMessage.setVisibility(View.VISIBLE);
            cardInputContainer.setBackgroundColor(getResources().getColor(R.color.error_red));
            return;
        }

        // Clear error state
        tvErrorMessage.setVisibility(View.GONE);
        cardInputContainer.setBackgroundColor(getResources().getColor(R.color.border_0461E5));
        updateOTPOnAadhaarRegisterPhone(String.valueOf(etMobileNumber.getText()).trim());
    }

    private void updateOTPOnAadhaarRegisterPhone(String phoneNumber){
        // The loader stays up until onResponse or onError hides it. The body pairs the user
        // reference number, under the key from APIReqKey, with the typed number under
        // aadhaar_linked_mobile.
        showCircularOverlayLoader();
        Repository repository = new Repository();
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty(APIReqKey.getURefNumKey(), SDKGlobal.getUserRefNum());
        jsonObject.addProperty("aadhaar_linked_mobile", phoneNumber);
        // Credentials are read from SDKGlobal at call time, and the endpoint string doubles as the
        // apiType that onResponse matches.
        repository.updateNumberAadhaarOTP("/v1/bff/update_aadhar_linked_mobile/", this, SDKGlobal.getAccessToken(), SDKGlobal.getPartnerKey(), jsonObject);
    }

    /**
     * Starts the shared error screen with title and description extras. Callers finish this
     * activity right after, so it is not left on the back stack.
     */
    private void navigateToErrorPage(String title, String description) {
        Intent intent = new Intent(this, CommonErrorActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("description", description);
        // The error screen reads no "retry_activity"; its retry follows btnAction, as on the OTP
        // screen.
        intent.putExtra("retry_activity", AadhaarEkycDemographicActivity.class.getName());
        intent.putExtra("btnAction", "retry_resumeJourney");
        startActivity(intent);
    }

    private void showCircularOverlayLoader() {
        binding.circularLoader.getRoot().setVisibility(View.VISIBLE);
    }

    private void hideCircularOverlayLoader() {
        binding.circularLoader.getRoot().setVisibility(View.GONE);
    }
}
