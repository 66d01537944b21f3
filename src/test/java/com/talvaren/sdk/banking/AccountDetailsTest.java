/*
 * Checks that the account details screen fetches the bound user's account from the backend,
 * renders each field with "--" for a null one, and shares the three fields as plain text. setUp
 * starts the backend and then runs the host start through DeviceAuthTest.startHost, so the SDK
 * globals the screen reads are set before it opens.
 */
package com.talvaren.sdk.banking;

import static com.talvaren.sdk.banking.DeviceAuthTest.USER;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.google.gson.JsonNull;
import com.talvaren.sdk.HostApp;
import com.talvaren.sdk.R;
import com.talvaren.sdk.presentation.ybl_details.account_details.AccountDetailsActivity;
import com.talvaren.sdk.standin.BackendStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The account number, type and IFSC are shown and shared as text. */
@RunWith(RobolectricTestRunner.class)
public class AccountDetailsTest {

    private BackendStandIn backend;

    @Before
    public void setUp() throws Exception {
        backend = HostApp.start();
        DeviceAuthTest.startHost();
    }

    @After
    public void tearDown() {
        HostApp.close();
    }

    @Test
    public void theAccountIsShownWithDashesForWhatIsMissingAndShared() throws Exception {
        // Editing the backend's user record before launch decides what get_ybl_account_info
        // returns; account_type is set to JSON null rather than left out.
        backend.user(USER).addProperty("account_number", "012345678901234");
        backend.user(USER).add("account_type", JsonNull.INSTANCE);
        backend.user(USER).addProperty("ifsc_code", "YESB0000262");
        AccountDetailsActivity screen = HostApp.launch(AccountDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AccountDetailsActivity.class));
        TextView number = screen.findViewById(R.id.txvAccountNumber);
        // The fetch answers asynchronously, so the test polls until the number is shown before
        // reading the other fields.
        DeviceAuthTest.waitFor(() -> number.getText().toString().equals("012345678901234"));
        assertEquals("--", ((TextView) screen.findViewById(R.id.txvAccountType)).getText().toString());
        assertEquals("YESB0000262", ((TextView) screen.findViewById(R.id.txvIfscCode)).getText().toString());
        // The request body carries the user ref that startHost put in the host extras.
        assertEquals(USER, BackendStandIn.body(backend.takeRequest("/v1/bff/get_ybl_account_info/"))
                .get("u_ref_num").getAsString());

        screen.findViewById(R.id.btnShareDetails).performClick();
        // Clicking share starts a chooser; the send intent itself is the chooser's EXTRA_INTENT.
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        // One field per line, in the order number, type, IFSC, with the same "--" for the null
        // type.
        assertEquals("Account Number: 012345678901234\nAccount Type: --\nIFSC Code: YESB0000262",
                share.getStringExtra(Intent.EXTRA_TEXT));
    }
}
