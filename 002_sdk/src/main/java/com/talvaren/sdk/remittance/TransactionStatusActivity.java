/*
 * Checks the status of a transaction and returns the result to the launching screen as an activity
 * result. onCreate inflates the layout, takes the shared Repository, reads the intent extras and
 * calls initView. initView checks accessToken, u_ref_num, key and accountId, then startRequest
 * sends a Gson JsonObject built by transactionStatusObject, with this activity as the ApiCallBack.
 * onResponse treats the reply as success only when its error code equals E00000. On success it
 * returns the response data serialized to a JSON string, and any other reply, or onError, returns
 * RESULT_CANCELED. Each path calls setResult before finish.
 */
package com.talvaren.sdk.remittance;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.talvaren.sdk.databinding.ActivityTransactionStatusBinding;
import com.talvaren.sdk.rest_utility.models.response.transaction_status_check.Data;
import com.talvaren.sdk.rest_utility.models.response.transaction_status_check.TransactionStatusResponse;
import com.talvaren.sdk.rest_utility.repository.Repository;
import com.talvaren.sdk.rest_utility.request.TransactionStatusRequest;
import com.talvaren.sdk.rest_utility.util.ApiCallBack;
import com.talvaren.sdk.rest_utility.util.Constants;
import com.talvaren.sdk.rest_utility.util.Utils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

/**
 * Implements ApiCallBack so the repository can report back through onResponse and onError.
 */
public class TransactionStatusActivity extends AppCompatActivity implements ApiCallBack {
    ActivityTransactionStatusBinding binding;
    /**
     * Filled by getDataExtras, and any extra absent from the intent stays null.
     */
    String accessToken,u_ref_num,key,accountId,ecres,resdate,fi;

    Repository repository;

    boolean showProgressDialog=false;

    private void getDataExtras(){
        try {
            // Each extra is copied only when present, and a missing one leaves its field null for
            // initView to report.
            if (getIntent() != null && getIntent().hasExtra("accessToken")) {
                accessToken = getIntent().getStringExtra("accessToken");
            }
            if (getIntent() != null && getIntent().hasExtra("u_ref_num")) {
                u_ref_num = getIntent().getStringExtra("u_ref_num");
            }
            if (getIntent() != null && getIntent().hasExtra("key")) {
                key = getIntent().getStringExtra("key");
            }
            if (getIntent() != null && getIntent().hasExtra("accountId")) {
                accountId = getIntent().getStringExtra("accountId");
            }
            if (getIntent() != null && getIntent().hasExtra("ecres")) {
                ecres = getIntent().getStringExtra("ecres");
            }
            if (getIntent() != null && getIntent().hasExtra("resdate")) {
                resdate = getIntent().getStringExtra("resdate");
            }
            if (getIntent() != null && getIntent().hasExtra("fi")) {
                fi = getIntent().getStringExtra("fi");
            }
            if (getIntent() != null && getIntent().hasExtra("showProgressDialog")){
                showProgressDialog=getIntent().getBooleanExtra("showProgressDialog",false);
            }
        } catch (Exception ex) {
            // A failure here is only printed. initView then reports whichever required field is
            // still null.
            ex.printStackTrace();
        }
    }

    private void initView(){
        try{
            // The overlay goes up first, and each validation failure below hides it again.
            if(showProgressDialog)
                binding.progressBar.progressOverlay.setVisibility(View.VISIBLE);

            // Checks run in the order accessToken, u_ref_num, key, accountId, and only the first
            // failure is reported. For example, an empty u_ref_num together with a missing
            // accountId yields only E22002.
            if(accessToken==null||accessToken.isEmpty()){
                binding.progressBar.progressOverlay.setVisibility(View.GONE);
                Intent data = new Intent();
                data.putExtra(Constants.INTENT_DATA,Utils.createErrorResponse("E22001","Please provide accessToken").toString());
                setResult(RESULT_CANCELED,data);
            }else if(u_ref_num==null||u_ref_num.isEmpty()){
                binding.progressBar.progressOverlay.setVisibility(View.GONE);
                Intent data = new Intent();
                data.putExtra(Constants.INTENT_DATA,Utils.createErrorResponse("E22002","Please provide u_ref_num").toString());
                setResult(RESULT_CANCELED,data);
            }else if(key==null||key.isEmpty()){
                binding.progressBar.progressOverlay.setVisibility(View.GONE);
                Intent data = new Intent();
                data.putExtra(Constants.INTENT_DATA,Utils.createErrorResponse("E22003","Please provide key").toString());
                setResult(RESULT_CANCELED,data);
            }else if(accountId==null||accountId.isEmpty()){
                binding.progressBar.progressOverlay.setVisibility(View.GONE);
                Intent data = new Intent();
                data.putExtra(Constants.INTENT_DATA,Utils.createErrorResponse("E22004","Please provide accountId").toString());
                setResult(RESULT_CANCELED,data);
            }else{
                // The return skips the shared finish below, so the activity stays open waiting for
                // the callback.
                startRequest();
                return;
            }

            // Reached only after one of the four validation failures has set RESULT_CANCELED.
            finish();
        }catch (Exception e){
            e.printStackTrace();
            Intent data = new Intent();
            data.putExtra(Constants.INTENT_DATA,Utils.createErrorResponse("E22005","Something went wrong! please try again.").toString());
            setResult(RESULT_CANCELED,data);
            finish();
        }
    }

