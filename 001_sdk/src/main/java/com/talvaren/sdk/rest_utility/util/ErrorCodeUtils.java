/*
 * Translates internal error codes into outward-facing codes, with one translation table per caller
 * context. Each method is a static lookup: a switch on the incoming string rewrites a recognized
 * code by swapping its letter prefix, "DB" for "E20" and "P" for "E21", and keeps the digits. Any
 * string that matches no case is returned unchanged. The methods differ only in which codes they
 * recognize, so one method can translate an input that another passes through. P001, P002 and P006
 * are recognized by every method, and no state is shared, so calls can come in any order.
 */
package com.talvaren.sdk.rest_utility.util;

/**
 * Has only static methods and no fields, so nothing has to be created or initialized before a
 * call.
 */
public class ErrorCodeUtils {
    /**
     * Recognizes DB001 to DB011, DB015 to DB019, DB021, DB110, DB113, DB117 to DB119 and P001,
     * P002, P006. For example "DB113" becomes "E20113", while "DB012" matches no case and comes
     * back as "DB012". A null argument throws NullPointerException, because a switch on a String
     * dereferences it; the same holds for every method here.
     */
    public static String getTokenActivityErrorCode(String errorCode){
        // There is no default branch: an unmatched code leaves the switch with the parameter
        // untouched, and that is what lets unknown codes pass through.
        switch (errorCode) {
            case "DB001":
                errorCode = "E20001"; break;
            case "DB002":
                errorCode = "E20002"; break;
            case "DB003":
                errorCode = "E20003"; break;
            case "DB004":
                errorCode = "E20004"; break;
            case "DB005":
                errorCode = "E20005"; break;
            case "DB006":
                errorCode = "E20006"; break;
            case "DB007":
                errorCode = "E20007"; break;
            case "DB008":
                errorCode = "E20008"; break;
            case "DB009":
                errorCode = "E20009"; break;
            case "DB010":
                // The digits after the prefix carry over unchanged, so DB010 maps to E20010; a new
                // case should keep that pattern to stay consistent with the other methods.
                errorCode = "E20010";
                break;
            case "DB011":
                errorCode = "E20011";
                break;
            case "DB015":
                errorCode = "E20015";
                break;
            case "DB016":
                errorCode = "E20016";
                break;
            case "DB017":
                errorCode = "E20017";
                break;
            case "DB018":
                errorCode = "E20018";
                break;
            case "DB019":
                errorCode = "E20019";
                break;
            case "DB021":
                errorCode = "E20021";
                break;
            case "DB110":
                errorCode = "E20110";
                break;
            case "DB113":
                errorCode = "E20113";
                break;
            // P-prefixed codes go to the E21 range instead of E20: P001 becomes E21001.
            case "P001":
                errorCode = "E21001";
                break;
            case "P002":
                errorCode = "E21002";
                break;
            case "P006":
                errorCode = "E21006";
                break;
            case "DB117":
                errorCode = "E20117";
                break;
            case "DB118":
                errorCode = "E20118";
                break;
            case "DB119":
                errorCode = "E20119";
                break;
        }
        // Returns the reassigned parameter, which is the translated code if a case matched and
        // otherwise the caller's own string.
        return errorCode;
    }

