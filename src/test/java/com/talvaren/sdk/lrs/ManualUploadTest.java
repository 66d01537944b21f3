/*
 * Builds a password-protected one-page PDF, serves it at a content URI, and drives the manual
 * statement upload through the form, document picker, page review and password sheet. The form's
 * proceed button opens a sheet whose upload button starts the picker. The picked URI leads to the
 * review screen, whose submit opens the password sheet. A correct password uploads the file with
 * its password and account details and closes the review, and three wrong ones also close it. The
 * form's field rules are checked with no sheet opening. Sheets are found as Robolectric's latest
 * dialog, so each step expects the sheet it acts on to be the newest one shown.
 */
package com.talvaren.sdk.lrs;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.talvaren.sdk.HostApp;
import com.talvaren.sdk.R;
import com.talvaren.sdk.presentation.ybl_lrs.manualUploadStatement.PageReviewBankStatementActivity;
import com.talvaren.sdk.presentation.ybl_lrs.manualUploadStatement.UploadBankStatementManuallyActivity;
import com.talvaren.sdk.standin.BackendStandIn;
import com.tom_roush.pdfbox.android.PDFBoxResourceLoader;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.PDPage;
import com.tom_roush.pdfbox.pdmodel.encryption.AccessPermission;
import com.tom_roush.pdfbox.pdmodel.encryption.StandardProtectionPolicy;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.Base64;

/** A statement PDF uploaded by hand, with its password. */
@RunWith(RobolectricTestRunner.class)
public class ManualUploadTest {

    /**
     * The content resolver is told to serve the generated PDF at this URI, and the uploaded file
     * name is expected to match its last segment.
     */
    private static final Uri PDF = Uri.parse("content://com.example.documents/statement.pdf");
    private BackendStandIn backend;
    /**
     * These are the exact bytes served, kept so the uploaded blob can be compared with them.
     */
    private byte[] pdf;

