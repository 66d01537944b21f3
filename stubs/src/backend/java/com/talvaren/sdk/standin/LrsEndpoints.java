/*
 * Answers the LRS and account-aggregator routes that register binds on the backend, building each
 * MockResponse from the JSON request body, where a missing or non-primitive field reads as "", 0
 * or an empty object instead of failing. The handlers share state only through the per-user
 * JsonObject from backend.user, so the flow depends on call order: consent stores an account under
 * aa_consents, analytics or a manual PDF upload then sets the statement on file, and eligibility
 * checks the request's consent or case id against that statement before saving a pending reference
 * and amount. createRequest accepts only that exact reference and amount, records the order, adds
 * the amount to the remitted total that calculator and eligibility read, and clears the pending
 * check, so a further order needs a new eligibility call. orderDetails serves a copy of a stored
 * order and gfOrderDetails a reshaped view of it, while card rates and the bank and FIP lists come
 * from fixed tables.
 */
package com.talvaren.sdk.standin;

import static com.talvaren.sdk.standin.BackendStandIn.body;
import static com.talvaren.sdk.standin.BackendStandIn.envelope;
import static com.talvaren.sdk.standin.BackendStandIn.failure;
import static com.talvaren.sdk.standin.BackendStandIn.success;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.Base64;
import java.util.Locale;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * The stand-in backend's endpoints of the lrs flows, each answering from the request as the
 * SDK's code reads it.
 * <p>
 * Its reference data (bank masters, card rates, the account aggregator's bank list) is a small
 * fixed table; what a user does is kept in the user's record: {@code aa_consents} (by account id),
 * {@code bank_statement} (the statement on file), {@code lrs_eligibility}, {@code lrs_orders} (by
 * order id) and {@code lrs_remitted_inr} (remitted this financial year, for TCS).
 */
final class LrsEndpoints {

    /** The YES Bank row of the bank master (the id the SDK's statement requests name). */
    static final String YES_BANK_MASTER_ID = "e13b085a-5853-4c61-929e-e0aee94b144a";
    private static final String[][] BANK_MASTER = {
            {YES_BANK_MASTER_ID, "YES BANK", "83.50"},
            {"5b1f0c9e-2d44-4a51-9a0e-6f3b8c1d2e70", "HDFC Bank", "83.75"},
            {"8c2e1d0f-3e55-4b62-8b1f-7a4c9d2e3f81", "Axis Bank", "83.70"},
            {"9d3f2e1a-4f66-4c73-9c2a-8b5d0e3f4a92", "State Bank of India", "83.80"}};
    private static final String[] POPULAR_FIPS = {"HDFC Bank", "ICICI Bank", "State Bank of India", "Axis Bank",
            "Kotak Mahindra Bank", "YES BANK"};
    private static final String[] OTHER_FIPS = {"AU Small Finance Bank", "Bandhan Bank", "Bank of Baroda",
            "Bank of India", "Bank of Maharashtra", "Canara Bank", "Central Bank of India", "City Union Bank",
            "DCB Bank", "Federal Bank", "IDBI Bank", "IDFC FIRST Bank", "Indian Bank", "Indian Overseas Bank",
            "IndusInd Bank", "Jammu and Kashmir Bank", "Karnataka Bank", "Karur Vysya Bank", "Punjab National Bank",
            "RBL Bank", "South Indian Bank", "Tamilnad Mercantile Bank", "UCO Bank", "Union Bank of India"};
    private static final double TCS_FREE_LIMIT = 700000;
    private static final double MAX_REMITTANCE = 1000000;

    private LrsEndpoints() {
    }

    static void register(BackendStandIn backend) {
        backend.on("/v1/bff/generate_token/", LrsEndpoints::generateToken);
        backend.on("/v1/bff/fetch_card_rate/", LrsEndpoints::cardRate);
        backend.on("/v1/oms/check_bank_account_statement/", request -> statementOnFile(backend, request));
        backend.on("/v1/oms/lrs_calculator/", request -> calculator(backend, request));
        backend.on("/v1/oms/fetch_fip_list/", LrsEndpoints::fipList);
        backend.on("/v1/oms/consent_request/", request -> consent(backend, request, false));
        backend.on("/v1/bff/aa_verification/", request -> consent(backend, request, true));
        backend.on("/aa/consent", LrsEndpoints::consentPage);
        backend.on("/v1/oms/analytics/", request -> analytics(backend, request));
        backend.on("/v1/bff/verify_bank_statement/", request -> verifyStatement(backend, request));
        backend.on("/v1/oms/upload_manual_statement/", request -> uploadStatement(backend, request));
        backend.on("/v1/oms/check_lrs_eligibility/", request -> eligibility(backend, request));
        backend.on("/v1/oms/create_lrs_request/", request -> createRequest(backend, request));
        backend.on("/v1/oms/get_order_details/", request -> orderDetails(backend, request));
        backend.on("/v1/gf/gf_order_details", request -> gfOrderDetails(backend, request));
    }

    /** The onboard token of the web LRS, for the user and bank the payload names. */
    static MockResponse generateToken(RecordedRequest request) {
        JsonObject payload = object(body(request), "token_payload");
        String user = text(payload, "user_ref_num");
        if (user.isEmpty() || text(payload, "partner_key").isEmpty()) {
            return failure(400, "E40001", "token_payload.user_ref_num and partner_key are required");
        }
        String bank = "other";
        JsonObject flags = object(payload, "us_stock_lrs");
        for (String flag : new String[]{"hdfc_lrs", "axis_lrs", "sbi_lrs"}) {
            if (flags.has(flag) && flags.get(flag).getAsBoolean()) {
                bank = flag.substring(0, flag.indexOf('_'));
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("token", "OT-" + user + "-" + bank);
        return success(data);
    }

    /** The bank master rows of /v1/bff/get_master_data/ (type bank_master), which OnboardingEndpoints serves. */
    static MockResponse masterData(RecordedRequest request) {
        if (!"bank_master".equals(text(body(request), "type"))) {
            return failure(400, "E40002", "Unknown master data type");
        }
        JsonArray rows = new JsonArray();
        for (String[] bank : BANK_MASTER) {
            JsonObject row = new JsonObject();
            row.addProperty("bank_master_id", bank[0]);
            row.addProperty("bank_name", bank[1]);
            rows.add(row);
        }
        return success(rows);
    }

    static MockResponse cardRate(RecordedRequest request) {
        JsonObject body = body(request);
        String[] bank = bank(text(body, "bank_master_id"));
        if (bank == null || !"USD".equals(text(body, "source_currency")) || !"INR".equals(text(body, "target_currency"))) {
            return failure(400, "E40003", "No card rate for this bank and currency pair");
        }
        JsonObject data = new JsonObject();
        data.addProperty("card_rate", bank[2]);
        data.addProperty("source_currency", "USD");
        data.addProperty("target_currency", "INR");
        data.addProperty("bank_master_id", bank[0]);
        return success(data);
    }

    /** The statement on file; without one the answer's Type is "Failure". */
    static MockResponse statementOnFile(BackendStandIn backend, RecordedRequest request) {
        String uRefNum = text(body(request), "u_ref_num");
        if (uRefNum.isEmpty()) {
            return failure(400, "E40001", "u_ref_num is required");
        }
        JsonObject user = backend.user(uRefNum);
        if (!user.has("bank_statement")) {
            JsonObject data = new JsonObject();
            data.addProperty("IsDocUploadNeeded", true);
            return envelope("E24001", "No bank statement on file", data);
        }
        return success(user.getAsJsonObject("bank_statement").deepCopy());
    }

    /** Charges on a deposit at the YES Bank card rate: TCS of 20% above the year's ₹7,00,000. */
    static MockResponse calculator(BackendStandIn backend, RecordedRequest request) {
        JsonObject body = body(request);
        String uRefNum = text(body, "u_ref_num");
        double deposit = number(body, "deposit_amount");
        if (uRefNum.isEmpty() || deposit <= 0) {
            return failure(400, "E40001", "u_ref_num and a positive deposit_amount are required");
        }
        double remitted = number(backend.user(uRefNum), "lrs_remitted_inr");
        double tcs = round2(Math.max(0, remitted + deposit - Math.max(TCS_FREE_LIMIT, remitted)) * 0.20);
        double rate = Double.parseDouble(BANK_MASTER[0][2]);
        double transfer = round2(deposit - tcs);
        JsonObject data = new JsonObject();
        data.addProperty("TotalDepositAmount", deposit);
        data.addProperty("InrCharges", tcs);
        data.addProperty("TotalTransferAmount", transfer);
        data.addProperty("CardRate", rate);
        data.addProperty("AmountInUsd", round2(transfer / rate));
        data.addProperty("EstimatedDepositDate", LocalDate.now().plusDays(2).toString());
        JsonObject tempHold = new JsonObject();
        tempHold.addProperty("ten_percent_TCS", round2(deposit * 0.10));
        data.add("TempHold", tempHold);
        JsonObject fee = new JsonObject();
        fee.addProperty("FeeType", "tcs");
        fee.addProperty("IsUserVisible", tcs > 0);
        fee.addProperty("Note", "TCS of 20% above ₹7,00,000 remitted in the financial year");
        JsonArray fees = new JsonArray();
        fees.add(fee);
        data.add("FeesDetails", fees);
        return success(data);
    }

    /** The account aggregator's banks, filtered by search; other banks come page_size at a time. */
    static MockResponse fipList(RecordedRequest request) {
        JsonObject body = body(request);
        String search = text(body, "search").toLowerCase(Locale.US);
        int page = Math.max(1, (int) number(body, "page"));
        int size = Math.max(1, (int) number(body, "page_size"));
        JsonArray popular = new JsonArray();
        if (page == 1) {
            for (String name : POPULAR_FIPS) {
                if (name.toLowerCase(Locale.US).contains(search)) {
                    popular.add(fip(name));
                }
            }
        }
        JsonArray matching = new JsonArray();
        for (String name : OTHER_FIPS) {
            if (name.toLowerCase(Locale.US).contains(search)) {
                matching.add(fip(name));
            }
        }
        JsonArray others = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(matching.size(), page * size); i++) {
            others.add(matching.get(i));
        }
        JsonObject data = new JsonObject();
        data.add("PopularBanks", popular);
        data.add("OtherBanks", others);
        return success(data);
    }

    /**
     * A consent session with the account aggregator for the chosen bank; its page (served below)
     * sends the user back to return_url. The LRS answer is the envelope; the onboarding one
     * (aa_verification) carries the aggregator's own reply under "data".
     */
    static MockResponse consent(BackendStandIn backend, RecordedRequest request, boolean onboarding) {
        JsonObject body = body(request);
        String uRefNum = text(body, "u_ref_num");
        String fipId = text(body, "fip_id");
        String returnUrl = text(body, "return_url");
        if (uRefNum.isEmpty() || fipId.isEmpty() || returnUrl.isEmpty() || bank(text(body, "bank_master_id")) == null) {
            return failure(400, "E40001", "u_ref_num, fip_id, return_url and a known bank_master_id are required");
        }
        String accountId = "AA-" + uRefNum + "-" + fipId;
        JsonObject consent = new JsonObject();
        consent.addProperty("fip_id", fipId);
        consent.addProperty("consent_id", "CNS-" + accountId);
        consent.addProperty("status", "ACTIVE");
        JsonObject user = backend.user(uRefNum);
        if (!user.has("aa_consents")) {
            user.add("aa_consents", new JsonObject());
        }
        user.getAsJsonObject("aa_consents").add(accountId, consent);
        HttpUrl page = request.getRequestUrl().newBuilder().encodedPath("/aa/consent").query(null)
                .addQueryParameter("account_id", accountId).addQueryParameter("return_url", returnUrl).build();
        if (!onboarding) {
            JsonObject data = new JsonObject();
            data.addProperty("WebRedirectionURL", page.toString());
            data.addProperty("AccountId", accountId);
            return success(data);
        }
        JsonObject session = new JsonObject();
        session.addProperty("webRedirectionUrl", page.toString());
        session.addProperty("accountID", accountId);
        JsonObject data = new JsonObject();
        data.addProperty("isError", false);
        data.add("successResponse", session);
        JsonObject reply = new JsonObject();
        reply.addProperty("Status", true);
        reply.addProperty("Message", "Success");
        reply.add("data", data);
        return new MockResponse().setResponseCode(200).setHeader("Content-Type", "application/json")
                .setBody(reply.toString());
    }

    /** The aggregator's consent page: approving sends the browser to return_url. */
    static MockResponse consentPage(RecordedRequest request) {
        HttpUrl url = request.getRequestUrl();
        String target = url.queryParameter("return_url") + "?status=S&account_id="
                + URLEncoder.encode(String.valueOf(url.queryParameter("account_id")), StandardCharsets.UTF_8);
        return new MockResponse().setResponseCode(200).setHeader("Content-Type", "text/html")
                .setBody("<html><body><a href=\"" + target + "\">Approve</a></body></html>");
    }

    /** The statement the aggregator fetched for a consented account; it becomes the one on file. */
    static MockResponse analytics(BackendStandIn backend, RecordedRequest request) {
        JsonObject body = body(request);
        String uRefNum = text(body, "userId");
        String accountId = text(body, "accountId");
        JsonObject consents = uRefNum.isEmpty() ? new JsonObject() : object(backend.user(uRefNum), "aa_consents");
        if (!consents.has(accountId)) {
            return failure(400, "E24004", "No consent for this account");
        }
        JsonObject statement = new JsonObject();
        statement.addProperty("IsDocUploadNeeded", false);
        statement.addProperty("AAFlow", "true");
        statement.addProperty("AccountID", accountId);
        statement.addProperty("ConsentID", consents.getAsJsonObject(accountId).get("consent_id").getAsString());
        statement.addProperty("FilePath", fileUrl(request, uRefNum, accountId + ".pdf"));
        backend.user(uRefNum).add("bank_statement", statement);
        return success(statement.deepCopy());
    }

    /** The onboarding statement check: the state of the user's aggregator consent. */
    static MockResponse verifyStatement(BackendStandIn backend, RecordedRequest request) {
        String uRefNum = text(body(request), "u_ref_num");
        JsonObject consents = uRefNum.isEmpty() ? new JsonObject() : object(backend.user(uRefNum), "aa_consents");
        if (consents.size() == 0) {
            return failure(400, "E24005", "No account aggregator consent found");
        }
        String accountId = consents.keySet().iterator().next();
        JsonObject consent = consents.getAsJsonObject(accountId);
        JsonObject user = backend.user(uRefNum);
        JsonObject data = new JsonObject();
        data.addProperty("status", consent.get("status").getAsString());
        data.addProperty("accountID", accountId);
        data.addProperty("consentID", consent.get("consent_id").getAsString());
        data.addProperty("accountHolder", text(user, "first_name") + " " + text(user, "last_name"));
        data.addProperty("mobileNumber", text(user, "mobile_number"));
        return success(data);
    }

    /** A PDF statement uploaded by hand; it becomes the one on file, with a case for the bank. */
    static MockResponse uploadStatement(BackendStandIn backend, RecordedRequest request) {
        JsonObject body = body(request);
        String uRefNum = text(body, "u_ref_num");
        String account = text(body, "bank_account_number");
        JsonObject file = object(body, "file_data");
        byte[] pdf;
        try {
            pdf = Base64.getDecoder().decode(text(file, "file_blob"));
        } catch (IllegalArgumentException e) {
            pdf = new byte[0];
        }
        if (uRefNum.isEmpty() || !account.matches("\\d{13,14}") || bank(text(body, "bank_master_id")) == null) {
            return failure(400, "E40001", "u_ref_num, a 13-14 digit bank_account_number and a known bank_master_id are required");
        }
        if (pdf.length < 4 || !new String(pdf, 0, 4, StandardCharsets.US_ASCII).equals("%PDF")) {
            return failure(400, "E24002", "file_data.file_blob is not a PDF");
        }
        JsonObject user = backend.user(uRefNum);
        JsonObject statement = new JsonObject();
        statement.addProperty("IsDocUploadNeeded", false);
        statement.addProperty("AAFlow", "false");
        statement.addProperty("NewgenCaseId", "NG-" + uRefNum + "-" + account.substring(account.length() - 4));
        statement.addProperty("FilePath", fileUrl(request, uRefNum, text(file, "file_name")));
        statement.addProperty("bank_account_number", account);
        user.add("bank_statement", statement);
        JsonObject data = new JsonObject();
        data.addProperty("file_name", text(file, "file_name"));
        data.addProperty("size", pdf.length);
        return envelope(BackendStandIn.SUCCESS, "Bank statement uploaded successfully", data);
    }

    /** Whether the user may remit this amount against the statement on file. */
    static MockResponse eligibility(BackendStandIn backend, RecordedRequest request) {
        JsonObject body = body(request);
        String uRefNum = text(body, "u_ref_num");
        double amount = number(body, "remittance_amount");
        if (uRefNum.isEmpty() || text(body, "device_token").isEmpty()) {
            return failure(400, "E40001", "u_ref_num and device_token are required");
        }
        JsonObject user = backend.user(uRefNum);
        JsonObject statement = object(user, "bank_statement");
        boolean matches = !text(body, "consent_id").isEmpty() ? text(body, "consent_id").equals(text(statement, "ConsentID"))
                : !text(body, "newgen_case_id").isEmpty() && text(body, "newgen_case_id").equals(text(statement, "NewgenCaseId"));
        if (!matches) {
            return failure(400, "E12201", "The statement named is not the one on file");
        }
        if (amount <= 0 || number(user, "lrs_remitted_inr") + amount > MAX_REMITTANCE) {
            return failure(400, "E12202", "Remittance amount is beyond the LRS limit");
        }
        double charges = number(body, "inr_charges");
        double rate = number(body, "card_rate");
        JsonObject transfer = new JsonObject();
        transfer.addProperty("inrDebitAmt", String.valueOf(amount));
        transfer.addProperty("inrCharges", String.valueOf(charges));
        transfer.addProperty("fcyDebitAmt", String.valueOf(rate > 0 ? round2((amount - charges) / rate) : 0));
        transfer.addProperty("acctCurrency", "INR");
        transfer.addProperty("transCurrency", "USD");
        JsonObject remittance = new JsonObject();
        remittance.addProperty("country", "US");
        remittance.addProperty("remittancecode", "S0001");
        remittance.addProperty("remittancedesc", "Overseas investment in equity");
        JsonObject details = new JsonObject();
        details.addProperty("panNo", "ABCPE" + (uRefNum.replaceAll("\\D", "") + "0000").substring(0, 4) + "F");
        details.add("beneInfo", new JsonObject());
        details.add("remittanceInfo", remittance);
        details.add("transferInfo", transfer);
        String reference = "PRN-" + uRefNum + "-" + (object(user, "lrs_orders").size() + 1);
        JsonObject data = new JsonObject();
        data.addProperty("MobileNumber", text(user, "aadhaar_linked_mobile"));
        data.addProperty("CustomerId", text(user, "customer_id"));
        data.addProperty("AccountKey", "AK-" + text(user, "customer_id"));
        data.addProperty("PartnerReferenceNumber", reference);
        data.addProperty("ConsentId", text(body, "consent_id"));
        data.add("TransactionDetails", details);
        JsonObject pending = new JsonObject();
        pending.addProperty("partner_reference_number", reference);
        pending.addProperty("remittance_amount", amount);
        user.add("lrs_eligibility", pending);
        return success(data);
    }

    /** The LRS order, for the eligibility check it follows and the bank's authorisation. */
    static MockResponse createRequest(BackendStandIn backend, RecordedRequest request) {
        JsonObject body = body(request);
        String uRefNum = text(body, "u_ref_num");
        if (uRefNum.isEmpty() || text(body, "device_token").isEmpty() || !body.has("meta_data")
                || !body.get("meta_data").isJsonObject()) {
            return failure(400, "E40001", "u_ref_num, device_token and meta_data are required");
        }
        JsonObject user = backend.user(uRefNum);
        JsonObject pending = object(user, "lrs_eligibility");
        if (!text(body, "partner_reference_number").equals(text(pending, "partner_reference_number"))
                || number(body, "remittance_amount") != number(pending, "remittance_amount")) {
            return failure(400, "E12302", "No eligibility check for this request");
        }
        if (!user.has("lrs_orders")) {
            user.add("lrs_orders", new JsonObject());
        }
        JsonObject orders = user.getAsJsonObject("lrs_orders");
        double amount = number(body, "remittance_amount");
        double rate = number(body, "card_rate");
        String orderId = "ORD-" + uRefNum + "-" + (orders.size() + 1);
        JsonObject order = new JsonObject();
        order.addProperty("OrderId", orderId);
        order.addProperty("OrderNumber", orderId);
        order.addProperty("OrderType", "LRS");
        order.addProperty("OrderStatus", "PROCESSING");
        order.addProperty("PartnerRemittanceId", text(body, "partner_reference_number"));
        order.addProperty("EstimatedDepositDate", text(body, "estimated_deposit_date"));
        order.addProperty("placedOn", LocalDate.now().toString());
        order.addProperty("inrAmount", String.valueOf(amount));
        order.addProperty("RemittanceAmount", String.valueOf(amount));
        order.addProperty("cardRate", String.valueOf(rate));
        order.addProperty("usdAmount", String.valueOf(rate > 0 ? round2((amount - number(body, "inr_charges")) / rate) : 0));
        order.addProperty("tcs", text(body, "tcs_amount"));
        order.addProperty("productCode", text(body, "product_code"));
        order.addProperty("uRefNum", uRefNum);
        if (!text(body, "fund_id").isEmpty()) {
            order.addProperty("fund_id", text(body, "fund_id"));
            order.addProperty("fund_name", text(body, "fund_name"));
        }
        orders.add(orderId, order);
        user.addProperty("lrs_remitted_inr", number(user, "lrs_remitted_inr") + amount);
        user.remove("lrs_eligibility");
        JsonObject data = new JsonObject();
        data.addProperty("OrderId", orderId);
        return success(data);
    }

    static MockResponse orderDetails(BackendStandIn backend, RecordedRequest request) {
        JsonObject body = body(request);
        JsonObject order = order(backend, text(body, "u_ref_num"), text(body, "order_id"));
        return order == null ? failure(404, "E40401", "No such order") : success(order.deepCopy());
    }

    /** The GF view of an order (GET with u_ref_num and order_id), in that service's own shape. */
    static MockResponse gfOrderDetails(BackendStandIn backend, RecordedRequest request) {
        HttpUrl url = request.getRequestUrl();
        JsonObject order = order(backend, String.valueOf(url.queryParameter("u_ref_num")),
                String.valueOf(url.queryParameter("order_id")));
        if (order == null) {
            return failure(404, "E40401", "No such order");
        }
        JsonObject orderDetails = new JsonObject();
        orderDetails.addProperty("order_id", text(order, "OrderId"));
        orderDetails.addProperty("invested_amount", text(order, "inrAmount"));
        orderDetails.addProperty("fund_name", text(order, "fund_name"));
        JsonObject transaction = new JsonObject();
        transaction.addProperty("transaction_id", text(order, "PartnerRemittanceId"));
        transaction.addProperty("estimated_deposit_date", text(order, "EstimatedDepositDate"));
        transaction.addProperty("usd_amount", text(order, "usdAmount"));
        JsonObject data = new JsonObject();
        data.add("order_details", orderDetails);
        data.add("transaction_details", transaction);
        JsonObject reply = new JsonObject();
        reply.addProperty("type", "success");
        reply.addProperty("status", true);
        reply.addProperty("message", "Success");
        reply.addProperty("error_code", BackendStandIn.SUCCESS);
        reply.add("data", data);
        return new MockResponse().setResponseCode(200).setHeader("Content-Type", "application/json")
                .setBody(reply.toString());
    }

    private static JsonObject order(BackendStandIn backend, String uRefNum, String orderId) {
        JsonObject orders = uRefNum.isEmpty() ? new JsonObject() : object(backend.user(uRefNum), "lrs_orders");
        return orders.has(orderId) ? orders.getAsJsonObject(orderId) : null;
    }

    private static String[] bank(String bankMasterId) {
        for (String[] bank : BANK_MASTER) {
            if (bank[0].equals(bankMasterId)) {
                return bank;
            }
        }
        return null;
    }

    private static JsonObject fip(String name) {
        JsonObject fip = new JsonObject();
        fip.addProperty("DisplayName", name);
        fip.addProperty("FIPId", name.toUpperCase(Locale.US).replaceAll("[^A-Z]", "") + "-FIP");
        return fip;
    }

    private static String fileUrl(RecordedRequest request, String uRefNum, String fileName) {
        return request.getRequestUrl().newBuilder().encodedPath("/statements/").query(null)
                .addPathSegment(uRefNum).addPathSegment(fileName).build().toString();
    }

    private static JsonObject object(JsonObject parent, String key) {
        JsonElement value = parent.get(key);
        return value != null && value.isJsonObject() ? value.getAsJsonObject() : new JsonObject();
    }

    private static String text(JsonObject parent, String key) {
        JsonElement value = parent.get(key);
        return value == null || value.isJsonNull() || !value.isJsonPrimitive() ? "" : value.getAsString();
    }

    private static double number(JsonObject parent, String key) {
        try {
            return Double.parseDouble(text(parent, key));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static double round2(double value) {
        return Math.round(value * 100.0) / 100.0;
    }
}
