/*
 * Lets the user review a chosen bank statement PDF and submit it for verification. onCreate
 * requires a token, partner key and user reference, then shows the name of the file from the
 * PDF_URI extra. On submit, a worker thread checks whether the PDF is password protected.
 * Protected files go through a password sheet that allows three wrong tries, and other files go
 * straight to proceedWithUpload. That method reads the whole file, Base64-encodes it, wraps it
 * with the name, password, account number, user reference and bank master id, and sends it through
 * the repository, whose replies arrive in onResponse or onError.
 */
package com.talvaren.sdk.presentation.ybl_lrs.manualUploadStatement;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talvaren.sdk.R;
import com.talvaren.sdk.common.activity.CommonErrorActivity;
import com.talvaren.sdk.common.models.res.CommonErrorRes;
import com.talvaren.sdk.databinding.ActivityPageReviewBankStatementBinding;
import com.talvaren.sdk.helper.BaseSDKActivity;
import com.talvaren.sdk.onboarding.ToastUtils;
import com.talvaren.sdk.presentation.ybl_lrs.manualUploadStatement.models.UploadBankStatementReqModel;
import com.talvaren.sdk.presentation.ybl_lrs.manualUploadStatement.models.VerifyBankStatementResModel;
import com.talvaren.sdk.network.api.Repository;
import com.talvaren.sdk.network.api.ApiCallBack;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.tom_roush.pdfbox.android.PDFBoxResourceLoader;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.encryption.InvalidPasswordException;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

import org.json.JSONObject;

public class PageReviewBankStatementActivity extends BaseSDKActivity implements ApiCallBack {

    private ActivityPageReviewBankStatementBinding binding;

    private Repository repository;
    private String accessToken, partnerKey, userRefNum, bankMasterId;

    private Uri pdfUri;
    /**
     * Counts consecutive wrong passwords in the sheet. A correct password resets it to zero, and
     * reaching 3 closes the screen.
     */
    private int passwordAttemptCount = 0;

    /**
     * Bytes of the last PDF read. proceedWithUpload writes it on a worker thread and reads it back
     * on the UI thread; null means reading failed.
     */
    private byte[] blobPdf;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        repository = Repository.getInstance();

        accessToken = getIntent().getStringExtra("access_token");
        partnerKey = getIntent().getStringExtra("partner_key");
        userRefNum = getIntent().getStringExtra("u_ref_num");
        bankMasterId = getIntent().getStringExtra("bank_master_id");

        // The token, partner key and user reference must each be non-empty; the bank master id is
        // not checked. If one is missing, the error page opens and the layout is never inflated,
        // so nothing after this point may touch binding.
        if (accessToken == null || accessToken.isEmpty() ||
                partnerKey == null || partnerKey.isEmpty() ||
                userRefNum == null || userRefNum.isEmpty()) {

            navigateToErrorPage("Parameter Missing",
                    "Required SDK parameters are missing.");
            finish();

        } else {
            try {
                // PDFBox loads its resources here before any PDDocument.load call; a failure is
                // swallowed.
                PDFBoxResourceLoader.init(getApplicationContext());
            } catch (Exception ignored) {
            }

            binding = ActivityPageReviewBankStatementBinding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());

            // Without this extra pdfUri stays null, and the submit button only shows a toast.
            String uriString = getIntent().getStringExtra("PDF_URI");
            if (uriString != null) {
                pdfUri = Uri.parse(uriString);
                binding.tvFileName.setText(getFileName(pdfUri));
            }

            binding.ivClose.setOnClickListener(v -> finish());
            binding.btnReUpload.setOnClickListener(v -> finish());

