/*
 * Uploads a signature image for a KYC reference and hands the server's answer back to the
 * launching screen as a JSON string under Constants.INTENT_DATA. Inputs come from the static
 * arguments map, which the caller fills before starting the activity. onCreate reads that map
 * through getDataExtras, initView checks the values in a fixed order, and callAPI builds a request
 * body and sends it through the shared Repository with this activity as the callback. One of
 * onResponse, onError or onErrorWithResponse then sets RESULT_OK or RESULT_CANCELED and finishes.
 * Input errors and exceptions in the callbacks are returned as a Utils error response tagged with
 * an E220xx code.
 */
package com.talvaren.sdk.onboarding_api_v2;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.talvaren.sdk.databinding.ActivitySignatureUploadBinding;
import com.talvaren.sdk.rest_utility.repository.Repository;
import com.talvaren.sdk.rest_utility.request_v2.SignatureUploadRequestV2;
import com.talvaren.sdk.rest_utility.util.ApiCallBack;
import com.talvaren.sdk.rest_utility.util.Constants;
import com.talvaren.sdk.rest_utility.util.Utils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;

import java.util.Map;

public class SignatureUploadActivityV2 extends AppCompatActivity implements ApiCallBack {
    /**
     * Static, so it is shared by all instances and must be assigned before launch. The keys read
     * are accessToken, key, KycReferenceNumber, sig_image and showProgressDialog.
     */
    public static Map<String, Object> arguments;
    Repository repository;
    ActivitySignatureUploadBinding binding;
    String accessToken;
    String key;
    String kycReferenceNumber;
    String image;
    /**
     * Off unless the caller passes true. When on, the overlay stays visible from initView until
     * one of the callbacks hides it.
     */
    boolean showProgressDialog = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        try {
            binding = ActivitySignatureUploadBinding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());
            repository = Repository.getInstance();
            getDataExtras();
            // getDataExtras may already have called finish after a bad cast. Skipping initView
            // then keeps its E22009 result from being overwritten by a missing-field error.
            if (!isFinishing()) initView();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void getDataExtras() {
        // Every key is optional here. An absent key leaves its field null (or false), and initView
        // reports the first missing one.
        try {
            if (arguments != null && arguments.containsKey("accessToken")) {
                accessToken = (String) arguments.get("accessToken");
            }
            if (arguments != null && arguments.containsKey("key")) {
                key = (String) arguments.get("key");
            }
            if (arguments != null && arguments.containsKey("KycReferenceNumber")) {
                kycReferenceNumber = (String) arguments.get("KycReferenceNumber");
            }
            if (arguments != null && arguments.containsKey("sig_image")) {
                image = (String) arguments.get("sig_image");
            }

            if (arguments != null && arguments.containsKey("showProgressDialog")) {
                // This is a Boolean cast followed by unboxing. A value of another type, or a null
                // value, throws and lands in the catch below.
                showProgressDialog = (Boolean) arguments.get("showProgressDialog");
            }
        } catch (Exception e) {
            e.printStackTrace();
            binding.progressBar.progressOverlay.setVisibility(View.GONE);
            Intent returnIntent = new Intent();
            returnIntent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22009", "Something went wrong! please try again.").toString());
            setResult(Activity.RESULT_CANCELED, returnIntent);
            finish();
        }
    }

