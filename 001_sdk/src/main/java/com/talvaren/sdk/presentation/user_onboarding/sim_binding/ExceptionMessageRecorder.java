/*
 * Appends the exception's message to the given prefix, changing the builder in place, and stores
 * the result as the audit-log model's message.
 */
package com.talvaren.sdk.presentation.user_onboarding.sim_binding;

import com.talvaren.sdk.helper.audit_log_helper.SDKLogReqModel;

public abstract class ExceptionMessageRecorder {
    public static void recordExceptionMessage(Exception e,StringBuilder msg, SDKLogReqModel sdkLogReqModel) {
        sdkLogReqModel.setMessage(msg.append(e.getMessage()).toString());
    }
}
