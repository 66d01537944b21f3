/*
 * Wraps each backend endpoint of the SDK in a method that builds a Retrofit Call from an
 * ApiInterface and hands it to one shared dispatcher, callAPi. The dispatcher enqueues the call
 * asynchronously and records a SigNoz log entry, span and metric for each outcome, skipping only
 * the log-shipping label. It then reports to the caller's ApiCallBack: the body for 200 or 201,
 * the parsed JSON error body for other codes, or a generic error object when parsing or the
 * network fails. The apiType string each caller passes is only a label that drives telemetry, the
 * exclusion check and the choice of error callback; the ApiInterface method decides which endpoint
 * is hit. getInstance keeps one lazily built Repository, and every instance takes its interfaces
 * from the RetrofitClient singleton.
 */
package com.talvaren.sdk.network.api;

import com.talvaren.sdk.helper.signoz.SigNozLogger;
import com.talvaren.sdk.helper.signoz.SigNozMetrics;
import com.talvaren.sdk.helper.signoz.SigNozTracer;
import com.talvaren.sdk.helper.util.Utils;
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

import java.io.IOException;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Apart from the static instance, the fields are final and per-request data travels only in
 * arguments and the anonymous Callback, so concurrent requests through one instance share no
 * mutable state.
 */
public class Repository {
    /**
     * Set lazily by getInstance; it stays null if construction throws.
     */
    private static Repository mInstance = null;
    /**
     * Kept from RetrofitClient.getInstance(), so the three interface fields below come from one
     * client; every wrapper method in this class builds its call on apiInterfaceBFF.
     */
    private final RetrofitClient retrofitClient;
    public final ApiInterface apiInterface;
    public final ApiInterface apiInterfaceOMS;
    public final ApiInterface apiInterfaceBFF;