    private void initView() {
        try {
            if (showProgressDialog) {
                binding.progressBar.progressOverlay.setVisibility(View.VISIBLE);
            }
            // Only the first missing value is reported. With accessToken set but key empty, the
            // result is E22002 even if sig_image is also missing.
            if (accessToken == null || accessToken.isEmpty()) {
                binding.progressBar.progressOverlay.setVisibility(View.GONE);
                Intent returnIntent = new Intent();
                returnIntent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22001", "Please provide accessToken").toString());
                setResult(Activity.RESULT_CANCELED, returnIntent);

            } else if (key == null || key.isEmpty()) {
                binding.progressBar.progressOverlay.setVisibility(View.GONE);
                Intent returnIntent = new Intent();
                returnIntent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22002", "Please provide key").toString());
                setResult(Activity.RESULT_CANCELED, returnIntent);
            } else if (kycReferenceNumber == null || kycReferenceNumber.isEmpty()) {
                binding.progressBar.progressOverlay.setVisibility(View.GONE);
                Intent returnIntent = new Intent();
                returnIntent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22003", "Please provide KycReferenceNumber").toString());
                setResult(Activity.RESULT_CANCELED, returnIntent);
            } else if (image == null || image.isEmpty()) {
                binding.progressBar.progressOverlay.setVisibility(View.GONE);
                Intent returnIntent = new Intent();
                returnIntent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22004", "Please provide sig_image").toString());
                setResult(Activity.RESULT_CANCELED, returnIntent);
            } else {
                callAPI();
                // Returning skips the finish below, so the screen stays open until a network
                // callback arrives.
                return;
            }
            // Reached only from one of the four error branches, each of which has already set
            // RESULT_CANCELED.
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
            JsonObject jsonObject = getAPIObject();
            // The path string also serves as the tag that onResponse compares against, so both
            // must change together.
            repository.signatureUpload("/v2/bff/sig_upload/", this, accessToken, key, jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private JsonObject getAPIObject() {
        try {
            SignatureUploadRequestV2 signatureUploadRequestV2 = new SignatureUploadRequestV2();
            signatureUploadRequestV2.setImage(image);
            signatureUploadRequestV2.setKycReferenceNumber(kycReferenceNumber);
            // toJsonTree returns a JsonElement, which is cast to JsonObject for the Repository
            // call.
            return (JsonObject) new Gson().toJsonTree(signatureUploadRequestV2);
        } catch (Exception e) {
            e.printStackTrace();
            // On failure an empty object is returned, so callAPI still sends the request with no
            // fields rather than stopping.
            return new JsonObject();
        }
    }

    @Override
    public void onResponse(Object object, String url) {
        try {
            binding.progressBar.progressOverlay.setVisibility(View.GONE);
            // A response tagged with any other path is ignored and leaves the activity open.
            if (url.equalsIgnoreCase("/v2/bff/sig_upload/")) {
                if (object != null) {
                    Intent returnIntent = new Intent();
                    // disableHtmlEscaping keeps characters such as <, > and & literal in the
                    // returned JSON instead of turning them into Unicode escape sequences.
                    Gson gson = new GsonBuilder().disableHtmlEscaping().create();
                    returnIntent.putExtra(Constants.INTENT_DATA, gson.toJson(object));
                    setResult(Activity.RESULT_OK, returnIntent);
                } else {
                    Intent returnIntent = new Intent();
                    returnIntent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22005", "Something went wrong! please try again.").toString());
                    setResult(Activity.RESULT_CANCELED, returnIntent);
                }
                finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
            Intent returnIntent = new Intent();
            returnIntent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22006", "Something went wrong! please try again.").toString());
            setResult(Activity.RESULT_CANCELED, returnIntent);
            finish();
        }
    }

    @Override
    public void onError(Object object) {
        try {
            binding.progressBar.progressOverlay.setVisibility(View.GONE);
            Intent returnIntent = new Intent();
            // The error object's own toString becomes the result payload. A null object throws
            // here and falls back to E22007.
            returnIntent.putExtra(Constants.INTENT_DATA, object.toString());
            setResult(Activity.RESULT_CANCELED, returnIntent);
            finish();
        } catch (Exception e) {
            e.printStackTrace();
            Intent returnIntent = new Intent();
            returnIntent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22007", "Something went wrong! please try again.").toString());
            setResult(Activity.RESULT_CANCELED, returnIntent);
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
            Intent returnIntent = new Intent();
            returnIntent.putExtra(Constants.INTENT_DATA, object.toString());
            setResult(Activity.RESULT_CANCELED, returnIntent);
            finish();
        } catch (Exception e) {
            e.printStackTrace();
            Intent returnIntent = new Intent();
            returnIntent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22008", "Something went wrong! please try again.").toString());
            setResult(Activity.RESULT_CANCELED, returnIntent);
            finish();
        }
    }
}
