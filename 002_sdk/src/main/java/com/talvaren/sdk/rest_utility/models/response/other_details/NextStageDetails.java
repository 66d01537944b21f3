/*
 * Maps a JSON object with three string fields and a list of strings, which Gson reads through
 * their snake_case annotation keys. A missing pending_fields key leaves the list null rather than
 * empty, so callers must check for null before iterating.
 */
package com.talvaren.sdk.rest_utility.models.response.other_details;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NextStageDetails{

	@SerializedName("customer_type")
	private String customerType;

	@SerializedName("kyc_type")
	private String kycType;

	@SerializedName("next_stage")
	private String nextStage;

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

	/**
	 * Returns the stored list itself, so changes a caller makes to it are visible through this
	 * object.
	 */
	public List<String> getPendingFields(){
		return pendingFields;
	}
}
