/*
 * Mutable counterpart of CasaBalanceResponse. The setters let code assemble status, message, type
 * and Data by hand instead of parsing them.
 */
package com.talvaren.sdk.network.response.casa_balance;

import com.google.gson.annotations.SerializedName;

/**
 * Success wrapper the screens build around the balance that DecipherInfoLite returns.
 */
public class CasaBalanceResponseEncrypted{

	@SerializedName("Status")
	private boolean status;

	@SerializedName("StatusMsg")
	private String statusMsg;

	@SerializedName("Type")
	private String type;

	/**
	 * Only data has a getter; status, statusMsg and type can be read back only by serializing the
	 * object.
	 */
	@SerializedName("Data")
	private Data data;

	public void setStatus(boolean status) {
		this.status = status;
	}

	public void setStatusMsg(String statusMsg) {
		this.statusMsg = statusMsg;
	}

	public void setType(String type) {
		this.type = type;
	}

	public Data getData() {
		return data;
	}

	public void setData(Data data) {
		this.data = data;
	}
}
