package com.talvaren.sdk.network.response.yes_mini_statement;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The statement's transactions; null when "txnDetails" is missing.
 */
public class MiniStatement{

	@SerializedName("txnDetails")
	private List<TxnDetail> txnDetails;

	public List<TxnDetail> getTxnDetails() {
		return txnDetails;
	}
}
