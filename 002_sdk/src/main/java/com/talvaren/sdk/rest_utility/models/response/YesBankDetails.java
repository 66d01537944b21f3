package com.talvaren.sdk.rest_utility.models.response;

import com.google.gson.annotations.SerializedName;

/**
 * Represents Yes Bank details including customer information and status.
 */
public class YesBankDetails {

    /**
     * Business-to-Business customer ID.
     */
    @SerializedName("b2b_customer_id")
    private String customerId;

    /**
     * First name of the customer.
     */
    @SerializedName("first_name")
    private String firstName;

    /**
     * Middle name of the customer.
     */
    @SerializedName("middle_name")
    private String middleName;

    /**
     * Last name of the customer.
     */
    @SerializedName("last_name")
    private String lastName;

    /**
     * Edited name of the customer.
     */
    @SerializedName("edited_name")
    private String editedName;

    /**
     * Customer key associated with YesBank.
     */
    @SerializedName("customer_key")
    private String yblCustomerKey;

    /**
     * Customer ID associated with YesBank.
     */
    @SerializedName("customer_id")
    private String customer_id;

    /**
     * Mobile number of the customer.
     */
    @SerializedName("mobile_number")
    private String mobileNumber;

    /**
     * Type of YesBank customer.
     */
    @SerializedName("customer_type")
    private String customerYblType;

    /**
     * OAuth key.
     */
    @SerializedName("OauthKey")
    private String oauthKey;

    /**
     * YesBank reference number.
     */
    @SerializedName("reference_number")
    private String yblReferenceNumber;

    /**
     * OAuth encryption key.
     */
    @SerializedName("OauthEncryptionKey")
    private String oauthEncryptionKey;

    /**
     * Priority level for Video Know Your Customer (VKYC) processing.
     */
    @SerializedName("vkyc_priority")
    private String vkycPriority;

    /**
     * Indicates whether the user's consent has expired.
     */
    @SerializedName("is_user_consent_expired")
    private boolean IsUserConsentExpired;

    /**
     * Get the Business-to-Business customer ID.
     *
     * @return The B2B customer ID.
     */
    public String getCustomerId() {
        // Read from "b2b_customer_id", not "customer_id". The latter is held in customer_id and
        // returned by getCustomer_id.
        return customerId;
    }

    /**
     * Set the Business-to-Business customer ID.
     *
     * @param customerId The B2B customer ID to set.
     */
    public void setCustomerId(String customerId) {
        // Setters assign directly with no validation, so a null here replaces any earlier value.
        this.customerId = customerId;
    }

    /**
     * Get the first name of the customer.
     *
     * @return The customer's first name.
     */
    public String getFirstName() {
        // Each name part is stored as received; a missing part stays null rather than empty.
        return firstName;
    }

    /**
     * Set the first name of the customer.
     *
     * @param firstName The first name to set.
     */
    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    /**
     * Get the middle name of the customer.
     *
     * @return The customer's middle name.
     */
    public String getMiddleName() {
        return middleName;
    }

    /**
     * Set the middle name of the customer.
     *
     * @param middleName The middle name to set.
     */
    public void setMiddleName(String middleName) {
        this.middleName = middleName;
    }

    /**
     * Get the last name of the customer.
     *
     * @return The customer's last name.
     */
    public String getLastName() {
        return lastName;
    }

    /**
     * Set the last name of the customer.
     *
     * @param lastName The last name to set.
     */
    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    /**
     * Get the edited name of the customer.
     *
     * @return The customer's edited name.
     */
    public String getEditedName() {
        // "edited_name" is stored separately, and nothing here combines it with the first, middle
        // and last names.
        return editedName;
    }

    /**
     * Set the edited name of the customer.
     *
     * @param editedName The edited name to set.
     */
    public void setEditedName(String editedName) {
        this.editedName = editedName;
    }

    /**
     * Get the YesBank customer key.
     *
     * @return The YesBank customer key.
     */
    public String getYblCustomerKey() {
        // Mapped from the "customer_key" JSON key; the Ybl prefix exists only on the Java side.
        return yblCustomerKey;
    }

