package com.talvaren.sdk.presentation.user_onboarding.signature_upload;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;

import com.talvaren.sdk.common.activity.CommonErrorActivity;
import com.talvaren.sdk.common.models.res.CommonErrorRes;
import com.talvaren.sdk.databinding.ActivitySignatureUploadReviewBinding;
import com.talvaren.sdk.helper.BaseSDKActivity;
import com.talvaren.sdk.helper.SDKGlobal;
import com.talvaren.sdk.network.APIReqKey;
import com.talvaren.sdk.onboarding.ToastUtils;
import com.talvaren.sdk.presentation.user_onboarding.user_consent.ETBYPPConsentActivity;
import com.talvaren.sdk.rest_utility.repository.Repository;
import com.talvaren.sdk.rest_utility.util.ApiCallBack;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;

import org.json.JSONObject;

/**
 * Signature counterpart of the selfie review. It shows the chosen image, uploads it as a Base64
 * JPEG to the signature endpoint, then opens the consent screen.
 */
public class SignatureUploadReviewActivity extends BaseSDKActivity implements ApiCallBack {

    private ActivitySignatureUploadReviewBinding binding;
    private Repository repository;
    private String accessToken, userRefNumber, partnerKey, imagePath;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySignatureUploadReviewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        SignatureOverlayView overlayView = binding.ovalOverlay;

        // Show a single solid border instead of the colored vertex corners
        overlayView.setShowVertexCornerColors(false);

        // Get the image path from the intent
        String selectedImagePath = getIntent().getStringExtra("imagePath");
        if (selectedImagePath != null && !selectedImagePath.isEmpty()) {
            Uri imageUri = Uri.parse(selectedImagePath);
            // The same image is loaded again through Glide in initializeSignatureReview, and
            // whichever load finishes last is what the ImageView shows.
            binding.ivSignature.setImageURI(imageUri);
        } else {
            // No image passed or invalid path
            ToastUtils.showErrorToast(this, "Failed to load signature image");
            // finish() does not return from onCreate. The calls below still run, and
            // initializeSignatureReview also opens the error page for a missing or empty path.
            finish();
        }

        initializeSignatureReview();

