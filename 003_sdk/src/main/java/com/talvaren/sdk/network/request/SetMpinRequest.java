/*
 * Gson request body for setting an MPIN, sending the partner reference, device token, customer id
 * and a metadata JsonObject under encrypted_metadata. Nothing in this class encrypts that object,
 * so the caller supplies it ready to send.
 */
package com.talvaren.sdk.network.request;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

public class SetMpinRequest {
    @SerializedName("partner_reference_number")
    private String PartnerReferenceNumber;
    @SerializedName("device_token")
    private String DeviceToken;
    @SerializedName("encrypted_metadata")
    private JsonObject EncryptedMetaData;
    @SerializedName("u_ref_num")
    private String CustomerId;

    public String getPartnerReferenceNumber() {
        return PartnerReferenceNumber;
    }

    public void setPartnerReferenceNumber(String partnerReferenceNumber) {
        PartnerReferenceNumber = partnerReferenceNumber;
    }

    public String getDeviceToken() {
        return DeviceToken;
    }

    public void setDeviceToken(String deviceToken) {
        DeviceToken = deviceToken;
    }

    public JsonObject getEncryptedMetaData() {
        return EncryptedMetaData;
    }

    public void setEncryptedMetaData(JsonObject encryptedMetaData) {
        EncryptedMetaData = encryptedMetaData;
    }

    public String getCustomerId() {
        return CustomerId;
    }

    public void setCustomerId(String customerId) {
        CustomerId = customerId;
    }

    /**
     * A second pair of accessors on the same EncryptedMetaData field, so a value set through
     * either pair is what the other pair returns; only one encrypted_metadata key is ever sent.
     */
    public JsonObject getMetaData() {
        return EncryptedMetaData;
    }

    public void setMetaData(JsonObject metaData) {
        EncryptedMetaData = metaData;
    }
}
