/*
 * Robolectric tests of ResumeJourneyActivity, which asks the backend for the user's stored stage
 * and opens that stage's screen. The resume helper writes the stage into U100's backend record and
 * launches the screen, adding the onboarding link only when one is given. It returns the next
 * intent the screen starts. The first test starts from the host entry with full host extras,
 * follows it into the resume screen and checks the request, the journey id and stage kept in
 * SDKGlobal, and the device-auth screen. Other tests cover the stage table, the UPI funding
 * screen, an unknown product code and a backend error.
 */
package com.talvaren.sdk.onboarding;

import static com.talvaren.sdk.onboarding.Onboarding.screenName;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.talvaren.sdk.AppreciateB2BSDKInitActivity;
import com.talvaren.sdk.HostApp;
import com.talvaren.sdk.R;
import com.talvaren.sdk.common.fragment.CommonProgressBarFragment;
import com.talvaren.sdk.helper.SDKglobal.SDKGlobal;
import com.talvaren.sdk.presentation.ResumeJourneyActivity;
import com.talvaren.sdk.presentation.user_onboarding.ip_funding.IPFundingActivity;
import com.talvaren.sdk.standin.BackendStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The host starts onboarding; the stage the backend holds opens its screen. */
@RunWith(RobolectricTestRunner.class)
public class ResumeJourneyTest {

    private BackendStandIn backend;

    @Before
    public void setUp() {
        backend = HostApp.start();
        Onboarding.session("ysa");
    }

    @After
    public void tearDown() {
        HostApp.close();
    }

    /**
     * A null link adds no "onboardingLink" extra at all, rather than a null one.
     */
    private Intent resume(String stage, String link) throws Exception {
        backend.user("U100").addProperty("stage", stage);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ResumeJourneyActivity.class);
        if (link != null) {
            intent.putExtra("onboardingLink", link);
        }
        HostApp.launch(ResumeJourneyActivity.class, intent);
        return HostApp.awaitNextActivity();
    }

    @Test
    public void theHostsOnboardingStartResumesAtTheStoredStage() throws Exception {
        // The stage is written before the host entry launches, because the resume screen fetches
        // it from the backend.
        backend.user("U100").addProperty("stage", "sim_binding");
        Intent host = new Intent(RuntimeEnvironment.getApplication(), AppreciateB2BSDKInitActivity.class)
                .putExtra("featureType", "onboarding").putExtra("accessToken", "access-1")
                .putExtra("partnerKey", "partner-1").putExtra("productCode", "ysa")
                .putExtra("userRefNum", "U100").putExtra("phoneNum", "9876543210")
                .putExtra("onboardingLink", "https://web.example/j/1");
        HostApp.launch(AppreciateB2BSDKInitActivity.class, host);
        Intent resume = HostApp.awaitNextActivity();
        // The host entry with featureType "onboarding" hands over to the resume screen.
        assertEquals("ResumeJourneyActivity", screenName(resume));

        HostApp.launch(ResumeJourneyActivity.class, resume);
        Intent next = HostApp.awaitNextActivity();
        assertEquals("U100", BackendStandIn.body(backend.takeRequest("/v1/bff/resume_journey/")).get("u_ref_num").getAsString());
        assertEquals("DeviceAuthActivity", screenName(next));
        assertEquals("onboarding", next.getStringExtra("featurePage"));
        assertEquals("JRNU100", SDKGlobal.getJourneyId());
        // The resume screen stores the journey id and the fetched stage in SDKGlobal, where the
        // test reads them after the hand-off.
        assertEquals("sim_binding", SDKGlobal.getCurrentStage());
    }

    @Test
    public void eachStageOpensItsScreen() throws Exception {
        // The pan_verification stage opens a web view with the host's onboarding link as its
        // redirectUrl.
        Intent web = resume("pan_verification", "https://web.example/j/1");
        assertEquals("WebViewActivity", screenName(web));
        assertEquals("https://web.example/j/1", web.getStringExtra("redirectUrl"));

        // The same kind of web stage without a link yields an intent titled "Onboarding link
        // missing".
        assertEquals("Onboarding link missing", resume("email_verification", null).getStringExtra("title"));
        assertEquals("FIpsListActivity", screenName(resume("aa_verification", null)));
        // The vkyc_status screen is told it was reached from the resume screen.
        assertEquals(true, resume("vkyc_status", null).getBooleanExtra("IS_FROM_RESUME_JOURNEY", false));
        assertEquals("SuccessActivity", screenName(resume("sa", null)));
        assertEquals("JourneyCompletedActivity", screenName(resume("journey_completed", null)));

        // A stage with no screen of its own ends on the error page, and the stage name goes into
        // the description.
        Intent unknown = resume("nominee_review", null);
        assertEquals("CommonErrorActivity", screenName(unknown));
        assertEquals("Please complete nominee_review", unknown.getStringExtra("description"));
    }

    @Test
    public void theUpiIntentStageOpensIpFundingWithItsStepper() throws Exception {
        Intent funding = resume("upi_intent", null);
        assertEquals("IPFundingActivity", screenName(funding));
        IPFundingActivity screen = HostApp.launch(IPFundingActivity.class, funding);
        // The funding screen hosts the progress stepper fragment in its progressFragmentContainer.
        assertTrue(screen.getSupportFragmentManager().findFragmentById(R.id.progressFragmentContainer)
                instanceof CommonProgressBarFragment);
    }

    @Test
    public void anUnknownProductCodeEndsOnTheErrorPage() throws Exception {
        // Replaces the "ysa" session from setUp; an unknown product code fails before any stage
        // screen opens.
        Onboarding.session("xyz");
        Intent error = resume("sim_binding", null);
        assertEquals("CommonErrorActivity", screenName(error));
        assertEquals("Invalid product code or product code missing", error.getStringExtra("description"));
    }

    @Test
    public void aBackendErrorShowsItsMessageAndLeadsToTheDashboard() throws Exception {
        backend.failNext("/v1/bff/resume_journey/", 500, "E50001", "Journey service unavailable");
        Intent error = resume("sim_binding", null);
        assertEquals("CommonErrorActivity", screenName(error));
        assertEquals("Journey service unavailable", error.getStringExtra("title"));
        // After a resume failure the error page's button goes to the dashboard; the device-auth
        // error page in DeviceAuthOnboardingTest uses "onboarding" instead.
        assertEquals("GO_TO_DASHBOARD", error.getStringExtra("btnAction"));
    }
}
