/*
 * Envelope with Status, Message and the token Data. It has no ErrorStatus field, so an error block
 * in the reply is not kept.
 */
package com.talvaren.sdk.network.response.verify_and_genrate_token;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of /v1/bff/generate_token/ (and the older verify-and-generate call).
 */
public class VerifyAndGenerateTokenRes{

	@SerializedName("Status")
	private boolean status;

	@SerializedName("Message")
	private String message;

	/**
	 * Null if "Data" is absent, and then there is no token to read.
	 */
	@SerializedName("Data")
	private Data data;

	public boolean isStatus() {
		return status;
	}

	public String getMessage() {
		return message;
	}

	public Data getData() {
		return data;
	}
}
