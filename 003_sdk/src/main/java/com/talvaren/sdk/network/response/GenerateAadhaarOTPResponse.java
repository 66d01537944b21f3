package com.talvaren.sdk.network.response;

import com.talvaren.sdk.network.response.init_sdk_response.ErrorStatus;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of /v3/bff/get_aadhaar_otp/ as read by the Aadhaar eKYC start screen.
 */
public class GenerateAadhaarOTPResponse{

	@SerializedName("Status")
	private boolean status;

	@SerializedName("Message")
	private String message;

	@SerializedName("ErrorStatus")
	private ErrorStatus errorStatus;

	/**
	 * Kept as raw JSON (OTP transaction details); the older command activities hand it on as is.
	 */
	@SerializedName("Data")
	private JsonObject data;

	public boolean isStatus() {
		return status;
	}

	public String getMessage() {
		return message;
	}

	public ErrorStatus getErrorStatus() {
		return errorStatus;
	}

	public JsonObject getData() {
		return data;
	}
}
