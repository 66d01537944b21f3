package com.talvaren.sdk.presentation.user_onboarding.ip_funding;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.talvaren.sdk.R;
import com.talvaren.sdk.base.BaseSDKActivity;
import com.talvaren.sdk.common.activity.CommonErrorActivity;
import com.talvaren.sdk.common.models.res.CommonErrorRes;
import com.talvaren.sdk.databinding.ActivityAppListUpiBinding;
import com.talvaren.sdk.helper.SDKglobal.SDKGlobal;
import com.talvaren.sdk.helper.audit_log_helper.SDKLogHelper;
import com.talvaren.sdk.helper.audit_log_helper.SDKLogReqModel;
import com.talvaren.sdk.onboarding.ToastUtils;
import com.talvaren.sdk.presentation.user_onboarding.ip_funding.models.IpFundingInitiateResModel;
import com.talvaren.sdk.presentation.user_onboarding.ip_funding.models.UpiAppList;
import com.talvaren.sdk.rest_utility.repository.Repository;
import com.talvaren.sdk.rest_utility.util.ApiCallBack;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Implements ApiCallBack so the repository reports the initiate call back through onResponse or
 * onError on this activity.
 */
public class UpiAppListActivity extends BaseSDKActivity implements ApiCallBack {

    private ActivityAppListUpiBinding binding;
    private IpFundingInitiateResModel ipFundingInitiateResModel;
    private Repository repository;

    /**
     * One log model is reused for every audit log call. The screen name and user reference are set
     * once in initializeIPFunding, and each path sets its own message before sending.
     */
    private SDKLogReqModel sdkLogReqModel;
    private String accessToken;
    private String userRefNumber;
    private String partnerKey;

    private UpiAppClickListner upiAppListner;

    /**
     * Must run after the binding is inflated, because the loader, recycler and buttons all read
     * it. The recycler is built before the API call so the Pay handler can already reach the
     * adapter, although its list stays empty until onResponse loads the apps.
     */
    private void initializeIPFunding() {
        showCoinLoader();
        repository = Repository.getInstance();
        sdkLogReqModel = new SDKLogReqModel();
        setupRecycler();

        accessToken = SDKGlobal.getAccessToken();
        userRefNumber = SDKGlobal.getUserRefNum();
        partnerKey = SDKGlobal.getPartnerKey();

        sdkLogReqModel.setScreen("Init IP Funding");
        sdkLogReqModel.setUserReferenceNumber(userRefNumber);
        // All three values must be non-null and non-empty. If any one is missing, the network call
        // is skipped and the screen ends on the error page.
        if (accessToken != null && !accessToken.isEmpty() &&
                userRefNumber != null && !userRefNumber.isEmpty() &&
                partnerKey != null && !partnerKey.isEmpty()) {
            callInitiateIpFundingAPI();
        } else {
            hideCoinLoader();
            navigateToErrorPage("Failed to validate details", "Something went wrong");
            finish();
        }
        binding.ivBack.setOnClickListener(view -> {
            finish();
        });
        binding.btnPay.setOnClickListener(view -> {
            // The selection is read from the adapter at tap time. Its list is filled only after a
            // successful initiate response.
            UpiAppList selectedApp = upiAppListner.getSelected();
            System.out.println("v v---v---v---- " + selectedApp);
            if (selectedApp == null) {
                ToastUtils.showErrorToast(this, "Please select a UPI app");
                return;
            } else {
                try {
                    // Amount, VPA and order id are checked in that order, and the first null or
                    // empty one decides which error description is shown. A null data or seller
                    // info object throws instead and lands in the catch below, which only toasts
                    // and logs, leaving the screen open.
                    if (ipFundingInitiateResModel.getData().getAmount() != null && !ipFundingInitiateResModel.getData().getAmount().isEmpty()) {
                        if (ipFundingInitiateResModel.getData().getSellerInfo().getVpa() != null && !ipFundingInitiateResModel.getData().getSellerInfo().getVpa().isEmpty()) {
                            if (ipFundingInitiateResModel.getData().getOrderId() != null && !ipFundingInitiateResModel.getData().getOrderId().isEmpty()) {
                                Uri uri = Uri.parse("upi://pay").buildUpon()
                                        .appendQueryParameter("pa", ipFundingInitiateResModel.getData().getSellerInfo().getVpa())
                                        .appendQueryParameter("am", ipFundingInitiateResModel.getData().getAmount())
                                        .appendQueryParameter("tr", ipFundingInitiateResModel.getData().getOrderId())
                                        .appendQueryParameter("mode", "04")
                                        .build();
                                Intent upiIntent = new Intent(Intent.ACTION_VIEW);
                                upiIntent.setData(uri);
                                // Setting the package sends the link only to the selected app,
                                // with no system chooser. If that package is not installed or
                                // cannot handle the link, launch throws and the catch below
                                // reports it.
                                upiIntent.setPackage(selectedApp.packageName);
                                upiPaymentLauncher.launch(upiIntent);
                            } else {
                                navigateToErrorPage("Something went wrong", "Invalid order id");
                                finish();
                            }
                        } else {
                            navigateToErrorPage("Something went wrong", "Invalid vpa detail");
                            finish();
                        }
                    } else {
                        navigateToErrorPage("Something went wrong", "Invalid transfer amount detail");
                        finish();
                    }
                } catch (Exception exception) {
                    ToastUtils.showErrorToast(this, "Unable to open upi app");
                    sdkLogReqModel.setMessage("Crash open upi app " + exception);
                    SDKLogHelper sdkLogHelper = SDKLogHelper.getInstance();
                    sdkLogHelper.callSDKLogAPI(sdkLogReqModel);
                }
            }
        });
    }

