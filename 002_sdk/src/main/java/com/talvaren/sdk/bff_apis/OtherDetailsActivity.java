/*
 * Collects other-details inputs from the launching Intent, checks them, posts them to
 * /v2/bff/user_other_details/ and returns the outcome to the caller as a JSON string under
 * Constants.INTENT_DATA. onCreate inflates the layout and takes the Repository instance, then runs
 * getDataExtras followed by initView. initView checks the fields in a fixed order and either
 * finishes at once with RESULT_CANCELED and an error code, or hands off to callAPI. The activity
 * passes itself as the ApiCallBack, so a sent request ends in onResponse, onError or
 * onErrorWithResponse, and each of these hides the progress overlay, sets a result and finishes.
 */
package com.talvaren.sdk.bff_apis;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.talvaren.sdk.base.ErrorJsonFactory;
import com.talvaren.sdk.base.ErrorIntentFactory;
import com.talvaren.sdk.databinding.ActivityOtherDetailsBinding;
import com.talvaren.sdk.rest_utility.repository.Repository;
import com.talvaren.sdk.rest_utility.request.OtherDetailsRequest;
import com.talvaren.sdk.rest_utility.util.ApiCallBack;
import com.talvaren.sdk.rest_utility.util.Constants;
import com.talvaren.sdk.rest_utility.util.Utils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;

public class OtherDetailsActivity extends AppCompatActivity implements ApiCallBack {


    /**
     * Obtained in onCreate before initView runs, because initView may call callAPI, which sends
     * the request through it straight away.
     */
    Repository repository;
    /**
     * Inflated in onCreate before anything else; initView, callAPI and every callback toggle its
     * progressBar.progressOverlay.
     */
    ActivityOtherDetailsBinding binding;
    /**
     * Filled from Intent extras by getDataExtras. A field stays null when its extra is absent, and
     * initView treats null the same as an empty string.
     */
    String accessToken, key, customerRefNumber, companyName, tickerSymbol;
    /**
     * The two declaration flags stay false when their extras are missing. For that reason initView
     * tells missing from false by asking the Intent with hasExtra, not by reading these fields.
     */
    boolean showProgressDialog = false,brokerDealerDeclaration,publiclyTradedCompany;

