/*
 * Prepares and launches a web onboarding journey. On creation it requests location permission and
 * reads the last known location. Only a location with non-zero latitude and longitude lets the
 * flow go on: it gathers the product from the intent and the partner key, phone, token and email
 * from SDKGlobal, validates them, and posts them with the device IP and coordinates to the
 * verify-and-generate-token endpoint. The repository replies through onResponse or onError. A
 * returned token becomes a URL that WebViewActivity opens once camera and microphone permissions
 * are granted, and most failures open CommonErrorActivity with a retry action.
 */
package com.talvaren.sdk.presentation.user_onboarding.web_onboarding_journey;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import com.talvaren.sdk.base.BaseSDKActivity;
import com.talvaren.sdk.common.activity.CommonErrorActivity;
import com.talvaren.sdk.common.models.res.CommonErrorRes;
import com.talvaren.sdk.databinding.ActivityOnboardingBinding;
import com.talvaren.sdk.helper.SDKglobal.SDKGlobal;
import com.talvaren.sdk.network.response.verify_and_genrate_token.VerifyAndGenerateTokenRes;
import com.talvaren.sdk.rest_utility.PermissionHelper;
import com.talvaren.sdk.rest_utility.repository.Repository;
import com.talvaren.sdk.rest_utility.util.ApiCallBack;
import com.talvaren.sdk.rest_utility.util.Utils;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.json.JSONObject;

public class OnboardingActivity extends BaseSDKActivity implements ApiCallBack {

    /**
     * Set to true only when getDataExtras finishes without an exception. It decides whether the
     * loader is shown before validation and before the request.
     */
    boolean showProgressDialog = false;
    ActivityOnboardingBinding binding;

    String customerIp;
    Repository repository;

    private FusedLocationProviderClient fusedLocationClient;
    /**
     * These stay 0.0 until a location arrives. The request body built from them is sent only after
     * the location callback has set them.
     */
    double latitude, longitude;

    /**
     * The query string with both tokens is appended to this in createURL.
     */
    String baseUrl = "https://web-journey.example/";

