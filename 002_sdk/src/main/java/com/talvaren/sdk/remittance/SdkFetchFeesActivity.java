/*
 * Asks the LRS calculator endpoint to compute fees for a deposit. It collects the access token,
 * key, deposit amount and u_ref_num from the launching Intent, validates them, parses the amount
 * into an LrsCalculator request and sends it through Repository with itself as the ApiCallBack.
 * The reply arrives in onResponse or onError. Either one hides the progress overlay, stores the
 * Gson-serialized body or an error JSON under Constants.INTENT_DATA, sets RESULT_OK or
 * RESULT_CANCELED and finishes. getDataExtras must run before initView, and callFetchFeesApi
 * relies on lrsCalculatorRequest returning null only after it has already set a cancel result.
 */
package com.talvaren.sdk.remittance;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.talvaren.sdk.base.ErrorIntentFactory;
import com.talvaren.sdk.databinding.ActivitySdkFetchFeesBinding;
import com.talvaren.sdk.rest_utility.repository.Repository;
import com.talvaren.sdk.rest_utility.request.LrsCalculator;
import com.talvaren.sdk.rest_utility.util.ApiCallBack;
import com.talvaren.sdk.rest_utility.util.Constants;
import com.talvaren.sdk.rest_utility.util.Utils;
import com.google.gson.GsonBuilder;

public class SdkFetchFeesActivity extends AppCompatActivity implements ApiCallBack {

