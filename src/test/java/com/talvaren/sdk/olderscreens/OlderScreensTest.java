/*
 * Robolectric tests of two result screens that the flows still start. The success test launches
 * SuccessActivity with a title and checks the text, then expects the proceed button to start the
 * SDK entry activity with action "GO_TO_DASHBOARD" and to finish the screen. The error test uses a
 * launched page only as the activity passed to EventHandle.errorHandling. It then launches the
 * ErrorActivity intent that call starts, checks the title and subtitle, and expects proceed to
 * close it.
 */
package com.talvaren.sdk.olderscreens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.talvaren.sdk.AppreciateB2BSDKInitActivity;
import com.talvaren.sdk.HostApp;
import com.talvaren.sdk.R;
import com.talvaren.sdk.onboarding.ErrorActivity;
import com.talvaren.sdk.onboarding.EventHandle;
import com.talvaren.sdk.onboarding.SuccessActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The older result screens that the flows still start. */
@RunWith(RobolectricTestRunner.class)
public class OlderScreensTest {

    @Before
    public void setUp() {
        // The backend that HostApp.start returns is not kept, because these screens use no user
        // data.
        HostApp.start();
    }

    @After
    public void tearDown() {
        HostApp.close();
    }

    @Test
    public void successScreenShowsItsTitleAndGoesBackToTheHost() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SuccessActivity.class)
                .putExtra("title", "US investment account creation in progress");
        SuccessActivity screen = HostApp.launch(SuccessActivity.class, intent);
        assertEquals("US investment account creation in progress",
                ((TextView) screen.findViewById(R.id.title)).getText().toString());
        screen.findViewById(R.id.btnProcced).performClick();
        // The intent the success screen itself started, read from its shadow.
        Intent entry = shadowOf(screen).getNextStartedActivity();
        assertEquals(AppreciateB2BSDKInitActivity.class.getName(), entry.getComponent().getClassName());
        assertEquals("GO_TO_DASHBOARD", entry.getStringExtra("action"));
        // The success screen closes itself as it hands back to the host entry.
        assertTrue(screen.isFinishing());
    }

    @Test
    public void errorScreenFromAPageEventShowsTheErrorAndCloses() {
        // Launched without a title; it serves only as a running activity to start the error screen
        // from.
        Activity page = HostApp.launch(SuccessActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SuccessActivity.class));
        // The second argument becomes the title and the third the subtitle, as the next assertions
        // check.
        EventHandle.errorHandling(page, "Session expired", "Start again");
        Intent next = shadowOf(page).getNextStartedActivity();
        ErrorActivity error = HostApp.launch(ErrorActivity.class, next);
        assertEquals("Session expired", ((TextView) error.findViewById(R.id.title)).getText().toString());
        assertEquals("Start again", ((TextView) error.findViewById(R.id.subTitle)).getText().toString());
        error.findViewById(R.id.btnProcced).performClick();
        // Proceed on the error screen only finishes it; the test expects no other screen.
        assertTrue(error.isFinishing());
    }
}
