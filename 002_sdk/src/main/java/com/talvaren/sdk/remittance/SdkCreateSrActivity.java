/*
 * Runs one remittance-request creation as a short-lived screen. It checks its launch extras, calls
 * a chain of backend endpoints and returns a single result to the caller before finishing. After
 * the init call, the flow either hands the whole job to MockCreateSRActivity through mockLauncher
 * or continues itself: the LRS calculator, then a device token from the activity launched by
 * sdkUtils, then the eligibility check, then an MPIN bottom sheet, and finally the create-request
 * call. Network replies arrive in onResponse, keyed by request path; the token outcome arrives in
 * onResultOk or onResultCanceled; and the sheet outcome arrives in getAuthenticationCallBack. Each
 * step starts the next one and returns, while a failure sets RESULT_CANCELED and finishes. Replies
 * and the device token are kept in fields because later requests copy values from them, so the
 * steps must run in this order.
 */
package com.talvaren.sdk.remittance;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.talvaren.sdk.base.SDKUtils;
import com.talvaren.sdk.base.ErrorJsonFactory;
import com.talvaren.sdk.base.ErrorIntentFactory;
import com.talvaren.sdk.databinding.ActivitySdkCreateSrBinding;
import com.talvaren.sdk.remittance.mock.MockCreateSRActivity;
import com.talvaren.sdk.network.response.init_sdk_response.InitSDKResponse;
import com.talvaren.sdk.network.response.create_case.LRSCreateCaseResponse;
import com.talvaren.sdk.network.response.lrs_calculator.LrsCalculatorResponse;
import com.talvaren.sdk.network.response.lrs_eligibility.LRSEligibilityResponse;
import com.talvaren.sdk.rest_utility.pref_utils.PrefConstant;
import com.talvaren.sdk.rest_utility.pref_utils.PrefUtils;
import com.talvaren.sdk.rest_utility.repository.Repository;
import com.talvaren.sdk.rest_utility.request.InitSdkRequest;
import com.talvaren.sdk.request.LRSCreateCaseRequest;
import com.talvaren.sdk.request.LRSEligibilityRequest;
import com.talvaren.sdk.rest_utility.request.LrsCalculator;
import com.talvaren.sdk.rest_utility.util.ApiCallBack;
import com.talvaren.sdk.rest_utility.util.Constants;
import com.talvaren.sdk.rest_utility.util.ErrorCodeUtils;
import com.talvaren.sdk.rest_utility.util.Utils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ypp_tpt_sdk.Fragment.BottomSheetAuthentication;
import com.ypp_tpt_sdk.interfaces.AuthenticationCallBack;

import java.util.Objects;
import java.util.Set;

public class SdkCreateSrActivity extends AppCompatActivity implements ApiCallBack, SDKUtils.SDKCallBack, AuthenticationCallBack {
    /**
     * Set in onCreate before validation runs; nearly every step toggles its progress overlay, so
     * no code may touch the binding before that assignment.
     */
    ActivitySdkCreateSrBinding binding;
    /**
     * Shared instance from Repository.getInstance(); each of the four calls in this class passes
     * this activity as the ApiCallBack, so every reply comes back to onResponse or onError.
     */
    Repository repository;

    /**
     * Required extras; both are passed to every repository call alongside the request body.
     */
    String accessToken;
    String key;

    /**
     * Kept as the caller's string: it is sent as-is in the eligibility and create requests and
     * parsed to a double only for the calculator request.
     */
    private String totalDepositAmount;
    private String EstimatedDepositDate;


    /**
     * Either NewgenCaseId or consentId is expected; initView rejects them when both are absent,
     * both are empty or both are filled. Whichever one is non-empty is copied into the eligibility
     * and create requests and passed to the mock screen.
     */
    private String NewgenCaseId;
    /**
     * Required; it is the KYC reference in the init body and the user id in the calculator,
     * eligibility and create bodies.
     */
    String u_ref_num;

    String consentId;
    /**
     * Optional and never checked by initView; it is forwarded only when non-empty.
     */
    String aAFlow;
    private String tcsAmount;
    /**
     * Read from the extras. When true, each call method shows the overlay before its request, and
     * the reply handlers hide it again.
     */
    boolean showProgressDialog=false;
    boolean isConsent;

    /**
     * Reply of the init call. Its data supplies the oauth keys, mobile number and customer key for
     * both the token launch and the bottom sheet, so those steps can only run after a successful
     * init.
     */
    InitSDKResponse sdkResponse;


    SDKUtils sdkUtils;
    /**
     * Written by onResultOk from the token activity's device_token extra, even when that result is
     * rejected. It is sent with the eligibility and create requests and passed to the bottom
     * sheet.
     */
    private String DeviceToken;

    /**
     * Saved by onResponse whatever its status. Both the eligibility and the create builders read
     * the card rate and INR charges from its data.
     */
    LrsCalculatorResponse lrsCalculatorResponse;
    /**
     * Saved by onResponse. The bottom sheet and the create builder read the partner reference,
     * mobile number, account key and transaction details from its data.
     */
    LRSEligibilityResponse lrsEligibilityResponse;

    /**
     * isDeviceTokenRetry sends the next accepted token straight to case creation.
     * deviceTokenRetried stays true afterwards, so the E12301 retry can happen at most once per
     * activity instance.
     */
    boolean isDeviceTokenRetry=false;
    boolean deviceTokenRetried=false;

    /**
     * Filled only by a successful authentication callback, right before callLRSCreateCaseApi reads
     * it.
     */
    String lrsMetaData="";

