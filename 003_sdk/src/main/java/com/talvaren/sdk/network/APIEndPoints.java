/*
 * Holds constant strings used in requests: relative endpoint paths plus one generic error message.
 * The paths have no scheme or host, so they must be joined with a base URL before a request is
 * sent. Each path starts with a version (/v1, /v2 or /v3) followed by a service segment (bff, oms,
 * lrs or gf). The class has no behavior, and callers refer to the fields by name.
 */
package com.talvaren.sdk.network;

public class APIEndPoints {

    /**
     * This is user-facing message text rather than a path, and it is kept here alongside the
     * endpoints.
     */
    public static final String SOMETHING_WRONG = "Something went wrong, Please try again later.";

    // SDK Log
    public static final String SDK_LOG = "/v1/bff/sdk_logs/";

    /**
     * Most paths end with a slash. The gf order paths do not, so any code that joins paths must
     * not assume either form.
     */
    public static final String POST_INIT_SDK = "/v1/bff/init_sdk/";
    public static final String RESUME_JOURNEY = "/v1/bff/resume_journey/";
    public static final String GET_USER_INFO = "/v1/bff/get_user_info/";
    public static final String GENERATE_TOKEN = "/v1/bff/generate_token/";
    public static final String POST_DECODE_TOKEN = "/v1/bff/decode_token/";
    /**
     * Despite its name, this constant points at the oms consent_request path and not at a bff
     * route.
     */
    public static final String POST_CREATE_SESSION = "/v1/oms/consent_request/";

    public static final String POST_CREATE_SESSION_ONBOARDING = "/v1/bff/aa_verification/";
    public static final String POST_VERIFY_BANK_STATEMENT_STATUS = "/v1/bff/verify_bank_statement/";
    public static final String START_VKYC = "/v1/bff/start_vkyc/";
    public static final String START_VKYC_STATUS = "/v1/bff/get_vkyc_status/";
    public static final String SELFIE_UPLOAD = "/v1/bff/upload_selfie/";
    public static final String SIGNATURE_UPLOAD = "/v1/bff/sign_upload/";

    /**
     * The YPP group mostly uses /v3, but YPP_UPDATE_NUMBER_AADHAAR_OTP below is a /v1 path.
     */
    public static final String YPP_YBL_DETAILS = "/v3/bff/get_ybl_details/";
    public static final String YPP_GET_AADHAAR_OTP = "/v3/bff/get_aadhaar_otp/";
    public static final String YPP_VERIFY_AADHAAR_OTP = "/v3/bff/verify_aadhaar_otp/";
    public static final String YPP_UPDATE_NUMBER_AADHAAR_OTP = "/v1/bff/update_aadhar_linked_mobile/";
    public static final String YPP_INITIATE_IP_FUNDING = "/v3/bff/register_upi_intent/";
    public static final String YPP_STATUS_IP_FUNDING = "/v3/bff/upi_intent_status/";


    public static final String CONSENT_REGISTRATION = "/v1/bff/register_consent/";
    public static final String GET_ACCOUNT_INFO = "/v1/bff/get_ybl_account_details/";
    public static final String POST_REGISTER_ACCOUNT_AND_IFSC = "/v1/bff/add_bank/";
    public static final String POST_CASA_BALANCE = "/v1/bff/check_casa_balance/";
    public static final String GET_ACCOUNT_DETAILS = "/v1/bff/get_ybl_account_info/";
    public static final String GET_MINI_STATEMENT = "/v1/bff/get_mini_statements/";
    public static final String OAUTH_SET_MPIN = "/v1/bff/set_mpin/";

    public static final String POST_FETCH_CARD_RATE = "/v1/bff/fetch_card_rate/";
    public static final String POST_PAYMENT_LINK = "/v1/bff/payment_link/";
    public static final String GET_PAYMENT_STATUS = "/v1/bff/get_payment_status/";
    public static final String POST_LRS_CALCULATOR = "/v1/oms/lrs_calculator/";
    public static final String POST_CHECK_STATEMENT = "/v1/oms/check_bank_account_statement/";

    public static final String POA_VERIFICATION = "/v1/bff/aadhaar_verification/";
    public static final String POA_VERIFICATION_STATUS = "/v1/bff/aadhaar_verification_status/";

    /**
     * This holds the same path as UPLOAD_MANUAL_BANK_STATEMENT, so changing one leaves the other
     * unchanged.
     */
    public static final String POST_UPLOAD_BANK_STATEMENT = "/v1/oms/upload_manual_statement/";
    /**
     * This is the same path as GET_ORDER_DETAILS_GF, and it has no trailing slash.
     */
    public static final String GET_GF_ORDER_DETAILS = "/v1/gf/gf_order_details";


    /**
     * This is the only /v2 path, and the only one under the lrs service segment.
     */
    public static final String POST_VERIFY_BANK_ACCOUNT  = "/v2/lrs/verify_bank_account/";
    public static final String GET_VKYC_TIMING  = "/v1/bff/vkyc_timing/";

    public static final String SAVE_VKYC_SCHEDULE  = "/v1/bff/save_vkyc_schedule/";
    public static final String POST_PROFESSIONAL_DETAILS = "/v3/bff/user_professional_details/";
    public static final String POST_GET_MASTERS_VALUE = "/v1/bff/get_master_data/";
    public static final String POST_STORE_IFSC_CODE  = "/v1/bff/store_ifsc_code/";
    public static final String UPLOAD_MANUAL_BANK_STATEMENT  = "/v1/oms/upload_manual_statement/";
    public static final String GET_ORDER_DETAILS_GF  = "/v1/gf/gf_order_details";
    /**
     * Despite its name, this constant points at the oms analytics path.
     */
    public static final String POST_TRANSACTION_STATUS_CHECK = "/v1/oms/analytics/";
    public static final String POST_ORDER_CALLBACK  = "/v1/oms/get_order_details/";
    public static final String GET_BANK_MASTERS_FIPS = "/v1/oms/fetch_fip_list/";
    public static final String POST_LRS_ELIGIBILITY = "/v1/oms/check_lrs_eligibility/";
    public static final String POST_LRS_CREATE_CASE = "/v1/oms/create_lrs_request/";

}
