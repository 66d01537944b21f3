/*
 * Gathers string constants for the SDK: error code values, key names for an OAuth parameter set,
 * intent extra keys and date-time pattern strings. The fields above the date patterns are not
 * final, so any code can reassign them at runtime. The date patterns are final.
 */
package com.talvaren.sdk.constants;

public class Constants {
    public static String RETURN_URL = "appreciate_b2b";
    /**
     * This code carries an E prefix, while the codes below are plain digit strings. A string
     * comparison has to match each form exactly.
     */
    public static String ERROR_E12132 = "E12132";
    public static String ERROR_NEW_DEVICE_TOKEN = "10049";
    public static String ERROR_FRESH_SIM_BINDING = "10050";
    public static String ERROR_ACCOUNT_NOT_FOUND = "10051";
    public static String ERROR_CONSENT_ALREADY_REGISTERED = "10054";
    public static String ERROR_FRESH_CONSENT = "10055";

    /**
     * Key names only. The matching values are supplied wherever these keys are used.
     */
    public static String OAUTH_KEY = "key";
    public static String OAUTH_ENCRYPTION_KEY = "encryptionkey";
    public static String OAUTH_PARTNER_REF_NUMBER = "PartnerReferenceNumber";
    public static String OAUTH_MOBILE_NUMBER = "mobileNumber";
    public static String OAUTH_SERVICE_NAME = "servicename";
    public static String OAUTH_ENCRYPTED_INFORMATION = "encryptedInformation";
    public static String OAUTH_SHOW_PROGRESS_DIALOG = "showProgressDialog";
    public static String OAUTH_SIM_SLOT = "simslot";
    public static String OAUTH_DEVICE_TOKEN = "deviceToken";
    public static String OAUTH_CUSTOMER_ID = "customerId";
    public static String OAUTH_PURPOSE = "purpose";
    public static String OAUTH_AADHAAR_DATA = "aadhaarData";
    public static String OAUTH_DEC_REF_NUMBER = "decRefNumber";
    public static String OAUTH_YPP_META_DATA = "yppMetadata";
    public static String OAUTH_ENCRYPTION_DETAILS = "encryptionDetails";

    public static String TOKEN = "YOUR_ACCESS_TOKEN";


    /**
     * Extra keys are case-sensitive. INTENT_ERROR_MESSAGE and INTENT_ERROR_message differ only in
     * their first letter, so they name two separate extras, and the same holds for INTENT_DATA and
     * INTENT_DATA_SMALL.
     */
    public static String INTENT_STATUS_CODE = "statusCode";
    public static String INTENT_ERROR_MESSAGE = "StatusMsg";
    public static String INTENT_ERROR_message = "statusMsg";
    public static String INTENT_DATA = "Data";
    public static String INTENT_DATA_SMALL = "data";

    /**
     * The quoted 'T' is a literal character, and the trailing Z matches a numeric zone offset such
     * as +0530.
     */
    public static final String NEWS_API_DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ssZ";

    public static final String ACTIVITY_TIME_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSSSSSZ";

    /**
     * hh is a 12-hour clock and aa is the AM/PM marker, unlike the 24-hour HH in the API patterns.
     */
    public static final String NEWS_DATE_FORMAT = "dd MMM, yyyy hh:mm aa";

    public static final String RESEARCH_API_DATE_FORMAT = "yyyy-MM-dd HH:mm:ssZ";

    public static final String RESEARCH_DATE_FORMAT = "dd MMM, yyyy hh:mm a";

    public static final String DD_MM_YYYY = "dd/MM/yyyy";

    /**
     * Despite the name, MMM here gives a short month name, not a month number.
     */
    public static final String DD_MM_YYYY_WITHOUT_COMMA = "dd MMM yyyy";

    public static final String DD_MMMM_YYYY_WITHOUT_COMMA = "dd MMMM yyyy";

    public static final String DD_MMM_YYYY = "dd MMM, yyyy";

    public static final String YYYY_MM_DD = "yyyy-MM-dd";

    /**
     * This pattern uses hyphen separators. The slash-separated pattern is DD_MM_YYYY.
     */
    public static final String DD_MM_YYYY_SLASH = "dd-MM-yyyy";

    public static final String HH_MM = "hh:mm a";

    public static final String ORDER_HISTORY_TIME = "yyyy-MM-dd HH:mm:ss.SSSSSSZ";

    public static final String CHART_TIMESTAMP = "yyyy-MM-dd'T'HH:mm:ssZ";

    public static final String DD_MMM = "dd MMM";

    public static final String MMM_YYYY = "MMM yyyy";

    /**
     * Not a pattern but a literal suffix: placed after a value in YYYY_MM_DD form, it gives a
     * midnight timestamp with a zero offset.
     */
    public static final String APPENDED_DATE_FORMAT = "T00:00:00+00:00";

    /**
     * EEE adds the short day-of-week name before the day number.
     */
    public static final String EXPIRY_CLOSE_MARKET_TIME = "EEE dd MMM, yyyy hh:mm aa";

    public static final String YYYY_MM_DD_HH_MM_SS = "yyyy-MM-dd HH:mm:ss";

}
