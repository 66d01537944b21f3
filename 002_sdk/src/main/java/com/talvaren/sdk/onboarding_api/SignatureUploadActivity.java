/*
 * Uploads a customer's signature image and hands the outcome back to the launching screen as an
 * activity result. The inputs, including the image under "sig_image", are read from the static
 * arguments map in onCreate. initView checks them in order and calls callAPI only when all are
 * non-empty. callAPI posts a JSON body through the shared Repository, and the ApiCallBack methods
 * of this activity turn the reply into RESULT_OK or RESULT_CANCELED, with a JSON string in the
 * Constants.INTENT_DATA extra.
 */
package com.talvaren.sdk.onboarding_api;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.talvaren.sdk.databinding.ActivitySignatureUploadBinding;
import com.talvaren.sdk.rest_utility.repository.Repository;
import com.talvaren.sdk.rest_utility.request.SignatureUploadRequest;
import com.talvaren.sdk.rest_utility.util.ApiCallBack;
import com.talvaren.sdk.rest_utility.util.Constants;
import com.talvaren.sdk.rest_utility.util.Utils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;

import java.util.Map;

public class SignatureUploadActivity extends AppCompatActivity implements ApiCallBack {

    /**
     * This static map is the only input source and must be populated before the activity starts.
     * Every instance reads the same map, and it is not cleared after use. A null map leaves
     * accessToken unset, which initView reports as E22001.
     */
    public static Map<String, Object> arguments;
    Repository repository;
    ActivitySignatureUploadBinding binding;

    /**
     * image holds the value given under "sig_image" and is sent unchanged as a string.
     */
    String accessToken, key, customerReferenceNumber, image;
    String kycReferenceNumber;

    /**
     * Controls whether the progress overlay appears during validation and the upload. The failure
     * and callback paths set it back to GONE.
     */
    boolean showProgressDialog = false;

    /**
     * Only keys that are present overwrite their fields. A non-String value throws
     * ClassCastException, and a null under "showProgressDialog" fails on unboxing. Either way the
     * catch returns E22009 and finishes.
     */
    private void getDataExtras() {
        try {
        if (arguments != null && arguments.containsKey("accessToken"))
            accessToken = (String) arguments.get("accessToken");
        if (arguments != null && arguments.containsKey("key"))
            key = (String) arguments.get("key");
        if (arguments != null && arguments.containsKey("customer_ref_number"))
            customerReferenceNumber = (String) arguments.get("customer_ref_number");
        if (arguments != null && arguments.containsKey("sig_image"))
            image = (String) arguments.get("sig_image");

        if (arguments != null && arguments.containsKey("showProgressDialog"))
                showProgressDialog = (Boolean) arguments.get("showProgressDialog");
        } catch (Exception e) {
            e.printStackTrace();
            // Safe to touch here only because onCreate inflates the binding before this method
            // runs.
            binding.progressBar.progressOverlay.setVisibility(View.GONE);
            Intent resultIntent = new Intent();
            resultIntent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22009", "Something went wrong! please try again.").toString());
            setResult(RESULT_CANCELED, resultIntent);
            finish();
        }
    }

