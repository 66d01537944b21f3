/*
 * Queries the status of an address-proof (POA) verification without user interaction: it reads
 * credentials, the reference number, an optional screen type and the overlay flag from the launch
 * Intent, validates them, and posts the request to the v3 status path through the shared
 * Repository. onCreate binds the layout first, then getDataExtras and initView run in that order,
 * so validation sees filled fields and can toggle the overlay. The ApiCallBack methods receive the
 * outcome, hide the overlay, store it as a JSON string under Constants.INTENT_DATA with RESULT_OK
 * or RESULT_CANCELED, and finish the activity.
 */
package com.talvaren.sdk.onboarding_api_v2;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.talvaren.sdk.base.ErrorJsonFactory;
import com.talvaren.sdk.base.ErrorIntentFactory;
import com.talvaren.sdk.databinding.ActivityGetPoastatusBinding;
import com.talvaren.sdk.rest_utility.repository.Repository;
import com.talvaren.sdk.rest_utility.request_v2.GetPOAVerificationRequestV2;
import com.talvaren.sdk.rest_utility.util.ApiCallBack;
import com.talvaren.sdk.rest_utility.util.Constants;
import com.talvaren.sdk.rest_utility.util.Utils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;

public class GetPOAStatusActivityV2 extends AppCompatActivity implements ApiCallBack {
    Repository repository;
    ActivityGetPoastatusBinding binding;
    /**
     * Defaults to false, so the overlay appears only when the caller explicitly asks for it.
     */
    boolean showProgressDialog = false;
    /**
     * screenType is optional and sent only when non-empty; the other three must be non-empty or
     * the activity ends with an error code.
     */
    String accessToken, key, screenType, kycReferenceNumber;


