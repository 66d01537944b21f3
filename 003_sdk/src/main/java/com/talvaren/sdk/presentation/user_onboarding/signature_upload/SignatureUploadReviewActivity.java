/*
 * Shows a chosen or captured signature image and uploads it for the current onboarding journey. On
 * creation it checks the "imagePath" extra and reads the token, user reference number and partner
 * key from SDKGlobal; if any are missing it goes to the error screen. On submit, the image URI is
 * decoded to a bitmap, re-encoded as JPEG and then Base64, and posted through Repository.
 * Repository calls back into onResponse or onError. Success moves on to the authorization consent
 * screen; failure is parsed into CommonErrorRes and shown through SDKUtils.showError. The loader
 * is shown at submit and hidden on each path that ends the attempt.
 */
package com.talvaren.sdk.presentation.user_onboarding.signature_upload;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;

import androidx.annotation.Nullable;

import com.talvaren.sdk.common.models.res.CommonErrorRes;
import com.talvaren.sdk.databinding.ActivitySignatureUploadReviewBinding;
import com.talvaren.sdk.helper.BaseSDKActivity;
import com.talvaren.sdk.helper.SDKUtils;
import com.talvaren.sdk.helper.SDKglobal.SDKGlobal;
import com.talvaren.sdk.network.APIReqKey;
import com.talvaren.sdk.network.api.ApiCallBack;
import com.talvaren.sdk.network.api.Repository;
import com.talvaren.sdk.onboarding.ToastUtils;
import com.talvaren.sdk.presentation.user_onboarding.user_consent.AuthorizationConsentActivity;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;

import org.json.JSONObject;

/**
 * Implementing ApiCallBack lets this activity be passed as the callback to
 * Repository.signatureUpload, which delivers the outcome to onResponse or onError.
 */
public class SignatureUploadReviewActivity extends BaseSDKActivity implements ApiCallBack {

  // region: Fields
  private ActivitySignatureUploadReviewBinding binding;
  /**
   * initializeSignatureReview fills these fields at creation, and callSignatureUploadAPI reads
   * them later, so the session values used in the request are the ones read when the screen
   * opened.
   */
  private String imagePath, accessToken, userRefNumber, partnerKey;
  private Repository repository;

  // endregion

  // region: Activity Lifecycle
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // initializing binding
    binding = ActivitySignatureUploadReviewBinding.inflate(getLayoutInflater());

    // Set the root view of the activity
    setContentView(binding.getRoot());

    // Set the signature overlay view to the root view
    SignatureOverlayView ovalOverlay = binding.ovalOverlay;
    ovalOverlay.setShowVertexCornerColors(false);

    // getting image path
    String imagePath = getIntent().getStringExtra("imagePath");
    // The image is shown at once from the URI; initializeSignatureReview then loads the same URI
    // again through Glide into the same view.
    if (imagePath != null && !imagePath.isEmpty()) {
      Uri imageUri = Uri.parse(imagePath);
      binding.ivSignature.setImageURI(imageUri);
    } else {
      // toast
      ToastUtils.showErrorToast(SignatureUploadReviewActivity.this, "Failed to load signature image");
      // finish activity if image path is null
      this.finish();
    }

    // Initialize signature review screen
    initializeSignatureReview();

