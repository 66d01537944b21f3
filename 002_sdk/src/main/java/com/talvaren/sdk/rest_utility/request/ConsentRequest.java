/*
 * Gson request body for a consent step. It identifies the user type, step number, account, consent
 * id and token, and the device and customer references, and it carries free-form metadata as a
 * JsonObject. It is a plain holder filled through setters.
 */
package com.talvaren.sdk.rest_utility.request;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

public class ConsentRequest {
    @SerializedName("user_type")
    private String userType;

    /**
     * Step is a primitive int, so it is always serialized and reads 0 when setStep was never
     * called.
     */
    @SerializedName("step")
    private int Step;

    @SerializedName("account_key")
    private String AccountKey;

    @SerializedName("consent_id")
    private String ConsentId;

    @SerializedName("consent_token")
    private String ConsentToken;

    @SerializedName("account_number")
    private String AccountNumber;

    @SerializedName("device_token")
    private String DeviceToken;

    /**
     * metadata accepts any JSON object, so extra consent details can be passed without changing
     * this class. The setter keeps the caller's object itself rather than a copy.
     */
    @SerializedName("metadata")
    private JsonObject MetaData;

    /**
     * Capitalized field names do not affect the JSON. CustomerId goes out as u_ref_num and
     * PartnerReferenceNumber as partner_ref_number.
     */
    @SerializedName("u_ref_num")
    private String CustomerId;

    @SerializedName("partner_ref_number")
    private String PartnerReferenceNumber;

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public int getStep() {
        return Step;
    }

    public void setStep(int step) {
        Step = step;
    }

    public String getAccountKey() {
        return AccountKey;
    }

    public void setAccountKey(String accountKey) {
        AccountKey = accountKey;
    }

    public String getConsentId() {
        return ConsentId;
    }

    public void setConsentId(String consentId) {
        ConsentId = consentId;
    }

    public String getConsentToken() {
        return ConsentToken;
    }

    public void setConsentToken(String consentToken) {
        ConsentToken = consentToken;
    }

    public String getDeviceToken() {
        return DeviceToken;
    }

    public void setDeviceToken(String deviceToken) {
        DeviceToken = deviceToken;
    }

    public String getAccountNumber() {
        return AccountNumber;
    }

    public void setAccountNumber(String accountNumber) {
        AccountNumber = accountNumber;
    }

    public JsonObject getMetaData() {
        return MetaData;
    }

    public void setMetaData(JsonObject metaData) {
        MetaData = metaData;
    }

    public String getCustomerId() {
        return CustomerId;
    }

    public void setCustomerId(String customerId) {
        CustomerId = customerId;
    }

    public String getPartnerReferenceNumber() {
        return PartnerReferenceNumber;
    }

    public void setPartnerReferenceNumber(String partnerReferenceNumber) {
        PartnerReferenceNumber = partnerReferenceNumber;
    }


}
