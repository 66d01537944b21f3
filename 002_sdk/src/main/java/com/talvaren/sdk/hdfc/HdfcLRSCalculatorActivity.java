/*
 * Validates launch extras and requests a calculation from the calculate_lrs_details endpoint,
 * handing the response back to the caller as an activity result. onCreate reads extras through
 * getDataExtras. initView then checks five required values and either finishes with an error or
 * calls callAPI. Repository later calls onResponse or onError, and each sets a result under
 * Constants.INTENT_DATA and finishes. Error codes reuse the E22001 to E22008 range with meanings
 * different from the OTP activity, so callers must decode them per activity; E22003 here means a
 * missing deposit_amount.
 */
package com.talvaren.sdk.hdfc;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.talvaren.sdk.databinding.ActivityGetVkycstatusBinding;
import com.talvaren.sdk.rest_utility.repository.Repository;
import com.talvaren.sdk.rest_utility.request.GetHdfcLRSCalculatorRequest;
import com.talvaren.sdk.rest_utility.util.ApiCallBack;
import com.talvaren.sdk.rest_utility.util.Constants;
import com.talvaren.sdk.rest_utility.util.Utils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class HdfcLRSCalculatorActivity extends AppCompatActivity implements ApiCallBack {
    Repository repository;
    boolean showProgressDialog = false;
    ActivityGetVkycstatusBinding binding;
    String accessToken;
    String key;
    String userRefNumber;
    /**
     * Kept as a String from the deposit_amount extra; it is only checked for presence, never
     * parsed as a number.
     */
    String depositAmount;
    String bankMasterId;

    /**
     * Fills a field only when its key exists, so missing keys and null values both stay null for
     * initView to reject.
     */
    private void getDataExtras(){
        try {
            if (getIntent() != null  && getIntent().hasExtra("accessToken") ) {
                accessToken = getIntent().getStringExtra("accessToken");
            }
            if (getIntent() != null  && getIntent().hasExtra("key") ) {
                key = getIntent().getStringExtra("key");
            }
            if (getIntent() != null  && getIntent().hasExtra("deposit_amount") ) {
                depositAmount = getIntent().getStringExtra("deposit_amount");
            }
            if (getIntent() != null  && getIntent().hasExtra("bank_master_id") ) {
                bankMasterId = getIntent().getStringExtra("bank_master_id");
            }
            if (getIntent() != null  && getIntent().hasExtra("u_ref_num") ) {
                userRefNumber = getIntent().getStringExtra("u_ref_num");
            }
            if (getIntent() != null  && getIntent().hasExtra("showProgressDialog") ) {
                showProgressDialog = getIntent().getBooleanExtra("showProgressDialog", false);
            }

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private void callAPI(){
        try {
            if (showProgressDialog) {
                binding.progressBar.progressOverlay.setVisibility(View.VISIBLE);
            }
            // The path here must match the one tested in onResponse. accessToken and key go as
            // arguments, not in the body.
            repository.getHdfcLRSCalculatorOtp("/v1/hdfc/calculate_lrs_details/", HdfcLRSCalculatorActivity.this, accessToken, key, getAPIObject());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * The body carries only three fields: u_ref_num, bank_master_id and deposit_amount. Returns
     * null if conversion throws.
     */
    private JsonObject getAPIObject(){
        try {
            GetHdfcLRSCalculatorRequest requestBody = new GetHdfcLRSCalculatorRequest();
            requestBody.setuRefNum(userRefNumber);
            requestBody.setBankMasterId(bankMasterId);
            requestBody.setDepositAmount(depositAmount);
            JsonElement element = new Gson().toJsonTree(requestBody);
            return element.getAsJsonObject();
        }catch (Exception e){
            e.printStackTrace();
            return null;
        }
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // Must precede initView, which touches the progress overlay on every branch.
            binding = ActivityGetVkycstatusBinding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());
            repository = Repository.getInstance();
            getDataExtras();
            initView();
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Only the first missing value is reported. For example, with deposit_amount set and
     * bank_master_id null, the chain stops at the fourth test with E22004, without looking at
     * u_ref_num.
     */
    public void initView(){
        try {
            if (showProgressDialog) {
                binding.progressBar.progressOverlay.setVisibility(View.VISIBLE);
            }
            if (accessToken == null || accessToken.isEmpty()) {
                binding.progressBar.progressOverlay.setVisibility(View.GONE);
                Intent intent = new Intent();
                intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22001", "Please provide accessToken").toString());
                setResult(RESULT_CANCELED, intent);
            }else if (key == null || key.isEmpty()) {
                binding.progressBar.progressOverlay.setVisibility(View.GONE);
                Intent intent = new Intent();
                intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22002", "Please provide key").toString());
                setResult(RESULT_CANCELED, intent);
            }else if (depositAmount == null || depositAmount.isEmpty()) {
                binding.progressBar.progressOverlay.setVisibility(View.GONE);
                Intent intent = new Intent();
                intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22003", "Please provide deposit_amount").toString());
                setResult(RESULT_CANCELED, intent);
            }else if (bankMasterId == null || bankMasterId.isEmpty()) {
                binding.progressBar.progressOverlay.setVisibility(View.GONE);
                Intent intent = new Intent();
                intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22004", "Please provide bank_master_id").toString());
                setResult(RESULT_CANCELED, intent);
            }else if (userRefNumber == null || userRefNumber.isEmpty()) {
                binding.progressBar.progressOverlay.setVisibility(View.GONE);
                Intent intent = new Intent();
                intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22005", "Please provide u_ref_num").toString());
                setResult(RESULT_CANCELED, intent);
            } else {
                callAPI();
                return;
            }
            // Runs only after an error branch has already stored its RESULT_CANCELED payload.
            finish();
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    @Override
    public void onResponse(Object response, String url) {
        try {
            binding.progressBar.progressOverlay.setVisibility(View.GONE);
            if (url.equalsIgnoreCase("/v1/hdfc/calculate_lrs_details/")) {
                if (response != null) {
                    Intent result = new Intent();
                    // Disabling HTML escaping keeps characters such as < and & literal in the
                    // returned JSON string.
                    result.putExtra(Constants.INTENT_DATA, new GsonBuilder().disableHtmlEscaping().create().toJson(response));
                    setResult(Activity.RESULT_OK, result);
                } else {
                    Intent result = new Intent();
                    result.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22006", "Something went wrong! please try again.").toString());
                    setResult(RESULT_CANCELED, result);
                }
                finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
            Intent result = new Intent();
            result.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22007", "Something went wrong! please try again.").toString());
            setResult(RESULT_CANCELED, result);
            finish();
        }

    }

    @Override
    public void onError(Object t) {
        try {
            binding.progressBar.progressOverlay.setVisibility(View.GONE);
            Intent result = new Intent();
            result.putExtra(Constants.INTENT_DATA, t.toString());
            setResult(RESULT_CANCELED, result);
            finish();
        } catch (Exception e) {
            e.printStackTrace();
            Intent result = new Intent();
            result.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22008", "Something went wrong! please try again.").toString());
            setResult(RESULT_CANCELED, result);
            finish();
        }

    }
}
