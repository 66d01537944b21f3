/*
 * Gson reads the statement state from the reply's Data object into these fields, one field per
 * PascalCase key. Every field is an object type, so any key the reply leaves out stays null here.
 */
package com.talvaren.sdk.rest_utility.models.response.check_balance_statement;

import com.google.gson.annotations.SerializedName;

/**
 * "Data" of the check_bank_account_statement reply. PascalCase keys, as in the other OMS statement
 * replies (see presentation.ybl_lrs.models.CheckBankStatementResponse). IsDocUploadNeeded is boxed:
 * null means the key was absent.
 */
public class Data {

    /**
     * Test for null before using this as a condition, because unboxing a null Boolean in an if or
     * a boolean assignment throws NullPointerException.
     */
    @SerializedName("IsDocUploadNeeded")
    private Boolean isDocUploadNeeded;

    @SerializedName("AAFlow")
    private String aAFlow;

    @SerializedName("NewgenCaseId")
    private String newgenCaseId;

    @SerializedName("AccountID")
    private String accountID;

    @SerializedName("ConsentHandle")
    private String consentHandle;

    @SerializedName("ConsentID")
    private String consentID;

    /**
     * Null until the reply includes FilePath, so callers must allow for a reply that has the other
     * fields but no path yet.
     */
    @SerializedName("FilePath")
    private String filePath;

    public Boolean getIsDocUploadNeeded() {
        return isDocUploadNeeded;
    }

    public void setIsDocUploadNeeded(Boolean isDocUploadNeeded) {
        this.isDocUploadNeeded = isDocUploadNeeded;
    }

    /**
     * Gson binds AAFlow to the field itself, so renaming this getter leaves the JSON as it is,
     * while editing the SerializedName string changes which key is read.
     */
    public String getaAFlow() {
        return aAFlow;
    }

    public void setaAFlow(String aAFlow) {
        this.aAFlow = aAFlow;
    }

    public String getNewgenCaseId() {
        return newgenCaseId;
    }

    public void setNewgenCaseId(String newgenCaseId) {
        this.newgenCaseId = newgenCaseId;
    }

    public String getAccountID() {
        return accountID;
    }

    public void setAccountID(String accountID) {
        this.accountID = accountID;
    }

    public String getConsentHandle() {
        return consentHandle;
    }

    public void setConsentHandle(String consentHandle) {
        this.consentHandle = consentHandle;
    }

    public String getConsentID() {
        return consentID;
    }

    public void setConsentID(String consentID) {
        this.consentID = consentID;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }
}
