// Stand-in for the bank's GetAadhaarPID activity (com.ypp_tpt_sdk), which the host app ships; the
// real one wraps the Aadhaar OTP the user typed into a signed, encrypted PID block. This one builds
// a PID block of the same shape from the request, with no cipher; no UI, no network.
package com.ypp_tpt_sdk;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Reads: aadhaarData (required: the OTP), PartnerReferenceNumber (a millisecond time gives the
 * timestamp; otherwise the current time), mobileNumber, purpose, encryptionkey (key,
 * showProgressDialog accepted and ignored).
 * Success: RESULT_OK with status_code "00", message and result = JSON object text
 * {"pid": Base64 of {"otp","mobileNumber","purpose","ts"}, "sessionKey": ..., "hmac": SHA-256 hex of
 * pid|sessionKey, "timestamp": "yyyy-MM-dd'T'HH:mm:ss" (IST)}.
 * No OTP: RESULT_CANCELED with status_code "99", error_msg, message.
 */
public class GetAadhaarPIDActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle in = getIntent() != null ? getIntent().getExtras() : null;
        String otp = StandInSupport.extra(in, "aadhaarData");
        if (StandInSupport.isBlank(otp)) {
            StandInSupport.finishFailed(this, StandInSupport.STATUS_BAD_INPUT, "aadhaarData (OTP) is missing");
            return;
        }
        String partnerRef = StandInSupport.extra(in, "PartnerReferenceNumber");
        long when;
        try {
            when = Long.parseLong(partnerRef == null ? "" : partnerRef.trim());
        } catch (NumberFormatException e) {
            when = System.currentTimeMillis();
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("Asia/Kolkata"));
        String timestamp = format.format(new Date(when));

        try {
            JSONObject block = new JSONObject();
            block.put("otp", otp.trim());
            block.put("mobileNumber", StandInSupport.normalizeMobile(StandInSupport.extra(in, "mobileNumber")));
            block.put("purpose", StandInSupport.extra(in, "purpose"));
            block.put("ts", timestamp);
            String pid = StandInSupport.base64(block.toString());
            String sessionKey = StandInSupport.base64(StandInSupport.sha256Hex(
                    "session", StandInSupport.extra(in, "encryptionkey"), partnerRef));

            JSONObject out = new JSONObject();
            out.put("pid", pid);
            out.put("sessionKey", sessionKey);
            out.put("hmac", StandInSupport.sha256Hex(pid, sessionKey));
            out.put("timestamp", timestamp);

            Intent result = new Intent();
            result.putExtra("result", out.toString());
            result.putExtra("message", "PID block built");
            StandInSupport.finishOk(this, result);
        } catch (Exception e) {
            StandInSupport.finishFailed(this, StandInSupport.STATUS_BAD_INPUT, "PID block could not be built: " + e.getMessage());
        }
    }
}
