/*
 * Holds the remittance figures of a UPI create-SR payload: USD amount, card rate, deposit and
 * transfer totals, INR charges, an estimated deposit date, a nested TempHoldObject and a list of
 * FeesDetailsItem. Gson binds each private field through its @SerializedName, whether the field is
 * declared before or after the accessors.
 */
package com.talvaren.sdk.rest_utility.models.response.upi_create_sr_request;

import com.talvaren.sdk.network.response.lrs_calculator.FeesDetailsItem;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RemittanceObject{

	/**
	 * The numeric fields are primitive doubles, so a missing key reads as 0.0 rather than null and
	 * cannot be told apart from a real zero.
	 */
	@SerializedName("AmountInUsd")
	private double amountInUSD;

	@SerializedName("CardRate")
	private double cardRate;

	@SerializedName("TotalDepositAmount")
	private double totalDepositAmount;

	@SerializedName("TotalTransferAmount")
	private double totalTransferAmount;

	@SerializedName("InrCharges")
	private double inrCharges;

	/**
	 * Unlike the PascalCase keys around it, this key is snake_case, and the date is kept as an
	 * unparsed String.
	 */
	@SerializedName("estimated_deposit_date")
	private String estimatedDepositDate;

	public String getEstimatedDepositDate() {
		return estimatedDepositDate;
	}

	public void setEstimatedDepositDate(String estimatedDepositDate) {
		this.estimatedDepositDate = estimatedDepositDate;
	}

	public double getInrCharges() {
		return inrCharges;
	}

	public void setInrCharges(double inrCharges) {
		this.inrCharges = inrCharges;
	}

	public List<FeesDetailsItem> getFeesDetails() {
		return feesDetails;
	}

	public void setFeesDetails(List<FeesDetailsItem> feesDetails) {
		this.feesDetails = feesDetails;
	}

	@SerializedName("TempHold")
	private TempHoldObject tempHoldObject;

	/**
	 * Null, not an empty list, when FeesDetails is absent from the JSON.
	 */
	@SerializedName("FeesDetails")
	private List<FeesDetailsItem> feesDetails;

	public double getAmountInUSD() {
		return amountInUSD;
	}

	public void setAmountInUSD(double amountInUSD) {
		this.amountInUSD = amountInUSD;
	}

	public double getCardRate() {
		return cardRate;
	}

	public void setCardRate(double cardRate) {
		this.cardRate = cardRate;
	}

	public double getTotalDepositAmount() {
		return totalDepositAmount;
	}

	public void setTotalDepositAmount(double totalDepositAmount) {
		this.totalDepositAmount = totalDepositAmount;
	}

	public double getTotalTransferAmount() {
		return totalTransferAmount;
	}

	public void setTotalTransferAmount(double totalTransferAmount) {
		this.totalTransferAmount = totalTransferAmount;
	}

	public TempHoldObject getTempHoldObject() {
		return tempHoldObject;
	}

	public void setTempHoldObject(TempHoldObject tempHoldObject) {
		this.tempHoldObject = tempHoldObject;
	}
}
