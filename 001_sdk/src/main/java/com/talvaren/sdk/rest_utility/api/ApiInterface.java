/*
 * Declares the Retrofit endpoints the SDK calls, one method per request. Each annotation fixes the
 * HTTP verb and path, and the access token and partner key travel as X-AccessToken and
 * X-PartnerKey headers. The @Body argument is serialized by the converter of whichever Retrofit
 * instance created the proxy. RetrofitClient builds this interface from three Retrofit getters on
 * the core, so the host a method reaches can depend on which getter was used. Every method returns
 * an unexecuted Call that the caller must execute or enqueue. Several paths are declared more than
 * once with different request or reply types, so a server change on such a path affects each of
 * those methods.
 */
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
import com.talvaren.sdk.rest_utility.models.response.FetchLrsLimitResponse;
import com.talvaren.sdk.rest_utility.models.response.bank_masters.InstitutionsResponse;
import com.talvaren.sdk.rest_utility.models.response.get_ybl_details.GetYBLDetailsResponse;
import com.talvaren.sdk.rest_utility.models.response.mock_create_sr.MockCreateSRResponse;
import com.talvaren.sdk.rest_utility.request.FetchLrsLimit;
import com.talvaren.sdk.rest_utility.request.LrsCalculator;
import com.talvaren.sdk.rest_utility.request.MockCreateSRRequest;
import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * Paths start with a slash, so Retrofit resolves them against the host of the base URL and drops
 * any path segments the base URL carries. A null header argument makes Retrofit omit that header
 * rather than fail. On a non-2xx status a typed reply body is null, and the error payload is left
 * in errorBody.
 */
public interface ApiInterface
{

    //Pre onboarding APIs
    @POST("/v1/bff/init_sdk/")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Call<InitSDKResponse> initSDK(@Header("X-AccessToken") String AccessToken, @Header("X-PartnerKey") String partnerKey, @Body JsonObject body);

    /**
     * This v3 path is separate from the v2 get_ybl_details used by getYBLDetails, and the two
     * replies are read into different models.
     */
    @POST("/v3/bff/get_ybl_details/")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Call<YppYblDetailsRes> getYppYblDetails(@Header("X-AccessToken") String AccessToken, @Header("X-PartnerKey") String partnerKey, @Body JsonObject body);

    /**
     * Posts to the same path as generateAadhaarOTP below. This variant sends the typed
     * AadharOtpRequest and reads AadharOtpResponse, while the other sends a free-form JsonObject
     * and reads GenerateAadhaarOTPResponse.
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



    /**
     * The reply is left as a raw JsonObject, so callers read its fields by key, and a renamed
     * server key shows up as a missing member rather than a parse failure.
     */
    @POST("/v1/bff/update_aadhar_linked_mobile/")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Call<JsonObject>updateNumberAadhaarOTP(@Header("X-AccessToken") String AccessToken,
                                           @Header("X-PartnerKey") String partnerKey,
                                           @Body JsonObject data);

    /**
     * Shares its path with verifyAadhaarOTPV3, which reads the same reply into a different class
     * with the same simple name; a change to a reply field must be mirrored in both models.
     */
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
     * The get_ybl_account_info path is a different endpoint from the get_ybl_account_details path
     * used by getAccountInfoForConsent and getAccountInfo, and its reply model is AccountDetails
     * rather than AccountDetailResponse.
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
     * Same path and reply type as getAccountInfoForConsent; only the body differs. This method
     * takes a typed AccountDetailsRequest and the other takes a JsonObject the caller builds, so
     * both bodies must carry the keys the server expects.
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
     * Posts to the store_sim_binding_status path and hands back the raw reply for the caller to
     * read by key.
     */
    @POST("/v1/bff/store_sim_binding_status/")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Call<JsonObject>getSimBindingStatus(@Header("X-AccessToken") String AccessToken,
                                        @Header("X-PartnerKey") String partnerKey,
                                        @Body JsonObject data);


    /**
     * The reply is parsed with InitSDKResponse, the same model initSDK uses, so only keys that
     * model maps are kept.
     */
    @POST("/v1/bff/store_ifsc_code/")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Call<InitSDKResponse> storeIfscCode(@Header("X-AccessToken") String AccessToken,
                                        @Header("X-PartnerKey") String partnerKey,
                                        @Body JsonObject data);

