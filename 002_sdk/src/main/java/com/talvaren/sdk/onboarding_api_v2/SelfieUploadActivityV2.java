/*
 * Uploads a selfie image tied to a KYC reference number, using an activity with no screen of its
 * own, and returns the server's reply as the activity result. It does not read an intent. Its
 * inputs come from the static arguments map, which must hold them before the activity starts.
 * onCreate reads the map and stops if that fails. Otherwise it validates four values in order,
 * then sends the JSON body from getAPIObject through Repository.selfieUpload. Each callback hides
 * the overlay, sets RESULT_OK or RESULT_CANCELED with a JSON string under Constants.INTENT_DATA,
 * and finishes, and the codes E22001 to E22009 mark the failing step.
 */
package com.talvaren.sdk.onboarding_api_v2;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.talvaren.sdk.base.ErrorJsonFactory;
import com.talvaren.sdk.base.ErrorIntentFactory;
import com.talvaren.sdk.databinding.ActivitySelfieUploadBinding;
import com.talvaren.sdk.rest_utility.repository.Repository;
import com.talvaren.sdk.rest_utility.request_v2.SelfieUploadRequestV2;
import com.talvaren.sdk.rest_utility.util.ApiCallBack;
import com.talvaren.sdk.rest_utility.util.Constants;
import com.talvaren.sdk.rest_utility.util.Utils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;

import java.util.Map;

public class SelfieUploadActivityV2 extends AppCompatActivity implements ApiCallBack {

    /**
     * Static, so one map is shared by every instance, and this class never clears it. A later
     * launch reads whatever the map holds at that time.
     */
    public static Map<String,Object> arguments;
    String accessToken;
    String key;
    String image;
    String kycReferenceNumber;
    Repository repository;
    boolean showProgressDialog = false;
    ActivitySelfieUploadBinding binding;

    /**
     * Values are cast directly. A non-String entry under a text key throws ClassCastException and
     * ends the activity with E22001. Keys are case-sensitive, and the reference number is read
     * from "KycReferenceNumber" with a capital K.
     */
    private void getDataExtras() {
        try {
            if (arguments != null && arguments.containsKey("accessToken")) {
                accessToken =(String) arguments.get("accessToken");
            }
            if (arguments != null && arguments.containsKey("key")) {
                key =(String) arguments.get("key");
            }
            if (arguments != null && arguments.containsKey("KycReferenceNumber")) {
                kycReferenceNumber =(String) arguments.get("KycReferenceNumber");
            }
            if (arguments != null && arguments.containsKey("image")) {
                image =(String) arguments.get("image");
            }
            if (arguments != null && arguments.containsKey("showProgressDialog")) {
                // Unboxing a null or non-Boolean entry throws here, which also takes the E22001
                // path.
                showProgressDialog = (Boolean)arguments.get("showProgressDialog");
            }
        } catch (Exception e) {
            e.printStackTrace();
            // binding is already set, because onCreate inflates it before calling this method.
            binding.progressBar.progressOverlay.setVisibility(View.GONE);
            Intent intent = new Intent();
            intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22001", "Something went wrong! please try again.").toString());
            setResult(Activity.RESULT_CANCELED, intent);
            finish();
        }
    }

