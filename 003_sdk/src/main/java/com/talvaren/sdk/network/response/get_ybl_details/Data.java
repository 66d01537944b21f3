/*
 * Gson deserialization target for one JSON object: each private field is filled from the key named
 * in its @SerializedName, matched exactly including case, so the keys here mix styles such as
 * Ybl_prn_number, OauthKey and mobile_number. Gson writes the fields directly by reflection, so
 * the setters serve callers and play no part in parsing. A key missing from the JSON leaves its
 * String field null and vkycPriority false.
 */
package com.talvaren.sdk.network.response.get_ybl_details;

import com.google.gson.annotations.SerializedName;

public class Data {

	@SerializedName("Ybl_prn_number")
	private String yblPrnNumber;

	@SerializedName("aadhaar_linked_mobile")
	private String aadhaarLinkedMobile;

	@SerializedName("Ybl_tracker_id")
	private String yblTrackerId;

	@SerializedName("OauthKey")
	private String oauthKey;

	@SerializedName("mobile_number")
	private String mobileNumber;

	@SerializedName("OauthEncryptionKey")
	private String oauthEncryptionKey;

	/**
	 * An absent or null vkyc_priority reads as false, so callers cannot tell it apart from an
	 * explicit false.
	 */
	@SerializedName("vkyc_priority")
	private boolean vkycPriority;

	@SerializedName("customer_type")
	private String customerType;

	@SerializedName("kyc_token")
	private String kycToken;

	/**
	 * customerType and kycToken have only getters, so they are set only through deserialization.
	 */
	public String getCustomerType() {
		return customerType;
	}

	public String getKycToken() {
		return kycToken;
	}

	public boolean isVkycPriority() {
		return vkycPriority;
	}

	public void setVkycPriority(boolean vkycPriority) {
		this.vkycPriority = vkycPriority;
	}

	public String getYblPrnNumber() {
		return yblPrnNumber;
	}

	public void setYblPrnNumber(String yblPrnNumber) {
		this.yblPrnNumber = yblPrnNumber;
	}

	public String getAadhaarLinkedMobile() {
		return aadhaarLinkedMobile;
	}

	public void setAadhaarLinkedMobile(String aadhaarLinkedMobile) {
		this.aadhaarLinkedMobile = aadhaarLinkedMobile;
	}

	public String getYblTrackerId() {
		return yblTrackerId;
	}

	public void setYblTrackerId(String yblTrackerId) {
		this.yblTrackerId = yblTrackerId;
	}

	public String getOauthKey() {
		return oauthKey;
	}

	public void setOauthKey(String oauthKey) {
		this.oauthKey = oauthKey;
	}

	public String getMobileNumber() {
		return mobileNumber;
	}

	public void setMobileNumber(String mobileNumber) {
		this.mobileNumber = mobileNumber;
	}

	public String getOauthEncryptionKey() {
		return oauthEncryptionKey;
	}

	public void setOauthEncryptionKey(String oauthEncryptionKey) {
		this.oauthEncryptionKey = oauthEncryptionKey;
	}
}
