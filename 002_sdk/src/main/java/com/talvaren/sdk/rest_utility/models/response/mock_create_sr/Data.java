/*
 * Holds the fields of a JSON response object. Gson fills each private field from the key named in
 * its @SerializedName annotation, not from the Java field name. Gson writes the fields directly by
 * reflection, so the getters and setters serve only SDK code that reads or builds the object by
 * hand. Every field is a String: a key absent from the JSON leaves its field null, and Gson's
 * String adapter also accepts a JSON number or boolean and stores its text form. Nothing here
 * validates or converts values, so callers must check for null and parse the text themselves.
 */
package com.talvaren.sdk.rest_utility.models.response.mock_create_sr;

import com.google.gson.annotations.SerializedName;

public class Data{

	/**
	 * The JSON key decides matching, not the field name: a key spelled "bankName" instead of
	 * "BankName" is ignored, and the field stays null.
	 */
	@SerializedName("BankName")
	private String bankName;

	@SerializedName("Address")
	private String address;

	/**
	 * Bank identifiers such as this one, SwiftCode, IBAN and SortCode arrive as plain text, and no
	 * length or format check is applied to them.
	 */
	@SerializedName("BSBNumber")
	private String bSBNumber;

	@SerializedName("SrNo")
	private String srNo;

	@SerializedName("Name")
	private String name;

	@SerializedName("PANNumber")
	private String pANNumber;

	/**
	 * Gson matches key text exactly, so this field only receives a value under "INRChrges". Its
	 * getter and setter names follow the same spelling.
	 */
	@SerializedName("INRChrges")
	private String iNRChrges;

	@SerializedName("ServiceType")
	private String serviceType;

	@SerializedName("BeneficiaryNo")
	private String beneficiaryNo;

	@SerializedName("SwiftCode")
	private String swiftCode;

	@SerializedName("FCYCurrency")
	private String fCYCurrency;

	@SerializedName("EmailId")
	private String emailId;

	@SerializedName("IBAN")
	private String iBAN;

	@SerializedName("BankAddress")
	private String bankAddress;

	@SerializedName("Purpose")
	private String purpose;

	@SerializedName("CustomerId")
	private String customerId;

	@SerializedName("SortCode")
	private String sortCode;

	@SerializedName("CountryProvidingServices")
	private String countryProvidingServices;

	@SerializedName("AcCurrency")
	private String acCurrency;

	@SerializedName("CustomerDetailsId")
	private String customerDetailsId;

	/**
	 * Amounts are kept as text, so a value such as "1500.50" must be parsed, for example with new
	 * BigDecimal, before any arithmetic. An empty or non-numeric string would make that parse
	 * throw.
	 */
	@SerializedName("INRAmount")
	private String iNRAmount;

	@SerializedName("Country")
	private String country;

	@SerializedName("FCYAmount")
	private String fCYAmount;

	@SerializedName("Phno")
	private String phno;

	@SerializedName("AcNo")
	private String acNo;

	@SerializedName("DebitAmount")
	private String debitAmount;

	/**
	 * Unlike the other fields, this one is capitalised, so setOrderId assigns it without "this.".
	 * Renaming the field would not change JSON matching, because the annotation fixes the key.
	 */
	@SerializedName("OrderId")
	private String OrderId;

	public String getOrderId() {
		return OrderId;
	}

	public void setOrderId(String orderId) {
		OrderId = orderId;
	}

	public void setBankName(String bankName){
		this.bankName = bankName;
	}

	public String getBankName(){
		return bankName;
	}

	public void setAddress(String address){
		this.address = address;
	}

	public String getAddress(){
		return address;
	}

	public void setBSBNumber(String bSBNumber){
		this.bSBNumber = bSBNumber;
	}

	public String getBSBNumber(){
		return bSBNumber;
	}

	public void setSrNo(String srNo){
		this.srNo = srNo;
	}

	public String getSrNo(){
		return srNo;
	}

	public void setName(String name){
		this.name = name;
	}

	public String getName(){
		return name;
	}

	public void setPANNumber(String pANNumber){
		this.pANNumber = pANNumber;
	}

	public String getPANNumber(){
		return pANNumber;
	}

	public void setINRChrges(String iNRChrges){
		this.iNRChrges = iNRChrges;
	}

	public String getINRChrges(){
		return iNRChrges;
	}

	public void setServiceType(String serviceType){
		this.serviceType = serviceType;
	}

	public String getServiceType(){
		return serviceType;
	}

	public void setBeneficiaryNo(String beneficiaryNo){
		this.beneficiaryNo = beneficiaryNo;
	}

	public String getBeneficiaryNo(){
		return beneficiaryNo;
	}

	public void setSwiftCode(String swiftCode){
		this.swiftCode = swiftCode;
	}

	public String getSwiftCode(){
		return swiftCode;
	}

	public void setFCYCurrency(String fCYCurrency){
		this.fCYCurrency = fCYCurrency;
	}

	public String getFCYCurrency(){
		return fCYCurrency;
	}

	public void setEmailId(String emailId){
		this.emailId = emailId;
	}

	public String getEmailId(){
		return emailId;
	}

	public void setIBAN(String iBAN){
		this.iBAN = iBAN;
	}

	public String getIBAN(){
		return iBAN;
	}

	public void setBankAddress(String bankAddress){
		this.bankAddress = bankAddress;
	}

	public String getBankAddress(){
		return bankAddress;
	}

	public void setPurpose(String purpose){
		this.purpose = purpose;
	}

	public String getPurpose(){
		return purpose;
	}

	public void setCustomerId(String customerId){
		this.customerId = customerId;
	}

	public String getCustomerId(){
		return customerId;
	}

	public void setSortCode(String sortCode){
		this.sortCode = sortCode;
	}

	public String getSortCode(){
		return sortCode;
	}

	public void setCountryProvidingServices(String countryProvidingServices){
		this.countryProvidingServices = countryProvidingServices;
	}

	public String getCountryProvidingServices(){
		return countryProvidingServices;
	}

	public void setAcCurrency(String acCurrency){
		this.acCurrency = acCurrency;
	}

	public String getAcCurrency(){
		return acCurrency;
	}

	public void setCustomerDetailsId(String customerDetailsId){
		this.customerDetailsId = customerDetailsId;
	}

	public String getCustomerDetailsId(){
		return customerDetailsId;
	}

	public void setINRAmount(String iNRAmount){
		this.iNRAmount = iNRAmount;
	}

	public String getINRAmount(){
		return iNRAmount;
	}

	public void setCountry(String country){
		this.country = country;
	}

	public String getCountry(){
		return country;
	}

	public void setFCYAmount(String fCYAmount){
		this.fCYAmount = fCYAmount;
	}

	public String getFCYAmount(){
		return fCYAmount;
	}

	public void setPhno(String phno){
		this.phno = phno;
	}

	public String getPhno(){
		return phno;
	}

	public void setAcNo(String acNo){
		this.acNo = acNo;
	}

	public String getAcNo(){
		return acNo;
	}

	public void setDebitAmount(String debitAmount){
		this.debitAmount = debitAmount;
	}

	public String getDebitAmount(){
		return debitAmount;
	}
}
