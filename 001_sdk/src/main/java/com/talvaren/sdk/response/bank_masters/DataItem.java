/*
 * One bank entry in either list of the bank-masters reply, read by Gson from PascalCase keys such
 * as "FIPId" and "DisplayName". The logo, icon and health status are free strings, and none of
 * them is checked here.
 */
package com.talvaren.sdk.response.bank_masters;

import com.google.gson.annotations.SerializedName;

public class DataItem{

	@SerializedName("FIPName")
	private String fIPName;

	@SerializedName("DisplayName")
	private String DisplayName;

	@SerializedName("FIPType")
	private String fIPType;

	@SerializedName("FIPId")
	private String fIPId;

	@SerializedName("FIPLogo")
	private String fIPLogo;

	@SerializedName("FIPIcon")
	private String fIPIcon;

	/**
	 * This is a primitive boolean, so an entry without "ISActive", or with it null, reads as
	 * false. Its getter is named isiSActive, following the field's spelling.
	 */
	@SerializedName("ISActive")
	private boolean iSActive;

	@SerializedName("HealthStatus")
	private String healthStatus;

	public String getDisplayName() {
		return DisplayName;
	}

	public void setDisplayName(String displayName) {
		DisplayName = displayName;
	}

	public String getfIPName() {
		return fIPName;
	}

	public void setfIPName(String fIPName) {
		this.fIPName = fIPName;
	}

	public String getfIPType() {
		return fIPType;
	}

	public void setfIPType(String fIPType) {
		this.fIPType = fIPType;
	}

	public String getfIPId() {
		return fIPId;
	}

	public void setfIPId(String fIPId) {
		this.fIPId = fIPId;
	}

	public String getfIPLogo() {
		return fIPLogo;
	}

	public void setfIPLogo(String fIPLogo) {
		this.fIPLogo = fIPLogo;
	}

	public String getfIPIcon() {
		return fIPIcon;
	}

	public void setfIPIcon(String fIPIcon) {
		this.fIPIcon = fIPIcon;
	}

	public boolean isiSActive() {
		return iSActive;
	}

	public void setiSActive(boolean iSActive) {
		this.iSActive = iSActive;
	}

	public String getHealthStatus() {
		return healthStatus;
	}

	public void setHealthStatus(String healthStatus) {
		this.healthStatus = healthStatus;
	}
}
