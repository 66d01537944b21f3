/*
 * Request body holding one value, the customer reference, which Gson writes under
 * customer_ref_number.
 */
package com.talvaren.sdk.rest_utility.request;

import com.google.gson.annotations.SerializedName;

public class CustomerDOBRequest {

	@SerializedName("customer_ref_number")
	private String customerRefNumber;

	public String getCustomerRefNumber() {
		return customerRefNumber;
	}

	public void setCustomerRefNumber(String customerRefNumber) {
		this.customerRefNumber = customerRefNumber;
	}
}
