/*
 * Gson request body for a consent call, carrying user type, a numeric step, account key and
 * number, consent id and token, device token, customer id, partner reference and a free-form
 * metadata object. Fields are filled through setters with no validation, so unset references stay
 * null.
 */
package com.talvaren.sdk.network.request;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

public class ConsentRequest {
    @SerializedName("user_type")
    private String userType;
    /**
     * A primitive int, so it is always serialised and reads 0 when never set; a caller that skips
     * setStep still sends step 0.
     */
    @SerializedName("step")
    private int Step;
    @SerializedName("account_key")
    private String AccountKey;
    @SerializedName("consent_id")
    private String ConsentId;
    @SerializedName("consent_token")
    private String ConsentToken;
    @SerializedName("device_token")
    private String DeviceToken;
    @SerializedName("account_number")
    private String AccountNumber;
    /**
     * A JsonObject sent under metadata; LRSCreateCaseRequest uses meta_data for its equivalent
     * field, so the two keys differ.
     */
    @SerializedName("metadata")
    private JsonObject MetaData;
    /**
     * Customer id goes under u_ref_num, matching the other request bodies.
     */
    @SerializedName("u_ref_num")
    private String CustomerId;
    /**
     * The key here is partner_ref_number, while SetMpinRequest and LRSCreateCaseRequest use
     * partner_reference_number, so each class's spelling must stay as its endpoint expects.
     */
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
