/*
 * Three account fields, each parsed as a string.
 */
package com.talvaren.sdk.network.response.ybl_acoount_details;

import com.google.gson.annotations.SerializedName;

/**
 * The YES Bank account shown on the account details screen.
 */
public class Data{

	@SerializedName("account_number")
	private String accountNumber;

	@SerializedName("account_type")
	private String accountType;

	/**
	 * Field iFSC maps "ifsc_code", and its getter is getiFSC with a lowercase i.
	 */
	@SerializedName("ifsc_code")
	private String iFSC;

	public String getAccountNumber() {
		return accountNumber;
	}

	public String getAccountType() {
		return accountType;
	}

	public String getiFSC() {
		return iFSC;
	}
}