    /**
     * The reply is read into VerifyAndGenerateTokenRes. As with every typed call here, a reply the
     * converter cannot map fails the Call through onFailure rather than reaching onResponse.
     */
    @POST("/v1/bff/verify_and_generate_token/")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Call<VerifyAndGenerateTokenRes> getVerifyAndGenerateToken(@Header("X-AccessToken") String AccessToken,
                                                              @Header("X-PartnerKey") String partnerKey,
                                                              @Body JsonObject data);


    /**
     * One of three methods on the lrs_calculator path. This one is raw on both sides,
     * getLrsCalculatorForCreateSr reads a typed LrsCalculatorResponse, and getLrsCalculator sends
     * a typed LrsCalculator body but reads raw JSON.
     */
    @POST("/v1/oms/lrs_calculator/")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Call<JsonObject> setLrsCalculator(@Header("X-AccessToken") String AccessToken,
                                        @Header("X-PartnerKey") String partnerKey,
                                        @Body JsonObject data);

    /**
     * Sits under the oms prefix like the calculator and eligibility calls; whether it reaches a
     * separate host depends on which RetrofitClient getter built the proxy.
     */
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
     * Same path as setLrsCalculator, but here the reply is deserialized into LrsCalculatorResponse
     * instead of being left as JSON.
     */
    @POST("/v1/oms/lrs_calculator/")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Call<LrsCalculatorResponse> getLrsCalculatorForCreateSr(@Header("X-AccessToken") String accesstoken,
                                                            @Header("X-PartnerKey") String partnerKey,
                                                            @Body JsonObject data);


    /**
     * Request and reply are both typed, so the keys sent come from how LRSEligibilityRequest is
     * serialized, not from a JsonObject the caller assembles.
     */
    @POST("/v1/oms/check_lrs_eligibility/")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Call<LRSEligibilityResponse> lrsEligibility(@Header("X-AccessToken") String accesstoken,
                                                @Header("X-PartnerKey") String partnerKey,
                                                @Body LRSEligibilityRequest data);

    /**
     * Typed on both ends like lrsEligibility; the create-case request goes to create_lrs_request
     * under the oms prefix.
     */
    @POST("/v1/oms/create_lrs_request/")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Call<LRSCreateCaseResponse> lrsCreateCase(@Header("X-AccessToken") String accesstoken,
                                              @Header("X-PartnerKey") String partnerKey,
                                              @Body LRSCreateCaseRequest data);

    /**
     * Posts to get_order_details and returns the raw reply for the caller to read by key.
     */
    @POST("/v1/oms/get_order_details/")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Call<JsonObject> orderCallBack(@Header("X-AccessToken") String accesstoken,
                                   @Header("X-PartnerKey") String partnerKey,
                                   @Body JsonObject data);

    /**
     * The resume_journey reply stays raw JSON, so its structure is interpreted entirely by the
     * caller.
     */
    @POST("/v1/bff/resume_journey/")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Call<JsonObject> resumeJourney(@Header("X-AccessToken") String AccessToken,
                                        @Header("X-PartnerKey") String partnerKey,
                                        @Body JsonObject data);

    /**
     * sdk_logs is a separate v1 path from the v2 audit_logs path used by sendAuditLogs.
     */
    @POST("/v1/bff/sdk_logs/")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Call<JsonObject> sendLogs(@Header("X-AccessToken") String AccessToken,
                                        @Header("X-PartnerKey") String partnerKey,
                                        @Body JsonObject data);

    // ---- Older command activities (002 base, hdfc, remittance, onboarding_api(_v2), bff_apis) ----
    // Paths are the apiType labels those activities pass and compare in onResponse. Replies they
    // only hand back to the host as JSON stay raw JsonObjects; the ones they cast are typed.

    /** Audit trail of a command step; the payload is whatever JsonObject the caller builds. */
    @POST("/v2/bff/audit_logs/")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Call<JsonObject> sendAuditLogs(@Header("X-AccessToken") String AccessToken,
            @Header("X-PartnerKey") String partnerKey,
            @Body JsonObject data);

