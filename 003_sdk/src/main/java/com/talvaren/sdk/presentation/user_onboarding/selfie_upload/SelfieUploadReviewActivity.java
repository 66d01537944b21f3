/*
 * Shows a captured selfie for review and uploads it. The image location arrives as the imagePath
 * extra and is displayed with Glide. Credentials are read from the SDK session at creation, and
 * the screen closes to an error page if the image or any credential is missing. Submit decodes the
 * image from a file path, file URI or content URI, re-encodes it as JPEG and Base64, and posts it
 * with the user reference and journey id. A successful reply moves on to signature upload.
 * Failures go through navigateToErrorPage, which shows the shared error screen and finishes this
 * activity.
 */
package com.talvaren.sdk.presentation.user_onboarding.selfie_upload;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;

import com.talvaren.sdk.common.models.res.CommonErrorRes;
import com.talvaren.sdk.databinding.ActivitySelfieUploadReviewBinding;
import com.talvaren.sdk.helper.BaseSDKActivity;
import com.talvaren.sdk.helper.SDKUtils;
import com.talvaren.sdk.helper.SDKglobal.SDKGlobal;
import com.talvaren.sdk.network.APIReqKey;
import com.talvaren.sdk.network.api.ApiCallBack;
import com.talvaren.sdk.network.api.Repository;
import com.talvaren.sdk.onboarding.ToastUtils;
import com.talvaren.sdk.presentation.user_onboarding.signature_upload.SignatureUploadActivity;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;

import org.json.JSONObject;

