/*
 * Checks that the launching intent supplies an access token, a key and a u_ref_num, sends
 * u_ref_num to the get_user_info endpoint through the shared Repository, and returns the reply to
 * the caller as an activity result. onCreate runs getDataExtras before initView, because initView
 * validates the fields getDataExtras fills. Only a passing validation reaches callAPI. After that
 * the activity waits for onResponse or onError to set the result and finish. Results travel as a
 * JSON string under Constants.INTENT_DATA.
 */
package com.talvaren.sdk.onboarding_api;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.talvaren.sdk.databinding.ActivityGetUserInfoBinding;
import com.talvaren.sdk.rest_utility.repository.Repository;
import com.talvaren.sdk.rest_utility.util.ApiCallBack;
import com.talvaren.sdk.rest_utility.util.Constants;
import com.talvaren.sdk.rest_utility.util.Utils;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;

public class GetUserInfoActivity extends AppCompatActivity implements ApiCallBack{
    Repository repository;
    ActivityGetUserInfoBinding binding;
    /**
     * Each is null when its extra is missing; u_ref_num is both the intent extra name and the JSON
     * property sent to the server.
     */
    String accessToken,key,u_ref_num;
    /**
     * Off unless the caller sets the showProgressDialog extra to true.
     */
    boolean showProgressDialog = false;

    /**
     * Exceptions during setup are only printed, leaving the activity open with no result set.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            binding = ActivityGetUserInfoBinding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());

            repository = Repository.getInstance();
            getDataExtras();
            initView();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads only extras that exist, so absent keys keep the field defaults (null, or false for the
     * overlay flag).
     */
    private void getDataExtras() {
        try {
            if(getIntent() != null && getIntent().hasExtra("accessToken")){
                accessToken = getIntent().getStringExtra("accessToken");
            }
            if(getIntent() != null && getIntent().hasExtra("key")){
                key = getIntent().getStringExtra("key");
            }
            if(getIntent() != null && getIntent().hasExtra("u_ref_num")){
                u_ref_num = getIntent().getStringExtra("u_ref_num");
            }
            if(getIntent() != null && getIntent().hasExtra("showProgressDialog")){
                showProgressDialog = getIntent().getBooleanExtra("showProgressDialog", false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Validates in order (accessToken, key, u_ref_num) and stops at the first gap; for example
     * key="" yields E22002 whether or not u_ref_num is present.
     */
    private void initView() {
        try{
            if(showProgressDialog) binding.progressBar.progressOverlay.setVisibility(View.VISIBLE);
            if(accessToken == null || accessToken.isEmpty()){
                // Undoes the overlay shown above before the activity closes with an error.
                binding.progressBar.progressOverlay.setVisibility(View.GONE);
                Intent intent = new Intent();
                intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22001", "Please provide accessToken").toString());
                setResult(RESULT_CANCELED, intent);
            }else if(key == null || key.isEmpty()){
                binding.progressBar.progressOverlay.setVisibility(View.GONE);
                Intent intent = new Intent();
                intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22002", "Please provide key").toString());
                setResult(RESULT_CANCELED, intent);
            }else if(u_ref_num == null || u_ref_num.isEmpty()){
                binding.progressBar.progressOverlay.setVisibility(View.GONE);
                Intent intent = new Intent();
                intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22003", "Please provide u_ref_num").toString());
                setResult(RESULT_CANCELED, intent);
            }else{
                callAPI();
                // Skips finish() so the activity survives until the repository calls back; each
                // error branch falls through to finish().
                return;
            }
            finish();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private void callAPI(){
        try{
            if(showProgressDialog) binding.progressBar.progressOverlay.setVisibility(View.VISIBLE);
            // This path string has to equal the one checked in onResponse for the reply to be
            // handled.
            repository.getUserInfo("/v1/bff/get_user_info/", this, accessToken, key, getUserInfoObject());
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Builds the body by hand as a one-property object {"u_ref_num": value}; initView has already
     * ensured the value is non-empty.
     */
    private JsonObject getUserInfoObject(){
        try{
            JsonObject object = new JsonObject();
            object.addProperty("u_ref_num", u_ref_num);
            return object;
        }catch (Exception e){
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Any non-null reply on this path counts as success; no status or error code is inspected
     * before RESULT_OK. Replies for other paths are ignored and leave the activity open.
     */
    @Override
    public void onResponse(Object response, String apiURL) {
        try {
            binding.progressBar.progressOverlay.setVisibility(View.GONE);
            if(apiURL.equalsIgnoreCase("/v1/bff/get_user_info/")){
                if(response != null){
                    Intent intent = new Intent();
                    // Gson serializes the response object as received, with HTML escaping off so
                    // characters like < and & stay unescaped.
                    intent.putExtra(Constants.INTENT_DATA, new GsonBuilder().disableHtmlEscaping().create().toJson(response));
                    setResult(RESULT_OK, intent);
                }else{
                    Intent intent = new Intent();
                    // A null reply is reported to the caller as a generic error with code E22003.
                    intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22003", "Something went wrong! please try again.").toString());
                    setResult(RESULT_CANCELED, intent);
                }
                finish();
            }
        }catch (Exception e){
            // Any exception while building the result, such as a null apiURL, is reported as
            // E22004.
            e.printStackTrace();
            Intent intent = new Intent();
            intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22004", "Something went wrong! please try again.").toString());
            setResult(RESULT_CANCELED, intent);
            finish();
        }
    }

    /**
     * Passes the error payload's string form through unchanged; if the payload is null, toString
     * throws and E22005 is returned instead.
     */
    @Override
    public void onError(Object response) {
        try {
            binding.progressBar.progressOverlay.setVisibility(View.GONE);
            Intent intent = new Intent();
            intent.putExtra(Constants.INTENT_DATA, response.toString());
            setResult(RESULT_CANCELED, intent);
            finish();
        }catch (Exception e){
            e.printStackTrace();
            Intent intent = new Intent();
            intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22005", "Something went wrong! please try again.").toString());
            setResult(RESULT_CANCELED, intent);
            finish();
        }
    }
}