    /**
     * Records the token step as flat JSON built by convertExtrasToJson: sdk_request holds the
     * launch extras and sdk_response holds the extras that came back.
     */
    JsonObject sdk_request,sdk_response;
    /**
     * stage_name is set to DEVICE_TOKEN when the token activity is launched; sdk_error and
     * status_code capture a cancelled token result.
     */
    String stage_name,sdk_error,status_code;

    /**
     * Copies each known extra into its field only when the intent carries it. An absent extra
     * leaves its field null, or showProgressDialog false, for initView to reject. Any exception is
     * printed, and the fields not yet read stay unset.
     */
    private void getDataExtras(){
        try {
            if (getIntent() != null && getIntent().hasExtra("accessToken")) {
                accessToken=getIntent().getStringExtra("accessToken");
            }
            if (getIntent() != null && getIntent().hasExtra("key")) {
                key=getIntent().getStringExtra("key");
            }
            if (getIntent() != null && getIntent().hasExtra("totalDepositAmount")) {
                totalDepositAmount=getIntent().getStringExtra("totalDepositAmount");
            }
            if (getIntent() != null && getIntent().hasExtra("NewgenCaseId")) {
                NewgenCaseId=getIntent().getStringExtra("NewgenCaseId");
            }
            if (getIntent() != null && getIntent().hasExtra("u_ref_num")) {
                u_ref_num=getIntent().getStringExtra("u_ref_num");
            }
            if (getIntent() != null && getIntent().hasExtra("consentId")) {
                consentId=getIntent().getStringExtra("consentId");
            }
            if (getIntent() != null && getIntent().hasExtra("aAFlow")) {
                aAFlow=getIntent().getStringExtra("aAFlow");
            }
            if (getIntent() != null && getIntent().hasExtra("tcsAmount")) {
                tcsAmount=getIntent().getStringExtra("tcsAmount");
            }
            if (getIntent() != null && getIntent().hasExtra("EstimatedDepositDate")) {
                EstimatedDepositDate=getIntent().getStringExtra("EstimatedDepositDate");
            }
            if (getIntent() != null && getIntent().hasExtra("showProgressDialog")) {
                showProgressDialog=getIntent().getBooleanExtra("showProgressDialog",false);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Checks the fields in a fixed order and stops at the first failure. For example, with both
     * accessToken and key missing, the caller receives E22002 only. Only when every check passes
     * is sdkUtils created and the init call made.
     */
    private void initView() {
        try {

            // Shown first so the overlay covers the init wait; each failing branch below hides it
            // again before finishing.
            if (showProgressDialog){
                binding.progressBar.progressOverlay.setVisibility(View.VISIBLE);

            }
            if (accessToken==null || accessToken.isEmpty()){
                binding.progressBar.progressOverlay.setVisibility(View.GONE);
                Intent intent=new Intent();
                // Validation failures return Utils.createErrorResponse JSON under INTENT_DATA.
                // Server failures in onResponse instead use INTENT_STATUS_CODE and
                // INTENT_ERROR_MESSAGE with status false, so the caller has to read both result
                // shapes.
                intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22002","Please provide accessToken").toString());
                setResult(RESULT_CANCELED, intent);
                finish();
            }

            else if (key==null || key.isEmpty()){
                binding.progressBar.progressOverlay.setVisibility(View.GONE);
                Intent intent=new Intent();
                intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22003","Please provide key").toString());
                setResult(RESULT_CANCELED, intent);
                finish();
            }
            else if (totalDepositAmount==null || totalDepositAmount.isEmpty()){
                binding.progressBar.progressOverlay.setVisibility(View.GONE);
                Intent intent=new Intent();
                intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22004","Please Enter totalDepositAmount").toString());
                setResult(RESULT_CANCELED, intent);
                finish();
            }

            else if (u_ref_num==null || u_ref_num.isEmpty()){
                binding.progressBar.progressOverlay.setVisibility(View.GONE);
                Intent intent=new Intent();
                intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22006","Please provide u_ref_num").toString());
                setResult(RESULT_CANCELED, intent);
                finish();
            }
            else if ((consentId==null  && NewgenCaseId==null)){
                binding.progressBar.progressOverlay.setVisibility(View.GONE);
                Intent intent=new Intent();
                intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22007","Please provide consentId or NewgenCaseId").toString());
                setResult(RESULT_CANCELED, intent);
                finish();
            }
            else if (consentId!=null && consentId.isEmpty() && NewgenCaseId!=null && NewgenCaseId.isEmpty()){
                binding.progressBar.progressOverlay.setVisibility(View.GONE);
                Intent intent=new Intent();
                intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22008","Please provide consentId or NewgenCaseId").toString());
                setResult(RESULT_CANCELED, intent);
                finish();
            }
            else if (consentId!=null && !consentId.isEmpty() && NewgenCaseId!=null && !NewgenCaseId.isEmpty()){
                binding.progressBar.progressOverlay.setVisibility(View.GONE);
                Intent intent=new Intent();
                intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22009","Please provide consentId or NewgenCaseId").toString());
                setResult(RESULT_CANCELED, intent);
                finish();
            }
            else if (tcsAmount==null || tcsAmount.isEmpty()){
                binding.progressBar.progressOverlay.setVisibility(View.GONE);
                Intent intent=new Intent();
                intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22010","Please provide tcsAmount").toString());
                setResult(RESULT_CANCELED, intent);
                finish();
            }
            else if (EstimatedDepositDate==null || EstimatedDepositDate.isEmpty()){
                binding.progressBar.progressOverlay.setVisibility(View.GONE);
                Intent intent=new Intent();
                intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22011","Please provide EstimatedDepositDate").toString());
                setResult(RESULT_CANCELED, intent);
                finish();
            }
            else {
                // Built only here, after validation, with this activity as both host and callback;
                // deviceToken and onActivityResult both use it.
                sdkUtils=new SDKUtils(this,this);
                callInitSdkApi();
            }
        } catch (Exception e) {
            // Exception paths keep the intent built by ErrorIntentFactory and add the generic
            // error JSON with this step's own code, here E22012, so the failing step can be
            // identified.
            Intent intent=ErrorIntentFactory.fromException(e);
            intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22012","Something went wrong! please try again.").toString());
            setResult(RESULT_CANCELED, intent);
            finish();
        }

    }
    /**
     * Starts the first request of the chain. The /v1/bff/init_sdk/ branch of onResponse handles
     * the reply by matching this same path string.
     */
    private void callInitSdkApi() {
        try {
            if (showProgressDialog){
                binding.progressBar.progressOverlay.setVisibility(View.VISIBLE);

            }
            // The path string doubles as the dispatch key in onResponse, so a change here needs
            // the same change there.
            repository.initSDK("/v1/bff/init_sdk/",this,accessToken,key,getInitSdkObject());
        } catch (Exception e) {
            Intent intent=ErrorIntentFactory.fromException(e);
            intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22013","Something went wrong! please try again.").toString());
            setResult(RESULT_CANCELED, intent);
            finish();        }
    }


    /**
     * Wraps u_ref_num in InitSdkRequest and converts it with Gson. On failure it returns
     * ErrorJsonFactory's JSON instead of throwing, so callInitSdkApi passes that object on rather
     * than reaching its own catch.
     */
    private JsonObject getInitSdkObject(){
        try {
            InitSdkRequest initSdkRequest=new InitSdkRequest();
            initSdkRequest.setKycReferenceNumber(u_ref_num);

            return (JsonObject) new Gson().toJsonTree(initSdkRequest);
        } catch (Exception e) {
            return ErrorJsonFactory.fromException(e);
        }
    }
    /**
     * Runs only after a successful init with abstraction disabled. A successful reply leads to
     * deviceToken.
     */
    private void callLRSCalculatorAPI() {
        try {
            if (showProgressDialog){
                binding.progressBar.progressOverlay.setVisibility(View.VISIBLE);

            }
            repository.getLrsCalculatorForCreateSr("/v1/oms/lrs_calculator/",this,accessToken,key,new Gson().toJsonTree(lrsCalculatorRequest()).getAsJsonObject());
        } catch (Exception e) {
            Intent intent=ErrorIntentFactory.fromException(e);
            intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22014","Something went wrong! please try again.").toString());
            setResult(RESULT_CANCELED, intent);
            finish();        }
    }

    /**
     * Reached from onResultOk when the first device token is accepted. An accepted reply opens the
     * MPIN bottom sheet.
     */
    private void callLRSEligibilityApi() {
        try {
            if (showProgressDialog){
                binding.progressBar.progressOverlay.setVisibility(View.VISIBLE);

            }
            repository.lrsEligibility("/v1/oms/check_lrs_eligibility/",this,accessToken,key,lrsEligibilityRequest());
        } catch (Exception e) {
            Intent intent=ErrorIntentFactory.fromException(e);
            intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22015","Something went wrong! please try again.").toString());
            setResult(RESULT_CANCELED, intent);
            finish();
        }
    }

    /**
     * Builds the eligibility body from the launch extras, the calculator data and the device
     * token. Optional values are set only when non-empty, so an empty string is left out rather
     * than sent. Exceptions are only printed, so a partly filled request can still be returned and
     * sent.
     */
    private LRSEligibilityRequest lrsEligibilityRequest(){
        LRSEligibilityRequest lrsEligibilityRequest=new LRSEligibilityRequest();
        try {
            lrsEligibilityRequest.setUserId(u_ref_num);
            lrsEligibilityRequest.setRemittanceAmount(totalDepositAmount);
            // Card rate and INR charges are converted to text with String.valueOf, and they are
            // left out when the calculator gave no data.
            if (lrsCalculatorResponse!=null && lrsCalculatorResponse.getData()!=null){
                lrsEligibilityRequest.setCardRate(String.valueOf(lrsCalculatorResponse.getData().getCardRate()));
                lrsEligibilityRequest.setINRCharges(String.valueOf(lrsCalculatorResponse.getData().getInrCharges()));
            }


            if (DeviceToken!=null && !DeviceToken.isEmpty()){
                lrsEligibilityRequest.setDeviceToken(DeviceToken);
            }
            if (NewgenCaseId!=null && !NewgenCaseId.isEmpty()){
                lrsEligibilityRequest.setNewgenCaseId(NewgenCaseId);
            }

            if (consentId!=null && !consentId.isEmpty()){
                lrsEligibilityRequest.setConsentId(consentId);
            }
            if (aAFlow!=null && !aAFlow.isEmpty()){
                lrsEligibilityRequest.setaAFlow(aAFlow);
            }
            if (tcsAmount!=null && !tcsAmount.isEmpty()){
                lrsEligibilityRequest.setTCSAmount(tcsAmount);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return lrsEligibilityRequest;

    }

    /**
     * totalDepositAmount is a string, for example "2500.75", which becomes 2500.75 here. A
     * non-numeric amount throws, and callLRSCalculatorAPI ends the flow with E22014 instead of
     * sending the request.
     */
    private LrsCalculator lrsCalculatorRequest(){
        LrsCalculator lrsCalculator=new LrsCalculator();
        try {
            lrsCalculator.setDepositAmount(Double.parseDouble(totalDepositAmount));
            lrsCalculator.setUserId(u_ref_num);
        } catch (Exception e) {
            e.printStackTrace();
            throw new IllegalArgumentException(e);
        }

        return lrsCalculator;

    }

    /**
     * Launches the token activity through sdkUtils with the oauth credentials and mobile number
     * from the init reply; the outcome comes back through onActivityResult. Two places call this:
     * the calculator success branch and the single E12301 retry. isDeviceTokenRetry tells
     * onResultOk which of the two it was.
     */
    private void deviceToken(){
        try {

            if (showProgressDialog){
                binding.progressBar.progressOverlay.setVisibility(View.VISIBLE);

            }


            Intent intent=new Intent();
            // Needs sdkResponse and its nested data; if either is null, the resulting exception
            // ends the flow with E22024.
            intent.putExtra(Constants.OAUTH_KEY,sdkResponse.getData().getYesBankDetails().getOauthKey());
            intent.putExtra(Constants.OAUTH_ENCRYPTION_KEY, sdkResponse.getData().getYesBankDetails().getOauthEncryptionKey());
            // The partner reference is the current time in milliseconds as a decimal string.
            intent.putExtra(Constants.OAUTH_PARTNER_REF_NUMBER,"".concat(String.valueOf(System.currentTimeMillis())));
            intent.putExtra(Constants.OAUTH_MOBILE_NUMBER, sdkResponse.getData().getYesBankDetails().getMobileNumber());
            intent.putExtra(Constants.OAUTH_SERVICE_NAME, "TPT_BANKING_SERVICES");
            // Passed as the string "false", not as a boolean extra.
            intent.putExtra(Constants.OAUTH_SHOW_PROGRESS_DIALOG, "false");
            sdkUtils.launchTokenActivity(intent);

            // Recorded after the launch call. If building or launching throws, these keep their
            // previous values and E22024 is returned.
            stage_name="DEVICE_TOKEN";
            sdk_request=convertExtrasToJson(intent.getExtras());

        } catch (Exception e) {
            Intent intent1=ErrorIntentFactory.fromException(e);
            intent1.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22024","Something went wrong! please try again.").toString());
            setResult(RESULT_CANCELED, intent1);

            finish();
        }
    }

    /**
     * Opens the MPIN authentication sheet, using keys from the init reply and details from the
     * eligibility reply. The sheet gets this activity as its callback, so its outcome arrives in
     * getAuthenticationCallBack. A null data object in either reply throws here and ends the flow
     * with E22031.
     */
    private void callYBLBottomSheet(){
       try {
           Bundle bundle=new Bundle();
           bundle.putString("key",sdkResponse.getData().getYesBankDetails().getOauthKey());
           bundle.putString("encryptionkey",sdkResponse.getData().getYesBankDetails().getOauthEncryptionKey());
           bundle.putString("PartnerReferenceNumber",lrsEligibilityResponse.getData().getPartnerReferenceNumber());
           bundle.putString("mobileNumber",lrsEligibilityResponse.getData().getMobileNumber());
           // Transaction details are passed as a JSON string serialized by Gson, not as an object.
           bundle.putString("TransactionDetails",new Gson().toJson(lrsEligibilityResponse.getData().getTransactionDetails()));
           bundle.putString("authenticationPurpose", "CREATE_LRS");
           bundle.putString("deviceToken",DeviceToken);

           bundle.putString("customerId",sdkResponse.getData().getYesBankDetails().getYblCustomerKey());
           bundle.putString("accountKey",lrsEligibilityResponse.getData().getAccountKey());
           bundle.putString("authenticationMode", "MPIN");


           BottomSheetAuthentication addBottomDialogFragment =
                   new BottomSheetAuthentication(this,this);
           addBottomDialogFragment.setArguments(bundle);
           addBottomDialogFragment.show(getSupportFragmentManager(), "addBottomDialogFragment");

       } catch (Exception e) {
           Intent intent=ErrorIntentFactory.fromException(e);
           intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22031","Something went wrong! please try again.").toString());
           setResult(RESULT_CANCELED, intent);
           finish();
       }
    }


    /**
     * The final request, called from two places: after a successful authentication, and from
     * onResultOk on the E12301 retry path. The retry reuses the earlier lrsMetaData and
     * eligibility data together with the new DeviceToken.
     */
    private void callLRSCreateCaseApi() {
        try {
            if (showProgressDialog){
                binding.progressBar.progressOverlay.setVisibility(View.VISIBLE);

            }
            repository.lrsCreateCase("/v1/oms/create_lrs_request/",this,accessToken,key,lrsCreateCaseRequest());
        } catch (Exception e) {
            Intent intent=ErrorIntentFactory.fromException(e);
            intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22035","Something went wrong! please try again.").toString());
            setResult(RESULT_CANCELED, intent);
            finish();        }
    }

    /**
     * Unlike the eligibility builder, any exception here is rethrown as IllegalStateException. The
     * argument is evaluated before repository.lrsCreateCase is called, so a partly filled create
     * request never reaches it.
     */
    private LRSCreateCaseRequest lrsCreateCaseRequest(){
        LRSCreateCaseRequest lrsCreateCaseRequest=new LRSCreateCaseRequest();
        try {
            lrsCreateCaseRequest.setUserId(u_ref_num);
            lrsCreateCaseRequest.setRemittanceAmount(totalDepositAmount);
            // Same card-rate and INR-charge copy as the eligibility builder, taken from the saved
            // calculator reply.
            if (lrsCalculatorResponse!=null && lrsCalculatorResponse.getData()!=null){
                lrsCreateCaseRequest.setCardRate(String.valueOf(lrsCalculatorResponse.getData().getCardRate()));
                lrsCreateCaseRequest.setINRCharges(String.valueOf(lrsCalculatorResponse.getData().getInrCharges()));
            }
            if (lrsEligibilityResponse!=null && lrsEligibilityResponse.getData()!=null){
                lrsCreateCaseRequest.setPartnerReferenceNumber(lrsEligibilityResponse.getData().getPartnerReferenceNumber());
                // Throws if the eligibility data has no transaction details; the catch then ends
                // the command with E22035.
                // The reply's TransferInfo and the request's share their keys, so a Gson round trip copies it.
                lrsCreateCaseRequest.setTransferInfo(new Gson().fromJson(new Gson().toJsonTree(lrsEligibilityResponse.getData().getTransactionDetails().getTransferInfo()), com.talvaren.sdk.request.TransferInfo.class));
            }

            if (DeviceToken!=null && !DeviceToken.isEmpty()){
                lrsCreateCaseRequest.setDeviceToken(DeviceToken);
            }
            if (NewgenCaseId!=null && !NewgenCaseId.isEmpty()){
                lrsCreateCaseRequest.setNewgenCaseId(NewgenCaseId);
            }

            if (consentId!=null && !consentId.isEmpty()){
                lrsCreateCaseRequest.setConsentId(consentId);
            }
            if (aAFlow!=null && !aAFlow.isEmpty()){
                lrsCreateCaseRequest.setaAFlow(aAFlow);
            }
            if (tcsAmount!=null && !tcsAmount.isEmpty()){
                lrsCreateCaseRequest.setTCSAmount(tcsAmount);
            }
            // EstimatedDepositDate goes only into this request, not into the eligibility body.
            if (EstimatedDepositDate!=null && !EstimatedDepositDate.isEmpty()){
                lrsCreateCaseRequest.setEstimatedDepositDate(EstimatedDepositDate);
            }

            // lrsMetaData holds the "result" string from a successful authentication and must
            // parse as a JSON object; a failure ends the command with E22035.
            lrsCreateCaseRequest.setMetadata(new JsonParser().parse(lrsMetaData).getAsJsonObject());
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }

        return lrsCreateCaseRequest;

    }
    /**
     * Flattens a Bundle into a JSON object of strings. Each value becomes its toString() text, a
     * null value becomes "", and a null bundle gives an empty object. Nested bundles or arrays are
     * stored as their toString text, not expanded.
     */
    private JsonObject convertExtrasToJson(Bundle extras) {
        JsonObject jsonObject = new JsonObject();
        if (extras != null) {
            Set<String> keys = extras.keySet();
            // Inside the loop, key is the bundle key and shadows the field with the same name.
            for (String key : keys) {
                String value = extras.get(key) != null ? Objects.requireNonNull(extras.get(key)).toString() : "";
                jsonObject.addProperty(key, value);
            }
        }
        return jsonObject;
    }


    /**
     * Registered as a field initializer because registerForActivityResult must be called before
     * the activity is started. It receives the result of MockCreateSRActivity. RESULT_OK is passed
     * on as success, and any other code becomes E22030. The activity then finishes in both cases,
     * unless building the result throws, in which case the error is only printed.
     */
    ActivityResultLauncher<Intent> mockLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    try {
                        if (result.getResultCode() == Activity.RESULT_OK) {
                            Intent intent1 = new Intent();

                            // The success keys are literal strings (statusCode, StatusMsg,
                            // OrderId, status), the same ones the create-request success branch in
                            // onResponse uses.
                            intent1.putExtra("statusCode", "E00000");
                            intent1.putExtra("StatusMsg", "Success!");

                            // A result carrying OrderId "ORD1" is passed through unchanged; a
                            // result with no data gives OrderId "", so the extra is present in
                            // either case.
                            if (result.getData() != null && result.getData().hasExtra("OrderId")) {
                                intent1.putExtra("OrderId", result.getData().getStringExtra("OrderId"));
                            } else {
                                intent1.putExtra("OrderId", "");
                            }
                            intent1.putExtra("status", true);

                            setResult(RESULT_OK, intent1);
                        } else {
                            Intent intent = new Intent();
                            intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22030","Something went wrong! please try again.").toString());

                            setResult(RESULT_CANCELED, intent);
                        }
                        finish();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
    /**
     * Order matters here: the binding must exist before initView touches the overlay, the
     * repository before the init call, and the extras before validation. Any exception in these
     * steps ends the flow with E22001.
     */
    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        try {
            binding = ActivitySdkCreateSrBinding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());

            repository=Repository.getInstance();
            isConsent= (boolean)PrefUtils.getFromPrefs(this, PrefConstant.IS_CONSENT,false);

            getDataExtras();
            initView();



        } catch (Exception e) {
            Intent intent=ErrorIntentFactory.fromException(e);
            intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22001","Something went wrong! please try again.").toString());
            setResult(RESULT_CANCELED, intent);
            finish();
        }

    }

    /**
     * Dispatches on requestUrl, compared case-insensitively with the paths sent by the call
     * methods. A successful step starts the next call and returns before the final finish(). A
     * failed step sets RESULT_CANCELED with the reply's error code and message, or with this
     * branch's fallback, and falls through to finish(). An unrecognised path returns without
     * finishing.
     */
    @Override
    public void onResponse(Object response, String requestUrl) {
        try {
            // Hidden on every reply; the next call method shows it again when showProgressDialog
            // is set.
            binding.progressBar.progressOverlay.setVisibility(View.GONE);
            if (requestUrl.equalsIgnoreCase("/v1/bff/init_sdk/")){
                // The cast must match the reply type for this path; a mismatch throws
                // ClassCastException, which the catch turns into E22021.
                sdkResponse=(InitSDKResponse)response;
                if (sdkResponse!=null && sdkResponse.isStatus()){
                    // With abstraction enabled, the rest of the chain is skipped and the whole
                    // request goes to MockCreateSRActivity, whose result mockLauncher relays.
                    if (sdkResponse.isAbstractionEnabled()){
                        Intent intent=new Intent(this,MockCreateSRActivity.class);
                        intent.putExtra("accessToken",accessToken);
                        intent.putExtra("totalDepositAmount",totalDepositAmount);
                        intent.putExtra("EstimatedDepositDate",EstimatedDepositDate);
                        intent.putExtra("key",key);


                        if (consentId!=null && !consentId.isEmpty()){
                            intent.putExtra("consentId",consentId);
                        }
                        if (NewgenCaseId!=null && !NewgenCaseId.isEmpty()){
                            intent.putExtra("NewgenCaseId",NewgenCaseId);
                        }

                        intent.putExtra("u_ref_num",u_ref_num);

                        intent.putExtra("stepType","step1");
                        mockLauncher.launch(intent);
                    }
                    else {
                        callLRSCalculatorAPI();
                    }
                    return;
                }
                else {
                    Intent intent=new Intent();
                    // Fallback pattern shared by every branch: the server's error code if
                    // non-empty, otherwise the branch's own code (E22017 here); likewise the
                    // server message if non-empty, otherwise the generic text.
                    if (sdkResponse!=null && sdkResponse.getErrorStatus()!=null && sdkResponse.getErrorStatus().getErrorCode()!=null && !sdkResponse.getErrorStatus().getErrorCode().isEmpty()){
                        intent.putExtra(Constants.INTENT_STATUS_CODE, sdkResponse.getErrorStatus().getErrorCode());
                    }
                    else {
                        intent.putExtra(Constants.INTENT_STATUS_CODE, "E22017");
                    }
                    if (sdkResponse!=null && sdkResponse.getMessage()!=null && !sdkResponse.getMessage().isEmpty()){
                        intent.putExtra(Constants.INTENT_ERROR_MESSAGE, sdkResponse.getMessage());
                    }
                    else {
                        intent.putExtra(Constants.INTENT_ERROR_MESSAGE,"Something went wrong! please try again.");
                    }
                    intent.putExtra("status",false);
                    setResult(RESULT_CANCELED, intent);
                }

            }
            else if (requestUrl.equalsIgnoreCase("/v1/oms/lrs_calculator/")){
                lrsCalculatorResponse=(LrsCalculatorResponse) response;
                // Init and calculator success checks use isStatus() alone; the eligibility and
                // create checks further down also demand the code E00000.
                if (lrsCalculatorResponse!=null && lrsCalculatorResponse.isStatus()){
                    deviceToken();
                    return;
                }
                else {
                    Intent intent=new Intent();
                    if (lrsCalculatorResponse!=null && lrsCalculatorResponse.getErrorStatus()!=null && lrsCalculatorResponse.getErrorStatus().getErrorCode()!=null && !lrsCalculatorResponse.getErrorStatus().getErrorCode().isEmpty()){
                        intent.putExtra(Constants.INTENT_STATUS_CODE, lrsCalculatorResponse.getErrorStatus().getErrorCode());
                    }
                    else {
                        // E22018 marks a calculator failure that carried no usable error code.
                        intent.putExtra(Constants.INTENT_STATUS_CODE, "E22018");
                    }
                    if (lrsCalculatorResponse!=null && lrsCalculatorResponse.getMessage()!=null && !lrsCalculatorResponse.getMessage().isEmpty()){
                        intent.putExtra(Constants.INTENT_ERROR_MESSAGE, lrsCalculatorResponse.getMessage());
                    }
                    else {
                        intent.putExtra(Constants.INTENT_ERROR_MESSAGE,"Something went wrong! please try again.");
                    }
                    intent.putExtra("status",false);
                    setResult(RESULT_CANCELED, intent);
                }

            }

            else if (requestUrl.equalsIgnoreCase("/v1/oms/check_lrs_eligibility/")){
                lrsEligibilityResponse=(LRSEligibilityResponse)response;
                // Success needs both isStatus() and error code E00000, compared ignoring case. For
                // instance, status true with code E10001 is treated as a failure, and E10001 is
                // returned to the caller.
                if (lrsEligibilityResponse!=null && lrsEligibilityResponse.isStatus() && lrsEligibilityResponse.getErrorStatus()!=null && lrsEligibilityResponse.getErrorStatus().getErrorCode()!=null && lrsEligibilityResponse.getErrorStatus().getErrorCode().equalsIgnoreCase("E00000")){
                    callYBLBottomSheet();
                    return;
                }
                else {
                    Intent intent=new Intent();
                    if (lrsEligibilityResponse!=null && lrsEligibilityResponse.getErrorStatus()!=null && lrsEligibilityResponse.getErrorStatus().getErrorCode()!=null && !lrsEligibilityResponse.getErrorStatus().getErrorCode().isEmpty()){
                        intent.putExtra(Constants.INTENT_STATUS_CODE, lrsEligibilityResponse.getErrorStatus().getErrorCode());
                    }
                    else {
                        intent.putExtra(Constants.INTENT_STATUS_CODE, "E22019");
                    }
                    if (lrsEligibilityResponse!=null && lrsEligibilityResponse.getMessage()!=null && !lrsEligibilityResponse.getMessage().isEmpty()){
                        intent.putExtra(Constants.INTENT_ERROR_MESSAGE, lrsEligibilityResponse.getMessage());
                    }
                    else {
                        intent.putExtra(Constants.INTENT_ERROR_MESSAGE,"Something went wrong! please try again.");
                    }
                    intent.putExtra("status",false);
                    setResult(RESULT_CANCELED, intent);
                }

            }
            else if (requestUrl.equalsIgnoreCase("/v1/oms/create_lrs_request/")){
                LRSCreateCaseResponse lrsCreateCaseResponse=(LRSCreateCaseResponse) response;
                // Same two-part success rule as eligibility. Only this branch returns RESULT_OK
                // from the native flow.
                if (lrsCreateCaseResponse!=null && lrsCreateCaseResponse.isStatus() && lrsCreateCaseResponse.getErrorStatus()!=null && lrsCreateCaseResponse.getErrorStatus().getErrorCode()!=null && lrsCreateCaseResponse.getErrorStatus().getErrorCode().equalsIgnoreCase("E00000")){
                    Intent intent=new Intent();
                    intent.putExtra("statusCode", "E00000");
                    intent.putExtra("StatusMsg", "Success!");
                    // OrderId is "" when the reply has no data or no order id.
                    if (lrsCreateCaseResponse.getData()!=null && lrsCreateCaseResponse.getData().getOrderId()!=null){
                        intent.putExtra("OrderId", lrsCreateCaseResponse.getData().getOrderId());
                    }
                    else{
                        intent.putExtra("OrderId", "");
                    }
                    intent.putExtra("status",true);
                    setResult(RESULT_OK, intent);
                }
                else {
                    // Only the first E12301 leads to a new token. Setting isDeviceTokenRetry before
                    // deviceToken() makes onResultOk go straight to case creation and skip
                    // eligibility.
                    if (!deviceTokenRetried && lrsCreateCaseResponse!=null && lrsCreateCaseResponse.getErrorStatus()!=null && lrsCreateCaseResponse.getErrorStatus().getErrorCode()!=null && lrsCreateCaseResponse.getErrorStatus().getErrorCode().equalsIgnoreCase("E12301")){
                        // Fetch a fresh device token, then retry creating the case
                        deviceTokenRetried=true;
                        isDeviceTokenRetry=true;
                        deviceToken();
                        return;
                    }
                    else{
                        Intent intent=new Intent();
                        if (lrsCreateCaseResponse!=null && lrsCreateCaseResponse.getErrorStatus()!=null && lrsCreateCaseResponse.getErrorStatus().getErrorCode()!=null && !lrsCreateCaseResponse.getErrorStatus().getErrorCode().isEmpty()){
                            intent.putExtra(Constants.INTENT_STATUS_CODE, lrsCreateCaseResponse.getErrorStatus().getErrorCode());
                        }
                        else {
                            // Reached on any create failure other than a first E12301, including a
                            // second E12301 after the retry.
                            intent.putExtra(Constants.INTENT_STATUS_CODE, "E22020");
                        }
                        if (lrsCreateCaseResponse!=null && lrsCreateCaseResponse.getMessage()!=null && !lrsCreateCaseResponse.getMessage().isEmpty()){
                            intent.putExtra(Constants.INTENT_ERROR_MESSAGE, lrsCreateCaseResponse.getMessage());
                        }
                        else {
                            intent.putExtra(Constants.INTENT_ERROR_MESSAGE,"Something went wrong! please try again.");
                        }
                        intent.putExtra("status",false);
                        setResult(RESULT_CANCELED, intent);

                    }


                }

            }
            else {
                // Unknown paths leave the activity running with no result set.
                return;
            }

            // Shared finish for every failure branch above and for the create-request success.
            finish();
        } catch (Exception e) {
            Intent intent=ErrorIntentFactory.fromException(e);
            intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22021","Something went wrong! please try again.").toString());
            setResult(RESULT_CANCELED, intent);
            finish();        }
    }

    /**
     * The error object's text is passed back under INTENT_DATA with RESULT_CANCELED, like every
     * other failure path.
     */
    @Override
    public void onError(Object error) {
        try {
            // Runs for a failed call at any of the four steps, so any pending step is dropped and
            // the flow ends here.
            binding.progressBar.progressOverlay.setVisibility(View.GONE);
            Intent intent=new Intent();
            intent.putExtra(Constants.INTENT_DATA, error.toString());
            setResult(RESULT_CANCELED, intent);
            finish();
        } catch (Exception e) {
            Intent intent=ErrorIntentFactory.fromException(e);
            intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22022","Something went wrong! please try again.").toString());
            setResult(RESULT_CANCELED, intent);
            finish();
        }
    }
    /**
     * Token results arrive here and are handed to sdkUtils, which was built with this activity as
     * its callback; the mock flow's result goes to mockLauncher instead. An exception during that
     * hand-off ends the flow with E22023.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            sdkUtils.handleActivityResult(requestCode,resultCode,data);
        } catch (Exception e) {
            Intent intent=ErrorIntentFactory.fromException(e);
            intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22023","Something went wrong! please try again.").toString());
            setResult(RESULT_CANCELED, intent);
            finish();
        }
    }
    /**
     * Accepts the token only when status_code equals "00" (ignoring case) and device_token is
     * non-empty. Otherwise, a present status_code is mapped through ErrorCodeUtils, even "00" with
     * no token, and a missing one gives E22025. A null data intent gives E22026.
     */
    @Override
    public void onResultOk(int requestCode, int resultCode, Intent data) {
        try {
            binding.progressBar.progressOverlay.setVisibility(View.GONE);
            if (data != null) {
                // Snapshot of every returned extra, taken before any check.
                sdk_response=convertExtrasToJson(data.getExtras());

                String statusCode = data.getStringExtra("status_code");
                // Assigned before the check, so DeviceToken holds whatever came back even when the
                // result is rejected.
                DeviceToken = data.getStringExtra("device_token");
                if (statusCode!=null && !statusCode.isEmpty() && statusCode.equalsIgnoreCase("00") && DeviceToken!=null && !DeviceToken.isEmpty()) {
                    // The flag is cleared before the create-case call. deviceTokenRetried keeps a
                    // second E12301 from turning the retry path on again.
                    if (isDeviceTokenRetry){
                        isDeviceTokenRetry=false;
                        callLRSCreateCaseApi();
                    }
                    else{
                        callLRSEligibilityApi();
                    }
                    return;

                } else {
                    Intent intent=new Intent();

                    if (statusCode!=null && !statusCode.isEmpty()){
                        intent.putExtra(Constants.INTENT_STATUS_CODE, ErrorCodeUtils.getTokenActivityErrorCode(statusCode));
                    }
                    else {
                        intent.putExtra(Constants.INTENT_STATUS_CODE, "E22025");
                    }
                    intent.putExtra(Constants.INTENT_ERROR_MESSAGE,"Something went wrong! please try again.");
                    intent.putExtra("status",false);

                    setResult(RESULT_CANCELED, intent);

                }


            } else {
                Intent intent=new Intent();
                intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22026","Something went wrong! please try again.").toString());
                setResult(RESULT_CANCELED, intent);

            }
            finish();
        } catch (Exception e) {
            Intent intent=ErrorIntentFactory.fromException(e);
            intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22027","Something went wrong! please try again.").toString());
            setResult(RESULT_CANCELED, intent);
            finish();
        }
    }

    /**
     * Maps a cancelled token result to the caller's error shape. status_code is mapped through
     * ErrorCodeUtils, with E22028 when absent, and error_msg becomes the message. DB009 with a
     * non-empty message gets the sim-binding prompt instead, while DB009 with an empty message
     * gets the generic text.
     */
    @Override
    public void onResultCanceled(int requestCode, Intent data) {

        try {
            binding.progressBar.progressOverlay.setVisibility(View.GONE);

            // Stored in fields so sdk_error can record the raw code and message, for example
            // "Status Code : DB009 Error Msg:..." before any mapping.
            status_code = data.getStringExtra("status_code");
            String error_msg = data.getStringExtra("error_msg");
            sdk_error="Status Code : "+status_code+" Error Msg:"+error_msg;
            Intent intent=new Intent();
            if (status_code!=null && !status_code.isEmpty()){
                intent.putExtra(Constants.INTENT_STATUS_CODE, ErrorCodeUtils.getTokenActivityErrorCode(status_code));
            }
            else {
                intent.putExtra(Constants.INTENT_STATUS_CODE, "E22028");
            }
            if (error_msg!=null && !error_msg.isEmpty()){
                if (status_code!=null && status_code.equalsIgnoreCase("DB009")){
                    intent.putExtra(Constants.INTENT_ERROR_MESSAGE, "Please initiate Sim Binding");
                }
                else {
                    intent.putExtra(Constants.INTENT_ERROR_MESSAGE, error_msg);
                }
            }
            else {
                intent.putExtra(Constants.INTENT_ERROR_MESSAGE,"Something went wrong! please try again.");
            }
            intent.putExtra("status",false);

            setResult(RESULT_CANCELED, intent);

            finish();
        } catch (Exception e) {
            Intent intent=ErrorIntentFactory.fromException(e);
            intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22029","Something went wrong! please try again.").toString());
            setResult(RESULT_CANCELED, intent);

            finish();
        }
    }
    /**
     * Receives the bottom-sheet outcome. bottomsheetStatus is compared case-sensitively, so only
     * "Success" and "Fail" act; any other value returns without finishing, and a null status
     * throws and gives E22034. Success needs a non-empty result string, which becomes lrsMetaData
     * before the create call; an empty one gives E22032.
     */
    @Override
    public void getAuthenticationCallBack(String bottomsheetStatus, Intent response, String authenticationPurpose) {
        try {

            if (bottomsheetStatus.equals("Success")) {
                String result = response.getStringExtra("result");
                if (result != null && !result.isEmpty()) {
                    lrsMetaData=result;
                   callLRSCreateCaseApi();
                   return;
                } else {
                    Intent intent=new Intent();
                    intent.putExtra(Constants.INTENT_STATUS_CODE, "E22032");
                    intent.putExtra(Constants.INTENT_ERROR_MESSAGE, "Something went wrong! please try again.");
                    intent.putExtra("status",false);

                    setResult(RESULT_CANCELED, intent);
                }

            } else if (bottomsheetStatus.equals("Fail")) {
                // Fail maps status_code through the bottom-sheet mapping rather than the
                // token-activity mapping, with E22033 when the code is absent.
                String error_msg = response.getStringExtra("error_msg");
                String status_code = response.getStringExtra("status_code");
                Intent intent=new Intent();
                if (status_code!=null && !status_code.isEmpty()){
                    intent.putExtra(Constants.INTENT_STATUS_CODE, ErrorCodeUtils.getAuthenticationBottomSheetErrorCode(status_code));
                }
                else {
                    intent.putExtra(Constants.INTENT_STATUS_CODE, "E22033");
                }
                if (error_msg!=null && !error_msg.isEmpty()){
                    intent.putExtra(Constants.INTENT_ERROR_MESSAGE, error_msg);
                }
                else {
                    intent.putExtra(Constants.INTENT_ERROR_MESSAGE,"Something went wrong! please try again.");
                }
                intent.putExtra("status",false);

                setResult(RESULT_CANCELED, intent);


            } else {
                return;
            }

            finish();

        } catch (Exception e) {
            Intent intent=ErrorIntentFactory.fromException(e);
            intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22034","Something went wrong! please try again.").toString());
            setResult(RESULT_CANCELED, intent);
            finish();
        }
    }
}