    /**
     * The checks run in a fixed order and only the first missing input is reported. For example, a
     * null token with no image yields E22001, not E22004.
     */
    private void initView() {
        try {
            if (showProgressDialog) binding.progressBar.progressOverlay.setVisibility(View.VISIBLE);

            if (accessToken == null || accessToken.isEmpty()) {
                binding.progressBar.progressOverlay.setVisibility(View.GONE);
                Intent resultIntent = new Intent();
                resultIntent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22001", "Please provide accessToken").toString());
                setResult(RESULT_CANCELED, resultIntent);
            } else if (key == null || key.isEmpty()) {
                binding.progressBar.progressOverlay.setVisibility(View.GONE);
                Intent resultIntent = new Intent();
                resultIntent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22002", "Please provide key").toString());
                setResult(RESULT_CANCELED, resultIntent);
            } else if (customerReferenceNumber == null || customerReferenceNumber.isEmpty()) {
                binding.progressBar.progressOverlay.setVisibility(View.GONE);
                Intent resultIntent = new Intent();
                resultIntent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22003", "Please provide customer_ref_number").toString());
                setResult(RESULT_CANCELED, resultIntent);
            } else if (image == null || image.isEmpty()) {
                binding.progressBar.progressOverlay.setVisibility(View.GONE);
                Intent resultIntent = new Intent();
                resultIntent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22004", "Please provide sig_image").toString());
                setResult(RESULT_CANCELED, resultIntent);
            } else {
                // This branch returns before finish, so the activity stays open to receive the
                // upload callback.
                callAPI();
                return;
            }

            // Runs after any failed check and closes the activity with the RESULT_CANCELED result
            // set just above.
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void callAPI() {
        try {
            if (showProgressDialog) binding.progressBar.progressOverlay.setVisibility(View.VISIBLE);

            // Passing this activity as the callback is how the result reaches onResponse, onError
            // or onErrorWithResponse.
            repository.signatureUpload("/v2/bff/sig_upload/", SignatureUploadActivity.this, accessToken, key, getAPIObject());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private JsonObject getAPIObject() {
        try {
            SignatureUploadRequest mSignatureUploadRequest = new SignatureUploadRequest();
            mSignatureUploadRequest.setImage(image);
            mSignatureUploadRequest.setCustomerRefNumber(customerReferenceNumber);

            // The request bean serializes as a JSON object, which makes the
            // JsonElement-to-JsonObject cast valid. If building fails, an empty JsonObject is
            // posted.
            return (JsonObject) new Gson().toJsonTree(mSignatureUploadRequest);
        } catch (Exception e) {
            e.printStackTrace();
            return new JsonObject();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        try {
            // Inflated first because getDataExtras's error path uses the binding.
            binding = ActivitySignatureUploadBinding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());
            repository = Repository.getInstance();
            getDataExtras();
            // If getDataExtras has already finished on a bad argument, validation and the upload
            // are skipped.
            if (!isFinishing()) initView();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResponse(Object response, String apiName) {
        try {
            binding.progressBar.progressOverlay.setVisibility(View.GONE);

            // A reply for a different API name is ignored, so no result is set and the activity
            // stays open.
            if (apiName.equalsIgnoreCase("/v2/bff/sig_upload/")) {
                if (response != null) {
                    Intent resultIntent = new Intent();
                    // With HTML escaping disabled, characters like <, > and & pass through
                    // literally instead of as unicode escapes.
                    resultIntent.putExtra(Constants.INTENT_DATA, new GsonBuilder().disableHtmlEscaping().create().toJson(response));
                    setResult(RESULT_OK, resultIntent);
                } else {
                    // A null response is still a failure and returns E22005.
                    Intent resultIntent = new Intent();
                    resultIntent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22005", "Something went wrong! please try again.").toString());
                    setResult(RESULT_CANCELED, resultIntent);
                }

                finish();
            }
        } catch (Exception e) {
            // Any exception here, such as a null apiName, still yields a result, as E22006.
            e.printStackTrace();
            Intent resultIntent = new Intent();
            resultIntent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22006", "Something went wrong! please try again.").toString());
            setResult(RESULT_CANCELED, resultIntent);
            finish();
        }
    }

    @Override
    public void onError(Object error) {
        try {
            binding.progressBar.progressOverlay.setVisibility(View.GONE);

            Intent resultIntent = new Intent();
            // The error's toString text is returned as it is. A null error throws into the catch
            // and becomes E22007.
            resultIntent.putExtra(Constants.INTENT_DATA, error.toString());
            setResult(RESULT_CANCELED, resultIntent);
            finish();
        } catch (Exception e) {
            e.printStackTrace();
            Intent resultIntent = new Intent();
            resultIntent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22007", "Something went wrong! please try again.").toString());
            setResult(RESULT_CANCELED, resultIntent);
            finish();
        }
    }

    @Override
    public void onErrorWithResponse(Object error, String httpCode, String message, String apiType) {
        // Runs the interface's default handling before returning the error text the same way as
        // onError, with E22008 as the fallback.
        ApiCallBack.super.onErrorWithResponse(error, httpCode, message, apiType);

        try {
            binding.progressBar.progressOverlay.setVisibility(View.GONE);

            Intent resultIntent = new Intent();
            resultIntent.putExtra(Constants.INTENT_DATA, error.toString());
            setResult(RESULT_CANCELED, resultIntent);
            finish();
        } catch (Exception e) {
            e.printStackTrace();
            Intent resultIntent = new Intent();
            resultIntent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22008", "Something went wrong! please try again.").toString());
            setResult(RESULT_CANCELED, resultIntent);
            finish();
        }
    }
}
