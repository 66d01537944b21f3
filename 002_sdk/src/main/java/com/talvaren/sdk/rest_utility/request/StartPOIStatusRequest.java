/*
 * Holds the values of the PAN check and lets Gson write them as one flat JSON object. All thirteen
 * fields are Strings, so numbers such as coordinates and dates go out as JSON strings, formatted
 * exactly as the caller gave them.
 */
package com.talvaren.sdk.rest_utility.request;

import com.google.gson.annotations.SerializedName;

/**
 * Body of /v3/bff/pan_verification/ as sent by StartPOIVerificationActivity. Keys are the
 * argument names the caller reads (snake_case); a null field is left out of the JSON.
 */
public class StartPOIStatusRequest {

    @SerializedName("customer_ref_number")
    private String customerReferenceNumber;

    @SerializedName("customer_ip")
    private String customerIp;

    /**
     * Latitude and longitude are text, so 12.97 is sent as "12.97" with whatever precision the
     * caller's string had.
     */
    @SerializedName("latitude")
    private String latitude;

    @SerializedName("longitude")
    private String longitude;

    @SerializedName("screen_type")
    private String screenType;

    @SerializedName("phone_number")
    private String phoneNumber;

    @SerializedName("email_id")
    private String emailId;

    @SerializedName("father_name")
    private String fatherName;

    /**
     * No date format is enforced; the dob string goes out unchanged.
     */
    @SerializedName("dob")
    private String dob;

    @SerializedName("name_on_pan")
    private String nameOnPan;

    /**
     * Sent as given; this class checks neither its case nor its length.
     */
    @SerializedName("pan_number")
    private String panNumber;

    /**
     * The two edited fields have setters but no getters. Gson reads the fields directly, so a
     * value set here still reaches the JSON even though Java code cannot read it back.
     */
    @SerializedName("edited_name")
    private String editedName;

    @SerializedName("edited_father_name")
    private String editedFatherName;

    public String getCustomerReferenceNumber() {
        return customerReferenceNumber;
    }

    public void setCustomerReferenceNumber(String customerReferenceNumber) {
        this.customerReferenceNumber = customerReferenceNumber;
    }

    public String getCustomerIp() {
        return customerIp;
    }

    public void setCustomerIp(String customerIp) {
        this.customerIp = customerIp;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getScreenType() {
        return screenType;
    }

    public void setScreenType(String screenType) {
        this.screenType = screenType;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getEmailId() {
        return emailId;
    }

    public void setEmailId(String emailId) {
        this.emailId = emailId;
    }

    public String getFatherName() {
        return fatherName;
    }

    public void setFatherName(String fatherName) {
        this.fatherName = fatherName;
    }

    public String getDob() {
        return dob;
    }

    public void setDob(String dob) {
        this.dob = dob;
    }

    public String getNameOnPan() {
        return nameOnPan;
    }

    public void setNameOnPan(String nameOnPan) {
        this.nameOnPan = nameOnPan;
    }

    public String getPanNumber() {
        return panNumber;
    }

    public void setPanNumber(String panNumber) {
        this.panNumber = panNumber;
    }

    public void setEditedName(String editedName) {
        this.editedName = editedName;
    }

    public void setEditedFatherName(String editedFatherName) {
        this.editedFatherName = editedFatherName;
    }
}
