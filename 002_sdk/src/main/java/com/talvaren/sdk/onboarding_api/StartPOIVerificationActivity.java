/*
 * Runs a PAN verification request behind a progress overlay and returns the outcome to the
 * launching activity through setResult. The caller fills the static arguments map before launch.
 * onCreate copies the map's entries into fields with getDataExtras. Unless that step already
 * finished the activity, initView checks the required fields in a fixed order. When all are
 * present, callAPI sends a JSON body built by getAPIObject to the Repository, with this activity
 * as the ApiCallBack, and the callback methods put either the serialized response (RESULT_OK) or
 * an error JSON string (RESULT_CANCELED) under Constants.INTENT_DATA before finishing.
 */
package com.talvaren.sdk.onboarding_api;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.talvaren.sdk.base.ErrorJsonFactory;
import com.talvaren.sdk.base.ErrorIntentFactory;
import com.talvaren.sdk.databinding.ActivityStartPoiverificationBinding;
import com.talvaren.sdk.rest_utility.repository.Repository;
import com.talvaren.sdk.rest_utility.request.StartPOIStatusRequest;
import com.talvaren.sdk.rest_utility.util.ApiCallBack;
import com.talvaren.sdk.rest_utility.util.Constants;
import com.talvaren.sdk.rest_utility.util.Utils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;

import java.util.Map;

/**
 * Implements ApiCallBack so the Repository reports the request's outcome straight back to this
 * instance. The caller reads the result string from the returned Intent's Constants.INTENT_DATA
 * extra.
 */
public class StartPOIVerificationActivity extends AppCompatActivity implements ApiCallBack {

