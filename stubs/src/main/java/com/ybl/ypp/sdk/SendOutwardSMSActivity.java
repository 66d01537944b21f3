// Stand-in for the bank's SendOutwardSMS activity (com.ybl.ypp.sdk), which the host app ships; the
// real one sends the SIM-binding SMS from the chosen SIM. This one sends nothing: it checks the
// request and answers as the bank would, without UI or network; a success binds the number on this
// device, which GetTokenActivity then honours.
package com.ybl.ypp.sdk;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.ypp_tpt_sdk.StandInSupport;

/**
 * Reads: simslot (required, String or int), mobileNumber (required), servicename
 * (key, encryptionkey, PartnerReferenceNumber, showProgressDialog are accepted and ignored).
 * Success: RESULT_OK with status_code "00", message.
 * No SIM slot: RESULT_CANCELED with status_code "99", error_msg, message.
 * Missing mobile number or one that is not a 10-digit Indian mobile (6-9 first, optional +91/0
 * prefix): RESULT_CANCELED with status_code "DB019" (the number does not match the SIM), error_msg,
 * message.
 */
public class SendOutwardSMSActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle in = getIntent() != null ? getIntent().getExtras() : null;
        String simSlot = StandInSupport.extra(in, "simslot");
        String mobile = StandInSupport.normalizeMobile(StandInSupport.extra(in, "mobileNumber"));

        if (simSlot == null || simSlot.trim().isEmpty()) {
            failed(StandInSupport.STATUS_BAD_INPUT, "simslot is missing");
            return;
        }
        if (!mobile.matches("[6-9][0-9]{9}")) {
            failed("DB019", "Mobile number does not match the SIM in slot " + simSlot.trim());
            return;
        }

        String service = StandInSupport.extra(in, "servicename");
        StandInSupport.bindMobile(this, mobile);
        Intent result = new Intent();
        result.putExtra("status_code", StandInSupport.STATUS_OK);
        result.putExtra("message", "Outward SMS sent from SIM slot " + simSlot.trim()
                + " for mobile ending " + mobile.substring(6)
                + (service != null ? " (" + service + ")" : ""));
        setResult(RESULT_OK, result);
        finish();
    }

    private void failed(String statusCode, String message) {
        Intent result = new Intent();
        result.putExtra("status_code", statusCode);
        result.putExtra("error_msg", message);
        result.putExtra("message", message);
        setResult(RESULT_CANCELED, result);
        finish();
    }
}
