package com.talvaren.sdk.rest_utility.request;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

/**
 * getMetaData/setMetaData and getEncryptedMetaData/setEncryptedMetaData use the same field, so
 * both pairs feed the single "encrypted_metadata" key. Whichever setter runs last wins.
 */
public class SetMpinRequest {

    /**
     * Partner reference number.
     */
    @SerializedName("partner_reference_number")
    private String PartnerReferenceNumber;

    /**
     * Device token.
     */
    @SerializedName("device_token")
    private String DeviceToken;

    /**
     * Encrypted metadata.
     */
    @SerializedName("encrypted_metadata")
    private JsonObject EncryptedMetaData;

    /**
     * Customer ID.
     */
    @SerializedName("u_ref_num")
    private String CustomerId;

    /**
     * Gets the partner reference number.
     *
     * @return the partner reference number
     */
    public String getPartnerReferenceNumber() {
        return PartnerReferenceNumber;
    }

    /**
     * Sets the partner reference number.
     *
     * @param partnerReferenceNumber the partner reference number
     */
    public void setPartnerReferenceNumber(String partnerReferenceNumber) {
        PartnerReferenceNumber = partnerReferenceNumber;
    }

    /**
     * Gets the device token.
     *
     * @return the device token
     */
    public String getDeviceToken() {
        // Sent as "device_token" even though the field is capitalised.
        return DeviceToken;
    }

    /**
     * Sets the device token.
     *
     * @param deviceToken the device token
     */
    public void setDeviceToken(String deviceToken) {
        DeviceToken = deviceToken;
    }

    /**
     * Gets the encrypted metadata.
     *
     * @return the encrypted metadata
     */
    public JsonObject getEncryptedMetaData() {
        return EncryptedMetaData;
    }

    /**
     * Sets the encrypted metadata.
     *
     * @param encryptedMetaData the encrypted metadata
     */
    public void setEncryptedMetaData(JsonObject encryptedMetaData) {
        EncryptedMetaData = encryptedMetaData;
    }

    /**
     * Gets the customer ID.
     *
     * @return the customer ID
     */
    public String getCustomerId() {
        return CustomerId;
    }

    /**
     * Sets the customer ID.
     *
     * @param customerId the customer ID
     */
    public void setCustomerId(String customerId) {
        CustomerId = customerId;
    }

    /**
     * Gets the meta data.
     *
     * @return the meta data
     */
    public JsonObject getMetaData() {
        // Alias of getEncryptedMetaData; it returns the same object.
        return EncryptedMetaData;
    }

    /**
     * Sets the meta data.
     *
     * @param metaData the meta data
     */
    public void setMetaData(JsonObject metaData) {
        // Overwrites whatever setEncryptedMetaData stored, and the reverse is also true.
        EncryptedMetaData = metaData;
    }
}
