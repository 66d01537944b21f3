package com.talvaren.sdk.rest_utility.request;

import com.google.gson.annotations.SerializedName;

/**
 * Keys mix styles: "Language" and the two consent keys are capitalised and contain "&", while the
 * reference and device id are snake_case. Each annotation fixes its own spelling.
 */
public class StartVKYCRequest {

    /**
     * Language.
     */
    @SerializedName("Language")
    private String language;

    /**
     * VkycT&C.
     */
    @SerializedName("VkycT&C")
    private boolean vkycTC;

    /**
     * Customer reference number.
     */
    @SerializedName("customer_ref_number")
    private String customerRefNumber;

    /**
     * YesBankT&C.
     */
    @SerializedName("YesBankT&C")
    private boolean yesBankTC;

    /**
     * Device id.
     */
    @SerializedName("device_id")
    private String deviceId;

    /**
     * Returns the language.
     *
     * @return the language
     */
    public String getLanguage() {
        return language;
    }

    /**
     * Sets the language.
     *
     * @param language the language
     */
    public void setLanguage(String language) {
        // The language is passed through unchanged; no value list or casing rule is applied here.
        this.language = language;
    }

    /**
     * Returns the VkycT&C.
     *
     * @return the VkycT&C
     */
    public boolean isVkycTC() {
        // Primitive booleans are always sent, so a consent flag never set goes out as false rather
        // than being omitted.
        return vkycTC;
    }

    /**
     * Sets the VkycT&C.
     *
     * @param vkycTC the VkycT&C
     */
    public void setVkycTC(boolean vkycTC) {
        this.vkycTC = vkycTC;
    }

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
     * Returns the yesBankT&C.
     *
     * @return the yesBankT&C
     */
    public boolean isYesBankTC() {
        return yesBankTC;
    }

    /**
     * Sets the yesBankT&C.
     *
     * @param yesBankTC the yesBankT&C
     */
    public void setYesBankTC(boolean yesBankTC) {
        this.yesBankTC = yesBankTC;
    }

    /**
     * Returns the device id.
     *
     * @return the device id
     */
    public String getDeviceId() {
        return deviceId;
    }

    /**
     * Sets the device id.
     *
     * @param deviceId the device id
     */
    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }
}
