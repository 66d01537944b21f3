/*
 * Collects an account holder's name and a 13- or 14-digit account number, and validates them live
 * through text watchers and again when Proceed is tapped. When both pass, it shows a bottom sheet
 * whose upload button opens the system document picker for a PDF. The picked URI comes back
 * through pdfPickerLauncher to onPdfPicked. That starts PageReviewBankStatementActivity with the
 * URI, its display name, the typed account number and session values from SDKGlobal. The show and
 * hide error helpers are the only code that changes the error labels and field backgrounds, and
 * both the watchers and validateFields go through them.
 */
package com.talvaren.sdk.presentation.ybl_lrs.manualUploadStatement;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.provider.OpenableColumns;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.talvaren.sdk.R;
import com.talvaren.sdk.databinding.ActivityUploadBankStatementManuallyBinding;
import com.talvaren.sdk.databinding.BottomSheetUploadBankStatementBinding;
import com.talvaren.sdk.helper.BaseSDKActivity;
import com.talvaren.sdk.helper.SDKglobal.SDKGlobal;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public class UploadBankStatementManuallyActivity extends BaseSDKActivity {

    /**
     * Set in onCreate before any listener is attached; every helper reads its views through it, so
     * none of them may run before onCreate.
     */
    private ActivityUploadBankStatementManuallyBinding binding;

    /**
     * Registered as a field initializer so registration happens during construction, before the
     * activity reaches STARTED, which AndroidX requires; the picker's result is delivered to
     * onPdfPicked.
     */
    private final ActivityResultLauncher<Intent> pdfPickerLauncher =
            registerForActivityResult(
                    new ActivityResultContracts.StartActivityForResult(),
                    this::onPdfPicked
            );

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityUploadBankStatementManuallyBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // account_number
        binding.etAccountNumber.setFilters(new InputFilter[]{new InputFilter.LengthFilter(14)});

        // Watchers fire only on edits, so a field the user never touched shows no error until
        // validateFields runs on Proceed.
        setupTextWatchers();

        binding.ivBack.setOnClickListener(v -> finish());
        binding.btnProceed.setOnClickListener(v -> {
            // The sheet opens only when both fields pass; otherwise validateFields has already
            // shown the error for every failing field.
            if (validateFields()) {
                showUploadStatementBottomSheet();
            }
        });
    }

    // ---------------------------
    // Validation / text watchers
    // ---------------------------
    private void setupTextWatchers() {

        binding.etAccountHolder.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every keystroke, so the first character typed already shows the
                // short-name error: "A" trims to length 1 and fails, "Al" clears it, and
                // whitespace-only input trims to empty.
                String name = s.toString().trim();
                if (name.isEmpty()) {
                    showNameError("Account holder's name cannot be empty");
                } else if (name.length() < 2) {
                    showNameError("Account holder's name should be at least 2 characters long");
                } else {
                    hideNameError();
                }
            }
        });

        binding.etAccountNumber.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String account = s.toString().trim();
                if (account.isEmpty()) {
                    showAccountError("Please enter account number");
                } else if (!account.matches("\\d{13,14}")) {
                    showAccountError("Enter valid account number");
                } else {
                    hideAccountError();
                }
            }
        });
    }

    /**
     * Builds a new dialog and binding on every Proceed tap, so no state carries over from an
     * earlier sheet.
     */
    private void showUploadStatementBottomSheet() {

        BottomSheetDialog dialog =
                new BottomSheetDialog(UploadBankStatementManuallyActivity.this, R.style.BottomSheetDialogTheme);

        BottomSheetUploadBankStatementBinding sheetBinding =
                BottomSheetUploadBankStatementBinding.inflate(LayoutInflater.from(this));

        dialog.setContentView(sheetBinding.getRoot());


        setBoldDate(sheetBinding.tvNote);
        sheetBinding.ivCloseSheet.setOnClickListener(v -> dialog.dismiss());
        sheetBinding.uploadStatement.setOnClickListener(v -> {
            // The sheet is dismissed before the picker launches, so it is not still showing when
            // the user returns from the picker.
            dialog.dismiss();
            pickPdf();

        });

        dialog.show();
    }

    /**
     * Bolds only the second string: the span starts at index 33, the length of the first string,
     * and ends at 52, the end of the combined text; EXCLUSIVE_EXCLUSIVE keeps text inserted at
     * either edge unbolded.
     */
    private void setBoldDate(TextView tvNote) {
        String firstText = "Upload 1 year statement covering ";
        String secondText = "Jan 2025 - Jan 2026";

        SpannableString spannable = new SpannableString(firstText + secondText);
        spannable.setSpan(
                new StyleSpan(Typeface.BOLD),
                firstText.length(),
                firstText.length() + secondText.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        );

        tvNote.setText(spannable);
    }

    private boolean validateFields() {
        String name = binding.etAccountHolder.getText().toString().trim();
        String account = binding.etAccountNumber.getText().toString().trim();

        // Both fields are checked without stopping at the first failure, so both errors can show
        // at once; a passing field is not cleared here, because hiding errors is left to the text
        // watchers.
        boolean valid = true;

        // Validate name
        if (name.isEmpty()) {
            showNameError("Account holder's name cannot be empty");
            valid = false;
        } else if (name.length() < 2) {
            showNameError("Account holder's name should be at least 2 characters long");
            valid = false;
        }

        // Validate account number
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


    // ---------------------------
    // PDF picking & navigation
    // ---------------------------
    private void pickPdf() {
        // ACTION_OPEN_DOCUMENT with the PDF MIME type and CATEGORY_OPENABLE limits the choices to
        // PDFs that can be opened as a stream; the chooser wrapper gives the picker its title.
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
        intent.setType("application/pdf");
        intent.addCategory(Intent.CATEGORY_OPENABLE);

        pdfPickerLauncher.launch(
                Intent.createChooser(intent, "Select PDF")
        );
    }

    private void openReviewPage(Uri uri, String accountNumber) {
        Intent intent = new Intent(
                UploadBankStatementManuallyActivity.this,
                PageReviewBankStatementActivity.class
        );

        // The URI travels as a string, so the receiver must parse it back; every extra key is a
        // plain string literal, so renaming one means changing it wherever that extra is read.
        intent.putExtra("PDF_URI", uri.toString());
        intent.putExtra("PDF_NAME", getFileName(uri));
        intent.putExtra("ACCOUNT_NUMBER",accountNumber);
        // Session values are read from SDKGlobal when the review page is launched, not when this
        // activity was created.
        intent.putExtra("access_token", SDKGlobal.getAccessToken());
        intent.putExtra("partner_key", SDKGlobal.getPartnerKey());
        intent.putExtra("u_ref_num", SDKGlobal.getUserRefNum());
        // The bank master id FIpsListActivity sends with its consent request.
        intent.putExtra("bank_master_id", "e13b085a-5853-4c61-929e-e0aee94b144a");
        startActivity(intent);
    }

    /**
     * The suppression covers getColumnIndex, whose result can be -1 when the column is absent.
     */
    @SuppressLint("Range")
    private String getFileName(Uri uri) {
        String result = null;

        // Only content URIs are queried for a display name; any other scheme, or a query that
        // returns no row, falls back to the URI's last path segment, which may itself be null.
        if ("content".equals(uri.getScheme())) {
            Cursor cursor = getContentResolver().query(uri, null, null, null, null);
            try {
                if (cursor != null && cursor.moveToFirst()) {
                    result = cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME));
                }
            } finally {
                // Closed in finally so the cursor is released even if reading the column throws.
                if (cursor != null) cursor.close();
            }
        }

        if (result == null) {
            result = uri.getLastPathSegment();
        }

        return result;
    }

    private void onPdfPicked(ActivityResult result) {
        // A cancelled picker, or a result without a URI, does nothing and leaves the user on this
        // screen.
        if (result.getResultCode() == Activity.RESULT_OK
                && result.getData() != null
                && result.getData().getData() != null) {
            Uri uri = result.getData().getData();
            // The account number is read again from the field when the result arrives, not
            // captured when Proceed was tapped.
            openReviewPage(uri,binding.etAccountNumber.getText().toString());
        }
    }

    // ---------------------------
    // Helper abstract TextWatcher
    // ---------------------------
    public abstract static class SimpleTextWatcher implements android.text.TextWatcher {
        /**
         * Empty before and after callbacks let each watcher above override only onTextChanged,
         * which stays abstract.
         */
        @Override public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {}
        @Override public void afterTextChanged(Editable s) {}
    }
}
