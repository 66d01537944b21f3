/*
 * Maps a nested JSON status object with three keys, filled by Gson. StatusOrder is a primitive
 * int, so a missing key reads as 0 rather than null, and a non-integer value such as 2.5 makes
 * parsing fail.
 */
package com.talvaren.sdk.rest_utility.models.response.order_callback;

import com.google.gson.annotations.SerializedName;

public class OrderStatus{

	@SerializedName("StatusOrder")
	private int statusOrder;

	@SerializedName("StatusType")
	private String statusType;

	@SerializedName("StatusName")
	private String statusName;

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
