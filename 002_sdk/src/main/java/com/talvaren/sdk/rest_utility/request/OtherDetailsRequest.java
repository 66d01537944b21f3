package com.talvaren.sdk.rest_utility.request;

import com.google.gson.annotations.SerializedName;

/**
 * The two flags are primitive booleans, so they are always serialized and default to false when
 * never set. A missing answer cannot be told apart from an explicit "no".
 */
public class OtherDetailsRequest {

    /**
     * Customer Reference Number
     */
    @SerializedName("customer_ref_number")
    private String customerRefNumber;

    /**
     * Broker Dealer Declaration
     */
    @SerializedName("broker_dealer_declaration")
    private boolean brokerDealerDeclaration;

    /**
     * Publicly Traded Company
     */
    @SerializedName("publicly_traded_company")
    private boolean publiclyTradedCompany;

    /**
     * Company Name
     */
    @SerializedName("company_name")
    private String companyName;

    /**
     * Ticker Symbol
     */
    @SerializedName("ticker_symbol")
    private String tickerSymbol;

    /**
     * Returns the customer reference number.
     *
     * @return the customer reference number
     */
    public String getCustomerRefNumber() {
        return customerRefNumber;
    }

    /**
     * Sets the customer reference number.
     *
     * @param customerRefNumber the customer reference number
     */
    public void setCustomerRefNumber(String customerRefNumber) {
        this.customerRefNumber = customerRefNumber;
    }

    /**
     * Returns the broker dealer declaration.
     *
     * @return the broker dealer declaration
     */
    public boolean isBrokerDealerDeclaration() {
        // Boolean getters use the "is" prefix, but Gson reads the field directly, so the key comes
        // from the annotation either way.
        return brokerDealerDeclaration;
    }

    /**
     * Sets the broker dealer declaration.
     *
     * @param brokerDealerDeclaration the broker dealer declaration
     */
    public void setBrokerDealerDeclaration(boolean brokerDealerDeclaration) {
        this.brokerDealerDeclaration = brokerDealerDeclaration;
    }

    /**
     * Returns the publicly traded company.
     *
     * @return the publicly traded company
     */
    public boolean isPubliclyTradedCompany() {
        return publiclyTradedCompany;
    }

    /**
     * Sets the publicly traded company.
     *
     * @param publiclyTradedCompany the publicly traded company
     */
    public void setPubliclyTradedCompany(boolean publiclyTradedCompany) {
        this.publiclyTradedCompany = publiclyTradedCompany;
    }

    /**
     * Returns the company name.
     *
     * @return the company name
     */
    public String getCompanyName() {
        return companyName;
    }

    /**
     * Sets the company name.
     *
     * @param companyName the company name
     */
    public void setCompanyName(String companyName) {
        // The name and ticker are not linked to publiclyTradedCompany. They are sent whenever set,
        // whatever the flag holds.
        this.companyName = companyName;
    }

    /**
     * Returns the ticker symbol.
     *
     * @return the ticker symbol
     */
    public String getTickerSymbol() {
        return tickerSymbol;
    }

    /**
     * Sets the ticker symbol.
     *
     * @param tickerSymbol the ticker symbol
     */
    public void setTickerSymbol(String tickerSymbol) {
        this.tickerSymbol = tickerSymbol;
    }
}
