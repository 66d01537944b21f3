/*
 * Gson target for the TransactionDetails object, holding the panNo string and four nested objects
 * that Gson builds from their own classes, BeneInfo, CustomerDetails, RemittanceInfo and
 * TransferInfo, each keyed in camelCase.
 */
package com.talvaren.sdk.network.response.lrs_eligibility;

import com.google.gson.annotations.SerializedName;

public class TransactionDetails{

	@SerializedName("panNo")
	private String panNo;

	/**
	 * Each nested object is null when its key is absent, and the getters return the same instance
	 * Gson built, so changes made through it are seen by every holder of this object.
	 */
	@SerializedName("beneInfo")
	private BeneInfo beneInfo;

	@SerializedName("customerDetails")
	private CustomerDetails customerDetails;

	@SerializedName("remittanceInfo")
	private RemittanceInfo remittanceInfo;

	@SerializedName("transferInfo")
	private TransferInfo transferInfo;

	public void setPanNo(String panNo){
		this.panNo = panNo;
	}

	public String getPanNo(){
		return panNo;
	}

	public void setBeneInfo(BeneInfo beneInfo){
		this.beneInfo = beneInfo;
	}

	public BeneInfo getBeneInfo(){
		return beneInfo;
	}

	public void setCustomerDetails(CustomerDetails customerDetails){
		this.customerDetails = customerDetails;
	}

	public CustomerDetails getCustomerDetails(){
		return customerDetails;
	}

	public void setRemittanceInfo(RemittanceInfo remittanceInfo){
		this.remittanceInfo = remittanceInfo;
	}

	public RemittanceInfo getRemittanceInfo(){
		return remittanceInfo;
	}

	public void setTransferInfo(TransferInfo transferInfo){
		this.transferInfo = transferInfo;
	}

	public TransferInfo getTransferInfo(){
		return transferInfo;
	}
}
