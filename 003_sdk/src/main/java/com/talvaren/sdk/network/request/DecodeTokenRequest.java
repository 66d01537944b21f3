package com.talvaren.sdk.network.request;

import com.google.gson.annotations.SerializedName;

/**
 * Body of /v1/bff/decode_token/: the GF partner's JWT, sent under "token".
 */
public class DecodeTokenRequest {

    @SerializedName("token")
    private String token;

    public void setToken(String token) {
        this.token = token;
    }
}
