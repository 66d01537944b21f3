/*
 * Acts as a launch-for-result step that asks the order-details endpoint for one order. It reads
 * the access token, key, u_ref_num and orderID from the launching Intent, checks that each is
 * non-empty, then sends them through Repository with itself as the ApiCallBack. The reply arrives
 * in onResponse or onError. Either one hides the progress overlay, puts the Gson JSON of the body
 * or an error JSON under Constants.INTENT_DATA, sets RESULT_OK or RESULT_CANCELED and finishes.
 * getDataExtras must run before initViews, because validation reads the fields that getDataExtras
 * fills, and most methods report their own E220xx code when they throw.
 */
package com.talvaren.sdk.remittance;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.talvaren.sdk.base.ErrorJsonFactory;
import com.talvaren.sdk.base.ErrorIntentFactory;
import com.talvaren.sdk.databinding.ActivityOrderCallBackBinding;
import com.talvaren.sdk.rest_utility.repository.Repository;
import com.talvaren.sdk.rest_utility.request.OrderCallbackRequest;
import com.talvaren.sdk.rest_utility.util.ApiCallBack;
import com.talvaren.sdk.rest_utility.util.Constants;
import com.talvaren.sdk.rest_utility.util.Utils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;

public class OrderCallBackActivity extends AppCompatActivity implements ApiCallBack {

    /**
     * These are filled only from Intent extras. An absent extra leaves the field null, which
     * initViews rejects just as it rejects an empty string.
     */
    String accessToken, key, u_ref_num, orderID;
    Repository repository;
    /**
     * This defaults to false, so initViews makes the overlay visible only when the caller passes
     * true.
     */
    boolean showProgressDialog = false;
    ActivityOrderCallBackBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {

            binding = ActivityOrderCallBackBinding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());
            // This must be set before initViews, since a valid request goes straight on to
            // callOrderStatusApi, which uses it.
            repository = Repository.getInstance();

