/*
 * Read-only envelope of Status, Message, ErrorStatus and Data, where Data is this package's Data
 * holding the two bank lists.
 */
package com.talvaren.sdk.network.response.bank_masters;

import com.talvaren.sdk.network.response.init_sdk_response.ErrorStatus;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of /v1/oms/fetch_fip_list/: one page of popular and other banks.
 */
public class BankMastersResponse{

	/**
	 * Primitive, so a missing "Status" key reads as false.
	 */
	@SerializedName("Status")
	private boolean status;

	@SerializedName("Message")
	private String message;

	@SerializedName("ErrorStatus")
	private ErrorStatus errorStatus;

	/**
	 * Null if the reply lacks "Data"; the lists inside may also be null.
	 */
	@SerializedName("Data")
	private Data data;

	public boolean isStatus(){
		return status;
	}

	public Data getData(){
		return data;
	}

	public String getMessage() {
		return message;
	}

	public ErrorStatus getErrorStatus() {
		return errorStatus;
	}
}
