package com.talvaren.sdk.standin;

/**
 * The stand-in backend's endpoints of the onboarding jobs, each answering from the request as the
 * SDK's code reads it.
 */
final class OnboardingEndpoints {

    private OnboardingEndpoints() {
    }

    static void register(BackendStandIn backend) {
    }
}
