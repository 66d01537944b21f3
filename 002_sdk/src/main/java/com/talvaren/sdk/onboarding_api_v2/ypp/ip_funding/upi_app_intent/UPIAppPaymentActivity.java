package com.talvaren.sdk.onboarding_api_v2.ypp.ip_funding.upi_app_intent;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;

import com.talvaren.sdk.databinding.ActivityUpiappPaymentBinding;
import com.talvaren.sdk.rest_utility.util.Constants;
import com.talvaren.sdk.rest_utility.util.Utils;

public class UPIAppPaymentActivity extends AppCompatActivity {

    ActivityUpiappPaymentBinding binding;
    String accessToken;
    String key;
    String userRefNum;
    String upiId;
    String amount;
    String payeeName;
    String merchantCode;
    String orderId;
    String upiAppPackageName;


    /**
     * Registered as a field initializer so it exists before the activity starts, which AndroidX
     * requires of registerForActivityResult. Because it is registered on every creation, a reply
     * can still be received after the activity is recreated.
     */
    ActivityResultLauncher<Intent> UPIAppPaymentActivityFlow =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult activityReturnedIntent) {
                    try {

                        Intent intent = new Intent();
                        // Success needs both RESULT_OK and a returned intent. A returned intent
                        // without a response extra is still passed on as RESULT_OK, with
                        // "no_response".
                        if (activityReturnedIntent.getResultCode() == RESULT_OK && activityReturnedIntent.getData() != null) {
                            String response = activityReturnedIntent.getData().getStringExtra("response");
                            if (response == null) {
                                response = "no_response";
                            }
                            intent.putExtra("upi_response", response);
                            setResult(RESULT_OK, intent);
                        } else {
                            // Any other outcome, including the user backing out of the UPI app,
                            // becomes RESULT_CANCELED with "no_response".
                            intent.putExtra("upi_response", "no_response");
                            setResult(RESULT_CANCELED, intent);
                        }
                        finish();

                    } catch (Exception ex) {
                        System.err.println(ex.getMessage());
                        Intent intent = new Intent();
                        intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22016", "Something went wrong! please try again.").toString());
                        setResult(RESULT_CANCELED, intent);
                        finish();
                    }
                }
            });


    //<editor-fold desc="Get Data Extras" defaultstate="collapsed">
    private void getDataExtras() {
        try {

            // An extra is copied only if present, so a missing one stays null and validateData
            // reports it.
            if (getIntent().hasExtra("accessToken")) {
                accessToken = getIntent().getStringExtra("accessToken");
            }
            if (getIntent().hasExtra("key")) {
                key = getIntent().getStringExtra("key");
            }
            if (getIntent().hasExtra("u_ref_num")) {
                userRefNum = getIntent().getStringExtra("u_ref_num");
            }
            if (getIntent().hasExtra("upiId")) {
                upiId = getIntent().getStringExtra("upiId");
            }
            if (getIntent().hasExtra("amount")) {
                amount = getIntent().getStringExtra("amount");
            }
            if (getIntent().hasExtra("payeeName")) {
                payeeName = getIntent().getStringExtra("payeeName");
            }
            if (getIntent().hasExtra("merchantCode")) {
                merchantCode = getIntent().getStringExtra("merchantCode");
            }
            if (getIntent().hasExtra("orderId")) {
                orderId = getIntent().getStringExtra("orderId");
            }
            if (getIntent().hasExtra("upiAppPackageName")) {
                upiAppPackageName = getIntent().getStringExtra("upiAppPackageName");
            }


            validateData();


        } catch (Exception ex) {
            System.err.println(ex.getMessage());
        }
    }


    /**
     * The first missing field decides the error. For example, if both payeeName and orderId are
     * missing, the caller gets E22006 "Please provide payeeName". E22006 is shared by payeeName,
     * merchantCode and orderId, so only the message tells them apart.
     */
    private void validateData() {
        try {
            if (accessToken != null && !accessToken.isEmpty()) {
                if (key != null && !key.isEmpty()) {
                    if (userRefNum != null && !userRefNum.isEmpty()) {
                        if (upiId != null && !upiId.isEmpty()) {
                            // Only emptiness is checked. The amount goes into the URI exactly as
                            // received, so the caller sets its format.
                            if (amount != null && !amount.isEmpty()) {
                                if (payeeName != null && !payeeName.isEmpty()) {
                                    if (merchantCode != null && !merchantCode.isEmpty()) {
                                        if (orderId != null && !orderId.isEmpty()) {
                                            if (upiAppPackageName != null && !upiAppPackageName.isEmpty()) {
                                                // The return skips finish, so this activity stays
                                                // open while the UPI app runs and can receive its
                                                // result.
                                                startUPIPayment();
                                                return;
                                            } else {
                                                Intent intent = new Intent();
                                                intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22007", "Please provide upiAppPackageName").toString());
                                                setResult(RESULT_CANCELED, intent);
                                            }
                                        } else {
                                            Intent intent = new Intent();
                                            intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22006", "Please provide Order Id").toString());
                                            setResult(RESULT_CANCELED, intent);
                                        }
                                    } else {
                                        Intent intent = new Intent();
                                        intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22006", "Please provide merchant code").toString());
                                        setResult(RESULT_CANCELED, intent);
                                    }
                                } else {
                                    Intent intent = new Intent();
                                    intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22006", "Please provide payeeName").toString());
                                    setResult(RESULT_CANCELED, intent);
                                }
                            } else {
                                Intent intent = new Intent();
                                intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22005", "Please provide amount").toString());
                                setResult(RESULT_CANCELED, intent);
                            }
                        } else {
                            Intent intent = new Intent();
                            intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22004", "Please provide upiId").toString());
                            setResult(RESULT_CANCELED, intent);
                        }
                    } else {
                        Intent intent = new Intent();
                        intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22003", "Please provide u_ref_num").toString());
                        setResult(RESULT_CANCELED, intent);
                    }
                } else {
                    Intent intent = new Intent();
                    intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22002", "Please provide key").toString());
                    setResult(RESULT_CANCELED, intent);
                }
            } else {
                Intent intent = new Intent();
                intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22001", "Please provide accessToken").toString());
                setResult(RESULT_CANCELED, intent);
            }


            // Reached only after a failed check. It closes the activity with the error set in that
            // branch.
            finish();
        } catch (Exception ex) {
            System.err.println(ex.getMessage());
        }
    }


    private void startUPIPayment() {
        try {
            // The fields map to query parameters pa=upiId, pn=payeeName, mc=merchantCode,
            // am=amount and tr=orderId, plus a fixed mode. appendQueryParameter percent-encodes
            // each value, so a payee name "A B" is sent as "A%20B".
            Uri uri = Uri.parse("upi://pay").buildUpon()
                    .appendQueryParameter("pa", upiId)
                    .appendQueryParameter("pn", payeeName)
                    .appendQueryParameter("mc", merchantCode)
                    .appendQueryParameter("am", amount)
                    .appendQueryParameter("tr", orderId)
                    .appendQueryParameter("mode", "04")
                    .build();

            System.err.println("orderId=========> From Native");
            System.err.println(orderId);

            Intent upiAppIntent = new Intent(Intent.ACTION_VIEW);
            upiAppIntent.setData(uri);
            // The intent is limited to this one package. If no activity there handles it, launch
            // throws ActivityNotFoundException, which the catch reports as E22016.
            upiAppIntent.setPackage(upiAppPackageName);
            UPIAppPaymentActivityFlow.launch(upiAppIntent);

        } catch (Exception ex) {
            System.err.println(ex.getMessage());
            Intent intent = new Intent();
            // Every launch failure, whatever its cause, is reported with this E22016 error object.
            intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22016", "Something went wrong! please try again.").toString());
            setResult(RESULT_CANCELED, intent);
            finish();
        }
    }


    //</editor-fold>


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            binding = ActivityUpiappPaymentBinding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());
            // A non-null state means the activity is being recreated, for example after a
            // rotation. Skipping the extras step there keeps the UPI app from being launched a
            // second time, while the registered launcher still delivers the pending reply.
            if (savedInstanceState == null) {
                getDataExtras();
            }


        } catch (Exception ex) {
            System.err.println(ex.getMessage());
        }
    }


}
