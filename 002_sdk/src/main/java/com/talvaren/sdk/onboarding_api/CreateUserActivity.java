/*
 * Collects a user's identity and KYC details from the launching Intent, checks that each required
 * value is present, and posts them to the create-user endpoint. The outcome goes back to the
 * caller through setResult and finish. onCreate inflates the layout, fetches the shared
 * Repository, reads the extras into fields, then validates. Only when every check passes does
 * callAPI build the JSON body from those fields and hand this activity to the repository as its
 * ApiCallBack. The activity then stays open until a callback sets a RESULT_OK or RESULT_CANCELED
 * Intent, with a JSON string under Constants.INTENT_DATA, and finishes.
 */
package com.talvaren.sdk.onboarding_api;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.talvaren.sdk.databinding.ActivityCreateUserBinding;
import com.talvaren.sdk.rest_utility.models.response.create_user.CreateUserResponse;
import com.talvaren.sdk.rest_utility.repository.Repository;
import com.talvaren.sdk.rest_utility.request.CreateUserRequest;
import com.talvaren.sdk.rest_utility.util.ApiCallBack;
import com.talvaren.sdk.rest_utility.util.Constants;
import com.talvaren.sdk.rest_utility.util.Utils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;

/**
 * Every outcome, success or failure, is reported as a string under Constants.INTENT_DATA, so a
 * caller reading the result needs only that one key whatever the result code.
 */
public class CreateUserActivity extends AppCompatActivity implements ApiCallBack
{
    /**
     * These five go to the repository as separate arguments rather than inside the request body,
     * and initView requires all of them to be non-empty.
     */
    String accessToken;
    String key;
    String latitude;
    String longitude;
    String ip;
    /**
     * From here down, values are copied into the request body by getAPIObject. stage, middleName
     * and email are optional and set only when non-empty; the rest must be non-empty before
     * initView will call the API.
     */
    String stage;
    String firstName;
    String middleName;
    String lastName;
    String panNumber;
    String dob;
    String phoneNumber;
    String email;
    String customerReferenceNumber;
    String typeOfKyc;
    /**
     * These stay false unless the matching extra is present. initView demands that appreciateTerms
     * and ifscTerms be present but accepts either value, so a caller passing false still reaches
     * the API.
     */
    boolean appreciateTerms = false;
    boolean ifscTerms = false;
    /**
     * When true, the overlay shows during validation and while the request is in flight; each
     * validation failure and each callback hides it again.
     */
    boolean showProgressDialog = false;

    ActivityCreateUserBinding binding;
    /**
     * Set in onCreate before initView runs, which callAPI relies on.
     */
    Repository repository;

