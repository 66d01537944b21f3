/*
 * Holds the customer details block nested in the eligibility transaction details: two strings that
 * Gson fills from "yppMetadata" and "decReferenceNumber" and leaves null when absent.
 */
package com.talvaren.sdk.rest_utility.models.response.lrs_eligibility;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class CustomerDetails {

    @SerializedName("yppMetadata")
    private String yppMetadata;

    @SerializedName("decReferenceNumber")
    private String decReferenceNumber;

    public void setYppMetadata(String yppMetadata) {
        this.yppMetadata = yppMetadata;
    }

    public String getYppMetadata() {
        return yppMetadata;
    }

    public void setDecReferenceNumber(String decReferenceNumber) {
        this.decReferenceNumber = decReferenceNumber;
    }

    public String getDecReferenceNumber() {
        return decReferenceNumber;
    }

}
