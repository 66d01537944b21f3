/*
 * Gson target for the TempHold object, exposing its ten_percent_TCS amount as a double that
 * defaults to 0.0 when absent.
 */
package com.talvaren.sdk.network.response.lrs_calculator;

import com.google.gson.annotations.SerializedName;

public class TempHold{

	@SerializedName("ten_percent_TCS")
	private double tenPercentTCS;

	public void setTenPercentTCS(double tenPercentTCS) {
		this.tenPercentTCS = tenPercentTCS;
	}

	public double getTenPercentTCS() {
		return tenPercentTCS;
	}
}
