/*
 * Verifies an account number and IFSC code for a user through the Repository and returns the
 * outcome to the calling activity. onCreate inflates the layout, getDataExtras copies launch
 * extras into public fields, and initView checks six of them in a fixed order, finishing with a
 * RESULT_CANCELED error payload for the first one missing. When all six are present,
 * callVerifyIfscApi posts the body from getVerifyIfscObject. The Repository answers through
 * onResponse or onError, which hide the progress overlay, store a JSON string under
 * Constants.INTENT_DATA and finish. getDataExtras must run before initView, since validation reads
 * only the fields.
 */
package com.talvaren.sdk.hdfc;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.talvaren.sdk.base.ErrorJsonFactory;
import com.talvaren.sdk.base.ErrorIntentFactory;
import com.talvaren.sdk.databinding.ActivityGetUserInfoBinding;
import com.talvaren.sdk.rest_utility.repository.Repository;
import com.talvaren.sdk.rest_utility.request.VerifyIfscRequest;
import com.talvaren.sdk.rest_utility.util.ApiCallBack;
import com.talvaren.sdk.rest_utility.util.Constants;
import com.talvaren.sdk.rest_utility.util.Utils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;

public class VerifyIFSCActivity  extends AppCompatActivity implements ApiCallBack {
    public ActivityGetUserInfoBinding binding;
    public Repository repository;

    /**
     * Filled from extras by getDataExtras and read by initView and getVerifyIfscObject; a missing
     * extra leaves its field null.
     */
    public String accessToken, AccountNumber,IfscCode,BankMasterId,AccountHolder,userRefNumber,key;

    /**
     * Controls only whether initView shows the overlay; it defaults to false when the extra is
     * absent.
     */
    public boolean showProgressDialog = false;
    /**
     * The binding must be set before initView, which touches the overlay on every path.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            binding = ActivityGetUserInfoBinding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());
            repository = Repository.getInstance();
            getDataExtras();
            initView();
        }catch (Exception e)
        {
            e.printStackTrace();
        }

    }

    /**
     * Reads only the extras that are present, leaving every other field null.
     */
    public void getDataExtras(){
        try {
            if (getIntent() != null && getIntent().hasExtra("accessToken")) {
                accessToken = getIntent().getStringExtra("accessToken");
            }
            if (getIntent() != null && getIntent().hasExtra("u_ref_num")) {
                userRefNumber = getIntent().getStringExtra("u_ref_num");
            }
            if (getIntent() != null && getIntent().hasExtra("account_number")) {
                AccountNumber = getIntent().getStringExtra("account_number");
            }
            if (getIntent() != null && getIntent().hasExtra("ifsc_code")) {
                IfscCode = getIntent().getStringExtra("ifsc_code");
            }
            if (getIntent() != null && getIntent().hasExtra("bank_master_id")) {
                BankMasterId = getIntent().getStringExtra("bank_master_id");
            }
            if (getIntent() != null && getIntent().hasExtra("key")) {
                key = getIntent().getStringExtra("key");
            }
            if (getIntent() != null && getIntent().hasExtra("showProgressDialog")) {
                showProgressDialog = getIntent().getBooleanExtra("showProgressDialog", false);
            }
        }catch (Exception e)
        {
            e.printStackTrace();
        }
    }


