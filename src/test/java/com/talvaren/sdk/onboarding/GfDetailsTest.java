/*
 * Robolectric tests of the GF/NTB path from the YES Bank info screen through the terms screen to
 * the details form. setUp sets a "gf" session but binds no device. openDetails launches the form,
 * lets delayed main-looper work run and waits for the education dropdown to show its placeholder.
 * The helpers type the names, pick an education row from the bottom sheet and press proceed. The
 * tests check the validation messages and toasts, the master-data request, and the
 * professional-details body sent to the backend, plus the error page when saving fails. Every
 * helper works on the details field, so openDetails must run first.
 */
package com.talvaren.sdk.onboarding;

import static com.talvaren.sdk.onboarding.Onboarding.screenName;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.talvaren.sdk.HostApp;
import com.talvaren.sdk.R;
import com.talvaren.sdk.presentation.user_onboarding.sim_binding.NTBYesBankInfoActivity;
import com.talvaren.sdk.presentation.user_onboarding.sim_binding.OtherDetailsNtbActivity;
import com.talvaren.sdk.presentation.user_onboarding.sim_binding.TermsAndConditionsGFActivity;
import com.talvaren.sdk.standin.BackendStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** A GF/NTB customer accepts YES Bank's terms and gives their parents' names and education. */
@RunWith(RobolectricTestRunner.class)
public class GfDetailsTest {

    private BackendStandIn backend;
    /**
     * Set by openDetails and read by names, pickEducation and proceed.
     */
    private OtherDetailsNtbActivity details;

    @Before
    public void setUp() {
        backend = HostApp.start();
        Onboarding.session("gf");
    }

    @After
    public void tearDown() {
        HostApp.close();
    }

    /** Opens the details screen and waits for the education options from the master data. */
    private void openDetails(Intent intent) throws Exception {
        details = HostApp.launch(OtherDetailsNtbActivity.class, intent);
        // Advances the main looper's clock by one second, so work the screen posted with a delay
        // of up to that long runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        TextView education = details.findViewById(R.id.dropdownEducation);
        // Onboarding.waitUntil gives up after 5 seconds without failing; the assertEquals that
        // follows is what fails if the options never arrive.
        Onboarding.waitUntil(() -> education.getText().length() > 0);
        assertEquals("Select option", education.getText().toString());
    }

    /** Types the names key by key (the fields' filter takes a space only after a letter). */
    private void names(String father, String mother) {
        String[] values = {father, mother};
        int[] fields = {R.id.etFatherName, R.id.etMotherName};
        for (int i = 0; i < 2; i++) {
            EditText field = details.findViewById(fields[i]);
            // Cleared first so a second call replaces the earlier names instead of adding to them.
            field.setText("");
            for (char key : values[i].toCharArray()) {
                // Appending one character at a time lets each keystroke pass the field's input
                // filter as typing would, so "Ramesh Kumar" keeps its space.
                field.append(String.valueOf(key));
            }
        }
    }

    private void pickEducation(int row) {
        details.findViewById(R.id.dropdownEducation).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The bottom sheet that the dropdown click just opened.
        Dialog sheet = ShadowDialog.getLatestDialog();
        RecyclerView options = sheet.findViewById(R.id.recyclerOptions);
        // A RecyclerView creates no rows until it is measured and laid out, and without them
        // findViewHolderForAdapterPosition would return null.
        options.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        options.layout(0, 0, 1000, 2000);
        // Row 0 is the first education option; the test expects its code to be sent as "EDU01".
        options.findViewHolderForAdapterPosition(row).itemView.performClick();
    }

    private void proceed() {
        details.findViewById(R.id.btnProceed).performClick();
        // Runs the work the click posted to the main looper before the test asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theTermsAndDetailsReachTheBank() throws Exception {
        NTBYesBankInfoActivity info = HostApp.launch(NTBYesBankInfoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NTBYesBankInfoActivity.class));
        info.findViewById(R.id.btnProceedActivation).performClick();
        Intent terms = HostApp.awaitNextActivity();
        TermsAndConditionsGFActivity accept = HostApp.launch(TermsAndConditionsGFActivity.class, terms);
        ((CheckBox) accept.findViewById(R.id.cbOnboarding)).setChecked(true);
        accept.findViewById(R.id.btnProceed).performClick();
        // Only cbOnboarding is ticked here, so proceed must refuse; both boxes are needed.
        assertEquals("Please accept all Terms & conditions", Onboarding.toastText());
        // Checked on the application, so no start from any screen slips through.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        ((CheckBox) accept.findViewById(R.id.cbTerms)).setChecked(true);
        accept.findViewById(R.id.btnProceed).performClick();
        Intent next = HostApp.awaitNextActivity();
        assertEquals("OtherDetailsNtbActivity", screenName(next));

        openDetails(next);
        assertEquals("educational_qualification",
                BackendStandIn.body(backend.takeRequest("/v1/bff/get_master_data/")).get("type").getAsString());
        names("Ramesh Kumar", "Sita");
        pickEducation(0);
        proceed();
        // Saving completes asynchronously, so the test polls until the form closes before reading
        // the request.
        Onboarding.waitUntil(details::isFinishing);
        JsonObject sent = BackendStandIn.body(backend.takeRequest("/v3/bff/user_professional_details/"));
        assertEquals("EDU01", sent.get("educational_qualifications").getAsString());
        assertEquals("Ramesh Kumar", sent.get("father_spouse_name").getAsString());
        // The mother's name is nested under "name_of_parents", while the father's goes flat as
        // "father_spouse_name".
        assertEquals("Sita", sent.getAsJsonObject("name_of_parents").get("mothers_name").getAsString());
        assertEquals("Professional details saved", Onboarding.toastText());
        assertTrue(details.isFinishing());
    }

    @Test
    public void namesAndEducationAreCheckedAndABankErrorIsShown() throws Exception {
        openDetails(new Intent(RuntimeEnvironment.getApplication(), OtherDetailsNtbActivity.class));
        TextView fatherError = details.findViewById(R.id.tvFatherNameError);
        TextView motherError = details.findViewById(R.id.tvMotherNameError);
        // "R" has 1 character, under the minimum of 2, and the empty mother's name trips its own
        // message.
        names("R", "");
        proceed();
        assertEquals("Father's name must be at least 2 characters long", fatherError.getText().toString());
        assertEquals("Mother's name cannot be empty", motherError.getText().toString());
        // 10 + 1 + 10 + 1 + 10 + 1 + 3 = 36 characters, one over the 35 allowed.
        names("Abcdefghij Abcdefghij Abcdefghij Abc", "Sita");
        proceed();
        assertEquals("Father's name cannot be longer than 35 characters", fatherError.getText().toString());

        names("Ramesh", "Sita");
        proceed();
        // With valid names, the missing education choice is reported by toast and starts nothing.
        assertEquals("Please select educational qualification", Onboarding.toastText());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        backend.failNext("/v3/bff/user_professional_details/", 400, "E40012", "Details could not be saved");
        pickEducation(0);
        proceed();
        Intent error = HostApp.awaitNextActivity();
        assertEquals("CommonErrorActivity", screenName(error));
        // For this call the backend's message lands in "description", not in "title" as in other
        // error pages.
        assertEquals("Details could not be saved", error.getStringExtra("description"));
    }
}
