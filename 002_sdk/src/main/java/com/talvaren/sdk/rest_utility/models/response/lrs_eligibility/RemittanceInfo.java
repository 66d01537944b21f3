/*
 * Holds the remittance block of the eligibility transaction details: a country plus a code and its
 * description, all kept as the raw strings Gson reads from lower-case keys.
 */
package com.talvaren.sdk.rest_utility.models.response.lrs_eligibility;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class RemittanceInfo {

    @SerializedName("country")
    private String country;

    /**
     * The field names keep the run-together spelling of the JSON keys, and the accessors follow
     * it, as in getRemittancedesc.
     */
    @SerializedName("remittancedesc")
    private String remittancedesc;

    @SerializedName("remittancecode")
    private String remittancecode;

    public void setCountry(String country) {
        this.country = country;
    }

    public String getCountry() {
        return country;
    }

    public void setRemittancedesc(String remittancedesc) {
        this.remittancedesc = remittancedesc;
    }

    public String getRemittancedesc() {
        return remittancedesc;
    }

    public void setRemittancecode(String remittancecode) {
        this.remittancecode = remittancecode;
    }

    public String getRemittancecode() {
        return remittancecode;
    }

}
