package com.talvaren.sdk.network.response.init_sdk_response;

import com.google.gson.annotations.SerializedName;

/**
 * The "ErrorStatus" block of the backend envelope: an object in normal replies, a list of these in
 * error bodies (see CommonErrorRes). "E00000" means success.
 */
public class ErrorStatus{

	@SerializedName("ErrorCode")
	private String errorCode;

	@SerializedName("Message")
	private String message;

	public String getErrorCode() {
		return errorCode;
	}

	public String getMessage() {
		return message;
	}
}
