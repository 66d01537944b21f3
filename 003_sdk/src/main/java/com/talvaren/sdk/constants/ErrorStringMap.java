/*
 * Maps error code strings to a title and description for display. A static block fills a private
 * HashMap once, when the class loads, using the private ErrorString constants. getErrorDetails
 * looks a code up and falls back to a default request-timeout message, and hasErrorDetails reports
 * whether a code has its own entry. Keys match exactly, including case and the E prefix where one
 * is present.
 */
package com.talvaren.sdk.constants;

import java.util.HashMap;
import java.util.Map;

public class ErrorStringMap {

    /**
     * Builds a new default ErrorModel on every call, even when the code is found, because Java
     * evaluates the argument before getOrDefault runs. An unknown code such as "E99999" gets
     * DEFAULT_TITLE and DEFAULT_DES. A null code has no entry, since HashMap accepts null keys, so
     * it also gets the default.
     */
    public static ErrorModel getErrorDetails(String errorCode)
    {
        return ERROR_CODE_MESSAGE.getOrDefault(errorCode,new ErrorModel(ErrorString.DEFAULT_TITLE,ErrorString.DEFAULT_DES));
    }
    /**
     * getErrorDetails never returns null, so this is how a caller tells a mapped code from the
     * fallback.
     */
    public static boolean hasErrorDetails(String errorCode)
    {
        return ERROR_CODE_MESSAGE.containsKey(errorCode);
    }

    /**
     * Both fields are final and set only in the constructor, so the instances stored in the map
     * cannot be changed by any caller they are returned to.
     */
    public static class ErrorModel
    {
        public final String title;
        public final String description;

        public ErrorModel(String title, String description) {
            this.title = title;
            this.description = description;
        }
    }

    /**
     * Private to this class, so its text reaches callers only through a map entry built in the
     * static block. A constant added here without a matching put is never returned.
     */
    private static class ErrorString
    {
        // Title IN Error Code
        public static final String DEFAULT_TITLE = "Request timed out";

        public static final String TITLE_E20044 = "Signature not accepted";
        public static final String TITLE_E20043 = "Request timed out";
        public static final String TITLE_E20230 = "Multiple signatures detected";
        public static final String TITLE_E20231 = "Signature not detected";
        public static final String TITLE_E20232 = "Improve framing";
        public static final String TITLE_E20233 = "Remove face covering";
        public static final String TITLE_E20234 = "Face the camera";
        public static final String TITLE_E20235 = "Invalid image";
        public static final String TITLE_E20236 = "Keep your eyes open";
        public static final String TITLE_E20237 = "Face not detected";
        public static final String TITLE_E20238 = "Adjust your position";
        public static final String TITLE_E20239 = "Only one face allowed";
        public static final String TITLE_E20240 = "Try again";
        public static final String TITLE_E20241 = "Review required";
        /**
         * E20242 and E20243 share this title, and only their descriptions tell them apart.
         */
        public static final String TITLE_E20242 = "Selfie not accepted!";
        public static final String TITLE_E20243 = "Selfie not accepted!";
        public static final String TITLE_E20244 = "Signature not accepted";
        public static final String TITLE_E24001 = "Account less than 1 year old";
        public static final String TITLE_E24002 = "Transactions not detected in each quarter";
        /**
         * Covers both conditions of E24001 and E24002 at once.
         */
        public static final String TITLE_E24003 = "Account less than 1yr and transaction not detected in each quarter";
        public static final String TITLE_E24004 = "Account holder name mismatch";
        public static final String TITLE_E24005 = "Retry limit exceeded";

        public static final String TITLE_E12311 = "Invalid MPIN";
        public static final String TITLE_80004 = "Service temporarily unavailable";






        // Description IN ERROR CODE
        public static final String DEFAULT_DES = "The request timed out while communicating with the bank's server. Please retry";
        /**
         * The embedded \n splits this message over two lines wherever the text view shows line
         * breaks.
         */
        public static final String DES_E20044 = "You've reached the maximum number of attempts.\nPlease come back after 15 mins.";
        public static final String DES_E20230 = "We found more than one signature. Please upload a single clear signature.";
        public static final String DES_E20231 = "No signature detected. Upload a clear signature on plain background.";
        public static final String DES_E20232 = "Align your face within the frame.";
        public static final String DES_E20043 = "The request timed out while communicating with the bank's server. Please retry";
        public static final String DES_E20233 = "Remove mask or obstruction.";
        public static final String DES_E20234 = "Look straight at the camera.";
        public static final String DES_E20235 = "Unsupported image. Try again.";
        public static final String DES_E20236 = "Keep your eyes open.";
        public static final String DES_E20237 = "Face not detected properly.";
        public static final String DES_E20238 = "Position your face properly.";
        public static final String DES_E20239 = "Only one face allowed.";
        public static final String DES_E20240 = "Selfie verification failed.";
        public static final String DES_E20241 = "Manual review required.";
        public static final String DES_E20242 = "Max attempts reached. Try after 15 mins.";
        /**
         * E20243 and E20244 share this description word for word.
         */
        public static final String DES_E20243 = "Attempts exceeded. Contact support.";
        public static final String DES_E20244 = "Attempts exceeded. Contact support.";
        public static final String DES_E24001 = "The selected bank account is less than 1 year old. Please retry statement fetch with another account";
        public static final String DES_E24002 = "We couldn’t find transactions in each quarter, please try with another bank which you regularly use.";
        public static final String DES_E24003 = "Please try with another bank which is at least 1 year old and has at least 1 transaction per quarter.";
        public static final String DES_E24004 = "The name of the account holder doesn't match the name on KYC record. Please try with a bank account that is in your name.";
        public static final String DES_E24005 = "Sorry, you have exceeded the statement fetch limit. Please reach out to our support team for further assistance.";
        /**
         * The attempt limit of 3 is stated only in this text, and nothing in this class enforces
         * it.
         */
        public static final String DES_E12311 = "Maximum 3 attempts allowed for MPIN. Please try again with correct MPIN.";
        public static final String DES_80004 = "We're having trouble connecting to the bank server. Please try again after some time.";



    }

