/*
 * Maps a status object with the same three keys as OrderStatus, plus PollingStatus. The two
 * classes share no supertype, so code that handles both must read each one separately. A missing
 * StatusOrder reads as 0, and a missing string key reads as null.
 */
package com.talvaren.sdk.rest_utility.models.response.order_callback;

import com.google.gson.annotations.SerializedName;

public class RemittanceStatus{

	@SerializedName("StatusOrder")
	private int statusOrder;

	@SerializedName("StatusType")
	private String statusType;

	@SerializedName("StatusName")
	private String statusName;

	/**
	 * The capitalised field name has no effect on parsing, because the annotation fixes the key as
	 * "PollingStatus".
	 */
	@SerializedName("PollingStatus")
	private String PollingStatus;

	public String getPollingStatus() {
		return PollingStatus;
	}

	public void setPollingStatus(String pollingStatus) {
		PollingStatus = pollingStatus;
	}

	public void setStatusOrder(int statusOrder){
		this.statusOrder = statusOrder;
	}

	public int getStatusOrder(){
		return statusOrder;
	}

	public void setStatusType(String statusType){
		this.statusType = statusType;
	}

	public String getStatusType(){
		return statusType;
	}

	public void setStatusName(String statusName){
		this.statusName = statusName;
	}

	public String getStatusName(){
		return statusName;
	}
}
