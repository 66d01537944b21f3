/*
 * Gson maps the get_ybl_details reply onto four private fields. The class has only getters, so
 * each value comes from parsing, and a missing key leaves its field at the Java default.
 */
package com.talvaren.sdk.network.response;

import com.talvaren.sdk.network.response.get_ybl_details.Data;
import com.talvaren.sdk.network.response.init_sdk_response.ErrorStatus;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of /v3/bff/get_ybl_details/; the payload is get_ybl_details.Data.
 */
public class YppYblDetailsRes{

	@SerializedName("Status")
	private boolean status;

	@SerializedName("Message")
	private String message;

	@SerializedName("ErrorStatus")
	private ErrorStatus errorStatus;

	/**
	 * Null when the reply has no "Data" key, so check it before reading the payload.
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
