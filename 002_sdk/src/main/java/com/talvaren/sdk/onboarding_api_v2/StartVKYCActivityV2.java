/*
 * Runs one start-VKYC request for a calling screen and reports the outcome through the activity
 * result. onCreate reads the launch extras into fields and validates them in a fixed order. The
 * first missing value ends the activity with RESULT_CANCELED and a coded error JSON under
 * Constants.INTENT_DATA. When every value is present, callAPI hands the request to Repository with
 * this activity as the ApiCallBack. Exactly one of the callback methods then sets the final result
 * and calls finish().
 */
package com.talvaren.sdk.onboarding_api_v2;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.talvaren.sdk.base.ErrorJsonFactory;
import com.talvaren.sdk.base.ErrorIntentFactory;
import com.talvaren.sdk.databinding.ActivityStartVkycactivityBinding;
import com.talvaren.sdk.rest_utility.repository.Repository;
import com.talvaren.sdk.rest_utility.request_v2.StartVKYCRequestV2;
import com.talvaren.sdk.rest_utility.util.ApiCallBack;
import com.talvaren.sdk.rest_utility.util.Constants;
import com.talvaren.sdk.rest_utility.util.Utils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;

public class StartVKYCActivityV2 extends AppCompatActivity implements ApiCallBack {
    /**
     * View binding for the layout; the callbacks toggle its progress overlay, so it must be
     * inflated before any request starts.
     */
    ActivityStartVkycactivityBinding binding;
    Repository repository;
    String key;
    String accessToken;
    String kycReferenceNumber;
    String language;

