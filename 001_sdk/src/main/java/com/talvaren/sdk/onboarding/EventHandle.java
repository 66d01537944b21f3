/*
 * Maps onboarding event strings to actions on the given activity, and starts the error screen.
 * handleOnboardingEvent compares the exact event text, including the "B2B_ONBOARDING " prefix with
 * its space; only GO_TO_DASHBOARD, YSA_JOURNEY_COMPLETED and MF_JOURNEY_COMPLETED finish the
 * activity, and each other case only writes a debug log, whatever that log text describes.
 * errorHandling hands the title and subtitle to ErrorActivity through extras and finishes the
 * caller.
 */
package com.talvaren.sdk.onboarding;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

public class EventHandle {

    public static void handleOnboardingEvent(Activity activity, String event) {
        // A null event returns here because switching on a null String throws
        // NullPointerException.
        if (event == null) return;

        switch (event) {
            case "B2B_ONBOARDING START_SIM_BINDING":
                Log.d("OnboardingEvent", "Start SIM Binding - Continue SIM Flow");
                break;

            case "B2B_ONBOARDING GO_TO_DASHBOARD":
                Log.d("OnboardingEvent", "Go To Dashboard");
                // activity must be non-null for the three finishing cases; the log-only cases
                // never touch it.
                activity.finish();
                break;

            case "B2B_ONBOARDING POI_COMPLETED":
                Log.d("OnboardingEvent", "POI Completed - No Action");
                // No action needed
                break;

            case "B2B_ONBOARDING POA_STATUS_TIME_OUT":
                Log.d("OnboardingEvent", "POA Status Timeout - Reloading URL");
                break;

            case "B2B_ONBOARDING YSA_JOURNEY_COMPLETED":
                Log.d("OnboardingEvent", "YSA Journey Completed - Navigate to Dashboard");
                activity.finish();
                break;

            case "B2B_ONBOARDING VKYC_FAILED":
                Log.d("OnboardingEvent", "VKYC Failed - Navigate or Retry");
                break;

            case "B2B_ONBOARDING POI_STARTED":
                Log.d("OnboardingEvent", "POI Started - No Action");
                // No action needed
                break;

            case "B2B_ONBOARDING PERSONAL_DETAILS_FAILED":
                Log.d("OnboardingEvent", "Personal Details Failed - Navigate to Home");
                break;

            case "B2B_ONBOARDING MF_JOURNEY_COMPLETED":
                Log.d("OnboardingEvent", "MF Journey Completed - Navigate to Dashboard");
                activity.finish();
                break;

            case "B2B_ONBOARDING VKYC_COMPLETED":
                Log.d("OnboardingEvent", "VKYC Completed - Navigate to Dashboard");
                break;

            case "B2B_ONBOARDING VKYC_VERIFIED":
                Log.d("OnboardingEvent", "VKYC Verified - Continue SA Flow");
                break;

            // Matching is case-sensitive and exact, so e.g. "b2b_onboarding go_to_dashboard" lands
            // here and only logs.
            default:
                Log.d("OnboardingEvent", "Unknown Event: " + event);
                break;
        }
    }

    public static void errorHandling(Activity activity, String title, String subTitle) {
        Intent intent = new Intent(activity, ErrorActivity.class);
        // These extra names must match the ones ErrorActivity.getDataExtras reads, or the error
        // screen shows empty text.
        intent.putExtra("title", title);
        intent.putExtra("subTitle", subTitle);
        activity.startActivity(intent);
        // Finishing after startActivity takes the caller off the back stack, so leaving the error
        // screen does not return to it.
        activity.finish();
    }
}
