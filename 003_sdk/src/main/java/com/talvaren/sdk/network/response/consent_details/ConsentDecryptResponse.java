package com.talvaren.sdk.network.response.consent_details;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Decrypted consent result returned by DecipherInfoLite (the "result" extra).
 */
public class ConsentDecryptResponse {

	@SerializedName("ifscCode")
	@Expose
	private String ifscCode;

	public String getIfscCode() {
		return ifscCode;
	}
}
