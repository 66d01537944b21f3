/*
 * A two-field Gson body pairing the customer reference, sent as "u_ref_num", with a code sent as
 * "ifsc_code". Both are plain strings with no format checking.
 */
package com.talvaren.sdk.request;

import com.google.gson.annotations.SerializedName;

public class StoreAccountDetails {

	@SerializedName("u_ref_num")
	private String CustomerId;
	@SerializedName("ifsc_code")
	private String IfscCode;

	public String getCustomerId() {
		return CustomerId;
	}

	public void setCustomerId(String customerId) {
		CustomerId = customerId;
	}

	public String getIfscCode() {
		return IfscCode;
	}

	public void setIfscCode(String ifscCode) {
		IfscCode = ifscCode;
	}
}
