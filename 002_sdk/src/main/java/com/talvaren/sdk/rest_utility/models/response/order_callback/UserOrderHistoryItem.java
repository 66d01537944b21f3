/*
 * Maps one JSON entry that pairs a comment with a nested OrderStatus object. Timestamp is a
 * primitive long, so a missing key yields 0, and a fractional value makes Gson fail to parse.
 */
package com.talvaren.sdk.rest_utility.models.response.order_callback;

import com.google.gson.annotations.SerializedName;

public class UserOrderHistoryItem{

	@SerializedName("Comment")
	private String comment;

	@SerializedName("OrderStatus")
	private OrderStatus orderStatus;

	@SerializedName("Timestamp")
	private long timestamp;

	public void setComment(String comment){
		this.comment = comment;
	}

	public String getComment(){
		return comment;
	}

	public void setOrderStatus(OrderStatus orderStatus){
		this.orderStatus = orderStatus;
	}

	public OrderStatus getOrderStatus(){
		return orderStatus;
	}

	public void setTimestamp(long timestamp){
		this.timestamp = timestamp;
	}

	public long getTimestamp(){
		return timestamp;
	}
}
