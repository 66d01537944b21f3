/*
 * Verifies a bank account for the calling app and returns the server's answer as an activity
 * result. onCreate inflates the layout and fetches the Repository, getDataExtras copies the intent
 * extras into public fields, and initView checks accessToken, u_ref_num, account_number,
 * bank_master_id and key in that order. When all of them are present, callVerifyBankDetailsApi
 * posts the body from getVerifyBankDetailsObject with this activity as the ApiCallBack. The
 * activity then waits for onResponse or onError to put a JSON string under Constants.INTENT_DATA
 * and finish. On any failed check it finishes at once with RESULT_CANCELED and an error code.
 */
package com.talvaren.sdk.hdfc;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.talvaren.sdk.base.ErrorIntentFactory;
import com.talvaren.sdk.base.ErrorJsonFactory;
import com.talvaren.sdk.databinding.ActivityHdfcVerifyDetailseBinding;
import com.talvaren.sdk.rest_utility.repository.Repository;
import com.talvaren.sdk.rest_utility.request.VerifyIfscRequest;
import com.talvaren.sdk.rest_utility.util.ApiCallBack;
import com.talvaren.sdk.rest_utility.util.Constants;
import com.talvaren.sdk.rest_utility.util.Utils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;

public class HdfcVerifyAccountDetailsActivity extends AppCompatActivity implements ApiCallBack {
    /**
     * The fields filled by getDataExtras stay null when their extra is absent, and initView treats
     * null and empty alike.
     */
    public String accessToken, userRefNumber, AccountNumber, BankMasterId,IfscCode, key, branch;
    public ActivityHdfcVerifyDetailseBinding binding;
    public Repository repository;
    /**
     * Set from the showProgressDialog extra; false unless the caller passes true.
     */
    public boolean showProgressDialog = false;
    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        try {
            binding = ActivityHdfcVerifyDetailseBinding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());
            repository = Repository.getInstance();
            // getDataExtras must come before initView, which decides only from the fields it
            // fills.
            getDataExtras();
            initView();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each hasExtra guard leaves the field at its default when the extra is missing. An absent
     * extra and one sent with a null value therefore both end up as null.
     */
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

    public void initView() {
        try {
            if (showProgressDialog) {
                // The overlay is shown before validation, so each failure branch below hides it
                // again before finishing.
                binding.progressBar.progressOverlay.setVisibility(View.VISIBLE);
            }
            // The checks are nested, so only the first missing or empty value is reported. With
            // u_ref_num empty and key absent, for example, the caller gets E22002 only. Each of
            // the codes E22001, E22002, E22004, E22005 and E22006 is tied to one extra.
            if (accessToken != null && !accessToken.isEmpty()) {
                if (userRefNumber != null && !userRefNumber.isEmpty()) {
                    if (AccountNumber != null && !AccountNumber.isEmpty()) {
                        if (BankMasterId != null && !BankMasterId.isEmpty()) {
                            if (key != null && !key.isEmpty()) {
                                callVerifyBankDetailsApi();
                                // Returning skips finish, so the activity stays open for the
                                // repository's callback.
                                return;
                            } else {
                                binding.progressBar.progressOverlay.setVisibility(View.GONE);
                                Intent intent = new Intent();
                                intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22006", "Please provide key").toString());
                                setResult(RESULT_CANCELED, intent);
                            }
                        } else {
                            binding.progressBar.progressOverlay.setVisibility(View.GONE);
                            Intent intent = new Intent();
                            intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22005", "Please provide bank_master_id").toString());
                            setResult(RESULT_CANCELED, intent);
                        }
                    } else {
                        binding.progressBar.progressOverlay.setVisibility(View.GONE);
                        Intent intent = new Intent();
                        intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22004", "Please provide account_number").toString());
                        setResult(RESULT_CANCELED, intent);
                    }
                } else {
                    binding.progressBar.progressOverlay.setVisibility(View.GONE);
                    Intent intent = new Intent();
                    intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22002", "Please provide u_ref_num").toString());
                    setResult(RESULT_CANCELED, intent);
                }
            } else {
                binding.progressBar.progressOverlay.setVisibility(View.GONE);
                Intent intent = new Intent();
                intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22001", "Please provide accessToken").toString());
                setResult(RESULT_CANCELED, intent);
            }
            // Reached only after a failed check; the result set in that branch is what the caller
            // receives.
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void callVerifyBankDetailsApi() {
        try {
            // This path is also the apiType that onResponse compares against, ignoring case, so
            // both literals must change together. No overlay is shown here; initView has already
            // handled it.
            repository.verifyBankDetails("/v1/hdfc/verify_bank_account/", this, accessToken, key, getVerifyBankDetailsObject());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The body carries only u_ref_num, account_number and bank_master_id. accessToken and key go
     * to the repository as separate arguments. If building fails, the ErrorJsonFactory object is
     * sent as the body and the caller is not told.
     */
    public JsonObject getVerifyBankDetailsObject() {
        try {
            VerifyIfscRequest verifyIfscRequest = new VerifyIfscRequest();
            verifyIfscRequest.setUserRefNumber(userRefNumber);
            verifyIfscRequest.setAccountNumber(AccountNumber);
            verifyIfscRequest.setBankMasterId(BankMasterId);
            // toJsonTree gives a JsonElement; for this plain request object Gson produces a JSON
            // object, hence the cast.
            return (JsonObject) new Gson().toJsonTree(verifyIfscRequest);
        } catch (Exception e) {
            return ErrorJsonFactory.fromException(e);
        }
    }

    /**
     * Callbacks for any other apiType neither set a result nor finish. A null response yields
     * E22007 with RESULT_CANCELED. An exception while building the result yields E22008, with the
     * exception details added by ErrorIntentFactory.
     */
    @Override
    public void onResponse(Object response, String apiType) {
        try {
            // Hiding comes before the apiType test, so even a non-matching callback clears the
            // overlay.
            binding.progressBar.progressOverlay.setVisibility(View.GONE);
            if (apiType.equalsIgnoreCase("/v1/hdfc/verify_bank_account/")) {
                if (response != null) {
                    Intent intent = new Intent();
                    // disableHtmlEscaping keeps <, >, & and similar characters literal in the
                    // returned JSON rather than writing them as Unicode escapes.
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
            Intent intent = ErrorIntentFactory.fromException(e);
            intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22008", "Something went wrong! please try again.").toString());
            setResult(RESULT_CANCELED, intent);
            finish();
        }
    }

    @Override
    public void onError(Object errorBody) {
        try {
            // Every error callback ends the activity with RESULT_CANCELED. The payload is
            // errorBody's toString, so its format depends on the object the repository passes in.
            binding.progressBar.progressOverlay.setVisibility(View.GONE);
            Intent intent = new Intent();
            // If errorBody is null this throws, and the catch returns E22009 with
            // RESULT_CANCELED.
            intent.putExtra(Constants.INTENT_DATA, errorBody.toString());
            setResult(RESULT_CANCELED, intent);
            finish();
        } catch (Exception e) {
            // The catch starts from the Intent that ErrorIntentFactory builds for the exception
            // rather than a fresh one, then places the generic error JSON under INTENT_DATA.
            Intent intent = ErrorIntentFactory.fromException(e);
            intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22009", "Something went wrong! please try again.").toString());
            setResult(RESULT_CANCELED, intent);
            finish();
        }
    }
}
