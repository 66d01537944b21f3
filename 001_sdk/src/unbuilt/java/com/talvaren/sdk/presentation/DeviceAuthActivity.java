/*
 * Runs device authentication before sending the user on to a feature screen. onCreate checks the
 * stored access token, user reference number and partner key and posts them to the init_sdk
 * endpoint. onResponse keeps the returned InitSDKResponse and launches the token activity through
 * SDKUtils with details from that response. The result goes to SDKUtils.handleActivityResult, and
 * outcomes arrive at the SDKCallBack methods, which send an audit log entry and then route to SIM
 * binding, consent, onboarding or the page named by the "featurePage" extra. Failures open
 * CommonErrorActivity and finish this activity.
 */
package com.talvaren.sdk.presentation;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.talvaren.sdk.base.BaseSDKActivity;
import com.talvaren.sdk.base.SDKUtils;
import com.talvaren.sdk.common.activity.CommonErrorActivity;
import com.talvaren.sdk.common.models.res.CommonErrorRes;
import com.talvaren.sdk.databinding.ActivityDeviceAuthBinding;
import com.talvaren.sdk.helper.SDKGlobal;
import com.talvaren.sdk.helper.audit_log_helper.SDKLogHelper;
import com.talvaren.sdk.helper.audit_log_helper.SDKLogReqModel;
import com.talvaren.sdk.network.APIReqKey;
import com.talvaren.sdk.presentation.user_onboarding.JourneyCompletedActivity;
import com.talvaren.sdk.presentation.user_onboarding.aadhhar_ekyc.YPPAadhaarEKYCInitActivity;
import com.talvaren.sdk.presentation.user_onboarding.sim_binding.SimBindingActivity;
import com.talvaren.sdk.presentation.user_onboarding.user_consent.AuthorizationConsentActivity;
import com.talvaren.sdk.presentation.ybl_details.YesBankHomeActivity;
import com.talvaren.sdk.presentation.ybl_lrs.CasaBalanceActivity;
import com.talvaren.sdk.response.init_sdk_response.InitSDKResponse;
import com.talvaren.sdk.rest_utility.repository.Repository;
import com.talvaren.sdk.rest_utility.util.ApiCallBack;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.Objects;

import org.json.JSONObject;

public class DeviceAuthActivity extends BaseSDKActivity implements SDKUtils.SDKCallBack, ApiCallBack {

  ActivityDeviceAuthBinding binding;

  /**
   * Page the user is headed to. It is read from the intent, compared against "onboarding",
   * "ybl_details" and "ybl_lrs", and forwarded to the SIM binding, consent and onboarding screens.
   */
  private String featurePage;
  private SDKUtils sdkUtils;
  /**
   * Set in onResponse and read later by deviceToken and onResultOk, so both depend on the init_sdk
   * call having succeeded first.
   */
  private InitSDKResponse initSDKResponse;
  private String accessToken;
  private String userRefNum;
  private String partnerKey;
  /**
   * Audit log record built up across the flow: screen and user reference here, SDK function and
   * request in deviceToken, and the response in the result callbacks, which then send it.
   */
  private SDKLogReqModel sdkLogReqModel;

  private void initializeDeviceAuth() {
    // The loader stays visible through the API call and the token activity; the result and error
    // handlers hide it.
    showCircularOverlayLoader();
    sdkLogReqModel = new SDKLogReqModel();
    try {
      accessToken = SDKGlobal.getAccessToken();
      userRefNum = SDKGlobal.getUserRefNum();
      partnerKey = SDKGlobal.getPartnerKey();
      featurePage = getIntent().getStringExtra("featurePage");

      // All three values must be non-null and non-empty. The early return keeps the init_sdk call
      // from being made with missing credentials.
      if (accessToken == null || accessToken.isEmpty() || userRefNum == null || userRefNum.isEmpty() ||
          partnerKey == null || partnerKey.isEmpty()) {
        navigateToErrorPage("Failed to validate details", "Please try again device auth validation");
        finish();
        return;
      }
      sdkLogReqModel.setScreen("DeviceAuthActivity");
      sdkLogReqModel.setUserReferenceNumber(userRefNum);
      sdkUtils = new SDKUtils(this, this);
      callInitSdkApi();
    } catch (Exception e) {
      hideCircularOverlayLoader();
      navigateToErrorPage("Failed to validate details", "Please try again device auth validation");
      System.err.println(e.getMessage());
      finish();
    }
  }

  private void callInitSdkApi() {
    try {
      Repository repository = new Repository();
      JsonObject jsonObject = new JsonObject();
      // The body carries only the user reference number, under the key name supplied by APIReqKey.
      jsonObject.addProperty(APIReqKey.getURefNumKey(), userRefNum);

      // This path string must stay identical to the one tested in onResponse, which ignores
      // responses for any other path. This activity receives the result as the ApiCallBack.
      repository.initSDK("/v1/bff/init_sdk/", this, accessToken, partnerKey, jsonObject);
    } catch (Exception e) {
      System.err.println(e.getMessage());
      navigateToErrorPage("Something went wrong", e.toString());
      finish();
    }
  }

