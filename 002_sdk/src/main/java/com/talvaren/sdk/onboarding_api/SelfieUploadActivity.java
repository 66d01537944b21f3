/*
 * Uploads a customer's selfie and returns the outcome to the launching screen as an activity
 * result. onCreate reads the inputs from the static arguments map. initView then requires a
 * non-empty token, key, customer reference and image before callAPI sends a JSON body through the
 * shared Repository, with this activity as the ApiCallBack. Outcomes come back in the
 * Constants.INTENT_DATA extra as a JSON string: RESULT_OK carries the serialized response, and
 * RESULT_CANCELED carries an error.
 */
package com.talvaren.sdk.onboarding_api;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.talvaren.sdk.databinding.ActivitySelfieUploadBinding;
import com.talvaren.sdk.rest_utility.repository.Repository;
import com.talvaren.sdk.rest_utility.request.SelfieUploadRequest;
import com.talvaren.sdk.rest_utility.util.ApiCallBack;
import com.talvaren.sdk.rest_utility.util.Constants;
import com.talvaren.sdk.rest_utility.util.Utils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;

import java.util.Map;

public class SelfieUploadActivity extends AppCompatActivity implements ApiCallBack {

    /**
     * Inputs come only from this static map, so it must be filled before the activity is created.
     * It is shared by every instance and is not cleared here. A null map leaves all fields unset,
     * which initView reports as E22002.
     */
    public static Map<String, Object> arguments;
    Repository repository;
    ActivitySelfieUploadBinding binding;

    String accessToken, key, customerReferenceNumber, image;
    String kycReferenceNumber;

    /**
     * When true, the progress overlay is shown during validation and the upload, and the exit
     * paths hide it again.
     */
    boolean showProgressDialog = false;

    /**
     * Copies each present key into its field, and absent keys leave the field unchanged. A
     * wrong-typed value throws ClassCastException, and a null under "showProgressDialog" throws on
     * unboxing. Both cases land in the catch, which returns E22001 and finishes.
     */
    private void getDataExtras() {
        try {
        if (arguments != null && arguments.containsKey("accessToken"))
            accessToken = (String) arguments.get("accessToken");
        if (arguments != null && arguments.containsKey("key"))
            key = (String) arguments.get("key");
        if (arguments != null && arguments.containsKey("customer_ref_number"))
            customerReferenceNumber = (String) arguments.get("customer_ref_number");
        if (arguments != null && arguments.containsKey("image"))
            image = (String) arguments.get("image");

        if (arguments != null && arguments.containsKey("showProgressDialog"))
                showProgressDialog = (Boolean) arguments.get("showProgressDialog");
        } catch (Exception e) {
            e.printStackTrace();
            // The binding is already inflated here because onCreate builds it before calling this
            // method.
            binding.progressBar.progressOverlay.setVisibility(View.GONE);
            Intent resultIntent = new Intent();
            resultIntent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22001", "Something went wrong! please try again.").toString());
            setResult(RESULT_CANCELED, resultIntent);
            finish();
        }
    }

