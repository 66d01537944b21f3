package com.talvaren.sdk.base;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/**
 * Turns an exception into an error JsonObject in the backend's envelope (Status, Message,
 * ErrorStatus list, Type, Data), for the command activities that build a JSON body or result.
 */
public final class ErrorJsonFactory {

    private ErrorJsonFactory() {
    }

    public static JsonObject fromException(Exception exception) {
        String message = exception == null || exception.getMessage() == null
                ? "Something went wrong! please try again." : exception.getMessage();
        JsonObject error = new JsonObject();
        error.addProperty("Message", message);
        JsonArray errorStatus = new JsonArray();
        errorStatus.add(error);
        JsonObject json = new JsonObject();
        json.addProperty("Status", false);
        json.add("ErrorStatus", errorStatus);
        json.addProperty("Message", message);
        json.addProperty("Type", "Failure");
        json.add("Data", new JsonObject());
        return json;
    }
}
