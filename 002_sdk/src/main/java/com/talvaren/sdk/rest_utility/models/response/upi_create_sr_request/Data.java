/*
 * Maps the data of a UPI create-SR reply: portal URL, order number, order id and SR id, each a
 * String that Gson leaves null when its key is missing.
 */
package com.talvaren.sdk.rest_utility.models.response.upi_create_sr_request;

import com.google.gson.annotations.SerializedName;

public class Data{

	@SerializedName("ServicePortalURL")
	private String servicePortalUrl;

	@SerializedName("OrderNumber")
	private String orderNumber;

	@SerializedName("OrderId")
	private String orderId;

	/**
	 * The field name is capitalised, so the setter can assign it without this, because the
	 * parameter srId differs only in case.
	 */
	@SerializedName("SrId")
	private String SrId;

	public String getSrId() {
		return SrId;
	}

	public void setSrId(String srId) {
		SrId = srId;
	}

	public void setServicePortalUrl(String servicePortalUrl){
		this.servicePortalUrl = servicePortalUrl;
	}

	public void setOrderNumber(String orderNumber){
		this.orderNumber = orderNumber;
	}

	public void setOrderId(String orderId){
		this.orderId = orderId;
	}

	public String getServicePortalUrl(){
		return servicePortalUrl;
	}

	public String getOrderNumber(){
		return orderNumber;
	}

	public String getOrderId(){
		return orderId;
	}
}