            binding.btnSubmitForVerification.setOnClickListener(v -> {
                if (pdfUri == null) {
                    ToastUtils.showErrorToast(this, "No PDF selected, Please select a PDF to proceed");
                } else {
                    checkPdfProtection();
                }
            });
        }
    }

    private void checkPdfProtection() {
        // Opening the file with PDFBox runs on a new thread, and the result returns to the UI
        // thread through runOnUiThread before any view is touched.
        new Thread(() -> {
            boolean isProtected = isPdfPasswordProtected(pdfUri);

            runOnUiThread(() -> {
                if (isProtected) {
                    showPasswordBottomSheet();
                } else {
                    proceedWithUpload(null);
                }
            });
        }).start();
    }

    // Opening without a password fails with InvalidPasswordException for protected PDFs.
    private boolean isPdfPasswordProtected(Uri uri) {
        // Any failure other than a password error, such as an unreadable stream, counts as not
        // protected, so the flow goes on to proceedWithUpload.
        try (InputStream inputStream = getContentResolver().openInputStream(uri)) {
            PDDocument document = PDDocument.load(inputStream, (String) null);
            document.close();
            return false;
        } catch (InvalidPasswordException e) {
            return true;
        } catch (Exception e) {
            System.err.println(e.getMessage());
            return false;
        }
    }

    /**
     * Returns true only when PDFBox opens the file with this password. A wrong password and any
     * other failure both return false, so an I/O error also counts as a wrong attempt.
     */
    private boolean verifyPdfPassword(Uri uri, String password) {
        try (InputStream inputStream = getContentResolver().openInputStream(uri)) {
            PDDocument document = PDDocument.load(inputStream, password);
            document.close();
            return true;
        } catch (InvalidPasswordException e) {
            return false;
        } catch (Exception e) {
            System.err.println(e.getMessage());
            return false;
        }
    }

    /**
     * password is null for unprotected files and is sent as an empty string. Only the file read
     * runs off the UI thread; building the request and calling the repository happen on the UI
     * thread, which also reads the file name from its view.
     */
    private void proceedWithUpload(String password) {
        showLoader();

        new Thread(() -> {
            blobPdf = convertPdfToBlob(pdfUri);
            runOnUiThread(() -> {
                if (blobPdf == null) {
                    hideLoader();
                    ToastUtils.showErrorToast(this, "Failed to read PDF, Please try again");
                    return;
                }

                // NO_WRAP keeps the Base64 text on a single line, so the JSON string carries no
                // line breaks.
                String base64File = Base64.encodeToString(blobPdf, Base64.NO_WRAP);

                UploadBankStatementReqModel.FileData fileData =
                        new UploadBankStatementReqModel.FileData(
                                binding.tvFileName.getText().toString(),
                                password != null ? password : "",
                                base64File
                        );

                UploadBankStatementReqModel request =
                        new UploadBankStatementReqModel(
                                getIntent().getStringExtra("ACCOUNT_NUMBER"),
                                userRefNum,
                                bankMasterId,
                                fileData
                        );
                showLoader();
                repository.uploadManualBankStatement(
                        "/v1/oms/upload_manual_statement/",
                        this,
                        accessToken,
                        partnerKey,
                        request
                );
            });
        }).start();
    }

    @Override
    public void onResponse(Object response, String apiType) {
        showLoader();
        if ("/v1/oms/upload_manual_statement/".equals(apiType)) {
            hideLoader();
            VerifyBankStatementResModel res = (VerifyBankStatementResModel) response;

            if (res != null && Boolean.TRUE.equals(res.getStatus())) {
                ToastUtils.showSuccessToast(this, res.getMessage());
                finish();
            } else {
                ToastUtils.showErrorToast(this,
                        res != null ? res.getMessage() : "Statement verification failed");
            }
        }
    }

    @Override
    public void onError(Object jsonObject) {
        hideLoader();
        try {
            Gson gson = new Gson();
            CommonErrorRes errorResponse;
            if (jsonObject instanceof JSONObject) {
                errorResponse = gson.fromJson(jsonObject.toString(), CommonErrorRes.class);
            } else if (jsonObject instanceof String) {
                errorResponse = gson.fromJson((String) jsonObject, CommonErrorRes.class);
            } else {
                throw new IllegalArgumentException("Unknown error response type");
            }
            navigateToErrorPage(errorResponse.getMessage(),
                    errorResponse.getErrorStatus().get(0).getMessage());
            finish();
        } catch (Exception e) {
            System.err.println(e.getMessage());
            navigateToErrorPage("Something went wrong", "Failed to get order status details");
            finish();
        }

    }

    /**
     * Copies the whole file into memory in 4096-byte chunks; a 10000-byte file takes reads of
     * 4096, 4096 and 1808 bytes before read returns -1. Any failure, including a null stream from
     * the resolver, returns null.
     */
    private byte[] convertPdfToBlob(Uri pdfUri) {
        try (InputStream inputStream = getContentResolver().openInputStream(pdfUri);
             ByteArrayOutputStream buffer = new ByteArrayOutputStream()) {
            byte[] data = new byte[4096];
            int nRead;
            while ((nRead = inputStream.read(data)) != -1) {
                buffer.write(data, 0, nRead);
            }
            return buffer.toByteArray();
        } catch (Exception e) {
            System.err.println(e.getMessage());
            return null;
        }
    }

    /**
     * An empty password after trimming is rejected at once and does not count as an attempt;
     * otherwise the check runs on a worker thread.
     */
    private void showPasswordBottomSheet() {
        BottomSheetDialog dialog = new BottomSheetDialog(this, R.style.BottomSheetDialogTheme);
        View view = LayoutInflater.from(this).inflate(R.layout.bottom_sheet_enter_password, null);
        dialog.setContentView(view);

        ImageView ivClose = view.findViewById(R.id.ivCloseSheet);
        // These ids hold the password field, its error label and, below, its frame.
        EditText etPassword = view.findViewById(R.id.etAccountHolder);
        TextView tvError = view.findViewById(R.id.tvNameError);
        Button btnConfirm = view.findViewById(R.id.uploadStatement);

        ivClose.setOnClickListener(v -> dialog.dismiss());

        LinearLayout nameContainer = view.findViewById(R.id.nameContainer);

        btnConfirm.setOnClickListener(v -> {
            String password = etPassword.getText().toString().trim();
            if (password.isEmpty()) {
                tvError.setText("Please enter password");
                tvError.setVisibility(View.VISIBLE);
                nameContainer.setBackgroundResource(R.drawable.bg_textfield_error);
                return;
            }

            tvError.setVisibility(View.GONE);
            nameContainer.setBackgroundResource(R.drawable.bg_textfield);

            new Thread(() -> {
                boolean isValid = verifyPdfPassword(pdfUri, password);

                runOnUiThread(() -> {
                    if (isValid) {
                        passwordAttemptCount = 0;
                        nameContainer.setBackgroundResource(R.drawable.bg_textfield);
                        tvError.setVisibility(View.GONE);
                        dialog.dismiss();
                        proceedWithUpload(password);
                    } else {
                        // Example: two wrong entries bring the count to 1 and then 2 and show the
                        // error each time; a third brings it to 3, which dismisses the sheet,
                        // shows a toast and finishes the screen.
                        passwordAttemptCount++;
                        if (passwordAttemptCount >= 3) {
                            dialog.dismiss();
                            ToastUtils.showErrorToast(this, "Maximum limit reached, please re-upload");
                            finish();
                        } else {
                            tvError.setText("Incorrect password entered, please retry");
                            tvError.setVisibility(View.VISIBLE);
                            nameContainer.setBackgroundResource(R.drawable.bg_textfield_error);
                        }
                    }
                });
            }).start();
        });

        dialog.show();
        // Adjust-resize lets the keyboard shrink the window so it does not cover the sheet.
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        View bottomSheet = dialog.findViewById(com.google.android.material.R.id.design_bottom_sheet);
        if (bottomSheet != null) {
            // The sheet opens fully expanded, and skipping the collapsed state means a drag down
            // hides it instead of stopping half-way.
            BottomSheetBehavior<View> behavior = BottomSheetBehavior.from(bottomSheet);
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            behavior.setSkipCollapsed(true);
        }
    }

    @SuppressLint("Range")
    private String getFileName(Uri uri) {
        String result = null;
        if ("content".equals(uri.getScheme())) {
            Cursor cursor = getContentResolver().query(uri, null, null, null, null);
            try {
                if (cursor != null && cursor.moveToFirst()) {
                    result = cursor.getString(cursor.getColumnIndex("_display_name"));
                }
            } finally {
                if (cursor != null) cursor.close();
            }
        }
        return result != null ? result : uri.getLastPathSegment();
    }

    /**
     * Opens CommonErrorActivity with the "ybl_lrs" button action but does not finish this screen;
     * callers finish it themselves.
     */
    private void navigateToErrorPage(String title, String description) {
        Intent intent = new Intent(this, CommonErrorActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("description", description);
        intent.putExtra("btnAction", "ybl_lrs");
        startActivity(intent);
    }

    private void showLoader() {

        // The loader texts are looked up from the activity and set again on every call, before the
        // loader is made visible.
        TextView titleText = findViewById(R.id.titleLoadingView);
        TextView descriptionText = findViewById(R.id.descriptionLoadingView);

        titleText.setText("Verifying Bank Statement");
        descriptionText.setText("Please do not close the app or press back");

        binding.appreciateCoinLoader.getRoot().setVisibility(View.VISIBLE);
    }

    private void hideLoader() {
        binding.appreciateCoinLoader.getRoot().setVisibility(View.GONE);
    }
}
