/*
 * Collects an account holder name and a 13–14 digit account number, checking both on every
 * keystroke and again when Proceed is tapped. Valid input opens a bottom sheet whose button
 * launches the system PDF picker. When a document is returned, the account number as typed and the
 * chosen URI are passed to PageReviewBankStatementActivity. Everything happens in order: proceed,
 * validate, sheet, picker, result callback, review page.
 */
package com.talvaren.sdk.presentation.ybl_lrs.manualUploadStatement;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.OpenableColumns;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;

import com.talvaren.sdk.R;
import com.talvaren.sdk.databinding.ActivityUploadBankStatementManuallyBinding;
import com.talvaren.sdk.databinding.BottomSheetUploadBankStatementBinding;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public class UploadBankStatementManuallyActivity extends AppCompatActivity {

    private ActivityUploadBankStatementManuallyBinding binding;

    /**
     * Registered as a field initializer, since registerForActivityResult must run before the
     * activity starts; binding is already set in onCreate before any launch.
     */
    private final ActivityResultLauncher<Intent> pdfPickerLauncher =
            registerForActivityResult(
                    new ActivityResultContracts.StartActivityForResult(),
                    result -> {
                        // A cancelled pick or a result without a URI leaves the user on the form.
                        if (result.getResultCode() == Activity.RESULT_OK &&
                                result.getData() != null &&
                                result.getData().getData() != null) {

                            Uri uri = result.getData().getData();

                            // The text is read untrimmed at the moment the picker returns.
                            String accNo = binding.etAccountNumber.getText().toString();

                            openReviewPage(uri, accNo);
                        }
                    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityUploadBankStatementManuallyBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Caps input at 14 characters, the upper bound of the 13–14 digit rule checked below.
        binding.etAccountNumber.setFilters(new InputFilter[]{
                new InputFilter.LengthFilter(14)
        });

        setupTextWatchers();

        binding.ivBack.setOnClickListener(v -> finish());

        binding.btnProceed.setOnClickListener(v -> {
            if (validateFields()) {
                showUploadStatementBottomSheet();
            }
        });
    }

    /**
     * Empty defaults for the other two callbacks let each watcher below override just
     * onTextChanged.
     */
    public abstract static class SimpleTextWatcher implements TextWatcher {
        @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
        @Override public void afterTextChanged(Editable s) {}
    }

    private void setupTextWatchers() {
        // Applies the same name rules as validateFields on each change, so errors appear and clear
        // while typing.
        binding.etAccountHolder.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String name = s.toString().trim();
                if (name.isEmpty()) showNameError("Account holder's name cannot be empty");
                else if (name.length() < 2) showNameError("Account holder's name should be at least 2 characters long");
                else hideNameError();
            }
        });

        binding.etAccountNumber.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String account = s.toString().trim();
                // Example: "1234567890123" (13 digits) clears the error; "12345678901a3" fails the
                // digit pattern.
                if (account.isEmpty()) showAccountError("Please enter account number");
                else if (!account.matches("\\d{13,14}")) showAccountError("Enter valid account number");
                else hideAccountError();
            }
        });
    }

    private void showUploadStatementBottomSheet() {
        BottomSheetDialog dialog = new BottomSheetDialog(this, R.style.BottomSheetDialogTheme);
        BottomSheetUploadBankStatementBinding sheetBinding =
                BottomSheetUploadBankStatementBinding.inflate(LayoutInflater.from(this));
        dialog.setContentView(sheetBinding.getRoot());

        setBoldDate(sheetBinding.tvNote);

        sheetBinding.ivCloseSheet.setOnClickListener(v -> dialog.dismiss());

        sheetBinding.uploadStatement.setOnClickListener(v -> {
            // The sheet is dismissed before the picker is launched over this activity.
            dialog.dismiss();
            pickPdf();
        });

        dialog.show();
    }

    /**
     * The span runs from the prefix length to the end, so only the appended range is bold; here
     * that is characters 33 to 52.
     */
    private void setBoldDate(TextView tvNote) {
        String text = "Upload 1 year statement covering ";
        String date = "Jan 2025 - Jan 2026";
        SpannableString spannable = new SpannableString(text + date);
        spannable.setSpan(
                new StyleSpan(android.graphics.Typeface.BOLD),
                text.length(), text.length() + date.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvNote.setText(spannable);
    }

    /**
     * Both fields are checked even if the first fails, so both errors can show at once.
     */
    private boolean validateFields() {
        String name = binding.etAccountHolder.getText().toString().trim();
        String account = binding.etAccountNumber.getText().toString().trim();
        boolean valid = true;

        if (name.isEmpty()) {
            showNameError("Account holder's name cannot be empty");
            valid = false;
        } else if (name.length() < 2) {
            showNameError("Account holder's name should be at least 2 characters long");
            valid = false;
        }

        if (account.isEmpty()) {
            showAccountError("Please enter account number");
            valid = false;
        } else if (!account.matches("\\d{13,14}")) {
            showAccountError("Enter valid account number");
            valid = false;
        }

        return valid;
    }

    private void showNameError(String message) {
        binding.tvNameError.setText(message);
        binding.tvNameError.setVisibility(View.VISIBLE);
        binding.nameContainer.setBackgroundResource(R.drawable.bg_textfield_error);
    }

    private void hideNameError() {
        binding.tvNameError.setVisibility(View.GONE);
        binding.nameContainer.setBackgroundResource(R.drawable.bg_textfield);
    }

    private void showAccountError(String message) {
        binding.tvAccountError.setText(message);
        binding.tvAccountError.setVisibility(View.VISIBLE);
        binding.accountContainer.setBackgroundResource(R.drawable.bg_textfield_error);
    }

    private void hideAccountError() {
        binding.tvAccountError.setVisibility(View.GONE);
        binding.accountContainer.setBackgroundResource(R.drawable.bg_textfield);
    }

    /**
     * ACTION_OPEN_DOCUMENT with CATEGORY_OPENABLE and a PDF type limits the choice to PDFs that
     * can be opened as a stream.
     */
    private void pickPdf() {
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
        intent.setType("application/pdf");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        pdfPickerLauncher.launch(Intent.createChooser(intent, "Select PDF"));
    }

    /**
     * PDF_URI is sent as a string and parsed back with Uri.parse on the review screen.
     */
    private void openReviewPage(Uri uri, String accountNumber) {
        Intent intent = new Intent(this, PageReviewBankStatementActivity.class);
        intent.putExtra("PDF_URI", uri.toString());
        intent.putExtra("PDF_NAME", getFileName(uri));
        intent.putExtra("ACCOUNT_NUMBER", accountNumber);
        startActivity(intent);
    }

    /**
     * Uses the content provider's display name when the URI is a content URI and a row is found,
     * otherwise the URI's last path segment.
     */
    @SuppressLint("Range")
    private String getFileName(Uri uri) {
        String result = null;
        if ("content".equals(uri.getScheme())) {
            Cursor cursor = getContentResolver().query(uri, null, null, null, null);
            try {
                if (cursor != null && cursor.moveToFirst())
                    result = cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME));
            } finally {
                if (cursor != null) cursor.close();
            }
        }
        return result != null ? result : uri.getLastPathSegment();
    }
}
