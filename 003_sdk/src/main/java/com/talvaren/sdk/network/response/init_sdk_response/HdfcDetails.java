package com.talvaren.sdk.network.response.init_sdk_response;

/**
 * The "hdfc_details" block of the init_sdk payload. No caller reads a member of it yet.
 */
public class HdfcDetails{
}
