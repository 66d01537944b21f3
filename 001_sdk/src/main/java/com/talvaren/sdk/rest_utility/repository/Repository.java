/*
 * Sends the SDK's backend requests through Retrofit and hands each outcome to an ApiCallBack. A
 * lazily created shared instance takes its three ApiInterface objects from RetrofitClient. Every
 * request method here builds a Call on apiInterfaceBFF and passes it to callAPi along with the
 * caller's apiType label. callAPi enqueues the call and routes the result by HTTP status: 200 and
 * 201 go to onResponse, a 503 on the analytics label goes to on503Error, and other codes go to
 * onErrorWithResponse or onError depending on FULL_ERROR_APIS. Transport failures and unparsable
 * error bodies still end in onError with a generated error.
 */
package com.talvaren.sdk.rest_utility.repository;

import com.talvaren.sdk.request.AadharOtpRequest;
import com.talvaren.sdk.request.AccountDetailsRequest;
import com.talvaren.sdk.request.ConsentRequest;
import com.talvaren.sdk.request.LRSCreateCaseRequest;
import com.talvaren.sdk.request.LRSEligibilityRequest;
import com.talvaren.sdk.request.SetMpinRequest;
import com.talvaren.sdk.rest_utility.api.ApiInterface;
import com.talvaren.sdk.rest_utility.api.RetrofitClient;
import com.talvaren.sdk.rest_utility.request.FetchLrsLimit;
import com.talvaren.sdk.rest_utility.request.LrsCalculator;
import com.talvaren.sdk.rest_utility.request.MockCreateSRRequest;
import com.talvaren.sdk.rest_utility.util.ApiCallBack;
import com.talvaren.sdk.rest_utility.util.Utils;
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

public class Repository {

    /**
     * Set on the first getInstance call. The constructor is also public, so building a Repository
     * directly gives an instance this field does not track.
     */
    private static Repository mInstance;
    private final RetrofitClient retrofitClient;
    /**
     * Three interfaces come from RetrofitClient. Every request method in this class builds its
     * Call from apiInterfaceBFF; the other two are only exposed as fields.
     */
    public final ApiInterface apiInterface;
    public final ApiInterface apiInterfaceOMS;
    public final ApiInterface apiInterfaceBFF;
    // APIs whose error body is passed on in full to the callback
    private static final Set<String> FULL_ERROR_APIS = new HashSet<>(Arrays.asList(
            "/v3/bff/start_aadhaar_verification/",
            "/api/v1/kyc/createUser/",
            "/v3/bff/pan_verification/",
            "/v3/bff/pan_verification/",
            "/v3/bff/aadhaar_verification_status/",
            "/api/v1/kyc/createUserProfile/",
            "/v2/bff/start_vkyc/",
            "/v2/bff/get_vkyc_status/",
            "/v1/bff/get_master_data_v2/",
            "/v2/bff/upload_selfie/",
            "/v2/bff/sig_upload/",
            "/v3/bff/pan_ocr/",
            "/v2/bff/user_personal_details/",
            "/v2/bff/user_professional_details/",
            "/v2/bff/user_other_details/"
    ));

    /**
     * Synchronized so that concurrent first calls create only one instance. If construction
     * throws, the error is printed and null is returned, and mInstance stays null so the next call
     * tries again.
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
     * Fetches RetrofitClient.getInstance() once and caches its three ApiInterface objects, so
     * every request made through this instance uses the interfaces built here.
     */
    public Repository() {
        this.retrofitClient = RetrofitClient.getInstance();
        this.apiInterface = retrofitClient.getApi();
        this.apiInterfaceOMS = retrofitClient.getOMSApi();
        this.apiInterfaceBFF = retrofitClient.getBFFAPI();
    }

