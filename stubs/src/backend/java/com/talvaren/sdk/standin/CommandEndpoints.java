package com.talvaren.sdk.standin;

import static com.talvaren.sdk.standin.BackendStandIn.body;
import static com.talvaren.sdk.standin.BackendStandIn.failure;
import static com.talvaren.sdk.standin.BackendStandIn.success;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * The stand-in backend's endpoints of the base, hdfc and remittance command activities, each
 * answering from the request as the SDK's code reads it.
 */
final class CommandEndpoints {

    /** The bank's rate for one USD in INR, and its fee on an HDFC remittance. */
    static final BigDecimal USD_RATE = new BigDecimal("83.25");
    static final BigDecimal HDFC_FEE = new BigDecimal("250.00");

    private CommandEndpoints() {
    }

    static void register(BackendStandIn backend) {
        backend.on("/v1/bff/store_sim_binding_status/", request -> storeSimBindingStatus(backend, request));
        backend.on("/v2/bff/audit_logs/", CommandEndpoints::auditLogs);
        backend.on("/v1/bff/store_ifsc_code/", request -> storeIfscCode(backend, request));
        backend.on("/v1/hdfc/verify_ifsc/", request -> verifyIfsc(backend, request));
        backend.on("/v1/hdfc/verify_bank_account/", request -> verifyBankAccount(backend, request));
        backend.on("/v1/hdfc/initialize_bank_otp/", request -> initializeBankOtp(backend, request));
        backend.on("/v1/hdfc/validate_bank_otp/", request -> validateBankOtp(backend, request));
        backend.on("/v1/hdfc/calculate_lrs_details/", CommandEndpoints::calculateLrsDetails);
        backend.on("/private/order/institutions", request -> success(institutions()));
        backend.on("/api/v1/instrument/getFXrate/", request -> success(fxRates()));
        backend.on("/private/order/v1/lrsstatuscheck", request -> lrsStatusCheck(backend, request));
        backend.on("/v1/oms/abstracted_lrs_flow/", request -> abstractedLrsFlow(backend, request));
    }