    String accessToken = "", mobileNumber, product, email, key, redirectURL = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        // If setup throws, the error page opens but this activity is not finished, so it stays
        // beneath that page.
        try {
            binding = ActivityOnboardingBinding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());
            repository = Repository.getInstance();
            customerIp = Utils.getIPAddress(this);
            fusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
            getLastLocation();
        } catch (Exception e) {
            navigateToErrorPage("Something went wrong!", "");
        }
    }

    /**
     * The product comes from the intent and everything else from SDKGlobal. If one of these reads
     * throws, the later fields keep their earlier values and showProgressDialog stays false.
     * initView then catches any that are missing.
     */
    private void getDataExtras() {
        try {
            if (getIntent() != null && getIntent().hasExtra("product")) {
                product = getIntent().getStringExtra("product");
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
     * The checks run in a fixed order: access token, partner key, mobile number, product. Only the
     * first missing value is reported. For example, if both the key and the mobile number are
     * empty, only "Partner key not found" appears. Each failed check hides the loader, opens the
     * error page and finishes. Email is not checked here.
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
        } catch (Exception ex) {
            navigateToErrorPage("Details not found", "");
        }
    }

    /**
     * The path string passed here is the same one onResponse compares apiType against, so changing
     * one requires changing the other.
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
     * If building the body throws, an empty JSON object is sent instead of failing the request.
     */
    private JsonObject getJsonObject() {
        try {
            JsonObject params = new JsonObject();
            params.addProperty("mobile_number", mobileNumber);
            params.addProperty("latitude", latitude);
            params.addProperty("longitude", longitude);
            params.addProperty("customer_ip", customerIp);
            params.addProperty("product", product);
            // A null email is sent as an empty string, because email is not validated earlier.
            params.addProperty("email", email != null ? email : "");
            params.addProperty("appreciate_terms_and_conditions", true);
            return params;
        } catch (Exception ex) {
            System.err.println(ex.getMessage());
            return new JsonObject();
        }
    }

    // Builds the web journey URL and opens it once camera and mic are granted
    private void createURL(String onboardToken) {
        redirectURL = baseUrl + "?onboard_token=" + onboardToken + "&access_token=" + accessToken;

        // The web journey opens only after camera and microphone are both granted. This activity
        // then finishes, so back from the web view does not return here.
        PermissionHelper.requestCameraAndMic(this, new PermissionHelper.PermissionCallback() {
            @Override
            public void onPermissionGranted() {
                // The token comes straight from the response data and can be null. In that case
                // only a toast is shown.
                if (redirectURL != null && onboardToken != null) {
                    Intent intent = new Intent(OnboardingActivity.this, WebViewActivity.class);
                    intent.putExtra("redirectUrl", redirectURL);
                    startActivity(intent);
                    finish();
                } else {
                    Toast.makeText(OnboardingActivity.this, "Something went wrong", Toast.LENGTH_SHORT).show();
                }
            }
            @Override
            public void onPermissionDenied() {
                Toast.makeText(OnboardingActivity.this, "Location permission required!", Toast.LENGTH_SHORT).show();
            }
        });
    }


    private void getLastLocation() {
        PermissionHelper.requestLocation(this, new PermissionHelper.PermissionCallback() {
            @Override
            public void onPermissionGranted() {
                // Permission is checked again before reading the location, because the fused
                // location call needs fine or coarse location to be granted.
                if (ActivityCompat.checkSelfPermission(OnboardingActivity.this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                        ActivityCompat.checkSelfPermission(OnboardingActivity.this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    return;
                }
                fusedLocationClient.getLastLocation().addOnSuccessListener(new OnSuccessListener<Location>() {
                    @Override
                    public void onSuccess(Location location) {
                        // A latitude or longitude of exactly 0 is treated as no location. For
                        // example, lat 12.9 with lng 0.0 goes to the error page rather than
                        // continuing.
                        if (location != null && location.getLatitude() != 0 && location.getLongitude() != 0) {
                            double lat = location.getLatitude();
                            double lng = location.getLongitude();
                            latitude = lat;
                            longitude = lng;
                            // Data gathering and validation begin only here, so every path to the
                            // token request runs after a usable location.
                            getDataExtras();
                            initView();
                        } else {
                            Toast.makeText(OnboardingActivity.this, "Location not found!", Toast.LENGTH_SHORT).show();
                            navigateToErrorPage("Location not found!", "Please enable location services and try again.");
                        }
                    }
                }).addOnFailureListener(e -> navigateToErrorPage("Location not found!", "Please enable location services and try again."));
            }
            @Override
            public void onPermissionDenied() {
                Toast.makeText(OnboardingActivity.this, "Location permission required!", Toast.LENGTH_SHORT).show();
            }
        });
    }


    /**
     * This opens the error screen but does not finish this activity; each caller decides whether
     * to call finish. The btnAction extra tells the error screen which retry behaviour to offer.
     */
    private void navigateToErrorPage(String title, String description) {
        Intent intent = new Intent(this, CommonErrorActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("description", description);
        intent.putExtra("btnAction", "retry_resumeJourney");
        startActivity(intent);
    }

    @Override
    public void onResponse(Object response, String apiType) {
        try {
            // The loader is hidden before apiType is checked.
            binding.progressBar.loaderAppreciateCoinRoller.setVisibility(View.GONE);
            // Responses with any other apiType are ignored, though the loader has already been
            // hidden.
            if (apiType.equalsIgnoreCase("/v1/bff/verify_and_generate_token/")) {
                // The cast relies on the repository passing a VerifyAndGenerateTokenRes for this
                // apiType. A wrong type throws, and the catch below turns that into the generic
                // error page.
                VerifyAndGenerateTokenRes nodTokenRes = (VerifyAndGenerateTokenRes) response;
                if (nodTokenRes != null && nodTokenRes.getData() != null) {
                    createURL(nodTokenRes.getData().getToken());
                } else {
                    navigateToErrorPage("Something went wrong! please try again.", "");
                    finish();
                }
            }
        } catch (Exception ex) {
            navigateToErrorPage("Something went wrong! please try again.", "");
            finish();
        }
    }

    @Override
    public void onError(Object error) {
        binding.progressBar.loaderAppreciateCoinRoller.setVisibility(View.GONE);
        try {
            // A JSONObject or String error is parsed into CommonErrorRes. Its message becomes the
            // title and the first errorStatus message the description. An unknown error type, a
            // null field or an empty status list all fall through to the generic error. Either way
            // the activity finishes.
            Gson gson = new Gson();
            CommonErrorRes commonErrRes;
            if (error instanceof JSONObject) {
                commonErrRes = gson.fromJson(error.toString(), CommonErrorRes.class);
            } else if (error instanceof String) {
                commonErrRes = gson.fromJson((String) error, CommonErrorRes.class);
            } else {
                throw new IllegalArgumentException("Unknown error response type");
            }
            navigateToErrorPage(commonErrRes.getMessage(), commonErrRes.getErrorStatus().get(0).getMessage());
            finish();
        } catch (Exception ex) {
            System.err.println(ex.getMessage());
            navigateToErrorPage("Something went wrong", "Failed to fetch details");
            finish();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Permission results arrive at this activity, so forwarding them is how PermissionHelper
        // learns the outcome of requestLocation and requestCameraAndMic.
        PermissionHelper.handlePermissionsResult(requestCode, grantResults);
    }

}
