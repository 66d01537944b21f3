package com.talvaren.sdk.standin;

/**
 * The stand-in backend's endpoints, each answering from the request as the SDK's code reads it.
 */
final class Endpoints {

    private Endpoints() {
    }

    static void register(BackendStandIn backend) {
    }
}
