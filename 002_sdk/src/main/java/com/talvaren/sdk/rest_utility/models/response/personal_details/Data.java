/*
 * Holds the data part of a personal-details response as Gson maps it from JSON: how far the form
 * is complete, the fields still missing, and a nested NextStageDetails for the next step.
 */
package com.talvaren.sdk.rest_utility.models.response.personal_details;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Data{

	@SerializedName("next_stage_details")
	private NextStageDetails nextStageDetails;

	/**
	 * Typed as Object, so Gson keeps whatever JSON type arrives; a number comes back as a Double,
	 * so callers must check the type before casting.
	 */
	@SerializedName("percentage_complete")
	private Object percentageComplete;

	@SerializedName("pending_fields")
	private List<String> pendingFields;

	public void setNextStageDetails(NextStageDetails nextStageDetails){
		this.nextStageDetails = nextStageDetails;
	}

	public NextStageDetails getNextStageDetails(){
		return nextStageDetails;
	}

	public void setPercentageComplete(Object percentageComplete){
		this.percentageComplete = percentageComplete;
	}

	public Object getPercentageComplete(){
		return percentageComplete;
	}

	public void setPendingFields(List<String> pendingFields){
		this.pendingFields = pendingFields;
	}

	public List<String> getPendingFields(){
		return pendingFields;
	}
}
