/*
 * Checks that the mini statement screen gets a device token from the bank SDK, fetches the
 * statement from the backend, passes it to the bank's decipher activity and lists the result. The
 * two bank steps are played in order with handBack, and the list is read by binding rows straight
 * from its adapter.
 */
package com.talvaren.sdk.banking;

import static com.talvaren.sdk.banking.DeviceAuthTest.USER;
import static com.talvaren.sdk.banking.DeviceAuthTest.handBack;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvaren.sdk.HostApp;
import com.talvaren.sdk.R;
import com.talvaren.sdk.presentation.ybl_details.YesBankMiniStatementActivity;
import com.talvaren.sdk.standin.BackendStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The mini statement is fetched with a device token, deciphered and listed. */
@RunWith(RobolectricTestRunner.class)
public class MiniStatementTest {

    private BackendStandIn backend;

    @Before
    public void setUp() throws Exception {
        backend = HostApp.start();
        HostApp.bindDevice(USER);
        DeviceAuthTest.startHost();
    }

    @After
    public void tearDown() {
        HostApp.close();
    }

    /**
     * Binds one row into a new holder under a detached FrameLayout and reads a TextView from it,
     * so rows are read without the RecyclerView laying them out; view type 0 is assumed for every
     * row.
     */
    private static String row(RecyclerView list, int position, int id) {
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(new FrameLayout(list.getContext()), 0);
        adapter.bindViewHolder(holder, position);
        return ((TextView) holder.itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void theTransactionsAreListedAsCreditsAndDebits() throws Exception {
        YesBankMiniStatementActivity screen = HostApp.launch(YesBankMiniStatementActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), YesBankMiniStatementActivity.class));
        Intent token = HostApp.awaitNextActivity();
        assertEquals("TPT_BANKING_SERVICES", token.getStringExtra("servicename"));
        handBack(screen, token);
        Intent decipher = HostApp.awaitNextActivity();
        assertEquals("com.ypp_tpt_sdk.DecipherInfoLiteActivity", decipher.getComponent().getClassName());
        // By the time the decipher activity starts, the statement request for the user has been
        // recorded.
        assertEquals(USER, BackendStandIn.body(backend.takeRequest("/v1/bff/get_mini_statements/"))
                .get("u_ref_num").getAsString());
        handBack(screen, decipher);

        RecyclerView list = screen.findViewById(R.id.rvMiniStatement);
        // The adapter is set only after the deciphered answer arrives, so the test waits for it.
        DeviceAuthTest.waitFor(() -> list.getAdapter() != null);
        // Two transactions: a credit first, shown with a plus sign and rupee formatting, then a
        // debit whose description names the user.
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("Credit", row(list, 0, R.id.txnType));
        assertEquals("+ ₹45,000.00", row(list, 0, R.id.txnAmount));
        assertEquals("Debit", row(list, 1, R.id.txnType));
        assertEquals("UPI to " + USER, row(list, 1, R.id.txnDescription));
    }
}
