/*
 * Holds the customer type, KYC type and next stage name from a professional-details reply; unlike
 * the personal-details version it has no pending_fields list, so Gson ignores any such key in the
 * JSON.
 */
package com.talvaren.sdk.rest_utility.models.response.professional_details;

import com.google.gson.annotations.SerializedName;

public class NextStageDetails{

	@SerializedName("customer_type")
	private String customerType;

	@SerializedName("kyc_type")
	private String kycType;

	@SerializedName("next_stage")
	private String nextStage;

	public void setCustomerType(String customerType){
		this.customerType = customerType;
	}

	public String getCustomerType(){
		return customerType;
	}

	public void setKycType(String kycType){
		this.kycType = kycType;
	}

	public String getKycType(){
		return kycType;
	}

	public void setNextStage(String nextStage){
		this.nextStage = nextStage;
	}

	public String getNextStage(){
		return nextStage;
	}

}
