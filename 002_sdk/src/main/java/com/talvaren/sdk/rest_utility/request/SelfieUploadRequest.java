package com.talvaren.sdk.rest_utility.request;

import com.google.gson.annotations.SerializedName;

/**
 * The image is a String under "image", so any binary content has to be text-encoded before
 * setImage. This class does no encoding.
 */
public class SelfieUploadRequest {

    /**
     * Customer reference number.
     */
    @SerializedName("customer_ref_number")
    private String customerRefNumber;

    /**
     * Image.
     */
    @SerializedName("image")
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
