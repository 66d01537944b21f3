package com.talvaren.sdk.network.response.create_case;

import com.google.gson.annotations.SerializedName;

/**
 * Payload of the create-LRS reply: the order it opened.
 */
public class Data{

	@SerializedName("OrderId")
	private String orderId;

	public String getOrderId() {
		return orderId;
	}
}
