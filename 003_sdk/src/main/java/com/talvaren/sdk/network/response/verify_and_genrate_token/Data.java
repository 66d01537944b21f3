package com.talvaren.sdk.network.response.verify_and_genrate_token;

import com.google.gson.annotations.SerializedName;

/**
 * The onboard token the web journeys are opened with.
 */
public class Data{

	@SerializedName("token")
	private String token;

	public String getToken() {
		return token;
	}
}
