/*
 * Holds a status flag, a message, a type string, a Data payload and an ErrorStatus, each set and
 * read through a plain setter and getter; the empty constructor leaves the flag false and every
 * other field null.
 */
package com.talvaren.sdk.onboarding_api;

class ResponseData {
    /**
     * The field names start with a capital letter, so the lowercase setter parameters do not
     * shadow them and the assignments need no this.
     */
    private boolean Status;
    private String Message;
    private String Type;
    private Data Data;
    private ErrorStatus ErrorStatus;

    public ResponseData() {
    }

    public boolean isStatus() {
        return Status;
    }

    public void setStatus(boolean status) {
        Status = status;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public String getType() {
        return Type;
    }

    public void setType(String type) {
        Type = type;
    }

    public Data getData() {
        return Data;
    }

    public void setData(Data data) {
        Data = data;
    }

    public ErrorStatus getErrorStatus() {
        return ErrorStatus;
    }

    public void setErrorStatus(ErrorStatus errorStatus) {
        ErrorStatus = errorStatus;
    }
}
