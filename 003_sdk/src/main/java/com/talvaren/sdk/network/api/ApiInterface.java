/*
 * Declares, as a Retrofit service interface, the HTTP calls the SDK makes to its backend. These
 * cover onboarding (tokens, Aadhaar OTP and verification, video KYC, selfie and signature upload,
 * MPIN, professional details), account, balance and statement lookups, LRS eligibility,
 * calculation and case creation, bank-statement checks, and payment-link funding. Retrofit
 * supplies the implementation, and each method only builds a Call, which sends nothing until the
 * caller runs execute or enqueue on it. Every method takes the same two headers, an access token
 * and a partner key, so a caller must hold both before making any request. No state is shared
 * between calls here.
 */
package com.talvaren.sdk.network.api;

import com.talvaren.sdk.network.request.AadharOtpRequest;
import com.talvaren.sdk.network.request.AccountDetailsRequest;
import com.talvaren.sdk.network.request.ConsentRequest;
import com.talvaren.sdk.network.request.DecodeTokenRequest;
import com.talvaren.sdk.network.request.FetchCardRateRequest;
import com.talvaren.sdk.network.request.LRSCreateCaseRequest;
import com.talvaren.sdk.network.request.LRSEligibilityRequest;
import com.talvaren.sdk.network.request.SetMpinRequest;
import com.talvaren.sdk.network.response.DecodeTokenResponse;
import com.talvaren.sdk.network.response.GenerateAadhaarOTPResponse;
import com.talvaren.sdk.network.response.YppYblDetailsRes;
import com.talvaren.sdk.network.response.aadhaar_otp.AadharOtpResponse;
import com.talvaren.sdk.network.response.account_details.AccountDetailResponse;
import com.talvaren.sdk.network.response.bank_masters.BankMastersResponse;
import com.talvaren.sdk.network.response.casa_balance.CasaBalanceResponse;
import com.talvaren.sdk.network.response.consent_details.ConsentDetailResponse;
import com.talvaren.sdk.network.response.create_case.LRSCreateCaseResponse;
import com.talvaren.sdk.network.response.fetch_card_rate.FetchCardRateResponse;
import com.talvaren.sdk.network.response.init_sdk_response.InitSDKResponse;
import com.talvaren.sdk.network.response.lrs_calculator.LrsCalculatorResponse;
import com.talvaren.sdk.network.response.lrs_eligibility.LRSEligibilityResponse;
import com.talvaren.sdk.network.response.verify_and_genrate_token.VerifyAndGenerateTokenRes;
import com.talvaren.sdk.network.response.ybl_acoount_details.AccountDetails;
import com.talvaren.sdk.network.response.yes_mini_statement.YesMiniStatementResponse;
import com.talvaren.sdk.presentation.user_onboarding.aadhhar_ekyc.models.AadhaarEkYCVerificationResponse;
import com.talvaren.sdk.presentation.user_onboarding.sim_binding.models.OtherDetailsResponseModel;
import com.talvaren.sdk.presentation.user_onboarding.vkyc.vkyc_after_hrs.models.SaveVkycScheduleResponseModel;
import com.talvaren.sdk.presentation.user_onboarding.vkyc.vkyc_after_hrs.models.VkycTimingResponseModel;
import com.talvaren.sdk.presentation.ybl_details.add_fund.models.AddFundPGStatusRes;
import com.talvaren.sdk.presentation.ybl_details.add_fund.models.PgInitiateResModel;
import com.talvaren.sdk.presentation.ybl_lrs.manualUploadStatement.models.UploadBankStatementReqModel;
import com.talvaren.sdk.presentation.ybl_lrs.manualUploadStatement.models.VerifyBankStatementResModel;
import com.talvaren.sdk.presentation.ybl_lrs.models.OrderGFResModel;
import com.talvaren.sdk.presentation.ybl_lrs.models.VerifyBankStatementStatusResponse;
import com.talvaren.sdk.presentation.ybl_lrs.models.transaction_status_check.TransactionStatusResponse;
import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ApiInterface {
    /**
     * Logs travel through the same authenticated route as business calls, so sending them needs a
     * valid token and partner key too. The reply is kept as raw JSON.
     */
    @POST("/v1/bff/sdk_logs/")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Call<JsonObject> sendLogs(@Header("X-AccessToken") String token, @Header("X-PartnerKey") String partnerKey, @Body JsonObject req);

    /**
     * The body is a free-form JsonObject while the reply is the typed VerifyAndGenerateTokenRes.
     * The caller alone decides which keys are sent, and the converter maps only the fields that
     * model declares.
     */
    @POST("/v1/bff/generate_token/")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Call<VerifyAndGenerateTokenRes> generateToken(@Header("X-AccessToken") String token, @Header("X-PartnerKey") String partnerKey, @Body JsonObject jsonObject);

    /**
     * The reply stays as raw JSON, so the caller must read the fields it needs by name and handle
     * any that are missing.
     */
    @POST("/v1/bff/resume_journey/")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Call<JsonObject> resumeJourney(@Header("X-AccessToken") String token, @Header("X-PartnerKey") String partnerKey, @Body JsonObject jsonObject);

    @POST("/v1/bff/get_user_info/")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Call<JsonObject> getUserDetails(@Header("X-AccessToken") String token, @Header("X-PartnerKey") String partnerKey, @Body JsonObject jsonObject);

    /**
     * The body is a free-form JsonObject and the reply stays raw. Any link between this request
     * and poaStatus is made by the caller, which must carry whatever identifiers the server
     * expects from one call to the next.
     */
    @POST("/v1/bff/aadhaar_verification/")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Call<JsonObject> startPOA(@Header("X-AccessToken") String token, @Header("X-PartnerKey") String partnerKey, @Body JsonObject obj);

    @POST("/v1/bff/aadhaar_verification_status/")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Call<JsonObject> poaStatus(@Header("X-AccessToken") String token, @Header("X-PartnerKey") String partnerKey, @Body JsonObject obj);

    /**
     * Like the Aadhaar pair above, startVKYC and vkycStatus are separate calls with untyped
     * bodies. Any sequencing between them is up to the caller.
     */
    @POST("/v1/bff/start_vkyc/")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Call<JsonObject> startVKYC(@Header("X-AccessToken") String token, @Header("X-PartnerKey") String partnerKey, @Body JsonObject obj);

    @POST("/v1/bff/get_vkyc_status/")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Call<JsonObject> vkycStatus(@Header("X-AccessToken") String token, @Header("X-PartnerKey") String partnerKey, @Body JsonObject obj);

    @POST("/v1/bff/upload_selfie/")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Call<JsonObject> selfieUpload(@Header("X-AccessToken") String token, @Header("X-PartnerKey") String partnerKey, @Body JsonObject obj);

    @POST("/v1/bff/sign_upload/")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Call<JsonObject> signatureUpload(@Header("X-AccessToken") String token, @Header("X-PartnerKey") String partnerKey, @Body JsonObject obj);

    /**
     * The InitSDKResponse type is also reused below by storeIfscCode and verifyBankAccount.
     * Changing that model changes how all three replies are parsed.
     */
    @POST("/v1/bff/init_sdk/")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Call<InitSDKResponse> initSDK(@Header("X-AccessToken") String token, @Header("X-PartnerKey") String partnerKey, @Body JsonObject jsonObject);

    /**
     * Each method pins its own API version in its path, with v1, v2 and v3 mixed in this
     * interface. A version change is made per method, not globally.
     */
    @POST("/v3/bff/get_ybl_details/")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Call<YppYblDetailsRes> getYppYblDetails(@Header("X-AccessToken") String token, @Header("X-PartnerKey") String partnerKey, @Body JsonObject jsonObject);

    /**
     * This call sends a typed DecodeTokenRequest instead of a JsonObject, so its request fields
     * are fixed by that class.
     */
    @POST("/v1/bff/decode_token/")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Call<DecodeTokenResponse> decodeToken(@Header("X-AccessToken") String token, @Header("X-PartnerKey") String partnerKey, @Body DecodeTokenRequest obj);

    /**
     * This method and generateAadhaarOTP below both post to get_aadhaar_otp. This one sends a
     * typed AadharOtpRequest and parses AadharOtpResponse. Any change to the endpoint's request or
     * reply shape must be checked against both methods.
     */
    @POST("/v3/bff/get_aadhaar_otp/")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Call<AadharOtpResponse> oauthAadharOtp(@Header("X-AccessToken") String token, @Header("X-PartnerKey") String partnerKey, @Body AadharOtpRequest obj);

    /**
     * This one shares the get_aadhaar_otp endpoint with oauthAadharOtp, but sends a free-form
     * JsonObject and parses the reply into GenerateAadhaarOTPResponse instead.
     */
    @POST("/v3/bff/get_aadhaar_otp/")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Call<GenerateAadhaarOTPResponse> generateAadhaarOTP(@Header("X-AccessToken") String token, @Header("X-PartnerKey") String partnerKey, @Body JsonObject obj);

    @POST("/v1/bff/update_aadhar_linked_mobile/")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Call<JsonObject> updateNumberAadhaarOTP(@Header("X-AccessToken") String token, @Header("X-PartnerKey") String partnerKey, @Body JsonObject obj);

    /**
     * The reply is parsed into a model from the onboarding presentation package, not the network
     * response package. The network layer therefore depends on that UI-side class.
     */
    @POST("/v3/bff/verify_aadhaar_otp/")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Call<AadhaarEkYCVerificationResponse> verifyAadhaarEKYCOTP(@Header("X-AccessToken") String token, @Header("X-PartnerKey") String partnerKey, @Body JsonObject obj);

    /**
     * getInitiateIpFunding and getIpFundingStatus both return raw JSON. The caller extracts any
     * reference needed to query status from the first reply.
     */
    @POST("/v3/bff/register_upi_intent/")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Call<JsonObject> getInitiateIpFunding(@Header("X-AccessToken") String token, @Header("X-PartnerKey") String partnerKey, @Body JsonObject obj);

    @POST("/v3/bff/upi_intent_status/")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Call<JsonObject> getIpFundingStatus(@Header("X-AccessToken") String token, @Header("X-PartnerKey") String partnerKey, @Body JsonObject obj);

    /**
     * This method hits get_ybl_account_info and returns AccountDetails. It is a different endpoint
     * from the two get_ybl_account_details methods below, despite the similar names.
     */
    @POST("/v1/bff/get_ybl_account_info/")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Call<AccountDetails> getAccountDetails(@Header("X-AccessToken") String token, @Header("X-PartnerKey") String partnerKey, @Body JsonObject obj);

    /**
     * This method and getAccountInfo both post to get_ybl_account_details and parse the reply as
     * AccountDetailResponse. This one sends a JsonObject body, getAccountInfo a typed
     * AccountDetailsRequest, and both must keep matching the same server contract.
     */
    @POST("/v1/bff/get_ybl_account_details/")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Call<AccountDetailResponse> getAccountInfoForConsent(@Header("X-AccessToken") String token, @Header("X-PartnerKey") String partnerKey, @Body JsonObject obj);

    /**
     * The request is a typed SetMpinRequest, but the reply stays raw, so any success or error
     * check is the caller's job.
     */
    @POST("/v1/bff/set_mpin/")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Call<JsonObject> setMpin(@Header("X-AccessToken") String token, @Header("X-PartnerKey") String partnerKey, @Body SetMpinRequest obj);

    @POST("/v1/bff/register_consent/")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Call<ConsentDetailResponse> getConsentRegistration(@Header("X-AccessToken") String token, @Header("X-PartnerKey") String partnerKey, @Body ConsentRequest obj);

    @POST("/v1/bff/check_casa_balance/")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Call<CasaBalanceResponse> getCasaBalance(@Header("X-AccessToken") String token, @Header("X-PartnerKey") String partnerKey, @Body JsonObject obj);

    /**
     * Both the request and the reply are typed here, so any field the server adds must be added to
     * FetchCardRateRequest or FetchCardRateResponse before the code can use it.
     */
    @POST("/v1/bff/fetch_card_rate/")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Call<FetchCardRateResponse> fetchCardRate(@Header("X-AccessToken") String token, @Header("X-PartnerKey") String partnerKey, @Body FetchCardRateRequest obj);

    /**
     * This is the typed-request twin of getAccountInfoForConsent on the same endpoint.
     */
    @POST("/v1/bff/get_ybl_account_details/")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Call<AccountDetailResponse> getAccountInfo(@Header("X-AccessToken") String token, @Header("X-PartnerKey") String partnerKey, @Body AccountDetailsRequest obj);

    @POST("/v1/bff/get_mini_statements/")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Call<YesMiniStatementResponse> getMiniStatement(@Header("X-AccessToken") String token, @Header("X-PartnerKey") String partnerKey, @Body JsonObject obj);

    /**
     * This call reuses InitSDKResponse as its reply type, so only fields declared there are read
     * from the store_ifsc_code reply.
     */
    @POST("/v1/bff/store_ifsc_code/")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Call<InitSDKResponse> storeIfscCode(@Header("X-AccessToken") String token, @Header("X-PartnerKey") String partnerKey, @Body JsonObject obj);

    /**
     * add_bank returns raw JSON, unlike storeIfscCode above, which parses a typed reply.
     */
    @POST("/v1/bff/add_bank/")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Call<JsonObject> storeAccountIfscCode(@Header("X-AccessToken") String token, @Header("X-PartnerKey") String partnerKey, @Body JsonObject obj);

    /**
     * This is the only v2 path in the interface, and it also reuses InitSDKResponse as its reply
     * type.
     */
    @POST("/v2/lrs/verify_bank_account/")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Call<InitSDKResponse> verifyBankAccount(@Header("X-AccessToken") String token, @Header("X-PartnerKey") String partnerKey, @Body JsonObject obj);

    /**
     * This method and getLrsCalculatorForCreateSr both post to oms/lrs_calculator. This one keeps
     * the reply raw, the other parses it into LrsCalculatorResponse, so a reply shape change
     * affects both.
     */
    @POST("/v1/oms/lrs_calculator/")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Call<JsonObject> setLrsCalculator(@Header("X-AccessToken") String token, @Header("X-PartnerKey") String partnerKey, @Body JsonObject obj);

    @POST("/v1/oms/check_bank_account_statement/")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Call<JsonObject> checkBankStatement(@Header("X-AccessToken") String token, @Header("X-PartnerKey") String partnerKey, @Body JsonObject obj);

    @POST("/v1/oms/fetch_fip_list/")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Call<BankMastersResponse> getBankMastersFIPList(@Header("X-AccessToken") String token, @Header("X-PartnerKey") String partnerKey, @Body JsonObject obj);

    /**
     * The analytics endpoint's reply is parsed into TransactionStatusResponse, a model shared by
     * name with transaction status checks.
     */
    @POST("/v1/oms/analytics/")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Call<TransactionStatusResponse> analyticsBankStatement(@Header("X-AccessToken") String token, @Header("X-PartnerKey") String partnerKey, @Body JsonObject obj);

    /**
     * createSession posts to oms/consent_request, while createSessionOnboarding posts to
     * bff/aa_verification. They are separate endpoints and both return raw JSON.
     */
    @POST("/v1/oms/consent_request/")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Call<JsonObject> createSession(@Header("X-AccessToken") String token, @Header("X-PartnerKey") String partnerKey, @Body JsonObject obj);

    @POST("/v1/bff/aa_verification/")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Call<JsonObject> createSessionOnboarding(@Header("X-AccessToken") String token, @Header("X-PartnerKey") String partnerKey, @Body JsonObject obj);

    @POST("/v1/bff/verify_bank_statement/")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Call<VerifyBankStatementStatusResponse> verifyBankStatement(@Header("X-AccessToken") String token, @Header("X-PartnerKey") String partnerKey, @Body JsonObject obj);

    /**
     * This is the typed-reply twin of setLrsCalculator on the same endpoint.
     */
    @POST("/v1/oms/lrs_calculator/")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Call<LrsCalculatorResponse> getLrsCalculatorForCreateSr(@Header("X-AccessToken") String token, @Header("X-PartnerKey") String partnerKey, @Body JsonObject obj);

    @POST("/v1/oms/check_lrs_eligibility/")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Call<LRSEligibilityResponse> lrsEligibility(@Header("X-AccessToken") String token, @Header("X-PartnerKey") String partnerKey, @Body LRSEligibilityRequest obj);

    /**
     * Both the request and the reply are typed. The request fields come from LRSCreateCaseRequest,
     * and the converter maps only fields present in LRSCreateCaseResponse.
     */
    @POST("/v1/oms/create_lrs_request/")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Call<LRSCreateCaseResponse> lrsCreateCase(@Header("X-AccessToken") String token, @Header("X-PartnerKey") String partnerKey, @Body LRSCreateCaseRequest obj);

    @POST("/v1/oms/get_order_details/")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Call<JsonObject> orderCallBack(@Header("X-AccessToken") String token, @Header("X-PartnerKey") String partnerKey, @Body JsonObject obj);

    /**
     * The payment-link reply is parsed into PgInitiateResModel. The same customer and link
     * identifiers are what getPaymentStatus takes as query values.
     */
    @POST("/v1/bff/payment_link/")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Call<PgInitiateResModel> createPaymentLink(@Header("X-AccessToken") String token, @Header("X-PartnerKey") String partnerKey, @Body JsonObject obj);

    /**
     * As a GET, this call has no body. The Content-Type header is still sent, and customerId and
     * customerLink go into the URL as customer_id and link_id. Retrofit URL-encodes each value and
     * omits a parameter whose value is null.
     */
    @GET("/v1/bff/get_payment_status/")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Call<AddFundPGStatusRes> getPaymentStatus(@Header("X-AccessToken") String token, @Header("X-PartnerKey") String partnerKey, @Query("customer_id") String customerId, @Query("link_id") String customerLink);

    /**
     * A typed UploadBankStatementReqModel forms the body, so whatever the model holds, including
     * any file content, is serialized into one JSON request.
     */
    @POST("/v1/oms/upload_manual_statement/")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Call<VerifyBankStatementResModel> uploadManualBankStatement(@Header("X-AccessToken") String token, @Header("X-PartnerKey") String partnerKey, @Body UploadBankStatementReqModel body);

    /**
     * Unlike the other paths, this one has no trailing slash and is sent exactly as written.
     * refNum and orderId become the u_ref_num and order_id query parameters.
     */
    @GET("/v1/gf/gf_order_details")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Call<OrderGFResModel> getGFOrderDetails(@Header("X-AccessToken") String token, @Header("X-PartnerKey") String partnerKey, @Query("u_ref_num") String refNum, @Query("order_id") String orderId);

    /**
     * This is the only call with neither body nor query: the two headers are its whole input.
     */
    @GET("/v1/bff/vkyc_timing/")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Call<VkycTimingResponseModel> getVkycTiming(@Header("X-AccessToken") String token, @Header("X-PartnerKey") String partnerKey);

    /**
     * The schedule details go in a free-form JsonObject, and the reply is parsed into
     * SaveVkycScheduleResponseModel.
     */
    @POST("/v1/bff/save_vkyc_schedule/")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Call<SaveVkycScheduleResponseModel> saveVkycSchedule(@Header("X-AccessToken") String token, @Header("X-PartnerKey") String partnerKey, @Body JsonObject obj);

    /**
     * Professional details are posted to a v3 path, and the reply is parsed into the onboarding
     * model OtherDetailsResponseModel.
     */
    @POST("/v3/bff/user_professional_details/")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Call<OtherDetailsResponseModel> professionalDetails(@Header("X-AccessToken") String token, @Header("X-PartnerKey") String partnerKey, @Body JsonObject obj);

    /**
     * Master data comes back as raw JSON, so the caller picks out the lists it needs by key.
     */
    @POST("/v1/bff/get_master_data/")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Call<JsonObject> masterDataDetails(@Header("X-AccessToken") String token, @Header("X-PartnerKey") String partnerKey, @Body JsonObject jsonObject);

}
