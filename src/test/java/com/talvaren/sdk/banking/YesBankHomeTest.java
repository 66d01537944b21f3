/*
 * Robolectric tests for the bank home activity. Each test starts a new backend, binds the device
 * for USER and starts the host through DeviceAuthTest. It then opens the home screen and answers
 * the token screen the home starts, using handBack. On success the decipher screen comes next and
 * is answered too, so the balance call can complete. The tests check the rendered balances, the
 * screen each menu row opens, and the error screen a failed balance call leads to. The backend
 * holds per-user JSON fields that the tests seed before opening the home, and it records requests
 * that the tests take back out by path.
 */
package com.talvaren.sdk.banking;

import static com.talvaren.sdk.banking.DeviceAuthTest.USER;
import static com.talvaren.sdk.banking.DeviceAuthTest.handBack;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.talvaren.sdk.HostApp;
import com.talvaren.sdk.R;
import com.talvaren.sdk.common.fragment.SetYesbankMpinFragment;
import com.talvaren.sdk.presentation.ybl_details.YesBankHomeActivity;
import com.talvaren.sdk.standin.BackendStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The YES Bank home shows the balance and opens the other banking screens. */
@RunWith(RobolectricTestRunner.class)
public class YesBankHomeTest {

    /**
     * Assigned anew in setUp before every test. Tests seed user fields on it before calling open()
     * and read the requests it recorded afterwards.
     */
    private BackendStandIn backend;

    @Before
    public void setUp() throws Exception {
        // The later calls in setUp work against this newly returned backend, so it is set first.
        backend = HostApp.start();
        HostApp.bindDevice(USER);
        DeviceAuthTest.startHost();
    }

    @After
    public void tearDown() {
        // Pairs with HostApp.start in setUp, running after each test whether it passed or failed.
        HostApp.close();
    }

    private YesBankHomeActivity open() {
        // Uses an explicit intent on the Robolectric application, so the home is launched exactly
        // as a host would start it.
        return HostApp.launch(YesBankHomeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), YesBankHomeActivity.class));
    }

    private static String text(YesBankHomeActivity home, int id) {
        // Casts to TextView, so the id must name a text view; any other view type throws
        // ClassCastException here.
        return ((TextView) home.findViewById(id)).getText().toString();
    }

    /** Taps a menu row where its label shows. */
    private static Intent tapRow(YesBankHomeActivity home, int label) {
        HostApp.tap(home.findViewById(label));
        // getNextStartedActivity also removes the intent from the queue. Calling tapRow several
        // times in a row therefore returns the screen each new tap opened. It returns null if the
        // tap opened nothing, and the caller's getComponent() then throws.
        return shadowOf(home).getNextStartedActivity();
    }

    @Test
    public void theBalanceIsShownAndTheMenuOpensEachScreen() throws Exception {
        // Balances are seeded as strings. The home must parse and format them, which the text
        // assertions below check.
        backend.user(USER).addProperty("account_balance", "80000");
        backend.user(USER).addProperty("hold_balance", "1500.5");
        YesBankHomeActivity home = open();
        // The first screen the home starts asks for a token, and its servicename extra names the
        // banking service.
        Intent token = HostApp.awaitNextActivity();
        assertEquals("TPT_BANKING_SERVICES", token.getStringExtra("servicename"));
        handBack(home, token);
        // Only after the token screen is handed back does the home start the decipher screen. By
        // then the balance request has been sent, so takeRequest below can find it.
        Intent decipher = HostApp.awaitNextActivity();
        assertEquals("com.ypp_tpt_sdk.DecipherInfoLiteActivity", decipher.getComponent().getClassName());
        JsonObject sent = BackendStandIn.body(backend.takeRequest("/v1/bff/check_casa_balance/"));
        assertEquals(USER, sent.get("u_ref_num").getAsString());
        assertNotNull(sent.get("device_token"));
        handBack(home, decipher);
        // Runs the UI updates that the decipher result posts to the main looper; without this the
        // text views would not yet show the balances.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("₹80,000.00", text(home, R.id.txvYesBankBal));
        assertEquals("₹1,500.50", text(home, R.id.txvHoldBalance));
        // The net balance is the account balance less the hold. For example, 80000.00 - 1500.50 =
        // 78499.50, shown with the rupee sign, thousands grouping and two decimals.
        assertEquals("₹78,499.50", text(home, R.id.txvNetBalance));
        // The loader is hidden and the add-funds row shown only once the balance has been loaded.
        assertEquals(View.GONE, home.findViewById(R.id.circularLoader).getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.clAddFunds).getVisibility());

        home.findViewById(R.id.imgInfo).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The sheet is matched by its simple class name, since the info icon shows it as a
        // fragment rather than starting an activity.
        assertTrue(home.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f.getClass().getSimpleName().equals("AccountBalanceInfoBottomFragment")));

        assertEquals("com.talvaren.sdk.presentation.ybl_details.account_details.AccountDetailsActivity",
                tapRow(home, R.id.txvAccountDetails).getComponent().getClassName());
        Intent addFunds = tapRow(home, R.id.txvAddFunds);
        assertEquals("com.talvaren.sdk.presentation.ybl_details.add_fund.AddFundsEnterAmtActivity",
                addFunds.getComponent().getClassName());
        // The add-funds screen receives the user's b2b_customer_id from the backend as its
        // customerId extra.
        assertEquals(backend.user(USER).get("b2b_customer_id").getAsString(), addFunds.getStringExtra("customerId"));
        assertEquals("com.talvaren.sdk.presentation.ybl_details.YesBankMiniStatementActivity",
                tapRow(home, R.id.txvTransactions).getComponent().getClassName());

        HostApp.tap(home.findViewById(R.id.txvSetMpin));
        SetYesbankMpinFragment sheet = (SetYesbankMpinFragment)
                home.getSupportFragmentManager().findFragmentByTag("set_yesbank_mpin");
        sheet.getView().findViewById(R.id.btnProccedMpin).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The sheet's proceed button, not the row itself, is what starts the MPIN screen; the
        // looper is idled first so that start is recorded.
        assertEquals("com.talvaren.sdk.presentation.ybl_details.ybl_mpin.SetMpinActivity",
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aBalanceErrorFromTheBackendOpensTheErrorScreen() throws Exception {
        // Only the next balance call fails, with HTTP 500 and the given code and message.
        backend.failNext("/v1/bff/check_casa_balance/", 500, "E50001", "Balance service unavailable");
        YesBankHomeActivity home = open();
        // Only the token screen is handed back here: the failed balance call opens the error
        // screen in place of the decipher screen.
        handBack(home, HostApp.awaitNextActivity());
        Intent error = HostApp.awaitNextActivity();
        assertEquals("com.talvaren.sdk.common.activity.CommonErrorActivity", error.getComponent().getClassName());
        // The error screen's title carries the backend's error message unchanged.
        assertEquals("Balance service unavailable", error.getStringExtra("title"));
        assertEquals("ybl_details", error.getStringExtra("btnAction"));
        // The home finishes once it has sent the user to the error screen.
        assertTrue(home.isFinishing());
    }
}
