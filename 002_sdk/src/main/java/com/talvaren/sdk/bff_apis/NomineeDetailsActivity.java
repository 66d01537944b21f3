/*
 * Collects a nominee's personal and address details from the launching intent, checks each
 * required value in a fixed order, posts them as a JSON body to the nominee-details endpoint
 * through the shared Repository, and hands the outcome back to the caller with setResult and
 * finish. onCreate inflates the layout, takes the repository, copies extras into fields, then
 * validates; the first missing value ends the activity with RESULT_CANCELED and its own error
 * code. The activity is its own ApiCallBack, so the response and error callbacks close it with
 * either the server's JSON or an error payload. The fields are written once by getDataExtras and
 * read by initView and getAPIObject, so extras must be read before validation runs.
 */
package com.talvaren.sdk.bff_apis;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.talvaren.sdk.base.ErrorJsonFactory;
import com.talvaren.sdk.base.ErrorIntentFactory;
import com.talvaren.sdk.databinding.ActivityNomineeDetailsBinding;
import com.talvaren.sdk.rest_utility.repository.Repository;
import com.talvaren.sdk.rest_utility.request.NomineeDetailsRequest;
import com.talvaren.sdk.rest_utility.util.ApiCallBack;
import com.talvaren.sdk.rest_utility.util.Constants;
import com.talvaren.sdk.rest_utility.util.Utils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;

/**
 * Callers start this for a result and must read it from the returned intent, which comes in two
 * shapes: some failures put a JSON error string under Constants.INTENT_DATA, others put separate
 * INTENT_STATUS_CODE and INTENT_ERROR_MESSAGE extras.
 */
public class NomineeDetailsActivity extends AppCompatActivity implements ApiCallBack {
    Repository repository;
    ActivityNomineeDetailsBinding binding;
    String accessToken;
    String key;
    String customerRefNumber;
    String stepNumber;
    /**
     * As a primitive it cannot show that the extra was absent, so initView checks the intent
     * itself for skip_nominee instead of this field.
     */
    boolean skipNominee;
    String dateOfBirth;
    String nomineeName;
    String relationToAccHolder;
    String emailId;
    String phoneNumber;
    String addressLine1;
    String addressLine2;
    String country;
    String state;
    String townOrCity;
    String zipCode;
    /**
     * Defaults to false, so the progress overlay is shown only when the caller passes true.
     */
    boolean showProgressDialog = false;

