package com.talvaren.sdk.network.response.lrs_eligibility;

import com.google.gson.JsonElement;

import java.util.LinkedHashMap;

/**
 * "beneInfo" of TransactionDetails. No caller reads a field of it, but TransactionDetails is
 * written back to JSON for the bank SDK, so every key and value the server sends is kept as is.
 */
public class BeneInfo extends LinkedHashMap<String, JsonElement>{
}
