/*
 * Fetches a customer's LRS limit status and hands the outcome back to the launching screen as an
 * activity result. onCreate inflates the layout, takes the shared Repository, reads the intent
 * extras and calls initView. initView checks the extras, and callFetchFeesApi then sends the
 * request with this activity as the ApiCallBack. onResponse and onError turn the reply into a
 * result Intent, and every exit ends with setResult followed by finish. Each catch block reports
 * its own code from E22001 to E22011, so the caller can tell which step failed.
 */
package com.talvaren.sdk.remittance;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.talvaren.sdk.databinding.ActivitySdkFetchLrsLimitBinding;
import com.talvaren.sdk.rest_utility.models.response.FetchLrsLimitResponse;
import com.talvaren.sdk.rest_utility.repository.Repository;
import com.talvaren.sdk.rest_utility.request.FetchLrsLimit;
import com.talvaren.sdk.rest_utility.util.ApiCallBack;
import com.talvaren.sdk.rest_utility.util.Constants;
import com.talvaren.sdk.rest_utility.util.Utils;

/**
 * Implements ApiCallBack so the repository can report back through onResponse and onError.
 */
public class SdkFetchLrsLimitActivity extends AppCompatActivity implements ApiCallBack {
    ActivitySdkFetchLrsLimitBinding binding;
    String accessToken,key;
    private String customerID;
    Repository repository;

    /**
     * Set only from the "showProgressDialog" extra. When it is false this class never shows the
     * overlay and only hides it.
     */
    boolean showProgressDialog=false;


    private void getDataExtras(){
        try {
            // Each extra is copied only when it is present. A missing one leaves its field null,
            // and initView then reports it as missing.
            if (getIntent() != null && getIntent().hasExtra("accessToken")) {
                accessToken = getIntent().getStringExtra("accessToken");
            }
            if (getIntent() != null && getIntent().hasExtra("key")) {
                key = getIntent().getStringExtra("key");
            }if (getIntent() != null && getIntent().hasExtra("customerID")) {
                customerID = getIntent().getStringExtra("customerID");
            }if (getIntent() != null && getIntent().hasExtra("showProgressDialog")){
                showProgressDialog=getIntent().getBooleanExtra("showProgressDialog",false);
            }
        } catch (Exception ex) {
            // E22002 marks a failure while reading the extras.
            ex.printStackTrace();
            Intent data = new Intent();
            data.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22002", "Something went wrong! please try again.").toString());
            setResult(RESULT_CANCELED, data);
            finish();
        }
    }

    private void initView(){
        try{
            // The overlay goes up first, and each validation failure below hides it again before
            // finishing.
            if(showProgressDialog)
            binding.progressBar.progressOverlay.setVisibility(View.VISIBLE);

            // Checks run in a fixed order (accessToken, key, customerID), and only the first
            // missing or empty value is reported. For example, with key and customerID both empty,
            // the caller gets only E22004.
            if(accessToken==null||accessToken.isEmpty()){
                binding.progressBar.progressOverlay.setVisibility(View.GONE);
                Intent data = new Intent();
                data.putExtra(Constants.INTENT_DATA,Utils.createErrorResponse("E22003","Please provide accessToken").toString());
                setResult(RESULT_CANCELED,data);
                finish();
            }else if(key==null||key.isEmpty()){
                binding.progressBar.progressOverlay.setVisibility(View.GONE);
                Intent data = new Intent();
                data.putExtra(Constants.INTENT_DATA,Utils.createErrorResponse("E22004","Please provide key").toString());
                setResult(RESULT_CANCELED,data);
                finish();
            }else if(customerID==null||customerID.isEmpty()){
                binding.progressBar.progressOverlay.setVisibility(View.GONE);
                Intent data = new Intent();
                data.putExtra(Constants.INTENT_DATA,Utils.createErrorResponse("E22005","Please Enter customerID").toString());
                setResult(RESULT_CANCELED,data);
                finish();
            }else{
                // Reached only when all three values are non-empty.
                callFetchFeesApi();
            }
        }catch (Exception e){
            e.printStackTrace();
            binding.progressBar.progressOverlay.setVisibility(View.GONE);
            Intent data = new Intent();
            data.putExtra(Constants.INTENT_DATA,Utils.createErrorResponse("E22006","Something went wrong! please try again.").toString());
            setResult(RESULT_CANCELED,data);
            finish();
        }
    }

    private void callFetchFeesApi(){
        try{
            // The overlay stays visible until onResponse or onError hides it.
            if(showProgressDialog)
                binding.progressBar.progressOverlay.setVisibility(View.VISIBLE);

            FetchLrsLimit fetchLrsLimit=fetchLrsLimitRequest();
            // Passes this activity as the callback. onResponse matches the reply against this same
            // path string.
            repository.getFetchLrsLimit("/private/order/v1/lrsstatuscheck",this,accessToken,key,fetchLrsLimit);
        }catch (Exception e){
            e.printStackTrace();
            binding.progressBar.progressOverlay.setVisibility(View.GONE);
            Intent data = new Intent();
            data.putExtra(Constants.INTENT_DATA,Utils.createErrorResponse("E22007","Something went wrong! please try again.").toString());
            setResult(RESULT_CANCELED,data);
            finish();
        }
    }

