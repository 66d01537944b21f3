/*
 * Collects the device location and customer details, asks the backend for an onboarding token, and
 * opens a web onboarding journey in WebViewActivity. onCreate prepares the binding, repository,
 * client IP and location client, then getLastLocation asks for location permission. Every outcome
 * of that request ends in proceed, which reads the product code and SDKGlobal values and validates
 * them in initView. getOnboardingURL posts the body from getJsonObject, onResponse turns the
 * returned token into a redirect URL in createURL, and camera and microphone permission is
 * requested before the web view opens. Failures open CommonErrorActivity through
 * navigateToErrorPage.
 */
package com.talvaren.sdk.presentation.user_onboarding.web_onboarding_journey;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import com.talvaren.sdk.common.activity.CommonErrorActivity;
import com.talvaren.sdk.common.models.res.CommonErrorRes;
import com.talvaren.sdk.databinding.ActivityOnboardingBinding;
import com.talvaren.sdk.helper.BaseSDKActivity;
import com.talvaren.sdk.helper.SDKGlobal;
import com.talvaren.sdk.response.verify_and_genrate_token.VerifyAndGenerateTokenRes;
import com.talvaren.sdk.rest_utility.PermissionHelper;
import com.talvaren.sdk.rest_utility.repository.Repository;
import com.talvaren.sdk.rest_utility.util.ApiCallBack;
import com.talvaren.sdk.rest_utility.util.Utils;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.json.JSONObject;

public class OnboardingActivity extends BaseSDKActivity implements ApiCallBack {

    ActivityOnboardingBinding binding;
    Repository repository;
    /**
     * Base of the redirect URL; createURL appends the query string directly after it, starting
     * with '?'.
     */
    String baseUrl = "https://onboarding-web-dev.example/";
    String product;
    String mobileNumber, key, accessToken = "", email;
    /**
     * Left at 0.0 unless a usable last location arrives before proceed runs.
     */
    double latitude, longitude;
    String customerIp;
    String redirectURL = "";
    /**
     * Set to denied or unavailable by getLastLocation before proceed; it is sent only in the
     * redirect URL, not in the token request body.
     */
    String locationStatus = "ok"; // mutable to reflect actual location outcome
    boolean showProgressDialog = false;
    private FusedLocationProviderClient fusedLocationClient;

    /**
     * Runs from proceed, after the location step, not from onCreate. Only the product code comes
     * from the intent; the partner key, phone number, token and email come from SDKGlobal, and the
     * loader is switched on whenever this method completes.
     */
    private void getDataExtras() {
        try {
            if (getIntent() != null && getIntent().hasExtra("productCode")) {
                product = getIntent().getStringExtra("productCode");
            }
            key = SDKGlobal.getPartnerKey();
            mobileNumber = SDKGlobal.getPhoneNum();
            accessToken = SDKGlobal.getAccessToken();
            email = SDKGlobal.getEmailId();
            showProgressDialog = true;
        } catch (Exception e) {
            System.out.println(e.toString());
        }
    }

    /**
     * Validates access token, partner key, mobile number and product in that order and stops at
     * the first gap: a present token with a missing key shows 'Partner key not found'. Each
     * failure opens the error screen and finishes this activity without calling the backend.
     */
    private void initView() {
        try {
            if (showProgressDialog)
                binding.progressBar.loaderAppreciateCoinRoller.setVisibility(View.VISIBLE);

            if (accessToken == null || accessToken.isEmpty()) {
                binding.progressBar.loaderAppreciateCoinRoller.setVisibility(View.GONE);
                navigateToErrorPage("Access token missing", "");
                finish();
                return;
            }
            if (key == null || key.isEmpty()) {
                binding.progressBar.loaderAppreciateCoinRoller.setVisibility(View.GONE);
                navigateToErrorPage("Partner key not found", "");
                finish();
                return;
            }
            if (mobileNumber == null || mobileNumber.isEmpty()) {
                binding.progressBar.loaderAppreciateCoinRoller.setVisibility(View.GONE);
                navigateToErrorPage("Mobile number missing", "");
                finish();
                return;
            }
            if (product == null || product.isEmpty()) {
                binding.progressBar.loaderAppreciateCoinRoller.setVisibility(View.GONE);
                navigateToErrorPage("Product type missing", "");
                finish();
                return;
            }
            getOnboardingURL();
        } catch (Exception e) {
            navigateToErrorPage("Details not found", "");
        }
    }

