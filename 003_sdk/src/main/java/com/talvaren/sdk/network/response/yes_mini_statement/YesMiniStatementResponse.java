package com.talvaren.sdk.network.response.yes_mini_statement;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of /v1/bff/get_mini_statements/. The decrypted statement is put into Data afterwards.
 */
public class YesMiniStatementResponse{

	@SerializedName("Status")
	private boolean status;

	@SerializedName("Data")
	private Data data;

	public boolean isStatus() {
		return status;
	}

	public Data getData() {
		return data;
	}
}