    /**
     * The request body carries only the customer ID, set as the user ID. If setting it throws, the
     * activity finishes with E22008, but the object is still returned.
     */
    private FetchLrsLimit fetchLrsLimitRequest(){
        FetchLrsLimit fetchLrsLimit=new FetchLrsLimit();
        try{
            fetchLrsLimit.setUserId(customerID);
        }catch (Exception e){
            e.printStackTrace();
            Intent data = new Intent();
            data.putExtra(Constants.INTENT_DATA,Utils.createErrorResponse("E22008","Something went wrong! please try again.").toString());
            setResult(RESULT_CANCELED,data);
            finish();
        }
        return fetchLrsLimit;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try{
            // The binding must exist before initView runs, because validation touches the progress
            // overlay.
            binding=ActivitySdkFetchLrsLimitBinding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());
            repository=Repository.getInstance();
            getDataExtras();
            initView();
        }catch (Exception e){
            e.printStackTrace();
            Intent data = new Intent();
            data.putExtra(Constants.INTENT_DATA,Utils.createErrorResponse("E22001","Something went wrong! please try again.").toString());
            setResult(RESULT_CANCELED,data);
            finish();
        }
    }

    @Override
    public void onResponse(Object r, String path) {

        try{
            // The overlay is hidden before any branch runs, so it is already gone when the
            // activity finishes.
            binding.progressBar.progressOverlay.setVisibility(View.GONE);
            // A reply for any other path is ignored, and the activity stays open.
            if (path.equalsIgnoreCase("/private/order/v1/lrsstatuscheck")) {
                    FetchLrsLimitResponse fetchLrs=(FetchLrsLimitResponse)r;
                    // Success needs a non-null response whose status is true. The status code
                    // falls back to E00000 when the server sends none, and the message falls back
                    // to generic text even on success.
                    if(fetchLrs!=null&&fetchLrs.getStatus()){
                        Intent data = new Intent();
                        if (fetchLrs.getErrorStatus() != null && fetchLrs.getErrorStatus().getErrorCode() != null && !fetchLrs.getErrorStatus().getErrorCode().isEmpty())
                            data.putExtra(Constants.INTENT_STATUS_CODE, fetchLrs.getErrorStatus().getErrorCode());
                        else
                            data.putExtra(Constants.INTENT_STATUS_CODE, "E00000");
                        if (fetchLrs.getMessage() != null && !fetchLrs.getMessage().isEmpty())
                            data.putExtra(Constants.INTENT_ERROR_MESSAGE, fetchLrs.getMessage());
                        else
                            data.putExtra(Constants.INTENT_ERROR_MESSAGE, "Something went wrong! please try again.");
                        // Three boolean flags from the response data are copied under fixed keys,
                        // alongside "status" set to true.
                        data.putExtra("PanStatus",fetchLrs.getData().isPanStatus());
                        data.putExtra("LRSLimitFlag",fetchLrs.getData().isLRSLimitFlag());
                        data.putExtra("TCSLimitBreach",fetchLrs.getData().isTCSLimitBreach());
                        data.putExtra("status", true);
                        setResult(RESULT_OK, data);
                    }else{
                        // The failure reply uses the server's error code if present, otherwise
                        // E22009, and sets "status" to false.
                        Intent data = new Intent();
                        if (fetchLrs.getErrorStatus() != null && fetchLrs.getErrorStatus().getErrorCode() != null && !fetchLrs.getErrorStatus().getErrorCode().isEmpty())
                            data.putExtra(Constants.INTENT_STATUS_CODE, fetchLrs.getErrorStatus().getErrorCode());
                        else
                            data.putExtra(Constants.INTENT_STATUS_CODE, "E22009");
                        if (fetchLrs.getMessage() != null && !fetchLrs.getMessage().isEmpty())
                            data.putExtra(Constants.INTENT_ERROR_MESSAGE, fetchLrs.getMessage());
                        else
                            data.putExtra(Constants.INTENT_ERROR_MESSAGE, "Something went wrong! please try again.");
                        data.putExtra("status",false);
                        setResult(RESULT_CANCELED,data);
                    }
                    // Runs for both outcomes once a matching reply arrives, closing the activity.
                    finish();
            }
        }catch (Exception e){
            // E22010 covers any exception while reading the reply, such as a ClassCastException
            // when r is not a FetchLrsLimitResponse.
            e.printStackTrace();
            Intent data = new Intent();
            data.putExtra(Constants.INTENT_DATA,Utils.createErrorResponse("E22010","Something went wrong! please try again.").toString());
            setResult(RESULT_CANCELED,data);
            finish();
        }
    }



    /**
     * The error's string form is returned with RESULT_CANCELED, like the other failure paths.
     */
    @Override
    public void onError(Object error) {
        try {
            binding.progressBar.progressOverlay.setVisibility(View.GONE);
            Intent data = new Intent();
            data.putExtra(Constants.INTENT_DATA, error.toString());
            setResult(RESULT_CANCELED, data);
            finish();
        } catch (Exception e) {
            // E22011 covers a failure inside this handler itself; for example, a null error makes
            // toString throw NullPointerException.
            e.printStackTrace();
            Intent data = new Intent();
            data.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22011", "Something went wrong! please try again.").toString());
            setResult(RESULT_CANCELED, data);
            finish();
        }
    }
}
