package com.talvaren.sdk.network.response.consent_details;

import com.talvaren.sdk.network.response.init_sdk_response.ErrorStatus;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of /v1/bff/register_consent/. Same envelope keys as AccountDetailResponse (lowercase, with
 * the capitalised ones read as alternates); "data" is ConsentData.
 */
public class ConsentDetailResponse {

	@SerializedName(value = "status", alternate = {"Status"})
	@Expose
	private boolean Status;
	@SerializedName(value = "error_status", alternate = {"ErrorStatus"})
	@Expose
	private ErrorStatus ErrorStatus;
	@SerializedName(value = "data", alternate = {"Data"})
	@Expose
	private ConsentData data;

	public boolean isStatus() {
		return Status;
	}

	public ErrorStatus getErrorStatus() {
		return ErrorStatus;
	}

	public ConsentData getData() {
		return data;
	}
}
