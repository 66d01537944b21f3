/*
 * Verifies a bank OTP for a remittance for a calling activity and returns the outcome through
 * setResult. onCreate inflates the layout, reads the launch extras into fields, then calls
 * initView to validate them. The first missing or unusable value finishes the activity with a
 * RESULT_CANCELED error payload; otherwise callAPI posts a request built by getAPIObject through
 * the shared Repository. The Repository answers through onResponse or onError, each of which hides
 * the progress overlay, stores a JSON string under Constants.INTENT_DATA and finishes. The fields
 * are written by getDataExtras and read by every later step, so getDataExtras must run before
 * initView.
 */
package com.talvaren.sdk.hdfc;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.talvaren.sdk.base.ErrorIntentFactory;
import com.talvaren.sdk.databinding.ActivityGetVkycstatusBinding;
import com.talvaren.sdk.rest_utility.repository.Repository;
import com.talvaren.sdk.rest_utility.request.GetHdfcVerifyOtpRequest;
import com.talvaren.sdk.rest_utility.util.ApiCallBack;
import com.talvaren.sdk.rest_utility.util.Constants;
import com.talvaren.sdk.rest_utility.util.Utils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

public class HdfcVerifyOTPActivity extends AppCompatActivity implements ApiCallBack {
    /**
     * View binding for the layout; its progressBar.progressOverlay is the only view this activity
     * touches.
     */
    ActivityGetVkycstatusBinding binding;

    Repository repository;

    /**
     * Launch values copied from the intent extras; each stays null when its extra is absent, and
     * initView treats null the same as an empty string.
     */
    String accessToken, key, remittanceId, otp, metadata,accountNumber,userRefNumber;
    /**
     * When true the overlay is shown during validation and while the request is in flight; it
     * stays false if the extra is missing.
     */
    boolean showProgressDialog = false;

