/*
 * Maps the data of a selfie-upload reply, whose JSON keys are in PascalCase rather than
 * snake_case, so the @SerializedName values must match that casing exactly or Gson leaves the
 * fields null.
 */
package com.talvaren.sdk.rest_utility.models.response.selfie_upload;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Data{

	@SerializedName("KycStatus")
	private String kycStatus;

	/**
	 * Names the stages finished so far; it is null rather than empty when the key is absent, so
	 * check it before iterating.
	 */
	@SerializedName("CompletedStages")
	private List<String> completedStages;

	@SerializedName("KycReferenceNumber")
	private String kycReferenceNumber;

	@SerializedName("NextStage")
	private String nextStage;

	public void setKycStatus(String kycStatus){
		this.kycStatus = kycStatus;
	}

	public String getKycStatus(){
		return kycStatus;
	}

	public void setCompletedStages(List<String> completedStages){
		this.completedStages = completedStages;
	}

	public List<String> getCompletedStages(){
		return completedStages;
	}

	public void setKycReferenceNumber(String kycReferenceNumber){
		this.kycReferenceNumber = kycReferenceNumber;
	}

	public String getKycReferenceNumber(){
		return kycReferenceNumber;
	}

	public void setNextStage(String nextStage){
		this.nextStage = nextStage;
	}

	public String getNextStage(){
		return nextStage;
	}
}