    /**
     * Replies come back to this activity's onResponse or onError, and the body is built from
     * location and customer fields that are already set.
     */
    private void getOnboardingURL() {
        try {
            if (showProgressDialog)
                binding.progressBar.loaderAppreciateCoinRoller.setVisibility(View.VISIBLE);
            repository.verifyAndGenerateToken("/v1/bff/verify_and_generate_token/", this, accessToken, key, getJsonObject());
        } catch (Exception e) {
            navigateToErrorPage("Failed to get onboarding URL", "");
        }
    }

    /**
     * Latitude and longitude stay 0.0 when location was denied or unavailable. locationStatus in
     * the redirect URL tells the two cases apart.
     */
    private JsonObject getJsonObject() {
        try {
            JsonObject obj = new JsonObject();
            obj.addProperty("mobile_number", mobileNumber);
            obj.addProperty("latitude", latitude);
            obj.addProperty("longitude", longitude);
            // customerIp comes from Utils.getIPAddress in onCreate; Gson's addProperty stores a
            // null string as JSON null rather than dropping the key.
            obj.addProperty("customer_ip", customerIp);
            obj.addProperty("product", product);
            obj.addProperty("email", email != null ? email : "");
            obj.addProperty("appreciate_terms_and_conditions", true);
            return obj;
        } catch (Exception e) {
            System.err.println(e.getMessage());
        }
        return new JsonObject();
    }

    /**
     * Worked example: with token abc, access token xyz and location denied, the URL is baseUrl
     * followed by ?onboard_token=abc&access_token=xyz&location_status=denied, with the values
     * joined as given.
     */
    private void createURL(String token) {
        // Order: onboard_token -> access_token -> location_status
        redirectURL = baseUrl
                + "?onboard_token=" + token
                + "&access_token=" + accessToken
                + "&location_status=" + locationStatus;

        // Both outcomes launch the same web view with the same URL, so camera and microphone are
        // requested up front but a refusal does not stop the journey.
        PermissionHelper.requestCameraAndMic(this, new PermissionHelper.PermissionCallback() {
            @Override
            public void onPermissionGranted() {
                // Launch the in-app WebView
                Intent intent = new Intent(OnboardingActivity.this, WebViewActivity.class);
                intent.putExtra("redirectUrl", redirectURL);
                startActivity(intent);
                // Finishing drops this loader screen from the back stack, so going back from the
                // web view does not return here.
                finish();
            }

            @Override
            public void onPermissionDenied() {
                // Launch the in-app WebView
                Intent intent = new Intent(OnboardingActivity.this, WebViewActivity.class);
                intent.putExtra("redirectUrl", redirectURL);
                startActivity(intent);
                finish();

            }
        });
    }

    /**
     * Location comes first: the token request is made only from proceed, once getLastLocation has
     * settled latitude, longitude and locationStatus.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        try {
            binding = ActivityOnboardingBinding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());

            repository = Repository.getInstance();
            customerIp = Utils.getIPAddress(OnboardingActivity.this);

            fusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
            getLastLocation();
        } catch (Exception e) {
            navigateToErrorPage("Something went wrong!", "");
        }
    }

    /**
     * Expects a VerifyAndGenerateTokenRes. Any other response type fails the cast and, like a null
     * body or null data, ends on the generic error screen.
     */
    @Override
    public void onResponse(Object response, String method) {
        try {
            binding.progressBar.loaderAppreciateCoinRoller.setVisibility(View.GONE);
            if (method.equalsIgnoreCase("/v1/bff/verify_and_generate_token/")) {
                VerifyAndGenerateTokenRes verifyAndGenerateTokenRes = (VerifyAndGenerateTokenRes) response;
                if (verifyAndGenerateTokenRes != null && verifyAndGenerateTokenRes.getData() != null) {
                    createURL(verifyAndGenerateTokenRes.getData().getToken());
                } else {
                    // Fallback when API returns no data
                    navigateToErrorPage("Something went wrong! please try again.", "");
                    finish();
                }
            }
        } catch (Exception e) {
            // Parsing or runtime error
            navigateToErrorPage("Something went wrong! please try again.", "");
            finish();
        }
    }