public class SelfieUploadReviewActivity extends BaseSDKActivity implements ApiCallBack {
    private ActivitySelfieUploadReviewBinding binding;
    private Repository repository;
    private String accessToken;
    private String userRefNumber,partnerKey;
    /**
     * Kept exactly as received in the intent and parsed again at submit time, so it must still be
     * readable when the upload runs.
     */
    private String imagePath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }

        binding = ActivitySelfieUploadReviewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        
        initializeSelfieReview();

        setupListener();
    }

    private void initializeSelfieReview(){
        // With no extras at all there is no image to review, so the screen goes straight to the
        // error page.
        if(getIntent().getExtras() != null) {
            imagePath = getIntent().getStringExtra("imagePath");
            if(imagePath == null){
                navigateToErrorPage("Selfie review image is not valid please click again","Something went wrong",null);
                finish();
                return;
            }
            // The preview loads asynchronously; the bitmap that gets uploaded is decoded
            // separately in callSelfieUploadAPI.
            Glide.with(SelfieUploadReviewActivity.this).load((Uri.parse(imagePath))).into(binding.ivSelfie);

            repository = Repository.getInstance();
            accessToken = SDKGlobal.getAccessToken();
            userRefNumber = SDKGlobal.getUserRefNum();
            partnerKey = SDKGlobal.getPartnerKey();

            // Any null or empty credential ends the screen. This is the method's last statement,
            // so no return is needed.
            if (accessToken == null || accessToken.isEmpty() || userRefNumber == null || userRefNumber.isEmpty() || partnerKey == null || partnerKey.isEmpty()) {
                navigateToErrorPage("Failed to validate details","Something went wrong",null);
                finish();
            }
        }else{
            navigateToErrorPage("Selfie review image is not valid please click again","Something went wrong",null);
            finish();
        }
    }

    @Override
    public void onResponse(Object response, String apiType) {
        // The loader is hidden in every case, including when the reply below is ignored.
        hideCoinLoader();
        try {
            // Only a non-null reply for the upload path moves the user on. Anything else leaves
            // them on this screen with the loader hidden, so they can submit again.
            if (response != null && apiType.equalsIgnoreCase("/v1/bff/upload_selfie/")) {
                ToastUtils.showSuccessToast(this,"Selfie uploaded successfully");
                Intent intent = new Intent(this, SignatureUploadActivity.class);
                startActivity(intent);
                finish();
            }
        } catch (Exception e) {
            navigateToErrorPage("Please retry, selfie upload failed",e.toString(),null);
            finish();
        }
    }

    @Override
    public void onError(Object jsonObject) {
        hideCoinLoader();
        try{
            CommonErrorRes commonErrorRes;
            Gson gson=new Gson();
            if(jsonObject instanceof JSONObject){
                commonErrorRes= gson.fromJson(jsonObject.toString(), CommonErrorRes.class);
            }
            else if(jsonObject instanceof String){
                commonErrorRes=gson.fromJson((String) jsonObject, CommonErrorRes.class);
            }
            else
                throw new IllegalArgumentException("Unknown error response type");

            // The first errorStatus entry supplies the description and error code. An empty list
            // throws into the catch, which shows the generic retry message without a code.
            navigateToErrorPage(commonErrorRes.getMessage(), commonErrorRes.getErrorStatus().get(0).getMessage(),commonErrorRes.getErrorStatus().get(0).getErrorCode());
            finish();
        }catch (Exception e){
            System.err.println(e.getMessage());
            navigateToErrorPage("Please retry, selfie upload failed", "",null);
            finish();
        }
    }

    private void setupListener(){
        // Close leaves this screen without uploading and returns to whatever screen started it.
        binding.ivClose.setOnClickListener(view -> finish());

        binding.btnSubmit.setOnClickListener(view -> callSelfieUploadAPI());

        // Retake starts again from the selfie intro screen and drops this review.
        binding.btnRetry.setOnClickListener(view -> {
            Intent intent = new Intent(SelfieUploadReviewActivity.this, SelfieUploadActivity.class);
            startActivity(intent);
            finish();
        });
    }

    private void callSelfieUploadAPI() {
        // The loader is shown first, so every early exit below must hide it again.
        showCoinLoader();
        String journeyId = SDKGlobal.getJourneyId();
        // The journey id is checked at submit time, not at creation. If it is missing, only a
        // toast appears and the user stays on this screen.
        if (journeyId == null || journeyId.isEmpty()) {
            hideCoinLoader();
            ToastUtils.showErrorToast(this,"Journey id not found");
            return;
        }

        try {
            if (imagePath == null || imagePath.isEmpty()) {
                hideCoinLoader();
                navigateToErrorPage("Failed to process selfie", "Image path is empty",null);
                return;
            }

            Uri uri = Uri.parse(imagePath);
            Bitmap bitmap = null;

            // A file-scheme URI is read through its path and decoded only if the file exists.
            // Otherwise bitmap stays null and the invalid-image error follows.
            if ("file".equalsIgnoreCase(uri.getScheme())) {
                // Handle direct file paths
                String realPath = uri.getPath();
                if (realPath != null) {
                    File file = new File(realPath);
                    if (file.exists()) {
                        bitmap = BitmapFactory.decodeFile(realPath);
                    }
                }
            } else if ("content".equalsIgnoreCase(uri.getScheme())) {
                // Handle content URIs using ContentResolver
                InputStream inputStream = getContentResolver().openInputStream(uri);
                // decodeStream returns null for data it cannot read, and the null check below
                // turns that into an error.
                bitmap = BitmapFactory.decodeStream(inputStream);
                if (inputStream != null) {
                    inputStream.close();
                }
            } else {
                // Handle other types of URIs or direct file paths
                bitmap = BitmapFactory.decodeFile(imagePath);
            }

            // This single check covers a missing file, an unreadable stream and an unknown image
            // format.
            if (bitmap == null) {
                hideCoinLoader();
                navigateToErrorPage("Failed to process selfie", "Invalid image file",null);
                return;
            }

            // Compress the bitmap
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            // Quality 90 re-encodes any source format as JPEG before upload.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, baos);
            byte[] imageBytes = baos.toByteArray();
            // NO_WRAP keeps the Base64 text on one line, with no line breaks inside the JSON
            // value.
            String imageBase64 = Base64.encodeToString(imageBytes, Base64.NO_WRAP);

            // Prepare JSON payload
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty(APIReqKey.getURefNumKey(), userRefNumber);
            jsonObject.addProperty("journey_id", journeyId);
            jsonObject.addProperty("image", imageBase64);

            // Make API call
            repository.selfieUpload("/v1/bff/upload_selfie/", SelfieUploadReviewActivity.this, accessToken, partnerKey, jsonObject);
        } catch (Exception e) {
            System.err.println(e.getMessage());
            hideCoinLoader();
            // Any exception while opening or decoding the image, such as an unopenable content
            // URI, lands here with the loader hidden.
            navigateToErrorPage("Please retry, selfie upload failed", "Something went wrong",null);
        }
    }

    /**
     * errorCode may be null. The fixed selfie-failure texts, the Retry label and the button action
     * are passed to SDKUtils.showError along with the title and description.
     */
    private void navigateToErrorPage(String title, String description, String errorCode){
        SDKUtils.showError(
                this,
                errorCode,
                title,
                description,
                "Selfie Upload Failed",
                "We could not upload your selfie. Please try again.",
                "Retry",
                "retry_resumejourney"
        );
        // Every error path closes this screen here, including the early returns in
        // callSelfieUploadAPI that do not finish the activity themselves.
        finish();
    }

    private void showCoinLoader() {
        binding.circularLoader.getRoot().setVisibility(View.VISIBLE);
    }

    private void hideCoinLoader() {
        binding.circularLoader.getRoot().setVisibility(View.GONE);
    }
}
