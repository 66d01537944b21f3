/*
 * The caller collects the user's personal details through the setters, and Gson writes them as one
 * flat JSON object with one key per field. Fields never set stay null and are left out under
 * Gson's defaults.
 */
package com.talvaren.sdk.rest_utility.request;

import com.google.gson.annotations.SerializedName;

/**
 * Body of /v2/bff/user_personal_details/. Keys are the snake_case names of the launch extras.
 */
public class PersonalDetailsRequest {

    /**
     * Keyed customer_ref_number, as in NomineeDetailsRequest, while the OMS bodies send the user
     * reference as u_ref_num.
     */
    @SerializedName("customer_ref_number")
    private String customerRefNumber;

    /**
     * Sent as the raw string the caller set; no allowed values are checked here.
     */
    @SerializedName("user_type")
    private String userType;

    @SerializedName("place_of_birth")
    private String placeOfBirth;

    @SerializedName("country_of_birth")
    private String countryOfBirth;

    @SerializedName("marital_status")
    private String maritalStatus;

    @SerializedName("mother_maiden_name")
    private String motherMaidenName;

    public String getCustomerRefNumber() {
        return customerRefNumber;
    }

    public void setCustomerRefNumber(String customerRefNumber) {
        this.customerRefNumber = customerRefNumber;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public String getPlaceOfBirth() {
        return placeOfBirth;
    }

    public void setPlaceOfBirth(String placeOfBirth) {
        this.placeOfBirth = placeOfBirth;
    }

    public String getCountryOfBirth() {
        return countryOfBirth;
    }

    public void setCountryOfBirth(String countryOfBirth) {
        this.countryOfBirth = countryOfBirth;
    }

    public String getMaritalStatus() {
        return maritalStatus;
    }

    public void setMaritalStatus(String maritalStatus) {
        this.maritalStatus = maritalStatus;
    }

    public String getMotherMaidenName() {
        return motherMaidenName;
    }

    public void setMotherMaidenName(String motherMaidenName) {
        this.motherMaidenName = motherMaidenName;
    }
}