    /**
     * Checks run in the order accessToken (E22002), key (E22003), KycReferenceNumber (E22004) and
     * image (E22005), and the first one that fails decides the code. For example, with token, key
     * and reference present but image "", the result is E22005.
     */
    private void initView() {
        try {
            if (showProgressDialog) {
                binding.progressBar.progressOverlay.setVisibility(View.VISIBLE);
            }
            if (accessToken != null && !accessToken.isEmpty()) {
                if (key != null && !key.isEmpty()) {
                    if (kycReferenceNumber != null && !kycReferenceNumber.isEmpty()) {
                        if (image != null && !image.isEmpty()) {
                            // Returning skips finish(), so the activity stays open until the
                            // upload callback ends it.
                            callAPI();
                            return;
                        } else {
                            binding.progressBar.progressOverlay.setVisibility(View.GONE);
                            Intent intent = new Intent();
                            intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22005", "Please provide image").toString());
                            setResult(Activity.RESULT_CANCELED, intent);
                        }
                    } else {
                        binding.progressBar.progressOverlay.setVisibility(View.GONE);
                        Intent intent = new Intent();
                        intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22004", "Please provide KycReferenceNumber").toString());
                        setResult(Activity.RESULT_CANCELED, intent);
                    }
                } else {
                    binding.progressBar.progressOverlay.setVisibility(View.GONE);
                    Intent intent = new Intent();
                    intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22003", "Please provide key").toString());
                    setResult(Activity.RESULT_CANCELED, intent);
                }
            } else {
                binding.progressBar.progressOverlay.setVisibility(View.GONE);
                Intent intent = new Intent();
                intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22002", "Please provide accessToken").toString());
                setResult(Activity.RESULT_CANCELED, intent);
            }
            // Reached only after one of the four validation errors has been set.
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
            // The body is built at call time from the current image and kycReferenceNumber fields.
            // The path literal must match the apiType checked in onResponse.
            repository.selfieUpload("/v2/bff/upload_selfie/", this, accessToken, key, getAPIObject());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Serialises SelfieUploadRequestV2 with default Gson, so field names in the body come from
     * that class. If serialising throws, the value from ErrorJsonFactory.fromException(e) is sent instead.
     */
    private JsonObject getAPIObject() {
        try {
            SelfieUploadRequestV2 builder = new SelfieUploadRequestV2();
            builder.setImage(image);
            builder.setKycReferenceNumber(kycReferenceNumber);
            return (JsonObject) new Gson().toJsonTree(builder);
        } catch (Exception e) {
            return ErrorJsonFactory.fromException(e);
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // Inflating before getDataExtras lets that method's catch block hide the overlay
            // without a null binding.
            binding = com.talvaren.sdk.databinding.ActivitySelfieUploadBinding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());
            repository = Repository.getInstance();
            getDataExtras();
            // If getDataExtras failed, it has already set E22001 and called finish(). Skipping
            // initView keeps a validation error, such as E22002 for a token that was never read,
            // from replacing that result.
            if (!isFinishing()) initView();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResponse(Object response, String apiType) {
        try {
            binding.progressBar.progressOverlay.setVisibility(View.GONE);
            // Replies with any other apiType hide the overlay and leave the activity open. A null
            // body maps to E22006 and an exception to E22007.
            if (apiType.equalsIgnoreCase("/v2/bff/upload_selfie/")) {
                if (response != null) {
                    Intent intent = new Intent();
                    // The whole response is serialised with HTML escaping off and returned with
                    // RESULT_OK.
                    intent.putExtra(Constants.INTENT_DATA, new GsonBuilder().disableHtmlEscaping().create().toJson(response));
                    setResult(Activity.RESULT_OK, intent);
                } else {
                    Intent intent = new Intent();
                    intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22006", "Something went wrong! please try again.").toString());
                    setResult(Activity.RESULT_CANCELED, intent);
                }
                finish();
            }
        } catch (Exception e) {
            Intent intent = ErrorIntentFactory.fromException(e);
            intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22007", "Something went wrong! please try again.").toString());
            setResult(Activity.RESULT_CANCELED, intent);
            finish();
        }
    }

    @Override
    public void onError(Object errorBody) {
        try {
            binding.progressBar.progressOverlay.setVisibility(View.GONE);
            Intent intent = new Intent();
            // The errorBody's string form is the payload. A null errorBody throws and is returned
            // as E22008.
            intent.putExtra(Constants.INTENT_DATA, errorBody.toString());
            setResult(Activity.RESULT_CANCELED, intent);
            finish();
        } catch (Exception e) {
            Intent intent = ErrorIntentFactory.fromException(e);
            intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22008", "Something went wrong! please try again.").toString());
            setResult(Activity.RESULT_CANCELED, intent);
            finish();
        }
    }

    @Override
    public void onErrorWithResponse(Object errorBody, String httpCode, String message, String apiType) {
        // The interface default runs before this class sets its own result, and httpCode, message
        // and apiType are not used afterwards.
        ApiCallBack.super.onErrorWithResponse(errorBody, httpCode, message, apiType);
        try {
            binding.progressBar.progressOverlay.setVisibility(View.GONE);
            Intent intent = new Intent();
            // The payload is the errorBody's string form, and a null errorBody throws and becomes
            // E22009.
            intent.putExtra(Constants.INTENT_DATA, errorBody.toString());
            setResult(Activity.RESULT_CANCELED, intent);
            finish();
        } catch (Exception e) {
            Intent intent = ErrorIntentFactory.fromException(e);
            intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22009", "Something went wrong! please try again.").toString());
            setResult(Activity.RESULT_CANCELED, intent);
            finish();
        }
    }
}
