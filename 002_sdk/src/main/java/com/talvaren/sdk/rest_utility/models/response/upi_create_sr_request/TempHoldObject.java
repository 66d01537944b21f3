/*
 * Holds two hold amounts nested under TempHold in a remittance payload; both are primitive
 * doubles, so a missing key gives 0.0 rather than null.
 */
package com.talvaren.sdk.rest_utility.models.response.upi_create_sr_request;

import com.google.gson.annotations.SerializedName;

public class TempHoldObject{

	@SerializedName("one_percent_hold")
	private double onePercentHold;

	@SerializedName("ten_percent_TCS")
	private double tenPercentTCS;

	public double getTenPercentTCS() {
		return tenPercentTCS;
	}

	public void setTenPercentTCS(double tenPercentTCS) {
		this.tenPercentTCS = tenPercentTCS;
	}

	public double getOnePercentHold() {
		return onePercentHold;
	}

	public void setOnePercentHold(double onePercentHold) {
		this.onePercentHold = onePercentHold;
	}
}
