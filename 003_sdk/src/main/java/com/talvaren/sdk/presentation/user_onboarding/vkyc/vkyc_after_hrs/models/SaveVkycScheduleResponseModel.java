package com.talvaren.sdk.presentation.user_onboarding.vkyc.vkyc_after_hrs.models;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model for the /v1/bff/save_vkyc_schedule/ reply. On success ScheduleVkycActivity passes the
 * date and slot the server confirms to the success screen.
 */
public class SaveVkycScheduleResponseModel {

    /**
     * Primitive, so an absent "Status" reads as false and the screen shows Message as an error.
     */
    @SerializedName("Status")
    private boolean status;

    @SerializedName("Message")
    private String message;

    /**
     * Null when the reply has no "Data" object.
     */
    @SerializedName("Data")
    private Data data;

    public boolean getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public Data getData() {
        return data;
    }

    public static class Data {

        /**
         * The same keys the request sends: scheduled_date ("yyyy-MM-dd") and time_slot
         * (morning / afternoon / evening).
         */
        @SerializedName("scheduled_date")
        private String scheduledDate;

        @SerializedName("time_slot")
        private String timeSlot;

        public String getScheduledDate() {
            return scheduledDate;
        }

        public String getTimeSlot() {
            return timeSlot;
        }
    }
}
