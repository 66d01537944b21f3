package com.talvaren.sdk.standin;

/**
 * The stand-in backend's endpoints of the lrs jobs, each answering from the request as the
 * SDK's code reads it.
 */
final class LrsEndpoints {

    private LrsEndpoints() {
    }

    static void register(BackendStandIn backend) {
    }
}
