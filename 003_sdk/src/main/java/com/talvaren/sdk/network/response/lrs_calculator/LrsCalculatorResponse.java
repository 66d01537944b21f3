/*
 * Read-only envelope for the LRS calculator reply, with Status, Message, ErrorStatus and this
 * package's Data.
 */
package com.talvaren.sdk.network.response.lrs_calculator;

import com.talvaren.sdk.network.response.init_sdk_response.ErrorStatus;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of /v1/oms/lrs_calculator/.
 */
public class LrsCalculatorResponse{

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
	 * Null when the reply carries no "Data" object.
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