        setupListener();

    }

    /**
     * Initializes the signature review workflow by validating input parameters and setting up the UI.
     *
     * <p>This method performs the following key initialization responsibilities:
     * <ul>
     *   <li>Validates intent extras containing the image path</li>
     *   <li>Properly displays signature image in UI</li>
     *   <li>Initializes repository for future API calls</li>
     *   <li>Retrieves essential credentials from {@link SDKGlobal}</li>
     *   <li>Performs comprehensive input validation</li>
     * </ul>
     *
     * @see SDKGlobal For retrieving access token, user reference number, and partner key
     * @see Repository For API communication setup
     */

    private void initializeSignatureReview() {

        //check the extra is passed properly with the image path
        if (getIntent().getExtras() != null) {
            // This is the same extra that onCreate already read; it is kept in a field for the
            // upload.
            imagePath = getIntent().getStringExtra("imagePath");

            //validate the image path is valid or not
            if (imagePath != null && !imagePath.isEmpty()) {


                Uri imageUri = Uri.parse(imagePath);
                Glide.with(this).load(imageUri).into(binding.ivSignature);
            } else {
                //navigate to error page
                navigateToErrorPage("Signature image is not valid, please click again", "Something went wrong");
                finish();
                return;
            }

            repository = Repository.getInstance();

            //get the global keys and values
            accessToken = SDKGlobal.getAccessToken();
            userRefNumber = SDKGlobal.getUserRefNum();
            partnerKey = SDKGlobal.getPartnerKey();

            // An empty credential counts as missing. All three values are sent with the upload
            // request.
            if (accessToken == null || accessToken.isEmpty() || userRefNumber == null
                    || userRefNumber.isEmpty() || partnerKey == null || partnerKey.isEmpty()) {
                //navigate to error page
                navigateToErrorPage("Failed to validate details", "Something went wrong");
                finish();
                // The return keeps anything added after this check from running on a finishing
                // activity.
                return;
            }
        } else {
            //navigate to error page
            navigateToErrorPage("Signature image is not valid, please click again", "Something went wrong");
            finish();
            return;
        }

    }

    /**
     * Sets up click listeners for all interactive UI elements.
     * <p>
     * This method handles the following user interactions:
     * <ul>
     *   <li>Back Button - Finishes the current activity</li>
     *   <li>Submit Button - Initiates the signature upload process</li>
     *   <li>Retry Button - Restarts the signature capture flow</li>
     * </ul>
     * <p>
     * Navigation Flows:
     * <ol>
     *   <li>Back → Exits the activity</li>
     *   <li>Submit → Calls the signature upload API</li>
     *   <li>Retry → Launches the signature camera activity to retake signature</li>
     * </ol>
     */

    private void setupListener() {

        //handle back button click
        binding.ivBack.setOnClickListener(v -> {
            finish();
        });

        //handle click event for the retry button
        binding.btnRetry.setOnClickListener(v -> {
            //navigate to the retry page againg for the same
            Intent intent = new Intent(SignatureUploadReviewActivity.this, SignnatureUploadCameraViewActivity.class);
            startActivity(intent);
            finish();
        });

        //handle click event for the submit button
        binding.btnSubmit.setOnClickListener(v -> {
            callSignatureUploadAPI();
        });

    }

    /**
     * Handles the signature image upload process to the server.
     *
     * <p>This method performs the following key operations:
     * <ol>
     *   <li>Validates the journey ID from SDK global keys</li>
     *   <li>Processes the signature image (handles both file and content URI formats)</li>
     *   <li>Converts image to Base64 format</li>
     *   <li>Constructs and sends the API request</li>
     * </ol>
     *
     * @Note
     * - The method shows/hides the loading indicator automatically
     * - All exceptions are caught and handled gracefully with error page navigation
     * - The actual response handling happens in {@link #onResponse(Object, String)}
     */

    private void callSignatureUploadAPI() {

        // The loader is shown before any validation, so every early exit below must hide it again.
        showCoinLoader();
        //get the journey id
        String journeyId = SDKGlobal.getJourneyId();


        // A missing journey id only shows a toast and keeps this screen open, unlike the other
        // failures, which open the error page.
        if (journeyId != null && !journeyId.isEmpty()) {
            try {
                // Check the image path is present
                System.out.println("imagePath -- "+imagePath);
                if (imagePath == null || imagePath.isEmpty()) {
                    hideCoinLoader();
                    // The error paths in this method do not finish the activity, so it remains
                    // under the error page.
                    navigateToErrorPage("Failed to process signature", "Image path is empty");
                    return;
                }

                // Parse the URI and load the bitmap according to its scheme
                Uri imageUri = Uri.parse(imagePath);
                Bitmap bitmap = null;

                // Check if it's a file URI (starts with file://)
                if ("file".equalsIgnoreCase(imageUri.getScheme())) {
                    String realPath = imageUri.getPath();
                    if (realPath != null) {
                        File file = new File(realPath);
                        if (file.exists()) {
                            bitmap = BitmapFactory.decodeFile(realPath);
                        }
                    }
                } else if ("content".equalsIgnoreCase(imageUri.getScheme())) {
                    // For content URIs, read through the content resolver
                    InputStream inputStream = getContentResolver().openInputStream(imageUri);
                    bitmap = BitmapFactory.decodeStream(inputStream);
                    if (inputStream != null) {
                        inputStream.close();
                    }
                } else {
                    // Regular file path
                    bitmap = BitmapFactory.decodeFile(imagePath);
                }

                if (bitmap == null) {
                    hideCoinLoader();
                    navigateToErrorPage("Failed to process signature", "Invalid image file");
                    return;
                }

                // Convert bitmap to byte array
                java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
                // Whatever format was read is re-encoded as JPEG at quality 90 on a 0 to 100
                // scale, at the bitmap's full resolution.
                bitmap.compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, baos);
                byte[] imageBytes = baos.toByteArray();

                // Convert to base64
                String imageBase64 = android.util.Base64.encodeToString(imageBytes, android.util.Base64.NO_WRAP);

                // Create the JSON body for the request
                JsonObject jsonRequest = new JsonObject();
                // The user reference key name comes from APIReqKey, while journey_id and image are
                // fixed field names.
                jsonRequest.addProperty(APIReqKey.getURefNumKey(), userRefNumber);
                jsonRequest.addProperty("journey_id", journeyId);
                jsonRequest.addProperty("image", imageBase64);

                // Make the API call to the signature upload endpoint
                repository.signatureUpload("/v1/bff/sign_upload/", this,
                        accessToken, partnerKey, jsonRequest);

            } catch (Exception e) {
                // Any failure while opening, decoding or sending ends here with a generic
                // description; the exception itself is not shown.
                hideCoinLoader();
                navigateToErrorPage("Failed to process signature", "Something went wrong");
            }
        } else {
            hideCoinLoader();
            ToastUtils.showErrorToast(this, "Journey id not found");
        }
    }

    /**
     * Handles successful API responses from signature upload requests.
     *
     * <p>This method performs the following response processing steps:
     * <ol>
     *   <li>Hides the loading indicator</li>
     *   <li>Validates API response type matches the signature upload endpoint</li>
     *   <li>Shows success toast notification</li>
     *   <li>Navigates to {@link ETBYPPConsentActivity} for the onboarding feature page</li>
     *   <li>Finishes current activity</li>
     * </ol>
     *
     * @param responseObject Raw API response object containing upload status
     * @param requestType String identifier for the API request type
     */
    @Override
    public void onResponse(Object responseObject, String requestType) {
        // The loader is hidden first, so it disappears on every path, including a response that is
        // ignored below.
        hideCoinLoader();
        try {
            // Only a non-null response for the signature endpoint moves the flow on. Any other
            // requestType leaves the user here, and a null one throws into the catch.
            if (responseObject != null && requestType.equalsIgnoreCase("/v1/bff/sign_upload/")) {
                ToastUtils.showSuccessToast(this, "Signature uploaded successfully");
                Intent intent = new Intent(SignatureUploadReviewActivity.this, ETBYPPConsentActivity.class);
                // The consent screen receives featurePage set to onboarding, and no other extras.
                intent.putExtra("featurePage", "onboarding");
                startActivity(intent);
                // Finishing keeps the review screen out of the back stack once the upload has
                // succeeded.
                finish();
            }
        } catch (Exception e) {
            navigateToErrorPage("Failed to upload signature", e.toString());
            finish();
        }
    }

    /**
     * Handles API error responses by parsing and displaying them to the user.
     *
     * <p>This method performs the following tasks:
     * <ol>
     *   <li>Hides the loading indicator</li>
     *   <li>Parses the error response (handles both JSONObject and String formats)</li>
     *   <li>Extracts error message and status details</li>
     *   <li>Navigates to the error page with appropriate messages</li>
     *   <li>Closes the current activity</li>
     * </ol>
     *
     * @param errorObj Can be either a JSONObject or String containing the error details
     */
    @Override
    public void onError(Object errorObj) {
        hideCoinLoader();
        try {
            CommonErrorRes errorRes;
            Gson gson = new Gson();

            // The callback may deliver either a JSONObject or a raw String. Both are parsed into
            // the same CommonErrorRes shape.
            if (errorObj instanceof JSONObject) {
                errorRes = gson.fromJson(errorObj.toString(), CommonErrorRes.class);
            } else if (errorObj instanceof String) {
                errorRes = gson.fromJson((String) errorObj, CommonErrorRes.class);
            } else {
                throw new IllegalArgumentException("Unknown error response type");
            }

            // Handle error status list
            navigateToErrorPage(errorRes.getMessage(), errorRes.getErrorStatus().get(0).getMessage());
            finish();
        } catch (Exception e) {
            System.err.println(e.getMessage());
            navigateToErrorPage("Something went wrong", "Something went wrong");
            finish();
        }
    }

    /**
     * Navigates to the error page with provided error details.
     *
     * <p>This method:
     * <ul>
     *   <li>Creates an intent for {@link CommonErrorActivity}</li>
     *   <li>Sets error title and description</li>
     *   <li>Configures a retry button that triggers resume journey functionality</li>
     *   <li>Starts the error activity</li>
     * </ul>
     *
     * @param errorTitle The main error message
     * @param errorDescription Detailed error description
     */
    private void navigateToErrorPage(String errorTitle, String errorDescription) {

        Intent errorIntent = new Intent(this, CommonErrorActivity.class);
        errorIntent.putExtra("title", errorTitle);
        errorIntent.putExtra("buttonText", "Okay");
        errorIntent.putExtra("description", errorDescription);
        // Every error page gets the same button text and action, whatever the cause.
        errorIntent.putExtra("btnAction", "retry_resumejourney");
        startActivity(errorIntent);

    }


    /**
     * Displays the circular loading indicator
     */
    private void showCoinLoader() {
        binding.circularLoader.getRoot().setVisibility(View.VISIBLE);
    }

    /**
     * Hides the circular loading indicator
     */
    private void hideCoinLoader() {
        binding.circularLoader.getRoot().setVisibility(View.GONE);
    }

}
