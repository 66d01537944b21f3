/*
 * Robolectric tests of JourneyCompletedActivity, the last onboarding screen. setUp seeds U100 with
 * a first and last name and registers an SDK callback that collects each event into events;
 * tearDown removes the callback before closing the host. The greeting test waits for the title to
 * be built from the backend names, then checks that the dashboard button fires one event, finishes
 * with RESULT_OK and returns the action. The failure test makes init_sdk fail and expects the
 * error page to carry the server's message while the screen finishes.
 */
package com.talvaren.sdk.onboarding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.talvaren.sdk.HostApp;
import com.talvaren.sdk.R;
import com.talvaren.sdk.common.activity.CommonErrorActivity;
import com.talvaren.sdk.core.AppreciateSDKCore;
import com.talvaren.sdk.presentation.user_onboarding.JourneyCompletedActivity;
import com.talvaren.sdk.standin.BackendStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** The last screen greets the customer by name and hands the user back to the host. */
@RunWith(RobolectricTestRunner.class)
public class JourneyCompletedTest {

    /**
     * Filled through the callback set in setUp; new and empty for each test instance.
     */
    private final List<String> events = new ArrayList<>();

    private BackendStandIn backend;

    @Before
    public void setUp() {
        backend = HostApp.start();
        Onboarding.session("ysa");
        backend.user("U100").addProperty("first_name", "Asha");
        backend.user("U100").addProperty("last_name", "Rao");
        AppreciateSDKCore.setCallback(events::add);
    }

    @After
    public void tearDown() {
        // Removed before the host closes, which undoes setCallback from setUp.
        AppreciateSDKCore.clearCallback();
        HostApp.close();
    }

    @Test
    public void greetsTheCustomerAndReturnsToTheHostsDashboard() throws Exception {
        JourneyCompletedActivity done = HostApp.launch(JourneyCompletedActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), JourneyCompletedActivity.class));
        TextView title = done.findViewById(R.id.title);
        // The name comes from the backend after launch, so the test polls (up to 5 seconds) for
        // the title instead of reading it at once.
        Onboarding.waitUntil(() -> title.getText().toString().startsWith("You're all set"));
        // Built as "You're all set," plus a line break and then first name, a space and last name:
        // "Asha" and "Rao" give "Asha Rao".
        assertEquals("You're all set,\nAsha Rao", title.getText().toString());

        done.findViewById(R.id.btnGoToDashBoard).performClick();
        // Exactly one callback event, so one click fires the dashboard action once.
        assertEquals(List.of("GO_TO_DASHBOARD"), events);
        assertTrue(done.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(done).getResultCode());
        // The host receives the same action both through the callback and as the result intent.
        assertEquals("GO_TO_DASHBOARD", shadowOf(done).getResultIntent().getStringExtra("action"));
    }

    @Test
    public void aFailedInitShowsTheServersMessageOnTheErrorPage() throws Exception {
        // A failed init_sdk must send the user to the error page, with the server's message as
        // title.
        backend.failNext("/v1/bff/init_sdk/", 400, "E40001", "User not found");
        JourneyCompletedActivity done = HostApp.launch(JourneyCompletedActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), JourneyCompletedActivity.class));
        Intent error = HostApp.awaitNextActivity();
        assertEquals(CommonErrorActivity.class.getName(), error.getComponent().getClassName());
        assertEquals("User not found", error.getStringExtra("title"));
        assertTrue(done.isFinishing());
    }
}
