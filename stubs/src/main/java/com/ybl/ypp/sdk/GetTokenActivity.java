// Stand-in for the bank's GetToken activity (com.ybl.ypp.sdk), which the host app ships; it issues
// the device token for a mobile number and service without any UI or network: the token is derived
// from the request, so the same mobile number, service and OAuth key always get the same token. As on a
// new phone, a number that SendOutwardSMSActivity has not bound on this device gets DB009.
package com.ybl.ypp.sdk;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.ypp_tpt_sdk.StandInSupport;

/**
 * Reads: mobileNumber (required), servicename (default TPT_BANKING_SERVICES), key
 * (PartnerReferenceNumber, encryptionkey and showProgressDialog are accepted and ignored).
 * Success: RESULT_OK with status_code "00", device_token, message.
 * No usable mobile number: RESULT_CANCELED with status_code "99", error_msg, message, result.
 * A number not bound on this device: RESULT_CANCELED with status_code "DB009", error_msg, message.
 */
public class GetTokenActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle in = getIntent() != null ? getIntent().getExtras() : null;
        String mobile = StandInSupport.normalizeMobile(StandInSupport.extra(in, "mobileNumber"));
        String service = StandInSupport.extra(in, "servicename");
        if (service == null || service.trim().isEmpty()) {
            service = "TPT_BANKING_SERVICES";
        }

        if (mobile.isEmpty()) {
            Intent failed = new Intent();
            failed.putExtra("status_code", StandInSupport.STATUS_BAD_INPUT);
            failed.putExtra("error_msg", "mobileNumber is missing");
            failed.putExtra("message", "mobileNumber is missing");
            failed.putExtra("result", "Device token not issued: no mobile number");
            setResult(RESULT_CANCELED, failed);
            finish();
            return;
        }

        if (!StandInSupport.isMobileBound(this, mobile)) {
            StandInSupport.finishFailed(this, "DB009", "Device is not bound to mobile ending "
                    + mobile.substring(Math.max(0, mobile.length() - 4)));
            return;
        }

        String token = "DT" + StandInSupport.sha256Hex("device_token", mobile, service, StandInSupport.extra(in, "key")).substring(0, 40).toUpperCase();
        Intent result = new Intent();
        result.putExtra("status_code", StandInSupport.STATUS_OK);
        result.putExtra("device_token", token);
        result.putExtra("message", "Device token issued for " + service + " to mobile ending "
                + mobile.substring(Math.max(0, mobile.length() - 4)));
        setResult(RESULT_OK, result);
        finish();
    }
}
