package com.talvaren.sdk.network.response.aadhaar_otp;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of /v3/bff/get_aadhaar_otp/ as read by the set-MPIN screens.
 */
public class AadharOtpResponse{

	@SerializedName("Status")
	private boolean status;

	@SerializedName("Message")
	private String message;

	public boolean isStatus() {
		return status;
	}

	public String getMessage() {
		return message;
	}
}
