/*
 * Holds the figures of an LRS calculator response as Gson deserializes them: amounts and the card
 * rate as doubles, a nested TempHold object, a date as text and a list of FeesDetailsItem from the
 * network package. Getters return what was parsed, and nothing in this class computes or checks a
 * total.
 */
package com.talvaren.sdk.rest_utility.models.response.lrs_calculator;

import com.talvaren.sdk.network.response.lrs_calculator.FeesDetailsItem;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Data {

    /**
     * Doubles default to 0.0 when the key is missing, so a zero in any amount field may mean the
     * JSON held zero or held nothing.
     */
    @SerializedName("TotalDepositAmount")
    private double totalDepositAmount;

    @SerializedName("TempHold")
    private TempHold tempHold;

    @SerializedName("InrCharges")
    private double inrCharges;

    /**
     * Declared as Object, so Gson picks the Java type from the JSON value. By default a number
     * arrives as Double, a string as String and an object as a map, while null stays null; callers
     * must check the type before use.
     */
    @SerializedName("AmountInUsd")
    private Object amountInUsd;

    @SerializedName("CardRate")
    private double cardRate;

    /**
     * Kept as the raw string from the JSON; no date parsing happens here.
     */
    @SerializedName("EstimatedDepositDate")
    private String estimatedDepositDate;

    @SerializedName("TotalTransferAmount")
    private double totalTransferAmount;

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

    public Object getAmountInUsd() {
        return amountInUsd;
    }

    public void setAmountInUsd(Object amountInUsd) {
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
