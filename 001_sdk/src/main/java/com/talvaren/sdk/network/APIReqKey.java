/*
 * Returns fixed JSON request key names through static getters, one string per getter, so callers
 * spell each key in a single place.
 */
package com.talvaren.sdk.network;

public class APIReqKey {

    public static String getURefNumKey(){
        return "u_ref_num";
    }
    public static String getDeviceTokenKey(){
        return "device_token";
    }

    public static String getDepositAmtKey(){
        return "deposit_amount";
    }

    public static String getAadhaarNumberKey(){
        return "aadhaar_number";
    }

    public static String getIsMockKey(){
        return "IsMock";
    }

    public static String getAadhaarOTP(){
        return "aadhaar_otp";
    }
}
