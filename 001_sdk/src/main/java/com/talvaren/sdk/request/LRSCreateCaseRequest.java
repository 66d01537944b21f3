/*
 * Carries the fields for a create-case call as a Gson-mapped bean. Callers fill it through the
 * setters, and Gson turns it into one JSON object whose keys come from the @SerializedName
 * strings, not from the Java field names. Amounts, rates and the deposit date are held as plain
 * strings, so they go out as JSON strings exactly as given, with no parsing or checking here. Two
 * members are nested JSON: metaData is a raw JsonObject and the transfer details are a
 * TransferInfo written as a sub-object.
 */
package com.talvaren.sdk.request;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

/**
 * Under Gson's default settings a field left null is omitted from the output rather than sent as
 * null, so any setter never called means that key is absent from the body.
 */
public class LRSCreateCaseRequest {

	/**
	 * The Java field names, odd capitals included, can be renamed freely because each JSON key is
	 * fixed by its annotation. Changing an annotation string changes the wire format.
	 */
	@SerializedName("u_ref_num")
	private String userId;

	@SerializedName("device_token")
	private String deviceToken;

	/**
	 * Placed into the output unchanged, so whatever keys the caller puts in this JsonObject appear
	 * under "meta_data" as they are.
	 */
	@SerializedName("meta_data")
	private JsonObject metaData;

	@SerializedName("inr_charges")
	private String iNRCharges;

	@SerializedName("card_rate")
	private String cardRate;

	@SerializedName("estimated_deposit_date")
	private String EstimatedDepositDate;

	@SerializedName("newgen_case_id")
	private String newgenCaseId;

	@SerializedName("remittance_amount")
	private String remittanceAmount;

	@SerializedName("partner_reference_number")
	private String partnerReferenceNumber;

	@SerializedName("perfios_transaction_id")
	private String perfiosTransactionId;

	/**
	 * Gson writes this as a nested object under "transfer_info", using the camelCase keys declared
	 * in TransferInfo.
	 */
	@SerializedName("transfer_info")
	private TransferInfo TransferInfo;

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

	public String getEstimatedDepositDate() {
		return EstimatedDepositDate;
	}

	public void setEstimatedDepositDate(String estimatedDepositDate) {
		EstimatedDepositDate = estimatedDepositDate;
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

	public TransferInfo getTransferInfo() {
		return TransferInfo;
	}

	public void setTransferInfo(TransferInfo transferInfo) {
		TransferInfo = transferInfo;
	}

	public String getPerfiosTransactionId() {
		return perfiosTransactionId;
	}

	public void setPerfiosTransactionId(String perfiosTransactionId) {
		this.perfiosTransactionId = perfiosTransactionId;
	}

	public String getNewgenCaseId() {
		return newgenCaseId;
	}

	public void setNewgenCaseId(String newgenCaseId) {
		this.newgenCaseId = newgenCaseId;
	}

	public void setINRCharges(String iNRCharges){
		this.iNRCharges = iNRCharges;
	}

	public String getINRCharges(){
		return iNRCharges;
	}

	public void setMetadata(JsonObject Metadata){
		this.metaData =  Metadata;
	}

	public JsonObject getMetadata(){
		return metaData;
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

	public void setCardRate(String cardRate){
		this.cardRate = cardRate;
	}

	public String getCardRate(){
		return cardRate;
	}

	public void setRemittanceAmount(String remittanceAmount){
		this.remittanceAmount = remittanceAmount;
	}

	public String getRemittanceAmount(){
		return remittanceAmount;
	}

	public void setPartnerReferenceNumber(String partnerReferenceNumber){
		this.partnerReferenceNumber = partnerReferenceNumber;
	}

	public String getPartnerReferenceNumber(){
		return partnerReferenceNumber;
	}

}
