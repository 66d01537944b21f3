/*
 * Gson fills this read-only model from the decode_token reply, using the keys given in
 * SerializedName. There are no setters. Any key the server omits leaves its field at the Java
 * default: null for objects and strings, false for Status and 0 for visit_count. Callers reach the
 * order fields through getData().getGfLrs(), and each step of that chain can be null.
 */
package com.talvaren.sdk.network.response;

import com.talvaren.sdk.network.response.init_sdk_response.ErrorStatus;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of /v1/bff/decode_token/ (GF launch): the user the JWT names and, when present, the GF
 * LRS order details.
 */
public class DecodeTokenResponse{

	/**
	 * An absent "Status" key reads as false, the same as an explicit failure.
	 */
	@SerializedName("Status")
	private boolean status;

	@SerializedName("Message")
	private String message;

	/**
	 * Here "ErrorStatus" is a single object. CommonErrorRes maps the same key as a list.
	 */
	@SerializedName("ErrorStatus")
	private ErrorStatus errorStatus;

	@SerializedName("Data")
	private Data data;

	public boolean isStatus() {
		return status;
	}

	public String getMessage() {
		return message;
	}

	public ErrorStatus getErrorStatus() {
		return errorStatus;
	}

	public Data getData() {
		return data;
	}

	public static class Data{

		@SerializedName("user_ref_num")
		private String userRefNum;

		@SerializedName("phone_number")
		private String phoneNumber;

		/**
		 * This is null when the reply has no "gf_lrs" key.
		 */
		@SerializedName("gf_lrs")
		private GfLrs gfLrs;

		public String getUserRefNum() {
			return userRefNum;
		}

		public String getPhoneNumber() {
			return phoneNumber;
		}

		public GfLrs getGfLrs() {
			return gfLrs;
		}
	}

	public static class GfLrs{

		@SerializedName("customer_id")
		private String customerId;

		@SerializedName("order_id")
		private String orderId;

		@SerializedName("order_number")
		private String orderNumber;

		@SerializedName("sp_id")
		private String spId;

		/**
		 * This is a primitive int, so a missing count and a count of zero look the same.
		 */
		@SerializedName("visit_count")
		private int visitCount;

		@SerializedName("fund_id")
		private String fundId;

		@SerializedName("fund_name")
		private String fundName;

		/**
		 * Fee and amount limits are kept as strings exactly as sent and must be parsed before any
		 * arithmetic.
		 */
		@SerializedName("subscription_fee")
		private String subscriptionFee;

		@SerializedName("fund_minimum_amount")
		private String fundMinimumAmount;

		@SerializedName("fund_maximum_amount")
		private String fundMaximumAmount;

		public String getCustomerId() {
			return customerId;
		}

		public String getOrderId() {
			return orderId;
		}

		public String getOrderNumber() {
			return orderNumber;
		}

		public String getSpId() {
			return spId;
		}

		public int getVisitCount() {
			return visitCount;
		}

		public String getFundId() {
			return fundId;
		}

		public String getFundName() {
			return fundName;
		}

		public String getSubscriptionFee() {
			return subscriptionFee;
		}

		public String getFundMinimumAmount() {
			return fundMinimumAmount;
		}

		public String getFundMaximumAmount() {
			return fundMaximumAmount;
		}
	}
}
