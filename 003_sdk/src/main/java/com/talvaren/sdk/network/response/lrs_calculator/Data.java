/*
 * Gson target for the calculator response: amounts and rates are read as doubles, the hold amount
 * comes through the nested TempHold object, and the fee breakdown arrives as a list of
 * FeesDetailsItem entries. Keys are PascalCase and must match exactly.
 */
package com.talvaren.sdk.network.response.lrs_calculator;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Data{

	/**
	 * Primitive doubles default to 0.0 when a key is missing or null, so a zero here may mean the
	 * server sent nothing.
	 */
	@SerializedName("TotalDepositAmount")
	private double totalDepositAmount;

	@SerializedName("TempHold")
	private TempHold tempHold;

	@SerializedName("InrCharges")
	private double inrCharges;

	@SerializedName("AmountInUsd")
	private double amountInUsd;

	@SerializedName("CardRate")
	private double cardRate;

	/**
	 * Kept as the raw text from the JSON; no date parsing happens here, so callers own the format.
	 */
	@SerializedName("EstimatedDepositDate")
	private String estimatedDepositDate;

	@SerializedName("TotalTransferAmount")
	private double totalTransferAmount;

	/**
	 * Null when FeesDetails is absent; iterate only after a null check.
	 */
	@SerializedName("FeesDetails")
	private List<FeesDetailsItem> feesDetails;

	public double getTotalDepositAmount() {
		return totalDepositAmount;
	}

	public void setTotalDepositAmount(double totalDepositAmount) {
		this.totalDepositAmount = totalDepositAmount;
	}

	public TempHold getTempHold() {
		return tempHold;
	}

	public void setTempHold(TempHold tempHold) {
		this.tempHold = tempHold;
	}

	public double getInrCharges() {
		return inrCharges;
	}

	public void setInrCharges(double inrCharges) {
		this.inrCharges = inrCharges;
	}

	public double getAmountInUsd() {
		return amountInUsd;
	}

	public void setAmountInUsd(double amountInUsd) {
		this.amountInUsd = amountInUsd;
	}

	public double getCardRate() {
		return cardRate;
	}

	public void setCardRate(double cardRate) {
		this.cardRate = cardRate;
	}

	public String getEstimatedDepositDate() {
		return estimatedDepositDate;
	}

	public void setEstimatedDepositDate(String estimatedDepositDate) {
		this.estimatedDepositDate = estimatedDepositDate;
	}

	public double getTotalTransferAmount() {
		return totalTransferAmount;
	}

	public void setTotalTransferAmount(double totalTransferAmount) {
		this.totalTransferAmount = totalTransferAmount;
	}

	public List<FeesDetailsItem> getFeesDetails() {
		return feesDetails;
	}

	public void setFeesDetails(List<FeesDetailsItem> feesDetails) {
		this.feesDetails = feesDetails;
	}
}