  private void deviceToken() {
    try {
      Intent intent = new Intent();
      // Each lookup chains through getData and the bank details. A null at any step throws a
      // NullPointerException, which the catch turns into the device token error page.
      intent.putExtra("key", initSDKResponse.getData().getYesBankDetails().getOauthKey());
      intent.putExtra("encryptionkey",
          initSDKResponse.getData().getYesBankDetails().getOauthEncryptionKey());
      intent.putExtra("PartnerReferenceNumber", System.currentTimeMillis() + "");
      intent.putExtra("mobileNumber",
          initSDKResponse.getData().getYesBankDetails().getMobileNumber());
      intent.putExtra("servicename", "CREATE_YPP_CUSTOMER_LITE");
      intent.putExtra("showProgressDialog", "false");

      sdkUtils.launchTokenActivity(intent);
      sdkLogReqModel.setSdkFunction("GetTokenActivity");
      sdkLogReqModel.setRequest(convertExtrasToJson(intent.getExtras()));
    } catch (Exception e) {
      System.err.println(e.getMessage());
      navigateToErrorPage("Failed to get device token", "Something went wrong\n" + e);
      finish();
    }
  }

  /**
   * Flattens intent extras into a JSON object of strings for the audit log, so
   * {servicename=CREATE_YPP_CUSTOMER_LITE, showProgressDialog=false, key=...} becomes
   * {"servicename":"CREATE_YPP_CUSTOMER_LITE","showProgressDialog":"false"}. A null bundle gives
   * an empty object.
   */
  private JsonObject convertExtrasToJson(Bundle extras) {
    JsonObject json = new JsonObject();
    if (extras != null) {
      for (String key : extras.keySet()) {
        // A null value is logged as an empty string; any other value is logged through its
        // toString form.
        // Credentials and the device token are kept out of the audit log.
        if (key.equals("key") || key.equals("encryptionkey") || key.equals("device_token")) continue;
        String value = (extras.get(key) != null) ? Objects.requireNonNull(extras.get(key)).toString() : "";
        json.addProperty(key, value);
      }
    }
    return json;
  }

  /**
   * Only starts the error screen; every caller follows with finish() so this activity leaves the
   * back stack.
   */
  private void navigateToErrorPage(String title, String message) {
    Intent errorPage = new Intent(DeviceAuthActivity.this, CommonErrorActivity.class);
    errorPage.putExtra("title", title);
    errorPage.putExtra("description", message);
    startActivity(errorPage);
  }

  private void showCircularOverlayLoader() {
    this.binding.circularLoader.getRoot().setVisibility(View.VISIBLE);
  }

  private void hideCircularOverlayLoader() {
    this.binding.circularLoader.getRoot().setVisibility(View.GONE);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (getSupportActionBar() != null) getSupportActionBar().hide();
    binding = ActivityDeviceAuthBinding.inflate(getLayoutInflater());
    setContentView(binding.getRoot());
    // Runs after setContentView because its first step shows the loader through the binding.
    initializeDeviceAuth();
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    try {
      // Any exception thrown while the result is handled is caught here and shown as a generic
      // authentication error.
      sdkUtils.handleActivityResult(requestCode, resultCode, data);
    } catch (Exception e) {
      System.err.println(e.getMessage());
      hideCircularOverlayLoader();
      navigateToErrorPage("Something went wrong", "An error occurred during device authentication");
      finish();
    }
  }

