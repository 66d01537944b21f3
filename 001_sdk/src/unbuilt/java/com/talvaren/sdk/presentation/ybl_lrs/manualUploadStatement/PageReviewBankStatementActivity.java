/*
 * Runs the review-and-submit step for a bank statement PDF that was already picked. onCreate
 * checks the required intent extras and shows the file name. Submitting tests on a worker thread
 * whether the PDF opens without a password; if not, a bottom sheet asks for one and allows up to
 * three wrong tries. Once the PDF can be read, its bytes are loaded and Base64-encoded, then sent
 * through the Repository, and the result comes back through the ApiCallBack methods onResponse and
 * onError. pdfUri, blobPdf and passwordAttemptCount are shared between the UI thread and the
 * worker threads started here.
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
import com.talvaren.sdk.rest_utility.repository.Repository;
import com.talvaren.sdk.rest_utility.util.ApiCallBack;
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

    private Repository repository;
    private ActivityPageReviewBankStatementBinding binding;
    private String accessToken;
    private String partnerKey;
    private String userRefNum;
    private String bankMasterId;

    private Uri pdfUri;
    /**
     * Filled on a worker thread and read back on the UI thread; null means the file could not be
     * read.
     */
    private byte[] blobPdf;

    /**
     * Counts wrong passwords across submissions in the sheet, is reset to 0 on a correct one, and
     * finishes the activity once it reaches 3.
     */
    private int passwordAttemptCount = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        repository = Repository.getInstance();
        accessToken = getIntent().getStringExtra("access_token");
        partnerKey = getIntent().getStringExtra("partner_key");
        userRefNum = getIntent().getStringExtra("u_ref_num");
        bankMasterId = getIntent().getStringExtra("bank_master_id");

        // The access token, partner key and user ref number must each be non-null and non-empty;
        // bank_master_id is not checked and goes into the request as received.
        if (accessToken == null || accessToken.isEmpty() || partnerKey == null || partnerKey.isEmpty() || userRefNum == null || userRefNum.isEmpty()) {
            navigateToErrorPage("Parameter Missing", "Required SDK parameters are missing.");
            finish();
        } else {
            try {
                // PDFBox resources are set up here, before any PDDocument.load call in the check
                // and verify helpers; an exception at this point does not stop the screen from
                // opening.
                PDFBoxResourceLoader.init(getApplicationContext());
            } catch (Exception e) {
            }
            binding = ActivityPageReviewBankStatementBinding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());

            // The URI arrives as a string; without it pdfUri stays null and submit only shows a
            // toast.
            String uriString = getIntent().getStringExtra("PDF_URI");
            if (uriString != null) {
                pdfUri = Uri.parse(uriString);
                // This TextView's text is read back later as the file name sent in the upload.
                binding.tvFileName.setText(getFileName(pdfUri));
            }

            binding.ivClose.setOnClickListener(v -> finish());
            binding.btnReUpload.setOnClickListener(v -> finish());
            binding.btnSubmitForVerification.setOnClickListener(v -> {
                if (pdfUri == null) {
                    ToastUtils.showErrorToast(this, "No PDF selected, Please select a PDF to proceed");
                    return;
                }
                checkPdfProtection();
            });
        }
    }

    private void checkPdfProtection() {
        // Loading the document happens off the UI thread, and the result is posted back with
        // runOnUiThread because the sheet and loader must be touched on the main thread.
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

    /**
     * Returns true only when loading with a null password throws InvalidPasswordException; any
     * other failure returns false, so the flow goes on to upload and convertPdfToBlob decides
     * whether the file is readable.
     */
    private boolean isPdfPasswordProtected(Uri uri) {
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
     * Returns true only if the document loads with this password; an I/O or parse error also
     * returns false and so counts as a wrong attempt.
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
     * The password is null for unprotected files and is sent as an empty string in that case.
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

                // NO_WRAP keeps the encoded text free of line breaks for the JSON body; for
                // example, 3 bytes become 4 characters.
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

                // Passing this as the callback routes the result to onResponse or onError, tagged
                // with the same path string.
                repository.uploadManualBankStatement("/v1/oms/upload_manual_statement/", this, accessToken, partnerKey, request);
            });
        }).start();
    }

    @Override
    public void onResponse(Object response, String api) {
        showLoader();
        // Only responses tagged with the upload path are handled.
        if (!"/v1/oms/upload_manual_statement/".equals(api)) {
            return;
        }
        hideLoader();
        VerifyBankStatementResModel verifyRes = (VerifyBankStatementResModel) response;
        // Status must be exactly Boolean.TRUE; a null status counts as failure. On success the
        // screen closes.
        if (verifyRes != null && Boolean.TRUE.equals(verifyRes.getStatus())) {
            ToastUtils.showSuccessToast(this, verifyRes.getMessage());
            finish();
        } else {
            // On failure the screen stays open, so the user can submit again or re-upload.
            String msg = verifyRes != null ? verifyRes.getMessage() : "Statement verification failed";
            ToastUtils.showErrorToast(this, msg);
        }
    }

    @Override
    public void onError(Object jsonObject) {
        hideLoader();
        try {
            CommonErrorRes errorResponse;
            Gson gson = new Gson();
            // Only a JSONObject or a String is parsed; any other type throws, and the catch below
            // shows the generic error page instead.
            if (jsonObject instanceof JSONObject) {
                errorResponse = gson.fromJson(jsonObject.toString(), CommonErrorRes.class);
            } else if (jsonObject instanceof String) {
                errorResponse = gson.fromJson((String) jsonObject, CommonErrorRes.class);
            } else {
                throw new IllegalArgumentException("Unknown error response type");
            }
            // The title comes from the top-level message and the description from the first
            // errorStatus entry; an empty or null list throws and falls back to the generic page.
            navigateToErrorPage(errorResponse.getMessage(), errorResponse.getErrorStatus().get(0).getMessage());
            finish();
        } catch (Exception err) {
            System.err.println(err.getMessage());
            navigateToErrorPage("Something went wrong", "Failed to get order status details");
            finish();
        }
    }

    /**
     * Copies the stream in 4096-byte chunks until read returns -1. Any exception gives null, which
     * the caller reports as a read failure.
     */
    private byte[] convertPdfToBlob(Uri uri) {
        try (InputStream inputStream = getContentResolver().openInputStream(uri);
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

    private void showPasswordBottomSheet() {
        BottomSheetDialog dialog = new BottomSheetDialog(this, R.style.BottomSheetDialogTheme);
        View view = LayoutInflater.from(this).inflate(R.layout.bottom_sheet_enter_password, null);
        dialog.setContentView(view);

        ImageView ivClose = view.findViewById(R.id.ivCloseSheet);
        // IDs from a name-field layout are reused: etAccountHolder holds the password, tvNameError
        // shows its errors and nameContainer gets the error background.
        EditText etPassword = view.findViewById(R.id.etAccountHolder);
        TextView tvError = view.findViewById(R.id.tvNameError);
        Button btnConfirm = view.findViewById(R.id.uploadStatement);

        ivClose.setOnClickListener(v -> dialog.dismiss());

        LinearLayout nameContainer = view.findViewById(R.id.nameContainer);

        btnConfirm.setOnClickListener(v -> {
            // Trimming means leading or trailing spaces are dropped before both verification and
            // upload.
            String password = etPassword.getText().toString().trim();

            // An empty entry shows an error but does not count as an attempt.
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
                        // Example: wrong passwords 1 and 2 show the retry error, and the third
                        // dismisses the sheet and finishes the activity.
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
        // getWindow is called after show; resize mode keeps the field above the keyboard.
        dialog.getWindow().setSoftInputMode(android.view.WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        View bottomSheet = dialog.findViewById(com.google.android.material.R.id.design_bottom_sheet);
        if (bottomSheet != null) {
            BottomSheetBehavior<View> behavior = BottomSheetBehavior.from(bottomSheet);
            // Opening fully expanded with collapse skipped stops the sheet from resting half-open
            // over the input.
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            behavior.setSkipCollapsed(true);
        }
    }

    @SuppressLint("Range")
    private String getFileName(Uri uri) {
        String result = null;
        // The display name is queried only for content URIs; other schemes, or no row, fall back
        // to the last path segment.
        if ("content".equals(uri.getScheme())) {
            Cursor cursor = getContentResolver().query(uri, null, null, null, null);
            try {
                if (cursor != null && cursor.moveToFirst()) {
                    result = cursor.getString(cursor.getColumnIndex(android.provider.OpenableColumns.DISPLAY_NAME));
                }
            } finally {
                if (cursor != null) cursor.close();
            }
        }
        return result != null ? result : uri.getLastPathSegment();
    }

    /**
     * Callers finish the activity after this call, so the error screen replaces this one;
     * btnAction tells that screen which flow it came from.
     */
    private void navigateToErrorPage(String title, String description) {
        Intent intent = new Intent(this, CommonErrorActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("description", description);
        intent.putExtra("btnAction", "ybl_lrs");
        startActivity(intent);
    }

    /**
     * The loader's text views are looked up by id inside the included loader layout, and their
     * text is set each time it is shown.
     */
    private void showLoader() {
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
