/*
 * Mutable row of the mini statement. Gson fills the four string fields from the decrypted JSON,
 * and the setters let code overwrite them afterwards.
 */
package com.talvaren.sdk.network.response.yes_mini_statement;

import com.google.gson.annotations.SerializedName;

/**
 * One mini-statement transaction; txnType is "C" for a credit.
 */
public class TxnDetail{

	@SerializedName("txnDescription")
	private String txnDescription;

	/**
	 * The amount is kept as the server's string; nothing here parses it as a number.
	 */
	@SerializedName("txnAmount")
	private String txnAmount;

	/**
	 * Date-time text is stored as sent, and no format is checked.
	 */
	@SerializedName("txnDateTime")
	private String txnDateTime;

	/**
	 * Compare as a string: "C" marks a credit.
	 */
	@SerializedName("txnType")
	private String txnType;

	public String getTxnDescription() {
		return txnDescription;
	}

	public void setTxnDescription(String txnDescription) {
		this.txnDescription = txnDescription;
	}

	public String getTxnAmount() {
		return txnAmount;
	}

	public void setTxnAmount(String txnAmount) {
		this.txnAmount = txnAmount;
	}

	public String getTxnDateTime() {
		return txnDateTime;
	}

	public void setTxnDateTime(String txnDateTime) {
		this.txnDateTime = txnDateTime;
	}

	public String getTxnType() {
		return txnType;
	}

	public void setTxnType(String txnType) {
		this.txnType = txnType;
	}
}
