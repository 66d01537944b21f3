package com.talvaren.sdk.network.response.consent_details;

import com.google.gson.annotations.SerializedName;

/**
 * Decrypted customer-consent result returned by the bank SDK (the "result" extra).
 */
public class CustomerConsentDecrypt {

	@SerializedName("customerConsentToken")
	private String customerConsentToken;

	@SerializedName("accountKey")
	private String accountKey;

	public String getCustomerConsentToken() {
		return customerConsentToken;
	}

	public String getAccountKey() {
		return accountKey;
	}
}
