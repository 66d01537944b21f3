/*
 * Maps a JSON remittance record, and Gson builds its nested RemittanceStatus object as a separate
 * instance. RemittanceId is the only String field. The other identifier fields are declared
 * Object, so Gson stores whatever JSON shape arrives: with default settings a string stays a
 * String, a number becomes a Double, an object becomes a Map, and null stays null. Callers must
 * check the runtime type before casting; for example, a numeric id 42 arrives as the Double 42.0.
 */
package com.talvaren.sdk.rest_utility.models.response.order_callback;

import com.google.gson.annotations.SerializedName;

public class RemittanceOrder{

	@SerializedName("ActiveRemittance")
	private Object activeRemittance;

	@SerializedName("PerfiosTransactionId")
	private Object perfiosTransactionId;

	@SerializedName("NewgenCaseId")
	private Object newgenCaseId;

	@SerializedName("SrId")
	private Object srId;

	/**
	 * This field is null when the key is missing, so check getRemittanceStatus() for null before
	 * reading its fields.
	 */
	@SerializedName("RemittanceStatus")
	private RemittanceStatus remittanceStatus;

	@SerializedName("RemittanceId")
	private String remittanceId;

	@SerializedName("TransactionId")
	private Object transactionId;

	public void setActiveRemittance(Object activeRemittance){
		this.activeRemittance = activeRemittance;
	}

	public Object getActiveRemittance(){
		return activeRemittance;
	}

	public void setPerfiosTransactionId(Object perfiosTransactionId){
		this.perfiosTransactionId = perfiosTransactionId;
	}

	public Object getPerfiosTransactionId(){
		return perfiosTransactionId;
	}

	public void setNewgenCaseId(Object newgenCaseId){
		this.newgenCaseId = newgenCaseId;
	}

	public Object getNewgenCaseId(){
		return newgenCaseId;
	}

	public void setSrId(Object srId){
		this.srId = srId;
	}

	public Object getSrId(){
		return srId;
	}

	public void setRemittanceStatus(RemittanceStatus remittanceStatus){
		this.remittanceStatus = remittanceStatus;
	}

	public RemittanceStatus getRemittanceStatus(){
		return remittanceStatus;
	}

	public void setRemittanceId(String remittanceId){
		this.remittanceId = remittanceId;
	}

	public String getRemittanceId(){
		return remittanceId;
	}

	public void setTransactionId(Object transactionId){
		this.transactionId = transactionId;
	}

	public Object getTransactionId(){
		return transactionId;
	}
}
