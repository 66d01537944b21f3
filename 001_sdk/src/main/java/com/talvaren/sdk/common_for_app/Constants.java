/*
 * Gathers fixed values for the rest of the program in one place: integer codes, numeric error
 * codes held as text, and a long run of short text values in mixed styles. Nothing here runs or
 * changes. Every member is a public static final int or String, so the Java compiler copies each
 * value into the code that reads it. A changed value therefore reaches other modules only when
 * they are rebuilt. Callers can only match these values by exact number or exact text.
 */
package com.talvaren.sdk.common_for_app;

/**
 * Members are read statically, as Constants.UPI_REQUEST_CODE; an instance would carry no state of
 * its own.
 */
public class Constants {

    /**
     * The int codes in this class are all distinct, from 12 up to 333333, so a switch over them
     * never has two cases with the same value; a new code has to keep that true.
     */
    public final static int UPI_REQUEST_CODE = 12;

    public final static int SET_MPIN_REQUEST = 33;

    /**
     * These five run from 28 to 32 with no gaps, and SET_MPIN_REQUEST takes the next value, 33, so
     * a new code must avoid 28 to 33.
     */
    public final static int YES_CONSENT_REQUEST_SUCCESS = 28;
    public final static int YES_CONSENT_REQUEST_FAILURE = 29;
    public final static int YES_SERVICE_REQUEST_SUCCESS = 30;
    public final static int YES_SERVICE_REQUEST_FAILURE = 31;
    public final static int YES_SIM_BINDING_STATUS = 32;

    /**
     * These two sit at 2220 and 2221, and the goal codes start at 2223, so 2222 is the only free
     * value between them.
     */
    public final static int PDF_REQUEST_CODE = 2221;
    public final static int UPLOAD_BANK_STATEMENT_START = 2220;

    /**
     * The goal codes fill 2223 to 2230 with no gaps, in the order declared.
     */
    public final static int GOAL_PAYMENTS = 2223;
    public final static int GOAL_SUCCESS_SIP_PAYMENTS = 2224;
    public final static int GOAL_SUCCESS_ONE_TIME_PAYMENTS = 2225;
    public final static int GOAL_EDIT_SIP_PAYMENTS = 2226;
    public final static int GOAL_TRANSACTION_SCHEDULED_PAYMENTS = 2227;
    public final static int RESUME_GOAL_PAYMENTS = 2228;
    public final static int GOAL_EDIT_ONE_TIME_PAYMENTS = 2229;
    public final static int GOAL_EDIT_ONE_TIME_PAYMENTS_DATE = 2230;

    /**
     * Error codes are Strings rather than ints, so leading zeros survive ("00000" would read as 0
     * as an int) and a match must compare the text with equals. Each name repeats its value, so a
     * new code needs a new constant rather than a changed value.
     */
    public final static String ERROR_50001 = "50001";
    public final static String ERROR_10006 = "10006";
    public final static String ERROR_10002 = "10002";
    public final static String ERROR_10020 = "10020";
    public final static String ERROR_00000 = "00000";
    public final static String ERROR_60001 = "60001";
    public final static String ERROR_10022 = "10022";
    public final static String ERROR_60006 = "60006";
    public final static String ERROR_60002 = "60002";
    public final static String ERROR_80003 = "80003";
    public final static String ERROR_80004 = "80004";
    public final static String ERROR_80008 = "80008";
    public final static String ERROR_80009 = "80009";
    public final static String ERROR_80010 = "80010";
    public final static String ERROR_80011 = "80011";
    public final static String ERROR_80012 = "80012";
    public final static String ERROR_80013 = "80013";
    public final static String ERROR_80014 = "80014";
    public final static String ERROR_80015 = "80015";
    public final static String ERROR_80016 = "80016";
    public final static String ERROR_80017 = "80017";
    public final static String ERROR_80018 = "80018";
    public final static String ERROR_80021 = "80021";
    public final static String ERROR_80022 = "80022";
    public final static String ERROR_80023 = "80023";
    public final static String ERROR_80041 = "80041";
    public final static String ERROR_40013 = "40013";
    public final static String ERROR_40012 = "40012";
    public final static String ERROR_40001 = "40001";
    public final static String ERROR_40002 = "40002";
    public final static String ERROR_30003 = "30003";
    public final static String ERROR_10045 = "10045";
    public final static String ERROR_30006 = "30006";
    public final static String ERROR_10429 = "10429";
    public final static String ERROR_30029 = "30029";
    public final static String ERROR_40009 = "40009";
    public final static String ERROR_80024 = "80024";
    public final static String ERROR_80025 = "80025";
    public final static String ERROR_10064 = "10064";
    public final static String ERROR_80040 = "80040";
    public final static String ERROR_40017 = "40017";
    public final static String ERROR_40019 = "40019";
    public final static String ERROR_40020 = "40020";
    public final static String ERROR_80082 = "80082";
    /**
     * Same text as ERROR_10020, so a check against either constant matches the same server code
     * "10020", and the two cannot be told apart at run time.
     */
    public final static String CASA_BALANCE_REINIT_OAUTH_CONNECTION_ERROR_10020 = "10020";
    /**
     * Same text, "10022", as ERROR_10022, so the two are interchangeable when comparing.
     */
    public final static String CASA_BALANCE_NULL = "10022";

