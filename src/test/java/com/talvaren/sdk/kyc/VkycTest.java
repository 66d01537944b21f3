/*
 * Walks the video KYC screens with the backend's answers set per test. StartVKYC's terms check and
 * the agent-timing answer decide between the agent screen and the schedule screen. The agent
 * screen needs a language before it starts a call, and the status screen routes on the user's
 * vkyc_status. Tests check the started intent's class and extras, the request bodies sent, and the
 * fields the backend wrote into the user record.
 */
package com.talvaren.sdk.kyc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.provider.Settings;
import android.widget.CheckBox;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.talvaren.sdk.HostApp;
import com.talvaren.sdk.R;
import com.talvaren.sdk.presentation.user_onboarding.vkyc.AgentVerificationActivity;
import com.talvaren.sdk.presentation.user_onboarding.vkyc.ReverifyAadhaarBottomSheetFragment;
import com.talvaren.sdk.presentation.user_onboarding.vkyc.StartVKYCActivity;
import com.talvaren.sdk.presentation.user_onboarding.vkyc.VKYCStatusActivity;
import com.talvaren.sdk.presentation.user_onboarding.vkyc.vkyc_after_hrs.ScheduleVkycActivity;
import com.talvaren.sdk.standin.BackendStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Video KYC: terms, agent availability, the call or its schedule, and the status routing. */
@RunWith(RobolectricTestRunner.class)
public class VkycTest {

    private static final String PKG = "com.talvaren.sdk.presentation.user_onboarding.";
    /**
     * Language id expected in the call URL once English is chosen; it is only compared as a
     * string.
     */
    private static final String ENGLISH = "a1a8c9e4-bd82-4d76-bd21-987fc89e9b53";

    private BackendStandIn backend;

    @Before
    public void setUp() {
        backend = Kyc.start();
        // Fixed here so the device_id sent in the start_vkyc body is known and can be asserted.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
    }

    @After
    public void tearDown() {
        HostApp.close();
    }

    /** StartVKYC with the terms ticked, agents (not) available now; returns the next screen. */
    private Intent startVkyc(boolean available) throws Exception {
        // Two entries for next_5_available_days, each holding only a date. next_available_day
        // repeats the first of them, and the schedule screen shows it as the chosen date.
        JsonArray days = new JsonArray();
        for (String date : new String[]{"2026-12-18", "2026-12-19"}) {
            JsonObject day = new JsonObject();
            day.addProperty("date", date);
            days.add(day);
        }
        JsonObject timing = new JsonObject();
        timing.addProperty("available", available);
        timing.add("next_5_available_days", days);
        timing.addProperty("next_available_day", "2026-12-18");
        // answerNext covers only the next vkyc_timing call, so each startVkyc queues its own
        // answer before the screen asks.
        backend.answerNext("/v1/bff/vkyc_timing/", BackendStandIn.SUCCESS, timing);

        StartVKYCActivity start = Kyc.open(StartVKYCActivity.class);
        start.findViewById(R.id.btnProceed).performClick();
        // The first Proceed is pressed with the box unticked and must only toast.
        // assertNoNextScreen idles before it looks, so a late start would still be caught.
        assertEquals("Please agree to the VKYC terms and conditions.", Kyc.lastToast());
        Kyc.assertNoNextScreen();
        ((CheckBox) start.findViewById(R.id.cbAgreeTerms)).setChecked(true);
        start.findViewById(R.id.btnProceed).performClick();
        // With the box ticked, the timing answer picks the screen. The callers assert that
        // available true leads to AgentVerificationActivity and false leads to
        // ScheduleVkycActivity.
        return HostApp.awaitNextActivity();
    }

    private AgentVerificationActivity pickEnglishAndProceed(Intent agent) throws InterruptedException {
        AgentVerificationActivity screen = HostApp.launch(AgentVerificationActivity.class, agent);
        TextView occupation = screen.findViewById(R.id.occupation);
        // Proceed is pressed only once the occupation shows the value loaded from the backend, so
        // the clicks below act on a filled screen.
        Kyc.waitFor(() -> "Salaried".equals(occupation.getText().toString()));
        screen.findViewById(R.id.btnProceed).performClick();
        // Without a language Proceed only toasts. Tapping English lets the second Proceed send
        // start_vkyc.
        assertEquals("Please select language", Kyc.lastToast());
        screen.findViewById(R.id.tvEnglish).performClick();
        screen.findViewById(R.id.btnProceed).performClick();
        return screen;
    }