    /**
     * The widest table: DB001 to DB008, DB010 to DB013, DB015 to DB023, DB101, DB103 to DB106,
     * DB110, DB111, DB114 to DB119, plus the three P codes. It has no DB009 case, so "DB009" comes
     * back unchanged here but becomes "E20009" in getTokenActivityErrorCode.
     */
    public static String sendOutwardsErrorCode(String errorCode){
        switch (errorCode) {
            case "DB001":
                errorCode = "E20001"; break;
            case "DB002":
                errorCode = "E20002"; break;
            case "DB003":
                errorCode = "E20003"; break;
            case "DB004":
                errorCode = "E20004"; break;
            case "DB005":
                errorCode = "E20005"; break;
            case "DB006":
                errorCode = "E20006"; break;
            case "DB007":
                errorCode = "E20007"; break;
            case "DB008":
                errorCode = "E20008"; break;
            case "DB010":
                errorCode = "E20010";
                break;
            case "DB011":
                errorCode = "E20011";
                break;
            case "DB012":
                errorCode = "E20012";
                break;
            case "DB013":
                errorCode = "E20013";
                break;
            case "DB015":
                errorCode = "E20015";
                break;
            case "DB016":
                errorCode = "E20016";
                break;
            case "DB017":
                errorCode = "E20017";
                break;
            case "DB018":
                errorCode = "E20018";
                break;
            case "DB019":
                errorCode = "E20019";
                break;
            case "DB020":
                errorCode = "E20020";
                break;
            case "DB021":
                errorCode = "E20021";
                break;
            case "DB022":
                errorCode = "E20022";
                break;
            case "DB023":
                errorCode = "E20023";
                break;
            case "DB101":
                errorCode = "E20101";
                break;
            case "DB103":
                errorCode = "E20103";
                break;
            case "DB104":
                errorCode = "E20104";
                break;
            case "DB105":
                errorCode = "E20105";
                break;
            case "DB106":
                errorCode = "E20106";
                break;
            case "DB110":
                errorCode = "E20110";
                break;
            case "DB111":
                errorCode = "E20111";
                break;
            case "DB114":
                errorCode = "E20114";
                break;
            case "DB115":
                errorCode = "E20115";
                break;
            case "DB116":
                errorCode = "E20116";
                break;
            case "DB117":
                errorCode = "E20117";
                break;
            case "DB118":
                errorCode = "E20118";
                break;
            case "DB119":
                errorCode = "E20119";
                break;
            case "P001":
                errorCode = "E21001";
                break;
            case "P002":
                errorCode = "E21002";
                break;
            case "P006":
                errorCode = "E21006";
                break;
            // Does what the missing default does in the other methods: the code is returned as
            // passed.
            default:
                break;
        }
        return errorCode;
    }

    /**
     * Recognizes DB002, DB004 to DB011, DB025, DB026 and the three P codes. For example "DB025"
     * becomes "E20025", while "DB001" and "DB003" are not listed and come back unchanged.
     */
    public static String getCustomerConsentErrorCode(String errorCode){
        switch (errorCode) {
            case "DB002":
                errorCode = "E20002"; break;
            case "DB004":
                errorCode = "E20004"; break;
            case "DB005":
                errorCode = "E20005"; break;
            case "DB006":
                errorCode = "E20006"; break;
            case "DB007":
                errorCode = "E20007"; break;
            case "DB008":
                errorCode = "E20008"; break;
            case "DB009":
                errorCode = "E20009"; break;
            case "DB010":
                errorCode = "E20010"; break;
            case "DB011":
                errorCode = "E20011"; break;
            case "DB025":
                errorCode = "E20025"; break;
            case "DB026":
                errorCode = "E20026"; break;
            case "P001":
                errorCode = "E21001"; break;
            case "P002":
                errorCode = "E21002"; break;
            case "P006":
                errorCode = "E21006"; break;
        }
        return errorCode;
    }

    /**
     * Recognizes DB005, DB011, DB021, DB027 to DB029 and the three P codes. It is the only method
     * here that translates DB027; every other method returns "DB027" as is.
     */
    public static String getEncryptedAadhaarErrorCode(String errorCode){
        switch (errorCode) {
            case "DB005":
                errorCode = "E20005"; break;
            case "DB011":
                errorCode = "E20011"; break;
            case "DB021":
                errorCode = "E20021"; break;
            case "DB027":
                errorCode = "E20027"; break;
            case "DB028":
                errorCode = "E20028"; break;
            case "DB029":
                errorCode = "E20029"; break;
            case "P001":
                errorCode = "E21001"; break;
            case "P002":
                errorCode = "E21002"; break;
            case "P006":
                errorCode = "E21006"; break;
        }
        return errorCode;
    }

    /**
     * Recognizes DB005, DB011, DB021, DB028 to DB031 and the three P codes. "DB030" becomes
     * "E20030" here, while getEncryptedAadhaarErrorCode leaves it unchanged.
     */
    public static String setMPINErrorCode(String errorCode){
        switch (errorCode) {
            case "DB005":
                errorCode = "E20005"; break;
            case "DB011":
                errorCode = "E20011"; break;
            case "DB021":
                errorCode = "E20021"; break;
            case "DB028":
                errorCode = "E20028"; break;
            case "DB029":
                errorCode = "E20029"; break;
            case "DB030":
                errorCode = "E20030"; break;
            case "DB031":
                errorCode = "E20031"; break;
            case "P001":
                errorCode = "E21001"; break;
            case "P002":
                errorCode = "E21002"; break;
            case "P006":
                errorCode = "E21006"; break;
        }
        return errorCode;
    }