    /**
     * Validates in the order accessToken, u_ref_num, account_number, ifsc_code, bank_master_id,
     * key. The first null or empty value sets its error code and the activity finishes without a
     * network call; with only key missing, for example, the other five pass and the caller
     * receives E22007.
     */
    public void initView(){
        try{
            if (showProgressDialog) {
                // On the success path this overlay stays visible through the request, since
                // callVerifyIfscApi does not touch it; only onResponse and onError hide it.
                binding.progressBar.progressOverlay.setVisibility(View.VISIBLE);
            }
            if (accessToken == null || accessToken.isEmpty()) {
                binding.progressBar.progressOverlay.setVisibility(View.GONE);
                Intent returnIntent = new Intent();
                returnIntent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22001", "Please provide accessToken").toString());
                setResult(RESULT_CANCELED, returnIntent);
            } else if (userRefNumber == null || userRefNumber.isEmpty()) {
                binding.progressBar.progressOverlay.setVisibility(View.GONE);
                Intent returnIntent = new Intent();
                returnIntent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22002", "Please provide userRefNumber").toString());
                setResult(RESULT_CANCELED, returnIntent);
            }  else if (AccountNumber == null || AccountNumber.isEmpty()) {
                binding.progressBar.progressOverlay.setVisibility(View.GONE);
                Intent returnIntent = new Intent();
                returnIntent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22004", "Please provide AccountNumber").toString());
                setResult(RESULT_CANCELED, returnIntent);
            }  else if (IfscCode == null || IfscCode.isEmpty()) {
                binding.progressBar.progressOverlay.setVisibility(View.GONE);
                Intent returnIntent = new Intent();
                returnIntent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22005", "Please provide IfscCode").toString());
                setResult(RESULT_CANCELED, returnIntent);
            } else if (BankMasterId == null || BankMasterId.isEmpty()) {
                binding.progressBar.progressOverlay.setVisibility(View.GONE);
                Intent returnIntent = new Intent();
                returnIntent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22006", "Please provide BankMasterId").toString());
                setResult(RESULT_CANCELED, returnIntent);
            } else if (key == null || key.isEmpty()) {
                binding.progressBar.progressOverlay.setVisibility(View.GONE);
                Intent returnIntent = new Intent();
                returnIntent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22007", "Please provide key").toString());
                setResult(RESULT_CANCELED, returnIntent);
            } else {
                callVerifyIfscApi();
                // Returning skips finish so the activity waits for the Repository callback.
                return;
            }
            finish();
        }catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * The path literal must match the one compared in onResponse; on a mismatch the reply is
     * ignored and the activity does not finish on it.
     */
    public void callVerifyIfscApi(){
        try {
            repository.verifyIfsc("/v1/hdfc/verify_ifsc/", this, accessToken, key, getVerifyIfscObject());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the body from the four identifying fields only. On an exception it returns the object
     * from ErrorJsonFactory.fromException instead of null, and callVerifyIfscApi still sends the
     * request with that object as its body.
     */
    public JsonObject getVerifyIfscObject() {
        try {
            VerifyIfscRequest requestBody = new VerifyIfscRequest();
            requestBody.setUserRefNumber(userRefNumber);
            requestBody.setAccountNumber(AccountNumber);
            requestBody.setIfscCode(IfscCode);
            requestBody.setBankMasterId(BankMasterId);
            return new Gson().toJsonTree(requestBody).getAsJsonObject();
        } catch (Exception e) {
            return ErrorJsonFactory.fromException(e);
        }
    }



    /**
     * Responses for other paths are ignored without setting a result or finishing; the path
     * comparison ignores case.
     */
    @Override
    public void onResponse(Object response, String callingApiPath) {
        try {
            binding.progressBar.progressOverlay.setVisibility(View.GONE);
            if (callingApiPath.equalsIgnoreCase("/v1/hdfc/verify_ifsc/")) {
                if (response != null) {
                    // Disabling HTML escaping keeps characters such as < > & = literal in the
                    // returned JSON.
                    Gson gson = new GsonBuilder().disableHtmlEscaping().create();
                    Intent returnIntent = new Intent();
                    returnIntent.putExtra(Constants.INTENT_DATA, gson.toJson(response));
                    setResult(RESULT_OK, returnIntent);
                } else {
                    Intent returnIntent = new Intent();
                    returnIntent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22008",
                            "Something went wrong! please try again.").toString());
                    setResult(RESULT_CANCELED, returnIntent);
                }
                finish();
            }
        } catch (Exception e) {
            // Reached if, for example, callingApiPath is null; the E22009 payload replaces any
            // INTENT_DATA extra the factory set.
            Intent returnIntent = ErrorIntentFactory.fromException(e);
            returnIntent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22009",
                    "Something went wrong! please try again.").toString());
            setResult(RESULT_CANCELED, returnIntent);
            finish();
        }
    }

    /**
     * Passes error.toString() through unchanged as the result payload; a null error throws there
     * and falls through to E22010.
     */
    @Override
    public void onError(Object error) {
        try {
            binding.progressBar.progressOverlay.setVisibility(View.GONE);
            Intent returnIntent = new Intent();
            returnIntent.putExtra(Constants.INTENT_DATA, error.toString());
            setResult(RESULT_CANCELED, returnIntent);
            finish();
        } catch (Exception e) {
            Intent returnIntent = ErrorIntentFactory.fromException(e);
            returnIntent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22010",
                    "Something went wrong! please try again.").toString());
            setResult(RESULT_CANCELED, returnIntent);
            finish();
        }
    }
}