    /**
     * Accepts a JSONObject or a String and parses its text into CommonErrorRes. Its message
     * becomes the title, and the message of the first errorStatus entry becomes the description.
     * Any other type, unparsable text, or a missing or empty errorStatus list falls to the generic
     * 'Failed to fetch details' screen.
     */
    @Override
    public void onError(Object error) {
        binding.progressBar.loaderAppreciateCoinRoller.setVisibility(View.GONE);
        try {
            Gson gson = new Gson();
            CommonErrorRes errorResponse;
            if (error instanceof JSONObject) {
                String res = error.toString();
                errorResponse = gson.fromJson(res, CommonErrorRes.class);
            } else if (error instanceof String) {
                String res = error.toString();
                errorResponse = gson.fromJson(res, CommonErrorRes.class);
            } else {
                throw new IllegalArgumentException("Unknown error response type");
            }
            CommonErrorRes commonErrorRes = errorResponse;
            navigateToErrorPage(commonErrorRes.getMessage(), commonErrorRes.getErrorStatus().get(0).getMessage());
            finish();
        } catch (Exception e) {
            System.err.println(e.getMessage());
            navigateToErrorPage("Something went wrong", "Failed to fetch details");
            finish();

        }
    }

    /**
     * Only starts CommonErrorActivity with a fixed btnAction of retry_resumeJourney; callers that
     * want this screen gone call finish themselves.
     */
    private void navigateToErrorPage(String title, String description) {
        Intent intent = new Intent(this, CommonErrorActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("description", description);
        intent.putExtra("btnAction", "retry_resumeJourney");
        startActivity(intent);
    }

    /**
     * Passes each permission result to PermissionHelper.handlePermissionsResult, the only place in
     * this class where the helper sees the system's answer to requestLocation or
     * requestCameraAndMic.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionHelper.handlePermissionsResult(requestCode, grantResults);
    }

    private void getLastLocation() {
        // Every branch (granted, denied, null location or lookup failure) ends in one call to
        // proceed, so the flow continues without location data when none is usable.
        PermissionHelper.requestLocation(this, new PermissionHelper.PermissionCallback() {
            @Override
            public void onPermissionGranted() {
                // Check permission again before accessing location
                if (ActivityCompat.checkSelfPermission(OnboardingActivity.this,
                        Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                        ActivityCompat.checkSelfPermission(OnboardingActivity.this,
                                Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    // Permission not granted → treat as denied to keep flow going
                    locationStatus = "denied";
                    proceed();
                    return;
                }

                // Get last known location
                fusedLocationClient.getLastLocation().addOnSuccessListener(location -> {
                    // A fix with either coordinate exactly 0.0 counts as unusable: latitude 12.9
                    // with longitude 0.0 sets unavailable and leaves both fields at 0.0.
                    if (location != null && location.getLatitude() != 0.0 && location.getLongitude() != 0.0) {
                        latitude = location.getLatitude();
                        longitude = location.getLongitude();
                    } else {
                        // Could not retrieve a usable location
                        locationStatus = "unavailable";
                    }
                    // Proceed regardless of location availability
                    proceed();
                }).addOnFailureListener(e -> {
                    // Location lookup failed → proceed without location
                    locationStatus = "unavailable";
                    // A failed lookup shares the unavailable status with the null-location case,
                    // so the URL does not tell the two apart.
                    proceed();
                });
            }

            @Override
            public void onPermissionDenied() {
                // Permission denied → proceed without location
                locationStatus = "denied";
                proceed();
            }
        });
    }

    /**
     * Because the extras are read and validated only now, a missing value is reported after the
     * location prompt, not before it.
     */
    private void proceed() {
        getDataExtras();
        initView();
    }
}
