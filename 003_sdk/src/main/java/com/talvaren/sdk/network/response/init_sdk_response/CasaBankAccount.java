/*
 * Gson target for one element of the casa_bank_accounts array, holding its bank_master_id as text,
 * null when absent.
 */
package com.talvaren.sdk.network.response.init_sdk_response;

import com.google.gson.annotations.SerializedName;

public class CasaBankAccount{

	@SerializedName("bank_master_id")
	private String bankMasterId;

	public String getBankMasterId() {
		return bankMasterId;
	}

	public void setBankMasterId(String bankMasterId) {
		this.bankMasterId = bankMasterId;
	}
}
