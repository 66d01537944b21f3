package com.talvaren.sdk.network.response.fetch_card_rate;

import com.google.gson.annotations.SerializedName;

/**
 * The card rate (INR per unit of the source currency) as the string the server sends.
 */
public class Data{

	@SerializedName("card_rate")
	private String cardRate;

	public String getCardRate() {
		return cardRate;
	}
}