    /**
     * Far above every other int code in the class, so none can collide with them; each is the one
     * before plus 111111.
     */
    public final static int BOTTOM_SHEET_DISMISS = 111111;
    public final static int BOTTOM_SHEET_SUCCESS = 222222;
    public final static int BOTTOM_SHEET_DASHBOARD = 333333;

    /**
     * No ERROR_ constant has the value "10030", so this is the only name for it here.
     */
    public static final String SIM_BINDING_WRONG_SIM = "10030";

    /**
     * Matched as exact text, so the lowercase and underscores in "sim_binding_enabled" must stay
     * as written.
     */
    public static final String FEATURE_FLAG_SIM_BINDING = "sim_binding_enabled";

    public static final String APPSFLYER_DEV_KEY = "YOUR_APPSFLYER_DEV_KEY";
    public static final String APPSFLYER_NOTIFICATION_EVENT = "af-uinstall-tracking";


    /**
     * These four end in a colon and a space, so a value can be appended directly: ACCOUNT_NUMBER +
     * "1234" gives "Account Number: 1234".
     */
    public static final String ACCOUNT_NUMBER = "Account Number: ";
    public static final String ACCOUNT_TYPE = "Account Type: ";
    public static final String IFSC_CODE = "IFSC Code: ";
    public static final String BANK_NAME = "Bank Name: ";
    /**
     * Values mix case and separators, for example "submit doc", "Check transaction history" and
     * "start_vkyc"; String.equals is case-sensitive, so each must be matched exactly as written.
     */
    public static final String SUBMIT_DOC = "submit doc";
    /**
     * UPDATE_FATHER_NAME holds "Update" and UPDATE holds "update"; equals tells them apart,
     * equalsIgnoreCase would not.
     */
    public static final String UPDATE_FATHER_NAME = "Update";
    public static final String WITHDRAW = "withdraw";
    public static final String GET_SUPPORT = "get support";
    public static final String READ_MORE = "read more";
    public static final String CHECK_TRANSACTION_HISTORY = "Check transaction history";
    public static final String ADD_FUNDS = "add funds";
    public static final String TRANSACTIONS = "transactions";
    public static final String LINK_ACCOUNT = "link account";
    public static final String RETRY = "retry";
    public static final String TRANSFER = "transfer";
    public static final String SIM_BINDING = "sim binding";
    public static final String VERIFY_AADHAAR = "verify aadhaar";
    public static final String RETRY_UPLOAD = "retry upload";
    public static final String VERIFY_WITH_GOOGLE = "verify with google";
    public static final String START_VKYC = "start_vkyc";
    public static final String VERIFY_PASSCODE = "verify passcode";
    public static final String READ_FAQS = "read FAQs";
    public static final String CHANGE_LANGUAGE = "change language";
    public static final String SKIP_FOR_NOW = "skip for now";
    public static final String OKAY = "okay";
    public static final String UPLOAD_VIA_NETBANKING = "upload via netbanking";
    public static final String UPLOAD_MANUALLY = "upload manually";
    public static final String BANK_NOT_LISTED = "bank not listed";
    public static final String GO_TO_DASHBOARD = "go to dashboard";
    public static final String UPDATE = "update";
    public static final String INVESTMENT_BUILDER = "investment builder";
    public static final String CLICK_PROCEED = "click proceed";
    public static final String PORTFOLIO_CARD_CLICK = "Portfolio card click";
    public static final String RESEARCH_REPORT_CLICK = "research report click";
    public static final String REFER = "refer";
    /**
     * The value is "US wallet", not the words of the name; code that reads it sees only the value.
     */
    public static final String BUYING_POWER = "US wallet";
    public static final String YESBANK = "YesBank";
    public static final String GO_BACK = "go back";