    /**
     * Synchronized so two threads can't both see null and build separate instances. If the
     * constructor throws, the exception is printed, mInstance stays null and this call returns
     * null; the next call tries to construct again.
     */
    public static synchronized Repository getInstance() {
        try {
            if (mInstance == null) {
                mInstance = new Repository();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mInstance;
    }

    /**
     * Paths whose error responses go to onErrorWithResponse, with the status code and a default
     * message, instead of plain onError. As shown the set is empty, so every non-success response
     * outside the analytics 503 case takes the onError route; entries are compared with apiType
     * ignoring case.
     */
    private static final Set<String> FULL_ERROR_APIS = new HashSet<>(Arrays.asList(
            // List of APIs to treat as full error
    ));

    /**
     * Any exception thrown while fetching the three interfaces propagates to the caller;
     * getInstance is the caller that catches and prints it.
     */
    public Repository() {
        retrofitClient = RetrofitClient.getInstance();
        apiInterface = retrofitClient.getApi();
        apiInterfaceOMS = retrofitClient.getOMSApi();
        apiInterfaceBFF = retrofitClient.getBFFAPI();
    }

    /**
     * APIs excluded from SigNoz tracing, logging, and metrics.
     */
    private static boolean isSigNozExcluded(String apiType) {
        // Only an exact, case-insensitive match on this path is excluded. Because apiType is
        // supplied by the caller, a log request sent under any other label is traced like any
        // other call. A null apiType is not excluded, since equalsIgnoreCase(null) returns false.
        return "/v1/bff/sdk_logs/".equalsIgnoreCase(apiType);
    }

    /**
     * Generic over the response type so that one dispatcher serves every wrapper; the body reaches
     * ApiCallBack untyped and callers cast it. Normally exactly one callback fires per request. If
     * the caller's own handler throws inside the try below, however, the catch blocks also call
     * onError, so a handler can see both onResponse and onError for one request.
     */
    private <T> void callAPi(String apiType, ApiCallBack callBack, Call<T> call) {
        // The span starts before enqueue, so the measured duration covers the time from queueing
        // until the response callback runs.
        long spanStart = SigNozTracer.startSpan();
        try {
            // enqueue returns at once; both overrides run later and asynchronously, so nothing
            // after this statement can rely on the result.
            call.enqueue(new Callback<T>() {
                @Override
                public void onResponse(@NotNull Call<T> call, @NotNull Response<T> response) {
                    // The formula treats spanStart as nanoseconds on the same epoch as
                    // currentTimeMillis. For example, at 5_000 ms with spanStart 4_750_000_000 the
                    // result is (5_000_000_000 - 4_750_000_000) / 1_000_000 = 250 ms. Current
                    // epoch milliseconds times 1_000_000 is about 1.7e18, which is still below the
                    // long maximum of about 9.2e18.
                    long durationMs = (System.currentTimeMillis() * 1_000_000 - spanStart) / 1_000_000;
                    try {
                        // Only 200 and 201 count as success. Any other code falls to default and
                        // is treated as an error, including 2xx codes such as 204.
                        switch (response.code()) {
                            case 200:
                            case 201:
                                // Telemetry is written before the caller's callback, so it is
                                // recorded even if that callback throws.
                                if (!isSigNozExcluded(apiType)) {
                                    SigNozLogger.apiSuccess("Repository", "callAPi", null,
                                            "API success: " + apiType, apiType, response.code(), null, null);
                                    SigNozTracer.endSpan(spanStart, apiType, response.code(), true);
                                    SigNozMetrics.recordApiCall(true, durationMs);
                                }
                                // body() is passed through without a null check, so handlers must
                                // cope with a null result.
                                callBack.onResponse(response.body(), apiType);
                                break;
                            default:
                                // A 503 gets special handling only on the analytics path, matched
                                // ignoring case; a 503 from any other path takes the general error
                                // branch below.
                                if (response.code() == 503 && apiType.equalsIgnoreCase("/v1/oms/analytics/")) {
                                    // errorBody().string() consumes the body stream, so the body
                                    // is read once into a local and reused for both logging and
                                    // parsing.
                                    String errorBody503 = response.errorBody() != null ? response.errorBody().string() : "";
                                    if (!isSigNozExcluded(apiType)) {
                                        SigNozLogger.apiWarning("Repository", "callAPi", null,
                                                "API 503: " + apiType, apiType, response.code(), null, errorBody503);
                                        SigNozTracer.endSpan(spanStart, apiType, 503, false);
                                        SigNozMetrics.recordApiCall(false, durationMs);
                                    }
                                    // The 503 body must be a JSON object. An empty or non-JSON
                                    // body throws JSONException, which ends in the generic onError
                                    // below instead of on503Error.
                                    JSONObject jsonObject503 = new JSONObject(errorBody503);
                                    callBack.on503Error(jsonObject503, apiType);
                                } else {
                                    // For a 2xx code other than 200 or 201, Retrofit's errorBody()
                                    // is null, so the body becomes "" and the JSONObject
                                    // constructor below throws. A 204, for example, reaches
                                    // onError through the JSONException catch with code "204".
                                    String errorBody = response.errorBody() != null ? response.errorBody().string() : "";
                                    if (!isSigNozExcluded(apiType)) {
                                        SigNozLogger.apiError("Repository", "callAPi", null,
                                                "API error: " + apiType, apiType, response.code(), null, errorBody);
                                        SigNozTracer.endSpan(spanStart, apiType, response.code(), false);
                                        SigNozMetrics.recordApiCall(false, durationMs);
                                    }
                                    // Membership in FULL_ERROR_APIS selects which of the two error
                                    // callbacks fires.
                                    if (isAPIFullErrorResponse(apiType)) {
                                        JSONObject jsonObjectError = new JSONObject(errorBody);
                                        callBack.onErrorWithResponse(jsonObjectError, String.valueOf(response.code()), "Something went wrong, Please try again later.", apiType);
                                    } else {
                                        JSONObject jsonObject = new JSONObject(errorBody);
                                        // onError receives the server's error JSON as sent,
                                        // without the HTTP status code.
                                        callBack.onError(jsonObject);
                                    }
                                }
                                break;
                        }
                    } catch (JSONException e) {
                        // Reached when an error body is empty or not a JSON object. Telemetry for
                        // this response was already recorded above, so these catches only inform
                        // the caller, wrapping the real status code and a fixed message with
                        // Utils.createErrorResponse.
                        e.printStackTrace();
                        callBack.onError(Utils.createErrorResponse(String.valueOf(response.code()), "Something went wrong, Please try again later."));
                    } catch (IOException e) {
                        // Reached when reading errorBody().string() fails partway.
                        e.printStackTrace();
                        callBack.onError(Utils.createErrorResponse(String.valueOf(response.code()), "Something went wrong, Please try again later."));
                    } catch (Exception e) {
                        // Catches anything else, including a RuntimeException thrown by the
                        // caller's own onResponse or on503Error handler, which then also receives
                        // this fallback onError.
                        e.printStackTrace();
                        callBack.onError(Utils.createErrorResponse(String.valueOf(response.code()), "Something went wrong, Please try again later."));
                    }
                }

                // Retrofit calls this for transport failures such as no connectivity, timeouts or
                // cancellation, and also when the response body can't be converted to T. Telemetry
                // records status 0, but the caller is always told "500" with the fixed message.
                @Override
                public void onFailure(@NotNull Call<T> call, @NotNull Throwable t) {
                    long durationMs = (System.currentTimeMillis() * 1_000_000 - spanStart) / 1_000_000;
                    if (!isSigNozExcluded(apiType)) {
                        SigNozLogger.apiError("Repository", "callAPi", null,
                                "Network failure: " + apiType, apiType, 0, null, t.getMessage());
                        SigNozTracer.endSpan(spanStart, apiType, 0, false);
                        SigNozMetrics.recordApiCall(false, durationMs);
                    }
                    callBack.onError(Utils.createErrorResponse("500", "Something went wrong, Please try again later."));
                }
            });
        } catch (Exception e) {
            // Reached if enqueue itself throws, such as Retrofit's IllegalStateException when the
            // same Call was already executed. No span is ended and no metric is recorded on this
            // path.
            e.printStackTrace();
            callBack.onError(Utils.createErrorResponse("500", "Something went wrong, Please try again later."));
        }
    }

    /**
     * A linear, case-insensitive scan is used because HashSet.contains would compare
     * case-sensitively. A null apiType is rejected up front and is never passed to the lambda.
     */
    private boolean isAPIFullErrorResponse(String apiType) {
        if (apiType == null) return false;
        return FULL_ERROR_APIS.stream()
                .anyMatch(api -> api.equalsIgnoreCase(apiType));
    }

    /**
     * Use this method for sending sdk logs for library
     */
    public void sdkLog(String apiType, ApiCallBack callBack, String accessToken, String key, JsonObject jsonObject) {
        // For the SigNoz exclusion to apply, the caller must pass "/v1/bff/sdk_logs/" as apiType;
        // the label decides it, not the endpoint that sendLogs targets.
        Call<JsonObject> call = apiInterfaceBFF.sendLogs(accessToken, key, jsonObject);
        callAPi(apiType, callBack, call);
    }

    /**
     * Use this method for init_sdk api of onboarding
     */
    public void initSDK(String apiType, ApiCallBack callBack, String accessToken, String key, JsonObject jsonObject) {
        // On success the handler's body is an InitSDKResponse (or null) and must be cast from the
        // untyped value.
        Call<InitSDKResponse> call = apiInterfaceBFF.initSDK(accessToken, key, jsonObject);
        callAPi(apiType, callBack, call);
    }

    /**
     * Use this method for resume_journey api of onboarding
     */
    public void resumeJourney(String apiType, ApiCallBack callBack, String accessToken, String key, JsonObject jsonObject) {
        // The body stays a raw Gson JsonObject, so callers read fields by name and no response
        // model checks its shape.
        Call<JsonObject> call = apiInterfaceBFF.resumeJourney(accessToken, key, jsonObject);
        callAPi(apiType, callBack, call);
    }

    /**
     * Use this method for getting user details of onboarding
     */
    public void getUserDetails(String apiType, ApiCallBack callBack, String accessToken, String key, JsonObject jsonObject) {
        // The request JsonObject is handed to the interface as is; this class neither builds nor
        // validates it.
        Call<JsonObject> call = apiInterfaceBFF.getUserDetails(accessToken, key, jsonObject);
        callAPi(apiType, callBack, call);
    }

    /**
     * Use this method for generating token
     */
    public void generateToken(String apiType, ApiCallBack callBack, String accessToken, String key, JsonObject jsonObject) {
        // Like every wrapper here, it passes accessToken and key straight to the ApiInterface
        // method, which decides how they are sent; this class never inspects either value.
        Call<VerifyAndGenerateTokenRes> call = apiInterfaceBFF.generateToken(accessToken, key, jsonObject);
        callAPi(apiType, callBack, call);
    }

    /**
     * Use this method for Aadhaar verification
     */
    public void aadhaarVerification(String apiType, ApiCallBack callBack, String accessToken, String key, JsonObject jsonObject) {
        // Delegates to the interface method startPOA, so look up startPOA, not
        // aadhaarVerification, in ApiInterface when tracing the endpoint.
        Call<JsonObject> call = apiInterfaceBFF.startPOA(accessToken, key, jsonObject);
        callAPi(apiType, callBack, call);
    }

    /**
     * Use this method for Aadhaar verification status
     */
    public void aadhaarVerificationStatus(String apiType, ApiCallBack callBack, String accessToken, String key, JsonObject jsonObject) {
        // Delegates to poaStatus; the body is an untyped JsonObject that callers poll and read
        // themselves.
        Call<JsonObject> call = apiInterfaceBFF.poaStatus(accessToken, key, jsonObject);
        callAPi(apiType, callBack, call);
    }

    /**
     * Use this method for start VKYC
     */
    public void startVKYC(String apiType, ApiCallBack callBack, String accessToken, String key, JsonObject jsonObject) {
        // The interface call is startVKYC, and a failure reaches the caller only through the
        // shared error paths in callAPi.
        Call<JsonObject> call = apiInterfaceBFF.startVKYC(accessToken, key, jsonObject);
        callAPi(apiType, callBack, call);
    }

    /**
     * Use this method for VKYC status
     */
    public void vKycStatus(String apiType, ApiCallBack callBack, String accessToken, String key, JsonObject jsonObject) {
        // Maps to the interface method vkycStatus, whose result is a raw JsonObject.
        Call<JsonObject> call = apiInterfaceBFF.vkycStatus(accessToken, key, jsonObject);
        callAPi(apiType, callBack, call);
    }

    /**
     * Use this method for selfie upload
     */
    public void selfieUpload(String apiType, ApiCallBack callBack, String accessToken, String key, JsonObject jsonObject) {
        // The upload payload travels inside the JsonObject; this class adds nothing to it.
        Call<JsonObject> call = apiInterfaceBFF.selfieUpload(accessToken, key, jsonObject);
        callAPi(apiType, callBack, call);
    }

    /**
     * Use this method for signature upload
     */
    public void signatureUpload(String apiType, ApiCallBack callBack, String accessToken, String key, JsonObject jsonObject) {
        // Mirrors selfieUpload but targets the interface's signatureUpload method.
        Call<JsonObject> call = apiInterfaceBFF.signatureUpload(accessToken, key, jsonObject);
        callAPi(apiType, callBack, call);
    }

    /**
     * Use this method for YPP YBL details
     */
    public void yppYBLDetails(String apiType, ApiCallBack callBack, String accessToken, String key, JsonObject jsonObject) {
        // The handler receives a YppYblDetailsRes on success.
        Call<YppYblDetailsRes> call = apiInterfaceBFF.getYppYblDetails(accessToken, key, jsonObject);
        callAPi(apiType, callBack, call);
    }

    /**
     * Use this method for decoding token
     */
    public void decodeToken(String apiType, ApiCallBack callBack, String accessToken, String key, DecodeTokenRequest request) {
        // One of the wrappers that takes a typed request object instead of a JsonObject; its
        // serialization is left to Retrofit's converter.
        Call<DecodeTokenResponse> call = apiInterfaceBFF.decodeToken(accessToken, key, request);
        callAPi(apiType, callBack, call);
    }

    /*
     *  API Name: generate otp
     */
    public void generateAadhaarOTP(String apiType, ApiCallBack callBack, String accessToken, String key, JsonObject jsonObject) {
        // The handler receives a GenerateAadhaarOTPResponse on 200 or 201.
        Call<GenerateAadhaarOTPResponse> call = apiInterfaceBFF.generateAadhaarOTP(accessToken, key, jsonObject);
        callAPi(apiType, callBack, call);
    }

    /*
     *  API Name: update mobile number aadhaar otp
     */
    public void updateNumberAadhaarOTP(String apiType, ApiCallBack callBack, String accessToken, String key, JsonObject jsonObject) {
        // The response stays a raw JsonObject.
        Call<JsonObject> call = apiInterfaceBFF.updateNumberAadhaarOTP(accessToken, key, jsonObject);
        callAPi(apiType, callBack, call);
    }

    /*
     *  API Name: verify ekyc otp
     */
    public void verifyAadhaarEKYCOTP(String apiType, ApiCallBack callBack, String accessToken, String key, JsonObject jsonObject) {
        // The success body is an AadhaarEkYCVerificationResponse, a model from the onboarding
        // presentation package rather than the network response package.
        Call<AadhaarEkYCVerificationResponse> call = apiInterfaceBFF.verifyAadhaarEKYCOTP(accessToken, key, jsonObject);
        callAPi(apiType, callBack, call);
    }

    /*
     *  API Name: ypp initiate ip funding
     */
    public void yppInitiateIPFunding(String apiType, ApiCallBack callBack, String accessToken, String key, JsonObject jsonObject) {
        // Delegates to getInitiateIpFunding; the result stays a raw JsonObject.
        Call<JsonObject> call = apiInterfaceBFF.getInitiateIpFunding(accessToken, key, jsonObject);
        callAPi(apiType, callBack, call);
    }

    /*
     *  API Name: check status ip funding
     */
    public void yppCheckStatusIPFunding(String apiType, ApiCallBack callBack, String accessToken, String key, JsonObject jsonObject) {
        // Delegates to getIpFundingStatus; callers read its JsonObject themselves.
        Call<JsonObject> call = apiInterfaceBFF.getIpFundingStatus(accessToken, key, jsonObject);
        callAPi(apiType, callBack, call);
    }

    /*
     *  API Name: get account details
     */
    public void getAccountDetails(String apiType, ApiCallBack callBack, String accessToken, String key, JsonObject jsonObject) {
        // The success body is an AccountDetails.
        Call<AccountDetails> call = apiInterfaceBFF.getAccountDetails(accessToken, key, jsonObject);
        callAPi(apiType, callBack, call);
    }

    /*
     *  API Name: get account info consent
     */
    public void getAccountInfoForConsent(String apiType, ApiCallBack callBack, String accessToken, String key, JsonObject jsonObject) {
        // Yields the same AccountDetailResponse type as getAccountInfo but sends a loose
        // JsonObject and calls a different interface method.
        Call<AccountDetailResponse> call = apiInterfaceBFF.getAccountInfoForConsent(accessToken, key, jsonObject);
        callAPi(apiType, callBack, call);
    }

    /*
     *  API Name: get account info
     */
    public void getAccountInfo(String apiType, ApiCallBack callBack, String accessToken, String key, AccountDetailsRequest accountDetailsRequest) {
        // Same response type as getAccountInfoForConsent, but the request is a typed
        // AccountDetailsRequest.
        Call<AccountDetailResponse> call = apiInterfaceBFF.getAccountInfo(accessToken, key, accountDetailsRequest);
        callAPi(apiType, callBack, call);
    }

    /*
     *  API Name: aadhar otp oauth
     */
    public void oauthAadharOtp(String apiType, ApiCallBack callBack, String accessToken, String key, AadharOtpRequest aadharOtpRequest) {
        // Typed request and response: an AadharOtpRequest goes out and an AadharOtpResponse comes
        // back.
        Call<AadharOtpResponse> call = apiInterfaceBFF.oauthAadharOtp(accessToken, key, aadharOtpRequest);
        callAPi(apiType, callBack, call);
    }

    /*
     *  API Name: set mpin
     */
    public void setMpin(String apiType, ApiCallBack callBack, String accessToken, String key, SetMpinRequest setMpinRequest) {
        // Sends a typed SetMpinRequest; the response remains an untyped JsonObject.
        Call<JsonObject> call = apiInterfaceBFF.setMpin(accessToken, key, setMpinRequest);
        callAPi(apiType, callBack, call);
    }

    /*
     *  API Name: consent registration
     */
    public void getConsentRegistration(String apiType, ApiCallBack callBack, String accessToken, String key, ConsentRequest consentRequest) {
        // Sends a ConsentRequest and yields a ConsentDetailResponse.
        Call<ConsentDetailResponse> call = apiInterfaceBFF.getConsentRegistration(accessToken, key, consentRequest);
        callAPi(apiType, callBack, call);
    }

    /*
     *  API Name: get casa balance
     */
    public void getCasaBalance(String apiType, ApiCallBack callBack, String accessToken, String key, JsonObject jsonObject) {
        // The success body is a CasaBalanceResponse.
        Call<CasaBalanceResponse> call = apiInterfaceBFF.getCasaBalance(accessToken, key, jsonObject);
        callAPi(apiType, callBack, call);
    }

    /*
     *  API Name: fetch card rate
     */
    public void fetchCardRate(String apiType, ApiCallBack callBack, String accessToken, String key, FetchCardRateRequest request) {
        // Sends a FetchCardRateRequest and yields a FetchCardRateResponse.
        Call<FetchCardRateResponse> call = apiInterfaceBFF.fetchCardRate(accessToken, key, request);
        callAPi(apiType, callBack, call);
    }

    /*
     *  API Name: get Mini Statement
     */
    public void getMiniStatement(String apiType, ApiCallBack callBack, String accessToken, String key, JsonObject jsonObject) {
        // The success body is a YesMiniStatementResponse.
        Call<YesMiniStatementResponse> call = apiInterfaceBFF.getMiniStatement(accessToken, key, jsonObject);
        callAPi(apiType, callBack, call);
    }

    /*
     *  API Name: store ifsc code
     */
    public void storeIfscCode(String apiType, ApiCallBack callBack, String accessToken, String key, JsonObject jsonObject) {
        // Yields an InitSDKResponse, the same model that initSDK returns.
        Call<InitSDKResponse> call = apiInterfaceBFF.storeIfscCode(accessToken, key, jsonObject);
        callAPi(apiType, callBack, call);
    }

    /*
     *  API Name: store account ifsc code
     */
    public void storeAccountIfscCode(String apiType, ApiCallBack callBack, String accessToken, String key, JsonObject jsonObject) {
        // Unlike storeIfscCode, the result here stays a raw JsonObject.
        Call<JsonObject> call = apiInterfaceBFF.storeAccountIfscCode(accessToken, key, jsonObject);
        callAPi(apiType, callBack, call);
    }

    /*
     *  API Name: verify bank account
     */
    public void verifyBankAccount(String apiType, ApiCallBack callBack, String accessToken, String key, JsonObject jsonObject) {
        // Also yields an InitSDKResponse, so handlers cast it exactly as they do for initSDK.
        Call<InitSDKResponse> call = apiInterfaceBFF.verifyBankAccount(accessToken, key, jsonObject);
        callAPi(apiType, callBack, call);
    }

    /*
     *  API Name: lrs calculator
     */
    public void lrsCalculator(String apiType, ApiCallBack callBack, String accessToken, String key, JsonObject jsonObject) {
        // Delegates to the interface's setLrsCalculator and keeps the body as a JsonObject;
        // getLrsCalculatorForCreateSr is the typed variant.
        Call<JsonObject> call = apiInterfaceBFF.setLrsCalculator(accessToken, key, jsonObject);
        callAPi(apiType, callBack, call);
    }

    /*
     *  API Name: check status bank statement
     */
    public void checkBankStatement(String apiType, ApiCallBack callBack, String accessToken, String key, JsonObject jsonObject) {
        // The status result is an untyped JsonObject.
        Call<JsonObject> call = apiInterfaceBFF.checkBankStatement(accessToken, key, jsonObject);
        callAPi(apiType, callBack, call);
    }

    /*
     *  API Name: get bank master fip list
     */
    public void getBankMastersFIPList(String apiType, ApiCallBack callBack, String accessToken, String key, JsonObject jsonObject) {
        // The success body is a BankMastersResponse.
        Call<BankMastersResponse> call = apiInterfaceBFF.getBankMastersFIPList(accessToken, key, jsonObject);
        callAPi(apiType, callBack, call);
    }

    /*
     *  API Name: create session
     */
    public void createSession(String apiType, ApiCallBack callBack, String accessToken, String key, JsonObject jsonObject) {
        // Delegates to createSession; createSessionOnboarding below calls a separate interface
        // method.
        Call<JsonObject> call = apiInterfaceBFF.createSession(accessToken, key, jsonObject);
        callAPi(apiType, callBack, call);
    }

    /*
     *  API Name: create session for onboarding
     */
    public void createSessionOnboarding(String apiType, ApiCallBack callBack, String accessToken, String key, JsonObject jsonObject) {
        // Uses the onboarding-specific interface method and returns a JsonObject.
        Call<JsonObject> call = apiInterfaceBFF.createSessionOnboarding(accessToken, key, jsonObject);
        callAPi(apiType, callBack, call);
    }

    /*
     *  API Name: verify bank statement
     */
    public void verifyBankStatement(String apiType, ApiCallBack callBack, String accessToken, String key, JsonObject jsonObject) {
        // The success body is a VerifyBankStatementStatusResponse.
        Call<VerifyBankStatementStatusResponse> call = apiInterfaceBFF.verifyBankStatement(accessToken, key, jsonObject);
        callAPi(apiType, callBack, call);
    }

    /*
     *  API Name: analytics bank statement
     */
    public void analyticsBankStatement(String apiType, ApiCallBack callBack, String accessToken, String key, JsonObject jsonObject) {
        // The success body is a TransactionStatusResponse. This wrapper does not carry the
        // "/v1/oms/analytics/" 503 handling on its own; that applies only when the caller passes
        // that exact apiType label.
        Call<TransactionStatusResponse> call = apiInterfaceBFF.analyticsBankStatement(accessToken, key, jsonObject);
        callAPi(apiType, callBack, call);
    }

    /*
     *  API Name: getLrsCalculatorForCreateSr
     */
    public void getLrsCalculatorForCreateSr(String apiType, ApiCallBack callBack, String accessToken, String key, JsonObject jsonObject) {
        // Typed counterpart of lrsCalculator that yields an LrsCalculatorResponse.
        Call<LrsCalculatorResponse> call = apiInterfaceBFF.getLrsCalculatorForCreateSr(accessToken, key, jsonObject);
        callAPi(apiType, callBack, call);
    }

    /*
     *  API Name: LRS Eligibility check
     */
    public void lrsEligibility(String apiType, ApiCallBack callBack, String accessToken, String key, LRSEligibilityRequest createSr) {
        // Sends an LRSEligibilityRequest and yields an LRSEligibilityResponse.
        Call<LRSEligibilityResponse> call = apiInterfaceBFF.lrsEligibility(accessToken, key, createSr);
        callAPi(apiType, callBack, call);
    }

    /*
     *  API Name: LRS Create Case
     */
    public void lrsCreateCase(String apiType, ApiCallBack callBack, String accessToken, String key, LRSCreateCaseRequest createSr) {
        // Sends an LRSCreateCaseRequest and yields an LRSCreateCaseResponse.
        Call<LRSCreateCaseResponse> call = apiInterfaceBFF.lrsCreateCase(accessToken, key, createSr);
        callAPi(apiType, callBack, call);
    }

    /*
     *  API Name: order callback
     */
    public void orderCallBack(String apiType, ApiCallBack callBack, String accessToken, String key, JsonObject jsonObject) {
        // The response stays a raw JsonObject.
        Call<JsonObject> call = apiInterfaceBFF.orderCallBack(accessToken, key, jsonObject);
        callAPi(apiType, callBack, call);
    }

    /*
     *  API Name: generate payment link
     */
    public void generatePaymentLink(String apiType, ApiCallBack callBack, String accessToken, String key, JsonObject jsonObject) {
        // Delegates to createPaymentLink; the handler receives a PgInitiateResModel.
        Call<PgInitiateResModel> call = apiInterfaceBFF.createPaymentLink(accessToken, key, jsonObject);
        callAPi(apiType, callBack, call);
    }

    /*
     *  API Name: get payment status
     */
    public void getPaymentStatus(String apiType, ApiCallBack callBack, String accessToken, String key, String customerId, String linkId) {
        // Takes customerId and linkId as plain strings instead of a body, and the ApiInterface
        // method decides where they go in the request.
        Call<AddFundPGStatusRes> call = apiInterfaceBFF.getPaymentStatus(accessToken, key, customerId, linkId);
        callAPi(apiType, callBack, call);
    }

    /*
     *  API Name: upload manual bank statement
     */
    public void uploadManualBankStatement(String apiType, ApiCallBack callBack, String accessToken, String key, UploadBankStatementReqModel request) {
        // Sends an UploadBankStatementReqModel and yields a VerifyBankStatementResModel.
        Call<VerifyBankStatementResModel> call = apiInterfaceBFF.uploadManualBankStatement(accessToken, key, request);
        callAPi(apiType, callBack, call);
    }

    /*
     *  API Name: get GF Order Details
     */
    public void getGFOrderDetails(String apiType, ApiCallBack callBack, String accessToken, String key,
                                  String userRefNum,
                                  String orderId) {
        // Like getPaymentStatus, it passes two plain strings, userRefNum and orderId, to the
        // interface; the handler receives an OrderGFResModel.
        Call<OrderGFResModel> call = apiInterfaceBFF.getGFOrderDetails(accessToken, key, userRefNum, orderId);
        callAPi(apiType, callBack, call);
    }

    /*
     *  API Name: vkyc timings
     */
    public void getVkycTiming(String apiType, ApiCallBack callBack, String accessToken, String key, JsonObject jsonObject) {
        // The ApiInterface call here takes only accessToken and key.
        Call<VkycTimingResponseModel> call = apiInterfaceBFF.getVkycTiming(accessToken, key);
        callAPi(apiType, callBack, call);
    }

    /*
     *  API Name: save vkyc schedule
     */
    public void saveVkycSchedule(String apiType, ApiCallBack callBack, String accessToken, String key, JsonObject jsonObject) {
        // Sends the schedule JsonObject and yields a SaveVkycScheduleResponseModel.
        Call<SaveVkycScheduleResponseModel> call = apiInterfaceBFF.saveVkycSchedule(accessToken, key, jsonObject);
        callAPi(apiType, callBack, call);
    }

    /*
     *  API Name: professionalDetails
     */
    public void professionalDetails(String apiType, ApiCallBack callBack, String accessToken, String key, JsonObject jsonObject) {
        // The success body is an OtherDetailsResponseModel.
        Call<OtherDetailsResponseModel> call = apiInterfaceBFF.professionalDetails(accessToken, key, jsonObject);
        callAPi(apiType, callBack, call);
    }

    /*
     *  API Name: masterDataDetails
     */
    public void masterDataDetails(String apiType, ApiCallBack callBack, String accessToken, String key, JsonObject jsonObject) {
        // The response stays a raw JsonObject.
        Call<JsonObject> call = apiInterfaceBFF.masterDataDetails(accessToken, key, jsonObject);
        callAPi(apiType, callBack, call);
    }
}
