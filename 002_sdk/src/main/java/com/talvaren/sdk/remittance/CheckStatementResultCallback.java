/*
 * Converts the result of an activity started through CheckStatementActivity's launcher into that
 * activity's own result, then finishes it. A success becomes status code E00000 with status true
 * and an optional transaction id. Any other result forwards the child's status code and message
 * when present, falling back to E22012 and a generic message.
 */
package com.talvaren.sdk.remittance;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.talvaren.sdk.base.ErrorIntentFactory;
import com.talvaren.sdk.rest_utility.util.Constants;
import com.talvaren.sdk.rest_utility.util.Utils;

class CheckStatementResultCallback implements ActivityResultCallback<ActivityResult> {
    /**
     * The activity whose result is set and which is finished on every path.
     */
    final CheckStatementActivity activity;

    public CheckStatementResultCallback(CheckStatementActivity checkStatementActivity) {
        this.activity = checkStatementActivity;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        try {
            Intent respIntent;
            if (result.getResultCode() == Activity.RESULT_OK) {
                respIntent = new Intent();
                respIntent.putExtra(Constants.INTENT_STATUS_CODE, "E00000");
                respIntent.putExtra(Constants.INTENT_ERROR_MESSAGE, "Success!");
                // transactionID is copied only when the returned intent carries it, so a success
                // can reach the caller without one.
                if (result.getData() != null && result.getData().hasExtra("transactionID")) {
                    respIntent.putExtra("transactionID", result.getData().getStringExtra("transactionID"));
                }
                respIntent.putExtra("status", true);
                activity.setResult(Activity.RESULT_OK, respIntent);
            } else {
                respIntent = new Intent();
                if (result.getData() != null && result.getData().hasExtra(Constants.INTENT_STATUS_CODE)) {
                    respIntent.putExtra(Constants.INTENT_STATUS_CODE, result.getData().getStringExtra(Constants.INTENT_STATUS_CODE));
                } else {
                    respIntent.putExtra(Constants.INTENT_STATUS_CODE, "E22012");
                }
                if (result.getData() != null && result.getData().hasExtra(Constants.INTENT_ERROR_MESSAGE)) {
                    respIntent.putExtra(Constants.INTENT_ERROR_MESSAGE, result.getData().getStringExtra(Constants.INTENT_ERROR_MESSAGE));
                } else {
                    respIntent.putExtra(Constants.INTENT_ERROR_MESSAGE, "Something went wrong! please try again.");
                }
                respIntent.putExtra("status", false);
                activity.setResult(Activity.RESULT_CANCELED, respIntent);
            }
            activity.finish();
        } catch (Exception e) {
            // Even a failure while mapping finishes the activity, using the JSON INTENT_DATA shape
            // with E22013.
            Intent intent = ErrorIntentFactory.fromException(e);
            intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22013", "Something went wrong! please try again.").toString());
            activity.setResult(Activity.RESULT_CANCELED, intent);
            activity.finish();
        }
    }
}
