/*
 * Gson target for the eligibility response: top-level PascalCase keys fill the identifier strings,
 * and TransactionDetails fans out into nested objects for beneficiary, customer, remittance and
 * transfer data, whose keys switch to camelCase. Every field here is a String or an object, so any
 * missing key yields null rather than a default.
 */
package com.talvaren.sdk.network.response.lrs_eligibility;

import com.google.gson.annotations.SerializedName;

public class Data{

	@SerializedName("MobileNumber")
	private String mobileNumber;

	@SerializedName("CustomerId")
	private String customerId;

	@SerializedName("ConsentId")
	private String consentId;

	@SerializedName("AccountKey")
	private String accountKey;

	@SerializedName("PartnerReferenceNumber")
	private String partnerReferenceNumber;

	/**
	 * Null when TransactionDetails is absent, so chained calls such as
	 * getTransactionDetails().getTransferInfo() need a null check at each step.
	 */
	@SerializedName("TransactionDetails")
	private TransactionDetails transactionDetails;

	public void setMobileNumber(String mobileNumber){
		this.mobileNumber = mobileNumber;
	}

	public String getMobileNumber(){
		return mobileNumber;
	}

	public void setCustomerId(String customerId){
		this.customerId = customerId;
	}

	public String getCustomerId(){
		return customerId;
	}

	public void setConsentId(String consentId){
		this.consentId = consentId;
	}

	public String getConsentId(){
		return consentId;
	}

	public void setAccountKey(String accountKey){
		this.accountKey = accountKey;
	}

	public String getAccountKey(){
		return accountKey;
	}

	public void setPartnerReferenceNumber(String partnerReferenceNumber){
		this.partnerReferenceNumber = partnerReferenceNumber;
	}

	public String getPartnerReferenceNumber(){
		return partnerReferenceNumber;
	}

	public void setTransactionDetails(TransactionDetails transactionDetails){
		this.transactionDetails = transactionDetails;
	}

	public TransactionDetails getTransactionDetails(){
		return transactionDetails;
	}
}
