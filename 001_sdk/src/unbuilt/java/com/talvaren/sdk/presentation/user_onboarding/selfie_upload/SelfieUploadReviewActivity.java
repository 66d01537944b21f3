package com.talvaren.sdk.presentation.user_onboarding.selfie_upload;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;

import com.talvaren.sdk.common.activity.CommonErrorActivity;
import com.talvaren.sdk.common.models.res.CommonErrorRes;
import com.talvaren.sdk.databinding.ActivitySelfieUploadReviewBinding;
import com.talvaren.sdk.helper.BaseSDKActivity;
import com.talvaren.sdk.helper.SDKGlobal;
import com.talvaren.sdk.network.APIReqKey;
import com.talvaren.sdk.onboarding.ToastUtils;
import com.talvaren.sdk.presentation.user_onboarding.signature_upload.SignatureUploadActivity;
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
 * Shows the captured selfie and, on submit, uploads it as a Base64 JPEG. The result arrives
 * through the ApiCallBack methods below.
 */
public class SelfieUploadReviewActivity extends BaseSDKActivity implements ApiCallBack {

    private ActivitySelfieUploadReviewBinding binding;
    private Repository repository;
    private String accessToken, userRefNumber, partnerKey, imagePath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Hide the entire ActionBar (including title)
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }

        binding = ActivitySelfieUploadReviewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initializeSelfieReview();
        setupListener();

    }

    /**
     * Initializes the selfie review workflow by validating input parameters and setting up the UI.
     *
     * <p>This method performs the following key initialization responsibilities:
     * <ul>
     *   <li>Validates intent extras containing the image path</li>
     *   <li>Properly displays selfie image in UI</li>
     *   <li>Initializes repository for future API calls</li>
     *   <li>Retrieves essential credentials from {@link SDKGlobal}</li>
     *   <li>Performs comprehensive input validation</li>
     * </ul>
     *
     * @see SDKGlobal For retrieving access token, user reference number, and partner key
     * @see Repository For API communication setup
     */

    private void initializeSelfieReview() {

        //check the extra is passed properly with the image path
        if (getIntent().getExtras() != null) {
            // The extra is a URI string, a file or content URI or a plain path, and is used both
            // for display and later by callSelfieUploadAPI.
            imagePath = getIntent().getStringExtra("imagePath");

            //validate the image path is valid or not
            if (imagePath == null) {
                //navigate to error page
                navigateToErrorPage("Selfie review image is not valid please click again", "Something went wrong");
                // Finishing after starting the error page means Back from that page does not
                // return here.
                finish();
                return;
            }

            Uri imageUri = Uri.parse(imagePath);
            Glide.with(this).load(imageUri).into(binding.ivSelfie);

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
            }
        } else {
            //navigate to error page
            navigateToErrorPage("Selfie review image is not valid please click again", "Something went wrong");
            finish();
        }

    }

    /**
     * Handles successful API responses from selfie upload requests.
     *
     * <p>This method performs the following response processing steps:
     * <ol>
     *   <li>Hides the loading indicator</li>
     *   <li>Validates API response type matches the selfie upload endpoint</li>
     *   <li>Shows success toast notification</li>
     *   <li>Proceeds to the signature upload activity</li>
     *   <li>Finishes current activity</li>
     * </ol>
     *
     * @param response Raw API response object containing upload status
     * @param apiType String identifier for the API request type
     */
    @Override
    public void onResponse(Object response, String apiType) {
        // The loader is hidden first, so it disappears on every path, including a response that is
        // ignored below.
        hideCoinLoader();
        try {
            // Only a non-null response for the selfie endpoint moves the flow on. Any other
            // apiType leaves the user here, and a null apiType throws into the catch.
            if (response != null && apiType.equalsIgnoreCase("/v1/bff/upload_selfie/")) {
                ToastUtils.showSuccessToast(this, "Selfie uploaded successfully");
                Intent intent = new Intent(this, SignatureUploadActivity.class);
                startActivity(intent);
                // Finishing keeps the review screen out of the back stack once the upload has
                // succeeded.
                finish();
            }
        } catch (Exception e) {
            navigateToErrorPage("Failed to upload selfie", e.toString());
            finish();
        }
    }

    /**
     * Handles API error responses by parsing and displaying them to the user.
     * <p>
     * This method performs the following tasks:
     * <ol>
     *   <li>Hides the loading indicator</li>
     *   <li>Parses the error response (handles both JSONObject and String formats)</li>
     *   <li>Extracts error message and status details</li>
     *   <li>Navigates to the error page with appropriate messages</li>
     *   <li>Closes the current activity</li>
     * </ol>
     *
     * @param jsonObject Can be either a JSONObject or String containing the error details
     */
    @Override
    public void onError(Object jsonObject) {
        hideCoinLoader();
        try {
            CommonErrorRes errorRes;
            Gson gson = new Gson();

            // The callback may deliver either a JSONObject or a raw String. Both are parsed into
            // the same CommonErrorRes shape.
            if (jsonObject instanceof JSONObject) {
                errorRes = gson.fromJson(jsonObject.toString(), CommonErrorRes.class);
            } else if (jsonObject instanceof String) {
                errorRes = gson.fromJson((String) jsonObject, CommonErrorRes.class);
            } else {
                throw new IllegalArgumentException("Unknown error response type");
            }

            // The title comes from the top-level message and the description from the first
            // errorStatus entry. A null or empty list throws and ends in the generic message
            // below.
            navigateToErrorPage(errorRes.getMessage(), errorRes.getErrorStatus().get(0).getMessage());
            finish();
        } catch (Exception e) {
            System.err.println(e.getMessage());
            navigateToErrorPage("Something went wrong", "Something went wrong");
            finish();
        }
    }

    /**
     * Sets up click listeners for all interactive UI elements.
     * <p>
     * This method handles the following user interactions:
     * <ul>
     *   <li>Close Button - Finishes the current activity</li>
     *   <li>Submit Button - Initiates the selfie upload process</li>
     *   <li>Retry Button - Restarts the selfie capture flow</li>
     * </ul>
     * <p>
     * Navigation Flows:
     * <ol>
     *   <li>Close → Exits the activity</li>
     *   <li>Submit → Calls the selfie upload API</li>
     *   <li>Retry → Launches selfie upload activity</li>
     * </ol>
     */
    private void setupListener() {
        //handle click event for close
        binding.ivClose.setOnClickListener(v -> {
            // Close finishes straight away, with no confirmation sheet.
            finish();
        });

        //handle click event for upload selfie image to the server
        binding.btnSubmit.setOnClickListener(v -> {
            callSelfieUploadAPI();

        });

        //handle click event for the retry button
        binding.btnRetry.setOnClickListener(v -> {
            //navigate to the retry page againg for the same
            Intent intent = new Intent(SelfieUploadReviewActivity.this, SelfieUploadActivity.class);
            // Retry goes back to the intro screen rather than the camera, and finishes so this
            // review is not kept.
            startActivity(intent);
            finish();
        });

    }

    /**
     * Handles the selfie image upload process to the server.
     *
     * <p>This method performs the following key operations:
     * <ol>
     *   <li>Validates the journey ID from SDK global keys</li>
     *   <li>Processes the selfie image (handles both file and content URI formats)</li>
     *   <li>Converts image to Base64 format</li>
     *   <li>Constructs and sends the API request</li>
     * </ol>
     *
     * @Note
     * - The method shows/hides the loading indicator automatically
     */

    private void callSelfieUploadAPI() {

        // The loader is shown before any validation, so every early exit below must hide it again.
        showCoinLoader();

        //get the journey id
        String journeyId = SDKGlobal.getJourneyId();


        // A missing journey id only shows a toast and keeps this screen open, unlike the other
        // failures, which open the error page.
        if (journeyId != null && !journeyId.isEmpty()) {
            try {
                // Check the image path is present
                if (imagePath == null || imagePath.isEmpty()) {
                    hideCoinLoader();
                    // The error paths in this method do not finish the activity, so it remains
                    // under the error page.
                    navigateToErrorPage("Failed to process selfie", "Image path is empty");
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
                    // decodeStream returns null when the data is not a decodable image.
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
                    navigateToErrorPage("Failed to process selfie", "Invalid image file");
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

                // Make the API call to the selfie upload endpoint
                repository.selfieUpload("/v1/bff/upload_selfie/", this,
                        accessToken, partnerKey, jsonRequest);

            } catch (Exception e) {
                System.err.println(e.getMessage());
                hideCoinLoader();
                navigateToErrorPage("Failed to process selfie", "Something went wrong");
            }
        } else {
            hideCoinLoader();
            ToastUtils.showErrorToast(this, "Journey id not found");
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
