/*
 * Chooses which SIM-selection screen to open by reading the device's active SIM subscriptions once
 * phone-state and both location permissions are held. onCreate sets up the edge-to-edge layout and
 * calls initiateSimBinding. That method either goes straight to fetchSimData or requests all three
 * permissions through permissionLauncher, whose result either rejoins fetchSimData or shows a
 * permission error. fetchSimData reads subscriptions on a background thread, then routes on the UI
 * thread: no SIMs leads to an error, exactly two open DoubleSimViewActivity with both names, and
 * any other count opens SingleSimViewActivity. Every outcome forwards featurePage and finishes
 * this activity.
 */
package com.talvaren.sdk.presentation.user_onboarding.sim_binding;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import android.view.View;
import android.widget.ProgressBar;

import androidx.activity.EdgeToEdge;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.talvaren.sdk.R;
import com.talvaren.sdk.base.BaseSDKActivity;
import com.talvaren.sdk.common.activity.CommonErrorActivity;
import com.talvaren.sdk.common.models.SimInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class SimBindingActivity extends BaseSDKActivity {
    private ProgressBar progressBar;
    /**
     * Read from the launching intent in initiateSimBinding and forwarded to every screen this
     * activity opens, including the permission error.
     */
    private String featurePage;

    private void initiateSimBinding() {
        // The spinner stays visible through any permission request. It is hidden only when
        // fetchSimData routes or when showError runs.
        progressBar.setVisibility(View.VISIBLE);


        featurePage = getIntent().getStringExtra("featurePage");

        // All three permissions must already be granted to skip the request. If any one is
        // missing, all three are requested again.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {

            // Permission is already granted
            fetchSimData();
        } else {
            // Request permission using ActivityResultLauncher
            permissionLauncher.launch(new String[]{Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION});
        }
    }

    private void fetchSimData() {
        // The subscription lookup runs off the main thread. Routing is done inside runOnUiThread
        // because progressBar may only be changed on the UI thread.
        new Thread(() -> {
            List<SimInfo> simInfoList = getSimInfo(SimBindingActivity.this);

            runOnUiThread(() -> {
                progressBar.setVisibility(View.GONE);

                Intent intent;
                // getSimInfo returns null if READ_PHONE_STATE is no longer granted, and an empty
                // list when there are no active subscriptions or no SubscriptionManager. Both
                // cases lead to the no-SIM error.
                if (simInfoList == null || simInfoList.isEmpty()) {
                    intent = new Intent(this, CommonErrorActivity.class);
                    intent.putExtra("title", "No SIM Card Detected");
                    intent.putExtra("description", "No active SIMs found on device or SIM state inactive.");
                } else {
                    // Only a count of exactly two opens the dual-SIM chooser. For example, one or
                    // three active subscriptions both go to SingleSimViewActivity, and no names
                    // are passed.
                    if (simInfoList.size() == 2) {
                        intent = new Intent(this, DoubleSimViewActivity.class);
                        intent.putExtra("sim1Name", simInfoList.get(0).getSimName());
                        intent.putExtra("sim2Name", simInfoList.get(1).getSimName());
                    } else {
                        intent = new Intent(this, SingleSimViewActivity.class);
                    }
                }

                intent.putExtra("featurePage", featurePage);
                startActivity(intent);
                finish();
            });
        }).start();
    }

    private List<SimInfo> getSimInfo(Context context) {
        List<SimInfo> simInfoList = new ArrayList<>();
        SubscriptionManager subscriptionManager = (SubscriptionManager) context.getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE);
        if (subscriptionManager != null) {
            // Checked again because this runs later on a background thread and
            // getActiveSubscriptionInfoList needs the permission. A null return tells fetchSimData
            // that the permission is gone.
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                return null;
            }
            List<SubscriptionInfo> activeSim = subscriptionManager.getActiveSubscriptionInfoList();
            if (activeSim != null && !activeSim.isEmpty()) {
                for (SubscriptionInfo subscriptionInfo : activeSim) {
                    String displayCarrier = "";
                    if (subscriptionInfo.getDisplayName() != null) {
                        displayCarrier = subscriptionInfo.getDisplayName().toString();
                    }

                    // The slot is stored with the name, but callers pass names by list position,
                    // and list order follows getActiveSubscriptionInfoList.
                    int slot = subscriptionInfo.getSimSlotIndex();
                    // Generic names like "SIM1" are replaced by the carrier name when available
                    if (displayCarrier.trim().toLowerCase(Locale.ROOT).matches("sim\\d*")) {
                        CharSequence cs = subscriptionInfo.getCarrierName();
                        if (cs != null && cs.length() > 0) {
                            displayCarrier = cs.toString();
                        }
                    }
                    simInfoList.add(new SimInfo(displayCarrier, slot));
                }
            }
        }

        return simInfoList;
    }

    /**
     * Runs only when a permission request ends without all three grants; featurePage is still
     * forwarded.
     */
    private void showError() {
        progressBar.setVisibility(View.GONE);
        Intent intent = new Intent(this, CommonErrorActivity.class);
        intent.putExtra("title", "Permission Required");
        intent.putExtra("description", "Please grant phone permission to access SIM information.");
        intent.putExtra("featurePage", featurePage);
        startActivity(intent);
        finish();
    }

    // Create ActivityResultLauncher in the class level
    private final ActivityResultLauncher<String[]> permissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), result -> {
        handlePermissionResult(result);
    });

    private void handlePermissionResult(Map<String, Boolean> result) {
        // The default of false treats a permission absent from the result map as denied. For
        // example, denying coarse location alone leads to showError.
        Boolean fineLocationGranted = result.getOrDefault(Manifest.permission.ACCESS_FINE_LOCATION, false);
        Boolean coarseLocationGranted = result.getOrDefault(Manifest.permission.ACCESS_COARSE_LOCATION, false);
        Boolean readPhoneStateGranted = result.getOrDefault(Manifest.permission.READ_PHONE_STATE, false);

        if (Boolean.TRUE.equals(fineLocationGranted) && Boolean.TRUE.equals(coarseLocationGranted) && Boolean.TRUE.equals(readPhoneStateGranted)) {
            fetchSimData();
        } else {
            showError();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }

        // Content draws behind the system bars, and the insets listener pads R.id.main by the bar
        // sizes so nothing sits under them.
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_sim_binding2);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });
        progressBar = findViewById(R.id.progress_bar);
        // progressBar must be looked up first, because initiateSimBinding sets its visibility
        // immediately.
        initiateSimBinding();
    }
}
