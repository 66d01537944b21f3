/*
 * Collects personal-details inputs from the launching Intent, checks them, posts them to
 * /v2/bff/user_personal_details/ and hands the outcome back to the caller as a JSON string under
 * Constants.INTENT_DATA. onCreate inflates the layout and gets the Repository instance, then calls
 * getDataExtras and initView in that order. initView either ends the screen with RESULT_CANCELED
 * and an error code, or calls callAPI, which builds the body in personalDetailsObject. The
 * activity is its own ApiCallBack, so a sent request ends in onResponse, onError or
 * onErrorWithResponse, and each hides the overlay, sets a result and finishes.
 */
package com.talvaren.sdk.bff_apis;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.talvaren.sdk.base.ErrorJsonFactory;
import com.talvaren.sdk.base.ErrorIntentFactory;
import com.talvaren.sdk.databinding.ActivityPersonalDetailsBinding;
import com.talvaren.sdk.rest_utility.repository.Repository;
import com.talvaren.sdk.rest_utility.request.PersonalDetailsRequest;
import com.talvaren.sdk.rest_utility.util.ApiCallBack;
import com.talvaren.sdk.rest_utility.util.Constants;
import com.talvaren.sdk.rest_utility.util.Utils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;

public class PersonalDetailsActivity extends AppCompatActivity implements ApiCallBack {


    /**
     * Assigned in onCreate before initView, which may send the request through it at once.
     */
    Repository repository;
    /**
     * Created in onCreate; its progress overlay is shown before validation and hidden on every
     * path that sets a result.
     */
    ActivityPersonalDetailsBinding binding;
    /**
     * All eight strings must be non-null and non-empty before the request is sent. getDataExtras
     * leaves any absent one null.
     */
    String accessToken, key, customerRefNumber, userType, placeOfBirth, countryOfBirth, maritalStatus, motherMaidenName;
    /**
     * Read only to decide whether the overlay is shown. Every exit path hides it whatever this
     * value is.
     */
    boolean showProgressDialog = false;

