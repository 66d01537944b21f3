package com.talvaren.sdk.rest_utility.models.response.bank_masters;

import com.talvaren.sdk.network.response.bank_masters.DataItem;
import com.talvaren.sdk.network.response.init_sdk_response.ErrorStatus;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of /private/order/institutions (Repository.getBankMastersList): the usual envelope with
 * "Data" as a plain list of banks. Unlike the fip_list reply (network.response.bank_masters
 * .BankMastersResponse, Data = popular and other banks), the list is not split.
 */
public class InstitutionsResponse {

    @SerializedName("Status")
    private boolean status;

    @SerializedName("Message")
    private String message;

    @SerializedName("ErrorStatus")
    private ErrorStatus errorStatus;

    @SerializedName("Type")
    private String type;

    @SerializedName("Data")
    private List<DataItem> data;

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public ErrorStatus getErrorStatus() {
        return errorStatus;
    }

    public void setErrorStatus(ErrorStatus errorStatus) {
        this.errorStatus = errorStatus;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public List<DataItem> getData() {
        return data;
    }

    public void setData(List<DataItem> data) {
        this.data = data;
    }
}
