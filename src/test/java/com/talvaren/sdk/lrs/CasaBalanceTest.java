/*
 * Drives the YES Bank balance screen through amount entry and checks which amounts reach the
 * transfer review. Each test starts the host, binds the device, picks YES Bank and gives the user
 * a ₹50,000 balance before the screen opens. The screen then needs the two bank-SDK steps played
 * in the order it starts them. Amount rules are read from the error text under the field. A
 * passing amount is checked by the next screen it starts and the rupee amount it hands on.
 */
package com.talvaren.sdk.lrs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.talvaren.sdk.HostApp;
import com.talvaren.sdk.R;
import com.talvaren.sdk.presentation.ybl_lrs.CasaBalanceActivity;
import com.talvaren.sdk.presentation.ybl_lrs.ReviewTransferActivity;
import com.talvaren.sdk.standin.BackendStandIn;
import com.ybl.ypp.sdk.GetTokenActivity;
import com.ypp_tpt_sdk.DecipherInfoLiteActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The amount, in USD or INR, checked against the YES Bank balance. */
@RunWith(RobolectricTestRunner.class)
public class CasaBalanceTest {

    private BackendStandIn backend;

    @Before
    public void setUp() throws Exception {
        backend = HostApp.start();
        HostApp.bindDevice(Lrs.USER);
        Lrs.startWithYesBank();
        // The balance is stored as a string, and the screen shows it as ₹50,000.
        backend.user(Lrs.USER).addProperty("account_balance", "50000");
    }

    @After
    public void tearDown() {
        HostApp.close();
    }

    private CasaBalanceActivity openWithBalance() throws Exception {
        CasaBalanceActivity casa = HostApp.launch(CasaBalanceActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CasaBalanceActivity.class));
        // Lrs.play checks the class of the next started screen, so these two calls must keep the
        // order in which the balance screen starts them.
        Lrs.play(casa, GetTokenActivity.class);
        Lrs.play(casa, DecipherInfoLiteActivity.class);
        return casa;
    }

    private String transfer(CasaBalanceActivity casa, String amount) {
        ((EditText) casa.findViewById(R.id.etAmount)).setText(amount);
        casa.findViewById(R.id.btnTransferNow).performClick();
        // Null means the click raised no amount error, so the transfer went ahead.
        return casa.findViewById(R.id.tvAmountError).getVisibility() == View.VISIBLE
                ? Lrs.text(casa, R.id.tvAmountError) : null;
    }

    @Test
    public void aUsdAmountWithinTheBalanceGoesToReviewInRupees() throws Exception {
        CasaBalanceActivity casa = openWithBalance();
        JsonObject rate = BackendStandIn.body(backend.takeRequest("/v1/bff/fetch_card_rate/"));
        assertEquals("e13b085a-5853-4c61-929e-e0aee94b144a", rate.get("bank_master_id").getAsString());
        assertEquals("₹50,000", Lrs.text(casa, R.id.yes_bank_balance));
        // The chips add to the amount: 100 then 500 gives 600 dollars.
        casa.findViewById(R.id.chipQuick100).performClick();
        casa.findViewById(R.id.chipQuick500).performClick();
        assertEquals("600", Lrs.text(casa, R.id.etAmount));
        casa.findViewById(R.id.tvToggleInr).performClick();
        // Switching to rupees converts the field: 600 dollars shows as 50,100, which is 83.5
        // rupees a dollar, and switching back restores 600.
        assertEquals("50,100", Lrs.text(casa, R.id.etAmount));
        casa.findViewById(R.id.tvToggleUsd).performClick();
        assertEquals("600", Lrs.text(casa, R.id.etAmount));
        // At 83.5, 600 dollars is ₹50,100, above the ₹50,000 balance, while 500 dollars is ₹41,750
        // and passes.
        assertEquals("Insufficient YES Bank balance", transfer(casa, "600"));
        assertNull(transfer(casa, "500"));
        Intent review = Lrs.next(ReviewTransferActivity.class);
        // The review gets the rupee amount, not the dollar one.
        assertEquals(41750.0, review.getDoubleExtra("transferAmt", 0), 0.001);
    }

    @Test
    public void eachAmountRuleStopsTheTransfer() throws Exception {
        CasaBalanceActivity casa = openWithBalance();
        // In rupee mode every limit below is read in rupees.
        casa.findViewById(R.id.tvToggleInr).performClick();
        assertEquals("Please enter amount to proceed", transfer(casa, ""));
        assertEquals("Minimum transfer amount should be ₹1", transfer(casa, "0.5"));
        // 10,00,000 is one million in Indian grouping, so 1000001 is just over the limit.
        assertEquals("Transfer amount limit can't exceed ₹10,00,000", transfer(casa, "1000001"));
        assertEquals("Insufficient YES Bank balance", transfer(casa, "50000.01"));
        // None of the rejected attempts started a screen.
        assertNull(HostApp.awaitNextActivity());
    }

    @Test
    public void withNoYesBankInTheMasterDataTheBalanceStillLoads() throws Exception {
        // Only the next master data answer is emptied, and the balance request is still made and
        // its value shown.
        backend.answerNext("/v1/bff/get_master_data/", BackendStandIn.SUCCESS, new JsonObject());
        CasaBalanceActivity casa = openWithBalance();
        assertNotNull(backend.takeRequest("/v1/bff/check_casa_balance/"));
        assertEquals("₹50,000", Lrs.text(casa, R.id.yes_bank_balance));
    }
}
