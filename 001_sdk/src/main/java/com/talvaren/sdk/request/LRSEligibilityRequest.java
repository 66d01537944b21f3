/*
 * Holds the inputs for an eligibility check, and Gson serialises it into a flat JSON object keyed
 * by the @SerializedName strings. It shares most of its keys with the create-case request but has
 * no metadata, transfer details, deposit date or partner reference.
 */
package com.talvaren.sdk.request;

import com.google.gson.annotations.SerializedName;

public class LRSEligibilityRequest{

	@SerializedName("u_ref_num")
	private String userId;

	@SerializedName("device_token")
	private String deviceToken;

	/**
	 * Declared as Object, so Gson picks the JSON form from the runtime value: a Number is written
	 * as a JSON number and a String as a JSON string. When read back, Gson's default turns a JSON
	 * number into a Double.
	 */
	@SerializedName("inr_charges")
	private Object iNRCharges;

	/**
	 * Handled the same way as the charges field, so set a number or a string according to the JSON
	 * type the receiver expects.
	 */
	@SerializedName("card_rate")
	private Object cardRate;

	@SerializedName("newgen_case_id")
	private String newgenCaseId;

	@SerializedName("remittance_amount")
	private String remittanceAmount;

	@SerializedName("perfios_transaction_id")
	private String perfiosTransactionId;

	@SerializedName("aa_flow")
	private String aAFlow;

	@SerializedName("consent_id")
	private String consentId;

	@SerializedName("tcs_amount")
	private String TCSAmount;

	public String getTCSAmount() {
		return TCSAmount;
	}

	public void setTCSAmount(String TCSAmount) {
		this.TCSAmount = TCSAmount;
	}

	public String getaAFlow() {
		return aAFlow;
	}

	public void setaAFlow(String aAFlow) {
		this.aAFlow = aAFlow;
	}

	public String getConsentId() {
		return consentId;
	}

	public void setConsentId(String consentId) {
		this.consentId = consentId;
	}

	public void setINRCharges(Object iNRCharges){
		this.iNRCharges = iNRCharges;
	}

	public Object getINRCharges(){
		return iNRCharges;
	}

	public void setPerfiosTransactionId(String perfiosTransactionId){
		this.perfiosTransactionId = perfiosTransactionId;
	}

	public String getPerfiosTransactionId(){
		return perfiosTransactionId;
	}

	public void setDeviceToken(String deviceToken){
		this.deviceToken = deviceToken;
	}

	public String getDeviceToken(){
		return deviceToken;
	}

	public void setUserId(String userId){
		this.userId = userId;
	}

	public String getUserId(){
		return userId;
	}

	public void setNewgenCaseId(String newgenCaseId){
		this.newgenCaseId = newgenCaseId;
	}

	public String getNewgenCaseId(){
		return newgenCaseId;
	}

	public void setCardRate(Object cardRate){
		this.cardRate = cardRate;
	}

	public Object getCardRate(){
		return cardRate;
	}

	public void setRemittanceAmount(String remittanceAmount){
		this.remittanceAmount = remittanceAmount;
	}

	public String getRemittanceAmount(){
		return remittanceAmount;
	}
}