    //HDFC: bank master list
    @POST("/v1/bff/get_master_data/")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Call<JsonObject> getBankMaster(@Header("X-AccessToken") String AccessToken,
            @Header("X-PartnerKey") String partnerKey,
            @Body JsonObject data);

    /**
     * The hdfc endpoints share one shape: a JsonObject built by the caller goes in and a raw
     * JsonObject comes back, with no typed model in between.
     */
    @POST("/v1/hdfc/verify_bank_account/")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Call<JsonObject> verifyBankDetails(@Header("X-AccessToken") String AccessToken,
            @Header("X-PartnerKey") String partnerKey,
            @Body JsonObject data);

    /**
     * verify_ifsc and verify_bank_account are separate hdfc checks, and each returns raw JSON.
     */
    @POST("/v1/hdfc/verify_ifsc/")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Call<JsonObject> verifyIfsc(@Header("X-AccessToken") String AccessToken,
            @Header("X-PartnerKey") String partnerKey,
            @Body JsonObject data);

    /**
     * Bank OTP initialization and validation use separate hdfc paths: initialize_bank_otp here and
     * validate_bank_otp in getHdfcVerifyOtp.
     */
    @POST("/v1/hdfc/initialize_bank_otp/")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Call<JsonObject> getHdfcGenerateOtp(@Header("X-AccessToken") String AccessToken,
            @Header("X-PartnerKey") String partnerKey,
            @Body JsonObject data);

    @POST("/v1/hdfc/validate_bank_otp/")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Call<JsonObject> getHdfcVerifyOtp(@Header("X-AccessToken") String AccessToken,
            @Header("X-PartnerKey") String partnerKey,
            @Body JsonObject data);

    /**
     * This is the hdfc calculator path, separate from the oms lrs_calculator path used by
     * setLrsCalculator and its siblings.
     */
    @POST("/v1/hdfc/calculate_lrs_details/")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Call<JsonObject> getHdfcLRSCalculatorOtp(@Header("X-AccessToken") String AccessToken,
            @Header("X-PartnerKey") String partnerKey,
            @Body JsonObject data);

    //Remittance: institutions (no body)
    @GET("/private/order/institutions")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Call<InstitutionsResponse> getBankMastersList(@Header("X-AccessToken") String AccessToken,
            @Header("X-PartnerKey") String partnerKey);

    //Remittance: FX rate (no body)
    @GET("/api/v1/instrument/getFXrate/")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Call<JsonObject> getFXRate(@Header("X-AccessToken") String AccessToken,
            @Header("X-PartnerKey") String partnerKey);

    /**
     * Sends the typed FetchLrsLimit and reads FetchLrsLimitResponse. This path sits under
     * /private/order like getBankMastersList, outside the bff and oms prefixes.
     */
    @POST("/private/order/v1/lrsstatuscheck")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Call<FetchLrsLimitResponse> getFetchLrsLimit(@Header("X-AccessToken") String AccessToken,
            @Header("X-PartnerKey") String partnerKey,
            @Body FetchLrsLimit data);

    /** Same calculator path as setLrsCalculator, with the typed request; the reply stays raw. */
    @POST("/v1/oms/lrs_calculator/")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Call<JsonObject> getLrsCalculator(@Header("X-AccessToken") String AccessToken,
            @Header("X-PartnerKey") String partnerKey,
            @Body LrsCalculator data);

    /** Same path as analyticsBankStatement, read with the older command model. */
    @POST("/v1/oms/analytics/")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Call<com.talvaren.sdk.rest_utility.models.response.transaction_status_check.TransactionStatusResponse> transactionStatusCheck(@Header("X-AccessToken") String AccessToken,
            @Header("X-PartnerKey") String partnerKey,
            @Body JsonObject data);

    /**
     * Typed on both ends, MockCreateSRRequest in and MockCreateSRResponse out, on the
     * abstracted_lrs_flow path.
     */
    @POST("/v1/oms/abstracted_lrs_flow/")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Call<MockCreateSRResponse> getDataMockCreateSR(@Header("X-AccessToken") String AccessToken,
            @Header("X-PartnerKey") String partnerKey,
            @Body MockCreateSRRequest data);

