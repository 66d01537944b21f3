/*
 * Drives a screen that checks stored session values, then chains an init call, a device-token
 * launch, a balance call and a decipher launch before showing three balances. Each step starts the
 * next from a callback: onResponse handles both network replies by path, and onResultOk handles
 * the launched flows' outcomes by request code 1000 or 1009. Fields carry data between steps, so
 * initSDKResponse, deviceToken and casaBalanceResponse must be set by earlier steps before the
 * launches that read them. Failure paths open the common error page and finish the activity.
 * sdkLogReqModel gathers request and response extras and is sent after each launched flow returns.
 */
package com.talvaren.sdk.presentation.ybl_details;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.talvaren.sdk.R;
import com.talvaren.sdk.base.BaseSDKActivity;
import com.talvaren.sdk.base.SDKUtils;
import com.talvaren.sdk.base.SetMpinActivity;
import com.talvaren.sdk.common.activity.CommonErrorActivity;
import com.talvaren.sdk.common.models.res.CommonErrorRes;
import com.talvaren.sdk.common_for_app.IndianCurrencyFormat;
import com.talvaren.sdk.common_for_app.OnSingleClickListener;
import com.talvaren.sdk.databinding.ActivityYesBankHomeBinding;
import com.talvaren.sdk.helper.SDKGlobal;
import com.talvaren.sdk.helper.audit_log_helper.SDKLogHelper;
import com.talvaren.sdk.helper.audit_log_helper.SDKLogReqModel;
import com.talvaren.sdk.network.APIReqKey;
import com.talvaren.sdk.presentation.ybl_details.add_fund.AddFundsEnterAmtActivity;
import com.talvaren.sdk.response.casa_balance.CasaBalanceResponse;
import com.talvaren.sdk.response.casa_balance.CasaBalanceResponseEncrypted;
import com.talvaren.sdk.response.casa_balance.Data;
import com.talvaren.sdk.response.init_sdk_response.InitSDKResponse;
import com.talvaren.sdk.rest_utility.repository.Repository;
import com.talvaren.sdk.rest_utility.util.ApiCallBack;
import com.talvaren.sdk.rest_utility.util.Constants;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.json.JSONObject;

/**
 * Yes Bank home screen. Initializes the SDK, handles device-token and decipher-info flows,
 * and displays the user's CASA balance.
 */
public class YesBankHomeActivity extends BaseSDKActivity implements ApiCallBack, SDKUtils.SDKCallBack {

  ActivityYesBankHomeBinding binding;
  Repository repository;
  /**
   * Set by the init reply and read later by both launch methods for the OAuth key, encryption key
   * and mobile number.
   */
  InitSDKResponse initSDKResponse;
  /**
   * Kept from the balance reply so decipherInfoLite can forward its encrypted payload.
   */
  CasaBalanceResponse casaBalanceResponse;
  /**
   * One log record reused across stages: each launch writes its function and request, each result
   * writes the response, and it is sent after every result.
   */
  private SDKLogReqModel sdkLogReqModel;
  /**
   * Created once per activity, so the isAdded check in clickTxvLabelYesBankBal can stop a second
   * show while the sheet is up.
   */
  AccountBalanceInfoBottomFragment accountBalanceInfoBottomFragment =
      new AccountBalanceInfoBottomFragment();
  SDKUtils sdkUtils;
  /**
   * deviceToken is filled from the request-code 1000 result and then read by the balance call and
   * the decipher launch; accessToken, userRefNumber and partnerKey come from SDKGlobal in
   * initView.
   */
  String deviceToken, status_code, status, stage_name, accessToken, userRefNumber, partnerKey;
  boolean isEncrypted = true;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    if (getSupportActionBar() != null) {
      getSupportActionBar().hide();
    }

    binding = ActivityYesBankHomeBinding.inflate(getLayoutInflater());
    setContentView(binding.getRoot());