    /**
     * Shared path for every request. Retrofit's enqueue runs the call asynchronously and reports
     * back through exactly one of onResponse or onFailure below. apiType is only a label here: it
     * is handed back to the callback and decides the 503 and full-error routing, but the endpoint
     * is already fixed inside the Call. The Call must not have been executed before, or enqueue
     * throws and the outer catch reports it as a 500.
     */
    private <T> void callAPi(String apiType, ApiCallBack callBack, Call<T> call) {
        try {
            call.enqueue(new Callback<T>() {
                @Override
                public void onResponse(@NotNull Call<T> call,
                                       @NotNull Response<T> response) {
                    try {
                        // Only 200 and 201 count as success. Another 2xx, such as 204, falls into
                        // the error branches, where errorBody() is null for a successful response.
                        // The resulting NullPointerException is caught below, and the callback
                        // gets onError with code "204".
                        if (response.code() == 200 || response.code() == 201) {
                            callBack.onResponse(response.body(), apiType);
                        } else if (response.code() == 503 && apiType.equalsIgnoreCase("/v1/oms/analytics/")) {
                            // string() reads and closes the error body, so it can be read only
                            // once. The body must be a JSON object, or the JSONException handler
                            // below takes over.
                            JSONObject jsonObject = new JSONObject(response.errorBody().string());
                            callBack.on503Error(jsonObject, apiType);
                        } else {
                            // The match is on the caller's label, not on the request actually
                            // sent. For example, startVKYC gets this detailed path only when it is
                            // called with "/v2/bff/start_vkyc/".
                            if (isAPIFullErrorResponse(apiType)) {
                                JSONObject jsonObject = new JSONObject(response.errorBody().string());
                                // These callbacks receive the parsed body, the status code as text
                                // (for example "422"), a fixed user-facing message and the label.
                                callBack.onErrorWithResponse(jsonObject, String.valueOf(response.code()),
                                        "Something went wrong, Please try again later.", apiType);
                            } else {
                                JSONObject jsonObject = new JSONObject(response.errorBody().string());
                                // Other labels get only the parsed body, with no status code or
                                // label.
                                callBack.onError(jsonObject);
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        // A non-JSON error body, such as an HTML page on a 502, ends up here. It
                        // is replaced by a generated error that still carries the real status code
                        // "502".
                        callBack.onError(Utils.createErrorResponse(String.valueOf(response.code()), "Something went wrong, Please try again later."));
                    } catch (IOException e) {
                        e.printStackTrace();
                        callBack.onError(Utils.createErrorResponse(String.valueOf(response.code()), "Something went wrong, Please try again later."));
                    } catch (Exception e) {
                        e.printStackTrace();
                        // Also catches anything thrown by the callback methods above. An exception
                        // inside callBack.onResponse therefore leads to a second callback,
                        // onError, for the same call.
                        callBack.onError(Utils.createErrorResponse(String.valueOf(response.code()), "Something went wrong, Please try again later."));

                    }
                }

                @Override
                public void onFailure(@NotNull Call<T> call, @NotNull Throwable t) {
                    // Transport failures have no status code, so they are always reported as "500"
                    // with the fixed message, and the label is not passed on.
                    callBack.onError(Utils.createErrorResponse("500", "Something went wrong, Please try again later."));
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            // Reached when enqueue itself throws, as for a null or already executed Call. It is
            // reported the same way as a transport failure.
            callBack.onError(Utils.createErrorResponse("500", "Something went wrong, Please try again later."));
        }
    }

    /**
     * Scans the set with equalsIgnoreCase instead of contains, so the case of the label does not
     * matter: "/V2/BFF/START_VKYC/" matches "/v2/bff/start_vkyc/". A null label, or one that
     * differs in any other character such as a trailing slash, gets the plain onError path.
     */
    private boolean isAPIFullErrorResponse(String apiType) {
        if (apiType == null) {
            return false;
        }
        return FULL_ERROR_APIS.stream().anyMatch(api -> api.equalsIgnoreCase(apiType));
    }

    public void sdkLog(String apiType, ApiCallBack callBack, String basicAuth, String userToken, JsonObject request) {
        // Most request methods below follow this pattern: basicAuth, userToken and the request are
        // handed to the named ApiInterface method, and the resulting Call goes to callAPi with the
        // caller's label.
        callAPi(apiType, callBack, apiInterfaceBFF.sendLogs(basicAuth, userToken, request));
    }

    public void initSDK(String apiType, ApiCallBack callBack, String basicAuth, String userToken, JsonObject request) {
        callAPi(apiType, callBack, apiInterfaceBFF.initSDK(basicAuth, userToken, request));
    }

    public void resumeJourney(String apiType, ApiCallBack callBack, String basicAuth, String userToken, JsonObject request) {
        callAPi(apiType, callBack, apiInterfaceBFF.resumeJourney(basicAuth, userToken, request));
    }

    public void yppYBLDetails(String apiType, ApiCallBack callBack, String basicAuth, String userToken, JsonObject request) {
        callAPi(apiType, callBack, apiInterfaceBFF.getYppYblDetails(basicAuth, userToken, request));
    }

    public void generateAadhaarOTP(String apiType, ApiCallBack callBack, String basicAuth, String userToken, JsonObject request) {
        callAPi(apiType, callBack, apiInterfaceBFF.generateAadhaarOTP(basicAuth, userToken, request));
    }

    public void updateNumberAadhaarOTP(String apiType, ApiCallBack callBack, String basicAuth, String userToken, JsonObject request) {
        callAPi(apiType, callBack, apiInterfaceBFF.updateNumberAadhaarOTP(basicAuth, userToken, request));
    }

    public void verifyAadhaarEKYCOTP(String apiType, ApiCallBack callBack, String basicAuth, String userToken, JsonObject request) {
        callAPi(apiType, callBack, apiInterfaceBFF.verifyAadhaarEKYCOTP(basicAuth, userToken, request));
    }

    public void yppInitiateIPFunding(String apiType, ApiCallBack callBack, String basicAuth, String userToken, JsonObject request) {
        callAPi(apiType, callBack, apiInterfaceBFF.getInitiateIpFunding(basicAuth, userToken, request));
    }

    public void yppCheckStatusIPFunding(String apiType, ApiCallBack callBack, String basicAuth, String userToken, JsonObject request) {
        callAPi(apiType, callBack, apiInterfaceBFF.getIpFundingStatus(basicAuth, userToken, request));
    }

    public void getAccountDetails(String apiType, ApiCallBack callBack, String basicAuth, String userToken, JsonObject request) {
        callAPi(apiType, callBack, apiInterfaceBFF.getAccountDetails(basicAuth, userToken, request));
    }

    public void getAccountInfoForConsent(String apiType, ApiCallBack callBack, String basicAuth, String userToken, JsonObject request) {
        callAPi(apiType, callBack, apiInterfaceBFF.getAccountInfoForConsent(basicAuth, userToken, request));
    }

    public void getAccountInfo(String apiType, ApiCallBack callBack, String basicAuth, String userToken, AccountDetailsRequest request) {
        // Takes a typed AccountDetailsRequest rather than a JsonObject; Retrofit's converters turn
        // it into the request.
        callAPi(apiType, callBack, apiInterfaceBFF.getAccountInfo(basicAuth, userToken, request));
    }

    public void oauthAadharOtp(String apiType, ApiCallBack callBack, String basicAuth, String userToken, AadharOtpRequest request) {
        callAPi(apiType, callBack, apiInterfaceBFF.oauthAadharOtp(basicAuth, userToken, request));
    }

    public void setMpin(String apiType, ApiCallBack callBack, String basicAuth, String userToken, SetMpinRequest request) {
        callAPi(apiType, callBack, apiInterfaceBFF.setMpin(basicAuth, userToken, request));
    }

    public void getConsentRegistration(String apiType, ApiCallBack callBack, String basicAuth, String userToken, ConsentRequest request) {
        callAPi(apiType, callBack, apiInterfaceBFF.getConsentRegistration(basicAuth, userToken, request));
    }

    public void getCasaBalance(String apiType, ApiCallBack callBack, String basicAuth, String userToken, JsonObject request) {
        callAPi(apiType, callBack, apiInterfaceBFF.getCasaBalance(basicAuth, userToken, request));
    }

    public void getMiniStatement(String apiType, ApiCallBack callBack, String basicAuth, String userToken, JsonObject request) {
        callAPi(apiType, callBack, apiInterfaceBFF.getMiniStatement(basicAuth, userToken, request));
    }

    public void getSimBindingStatus(String apiType, ApiCallBack callBack, String basicAuth, String userToken, JsonObject request) {
        callAPi(apiType, callBack, apiInterfaceBFF.getSimBindingStatus(basicAuth, userToken, request));
    }

    public void storeIfscCode(String apiType, ApiCallBack callBack, String basicAuth, String userToken, JsonObject request) {
        callAPi(apiType, callBack, apiInterfaceBFF.storeIfscCode(basicAuth, userToken, request));
    }

    public void verifyAndGenerateToken(String apiType, ApiCallBack callBack, String basicAuth, String userToken, JsonObject request) {
        // The Call comes from getVerifyAndGenerateToken, and the result reaches the callback only
        // through callAPi, so no token is stored here.
        callAPi(apiType, callBack, apiInterfaceBFF.getVerifyAndGenerateToken(basicAuth, userToken, request));
    }

    public void lrsCalculator(String apiType, ApiCallBack callBack, String basicAuth, String userToken, JsonObject request) {
        // lrsCalculator, getLrsCalculatorForCreateSr and getLrsCalculator build their Calls from
        // three different ApiInterface methods; only getLrsCalculator takes a typed LrsCalculator
        // request.
        callAPi(apiType, callBack, apiInterfaceBFF.setLrsCalculator(basicAuth, userToken, request));
    }

    public void checkBankStatement(String apiType, ApiCallBack callBack, String basicAuth, String userToken, JsonObject request) {
        callAPi(apiType, callBack, apiInterfaceBFF.checkBankStatement(basicAuth, userToken, request));
    }

    public void getBankMastersFIPList(String apiType, ApiCallBack callBack, String basicAuth, String userToken) {
        // Takes no request argument; only the two header values go to the interface method.
        // getBankMastersList, getFXRate, getGovtCheck and getVKYCTiming have the same shape.
        callAPi(apiType, callBack, apiInterfaceBFF.getBankMastersFIPList(basicAuth, userToken));
    }

    public void createSession(String apiType, ApiCallBack callBack, String basicAuth, String userToken, JsonObject request) {
        callAPi(apiType, callBack, apiInterfaceBFF.createSession(basicAuth, userToken, request));
    }

    public void analyticsBankStatement(String apiType, ApiCallBack callBack, String basicAuth, String userToken,
                                       JsonObject request) {
        callAPi(apiType, callBack, apiInterfaceBFF.analyticsBankStatement(basicAuth, userToken, request));
    }

    public void getLrsCalculatorForCreateSr(String apiType, ApiCallBack callBack, String basicAuth, String userToken,
                                            JsonObject request) {
        callAPi(apiType, callBack, apiInterfaceBFF.getLrsCalculatorForCreateSr(basicAuth, userToken, request));
    }

    public void lrsEligibility(String apiType, ApiCallBack callBack, String basicAuth, String userToken,
                               LRSEligibilityRequest request) {
        callAPi(apiType, callBack, apiInterfaceBFF.lrsEligibility(basicAuth, userToken, request));
    }

    public void lrsCreateCase(String apiType, ApiCallBack callBack, String basicAuth, String userToken,
                              LRSCreateCaseRequest request) {
        callAPi(apiType, callBack, apiInterfaceBFF.lrsCreateCase(basicAuth, userToken, request));
    }

    public void orderCallBack(String apiType, ApiCallBack callBack, String basicAuth, String userToken, JsonObject request) {
        callAPi(apiType, callBack, apiInterfaceBFF.orderCallBack(basicAuth, userToken, request));
    }

    // ---- Older command activities (002 base, hdfc, remittance, onboarding_api(_v2), bff_apis) ----

    public void getResumeJourney(String apiType, ApiCallBack callBack, String basicAuth, String userToken, JsonObject request) {
        // Builds the same Call as resumeJourney, so both reach one endpoint and differ only by the
        // label the caller passes.
        callAPi(apiType, callBack, apiInterfaceBFF.resumeJourney(basicAuth, userToken, request));
    }

    public void sendAuditLogs(String apiType, ApiCallBack callBack, String basicAuth, String userToken, JsonObject request) {
        // Uses sendAuditLogs, an interface method separate from the sendLogs call behind sdkLog.
        callAPi(apiType, callBack, apiInterfaceBFF.sendAuditLogs(basicAuth, userToken, request));
    }

    /**
     * ETB consent's name for getAccountInfoForConsent: same endpoint, same AccountDetailResponse.
     */
    public void getAccountInfoETB(String apiType, ApiCallBack callBack, String basicAuth, String userToken, JsonObject request) {
        callAPi(apiType, callBack, apiInterfaceBFF.getAccountInfoForConsent(basicAuth, userToken, request));
    }

    public void getBankMaster(String apiType, ApiCallBack callBack, String basicAuth, String userToken, JsonObject request) {
        callAPi(apiType, callBack, apiInterfaceBFF.getBankMaster(basicAuth, userToken, request));
    }

    public void verifyBankDetails(String apiType, ApiCallBack callBack, String basicAuth, String userToken, JsonObject request) {
        callAPi(apiType, callBack, apiInterfaceBFF.verifyBankDetails(basicAuth, userToken, request));
    }

    public void verifyIfsc(String apiType, ApiCallBack callBack, String basicAuth, String userToken, JsonObject request) {
        callAPi(apiType, callBack, apiInterfaceBFF.verifyIfsc(basicAuth, userToken, request));
    }

    public void getHdfcGenerateOtp(String apiType, ApiCallBack callBack, String basicAuth, String userToken, JsonObject request) {
        callAPi(apiType, callBack, apiInterfaceBFF.getHdfcGenerateOtp(basicAuth, userToken, request));
    }

    public void getHdfcVerifyOtp(String apiType, ApiCallBack callBack, String basicAuth, String userToken, JsonObject request) {
        callAPi(apiType, callBack, apiInterfaceBFF.getHdfcVerifyOtp(basicAuth, userToken, request));
    }

    public void getHdfcLRSCalculatorOtp(String apiType, ApiCallBack callBack, String basicAuth, String userToken, JsonObject request) {
        callAPi(apiType, callBack, apiInterfaceBFF.getHdfcLRSCalculatorOtp(basicAuth, userToken, request));
    }

    /**
     * HDFC order details: the OMS get_order_details endpoint that orderCallBack also posts to.
     */
    public void getHdfcOrderDetailsOtp(String apiType, ApiCallBack callBack, String basicAuth, String userToken, JsonObject request) {
        callAPi(apiType, callBack, apiInterfaceBFF.orderCallBack(basicAuth, userToken, request));
    }

    public void getBankMastersList(String apiType, ApiCallBack callBack, String basicAuth, String userToken) {
        callAPi(apiType, callBack, apiInterfaceBFF.getBankMastersList(basicAuth, userToken));
    }

    public void getFXRate(String apiType, ApiCallBack callBack, String basicAuth, String userToken) {
        callAPi(apiType, callBack, apiInterfaceBFF.getFXRate(basicAuth, userToken));
    }

    public void getFetchLrsLimit(String apiType, ApiCallBack callBack, String basicAuth, String userToken, FetchLrsLimit request) {
        // Takes the typed FetchLrsLimit request object instead of a JsonObject.
        callAPi(apiType, callBack, apiInterfaceBFF.getFetchLrsLimit(basicAuth, userToken, request));
    }

    public void getLrsCalculator(String apiType, ApiCallBack callBack, String basicAuth, String userToken, LrsCalculator request) {
        callAPi(apiType, callBack, apiInterfaceBFF.getLrsCalculator(basicAuth, userToken, request));
    }

    public void transactionStatusCheck(String apiType, ApiCallBack callBack, String basicAuth, String userToken, JsonObject request) {
        callAPi(apiType, callBack, apiInterfaceBFF.transactionStatusCheck(basicAuth, userToken, request));
    }

    public void getDataMockCreateSR(String apiType, ApiCallBack callBack, String basicAuth, String userToken, MockCreateSRRequest request) {
        // Takes a MockCreateSRRequest, and its Call goes through callAPi with the same status
        // routing as any other request.
        callAPi(apiType, callBack, apiInterfaceBFF.getDataMockCreateSR(basicAuth, userToken, request));
    }

    public void getGovtCheck(String apiType, ApiCallBack callBack, String basicAuth, String userToken) {
        callAPi(apiType, callBack, apiInterfaceBFF.getGovtCheck(basicAuth, userToken));
    }

    public void getPOAStatus(String apiType, ApiCallBack callBack, String basicAuth, String userToken, JsonObject request) {
        callAPi(apiType, callBack, apiInterfaceBFF.getPOAStatus(basicAuth, userToken, request));
    }

    public void startPOAVerification(String apiType, ApiCallBack callBack, String basicAuth, String userToken, JsonObject request) {
        callAPi(apiType, callBack, apiInterfaceBFF.startPOAVerification(basicAuth, userToken, request));
    }

    public void getMastersValue(String apiType, ApiCallBack callBack, String basicAuth, String userToken, JsonObject request) {
        callAPi(apiType, callBack, apiInterfaceBFF.getMastersValue(basicAuth, userToken, request));
    }

    public void getPOI(String apiType, ApiCallBack callBack, String basicAuth, String userToken, JsonObject request) {
        // getPOI and startPOI both build their Call with panVerification, so they hit the same
        // endpoint and differ only by label. With the label "/v3/bff/pan_verification/", their
        // errors take the detailed onErrorWithResponse path.
        callAPi(apiType, callBack, apiInterfaceBFF.panVerification(basicAuth, userToken, request));
    }

    public void startPOI(String apiType, ApiCallBack callBack, String basicAuth, String userToken, JsonObject request) {
        callAPi(apiType, callBack, apiInterfaceBFF.panVerification(basicAuth, userToken, request));
    }

    public void panOCR(String apiType, ApiCallBack callBack, String basicAuth, String userToken, JsonObject request) {
        // Errors take the detailed path only when the label is "/v3/bff/pan_ocr/".
        callAPi(apiType, callBack, apiInterfaceBFF.panOCR(basicAuth, userToken, request));
    }

    public void startVKYC(String apiType, ApiCallBack callBack, String basicAuth, String userToken, JsonObject request) {
        callAPi(apiType, callBack, apiInterfaceBFF.startVKYC(basicAuth, userToken, request));
    }

    public void getVKYCStatus(String apiType, ApiCallBack callBack, String basicAuth, String userToken, JsonObject request) {
        // With the label "/v2/bff/get_vkyc_status/", errors reach onErrorWithResponse along with
        // their status code.
        callAPi(apiType, callBack, apiInterfaceBFF.getVKYCStatus(basicAuth, userToken, request));
    }

    public void getVKYCTiming(String apiType, ApiCallBack callBack, String basicAuth, String userToken) {
        callAPi(apiType, callBack, apiInterfaceBFF.getVKYCTiming(basicAuth, userToken));
    }

    public void getMotherName(String apiType, ApiCallBack callBack, String basicAuth, String userToken, JsonObject request) {
        callAPi(apiType, callBack, apiInterfaceBFF.getMotherName(basicAuth, userToken, request));
    }

    public void getCustomerDob(String apiType, ApiCallBack callBack, String basicAuth, String userToken, JsonObject request) {
        callAPi(apiType, callBack, apiInterfaceBFF.getCustomerDob(basicAuth, userToken, request));
    }

    public void getUserInfo(String apiType, ApiCallBack callBack, String basicAuth, String userToken, JsonObject request) {
        callAPi(apiType, callBack, apiInterfaceBFF.getUserInfo(basicAuth, userToken, request));
    }

    public void getUserConfig(String apiType, ApiCallBack callBack, String basicAuth, String userToken, JsonObject request) {
        callAPi(apiType, callBack, apiInterfaceBFF.getUserConfig(basicAuth, userToken, request));
    }

    public void selfieUpload(String apiType, ApiCallBack callBack, String basicAuth, String userToken, JsonObject request) {
        // With the labels "/v2/bff/upload_selfie/" and "/v2/bff/sig_upload/", selfieUpload and
        // signatureUpload errors take the detailed onErrorWithResponse path.
        callAPi(apiType, callBack, apiInterfaceBFF.selfieUpload(basicAuth, userToken, request));
    }

    public void signatureUpload(String apiType, ApiCallBack callBack, String basicAuth, String userToken, JsonObject request) {
        callAPi(apiType, callBack, apiInterfaceBFF.signatureUpload(basicAuth, userToken, request));
    }

    /**
     * Demographic step: the same update_aadhar_linked_mobile endpoint as updateNumberAadhaarOTP.
     */
    public void getDemographic(String apiType, ApiCallBack callBack, String basicAuth, String userToken, JsonObject request) {
        callAPi(apiType, callBack, apiInterfaceBFF.updateNumberAadhaarOTP(basicAuth, userToken, request));
    }

    public void getYBLDetails(String apiType, ApiCallBack callBack, String basicAuth, String userToken, JsonObject request) {
        callAPi(apiType, callBack, apiInterfaceBFF.getYBLDetails(basicAuth, userToken, request));
    }

    /**
     * Two endpoints share this name: the v2 PID-block verification and the v3 OTP verification.
     * Here apiType does choose the endpoint: "/v3/bff/verify_aadhaar_otp/" posts to v3, any other
     * label (the callers pass "/v2/bff/verify_aadhaar_otp/") to v2.
     */
    public void getAadhaarVerification(String apiType, ApiCallBack callBack, String basicAuth, String userToken, JsonObject request) {
        // Calling equalsIgnoreCase on the literal means a null apiType causes no error and goes to
        // v2, while "/V3/BFF/VERIFY_AADHAAR_OTP/" still selects v3.
        if ("/v3/bff/verify_aadhaar_otp/".equalsIgnoreCase(apiType)) {
            callAPi(apiType, callBack, apiInterfaceBFF.verifyAadhaarOTPV3(basicAuth, userToken, request));
        } else {
            callAPi(apiType, callBack, apiInterfaceBFF.verifyAadhaarOTPV2(basicAuth, userToken, request));
        }
    }

    public void createUser(String apiType, ApiCallBack callBack, String basicAuth, String userToken, String latitude, String longitude, String customerIp, JsonObject request) {
        // The only method with extra arguments: latitude, longitude and customerIp are handed to
        // ApiInterface.createUser alongside the headers. The label "/api/v1/kyc/createUser/" gives
        // it the detailed error path.
        callAPi(apiType, callBack, apiInterfaceBFF.createUser(basicAuth, userToken, latitude, longitude, customerIp, request));
    }

    public void createUserProfile(String apiType, ApiCallBack callBack, String basicAuth, String userToken, JsonObject request) {
        // Gets the detailed error path with the label "/api/v1/kyc/createUserProfile/".
        callAPi(apiType, callBack, apiInterfaceBFF.createUserProfile(basicAuth, userToken, request));
    }

    public void createPersonalDetails(String apiType, ApiCallBack callBack, String basicAuth, String userToken, JsonObject request) {
        // createPersonalDetails, createProfessionalDetails and createotherDetails get the detailed
        // error path when callers pass the FULL_ERROR_APIS labels for user_personal_details,
        // user_professional_details and user_other_details.
        callAPi(apiType, callBack, apiInterfaceBFF.createPersonalDetails(basicAuth, userToken, request));
    }

    public void createProfessionalDetails(String apiType, ApiCallBack callBack, String basicAuth, String userToken, JsonObject request) {
        callAPi(apiType, callBack, apiInterfaceBFF.createProfessionalDetails(basicAuth, userToken, request));
    }

    public void createotherDetails(String apiType, ApiCallBack callBack, String basicAuth, String userToken, JsonObject request) {
        callAPi(apiType, callBack, apiInterfaceBFF.createOtherDetails(basicAuth, userToken, request));
    }

    public void createNomineeDetails(String apiType, ApiCallBack callBack, String basicAuth, String userToken, JsonObject request) {
        // No nominee label is in FULL_ERROR_APIS, so unless one of the listed labels is passed,
        // errors here reach plain onError.
        callAPi(apiType, callBack, apiInterfaceBFF.createNomineeDetails(basicAuth, userToken, request));
    }

    public void etbAccountLinking(String apiType, ApiCallBack callBack, String basicAuth, String userToken, JsonObject request) {
        callAPi(apiType, callBack, apiInterfaceBFF.createNomineeDetails(basicAuth, userToken, request));
    }

    public void reviewScreen(String apiType, ApiCallBack callBack, String basicAuth, String userToken, JsonObject request) {
        // reviewScreen and userProfileCreation each build their Call from their own interface
        // method, and neither has a label in FULL_ERROR_APIS.
        callAPi(apiType, callBack, apiInterfaceBFF.reviewScreen(basicAuth, userToken, request));
    }

    public void userProfileCreation(String apiType, ApiCallBack callBack, String basicAuth, String userToken, JsonObject request) {
        callAPi(apiType, callBack, apiInterfaceBFF.userProfileCreation(basicAuth, userToken, request));
    }
}
