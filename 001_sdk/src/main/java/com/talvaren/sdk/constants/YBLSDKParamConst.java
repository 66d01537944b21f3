/*
 * Holds the string keys the SDK uses to pass values such as a mobile number, a customer id or
 * encrypted payloads, so that every writer and reader of a value uses the same spelling.
 */
package com.talvaren.sdk.constants;

/**
 * Each value is an exact, case-sensitive string, and the casing differs from key to key, so
 * changing a value breaks any reader that still expects the old spelling.
 */
public class YBLSDKParamConst {

    public static final String KEY = "key";
    public static final String ENCRYPTION_KEY = "encryptionkey";
    public static final String SIM_SLOT = "simslot";
    public static final String PARTNER_REFERENCE_NUMBER = "PartnerReferenceNumber";
    public static final String MOBILE_NUMBER = "mobileNumber";
    public static final String SERVICE_NAME = "servicename";
    public static final String SHOW_PROGRESS_DIALOG = "showProgressDialog";
    public static final String DEVICE_TOKEN = "deviceToken";
    public static final String PURPOSE = "purpose";
    public static final String ENCRYPTED_PAYLOAD = "encrypted_payload";
    public static final String ENCRYPTED_INFORMATION = "encryptedInformation";
    public static final String KYC_TOKEN = "kycToken";
    public static final String PRODUCT_TYPE = "productType";
    public static final String BACKGROUND_IMAGE = "backgroundImage";

    public static final String CUSTOMER_ID = "customerId";
    public static final String DEC_REF_NUMBER = "decRefNumber";
    public static final String YPP_METADATA = "yppMetadata";
    public static final String ENCRYPTED_DETAILS = "encryptionDetails";

    public static final String TRANSACTION_DETAILS = "TransactionDetails";

    public static final String AUTHENTICATION_PURPOSE = "authenticationPurpose";
    public static final String ACCOUNT_KEY = "accountKey";
    public static final String AUTHENTICATION_MODE = "authenticationMode";
}
