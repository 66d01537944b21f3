/*
 * Gson target for the transferInfo object; amounts and currency codes are all kept as strings, so
 * any arithmetic needs an explicit parse by the caller.
 */
package com.talvaren.sdk.network.response.lrs_eligibility;

import com.google.gson.annotations.SerializedName;

public class TransferInfo{

	/**
	 * Gson's String adapter also accepts a JSON number here and stores its text, so inrCharges may
	 * come from either form, unlike lrs_calculator Data, which reads InrCharges as a double.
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
