package com.talvaren.sdk.network.response.bank_masters;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * If "PopularBanks" or "OtherBanks" is missing, that list stays null rather than empty.
 */
public class Data{

	@SerializedName("PopularBanks")
	private List<DataItem> popularBanks;

	@SerializedName("OtherBanks")
	private List<DataItem> otherBanks;

	public List<DataItem> getPopularBanks(){
		return popularBanks;
	}

	public List<DataItem> getOtherBanks(){
		return otherBanks;
	}
}
