/*
 * Gson body for one audit log entry describing an SDK call. It records the service, API, stage,
 * screen and SDK function involved, a status and message, customer and KYC references, and the raw
 * request, response and data as nested JSON. Every field has a plain getter and setter, and
 * nothing is validated or derived, so the caller must fill each entry. The JSON keys match the
 * field names one for one.
 */
package com.talvaren.sdk.request;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

public class AuditLogsRequest {

    @SerializedName("service_type")
    private String service_type;

    /**
     * JsonObject fields are written as nested JSON objects exactly as built. This lets any request
     * or response be logged without a dedicated model class.
     */
    @SerializedName("request")
    private JsonObject request;

    @SerializedName("response")
    private JsonObject response;

    @SerializedName("service")
    private String service;

    /**
     * As a primitive int, this is always serialized and reads 0 when never set; the String and
     * JsonObject fields instead stay null.
     */
    @SerializedName("status_code")
    private int status_code;

    @SerializedName("data")
    private JsonObject data;

    /**
     * A string status, kept apart from the numeric status_code above.
     */
    @SerializedName("status")
    private String status;

    @SerializedName("kyc_reference_number")
    private String kyc_reference_number;

    @SerializedName("customer_ref_number")
    private String customer_ref_number;

    @SerializedName("b2b_customer_id")
    private String b2b_customer_id;

    @SerializedName("stage")
    private String stage;

    @SerializedName("api")
    private String api;

    @SerializedName("version")
    private String version;

    @SerializedName("sdk_function")
    private String sdk_function;

    @SerializedName("screen")
    private String screen;

    /**
     * A free-form JSON object for any extra keys a particular entry needs.
     */
    @SerializedName("additional_details")
    private JsonObject additional_details;

    @SerializedName("message")
    private String message;

    public String getService_type() {
        return service_type;
    }

    public void setService_type(String service_type) {
        this.service_type = service_type;
    }

    public JsonObject getRequest() {
        return request;
    }

    public void setRequest(JsonObject request) {
        this.request = request;
    }

    public JsonObject getResponse() {
        return response;
    }

    public void setResponse(JsonObject response) {
        this.response = response;
    }

    public String getService() {
        return service;
    }

    public void setService(String service) {
        this.service = service;
    }

    public int getStatus_code() {
        return status_code;
    }

    public void setStatus_code(int status_code) {
        // No range check: any int, including negatives, is stored as given.
        this.status_code = status_code;
    }

    public JsonObject getData() {
        return data;
    }

    public void setData(JsonObject data) {
        this.data = data;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getKyc_reference_number() {
        return kyc_reference_number;
    }

    public void setKyc_reference_number(String kyc_reference_number) {
        this.kyc_reference_number = kyc_reference_number;
    }

    public String getCustomer_ref_number() {
        return customer_ref_number;
    }

    public void setCustomer_ref_number(String customer_ref_number) {
        this.customer_ref_number = customer_ref_number;
    }

    public String getB2b_customer_id() {
        return b2b_customer_id;
    }

    public void setB2b_customer_id(String b2b_customer_id) {
        this.b2b_customer_id = b2b_customer_id;
    }

    public String getStage() {
        return stage;
    }

    public void setStage(String stage) {
        this.stage = stage;
    }

    public String getApi() {
        return api;
    }

    public void setApi(String api) {
        this.api = api;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getSdk_function() {
        return sdk_function;
    }

    public void setSdk_function(String sdk_function) {
        this.sdk_function = sdk_function;
    }

    public String getScreen() {
        return screen;
    }

    public void setScreen(String screen) {
        this.screen = screen;
    }

    public JsonObject getAdditional_details() {
        return additional_details;
    }

    public void setAdditional_details(JsonObject additional_details) {
        this.additional_details = additional_details;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
