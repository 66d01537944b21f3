/*
 * Prints the prefix with the exception's message appended to the given stream, changing the
 * builder in place, then returns the SDKLogHelper instance so callers can chain an audit-log call.
 */
package com.talvaren.sdk.presentation.user_onboarding.sim_binding;

import com.talvaren.sdk.helper.audit_log_helper.SDKLogHelper;

import java.io.PrintStream;

public abstract class ExceptionLogger {

    public static SDKLogHelper logException(Exception e, StringBuilder message, PrintStream err) {
        err.println(message.append(e.getMessage()).toString());
        return SDKLogHelper.getInstance();
    }
}
