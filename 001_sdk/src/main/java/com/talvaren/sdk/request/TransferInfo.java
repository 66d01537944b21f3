/*
 * The nested object written under "transfer_info" in the create-case request. Unlike the outer
 * request, its JSON keys are camelCase and match the field names. All five values are strings, so
 * amounts and currency codes go out as JSON strings exactly as set.
 */
package com.talvaren.sdk.request;

import com.google.gson.annotations.SerializedName;

public class TransferInfo{

	/**
	 * Separate from the outer request's "inr_charges"; nothing here keeps the two values in step.
	 */
	@SerializedName("inrCharges")
	private String inrCharges;

	@SerializedName("acctCurrency")
	private String acctCurrency;

	@SerializedName("fcyDebitAmt")
	private String fcyDebitAmt;

	@SerializedName("inrDebitAmt")
	private String inrDebitAmt;

	@SerializedName("transCurrency")
	private String transCurrency;

	public void setInrCharges(String inrCharges){
		this.inrCharges = inrCharges;
	}

	public String getInrCharges(){
		return inrCharges;
	}

	public void setAcctCurrency(String acctCurrency){
		this.acctCurrency = acctCurrency;
	}

	public String getAcctCurrency(){
		return acctCurrency;
	}

	public void setFcyDebitAmt(String fcyDebitAmt){
		this.fcyDebitAmt = fcyDebitAmt;
	}

	public String getFcyDebitAmt(){
		return fcyDebitAmt;
	}

	public void setInrDebitAmt(String inrDebitAmt){
		this.inrDebitAmt = inrDebitAmt;
	}

	public String getInrDebitAmt(){
		return inrDebitAmt;
	}

	public void setTransCurrency(String transCurrency){
		this.transCurrency = transCurrency;
	}

	public String getTransCurrency(){
		return transCurrency;
	}
}
