package com.talvaren.sdk.rest_utility.request;

import com.google.gson.annotations.SerializedName;

/**
 * These keys are camelCase ("externalReferenceNo", "txnReferenceNo"), unlike the snake_case keys
 * elsewhere in this package. Changing the annotations changes the JSON that is sent.
 */
public class Metadata {

    /**
     * External Reference Number
     */
    @SerializedName("externalReferenceNo")
    private String externalReferenceNo;

    /**
     * Transaction Reference Number
     */
    @SerializedName("txnReferenceNo")
    private String txnReferenceNo;

    /**
     * @return
     * The externalReferenceNo
     */
    public String getExternalReferenceNo() {
        return externalReferenceNo;
    }

    /**
     *
     * @param externalReferenceNo
     * The externalReferenceNo
     */
    public void setExternalReferenceNo(String externalReferenceNo) {
        this.externalReferenceNo = externalReferenceNo;
    }

    /**
     *
     * @return
     * The txnReferenceNo
     */
    public String getTxnReferenceNo() {
        return txnReferenceNo;
    }

    /**
     *
     * @param txnReferenceNo
     * The txnReferenceNo
     */
    public void setTxnReferenceNo(String txnReferenceNo) {
        this.txnReferenceNo = txnReferenceNo;
    }

}
