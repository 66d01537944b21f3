/*
 * Drives CommonErrorActivity under Robolectric. Each test opens it through HostApp with title,
 * description and btnAction extras, then checks the shown texts or where the okay button and the
 * exit sheet lead. open builds the launching intent. press opens the screen, clicks the okay
 * button, drains the main looper and reads what that one click started. setUp starts the host
 * before each test and tearDown closes it, and the dashboard test also closes it between its two
 * launches.
 */
package com.talvaren.sdk.common.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.talvaren.sdk.AppreciateB2BSDKInitActivity;
import com.talvaren.sdk.HostApp;
import com.talvaren.sdk.R;
import com.talvaren.sdk.common.fragment.CommonExitConfirmationFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The error screen shows what it is given and sends its button where btnAction says. */
@RunWith(RobolectricTestRunner.class)
public class CommonErrorActivityTest {

    @Before
    public void setUp() {
        // Starts the host that open launches screens into; tearDown closes it after each test.
        HostApp.start();
    }

    private CommonErrorActivity open(String btnAction) {
        // Only btnAction varies between tests; the title and description stay fixed so the text
        // test can compare them directly.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommonErrorActivity.class)
                .putExtra("title", "Could not load")
                .putExtra("description", "Try later")
                .putExtra("btnAction", btnAction);
        return HostApp.launch(CommonErrorActivity.class, intent);
    }

    private Intent press(String btnAction) {
        CommonErrorActivity activity = open(btnAction);
        activity.findViewById(R.id.btn_okay).performClick();
        // Idling runs any work the click posted, so a screen started from a posted step is
        // recorded before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        // Null when the click started nothing, which is what the last check in
        // eachButtonActionOpensItsScreen expects.
        return shadowOf(activity).getNextStartedActivity();
    }

    @After
    public void tearDown() {
        HostApp.close();
    }

    @Test
    public void showsTitleDescriptionAndButtonText() {
        CommonErrorActivity activity = open("lrs");
        assertEquals("Could not load", ((TextView) activity.findViewById(R.id.text_error)).getText().toString());
        assertEquals("Try later", ((TextView) activity.findViewById(R.id.text_subtitle)).getText().toString());
        // The intent gives no button text; for btnAction lrs the screen itself shows Retry.
        assertEquals("Retry", ((TextView) activity.findViewById(R.id.btn_okay)).getText().toString());
    }

    @Test
    public void eachButtonActionOpensItsScreen() {
        // Each row holds the btnAction, the expected target class and the expected featurePage
        // extra, where null means the extra is absent. For example, ybl_lrs must open
        // DeviceAuthActivity with featurePage ybl_lrs, and retry_payment must open
        // UpiAppListActivity with featurePage onboarding.
        String[][] routes = {
                {"onboarding", "com.talvaren.sdk.presentation.ResumeJourneyActivity", null},
                {"retry_resumeJourney", "com.talvaren.sdk.presentation.ResumeJourneyActivity", null},
                {"ybl_lrs", "com.talvaren.sdk.presentation.DeviceAuthActivity", "ybl_lrs"},
                {"lrs", "com.talvaren.sdk.presentation.multibank_lrs.LrsInitActivity", null},
                {"ybl_details", "com.talvaren.sdk.presentation.ybl_details.YesBankHomeActivity", "ybl_details"},
                {"retry_payment", "com.talvaren.sdk.presentation.user_onboarding.ip_funding.UpiAppListActivity", "onboarding"},
                {"retry_vkyc", "com.talvaren.sdk.presentation.user_onboarding.vkyc.StartVKYCActivity", "onboarding"}};
        for (String[] route : routes) {
            Intent next = press(route[0]);
            // The action is the assertion message, so a failure names the row that broke.
            assertEquals(route[0], route[1], next.getComponent().getClassName());
            assertEquals(route[0], route[2], next.getStringExtra("featurePage"));
        }
        // This action starts no new screen from the okay button.
        assertNull(press("review_transfer_bank_statement"));
    }

    @Test
    public void goToDashboardAndTheExitSheetReturnToTheHost() {
        // GO_TO_DASHBOARD answers the caller directly: the screen finishes with RESULT_OK and
        // carries the action in its result intent.
        CommonErrorActivity activity = open("GO_TO_DASHBOARD");
        activity.findViewById(R.id.btn_okay).performClick();
        assertDashboardResult(activity);
        // Closed before a second screen is opened in the same test.
        HostApp.close();

        activity = open("retry_vkyc");
        // The dashboard link shows an exit sheet rather than leaving at once; idling lets the
        // fragment transaction commit so the sheet can be found by its exit_sheet tag.
        activity.findViewById(R.id.goToDashboard).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        CommonExitConfirmationFragment sheet = (CommonExitConfirmationFragment)
                activity.getSupportFragmentManager().findFragmentByTag("exit_sheet");
        sheet.getView().findViewById(R.id.btnGoBack).performClick();
        // The sheet goes back through the entry screen, which hands the result to the host.
        assertTrue(activity.isFinishing());
        Intent entry = shadowOf(activity).getNextStartedActivity();
        assertEquals(AppreciateB2BSDKInitActivity.class.getName(), entry.getComponent().getClassName());
        assertEquals("GO_TO_DASHBOARD", entry.getStringExtra("action"));
        // With CLEAR_TOP, the entry screen already on the stack is brought forward and the screens
        // above it are cleared.
        assertTrue((entry.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        HostApp.close();
    }

    /**
     * Shared check for a screen that ends by handing GO_TO_DASHBOARD back as an OK result.
     */
    private static void assertDashboardResult(Activity activity) {
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("GO_TO_DASHBOARD", shadowOf(activity).getResultIntent().getStringExtra("action"));
    }
}
