/*
 * Opens the success screen for an order id and checks what it shows once the order loads, or the
 * error screen when the backend has no such order. The setup stores one order for the user, keyed
 * by its id, with a deposit date and a rupee amount kept as a string. Only the backend is started,
 * and the screen gets the access token, key and user reference as extras.
 */
package com.talvaren.sdk.lrs;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.google.gson.JsonObject;
import com.talvaren.sdk.HostApp;
import com.talvaren.sdk.R;
import com.talvaren.sdk.common.activity.CommonErrorActivity;
import com.talvaren.sdk.presentation.ybl_lrs.TransactionSubmitSuccessActivity;
import com.talvaren.sdk.standin.BackendStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The order's status after the request. */
@RunWith(RobolectricTestRunner.class)
public class OrderStatusTest {

    private BackendStandIn backend;

    @Before
    public void setUp() {
        backend = HostApp.start();
        JsonObject order = new JsonObject();
        order.addProperty("OrderId", "ORD-U100-1");
        order.addProperty("EstimatedDepositDate", "2030-01-02");
        order.addProperty("inrAmount", "41750.0");
        JsonObject orders = new JsonObject();
        // The orders map is keyed by order id, and the screen's id is looked up in it.
        orders.add("ORD-U100-1", order);
        backend.user(Lrs.USER).add("lrs_orders", orders);
    }

    @After
    public void tearDown() {
        HostApp.close();
    }

    private static TransactionSubmitSuccessActivity open(String orderId) {
        return HostApp.launch(TransactionSubmitSuccessActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TransactionSubmitSuccessActivity.class)
                        .putExtra("orderId", orderId).putExtra("accessToken", "access-1")
                        .putExtra("key", "partner-1").putExtra("u_ref_num", Lrs.USER));
    }

    @Test
    public void theOrderShowsItsIdDepositDateAndAmount() throws Exception {
        TransactionSubmitSuccessActivity success = open("ORD-U100-1");
        // The fields fill in after the order fetch, so the test waits until the id is shown.
        Lrs.waitFor(() -> !Lrs.text(success, R.id.valueTransactionId).isEmpty());
        assertEquals("ORD-U100-1", Lrs.text(success, R.id.valueTransactionId));
        // The stored 2030-01-02 is shown as day, full month name and year.
        assertEquals("02 January 2030", Lrs.text(success, R.id.valueProcessingDate));
        // The amount string is shown with a rupee sign and no regrouping.
        assertEquals("₹41750.0", Lrs.text(success, R.id.valueTransferAmount));
    }

    @Test
    public void anUnknownOrderShowsTheError() throws Exception {
        open("ORD-NONE");
        Intent error = Lrs.next(CommonErrorActivity.class);
        assertEquals("No such order", error.getStringExtra("description"));
        assertEquals("ybl_lrs", error.getStringExtra("btnAction"));
    }
}
