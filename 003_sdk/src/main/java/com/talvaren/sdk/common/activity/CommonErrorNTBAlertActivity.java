package com.talvaren.sdk.common.activity;

import android.os.Bundle;

import com.talvaren.sdk.databinding.ActivityCommonErrorNtbalertBinding;
import com.talvaren.sdk.helper.BaseSDKActivity;
import com.talvaren.sdk.helper.SDKUtils;
import com.talvaren.sdk.helper.signoz.SigNozLogger;

/**
 * Alert shown to NTB customers (customer type "ntb" from get_ybl_details) by DeviceAuthActivity
 * and SimBindingInProgressActivity on the onboarding flow, whatever their stage: the SDK's
 * onboarding screens do not continue for them. Its only action, "Okay" (and "Yes, go back" on the
 * exit sheet), returns the user to the partner app's dashboard. Callers put no extras.
 */
public class CommonErrorNTBAlertActivity extends BaseSDKActivity {

    private static final String TAG = "CommonErrorNTBAlertActivity";

    static final String TITLE = "Unable to proceed";
    static final String DESCRIPTION =
            "We could not find a YES Bank account linked to your mobile number, so this journey "
                    + "cannot be continued here.";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }

        ActivityCommonErrorNtbalertBinding binding =
                ActivityCommonErrorNtbalertBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        SigNozLogger.warning(TAG, "onCreate", TAG, "NTB customer stopped at the NTB alert");

        binding.textError.setText(TITLE);
        binding.textSubtitle.setText(DESCRIPTION);
        binding.btnOkay.setText("Okay");
        binding.btnOkay.setOnClickListener(v -> SDKUtils.redirectToDashboard(this));
    }
}
