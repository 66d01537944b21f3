package com.talvaren.sdk.rest_utility.request;

import com.google.gson.annotations.SerializedName;

/**
 * Same shape as SelfieUploadRequest, but the image is sent under "sig_image", not "image". The
 * getter and setter names do not show this.
 */
public class SignatureUploadRequest {

    /**
     * Customer reference number.
     */
    @SerializedName("customer_ref_number")
    private String customerRefNumber;

    /**
     * Image.
     */
    @SerializedName("sig_image")
    private String image;

    /**
     * Returns the customer reference number.
     *
     * @return the customer reference number
     */
    public String getCustomerRefNumber() {
        return customerRefNumber;
    }

    /**
     * Sets the customer reference number.
     *
     * @param customerRefNumber the customer reference number
     */
    public void setCustomerRefNumber(String customerRefNumber) {
        this.customerRefNumber = customerRefNumber;
    }

    /**
     * Returns the image.
     *
     * @return the image
     */
    public String getImage() {
        return image;
    }

    /**
     * Sets the image.
     *
     * @param image the image
     */
    public void setImage(String image) {
        this.image = image;
    }
}