    @Test
    public void withAgentsAvailableTheCallOpensInTheVkycPage() throws Exception {
        Intent agent = startVkyc(true);
        assertEquals(PKG + "vkyc.AgentVerificationActivity", agent.getComponent().getClassName());
        pickEnglishAndProceed(agent);
        Intent web = Kyc.next(PKG + "vkyc.VKYCWebActivity");
        // The call URL is built from the session for JOURNEY, with the chosen language id as its
        // query.
        assertEquals("https://vkyc.example/session/" + Kyc.JOURNEY + "?language=" + ENGLISH,
                web.getStringExtra("redirectUrl"));
        JsonObject sent = Kyc.sent(backend, "/v1/bff/start_vkyc/");
        assertEquals(Kyc.USER, sent.get("u_ref_num").getAsString());
        assertEquals("a1b2c3d4e5f60718", sent.get("device_id").getAsString());
        // start_vkyc also marks the user's vkyc_status as initiated in the backend.
        assertEquals("initiated", backend.user(Kyc.USER).get("vkyc_status").getAsString());
    }

    @Test
    public void afterHoursTheChosenDateAndSlotAreScheduled() throws Exception {
        Intent schedule = startVkyc(false);
        assertEquals(PKG + "vkyc.vkyc_after_hrs.ScheduleVkycActivity", schedule.getComponent().getClassName());
        ScheduleVkycActivity screen = HostApp.launch(ScheduleVkycActivity.class, schedule);
        // The screen shows next_available_day as day, short month and year, while the
        // SELECTED_DATE passed on below keeps the backend's form.
        assertEquals("18 Dec, 2026", ((TextView) screen.findViewById(R.id.tvDate)).getText().toString());
        screen.findViewById(R.id.tvAfternoon).performClick();
        screen.findViewById(R.id.btnScheduleVkyc).performClick();

        Intent done = Kyc.next(PKG + "vkyc.vkyc_after_hrs.VkycScheduledSuccessfulActivity");
        assertEquals("2026-12-18", done.getStringExtra("SELECTED_DATE"));
        assertEquals("afternoon", done.getStringExtra("SELECTED_TIME_SLOT"));
        assertEquals(Kyc.USER, Kyc.sent(backend, "/v1/bff/save_vkyc_schedule/").get("u_ref_num").getAsString());
        // Saving the schedule stores the chosen slot on the user record.
        assertEquals("afternoon", backend.user(Kyc.USER).get("vkyc_time_slot").getAsString());
    }

    @Test
    public void anExpiredAadhaarAsksToReverifyItBeforeTheCall() throws Exception {
        // Set on the user before the screen opens, so that the agent screen's start_vkyc leads to
        // the reverify sheet.
        backend.user(Kyc.USER).addProperty("aadhaar_verification_expired", true);
        AgentVerificationActivity screen = pickEnglishAndProceed(
                new Intent(RuntimeEnvironment.getApplication(), AgentVerificationActivity.class));
        // Taking the request confirms that start_vkyc went out. The sheet is then awaited and
        // looked up by its fragment tag.
        Kyc.sent(backend, "/v1/bff/start_vkyc/");
        Kyc.waitFor(() -> screen.getSupportFragmentManager().findFragmentByTag("ReverifyAadhaarBottomSheet") != null);
        ((ReverifyAadhaarBottomSheetFragment) screen.getSupportFragmentManager()
                .findFragmentByTag("ReverifyAadhaarBottomSheet")).requireView().findViewById(R.id.btnReverify).performClick();
        Kyc.next(PKG + "aadhaar_verification.AadhaarVerificationActivity");
    }

    @Test
    public void eachVkycStatusOpensItsScreen() throws Exception {
        // Each row holds the status set on the user, whether the screen opens from resume journey,
        // the class it must start, and the btnAction that screen must get (null where there is
        // none). Only pending depends on the flag: from resume it restarts at StartVKYC, and
        // otherwise it goes to the error page with retry_vkyc.
        String[][] routes = {
                {"verified", "false", PKG + "aadhhar_ekyc.YPPAadhaarEKYCInitActivity", null},
                {"processing", "false", PKG + "vkyc.VKYCUnderReviewActivity", null},
                {"rejected", "false", "com.talvaren.sdk.common.activity.CommonErrorActivity", "retry_vkyc"},
                {"pending", "false", "com.talvaren.sdk.common.activity.CommonErrorActivity", "retry_vkyc"},
                {"pending", "true", PKG + "vkyc.StartVKYCActivity", null}};
        for (String[] route : routes) {
            backend.user(Kyc.USER).addProperty("vkyc_status", route[0]);
            VKYCStatusActivity screen = HostApp.launch(VKYCStatusActivity.class,
                    new Intent(RuntimeEnvironment.getApplication(), VKYCStatusActivity.class)
                            .putExtra(VKYCStatusActivity.EXTRA_IS_FROM_RESUME_JOURNEY, Boolean.parseBoolean(route[1])));
            Intent next = Kyc.next(route[2]);
            // The status serves as the assertion message, so a failure names its row. Each row
            // also expects the status screen to finish itself after routing.
            assertEquals(route[0], route[3], next.getStringExtra("btnAction"));
            assertTrue(route[0], screen.isFinishing());
        }
    }
}
