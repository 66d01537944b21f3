/*
 * Forwards a caller-supplied JSON body to the create-user-profile endpoint and returns the outcome
 * through setResult and finish. onCreate inflates the layout, gets the shared Repository, reads
 * three string extras and a progress flag, then validates. If all are present, callAPI parses
 * requestJson and sends it with this activity as the ApiCallBack. The activity stays open until a
 * callback sets RESULT_OK or RESULT_CANCELED with a JSON string under Constants.INTENT_DATA, then
 * finishes.
 */
package com.talvaren.sdk.onboarding_api;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.talvaren.sdk.databinding.ActivityCreateUserProfileBinding;
import com.talvaren.sdk.rest_utility.models.response.create_user_profile.CreateUserProfileResponse;
import com.talvaren.sdk.rest_utility.repository.Repository;
import com.talvaren.sdk.rest_utility.util.ApiCallBack;
import com.talvaren.sdk.rest_utility.util.Constants;
import com.talvaren.sdk.rest_utility.util.Utils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

public class CreateUserProfileActivity extends AppCompatActivity implements ApiCallBack
{
    String accessToken;
    String key;
    /**
     * Raw JSON text for the request body. initView checks only that it is non-empty; its syntax is
     * first tested in getAPIObject.
     */
    String requestJson;

    boolean showProgressDialog = false;

    ActivityCreateUserProfileBinding binding;
    Repository repository;

