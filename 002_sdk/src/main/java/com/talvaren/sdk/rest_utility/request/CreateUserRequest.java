/*
 * Gson request body for creating a user from personal details, KYC type, stage and two
 * terms-acceptance flags. Unlike the snake_case keys of most requests in this package, its keys
 * are PascalCase, such as Email and FirstName, and Gson writes them exactly as annotated.
 */
package com.talvaren.sdk.rest_utility.request;

import com.google.gson.annotations.SerializedName;

public class CreateUserRequest {

    @SerializedName("Email")
    private String email;

    @SerializedName("FirstName")
    private String firstName;

    /**
     * dob is a plain string. No date format is enforced here, so the caller decides the layout.
     */
    @SerializedName("Dob")
    private String dob;

    @SerializedName("Stage")
    private String stage;

    /**
     * panNumber and phoneNumber are strings, which keeps leading zeros and any formatting exactly
     * as given.
     */
    @SerializedName("PanNumber")
    private String panNumber;

    @SerializedName("PhoneNumber")
    private String phoneNumber;

    @SerializedName("CustomerReferenceNumber")
    private String customerReferenceNumber;

    @SerializedName("TypeOfKyc")
    private String typeOfKyc;

    @SerializedName("LastName")
    private String lastName;

    @SerializedName("MiddleName")
    private String middleName;

    /**
     * The keys AppreciateT&C and IfscT&C contain an ampersand. No Java field name can hold that
     * character, so the annotation is what produces these keys.
     */
    @SerializedName("AppreciateT&C")
    private boolean AppreciateTC;

    /**
     * Both flags are primitives, so each is always sent and stays false until its setter is
     * called.
     */
    @SerializedName("IfscT&C")
    private boolean IfscTC;

    public boolean isAppreciateTC() {
        return AppreciateTC;
    }

    public void setAppreciateTC(boolean appreciateTC) {
        AppreciateTC = appreciateTC;
    }

    public boolean isIfscTC() {
        return IfscTC;
    }

    public void setIfscTC(boolean ifscTC) {
        IfscTC = ifscTC;
    }

    public void setEmail(String email){
		this.email = email;
	}

	public String getEmail(){
		return email;
	}

	public void setFirstName(String firstName){
		this.firstName = firstName;
	}

	public String getFirstName(){
		return firstName;
	}

	public void setDob(String dob){
		this.dob = dob;
	}

	public String getDob(){
		return dob;
	}

	public void setStage(String stage){
		this.stage = stage;
	}

	public String getStage(){
		return stage;
	}

	public void setPanNumber(String panNumber){
		this.panNumber = panNumber;
	}

	public String getPanNumber(){
		return panNumber;
	}

	public void setPhoneNumber(String phoneNumber){
		this.phoneNumber = phoneNumber;
	}

	public String getPhoneNumber(){
		return phoneNumber;
	}

	public void setCustomerReferenceNumber(String customerReferenceNumber){
		this.customerReferenceNumber = customerReferenceNumber;
	}

	public String getCustomerReferenceNumber(){
		return customerReferenceNumber;
	}

	public void setTypeOfKyc(String typeOfKyc){
		this.typeOfKyc = typeOfKyc;
	}

	public String getTypeOfKyc(){
		return typeOfKyc;
	}

	public void setLastName(String lastName){
		this.lastName = lastName;
	}

	public String getLastName(){
		return lastName;
	}

	public void setMiddleName(String middleName){
		this.middleName = middleName;
	}

	public String getMiddleName(){
		return middleName;
	}
}