    // Initialising Error Code List
    private static final Map<String, ErrorModel> ERROR_CODE_MESSAGE = new HashMap<>();
    static {
        // Runs once during class initialisation, before either lookup method can read the map. The
        // map field is declared just above the block, so it already exists when these puts run.
        // Putting the same key twice would quietly replace the earlier entry.
        ERROR_CODE_MESSAGE.put("E20044",new ErrorModel(ErrorString.TITLE_E20044,ErrorString.DES_E20044));
        ERROR_CODE_MESSAGE.put("E20230",new ErrorModel(ErrorString.TITLE_E20230,ErrorString.DES_E20230));
        ERROR_CODE_MESSAGE.put("E20231",new ErrorModel(ErrorString.TITLE_E20231,ErrorString.DES_E20231));
        ERROR_CODE_MESSAGE.put("E20232",new ErrorModel(ErrorString.TITLE_E20232,ErrorString.DES_E20232));
        ERROR_CODE_MESSAGE.put("E20233",new ErrorModel(ErrorString.TITLE_E20233,ErrorString.DES_E20233));
        ERROR_CODE_MESSAGE.put("E20234",new ErrorModel(ErrorString.TITLE_E20234,ErrorString.DES_E20234));
        ERROR_CODE_MESSAGE.put("E20235",new ErrorModel(ErrorString.TITLE_E20235,ErrorString.DES_E20235));
        ERROR_CODE_MESSAGE.put("E20236",new ErrorModel(ErrorString.TITLE_E20236,ErrorString.DES_E20236));
        ERROR_CODE_MESSAGE.put("E20237",new ErrorModel(ErrorString.TITLE_E20237,ErrorString.DES_E20237));
        ERROR_CODE_MESSAGE.put("E20238",new ErrorModel(ErrorString.TITLE_E20238,ErrorString.DES_E20238));
        ERROR_CODE_MESSAGE.put("E20239",new ErrorModel(ErrorString.TITLE_E20239,ErrorString.DES_E20239));
        ERROR_CODE_MESSAGE.put("E20240",new ErrorModel(ErrorString.TITLE_E20240,ErrorString.DES_E20240));
        ERROR_CODE_MESSAGE.put("E20241",new ErrorModel(ErrorString.TITLE_E20241,ErrorString.DES_E20241));
        ERROR_CODE_MESSAGE.put("E20242",new ErrorModel(ErrorString.TITLE_E20242,ErrorString.DES_E20242));
        ERROR_CODE_MESSAGE.put("E20243",new ErrorModel(ErrorString.TITLE_E20243,ErrorString.DES_E20243));
        ERROR_CODE_MESSAGE.put("E20244",new ErrorModel(ErrorString.TITLE_E20244,ErrorString.DES_E20244));
        ERROR_CODE_MESSAGE.put("E24001",new ErrorModel(ErrorString.TITLE_E24001,ErrorString.DES_E24001));
        ERROR_CODE_MESSAGE.put("E24002",new ErrorModel(ErrorString.TITLE_E24002,ErrorString.DES_E24002));
        ERROR_CODE_MESSAGE.put("E24003",new ErrorModel(ErrorString.TITLE_E24003,ErrorString.DES_E24003));
        ERROR_CODE_MESSAGE.put("E24004",new ErrorModel(ErrorString.TITLE_E24004,ErrorString.DES_E24004));
        ERROR_CODE_MESSAGE.put("E24005",new ErrorModel(ErrorString.TITLE_E24005,ErrorString.DES_E24005));

        // E20043 has the same title and description as the default, so getErrorDetails returns the
        // same text for it as for an unmapped code. Only hasErrorDetails separates the two cases.
        ERROR_CODE_MESSAGE.put("E20043",new ErrorModel(ErrorString.TITLE_E20043,ErrorString.DES_E20043));
        ERROR_CODE_MESSAGE.put("E12311",new ErrorModel(ErrorString.TITLE_E12311,ErrorString.DES_E12311));
        // This key has no E prefix, so a lookup of "E80004" misses it and falls back to the
        // default.
        ERROR_CODE_MESSAGE.put("80004",new ErrorModel(ErrorString.TITLE_80004,ErrorString.DES_80004));


     }
}
