/*
 * Gson model of the register_consent payload. It holds the consent id, account key and IFSC, plus
 * the reference numbers, metadata and encrypted payload used in the decrypt step. The class has
 * only getters, so every value comes from parsing.
 */
package com.talvaren.sdk.network.response.consent_details;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * "data" of ConsentDetailResponse. payload is the encrypted block handed to DecipherInfoLite.
 */
public class ConsentData {

	@SerializedName("consent_id")
	@Expose
	private String consentId;
	/**
	 * The snake_case key "account_key" must match this server reply; the decrypted AccountDecrypt
	 * and CustomerConsentDecrypt read "accountKey" instead.
	 */
	@SerializedName("account_key")
	@Expose
	private String accountKey;
	@SerializedName("ifsc_code")
	@Expose
	private String ifscCode;
	/**
	 * Same key as AccountData, so both replies yield the reference in one form.
	 */
	@SerializedName("partner_reference_number")
	@Expose
	private String partnerReferenceNumber;
	@SerializedName("dec_reference_number")
	@Expose
	private String decReferenceNumber;
	@SerializedName("ypp_metadata")
	@Expose
	private String yppMetadata;
	@SerializedName("payload")
	@Expose
	private String payload;
	/**
	 * Primitive, so a missing "is_decipher_bypass" reads as false.
	 */
	@SerializedName("is_decipher_bypass")
	@Expose
	private boolean decipherBypass;

	public String getConsentId() {
		return consentId;
	}

	public String getAccountKey() {
		return accountKey;
	}

	public String getIfscCode() {
		return ifscCode;
	}

	public String getPartnerReferenceNumber() {
		return partnerReferenceNumber;
	}

	public String getDecReferenceNumber() {
		return decReferenceNumber;
	}

	public String getYppMetadata() {
		return yppMetadata;
	}

	public String getPayload() {
		return payload;
	}

	public boolean isDecipherBypass() {
		return decipherBypass;
	}
}
