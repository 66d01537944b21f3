/*
 * Sends one resume-journey request on behalf of a calling screen and hands the outcome back as an
 * activity result. onCreate reads the caller's extras into fields, and initView checks them. It
 * then either finishes at once with an error or calls callAPI, which sends the request through the
 * shared Repository with this activity as the ApiCallBack. Whichever of onResponse, onError or
 * onErrorWithResponse is then called puts a JSON string under Constants.INTENT_DATA, sets
 * RESULT_OK or RESULT_CANCELED, and finishes. The handled failures carry either a
 * Utils.createErrorResponse error coded E22001 to E22007 or the error object's text.
 */
package com.talvaren.sdk.onboarding_api_v2;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.talvaren.sdk.base.ErrorJsonFactory;
import com.talvaren.sdk.base.ErrorIntentFactory;
import com.talvaren.sdk.databinding.ActivityNomineeDetailsBinding;
import com.talvaren.sdk.rest_utility.repository.Repository;
import com.talvaren.sdk.rest_utility.request_v2.GetResumeJourneyRequestV2;
import com.talvaren.sdk.rest_utility.util.ApiCallBack;
import com.talvaren.sdk.rest_utility.util.Constants;
import com.talvaren.sdk.rest_utility.util.Utils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;

public class GetResumeJourneyActivityV2 extends AppCompatActivity implements ApiCallBack {
    ActivityNomineeDetailsBinding binding;
    Repository repository;
    /**
     * Each is filled only from an intent extra and stays null when the caller leaves that extra
     * out. The reference number's extra name starts with a capital K ("KycReferenceNumber"),
     * unlike the other extras.
     */
    String key, accessToken, kycReferenceNumber;
    /**
     * This stays false unless the caller passes the extra as true. It only decides whether the
     * overlay shows while the request runs.
     */
    boolean showProgressDialog = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            binding = ActivityNomineeDetailsBinding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());
            this.repository = Repository.getInstance();
            // Extras must be read before initView, because initView decides from these fields
            // whether to send the request or finish with an error.
            getDataExtras();
            initView();
        } catch (Exception e) {
            // An exception from inflating, setting the content view or getting the repository is
            // only printed. No result is set and the activity is not finished on this path.
            e.printStackTrace();
        }
    }

    private void getDataExtras() {
        try {
            // Each extra is read only when present, so a missing one leaves its field at the
            // default. An empty string is accepted here and rejected later in initView.
            if (getIntent() != null && getIntent().hasExtra("accessToken")) {
                accessToken = getIntent().getStringExtra("accessToken");
            }
            if (getIntent() != null && getIntent().hasExtra("key")) {
                key = getIntent().getStringExtra("key");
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
            // The overlay is shown before validation, and each error branch below hides it again
            // before finishing.
            if (showProgressDialog) {
                binding.progressBar.progressOverlay.setVisibility(View.VISIBLE);
            }

            // The checks run in a fixed order, and only the first missing or empty value is
            // reported. For example, with neither accessToken nor key the caller gets E22001, not
            // E22002.
            if (accessToken != null && !accessToken.isEmpty()) {
                if (key != null && !key.isEmpty()) {
                    if (kycReferenceNumber != null && !kycReferenceNumber.isEmpty()) {
                        callAPI();
                        // This returns without calling finish, so the activity stays open until
                        // one of the callbacks finishes it.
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
            // Only the three error branches reach this line, and they finish with the
            // RESULT_CANCELED set above.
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
            repository.getResumeJourney("/v1/bff/resume_journey/", this, accessToken, key, getAPIObject());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private JsonObject getAPIObject() {
        try {
            GetResumeJourneyRequestV2 getResumeJourneyRequestV2 = new GetResumeJourneyRequestV2();
            getResumeJourneyRequestV2.setKycReferenceNumber(kycReferenceNumber);
            // The request body carries only the reference number. If building it throws, the body
            // sent is whatever ErrorJsonFactory makes from the exception.
            return (JsonObject) new Gson().toJsonTree(getResumeJourneyRequestV2);
        } catch (Exception e) {
            return ErrorJsonFactory.fromException(e);
        }
    }

    @Override
    public void onResponse(Object object, String method) {
        try {
            binding.progressBar.progressOverlay.setVisibility(View.GONE);
            // A reply whose method differs from this path, ignoring case, sets no result and
            // leaves the activity open. A null method throws here and ends in E22005.
            if (method.equalsIgnoreCase("/v1/bff/resume_journey/")) {
                if (object != null) {
                    Intent resultIntent = new Intent();
                    resultIntent.putExtra(Constants.INTENT_DATA, new GsonBuilder().disableHtmlEscaping().create().toJson(object));
                    setResult(RESULT_OK, resultIntent);
                } else {
                    Intent resultIntent = new Intent();
                    // A null body counts as a failure coded E22004, not as an empty success.
                    resultIntent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22004", "Something went wrong! please try again.").toString());
                    setResult(RESULT_CANCELED, resultIntent);
                }
                finish();
            }
        } catch (Exception e) {
            // The base intent comes from ErrorIntentFactory. The INTENT_DATA extra added to it
            // carries E22005.
            Intent resultIntent = ErrorIntentFactory.fromException(e);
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
            // The error object's text goes back unchanged. If the object is null, toString throws
            // and the catch returns E22006.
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
        // The interface's default handling runs first, before the overlay is hidden and the result
        // is set.
        ApiCallBack.super.onErrorWithResponse(object, httpCode, message, apiType);
        try {
            binding.progressBar.progressOverlay.setVisibility(View.GONE);
            Intent resultIntent = new Intent();
            // Returns the error body as text. message and apiType are not added. A
            // null object leads to E22007.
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