    private void setupRecycler() {
        // The selection callback does nothing. The chosen app is read back from the adapter
        // through getSelected when Pay is tapped.
        upiAppListner = new UpiAppClickListner(new UpiAppClickListner.OnAppSelectedListener() {
            @Override
            public void onSelected(UpiAppList app) {

            }
        });
        binding.rvUpiApps1.setLayoutManager(new LinearLayoutManager(this));
        binding.rvUpiApps1.setAdapter(upiAppListner);
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    private void loadInstalledUpiApps() {
        PackageManager pm = getPackageManager();
        Intent upiIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("upi://pay"));
        try {
            List<ResolveInfo> activities = pm.queryIntentActivities(upiIntent, 0);
            Map<String, UpiAppList> appMap = new LinkedHashMap<>();

            for (ResolveInfo resolveInfo : activities) {
                // A failure while reading one entry's label or icon drops only that entry, not the
                // whole list.
                try {
                    String packageName = resolveInfo.activityInfo.applicationInfo.packageName;
                    CharSequence labelSeq = pm.getApplicationLabel(resolveInfo.activityInfo.applicationInfo);
                    // Falls back to the package name when the app has no label.
                    String appName = (labelSeq != null) ? labelSeq.toString() : packageName;
                    Drawable icon = resolveInfo.activityInfo.applicationInfo.loadIcon(pm);
                    if (!appMap.containsKey(packageName)) {
                        appMap.put(packageName, new UpiAppList(appName, packageName, icon));
                    }
                } catch (Exception ignored) {
                }
            }

            List<UpiAppList> appList = new ArrayList<>(appMap.values());
            // No UPI handler resolved on the device: offer a default set of well-known UPI apps
            if (appList.isEmpty()) {
                sdkLogReqModel.setMessage("No UPI app found in device, Loading default UPI list");
                SDKLogHelper sdkLogHelper = SDKLogHelper.getInstance();
                sdkLogHelper.callSDKLogAPI(sdkLogReqModel);
                // The fallback entries use fixed package names and bundled icons and are not
                // checked for installation. Picking one that is absent makes the launch in the Pay
                // handler throw into its catch.
                appList.add(new UpiAppList("PhonePe", "com.phonepe.app", getResources().getDrawable(R.drawable.ic_phonepe, getTheme())));
                appList.add(new UpiAppList("Google Pay", "com.google.android.apps.nbu.paisa.user", getResources().getDrawable(R.drawable.ic_googlepay, getTheme())));
                appList.add(new UpiAppList("Paytm", "net.one97.paytm", getResources().getDrawable(R.drawable.ic_paytm, getTheme())));
                appList.add(new UpiAppList("Cred", "com.dreamplug.androidapp", getResources().getDrawable(R.drawable.ic_cred, getTheme())));
                appList.add(new UpiAppList("Amazon Pay", "in.amazonpay", getResources().getDrawable(R.drawable.ic_amazonpay, getTheme())));
                appList.add(new UpiAppList("BHIM", "in.org.npci.upiapp", getResources().getDrawable(R.drawable.ic_bhim, getTheme())));
            }
            upiAppListner.submitList(appList);
        } catch (Exception exception) {
            // Any failure in the query or the fallback leaves the recycler empty and logs the
            // exception text.
            upiAppListner.submitList(Collections.emptyList());
            sdkLogReqModel.setMessage(exception.toString());
            SDKLogHelper sdkLogHelper = SDKLogHelper.getInstance();
            sdkLogHelper.callSDKLogAPI(sdkLogReqModel);
        }

    }

