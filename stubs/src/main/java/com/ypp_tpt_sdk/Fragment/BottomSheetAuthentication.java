// Stand-in for the bank's authentication bottom sheet (com.ypp_tpt_sdk.Fragment), which the host
// app ships; the real one asks for the MPIN to authorise a transaction (e.g. CREATE_LRS) and
// returns signed metadata. This one asks nothing: once shown it answers as if the right MPIN were
// entered, with metadata derived from its arguments; closing it first reports a cancel. No network.
package com.ypp_tpt_sdk.Fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.ypp_tpt_sdk.StandInSupport;
import com.ypp_tpt_sdk.interfaces.AuthenticationCallBack;
import com.ypp_tpt_sdk.interfaces.BottomCancelCallBack;

import org.json.JSONObject;

/**
 * Arguments read: deviceToken, customerId, PartnerReferenceNumber (all required),
 * authenticationPurpose, authenticationMode, accountKey, TransactionDetails (JSON text),
 * mobileNumber (key, encryptionkey accepted and ignored).
 * Shown: on the next main-looper turn it dismisses itself and calls
 * getAuthenticationCallBack("Success", Intent{result = JSON object text {"sdk_metadata", "variable",
 * "random"}, status_code "00", message}, authenticationPurpose); with a required argument missing it
 * calls getAuthenticationCallBack("Fail", Intent{status_code "99", error_msg, message},
 * authenticationPurpose).
 * Cancelled (back / outside touch) before that: getBottomCallBack("BOTTOM_SHEET_CANCELLED",
 * "User closed the authentication sheet", customerId) when a cancel callback was given.
 */
public class BottomSheetAuthentication extends BottomSheetDialogFragment {

    private AuthenticationCallBack authenticationCallBack;
    private BottomCancelCallBack bottomCancelCallBack;
    private boolean posted;
    private boolean answered;

    /** For the framework when it re-creates the sheet; the callbacks then come from the host activity. */
    public BottomSheetAuthentication() {
    }

    public BottomSheetAuthentication(Context context, AuthenticationCallBack authenticationCallBack) {
        this.authenticationCallBack = authenticationCallBack;
    }

    public BottomSheetAuthentication(Context context, AuthenticationCallBack authenticationCallBack,
                                     BottomCancelCallBack bottomCancelCallBack) {
        this.authenticationCallBack = authenticationCallBack;
        this.bottomCancelCallBack = bottomCancelCallBack;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (authenticationCallBack == null && context instanceof AuthenticationCallBack) {
            authenticationCallBack = (AuthenticationCallBack) context;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        TextView label = new TextView(inflater.getContext());
        label.setText("Authenticating with MPIN (stand-in)");
        int pad = (int) (24 * inflater.getContext().getResources().getDisplayMetrics().density);
        label.setPadding(pad, pad, pad, pad);
        return label;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (!posted) {
            posted = true;
            new Handler(Looper.getMainLooper()).post(this::answer);
        }
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        super.onCancel(dialog);
        if (answered) {
            return;
        }
        answered = true;
        if (bottomCancelCallBack != null) {
            bottomCancelCallBack.getBottomCallBack("BOTTOM_SHEET_CANCELLED", "User closed the authentication sheet",
                    StandInSupport.extra(getArguments(), "customerId"));
        }
    }

    private void answer() {
        if (answered || !isAdded()) {
            return;
        }
        answered = true;
        Bundle args = getArguments();
        String deviceToken = StandInSupport.extra(args, "deviceToken");
        String customerId = StandInSupport.extra(args, "customerId");
        String partnerRef = StandInSupport.extra(args, "PartnerReferenceNumber");
        String purpose = StandInSupport.extra(args, "authenticationPurpose");
        String mode = StandInSupport.extra(args, "authenticationMode");
        String accountKey = StandInSupport.extra(args, "accountKey");
        String transactionDetails = StandInSupport.extra(args, "TransactionDetails");
        String mobile = StandInSupport.normalizeMobile(StandInSupport.extra(args, "mobileNumber"));
        dismissAllowingStateLoss();
        if (authenticationCallBack == null) {
            return;
        }

        String missing = StandInSupport.isBlank(deviceToken) ? "deviceToken"
                : StandInSupport.isBlank(customerId) ? "customerId"
                : StandInSupport.isBlank(partnerRef) ? "PartnerReferenceNumber" : null;
        if (missing != null) {
            Intent failed = new Intent();
            failed.putExtra("status_code", StandInSupport.STATUS_BAD_INPUT);
            failed.putExtra("error_msg", missing + " is missing");
            failed.putExtra("message", missing + " is missing");
            authenticationCallBack.getAuthenticationCallBack("Fail", failed, purpose);
            return;
        }

        try {
            JSONObject sdkMetadata = new JSONObject();
            sdkMetadata.put("authenticationPurpose", purpose);
            sdkMetadata.put("authenticationMode", mode);
            sdkMetadata.put("customerId", customerId);
            sdkMetadata.put("deviceToken", deviceToken);
            sdkMetadata.put("partnerReferenceNumber", partnerRef);
            sdkMetadata.put("accountKey", accountKey);
            sdkMetadata.put("transactionDigest", StandInSupport.sha256Hex("transaction", transactionDetails));

            JSONObject metadata = new JSONObject();
            metadata.put("sdk_metadata", StandInSupport.base64(sdkMetadata.toString()));
            metadata.put("variable", StandInSupport.sha256Hex("variable", customerId, mobile, accountKey).substring(0, 32));
            metadata.put("random", StandInSupport.sha256Hex("random", partnerRef, deviceToken).substring(0, 16));

            Intent result = new Intent();
            result.putExtra("result", metadata.toString());
            result.putExtra("status_code", StandInSupport.STATUS_OK);
            result.putExtra("message", "Authenticated" + (purpose != null ? " for " + purpose : ""));
            authenticationCallBack.getAuthenticationCallBack("Success", result, purpose);
        } catch (Exception e) {
            Intent failed = new Intent();
            failed.putExtra("status_code", StandInSupport.STATUS_BAD_INPUT);
            failed.putExtra("error_msg", "Authentication metadata could not be built: " + e.getMessage());
            authenticationCallBack.getAuthenticationCallBack("Fail", failed, purpose);
        }
    }
}
