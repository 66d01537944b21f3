/*
 * Gson turns an instance into the nominee-step body: three top-level keys plus a nested data
 * object built from the static Data class. Gson reads the fields themselves, so the SerializedName
 * strings, not the getter names, are what the server sees. Under Gson's defaults, String fields
 * and a data object left null are omitted.
 */
package com.talvaren.sdk.rest_utility.request;

import com.google.gson.annotations.SerializedName;

/**
 * Body of /v2/bff/user_nominee_details/: customer_ref_number, skip_nominee and step_number at the
 * top level, the nominee's fields nested under "data".
 */
public class NomineeDetailsRequest {

    @SerializedName("customer_ref_number")
    private String customerRefNumber;

    /**
     * Primitive, so skip_nominee is always written; an instance where setSkipNominee was never
     * called sends false.
     */
    @SerializedName("skip_nominee")
    private boolean skipNominee;

    /**
     * A String, so the step goes out as a JSON string such as "2", not as the number 2.
     */
    @SerializedName("step_number")
    private String stepNumber;

    /**
     * If left null, the data key is omitted from the body rather than sent as null.
     */
    @SerializedName("data")
    private Data data;

    public String getCustomerRefNumber() {
        return customerRefNumber;
    }

    public void setCustomerRefNumber(String customerRefNumber) {
        this.customerRefNumber = customerRefNumber;
    }

    public boolean isSkipNominee() {
        return skipNominee;
    }

    public void setSkipNominee(boolean skipNominee) {
        this.skipNominee = skipNominee;
    }

    public String getStepNumber() {
        return stepNumber;
    }

    public void setStepNumber(String stepNumber) {
        this.stepNumber = stepNumber;
    }

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * The nominee, under "data".
     */
    public static class Data {

        /**
         * Every nominee field is a String and is sent exactly as set; this class checks no values
         * and does no formatting.
         */
        @SerializedName("nominee_name")
        private String nomineeName;

        @SerializedName("relation_to_acc_holder")
        private String relationToAccHolder;

        /**
         * No date format is checked or converted; the text set here reaches the JSON unchanged.
         */
        @SerializedName("date_of_birth")
        private String dateOfBirth;

        @SerializedName("email_id")
        private String emailId;

        /**
         * Held as text, so a leading plus sign or leading zeros in the number are kept.
         */
        @SerializedName("phone_number")
        private String phoneNumber;

        @SerializedName("address_line1")
        private String addressLine1;

        @SerializedName("address_line2")
        private String addressLine2;

        @SerializedName("country")
        private String country;

        @SerializedName("state")
        private String state;

        @SerializedName("town_or_city")
        private String townOrCity;

        /**
         * A String, so a code such as 012345 keeps its leading zero.
         */
        @SerializedName("zip_code")
        private String zipCode;

        public String getNomineeName() {
            return nomineeName;
        }

        public void setNomineeName(String nomineeName) {
            this.nomineeName = nomineeName;
        }

        public String getRelationToAccHolder() {
            return relationToAccHolder;
        }

        public void setRelationToAccHolder(String relationToAccHolder) {
            this.relationToAccHolder = relationToAccHolder;
        }

        public String getDateOfBirth() {
            return dateOfBirth;
        }

        public void setDateOfBirth(String dateOfBirth) {
            this.dateOfBirth = dateOfBirth;
        }

        public String getEmailId() {
            return emailId;
        }

        public void setEmailId(String emailId) {
            this.emailId = emailId;
        }

        public String getPhoneNumber() {
            return phoneNumber;
        }

        public void setPhoneNumber(String phoneNumber) {
            this.phoneNumber = phoneNumber;
        }

        public String getAddressLine1() {
            return addressLine1;
        }

        public void setAddressLine1(String addressLine1) {
            this.addressLine1 = addressLine1;
        }

        public String getAddressLine2() {
            return addressLine2;
        }

        public void setAddressLine2(String addressLine2) {
            this.addressLine2 = addressLine2;
        }

        public String getCountry() {
            return country;
        }

        public void setCountry(String country) {
            this.country = country;
        }

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }

        public String getTownOrCity() {
            return townOrCity;
        }

        public void setTownOrCity(String townOrCity) {
            this.townOrCity = townOrCity;
        }

        public String getZipCode() {
            return zipCode;
        }

        public void setZipCode(String zipCode) {
            this.zipCode = zipCode;
        }
    }
}