    /**
     * Absent keys leave the strings null and the flag false, and initView turns a null or empty
     * string into an error.
     */
    private void getDataExtras()
    {
        try
        {
            if(getIntent() != null && getIntent().hasExtra("accessToken"))
                accessToken = getIntent().getStringExtra("accessToken");
            if(getIntent() != null && getIntent().hasExtra("key"))
                key = getIntent().getStringExtra("key");
            if(getIntent() != null && getIntent().hasExtra("requestJson"))
                requestJson = getIntent().getStringExtra("requestJson");
            if(getIntent() != null && getIntent().hasExtra("showProgressDialog"))
                showProgressDialog = getIntent().getBooleanExtra("showProgressDialog",false);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Reports only the first missing value, in the order accessToken, key, requestJson. Codes
     * E22001 to E22003 match the create-user screen's first three checks, but here E22003 means a
     * missing requestJson rather than latitude, so callers must read codes per screen.
     */
    private void initView()
    {
        try
        {
            if(showProgressDialog)
                binding.progressBar.progressOverlay.setVisibility(View.VISIBLE);

            if(accessToken == null || accessToken.isEmpty())
            {
                binding.progressBar.progressOverlay.setVisibility(View.GONE);
                Intent intent = new Intent();
                intent.putExtra(Constants.INTENT_DATA,Utils.createErrorResponse("E22001","Please provide accessToken").toString());
                setResult(Activity.RESULT_CANCELED,intent);
            }
            else if(key == null || key.isEmpty())
            {
                binding.progressBar.progressOverlay.setVisibility(View.GONE);
                Intent intent = new Intent();
                intent.putExtra(Constants.INTENT_DATA,Utils.createErrorResponse("E22002","Please provide key").toString());
                setResult(Activity.RESULT_CANCELED,intent);
            }
            else if(requestJson == null || requestJson.isEmpty())
            {
                binding.progressBar.progressOverlay.setVisibility(View.GONE);
                Intent intent = new Intent();
                intent.putExtra(Constants.INTENT_DATA,Utils.createErrorResponse("E22003","Please provide requestJson").toString());
                setResult(Activity.RESULT_CANCELED,intent);
            }
            else
            {
                // Returns without finish so the activity waits for a callback; the failure
                // branches fall through to finish.
                callAPI();
                return;
            }

            finish();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    private void callAPI()
    {
        try
        {
            if(showProgressDialog)
                binding.progressBar.progressOverlay.setVisibility(View.VISIBLE);

            // The path is also the type tag that onResponse matches, case-insensitively.
            repository.createUserProfile("/api/v1/kyc/createUserProfile/",this,accessToken,key,getAPIObject());
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Returns null when requestJson is not valid JSON, or is valid but not an object. For example,
     * "[1,2]" makes getAsJsonObject throw. That null is what callAPI then passes to the
     * repository.
     */
    private JsonObject getAPIObject()
    {
        try
        {
            return new JsonParser().parse(requestJson).getAsJsonObject();
        }
        catch (Exception e)
        {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * The extras must be read and the repository set before initView, which may call the API
     * immediately.
     */
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        try
        {
            binding = ActivityCreateUserProfileBinding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());

            repository = Repository.getInstance();

            getDataExtras();

            initView();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Only the create-user-profile type is handled; any other leaves the activity open. Success
     * requires status true and error code E00000. The parsed response is then re-serialised
     * without HTML escaping, keeping only the fields CreateUserProfileResponse declares. Otherwise
     * the raw response text goes back with RESULT_CANCELED, and an exception yields E22004.
     */
    @Override
    public void onResponse(Object response, String type)
    {
        try
        {
            binding.progressBar.progressOverlay.setVisibility(View.GONE);

            if(type.equalsIgnoreCase("/api/v1/kyc/createUserProfile/"))
            {
                CreateUserProfileResponse createUserProfileResponse = new Gson().fromJson(response.toString(),CreateUserProfileResponse.class);

                if(createUserProfileResponse != null && createUserProfileResponse.isStatus() && createUserProfileResponse.getErrorStatus() != null &&
                        createUserProfileResponse.getErrorStatus().getErrorCode() != null && createUserProfileResponse.getErrorStatus().getErrorCode().equalsIgnoreCase("E00000"))
                {
                    Intent intent = new Intent();
                    intent.putExtra(Constants.INTENT_DATA,new GsonBuilder().disableHtmlEscaping().create().toJson(createUserProfileResponse));
                    setResult(RESULT_OK,intent);
                }
                else
                {
                    Intent intent = new Intent();
                    intent.putExtra(Constants.INTENT_DATA,response.toString());

                    setResult(RESULT_CANCELED,intent);
                }

                finish();
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
            Intent intent = new Intent();
            intent.putExtra(Constants.INTENT_DATA,Utils.createErrorResponse("E22004","Something went wrong! please try again.").toString());
            setResult(RESULT_CANCELED,intent);
            finish();
        }
    }

    /**
     * Returns error.toString() as the payload, or E22005 if that throws.
     */
    @Override
    public void onError(Object error)
    {
        try
        {
            binding.progressBar.progressOverlay.setVisibility(View.GONE);

            Intent intent = new Intent();
            intent.putExtra(Constants.INTENT_DATA,error.toString());

            setResult(RESULT_CANCELED,intent);
            finish();
        }
        catch (Exception e)
        {
            e.printStackTrace();
            Intent intent = new Intent();
            intent.putExtra(Constants.INTENT_DATA,Utils.createErrorResponse("E22005","Something went wrong! please try again.").toString());
            setResult(RESULT_CANCELED,intent);
            finish();
        }
    }

    /**
     * Calls the interface default first, then reports as onError does, leaving httpCode and
     * message out of the result. An exception yields E22006.
     */
    @Override
    public void onErrorWithResponse(Object error, String httpCode, String message, String apiType)
    {
        ApiCallBack.super.onErrorWithResponse(error, httpCode, message, apiType);

        try
        {
            binding.progressBar.progressOverlay.setVisibility(View.GONE);

            Intent intent = new Intent();
            intent.putExtra(Constants.INTENT_DATA,error.toString());

            setResult(RESULT_CANCELED,intent);
            finish();
        }
        catch (Exception e)
        {
            e.printStackTrace();
            Intent intent = new Intent();
            intent.putExtra(Constants.INTENT_DATA,Utils.createErrorResponse("E22006","Something went wrong! please try again.").toString());
            setResult(RESULT_CANCELED,intent);
            finish();
        }
    }
}