    /**
     * Sends u_ref_num as the user ID plus accountId. If building the object throws, an empty
     * JsonObject is returned and the request goes out with it.
     */
    private JsonObject transactionStatusObject() {
        try {
            TransactionStatusRequest transactionStatusRequest = new TransactionStatusRequest();
            transactionStatusRequest.setUserId(u_ref_num);
            transactionStatusRequest.setAccountId(accountId);
            Gson gson = new Gson();
            return gson.toJsonTree(transactionStatusRequest).getAsJsonObject();
        } catch (Exception e) {
            e.printStackTrace();
            return new JsonObject();
        }
    }

    /**
     * Returns an empty string if Gson throws. A null data object serializes to the text "null",
     * since Gson writes null that way.
     */
    private String convertToJson(Data data){
        String dataJson="";
        try{
            Gson gson = new Gson();
            dataJson = gson.toJson(data);
        }catch (Exception e){
            e.printStackTrace();
        }
        return dataJson;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try{
            binding=ActivityTransactionStatusBinding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());
            repository=Repository.getInstance();
            getDataExtras();
            initView();
        }catch (Exception e){
            // An exception here is only printed; this block sets no result and does not finish the
            // activity.
            e.printStackTrace();
        }
    }

    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            try {
                binding.progressBar.progressOverlay.setVisibility(View.VISIBLE);
                repository.transactionStatusCheck("/v1/oms/analytics/", TransactionStatusActivity.this,accessToken, key, transactionStatusObject());
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    };

    /**
     * Shows the overlay whether or not showProgressDialog is set. onResponse or onError hides it
     * again.
     */
    public void startRequest(){
         try{
            binding.progressBar.progressOverlay.setVisibility(View.VISIBLE);
            // Sends the request with this activity as the callback. onResponse matches the reply
            // against this same path string.
            repository.transactionStatusCheck("/v1/oms/analytics/", TransactionStatusActivity.this,accessToken, key, transactionStatusObject());
        }catch (Exception e){
             e.printStackTrace();
             Intent data = new Intent();
             // E22006 marks a failure while starting the request.
             data.putExtra(Constants.INTENT_DATA,Utils.createErrorResponse("E22006","Something went wrong! please try again.").toString());
             setResult(RESULT_CANCELED,data);
             finish();
        }
    }

    @Override
    public void onResponse(Object r, String path) {
        try{
            binding.progressBar.progressOverlay.setVisibility(View.GONE);
            // A reply for any other path matches no case, and the activity stays open. A null path
            // makes the switch throw NullPointerException, which leads to E22008.
            switch (path){
                case "/v1/oms/analytics/":

                    TransactionStatusResponse transactionStatusResponse=(TransactionStatusResponse)r;
                    // All conditions must hold: a non-null response, status true, and an error
                    // code equal to E00000 ignoring case. For example, status true with code
                    // E10001 takes the failure branch and returns E10001.
                    if(transactionStatusResponse!=null&&transactionStatusResponse.isStatus()&&transactionStatusResponse.getErrorStatus()!=null&&transactionStatusResponse.getErrorStatus().getErrorCode()!=null&&transactionStatusResponse.getErrorStatus().getErrorCode().equalsIgnoreCase("E00000")){
                        // The response data is turned into a JSON string so it can travel as a
                        // plain String extra under "data".
                        String data=convertToJson(transactionStatusResponse.getData());
                        Intent intent=new Intent();
                        if (transactionStatusResponse.getErrorStatus() != null && transactionStatusResponse.getErrorStatus().getErrorCode() != null && !transactionStatusResponse.getErrorStatus().getErrorCode().isEmpty())
                            intent.putExtra("statusCode", transactionStatusResponse.getErrorStatus().getErrorCode());
                        else
                            intent.putExtra("statusCode", "E00000");

                        // This branch uses literal keys ("statusCode", "StatusMsg", "data",
                        // "status"), while the failure branch uses the Constants keys, so callers
                        // read different keys per outcome.
                        intent.putExtra("StatusMsg","Success!");
                        intent.putExtra("data",data);
                        intent.putExtra("status", true);
                        setResult(RESULT_OK,intent);
                    }else{
                        Intent data = new Intent();
                        // Falls back to E22007 only when no code is present, so an empty code
                        // string is passed through unchanged.
                        if (transactionStatusResponse != null && transactionStatusResponse.getErrorStatus() != null && transactionStatusResponse.getErrorStatus().getErrorCode() != null)
                            data.putExtra(Constants.INTENT_STATUS_CODE, transactionStatusResponse.getErrorStatus().getErrorCode());
                        else
                            data.putExtra(Constants.INTENT_STATUS_CODE, "E22007");

                        if (transactionStatusResponse != null && transactionStatusResponse.getMessage() != null && !transactionStatusResponse.getMessage().isEmpty())
                            data.putExtra(Constants.INTENT_ERROR_MESSAGE, transactionStatusResponse.getMessage());
                        else
                            data.putExtra(Constants.INTENT_ERROR_MESSAGE, "Something went wrong! please try again.");

                        data.putExtra("status",false);
                        setResult(RESULT_CANCELED,data);
                    }
                    // Runs for both outcomes once a matching reply arrives.
                    finish();
                    break;
            }
        }catch (Exception e){
            e.printStackTrace();
            // E22008 covers any exception while reading the reply, such as a ClassCastException
            // when r is not a TransactionStatusResponse.
            Intent data = new Intent();
            data.putExtra(Constants.INTENT_DATA,Utils.createErrorResponse("E22008","Something went wrong! please try again.").toString());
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
            // E22009 covers a failure inside this handler itself; for example, a null error makes
            // toString throw NullPointerException.
            e.printStackTrace();
            Intent data = new Intent();
            data.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22009", "Something went wrong! please try again.").toString());
            setResult(RESULT_CANCELED, data);
            finish();
        }
    }
}
