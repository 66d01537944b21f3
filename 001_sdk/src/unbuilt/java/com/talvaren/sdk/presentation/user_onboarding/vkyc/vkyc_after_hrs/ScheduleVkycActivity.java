/*
 * Lets the user pick a date and a time slot for a video KYC call and sends the choice to the
 * server. On creation it reads three session values from SDKGlobal; if any is missing it opens the
 * error screen, otherwise it turns the JSON array of days passed in the launching intent into
 * display strings and wires up the screen. The chosen date is held only as the text of tvDate and
 * the slot only as selectedTimeSlotView. scheduleVkyc reads both, converts the date back to
 * yyyy-MM-dd, shows the loader and calls the repository with this activity as the callback.
 * onResponse and onError hide the loader, then open the success screen, show a toast or open the
 * error screen.
 */
package com.talvaren.sdk.presentation.user_onboarding.vkyc.vkyc_after_hrs;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talvaren.sdk.R;
import com.talvaren.sdk.common.activity.CommonErrorActivity;
import com.talvaren.sdk.common.fragment.CommonProgressBarFragment;
import com.talvaren.sdk.common.models.res.CommonErrorRes;
import com.talvaren.sdk.databinding.ActivityScheduleVkycBinding;
import com.talvaren.sdk.helper.BaseSDKActivity;
import com.talvaren.sdk.helper.SDKGlobal;
import com.talvaren.sdk.onboarding.ToastUtils;
import com.talvaren.sdk.presentation.user_onboarding.vkyc.vkyc_after_hrs.models.SaveVkycScheduleResponseModel;
import com.talvaren.sdk.presentation.user_onboarding.vkyc.vkyc_after_hrs.models.VkycTimingResponseModel;
import com.talvaren.sdk.rest_utility.repository.Repository;
import com.talvaren.sdk.rest_utility.util.ApiCallBack;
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
    private Repository repository;
    /**
     * Session values read once in initializeScheduleVKYC and reused for every schedule request.
     */
    private String accessToken, partnerKey, userRefNumber;
    /**
     * Dates in "dd MMM, yyyy" display form, in the order of the intent's array; the bottom sheet
     * adapter shows this same list.
     */
    private final List<String> dateList = new ArrayList<>();
    /**
     * Currently highlighted slot view; scheduleVkyc compares it by reference against the three
     * slot views to choose the slot string sent to the API.
     */
    private TextView selectedTimeSlotView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityScheduleVkycBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        EdgeToEdge.enable(this);
        // Pads the root by the system bar insets so content is not drawn under the status or
        // navigation bars once edge-to-edge is on.
        ViewCompat.setOnApplyWindowInsetsListener(binding.main, (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });
        initializeScheduleVKYC();
    }

    private void initializeScheduleVKYC() {
        repository = Repository.getInstance();
        accessToken = SDKGlobal.getAccessToken();
        userRefNumber = SDKGlobal.getUserRefNum();
        partnerKey = SDKGlobal.getPartnerKey();
        // All three values must be non-null and non-empty before anything is parsed or shown.
        if (accessToken == null || accessToken.isEmpty() || userRefNumber == null || userRefNumber.isEmpty() || partnerKey == null || partnerKey.isEmpty()) {
            hideCoinLoader();
            navigateToErrorPage("Failed to validate details", "Something went wrong");
            finish();
        } else {
            parseDatesFromIntent();
        }
    }

    @Override
    public void onResponse(Object response, String apiType) {
        hideCoinLoader();
        try {
            // Only the schedule endpoint is handled; a null response or any other apiType only
            // hides the loader.
            if (response != null && apiType.equalsIgnoreCase("/api/v1/kyc/save_vkyc_schedule/")) {
                // A response of another type, or null data below, throws inside the try and is
                // routed to the error screen with the exception text.
                SaveVkycScheduleResponseModel res = (SaveVkycScheduleResponseModel) response;
                if (res.getStatus()) {
                    ToastUtils.showSuccessToast(this, "VKYC Scheduled Successfully");
                    Intent intent = new Intent(this, VkycScheduledSuccessfulActivity.class);
                    // The success screen shows the date and slot echoed back by the server rather
                    // than the local selection.
                    intent.putExtra("SELECTED_DATE", res.getData().getScheduledDate());
                    intent.putExtra("SELECTED_TIME_SLOT", res.getData().getTimeSlot());
                    startActivity(intent);
                    finish();
                } else {
                    ToastUtils.showErrorToast(this, res.getMessage());
                }
            }
        } catch (Exception e) {
            navigateToErrorPage("Failed to schedule VKYC", e.toString());
        }
    }

    @Override
    public void onError(Object jsonObject) {
        hideCoinLoader();
        try {
            Gson gson = new Gson();
            CommonErrorRes commonErrorRes;
            // The error payload may arrive as a JSONObject or a raw String; both are parsed with
            // Gson, and any other type goes to the generic message through the catch.
            if (jsonObject instanceof JSONObject) {
                commonErrorRes = gson.fromJson(jsonObject.toString(), CommonErrorRes.class);
            } else if (jsonObject instanceof String) {
                commonErrorRes = gson.fromJson((String) jsonObject, CommonErrorRes.class);
            } else {
                throw new IllegalArgumentException("Unknown error response type");
            }
            // Uses the first errorStatus entry as the description; a null or empty list throws and
            // falls to the generic "Something went wrong" screen.
            navigateToErrorPage(commonErrorRes.getMessage(), commonErrorRes.getErrorStatus().get(0).getMessage());
        } catch (Exception e) {
            navigateToErrorPage("Something went wrong", "Something went wrong");
        }
    }

    private void parseDatesFromIntent() {
        String nextDaysJson = getIntent().getStringExtra("nextAvailableDays");
        if (nextDaysJson != null) {
            Gson gson = new Gson();
            VkycTimingResponseModel.NextAvailableDay[] days = gson.fromJson(nextDaysJson, VkycTimingResponseModel.NextAvailableDay[].class);
            List<VkycTimingResponseModel.NextAvailableDay> apiDays = Arrays.asList(days);
            // Each API date in yyyy-MM-dd is turned into display form, so the list and tvDate
            // always hold display strings.
            for (VkycTimingResponseModel.NextAvailableDay day : apiDays) {
                String formatted = formatDisplayDate(day.getDate());
                dateList.add(formatted);
            }
            // The first day is preselected; with an empty array tvDate keeps whatever text the
            // layout gives it.
            if (!dateList.isEmpty()) {
                binding.tvDate.setText(dateList.get(0));
            }
            // Listeners are attached only when the intent carries the extra, so without it the
            // screen's buttons do nothing.
            setupUI();
        }
    }

    private void setupUI() {
        binding.ivBack.setOnClickListener(v -> getOnBackPressedDispatcher().onBackPressed());
        binding.ivArrow.setOnClickListener(v -> openDateBottomSheet());

        // Default selection
        binding.tvMorning.setSelected(true);
        selectedTimeSlotView = binding.tvMorning;
        binding.tvMorning.setOnClickListener(v -> selectTimeSlot(binding.tvMorning));
        binding.tvAfternoon.setOnClickListener(v -> selectTimeSlot(binding.tvAfternoon));
        binding.tvEvening.setOnClickListener(v -> selectTimeSlot(binding.tvEvening));

        binding.btnScheduleVkyc.setOnClickListener(v -> scheduleVkyc());

        CommonProgressBarFragment progressBarFragment = CommonProgressBarFragment.newInstance(3, 66);
        getSupportFragmentManager().beginTransaction()
                .replace(binding.progressFragmentContainer.getId(), progressBarFragment)
                .commit();
    }

    private void selectTimeSlot(TextView selectedView) {
        // Null only before setupUI runs; after it, one slot is always selected.
        if (selectedTimeSlotView != null) {
            selectedTimeSlotView.setSelected(false);
        }
        selectedView.setSelected(true);
        selectedTimeSlotView = selectedView;
    }

    private void openDateBottomSheet() {
        View view = getLayoutInflater().inflate(R.layout.bottom_sheet_date_selector, null);
        BottomSheetDialog dialog = new BottomSheetDialog(this);
        dialog.setContentView(view);

        RecyclerView recyclerView = view.findViewById(R.id.recyclerOptions);
        TextView tvTitle = view.findViewById(R.id.tvTitle);
        tvTitle.setText("Select preferred date");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Tapping a row writes the value straight into tvDate, so the choice takes effect before
        // Close or Proceed, and both buttons only dismiss the sheet.
        DateSelectableAdapter adapter = new DateSelectableAdapter(dateList, (value, position) -> binding.tvDate.setText(value));
        recyclerView.setAdapter(adapter);

        view.findViewById(R.id.btnClose).setOnClickListener(v -> dialog.dismiss());
        view.findViewById(R.id.btnProceed).setOnClickListener(v -> dialog.dismiss());

        dialog.show();
    }

    private void scheduleVkyc() {
        // Get selected date - use the displayed value from UI (which is already formatted)
        String displayDate = binding.tvDate.getText().toString();

        // Empty only when tvDate has no text, for instance when no days were supplied.
        if (displayDate.isEmpty()) {
            binding.tvDate.setError("Please select a date");
            return;
        }

        // Convert display date back to ISO format for API
        String scheduledDateISO;
        // Reverses formatDisplayDate: "dd MMM, yyyy" text is parsed and reformatted as yyyy-MM-dd;
        // text that does not parse shows a toast and nothing is sent.
        try {
            SimpleDateFormat inputFormat = new SimpleDateFormat("dd MMM, yyyy", Locale.ENGLISH);
            SimpleDateFormat outputFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
            Date date = inputFormat.parse(displayDate);
            scheduledDateISO = outputFormat.format(date);
        } catch (Exception e) {
            ToastUtils.showErrorToast(this, "Invalid date format");
            return;
        }

        // Get selected time slot
        String timeSlot;
        // Any view other than morning or afternoon, including null, maps to "evening".
        if (selectedTimeSlotView == binding.tvMorning) {
            timeSlot = "morning";
        } else if (selectedTimeSlotView == binding.tvAfternoon) {
            timeSlot = "afternoon";
        } else {
            timeSlot = "evening";
        }

        JsonObject request = new JsonObject();
        request.addProperty("uRefNum", userRefNumber);
        request.addProperty("scheduled_date", scheduledDateISO);
        request.addProperty("time_slot", timeSlot);

        // The loader stays visible until onResponse or onError hides it.
        showCoinLoader();
        repository.saveVkycSchedule("/api/v1/kyc/save_vkyc_schedule/",
                this, accessToken, partnerKey, request);
    }

    /**
     * Converts yyyy-MM-dd to "dd MMM, yyyy" with English month names; on a parse failure it
     * returns the input unchanged, so every day keeps an entry in the list.
     */
    private String formatDisplayDate(String apiDate) {
        try {
            SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
            SimpleDateFormat outputFormat = new SimpleDateFormat("dd MMM, yyyy", Locale.ENGLISH);
            Date date = inputFormat.parse(apiDate);
            return outputFormat.format(date);
        } catch (Exception e) {
            return apiDate;
        }
    }

    private void showCoinLoader() {
        binding.appreciateCoinLoader.getRoot().setVisibility(View.VISIBLE);
    }

    private void hideCoinLoader() {
        binding.appreciateCoinLoader.getRoot().setVisibility(View.GONE);
    }

    /**
     * Finishes this activity too, so leaving the error screen does not return here.
     */
    private void navigateToErrorPage(String title, String description) {
        Intent intent = new Intent(this, CommonErrorActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("description", description);
        intent.putExtra("buttonText", "Okay");
        intent.putExtra("btnAction", "retry_resumejourney");
        startActivity(intent);
        finish();
    }
}
