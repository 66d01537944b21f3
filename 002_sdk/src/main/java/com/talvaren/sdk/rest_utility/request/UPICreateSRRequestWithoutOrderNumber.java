/*
 * Bean that Gson serializes into a request body in which every key is PascalCase and matches its
 * field name exactly, including "UserId" and "DeviceToken", where the LRS requests use "u_ref_num"
 * and "device_token". All nine values are strings stored as given by the setters. None is parsed,
 * checked or defaulted, so each stays null until it is set.
 */
package com.talvaren.sdk.rest_utility.request;

import com.google.gson.annotations.SerializedName;

public class UPICreateSRRequestWithoutOrderNumber {

    @SerializedName("UserId")
    private String UserId;

    @SerializedName("RemittanceAmount")
    private String RemittanceAmount;

    @SerializedName("InrCharges")
    private String InrCharges;

    @SerializedName("PerfiosTransactionId")
    private String PerfiosTransactionId;

    @SerializedName("NewgenCaseId")
    private String NewgenCaseId;

    /**
     * This is held as a string, so a value set as "83.2500" is sent with its trailing zeros
     * intact, unlike a numeric field.
     */
    @SerializedName("FxRate")
    private String FxRate;

    @SerializedName("ConsentId")
    private String ConsentId;

    @SerializedName("DeviceToken")
    private String DeviceToken;

    @SerializedName("MobileNumber")
    private String MobileNumber;

    public String getUserId() {
        return UserId;
    }

    /**
     * Because the field and its key share a capitalised name, the setter assigns UserId without
     * using this. The lowercase parameter avoids shadowing, and every setter below follows the
     * same pattern.
     */
    public void setUserId(String userId) {
        UserId = userId;
    }

    public String getRemittanceAmount() {
        return RemittanceAmount;
    }

    public void setRemittanceAmount(String remittanceAmount) {
        RemittanceAmount = remittanceAmount;
    }

    public String getInrCharges() {
        return InrCharges;
    }

    public void setInrCharges(String inrCharges) {
        InrCharges = inrCharges;
    }

    public String getPerfiosTransactionId() {
        return PerfiosTransactionId;
    }

    public void setPerfiosTransactionId(String perfiosTransactionId) {
        PerfiosTransactionId = perfiosTransactionId;
    }

    public String getNewgenCaseId() {
        return NewgenCaseId;
    }

    public void setNewgenCaseId(String newgenCaseId) {
        NewgenCaseId = newgenCaseId;
    }

    public String getFxRate() {
        return FxRate;
    }

    public void setFxRate(String fxRate) {
        FxRate = fxRate;
    }

    public String getConsentId() {
        return ConsentId;
    }

    public void setConsentId(String consentId) {
        ConsentId = consentId;
    }

    public String getDeviceToken() {
        return DeviceToken;
    }

    public void setDeviceToken(String deviceToken) {
        DeviceToken = deviceToken;
    }

    public String getMobileNumber() {
        return MobileNumber;
    }

    public void setMobileNumber(String mobileNumber) {
        MobileNumber = mobileNumber;
    }
}
