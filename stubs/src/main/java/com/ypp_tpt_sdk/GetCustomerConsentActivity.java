// Stand-in for the bank's GetCustomerConsent activity (com.ypp_tpt_sdk), which the host app ships;
// the real one shows the new-to-bank customer's consent screen. This one answers as if the customer
// agreed, with a consent token derived from the request; no UI, no network.
package com.ypp_tpt_sdk;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Reads: mobileNumber (required), productType, key (encryptionkey, backgroundImage are accepted
 * and ignored).
 * Success: RESULT_OK with status_code "00", customer_consent_token, message.
 * No mobile number: RESULT_CANCELED with status_code "99", error_msg, message.
 */
public class GetCustomerConsentActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle in = getIntent() != null ? getIntent().getExtras() : null;
        String mobile = StandInSupport.normalizeMobile(StandInSupport.extra(in, "mobileNumber"));
        if (mobile.isEmpty()) {
            StandInSupport.finishFailed(this, StandInSupport.STATUS_BAD_INPUT, "mobileNumber is missing");
            return;
        }
        String productType = StandInSupport.extra(in, "productType");

        Intent result = new Intent();
        result.putExtra("customer_consent_token", "CCT" + StandInSupport.sha256Hex(
                "customer_consent", mobile, productType, StandInSupport.extra(in, "key")).substring(0, 40).toUpperCase());
        result.putExtra("message", "Customer consent given for " + (productType != null ? productType : "product"));
        StandInSupport.finishOk(this, result);
    }
}