            // finish() does not stop this method, so initViews still runs after getDataExtras has
            // failed, and its own setResult call replaces the earlier one.
            getDataExtras();
            initViews();

        } catch (Exception e) {
            Intent output = ErrorIntentFactory.fromException(e);
            // The returned Intent carries whatever ErrorIntentFactory put into it plus the error
            // JSON added here under INTENT_DATA.
            output.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22001", "Something went wrong! please try again.").toString());
            setResult(Activity.RESULT_CANCELED, output);
            finish();
        }
    }


    private void getDataExtras() {
        try {

            // hasExtra guards each read, so a missing extra keeps the field's default (null, or
            // false for showProgressDialog).
            if (getIntent() != null && getIntent().hasExtra("accessToken")) {
                accessToken = getIntent().getStringExtra("accessToken");
            }
            if (getIntent() != null && getIntent().hasExtra("key")) {
                key = getIntent().getStringExtra("key");
            }
            if (getIntent() != null && getIntent().hasExtra("u_ref_num")) {
                u_ref_num = getIntent().getStringExtra("u_ref_num");
            }
            if (getIntent() != null && getIntent().hasExtra("orderID")) {
                orderID = getIntent().getStringExtra("orderID");
            }
            if (getIntent() != null && getIntent().hasExtra("showProgressDialog")) {
                showProgressDialog = getIntent().getBooleanExtra("showProgressDialog", false);
            }

        } catch (Exception e) {
            Intent output = ErrorIntentFactory.fromException(e);
            output.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22002", "Something went wrong! please try again.").toString());
            setResult(Activity.RESULT_CANCELED, output);
            finish();
        }
    }


    private void initViews() {

        try {
            // The overlay is shown before validation, and every failing branch below hides it
            // again before finishing.
            if (showProgressDialog){
                binding.progressBar.progressOverlay.setVisibility(View.VISIBLE);
            }
            // The checks run in a fixed order and only the first missing value is reported. For
            // example, with both key and orderID empty the caller gets E22004 only.
            if (accessToken == null || accessToken.isEmpty()) {
                binding.progressBar.progressOverlay.setVisibility(View.GONE);
                Intent output = new Intent();
                output.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22003", "Please provide accessToken").toString());
                setResult(Activity.RESULT_CANCELED, output);
                finish();
            } else if (key == null || key.isEmpty()) {
                binding.progressBar.progressOverlay.setVisibility(View.GONE);
                Intent output = new Intent();
                output.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22004", "Please provide key").toString());
                setResult(Activity.RESULT_CANCELED, output);
                finish();
            } else if (u_ref_num == null || u_ref_num.isEmpty()) {
                binding.progressBar.progressOverlay.setVisibility(View.GONE);
                Intent output = new Intent();
                output.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22005", "Please provide u_ref_num").toString());
                setResult(Activity.RESULT_CANCELED, output);
                finish();
            } else if (orderID == null || orderID.isEmpty()) {
                binding.progressBar.progressOverlay.setVisibility(View.GONE);
                Intent output = new Intent();
                output.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22006", "Please provide orderID").toString());
                setResult(Activity.RESULT_CANCELED, output);
                finish();
            } else {
                // This is reached only when all four strings are non-empty, and the overlay stays
                // as set above until a callback hides it.
                callOrderStatusApi();
            }

        } catch (Exception e) {
            Intent output = ErrorIntentFactory.fromException(e);
            output.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22007", "Something went wrong! please try again.").toString());
            setResult(Activity.RESULT_CANCELED, output);
            finish();
        }
    }

    private void callOrderStatusApi() {
        try {
            // This path string must match the case label in onResponse. If it does not, the reply
            // is ignored and the activity does not finish from it.
            repository.orderCallBack("/v1/oms/get_order_details/", this, accessToken, key, orderCallBackObject());
        } catch (Exception e) {
            Intent output = ErrorIntentFactory.fromException(e);
            output.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22008", "Something went wrong! please try again.").toString());
            setResult(Activity.RESULT_CANCELED, output);
            finish();
        }
    }

    /**
     * Builds the JSON body with u_ref_num as the user id and orderID as the order id. If building
     * fails, the value from ErrorJsonFactory.fromException(e) is sent instead.
     */
    private JsonObject orderCallBackObject() {
        try {

            OrderCallbackRequest request = new OrderCallbackRequest();
            request.setUserId(u_ref_num);
            request.setOrderId(orderID);
            // toJsonTree gives a JsonObject for a plain request object. Any other element type
            // would throw ClassCastException here, which the catch below handles.
            return (JsonObject) new Gson().toJsonTree(request);

        } catch (Exception e) {
            return ErrorJsonFactory.fromException(e);
        }
    }

    @Override
    public void onResponse(Object responseBody, String url) {

        try {

            // The overlay is hidden first, so each outcome below leaves it off.
            binding.progressBar.progressOverlay.setVisibility(View.GONE);

            // A null url throws here and is reported as E22010. A url with no matching case leaves
            // the activity open with no result set.
            switch (url) {
                case "/v1/oms/get_order_details/":

                    if (responseBody != null) {

                        Intent output = new Intent();
                        output.putExtra(Constants.INTENT_DATA, new GsonBuilder().disableHtmlEscaping().create().toJson(responseBody));
                        setResult(Activity.RESULT_OK, output);

                    } else {

                        Intent output = new Intent();
                        output.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22009", "Something went wrong! please try again.").toString());
                        setResult(Activity.RESULT_CANCELED, output);

                    }

                    finish();
                    break;
            }

        } catch (Exception e) {
            Intent output = ErrorIntentFactory.fromException(e);
            output.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22010", "Something went wrong! please try again.").toString());
            setResult(Activity.RESULT_CANCELED, output);
            finish();
        }
    }

    @Override
    public void onError(Object message) {
        try {

            binding.progressBar.progressOverlay.setVisibility(View.GONE);
            Intent intent = new Intent();
            // A null message throws and is reported as E22011.
            intent.putExtra(Constants.INTENT_DATA, message.toString());
            // message.toString() is passed through as is rather than wrapped by
            // Utils.createErrorResponse, so the caller gets whatever form Repository gave the
            // error.
            setResult(Activity.RESULT_CANCELED, intent);
            finish();
        } catch (Exception e) {
            Intent output = ErrorIntentFactory.fromException(e);
            output.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22011", "Something went wrong! please try again.").toString());
            setResult(Activity.RESULT_CANCELED, output);
            finish();
        }
    }

}
