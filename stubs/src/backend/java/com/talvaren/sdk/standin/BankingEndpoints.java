package com.talvaren.sdk.standin;

/**
 * The stand-in backend's endpoints of the banking jobs, each answering from the request as the
 * SDK's code reads it.
 */
final class BankingEndpoints {

    private BankingEndpoints() {
    }

    static void register(BackendStandIn backend) {
    }
}
