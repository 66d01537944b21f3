// Stand-in for the bank's GetEncryptedAadhaarInfo activity (com.ypp_tpt_sdk), which the host app
// ships; the real one returns the customer's Aadhaar number encrypted for the bank. This one takes
// the Aadhaar number to be 12 digits derived from the Aadhaar-linked mobile number (else the
// customer id or KYC token) and "encrypts" it as Base64; no UI, no network.
package com.ypp_tpt_sdk;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Reads: mobileNumber, else customerId, else kycToken (one required), purpose (key, encryptionkey,
 * PartnerReferenceNumber, deviceToken, productType, showProgressDialog accepted and ignored).
 * Success: RESULT_OK with status_code "00", message and result = Base64 of the 12-digit Aadhaar
 * number (same person, same value).
 * None of the three given: RESULT_CANCELED with status_code "99", error_msg, message.
 */
public class GetEncryptedAadhaarInfoActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle in = getIntent() != null ? getIntent().getExtras() : null;
        String person = StandInSupport.firstNonBlank(
                StandInSupport.normalizeMobile(StandInSupport.extra(in, "mobileNumber")),
                StandInSupport.extra(in, "customerId"),
                StandInSupport.extra(in, "kycToken"));
        if (person == null) {
            StandInSupport.finishFailed(this, StandInSupport.STATUS_BAD_INPUT, "mobileNumber, customerId and kycToken are all missing");
            return;
        }
        String aadhaar = StandInSupport.digits(12, true, "aadhaar", person);

        Intent result = new Intent();
        result.putExtra("result", StandInSupport.base64(aadhaar));
        String purpose = StandInSupport.extra(in, "purpose");
        result.putExtra("message", "Aadhaar ending " + aadhaar.substring(8) + " encrypted"
                + (purpose != null ? " for " + purpose : ""));
        StandInSupport.finishOk(this, result);
    }
}