    ActivitySdkFetchFeesBinding binding;
    String accessToken, key;
    private String u_ref_num;
    /**
     * This is kept as the raw string from the Intent and is only parsed to a double when the
     * request is built.
     */
    private String totalDepositAmount;
    Repository repository;
    /**
     * This defaults to false, so the overlay is made visible only when the caller passes true.
     */
    boolean showProgressDialog = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            binding = ActivitySdkFetchFeesBinding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());

            repository = Repository.getInstance();

            getDataExtras();
            // finish() does not end onCreate, so initView still runs after a failure in
            // getDataExtras, and a later setResult call replaces the earlier result.
            initView();
        } catch (Exception e) {
            Intent intent = ErrorIntentFactory.fromException(e);
            intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22001","Something went wrong! please try again.").toString());
            setResult(Activity.RESULT_CANCELED, intent);
            finish();
        }
    }

    private void getDataExtras() {
        try {

            if (getIntent() != null && getIntent().hasExtra("accessToken")) {
                accessToken = getIntent().getStringExtra("accessToken");
            }
            if (getIntent() != null && getIntent().hasExtra("key")) {
                key = getIntent().getStringExtra("key");
            }
            if (getIntent() != null && getIntent().hasExtra("totalDepositAmount")) {
                totalDepositAmount = getIntent().getStringExtra("totalDepositAmount");
            }
            if (getIntent() != null && getIntent().hasExtra("u_ref_num")) {
                u_ref_num = getIntent().getStringExtra("u_ref_num");
            }
            if (getIntent() != null && getIntent().hasExtra("showProgressDialog")) {
                showProgressDialog = getIntent().getBooleanExtra("showProgressDialog", false);
            }


        } catch (Exception e) {
            Intent intent = ErrorIntentFactory.fromException(e);
            // Unlike the other error paths in this class, this one puts the code and the message
            // into two separate extras instead of one error JSON under INTENT_DATA.
            intent.putExtra(Constants.INTENT_STATUS_CODE, "E22002");
            intent.putExtra(Constants.INTENT_ERROR_MESSAGE, "Something went wrong! please try again.");
            setResult(Activity.RESULT_CANCELED, intent);
            finish();
        }
    }

    private void initView() {
        try {
            // The overlay is shown before validation, and each failing branch below hides it again
            // before finishing.
            if (showProgressDialog){
                binding.progressBar.progressOverlay.setVisibility(View.VISIBLE);
            }
            // The checks run in a fixed order and the first empty value decides the code. Only
            // emptiness of totalDepositAmount is tested here, so a non-numeric string such as
            // "abc" passes and is rejected later as E22008.
            if (accessToken == null || accessToken.isEmpty()) {
                binding.progressBar.progressOverlay.setVisibility(View.GONE);
                Intent intent = new Intent();
                intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22002", "Please provide accessToken").toString());
                setResult(Activity.RESULT_CANCELED, intent);
                finish();

            }else if (key == null || key.isEmpty()) {
                binding.progressBar.progressOverlay.setVisibility(View.GONE);
                Intent intent = new Intent();
                intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22003", "Please provide key").toString());
                setResult(Activity.RESULT_CANCELED, intent);
                finish();

            }else if (totalDepositAmount == null || totalDepositAmount.isEmpty()) {
                binding.progressBar.progressOverlay.setVisibility(View.GONE);
                Intent intent = new Intent();
                intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22004", "Please Enter totalDepositAmount").toString());
                setResult(Activity.RESULT_CANCELED, intent);
                finish();

            } else if (u_ref_num == null || u_ref_num.isEmpty()) {
                binding.progressBar.progressOverlay.setVisibility(View.GONE);
                Intent intent = new Intent();
                intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22005", "Please provide u_ref_num").toString());
                setResult(Activity.RESULT_CANCELED, intent);
                finish();

            } else {
                // This is reached only when all four strings are non-empty.
                callFetchFeesApi();
            }


        } catch (Exception e) {
            Intent intent = ErrorIntentFactory.fromException(e);
            intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22006","Something went wrong! please try again.").toString());
            setResult(Activity.RESULT_CANCELED, intent);
            finish();
        }
    }

    private void callFetchFeesApi() {
        try {
            if (showProgressDialog){
                binding.progressBar.progressOverlay.setVisibility(View.VISIBLE);
            }
            LrsCalculator request = lrsCalculatorRequest();
            // A null here means lrsCalculatorRequest has already set RESULT_CANCELED and called
            // finish(), so this branch only hides the overlay and skips the network call.
            if (request == null) {
                binding.progressBar.progressOverlay.setVisibility(View.GONE);
                return;
            }
            // onResponse compares the url to this same path with equalsIgnoreCase, so the two
            // strings must match apart from letter case.
            repository.getLrsCalculator("/v1/oms/lrs_calculator/", this, accessToken, key, request);

        } catch (Exception e) {
            e.printStackTrace();
            // This path builds a plain Intent rather than one from ErrorIntentFactory.fromException(e), and it hides the
            // overlay that may have been shown just above.
            binding.progressBar.progressOverlay.setVisibility(View.GONE);
            Intent intent = new Intent();
            intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22007","Something went wrong! please try again.").toString());
            setResult(Activity.RESULT_CANCELED, intent);
            finish();
        }
    }

    private LrsCalculator lrsCalculatorRequest() {
        LrsCalculator calculator = new LrsCalculator();
        try {
            // Double.parseDouble accepts forms such as "1500.50" (giving 1500.5) and trims
            // surrounding whitespace. It throws NumberFormatException on "abc" or "1,500", which
            // lands in the catch below.
            calculator.setDepositAmount(Double.parseDouble(totalDepositAmount));
            calculator.setUserId(u_ref_num);

        } catch (Exception e) {
            Intent intent = ErrorIntentFactory.fromException(e);
            intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22008","Something went wrong! please try again.").toString());
            setResult(Activity.RESULT_CANCELED, intent);
            finish();
            // Returning null tells callFetchFeesApi to stop, and the cancel result set just above
            // stays in place.
            return null;
        }
        return calculator;
    }


    @Override
    public void onResponse(Object responseBody, String url) {

        try {

            // The overlay is hidden first, so every outcome below leaves it off.
            binding.progressBar.progressOverlay.setVisibility(View.GONE);

            // A null url throws NullPointerException and ends as E22010. Any other path is ignored
            // and leaves the activity open with no result.
            if (url.equalsIgnoreCase("/v1/oms/lrs_calculator/")) {

                if (responseBody != null) {

                    Intent intent = new Intent();
                    intent.putExtra(Constants.INTENT_DATA, new GsonBuilder().disableHtmlEscaping().create().toJson(responseBody));
                    setResult(Activity.RESULT_OK, intent);

                } else {

                    Intent intent = new Intent();
                    intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22009","Something went wrong! please try again.").toString());
                    setResult(Activity.RESULT_CANCELED, intent);
                }
                finish();
            }

        } catch (Exception e) {
            Intent intent = ErrorIntentFactory.fromException(e);
            intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22010","Something went wrong! please try again.").toString());
            setResult(Activity.RESULT_CANCELED, intent);
            finish();
        }
    }

    @Override
    public void onError(Object message) {
        try {
            binding.progressBar.progressOverlay.setVisibility(View.GONE);

            // The error object is forwarded through toString() rather than wrapped by
            // Utils.createErrorResponse, so its format is whatever Repository supplies.
            Intent intent = new Intent();
            intent.putExtra(Constants.INTENT_DATA, message.toString());
            // A null message throws and ends with E22011.
            setResult(Activity.RESULT_CANCELED, intent);
            finish();
        } catch (Exception e) {
            Intent intent = ErrorIntentFactory.fromException(e);
            intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22011","Something went wrong! please try again.").toString());
            setResult(Activity.RESULT_CANCELED, intent);
            finish();
        }
    }
}
