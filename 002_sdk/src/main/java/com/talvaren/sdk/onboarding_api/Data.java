/*
 * Holds one message string, set and read through its accessor pair.
 */
package com.talvaren.sdk.onboarding_api;

class Data {

    private String Message;

    public Data() {}

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        Message = message;
    }
}
