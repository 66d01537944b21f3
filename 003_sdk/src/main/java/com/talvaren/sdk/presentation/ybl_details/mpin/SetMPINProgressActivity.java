package com.talvaren.sdk.presentation.ybl_details.mpin;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.talvaren.sdk.databinding.ActivitySetMpinProgressBinding;
import com.talvaren.sdk.helper.BaseSDKActivity;
import com.talvaren.sdk.helper.signoz.SigNozLogger;
import com.talvaren.sdk.presentation.ybl_details.ybl_mpin.SetMpinActivity;

/**
 * Hand-over screen between the onboarding "Set MPIN" step (base.mock.SetMpinUIActivity, its
 * Proceed button) and the MPIN set-up itself. It shows the progress header for a moment and then
 * opens ybl_details.ybl_mpin.SetMpinActivity, which runs init_sdk, the bank's token and Aadhaar
 * steps, the bank's set-PIN sheet and /v1/bff/set_mpin/. Takes no extras.
 */
public class SetMPINProgressActivity extends BaseSDKActivity {

    private static final String TAG = "SetMPINProgressActivity";
    static final long REDIRECT_DELAY_MS = 2000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable openSetMpin = this::openSetMpin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }

        ActivitySetMpinProgressBinding binding = ActivitySetMpinProgressBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.tvSignUpHeader.setText("Setting up your MPIN");
        binding.tvSignUpDesc.setText("Please wait while we take you to set your YES Bank MPIN");

        handler.postDelayed(openSetMpin, REDIRECT_DELAY_MS);
    }

    private void openSetMpin() {
        if (isFinishing() || isDestroyed()) {
            return;
        }
        SigNozLogger.info(TAG, "openSetMpin", TAG, "Opening SetMpinActivity");
        startActivity(new Intent(this, SetMpinActivity.class));
        finish();
    }

    @Override
    protected void onDestroy() {
        // Leaving early (exit sheet) must not open the MPIN screen afterwards.
        handler.removeCallbacks(openSetMpin);
        super.onDestroy();
    }
}
