/*
 * Drives the selfie and signature steps of onboarding by launching each screen from the intent the
 * previous one started and clicking its buttons. After each step it checks the next screen's class
 * and extras, and the JSON body the backend received. Kyc.start sets the user, journey and tokens
 * before each test and HostApp.close ends it, so every test starts from the same user record.
 * Uploads are checked as base64 JPEG images tied to that user and journey. One test makes the
 * backend refuse the selfie so that the error route is followed.
 */
package com.talvaren.sdk.kyc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import com.google.gson.JsonObject;
import com.talvaren.sdk.HostApp;
import com.talvaren.sdk.R;
import com.talvaren.sdk.presentation.user_onboarding.selfie_upload.LinkYourAccountInfoActivity;
import com.talvaren.sdk.presentation.user_onboarding.selfie_upload.SelfieUploadActivity;
import com.talvaren.sdk.presentation.user_onboarding.selfie_upload.SelfieUploadCameraViewActivity;
import com.talvaren.sdk.presentation.user_onboarding.selfie_upload.SelfieUploadReviewActivity;
import com.talvaren.sdk.presentation.user_onboarding.signature_upload.SignatureUploadActivity;
import com.talvaren.sdk.presentation.user_onboarding.signature_upload.SignatureUploadReviewActivity;
import com.talvaren.sdk.standin.BackendStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.Base64;

/** The selfie from the camera screen and the signature from the gallery, each uploaded. */
@RunWith(RobolectricTestRunner.class)
public class SelfieSignatureTest {

    private static final String PKG = "com.talvaren.sdk.presentation.user_onboarding.";

    private BackendStandIn backend;

    @Before
    public void setUp() {
        backend = Kyc.start();
        // Two tests launch the camera screen, and granting the permission up front lets its
        // capture button act without a permission request interrupting the flow.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    }

    @After
    public void tearDown() {
        HostApp.close();
    }

    /**
     * Alias of HostApp.launch, used where a screen is built from an intent another screen started,
     * so that screen receives that intent's extras.
     */
    private static <T extends Activity> T launch(Class<T> screen, Intent intent) {
        return HostApp.launch(screen, intent);
    }

    private static void assertJpegUpload(JsonObject sent) {
        assertEquals(Kyc.USER, sent.get("u_ref_num").getAsString());
        assertEquals(Kyc.JOURNEY, sent.get("journey_id").getAsString());
        // The image field is base64 text, and a JPEG starts with the bytes FF D8. Masking with
        // 0xFF turns Java's signed byte (0xFF reads as -1) into 255 so that it compares equal.
        byte[] image = Base64.getDecoder().decode(sent.get("image").getAsString());
        assertEquals(0xFF, image[0] & 0xFF);
        assertEquals(0xD8, image[1] & 0xFF);
    }

    @Test
    public void aSelfieFromTheCameraIsUploadedAndSignatureFollows() throws Exception {
        Kyc.open(LinkYourAccountInfoActivity.class).findViewById(R.id.btnLinkAccount).performClick();
        // Each Kyc.next waits for the started intent and fails unless it names the expected class.
        // That intent is then launched, so the chain of screens runs as it would on a device.
        Intent instructions = Kyc.next(PKG + "selfie_upload.SelfieUploadActivity");
        launch(SelfieUploadActivity.class, instructions).findViewById(R.id.btnProceed).performClick();
        Intent camera = Kyc.next(PKG + "selfie_upload.SelfieUploadCameraViewActivity");
        launch(SelfieUploadCameraViewActivity.class, camera).findViewById(R.id.ivCapture).performClick();
        Intent review = Kyc.next(PKG + "selfie_upload.SelfieUploadReviewActivity");
        // The captured selfie reaches the review screen as a file URI string, not as image bytes.
        assertTrue(review.getStringExtra("imagePath").startsWith("file:"));

        launch(SelfieUploadReviewActivity.class, review).findViewById(R.id.btnSubmit).performClick();
        Kyc.next(PKG + "signature_upload.SignatureUploadActivity");
        // The request is read only after the next screen appeared, so the upload has already
        // completed and the backend has moved the user's stage on.
        assertJpegUpload(Kyc.sent(backend, "/v1/bff/upload_selfie/"));
        assertEquals("signature_upload", backend.user(Kyc.USER).get("stage").getAsString());
    }

    @Test
    public void aSignatureFromTheGalleryIsUploadedAndConsentFollows() throws Exception {
        Uri picked = Uri.parse("content://com.example.gallery/images/42");
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        // A real 64 by 32 JPEG at quality 90, so the picked image is valid JPEG data; the supplier
        // below builds a new stream on each call.
        Bitmap.createBitmap(64, 32, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        // The preview and the upload each open the picked image.
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver())
                .registerInputStreamSupplier(picked, () -> new ByteArrayInputStream(jpeg.toByteArray()));

        SignatureUploadActivity screen = Kyc.open(SignatureUploadActivity.class);
        screen.findViewById(R.id.btnUploadPhoto).performClick();
        // The gallery is another app, so its intent is only checked for a pick of any image type,
        // and its result is delivered by hand with the chosen URI.
        Intent gallery = HostApp.awaitNextActivity();
        assertEquals(Intent.ACTION_PICK, gallery.getAction());
        assertEquals("image/*", gallery.getType());
        shadowOf(screen).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(picked));
        Intent review = Kyc.next(PKG + "signature_upload.SignatureUploadReviewActivity");
        // Unlike the selfie, a picked signature reaches the review screen as its content URI
        // string.
        assertEquals(picked.toString(), review.getStringExtra("imagePath"));

        launch(SignatureUploadReviewActivity.class, review).findViewById(R.id.btnSubmit).performClick();
        Intent consent = Kyc.next(PKG + "user_consent.AuthorizationConsentActivity");
        assertEquals("onboarding", consent.getStringExtra("featurePage"));
        assertJpegUpload(Kyc.sent(backend, "/v1/bff/sign_upload/"));
    }

    @Test
    public void anUploadTheBackOfficeRefusesShowsItsErrorAndRetriesTheJourney() throws Exception {
        Kyc.open(SelfieUploadCameraViewActivity.class).findViewById(R.id.ivCapture).performClick();
        Intent review = Kyc.next(PKG + "selfie_upload.SelfieUploadReviewActivity");
        // failNext makes only the next upload_selfie call fail, with status 422 and this code and
        // message. The camera screen is opened directly, with no instruction screens before it.
        backend.failNext("/v1/bff/upload_selfie/", 422, "E20131", "Face not detected");
        launch(SelfieUploadReviewActivity.class, review).findViewById(R.id.btnSubmit).performClick();
        Intent error = Kyc.next("com.talvaren.sdk.common.activity.CommonErrorActivity");
        assertEquals("Face not detected", error.getStringExtra("description"));
        assertEquals("E20131", error.getStringExtra("error_code"));
        // The error screen gets the backend's message and code unchanged, and its button action
        // resumes the journey.
        assertEquals("retry_resumejourney", error.getStringExtra("btnAction"));
    }
}