    private void callInitiateIpFundingAPI() {
        JsonObject body = new JsonObject();
        body.addProperty("u_ref_num", userRefNumber);
        // Only the user reference goes in the body, while the token and partner key are passed to
        // the repository as separate arguments. The reply comes back through onResponse or
        // onError.
        repository.yppInitiateIPFunding("/v3/bff/register_upi_intent/", this, accessToken, partnerKey, body);
    }

    /**
     * Only starts the error screen, so every caller calls finish() itself. The btnAction extra
     * always carries the fixed key retry_resumeJourney.
     */
    private void navigateToErrorPage(String title, String description) {
        Intent finished = new Intent(UpiAppListActivity.this, CommonErrorActivity.class);
        finished.putExtra("title", title);
        finished.putExtra("description", description);
        finished.putExtra("btnAction", "retry_resumeJourney");
        startActivity(finished);
    }

    // Parses the "key=value&..." response of the UPI app; only the status is evaluated
    private void handleUpiResponse(String data) {
        // Stays empty unless a status pair is seen, so a reply without one counts as failed. Keys
        // are lower-cased but values are not: txnId=1&Status=SUCCESS gives status SUCCESS, which
        // equalsIgnoreCase accepts. A later status pair overwrites an earlier one, and pieces
        // without a value are skipped.
        String status = "";
        String[] params = data.split("&");
        for (String param : params) {
            String[] kv = param.split("=");
            if (kv.length < 2) continue;
            String key = kv[0].toLowerCase();
            String value = kv[1];
            if (key.equals("status")) {
                status = value;
            }
        }
        if ("success".equalsIgnoreCase(status)) {
            ToastUtils.showSuccessToast(this, "Payment Successful");
        } else {
            ToastUtils.showErrorToast(this, "Payment Failed / Cancelled");
        }
    }

