package com.talvaren.sdk.presentation.user_onboarding.vkyc.vkyc_after_hrs.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model for the /v1/bff/vkyc_timing/ reply. StartVKYCActivity goes to the agent when
 * Data.available is true; otherwise it passes the next days to ScheduleVkycActivity.
 */
public class VkycTimingResponseModel {

    @SerializedName("Message")
    private String message;

    /**
     * Null when the reply has no "Data" object.
     */
    @SerializedName("Data")
    private VkycTimingData data;

    public String getMessage() {
        return message;
    }

    public VkycTimingData getData() {
        return data;
    }

    public static class VkycTimingData {

        /**
         * Boxed, so an absent key stays null; the caller treats null as not available.
         */
        @SerializedName("available")
        private Boolean available;

        /**
         * Null, not an empty list, when the key is missing. StartVKYCActivity writes this list
         * back to JSON with Gson and ScheduleVkycActivity reads it as NextAvailableDay[], so both
         * sides use the keys declared in NextAvailableDay.
         */
        @SerializedName("next_5_available_days")
        private List<NextAvailableDay> next5AvailableDays;

        /**
         * A single date string, used when the list is empty.
         */
        @SerializedName("next_available_day")
        private String nextAvailableDay;

        public Boolean getAvailable() {
            return available;
        }

        public List<NextAvailableDay> getNext5AvailableDays() {
            return next5AvailableDays;
        }

        public String getNextAvailableDay() {
            return nextAvailableDay;
        }
    }

    public static class NextAvailableDay {

        /**
         * Kept as the raw string; ScheduleVkycActivity formats it for display.
         */
        @SerializedName("date")
        private String date;

        public String getDate() {
            return date;
        }
    }
}
