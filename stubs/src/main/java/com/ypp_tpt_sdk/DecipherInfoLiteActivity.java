// Stand-in for the bank's DecipherInfoLite activity (com.ypp_tpt_sdk), which the host app ships;
// the real one decrypts a payload the bank's API returned (balance, mini statement, account
// details such as the IFSC code). This one has no cipher: the payload is taken to be the clear JSON
// text, or Base64 of it, and that JSON is returned; no UI, no network.
package com.ypp_tpt_sdk;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import org.json.JSONObject;

/**
 * Reads: encryptedInformation (required: JSON text {"encrypted_payload": payload}; the payload is
 * JSON object text or Base64 of it, or a JSON object), purpose (key, encryptionkey,
 * PartnerReferenceNumber, mobileNumber, deviceToken, customerId, showProgressDialog accepted and
 * ignored).
 * Success: RESULT_OK with status_code "00", message and result = the payload's JSON object text
 * (e.g. {"accountBalance","holdBalance","clearBalance"} or {"ifscCode",...}, whatever the backend
 * put in it).
 * Missing payload or one that is not (Base64 of) a JSON object: RESULT_CANCELED with status_code
 * "99", error_msg, message.
 */
public class DecipherInfoLiteActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle in = getIntent() != null ? getIntent().getExtras() : null;
        JSONObject info = StandInSupport.parseObject(StandInSupport.extra(in, "encryptedInformation"));
        if (info == null || !info.has("encrypted_payload") || info.isNull("encrypted_payload")) {
            StandInSupport.finishFailed(this, StandInSupport.STATUS_BAD_INPUT, "encryptedInformation.encrypted_payload is missing");
            return;
        }
        JSONObject payload = info.optJSONObject("encrypted_payload");
        if (payload == null) {
            payload = StandInSupport.decodeJsonObject(info.optString("encrypted_payload", null));
        }
        if (payload == null) {
            StandInSupport.finishFailed(this, StandInSupport.STATUS_BAD_INPUT, "Unable to decipher encrypted_payload");
            return;
        }

        Intent result = new Intent();
        result.putExtra("result", payload.toString());
        String purpose = StandInSupport.extra(in, "purpose");
        result.putExtra("message", "Deciphered" + (purpose != null ? " for " + purpose : ""));
        StandInSupport.finishOk(this, result);
    }
}
