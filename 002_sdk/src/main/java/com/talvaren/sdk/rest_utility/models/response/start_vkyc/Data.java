/*
 * Maps the data of a start-VKYC reply: KYC status, reference number and stage fields like the
 * other KYC replies, plus a video-KYC link and its validity, all read by Gson from PascalCase keys
 * that must match the annotations exactly.
 */
package com.talvaren.sdk.rest_utility.models.response.start_vkyc;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Data{

	@SerializedName("KycStatus")
	private String kycStatus;

	@SerializedName("CompletedStages")
	private List<String> completedStages;

	/**
	 * The validity is held as a raw String; this class does not parse it, so any date or duration
	 * format is left to the caller.
	 */
	@SerializedName("VkycVerificationLinkValidity")
	private String vkycVerificationLinkValidity;

	@SerializedName("KycReferenceNumber")
	private String kycReferenceNumber;

	/**
	 * Null when the reply carries no link, so check it before opening it.
	 */
	@SerializedName("VkycVerificationLink")
	private String vkycVerificationLink;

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

	public void setVkycVerificationLinkValidity(String vkycVerificationLinkValidity){
		this.vkycVerificationLinkValidity = vkycVerificationLinkValidity;
	}

	public String getVkycVerificationLinkValidity(){
		return vkycVerificationLinkValidity;
	}

	public void setKycReferenceNumber(String kycReferenceNumber){
		this.kycReferenceNumber = kycReferenceNumber;
	}

	public String getKycReferenceNumber(){
		return kycReferenceNumber;
	}

	public void setVkycVerificationLink(String vkycVerificationLink){
		this.vkycVerificationLink = vkycVerificationLink;
	}

	public String getVkycVerificationLink(){
		return vkycVerificationLink;
	}

	public void setNextStage(String nextStage){
		this.nextStage = nextStage;
	}

	public String getNextStage(){
		return nextStage;
	}
}
