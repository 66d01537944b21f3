/*
 * Collects an Aadhaar number and three declaration checkboxes, keeps the proceed button enabled
 * only while all inputs pass validation, and returns a JSON-serialized ResponseData to the calling
 * activity. Each checkbox listener and the text watcher update shared state and then call
 * updateButtonColor, which re-runs validateInputs. Proceed finishes with RESULT_OK and cancel
 * finishes with RESULT_CANCELED. Both put the JSON under Constants.INTENT_DATA in the result
 * intent.
 */
package com.talvaren.sdk.onboarding_api;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.talvaren.sdk.R;
import com.talvaren.sdk.databinding.ActivityAadhaarAbstractUiBinding;
import com.talvaren.sdk.rest_utility.repository.Repository;
import com.talvaren.sdk.rest_utility.util.Constants;
import com.talvaren.sdk.rest_utility.util.Utils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public class AadhaarAbstractUI extends AppCompatActivity {
    ActivityAadhaarAbstractUiBinding binding;
    CheckBox checkBox1;
    CheckBox checkBox2;
    CheckBox checkBox3;
    EditText editText;
    TextView proceedButton, cancelButton;
    Repository repository;
    /**
     * Mirror the three checkbox states and are written only by the checkbox listeners;
     * validateInputs reads these flags, not the CheckBox widgets.
     */
    boolean isCheckBox1 = false, isCheckBox2 = false, isCheckBox3 = false;
    private String enteredText = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getSupportActionBar() != null) { // Hide the ActionBar
            getSupportActionBar().hide();
        }
        // Any exception during inflation or listener setup is printed and swallowed, so the
        // activity stays open with whatever setup finished before the failure.
        try {
            Utils.statusBarColor(R.color.text_2B61AB, this);
            binding = ActivityAadhaarAbstractUiBinding.inflate(getLayoutInflater());
            View view = binding.getRoot();
            setContentView(view);

            repository = Repository.getInstance();

            // Initialize Checkboxes
            checkBox1 = binding.declareCheckbox1;
            checkBox2 = binding.declareCheckbox2;
            checkBox3 = binding.declareCheckbox3;
            editText = binding.aadhaarNumberinput;
            proceedButton = binding.btnProcced;
            cancelButton = binding.btnCancel;

            // Runs after the widgets are assigned, because updateButtonColor and validateInputs
            // dereference proceedButton and editText. It sets the button's starting enabled or
            // disabled look before any input event arrives.
            updateButtonColor();

            // OnCheckedChangeListener for checkBox1
            checkBox1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    isCheckBox1 = isChecked;
                    updateButtonColor();
                }
            });

            // OnCheckedChangeListener for checkBox2
            checkBox2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    isCheckBox2 = isChecked;
                    updateButtonColor();
                }
            });

            // OnCheckedChangeListener for checkBox3
            checkBox3.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    isCheckBox3 = isChecked;
                    updateButtonColor();
                }
            });

            editText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    // Every keystroke re-validates, so the button turns on as soon as the trimmed
                    // text reaches exactly 12 characters and off again at 13.
                    enteredText = charSequence.toString();
                    System.out.println("Text changed");
                    updateButtonColor();
                }

                @Override
                public void afterTextChanged(Editable editable) {
                }
            });

            proceedButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    System.out.println("hello world");
                    Log.d("AadhaarAbstractUI", "hello world");
                    // Validation is repeated at click time; if it fails, the else branch shows a
                    // toast instead of returning a result.
                    if (validateInputs()) {
                        Intent intent =new Intent();
                        ResponseData responseData = new ResponseData();
                        responseData.setStatus(true);
                        responseData.setMessage("Otp sent successfully");
                        responseData.setType("Success");
                        Data data = new Data();
                        data.setMessage("Otp sent successfully");
                        responseData.setData(data);
                        ErrorStatus errorStatus = new ErrorStatus();
                        errorStatus.setErrorCode("E00000");
                        errorStatus.setMessage("success");
                        responseData.setErrorStatus(errorStatus);
                        GsonBuilder builder = new GsonBuilder();
                        builder.disableHtmlEscaping();
                        Gson gson = builder.create();
                        String response = gson.toJson(responseData);
                        intent.putExtra(Constants.INTENT_DATA, response);
                        // setResult must come before finish so the caller receives RESULT_OK
                        // together with the JSON extra.
                        AadhaarAbstractUI.this.setResult(RESULT_OK, intent);
                        AadhaarAbstractUI.this.finish();
                    } else {
                        showValidationError();
                    }
                }
            });

            cancelButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Builds the same response shape as the proceed path, with status false, type
                    // "Cancelled" and error code "E00001", so the caller can parse both outcomes
                    // the same way.
                    ResponseData responseData = new ResponseData();
                    responseData.setStatus(false);
                    responseData.setMessage("User cancelled the operation");
                    responseData.setType("Cancelled");
                    Data data = new Data();
                    data.setMessage("User cancelled the operation");
                    responseData.setData(data);
                    ErrorStatus errorStatus = new ErrorStatus();
                    errorStatus.setErrorCode("E00001");
                    errorStatus.setMessage("cancelled");
                    responseData.setErrorStatus(errorStatus);
                    Intent intent = new Intent();
                    GsonBuilder builder = new GsonBuilder();
                    builder.disableHtmlEscaping();
                    Gson gson = builder.create();
                    String response = gson.toJson(responseData);
                    intent.putExtra(Constants.INTENT_DATA, response);
                    // Sets RESULT_CANCELED with the JSON attached, so the caller gets a payload
                    // even on cancel.
                    AadhaarAbstractUI.this.setResult(RESULT_CANCELED, intent);
                    AadhaarAbstractUI.this.finish();
                }
            });


        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Passes only when the trimmed text is exactly 12 characters and all three flags are true.
     * Length counts any characters, not digits. For example, "1234 5678 9012" trims to 14
     * characters and fails. "abcdefghijkl" has 12 characters and passes.
     */
    private boolean validateInputs() {
        String aadhaarNumber = editText.getText().toString().trim();

        // Check text length (an Aadhaar number has 12 characters)
        boolean enteredText1 = aadhaarNumber.length() == 12;

        // Check checkboxes
        return enteredText1 && isCheckBox1 && isCheckBox2 && isCheckBox3;
    }

    /**
     * Length is checked first, so with a 10-character entry and unchecked boxes only the length
     * message appears. The checkbox message appears only after the length is correct.
     */
    private void showValidationError() {
        String errorMessage = "";
        String aadhaarNumber = editText.getText().toString().trim();

        if (aadhaarNumber.length() != 12) {
            errorMessage = "Please enter a valid 12-digit Aadhaar number";
        } else if (!isCheckBox1 || !isCheckBox2 || !isCheckBox3) {
            errorMessage = "Please accept all the terms and conditions";
        }

        // The message stays empty only when both checks pass, and then no toast is shown.
        if (!errorMessage.isEmpty()) {
            Toast.makeText(this, errorMessage, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Gives the button one of two states from validateInputs: full blue and clickable, or the same
     * blue with alpha 0x80 (about half opacity) and disabled.
     */
    private void updateButtonColor() {
        if (validateInputs()) {
            proceedButton.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#0062EE")));
            proceedButton.setEnabled(true);
            proceedButton.setClickable(true);

        } else {
            proceedButton.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#800062EE")));
            proceedButton.setEnabled(false);
            proceedButton.setClickable(false);
        }
    }
}