    // setting up listeners
    setupListener();
  }

  // endregion

  // region: Setup

  private void initializeSignatureReview() {
    // checking if context is valid
    if (getIntent().getExtras() == null) {
      // A launch with no extras at all is treated the same as an invalid image.
      navigateToErrorPage("Signature image is not valid, please click again", "Something went wrong", null);
      this.finish();
      return;
    }

    imagePath = getIntent().getStringExtra("imagePath");
    if (imagePath != null && !imagePath.isEmpty()) {
      // Glide loads the image asynchronously, so a large file does not block the main thread here.
      Glide.with(this).load(Uri.parse(imagePath)).into(binding.ivSignature);

      repository = Repository.getInstance();
      accessToken = SDKGlobal.getAccessToken();
      userRefNumber = SDKGlobal.getUserRefNum();
      partnerKey = SDKGlobal.getPartnerKey();

      // validating key elements
      if (accessToken == null || accessToken.isEmpty() || userRefNumber == null || userRefNumber.isEmpty() || partnerKey == null || partnerKey.isEmpty()) {
        // An empty or missing token, reference number or partner key stops the flow before the
        // user can submit.
        navigateToErrorPage("Failed to validate details", "Something went wrong", null);
        this.finish();
        return;
      }
    } else {
      navigateToErrorPage("Signature image is not valid, please click again", "Something went wrong", null);
      this.finish();
    }
  }

  // endregion

  // region: Setup Listener
  private void setupListener() {
    // handling back button
    binding.ivBack.setOnClickListener(v -> this.finish());
    // handling retry button
    binding.btnRetry.setOnClickListener(v -> {
      // Retry always opens the camera screen, even if the image came from the gallery. This screen
      // is finished so back does not return to the rejected image.
      startActivity(new Intent(SignatureUploadReviewActivity.this, SignnatureUploadCameraViewActivity.class));
      this.finish();
    });
    // handling submit button
    binding.btnSubmit.setOnClickListener(v -> {
      // The result arrives later, asynchronously, in onResponse or onError.
      callSignatureUploadAPI();
    });
  }

  // endregion

  // region: API Call
  private void callSignatureUploadAPI() {
    // show loader
    showCoinLoader();

    // journey id
    String journeyId = SDKGlobal.getJourneyId();
    // The journey id is read at submit time, not at creation. If it is missing, only a toast is
    // shown and the screen stays open for another try.
    if (journeyId == null || journeyId.isEmpty()) {
      // hide coin loader
      hideCoinLoader();
      // show error toast
      ToastUtils.showErrorToast(SignatureUploadReviewActivity.this, "Journey id not found");
      return;
    }

    // Any exception during decoding or encoding, such as an unreadable content URI, falls to the
    // catch below and shows the generic error page.
    try {
      // prefer ContentResolver with content Uri; file:// supported too
      System.out.println("imagePath -- " + imagePath);
      if (imagePath == null || imagePath.isEmpty()) {
        // hide coin loader
        hideCoinLoader();

        // show error page
        navigateToErrorPage("Failed to process signature", "Image path is empty", null);
        return;
      }

      Uri uri = Uri.parse(imagePath);

      Bitmap bitmap = null;
      if ("file".equalsIgnoreCase(uri.getScheme())) {
        String realPath = uri.getPath();
        if (realPath != null) {
          File f = new File(realPath);
          // A file that does not exist leaves bitmap null, which leads to the "Invalid image file"
          // error below.
          if (f.exists()) {
            bitmap = android.graphics.BitmapFactory.decodeFile(realPath);
          }
        }
      } else if ("content".equalsIgnoreCase(uri.getScheme())) {
        // try-with-resources closes the provider stream even if decoding throws.
        try (InputStream is = getContentResolver().openInputStream(uri)) {
          bitmap = BitmapFactory.decodeStream(is);
        }
      } else {
        // fallback: try treat as absolute file path
        bitmap = BitmapFactory.decodeFile(imagePath);
      }
      // Check if bitmap is valid
      if (bitmap == null) {
        // hide coin loader
        hideCoinLoader();

        // show error page
        navigateToErrorPage("Failed to process signature", "Invalid image file", null);

        return;
      }

      ByteArrayOutputStream baos = new ByteArrayOutputStream();
      // The full-resolution bitmap is re-encoded at quality 90 with no scaling, so the payload
      // grows with the image. Base64 adds about a third: 300,000 JPEG bytes become 400,000
      // characters.
      bitmap.compress(Bitmap.CompressFormat.JPEG, 90, baos);
      byte[] imageBytes = baos.toByteArray();
      // NO_WRAP keeps the Base64 text free of line breaks, so it is a single unbroken JSON string
      // value.
      String imageBase64 = Base64.encodeToString(imageBytes, Base64.NO_WRAP);

      JsonObject jsonObject = new JsonObject();
      jsonObject.addProperty(APIReqKey.getURefNumKey(), userRefNumber);
      jsonObject.addProperty("journey_id", journeyId);
      jsonObject.addProperty("image", imageBase64);

      // The endpoint literal here must match the one onResponse compares against apiType;
      // otherwise a success response would be ignored.
      repository.signatureUpload("/v1/bff/sign_upload/", SignatureUploadReviewActivity.this, accessToken, partnerKey, jsonObject);
    } catch (Exception e) {
      // hide coin loader
      hideCoinLoader();
      // show error page
      navigateToErrorPage("Failed to process signature", "Something went wrong", null);
    }
  }

  @Override
  public void onResponse(Object response, String apiType) {
    // hide coin loader
    hideCoinLoader();
    try {
      // A null response or a different apiType does nothing beyond hiding the loader, so the user
      // stays on this screen.
      if (response != null && apiType.equalsIgnoreCase("/v1/bff/sign_upload/")) {
        // proceed to authorization consent
        ToastUtils.showSuccessToast(SignatureUploadReviewActivity.this, "Signature uploaded successfully");
        // Passes featurePage "onboarding" to the consent screen, and finishes this screen so back
        // does not resubmit.
        Intent intent = new Intent(SignatureUploadReviewActivity.this, AuthorizationConsentActivity.class);
        intent.putExtra("featurePage", "onboarding");
        startActivity(intent);
        this.finish();
      }
    } catch (Exception e) {
      // show error page
      navigateToErrorPage("Please retry, signature upload failed", e.toString(), null);

      // finish
      this.finish();
    }
  }

  @Override
  public void onError(Object jsonObject) {
    // hide coin loader
    hideCoinLoader();

    try {
      // Only an org.json JSONObject or a String can be parsed. Any other type, or an error body
      // whose error status list is null or empty, ends in the catch with a generic error page.
      Gson gson = new Gson();
      CommonErrorRes commonErrorRes;

      // check the type and deserialize
      if (jsonObject instanceof JSONObject) {
        // The JSONObject is serialised to JSON text so Gson can map it onto CommonErrorRes.
        commonErrorRes = gson.fromJson(jsonObject.toString(), CommonErrorRes.class);
      } else if (jsonObject instanceof String) {
        commonErrorRes = gson.fromJson((String) jsonObject, CommonErrorRes.class);
      } else {
        // throw unknown response type
        throw new IllegalArgumentException("Unknown error response type");
      }

      // show error screen
      navigateToErrorPage(commonErrorRes.getMessage(), commonErrorRes.getErrorStatus().get(0).getMessage(), commonErrorRes.getErrorStatus().get(0).getErrorCode());

      // finish activity
      this.finish();
    } catch (Exception e) {
      // Parse failures are only printed to stderr; the user sees the generic message.
      System.err.println(e.getMessage());
      // show error page
      navigateToErrorPage("Please retry, signature upload failed", "", null);
      // finish activity
      this.finish();
    }
  }

  /**
   * Combines the given title, description and code with fixed fallback texts and the
   * "retry_resumeJourney" action for SDKUtils.showError, then finishes this activity.
   */
  private void navigateToErrorPage(@Nullable String title, @Nullable String desc, @Nullable String errorCode) {
    // show error screen
    SDKUtils.showError(SignatureUploadReviewActivity.this, errorCode, title, desc, "Signature Upload Failed", "We could not upload your signature. Please try again.", "Retry", "retry_resumeJourney");
    // finish activity
    this.finish();
  }

  // endregion

  // region: Helper Methods

  private void showCoinLoader() {
    // The loader is an included layout toggled through its root view; GONE also removes it from
    // the layout when hidden.
    binding.circularLoader.getRoot().setVisibility(View.VISIBLE);
  }

  private void hideCoinLoader() {
    binding.circularLoader.getRoot().setVisibility(View.GONE);
  }
  // endregion
}
