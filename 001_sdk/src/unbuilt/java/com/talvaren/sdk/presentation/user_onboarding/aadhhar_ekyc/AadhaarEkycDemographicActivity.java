/*
 * Collects the mobile number linked to the user's Aadhaar and checks that it is non-empty and at
 * least 10 characters. It then posts the number with the user reference number to the
 * update_aadhar_linked_mobile endpoint through Repository. The activity is its own ApiCallBack, so
 * onResponse and onError receive the result and hide the overlay loader started before the
 * request. They then either move on to YPPAadhaarEKYCInitActivity or open CommonErrorActivity, and
 * finish this screen in both cases. initializeActivity must run before setupListeners, because the
 * listeners use the view fields it fills.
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
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.talvaren.sdk.R;
import com.talvaren.sdk.base.BaseSDKActivity;
import com.talvaren.sdk.common.activity.CommonErrorActivity;
import com.talvaren.sdk.common.fragment.CommonExitConfirmationFragment;
import com.talvaren.sdk.common.models.res.CommonErrorRes;
import com.talvaren.sdk.databinding.ActivityAadhaarEkycDemographicBinding;
import com.talvaren.sdk.helper.SDKGlobal;
import com.talvaren.sdk.network.APIReqKey;
import com.talvaren.sdk.rest_utility.repository.Repository;
import com.talvaren.sdk.rest_utility.util.ApiCallBack;
import com.talvaren.sdk.rest_utility.util.Utils;
import com.google.android.material.card.MaterialCardView;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.json.JSONObject;

public class AadhaarEkycDemographicActivity extends BaseSDKActivity implements ApiCallBack {

    /**
     * These fields are filled by findViewById in initializeActivity and stay null until it runs.
     */
    private EditText etMobileNumber;
    private TextView tvErrorMessage;
    private Button btnProceed;
    private ImageView ivClose;
    private MaterialCardView cardInputContainer;
    /**
     * Used for the close icon and the circular loader; the other views are reached through the
     * fields above.
     */
    private ActivityAadhaarEkycDemographicBinding binding;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        Utils.statusBarColor(R.color.transparent, this);

        binding = ActivityAadhaarEkycDemographicBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Order matters: setupListeners dereferences etMobileNumber and btnProceed, which
        // initializeActivity assigns.
        initializeActivity();
        setupListeners();
    }

    private void initializeActivity() {
        etMobileNumber = findViewById(R.id.etMobileNumber);
        tvErrorMessage = findViewById(R.id.tvErrorMessage);
        btnProceed = findViewById(R.id.btnProceed);
        ivClose = findViewById(R.id.ivClose);
        cardInputContainer = findViewById(R.id.cardInputContainer);
    }

    private void setupListeners() {

        binding.ivClose.setOnClickListener(v -> showExitSheet());

        etMobileNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Typing clears an error shown by validateAndProceed and restores the normal
                // border, so the message disappears as soon as the user edits the number.
                if (tvErrorMessage.getVisibility() == View.VISIBLE) {
                    tvErrorMessage.setVisibility(View.GONE);
                    cardInputContainer.setStrokeColor(getResources().getColor(R.color.border_0461E5));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        btnProceed.setOnClickListener(v -> validateAndProceed());
    }

    private void showExitSheet() {
        // open bottom sheet for confirmation in between the steps
        CommonExitConfirmationFragment commonExitConfirmationFragment = CommonExitConfirmationFragment.newInstance("Are you sure?", "This will take you to Home screen", "No, continue onboarding", "Yes, go back");
        commonExitConfirmationFragment.show(getSupportFragmentManager(), "exit_sheet");
    }

    private void validateAndProceed() {
        String mobileNumber = etMobileNumber.getText().toString().trim();
        // Checks run on the trimmed text. Input of only spaces counts as empty and gets the first
        // message, while "98765" has 5 characters and gets the 10-digit message. Only text of 10
        // or more characters goes on to the request.
        if (TextUtils.isEmpty(mobileNumber)) {
            tvErrorMessage.setText("Please enter a mobile number");
            tvErrorMessage.setVisibility(View.VISIBLE);
            cardInputContainer.setStrokeColor(getResources().getColor(R.color.error_red));
            return;
        } else if (mobileNumber.length() < 10) {
            tvErrorMessage.setText("Please enter a 10 digit mobile number");
            tvErrorMessage.setVisibility(View.VISIBLE);
            cardInputContainer.setStrokeColor(getResources().getColor(R.color.error_red));
            return;
        }
        tvErrorMessage.setVisibility(View.GONE);
        cardInputContainer.setStrokeColor(getResources().getColor(R.color.border_0461E5));
        // Reads the field again and trims it, which gives the same value as mobileNumber; this is
        // the value that gets sent.
        String aadharNumber = String.valueOf(etMobileNumber.getText()).trim();

        updateOTPOnAadhaarRegisterPhone(aadharNumber);
    }

    private void updateOTPOnAadhaarRegisterPhone(String aadharNumber) {
        // The loader stays visible until onResponse or onError hides it.
        showCircularOverlayLoader();
        Repository repository = new Repository();
        final JsonObject jsonObject = new JsonObject();
        // The body carries the user reference number under the key from APIReqKey, plus the number
        // under aadhaar_linked_mobile. The access token and partner key from SDKGlobal go as
        // separate arguments.
        jsonObject.addProperty(APIReqKey.getURefNumKey(), SDKGlobal.getUserRefNum());
        jsonObject.addProperty("aadhaar_linked_mobile", aadharNumber);
        repository.updateNumberAadhaarOTP("/v1/bff/update_aadhar_linked_mobile/", this, SDKGlobal.getAccessToken(), SDKGlobal.getPartnerKey(), jsonObject);
    }

    private void navigateToErrorPage(String title, String description) {
        Intent intent = new Intent(this, CommonErrorActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("description", description);
        // Along with the title and description, the error screen receives this class's name and a
        // btnAction value.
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

    @Override
    public void onResponse(Object response, String url) {
        hideCircularOverlayLoader();
        // Only the update call's path, matched ignoring case, is handled; for other URLs the
        // method just hides the loader.
        if (url.equalsIgnoreCase("/v1/bff/update_aadhar_linked_mobile/")) {
            // Any non-null response counts as success and moves on to the eKYC init screen; a null
            // response shows a generic error.
            if (response != null) {
                startActivity(new Intent(AadhaarEkycDemographicActivity.this, YPPAadhaarEKYCInitActivity.class));
                finish();
            } else {
                navigateToErrorPage("Something went wrong", "");
                finish();
            }
        }
    }

    @Override
    public void onError(Object error) {
        hideCircularOverlayLoader();
        try {
            Gson gson = new Gson();
            CommonErrorRes errorRes = null;
            // Determine the error format and parse accordingly
            if (error instanceof JSONObject) {
                // A JSONObject is parsed through its string form and a String is parsed directly.
                // Any other type throws into the catch below and gets the generic message.
                errorRes = gson.fromJson(error.toString(), CommonErrorRes.class);
            } else if (error instanceof String) {
                errorRes = gson.fromJson((String) error, CommonErrorRes.class);
            } else {
                throw new IllegalArgumentException("Unknown error response type");
            }

            errorRes.getErrorStatus().get(0).getErrorCode();
            // The top-level message becomes the error screen title and the first errorStatus
            // entry's message becomes its description. A null or empty list throws and also lands
            // in the catch.
            final String message = errorRes.getErrorStatus().get(0).getMessage();
            navigateToErrorPage(errorRes.getMessage(), message);
            finish();
        } catch (Exception e) {
            // The parsing failure is only printed; the user still sees a fixed title and
            // description.
            System.err.println(e.getMessage()); // Prints the error message
            navigateToErrorPage("Something went wrong", "Failed to fetch aadhaar demographic details");
            finish();
        }
    }
}
