/*
 * Sends a PAN image to the /v3/bff/pan_ocr/ endpoint through Repository, returns the reply to the
 * launching activity as a result, and then closes. Unlike the intent-driven screens, it reads
 * accessToken, key, PanImage and showProgressDialog from the static arguments map, which must be
 * filled before launch or initView reports E22001. onCreate inflates the layout, reads the map,
 * and runs initView only if reading did not already finish the activity. initView rejects any
 * empty input; callAPI then wraps the image with getAPIObject and issues the call with this
 * activity as the callback. onResponse, onError and onErrorWithResponse each set a result and
 * finish.
 */
package com.talvaren.sdk.onboarding_api;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.talvaren.sdk.base.ErrorIntentFactory;
import com.talvaren.sdk.base.ErrorJsonFactory;
import com.talvaren.sdk.databinding.ActivityPanOcractivityBinding;
import com.talvaren.sdk.rest_utility.repository.Repository;
import com.talvaren.sdk.rest_utility.request.PanOCRRequest;
import com.talvaren.sdk.rest_utility.util.ApiCallBack;
import com.talvaren.sdk.rest_utility.util.Constants;
import com.talvaren.sdk.rest_utility.util.Utils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;

import java.util.Map;

public class PanOCRActivity extends AppCompatActivity implements ApiCallBack {
    ActivityPanOcractivityBinding binding;
    /**
     * Because the map is static, one map is shared by every instance and outlives each launch;
     * this class only reads it. Its values must have the expected types: Strings for the three
     * text keys and a Boolean for showProgressDialog.
     */
    public static Map<String, Object> arguments;

    String accessToken,key,panImage;
    Repository repository;
    boolean  showProgressDialog=false ;

