package com.talvaren.sdk.network.response.casa_balance;

import com.google.gson.annotations.SerializedName;

/**
 * Balance data. From check_casa_balance only "payload" (encrypted) is filled; the decrypted result
 * of DecipherInfoLite fills the three balances, as numeric strings.
 */
public class Data{

	@SerializedName("payload")
	private String payload;

	@SerializedName("accountBalance")
	private String accountBalance;

	@SerializedName("holdBalance")
	private String holdBalance;

	@SerializedName("clearBalance")
	private String clearBalance;

	public String getPayload() {
		return payload;
	}

	public String getAccountBalance() {
		return accountBalance;
	}

	public String getHoldBalance() {
		return holdBalance;
	}

	public String getClearBalance() {
		return clearBalance;
	}
}