    //Onboarding commands
    @GET("/v1/bff/government_check/")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Call<JsonObject> getGovtCheck(@Header("X-AccessToken") String AccessToken,
            @Header("X-PartnerKey") String partnerKey);

    /**
     * The Aadhaar verification status and its start, below, use separate v3 paths, and both
     * exchange raw JSON.
     */
    @POST("/v3/bff/aadhaar_verification_status/")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Call<JsonObject> getPOAStatus(@Header("X-AccessToken") String AccessToken,
            @Header("X-PartnerKey") String partnerKey,
            @Body JsonObject data);

    @POST("/v3/bff/start_aadhaar_verification/")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Call<JsonObject> startPOAVerification(@Header("X-AccessToken") String AccessToken,
            @Header("X-PartnerKey") String partnerKey,
            @Body JsonObject data);

    /**
     * get_master_data_v2 is a different path from the get_master_data path used by getBankMaster,
     * though both take and return raw JSON.
     */
    @POST("/v1/bff/get_master_data_v2/")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Call<JsonObject> getMastersValue(@Header("X-AccessToken") String AccessToken,
            @Header("X-PartnerKey") String partnerKey,
            @Body JsonObject data);

    /** Used by both getPOI and startPOI. */
    @POST("/v3/bff/pan_verification/")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Call<JsonObject> panVerification(@Header("X-AccessToken") String AccessToken,
            @Header("X-PartnerKey") String partnerKey,
            @Body JsonObject data);

    @POST("/v3/bff/pan_ocr/")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Call<JsonObject> panOCR(@Header("X-AccessToken") String AccessToken,
            @Header("X-PartnerKey") String partnerKey,
            @Body JsonObject data);

    /**
     * start_vkyc and get_vkyc_status, below, are separate v2 paths that exchange raw JSON.
     */
    @POST("/v2/bff/start_vkyc/")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Call<JsonObject> startVKYC(@Header("X-AccessToken") String AccessToken,
            @Header("X-PartnerKey") String partnerKey,
            @Body JsonObject data);

    @POST("/v2/bff/get_vkyc_status/")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Call<JsonObject> getVKYCStatus(@Header("X-AccessToken") String AccessToken,
            @Header("X-PartnerKey") String partnerKey,
            @Body JsonObject data);

    /**
     * A GET with no body, so only the two headers identify the caller.
     */
    @GET("/v1/bff/get_vkyc_timing/")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Call<JsonObject> getVKYCTiming(@Header("X-AccessToken") String AccessToken,
            @Header("X-PartnerKey") String partnerKey);

    /**
     * get_father_mother_name returns raw JSON, so the caller decides which of the two names to
     * read by the key it looks up.
     */
    @POST("/v2/bff/get_father_mother_name/")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Call<JsonObject> getMotherName(@Header("X-AccessToken") String AccessToken,
            @Header("X-PartnerKey") String partnerKey,
            @Body JsonObject data);

    @POST("/v1/bff/get_customer_dob/")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Call<JsonObject> getCustomerDob(@Header("X-AccessToken") String AccessToken,
            @Header("X-PartnerKey") String partnerKey,
            @Body JsonObject data);

    /**
     * get_user_info and get_user_config, below, are separate paths, and each returns raw JSON for
     * the caller to read by key.
     */
    @POST("/v1/bff/get_user_info/")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Call<JsonObject> getUserInfo(@Header("X-AccessToken") String AccessToken,
            @Header("X-PartnerKey") String partnerKey,
            @Body JsonObject data);

    @POST("/v1/bff/get_user_config/")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Call<JsonObject> getUserConfig(@Header("X-AccessToken") String AccessToken,
            @Header("X-PartnerKey") String partnerKey,
            @Body JsonObject data);

    /**
     * Uploads go as JSON bodies, not multipart parts, so any image must already be encoded into
     * the JsonObject by the caller.
     */
    @POST("/v2/bff/upload_selfie/")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Call<JsonObject> selfieUpload(@Header("X-AccessToken") String AccessToken,
            @Header("X-PartnerKey") String partnerKey,
            @Body JsonObject data);

