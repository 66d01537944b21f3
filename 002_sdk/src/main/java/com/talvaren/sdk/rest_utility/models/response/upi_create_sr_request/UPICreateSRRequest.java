/*
 * Carries the fields of a UPI create-SR call: amount, order number and sub-type, INR charges,
 * device token, document reference, retry flag, remittance mode and eligibility, and a nested
 * RemittanceObject. Gson maps each private field by its @SerializedName key, so the JSON shape
 * follows those names rather than the Java names.
 */
package com.talvaren.sdk.rest_utility.models.response.upi_create_sr_request;

import com.google.gson.annotations.SerializedName;

public class UPICreateSRRequest{

	@SerializedName("amount")
	private double amount;

	@SerializedName("order_number")
	private String orderNumber;

	/**
	 * Held as a String here, while RemittanceObject keeps InrCharges as a double, so moving a
	 * value between them needs an explicit conversion.
	 */
	@SerializedName("inr_charges")
	private String inrCharges;

	@SerializedName("device_token")
	private String deviceToken;

	@SerializedName("order_sub_type")
	private String orderSubType;

	public String getDeviceToken() {
		return deviceToken;
	}

	public void setDeviceToken(String deviceToken) {
		this.deviceToken = deviceToken;
	}

	/**
	 * docRefID and retryRemittance have setters but no getters; Gson reads private fields by
	 * reflection, so both still appear in serialized JSON.
	 */
	@SerializedName("doc_ref_id")
	private String docRefID;

	public String getRemittanceMode() {
		return remittanceMode;
	}

	public void setRemittanceMode(String remittanceMode) {
		this.remittanceMode = remittanceMode;
	}

	public String getRemittanceEligibility() {
		return remittanceEligibility;
	}

	public void setRemittanceEligibility(String remittanceEligibility) {
		this.remittanceEligibility = remittanceEligibility;
	}

	/**
	 * A primitive boolean, so it is written as false unless setRetryRemittance(true) is called; by
	 * default Gson skips null object fields but always writes primitives.
	 */
	@SerializedName("retry_remittance")
	private boolean retryRemittance;

	@SerializedName("remittance_object")
	private RemittanceObject remittanceObject;

	@SerializedName("remittance_mode")
	private String remittanceMode;

	@SerializedName("remittance_eligibility")
	private String remittanceEligibility;

	public double getAmount() {
		return amount;
	}

	public void setAmount(double amount) {
		this.amount = amount;
	}

	public String getOrderNumber() {
		return orderNumber;
	}

	public void setOrderNumber(String orderNumber) {
		this.orderNumber = orderNumber;
	}

	public String getInrCharges() {
		return inrCharges;
	}

	public void setInrCharges(String inrCharges) {
		this.inrCharges = inrCharges;
	}

	public String getOrderSubType() {
		return orderSubType;
	}

	public void setOrderSubType(String orderSubType) {
		this.orderSubType = orderSubType;
	}

	public RemittanceObject getRemittanceObject() {
		return remittanceObject;
	}

	public void setRemittanceObject(RemittanceObject remittanceObject) {
		this.remittanceObject = remittanceObject;
	}

	public void setDocRefID(String docRefID){
		this.docRefID = docRefID;
	}

	public void setRetryRemittance(boolean retryRemittance){
		this.retryRemittance = retryRemittance;
	}
}
