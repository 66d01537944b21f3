/*
 * Gson target for the yes_bank_details object nested in the init response Data. Each field is read
 * from the key in its @SerializedName, so several Java names differ from their JSON keys, and the
 * getters follow the Java names. Fields are written by reflection, not through the setters, and
 * absent keys leave the Strings null and the boolean false.
 */
package com.talvaren.sdk.network.response.init_sdk_response;

import com.google.gson.annotations.SerializedName;

public class YesBankDetails{

	/**
	 * customerId comes from b2b_customer_id, not customer_id; getCustomerId returns this value,
	 * while getCustomer_id returns the customer_id key.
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

	@SerializedName("customer_key")
	private String yblCustomerKey;

	@SerializedName("customer_id")
	private String customer_id;

	@SerializedName("mobile_number")
	private String mobileNumber;

	@SerializedName("aadhaar_linked_mobile")
	private String aadhaarLinkedMobile;

	/**
	 * customerYblType maps to customer_type and yblReferenceNumber below maps to reference_number,
	 * so search by JSON key when tracing these values.
	 */
	@SerializedName("customer_type")
	private String customerYblType;

	@SerializedName("OauthKey")
	private String oauthKey;

	@SerializedName("reference_number")
	private String yblReferenceNumber;

	@SerializedName("OauthEncryptionKey")
	private String oauthEncryptionKey;

	/**
	 * Typed as String here, although get_ybl_details Data reads the same key as a boolean; Gson's
	 * String adapter turns a JSON true or false into the text "true" or "false", so compare
	 * strings rather than expecting a boolean.
	 */
	@SerializedName("vkyc_priority")
	private String vkycPriority;

	/**
	 * The capitalised field name is bound only through the annotation; callers use
	 * isUserConsentExpired and setUserConsentExpired, and the value stays false when the key is
	 * missing.
	 */
	@SerializedName("is_user_consent_expired")
	private boolean IsUserConsentExpired;

	@SerializedName("bank_master_id")
	private String bankMasterId;

	public String getBankMasterId() {
		return bankMasterId;
	}

	public void setBankMasterId(String bankMasterId) {
		this.bankMasterId = bankMasterId;
	}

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

	public String getAadhaarLinkedMobile() {
		return aadhaarLinkedMobile;
	}

	public void setAadhaarLinkedMobile(String aadhaarLinkedMobile) {
		this.aadhaarLinkedMobile = aadhaarLinkedMobile;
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

	public boolean isUserConsentExpired() {
		return IsUserConsentExpired;
	}

	public void setUserConsentExpired(boolean userConsentExpired) {
		IsUserConsentExpired = userConsentExpired;
	}
}
