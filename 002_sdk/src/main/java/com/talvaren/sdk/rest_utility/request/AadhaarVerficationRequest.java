/*
 * Gson request body that pairs an OTP transaction id with the customer reference and the hmac,
 * session key, data and timestamp strings. Every value comes from the caller through setters, and
 * none is derived here.
 */
package com.talvaren.sdk.rest_utility.request;

import com.google.gson.annotations.SerializedName;

public class AadhaarVerficationRequest {

    @SerializedName("otp_transaction_id")
    private String otpTransactionId;

    /**
     * The field is named customerId in Java but is written to JSON as u_ref_num. The annotation,
     * not the field name, fixes the key.
     */
    @SerializedName("u_ref_num")
    private String customerId;

    @SerializedName("hmac")
    private String hmac;

    @SerializedName("session_key")
    private String sessionKey;

    @SerializedName("data")
    private String data;

    /**
     * Because this is a primitive, Gson always writes IsMock, and it is false unless setIsMock is
     * called.
     */
    @SerializedName("IsMock")
    private boolean isMock;

    @SerializedName("time_stamp")
    private String timeStamp;

    public String getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }

    public void setOtpTransactionId(String otpTransactionId){
		this.otpTransactionId = otpTransactionId;
	}

	public String getOtpTransactionId(){
		return otpTransactionId;
	}

	public void setHmac(String hmac){
		this.hmac = hmac;
	}

	public String getHmac(){
		return hmac;
	}

	public void setSessionKey(String sessionKey){
		this.sessionKey = sessionKey;
	}

	public String getSessionKey(){
		return sessionKey;
	}

	public void setData(String data){
		this.data = data;
	}

	public String getData(){
		return data;
	}

	public void setCustomerId(String customerId){
		this.customerId = customerId;
	}

	public String getCustomerId(){
		return customerId;
	}

	public void setIsMock(boolean isMock){
		this.isMock = isMock;
	}

	public boolean isIsMock(){
		return isMock;
	}
}