    /**
     * Each extra is copied only when present, so absent strings stay null and absent booleans stay
     * false, which is what initView tests for; if a read throws, the trace is printed and every
     * later field keeps its default.
     */
    private void getDataExtras() {
        try {
            if (getIntent() != null && getIntent().hasExtra("accessToken"))
                accessToken = getIntent().getStringExtra("accessToken");
            if (getIntent() != null && getIntent().hasExtra("key")) key = getIntent().getStringExtra("key");
            if (getIntent() != null && getIntent().hasExtra("customer_ref_number"))
                customerRefNumber = getIntent().getStringExtra("customer_ref_number");
            if (getIntent() != null && getIntent().hasExtra("step_number"))
                stepNumber = getIntent().getStringExtra("step_number");
            if (getIntent() != null && getIntent().hasExtra("skip_nominee"))
                skipNominee = getIntent().getBooleanExtra("skip_nominee", false);
            if (getIntent() != null && getIntent().hasExtra("dateOfBirth"))
                dateOfBirth = getIntent().getStringExtra("dateOfBirth");
            if (getIntent() != null && getIntent().hasExtra("nomineeName"))
                nomineeName = getIntent().getStringExtra("nomineeName");
            if (getIntent() != null && getIntent().hasExtra("relationToAccHolder"))
                relationToAccHolder = getIntent().getStringExtra("relationToAccHolder");
            if (getIntent() != null && getIntent().hasExtra("emailId"))
                emailId = getIntent().getStringExtra("emailId");
            if (getIntent() != null && getIntent().hasExtra("phoneNumber"))
                phoneNumber = getIntent().getStringExtra("phoneNumber");
            if (getIntent() != null && getIntent().hasExtra("addressLine1"))
                addressLine1 = getIntent().getStringExtra("addressLine1");
            if (getIntent() != null && getIntent().hasExtra("addressLine2"))
                addressLine2 = getIntent().getStringExtra("addressLine2");
            if (getIntent() != null && getIntent().hasExtra("country"))
                country = getIntent().getStringExtra("country");
            if (getIntent() != null && getIntent().hasExtra("state"))
                state = getIntent().getStringExtra("state");
            if (getIntent() != null && getIntent().hasExtra("townOrCity"))
                townOrCity = getIntent().getStringExtra("townOrCity");
            if (getIntent() != null && getIntent().hasExtra("zipCode"))
                zipCode = getIntent().getStringExtra("zipCode");
            if (getIntent() != null && getIntent().hasExtra("showProgressDialog"))
                showProgressDialog = getIntent().getBooleanExtra("showProgressDialog", false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Validation stops at the first failure, so the caller learns of one problem per launch; for
     * example, with both key and nomineeName missing, only E22002 comes back and nomineeName is
     * never checked.
     */
    private void initView() {
        try {
            if (showProgressDialog)
                binding.progressBar.progressOverlay.setVisibility(View.VISIBLE);

            // Here the error goes back as a JSON string from Utils.createErrorResponse under
            // INTENT_DATA, the same shape used for key and dateOfBirth.
            if (accessToken == null || accessToken.isEmpty()) {
                binding.progressBar.progressOverlay.setVisibility(View.GONE);
                Intent resultIntent = new Intent();
                resultIntent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22001", "Please provide accessToken").toString());
                setResult(Activity.RESULT_CANCELED, resultIntent);
                finish();
                return;
            }
            if (key == null || key.isEmpty()) {
                binding.progressBar.progressOverlay.setVisibility(View.GONE);
                Intent resultIntent = new Intent();
                resultIntent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22002", "Please provide key").toString());
                setResult(Activity.RESULT_CANCELED, resultIntent);
                finish();
                return;
            }
            // This check and most of the later ones use the other result shape, with the code and
            // message as two plain string extras and nothing under INTENT_DATA.
            if (customerRefNumber == null || customerRefNumber.isEmpty()) {
                binding.progressBar.progressOverlay.setVisibility(View.GONE);
                Intent resultIntent = new Intent();
                resultIntent.putExtra(Constants.INTENT_STATUS_CODE, "E22003");
                resultIntent.putExtra(Constants.INTENT_ERROR_MESSAGE, "Please provide customer_ref_number");
                setResult(Activity.RESULT_CANCELED, resultIntent);
                finish();
                return;
            }
            if (stepNumber == null || stepNumber.isEmpty()) {
                binding.progressBar.progressOverlay.setVisibility(View.GONE);
                Intent resultIntent = new Intent();
                resultIntent.putExtra(Constants.INTENT_STATUS_CODE, "E22004");
                resultIntent.putExtra(Constants.INTENT_ERROR_MESSAGE, "Please provide step_number");
                setResult(Activity.RESULT_CANCELED, resultIntent);
                finish();
                return;
            }
            // Tests the intent for the key rather than the boolean field, because a caller passing
            // false must still get through while a caller omitting the extra must not.
            if (getIntent() != null && !getIntent().hasExtra("skip_nominee")) {
                binding.progressBar.progressOverlay.setVisibility(View.GONE);
                Intent resultIntent = new Intent();
                resultIntent.putExtra(Constants.INTENT_STATUS_CODE, "E22005");
                resultIntent.putExtra(Constants.INTENT_ERROR_MESSAGE, "Please provide skip_nominee");
                setResult(Activity.RESULT_CANCELED, resultIntent);
                finish();
                return;
            }
            if (dateOfBirth == null || dateOfBirth.isEmpty()) {
                binding.progressBar.progressOverlay.setVisibility(View.GONE);
                Intent resultIntent = new Intent();
                resultIntent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22006", "Please provide dateOfBirth").toString());
                setResult(Activity.RESULT_CANCELED, resultIntent);
                finish();
                return;
            }
            if (nomineeName == null || nomineeName.isEmpty()) {
                binding.progressBar.progressOverlay.setVisibility(View.GONE);
                Intent resultIntent = new Intent();
                resultIntent.putExtra(Constants.INTENT_STATUS_CODE, "E22007");
                resultIntent.putExtra(Constants.INTENT_ERROR_MESSAGE, "Please provide nomineeName");
                setResult(Activity.RESULT_CANCELED, resultIntent);
                finish();
                return;
            }
            if (relationToAccHolder == null || relationToAccHolder.isEmpty()) {
                binding.progressBar.progressOverlay.setVisibility(View.GONE);
                Intent resultIntent = new Intent();
                resultIntent.putExtra(Constants.INTENT_STATUS_CODE, "E22008");
                resultIntent.putExtra(Constants.INTENT_ERROR_MESSAGE, "Please provide relationToAccHolder");
                setResult(Activity.RESULT_CANCELED, resultIntent);
                finish();
                return;
            }
            if (emailId == null || emailId.isEmpty()) {
                binding.progressBar.progressOverlay.setVisibility(View.GONE);
                Intent resultIntent = new Intent();
                resultIntent.putExtra(Constants.INTENT_STATUS_CODE, "E22009");
                resultIntent.putExtra(Constants.INTENT_ERROR_MESSAGE, "Please provide emailId");
                setResult(Activity.RESULT_CANCELED, resultIntent);
                finish();
                return;
            }
            if (phoneNumber == null || phoneNumber.isEmpty()) {
                binding.progressBar.progressOverlay.setVisibility(View.GONE);
                Intent resultIntent = new Intent();
                resultIntent.putExtra(Constants.INTENT_STATUS_CODE, "E22010");
                resultIntent.putExtra(Constants.INTENT_ERROR_MESSAGE, "Please provide phoneNumber");
                setResult(Activity.RESULT_CANCELED, resultIntent);
                finish();
                return;
            }
            if (addressLine1 == null || addressLine1.isEmpty()) {
                binding.progressBar.progressOverlay.setVisibility(View.GONE);
                Intent resultIntent = new Intent();
                resultIntent.putExtra(Constants.INTENT_STATUS_CODE, "E22011");
                resultIntent.putExtra(Constants.INTENT_ERROR_MESSAGE, "Please provide addressLine1");
                setResult(Activity.RESULT_CANCELED, resultIntent);
                finish();
                return;
            }
            // The second address line is required too; an empty string fails just like a missing
            // extra.
            if (addressLine2 == null || addressLine2.isEmpty()) {
                binding.progressBar.progressOverlay.setVisibility(View.GONE);
                Intent resultIntent = new Intent();
                resultIntent.putExtra(Constants.INTENT_STATUS_CODE, "E22012");
                resultIntent.putExtra(Constants.INTENT_ERROR_MESSAGE, "Please provide addressLine2");
                setResult(Activity.RESULT_CANCELED, resultIntent);
                finish();
                return;
            }
            if (country == null || country.isEmpty()) {
                binding.progressBar.progressOverlay.setVisibility(View.GONE);
                Intent resultIntent = new Intent();
                resultIntent.putExtra(Constants.INTENT_STATUS_CODE, "E22013");
                resultIntent.putExtra(Constants.INTENT_ERROR_MESSAGE, "Please provide country");
                setResult(Activity.RESULT_CANCELED, resultIntent);
                finish();
                return;
            }
            if (state == null || state.isEmpty()) {
                binding.progressBar.progressOverlay.setVisibility(View.GONE);
                Intent resultIntent = new Intent();
                resultIntent.putExtra(Constants.INTENT_STATUS_CODE, "E22014");
                resultIntent.putExtra(Constants.INTENT_ERROR_MESSAGE, "Please provide state");
                setResult(Activity.RESULT_CANCELED, resultIntent);
                finish();
                return;
            }
            if (townOrCity == null || townOrCity.isEmpty()) {
                binding.progressBar.progressOverlay.setVisibility(View.GONE);
                Intent resultIntent = new Intent();
                resultIntent.putExtra(Constants.INTENT_STATUS_CODE, "E22015");
                resultIntent.putExtra(Constants.INTENT_ERROR_MESSAGE, "Please provide townOrCity");
                setResult(Activity.RESULT_CANCELED, resultIntent);
                finish();
                return;
            }
            if (zipCode == null || zipCode.isEmpty()) {
                binding.progressBar.progressOverlay.setVisibility(View.GONE);
                Intent resultIntent = new Intent();
                resultIntent.putExtra(Constants.INTENT_STATUS_CODE, "E22016");
                resultIntent.putExtra(Constants.INTENT_ERROR_MESSAGE, "Please provide zipCode");
                setResult(Activity.RESULT_CANCELED, resultIntent);
                finish();
                return;
            }

            // Reached only when all sixteen checks, E22001 through E22016, have passed, so every
            // field sent in the body is non-empty.
            callAPI();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * onResponse acts only when its requestIdentifier equals this same path, ignoring case, so the
     * path here and the string compared there must be kept in step.
     */
    private void callAPI() {
        try {
            if (showProgressDialog)
                binding.progressBar.progressOverlay.setVisibility(View.VISIBLE);
            repository.createNomineeDetails("/v2/bff/user_nominee_details/", this, accessToken, key, getAPIObject());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Puts customerRefNumber, skipNominee and stepNumber at the top level of the request and the
     * eleven nominee and address values in its nested Data object, then turns the whole request
     * into a Gson tree. If building it throws, the object from ErrorJsonFactory is returned in its
     * place, and callAPI sends that object as the body.
     */
    private JsonObject getAPIObject() {
        try {
            NomineeDetailsRequest request = new NomineeDetailsRequest();
            NomineeDetailsRequest.Data data = new NomineeDetailsRequest.Data();
            data.setDateOfBirth(dateOfBirth);
            data.setCountry(country);
            data.setAddressLine1(addressLine1);
            data.setAddressLine2(addressLine2);
            data.setEmailId(emailId);
            data.setPhoneNumber(phoneNumber);
            data.setState(state);
            data.setZipCode(zipCode);
            data.setRelationToAccHolder(relationToAccHolder);
            data.setTownOrCity(townOrCity);
            data.setNomineeName(nomineeName);
            request.setCustomerRefNumber(customerRefNumber);
            request.setSkipNominee(skipNominee);
            request.setStepNumber(stepNumber);
            request.setData(data);
            // toJsonTree of a plain object yields a JsonObject, so the cast holds for this request
            // type.
            return (JsonObject) new Gson().toJsonTree(request);
        } catch (Exception e) {
            return ErrorJsonFactory.fromException(e);
        }
    }

    /**
     * Order matters: the binding must exist before initView touches the progress overlay, and the
     * repository must be set before callAPI runs. Any exception is only printed, leaving the
     * activity open with no result set.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            binding = ActivityNomineeDetailsBinding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());
            repository = Repository.getInstance();
            getDataExtras();
            initView();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Hides the overlay for every response, but sets a result and finishes only for the
     * nominee-details identifier; any other identifier leaves the activity open.
     */
    @Override
    public void onResponse(Object object, String requestIdentifier) {
        try {
            binding.progressBar.progressOverlay.setVisibility(View.GONE);
            if (requestIdentifier.equalsIgnoreCase("/v2/bff/user_nominee_details/")) {
                if (object != null) {
                    Intent resultIntent = new Intent();
                    resultIntent.putExtra(Constants.INTENT_DATA, new GsonBuilder().disableHtmlEscaping().create().toJson(object));
                    setResult(Activity.RESULT_OK, resultIntent);
                } else {
                    Intent resultIntent = new Intent();
                    // A null body with a matching identifier still counts as a failure and is
                    // reported as E22017.
                    resultIntent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22017", "Something went wrong! please try again.").toString());
                    setResult(Activity.RESULT_CANCELED, resultIntent);
                }
                finish();
            }
        } catch (Exception e) {
            // The E22018 payload is put after the factory builds the intent, so it replaces any
            // value the factory had put under INTENT_DATA.
            Intent resultIntent = ErrorIntentFactory.fromException(e);
            resultIntent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22018", "Something went wrong! please try again.").toString());
            setResult(Activity.RESULT_CANCELED, resultIntent);
            finish();
        }
    }

    @Override
    public void onError(Object object) {
        try {
            binding.progressBar.progressOverlay.setVisibility(View.GONE);
            Intent resultIntent = new Intent();
            resultIntent.putExtra(Constants.INTENT_DATA, object.toString());
            // This path finishes with RESULT_CANCELED, like the other error paths.
            setResult(Activity.RESULT_CANCELED, resultIntent);
            finish();
        } catch (Exception e) {
            Intent resultIntent = ErrorIntentFactory.fromException(e);
            resultIntent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22019", "Something went wrong! please try again.").toString());
            setResult(Activity.RESULT_CANCELED, resultIntent);
            finish();
        }
    }

    @Override
    public void onErrorWithResponse(Object errorObject, String httpCode, String message, String apiType) {
        // The interface's default handling runs first; only errorObject's text reaches the caller,
        // while httpCode, message and apiType are not added to the result.
        ApiCallBack.super.onErrorWithResponse(errorObject, httpCode, message, apiType);
        try {
            binding.progressBar.progressOverlay.setVisibility(View.GONE);
            Intent resultIntent = new Intent();
            // A null errorObject throws here, and the catch below reports E22020 in its place.
            resultIntent.putExtra(Constants.INTENT_DATA, errorObject.toString());
            setResult(Activity.RESULT_CANCELED, resultIntent);
            finish();
        } catch (Exception e) {
            Intent resultIntent = ErrorIntentFactory.fromException(e);
            resultIntent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22020", "Something went wrong! please try again.").toString());
            setResult(Activity.RESULT_CANCELED, resultIntent);
            finish();
        }
    }
}
