/*
 * Wraps the single "ten_percent_TCS" amount nested under "TempHold" in the calculator response; a
 * missing key leaves it 0.0.
 */
package com.talvaren.sdk.rest_utility.models.response.lrs_calculator;

import com.google.gson.annotations.SerializedName;

public class TempHold {

    @SerializedName("ten_percent_TCS")
    private double tenPercentTCS;

    public void setTenPercentTCS(double tenPercentTCS) {
        this.tenPercentTCS = tenPercentTCS;
    }

    public double getTenPercentTCS() {
        return tenPercentTCS;
    }
}
