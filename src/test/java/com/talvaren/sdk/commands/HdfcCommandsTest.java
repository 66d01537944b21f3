/*
 * Robolectric tests for the hdfc command activities. Each command posts one step to the backend
 * and returns the reply as the result's Data JSON. No device is bound, so each test names its user
 * through the u_ref_num extra and its auth through AUTH or with(). The OTP test chains two
 * commands: it passes the remittance_id and meta_data from the generate reply as extras to the
 * verify command. The tests then check a right OTP and a wrong one. The last test shows that
 * leaving out one required extra cancels the command with an error code.
 */
package com.talvaren.sdk.commands;

import static com.talvaren.sdk.commands.Commands.data;
import static com.talvaren.sdk.commands.Commands.errorCode;
import static com.talvaren.sdk.commands.Commands.resultCode;
import static com.talvaren.sdk.commands.Commands.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.google.gson.JsonObject;
import com.talvaren.sdk.HostApp;
import com.talvaren.sdk.hdfc.BankMasterActivity;
import com.talvaren.sdk.hdfc.HdfcFetchAccountDetailsActivity;
import com.talvaren.sdk.hdfc.HdfcGenerateOTPActivity;
import com.talvaren.sdk.hdfc.HdfcLRSCalculatorActivity;
import com.talvaren.sdk.hdfc.HdfcOrderDetailsActivity;
import com.talvaren.sdk.hdfc.HdfcVerifyAccountDetailsActivity;
import com.talvaren.sdk.hdfc.HdfcVerifyOTPActivity;
import com.talvaren.sdk.hdfc.VerifyIFSCActivity;
import com.talvaren.sdk.standin.BackendStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The hdfc/* commands a host starts for a result: each posts one HDFC step and returns its reply. */
@RunWith(RobolectricTestRunner.class)
public class HdfcCommandsTest {

    /**
     * Assigned anew in setUp for every test; tests seed lrs_orders on it and read recorded
     * requests.
     */
    private BackendStandIn backend;

    @Before
    public void setUp() {
        // No bindDevice here, unlike the other command tests; the user exists only as the U100
        // extra and in seeded data.
        backend = HostApp.start();
    }

    @After
    public void tearDown() {
        HostApp.close();
    }

    /**
     * Shared auth pairs with no u_ref_num, so each test that needs a user adds it itself.
     */
    private static final Object[] AUTH = {"accessToken", "token-1", "key", "partner-1", "showProgressDialog", true};

    private static Object[] with(Object... extras) {
        // Copies AUTH into a new array, so the shared constant is never changed by appended
        // extras.
        Object[] all = new Object[AUTH.length + extras.length];
        System.arraycopy(AUTH, 0, all, 0, AUTH.length);
        System.arraycopy(extras, 0, all, AUTH.length, extras.length);
        return all;
    }

    @Test
    public void bankMasterReturnsTheMasterData() throws Exception {
        // Passes AUTH itself as the varargs array, since this command needs no user.
        Activity command = start(BankMasterActivity.class, AUTH);
        // The master-data request asks for type bank_master.
        assertEquals("bank_master", BackendStandIn.body(backend.takeRequest("/v1/bff/get_master_data/")).get("type").getAsString());
        assertEquals(Activity.RESULT_OK, resultCode(command));
        // The reply's Data is a non-empty array.
        assertTrue(data(command).getAsJsonArray("Data").size() > 0);
    }

    @Test
    public void verifyIfscSendsTheIfscCode() throws Exception {
        Activity command = start(VerifyIFSCActivity.class, with("u_ref_num", "U100", "account_number", "50100123",
                "ifsc_code", "HDFC0001234", "bank_master_id", "2"));
        assertEquals(Activity.RESULT_OK, resultCode(command));
        JsonObject reply = data(command).getAsJsonObject("Data");
        // The reply echoes the ifsc_code and account_number the command was given.
        assertEquals("HDFC0001234", reply.get("ifsc_code").getAsString());
        assertEquals("50100123", reply.get("account_number").getAsString());
    }

    @Test
    public void fetchAccountDetailsVerifiesTheIfsc() throws Exception {
        Activity command = start(HdfcFetchAccountDetailsActivity.class, with("u_ref_num", "U100",
                "account_number", "50100123", "ifsc_code", "HDFC0001234", "bank_master_id", "2"));
        JsonObject reply = data(command).getAsJsonObject("Data");
        assertEquals("HDFC0001234", reply.get("ifsc_code").getAsString());
        // The same account extras also return a holder name, here "Customer U100".
        assertEquals("Customer U100", reply.get("account_holder_name").getAsString());
    }