    ActivityStartPoiverificationBinding binding;
    /**
     * Static, so it is shared by every instance and is not cleared here: values left from an
     * earlier launch are read again by the next one unless the caller replaces the map. All values
     * except showProgressDialog are cast to String.
     */
    public static Map<String, Object> arguments;
    Repository repository;
    /**
     * These stay null when their key is absent. initView treats null and the empty string alike as
     * missing.
     */
    String accessToken, key, screenType;
    String customerReferenceNumber, latitude, longitude, ip, nameOnPan, dob, fatherName, panNumber, phoneNumber, emailId, editedName, editedFatherName;
    /**
     * When false, this activity never makes the overlay visible itself.
     */
    boolean showProgressDialog = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            binding = ActivityStartPoiverificationBinding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());

            repository = Repository.getInstance();

            // getDataExtras may set an error result and call finish() on a badly typed value. The
            // isFinishing check then skips validation and the API call.
            getDataExtras();

            if (!isFinishing()) initView();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void getDataExtras() {
        try {

            // Each key is checked on its own, so a missing key only leaves its field null. A key
            // present with a null value also yields null for the String fields, which initView
            // later rejects.
            if (arguments != null && arguments.containsKey("accessToken")) {
                accessToken = (String) arguments.get("accessToken");
            }

            if (arguments != null && arguments.containsKey("key")) {
                key = (String) arguments.get("key");
            }

            if (arguments != null && arguments.containsKey("screen_type")) {
                screenType = (String) arguments.get("screen_type");
            }

            if (arguments != null && arguments.containsKey("name_on_pan")) {
                nameOnPan = (String) arguments.get("name_on_pan");
            }

            if (arguments != null && arguments.containsKey("customer_ref_number")) {
                customerReferenceNumber = (String) arguments.get("customer_ref_number");
            }

            if (arguments != null && arguments.containsKey("latitude")) {
                latitude = (String) arguments.get("latitude");
            }

            if (arguments != null && arguments.containsKey("longitude")) {
                longitude = (String) arguments.get("longitude");
            }

            if (arguments != null && arguments.containsKey("customer_ip")) {
                ip = (String) arguments.get("customer_ip");
            }

            if (arguments != null && arguments.containsKey("phone_number")) {
                phoneNumber = (String) arguments.get("phone_number");
            }

            if (arguments != null && arguments.containsKey("email_id")) {
                emailId = (String) arguments.get("email_id");
            }

            if (arguments != null && arguments.containsKey("dob")) {
                dob = (String) arguments.get("dob");
            }

            if (arguments != null && arguments.containsKey("father_name")) {
                fatherName = (String) arguments.get("father_name");
            }

            if (arguments != null && arguments.containsKey("pan_number")) {
                panNumber = (String) arguments.get("pan_number");
            }

            if (arguments != null && arguments.containsKey("edited_name")) {
                editedName = (String) arguments.get("edited_name");
            }

            if (arguments != null && arguments.containsKey("edited_father_name")) {
                editedFatherName = (String) arguments.get("edited_father_name");
            }

            if (arguments != null && arguments.containsKey("showProgressDialog")) {
                // The cast and unboxing throw on a wrong type. For example, "true" as a String
                // gives ClassCastException, and a null value gives NullPointerException. Both land
                // in the catch below.
                showProgressDialog = (Boolean) arguments.get("showProgressDialog");
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure while reading, such as latitude passed as a Double instead of a String,
            // ends here with E22016 and finishes the activity. The later fields keep whatever they
            // held.
            binding.progressBar.progressOverlay.setVisibility(View.GONE);
            Intent intent = new Intent();
            intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22016", "Something went wrong! please try again.").toString());
            setResult(Activity.RESULT_CANCELED, intent);
            finish();
        }
    }

    private void initView() {
        try {
            // The overlay is shown before validation. Each failure branch hides it again, so it
            // only stays up while a request is pending.
            if (showProgressDialog) {
                binding.progressBar.progressOverlay.setVisibility(View.VISIBLE);
            }
            // The checks run in a fixed order, and the first null or empty value decides the error
            // code. For example, with accessToken set but key equal to "", the result is E22002,
            // and screen_type is never looked at.
            if (accessToken != null && !accessToken.isEmpty()) {
                if (key != null && !key.isEmpty()) {
                    if (screenType != null && !screenType.isEmpty()) {
                        if (nameOnPan != null && !nameOnPan.isEmpty()) {
                            if (customerReferenceNumber != null && !customerReferenceNumber.isEmpty()) {
                                if (latitude != null && !latitude.isEmpty()) {
                                    if (longitude != null && !longitude.isEmpty()) {
                                        if (ip != null && !ip.isEmpty()) {
                                            if (phoneNumber != null && !phoneNumber.isEmpty()) {
                                                if (emailId != null && !emailId.isEmpty()) {
                                                    if (dob != null && !dob.isEmpty()) {
                                                        if (fatherName != null && !fatherName.isEmpty()) {
                                                            if (panNumber != null && !panNumber.isEmpty()) {
                                                                if (editedName != null && !editedName.isEmpty()) {
                                                                    if (editedFatherName != null && !editedFatherName.isEmpty()) {
                                                                        // Only when all fifteen values are non-empty does
                                                                        // the request start.
                                                                        callAPI();
                                                                        // Returning here skips the finish() below, so the
                                                                        // activity stays alive until one of the callback
                                                                        // methods delivers the result.
                                                                        return;
                                                                    } else {
                                                                        binding.progressBar.progressOverlay.setVisibility(View.GONE);
                                                                        Intent intent = new Intent();
                                                                        intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22034", "Please provide edited_father_name").toString());
                                                                        setResult(Activity.RESULT_CANCELED, intent);
                                                                    }
                                                                } else {
                                                                    binding.progressBar.progressOverlay.setVisibility(View.GONE);
                                                                    Intent intent = new Intent();
                                                                    intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22033", "Please provide edited_name").toString());
                                                                    setResult(Activity.RESULT_CANCELED, intent);
                                                                }
                                                            } else {
                                                                binding.progressBar.progressOverlay.setVisibility(View.GONE);
                                                                Intent intent = new Intent();
                                                                intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22032", "Please provide pan_number").toString());
                                                                setResult(Activity.RESULT_CANCELED, intent);
                                                            }
                                                        } else {
                                                            binding.progressBar.progressOverlay.setVisibility(View.GONE);
                                                            Intent intent = new Intent();
                                                            intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22031", "Please provide father_name").toString());
                                                            setResult(Activity.RESULT_CANCELED, intent);
                                                        }
                                                    } else {
                                                        binding.progressBar.progressOverlay.setVisibility(View.GONE);
                                                        Intent intent = new Intent();
                                                        intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22011", "Please provide dob").toString());
                                                        setResult(Activity.RESULT_CANCELED, intent);
                                                    }
                                                } else {
                                                    binding.progressBar.progressOverlay.setVisibility(View.GONE);
                                                    Intent intent = new Intent();
                                                    intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22010", "Please provide email_id").toString());
                                                    setResult(Activity.RESULT_CANCELED, intent);
                                                }
                                            } else {
                                                binding.progressBar.progressOverlay.setVisibility(View.GONE);
                                                Intent intent = new Intent();
                                                intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22009", "Please provide phone_number").toString());
                                                setResult(Activity.RESULT_CANCELED, intent);
                                            }
                                        } else {
                                            binding.progressBar.progressOverlay.setVisibility(View.GONE);
                                            Intent intent = new Intent();
                                            intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22008", "Please provide customer_ip").toString());
                                            setResult(Activity.RESULT_CANCELED, intent);
                                        }
                                    } else {
                                        binding.progressBar.progressOverlay.setVisibility(View.GONE);
                                        Intent intent = new Intent();
                                        intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22007", "Please provide longitude").toString());
                                        setResult(Activity.RESULT_CANCELED, intent);
                                    }
                                } else {
                                    binding.progressBar.progressOverlay.setVisibility(View.GONE);
                                    Intent intent = new Intent();
                                    intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22006", "Please provide latitude").toString());
                                    setResult(Activity.RESULT_CANCELED, intent);
                                }
                            } else {
                                binding.progressBar.progressOverlay.setVisibility(View.GONE);
                                Intent intent = new Intent();
                                intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22005", "Please provide customer_ref_number").toString());
                                setResult(Activity.RESULT_CANCELED, intent);
                            }
                        } else {
                            binding.progressBar.progressOverlay.setVisibility(View.GONE);
                            Intent intent = new Intent();
                            intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22004", "Please provide name_on_pan").toString());
                            setResult(Activity.RESULT_CANCELED, intent);
                        }
                    } else {
                        binding.progressBar.progressOverlay.setVisibility(View.GONE);
                        Intent intent = new Intent();
                        intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22003", "Please provide screen_type").toString());
                        setResult(Activity.RESULT_CANCELED, intent);
                    }
                } else {
                    binding.progressBar.progressOverlay.setVisibility(View.GONE);
                    Intent intent = new Intent();
                    intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22002", "Please provide key").toString());
                    setResult(Activity.RESULT_CANCELED, intent);
                }
            } else {
                binding.progressBar.progressOverlay.setVisibility(View.GONE);
                Intent intent = new Intent();
                intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22001", "Please provide accessToken").toString());
                setResult(Activity.RESULT_CANCELED, intent);
            }
            // Reached only after a failure branch has set RESULT_CANCELED with its error code.
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void callAPI() {
        try {
            // Repeats the overlay step so the overlay shows for the whole request whenever the
            // flag is set.
            if (showProgressDialog) {
                binding.progressBar.progressOverlay.setVisibility(View.VISIBLE);
            }
            // This path must equal, ignoring case, the one onResponse compares against, or the
            // response is ignored there. The Repository answers through this activity's
            // ApiCallBack methods.
            repository.startPOI("/v3/bff/pan_verification/", StartPOIVerificationActivity.this, accessToken, key, getAPIObject());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private JsonObject getAPIObject() {
        try {
            // Copies each validated field into the request model. The screenType guard always
            // passes after initView, so the setter runs every time.
            StartPOIStatusRequest sS = new StartPOIStatusRequest();
            sS.setCustomerReferenceNumber(customerReferenceNumber);
            sS.setCustomerIp(ip);
            sS.setLatitude(latitude);
            if (screenType != null && !screenType.isEmpty()) {
                sS.setScreenType(screenType);
            }
            sS.setLongitude(longitude);
            sS.setPhoneNumber(phoneNumber);
            sS.setEmailId(emailId);
            sS.setFatherName(fatherName);
            sS.setDob(dob);

            sS.setNameOnPan(nameOnPan);
            sS.setPanNumber(panNumber);
            sS.setEditedName(editedName);
            sS.setEditedFatherName(editedFatherName);

            // toJsonTree on a plain object yields a JsonObject, which is why the cast holds. By
            // default Gson leaves out fields whose value is null.
            return (JsonObject) new Gson().toJsonTree(sS);
        } catch (Exception ex) {
            // On failure, the JSON built by ErrorJsonFactory from the exception is returned, and
            // callAPI sends it as the request body in place of the request.
            return ErrorJsonFactory.fromException(ex);
        }
    }

    @Override
    public void onResponse(Object response, String endPoint) {
        try {
            // The overlay is hidden before the endpoint check, so even a response for another
            // endpoint clears it.
            binding.progressBar.progressOverlay.setVisibility(View.GONE);
            // A response for any other endpoint sets no result and leaves the activity open.
            if (endPoint.equalsIgnoreCase("/v3/bff/pan_verification/")) {
                if (response != null) {
                    Intent intent = new Intent();
                    Gson gson = new GsonBuilder().disableHtmlEscaping().create();
                    // The response object, whatever its type, is serialized back to a JSON string,
                    // because the result extra carries only text.
                    String responseString = gson.toJson(response);
                    intent.putExtra(Constants.INTENT_DATA, responseString);
                    setResult(Activity.RESULT_OK, intent);
                } else {
                    // A null response is reported as E22012, not as success.
                    Intent intent = new Intent();
                    intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22012", "Something went wrong! please try again.").toString());
                    setResult(Activity.RESULT_CANCELED, intent);
                }
                finish();
            }
        } catch (Exception e) {
            // A null endPoint, for example, throws at the comparison above and ends here. The
            // extra put below replaces any Constants.INTENT_DATA value the factory's Intent
            // already held with the E22013 error.
            Intent intent = ErrorIntentFactory.fromException(e);
            intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22013", "Something went wrong! please try again.").toString());
            setResult(Activity.RESULT_CANCELED, intent);
            finish();
        }
    }

    @Override
    public void onError(Object error) {
        try {
            // Every error outcome goes through the same steps: hide the overlay, set
            // RESULT_CANCELED, then finish.
            binding.progressBar.progressOverlay.setVisibility(View.GONE);
            Intent intent = new Intent();
            // The error text is passed on as-is with RESULT_CANCELED. A null error throws here and is
            // reported as E22014 instead.
            intent.putExtra(Constants.INTENT_DATA, error.toString());
            setResult(Activity.RESULT_CANCELED, intent);
            finish();
        } catch (Exception e) {
            // Uses the Intent from ErrorIntentFactory but overwrites its data extra with the
            // E22014 JSON.
            Intent intent = ErrorIntentFactory.fromException(e);
            intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22014", "Something went wrong! please try again.").toString());
            setResult(Activity.RESULT_CANCELED, intent);
            finish();
        }
    }

    @Override
    public void onErrorWithResponse(Object error, String errorcode, String messsage, String endPoint) {
        // The ApiCallBack default runs first, outside the try block, so anything it throws is not
        // turned into the E22015 result below.
        ApiCallBack.super.onErrorWithResponse(error, errorcode, messsage, endPoint);
        try {
            binding.progressBar.progressOverlay.setVisibility(View.GONE);
            Intent intent = new Intent();
            // The caller receives only the error object's toString text under
            // Constants.INTENT_DATA. A null error throws here and is reported as E22015 instead.
            intent.putExtra(Constants.INTENT_DATA, error.toString());
            setResult(Activity.RESULT_CANCELED, intent);
            finish();
        } catch (Exception e) {
            Intent intent = ErrorIntentFactory.fromException(e);
            // Like the other fallbacks, the factory Intent's data extra is replaced with a fixed
            // error JSON, here E22015.
            intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22015", "Something went wrong! please try again.").toString());
            setResult(Activity.RESULT_CANCELED, intent);
            finish();
        }
    }
}
