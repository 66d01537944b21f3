package com.talvaren.sdk.presentation.user_onboarding.vkyc.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model for the /v1/bff/get_user_info/ reply: the details AgentVerificationActivity shows
 * before VKYC. A key missing from Data leaves its field null.
 */
public class UserDetailsResModel {

    /**
     * Null when the reply has no "Data" object.
     */
    @SerializedName("Data")
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {

        @SerializedName("occupation")
        private String occupation;

        /**
         * Kept as the raw string (an income band or amount); nothing here parses it.
         */
        @SerializedName("annual_income")
        private String annualIncome;

        @SerializedName("dob")
        private String dob;

        /**
         * Null, not an empty list, when the key is missing. Only the first entry is shown.
         */
        @SerializedName("nominee_details")
        private List<NomineeDetail> nomineeDetails;

        public String getOccupation() {
            return occupation;
        }

        public String getAnnualIncome() {
            return annualIncome;
        }

        public String getDob() {
            return dob;
        }

        public List<NomineeDetail> getNomineeDetails() {
            return nomineeDetails;
        }
    }

    public static class NomineeDetail {

        @SerializedName("nominee_name")
        private String nomineeName;

        public String getNomineeName() {
            return nomineeName;
        }
    }
}
