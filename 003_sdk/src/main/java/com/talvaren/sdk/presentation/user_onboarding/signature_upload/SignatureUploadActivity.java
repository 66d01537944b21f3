/*
 * Runs the signature upload step, where the user either picks an image from the gallery or opens
 * the in-app camera screen. A gallery pick returns through onActivityResult, and its content URI
 * is passed as a string to the review screen. The back arrow does not leave directly; it opens an
 * exit confirmation sheet. A progress bar fragment is placed in the layout's container when the UI
 * is set up.
 */
package com.talvaren.sdk.presentation.user_onboarding.signature_upload;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import com.talvaren.sdk.R;
import com.talvaren.sdk.common.fragment.CommonExitConfirmationFragment;
import com.talvaren.sdk.common.fragment.CommonProgressBarFragment;
import com.talvaren.sdk.databinding.ActivitySignatureUpload2Binding;
import com.talvaren.sdk.helper.BaseSDKActivity;

public class SignatureUploadActivity extends BaseSDKActivity {

    // region: Fields

    // declare binding variable
    private ActivitySignatureUpload2Binding binding;

    // endregion

    // region: Activity Lifecycle

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // initialize binding variable
        binding = ActivitySignatureUpload2Binding.inflate(getLayoutInflater());

        // set the root view
        setContentView(binding.getRoot());

        // setup UI
        setupUI();
    }

    // endregion

    // region: UI Setup

    private void setupUI() {

        // handle back button
        binding.ivBack.setOnClickListener(v -> showExitSheet());

        // Starts the system picker with request code 1001, the only code onActivityResult acts on.
        binding.btnUploadPhoto.setOnClickListener(v -> openGallery());

        // Opens the camera screen with plain startActivity, so no result from this path comes back
        // to onActivityResult.
        binding.btnClickPhoto.setOnClickListener(v -> {
            Intent intent = new Intent(this, SignnatureUploadCameraViewActivity.class);
           startActivity(intent);
        });

        // Load progress fragment into placeholder
        CommonProgressBarFragment fragment = CommonProgressBarFragment.newInstance(3, 66);

        // Uses replace rather than add, so if onCreate runs again the container still holds a
        // single progress fragment.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.progressFragmentContainer, fragment)
                .commit();
    }

    private void openGallery() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        startActivityForResult(intent, 1001);
    }

    private void openCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        startActivityForResult(intent, 1002);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled pick or a null result intent is ignored, and the user stays on this screen.
        if (resultCode == RESULT_OK && data != null) {

            // Any other request code, including 1002, leads to no action.
            if (requestCode == 1001) {
                Uri selectedImage = data.getData();

                // Go to review screen
                Intent intent = new Intent(this, SignatureUploadReviewActivity.class);
                // The URI travels as a string under "imagePath"; the review screen reads this key
                // and parses it back with Uri.parse.
                intent.putExtra("imagePath", selectedImage.toString());
                startActivity(intent);
            }
        }
    }

    private void showExitSheet() {
        CommonExitConfirmationFragment sheet =
                CommonExitConfirmationFragment.newInstance(
                        "Are you sure?",
                        "This will take you to Home screen",
                        "No, continue",
                        "Yes, go back"
                );

        // The sheet shows the texts given to newInstance and is added under the "exit_sheet" tag.
        sheet.show(getSupportFragmentManager(), "exit_sheet");
    }
    // endregion

}