    /**
     * Copies an extra only when its key is present, so an absent key leaves the field at its
     * default (null for strings, false for booleans). A misspelled key on the caller's side shows
     * up later as the matching "Please provide" error from initView. Any exception here is only
     * printed.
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
            if (getIntent() != null && getIntent().hasExtra("broker_dealer_declaration")) {
                brokerDealerDeclaration = getIntent().getBooleanExtra("broker_dealer_declaration", false);
            }
            if (getIntent() != null && getIntent().hasExtra("publicly_traded_company")) {
                publiclyTradedCompany = getIntent().getBooleanExtra("publicly_traded_company", false);
            }
            if (getIntent() != null && getIntent().hasExtra("company_name")) {
                companyName = getIntent().getStringExtra("company_name");
            }
            if (getIntent() != null && getIntent().hasExtra("ticker_symbol")) {
                tickerSymbol = getIntent().getStringExtra("ticker_symbol");
            }
            if (getIntent() != null && getIntent().hasExtra("showProgressDialog")) {
                showProgressDialog = getIntent().getBooleanExtra("showProgressDialog", false);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Checks inputs in this order: accessToken, key, customer_ref_number, company_name,
     * ticker_symbol, broker_dealer_declaration, publicly_traded_company. Only the first failure is
     * reported. For example, with both accessToken and key missing, the caller sees only E22001.
     */
    private void initView() {
        try {
            // The overlay is shown first and hidden again in each failing branch, so it stays
            // visible only when the request is actually sent.
            if (showProgressDialog) {
                binding.progressBar.progressOverlay.setVisibility(View.VISIBLE);
            }

            if (accessToken != null && !accessToken.isEmpty()) {
                if (key != null && !key.isEmpty()) {
                    if (customerRefNumber != null && !customerRefNumber.isEmpty()) {
                        if (companyName != null && !companyName.isEmpty()) {

                            if (tickerSymbol != null && !tickerSymbol.isEmpty()) {
                                // The booleans are checked for presence, not value, because false
                                // is a valid answer. An Intent carrying
                                // broker_dealer_declaration=false passes this check.
                                if (getIntent() != null && !getIntent().hasExtra("broker_dealer_declaration")) {
                                    binding.progressBar.progressOverlay.setVisibility(View.GONE);
                                    Intent intent = new Intent();
                                    intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22006","Please provide broker_dealer_declaration").toString());

                                    setResult(Activity.RESULT_CANCELED, intent);
                                } else {
                                    if (getIntent() != null && !getIntent().hasExtra("publicly_traded_company")) {
                                        binding.progressBar.progressOverlay.setVisibility(View.GONE);
                                        Intent intent = new Intent();
                                        intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22007","Please provide publicly_traded_company").toString());

                                        setResult(Activity.RESULT_CANCELED, intent);
                                    } else {

                                        // The return skips the finish() below, so the screen stays
                                        // open until one of the ApiCallBack methods delivers the
                                        // result.
                                        callAPI();
                                        return;
                                    }
                                }

                            } else {
                                binding.progressBar.progressOverlay.setVisibility(View.GONE);
                                Intent intent = new Intent();
                                intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22005","Please provide ticker_symbol").toString()).toString();

                                setResult(Activity.RESULT_CANCELED, intent);
                            }

                        } else {
                            binding.progressBar.progressOverlay.setVisibility(View.GONE);
                            Intent intent = new Intent();
                            intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22004","Please provide company_name").toString()).toString();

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

            // Reached only by the failing branches, each of which has already set RESULT_CANCELED
            // with its own error JSON.
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Repeats the overlay check from initView so the spinner shows whenever a request starts.
     */
    private void callAPI() {
        try {
            if (showProgressDialog) {
                binding.progressBar.progressOverlay.setVisibility(View.VISIBLE);
            }
            // The activity is the callback. The endpoint string must equal the one compared in
            // onResponse, or a successful response will not set a result or finish the screen.
            repository.createotherDetails("/v2/bff/user_other_details/", OtherDetailsActivity.this, accessToken, key, OtherDetailsObject());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Copies the checked fields into an OtherDetailsRequest and lets Gson map it to a JsonObject,
     * which callAPI sends as the body. If that mapping throws, the method returns the JsonObject
     * built by ErrorJsonFactory from the exception instead.
     */
    private JsonObject OtherDetailsObject() {
        try {
            OtherDetailsRequest request = new OtherDetailsRequest();
            request.setCompanyName(companyName);
            request.setTickerSymbol(tickerSymbol);
            request.setBrokerDealerDeclaration(brokerDealerDeclaration);
            request.setPubliclyTradedCompany(publiclyTradedCompany);
            request.setCustomerRefNumber(customerRefNumber);
            return new Gson().toJsonTree(request).getAsJsonObject();

        } catch (Exception e) {
            return ErrorJsonFactory.fromException(e);
        }
    }

    /**
     * The binding and repository are set up before getDataExtras and initView, because initView
     * touches the overlay and may send the request immediately. An exception here is only printed,
     * and no result is set.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            binding = ActivityOtherDetailsBinding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());
            repository = Repository.getInstance();
            getDataExtras();
            initView();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Only a callback whose endpoint equals /v2/bff/user_other_details/, ignoring case, sets a
     * result and finishes. For any other endpoint, this method only hides the overlay.
     */
    @Override
    public void onResponse(Object response, String endPoint) {
        try {
            binding.progressBar.progressOverlay.setVisibility(View.GONE);

            if (endPoint.equalsIgnoreCase("/v2/bff/user_other_details/")) {
                if (response != null) {
                    Intent intent = new Intent();
                    Gson gson = new GsonBuilder().disableHtmlEscaping().create();
                    intent.putExtra(Constants.INTENT_DATA, gson.toJson(response));
                    setResult(Activity.RESULT_OK, intent);

                } else {
                    // A null body still ends the call, so it is reported as E22008 with
                    // RESULT_CANCELED rather than left pending.
                    Intent intent = new Intent();
                    intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22008","Something went wrong! please try again.").toString());

                    setResult(Activity.RESULT_CANCELED, intent);
                }
                finish();
            }
        } catch (Exception e) {
            // If building the result throws, ErrorIntentFactory supplies the Intent, and its
            // INTENT_DATA is then set to the generic E22009 error.
            Intent intent = ErrorIntentFactory.fromException(e);
            intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22009","Something went wrong! please try again.").toString());
            setResult(Activity.RESULT_CANCELED, intent);
            finish();
        }
    }

    /**
     * Passes error.toString() through as the result data, with no code added. If error is null,
     * toString throws and the catch reports E22010 instead.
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
            intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22010","Something went wrong! please try again.").toString());
            setResult(Activity.RESULT_CANCELED, intent);
            finish();
        }
    }

    @Override
    public void onErrorWithResponse(Object error, String httpCode, String message, String apiType) {
        // The interface's default handling runs first. After that, the steps match onError, but a
        // failure reports E22011.
        ApiCallBack.super.onErrorWithResponse(error, httpCode, message, apiType);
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
}