    /**
     * The casts here can fail: a non-String value throws ClassCastException, and a
     * showProgressDialog key mapped to null throws on unboxing. Either case lands in the catch,
     * which reports E22001 through INTENT_STATUS_CODE and INTENT_ERROR_MESSAGE extras rather than
     * INTENT_DATA JSON.
     */
    private void getDataExtras() {
        try {
            if(arguments!=null && arguments.containsKey("accessToken"))
                this.accessToken = (String) arguments.get("accessToken");

            if(arguments!=null && arguments.containsKey("key"))
                this.key = (String) arguments.get("key");

            if(arguments!=null && arguments.containsKey("PanImage"))
                this.panImage = (String) arguments.get("PanImage");

            if(arguments!=null && arguments.containsKey("showProgressDialog"))
                this.showProgressDialog = (Boolean) arguments.get("showProgressDialog");

        } catch (Exception e) {
            e.printStackTrace();
            // binding exists at this point because onCreate inflates it before calling
            // getDataExtras.
            binding.progressBar.progressOverlay.setVisibility(View.GONE);
            Intent intent = new Intent();
            intent.putExtra(Constants.INTENT_STATUS_CODE, "E22001");
            intent.putExtra(Constants.INTENT_ERROR_MESSAGE, "Something went wrong! please try again.");
            this.setResult(RESULT_CANCELED, intent);
            this.finish();
        }
    }
    private void initView() {
        try {
            if (showProgressDialog)
                binding.progressBar.progressOverlay.setVisibility(View.VISIBLE);
            if (accessToken == null ||accessToken.isEmpty()) {
                binding.progressBar.progressOverlay.setVisibility(View.GONE);
                Intent intent = new Intent();
                intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22001","Please provide accessToken").toString());
                this.setResult(RESULT_CANCELED, intent);
                this.finish();
                return;
            }

            if (key == null ||key.isEmpty()) {
                binding.progressBar.progressOverlay.setVisibility(View.GONE);
                Intent intent = new Intent();
                intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22002","Please provide key").toString());
                this.setResult(RESULT_CANCELED, intent);
                this.finish();
                return;
            }

            // The image is checked last, so a launch missing token, key and image reports only
            // E22001. Because E22003 is taken by the missing image here, the null-body case uses
            // E22004 and the catch blocks continue from E22005.
            if (panImage == null ||panImage.isEmpty()) {
                binding.progressBar.progressOverlay.setVisibility(View.GONE);
                Intent intent = new Intent();
                intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22003","Please provide PanImage").toString());
                this.setResult(RESULT_CANCELED, intent);
                this.finish();
                return;
            }

            callAPI();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void callAPI() {
        try {
            if (showProgressDialog)
            binding.progressBar.progressOverlay.setVisibility(View.VISIBLE);
            // getAPIObject runs before panOCR, so the request body is built from the panImage that
            // initView has already validated.
            repository.panOCR("/v3/bff/pan_ocr/", this,accessToken,key, getAPIObject());
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
    /**
     * Wraps panImage in a PanOCRRequest tree. If that fails, the ErrorJsonFactory object is what panOCR
     * receives as the body.
     */
    private JsonObject getAPIObject() {
        try {
            PanOCRRequest request = new PanOCRRequest();
            request.setPanImage(panImage);
            // toJsonTree returns a JsonElement, and the cast expects PanOCRRequest to serialize to
            // a JSON object. A ClassCastException from the cast falls to the catch below.
            return (JsonObject) new Gson().toJsonTree(request);
        } catch (Exception e) {
            return ErrorJsonFactory.fromException(e);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            binding = ActivityPanOcractivityBinding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());
            repository =Repository.getInstance();
            getDataExtras();
            // getDataExtras may already have set a canceled result and called finish. In that case
            // isFinishing() returns true and initView is skipped, so no second result overwrites
            // E22001 and no request is sent.
            if (!isFinishing()) initView();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResponse(Object responseBody, String url) {
        try {
            binding.progressBar.progressOverlay.setVisibility(View.GONE);
            // Only a reply for this path finishes the activity. A null url throws and ends in the
            // E22005 catch.
            if (url .equalsIgnoreCase("/v3/bff/pan_ocr/")) {
                if (responseBody != null) {
                    Intent intent = new Intent();
                    GsonBuilder builder = new GsonBuilder();
                    // With HTML escaping disabled, characters such as < and & appear literally in
                    // the JSON string.
                    Gson gson = builder.disableHtmlEscaping().create();
                    intent.putExtra(Constants.INTENT_DATA,gson.toJson(responseBody));
                    this.setResult(RESULT_OK, intent);
                } else {
                    Intent intent = new Intent();
                    intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22004", "Something went wrong! please try again.").toString());
                    this.setResult(RESULT_CANCELED, intent);
                }

                this.finish();
            }
        } catch (
                Exception e) {
            Intent intent = ErrorIntentFactory.fromException(e);
            intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22005", "Something went wrong! please try again.").toString());
            this.setResult(RESULT_CANCELED, intent);
            this.finish();
        }
    }

    @Override
    public void onError(Object object) {
        try {
            binding.progressBar.progressOverlay.setVisibility(View.GONE);
            Intent intent = new Intent();
            // The object's toString text becomes INTENT_DATA. A null object throws, and the catch
            // reports E22006.
            intent.putExtra(Constants.INTENT_DATA, object.toString());
            this.setResult(RESULT_CANCELED, intent);
            this.finish();
        } catch (Exception e) {
            Intent intent = ErrorIntentFactory.fromException(e);
            intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22006", "Something went wrong! please try again.").toString());
            this.setResult(RESULT_CANCELED, intent);
            this.finish();
        }

    }
    @Override
    public void onErrorWithResponse(Object object, String httpCode, String message, String apiType) {

       // ApiCallBack's default runs first, and then this activity forwards the error object as
       // onError does.
       ApiCallBack.super.onErrorWithResponse(object, httpCode, message, apiType);
        try {
            binding.progressBar.progressOverlay.setVisibility(View.GONE);
            Intent intent = new Intent();
            intent.putExtra(Constants.INTENT_DATA, object.toString());
            this.setResult(RESULT_CANCELED, intent);
            this.finish();
        } catch (Exception e) {
            Intent intent = ErrorIntentFactory.fromException(e);
            // Like the catch in getDataExtras, this one reports through INTENT_STATUS_CODE and
            // INTENT_ERROR_MESSAGE extras rather than adding INTENT_DATA JSON, so a caller has to
            // handle both result shapes.
            intent.putExtra(Constants.INTENT_STATUS_CODE, "E22007");
            intent.putExtra(Constants.INTENT_ERROR_MESSAGE, "Something went wrong! please try again.");
            this.setResult(RESULT_CANCELED, intent);
            this.finish();
        }

    }
}
