/*
 * Pairs a customer consent token and an account key with a nested Metadata object read from the
 * "metadata" key. Metadata is package-private, so only code in this package can name its type.
 */
package com.talvaren.sdk.rest_utility.models.response;

import com.google.gson.annotations.SerializedName;

public class CustomerConsentDecrypt {
    @SerializedName("customerConsentToken")
    private String customerConsentToken;
    @SerializedName("accountKey")
    private String accountKey;
    @SerializedName("metadata")
    private Metadata metadata;

    public String getCustomerConsentToken() {
        return customerConsentToken;
    }

    public void setCustomerConsentToken(String customerConsentToken) {
        this.customerConsentToken = customerConsentToken;
    }

    public String getAccountKey() {
        return accountKey;
    }

    public void setAccountKey(String accountKey) {
        this.accountKey = accountKey;
    }

    public Metadata getMetadata() {
        return metadata;
    }

    public void setMetadata(Metadata metadata) {
        this.metadata = metadata;
    }
}
