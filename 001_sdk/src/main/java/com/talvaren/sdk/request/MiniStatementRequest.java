/*
 * A minimal Gson body holding only the customer reference and device token. The field customerId
 * is sent under the key "u_ref_num", the same key the other requests use for their user or
 * customer field.
 */
package com.talvaren.sdk.request;

import com.google.gson.annotations.SerializedName;

public class MiniStatementRequest {

	@SerializedName("u_ref_num")
	private String customerId;

	@SerializedName("device_token")
	private String deviceToken;

	public void setDeviceToken(String deviceToken){
		this.deviceToken = deviceToken;
	}

	public String getDeviceToken(){
		return deviceToken;
	}

	public void setCustomerId(String customerId){
		this.customerId = customerId;
	}

	public String getCustomerId(){
		return customerId;
	}

}