    static String text(JsonObject body, String name) {
        JsonElement value = body.get(name);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    static boolean missing(String value) {
        return value == null || value.isEmpty();
    }

    /** Stores the user's SIM binding status that the SDK sends. */
    static MockResponse storeSimBindingStatus(BackendStandIn backend, RecordedRequest request) {
        String uRefNum = text(body(request), "u_ref_num");
        String status = text(body(request), "sim_binding_status");
        if (missing(uRefNum) || missing(status)) {
            return failure(400, "E40001", "u_ref_num and sim_binding_status are required");
        }
        JsonObject user = backend.user(uRefNum);
        user.addProperty("sim_binding_status", Boolean.parseBoolean(status));
        JsonObject data = new JsonObject();
        data.addProperty("u_ref_num", uRefNum);
        data.addProperty("customer_id", user.get("customer_id").getAsString());
        data.addProperty("sim_binding_status", Boolean.parseBoolean(status));
        return success(data);
    }

    /** Stores the IFSC code of the account the user consented to; answers with the user's bank details. */
    static MockResponse storeIfscCode(BackendStandIn backend, RecordedRequest request) {
        JsonObject body = body(request);
        String uRefNum = text(body, "u_ref_num");
        String ifsc = text(body, "ifsc_code");
        if (missing(uRefNum) || missing(ifsc)) {
            return failure(400, "E40001", "u_ref_num and ifsc_code are required");
        }
        JsonObject user = backend.user(uRefNum);
        user.addProperty("ifsc_code", ifsc);
        JsonObject data = new JsonObject();
        data.add("yes_bank_details", user.deepCopy());
        return success(data);
    }

    /** Keeps one audit log entry and answers with its id. */
    static MockResponse auditLogs(RecordedRequest request) {
        JsonObject log = body(request);
        String reference = text(log, "kyc_reference_number");
        if (missing(reference)) {
            return failure(400, "E40001", "kyc_reference_number is required");
        }
        JsonObject data = new JsonObject();
        data.addProperty("log_id", "LOG" + reference + "-" + (missing(text(log, "stage")) ? "NA" : text(log, "stage")));
        data.addProperty("kyc_reference_number", reference);
        data.addProperty("stage", text(log, "stage"));
        data.addProperty("status", text(log, "status"));
        return success(data);
    }

    /** HDFC's check of an IFSC code and account: the account is the user's own. */
    static MockResponse verifyIfsc(BackendStandIn backend, RecordedRequest request) {
        JsonObject body = body(request);
        String ifsc = text(body, "ifsc_code");
        if (missing(text(body, "u_ref_num")) || missing(text(body, "account_number")) || missing(ifsc)) {
            return failure(400, "E40001", "u_ref_num, account_number and ifsc_code are required");
        }
        if (!ifsc.matches("[A-Z]{4}0[A-Z0-9]{6}")) {
            return failure(400, "E40021", "Invalid IFSC code " + ifsc);
        }
        JsonObject data = account(backend, body);
        data.addProperty("ifsc_code", ifsc);
        data.addProperty("bank_code", ifsc.substring(0, 4));
        data.addProperty("branch_code", ifsc.substring(5));
        data.addProperty("is_ifsc_valid", true);
        return success(data);
    }

    /** HDFC's check of the user's account by its number. */
    static MockResponse verifyBankAccount(BackendStandIn backend, RecordedRequest request) {
        JsonObject body = body(request);
        if (missing(text(body, "u_ref_num")) || missing(text(body, "account_number"))) {
            return failure(400, "E40001", "u_ref_num and account_number are required");
        }
        JsonObject data = account(backend, body);
        data.addProperty("is_account_verified", true);
        return success(data);
    }

    static JsonObject account(BackendStandIn backend, JsonObject body) {
        JsonObject user = backend.user(text(body, "u_ref_num"));
        JsonObject data = new JsonObject();
        data.addProperty("u_ref_num", text(body, "u_ref_num"));
        data.addProperty("account_number", text(body, "account_number"));
        data.addProperty("bank_master_id", text(body, "bank_master_id"));
        data.addProperty("account_holder_name",
                user.get("first_name").getAsString() + " " + user.get("last_name").getAsString());
        return data;
    }

    /** HDFC sends an OTP for a remittance; the remittance id and meta data come back. */
    static MockResponse initializeBankOtp(BackendStandIn backend, RecordedRequest request) {
        JsonObject body = body(request);
        String uRefNum = text(body, "u_ref_num");
        String account = text(body, "account_number");
        String amount = text(body, "total_transfer_amount");
        if (missing(uRefNum) || missing(account) || missing(amount)) {
            return failure(400, "E40001", "u_ref_num, account_number and total_transfer_amount are required");
        }
        String remittanceId = "REM" + uRefNum + "-" + amount.replaceAll("\\D", "");
        backend.user(uRefNum).addProperty("hdfc_remittance_id", remittanceId);
        JsonObject metaData = new JsonObject();
        metaData.addProperty("bank_customer_id", text(body, "bank_customer_id"));
        metaData.addProperty("card_rate", text(body, "card_rate"));
        metaData.addProperty("charges_after_discount", text(body, "charges_after_discount"));
        JsonObject data = new JsonObject();
        data.addProperty("remittance_id", remittanceId);
        data.addProperty("account_number", account);
        data.addProperty("total_transfer_amount", amount);
        data.addProperty("otp_sent", true);
        data.add("meta_data", metaData);
        return success(data);
    }

    /** HDFC checks the OTP of a remittance it started; any 6-digit OTP is the one it sent. */
    static MockResponse validateBankOtp(BackendStandIn backend, RecordedRequest request) {
        JsonObject body = body(request);
        String uRefNum = text(body, "u_ref_num");
        String remittanceId = text(body, "remittance_id");
        if (missing(uRefNum) || missing(remittanceId) || !body.has("meta_data")) {
            return failure(400, "E40001", "u_ref_num, remittance_id and meta_data are required");
        }
        JsonElement started = backend.user(uRefNum).get("hdfc_remittance_id");
        if (started == null || !remittanceId.equals(started.getAsString())) {
            return failure(400, "E40022", "Unknown remittance " + remittanceId);
        }
        String otp = text(body, "otp");
        if (otp == null || !otp.matches("\\d{6}")) {
            return failure(400, "E40023", "Invalid OTP");
        }
        JsonObject data = new JsonObject();
        data.addProperty("remittance_id", remittanceId);
        data.addProperty("account_number", text(body, "account_number"));
        data.addProperty("order_id", "ORD" + remittanceId);
        data.addProperty("status", "OTP_VERIFIED");
        return success(data);
    }

    /** The LRS amounts of an HDFC remittance of deposit_amount INR. */
    static MockResponse calculateLrsDetails(RecordedRequest request) {
        JsonObject body = body(request);
        String deposit = text(body, "deposit_amount");
        if (missing(text(body, "u_ref_num")) || missing(deposit)) {
            return failure(400, "E40001", "u_ref_num and deposit_amount are required");
        }
        BigDecimal amount;
        try {
            amount = new BigDecimal(deposit);
        } catch (NumberFormatException e) {
            return failure(400, "E40024", "Invalid deposit_amount " + deposit);
        }
        BigDecimal transfer = amount.subtract(HDFC_FEE);
        JsonObject data = new JsonObject();
        data.addProperty("deposit_amount", amount.toPlainString());
        data.addProperty("bank_master_id", text(body, "bank_master_id"));
        data.addProperty("card_rate", USD_RATE.toPlainString());
        data.addProperty("charges_after_discount", HDFC_FEE.toPlainString());
        data.addProperty("total_transfer_amount", transfer.toPlainString());
        data.addProperty("usd_amount", transfer.divide(USD_RATE, 2, RoundingMode.DOWN).toPlainString());
        return success(data);
    }

    /** The institutions (banks) a remittance can be made from. */
    static JsonArray institutions() {
        JsonArray banks = new JsonArray();
        String[][] list = {{"YES Bank", "YESB-FIP"}, {"HDFC Bank", "HDFC-FIP"}, {"ICICI Bank", "ICIC-FIP"}};
        for (String[] bank : list) {
            JsonObject item = new JsonObject();
            item.addProperty("DisplayName", bank[0]);
            item.addProperty("FIPId", bank[1]);
            item.addProperty("FIPIcon", "");
            banks.add(item);
        }
        return banks;
    }

    static JsonObject fxRates() {
        JsonObject rate = new JsonObject();
        rate.addProperty("currency", "USD");
        rate.addProperty("base_currency", "INR");
        // The rate is the fixed USD_RATE on every call, so it never moves as a live USD to INR
        // rate does. calculateLrsDetails and abstractedLrsFlow convert with this same figure.
        rate.addProperty("rate", USD_RATE.toPlainString());
        JsonArray rates = new JsonArray();
        rates.add(rate);
        JsonObject data = new JsonObject();
        data.add("rates", rates);
        return data;
    }

    /** The user's PAN and LRS limit status (UserId is the user's u_ref_num). */
    static MockResponse lrsStatusCheck(BackendStandIn backend, RecordedRequest request) {
        String userId = text(body(request), "UserId");
        if (missing(userId)) {
            return failure(400, "E40001", "UserId is required");
        }
        JsonObject user = backend.user(userId);
        JsonObject data = new JsonObject();
        data.addProperty("UserId", userId);
        data.addProperty("PanNumber", user.has("pan_number") ? user.get("pan_number").getAsString() : "ABCDE1234F");
        data.addProperty("PanStatus", true);
        data.addProperty("LRSLimitFlag", !user.has("lrs_limit_used") || !user.get("lrs_limit_used").getAsBoolean());
        data.addProperty("TCSLimitBreach", false);
        return success(data);
    }

    /**
     * The abstracted LRS flow: the service request the bank would raise for the remittance, as
     * an order of the user, with the user's and the beneficiary's details the review shows.
     */
    static MockResponse abstractedLrsFlow(BackendStandIn backend, RecordedRequest request) {
        JsonObject body = body(request);
        String uRefNum = text(body, "u_ref_num");
        String amount = text(body, "RemittanceAmount");
        if (missing(uRefNum) || missing(amount) || (missing(text(body, "ConsentId")) && missing(text(body, "NewgenCaseId")))) {
            return failure(400, "E40001", "u_ref_num, RemittanceAmount and ConsentId or NewgenCaseId are required");
        }
        BigDecimal inr;
        try {
            inr = new BigDecimal(amount);
        } catch (NumberFormatException e) {
            return failure(400, "E40024", "Invalid RemittanceAmount " + amount);
        }
        JsonObject user = backend.user(uRefNum);
        if (!user.has("lrs_orders")) {
            user.add("lrs_orders", new JsonObject());
        }
        JsonObject orders = user.getAsJsonObject("lrs_orders");
        String orderId = "ORD-" + uRefNum + "-" + (orders.size() + 1);
        JsonObject order = new JsonObject();
        order.addProperty("OrderId", orderId);
        order.addProperty("OrderType", "LRS");
        order.addProperty("OrderStatus", "PROCESSING");
        order.addProperty("RemittanceAmount", inr.toPlainString());
        order.addProperty("EstimatedDepositDate", text(body, "EstimatedDepositDate"));
        orders.add(orderId, order);

        JsonObject data = new JsonObject();
        data.addProperty("OrderId", orderId);
        data.addProperty("SrNo", "SR" + orderId);
        data.addProperty("CustomerDetailsId", "CD" + user.get("customer_id").getAsString());
        data.addProperty("ServiceType", "Outward Remittance (LRS)");
        data.addProperty("Name", user.get("first_name").getAsString() + " " + user.get("last_name").getAsString());
        data.addProperty("CustomerId", user.get("customer_id").getAsString());
        data.addProperty("PANNumber", user.has("pan_number") ? user.get("pan_number").getAsString() : "ABCDE1234F");
        data.addProperty("Phno", user.get("mobile_number").getAsString());
        data.addProperty("EmailId", uRefNum.toLowerCase() + "@example.com");
        data.addProperty("Address", "Mumbai, India");
        data.addProperty("AcNo", "0" + uRefNum.replaceAll("\\D", ""));
        data.addProperty("AcCurrency", "INR");
        data.addProperty("INRAmount", inr.toPlainString());
        data.addProperty("INRChrges", HDFC_FEE.toPlainString());
        data.addProperty("DebitAmount", inr.add(HDFC_FEE).toPlainString());
        data.addProperty("FCYCurrency", "USD");
        data.addProperty("FCYAmount", inr.divide(USD_RATE, 2, RoundingMode.DOWN).toPlainString());
        data.addProperty("BankName", "Interactive Brokers LLC");
        data.addProperty("BankAddress", "Greenwich, CT, USA");
        data.addProperty("BeneficiaryNo", "U" + user.get("customer_id").getAsString());
        data.addProperty("SwiftCode", "IBKRUS33");
        data.addProperty("IBAN", "");
        data.addProperty("SortCode", "");
        data.addProperty("BSBNumber", "");
        data.addProperty("Country", "United States");
        data.addProperty("CountryProvidingServices", "United States");
        data.addProperty("Purpose", "Overseas investment in equity");
        return success(data);
    }
}
