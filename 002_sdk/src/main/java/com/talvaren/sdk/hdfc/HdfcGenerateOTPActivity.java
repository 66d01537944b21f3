/*
 * Reads the caller's launch extras, checks that nine required values are present, and sends them
 * to the initialize_bank_otp endpoint through Repository. It then hands the outcome back to the
 * caller through setResult and finish. Control runs from onCreate to getDataExtras to initView,
 * which either finishes at once with an error code or calls callAPI. Repository later calls back
 * onResponse or onError on this ApiCallBack. The fields filled by getDataExtras are the state
 * shared by initView and getAPIObject, so extras must be read before validation. Every finishing
 * path stores a string under Constants.INTENT_DATA: the serialized response with RESULT_OK, or an
 * error payload with RESULT_CANCELED.
 */
package com.talvaren.sdk.hdfc;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.talvaren.sdk.databinding.ActivityGetVkycstatusBinding;
import com.talvaren.sdk.rest_utility.repository.Repository;
import com.talvaren.sdk.rest_utility.request.GetHdfcGenerateOtpRequest;
import com.talvaren.sdk.rest_utility.util.ApiCallBack;
import com.talvaren.sdk.rest_utility.util.Constants;
import com.talvaren.sdk.rest_utility.util.Utils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class HdfcGenerateOTPActivity extends AppCompatActivity implements ApiCallBack {
    Repository repository;
    /**
     * Optional flag taken from the showProgressDialog extra. When it is false the overlay is never
     * made visible, though every exit path still sets it to GONE.
     */
    boolean showProgressDialog = false;
    ActivityGetVkycstatusBinding binding;
    String accessToken;
    String key;
    String userRefNumber;
    String bankCustomerId;
    String accountNumber;
    String bankMasterId;
    String cardRate;
    /**
     * Holds the value of the charges_after_discount extra and is sent through
     * setChargesAfterAccount.
     */
    String chargesAfterAccount;
    String totalTransferAmount;

    /**
     * Copies each extra into its field only when the key is present. An absent key leaves the
     * field null, and so does a key whose value is null. initView then reports either case as
     * missing.
     */
    private void getDataExtras(){
        try {
            if (getIntent() != null  && getIntent().hasExtra("accessToken") ) {
                accessToken = getIntent().getStringExtra("accessToken");
            }
            if (getIntent() != null  && getIntent().hasExtra("key") ) {
                key = getIntent().getStringExtra("key");
            }
            if (getIntent() != null  && getIntent().hasExtra("charges_after_discount") ) {
                chargesAfterAccount = getIntent().getStringExtra("charges_after_discount");
            }
            if (getIntent() != null  && getIntent().hasExtra("card_rate") ) {
                cardRate = getIntent().getStringExtra("card_rate");
            }
            if (getIntent() != null  && getIntent().hasExtra("total_transfer_amount") ) {
                totalTransferAmount = getIntent().getStringExtra("total_transfer_amount");
            }
            if (getIntent() != null  && getIntent().hasExtra("account_number") ) {
                accountNumber = getIntent().getStringExtra("account_number");
            }
            if (getIntent() != null  && getIntent().hasExtra("bank_master_id") ) {
                bankMasterId = getIntent().getStringExtra("bank_master_id");
            }
            if (getIntent() != null  && getIntent().hasExtra("bank_customer_id") ) {
                bankCustomerId = getIntent().getStringExtra("bank_customer_id");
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
            // The same path string is compared in onResponse, so both must change together. The
            // activity itself is passed as the callback; accessToken and key travel as separate
            // arguments, not in the JSON body.
            repository.getHdfcGenerateOtp("/v1/hdfc/initialize_bank_otp/", HdfcGenerateOTPActivity.this, accessToken, key, getAPIObject());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Sets the seven body fields on the request bean and converts it to a JsonObject with Gson.
     * The JSON key names follow how the bean class is declared. Returns null if building or
     * conversion throws.
     */
    private JsonObject getAPIObject(){
        try {
            GetHdfcGenerateOtpRequest requestBody = new GetHdfcGenerateOtpRequest();
            requestBody.setuRefNum(userRefNumber);
            requestBody.setAccountNumber(accountNumber);
            requestBody.setBankCustomerId(bankCustomerId);
            requestBody.setCardRate(cardRate);
            requestBody.setChargesAfterAccount(chargesAfterAccount);
            requestBody.setBankMasterId(bankMasterId);
            requestBody.setTotalTransferAmount(totalTransferAmount);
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
            // The binding must exist before initView runs, because every branch there touches
            // binding.progressBar.progressOverlay.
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
     * Checks the values in a fixed order and reports only the first one missing, with empty
     * strings treated like null. For example, with accessToken set and key empty, the chain stops
     * at the second test and returns E22002, even if card_rate and the later values are also
     * missing.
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
            }else if (chargesAfterAccount == null || chargesAfterAccount.isEmpty()) {
                binding.progressBar.progressOverlay.setVisibility(View.GONE);
                Intent intent = new Intent();
                intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22003", "Please provide charges_after_discount").toString());
                setResult(RESULT_CANCELED, intent);
            }else if (cardRate == null || cardRate.isEmpty()) {
                binding.progressBar.progressOverlay.setVisibility(View.GONE);
                Intent intent = new Intent();
                intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22004", "Please provide card_rate").toString());
                setResult(RESULT_CANCELED, intent);
            }else if (totalTransferAmount == null || totalTransferAmount.isEmpty()) {
                binding.progressBar.progressOverlay.setVisibility(View.GONE);
                Intent intent = new Intent();
                intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22005", "Please provide total_transfer_amount").toString());
                setResult(RESULT_CANCELED, intent);
            }else if (accountNumber == null || accountNumber.isEmpty()) {
                binding.progressBar.progressOverlay.setVisibility(View.GONE);
                Intent intent = new Intent();
                intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22006", "Please provide account_number").toString());
                setResult(RESULT_CANCELED, intent);
            }else if (bankMasterId == null || bankMasterId.isEmpty()) {
                binding.progressBar.progressOverlay.setVisibility(View.GONE);
                Intent intent = new Intent();
                intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22007", "Please provide bank_master_id").toString());
                setResult(RESULT_CANCELED, intent);
            }else if (bankCustomerId == null || bankCustomerId.isEmpty()) {
                binding.progressBar.progressOverlay.setVisibility(View.GONE);
                Intent intent = new Intent();
                intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22008", "Please provide bank_customer_id").toString());
                setResult(RESULT_CANCELED, intent);
            }else if (userRefNumber == null || userRefNumber.isEmpty()) {
                binding.progressBar.progressOverlay.setVisibility(View.GONE);
                Intent intent = new Intent();
                intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22009", "Please provide u_ref_num").toString());
                setResult(RESULT_CANCELED, intent);
            } else {
                callAPI();
                return;
            }
            // Reached only from the error branches, each of which has already called setResult, so
            // the caller receives that error payload.
            finish();
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    @Override
    public void onResponse(Object response, String url) {
        try {
            binding.progressBar.progressOverlay.setVisibility(View.GONE);
            if (url.equalsIgnoreCase("/v1/hdfc/initialize_bank_otp/")) {
                if (response != null) {
                    Intent result = new Intent();
                    // Re-serializes the response with HTML escaping disabled, so characters such
                    // as <, > and & stay literal instead of becoming unicode escapes.
                    result.putExtra(Constants.INTENT_DATA, new GsonBuilder().disableHtmlEscaping().create().toJson(response));
                    setResult(Activity.RESULT_OK, result);
                } else {
                    Intent result = new Intent();
                    result.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22010", "Something went wrong! please try again.").toString());
                    setResult(RESULT_CANCELED, result);
                }
                finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
            Intent result = new Intent();
            result.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22011", "Something went wrong! please try again.").toString());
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
            result.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22012", "Something went wrong! please try again.").toString());
            setResult(RESULT_CANCELED, result);
            finish();
        }

    }
}
