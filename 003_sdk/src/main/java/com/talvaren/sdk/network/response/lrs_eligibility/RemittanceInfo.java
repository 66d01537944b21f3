/*
 * Gson target for the remittanceInfo object, holding country, a remittance code and its
 * description as plain strings from all-lowercase keys, matched exactly.
 */
package com.talvaren.sdk.network.response.lrs_eligibility;

import com.google.gson.annotations.SerializedName;

public class RemittanceInfo{

	@SerializedName("country")
	private String country;

	/**
	 * Code and description arrive as separate keys; nothing here checks that they agree.
	 */
	@SerializedName("remittancedesc")
	private String remittancedesc;

	@SerializedName("remittancecode")
	private String remittancecode;

	public void setCountry(String country){
		this.country = country;
	}

	public String getCountry(){
		return country;
	}

	public void setRemittancedesc(String remittancedesc){
		this.remittancedesc = remittancedesc;
	}

	public String getRemittancedesc(){
		return remittancedesc;
	}

	public void setRemittancecode(String remittancecode){
		this.remittancecode = remittancecode;
	}

	public String getRemittancecode(){
		return remittancecode;
	}
}
