/*
 * Read-only envelope for the account-info call, with Status, Message, ErrorStatus and this
 * package's Data.
 */
package com.talvaren.sdk.network.response.ybl_acoount_details;

import com.talvaren.sdk.network.response.init_sdk_response.ErrorStatus;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of /v1/bff/get_ybl_account_info/.
 */
public class AccountDetails{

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
	 * Null when the reply has no "Data" object.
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

	public ErrorStatus getErrorStatus() {
		return errorStatus;
	}
}
