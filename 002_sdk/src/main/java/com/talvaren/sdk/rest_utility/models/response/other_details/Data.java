/*
 * Wraps the single "next_stage_details" object, which Gson builds as NextStageDetails. The field
 * is left null when the key is absent.
 */
package com.talvaren.sdk.rest_utility.models.response.other_details;

import com.google.gson.annotations.SerializedName;

public class Data{

	@SerializedName("next_stage_details")
	private NextStageDetails nextStageDetails;

	public void setNextStageDetails(NextStageDetails nextStageDetails){
		this.nextStageDetails = nextStageDetails;
	}

	public NextStageDetails getNextStageDetails(){
		return nextStageDetails;
	}
}