    /**
     * These three flags default to false, so an extra that is absent leaves them false, not unset.
     */
    boolean yesBankTerms = false;
    boolean vkycTerms = false;
    boolean showProgressDialog = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If inflation or setup throws, the trace is only printed and the activity stays open with
        // no result set.
        try {
            binding = ActivityStartVkycactivityBinding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());
            repository = Repository.getInstance();
            getDataExtras();
            initView();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Copies each extra into its field only when present, so missing strings stay null and are
     * caught later by initView.
     */
    private void getDataExtras() {
        try {
            if (getIntent() != null && getIntent().hasExtra("accessToken")) {
                accessToken = getIntent().getStringExtra("accessToken");
            }
            if (getIntent() != null && getIntent().hasExtra("key")) {
                key = getIntent().getStringExtra("key");
            }
            if (getIntent() != null && getIntent().hasExtra("KycReferenceNumber")) {
                kycReferenceNumber = getIntent().getStringExtra("KycReferenceNumber");
            }
            if (getIntent() != null && getIntent().hasExtra("language")) {
                language = getIntent().getStringExtra("language");
            }
            if (getIntent() != null && getIntent().hasExtra("yesBankTerms")) {
                yesBankTerms = getIntent().getBooleanExtra("yesBankTerms", false);
            }
            if (getIntent() != null && getIntent().hasExtra("vkycTerms")) {
                vkycTerms = getIntent().getBooleanExtra("vkycTerms", false);
            }
            if (getIntent() != null && getIntent().hasExtra("showProgressDialog")) {
                showProgressDialog = getIntent().getBooleanExtra("showProgressDialog", false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Checks run in a fixed order: accessToken, key, KycReferenceNumber, language, then the two
     * terms flags. Only the first failure is reported, as E22001 to E22006.
     */
    private void initView() {
        try {
            if (showProgressDialog) {
                binding.progressBar.progressOverlay.setVisibility(View.VISIBLE);
            }
            if (accessToken == null || accessToken.isEmpty()) {
                binding.progressBar.progressOverlay.setVisibility(View.GONE);
                Intent intent = new Intent();
                intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22001", "Please provide accessToken").toString());
                setResult(RESULT_CANCELED, intent);

            } else if (key == null || key.isEmpty()) {
                binding.progressBar.progressOverlay.setVisibility(View.GONE);
                Intent intent = new Intent();
                intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22002", "Please provide key").toString());
                setResult(RESULT_CANCELED, intent);

            } else if (kycReferenceNumber == null || kycReferenceNumber.isEmpty()) {
                binding.progressBar.progressOverlay.setVisibility(View.GONE);
                Intent intent = new Intent();
                intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22003", "Please provide KycReferenceNumber").toString());
                setResult(RESULT_CANCELED, intent);

            } else if (language == null || language.isEmpty()) {
                binding.progressBar.progressOverlay.setVisibility(View.GONE);
                Intent intent = new Intent();
                intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22004", "Please provide language").toString());
                setResult(RESULT_CANCELED, intent);

            } else if (getIntent() != null && !getIntent().hasExtra("yesBankTerms")) {
                binding.progressBar.progressOverlay.setVisibility(View.GONE);
                Intent intent = new Intent();
                intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22005", "Please provide yesBankTerms").toString());
                setResult(RESULT_CANCELED, intent);

            } else if (getIntent() != null && !getIntent().hasExtra("vkycTerms")) {
                binding.progressBar.progressOverlay.setVisibility(View.GONE);
                Intent intent = new Intent();
                intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22006", "Please provide vkycTerms").toString());
                setResult(RESULT_CANCELED, intent);

            } else {
                // The valid path returns before finish() so the activity stays alive until one of
                // the callbacks below receives the response.
                callAPI();
                return;
            }
            // Reached only from an error branch above, after that branch has set RESULT_CANCELED.
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void callAPI() {
        try {
            if (showProgressDialog) {
                binding.progressBar.progressOverlay.setVisibility(View.VISIBLE);
            }
            // The endpoint string passed here must match the one compared in onResponse, or the
            // response would be ignored.
            repository.startVKYC("/v2/bff/start_vkyc/", this, accessToken, key, getAPIObject());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the request body from the validated fields by turning the request object into a Gson
     * tree. If that fails, the object from ErrorJsonFactory is returned and sent as the body
     * instead.
     */
    private JsonObject getAPIObject() {
        try {
            StartVKYCRequestV2 requestPOJO = new StartVKYCRequestV2();
            requestPOJO.setKycReferenceNumber(kycReferenceNumber);
            requestPOJO.setVkycTC(vkycTerms);
            requestPOJO.setYesBankTC(yesBankTerms);
            requestPOJO.setLanguage(language);
            return (JsonObject) new Gson().toJsonTree(requestPOJO);
        } catch (Exception e) {
            return ErrorJsonFactory.fromException(e);
        }
    }

    @Override
    public void onResponse(Object response, String endPoint) {
        try {
            binding.progressBar.progressOverlay.setVisibility(View.GONE);
            // A response for any other endpoint only hides the overlay; the activity then stays
            // open with no result set.
            if (endPoint.equalsIgnoreCase("/v2/bff/start_vkyc/")) {
                if (response != null) {
                    Intent intent = new Intent();
                    intent.putExtra(Constants.INTENT_DATA, new GsonBuilder().disableHtmlEscaping().create().toJson(response));
                    setResult(RESULT_OK, intent);
                } else {
                    Intent intent = new Intent();
                    intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22007", "Something went wrong! please try again.").toString());
                    setResult(RESULT_CANCELED, intent);
                }
                finish();
            }
        } catch (Exception e) {
            // The E22008 payload is put under INTENT_DATA, replacing any value the factory stored
            // under that key.
            Intent intent = ErrorIntentFactory.fromException(e);
            intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22008", "Something went wrong! please try again.").toString());
            setResult(RESULT_CANCELED, intent);
            finish();
        }
    }

    @Override
    public void onError(Object errorBody) {
        try {
            binding.progressBar.progressOverlay.setVisibility(View.GONE);
            Intent intent = new Intent();
            intent.putExtra(Constants.INTENT_DATA, errorBody.toString());
            setResult(RESULT_CANCELED, intent);
            finish();
        } catch (Exception e) {
            Intent intent = ErrorIntentFactory.fromException(e);
            intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22009", "Something went wrong! please try again.").toString());
            setResult(RESULT_CANCELED, intent);
            finish();
        }
    }

    @Override
    public void onErrorWithResponse(Object errorBodyError, String httpCode, String message, String apiType) {
        // The interface default runs first, before the overlay is hidden and the result is set;
        // httpCode, message and apiType are used only there.
        ApiCallBack.super.onErrorWithResponse(errorBodyError, httpCode, message, apiType);
        try {
            binding.progressBar.progressOverlay.setVisibility(View.GONE);
            Intent intent = new Intent();
            // Same handling as onError: the body text is passed through, and a null body leads to
            // the E22010 payload instead.
            intent.putExtra(Constants.INTENT_DATA, errorBodyError.toString());
            setResult(RESULT_CANCELED, intent);
            finish();
        } catch (Exception e) {
            Intent intent = ErrorIntentFactory.fromException(e);
            intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22010", "Something went wrong! please try again.").toString());
            setResult(RESULT_CANCELED, intent);
            finish();
        }
    }
}
