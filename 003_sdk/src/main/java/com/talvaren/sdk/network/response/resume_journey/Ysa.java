package com.talvaren.sdk.network.response.resume_journey;

import com.google.gson.annotations.SerializedName;

/**
 * Where the journey stands: the screen to resume at and the journey id.
 */
public class Ysa{

	@SerializedName("screen_name")
	private String screenName;

	@SerializedName("journey_id")
	private String journeyId;

	public String getScreenName() {
		return screenName;
	}

	public String getJourneyId() {
		return journeyId;
	}
}
