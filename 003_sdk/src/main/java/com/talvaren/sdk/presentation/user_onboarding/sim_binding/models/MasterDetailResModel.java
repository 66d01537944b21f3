/*
 * Gson response model for a call whose Data array holds one-key objects. getData turns each map
 * into a MasterDataModel that pairs the key with its value. The converted list is built on the
 * first call and cached in data, and every later call returns that same list.
 */
package com.talvaren.sdk.presentation.user_onboarding.sim_binding.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MasterDetailResModel {

    @SerializedName("Message")
    private String message;

    @SerializedName("Type")
    private String type;

    @SerializedName("Status")
    private boolean status;

    @SerializedName("ErrorStatus")
    private ErrorStatus errorStatus;

    // Internal raw data used for parsing
    @SerializedName("Data")
    private List<Map<String, String>> rawData;

    // Parsed data to be exposed cleanly
    private List<MasterDataModel> data;

    public String getMessage() { return message; }
    public String getType() { return type; }
    public boolean isStatus() { return status; }
    public ErrorStatus getErrorStatus() { return errorStatus; }
    /**
     * This returns null when the response had no Data. Because the list is built only once, any
     * change to rawData after the first call is not reflected.
     */
    public List<MasterDataModel> getData() {
        if (data == null && rawData != null) {
            data = new ArrayList<>();
            for (Map<String, String> map : rawData) {
                data.add(MasterDataModel.fromMap(map));
            }
        }
        return data;
    }

    public static class MasterDataModel {
        private String type;
        private String id;

        public MasterDataModel(String type, String id) {
            this.type = type;
            this.id = id;
        }

        /**
         * Only the first entry the map yields is used. For example, {"A":"1"} becomes type "A" and
         * id "1", and an empty map becomes type null and id null.
         */
        public static MasterDataModel fromMap(Map<String, String> map) {
            for (Map.Entry<String, String> entry : map.entrySet()) {
                return new MasterDataModel(entry.getKey(), entry.getValue());
            }
            return new MasterDataModel(null, null);
        }

        public String getType() { return type; }
        public String getId() { return id; }
    }

    public static class ErrorStatus {
        @SerializedName("ErrorCode")
        private String errorCode;

        @SerializedName("Message")
        private String message;

        public String getErrorCode() { return errorCode; }
        public String getMessage() { return message; }
    }
}
