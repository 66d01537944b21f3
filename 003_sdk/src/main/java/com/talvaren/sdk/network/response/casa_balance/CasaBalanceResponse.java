package com.talvaren.sdk.network.response.casa_balance;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of /v1/bff/check_casa_balance/. Data carries the encrypted payload for DecipherInfoLite.
 */
public class CasaBalanceResponse{

	@SerializedName("Status")
	private boolean status;

	@SerializedName("Data")
	private Data data;

	public boolean isStatus() {
		return status;
	}

	public Data getData() {
		return data;
	}
}
