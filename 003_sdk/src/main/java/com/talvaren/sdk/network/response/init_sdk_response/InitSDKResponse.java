/*
 * Envelope for init_sdk and the calls that share its shape. It carries one extra top-level flag
 * beside the usual Status, Message, ErrorStatus and Data.
 */
package com.talvaren.sdk.network.response.init_sdk_response;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of /v1/bff/init_sdk/ (also read for store_ifsc_code and verify_bank_account).
 */
public class InitSDKResponse{

	@SerializedName("Status")
	private boolean status;

	@SerializedName("Message")
	private String message;

	/**
	 * Sits at the top level, outside Data; a missing key reads as false.
	 */
	@SerializedName("IsAbstractionEnabled")
	private boolean abstractionEnabled;

	@SerializedName("ErrorStatus")
	private ErrorStatus errorStatus;

	/**
	 * This is the init_sdk_response Data of this package, not the Data class of another reply.
	 */
	@SerializedName("Data")
	private Data data;

	public boolean isStatus() {
		return status;
	}

	public String getMessage() {
		return message;
	}

	public boolean isAbstractionEnabled() {
		return abstractionEnabled;
	}

	public ErrorStatus getErrorStatus() {
		return errorStatus;
	}

	public Data getData() {
		return data;
	}
}
