/*
 * Constant strings for the network layer: three user-facing error messages followed by relative
 * API paths, each starting and ending with a slash. The version segment, /v1 or /v3, is written
 * into each path constant, so callers pick a version by picking a constant. SDKLogHelper passes
 * SDK_LOG to Repository.sdkLog.
 */
package com.talvaren.sdk.network;

public class APIEndPoints {
    /**
     * Messages, not paths, although they share the class; they are fixed English text, not string
     * resources, so they are not localized.
     */
    public static final String SOMETHING_WRONG = "Something went wrong, Please try again later.";
    public static final String SESSION_EXPIRED = "Unauthorised Access!";
    public static final String CHECK_INTERNET = "Check your internet connection";

    public static final String SDK_LOG = "/v1/bff/sdk_logs/";
    public static final String POST_INIT_SDK = "/v1/bff/init_sdk/";
    public static final String RESUME_JOURNEY = "/v1/bff/resume_journey/";

    /**
     * The YPP group mixes /v3 paths with one /v1 path, so each constant keeps its own version.
     */
    public  static  final String YPP_YBL_DETAILS = "/v3/bff/get_ybl_details/";
    public  static  final String YPP_GET_AADHAAR_OTP = "/v3/bff/get_aadhaar_otp/";
    public  static  final String YPP_VERIFY_AADHAAR_OTP = "/v3/bff/verify_aadhaar_otp/";
    public  static  final String YPP_UPDATE_NUMBER_AADHAAR_OTP = "/v1/bff/update_aadhar_linked_mobile/";
    public  static  final String YPP_INITIATE_IP_FUNDING = "/v3/bff/register_upi_intent/";
    public  static  final String YPP_STATUS_IP_FUNDING = "/v3/bff/upi_intent_status/";

    /*kycVerificationModule*/
     public  static  final String VERIFY_AND_GENERATE_TOKEN= "/v1/bff/verify_and_generate_token/";
     /*consent-registration*/
     public  static  final String CONSENT_REGISTRATION= "/v1/bff/register_consent/";

     /*account-information*/
    public static final String GET_ACCOUNT_INFO = "/v1/bff/get_ybl_account_details/";
    public static final String POST_CASA_BALANCE = "/v1/bff/check_casa_balance/";
    /**
     * These two use the oms prefix where the other paths use bff.
     */
    public static final String POST_LRS_CALCULATOR = "/v1/oms/lrs_calculator/";
    public static final String POST_CHECK_STATEMENT = "/v1/oms/check_bank_account_statement/";
}
