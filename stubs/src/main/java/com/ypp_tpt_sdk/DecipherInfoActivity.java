// Stand-in for the bank's DecipherInfo activity (com.ypp_tpt_sdk), which the host app ships; the
// real one deciphers the bank's encryption details (purpose FETCH_ACCOUNT_NUMBER: the customer's
// account number). This one has no cipher: it reads the account number from the details when they
// carry it in clear, else derives it from the customer; no UI, no network.
package com.ypp_tpt_sdk;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import org.json.JSONObject;

/**
 * Reads: encryptionDetails (required: JSON text {decRefNumber, yppMetadata}), customerId (or
 * mobileNumber), purpose (key, encryptionkey, PartnerReferenceNumber accepted and ignored).
 * If yppMetadata (or decRefNumber) is a JSON object, plain or Base64, with "accountNumber" (and
 * optionally "accountKey"), those values are returned; otherwise accountNumber is 15 digits
 * derived from customerId and accountKey is the customer's key (the same one
 * ETBCustomerConsentActivity gives).
 * Success: RESULT_OK with status_code "00", message and result = JSON object text
 * {"accountNumber": ..., "accountKey": ...}.
 * Missing or unusable input: RESULT_CANCELED with status_code "99", error_msg, message.
 */
public class DecipherInfoActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle in = getIntent() != null ? getIntent().getExtras() : null;
        JSONObject details = StandInSupport.parseObject(StandInSupport.extra(in, "encryptionDetails"));
        if (details == null) {
            StandInSupport.finishFailed(this, StandInSupport.STATUS_BAD_INPUT, "encryptionDetails is missing or not JSON");
            return;
        }
        String customer = StandInSupport.firstNonBlank(StandInSupport.extra(in, "customerId"),
                StandInSupport.normalizeMobile(StandInSupport.extra(in, "mobileNumber")));

        JSONObject clear = StandInSupport.decodeJsonObject(details.optString("yppMetadata", null));
        if (clear == null || !clear.has("accountNumber")) {
            clear = StandInSupport.decodeJsonObject(details.optString("decRefNumber", null));
        }
        String accountNumber = clear != null ? clear.optString("accountNumber", null) : null;
        String accountKey = clear != null ? clear.optString("accountKey", null) : null;

        if (StandInSupport.isBlank(accountNumber) || StandInSupport.isBlank(accountKey)) {
            if (customer == null) {
                StandInSupport.finishFailed(this, StandInSupport.STATUS_BAD_INPUT, "customerId is missing");
                return;
            }
            if (StandInSupport.isBlank(accountNumber)) {
                accountNumber = StandInSupport.digits(15, true, "accountNumber", customer);
            }
            if (StandInSupport.isBlank(accountKey)) {
                accountKey = StandInSupport.accountKey(customer);
            }
        }

        try {
            JSONObject out = new JSONObject();
            out.put("accountNumber", accountNumber);
            out.put("accountKey", accountKey);
            Intent result = new Intent();
            result.putExtra("result", out.toString());
            String purpose = StandInSupport.extra(in, "purpose");
            result.putExtra("message", "Deciphered" + (purpose != null ? " for " + purpose : ""));
            StandInSupport.finishOk(this, result);
        } catch (Exception e) {
            StandInSupport.finishFailed(this, StandInSupport.STATUS_BAD_INPUT, "Result could not be built: " + e.getMessage());
        }
    }
}
