/*
 * Gson model of the account-details payload with only getters, so every value comes from parsing
 * the reply.
 */
package com.talvaren.sdk.network.response.account_details;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * "data" of AccountDetailResponse: what the ETB consent step passes on to the bank SDK.
 */
public class AccountData {

	/**
	 * Same "partner_reference_number" key as ConsentData and the mini-statement Data, so one
	 * server field maps the same way in all three.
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
	/**
	 * Primitive, so an absent "is_decipher_bypass" key reads as false, the same as an explicit
	 * false.
	 */
	@SerializedName("is_decipher_bypass")
	@Expose
	private boolean decipherBypass;

	public String getPartnerReferenceNumber() {
		return partnerReferenceNumber;
	}

	public String getDecReferenceNumber() {
		return decReferenceNumber;
	}

	public String getYppMetadata() {
		return yppMetadata;
	}

	public boolean isDecipherBypass() {
		return decipherBypass;
	}
}
