/*
 * Read-only envelope for the eligibility check, with Status, Message, ErrorStatus and this
 * package's Data.
 */
package com.talvaren.sdk.network.response.lrs_eligibility;

import com.talvaren.sdk.network.response.init_sdk_response.ErrorStatus;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of /v1/oms/check_lrs_eligibility/.
 */
public class LRSEligibilityResponse{

	/**
	 * Primitive, so a missing "Status" key reads as false.
	 */
	@SerializedName("Status")
	private boolean status;

	@SerializedName("Message")
	private String message;

	@SerializedName("ErrorStatus")
	private ErrorStatus errorStatus;

	/**
	 * Null when the reply has no "Data"; guard it before reading.
	 */
	@SerializedName("Data")
	private Data data;

	public boolean isStatus() {
		return status;
	}

	public String getMessage() {
		return message;
	}

	public ErrorStatus getErrorStatus() {
		return errorStatus;
	}

	public Data getData() {
		return data;
	}
}
