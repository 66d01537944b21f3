/*
 * Envelope of the mini-statement call. Its Data carries the encrypted payload, and the decrypted
 * statement is written back into that same Data later.
 */
package com.talvaren.sdk.network.response.yes_mini_statement;

import com.talvaren.sdk.network.response.init_sdk_response.ErrorStatus;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of /v1/bff/get_mini_statements/. The decrypted statement is put into Data afterwards.
 */
public class YesMiniStatementResponse{

	@SerializedName("Status")
	private boolean status;

	@SerializedName("Message")
	private String message;

	@SerializedName("ErrorStatus")
	private ErrorStatus errorStatus;

	/**
	 * Gson fills payload and the partner reference; miniStatement stays null until
	 * setMiniStatement is called on this Data.
	 */
	@SerializedName("Data")
	private Data data;

	public boolean isStatus() {
		return status;
	}

	public Data getData() {
		return data;
	}

	public String getMessage() {
		return message;
	}

	public ErrorStatus getErrorStatus() {
		return errorStatus;
	}
}