    @Test
    public void verifyAccountDetailsReturnsTheAccount() throws Exception {
        Activity command = start(HdfcVerifyAccountDetailsActivity.class, with("u_ref_num", "U100",
                "account_number", "50100123", "bank_master_id", "2"));
        assertEquals(Activity.RESULT_OK, resultCode(command));
        assertTrue(data(command).getAsJsonObject("Data").get("is_account_verified").getAsBoolean());
    }

    @Test
    public void generateThenVerifyOtp() throws Exception {
        Activity command = start(HdfcGenerateOTPActivity.class, with("u_ref_num", "U100", "account_number", "50100123",
                "charges_after_discount", "250", "card_rate", "83.25", "total_transfer_amount", "99750",
                "bank_master_id", "2", "bank_customer_id", "HC1"));
        JsonObject otp = data(command).getAsJsonObject("Data");
        // The remittance id joins "REM", the user and the transfer amount: U100 and 99750 give
        // REMU100-99750.
        assertEquals("REMU100-99750", otp.get("remittance_id").getAsString());
        // bank_customer_id comes back inside meta_data, which is passed on whole to the verify
        // command below.
        assertEquals("HC1", otp.getAsJsonObject("meta_data").get("bank_customer_id").getAsString());

        command = start(HdfcVerifyOTPActivity.class, with("u_ref_num", "U100", "account_number", "50100123",
                "remittance_id", otp.get("remittance_id").getAsString(), "otp", "123456",
                "meta_data", otp.getAsJsonObject("meta_data").toString()));
        // A 6-digit OTP is accepted, and the order id is "ORD" + remittance_id.
        assertEquals("ORDREMU100-99750", data(command).getAsJsonObject("Data").get("order_id").getAsString());

        command = start(HdfcVerifyOTPActivity.class, with("u_ref_num", "U100", "account_number", "50100123",
                "remittance_id", otp.get("remittance_id").getAsString(), "otp", "12345",
                "meta_data", otp.getAsJsonObject("meta_data").toString()));
        assertEquals(Activity.RESULT_CANCELED, resultCode(command));
        // The refusal message sits at the top of Data as Message, not in an ErrorStatus array, so
        // errorCode would not read it.
        assertEquals("Invalid OTP", data(command).get("Message").getAsString());
    }

    @Test
    public void lrsCalculatorReturnsTheAmounts() throws Exception {
        Activity command = start(HdfcLRSCalculatorActivity.class, with("u_ref_num", "U100",
                "deposit_amount", "100000", "bank_master_id", "2"));
        // A deposit of 100000 gives a transfer of 99750.00, which matches 100000 less the 250
        // charges used in the OTP test.
        assertEquals("99750.00", data(command).getAsJsonObject("Data").get("total_transfer_amount").getAsString());
    }

    @Test
    public void orderDetailsSendsTheOrderId() throws Exception {
        JsonObject orders = new JsonObject();
        orders.add("ORD7", new JsonObject());
        orders.getAsJsonObject("ORD7").addProperty("OrderId", "ORD7");
        // Seeds an order for U100 so the order-details call has one to return.
        backend.user("U100").add("lrs_orders", orders);
        Activity command = start(HdfcOrderDetailsActivity.class, with("u_ref_num", "U100", "order_id", "ORD7"));
        JsonObject sent = BackendStandIn.body(backend.takeRequest("/v1/oms/get_order_details/"));
        // The command sends the order_id extra unchanged as order_id.
        assertEquals("ORD7", sent.get("order_id").getAsString());
        assertEquals("ORD7", data(command).getAsJsonObject("Data").get("OrderId").getAsString());
    }

    @Test
    public void aMissingExtraIsNamedByItsCode() throws Exception {
        // Same extras as the generate-OTP call above but without bank_customer_id, which gives
        // E22008.
        Activity command = start(HdfcGenerateOTPActivity.class, with("u_ref_num", "U100", "account_number", "50100123",
                "charges_after_discount", "250", "card_rate", "83.25", "total_transfer_amount", "99750",
                "bank_master_id", "2"));
        assertEquals(Activity.RESULT_CANCELED, resultCode(command));
        assertEquals("E22008", errorCode(command));
        // The command finishes after setting the cancelled result.
        assertTrue(command.isFinishing());
    }
}
