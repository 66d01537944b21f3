/*
 * Carries one JSON key, "error_code", as text. If the key is absent the field is null, and a
 * numeric code arrives in its string form.
 */
package com.talvaren.sdk.rest_utility.models.response.other_details;

import com.google.gson.annotations.SerializedName;

public class ErrorStatus{

	@SerializedName("error_code")
	private String errorCode;

	public void setErrorCode(String errorCode){
		this.errorCode = errorCode;
	}

	public String getErrorCode(){
		return errorCode;
	}
}