    @Before
    public void setUp() throws Exception {
        backend = HostApp.start();
        Lrs.startWithYesBank();
        // PDFBox on Android needs its resources loaded before any document is built.
        PDFBoxResourceLoader.init(RuntimeEnvironment.getApplication());
        try (PDDocument document = new PDDocument(); ByteArrayOutputStream out = new ByteArrayOutputStream()) {
            document.addPage(new PDPage());
            // "pw-1234" is the user password, the one the sheet accepts; the owner password is
            // never entered.
            StandardProtectionPolicy policy = new StandardProtectionPolicy("owner-pw", "pw-1234", new AccessPermission());
            policy.setEncryptionKeyLength(128);
            document.protect(policy);
            document.save(out);
            pdf = out.toByteArray();
        }
        // The supplier makes a new stream on each open, so each read starts from the first byte
        // whatever reads came before.
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver())
                .registerInputStreamSupplier(PDF, () -> new ByteArrayInputStream(pdf));
    }

    @After
    public void tearDown() {
        HostApp.close();
    }

    private static UploadBankStatementManuallyActivity form(String name, String account) {
        UploadBankStatementManuallyActivity form = HostApp.launch(UploadBankStatementManuallyActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), UploadBankStatementManuallyActivity.class));
        ((EditText) form.findViewById(R.id.etAccountHolder)).setText(name);
        ((EditText) form.findViewById(R.id.etAccountNumber)).setText(account);
        // Proceed either shows the field errors or opens the upload sheet that pickAndSubmit uses.
        form.findViewById(R.id.btnProceed).performClick();
        return form;
    }

    /** Picks the PDF through the document picker, opens the review the form hands on to and submits. */
    private PageReviewBankStatementActivity pickAndSubmit(UploadBankStatementManuallyActivity form) throws Exception {
        // The latest dialog is the sheet opened by the form's proceed click.
        ShadowDialog.getLatestDialog().findViewById(R.id.uploadStatement).performClick();
        Intent chooser = HostApp.awaitNextActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The picker's result goes straight to the form with the PDF URI, as if the user had
        // picked it.
        shadowOf(form).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(PDF));
        Intent next = Lrs.next(PageReviewBankStatementActivity.class);
        PageReviewBankStatementActivity review = HostApp.launch(PageReviewBankStatementActivity.class, next);
        review.findViewById(R.id.btnSubmitForVerification).performClick();
        // The password sheet appears only after the submit work completes, so the test waits for
        // it.
        Lrs.waitFor(() -> passwordSheet() != null);
        return review;
    }

    private static Dialog passwordSheet() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The password sheet reuses the form's ids: etAccountHolder is its password field,
        // tvNameError its error text and uploadStatement its submit button. Finding that field is
        // also what tells the sheet apart from other dialogs.
        return dialog != null && dialog.isShowing() && dialog.findViewById(R.id.etAccountHolder) != null ? dialog : null;
    }

    /** Enters a password on the sheet; returns the sheet's error, or null once it has closed. */
    private static String enter(String password) throws InterruptedException {
        Dialog sheet = passwordSheet();
        ((EditText) sheet.findViewById(R.id.etAccountHolder)).setText(password);
        // Hiding the old error first means the wait below ends only on a new error or on the sheet
        // closing.
        sheet.findViewById(R.id.tvNameError).setVisibility(View.GONE);
        sheet.findViewById(R.id.uploadStatement).performClick();
        Lrs.waitFor(() -> !sheet.isShowing() || sheet.findViewById(R.id.tvNameError).getVisibility() == View.VISIBLE);
        return sheet.isShowing() ? Lrs.text(sheet.findViewById(R.id.tvNameError)) : null;
    }

    @Test
    public void theStatementAndItsPasswordAreUploaded() throws Exception {
        PageReviewBankStatementActivity review = pickAndSubmit(form("Asha Rao", "12345678901234"));
        // A wrong password keeps the sheet open with its error, and the right one closes it.
        assertEquals("Incorrect password entered, please retry", enter("wrong"));
        assertEquals(null, enter("pw-1234"));
        Lrs.waitFor(review::isFinishing);
        JsonObject upload = BackendStandIn.body(backend.takeRequest("/v1/oms/upload_manual_statement/"));
        assertEquals("12345678901234", upload.get("bank_account_number").getAsString());
        assertEquals(Lrs.USER, upload.get("u_ref_num").getAsString());
        JsonObject file = upload.getAsJsonObject("file_data");
        assertEquals("statement.pdf", file.get("file_name").getAsString());
        assertEquals("pw-1234", file.get("password").getAsString());
        // The file travels as base64 and must decode to exactly the bytes served.
        assertArrayEquals(pdf, Base64.getDecoder().decode(file.get("file_blob").getAsString()));
        assertEquals("Bank statement uploaded successfully", Lrs.lastToast());
        // A successful upload leaves a case id in the user's stored statement.
        assertTrue(backend.user(Lrs.USER).getAsJsonObject("bank_statement").has("NewgenCaseId"));
    }

    @Test
    public void threeWrongPasswordsEndTheReview() throws Exception {
        // A 13-digit account number passes the form as well.
        PageReviewBankStatementActivity review = pickAndSubmit(form("Asha Rao", "1234567890123"));
        enter("a1");
        enter("a2");
        // The third wrong password closes the sheet instead of showing the error, so enter returns
        // null.
        assertEquals(null, enter("a3"));
        assertTrue(review.isFinishing());
        assertEquals("Maximum limit reached, please re-upload", Lrs.lastToast());
    }

    @Test
    public void theNameAndAccountNumberRules() {
        // Each row holds the name, the account number, the expected name error (null when none
        // shows) and the expected account error. The rows are: empty fields, a one-letter name
        // with a 12-digit number, and a number containing a letter.
        String[][] cases = {{"", "", "Account holder's name cannot be empty", "Please enter account number"},
                {"A", "123456789012", "Account holder's name should be at least 2 characters long", "Enter valid account number"},
                {"Asha", "12345678901a3", null, "Enter valid account number"}};
        for (String[] c : cases) {
            UploadBankStatementManuallyActivity form = form(c[0], c[1]);
            View nameError = form.findViewById(R.id.tvNameError);
            assertEquals(c[2], nameError.getVisibility() == View.VISIBLE ? Lrs.text(nameError) : null);
            assertEquals(c[3], Lrs.text(form.findViewById(R.id.tvAccountError)));
            // No case may open the upload sheet.
            assertFalse(ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        }
    }
}
