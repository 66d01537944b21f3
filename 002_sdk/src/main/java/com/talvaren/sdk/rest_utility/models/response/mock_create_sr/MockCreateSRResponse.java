/*
 * Gson reads the service-request envelope into these fields by key through reflection. The setters
 * serve only code that builds a reply itself.
 */
package com.talvaren.sdk.rest_utility.models.response.mock_create_sr;

import com.talvaren.sdk.network.response.init_sdk_response.ErrorStatus;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of /v1/oms/abstracted_lrs_flow/ (Repository.getDataMockCreateSR): the usual envelope with
 * the service-request details of mock_create_sr.Data as "Data".
 */
public class MockCreateSRResponse {

    /**
     * Primitive, so a reply missing Status reads as false.
     */
    @SerializedName("Status")
    private boolean status;

    @SerializedName("Message")
    private String message;

    @SerializedName("ErrorStatus")
    private ErrorStatus errorStatus;

    @SerializedName("Type")
    private String type;

    /**
     * Resolves to mock_create_sr.Data in this package. Check it for null before reading the
     * request details, since a reply without Data leaves it unset.
     */
    @SerializedName("Data")
    private Data data;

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

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }
}
