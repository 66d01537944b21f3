/*
 * The caller sets the OTP-check values through the setters, and Gson writes them as the request
 * body under snake_case keys. Under Gson's defaults a field left null is omitted rather than sent
 * as null.
 */
package com.talvaren.sdk.rest_utility.request;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

/**
 * Body of /v1/hdfc/validate_bank_otp/. meta_data goes out as a nested JSON object, not as a
 * string.
 */
public class GetHdfcVerifyOtpRequest {

    @SerializedName("u_ref_num")
    private String uRefNum;

    @SerializedName("account_number")
    private String accountNumber;

    /**
     * As a String, an OTP such as 012345 keeps its leading zero in the JSON.
     */
    @SerializedName("otp")
    private String otp;

    @SerializedName("remittance_id")
    private String remittanceId;

    /**
     * Gson writes the object's own tree under this key, so its inner keys appear as they were
     * added; an empty JsonObject goes out as {}.
     */
    @SerializedName("meta_data")
    private JsonObject metadata;

    public String getuRefNum() {
        return uRefNum;
    }

    public void setuRefNum(String uRefNum) {
        this.uRefNum = uRefNum;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public String getOtp() {
        return otp;
    }

    public void setOtp(String otp) {
        this.otp = otp;
    }

    public String getRemittanceId() {
        return remittanceId;
    }

    public void setRemittanceId(String remittanceId) {
        this.remittanceId = remittanceId;
    }

    public JsonObject getMetadata() {
        return metadata;
    }

    public void setMetadata(JsonObject metadata) {
        this.metadata = metadata;
    }
}
