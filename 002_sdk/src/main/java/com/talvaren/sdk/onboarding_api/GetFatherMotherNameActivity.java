/*
 * Sends a customer reference number to the get_father_mother_name endpoint and hands the outcome
 * back to the launching screen as an activity result. onCreate inflates the layout, reads the
 * launch extras into fields, then validates them in initView. A missing accessToken, key or
 * customer_ref_number ends the activity at once with a RESULT_CANCELED error payload. Otherwise
 * callAPI passes the token, the key and a JSON body built from the reference number to the
 * Repository from Repository.getInstance(), with this activity as the ApiCallBack. The activity
 * stays open until onResponse or onError stores a JSON string under Constants.INTENT_DATA and
 * calls finish.
 */
package com.talvaren.sdk.onboarding_api;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.talvaren.sdk.base.ErrorJsonFactory;
import com.talvaren.sdk.base.ErrorIntentFactory;
import com.talvaren.sdk.databinding.ActivityGetKycstatusBinding;
import com.talvaren.sdk.rest_utility.repository.Repository;
import com.talvaren.sdk.rest_utility.request.GetMotherNameRequest;
import com.talvaren.sdk.rest_utility.util.ApiCallBack;
import com.talvaren.sdk.rest_utility.util.Constants;
import com.talvaren.sdk.rest_utility.util.Utils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;

public class GetFatherMotherNameActivity extends AppCompatActivity implements ApiCallBack {
    Repository repository;
    ActivityGetKycstatusBinding binding;
    /**
     * Stays false unless the caller passes showProgressDialog, and only decides whether the
     * progress overlay is shown while the request runs.
     */
    boolean showProgressDialog = false;
    String accessToken;
    String key;
    String customerReferenceNumber;
    String stage;


    /**
     * Each supported extra is copied only when present, so absent ones keep their defaults: null
     * strings and false for the flag. If an exception is thrown, it is printed and the fields
     * after it stay unset, which initView then reports as missing input.
     */
    private void getDataExtras(){
        try {
            if(getIntent() != null && getIntent().hasExtra("accessToken")) {
                accessToken = getIntent().getStringExtra("accessToken");
            }

            if(getIntent() != null && getIntent().hasExtra("key")) {
                key = getIntent().getStringExtra("key");
            }

            if(getIntent() != null && getIntent().hasExtra("customer_ref_number")) {
                customerReferenceNumber = getIntent().getStringExtra("customer_ref_number");
            }
            if(getIntent() != null && getIntent().hasExtra("showProgressDialog")) {
                showProgressDialog = getIntent().getBooleanExtra("showProgressDialog",false);
            }


        }
        catch (Exception e){e.printStackTrace();}
    }


    /**
     * Inputs are checked in a fixed order (accessToken, then key, then customer_ref_number), and
     * only the first gap is reported, so a caller missing both token and key gets E22001. Null and
     * empty strings are treated alike. Every failing branch hides the overlay, stores the error
     * with RESULT_CANCELED and falls through to finish().
     */
    private void initView(){
        try {
            //Show progress view
            if (showProgressDialog) {
                binding.progressBar.progressOverlay.setVisibility(View.VISIBLE);
            }
            if (accessToken == null || accessToken.isEmpty()) {
                binding.progressBar.progressOverlay.setVisibility(View.GONE);
                Intent intent = new Intent();
                intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22001","Please provide accessToken").toString());
                setResult(RESULT_CANCELED, intent);
            }
            else if(key == null || key.isEmpty()){
                binding.progressBar.progressOverlay.setVisibility(View.GONE);
                Intent intent = new Intent();
                intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22002","Please provide key").toString());
                setResult(RESULT_CANCELED, intent);
            }
            else if(customerReferenceNumber == null || customerReferenceNumber.isEmpty()){
                binding.progressBar.progressOverlay.setVisibility(View.GONE);
                Intent intent = new Intent();
                intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22003","Please provide customer_ref_number").toString());
                setResult(RESULT_CANCELED, intent);
            }
            else{
                //Calling API
                callAPI();
                // Returning here skips finish(), so the activity survives until a Repository
                // callback delivers the result.
                return;
            }
            finish();
        }
        catch (Exception e){e.printStackTrace();}
    }

    private void callAPI(){
        try {
            if (showProgressDialog) {
                binding.progressBar.progressOverlay.setVisibility(View.VISIBLE);
            }
            // The token and key go as call arguments, while the reference number travels in the
            // JSON body. The same path string is compared in onResponse to recognise this call's
            // reply.
            repository.getMotherName("/v2/bff/get_father_mother_name/", this, accessToken, key, getAPIObject());
        }
        catch (Exception e){e.printStackTrace();}

    }

    /**
     * Gson turns the request bean into a JsonObject. If that throws, the JSON that
     * ErrorJsonFactory builds from the exception is returned in its place.
     */
    private JsonObject getAPIObject() {
        try {
            GetMotherNameRequest obj = new GetMotherNameRequest();
            obj.setCustomerRefNumber(customerReferenceNumber);
            return new Gson().toJsonTree(obj).getAsJsonObject();
        } catch (Exception e) {
            return ErrorJsonFactory.fromException(e);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The binding must be inflated and the repository fetched before initView runs, because
        // both the validation failures and callAPI use them.
        super.onCreate(savedInstanceState);
        try{
            binding = ActivityGetKycstatusBinding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());

            //Initialisation
            repository = Repository.getInstance();

            //Extract Data from intent
            getDataExtras();

            //Validate input and call API
            initView();
        }
        catch (Exception e){e.printStackTrace();}

    }

    @Override
    public void onResponse(Object o, String url) {
        try{
            // Only a reply whose url matches this request's path, ignoring case, sets a result and
            // finishes; replies for any other path are left alone.
            binding.progressBar.progressOverlay.setVisibility(View.GONE);
            if(url.equalsIgnoreCase("/v2/bff/get_father_mother_name/")) {
                if (o != null) {
                    Intent intent = new Intent();
                    Gson gson = new GsonBuilder().disableHtmlEscaping().create();
                    intent.putExtra(Constants.INTENT_DATA, gson.toJson(o));
                    setResult(RESULT_OK, intent);
                }
                else {
                    // A null body is reported as E22004 rather than passed on as a success.
                    Intent intent = new Intent();
                    intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22004","Something went wrong! please try again.").toString());
                    setResult(RESULT_CANCELED, intent);
                }
                finish();
            }
        }
        catch (Exception e){
            // putExtra replaces any INTENT_DATA value the factory intent may already carry, so the
            // caller sees the generic E22005 payload.
            Intent intent = ErrorIntentFactory.fromException(e);
            intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22005","Something went wrong! please try again.").toString());
            setResult(RESULT_CANCELED, intent);
            finish();

        }
    }

    @Override
    public void onError(Object o) {
        try{
            // The error object is forwarded as its toString() text. If o is null, that call throws
            // and the catch returns E22006 instead.
            binding.progressBar.progressOverlay.setVisibility(View.GONE);
            Intent intent = new Intent();
            intent.putExtra(Constants.INTENT_DATA, o.toString());
            setResult(RESULT_CANCELED, intent);
            finish();
        }
        catch (Exception e){
            Intent intent = ErrorIntentFactory.fromException(e);
            intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22006","Something went wrong! please try again.").toString());
            setResult(RESULT_CANCELED, intent);
            finish();
        }
    }


}