    /**
     * Reports only the first null or empty input, in a fixed order. For example, an empty key with
     * a valid token gives E22003 even if the image is also missing.
     */
    private void initView() {
        try {
            if (showProgressDialog) binding.progressBar.progressOverlay.setVisibility(View.VISIBLE);

            if (accessToken == null || accessToken.isEmpty()) {
                binding.progressBar.progressOverlay.setVisibility(View.GONE);
                Intent resultIntent = new Intent();
                resultIntent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22002", "Please provide accessToken").toString());
                setResult(RESULT_CANCELED, resultIntent);
            } else if (key == null || key.isEmpty()) {
                binding.progressBar.progressOverlay.setVisibility(View.GONE);
                Intent resultIntent = new Intent();
                resultIntent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22003", "Please provide key").toString());
                setResult(RESULT_CANCELED, resultIntent);
            } else if (customerReferenceNumber == null || customerReferenceNumber.isEmpty()) {
                binding.progressBar.progressOverlay.setVisibility(View.GONE);
                Intent resultIntent = new Intent();
                resultIntent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22004", "Please provide customer_ref_number").toString());
                setResult(RESULT_CANCELED, resultIntent);
            } else if (image == null || image.isEmpty()) {
                binding.progressBar.progressOverlay.setVisibility(View.GONE);
                Intent resultIntent = new Intent();
                resultIntent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22005", "Please provide image").toString());
                setResult(RESULT_CANCELED, resultIntent);
            } else {
                // Only this branch skips finish, so the activity stays open until a callback
                // delivers the upload result.
                callAPI();
                return;
            }

            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void callAPI() {
        try {
            if (showProgressDialog) binding.progressBar.progressOverlay.setVisibility(View.VISIBLE);

            // Passing this activity as the callback means the outcome arrives later through
            // onResponse, onError or onErrorWithResponse.
            repository.selfieUpload("/v2/bff/upload_selfie/", SelfieUploadActivity.this, accessToken, key, getAPIObject());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private JsonObject getAPIObject() {
        try {
            SelfieUploadRequest mSelfieUploadRequest = new SelfieUploadRequest();
            mSelfieUploadRequest.setImage(image);
            mSelfieUploadRequest.setCustomerRefNumber(customerReferenceNumber);

            // Gson's toJsonTree returns a JsonElement, and a plain request bean serializes as an
            // object, so the cast holds. On any failure an empty JsonObject is sent instead.
            return (JsonObject) new Gson().toJsonTree(mSelfieUploadRequest);
        } catch (Exception e) {
            e.printStackTrace();
            return new JsonObject();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        try {
            // The binding must exist before getDataExtras runs, because its error path hides the
            // overlay through it.
            binding = ActivitySelfieUploadBinding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());
            repository = Repository.getInstance();
            getDataExtras();
            // getDataExtras finishes on a parse error, and this check stops validation and the
            // upload from running after that.
            if (!isFinishing()) initView();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResponse(Object response, String apiName) {
        try {
            binding.progressBar.progressOverlay.setVisibility(View.GONE);

            // Results for any other API name leave the activity open with no result set.
            if (apiName.equalsIgnoreCase("/v2/bff/upload_selfie/")) {
                if (response != null) {
                    Intent resultIntent = new Intent();
                    // disableHtmlEscaping writes characters such as <, > and & literally instead
                    // of as unicode escapes.
                    resultIntent.putExtra(Constants.INTENT_DATA, new GsonBuilder().disableHtmlEscaping().create().toJson(response));
                    setResult(RESULT_OK, resultIntent);
                } else {
                    // A null body is treated as a failure and reported as E22006.
                    Intent resultIntent = new Intent();
                    resultIntent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22006", "Something went wrong! please try again.").toString());
                    setResult(RESULT_CANCELED, resultIntent);
                }

                finish();
            }
        } catch (Exception e) {
            // Any exception while building the result, such as a null apiName, is reported as
            // E22007 so the caller still receives a result.
            e.printStackTrace();
            Intent resultIntent = new Intent();
            resultIntent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22007", "Something went wrong! please try again.").toString());
            setResult(RESULT_CANCELED, resultIntent);
            finish();
        }
    }

    @Override
    public void onError(Object error) {
        try {
            binding.progressBar.progressOverlay.setVisibility(View.GONE);

            Intent resultIntent = new Intent();
            // The error is passed through as its toString text rather than wrapped by
            // createErrorResponse. A null error falls to the catch and becomes E22008.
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

    @Override
    public void onErrorWithResponse(Object error, String httpCode, String message, String apiType) {
        // The interface's default handling runs first, and then the error text is returned as in
        // onError, with E22009 as the fallback.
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
            resultIntent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22009", "Something went wrong! please try again.").toString());
            setResult(RESULT_CANCELED, resultIntent);
            finish();
        }
    }
}
