/*
 * Holds one bank entry for the bank list adapters: a name, a logo URL and a fipId, set once in the
 * constructor and read back through getters.
 */
package com.talvaren.sdk.presentation.ybl_lrs.bankAdapter;

public class BankModel {
    private String name;
    private String imageUrl;
    private String fipId;

    public BankModel(String name, String imageUrl, String fipId) {
        this.name = name;
        this.imageUrl = imageUrl;
        this.fipId = fipId;
    }

    public String getName() { return name; }
    public String getImageUrl() { return imageUrl; }
    public String getFipId() { return fipId; }
}
