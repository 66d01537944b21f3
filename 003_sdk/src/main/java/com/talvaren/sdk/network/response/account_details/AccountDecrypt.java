package com.talvaren.sdk.network.response.account_details;

import com.google.gson.annotations.SerializedName;

/**
 * Decrypted account result returned by the bank SDK (the "result" extra).
 */
public class AccountDecrypt {

	@SerializedName("accountNumber")
	private String accountNumber;

	@SerializedName("accountKey")
	private String accountKey;

	public String getAccountNumber() {
		return accountNumber;
	}

	public String getAccountKey() {
		return accountKey;
	}
}
