/*
 * Request body of customer reference, device token and linked mobile number. It has setters but no
 * getters, so its values are read back only through Gson serialization.
 */
package com.talvaren.sdk.rest_utility.request;

import com.google.gson.annotations.SerializedName;

public class DemographicRequest {

    @SerializedName("u_ref_num")
    private String CustomerId;

    @SerializedName("device_token")
    private String DeviceToken;

    @SerializedName("aadhaar_linked_mobile")
    private String AadharLinkedMobile;

	public void setCustomerId(String customerId) {
		CustomerId = customerId;
	}

	public void setDeviceToken(String deviceToken) {
		DeviceToken = deviceToken;
	}

	public void setAadharLinkedMobile(String aadharLinkedMobile) {
		AadharLinkedMobile = aadharLinkedMobile;
	}
}
