package com.talvaren.sdk.rest_utility.request;

import com.google.gson.annotations.SerializedName;

/**
 * The IFSC code is sent as given under "ifsc_code", with no length or format check here.
 */
public class StoreAccountDetails {

    /**
     * Customer ID
     */
    @SerializedName("u_ref_num")
    private String CustomerId;

    /**
     * IFSC code
     */
    @SerializedName("ifsc_code")
    private String IfscCode;

    /**
     * CustomerId getter
     *
     * @return CustomerId
     */
    public String getCustomerId() {
        return CustomerId;
    }

    /**
     * Sets Customer Id
     */
    public void setCustomerId(String customerId) {
        CustomerId = customerId;
    }

    /**
     * IFSC code getter
     *
     * @return Ifsc code
     */
    public String getIfscCode() {
        return IfscCode;
    }

    /**
     * Sets Ifsc code
     */
    public void setIfscCode(String ifscCode) {
        IfscCode = ifscCode;
    }
}
