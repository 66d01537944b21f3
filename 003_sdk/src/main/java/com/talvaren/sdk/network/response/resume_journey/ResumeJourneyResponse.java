/*
 * Holds only Message and Data; there is no Status or ErrorStatus field, so Gson drops those keys.
 */
package com.talvaren.sdk.network.response.resume_journey;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of /v1/bff/resume_journey/.
 */
public class ResumeJourneyResponse{

	@SerializedName("Message")
	private String message;

	@SerializedName("Data")
	private Data data;

	public String getMessage() {
		return message;
	}

	public Data getData() {
		return data;
	}
}