    /**
     * Recognizes DB005, DB008, DB010, DB011, DB017, DB021, DB026, DB028 to DB031, DB033, DB038 and
     * the three P codes. Codes from getCustomerConsentErrorCode such as DB002 are not included, so
     * "DB002" passes through here.
     */
    public static String etbCustomerConsentErrorCode(String errorCode){
        switch (errorCode) {
            case "DB005":
                errorCode = "E20005"; break;
            case "DB008":
                errorCode = "E20008"; break;
            case "DB010":
                errorCode = "E20010"; break;
            case "DB011":
                errorCode = "E20011"; break;
            case "DB017":
                errorCode = "E20017"; break;
            case "DB021":
                errorCode = "E20021"; break;
            case "DB026":
                errorCode = "E20026"; break;
            case "DB028":
                errorCode = "E20028"; break;
            case "DB029":
                errorCode = "E20029"; break;
            case "DB030":
                errorCode = "E20030"; break;
            case "DB031":
                errorCode = "E20031"; break;
            case "DB033":
                errorCode = "E20033"; break;
            case "DB038":
                errorCode = "E20038"; break;
            case "P001":
                errorCode = "E21001"; break;
            case "P002":
                errorCode = "E21002"; break;
            case "P006":
                errorCode = "E21006"; break;
        }
        return errorCode;
    }

    /**
     * Recognizes DB001, DB002, DB005, DB011, DB021, DB028 to DB030, DB033, DB038, DB039 and the
     * three P codes. DB039 is translated only by this method, to "E20039".
     */
    public static String getDecipherErrorCode(String errorCode){
        switch (errorCode) {
            case "DB001":
                errorCode = "E20001"; break;
            case "DB002":
                errorCode = "E20002"; break;
            case "DB005":
                errorCode = "E20005"; break;
            case "DB011":
                errorCode = "E20011"; break;
            case "DB021":
                errorCode = "E20021"; break;
            case "DB028":
                errorCode = "E20028"; break;
            case "DB029":
                errorCode = "E20029"; break;
            case "DB030":
                errorCode = "E20030"; break;
            case "DB033":
                errorCode = "E20033"; break;
            case "DB038":
                errorCode = "E20038"; break;
            case "DB039":
                errorCode = "E20039"; break;
            case "P001":
                errorCode = "E21001"; break;
            case "P002":
                errorCode = "E21002"; break;
            case "P006":
                errorCode = "E21006"; break;
        }
        return errorCode;
    }

    /**
     * Recognizes DB005, DB011, DB021, DB028 to DB035, DB038 and the three P codes. DB032, DB034
     * and DB035 are translated only here.
     */
    public static String getAuthenticationBottomSheetErrorCode(String errorCode){
        switch (errorCode) {
            case "DB005":
                errorCode = "E20005"; break;
            case "DB011":
                errorCode = "E20011"; break;
            case "DB021":
                errorCode = "E20021"; break;
            case "DB028":
                errorCode = "E20028"; break;
            case "DB029":
                errorCode = "E20029"; break;
            case "DB030":
                errorCode = "E20030"; break;
            case "DB031":
                errorCode = "E20031"; break;
            case "DB032":
                errorCode = "E20032"; break;
            case "DB033":
                errorCode = "E20033"; break;
            case "DB034":
                errorCode = "E20034"; break;
            case "DB035":
                errorCode = "E20035"; break;
            case "DB038":
                errorCode = "E20038"; break;
            case "P001":
                errorCode = "E21001"; break;
            case "P002":
                errorCode = "E21002"; break;
            case "P006":
                errorCode = "E21006"; break;
        }
        return errorCode;
    }

    /**
     * The smallest table: DB005, DB011, DB021, DB031 and the three P codes. For example "DB028"
     * comes back unchanged here, although most of the other methods map it to "E20028".
     */
    public static String getPIDBlockAadhaar(String errorCode){
        switch (errorCode) {
            case "DB005":
                errorCode = "E20005"; break;
            case "DB011":
                errorCode = "E20011"; break;
            case "DB021":
                errorCode = "E20021"; break;
            case "DB031":
                errorCode = "E20031"; break;
            case "P001":
                errorCode = "E21001"; break;
            case "P002":
                errorCode = "E21002"; break;
            case "P006":
                errorCode = "E21006"; break;
        }
        return errorCode;
    }
}
