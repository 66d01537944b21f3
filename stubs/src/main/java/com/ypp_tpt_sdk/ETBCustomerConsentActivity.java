// Stand-in for the bank's ETBCustomerConsent activity (com.ypp_tpt_sdk), which the host app ships;
// the real one shows the existing bank customer's consent screen. This one answers as if the
// customer agreed, with values derived from the request; no UI, no network.
package com.ypp_tpt_sdk;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import org.json.JSONObject;

/**
 * Reads: customerId (required), encryptionDetails (required: JSON text {decRefNumber, yppMetadata}),
 * deviceToken, productType, PartnerReferenceNumber, mobileNumber (key, encryptionkey accepted).
 * Success: RESULT_OK with status_code "00", message and result = JSON object text
 * {"customerConsentToken": ..., "accountKey": ..., "metadata": {"sdk_metadata", "variable", "random"}}.
 * accountKey depends only on customerId (DecipherInfoActivity gives the same key).
 * Missing or unusable input: RESULT_CANCELED with status_code "99", error_msg, message.
 */
public class ETBCustomerConsentActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle in = getIntent() != null ? getIntent().getExtras() : null;
        String customerId = StandInSupport.extra(in, "customerId");
        JSONObject details = StandInSupport.parseObject(StandInSupport.extra(in, "encryptionDetails"));
        if (StandInSupport.isBlank(customerId)) {
            StandInSupport.finishFailed(this, StandInSupport.STATUS_BAD_INPUT, "customerId is missing");
            return;
        }
        if (details == null) {
            StandInSupport.finishFailed(this, StandInSupport.STATUS_BAD_INPUT, "encryptionDetails is missing or not JSON");
            return;
        }
        String decRefNumber = details.optString("decRefNumber", "");
        String yppMetadata = details.optString("yppMetadata", "");
        String productType = StandInSupport.extra(in, "productType");
        String partnerRef = StandInSupport.extra(in, "PartnerReferenceNumber");

        try {
            String consentToken = "CCT" + StandInSupport.sha256Hex(
                    "etb_consent", customerId, decRefNumber, productType).substring(0, 40).toUpperCase();

            JSONObject sdkMetadata = new JSONObject();
            sdkMetadata.put("customerId", customerId);
            sdkMetadata.put("decRefNumber", decRefNumber);
            sdkMetadata.put("yppMetadata", yppMetadata);
            sdkMetadata.put("customerConsentToken", consentToken);

            JSONObject metadata = new JSONObject();
            metadata.put("sdk_metadata", StandInSupport.base64(sdkMetadata.toString()));
            metadata.put("variable", decRefNumber);
            metadata.put("random", StandInSupport.sha256Hex("random", partnerRef, customerId).substring(0, 16));

            JSONObject out = new JSONObject();
            out.put("customerConsentToken", consentToken);
            out.put("accountKey", StandInSupport.accountKey(customerId));
            out.put("metadata", metadata);

            Intent result = new Intent();
            result.putExtra("result", out.toString());
            result.putExtra("message", "Customer consent given");
            StandInSupport.finishOk(this, result);
        } catch (Exception e) {
            StandInSupport.finishFailed(this, StandInSupport.STATUS_BAD_INPUT, "Consent could not be built: " + e.getMessage());
        }
    }
}