    repository = Repository.getInstance();
    initView();
  }

  private void initView() {
    accessToken = SDKGlobal.getAccessToken();
    userRefNumber = SDKGlobal.getUserRefNum();
    partnerKey = SDKGlobal.getPartnerKey();
    sdkLogReqModel = new SDKLogReqModel();
    sdkLogReqModel.setScreen("YesBankHome");
    sdkLogReqModel.setUserReferenceNumber(userRefNumber);

    // All three session values must be non-null and non-empty; if any is missing, no call is made
    // and the activity closes behind the error page. The listeners below are still attached in
    // that case.
    if (accessToken == null || accessToken.isEmpty() ||
        userRefNumber == null || userRefNumber.isEmpty() ||
        partnerKey == null || partnerKey.isEmpty()) {
      navigateToErrorPage("Failed to validate details", "Something went wrong");
      this.finish();
    } else {
      // The activity is given to SDKUtils both as context and as its SDKCallBack; onActivityResult
      // later forwards launch results to sdkUtils.handleActivityResult.
      sdkUtils = new SDKUtils(this, this);
      // Starts the chain; every later step is triggered from a callback.
      callInitSdkApi();
    }

    binding.imgBack.setOnClickListener(view -> this.finish());

    binding.txvLabelYesBankBal.setOnClickListener(new OnSingleClickListener() {
      @Override
      public void onSingleClick(View v) {
        clickTxvLabelYesBankBal();
      }
    });

    binding.clAccountDetails.setOnClickListener(new OnSingleClickListener() {
      @Override
      public void onSingleClick(View v) {
        clickClAccountDetails();
      }
    });

    binding.clAddFunds.setOnClickListener(new OnSingleClickListener() {
      @Override
      public void onSingleClick(View v) {
        clickClAddFund();
      }
    });

    binding.clSetMpin.setOnClickListener(new OnSingleClickListener() {
      @Override
      public void onSingleClick(View v) {
        clickClSetMpin();
      }
    });

    binding.clTransactions.setOnClickListener(new OnSingleClickListener() {
      @Override
      public void onSingleClick(View v) {
        clickClTransactions();
      }
    });
  }

  /**
   * Opens the account balance info bottom sheet.
   */
  public void clickTxvLabelYesBankBal() {
    try {
      if (!accountBalanceInfoBottomFragment.isAdded()) {
        accountBalanceInfoBottomFragment.setCancelable(true);
        accountBalanceInfoBottomFragment.show(getSupportFragmentManager(),
            accountBalanceInfoBottomFragment.getTag());
      }
    } catch (Exception e) {
      navigateToErrorPage("Failed to show balance info", "");
      this.finish();
    }
  }

  /**
   * Opens the account details screen.
   */
  public void clickClAccountDetails() {
    try {
      Intent intent = new Intent(this, AccountDetailsActivity.class);
      startActivity(intent);
    } catch (Exception e) {
      navigateToErrorPage("Failed to open account details", "");
      this.finish();
    }
  }

  /**
   * Opens the add funds screen.
   */
  public void clickClAddFund() {
    try {
      Intent intent = new Intent(this, AddFundsEnterAmtActivity.class);
      startActivity(intent);
    } catch (Exception e) {
      navigateToErrorPage("Failed to open add funds page", "");
      this.finish();
    }
  }

  /**
   * Opens the set MPIN screen.
   */
  public void clickClSetMpin() {
    try {
      Intent intent = new Intent(this, SetMpinActivity.class);
      startActivity(intent);
    } catch (Exception e) {
      navigateToErrorPage("Failed to open set mpin page", "");
      this.finish();
    }
  }

  /**
   * Opens the mini statement screen.
   */
  public void clickClTransactions() {
    try {
      Intent intent = new Intent(this, YesBankMiniStatementActivity.class);
      // The mini statement screen gets the session credentials as extras, with isEncrypted as the
      // string "false" rather than a boolean.
      intent.putExtra("accessToken", accessToken);
      intent.putExtra("u_ref_num", userRefNumber);
      intent.putExtra("key", partnerKey);
      intent.putExtra("isEncrypted", "false");
      startActivity(intent);
    } catch (Exception e) {
      navigateToErrorPage("Failed to open transactions", "");
      this.finish();
    }
  }

  private void callInitSdkApi() {
    JsonObject request_body = new JsonObject();
    request_body.addProperty(APIReqKey.getURefNumKey(), userRefNumber);
    // The reply arrives in onResponse keyed by this same path, which is how it is told apart from
    // the balance reply.
    repository.initSDK("/v1/bff/init_sdk/", this, accessToken, partnerKey, request_body);
  }

  private void casaBalanceAPICall() {
    JsonObject request_body = new JsonObject();
    request_body.addProperty(APIReqKey.getURefNumKey(), userRefNumber);
    // deviceToken must already hold the value from the request-code 1000 result; this method is
    // only called after that result checks the token is non-empty.
    request_body.addProperty(APIReqKey.getDeviceTokenKey(), deviceToken);
    repository.getCasaBalance("/v1/bff/check_casa_balance/", this, accessToken, partnerKey, request_body);
  }

  private void deviceToken() {
    try {
      Intent intent = new Intent();
      // Reads the nested Yes Bank details from the init reply; a missing level throws and lands in
      // the catch below.
      intent.putExtra(Constants.OAUTH_KEY, initSDKResponse.getData().getYesBankDetails().getOauthKey());
      intent.putExtra(Constants.OAUTH_ENCRYPTION_KEY, initSDKResponse.getData().getYesBankDetails().getOauthEncryptionKey());
      // A fresh millisecond count as a string, so each launch carries a different partner
      // reference.
      intent.putExtra(Constants.OAUTH_PARTNER_REF_NUMBER, "" + System.currentTimeMillis());
      intent.putExtra(Constants.OAUTH_MOBILE_NUMBER, initSDKResponse.getData().getYesBankDetails().getMobileNumber());
      intent.putExtra(Constants.OAUTH_SERVICE_NAME, "TPT_BANKING_SERVICES");
      intent.putExtra(Constants.OAUTH_SHOW_PROGRESS_DIALOG, "false");

      // The outcome arrives later through onActivityResult; the log fields set next are sent only
      // then.
      sdkUtils.launchTokenActivity(intent);
      sdkLogReqModel.setSdkFunction("LaunchDeviceTokenSDKFlow");
      sdkLogReqModel.setRequest(convertExtrasToJson(intent.getExtras()));
    } catch (Exception e) {
      navigateToErrorPage("Failed to get device token", "");
      this.finish();
    }
  }

  private void decipherInfoLite() {
    try {
      Intent intent = new Intent();
      intent.putExtra(Constants.OAUTH_KEY, initSDKResponse.getData().getYesBankDetails().getOauthKey());
      intent.putExtra(Constants.OAUTH_ENCRYPTION_KEY, initSDKResponse.getData().getYesBankDetails().getOauthEncryptionKey());
      intent.putExtra(Constants.OAUTH_PARTNER_REF_NUMBER, "" + System.currentTimeMillis());
      intent.putExtra(Constants.OAUTH_MOBILE_NUMBER, initSDKResponse.getData().getYesBankDetails().getMobileNumber());
      // Unlike the token launch, this one carries the device token from the 1000 result and uses
      // OAUTH_PURPOSE instead of OAUTH_SERVICE_NAME.
      intent.putExtra(Constants.OAUTH_DEVICE_TOKEN, deviceToken);
      intent.putExtra(Constants.OAUTH_PURPOSE, "TPT_BANKING_SERVICES");
      intent.putExtra(Constants.OAUTH_SHOW_PROGRESS_DIALOG, "false");

      JSONObject jsonObject = new JSONObject();
      // Wraps the balance reply's payload as {"encrypted_payload": payload} and passes it on as a
      // JSON string.
      jsonObject.put("encrypted_payload", casaBalanceResponse.getData().getPayload());
      intent.putExtra(Constants.OAUTH_ENCRYPTED_INFORMATION, jsonObject.toString());

      sdkUtils.launchGetDecipherInfoLiteActivity(intent);

      stage_name = "DECIPHER_INFO_LITE";
      // Overwrites the screen and function set earlier so the log sent after the 1009 result names
      // this stage.
      sdkLogReqModel.setScreen("Decipher Info Lite");
      sdkLogReqModel.setSdkFunction("DecipherInfoActivity");
      sdkLogReqModel.setUserReferenceNumber(userRefNumber);
      sdkLogReqModel.setRequest(convertExtrasToJson(intent.getExtras()));

    } catch (Exception e) {
      navigateToErrorPage("Failed to decipher info lite", "");
      this.finish();
    }
  }

  /**
   * Flattens intent extras for audit logging. OAuth keys and device tokens are left out. Every
   * other value becomes its string form, so a boolean true becomes "true", and a null value "".
   */
  private JsonObject convertExtrasToJson(Bundle bundle) {
    JsonObject jsonObject = new JsonObject();
    if (bundle != null) {
      for (String key : bundle.keySet()) {
        // For extras status_code "00", device_token "abc" and error_msg null, the result is
        // {"status_code":"00","error_msg":""}.
        if (key.equals("key") || key.equals("encryptionkey") || key.equals("device_token") || key.equals("deviceToken")) continue;
        Object value = bundle.get(key);
        String stringValue = (value != null) ? value.toString() : "";
        jsonObject.addProperty(key, stringValue);
      }
    }
    return jsonObject;
  }

  /**
   * Each argument is parsed with Double.valueOf, so a null or non-numeric string throws; the only
   * caller, onResultOk, catches it and shows the error page. For "1500.5" the text is the
   * rupee_symbol resource followed by IndianCurrencyFormat's rendering of 1500.5.
   */
  private void updateUI(String availableBalance, String holdBalance, String clearBalance) {
    binding.imgRightCorner.setVisibility(View.VISIBLE);
    binding.txvYesBankBal.setText(
        getString(R.string.rupee_symbol).concat("" + IndianCurrencyFormat.priceWithDecimal(Double.valueOf(availableBalance))));
    binding.txvHoldBalance.setText(
        getString(R.string.rupee_symbol).concat("" + IndianCurrencyFormat.priceWithDecimal(Double.valueOf(holdBalance))));
    binding.txvNetBalance.setText(
        getString(R.string.rupee_symbol).concat("" + IndianCurrencyFormat.priceWithDecimal(Double.valueOf(clearBalance))));

    // Shows the balance card and its actions and hides the retry and register cards.
    binding.clYesBank.setVisibility(View.VISIBLE);
    binding.poweredByLayout.setVisibility(View.VISIBLE);
    binding.clTransactions.setVisibility(View.VISIBLE);
    binding.clAddFunds.setVisibility(View.VISIBLE);
    binding.cvRetry.setVisibility(View.GONE);
    binding.cvYesBankList.setVisibility(View.VISIBLE);
    binding.cvRegister.setVisibility(View.GONE);
  }

  @Override
  public void onResponse(Object body, String apiType) {
    try {
      // Replies are matched by path ignoring case; a reply for any other path is ignored.
      if (apiType.equalsIgnoreCase("/v1/bff/init_sdk/")) {
        initSDKResponse = (InitSDKResponse) body;
        if (initSDKResponse != null && initSDKResponse.isStatus()) {
          // A successful init with abstraction enabled is still handled as a failure; only the
          // non-abstraction case moves on to the device-token launch.
          if (initSDKResponse.isAbstractionEnabled()) {
            navigateToErrorPage("Something went wrong", "Abstraction enabled");
            this.finish();
          } else {
            deviceToken();
          }
        } else {
          assert initSDKResponse != null;
          navigateToErrorPage(initSDKResponse.getMessage(), "Abstraction enabled");
          this.finish();
        }

      } else if (apiType.equalsIgnoreCase("/v1/bff/check_casa_balance/")) {

        casaBalanceResponse = (CasaBalanceResponse) body;
        // A successful reply moves on to deciphering its payload; a null or false-status reply
        // blanks the three balance fields with "--" before leaving.
        if (casaBalanceResponse != null && casaBalanceResponse.isStatus()) {
          decipherInfoLite();
        } else {
          binding.txvYesBankBal.setText("--");
          binding.txvHoldBalance.setText("--");
          binding.txvNetBalance.setText("--");
          navigateToErrorPage("Something went wrong", "Failed to fetch balance");
          this.finish();
        }
      }
    } catch (Exception e) {
      // Covers failures inside the handlers, such as a reply body of the wrong type failing its
      // cast.
      navigateToErrorPage("Failed", "Something went wrong! please try again.");
      this.finish();
    }
  }

  @Override
  public void onError(Object error) {
    try {
      Gson gson = new Gson();
      CommonErrorRes errorResponse;

      // Only JSONObject and String errors are parsed; any other type is thrown here and handled by
      // the catch below.
      if (error instanceof JSONObject) {
        errorResponse = gson.fromJson(error.toString(), CommonErrorRes.class);
      } else if (error instanceof String) {
        errorResponse = gson.fromJson((String) error, CommonErrorRes.class);
      } else {
        throw new IllegalArgumentException("Unknown error response type");
      }

      // The description is the first errorStatus entry's message; a null or empty list throws and
      // falls back to the generic page.
      navigateToErrorPage(errorResponse.getMessage(),
          errorResponse.getErrorStatus().get(0).getMessage());
      this.finish();

    } catch (Exception e) {
      System.err.println(e.getMessage());
      navigateToErrorPage("Something went wrong", "Failed to fetch data");
      this.finish();
    }
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    try {
      // sdkUtils is still null when initView found missing session values, so a result then throws
      // and goes to the error page.
      sdkUtils.handleActivityResult(requestCode, resultCode, data);
    } catch (Exception e) {
      navigateToErrorPage("Something went wrong", "");
      this.finish();
    }
  }

  @Override
  public void onResultOk(int requestCode, int resultCode, Intent data) {
    try {
      // A null data ends in the error page; the log is still sent after the try.
      if (data != null) {
        sdkLogReqModel.setResponse(convertExtrasToJson(data.getExtras()));

        // Request code 1000 is handled as the device-token result and 1009 as the decipher result;
        // any other code only records and sends the log.
        if (requestCode == 1000) {
          status_code = data.getStringExtra("status_code");
          deviceToken = data.getStringExtra("device_token");

          // Success needs status code "00", compared ignoring case, and a non-empty token; "00"
          // with token "abc" goes on to the balance call, while "01" shows error_msg.
          if (status_code != null && status_code.equalsIgnoreCase("00")
              && deviceToken != null && !deviceToken.isEmpty()) {
            casaBalanceAPICall();
          } else {
            navigateToErrorPage("Something went wrong", data.getStringExtra("error_msg"));
            this.finish();
          }

        } else if (requestCode == 1009) {
          String result = data.getStringExtra("result");
          Gson gson = new Gson();
          // result is parsed as JSON into Data; Gson returns null for a null string, which takes
          // the error branch.
          Data datum = gson.fromJson(result, Data.class);

          if (datum != null) {
            // The wrapper is filled with fixed success values and only its data is read back for
            // updateUI.
            CasaBalanceResponseEncrypted casaBalanceResponseEncrypted = new CasaBalanceResponseEncrypted();
            casaBalanceResponseEncrypted.setStatus(true);
            casaBalanceResponseEncrypted.setStatusMsg("Success!");
            casaBalanceResponseEncrypted.setType("Success");
            casaBalanceResponseEncrypted.setData(datum);

            updateUI(casaBalanceResponseEncrypted.getData().getAccountBalance(),
                casaBalanceResponseEncrypted.getData().getHoldBalance(),
                casaBalanceResponseEncrypted.getData().getClearBalance());
          } else {
            navigateToErrorPage("Something went wrong! please try again.", "");
            this.finish();
          }
        }

      } else {
        navigateToErrorPage("Something went wrong! please try again.", "");
        this.finish();
      }
    } catch (Exception e) {
      navigateToErrorPage("Something went wrong", "");
      this.finish();
    }
    // Sent whether the branch succeeded, failed or threw, carrying whatever fields the stages have
    // set.
    SDKLogHelper.getInstance().callSDKLogAPI(sdkLogReqModel);
  }

  @Override
  public void onResultCanceled(int requestCode, Intent data) {
    try {
      // A null data throws here, so the generic page replaces the error_msg page; the log is still
      // sent after the try.
      sdkLogReqModel.setResponse(convertExtrasToJson(data.getExtras()));

      String status_code = data.getStringExtra("status_code");
      // The title is the flow's error_msg and the description appends its status_code, such as
      // "Sim binding not completed 05"; a missing code shows as "null".
      navigateToErrorPage(data.getStringExtra("error_msg"), "Sim binding not completed " + status_code);
      this.finish();
    } catch (Exception e) {
      System.err.println(e.getMessage());
      navigateToErrorPage("Something went wrong", "");
      this.finish();
    }
    SDKLogHelper.getInstance().callSDKLogAPI(sdkLogReqModel);
  }

  /**
   * Navigates to the common error page with title and description.
   */
  private void navigateToErrorPage(String title, String description) {
    // Only opens the page; each caller calls finish itself afterwards.
    Intent intent = new Intent(this, CommonErrorActivity.class);
    intent.putExtra("title", title);
    intent.putExtra("description", description);
    intent.putExtra("btnAction", "ybl_details");
    startActivity(intent);
  }
}