    /**
     * Each extra is read only if present, so absent ones remain null. An exception is printed and
     * swallowed, and any field not yet read stays null and fails validation.
     */
    private void getDataExtras() {
        try {
            if (getIntent() != null && getIntent().hasExtra("accessToken")) {
                accessToken = getIntent().getStringExtra("accessToken");
            }
            if (getIntent() != null && getIntent().hasExtra("key")) {
                key = getIntent().getStringExtra("key");
            }
            // This key uses snake case (screen_type), while the reference number uses
            // KycReferenceNumber, so callers must match both spellings exactly.
            if (getIntent() != null && getIntent().hasExtra("screen_type")) {
                screenType = getIntent().getStringExtra("screen_type");
            }
            if (getIntent() != null && getIntent().hasExtra("KycReferenceNumber")) {
                kycReferenceNumber = getIntent().getStringExtra("KycReferenceNumber");
            }
            if (getIntent() != null && getIntent().hasExtra("showProgressDialog")) {
                showProgressDialog = getIntent().getBooleanExtra("showProgressDialog", false);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Validation stops at the first missing value in the order accessToken, key,
     * kycReferenceNumber, giving E22001, E22002 or E22003. For example, a valid token with an
     * empty key returns E22002 even if the reference number is also missing.
     */
    private void initView() {
        try {
            if (showProgressDialog) {
                binding.progressBar.progressOverlay.setVisibility(View.VISIBLE);
            }
            if (accessToken == null || accessToken.isEmpty()) {
                binding.progressBar.progressOverlay.setVisibility(View.GONE);
                Intent intent = new Intent();
                intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22001","Please provide accessToken").toString());
                setResult(RESULT_CANCELED, intent);
                // The result is set before finish so that the caller receives the error data.
                finish();
            } else if (key == null || key.isEmpty()) {
                binding.progressBar.progressOverlay.setVisibility(View.GONE);
                Intent intent = new Intent();
                intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22002","Please provide key").toString());
                setResult(RESULT_CANCELED, intent);
                finish();
            } else if (kycReferenceNumber == null || kycReferenceNumber.isEmpty()) {
                binding.progressBar.progressOverlay.setVisibility(View.GONE);
                Intent intent = new Intent();
                intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22003","Please provide KycReferenceNumber").toString());
                setResult(RESULT_CANCELED, intent);
                finish();
            } else {
                callAPI();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The path passed here must equal the string checked in onResponse, or a successful reply is
     * ignored and the activity stays open.
     */
    private void callAPI() {
        try {
            if (showProgressDialog) {
                binding.progressBar.progressOverlay.setVisibility(View.VISIBLE);
            }
            repository.getPOAStatus("/v3/bff/aadhaar_verification_status/", this, accessToken, key, getAPIObject());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The screen type is copied only when non-empty, so an empty extra leaves the request class's
     * default, which default Gson omits if null. On failure, ErrorJsonFactory's object is returned
     * and becomes the request body.
     */
    private JsonObject getAPIObject() {
        try {
            GetPOAVerificationRequestV2 getPOAVerificationRequestV2 = new GetPOAVerificationRequestV2();
            if(screenType != null && !screenType.isEmpty()) {
                getPOAVerificationRequestV2.setScreenType(screenType);
            }
            getPOAVerificationRequestV2.setKycReferenceNumber(kycReferenceNumber);
            Gson gson = new Gson();
            return gson.toJsonTree(getPOAVerificationRequestV2).getAsJsonObject();
        } catch (Exception e) {
            return ErrorJsonFactory.fromException(e);
        }
    }

    /**
     * Errors during setup are only printed, so the activity can stay open without ever setting a
     * result.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            binding = ActivityGetPoastatusBinding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());

            repository = Repository.getInstance();
            getDataExtras();
            initView();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A null endPoint throws inside the comparison and is answered by the catch with E22005.
     */
    @Override
    public void onResponse(Object response, String endPoint) {
        try {
            binding.progressBar.progressOverlay.setVisibility(View.GONE);
            if (endPoint.equalsIgnoreCase("/v3/bff/aadhaar_verification_status/")) {
                if (response != null) {
                    Intent intent = new Intent();
                    // Any non-null response is returned as success without inspecting its
                    // contents; HTML escaping is disabled to keep characters literal.
                    intent.putExtra(Constants.INTENT_DATA, new GsonBuilder().disableHtmlEscaping().create().toJson(response));
                    setResult(RESULT_OK, intent);
                } else {
                    // A null response body yields E22004 with RESULT_CANCELED.
                    Intent intent = new Intent();
                    intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22004", "Something went wrong! please try again.").toString());
                    setResult(RESULT_CANCELED, intent);
                }
                finish();
            }
        } catch (Exception e) {
            Intent intent = ErrorIntentFactory.fromException(e);
            intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22005", "Something went wrong! please try again.").toString());
            setResult(RESULT_CANCELED, intent);
            finish();
        }
    }

    /**
     * The error object's text is forwarded unchanged. A null error throws, and the catch reports
     * E22006.
     */
    @Override
    public void onError(Object error) {
        try {
            binding.progressBar.progressOverlay.setVisibility(View.GONE);
            Intent intent = new Intent();
            intent.putExtra(Constants.INTENT_DATA, error.toString());
            setResult(RESULT_CANCELED, intent);
            finish();
        } catch (Exception e) {
            Intent intent = ErrorIntentFactory.fromException(e);
            intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22006", "Something went wrong! please try again.").toString());
            setResult(RESULT_CANCELED, intent);
            finish();
        }
    }


    @Override
    public void onErrorWithResponse(Object response, String httpCode, String message, String apiType) {
        // The interface's default handling is invoked first, then this activity returns the
        // failure and closes.
        ApiCallBack.super.onErrorWithResponse(response, httpCode, message, apiType);
        try {
            binding.progressBar.progressOverlay.setVisibility(View.GONE);
            Intent intent = new Intent();
            // The server's response text is passed back raw. A null response throws, and the catch
            // reports E22007.
            intent.putExtra(Constants.INTENT_DATA, response.toString());
            setResult(RESULT_CANCELED, intent);
            finish();
        } catch (Exception e) {
            Intent intent = ErrorIntentFactory.fromException(e);
            intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22007", "Something went wrong! please try again.").toString());
            setResult(RESULT_CANCELED, intent);
            finish();
        }
    }


}
