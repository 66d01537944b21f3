/*
 * A Gson request body carrying the customer reference, device token, partner reference and an
 * encrypted metadata object.
 */
package com.talvaren.sdk.request;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

public class SetMpinRequest{

	@SerializedName("u_ref_num")
	private String CustomerId;

	@SerializedName("device_token")
	private String DeviceToken;

	/**
	 * The JsonObject is placed into the body unchanged; no encryption is done in this class.
	 */
	@SerializedName("encrypted_metadata")
	private JsonObject EncryptedMetaData;

	@SerializedName("partner_reference_number")
	private String PartnerReferenceNumber;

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
	 * getMetaData and setMetaData are a second pair of accessors over the same EncryptedMetaData
	 * field. Either pair reads or replaces that one value, and only the "encrypted_metadata" key
	 * is ever written.
	 */
	public JsonObject getMetaData() {
		return EncryptedMetaData;
	}

	public void setMetaData(JsonObject metaData) {
		EncryptedMetaData = metaData;
	}
}
