/*
 * Verifies an account's IFSC details through the server for a caller that started this screen for
 * a result. onCreate inflates the shared layout and reads the token, key, user reference, account
 * number, IFSC code, bank master id and progress flag from the intent. initView checks them in a
 * fixed order and either finishes with the first matching error or posts a body built from
 * VerifyIfscRequest. The reply comes back through onResponse or onError, which hide the overlay,
 * store a JSON string under Constants.INTENT_DATA and finish.
 */
package com.talvaren.sdk.hdfc;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.talvaren.sdk.databinding.ActivityGetUserInfoBinding;
import com.talvaren.sdk.rest_utility.repository.Repository;
import com.talvaren.sdk.rest_utility.request.VerifyIfscRequest;
import com.talvaren.sdk.rest_utility.util.ApiCallBack;
import com.talvaren.sdk.rest_utility.util.Constants;
import com.talvaren.sdk.rest_utility.util.Utils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;

/**
 * This class is responsible to verify the IFSC code
 */
public class HdfcFetchAccountDetailsActivity extends AppCompatActivity implements ApiCallBack {

    public ActivityGetUserInfoBinding binding;
    /**
     * Filled from the extras accessToken, u_ref_num, account_number, ifsc_code, bank_master_id and
     * key; any absent extra leaves its field null, and initView rejects null the same as empty.
     */
    public String accessToken, userRefNumber, AccountNumber, BankMasterId, IfscCode, AccountHolder, branch, key;
    /**
     * Only a true extra makes the overlay show while the request runs.
     */
    public boolean showProgressDialog = false;
    public Repository repository;


    // This method is necessary to initialize the class
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            binding = ActivityGetUserInfoBinding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());
            repository = Repository.getInstance();
            // The extras must be loaded before initView, which validates them and may start the
            // request.
            getDataExtras();
            initView();

        } catch (Exception e) {
            // Exceptions here are only logged, so no result is set and the activity does not
            // finish.
            e.printStackTrace();
        }
    }


    //Method is necessary to get intent data
    public void getDataExtras() {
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
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //Validates the intent data and starts the api call, or finishes with an error
    public void initView() {
        try {
            if (showProgressDialog)
                binding.progressBar.progressOverlay.setVisibility(View.VISIBLE);

            // The first failing check wins and sets RESULT_CANCELED before falling through to
            // finish; for example, a request with a token and u_ref_num but an empty
            // account_number returns E22004, even if the IFSC code and key are missing too.
            if (accessToken == null || accessToken.isEmpty()) {
                binding.progressBar.progressOverlay.setVisibility(View.GONE);
                Intent intent = new Intent();
                intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22001", "Please provide accessToken").toString());
                setResult(Activity.RESULT_CANCELED, intent);
            } else if (userRefNumber == null || userRefNumber.isEmpty()) {
                binding.progressBar.progressOverlay.setVisibility(View.GONE);
                Intent intent = new Intent();
                intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22002", "Please provide u_ref_num").toString());
                setResult(Activity.RESULT_CANCELED, intent);
            } else if (AccountNumber == null || AccountNumber.isEmpty()) {
                binding.progressBar.progressOverlay.setVisibility(View.GONE);
                Intent intent = new Intent();
                intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22004", "Please provide account_number").toString());
                setResult(Activity.RESULT_CANCELED, intent);
            } else if (IfscCode == null || IfscCode.isEmpty()) {
                binding.progressBar.progressOverlay.setVisibility(View.GONE);
                Intent intent = new Intent();
                intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22005", "Please provide ifsc_code").toString());
                setResult(Activity.RESULT_CANCELED, intent);
            } else if (BankMasterId == null || BankMasterId.isEmpty()) {
                binding.progressBar.progressOverlay.setVisibility(View.GONE);
                Intent intent = new Intent();
                intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22006", "Please provide bank_master_id").toString());
                setResult(Activity.RESULT_CANCELED, intent);
            } else if (key == null || key.isEmpty()) {
                binding.progressBar.progressOverlay.setVisibility(View.GONE);
                Intent intent = new Intent();
                intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22007", "Please provide key").toString());
                setResult(Activity.RESULT_CANCELED, intent);
            } else {
                callVerifyIfscApi();
                // Returning skips finish, so the activity stays open until a callback sets the
                // result.
                return;
            }
            finish();
        } catch (
                Exception e) {
            e.printStackTrace();
        }
    }

    // This method is responsible to verify ifsc details from hdfc server
    public void callVerifyIfscApi() {
        try {
            // The endpoint given here must equal the string onResponse checks, or the reply is
            // dropped.
            repository.verifyIfsc("/v1/hdfc/verify_ifsc/", this, accessToken, key, getVerifyIfscObject());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    // Builds the request body for the verify ifsc api
    public JsonObject getVerifyIfscObject() {
        try {
            // Only the four validated fields are copied into the request; the token and key travel
            // as separate arguments to the repository.
            VerifyIfscRequest verifyIfscRequest = new VerifyIfscRequest();
            // The body holds the user ref number, account number, IFSC code and bank master id,
            // under the names VerifyIfscRequest maps them to.
            verifyIfscRequest.setUserRefNumber(userRefNumber);
            verifyIfscRequest.setAccountNumber(AccountNumber);
            verifyIfscRequest.setIfscCode(IfscCode);
            verifyIfscRequest.setBankMasterId(BankMasterId);
            // Gson turns a plain object into a JsonObject tree, which is why the cast is made.
            return (JsonObject) new Gson().toJsonTree(verifyIfscRequest);
        } catch (Exception e) {
            e.printStackTrace();
            // On failure the method returns null, and that null is passed as the request body.
            return null;
        }
    }

    @Override
    public void onResponse(Object object, String endPoint) {
        try {
            binding.progressBar.progressOverlay.setVisibility(View.GONE);
            // Only the verify IFSC endpoint is handled; a reply for any other endpoint leaves the
            // result unset and the activity open.
            if (endPoint.equalsIgnoreCase("/v1/hdfc/verify_ifsc/")) {
                if (object != null) {
                    Intent intent = new Intent();
                    // HTML escaping is disabled, so characters such as < or & stay literal in the
                    // returned JSON.
                    intent.putExtra(Constants.INTENT_DATA, new GsonBuilder().disableHtmlEscaping().create().toJson(object));
                    setResult(RESULT_OK, intent);
                } else {
                    Intent intent = new Intent();
                    // A null response object is reported as E22008, distinct from a failure while
                    // handling the reply.
                    intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22008", "Something went wrong! please try again.").toString());
                    setResult(Activity.RESULT_CANCELED, intent);
                }
                finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception while building the result, such as a null endPoint, is reported as
            // E22009.
            Intent intent = new Intent();
            intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22009", "Something went wrong! please try again.").toString());
            setResult(Activity.RESULT_CANCELED, intent);
            finish();
        }
    }

    @Override
    public void onError(Object error) {
        try {
            binding.progressBar.progressOverlay.setVisibility(View.GONE);
            Intent intent = new Intent();
            // The error's own text is returned unchanged; a null error throws here and ends in the
            // catch with E22010.
            intent.putExtra(Constants.INTENT_DATA, error.toString());
            setResult(Activity.RESULT_CANCELED, intent);
            finish();
        } catch (Exception e) {
            e.printStackTrace();
            Intent intent = new Intent();
            intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22010", "Something went wrong! please try again.").toString());
            setResult(Activity.RESULT_CANCELED, intent);
            finish();
        }
    }
}
