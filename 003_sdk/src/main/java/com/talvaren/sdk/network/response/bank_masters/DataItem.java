/*
 * Holds one bank entry that Gson fills from the JSON keys DisplayName, FIPId and FIPIcon, and
 * exposes them through read-only getters.
 */
package com.talvaren.sdk.network.response.bank_masters;

import com.google.gson.annotations.SerializedName;

/**
 * One bank entry. Its JSON keys are PascalCase.
 */
public class DataItem{

	@SerializedName("DisplayName")
	private String DisplayName;

	/**
	 * No setters exist, so these fields get values only through deserialization.
	 */
	@SerializedName("FIPId")
	private String fIPId;

	@SerializedName("FIPIcon")
	private String fIPIcon;

	public String getDisplayName() {
		return DisplayName;
	}

	public String getfIPId() {
		return fIPId;
	}

	public String getfIPIcon() {
		return fIPIcon;
	}
}
