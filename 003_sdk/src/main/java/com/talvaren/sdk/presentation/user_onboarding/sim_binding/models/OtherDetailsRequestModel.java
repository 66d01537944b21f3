/*
 * Holds the other-details answers that are sent in a request. Each field is bound to the
 * snake_case JSON key named in its @SerializedName, so renaming a Java field does not change the
 * wire format, but editing an annotation does. Callers fill the model through setters and read it
 * back through getters; no field is set by the class itself. The parents' names travel as a nested
 * object under name_of_parents, separate from the single father_spouse_name string. The yes/no
 * answers use boxed Boolean, so an answer that was never set stays null instead of silently
 * becoming false.
 */
package com.talvaren.sdk.presentation.user_onboarding.sim_binding.models;

import com.google.gson.annotations.SerializedName;

public class OtherDetailsRequestModel {

    @SerializedName("u_ref_num")
    private String uRefNum;

    @SerializedName("educational_qualifications")
    private String educationalQualifications;

    @SerializedName("nationality")
    private String nationality;

    /**
     * This is a Boolean and not a boolean, so null marks a question that was not answered.
     */
    @SerializedName("politically_exposed")
    private Boolean politicallyExposed;

    @SerializedName("name_of_organisation")
    private String nameOfOrganisation;

    /**
     * This is a separate field from nameOfParents, and each is set independently.
     */
    @SerializedName("father_spouse_name")
    private String fatherSpouseName;

    /**
     * This is serialized as its own JSON object holding fathers_name and mothers_name.
     */
    @SerializedName("name_of_parents")
    private NameOfParents nameOfParents;

    @SerializedName("is_indian_citizen")
    private Boolean isIndianCitizen;

    /**
     * Like the other flags, this is null until setFatcaCheck is called.
     */
    @SerializedName("fatca_check")
    private Boolean fatcaCheck;

    /**
     * This is a String and not a Boolean, so whatever text the caller sets is sent exactly as
     * given.
     */
    @SerializedName("is_director_of_public_company")
    private String isDirectorOfPublicCompany;

    @SerializedName("stock_symbol")
    private String stockSymbol;

    // === Inner Class for Parents ===
    public static class NameOfParents {
        @SerializedName("fathers_name")
        private String fathersName;

        @SerializedName("mothers_name")
        private String mothersName;

        public String getFathersName() {
            return fathersName;
        }

        public void setFathersName(String fathersName) {
            this.fathersName = fathersName;
        }

        public String getMothersName() {
            return mothersName;
        }

        public void setMothersName(String mothersName) {
            this.mothersName = mothersName;
        }
    }

    // === Getters and Setters ===

    public String getuRefNum() {
        // The accessor names keep the lowercase u from the field name uRefNum.
        return uRefNum;
    }

    public void setuRefNum(String uRefNum) {
        this.uRefNum = uRefNum;
    }

    public String getEducationalQualifications() {
        return educationalQualifications;
    }

    public void setEducationalQualifications(String educationalQualifications) {
        this.educationalQualifications = educationalQualifications;
    }

    public String getNationality() {
        return nationality;
    }

    public void setNationality(String nationality) {
        this.nationality = nationality;
    }

    public Boolean getPoliticallyExposed() {
        return politicallyExposed;
    }

    public void setPoliticallyExposed(Boolean politicallyExposed) {
        this.politicallyExposed = politicallyExposed;
    }

    public String getNameOfOrganisation() {
        return nameOfOrganisation;
    }

    public void setNameOfOrganisation(String nameOfOrganisation) {
        this.nameOfOrganisation = nameOfOrganisation;
    }

    public String getFatherSpouseName() {
        return fatherSpouseName;
    }

    public void setFatherSpouseName(String fatherSpouseName) {
        this.fatherSpouseName = fatherSpouseName;
    }

    public NameOfParents getNameOfParents() {
        return nameOfParents;
    }

    public void setNameOfParents(NameOfParents nameOfParents) {
        this.nameOfParents = nameOfParents;
    }

    public Boolean getIsIndianCitizen() {
        return isIndianCitizen;
    }

    public void setIsIndianCitizen(Boolean indianCitizen) {
        // The parameter name differs from the field, so the assignment needs no this qualifier.
        isIndianCitizen = indianCitizen;
    }

    public Boolean getFatcaCheck() {
        return fatcaCheck;
    }

    public void setFatcaCheck(Boolean fatcaCheck) {
        this.fatcaCheck = fatcaCheck;
    }

    public String getIsDirectorOfPublicCompany() {
        return isDirectorOfPublicCompany;
    }

    public void setIsDirectorOfPublicCompany(String directorOfPublicCompany) {
        isDirectorOfPublicCompany = directorOfPublicCompany;
    }

    public String getStockSymbol() {
        return stockSymbol;
    }

    public void setStockSymbol(String stockSymbol) {
        this.stockSymbol = stockSymbol;
    }

}