    /**
     * Copies each known extra into its field, guarded by hasExtra so an absent key leaves the
     * field at its default; the keys are snake_case except accessToken and showProgressDialog.
     */
    private void getDataExtras() {
        try {
            if (getIntent() != null && getIntent().hasExtra("accessToken")) {
                accessToken = getIntent().getStringExtra("accessToken");
            }
            if (getIntent() != null && getIntent().hasExtra("key")) {
                key = getIntent().getStringExtra("key");
            }
            if (getIntent() != null && getIntent().hasExtra("remittance_id")) {
                remittanceId = getIntent().getStringExtra("remittance_id");
            }
            if (getIntent() != null && getIntent().hasExtra("otp")) {
                otp = getIntent().getStringExtra("otp");
            }
            if (getIntent() != null && getIntent().hasExtra("meta_data")) {
                metadata = getIntent().getStringExtra("meta_data");
            }
            if (getIntent() != null && getIntent().hasExtra("account_number")) {
                accountNumber = getIntent().getStringExtra("account_number");
            }
            if (getIntent() != null && getIntent().hasExtra("u_ref_num")) {
                userRefNumber = getIntent().getStringExtra("u_ref_num");
            }
            if (getIntent() != null && getIntent().hasExtra("showProgressDialog")) {
                showProgressDialog = getIntent().getBooleanExtra("showProgressDialog", false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs only after initView has confirmed every field and that the body builds, so the
     * getAPIObject call here rebuilds the same object rather than returning null.
     */
    private void callAPI()
    {
        try {
            // Shows the overlay again although initView has already made it visible; it then stays
            // visible until onResponse or onError hides it.
            if (showProgressDialog) {
                binding.progressBar.progressOverlay.setVisibility(View.VISIBLE);
            }
            // This path literal must match the one compared in onResponse, or the reply is ignored
            // and the activity does not finish on it.
            repository.getHdfcVerifyOtp("/v1/hdfc/validate_bank_otp/", this, accessToken, key, getAPIObject());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the request body from the fields and converts it to a Gson tree. meta_data is parsed
     * and embedded as a nested JSON object rather than sent as a string, so meta_data {"a":1}
     * becomes an object member, not quoted text. Any exception yields null, which initView uses as
     * the sign that meta_data is unusable.
     */
    private JsonObject getAPIObject() {
        try {
            GetHdfcVerifyOtpRequest requestBody = new GetHdfcVerifyOtpRequest();
            requestBody.setuRefNum(userRefNumber);
            requestBody.setAccountNumber(accountNumber);
            requestBody.setOtp(otp);
            requestBody.setRemittanceId(remittanceId);
            JsonParser parser = new JsonParser();
            // Text that is malformed, or that parses to an array or a primitive, throws here; the
            // catch returns null and initView rejects meta_data with E22005.
            requestBody.setMetadata(parser.parse(metadata).getAsJsonObject());
            // Gson's default serializer leaves out null fields, so an unset value does not appear
            // in the body at all.
            return new Gson().toJsonTree(requestBody).getAsJsonObject();
        } catch (Exception e) {
            return null;
        }
    }

        /**
         * The binding must exist before initView touches the overlay, and the extras must be read
         * before they are validated.
         */
        @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            binding = ActivityGetVkycstatusBinding.inflate(getLayoutInflater());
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
     * Checks the required fields in a fixed order, and the first one missing decides the error
     * code. On any missing or invalid field it finishes with RESULT_CANCELED and makes no network
     * call.
     */
    public void initView() {
        try {
            if (showProgressDialog) {
                binding.progressBar.progressOverlay.setVisibility(View.VISIBLE);
            }

            if (accessToken == null || accessToken.isEmpty()) {
                binding.progressBar.progressOverlay.setVisibility(View.GONE);
                Intent returnIntent = new Intent();
                returnIntent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22001", "Please provide accessToken").toString());
                setResult(RESULT_CANCELED, returnIntent);
            } else if (key == null || key.isEmpty()) {
                binding.progressBar.progressOverlay.setVisibility(View.GONE);
                Intent returnIntent = new Intent();
                returnIntent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22002", "Please provide key").toString());
                setResult(RESULT_CANCELED, returnIntent);
            } else if (remittanceId == null || remittanceId.isEmpty()) {
                binding.progressBar.progressOverlay.setVisibility(View.GONE);
                Intent returnIntent = new Intent();
                returnIntent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22003", "Please provide remittance_id").toString());
                setResult(RESULT_CANCELED, returnIntent);
            } else if (otp == null || otp.isEmpty()) {
                binding.progressBar.progressOverlay.setVisibility(View.GONE);
                Intent returnIntent = new Intent();
                returnIntent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22004", "Please provide otp").toString());
                setResult(RESULT_CANCELED, returnIntent);
            } else if (metadata == null || metadata.isEmpty() || getAPIObject() == null) {
                binding.progressBar.progressOverlay.setVisibility(View.GONE);
                Intent returnIntent = new Intent();
                returnIntent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22005", "Please provide meta_data").toString());
                setResult(RESULT_CANCELED, returnIntent);
            } else if (accountNumber == null || accountNumber.isEmpty()) {
                binding.progressBar.progressOverlay.setVisibility(View.GONE);
                Intent returnIntent = new Intent();
                returnIntent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22006", "Please provide account_number").toString());
                setResult(RESULT_CANCELED, returnIntent);
            } else if (userRefNumber == null || userRefNumber.isEmpty()) {
                binding.progressBar.progressOverlay.setVisibility(View.GONE);
                Intent returnIntent = new Intent();
                returnIntent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22009", "Please provide u_ref_num").toString());
                setResult(RESULT_CANCELED, returnIntent);
            } else {
                // Returning skips finish so the activity stays alive to receive the Repository
                // callback.
                callAPI();
                return;
            }
            // Reached only from a failed check; the result set in that branch is delivered when
            // the activity finishes.
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    /**
     * Handles the Repository's success callback. The path comparison ignores case, and a reply for
     * any other path hides the overlay but sets no result and does not finish.
     */
    @Override
    public void onResponse(Object response, String callingApiPath) {
        try {
            binding.progressBar.progressOverlay.setVisibility(View.GONE);
            if (callingApiPath.equalsIgnoreCase("/v1/hdfc/validate_bank_otp/")) {
                if (response != null) {
                    // HTML escaping is disabled so characters such as < > & = in the response are
                    // written literally instead of as unicode escapes.
                    Gson gson = new GsonBuilder().disableHtmlEscaping().create();
                    Intent returnIntent = new Intent();
                    returnIntent.putExtra(Constants.INTENT_DATA, gson.toJson(response));
                    setResult(RESULT_OK, returnIntent);
                } else {
                    Intent returnIntent = new Intent();
                    returnIntent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22010",
                            "Something went wrong! please try again.").toString());
                    setResult(RESULT_CANCELED, returnIntent);
                }
                finish();
            }
        } catch (Exception e) {
            // Any failure above, a null callingApiPath among them, ends here as E22011; putExtra
            // replaces any INTENT_DATA value the factory already placed in the intent.
            Intent returnIntent = ErrorIntentFactory.fromException(e);
            returnIntent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22011",
                    "Something went wrong! please try again.").toString());
            setResult(RESULT_CANCELED, returnIntent);
            finish();
        }
    }

    /**
     * Forwards the Repository's error object as its toString(), so the caller receives the
     * Repository's own error text rather than an E22 code.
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
            // A null error makes the toString call throw and lands here, giving E22012.
            Intent returnIntent = ErrorIntentFactory.fromException(e);
            returnIntent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22012",
                    "Something went wrong! please try again.").toString());
            setResult(RESULT_CANCELED, returnIntent);
            finish();
        }
    }
}
