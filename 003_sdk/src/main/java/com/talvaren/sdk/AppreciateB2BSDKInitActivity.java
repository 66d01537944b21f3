/*
 * Validates the launch extras of an SDK entry activity, stores them in the static SDKGlobal and
 * SDKGlobalGF holders, and forwards the user to a feature screen chosen by featureType. For
 * product code "GF" it first posts the supplied JWT to the decode_token endpoint through
 * Repository, with this activity as the ApiCallBack. onResponse or onError then continues the
 * flow: routing on success, the error screen on failure. A missing field, a failed call or an
 * unknown feature opens CommonErrorActivity, and the validation paths also finish this activity.
 * Later intents carrying a GO_TO_DASHBOARD or FINISH_WITH_RESULT action end it with RESULT_OK for
 * the calling app.
 */
package com.talvaren.sdk;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.talvaren.sdk.common.activity.CommonErrorActivity;
import com.talvaren.sdk.common.models.res.CommonErrorRes;
import com.talvaren.sdk.constants.Constants;
import com.talvaren.sdk.databinding.ActivityAppreciateB2BsdkinitBinding;
import com.talvaren.sdk.helper.BaseSDKActivity;
import com.talvaren.sdk.helper.SDKglobal.SDKGlobal;
import com.talvaren.sdk.helper.SDKglobal.SDKGlobalGF;
import com.talvaren.sdk.helper.signoz.SigNozLogger;
import com.talvaren.sdk.helper.util.Utils;
import com.talvaren.sdk.network.api.ApiCallBack;
import com.talvaren.sdk.network.api.Repository;
import com.talvaren.sdk.network.request.DecodeTokenRequest;
import com.talvaren.sdk.network.response.DecodeTokenResponse;
import com.talvaren.sdk.presentation.DeviceAuthActivity;
import com.talvaren.sdk.presentation.ResumeJourneyActivity;
import com.talvaren.sdk.presentation.multibank_lrs.LrsInitActivity;
import com.google.gson.Gson;

import org.json.JSONObject;

public class AppreciateB2BSDKInitActivity extends BaseSDKActivity implements ApiCallBack {

    /**
     * View binding inflated in onCreate; the loader helpers and the content view both depend on
     * it.
     */
    private ActivityAppreciateB2BsdkinitBinding binding;

    /**
     * Assigned only in readIntentData, before callDecodeTokenApi uses it.
     */
    private Repository repository;

