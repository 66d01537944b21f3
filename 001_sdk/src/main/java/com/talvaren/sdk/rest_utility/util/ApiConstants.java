/*
 * Holds endpoint paths as public static final strings, grouped by their leading segments: order
 * and bank-master paths under /private/order or /v1/oms, and onboarding and account paths mostly
 * under /v1/bff, /v2/bff and /v3/bff. No request is built here, and the GET_ or POST_ prefix is
 * only part of each name and sets no HTTP method. Each value is a relative path starting with a
 * slash, so a caller must join it to a host or base URL.
 */
package com.talvaren.sdk.rest_utility.util;

public class ApiConstants {

    public static final String OAUTH_SET_MPIN = "/v1/bff/set_mpin/";

    /**
     * These two paths and GET_BANK_MASTERS end without a trailing slash, while the other values
     * here end with one; the slash is part of the value, so any URL built from it gets exactly
     * what is written.
     */
    public static final String POST_LRS_STATUS_CHECK = "/private/order/v1/lrsstatuscheck";
    public static final String POST_CREATION_REQUEST = "/private/order/v1/creationrequest";
    public static final String POST_CREATE_SESSION = "/v1/oms/consent_request/";
    public static final String POST_TRANSACTION_STATUS_CHECK = "/v1/oms/analytics/";
    public static final String POST_FX_RATE = "/api/v1/instrument/getFXrate/";
    public static final String POST_ORDER_CALLBACK = "/v1/oms/get_order_details/";
    public static final String GET_BANK_MASTERS = "/private/order/institutions";

    public static final String GET_BANK_MASTERS_FIPS = "/v1/oms/fetch_fip_list/";
    public static final String POST_MOCK_CREATE_SR = "/v1/oms/abstracted_lrs_flow/";
    public static final String POST_LRS_ELIGIBILITY = "/v1/oms/check_lrs_eligibility/";
    public static final String POST_LRS_CREATE_CASE = "/v1/oms/create_lrs_request/";

    //Onboarding
    public static final String POST_CREATE_USER = "/api/v1/kyc/createUser/";
    public static final String POST_CREATE_USER_PROFILE = "/api/v1/kyc/createUserProfile/";
    public static final String POST_PAN_OCR = "/v3/bff/pan_ocr/";
    /**
     * POST_START_POI and POST_GET_POI hold the same path, so both names reach one endpoint;
     * editing only one string makes them differ.
     */
    public static final String POST_START_POI = "/v3/bff/pan_verification/";
    public static final String POST_GET_POI = "/v3/bff/pan_verification/";
    public static final String POST_START_POA = "/v3/bff/start_aadhaar_verification/";
    public static final String POST_GET_POA = "/v3/bff/aadhaar_verification_status/";
    public static final String POST_GET_RESUME_JOURNEY = "/v1/bff/resume_journey/";
    public static final String POST_START_VKYC = "/v2/bff/start_vkyc/";
    public static final String POST_GET_VKYC_STATUS = "/v2/bff/get_vkyc_status/";
    public static final String POST_GET_MASTERS_VALUE = "/v1/bff/get_master_data_v2/";
    public static final String POST_SELFIE_UPLOAD = "/v2/bff/upload_selfie/";
    public static final String POST_SIGNATURE_UPLOAD = "/v2/bff/sig_upload/";
    public static final String POST_GET_YBL_DETAILS = "/v2/bff/get_ybl_details/";
    public static final String POST_AADHAAR_VERIFICATION_V2 = "/v2/bff/verify_aadhaar_otp/";
    public static final String POST_PERSONAL_DETAILS = "/v2/bff/user_personal_details/";
    public static final String POST_PROFESSIONAL_DETAILS = "/v2/bff/user_professional_details/";
    public static final String POST_OTHER_DETAILS = "/v2/bff/user_other_details/";
    public static final String POST_NOMINEE_DETAILS = "/v2/bff/user_nominee_details/";
    public static final String POST_REVIEW_SCREEN = "/v2/bff/user_info_preview/";
    public static final String POST_USER_PROFILE_CREATION = "/v2/bff/user_profile_creation/";
    public static final String POST_ETB_LINK = "/v2/bff/user_nominee_details/";
    public static final String GET_VKYC_TIMING = "/v1/bff/get_vkyc_timing/";
    public static final String GET_GOVT_CHECK = "/v1/bff/government_check/";
    public static final String POST_GET_USER_CONFIG = "/v1/bff/get_user_config/";
    public static final String POST_MOTHER_FATHER_NAME = "/v2/bff/get_father_mother_name/";
    public static final String POST_CUSTOMER_DOB = "/v1/bff/get_customer_dob/";
    public static final String GET_ACCOUNT_DETAILS= "/v1/bff/get_ybl_account_info/";
    public static final String GET_MINI_STATEMENT= "/v1/bff/get_mini_statements/";
    public static final String POST_AUDIT_LOGS = "/v1/bff/sdk_logs/";
    public static final String POST_UPDATE_AADHAAR_LINKED_MOBILE = "/v1/bff/update_aadhar_linked_mobile/";
    public static final String POST_SIM_BINDING_DETAILS = "/v1/bff/store_sim_binding_status/";
    public static final String POST_STORE_IFSC_CODE = "/v1/bff/store_ifsc_code/";
    public static final String GET_USER_INFO = "/v1/bff/get_user_info/";
    public static final String VERIFY_AND_GENERATE_TOKEN = "/v1/bff/verify_and_generate_token/";

}
