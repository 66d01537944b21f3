/*
 * Gson request body that carries an aadhaar_number together with partner, device and customer
 * references. It holds no logic beyond getters and setters.
 */
package com.talvaren.sdk.rest_utility.request;

import com.google.gson.annotations.SerializedName;

public class AadharOtpRequest {
	/**
	 * The fields start with capitals, but the JSON keys come only from the annotations, so
	 * renaming a field leaves the wire format unchanged.
	 */
	@SerializedName("partner_ref_number")
	private String PartnerReferenceNumber;

	@SerializedName("device_token")
	private String DeviceToken;

	@SerializedName("aadhaar_number")
	private String AadharNumber;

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

	public String getAadharNumber() {
		return AadharNumber;
	}

	public void setAadharNumber(String aadharNumber) {
		AadharNumber = aadharNumber;
	}

	public String getCustomerId() {
		return CustomerId;
	}

	public void setCustomerId(String customerId) {
		CustomerId = customerId;
	}
}