    /**
     * Assigns a field only when its extra exists, so a missing key keeps null (or false for
     * showProgressDialog). initView then reports it. Exceptions are printed and otherwise ignored.
     */
    private void getDataExtras() {
        try {
            if (getIntent() != null && getIntent().hasExtra("accessToken")) {
                accessToken = getIntent().getStringExtra("accessToken");
            }
            if (getIntent() != null && getIntent().hasExtra("key")) {
                key = getIntent().getStringExtra("key");
            }
            if (getIntent() != null && getIntent().hasExtra("customer_ref_number")) {
                customerRefNumber = getIntent().getStringExtra("customer_ref_number");
            }
            if (getIntent() != null && getIntent().hasExtra("user_type")) {
                userType = getIntent().getStringExtra("user_type");
            }
            if (getIntent() != null && getIntent().hasExtra("place_of_birth")) {
                placeOfBirth = getIntent().getStringExtra("place_of_birth");
            }
            if (getIntent() != null && getIntent().hasExtra("country_of_birth")) {
                countryOfBirth = getIntent().getStringExtra("country_of_birth");
            }
            if (getIntent() != null && getIntent().hasExtra("marital_status")) {
                maritalStatus = getIntent().getStringExtra("marital_status");
            }
            if (getIntent() != null && getIntent().hasExtra("mother_maiden_name")) {
                motherMaidenName = getIntent().getStringExtra("mother_maiden_name");
            }
            if (getIntent() != null && getIntent().hasExtra("showProgressDialog")) {
                showProgressDialog = getIntent().getBooleanExtra("showProgressDialog", false);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Checks run in this order, with codes E22001 to E22008: accessToken, key,
     * customer_ref_number, user_type, place_of_birth, country_of_birth, marital_status,
     * mother_maiden_name. Only the first gap is reported. For example, with marital_status and
     * mother_maiden_name both absent, the caller gets E22007. The test is isEmpty only, so a value
     * of a single space passes.
     */
    private void initView() {
        try {
            // Shown now so the spinner covers the request. Each failing branch below hides it
            // again before finishing.
            if (showProgressDialog) {
                binding.progressBar.progressOverlay.setVisibility(View.VISIBLE);
            }

            if (accessToken != null && !accessToken.isEmpty()) {
                if (key != null && !key.isEmpty()) {
                    if (customerRefNumber != null && !customerRefNumber.isEmpty()) {
                        if (userType != null && !userType.isEmpty()) {

                            if (placeOfBirth != null && !placeOfBirth.isEmpty()) {
                                if (countryOfBirth != null && !countryOfBirth.isEmpty()) {
                                    if (maritalStatus != null && !maritalStatus.isEmpty()) {
                                        if (motherMaidenName != null && !motherMaidenName.isEmpty()) {
                                            // Returning here skips finish(), so the screen waits
                                            // for the network callback to set the result.
                                            callAPI();
                                            return;
                                        } else {
                                            binding.progressBar.progressOverlay.setVisibility(View.GONE);
                                            Intent intent = new Intent();
                                            // In this activity, E22008 means a missing
                                            // mother_maiden_name, and the null-response code is
                                            // E22009. The same code can mean different things in
                                            // different activities.
                                            intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22008","Please provide mother_maiden_name").toString());

                                            setResult(Activity.RESULT_CANCELED, intent);
                                        }
                                    } else {
                                        binding.progressBar.progressOverlay.setVisibility(View.GONE);
                                        Intent intent = new Intent();
                                        intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22007","Please provide marital_status").toString());

                                        setResult(Activity.RESULT_CANCELED, intent);
                                    }
                                } else {
                                    binding.progressBar.progressOverlay.setVisibility(View.GONE);
                                    Intent intent = new Intent();
                                    intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22006","Please provide country_of_birth").toString());

                                    setResult(Activity.RESULT_CANCELED, intent);
                                }
                            } else {
                                binding.progressBar.progressOverlay.setVisibility(View.GONE);
                                Intent intent = new Intent();
                                intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22005","Please provide place_of_birth").toString());
                                setResult(Activity.RESULT_CANCELED, intent);
                            }
                        } else {
                            binding.progressBar.progressOverlay.setVisibility(View.GONE);
                            Intent intent = new Intent();
                            intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22004","Please provide user_type").toString());

                            setResult(Activity.RESULT_CANCELED, intent);
                        }

                    } else {
                        binding.progressBar.progressOverlay.setVisibility(View.GONE);
                        Intent intent = new Intent();
                        intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22003","Please provide customer_ref_number").toString());

                        setResult(Activity.RESULT_CANCELED, intent);
                    }

                } else {
                    binding.progressBar.progressOverlay.setVisibility(View.GONE);
                    Intent intent = new Intent();
                    intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22002","Please provide key").toString());
                    setResult(Activity.RESULT_CANCELED, intent);
                }

            } else {
                binding.progressBar.progressOverlay.setVisibility(View.GONE);
                Intent intent = new Intent();
                intent.putExtra(Constants.INTENT_DATA,Utils.createErrorResponse("E22001", "Please provide accessToken").toString());

                setResult(Activity.RESULT_CANCELED, intent);
            }

            // Reached only after a failing branch has set RESULT_CANCELED and its error JSON.
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Shows the overlay again if requested, then starts the request. Any exception is only
     * printed, which leaves the screen open with no result set.
     */
    private void callAPI() {
        try {
            if (showProgressDialog) {
                binding.progressBar.progressOverlay.setVisibility(View.VISIBLE);
            }
            // This endpoint string must match the one compared in onResponse; otherwise a response
            // would not set a result or close the screen.
            repository.createPersonalDetails("/v2/bff/user_personal_details/", PersonalDetailsActivity.this, accessToken, key, personalDetailsObject());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Copies the checked fields into a PersonalDetailsRequest and converts it with Gson into the
     * JsonObject sent as the body. If the conversion throws, the method returns ErrorJsonFactory's
     * JsonObject for the exception instead.
     */
    private JsonObject personalDetailsObject() {
        try {
            PersonalDetailsRequest request = new PersonalDetailsRequest();
            request.setCountryOfBirth(countryOfBirth);
            request.setMaritalStatus(maritalStatus);
            request.setCustomerRefNumber(customerRefNumber);
            request.setUserType(userType);
            request.setPlaceOfBirth(placeOfBirth);
            request.setMotherMaidenName(motherMaidenName);
            return new Gson().toJsonTree(request).getAsJsonObject();

        } catch (Exception e) {
            return ErrorJsonFactory.fromException(e);
        }
    }

    /**
     * The binding and repository must exist before initView, because initView uses the overlay and
     * may call callAPI right away. An exception in this block is only printed.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            binding = ActivityPersonalDetailsBinding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());
            repository = Repository.getInstance();
            getDataExtras();
            initView();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Acts only when the endpoint equals /v2/bff/user_personal_details/, ignoring case. For other
     * endpoints it just hides the overlay and leaves the screen open.
     */
    @Override
    public void onResponse(Object response, String endPoint) {
        try {
            binding.progressBar.progressOverlay.setVisibility(View.GONE);

            if (endPoint.equalsIgnoreCase("/v2/bff/user_personal_details/")) {
                if (response != null) {
                    Intent intent = new Intent();
                    Gson gson = new GsonBuilder().disableHtmlEscaping().create();
                    intent.putExtra(Constants.INTENT_DATA, gson.toJson(response));
                    setResult(Activity.RESULT_OK, intent);

                } else {
                    // A null response still completes the call, so it is reported as
                    // RESULT_CANCELED with E22009.
                    Intent intent = new Intent();
                    intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22009","Something went wrong! please try again.").toString());

                    setResult(Activity.RESULT_CANCELED, intent);
                }
                finish();
            }
        } catch (Exception e) {
            // ErrorIntentFactory builds the Intent from the exception, and INTENT_DATA is then set
            // to the generic E22010 error before finishing.
            Intent intent = ErrorIntentFactory.fromException(e);
            intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22010","Something went wrong! please try again.").toString());
            setResult(Activity.RESULT_CANCELED, intent);
            finish();
        }
    }

    /**
     * Returns error.toString() unchanged as the result data. A null error makes toString throw,
     * and the catch sends E22011 instead.
     */
    @Override
    public void onError(Object error) {
        try {
            binding.progressBar.progressOverlay.setVisibility(View.GONE);
            Intent intent = new Intent();
            intent.putExtra(Constants.INTENT_DATA, error.toString());
            setResult(Activity.RESULT_CANCELED, intent);
            finish();
        } catch (Exception e) {
            Intent intent = ErrorIntentFactory.fromException(e);
            intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22011","Something went wrong! please try again.").toString());
            setResult(Activity.RESULT_CANCELED, intent);
            finish();
        }
    }

    @Override
    public void onErrorWithResponse(Object error, String httpCode, String message, String apiType) {
        // Runs the interface's default handling first, then hides the overlay and returns
        // error.toString() as onError does. A failure in that part reports E22012.
        ApiCallBack.super.onErrorWithResponse(error, httpCode, message, apiType);
        try {
            binding.progressBar.progressOverlay.setVisibility(View.GONE);
            Intent intent = new Intent();
            intent.putExtra(Constants.INTENT_DATA, error.toString());
            setResult(Activity.RESULT_CANCELED, intent);
            finish();
        } catch (Exception e) {
            Intent intent = ErrorIntentFactory.fromException(e);
            intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22012","Something went wrong! please try again.").toString());

            setResult(Activity.RESULT_CANCELED, intent);
            finish();
        }
    }
}
