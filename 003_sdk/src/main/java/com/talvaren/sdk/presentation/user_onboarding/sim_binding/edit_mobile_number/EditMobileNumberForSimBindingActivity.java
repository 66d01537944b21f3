/*
 * Collects a ten-digit mobile number and posts it, with the stored user reference number, to the
 * update endpoint before moving on to SimBindingActivity. onCreate sets up the view binding, the
 * featurePage extra and a Repository, and later callbacks reuse all three. The Proceed button
 * sends the request only when the trimmed input is exactly ten characters long. The Repository
 * reports back through this activity's ApiCallBack methods. onResponse forwards featurePage to the
 * next screen and finishes this one, while onError turns the error body into a title and
 * description for CommonErrorActivity.
 */
package com.talvaren.sdk.presentation.user_onboarding.sim_binding.edit_mobile_number;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.talvaren.sdk.R;
import com.talvaren.sdk.common.activity.CommonErrorActivity;
import com.talvaren.sdk.common.fragment.CommonExitConfirmationFragment;
import com.talvaren.sdk.common.models.res.CommonErrorRes;
import com.talvaren.sdk.databinding.ActivityEditMobileNumberForSimBindingBinding;
import com.talvaren.sdk.helper.BaseSDKActivity;
import com.talvaren.sdk.helper.SDKglobal.SDKGlobal;
import com.talvaren.sdk.network.APIReqKey;
import com.talvaren.sdk.network.api.ApiCallBack;
import com.talvaren.sdk.network.api.Repository;
import com.talvaren.sdk.presentation.user_onboarding.sim_binding.SimBindingActivity;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.json.JSONObject;

public class EditMobileNumberForSimBindingActivity extends BaseSDKActivity implements ApiCallBack {

    private ActivityEditMobileNumberForSimBindingBinding binding;
    private Repository repository;
    private String featurePage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityEditMobileNumberForSimBindingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // featurePage can be null here. It is passed on unchanged to SimBindingActivity, so this
        // screen never needs to know its value.
        featurePage = getIntent() != null ? getIntent().getStringExtra("featurePage") : null;
        repository = new Repository();
        setupClickListeners();
        setupTextWatcher();
    }

    private void setupClickListeners() {
        // Back asks for confirmation through a sheet instead of finishing this screen directly.
        binding.ivBack.setOnClickListener(v -> showExitSheet());

        binding.btnProceed.setOnClickListener(v -> {
            // The text is trimmed, so a number typed with a trailing space still counts as ten
            // characters. Only the length is checked here; the characters themselves are not.
            String mobile = binding.etMobileNumber.getText().toString().trim();
            if (mobile.length() == 10) {
                hideError();
                callUpdateAadhaarLinkedMobileApi(mobile);
            } else {
                showError();
            }
        });
    }

    private void showExitSheet() {
        CommonExitConfirmationFragment sheet = CommonExitConfirmationFragment.newInstance(
                "Are you sure?",
                "This will take you to Home screen",
                "No, continue", "Yes, go back");
        sheet.show(getSupportFragmentManager(), "exit_sheet");
    }

    private void setupTextWatcher() {
        binding.etMobileNumber.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {
                String input = s.toString();
                // An empty field hides the error so that clearing the input does not show a
                // warning. For example, seven characters show the error and ten hide it.
                if (input.isEmpty() || input.length() == 10) {
                    hideError();
                } else {
                    showError();
                }
            }
        });
    }

    private void callUpdateAadhaarLinkedMobileApi(String mobile) {
        // The loader stays visible until onError or a matching onResponse hides it.
        showLoader();

        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty(APIReqKey.getURefNumKey(), SDKGlobal.getUserRefNum());
        jsonObject.addProperty("aadhaar_linked_mobile", mobile);

        // onResponse compares apiType against this same path string, so the two literals must stay
        // identical or success will never be handled.
        repository.updateNumberAadhaarOTP(
                "/v1/bff/update_aadhar_linked_mobile/",
                this,
                SDKGlobal.getAccessToken(),
                SDKGlobal.getPartnerKey(),
                jsonObject);
    }

    @Override
    public void onResponse(Object jsonObject, String apiType) {
        // Any other apiType is ignored, and in that case the loader stays visible.
        if (apiType.equalsIgnoreCase("/v1/bff/update_aadhar_linked_mobile/")) {
            Intent intent = new Intent(this, SimBindingActivity.class);
            intent.putExtra("featurePage", featurePage);
            hideLoader();
            startActivity(intent);
            // finish removes this screen, so pressing back on SimBindingActivity does not return
            // to the edit form.
            finish();
        }
    }

    @Override
    public void onError(Object jsonError) {
        hideLoader();
        // Any failure while reading the error falls to the catch and shows the generic text. This
        // includes an unexpected error type, a null parse result, and an empty or missing error
        // status list.
        try {
            Gson gson = new Gson();
            CommonErrorRes commonErrorRes;

            if (jsonError instanceof JSONObject) {
                commonErrorRes = gson.fromJson(jsonError.toString(), CommonErrorRes.class);
            } else if (jsonError instanceof String) {
                commonErrorRes = gson.fromJson((String) jsonError, CommonErrorRes.class);
            } else {
                // Throwing here sends non-JSON error objects to the generic fallback below.
                throw new IllegalArgumentException("Unknown error response type");
            }

            navigateToErrorPage(
                    commonErrorRes.getMessage(),
                    commonErrorRes.getErrorStatus().get(0).getMessage()
            );
        } catch (Exception ex) {
            navigateToErrorPage("Something went wrong", "Something went wrong");
        }
    }

    private void navigateToErrorPage(String title, String description) {
        Intent intent = new Intent(this, CommonErrorActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("description", description);
        intent.putExtra("btnAction", "edit_mobile_sim_binding");
        // This activity is not finished, so it stays beneath the error screen and the user can
        // come back to it.
        startActivity(intent);
    }

    private void showError() {
        binding.tvError.setVisibility(View.VISIBLE);
        binding.inputCard.setBackgroundResource(R.drawable.bg_textfield_error);
    }

    private void hideError() {
        binding.tvError.setVisibility(View.GONE);
        binding.inputCard.setBackgroundResource(R.drawable.bg_textfield);
    }

    private void showLoader() {
        binding.circularLoader.getRoot().setVisibility(View.VISIBLE);
    }

    private void hideLoader() {
        binding.circularLoader.getRoot().setVisibility(View.GONE);
    }
}
