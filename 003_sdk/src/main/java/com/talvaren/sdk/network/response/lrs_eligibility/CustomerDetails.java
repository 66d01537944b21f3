/*
 * Gson target for the customerDetails object inside TransactionDetails, carrying two values as
 * opaque strings read from camelCase keys; both are null when their keys are absent.
 */
package com.talvaren.sdk.network.response.lrs_eligibility;

import com.google.gson.annotations.SerializedName;

public class CustomerDetails{

	@SerializedName("yppMetadata")
	private String yppMetadata;

	@SerializedName("decReferenceNumber")
	private String decReferenceNumber;

	public void setYppMetadata(String yppMetadata){
		this.yppMetadata = yppMetadata;
	}

	public String getYppMetadata(){
		return yppMetadata;
	}

	public void setDecReferenceNumber(String decReferenceNumber){
		this.decReferenceNumber = decReferenceNumber;
	}

	public String getDecReferenceNumber(){
		return decReferenceNumber;
	}
}