  @Override
  public void onResultOk(int requestCode, int resultCode, Intent data) {
    // The response is logged and sent for every request code, before the device token check. The
    // device_token extra itself is left out by convertExtrasToJson.
    sdkLogReqModel.setResponse(convertExtrasToJson(data.getExtras()));
    SDKLogHelper.getInstance().callSDKLogAPI(sdkLogReqModel);
    if (requestCode == 1000) { // device token
      hideCircularOverlayLoader();
      String statusCode = data.getStringExtra("status_code");
      String deviceToken = data.getStringExtra("device_token");

      // Only status "00" counts as success. "DB009" sends the user to SIM binding with the same
      // featurePage. Any other code, or none, shows the token activity's error_msg as the title
      // and its result as the description.
      if (statusCode == null || !statusCode.equalsIgnoreCase("00")) {
        if (statusCode != null && statusCode.equalsIgnoreCase("DB009")) {
          Intent intent = new Intent(DeviceAuthActivity.this, SimBindingActivity.class);
          intent.putExtra("featurePage", featurePage);
          startActivity(intent);
          finish();

        } else {
          navigateToErrorPage(data.getStringExtra("error_msg"), data.getStringExtra("result"));
          finish();
        }
        return;
      }

      // With status "00" but an empty or missing token, no branch runs; the loader is already
      // hidden and this activity stays open.
      if (deviceToken != null && !deviceToken.isEmpty()) {
        // An expired consent takes precedence for every page except onboarding, which checks
        // consent only for etb customers below.
        if (initSDKResponse.getData().getYesBankDetails().isUserConsentExpired() &&
            !Objects.equals(featurePage, "onboarding")) {
          Intent intent = new Intent(DeviceAuthActivity.this, AuthorizationConsentActivity.class);
          intent.putExtra("featurePage", featurePage);
          startActivity(intent);
          finish();
        } else if (Objects.equals(featurePage, "onboarding")) {
          // For onboarding the customer type decides: etb goes to consent if it has expired and
          // otherwise to JourneyCompletedActivity, while ntb goes to the eKYC start screen. Any
          // other type matches no branch.
          if (initSDKResponse.getData().getYesBankDetails().getCustomerYblType().equalsIgnoreCase("etb")) {
            Intent intent;
            if (initSDKResponse.getData().getYesBankDetails().isUserConsentExpired()) {
              intent = new Intent(this, AuthorizationConsentActivity.class);
            } else {
              intent = new Intent(this, JourneyCompletedActivity.class);
            }
            intent.putExtra("featurePage", featurePage);
            startActivity(intent);
            finish();
          } else if (initSDKResponse.getData().getYesBankDetails().getCustomerYblType().equalsIgnoreCase("ntb")) {
            Intent intent = new Intent(this, YPPAadhaarEKYCInitActivity.class);
            intent.putExtra("featurePage", featurePage);
            startActivity(intent);
            finish();
          }
        } else if (Objects.equals(featurePage, "ybl_details")) {
          Intent intent = new Intent(DeviceAuthActivity.this, YesBankHomeActivity.class);
          startActivity(intent);
          finish();
        } else if (Objects.equals(featurePage, "ybl_lrs")) {
          Intent intent = new Intent(DeviceAuthActivity.this, CasaBalanceActivity.class);
          startActivity(intent);
          finish();
        }
      }
    }
  }

  @Override
  public void onResultCanceled(int requestCode, Intent data) {
    // A null data intent throws at getExtras, and the catch below turns that into the generic
    // error page.
    try {
      sdkLogReqModel.setResponse(convertExtrasToJson(data.getExtras()));
      SDKLogHelper.getInstance().callSDKLogAPI(sdkLogReqModel);
      hideCircularOverlayLoader();
      String statusCode = data.getStringExtra("status_code");
      String errorMsg = data.getStringExtra("error_msg");
      // DB009 is handled as in onResultOk: the user goes to SIM binding with featurePage kept.
      if (statusCode != null && statusCode.equalsIgnoreCase("DB009")) {
        // Do sim binding here
        Intent intent = new Intent(DeviceAuthActivity.this, SimBindingActivity.class);
        intent.putExtra("featurePage", featurePage);
        startActivity(intent);
        finish();
        return;
      }
      navigateToErrorPage("Sim binding not completed", "An error occurred during device authentication " + errorMsg);
      finish();
    } catch (Exception e) {
      System.err.println(e.getMessage());
      navigateToErrorPage("Something went wrong", "An error occurred during device authentication");
      finish();
    }
  }

  @Override
  public void onResponse(Object response, String headerUrl) {
    // Only the init_sdk path is acted on, compared without regard to case; responses for other
    // paths are ignored here.
    if (headerUrl.equalsIgnoreCase("/v1/bff/init_sdk/")) {
      initSDKResponse = (InitSDKResponse) response;
      if (initSDKResponse != null && initSDKResponse.isStatus()) {
        deviceToken();
      } else {
        navigateToErrorPage("Init sdk failure during device auth",
            initSDKResponse != null ? initSDKResponse.getMessage() : "Something went wrong");
        finish();
      }
    }
  }

  @Override
  public void onError(Object errorBody) {
    hideCircularOverlayLoader();
    try {
      Gson gson = new Gson();
      CommonErrorRes errorResponse;
      // A JSONObject is parsed through its JSON text and a String is parsed directly; any other
      // type throws and falls into the catch.
      if (errorBody instanceof JSONObject) {
        errorResponse = gson.fromJson(errorBody.toString(), CommonErrorRes.class);
      } else if (errorBody instanceof String) {
        errorResponse = gson.fromJson((String) errorBody, CommonErrorRes.class);
      } else {
        throw new IllegalArgumentException("Unknown error response type");
      }

      // The title comes from the top-level message and the description from the first errorStatus
      // entry. An empty or null errorStatus list throws, and the fixed fallback texts are used
      // instead.
      navigateToErrorPage(
          errorResponse.getMessage(),
          errorResponse.getErrorStatus().get(0).getMessage()
      );
      finish();
    } catch (Exception e) {
      System.err.println(e.getMessage());
      navigateToErrorPage("Something went wrong", "Failed to fetch casa balance");
      finish();
    }
  }
}