    /**
     * Uses the same JSON-body upload shape as selfieUpload, on the sig_upload path.
     */
    @POST("/v2/bff/sig_upload/")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Call<JsonObject> signatureUpload(@Header("X-AccessToken") String AccessToken,
            @Header("X-PartnerKey") String partnerKey,
            @Body JsonObject data);

    /**
     * Its reply model lives in the rest_utility models package, not in the network response
     * package used by getYppYblDetails.
     */
    @POST("/v2/bff/get_ybl_details/")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Call<GetYBLDetailsResponse> getYBLDetails(@Header("X-AccessToken") String AccessToken,
            @Header("X-PartnerKey") String partnerKey,
            @Body JsonObject data);

    /** PID-block verification (older v2 body: hmac, session_key, data, time_stamp, ...). */
    @POST("/v2/bff/verify_aadhaar_otp/")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Call<com.talvaren.sdk.rest_utility.models.response.aadhaar_verification.AadhaarVerificationResponse> verifyAadhaarOTPV2(@Header("X-AccessToken") String AccessToken,
            @Header("X-PartnerKey") String partnerKey,
            @Body JsonObject data);

    /** Same path as verifyAadhaarEKYCOTP ({u_ref_num, aadhaar_otp}), read with the command model. */
    @POST("/v3/bff/verify_aadhaar_otp/")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Call<com.talvaren.sdk.rest_utility.models.response.aadhaar_verification.AadhaarVerificationResponse> verifyAadhaarOTPV3(@Header("X-AccessToken") String AccessToken,
            @Header("X-PartnerKey") String partnerKey,
            @Body JsonObject data);

    /** Latitude, longitude and customer IP travel as headers; the body is the user. */
    @POST("/api/v1/kyc/createUser/")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Call<JsonObject> createUser(@Header("X-AccessToken") String AccessToken,
            @Header("X-PartnerKey") String partnerKey,
            @Header("X-Latitude") String latitude,
            @Header("X-Longitude") String longitude,
            @Header("X-CustomerIp") String customerIp,
            @Body JsonObject data);

    /**
     * Unlike createUser, this call sends no latitude, longitude or IP headers, only the token and
     * partner key.
     */
    @POST("/api/v1/kyc/createUserProfile/")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Call<JsonObject> createUserProfile(@Header("X-AccessToken") String AccessToken,
            @Header("X-PartnerKey") String partnerKey,
            @Body JsonObject data);

    //BFF onboarding detail steps
    @POST("/v2/bff/user_personal_details/")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Call<JsonObject> createPersonalDetails(@Header("X-AccessToken") String AccessToken,
            @Header("X-PartnerKey") String partnerKey,
            @Body JsonObject data);

    /**
     * The personal, professional and other detail steps each post to their own v2 path with a raw
     * JsonObject body.
     */
    @POST("/v2/bff/user_professional_details/")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Call<JsonObject> createProfessionalDetails(@Header("X-AccessToken") String AccessToken,
            @Header("X-PartnerKey") String partnerKey,
            @Body JsonObject data);

    @POST("/v2/bff/user_other_details/")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Call<JsonObject> createOtherDetails(@Header("X-AccessToken") String AccessToken,
            @Header("X-PartnerKey") String partnerKey,
            @Body JsonObject data);

    /** Used by both createNomineeDetails and etbAccountLinking. */
    @POST("/v2/bff/user_nominee_details/")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Call<JsonObject> createNomineeDetails(@Header("X-AccessToken") String AccessToken,
            @Header("X-PartnerKey") String partnerKey,
            @Body JsonObject data);

    @POST("/v2/bff/user_info_preview/")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Call<JsonObject> reviewScreen(@Header("X-AccessToken") String AccessToken,
            @Header("X-PartnerKey") String partnerKey,
            @Body JsonObject data);

    /**
     * user_profile_creation is a bff path, distinct from the /api/v1/kyc/createUserProfile/ path
     * used by createUserProfile.
     */
    @POST("/v2/bff/user_profile_creation/")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Call<JsonObject> userProfileCreation(@Header("X-AccessToken") String AccessToken,
            @Header("X-PartnerKey") String partnerKey,
            @Body JsonObject data);

}
