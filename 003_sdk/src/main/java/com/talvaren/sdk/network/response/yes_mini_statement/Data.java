package com.talvaren.sdk.network.response.yes_mini_statement;

import com.google.gson.annotations.SerializedName;

/**
 * "payload" is the encrypted statement for DecipherInfoLite; miniStatement holds its decrypted
 * form once set.
 */
public class Data{

	@SerializedName("payload")
	private String payload;

	/**
	 * Handed to DecipherInfoLite as PartnerReferenceNumber (same key as in AccountData).
	 */
	@SerializedName("partner_reference_number")
	private String partnerReferenceNumber;

	@SerializedName("miniStatement")
	private MiniStatement miniStatement;

	public String getPayload() {
		return payload;
	}

	public MiniStatement getMiniStatement() {
		return miniStatement;
	}

	public void setMiniStatement(MiniStatement miniStatement) {
		this.miniStatement = miniStatement;
	}

	public String getPartnerReferenceNumber() {
		return partnerReferenceNumber;
	}
}
