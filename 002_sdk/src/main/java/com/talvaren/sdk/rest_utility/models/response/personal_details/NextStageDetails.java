/*
 * Describes the next stage of the personal-details flow as nested JSON: customer type, KYC type,
 * the stage name and the fields still pending, all set by Gson through the private fields.
 */
package com.talvaren.sdk.rest_utility.models.response.personal_details;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NextStageDetails{

	@SerializedName("customer_type")
	private String customerType;

	@SerializedName("kyc_type")
	private String kycType;

	@SerializedName("next_stage")
	private String nextStage;

	/**
	 * This list is separate from the pending_fields list on Data; Gson fills each from its own
	 * JSON level, so the two can differ or one can be null.
	 */
	@SerializedName("pending_fields")
	private List<String> pendingFields;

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

	public void setPendingFields(List<String> pendingFields){
		this.pendingFields = pendingFields;
	}

	public List<String> getPendingFields(){
		return pendingFields;
	}
}