    /**
     * Copies each extra into its field only if the key exists, so absent string keys leave fields
     * null and absent boolean keys leave them false. If something throws part way, the stack trace
     * is printed and the fields not yet read keep their defaults.
     */
    private void getDataExtras()
    {
        try
        {
            if(getIntent() != null && getIntent().hasExtra("accessToken"))
                accessToken = getIntent().getStringExtra("accessToken");
            if(getIntent() != null && getIntent().hasExtra("key"))
                key = getIntent().getStringExtra("key");
            if(getIntent() != null && getIntent().hasExtra("latitude"))
                latitude = getIntent().getStringExtra("latitude");
            if(getIntent() != null && getIntent().hasExtra("longitude"))
                longitude = getIntent().getStringExtra("longitude");
            if(getIntent() != null && getIntent().hasExtra("ip"))
                ip = getIntent().getStringExtra("ip");
            if(getIntent() != null && getIntent().hasExtra("stage"))
                stage = getIntent().getStringExtra("stage");
            if(getIntent() != null && getIntent().hasExtra("firstName"))
                firstName = getIntent().getStringExtra("firstName");
            if(getIntent() != null && getIntent().hasExtra("middleName"))
                middleName = getIntent().getStringExtra("middleName");
            if(getIntent() != null && getIntent().hasExtra("lastName"))
                lastName = getIntent().getStringExtra("lastName");
            if(getIntent() != null && getIntent().hasExtra("panNumber"))
                panNumber = getIntent().getStringExtra("panNumber");
            if(getIntent() != null && getIntent().hasExtra("dob"))
                dob = getIntent().getStringExtra("dob");
            if(getIntent() != null && getIntent().hasExtra("phoneNumber"))
                phoneNumber = getIntent().getStringExtra("phoneNumber");
            if(getIntent() != null && getIntent().hasExtra("email"))
                email = getIntent().getStringExtra("email");
            if(getIntent() != null && getIntent().hasExtra("customerReferenceNumber"))
                customerReferenceNumber = getIntent().getStringExtra("customerReferenceNumber");
            if(getIntent() != null && getIntent().hasExtra("typeOfKyc"))
                typeOfKyc = getIntent().getStringExtra("typeOfKyc");
            if(getIntent() != null && getIntent().hasExtra("appreciateTerms"))
                appreciateTerms = getIntent().getBooleanExtra("appreciateTerms",false);
            if(getIntent() != null && getIntent().hasExtra("ifscTerms"))
                ifscTerms = getIntent().getBooleanExtra("ifscTerms",false);
            if(getIntent() != null && getIntent().hasExtra("showProgressDialog"))
                showProgressDialog = getIntent().getBooleanExtra("showProgressDialog",false);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Checks required values in a fixed order and reports only the first one missing. For example,
     * with both latitude and ip absent the caller gets E22003, not E22005. Each failure hides the
     * overlay, sets RESULT_CANCELED with a createErrorResponse payload and falls through to
     * finish.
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
            else if(latitude == null || latitude.isEmpty())
            {
                binding.progressBar.progressOverlay.setVisibility(View.GONE);
                Intent intent = new Intent();
                intent.putExtra(Constants.INTENT_DATA,Utils.createErrorResponse("E22003","Please provide latitude").toString());
                setResult(Activity.RESULT_CANCELED,intent);
            }
            else if(longitude == null || longitude.isEmpty())
            {
                binding.progressBar.progressOverlay.setVisibility(View.GONE);
                Intent intent = new Intent();
                intent.putExtra(Constants.INTENT_DATA,Utils.createErrorResponse("E22004","Please provide longitude").toString());
                setResult(Activity.RESULT_CANCELED,intent);
            }
            else if(ip == null || ip.isEmpty())
            {
                binding.progressBar.progressOverlay.setVisibility(View.GONE);
                Intent intent = new Intent();
                intent.putExtra(Constants.INTENT_DATA,Utils.createErrorResponse("E22005","Please provide ip").toString());
                setResult(Activity.RESULT_CANCELED,intent);
            }
            else if(firstName == null || firstName.isEmpty())
            {
                binding.progressBar.progressOverlay.setVisibility(View.GONE);

                Intent intent = new Intent();
                intent.putExtra(Constants.INTENT_DATA,Utils.createErrorResponse("E22006","Please provide firstName").toString());
                setResult(Activity.RESULT_CANCELED,intent);
            }
            else if(lastName == null || lastName.isEmpty())
            {
                binding.progressBar.progressOverlay.setVisibility(View.GONE);

                Intent intent = new Intent();
                intent.putExtra(Constants.INTENT_DATA,Utils.createErrorResponse("E22007","Please provide lastName").toString());
                setResult(Activity.RESULT_CANCELED,intent);
            }
            else if(panNumber == null || panNumber.isEmpty())
            {
                binding.progressBar.progressOverlay.setVisibility(View.GONE);

                Intent intent = new Intent();
                intent.putExtra(Constants.INTENT_DATA,Utils.createErrorResponse("E22008","Please provide panNumber").toString());
                setResult(Activity.RESULT_CANCELED,intent);
            }
            else if(dob == null || dob.isEmpty())
            {
                binding.progressBar.progressOverlay.setVisibility(View.GONE);

                Intent intent = new Intent();
                intent.putExtra(Constants.INTENT_DATA,Utils.createErrorResponse("E22009","Please provide dob").toString());
                setResult(Activity.RESULT_CANCELED,intent);
            }
            else if(phoneNumber == null || phoneNumber.isEmpty())
            {
                binding.progressBar.progressOverlay.setVisibility(View.GONE);

                Intent intent = new Intent();
                intent.putExtra(Constants.INTENT_DATA,Utils.createErrorResponse("E22010","Please provide phoneNumber").toString());
                setResult(Activity.RESULT_CANCELED,intent);
            }
            else if(customerReferenceNumber == null || customerReferenceNumber.isEmpty())
            {
                binding.progressBar.progressOverlay.setVisibility(View.GONE);

                Intent intent = new Intent();
                intent.putExtra(Constants.INTENT_DATA,Utils.createErrorResponse("E22011","Please provide customerReferenceNumber").toString());
                setResult(Activity.RESULT_CANCELED,intent);
            }
            else if(typeOfKyc == null || typeOfKyc.isEmpty())
            {
                binding.progressBar.progressOverlay.setVisibility(View.GONE);

                Intent intent = new Intent();
                intent.putExtra(Constants.INTENT_DATA,Utils.createErrorResponse("E22012","Please provide typeOfKyc").toString());
                setResult(Activity.RESULT_CANCELED,intent);
            }
            else  if(getIntent() != null && !getIntent().hasExtra("appreciateTerms"))
            {
                binding.progressBar.progressOverlay.setVisibility(View.GONE);

                Intent intent = new Intent();
                intent.putExtra(Constants.INTENT_DATA,Utils.createErrorResponse("E22013","Please provide appreciateTerms").toString());
                setResult(Activity.RESULT_CANCELED,intent);
            }
            else  if(getIntent() != null && !getIntent().hasExtra("ifscTerms"))
            {
                binding.progressBar.progressOverlay.setVisibility(View.GONE);

                Intent intent = new Intent();
                intent.putExtra(Constants.INTENT_DATA,Utils.createErrorResponse("E22014","Please provide ifscTerms").toString());
                setResult(Activity.RESULT_CANCELED,intent);
            }
            else
            {
                // The return skips the finish below; the activity closes later in onResponse,
                // onError or onErrorWithResponse.
                callAPI();
                return;
            }



            // Reached only from a validation failure, after setResult, so the caller receives the
            // error Intent.
            finish();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * The endpoint path also serves as the type tag that onResponse compares against, so the two
     * strings must match apart from letter case.
     */
    private void callAPI()
    {
        try
        {
            if(showProgressDialog)
                binding.progressBar.progressOverlay.setVisibility(View.VISIBLE);

            repository.createUser("/api/v1/kyc/createUser/",this,accessToken,key,latitude,longitude,ip,getAPIObject());
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Maps the fields onto a CreateUserRequest and converts it to a Gson JsonObject tree. An empty
     * optional string is treated as absent and not set. Returns null if anything throws, and
     * callAPI passes that null on unchanged.
     */
    private JsonObject getAPIObject()
    {
        try
        {
            CreateUserRequest request = new CreateUserRequest();
            request.setDob(dob);
            if(email != null && !email.isEmpty())
                request.setEmail(email);
            request.setCustomerReferenceNumber(customerReferenceNumber);
            request.setFirstName(firstName);
            request.setLastName(lastName);
            if(middleName != null && !middleName.isEmpty())
                request.setMiddleName(middleName);
            request.setPanNumber(panNumber);
            if(stage != null && !stage.isEmpty())
                request.setStage(stage);
            request.setPhoneNumber(phoneNumber);
            request.setTypeOfKyc(typeOfKyc);
            request.setAppreciateTC(appreciateTerms);
            request.setIfscTC(ifscTerms);

            return (JsonObject) new Gson().toJsonTree(request);

        }
        catch (Exception e)
        {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Order matters: the binding and repository must exist before initView, which may touch the
     * overlay or call the API at once, and the extras must be read before validation.
     */
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        try
        {
            binding = ActivityCreateUserBinding.inflate(getLayoutInflater());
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
     * Ignores any type other than the create-user path, which leaves the activity open. Success
     * needs status true plus error code E00000, compared case-insensitively. On success the parsed
     * response is re-serialised for the caller; otherwise the raw response string goes back with
     * RESULT_CANCELED.
     */
    @Override
    public void onResponse(Object response, String type)
    {
        try
        {
            binding.progressBar.progressOverlay.setVisibility(View.GONE);

            if(type.equalsIgnoreCase("/api/v1/kyc/createUser/"))
            {
                CreateUserResponse createUserResponse = new Gson().fromJson(response.toString(),CreateUserResponse.class);

                if(createUserResponse != null && createUserResponse.isStatus() && createUserResponse.getErrorStatus() != null &&
                        createUserResponse.getErrorStatus().getErrorCode() != null && createUserResponse.getErrorStatus().getErrorCode().equalsIgnoreCase("E00000"))
                {
                    Intent intent = new Intent();
                    // HTML escaping is disabled so characters such as < > & = and ' stay literal
                    // in the returned JSON. Re-serialising the parsed object keeps only the fields
                    // CreateUserResponse declares.
                    intent.putExtra(Constants.INTENT_DATA,new GsonBuilder().disableHtmlEscaping().create().toJson(createUserResponse));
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
            // A parse failure or any other exception ends the flow with E22015, so the caller
            // still gets a result.
            e.printStackTrace();
            Intent intent = new Intent();
            intent.putExtra(Constants.INTENT_DATA,Utils.createErrorResponse("E22015","Something went wrong! please try again.").toString());
            setResult(RESULT_CANCELED,intent);
            finish();
        }
    }

    /**
     * Passes the error object's string form straight through as the payload. E22016 covers an
     * exception while doing so, such as a null error.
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
            intent.putExtra(Constants.INTENT_DATA,Utils.createErrorResponse("E22016","Something went wrong! please try again.").toString());
            setResult(RESULT_CANCELED,intent);
            finish();
        }
    }

    /**
     * Runs the interface default first, then reports exactly as onError does. httpCode and message
     * are not put in the result, only error.toString(). The fallback code is E22017.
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
            intent.putExtra(Constants.INTENT_DATA,Utils.createErrorResponse("E22017","Something went wrong! please try again.").toString());
            setResult(RESULT_CANCELED,intent);
            finish();
        }
    }
}