    /**
     * Registered as a field initializer so the launcher exists before the activity starts, as the
     * Activity Result API requires.
     */
    private final ActivityResultLauncher<Intent> upiPaymentLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                // The status screen gets the VPA and order id, not the status parsed from the UPI
                // reply. It is opened on every RESULT_OK path except a missing "response" extra.
                Intent finished = new Intent(UpiAppListActivity.this, UpiPaymentStatusActivity.class);
                // These reads need the initiate reply, which is set in onResponse or restored in
                // onCreate before Pay can build a link.
                finished.putExtra("upi_id", ipFundingInitiateResModel.getData().getSellerInfo().getVpa());
                finished.putExtra("order_id", ipFundingInitiateResModel.getData().getOrderId());
                if (result.getResultCode() == Activity.RESULT_OK) {
                    Intent data = result.getData();
                    if (data == null) {
                        ToastUtils.showErrorToast(this, "No response from UPI app");
                        startActivity(finished);
                        finish();
                        return;
                    }
                    String response = data.getStringExtra("response");
                    if (response == null) {
                        ToastUtils.showErrorToast(this, "Invalid UPI response");
                        // With a missing "response" extra, only the error page is started.
                        navigateToErrorPage("Something went wrong", data.getDataString());
                        finish();
                        return;
                    } else {
                        handleUpiResponse(response);
                    }
                } else {
                    // Any result other than RESULT_OK, such as the user backing out, only shows a
                    // toast and keeps this screen open so another app can be tried.
                    ToastUtils.showErrorToast(this, "Payment cancelled");
                    return;
                }
                startActivity(finished);
                finish();
            }
    );

    /**
     * Looks up the loader's text views by id in the inflated content, so setContentView must
     * already have run.
     */
    private void showCoinLoader() {
        TextView titleLoadingView = findViewById(R.id.titleLoadingView);
        TextView descriptionLoadingView = findViewById(R.id.descriptionLoadingView);
        titleLoadingView.setText("Fetching installed upi app list");
        descriptionLoadingView.setText("");
        binding.appreciateCoinLoader.getRoot().setVisibility(View.VISIBLE);
    }

    private void hideCoinLoader() {
        binding.appreciateCoinLoader.getRoot().setVisibility(View.GONE);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        // Restores the reply that onSaveInstanceState stored as JSON. initializeIPFunding still
        // calls the initiate API again, and a later reply replaces this one.
        if (savedInstanceState != null && savedInstanceState.getString("ip_funding_res") != null) {
            ipFundingInitiateResModel = new Gson().fromJson(savedInstanceState.getString("ip_funding_res"), IpFundingInitiateResModel.class);
        }
        // Errors while inflating or setting up end on the error page instead of crashing the
        // activity.
        try {
            binding = ActivityAppListUpiBinding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());
            initializeIPFunding();
        } catch (Exception e) {
            System.err.println(e.getMessage());
            navigateToErrorPage("Something went wrong", "Failed to initiate IP funding");
            finish();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only the parsed reply is saved, as Gson JSON; the app list and the selection are rebuilt
        // after recreation.
        if (ipFundingInitiateResModel != null) {
            outState.putString("ip_funding_res", new Gson().toJson(ipFundingInitiateResModel));
        }
    }

    @Override
    public void onResponse(Object response, String apiTag) {
        hideCoinLoader();
        try {
            if (response != null) {
                // The response is turned back into text with toString and parsed by Gson. A
                // malformed body, or a successful one with no data object, throws and ends on the
                // generic error page after logging.
                ipFundingInitiateResModel = new Gson().fromJson(response.toString(), IpFundingInitiateResModel.class);
                // The app list is loaded only after a successful status, so Pay always has a reply
                // to build the link from. For an amount of 500, the button reads Add ₹ 500 via
                // UPI.
                if (ipFundingInitiateResModel.isStatus()) {
                    loadInstalledUpiApps();
                    TextView btnPay = binding.btnPay;
                    btnPay.setText("Add ₹ " + ipFundingInitiateResModel.getData().getAmount() + " via UPI");
                } else {
                    navigateToErrorPage(ipFundingInitiateResModel.getMessage(), "");
                    finish();
                }
            } else {
                navigateToErrorPage("Something went wrong", "");
                finish();
            }
        } catch (Exception exception) {
            sdkLogReqModel.setMessage("API response crash" + exception);
            SDKLogHelper sdkLogHelper = SDKLogHelper.getInstance();
            sdkLogHelper.callSDKLogAPI(sdkLogReqModel);
            navigateToErrorPage("Something went wrong", "Something went wrong");
            finish();
        }
    }

    @Override
    public void onError(Object errorResponse) {
        hideCoinLoader();
        try {
            CommonErrorRes commonErrorRes;
            // Accepts the error as an org.json JSONObject or a JSON string, and any other type
            // throws into the catch. An errorStatus list that is null or empty also throws at
            // get(0), and both cases end on the generic failure page.
            if (errorResponse instanceof JSONObject) {
                commonErrorRes = new Gson().fromJson(errorResponse.toString(), CommonErrorRes.class);
            } else if (errorResponse instanceof String) {
                commonErrorRes = new Gson().fromJson((String) errorResponse, CommonErrorRes.class);
            } else {
                throw new IllegalArgumentException("Unknown error response type");
            }
            navigateToErrorPage(commonErrorRes.getMessage(), commonErrorRes.getErrorStatus().get(0).getMessage());
            finish();
        } catch (Exception e) {
            System.err.println(e.getMessage());
            navigateToErrorPage("Something went wrong", "Failed to initiate IP funding");
            finish();
        }
    }
}
