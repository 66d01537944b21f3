package com.talvaren.sdk.network.response.yes_mini_statement;

import com.google.gson.annotations.SerializedName;

/**
 * Decrypted mini statement returned by DecipherInfoLite (the "result" extra).
 */
public class YesMiniStatementResponseDecripted{

	@SerializedName("miniStatement")
	private MiniStatement miniStatement;

	public MiniStatement getMiniStatement() {
		return miniStatement;
	}
}
