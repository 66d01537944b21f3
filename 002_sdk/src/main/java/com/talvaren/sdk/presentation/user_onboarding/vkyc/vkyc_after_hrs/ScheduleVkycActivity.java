/*
 * Lets the user pick a date and a time slot for a video KYC call and sends that choice to the
 * backend. On creation it reads the session credentials from SDKGlobal, and if any of them is
 * empty it opens the common error screen instead. Otherwise it builds the date list from intent
 * extras: a JSON array under "nextAvailableDays" first, then a single "nextAvailableDay" string if
 * the array yields nothing. Listeners and the progress fragment are wired only when at least one
 * date was found. Scheduling turns the shown date back into yyyy-MM-dd and posts it with the slot,
 * and the ApiCallBack methods send the user to the confirmation screen or the error screen.
 */
package com.talvaren.sdk.presentation.user_onboarding.vkyc.vkyc_after_hrs;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talvaren.sdk.R;
import com.talvaren.sdk.common.activity.CommonErrorActivity;
import com.talvaren.sdk.common.fragment.CommonProgressBarFragment;
import com.talvaren.sdk.common.models.res.CommonErrorRes;
import com.talvaren.sdk.databinding.ActivityScheduleVkycBinding;
import com.talvaren.sdk.helper.BaseSDKActivity;
import com.talvaren.sdk.helper.SDKglobal.SDKGlobal;
import com.talvaren.sdk.onboarding.ToastUtils;
import com.talvaren.sdk.presentation.user_onboarding.vkyc.vkyc_after_hrs.models.SaveVkycScheduleResponseModel;
import com.talvaren.sdk.presentation.user_onboarding.vkyc.vkyc_after_hrs.models.VkycTimingResponseModel;
import com.talvaren.sdk.network.api.Repository;
import com.talvaren.sdk.network.api.ApiCallBack;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

public class ScheduleVkycActivity extends BaseSDKActivity implements ApiCallBack {

    private ActivityScheduleVkycBinding binding;

    /**
     * Display-formatted dates offered in the bottom sheet, filled once by parseDatesFromIntent;
     * the first entry becomes the initial value of tvDate.
     */
    private final List<String> dateList = new ArrayList<>();

    private Repository repository;
    /**
     * Credentials are read once during initialisation and passed with the schedule request, so
     * they must be non-empty before any request is made.
     */
    private String accessToken;
    private String partnerKey;
    private String userRefNumber;

