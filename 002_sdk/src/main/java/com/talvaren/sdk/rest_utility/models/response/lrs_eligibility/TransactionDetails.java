/*
 * Groups the transaction part of the eligibility response: a PAN number string and four nested
 * blocks that Gson builds from their own JSON objects. BeneInfo comes from the network package
 * while the other three sit beside this class, so changing the beneficiary shape means editing a
 * class in another package.
 */
package com.talvaren.sdk.rest_utility.models.response.lrs_eligibility;

import com.talvaren.sdk.network.response.lrs_eligibility.BeneInfo;
import com.google.gson.annotations.SerializedName;

public class TransactionDetails {

    @SerializedName("panNo")
    private String panNo;

    /**
     * Imported from com.talvaren.sdk.network.response.lrs_eligibility; Gson maps whatever fields
     * that class declares, and leaves this null when "beneInfo" is absent.
     */
    @SerializedName("beneInfo")
    private BeneInfo beneInfo;

    @SerializedName("customerDetails")
    private CustomerDetails customerDetails;

    @SerializedName("remittanceInfo")
    private RemittanceInfo remittanceInfo;

    @SerializedName("transferInfo")
    private TransferInfo transferInfo;

    public void setPanNo(String panNo) {
        this.panNo = panNo;
    }

    public String getPanNo() {
        return panNo;
    }

    public void setBeneInfo(BeneInfo beneInfo) {
        this.beneInfo = beneInfo;
    }

    public BeneInfo getBeneInfo() {
        return beneInfo;
    }

    public void setCustomerDetails(CustomerDetails customerDetails) {
        this.customerDetails = customerDetails;
    }

    public CustomerDetails getCustomerDetails() {
        return customerDetails;
    }

    public void setRemittanceInfo(RemittanceInfo remittanceInfo) {
        this.remittanceInfo = remittanceInfo;
    }

    public RemittanceInfo getRemittanceInfo() {
        return remittanceInfo;
    }

    public void setTransferInfo(TransferInfo transferInfo) {
        this.transferInfo = transferInfo;
    }

    public TransferInfo getTransferInfo() {
        return transferInfo;
    }

}
