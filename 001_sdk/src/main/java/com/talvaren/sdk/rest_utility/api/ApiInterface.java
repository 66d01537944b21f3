package com.talvaren.sdk.rest_utility.api;

import com.talvaren.sdk.presentation.user_onboarding.aadhhar_ekyc.models.AadhaarVerificationResponse;
import com.talvaren.sdk.presentation.ybl_lrs.models.transaction_status_check.TransactionStatusResponse;
import com.talvaren.sdk.request.AadharOtpRequest;
import com.talvaren.sdk.request.AccountDetailsRequest;
import com.talvaren.sdk.request.ConsentRequest;
import com.talvaren.sdk.request.LRSCreateCaseRequest;
import com.talvaren.sdk.request.LRSEligibilityRequest;
import com.talvaren.sdk.request.SetMpinRequest;
import com.talvaren.sdk.network.response.GenerateAadhaarOTPResponse;
import com.talvaren.sdk.network.response.YppYblDetailsRes;
import com.talvaren.sdk.network.response.aadhaar_otp.AadharOtpResponse;
import com.talvaren.sdk.network.response.account_details.AccountDetailResponse;
import com.talvaren.sdk.network.response.bank_masters.BankMastersResponse;
import com.talvaren.sdk.network.response.casa_balance.CasaBalanceResponse;
import com.talvaren.sdk.network.response.consent_details.ConsentDetailResponse;
import com.talvaren.sdk.network.response.create_case.LRSCreateCaseResponse;
import com.talvaren.sdk.network.response.init_sdk_response.InitSDKResponse;
import com.talvaren.sdk.network.response.lrs_calculator.LrsCalculatorResponse;
import com.talvaren.sdk.network.response.lrs_eligibility.LRSEligibilityResponse;
import com.talvaren.sdk.network.response.verify_and_genrate_token.VerifyAndGenerateTokenRes;
import com.talvaren.sdk.network.response.ybl_acoount_details.AccountDetails;
import com.talvaren.sdk.network.response.yes_mini_statement.YesMiniStatementResponse;
import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface ApiInterface
{

    //Pre onboarding APIs
    @POST("/v1/bff/init_sdk/")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Call<InitSDKResponse> initSDK(@Header("X-AccessToken") String AccessToken, @Header("X-PartnerKey") String partnerKey, @Body JsonObject body);

    /**
     * The v1/v3 prefixes are part of each path, so the same operation under another version is a
     * different endpoint.
     */
    @POST("/v3/bff/get_ybl_details/")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Call<YppYblDetailsRes> getYppYblDetails(@Header("X-AccessToken") String AccessToken, @Header("X-PartnerKey") String partnerKey, @Body JsonObject body);

    /**
     * This shares its path with generateAadhaarOTP below. This version sends a typed request body
     * and parses the reply as AadharOtpResponse. A change to the endpoint's contract affects both
     * methods.
     */
    @POST("/v3/bff/get_aadhaar_otp/")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Call<AadharOtpResponse> oauthAadharOtp(@Header("X-AccessToken") String AccessToken,
                                           @Header("X-PartnerKey") String partnerKey,
                                           @Body AadharOtpRequest data);

    //Aadhaar OTP
    @POST("/v3/bff/get_aadhaar_otp/")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Call<GenerateAadhaarOTPResponse> generateAadhaarOTP(@Header("X-AccessToken") String AccessToken,
                                                        @Header("X-PartnerKey") String partnerKey,
                                                        @Body JsonObject data);



    @POST("/v1/bff/update_aadhar_linked_mobile/")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Call<JsonObject>updateNumberAadhaarOTP(@Header("X-AccessToken") String AccessToken,
                                           @Header("X-PartnerKey") String partnerKey,
                                           @Body JsonObject data);

    @POST("/v3/bff/verify_aadhaar_otp/")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Call<AadhaarVerificationResponse> verifyAadhaarEKYCOTP(@Header("X-AccessToken") String AccessToken,
                                                           @Header("X-PartnerKey") String partnerKey,
                                                           @Body JsonObject data);

    //initiate ip funding
    @POST("/v3/bff/register_upi_intent/")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Call<JsonObject> getInitiateIpFunding(@Header("X-AccessToken") String AccessToken,
                                          @Header("X-PartnerKey") String partnerKey,
                                          @Body JsonObject data);

    //Ip funding status check
    @POST("/v3/bff/upi_intent_status/")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Call<JsonObject> getIpFundingStatus(@Header("X-AccessToken") String AccessToken,
                                        @Header("X-PartnerKey") String partnerKey,
                                        @Body JsonObject data);


    /**
     * The path is get_ybl_account_info, not get_ybl_account_details. The reply is parsed as
     * AccountDetails, whose payload uses the snake_case keys declared in Data.
     */
    @POST("/v1/bff/get_ybl_account_info/")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Call<AccountDetails> getAccountDetails(@Header("X-AccessToken") String AccessToken,
                                            @Header("X-PartnerKey") String partnerKey,
                                            @Body JsonObject data);

    //Consent Screen API
    @POST("/v1/bff/get_ybl_account_details/")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Call<AccountDetailResponse> getAccountInfoForConsent(@Header("X-AccessToken") String AccessToken,
            @Header("X-PartnerKey") String partnerKey,
            @Body JsonObject data);

    //set MPIN API
    @POST("/v1/bff/set_mpin/")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Call<JsonObject> setMpin(@Header("X-AccessToken") String AccessToken,
            @Header("X-PartnerKey") String partnerKey,
            @Body SetMpinRequest data);

    //Consent registration API
    @POST("/v1/bff/register_consent/")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Call<ConsentDetailResponse> getConsentRegistration(@Header("X-AccessToken") String AccessToken,
            @Header("X-PartnerKey") String partnerKey,
            @Body ConsentRequest data);



    //Get Ybl balance
    @POST("/v1/bff/check_casa_balance/")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Call<CasaBalanceResponse> getCasaBalance(@Header("X-AccessToken") String AccessToken,
            @Header("X-PartnerKey") String partnerKey,
            @Body JsonObject data);

    /**
     * This is the typed-body twin of getAccountInfoForConsent on the same path.
     */
    @POST("/v1/bff/get_ybl_account_details/")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Call<AccountDetailResponse> getAccountInfo(@Header("X-AccessToken") String AccessToken,
                                               @Header("X-PartnerKey") String partnerKey,
                                               @Body AccountDetailsRequest data);

    //Get Ybl mini statement
    @POST("/v1/bff/get_mini_statements/")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Call<YesMiniStatementResponse> getMiniStatement(@Header("X-AccessToken") String AccessToken,
                                               @Header("X-PartnerKey") String partnerKey,
                                               @Body JsonObject data);



    /**
     * This posts to the store endpoint. The reply is read as a raw JsonObject.
     */
    @POST("/v1/bff/store_sim_binding_status/")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Call<JsonObject>getSimBindingStatus(@Header("X-AccessToken") String AccessToken,
                                        @Header("X-PartnerKey") String partnerKey,
                                        @Body JsonObject data);


    /**
     * The reply is parsed with the InitSDKResponse shape, the same type initSDK uses.
     */
    @POST("/v1/bff/store_ifsc_code/")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Call<InitSDKResponse> storeIfscCode(@Header("X-AccessToken") String AccessToken,
                                        @Header("X-PartnerKey") String partnerKey,
                                        @Body JsonObject data);

    @POST("/v1/bff/verify_and_generate_token/")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Call<VerifyAndGenerateTokenRes> getVerifyAndGenerateToken(@Header("X-AccessToken") String AccessToken,
                                                              @Header("X-PartnerKey") String partnerKey,
                                                              @Body JsonObject data);


    /**
     * This shares its path with getLrsCalculatorForCreateSr. Here the reply stays a raw
     * JsonObject, so fields are read by key and a missing key surfaces only when it is read.
     */
    @POST("/v1/oms/lrs_calculator/")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Call<JsonObject> setLrsCalculator(@Header("X-AccessToken") String AccessToken,
                                        @Header("X-PartnerKey") String partnerKey,
                                        @Body JsonObject data);

    @POST("/v1/oms/check_bank_account_statement/")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Call<JsonObject> checkBankStatement(@Header("X-AccessToken") String accesstoken,
            @Header("X-PartnerKey") String partnerKey,
            @Body JsonObject data);

    //Bank Master API
    @POST("/v1/oms/fetch_fip_list/")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Call<BankMastersResponse> getBankMastersFIPList(@Header("X-AccessToken") String accesstoken,
                                        @Header("X-PartnerKey") String partnerKey);

    //AA framework APIs
    @POST("/v1/oms/analytics/")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Call<TransactionStatusResponse> analyticsBankStatement(@Header("X-AccessToken") String accesstoken,
                                                           @Header("X-PartnerKey") String partnerKey,
                                                           @Body JsonObject data);
    //AA framework APIs
    @POST("/v1/oms/consent_request/")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Call<JsonObject> createSession(@Header("X-AccessToken") String accesstoken,
                                   @Header("X-PartnerKey") String partnerKey,
                                   @Body JsonObject data);

    /**
     * This hits the same calculator endpoint, but the reply is parsed into LrsCalculatorResponse.
     */
    @POST("/v1/oms/lrs_calculator/")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Call<LrsCalculatorResponse> getLrsCalculatorForCreateSr(@Header("X-AccessToken") String accesstoken,
                                                            @Header("X-PartnerKey") String partnerKey,
                                                            @Body JsonObject data);


    @POST("/v1/oms/check_lrs_eligibility/")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Call<LRSEligibilityResponse> lrsEligibility(@Header("X-AccessToken") String accesstoken,
                                                @Header("X-PartnerKey") String partnerKey,
                                                @Body LRSEligibilityRequest data);

    @POST("/v1/oms/create_lrs_request/")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Call<LRSCreateCaseResponse> lrsCreateCase(@Header("X-AccessToken") String accesstoken,
                                              @Header("X-PartnerKey") String partnerKey,
                                              @Body LRSCreateCaseRequest data);

    @POST("/v1/oms/get_order_details/")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Call<JsonObject> orderCallBack(@Header("X-AccessToken") String accesstoken,
                                   @Header("X-PartnerKey") String partnerKey,
                                   @Body JsonObject data);

    @POST("/v1/bff/resume_journey/")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Call<JsonObject> resumeJourney(@Header("X-AccessToken") String AccessToken,
                                        @Header("X-PartnerKey") String partnerKey,
                                        @Body JsonObject data);

    /**
     * The log payload is whatever JsonObject the caller builds. No fields are fixed here.
     */
    @POST("/v1/bff/sdk_logs/")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Call<JsonObject> sendLogs(@Header("X-AccessToken") String AccessToken,
                                        @Header("X-PartnerKey") String partnerKey,
                                        @Body JsonObject data);


}
