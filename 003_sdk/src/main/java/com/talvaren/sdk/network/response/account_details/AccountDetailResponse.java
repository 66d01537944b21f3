package com.talvaren.sdk.network.response.account_details;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of /v1/bff/get_ybl_account_details/. Keys as in the older response.account_details copy
 * (lowercase); the envelope's capitalised keys are read as alternates.
 */
public class AccountDetailResponse {

	@SerializedName(value = "status", alternate = {"Status"})
	@Expose
	private boolean Status;
	@SerializedName(value = "data", alternate = {"Data"})
	@Expose
	private AccountData data;

	public boolean getStatus() {
		return Status;
	}

	public AccountData getData() {
		return data;
	}
}
