/*
 * Gson target for the init response object, grouping the account list, one flag and two nested
 * detail objects that Gson builds from their own classes.
 */
package com.talvaren.sdk.network.response.init_sdk_response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Data{

	/**
	 * Null, not empty, when the key is absent; an empty JSON array gives an empty list.
	 */
	@SerializedName("casa_bank_accounts")
	private List<CasaBankAccount> casaBankAccounts;

	@SerializedName("dw_account_required")
	private boolean dwAccountRequired;

	@SerializedName("yes_bank_details")
	private YesBankDetails yesBankDetails;

	/**
	 * Either nested details object stays null when its key is absent, so check it before reading
	 * its fields.
	 */
	@SerializedName("hdfc_details")
	private HdfcDetails hdfcDetails;

	public boolean isDwAccountRequired() {
		return dwAccountRequired;
	}

	public void setDwAccountRequired(boolean dwAccountRequired) {
		this.dwAccountRequired = dwAccountRequired;
	}

	public YesBankDetails getYesBankDetails() {
		return yesBankDetails;
	}

	public void setYesBankDetails(YesBankDetails yesBankDetails) {
		this.yesBankDetails = yesBankDetails;
	}

	public HdfcDetails getHdfcDetails() {
		return hdfcDetails;
	}

	public void setHdfcDetails(HdfcDetails hdfcDetails) {
		this.hdfcDetails = hdfcDetails;
	}

	public List<CasaBankAccount> getCasaBankAccounts() {
		return casaBankAccounts;
	}

	public void setCasaBankAccounts(List<CasaBankAccount> casaBankAccounts) {
		this.casaBankAccounts = casaBankAccounts;
	}
}
