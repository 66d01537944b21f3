/*
 * Holds four strings Gson reads from a consent-decryption reply: an account key, a secondary
 * holder name, an IFSC code and a nominee name. Each field maps to the camelCase JSON key of the
 * same spelling, and any key absent from the JSON leaves its field null.
 */
package com.talvaren.sdk.rest_utility.models.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ConsentDecryptResponse {
    @SerializedName("accountKey")
    @Expose
    private String accountKey;
    @SerializedName("secondaryAccountHolderName")
    @Expose
    private String secondaryAccountHolderName;
    @SerializedName("ifscCode")
    @Expose
    private String ifscCode;
    @SerializedName("nomineeName")
    @Expose
    private String nomineeName;

    public String getAccountKey() {
        return accountKey;
    }

    public void setAccountKey(String accountKey) {
        this.accountKey = accountKey;
    }

    public String getSecondaryAccountHolderName() {
        return secondaryAccountHolderName;
    }

    public void setSecondaryAccountHolderName(String secondaryAccountHolderName) {
        this.secondaryAccountHolderName = secondaryAccountHolderName;
    }

    public String getIfscCode() {
        return ifscCode;
    }

    public void setIfscCode(String ifscCode) {
        this.ifscCode = ifscCode;
    }

    public String getNomineeName() {
        return nomineeName;
    }

    public void setNomineeName(String nomineeName) {
        this.nomineeName = nomineeName;
    }


}
