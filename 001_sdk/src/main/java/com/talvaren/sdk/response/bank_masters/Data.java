/*
 * The payload of the bank-masters reply, which splits bank entries into the "PopularBanks" and
 * "OtherBanks" arrays. A list stays null when its key is absent, so check it before iterating.
 */
package com.talvaren.sdk.response.bank_masters;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Data{

	@SerializedName("PopularBanks")
	private List<DataItem> popularBanks;

	@SerializedName("OtherBanks")
	private List<DataItem> otherBanks;

	public List<DataItem> getPopularBanks(){
		return popularBanks;
	}

	public void setPopularBanks(List<DataItem> popularBanks){
		this.popularBanks = popularBanks;
	}

	public List<DataItem> getOtherBanks(){
		return otherBanks;
	}

	public void setOtherBanks(List<DataItem> otherBanks){
		this.otherBanks = otherBanks;
	}
}
