package com.talvaren.sdk.network.response.resume_journey;

import com.google.gson.annotations.SerializedName;

/**
 * Journey state per product; only the "ysa" journey is read.
 */
public class Data{

	@SerializedName("ysa")
	private Ysa ysa;

	public Ysa getYsa() {
		return ysa;
	}
}
