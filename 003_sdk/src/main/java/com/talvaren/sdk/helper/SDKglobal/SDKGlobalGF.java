/*
 * Holds order and fund details for one flow in static fields: customer, order id and number, spId,
 * a visit counter, and the fund's id, name, fee and amount limits. Other classes share these
 * values through plain getters and setters, and each value stays until it is overwritten. Amounts
 * and the fee are kept as text, so any parsing or range check happens in the calling code.
 */
package com.talvaren.sdk.helper.SDKglobal;

public class SDKGlobalGF {

    private static String customerId;
    private static String orderId;
    private static String orderNumber;
    private static String spId;

    /**
     * Defaults to 0. The setter assigns it without a class prefix, because its parameter is named
     * visitCount and differs in case, so there is no clash.
     */
    private static int VisitCount;

    private static String fundId;
    private static String fundName;
    /**
     * Stored exactly as given. For example, "10.50" stays a string, and null or "" is accepted.
     */
    private static String subscriptionFee;
    /**
     * The minimum and maximum are stored on their own and never compared, so a minimum of "5000"
     * with a maximum of "100" is accepted as it is.
     */
    private static String fundMinimumAmount;
    private static String fundMaximumAmount;


    public static String getCustomerId() {
        return customerId;
    }

    public static void setCustomerId(String customerId) {
        SDKGlobalGF.customerId = customerId;
    }

    public static String getOrderId() {
        return orderId;
    }

    public static void setOrderId(String orderId) {
        SDKGlobalGF.orderId = orderId;
    }

    public static String getOrderNumber() {
        return orderNumber;
    }

    public static void setOrderNumber(String orderNumber) {
        SDKGlobalGF.orderNumber = orderNumber;
    }

    public static String getSpId() {
        return spId;
    }

    public static void setSpId(String spId) {
        SDKGlobalGF.spId = spId;
    }

    public static int getVisitCount() {
        return VisitCount;
    }

    public static void setVisitCount(int visitCount) {
        VisitCount = visitCount;
    }

    public static String getFundId() {
        return fundId;
    }

    public static void setFundId(String fundId) {
        SDKGlobalGF.fundId = fundId;
    }

    public static String getFundName() {
        return fundName;
    }

    public static void setFundName(String fundName) {
        SDKGlobalGF.fundName = fundName;
    }

    public static String getSubscriptionFee() {
        return subscriptionFee;
    }

    public static void setSubscriptionFee(String subscriptionFee) {
        SDKGlobalGF.subscriptionFee = subscriptionFee;
    }

    public static String getFundMinimumAmount() {
        return fundMinimumAmount;
    }

    public static void setFundMinimumAmount(String fundMinimumAmount) {
        SDKGlobalGF.fundMinimumAmount = fundMinimumAmount;
    }

    public static String getFundMaximumAmount() {
        return fundMaximumAmount;
    }

    public static void setFundMaximumAmount(String fundMaximumAmount) {
        SDKGlobalGF.fundMaximumAmount = fundMaximumAmount;
    }
}
