/*
 * Maps one JSON object of customer details to fields, which Gson fills by the keys in the
 * SerializedName annotations rather than by field names. Gson writes the fields directly, so the
 * setters serve only code that builds or changes the object by hand. A key absent from the JSON
 * leaves its String field null and the boolean false.
 */
package com.talvaren.sdk.response.init_sdk_response;

import com.google.gson.annotations.SerializedName;

public class YesBankDetails {
    /**
     * This field takes b2b_customer_id, while the separate customer_id field below takes the plain
     * customer_id key, so getCustomerId and getCustomer_id return different values.
     */
    @SerializedName("b2b_customer_id")
    private String customerId;

    @SerializedName("first_name")
    private String firstName;

    @SerializedName("middle_name")
    private String middleName;

    @SerializedName("last_name")
    private String lastName;

    @SerializedName("edited_name")
    private String editedName;

    /**
     * The field name has a prefix that the JSON key customer_key lacks; renaming the field is
     * harmless while the annotation stays.
     */
    @SerializedName("customer_key")
    private String yblCustomerKey;

    @SerializedName("customer_id")
    private String customer_id;

    @SerializedName("mobile_number")
    private String mobileNumber;

    /**
     * Filled from the key customer_type, despite the different field name.
     */
    @SerializedName("customer_type")
    private String customerYblType;

    /**
     * Gson matches keys case-sensitively, so the JSON must spell OauthKey exactly this way or the
     * field stays null.
     */
    @SerializedName("OauthKey")
    private String oauthKey;

    @SerializedName("reference_number")
    private String yblReferenceNumber;

    @SerializedName("OauthEncryptionKey")
    private String oauthEncryptionKey;

    @SerializedName("vkyc_priority")
    private String vkycPriority;

    /**
     * Primitive boolean, so an absent or null is_user_consent_expired key leaves it false, and
     * callers cannot tell a missing value from false.
     */
    @SerializedName("is_user_consent_expired")
    private boolean IsUserConsentExpired;

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getMiddleName() {
        return middleName;
    }

    public void setMiddleName(String middleName) {
        this.middleName = middleName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getEditedName() {
        return editedName;
    }

    public void setEditedName(String editedName) {
        this.editedName = editedName;
    }

    public String getYblCustomerKey() {
        return yblCustomerKey;
    }

    public void setYblCustomerKey(String yblCustomerKey) {
        this.yblCustomerKey = yblCustomerKey;
    }

    /**
     * Returns the customer_id key's value, not the b2b_customer_id value that getCustomerId
     * returns.
     */
    public String getCustomer_id() {
        return customer_id;
    }

    public void setCustomer_id(String customer_id) {
        this.customer_id = customer_id;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public String getCustomerYblType() {
        return customerYblType;
    }

    public void setCustomerYblType(String customerYblType) {
        this.customerYblType = customerYblType;
    }

    public String getOauthKey() {
        return oauthKey;
    }

    public void setOauthKey(String oauthKey) {
        this.oauthKey = oauthKey;
    }

    public String getYblReferenceNumber() {
        return yblReferenceNumber;
    }

    public void setYblReferenceNumber(String yblReferenceNumber) {
        this.yblReferenceNumber = yblReferenceNumber;
    }

    public String getOauthEncryptionKey() {
        return oauthEncryptionKey;
    }

    public void setOauthEncryptionKey(String oauthEncryptionKey) {
        this.oauthEncryptionKey = oauthEncryptionKey;
    }

    public String getVkycPriority() {
        return vkycPriority;
    }

    public void setVkycPriority(String vkycPriority) {
        this.vkycPriority = vkycPriority;
    }

    /**
     * Reads the capitalised IsUserConsentExpired field, which is false when the JSON gave no
     * usable value.
     */
    public boolean isUserConsentExpired() {
        return IsUserConsentExpired;
    }

    public void setUserConsentExpired(boolean userConsentExpired) {
        IsUserConsentExpired = userConsentExpired;
    }
}