    /**
     * The four required launch values, set one by one in readIntentData as each check passes;
     * routeByFeatureType and callDecodeTokenApi read them later.
     */
    private String featureType;
    private String accessToken;
    private String partnerKey;
    private String productCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getSupportActionBar() != null) getSupportActionBar().hide();

        // The binding must exist before handleResultIntent or readIntentData runs, because both
        // can reach showLoader or hideCoinLoader.
        binding = ActivityAppreciateB2BsdkinitBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Check if this is a result intent from child activity
        if (handleResultIntent(getIntent())) {
            // A result intent finishes the activity at once, so none of the launch extras are
            // validated for it.
            return; // Don't process further if it's a result
        }

        readIntentData();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Only result actions are acted on here; any other new intent is ignored, and getIntent()
        // still returns the original launch intent because setIntent is not called.
        super.onNewIntent(intent);
        // Handle result intent delivered to the existing instance
        handleResultIntent(intent);
    }

    /**
     * Handles result intent from child activities.
     * Returns true if the intent was a result and was handled.
     */
    private boolean handleResultIntent(Intent intent) {
        // Returns false for a null intent or an absent action, and also for any other action
        // value, so the caller falls through to normal launch handling.
        if (intent == null) return false;

        String action = intent.getStringExtra("action");
        if (action == null) return false;

        if ("GO_TO_DASHBOARD".equals(action) || "FINISH_WITH_RESULT".equals(action)) {
            // Create result intent to send back to the calling app
            Intent resultIntent = new Intent();
            // The matched action string is echoed back unchanged, e.g. "FINISH_WITH_RESULT" comes
            // back under the same "action" key.
            resultIntent.putExtra("action", action);

            // Pass along the INTENT_DATA if present
            String resultData = intent.getStringExtra(Constants.INTENT_DATA);
            if (resultData != null) {
                resultIntent.putExtra(Constants.INTENT_DATA, resultData);
            }

            // RESULT_OK is used for both actions; the calling app tells them apart only by the
            // "action" extra.
            setResult(RESULT_OK, resultIntent);
            finish();
            return true;
        }

        return false;
    }

    private void readIntentData() {
        // The loader is shown before validation; every exit path hides it, either through
        // navigateToErrorPage or through routeByFeatureType.
        showLoader();
        Intent intent = getIntent();
        repository = Repository.getInstance();
        // ---------------- Common Parameters ----------------

        featureType = intent.getStringExtra("featureType");
        // Blank strings count as missing: "   " trims to empty and opens the error page with
        // "Feature type is missing".
        if (featureType == null || featureType.trim().isEmpty()) {
            navigateToErrorPage("Feature type");
            finish();
            return;
        }

        accessToken = intent.getStringExtra("accessToken");
        if (accessToken == null || accessToken.trim().isEmpty()) {
            navigateToErrorPage("Access token");
            finish();
            return;
        }

        partnerKey = intent.getStringExtra("partnerKey");
        if (partnerKey == null || partnerKey.trim().isEmpty()) {
            navigateToErrorPage("Partner key");
            finish();
            return;
        }
        // partnerKey is stored before productCode is checked, so a launch that fails on
        // productCode still leaves the new partner key in SDKGlobal.
        SDKGlobal.setPartnerKey(partnerKey);

        productCode = intent.getStringExtra("productCode");
        if (productCode == null || productCode.trim().isEmpty()) {
            navigateToErrorPage("Product code");
            finish();
            return;
        }
        // These are written only after all four required fields pass; onboardingLink is optional
        // and may be stored as null.
        SDKGlobal.setProductCode(productCode);
        SDKGlobal.setAccessToken(accessToken);
        SDKGlobal.setFeatureType(featureType);
        SDKGlobal.setOnboardingLink(intent.getStringExtra("onboardingLink"));

        // ---------------- Conditional Logic based on Product Code ----------------
        if (!"GF".equalsIgnoreCase(productCode)) {
            // ==================== NON-GF PRODUCT CODES ====================
            String userRefNum = intent.getStringExtra("userRefNum");
            // Non-GF launches need userRefNum and phoneNum in the intent; emailId is optional and
            // is stored as-is, including null.
            if (userRefNum == null || userRefNum.trim().isEmpty()) {
                navigateToErrorPage("User ref");
                finish();
                return;
            }

            String phoneNum = intent.getStringExtra("phoneNum");
            if (phoneNum == null || phoneNum.trim().isEmpty()) {
                navigateToErrorPage("Phone number");
                finish();
                return;
            }

            String emailId = intent.getStringExtra("emailId");

            // Set common data into global
            SDKGlobal.setUserRefNum(userRefNum);
            SDKGlobal.setPhoneNum(phoneNum);
            SDKGlobal.setEmailId(emailId);

            // Route based on feature type
            routeByFeatureType(userRefNum);

        } else {
            // ==================== GF PRODUCT CODE ====================
            String jwt = intent.getStringExtra("jwt");
            // The GF check ignores case, so "gf" or "Gf" also take this branch; only a non-blank
            // jwt is required, and it is trimmed before sending.
            if (jwt == null || jwt.trim().isEmpty()) {
                navigateToErrorPage("JWT");
                finish();
                return;
            }

            // GF flow — call decode_token API directly
            callDecodeTokenApi(jwt.trim());
        }
    }

    // ==================== GF DECODE TOKEN ====================

    private void callDecodeTokenApi(String jwt) {
        // The request is asynchronous: the outcome arrives later in onResponse or onError, and
        // this catch handles only exceptions thrown while building or sending the call.
        try {
            SigNozLogger.info(
                    "AppreciateB2BSDKInitActivity",
                    "callDecodeTokenApi",
                    SigNozLogger.getCurrentScreen(),
                    "Initiating decode_token for GF"
            );

            DecodeTokenRequest decodeTokenRequest = new DecodeTokenRequest();
            decodeTokenRequest.setToken(jwt);

            // The endpoint string passed here is the apiType that onResponse matches against, so
            // the two literals must stay identical.
            repository.decodeToken(
                    "/v1/bff/decode_token/",
                    this,
                    accessToken,
                    partnerKey,
                    decodeTokenRequest
            );

        } catch (Exception e) {
            SigNozLogger.catchError(
                    "AppreciateB2BSDKInitActivity",
                    "callDecodeTokenApi",
                    SigNozLogger.getCurrentScreen(),
                    e
            );
            navigateToErrorPage("Something went wrong", "Failed to decode token");
            finish();
        }
    }

    @Override
    public void onResponse(Object response, String apiType) {

        // Responses for any other apiType are ignored; none is expected, since decode_token is the
        // only request this activity sends.
        if (apiType.equalsIgnoreCase("/v1/bff/decode_token/")) {

            DecodeTokenResponse decodeTokenResponse = (DecodeTokenResponse) response;

            // Success needs all of these: status true, non-null data, and error code "E00000"
            // compared without case. A response with status true but code "E00001" goes to the
            // error branch.
            if (decodeTokenResponse != null
                    && decodeTokenResponse.isStatus()
                    && decodeTokenResponse.getData() != null
                    && decodeTokenResponse.getErrorStatus() != null
                    && decodeTokenResponse.getErrorStatus().getErrorCode() != null
                    && decodeTokenResponse.getErrorStatus().getErrorCode().equalsIgnoreCase("E00000")) {

                // applyGFDetails must run before routing, because routeByFeatureType and the
                // screens it starts rely on the globals it fills.
                String userRefNum = applyGFDetails(decodeTokenResponse.getData());

                SigNozLogger.apiSuccess(
                        "AppreciateB2BSDKInitActivity",
                        "onResponse",
                        SigNozLogger.getCurrentScreen(),
                        "decode_token API succeeded",
                        "/v1/bff/decode_token/",
                        -1,
                        null,
                        null
                );

                // Proceed with feature type routing
                routeByFeatureType(userRefNum);

            } else {
                // The server message may itself be null, and then it is shown and logged as
                // "null".
                String message = decodeTokenResponse != null
                        ? decodeTokenResponse.getMessage()
                        : "Something went wrong";

                SigNozLogger.apiError(
                        "AppreciateB2BSDKInitActivity",
                        "onResponse",
                        SigNozLogger.getCurrentScreen(),
                        "decode_token API failed | message=" + message,
                        "/v1/bff/decode_token/",
                        -1,
                        null,
                        null
                );

                navigateToErrorPage("Failed to decode token",
                        decodeTokenResponse != null ? decodeTokenResponse.getMessage() : "Something went wrong");
                finish();
            }
        }
    }

    @Override
    public void onError(Object jsonObject) {
        try {
            CommonErrorRes commonErrorRes;
            Gson gson = new Gson();

            // A null argument matches neither branch and ends up in the catch as an
            // IllegalArgumentException.
            if (jsonObject instanceof JSONObject) {
                // Gson returns null for an empty string, and the getMessage call below then
                // throws; the catch turns that into the generic error screen.
                commonErrorRes = gson.fromJson(jsonObject.toString(), CommonErrorRes.class);
            } else if (jsonObject instanceof String) {
                commonErrorRes = gson.fromJson((String) jsonObject, CommonErrorRes.class);
            } else {
                throw new IllegalArgumentException("Unknown error response type");
            }

            SigNozLogger.apiError(
                    "AppreciateB2BSDKInitActivity",
                    "onError",
                    SigNozLogger.getCurrentScreen(),
                    "decode_token API error | message=" + commonErrorRes.getMessage(),
                    "/v1/bff/decode_token/",
                    -1,
                    null,
                    jsonObject.toString()
            );

            navigateToErrorPage("Failed to decode token", commonErrorRes.getMessage());
            finish();

        } catch (Exception e) {
            SigNozLogger.catchError(
                    "AppreciateB2BSDKInitActivity",
                    "onError",
                    SigNozLogger.getCurrentScreen(),
                    e
            );
            // Every failure inside this handler, including a parse error, still leaves the user on
            // an error page and finishes this activity.
            navigateToErrorPage("Something went wrong", "Failed to decode token");
            finish();
        }
    }

    // ==================== GF HELPERS ====================

    /**
     * Stores GF-specific data from the decode_token response into
     * {@link SDKGlobal} (userRefNum, phoneNum) and {@link SDKGlobalGF}
     * (customerId, orderId, orderNumber, spId, visitCount, fundId, fundName,
     * subscriptionFee, fundMinimumAmount, fundMaximumAmount).
     */
    private String applyGFDetails(DecodeTokenResponse.Data data) {
        // User Details
        SDKGlobal.setUserRefNum(data.getUserRefNum());
        SDKGlobal.setPhoneNum(data.getPhoneNumber());
        // Clearing the email overwrites any value already held in SDKGlobal, because the token
        // supplies none.
        SDKGlobal.setEmailId(null);// Set email id null for GF flow

        // GF LRS Details — null-safe; only set when provided by the backend.
        DecodeTokenResponse.GfLrs gfLrs = data.getGfLrs();
        // Without a gfLrs block, SDKGlobalGF keeps whatever it already held, and the log below
        // prints those values.
        if (gfLrs != null) {
            SDKGlobalGF.setCustomerId(gfLrs.getCustomerId());
            SDKGlobalGF.setOrderId(gfLrs.getOrderId());
            SDKGlobalGF.setOrderNumber(gfLrs.getOrderNumber());
            SDKGlobalGF.setSpId(gfLrs.getSpId());
            SDKGlobalGF.setVisitCount(gfLrs.getVisitCount());
            SDKGlobalGF.setFundId(gfLrs.getFundId());
            SDKGlobalGF.setFundName(gfLrs.getFundName());
            SDKGlobalGF.setSubscriptionFee(gfLrs.getSubscriptionFee());
            SDKGlobalGF.setFundMinimumAmount(gfLrs.getFundMinimumAmount());
            SDKGlobalGF.setFundMaximumAmount(gfLrs.getFundMaximumAmount());
        }

        SigNozLogger.info(
                "AppreciateB2BSDKInitActivity",
                "applyGFDetails",
                SigNozLogger.getCurrentScreen(),
                "SDK initiated for GF" +
                        " | userRefNum=" + SDKGlobal.getUserRefNum()
                        + ", productCode=" + SDKGlobal.getProductCode()
                        + ", customerId=" + SDKGlobalGF.getCustomerId()
                        + ", orderId=" + SDKGlobalGF.getOrderId()
                        + ", orderNumber=" + SDKGlobalGF.getOrderNumber()
                        + ", spId=" + SDKGlobalGF.getSpId()
                        + ", visitCount=" + SDKGlobalGF.getVisitCount()
                        + ", fundId=" + SDKGlobalGF.getFundId()
                        + ", fundName=" + SDKGlobalGF.getFundName()
                        + ", subscriptionFee=" + SDKGlobalGF.getSubscriptionFee()
                        + ", fundMinimumAmount=" + SDKGlobalGF.getFundMinimumAmount()
                        + ", fundMaximumAmount=" + SDKGlobalGF.getFundMaximumAmount()
        );
        // Returned straight from the response data, so routing logs the decoded value even if a
        // setter changed it.
        return data.getUserRefNum();
    }

    // ==================== FEATURE TYPE ROUTING ====================

    private void routeByFeatureType(String userRefNum) {

        // This error-screen intent is the fallback; every recognised case replaces it with a new
        // Intent.
        Intent intent = new Intent(this, CommonErrorActivity.class);

        if (featureType.isEmpty()) {
            SigNozLogger.error(
                    "AppreciateB2BSDKInitActivity",
                    "routeByFeatureType",
                    SigNozLogger.getCurrentScreen(),
                    "Invalid feature type — empty featureType | productCode=" + productCode
            );
            intent.putExtra(CommonErrorActivity.ERROR_DESCRIPTION, "Invalid feature type");
        } else {
            // Matching ignores case, so "ONBOARDING" opens ResumeJourneyActivity and "Init_LRS"
            // opens LrsInitActivity; anything else takes the default branch.
            switch (featureType.toLowerCase()) {

                case "onboarding":
                    intent = new Intent(this, ResumeJourneyActivity.class);
                    putOnboardingLinkExtra(intent);
                    break;

                case "ybl_details":
                    // DeviceAuthActivity gets a "featurePage" extra so it can tell which page was
                    // requested.
                    intent = new Intent(this, DeviceAuthActivity.class);
                    intent.putExtra(
                            "featurePage",
                            "ybl_details"
                    );
                    break;

                case "init_lrs":
                    intent = new Intent(this, LrsInitActivity.class);
                    break;

                default:
                    SigNozLogger.error(
                            "AppreciateB2BSDKInitActivity",
                            "routeByFeatureType",
                            SigNozLogger.getCurrentScreen(),
                            "Unknown feature type: " + featureType
                    );
                    intent = new Intent(this, CommonErrorActivity.class);
                    intent.putExtra(
                            CommonErrorActivity.ERROR_DESCRIPTION,
                            "Unknown feature type: " + featureType
                    );
                    break;
            }
        }
        // The success log and the callback below also fire for the error-screen paths, because
        // they run after the switch whatever branch was taken.
        hideCoinLoader();
        SigNozLogger.success(
                "AppreciateB2BSDKInitActivity",
                "routeByFeatureType",
                SigNozLogger.getCurrentScreen(),
                "SDK initiated | featureType=" + featureType
                        + ", productCode=" + productCode
                        + ", userRefNum=" + userRefNum
        );

        Utils.triggerCallback(
                "SDK launched → featureType=" + featureType
        );
        // finish() is not called here, so this activity stays open beneath the started screen,
        // where a later result intent can reach it through onNewIntent.
        startActivity(intent);
    }

    private void putOnboardingLinkExtra(Intent intent) {
        // Reads back the value readIntentData stored from the "onboardingLink" extra; null or
        // empty leaves the extra off.
        String onboardingLink = SDKGlobal.getOnboardingLink();
        if (onboardingLink != null && !onboardingLink.isEmpty()) {
            intent.putExtra("onboardingLink", onboardingLink);
        }
    }

    // ==================== ERROR HELPER ====================

    private void navigateToErrorPage(String fieldName) {
        // Builds the message from the field label, e.g. "Access token" becomes "Access token is
        // missing". This method does not finish the activity; every caller calls finish() itself.
        SigNozLogger.error(
                "AppreciateB2BSDKInitActivity",
                "navigateToErrorPage",
                SigNozLogger.getCurrentScreen(),
                fieldName + " is missing"
        );
        hideCoinLoader();
        Intent intent = new Intent(this, CommonErrorActivity.class);
        intent.putExtra(
                "title",
                "Something went wrong"
        );
        intent.putExtra(
                "description",
                fieldName + " is missing"
        );
        intent.putExtra(
                "buttonText",
                "Okay"
        );
        startActivity(intent);
    }

    /**
     * Same error screen with a caller-supplied title and description; a null description is logged
     * as "null".
     */
    private void navigateToErrorPage(String title, String description) {
        SigNozLogger.error(
                "AppreciateB2BSDKInitActivity",
                "navigateToErrorPage",
                SigNozLogger.getCurrentScreen(),
                title + " | " + description
        );
        hideCoinLoader();
        Intent intent = new Intent(this, CommonErrorActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("description", description);
        intent.putExtra("buttonText", "Okay");
        startActivity(intent);
    }

    private void showLoader() {
        // Shows the root of the included coin-loader layout over the content.
        binding.appreciateCoinLoader.getRoot().setVisibility(View.VISIBLE);
    }

    private void hideCoinLoader() {
        // GONE rather than INVISIBLE, so the hidden loader takes no layout space.
        binding.appreciateCoinLoader.getRoot().setVisibility(View.GONE);
    }
}
