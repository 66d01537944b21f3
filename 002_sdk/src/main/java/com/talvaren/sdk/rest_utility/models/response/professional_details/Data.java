/*
 * Wraps the next_stage_details object of a professional-details response; getNextStageDetails
 * returns null when the reply omits that key.
 */
package com.talvaren.sdk.rest_utility.models.response.professional_details;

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