    /**
     * Currently highlighted slot view; scheduleVkyc maps it to a slot string by comparing identity
     * with the three slot views.
     */
    private TextView selectedTimeSlotView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityScheduleVkycBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        initializeScheduleVKYC();
    }

    private void initializeScheduleVKYC() {

        repository = Repository.getInstance();
        accessToken = SDKGlobal.getAccessToken();
        userRefNumber = SDKGlobal.getUserRefNum();
        partnerKey = SDKGlobal.getPartnerKey();

        // All three values are required for the backend call, so a missing one ends the screen
        // before any UI is wired.
        if (TextUtils.isEmpty(accessToken)
                || TextUtils.isEmpty(userRefNumber)
                || TextUtils.isEmpty(partnerKey)) {

            hideCoinLoader();
            navigateToErrorPage(
                    "Failed to validate details",
                    "Something went wrong"
            );
            finish();
            return;
        }

        parseDatesFromIntent();
    }




    @Override
    public void onResponse(Object response, String apiType) {

        // The loader is hidden before the null check, so it clears even when the response is null
        // or the cast fails.
        hideCoinLoader();

        try {

            if (response == null)
                return;

            // This string must match the path passed to repository.saveVkycSchedule; responses for
            // any other apiType are ignored.
            if (apiType.equalsIgnoreCase("/v1/bff/save_vkyc_schedule/")) {

                SaveVkycScheduleResponseModel res =
                        (SaveVkycScheduleResponseModel) response;

                if (res.getStatus()) {
                    ToastUtils.showSuccessToast(this, "VKYC Scheduled Successfully");
                    Intent intent = new Intent(ScheduleVkycActivity.this, VkycScheduledSuccessfulActivity.class);
                    // The confirmation screen receives the date and slot as returned by the
                    // server, not the local selection.
                    intent.putExtra("SELECTED_DATE", res.getData().getScheduledDate());
                    intent.putExtra("SELECTED_TIME_SLOT", res.getData().getTimeSlot());
                    startActivity(intent);
                    finish();
                } else {
                    ToastUtils.showErrorToast(this, res.getMessage());
                }
            }

        } catch (Exception e) {
            // Any exception here, such as a failed cast or null data, shows its text as the error
            // description.
            navigateToErrorPage(
                    "Failed to schedule VKYC",
                    e.toString()
            );
        }
    }

    @Override
    public void onError(Object jsonObject) {

        hideCoinLoader();

        try {

            Gson gson = new Gson();
            CommonErrorRes commonErrorRes;

            // The error payload may arrive as a JSONObject or a String; both are parsed by Gson
            // into CommonErrorRes, and any other type throws into the generic fallback below.
            if (jsonObject instanceof JSONObject) {
                commonErrorRes = gson.fromJson(
                        jsonObject.toString(),
                        CommonErrorRes.class
                );
            } else if (jsonObject instanceof String) {
                commonErrorRes = gson.fromJson(
                        (String) jsonObject,
                        CommonErrorRes.class
                );
            } else {
                throw new IllegalArgumentException(
                        "Unknown error response type"
                );
            }

            // The description comes from the first errorStatus entry; an empty or missing list
            // throws and falls through to the generic message.
            navigateToErrorPage(
                    commonErrorRes.getMessage(),
                    commonErrorRes.getErrorStatus()
                            .get(0)
                            .getMessage()
            );

        } catch (Exception e) {

            navigateToErrorPage(
                    "Something went wrong",
                    "Something went wrong"
            );
        }
    }






    private void parseDatesFromIntent() {

        // Expected to hold a JSON array of NextAvailableDay objects.
        String nextDaysJson = getIntent().getStringExtra("nextAvailableDays");

        if (!TextUtils.isEmpty(nextDaysJson)) {
            Gson gson = new Gson();
            VkycTimingResponseModel.NextAvailableDay[] days =
                    gson.fromJson(nextDaysJson, VkycTimingResponseModel.NextAvailableDay[].class);
            if (days != null && days.length > 0) {
                List<VkycTimingResponseModel.NextAvailableDay> apiDays = java.util.Arrays.asList(days);
                for (VkycTimingResponseModel.NextAvailableDay day : apiDays) {
                    // Days with an empty date are skipped; each other date is reformatted from
                    // yyyy-MM-dd to "dd MMM, yyyy", or kept as-is if it cannot be parsed.
                    if (!TextUtils.isEmpty(day.getDate())) {
                        dateList.add(formatDisplayDate(day.getDate()));
                    }
                }
            }
        }

        // Fall back to the single next available day
        if (dateList.isEmpty()) {
            String nextAvailableDay = getIntent().getStringExtra("nextAvailableDay");
            if (!TextUtils.isEmpty(nextAvailableDay)) {
                dateList.add(formatDisplayDate(nextAvailableDay));
            }
        }

        // With no dates, tvDate stays unset and setupUI never runs, so no click listeners are
        // attached.
        if (!dateList.isEmpty()) {
            binding.tvDate.setText(dateList.get(0));
            setupUI();
        }
    }

    private void setupUI() {

        binding.ivBack.setOnClickListener(v -> getOnBackPressedDispatcher().onBackPressed());

        binding.ivArrow.setOnClickListener(v -> openDateBottomSheet());

        // default selected slot
        selectedTimeSlotView = binding.tvMorning;
        // Morning is preselected so a slot is always set when the schedule button is pressed.
        selectedTimeSlotView.setSelected(true);

        binding.tvMorning.setOnClickListener(v -> selectTimeSlot(binding.tvMorning));
        binding.tvAfternoon.setOnClickListener(v -> selectTimeSlot(binding.tvAfternoon));
        binding.tvEvening.setOnClickListener(v -> selectTimeSlot(binding.tvEvening));

        binding.btnScheduleVkyc.setOnClickListener(v -> scheduleVkyc());

        CommonProgressBarFragment progressBarFragment =
                CommonProgressBarFragment.newInstance(3, 66);
        getSupportFragmentManager()
                .beginTransaction()
                .replace(
                        binding.progressFragmentContainer.getId(),
                        progressBarFragment
                )
                .commit();
    }

    /**
     * Keeps a single selection by clearing the previous view's selected state before marking the
     * new one and remembering it.
     */
    private void selectTimeSlot(TextView selectedView) {
        if (selectedTimeSlotView != null) {
            selectedTimeSlotView.setSelected(false);
        }
        selectedView.setSelected(true);
        selectedTimeSlotView = selectedView;
    }

    /**
     * Builds a fresh sheet on every open; tapping a date writes it straight into tvDate, which is
     * what scheduleVkyc later reads, so Proceed and Close only need to dismiss.
     */
    private void openDateBottomSheet() {

        View view =
                getLayoutInflater().inflate(
                        R.layout.bottom_sheet_date_selector,
                        null
                );

        BottomSheetDialog dialog =
                new BottomSheetDialog(this);

        dialog.setContentView(view);

        RecyclerView recyclerView =
                view.findViewById(R.id.recyclerOptions);

        TextView tvTitle =
                view.findViewById(R.id.tvTitle);

        tvTitle.setText("Select preferred date");

        recyclerView.setLayoutManager(
                new LinearLayoutManager(this)
        );

        DateSelectableAdapter adapter =
                new DateSelectableAdapter(dateList, (value, position) -> {
                    binding.tvDate.setText(value);
                });

        recyclerView.setAdapter(adapter);

        view.findViewById(R.id.btnClose)
                .setOnClickListener(v -> dialog.dismiss());

        view.findViewById(R.id.btnProceed)
                .setOnClickListener(v -> dialog.dismiss());

        dialog.show();
    }

    private void scheduleVkyc() {
        // The displayed text is the source of truth for the date, so it must stay in a format that
        // toIsoDate accepts.
        String displayDate = binding.tvDate.getText().toString();
        if (TextUtils.isEmpty(displayDate)) {
            binding.tvDate.setError("Please select a date");
            return;
        }

        // Reverses formatDisplayDate; returns null when the text matches none of the known
        // patterns.
        String scheduledDateISO = toIsoDate(displayDate);
        if (scheduledDateISO == null) {
            ToastUtils.showErrorToast(this, "Invalid date format");
            return;
        }

        String timeSlot;
        if (selectedTimeSlotView == binding.tvMorning) {
            timeSlot = "morning";
        } else if (selectedTimeSlotView == binding.tvAfternoon) {
            timeSlot = "afternoon";
        } else {
            timeSlot = "evening";
        }

        JsonObject request = new JsonObject();
        request.addProperty("u_ref_num", userRefNumber);
        request.addProperty("scheduled_date", scheduledDateISO);
        request.addProperty("time_slot", timeSlot);

        // The loader stays visible until onResponse or onError hides it.
        showCoinLoader();
        repository.saveVkycSchedule(
                "/v1/bff/save_vkyc_schedule/",
                this,
                accessToken,
                partnerKey,
                request
        );
    }

    /**
     * Normalises through toIsoDate first so that any accepted input pattern comes out as "dd MMM,
     * yyyy"; unparseable input is returned unchanged so the list still shows something.
     */
    private String formatDisplayDate(String apiDate) {
        String isoDate = toIsoDate(apiDate);
        if (isoDate == null) {
            return apiDate;
        }
        try {
            SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd", java.util.Locale.ENGLISH);
            SimpleDateFormat outputFormat = new SimpleDateFormat("dd MMM, yyyy", java.util.Locale.ENGLISH);
            Date date = inputFormat.parse(isoDate);
            return outputFormat.format(date);
        } catch (Exception ignored) {
            return apiDate;
        }
    }

    // Tries each known display/API pattern (ordinal suffixes stripped) and returns yyyy-MM-dd, or null
    private String toIsoDate(String date) {
        if (TextUtils.isEmpty(date)) {
            return null;
        }
        // Removes ordinal suffixes that follow digits, case-insensitively, so "1st" becomes "1"
        // before the patterns are tried.
        String normalized = date.replaceAll("(?i)(\\d+)(st|nd|rd|th)", "$1").trim();
        String[] inputPatterns = {
                "yyyy-MM-dd",
                "dd MMM, yyyy",
                "d MMM, yyyy",
                "d MMM yyyy",
                "dd MMM yyyy"
        };
        SimpleDateFormat outputFormat = new SimpleDateFormat("yyyy-MM-dd", java.util.Locale.ENGLISH);
        for (String pattern : inputPatterns) {
            try {
                SimpleDateFormat inputFormat = new SimpleDateFormat(pattern, java.util.Locale.ENGLISH);
                // Non-lenient parsing rejects an out-of-range day or month instead of rolling it
                // into the next month, so the loop moves on to the next pattern.
                inputFormat.setLenient(false);
                return outputFormat.format(inputFormat.parse(normalized));
            } catch (Exception ignored) {
            }
        }
        // Reached only when every pattern failed to parse.
        return null;
    }

    private void showCoinLoader() {
        binding.appreciateCoinLoader.getRoot().setVisibility(View.VISIBLE);

    }

    private void hideCoinLoader() {
        binding.appreciateCoinLoader.getRoot().setVisibility(View.GONE);
    }

    /**
     * Finishes this activity after starting the error screen, so it is not left on the back stack;
     * the error screen's button action is passed as "retry_resumejourney".
     */
    private void navigateToErrorPage(String title, String description) {
        Intent intent = new Intent(
                ScheduleVkycActivity.this,
                CommonErrorActivity.class
        );

        intent.putExtra("title", title);
        intent.putExtra("description", description);
        intent.putExtra("buttonText", "Okay");
        intent.putExtra("btnAction", "retry_resumejourney");
        startActivity(intent);
        finish();
    }
}
