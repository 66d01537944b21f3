/*
 * Nested transfer breakdown that LRSCreateCaseRequest embeds under transfer_info, holding
 * inrCharges, acctCurrency, fcyDebitAmt, inrDebitAmt and transCurrency. All are Strings set and
 * read through plain accessors.
 */
package com.talvaren.sdk.network.request;

import com.google.gson.annotations.SerializedName;

public class TransferInfo {

    /**
     * The SerializedName values, not the field names, fix these camelCase keys, so renaming a
     * field leaves the JSON unchanged as long as its annotation stays.
     */
    @SerializedName("inrCharges")
    private String inrCharges;
    @SerializedName("acctCurrency")
    private String acctCurrency;
    @SerializedName("fcyDebitAmt")
    private String fcyDebitAmt;
    /**
     * Amounts are Strings sent exactly as the caller formats them; for example, "1500.00" keeps
     * its decimals rather than becoming 1500.
     */
    @SerializedName("inrDebitAmt")
    private String inrDebitAmt;
    @SerializedName("transCurrency")
    private String transCurrency;

    public void setInrCharges(String inrCharges) {
        this.inrCharges = inrCharges;
    }

    public String getInrCharges() {
        return inrCharges;
    }

    public void setAcctCurrency(String acctCurrency) {
        this.acctCurrency = acctCurrency;
    }

    public String getAcctCurrency() {
        return acctCurrency;
    }

    public void setFcyDebitAmt(String fcyDebitAmt) {
        this.fcyDebitAmt = fcyDebitAmt;
    }

    public String getFcyDebitAmt() {
        return fcyDebitAmt;
    }

    public void setInrDebitAmt(String inrDebitAmt) {
        this.inrDebitAmt = inrDebitAmt;
    }

    public String getInrDebitAmt() {
        return inrDebitAmt;
    }

    public void setTransCurrency(String transCurrency) {
        this.transCurrency = transCurrency;
    }

    public String getTransCurrency() {
        return transCurrency;
    }
}
