package com.talvaren.sdk.network.response.lrs_calculator;

import com.google.gson.annotations.SerializedName;

/**
 * One entry of "FeesDetails" (for example FeeType "tcs" with the note shown to the user).
 */
public class FeesDetailsItem{

	@SerializedName("FeeType")
	private String feeType;

	@SerializedName("Note")
	private String note;

	@SerializedName("IsUserVisible")
	private boolean userVisible;

	public String getFeeType() {
		return feeType;
	}

	public String getNote() {
		return note;
	}

	public boolean isUserVisible() {
		return userVisible;
	}
}
