/*
 * Requests a VKYC status for a reference number and returns the reply to the calling screen as an
 * activity result. onCreate reads extras into fields, and initView validates them, finishing with
 * E22001, E22002 or E22003 when one is missing. Otherwise callAPI posts a GetVKYCStatusRequestV2
 * body to the v2 status path through the shared Repository, with this activity registered as the
 * ApiCallBack. The callbacks then hide the overlay and put a JSON string under
 * Constants.INTENT_DATA: the serialized reply under RESULT_OK, or an error under RESULT_CANCELED.
 * Each callback then finishes the activity.
 */
package com.talvaren.sdk.onboarding_api_v2;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.talvaren.sdk.base.ErrorJsonFactory;
import com.talvaren.sdk.base.ErrorIntentFactory;
import com.talvaren.sdk.databinding.ActivityGetVkycstatusBinding;
import com.talvaren.sdk.rest_utility.repository.Repository;
import com.talvaren.sdk.rest_utility.request_v2.GetVKYCStatusRequestV2;
import com.talvaren.sdk.rest_utility.util.ApiCallBack;
import com.talvaren.sdk.rest_utility.util.Constants;
import com.talvaren.sdk.rest_utility.util.Utils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;

public class GetVKYCStatusActivityV2 extends AppCompatActivity implements ApiCallBack {
    ActivityGetVkycstatusBinding binding;
    Repository repository;
    /**
     * Each field is assigned only when the matching extra exists. The reference number comes from
     * "KycReferenceNumber", whose capital K differs from the other extra names.
     */
    String key, accessToken, stage, kycReferenceNumber;
    /**
     * Only a caller-supplied true turns on the overlay. Otherwise the callbacks just hide it.
     */
    boolean showProgressDialog = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            binding = ActivityGetVkycstatusBinding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());
            this.repository = Repository.getInstance();
            getDataExtras();
            // initView depends on getDataExtras having run first, since it reads the fields that
            // getDataExtras fills.
            initView();
        } catch (Exception e) {
            // Setup failures are printed and nothing else happens: the caller receives no result
            // from this path.
            e.printStackTrace();
        }
    }

    private void getDataExtras() {
        try {
            // An absent extra leaves its field null or false. An empty string is stored as is and
            // rejected by initView.
            if (getIntent() != null && getIntent().hasExtra("accessToken")) {
                accessToken = getIntent().getStringExtra("accessToken");
            }
            if (getIntent() != null && getIntent().hasExtra("key")) {
                key = getIntent().getStringExtra("key");
            }
            if (getIntent() != null && getIntent().hasExtra("stage")) {
                stage = getIntent().getStringExtra("stage");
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

    private void initView() {
        try {
            if (showProgressDialog) {
                binding.progressBar.progressOverlay.setVisibility(View.VISIBLE);
            }

            // Validation stops at the first missing or empty value in the order accessToken, key,
            // reference number. For example, if only the reference number is empty, the result is
            // E22003.
            if (accessToken != null && !accessToken.isEmpty()) {
                if (key != null && !key.isEmpty()) {
                    if (kycReferenceNumber != null && !kycReferenceNumber.isEmpty()) {
                        callAPI();
                        // Returning here skips finish, so the activity stays open while the
                        // request runs.
                        return;
                    } else {
                        binding.progressBar.progressOverlay.setVisibility(View.GONE);
                        Intent resultIntent = new Intent();
                        resultIntent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22003", "Please provide KycReferenceNumber").toString());
                        setResult(RESULT_CANCELED, resultIntent);
                    }
                } else {
                    binding.progressBar.progressOverlay.setVisibility(View.GONE);
                    Intent resultIntent = new Intent();
                    resultIntent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22002", "Please provide key").toString());
                    setResult(RESULT_CANCELED, resultIntent);
                }
            } else {
                binding.progressBar.progressOverlay.setVisibility(View.GONE);
                Intent resultIntent = new Intent();
                resultIntent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22001", "Please provide accessToken").toString());
                setResult(RESULT_CANCELED, resultIntent);
            }
            // This is reached only after an error branch has set RESULT_CANCELED.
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
            repository.getVKYCStatus("/v2/bff/get_vkyc_status/", this, accessToken, key, getAPIObject());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private JsonObject getAPIObject() {
        try {
            GetVKYCStatusRequestV2 vkycStatusRequest = new GetVKYCStatusRequestV2();
            vkycStatusRequest.setKycReferenceNumber(kycReferenceNumber);
            // The body carries only the reference number. An exception while building it sends
            // ErrorJsonFactory's JSON for that exception instead.
            return (JsonObject) new Gson().toJsonTree(vkycStatusRequest);
        } catch (Exception e) {
            return ErrorJsonFactory.fromException(e);
        }
    }

    @Override
    public void onResponse(Object object, String method) {
        try {
            binding.progressBar.progressOverlay.setVisibility(View.GONE);
            // Replies tagged with any other method set nothing and keep the activity open. A null
            // method throws and ends in E22005.
            if (method.equalsIgnoreCase("/v2/bff/get_vkyc_status/")) {
                if (object != null) {
                    Intent resultIntent = new Intent();
                    resultIntent.putExtra(Constants.INTENT_DATA, new GsonBuilder().disableHtmlEscaping().create().toJson(object));
                    setResult(RESULT_OK, resultIntent);
                } else {
                    Intent resultIntent = new Intent();
                    // A null body is reported as E22004 rather than passed through as an empty
                    // success.
                    resultIntent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22004", "Something went wrong! please try again.").toString());
                    setResult(RESULT_CANCELED, resultIntent);
                }
                finish();
            }
        } catch (Exception e) {
            Intent resultIntent = ErrorIntentFactory.fromException(e);
            // The intent built by ErrorIntentFactory gets E22005 under INTENT_DATA.
            resultIntent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22005", "Something went wrong! please try again.").toString());
            setResult(RESULT_CANCELED, resultIntent);
            finish();
        }
    }


    @Override
    public void onError(Object object) {
        try {
            binding.progressBar.progressOverlay.setVisibility(View.GONE);
            Intent resultIntent = new Intent();
            // The object's text is forwarded unchanged. A null object throws on toString, and the
            // catch returns E22006.
            resultIntent.putExtra(Constants.INTENT_DATA, object.toString());
            setResult(RESULT_CANCELED, resultIntent);
            finish();
        } catch (Exception e) {
            Intent resultIntent = ErrorIntentFactory.fromException(e);
            resultIntent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22006", "Something went wrong! please try again.").toString());
            setResult(RESULT_CANCELED, resultIntent);
            finish();
        }
    }

    @Override
    public void onErrorWithResponse(Object object, String httpCode, String message, String apiType) {
        ApiCallBack.super.onErrorWithResponse(object, httpCode, message, apiType);
        try {
            binding.progressBar.progressOverlay.setVisibility(View.GONE);
            Intent resultIntent = new Intent();
            // The error body's text is the whole result, so httpCode, message and apiType do not
            // reach the caller. A null object gives E22007.
            resultIntent.putExtra(Constants.INTENT_DATA, object.toString());
            setResult(RESULT_CANCELED, resultIntent);
            finish();
        } catch (Exception e) {
            Intent resultIntent = ErrorIntentFactory.fromException(e);
            resultIntent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22007", "Something went wrong! please try again.").toString());
            setResult(RESULT_CANCELED, resultIntent);
            finish();
        }
    }

}
