package com.talvaren.sdk.standin;

/**
 * The stand-in backend's endpoints of the host command activities, each answering from the request as the
 * SDK's code reads it.
 */
final class CommandEndpoints {

    private CommandEndpoints() {
    }

    static void register(BackendStandIn backend) {
    }
}