    /**
     * Set the YesBank customer key.
     *
     * @param yblCustomerKey The YesBank customer key to set.
     */
    public void setYblCustomerKey(String yblCustomerKey) {
        this.yblCustomerKey = yblCustomerKey;
    }

    /**
     * Get the YesBank customer ID.
     *
     * @return The YesBank customer ID.
     */
    public String getCustomer_id() {
        // Holds the "customer_id" key, which is separate from the "b2b_customer_id" value behind
        // getCustomerId.
        return customer_id;
    }

    /**
     * Set the YesBank customer ID.
     *
     * @param customer_id The YesBank customer ID to set.
     */
    public void setCustomer_id(String customer_id) {
        this.customer_id = customer_id;
    }

    /**
     * Get the mobile number of the customer.
     *
     * @return The customer's mobile number.
     */
    public String getMobileNumber() {
        // Stored as the raw string from "mobile_number", so any formatting is kept as sent.
        return mobileNumber;
    }

    /**
     * Set the mobile number of the customer.
     *
     * @param mobileNumber The mobile number to set.
     */
    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    /**
     * Get the type of YesBank customer.
     *
     * @return The YesBank customer type.
     */
    public String getCustomerYblType() {
        // Comes from "customer_type" and is kept as the raw string the server sent.
        return customerYblType;
    }

    /**
     * Set the type of YesBank customer.
     *
     * @param customerYblType The YesBank customer type to set.
     */
    public void setCustomerYblType(String customerYblType) {
        this.customerYblType = customerYblType;
    }

    /**
     * Get the OAuth key.
     *
     * @return The OAuth key.
     */
    public String getOauthKey() {
        // The JSON key is "OauthKey" in PascalCase, unlike the snake_case keys around it.
        return oauthKey;
    }

    /**
     * Set the OAuth key.
     *
     * @param oauthKey The OAuth key to set.
     */
    public void setOauthKey(String oauthKey) {
        this.oauthKey = oauthKey;
    }

    /**
     * Get the YesBank reference number.
     *
     * @return The YesBank reference number.
     */
    public String getYblReferenceNumber() {
        // Mapped from "reference_number". Like every String field here, it is null when the
        // payload omits it.
        return yblReferenceNumber;
    }

    /**
     * Set the YesBank reference number.
     *
     * @param yblReferenceNumber The YesBank reference number to set.
     */
    public void setYblReferenceNumber(String yblReferenceNumber) {
        this.yblReferenceNumber = yblReferenceNumber;
    }

    /**
     * Get the OAuth encryption key.
     *
     * @return The OAuth encryption key.
     */
    public String getOauthEncryptionKey() {
        // This is also a PascalCase key, "OauthEncryptionKey"; a key in any other case leaves this
        // null.
        return oauthEncryptionKey;
    }

    /**
     * Set the OAuth encryption key.
     *
     * @param oauthEncryptionKey The OAuth encryption key to set.
     */
    public void setOauthEncryptionKey(String oauthEncryptionKey) {
        this.oauthEncryptionKey = oauthEncryptionKey;
    }

    /**
     * Get the priority level for Video Know Your Customer (VKYC) processing.
     *
     * @return The VKYC priority level.
     */
    public String getVkycPriority() {
        // Kept as a String; nothing here parses or orders it.
        return vkycPriority;
    }

    /**
     * Set the priority level for Video Know Your Customer (VKYC) processing.
     *
     * @param vkycPriority The VKYC priority level to set.
     */
    public void setVkycPriority(String vkycPriority) {
        this.vkycPriority = vkycPriority;
    }

    /**
     * Check if the user's consent has expired.
     *
     * @return True if the user's consent has expired, false otherwise.
     */
    public boolean isUserConsentExpired() {
        // A primitive boolean, so an absent or null "is_user_consent_expired" key reads as false,
        // meaning not expired.
        return IsUserConsentExpired;
    }

    /**
     * Set the status indicating whether the user's consent has expired.
     *
     * @param userConsentExpired True if the user's consent has expired, false otherwise.
     */
    public void setUserConsentExpired(boolean userConsentExpired) {
        // The field name starts with a capital, but the JSON key comes from the annotation, so
        // this setter's name does not affect parsing.
        IsUserConsentExpired = userConsentExpired;
    }
}
