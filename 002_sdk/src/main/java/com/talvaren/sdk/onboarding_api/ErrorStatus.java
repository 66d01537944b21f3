/*
 * Holds an error code and a message, each a plain string that is set and read through its own
 * getter and setter pair.
 */
package com.talvaren.sdk.onboarding_api;

class ErrorStatus {

    private String ErrorCode;

    private String Message;

    public ErrorStatus() {}

    public String getErrorCode() {
        return ErrorCode;
    }

    public void setErrorCode(String errorCode) {
        ErrorCode = errorCode;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        Message = message;
    }
}
