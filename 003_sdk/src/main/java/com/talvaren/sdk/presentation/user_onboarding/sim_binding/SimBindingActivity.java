/*
 * Picks the next SIM-binding screen by reading the device's active subscriptions. onCreate shows a
 * progress bar and checks phone-state and both location permissions. If all three are granted it
 * reads the SIMs at once; otherwise it requests all three and continues in onPermissionResult. The
 * SIM list is read on a background thread and the outcome is handled on the UI thread. Exactly two
 * SIMs lead to the double-SIM screen with both names, one or more than two lead to the single-SIM
 * screen, and none or a null result lead to an error screen. Each route forwards featurePage and
 * finishes this activity.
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

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.talvaren.sdk.R;
import com.talvaren.sdk.common.activity.CommonErrorActivity;
import com.talvaren.sdk.common.models.SimInfo;
import com.talvaren.sdk.helper.BaseSDKActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class SimBindingActivity extends BaseSDKActivity {

    private ProgressBar progressBar;
    private String featurePage;
    /**
     * Registered as a field initializer because registerForActivityResult must be called before
     * the activity reaches the started state.
     */
    private final ActivityResultLauncher<String[]> permissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(),
                    this::onPermissionResult);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getSupportActionBar() != null) getSupportActionBar().hide();
        setContentView(R.layout.activity_sim_binding2);
        progressBar = findViewById(R.id.progress_bar);
        initiateSimBinding();
    }

    private void initiateSimBinding() {
        progressBar.setVisibility(View.VISIBLE);
        // Read here and forwarded to every following screen, the error screens included.
        featurePage = getIntent().getStringExtra("featurePage");

        if (
                ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED
                        && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                        && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED)
        {
            fetchSimData();
        } else {
            permissionLauncher.launch(new String[]{Manifest.permission.READ_PHONE_STATE,
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                    });
        }
    }

    private void fetchSimData() {
        // The subscription query runs off the main thread, and only the screen change is posted
        // back with runOnUiThread.
        new Thread(() -> {
            List<SimInfo> simInfoList = getSimInfo(this);

            runOnUiThread(() -> {
                progressBar.setVisibility(View.GONE);

                Intent intent;

                if (simInfoList != null && !simInfoList.isEmpty()) {
                    // Three or more SIMs also go to the single-SIM screen, and no SIM names are
                    // passed in that case.
                    if (simInfoList.size() == 2) {
                        intent = new Intent(this, DoubleSimViewActivity.class);
                        intent.putExtra("sim1Name", simInfoList.get(0).getSimName());
                        intent.putExtra("sim2Name", simInfoList.get(1).getSimName());
                    } else {
                        intent = new Intent(this, SingleSimViewActivity.class);
                    }
                } else {
                    intent = new Intent(this, CommonErrorActivity.class);
                    intent.putExtra("title", "No SIM Card Detected");
                    intent.putExtra("description", "No active SIMs found on device or SIM state inactive.");
                    intent.putExtra("btnAction", "retry_resumeJourney");
                }

                intent.putExtra("featurePage", featurePage);
                startActivity(intent);
                finish();
            });
        }).start();
    }

    /**
     * Returns an empty list when the subscription service is missing and null when
     * READ_PHONE_STATE is not granted. Otherwise it returns one SimInfo per active subscription,
     * holding its display name and slot index.
     */
    private List<SimInfo> getSimInfo(Context context) {
        List<SimInfo> simList = new ArrayList<>();
        SubscriptionManager subscriptionManager =
                (SubscriptionManager) context.getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE);

        if (subscriptionManager == null) {
            return simList;
        }

        if (ActivityCompat.checkSelfPermission(this, android.Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            return null;
        }
        List<SubscriptionInfo> infos = subscriptionManager.getActiveSubscriptionInfoList();
        if (infos != null && !infos.isEmpty()) {
            for (SubscriptionInfo info : infos) {
                String simName = "";

                if (info.getDisplayName() != null) {
                    simName = info.getDisplayName().toString();
                }

                int simSlot = info.getSimSlotIndex();
                // The match is case-insensitive on the trimmed name. For example, "SIM2" becomes
                // "sim2", matches, and is replaced by the carrier name. "SIM 2" does not match
                // because of the inner space. An empty carrier name keeps the original display
                // name.
                String checkName = simName.trim();
                // Generic names like "SIM1" are replaced by the carrier name
                String pattern = "sim\\d*";
                if (checkName.toLowerCase(Locale.ROOT).matches(pattern)) {
                    CharSequence carrier = info.getCarrierName();
                    if (carrier != null && carrier.length() > 0) {
                        simName = carrier.toString();
                    }
                }
                simList.add(new SimInfo(simName, simSlot));
            }
        }
        return simList;
    }

    /**
     * Opens the permission error screen, passing featurePage on, and finishes this activity.
     */
    private void showError() {
        progressBar.setVisibility(View.GONE);
        Intent intent = new Intent(this, CommonErrorActivity.class);
        intent.putExtra("title", "Permission Required");
        intent.putExtra("btnAction", "retry_resumeJourney");
        intent.putExtra("description", "Please grant phone permission to access SIM information.");
        intent.putExtra("featurePage", featurePage);
        startActivity(intent);
        finish();
    }

    private void onPermissionResult(Map<String, Boolean> result) {
        // A permission missing from the result map counts as denied, because getOrDefault falls
        // back to false.
        Boolean locationGrantedFine   = result.getOrDefault(Manifest.permission.ACCESS_FINE_LOCATION, false);
        Boolean locationGrantedCoarse = result.getOrDefault(Manifest.permission.ACCESS_COARSE_LOCATION, false);
        Boolean READ_PHONE_STATE = result.getOrDefault(Manifest.permission.READ_PHONE_STATE, false);

        // All three permissions must be granted; denying any one of them leads to showError.
        if ((Boolean.TRUE.equals(locationGrantedFine) && Boolean.TRUE.equals(locationGrantedCoarse)) && Boolean.TRUE.equals(READ_PHONE_STATE)) {
            fetchSimData();
        } else {
            showError();
        }
    }
}
