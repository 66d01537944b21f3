/*
 * Slim envelope with only Status and Data; it has no Message or ErrorStatus field, so Gson drops
 * those keys.
 */
package com.talvaren.sdk.network.response.fetch_card_rate;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of /v1/bff/fetch_card_rate/.
 */
public class FetchCardRateResponse{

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