    /**
     * HOME, CHANGE, GOALS, TRADE and CASH start with a capital while REWARDS does not, so keep
     * each value's case as it stands.
     */
    public static final String HOME = "Home";
    public static final String CHANGE = "Change";
    public static final String REWARDS = "rewards";
    public static final String GOALS = "Goals";
    public static final String TRADE = "Trade";
    public static final String CASH= "Cash";
    public static final String CHANGE_PASSCODE = "Change passcode";
    public static final String DAY_TRADE_SETTINGS = "Day trade settings";
    public static final String EDIT_STATEMENT = "edit statement";
    public static final String SELECT_BANK = "select bank";
    public static final String GRAPH_CLICK = "graph click";
    public static final String MONTHLY_STATEMENTS = "Monthly statements";
    public static final String TAX_DOCUMENTS = "tax documents";
    public static final String CONFIRMATIONS = "confirmations";
    public static final String SHARE_DETAILS = "share details";
    public static final String ACCOUNT_DETAILS = "account details";
    public static final String UPLOAD_STATEMENT = "upload statement";
    public static final String RESET_MPIN = "Reset MPIN";
    public static final String SET_MPIN = "Set MPIN";
    public static final String NEWS_CLICK = "news click";
    /**
     * The value is "view asset details", which differs from the name.
     */
    public static final String VIEW_STOCK_DETAILS = "view asset details";
    public static final String ADD_ON_SERVICE = "add on service";
    public static final String PRICING = "Pricing";
    public static final String SETTINGS_AND_PREFERENCES = "settings & preferences";
    public static final String DOCUMENTS = "Documents";
    public static final String PROFILE = "Profile";
    public static final String CREATE_ACCOUNTS = "create accounts";
    public static final String ADD_TO_WISHLIST = "add to wishlist";
    public static final String SELL = "sell";
    public static final String BUY = "buy";
    public static final String SEARCH = "search";
    public static final String PLACE_ORDER = "place order";
    public static final String GET_OTP = "get otp";
    public static final String VERIFY_OTP = "verify otp";
    public static final String COMPLETE = "complete";
    /**
     * Written in camel case as "YesBankURLLoaded", unlike the spaced phrases around it.
     */
    public static final String PAGE_LOADED = "YesBankURLLoaded";
    public static final String SET_PASSCODE = "set passcode";
    public static final String VERIFY_WITH_EMAIL = "verify with email";
    public static final String DW_ACCOUNT_CREATION = "DW account creation";
    public static final String ONBOARDING_CAROUSEL_VIEWED = "onboarding carousel viewed";

    /**
     * ISO 4217 code for the Indian rupee.
     */
    public static final String CURRENCY = "INR";

    /**
     * Some values from here on use underscores and capitals, such as "Sign_in_success"; others use
     * spaces or camel case, so copy each one exactly.
     */
    public static final String ADD_MONEY_YES_BANK_CLICK = "Add_money_YES_bank_click";
    public static final String ADD_MONEY_TO_BUYING_POWER_CLICK = "Add_money_to_buying_power_click";
    public static final String GOAL_SUCCESS_GOAL_SETUP_CLICK = "Goal_success_goal_setup_click";
    public static final String SIGN_IN_SUCCESS = "Sign_in_success";
    public static final String STOCKS_BUY_NOW_CLICK = "Stocks_buy_now_click";
    public static final String SIGN_UP_SUCCESS = "Sign_up_success";
    public static final String EKYC_SUCCESS = "EKYC_success";
    public static final String TRADE_SUCCESS_PAYMENT = "Trade_success_payment";
    public static final String GOAL_SUCCESS_PAYMENT = "Goal_success_payment";
    public static final String SIM_BINDING_SUCCESS = "SIM_binding_success";
    /**
     * Holds "start vkyc" with a space while START_VKYC holds "start_vkyc"; they are different
     * strings and not interchangeable.
     */
    public static final String CT_START_VKYC = "start vkyc";
    public static final String CAPTURE_PAN_CAMERA = "capture_PAN";
    public static final String CAPTURE_PAN_GALLERY = "gallery_PAN";
    public static final String SAVE_PAN_IMAGE = "save_PAN_image";
    /**
     * BACK_CLICKED ("Back_clicked") and BACK_BUTTON_CLICKED ("backButtonClicked") are separate
     * values.
     */
    public static final String BACK_CLICKED = "Back_clicked";
    public static final String DEACTIVATION_ACCOUNT = "deactivate account";
    public static final String REACTIVATION_REQUESTED = "reactivation requested";
    public static final String NOTIFICATIONS = "notifications";
    public static final String REFER_AFTER_TRADE = "refer after trade";
    public static final String CREATE_GOAL = "Create goal";
    public static final String GOAL_SETUP = "goal setup";
    public static final String ENABLE_BIO_METRIC = "enable biometric";
    public static final String PERMISSION = "permission";
    public static final String GET_STARTED_AFTER_CARAUSAL = "get started after carausal";
    /**
     * "Capture PAN" differs from CAPTURE_PAN_CAMERA's "capture_PAN" in both case and separator.
     */
    public static final String CAPTURE_PAN = "Capture PAN";
    public static final String AADHAAR_SDK_EVENT = "Aadhaar SDK event";
    public static final String CONFIRM_AADHAAR_OTP = "Confirm aadhaar OTP";
    public static final String SCREEN_VIEWED = "Screen_viewed";
    public static final String BACK_BUTTON_CLICKED = "backButtonClicked";
    public static final String SECTION_CLICKED = "sectionClicked";
    public static final String COPY_CLICKED = "copyClicked";
    public static final String CARD_CLICKED = "cardClicked";
    public static final String REVERIFY_AADHAAR = "Redo Aadhaar";
}
