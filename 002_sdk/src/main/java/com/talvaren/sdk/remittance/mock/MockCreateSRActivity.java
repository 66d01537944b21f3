/*
 * Runs a four-step review screen for a mock service request created through the repository.
 * onCreate reads the intent extras, builds the request body from them, shows the progress overlay
 * and posts it. The repository then calls back into onResponse or onError. A successful response
 * fills the detail views, stores the order id and draws the starting step. Proceed and back/cancel
 * then move the shared stepType field between "step1" and "step4", and generateMainView redraws
 * the stepper from it. At step four the five checkboxes gate an MPIN bottom sheet, whose listener
 * sets the activity result.
 */
package com.talvaren.sdk.remittance.mock;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.talvaren.sdk.R;
import com.talvaren.sdk.base.ErrorIntentFactory;
import com.talvaren.sdk.databinding.ActivityCreateSrMockBinding;
import com.talvaren.sdk.rest_utility.models.response.mock_create_sr.MockCreateSRResponse;
import com.talvaren.sdk.rest_utility.repository.Repository;
import com.talvaren.sdk.rest_utility.request.MockCreateSRRequest;
import com.talvaren.sdk.rest_utility.util.ApiCallBack;
import com.talvaren.sdk.rest_utility.util.Constants;
import com.talvaren.sdk.rest_utility.util.Utils;

/**
 * This screen requests the mock service request details, shows them over four steps, and asks for
 * the MPIN once all five declarations are ticked. It finishes with RESULT_OK and OrderId after the
 * MPIN, and RESULT_CANCELED otherwise (with INTENT_DATA on an error callback).
 */
public class MockCreateSRActivity extends AppCompatActivity implements ApiCallBack {


    /**
     * View binding shared by every method here; it is assigned in onCreate, so no listener,
     * callback or view helper may run before onCreate has inflated it.
     */
    ActivityCreateSrMockBinding binding;

    /**
     * Shared Repository instance, taken in onCreate; callMockCreateSRApi posts the request through
     * it with this activity as the ApiCallBack.
     */
    Repository repository;
    /**
     * Current step, expected to be "step1" to "step4" and compared case-insensitively; the
     * "stepType" extra replaces the empty default, and any other value (including "" or null)
     * makes the proceed, cancel and back handlers and generateMainView do nothing.
     */
    String stepType = "";
    /**
     * Order id copied from a successful response and returned to the caller as "OrderId" on
     * RESULT_OK; it stays "" until onResponse sets it.
     */
    String orderID = "";
    /**
     * Filled from the "u_ref_num" and "consentId" extras; u_ref_num becomes the request's user id,
     * and consentId is sent only when non-empty.
     */
    String u_ref_num, consentId;
    /**
     * Credentials read from the "key" and "accessToken" extras and passed straight to the
     * repository call; they stay null when the extras are missing.
     */
    String key, accessToken;

    /**
     * Request inputs read from the intent extras of the same names; getMockRequest always sends
     * totalDepositAmount and adds the other three only when non-empty.
     */
    private String totalDepositAmount,PerfiosTransactionId,NewgenCaseId,EstimatedDepositDate;

    /**
     * Callback contract for the MPIN bottom sheet; the resultCode argument is not read by this
     * activity's implementation.
     */
    public interface BottomSheetListener {
        void onResultOK(int resultCode);

        void onResultCancel(int resultCode);
    }

    /**
     * Handed to EnterMPINBottomSheet at step four; each method sets the activity result and closes
     * the screen, so the sheet's choice ends the whole flow.
     */
    BottomSheetListener bottomSheetListener = new BottomSheetListener() {
        @Override
        public void onResultOK(int resultCode) {
            try {
                Intent intent = new Intent();
                // The caller reads the created order from the "OrderId" extra; this is the only
                // path that returns RESULT_OK.
                intent.putExtra("OrderId", orderID);
                setResult(Activity.RESULT_OK, intent);
                finish();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onResultCancel(int resultCode) {
            try {
                // Cancelling from the sheet returns no intent data, unlike the error paths in
                // onResponse and onError.
                setResult(Activity.RESULT_CANCELED);
                finish();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Copies each known extra into its field only when the key is present, so a missing key keeps
     * the field's default ("" for stepType, null for the rest); it must run before initViews
     * because the API request is built from these fields.
     */
    private void getDataExtras() {
        try {
            if (getIntent() != null && getIntent().hasExtra("stepType")) {
                stepType = getIntent().getStringExtra("stepType");
            }
            if (getIntent() != null && getIntent().hasExtra("accessToken")) {
                accessToken = getIntent().getStringExtra("accessToken");
            }
            if (getIntent() != null && getIntent().hasExtra("key")) {
                key = getIntent().getStringExtra("key");
            }
            if (getIntent() != null && getIntent().hasExtra("totalDepositAmount")) {
                totalDepositAmount = getIntent().getStringExtra("totalDepositAmount");
            }

            if (getIntent() != null && getIntent().hasExtra("PerfiosTransactionId")) {
                PerfiosTransactionId = getIntent().getStringExtra("PerfiosTransactionId");
            }
            if (getIntent() != null && getIntent().hasExtra("NewgenCaseId")) {
                NewgenCaseId = getIntent().getStringExtra("NewgenCaseId");
            }
            if (getIntent() != null && getIntent().hasExtra("consentId")) {
                consentId = getIntent().getStringExtra("consentId");
            }
            if (getIntent() != null && getIntent().hasExtra("u_ref_num")) {
                u_ref_num = getIntent().getStringExtra("u_ref_num");
            }
            if (getIntent() != null && getIntent().hasExtra("EstimatedDepositDate")) {
                EstimatedDepositDate = getIntent().getStringExtra("EstimatedDepositDate");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The framework requires super.onCreate first; the action bar is hidden because the layout
        // supplies its own back icon (ivBack).
        super.onCreate(savedInstanceState);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        try {
            // Called before setContentView; it receives this activity and a color resource.
            Utils.statusBarColor(R.color.text_2B61AB, this);
            binding = ActivityCreateSrMockBinding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());

            // Order matters: repository must be set before initViews, which calls
            // callMockCreateSRApi and dereferences it.
            repository = Repository.getInstance();

            // Extras must be loaded before the request is built in initViews, otherwise
            // accessToken, key and every request field would still be null.
            getDataExtras();

            initViews();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Starts the network call, then wires the buttons and checkboxes; the listeners are attached
     * while the request is in flight, and the first step is drawn only later, by onResponse.
     */
    private void initViews(){
        try{
            // The progress overlay is shown here and is hidden again only by onResponse or
            // onError.
            callMockCreateSRApi();
            // Proceed moves forward one step and redraws; for example "step2" becomes "step3" and
            // generateMainView("step3") shows the third panel, while at "step4" it never advances
            // further but opens the MPIN sheet instead.
            binding.btnProcced.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try{
                        if(stepType!=null && stepType.equalsIgnoreCase("step1")){
                            // The field is updated before generateMainView because later clicks
                            // branch on the field, while generateMainView only reads its
                            // parameter.
                            stepType = "step2";
                            generateMainView("step2");
                        }else{
                            if(stepType!=null && stepType.equalsIgnoreCase("step2")){
                                stepType = "step3";
                                generateMainView("step3");
                            }else{
                                if(stepType!=null && stepType.equalsIgnoreCase("step3")){
                                    stepType = "step4";
                                    generateMainView("step4");
                                }else{
                                    if(stepType!=null && stepType.equalsIgnoreCase("step4")){
                                        // validation repeats the all-five-checkboxes test of
                                        // buttonEnable, so the sheet opens only when every
                                        // declaration is ticked, even if the click reached the
                                        // button some other way.
                                        boolean isValid = validation();
                                        if(isValid){
                                            EnterMPINBottomSheet enterMPINBottomSheet = new EnterMPINBottomSheet(bottomSheetListener);
                                            // The sheet receives bottomSheetListener, so its
                                            // outcome sets the activity result and finishes this
                                            // screen.
                                            enterMPINBottomSheet.show(((AppCompatActivity)MockCreateSRActivity.this).getSupportFragmentManager(), "");
                                        }

                                    }
                                }
                            }
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            });
            // Cancel steps back one panel, for example "step4" to "step3"; at "step1" there is
            // nothing earlier, so it finishes with RESULT_CANCELED and no data.
            binding.btnCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try{
                        if(stepType!=null && stepType.equalsIgnoreCase("step1")){
                            setResult(Activity.RESULT_CANCELED);
                            finish();
                        }else{
                            if(stepType!=null && stepType.equalsIgnoreCase("step2")){
                                stepType = "step1";
                                generateMainView("step1");
                            }else{
                                if(stepType!=null && stepType.equalsIgnoreCase("step3")){
                                    stepType = "step2";
                                    generateMainView("step2");
                                }else{
                                    if(stepType!=null && stepType.equalsIgnoreCase("step4")){
                                        stepType = "step3";
                                        generateMainView("step3");
                                    }
                                }
                            }
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            });
            // Same logic as the cancel button; at step one ivBack is GONE, so in practice it only
            // steps back from steps two to four.
            binding.ivBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try{
                        if(stepType!=null && stepType.equalsIgnoreCase("step1")){
                            setResult(Activity.RESULT_CANCELED);
                            finish();
                        }else{
                            if(stepType!=null && stepType.equalsIgnoreCase("step2")){
                                stepType = "step1";
                                generateMainView("step1");
                            }else{
                                if(stepType!=null && stepType.equalsIgnoreCase("step3")){
                                    stepType = "step2";
                                    generateMainView("step2");
                                }else{
                                    if(stepType!=null && stepType.equalsIgnoreCase("step4")){
                                        stepType = "step3";
                                        generateMainView("step3");
                                    }
                                }
                            }
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            });

            // All five checkboxes call buttonEnable on every change, whatever step is showing, so
            // the proceed button follows their combined state until generateMainView re-enables it
            // for steps one to three.
            binding.checkBox1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                    buttonEnable();
                }
            });
            binding.checkBox2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                    buttonEnable();
                }
            });
            binding.checkBox3.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                    buttonEnable();
                }
            });
            binding.checkBox4.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                    buttonEnable();
                }
            });
            binding.checkBox5.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                    buttonEnable();
                }
            });

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    // The proceed button is only active once every declaration checkbox is ticked
    private void buttonEnable(){
        try{

            // Enabled, clickable and alpha all use the same five-way AND, so a single unticked box
            // disables the button.
            binding.btnProcced.setEnabled(binding.checkBox1.isChecked() && binding.checkBox2.isChecked() && binding.checkBox3.isChecked() && binding.checkBox4.isChecked() && binding.checkBox5.isChecked());
            binding.btnProcced.setClickable(binding.checkBox1.isChecked() && binding.checkBox2.isChecked() && binding.checkBox3.isChecked() && binding.checkBox4.isChecked() && binding.checkBox5.isChecked());

            // Full opacity when all five are ticked, 0.5 otherwise; for example ticking four boxes
            // leaves the button at half opacity and disabled.
            binding.btnProcced.setAlpha((binding.checkBox1.isChecked() && binding.checkBox2.isChecked() && binding.checkBox3.isChecked() && binding.checkBox4.isChecked() && binding.checkBox5.isChecked()) ? 1 : (float) 0.5);

        }catch (Exception e){

        }
    }

    /**
     * Posts the request and returns at once; the result arrives through onResponse or onError with
     * the same path string as apiType.
     */
    private void callMockCreateSRApi() {
        try {
            binding.progressBar.progressOverlay.setVisibility(View.VISIBLE);
            // The path string here is the value onResponse compares apiType against, so the two
            // must stay identical.
            repository.getDataMockCreateSR("/v1/oms/abstracted_lrs_flow/", this,accessToken, key,getMockRequest());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Builds the request body from the extras: user id and remittance amount are always set, even
     * when null, while the four optional ids and the date are set only when non-null and
     * non-empty.
     */
    private MockCreateSRRequest getMockRequest(){
        MockCreateSRRequest mockCreateSRRequest = new MockCreateSRRequest();
        try{

            mockCreateSRRequest.setUserId(u_ref_num);

            // An empty string counts as absent, so NewgenCaseId "" leaves the field unset in the
            // request instead of sending an empty value.
            if(NewgenCaseId!=null && !NewgenCaseId.isEmpty()) {
                mockCreateSRRequest.setNewgenCaseId(NewgenCaseId);
            }

            if(PerfiosTransactionId!=null && !PerfiosTransactionId.isEmpty()) {
                mockCreateSRRequest.setPerfiosTransactionId(PerfiosTransactionId);
            }

            if(EstimatedDepositDate!=null && !EstimatedDepositDate.isEmpty()){
                mockCreateSRRequest.setEstimatedDepositDate(EstimatedDepositDate);
            }

            if(consentId!=null && !consentId.isEmpty()) {
                mockCreateSRRequest.setConsentId(consentId);
            }

            // Set unconditionally, so a missing "totalDepositAmount" extra sends a null amount.
            mockCreateSRRequest.setRemittanceAmount(totalDepositAmount);

        }catch (Exception e){
            e.printStackTrace();
        }

        // On an exception the partly filled request is still returned, so the call goes ahead with
        // whatever fields were set before the failure.
        return mockCreateSRRequest;
    }

    /**
     * Draws one step: it shows the matching panel, hides the other three, sets the button label
     * and state, and sets the stepper images and label colors. The parameter shadows the field and
     * is not written back, so callers update stepType themselves; an unknown value changes
     * nothing.
     */
    private void generateMainView(String stepType){
        try{
            if(stepType!=null && stepType.equalsIgnoreCase("step1")){
                binding.btnProcced.setText("Next");
                // The back icon is hidden only at the first step, where the cancel button closes
                // the screen instead.
                binding.ivBack.setVisibility(View.GONE);

                // Steps one to three force the proceed button on at full opacity, undoing any
                // disabled state left by buttonEnable on step four.
                binding.btnProcced.setEnabled(true);
                binding.btnProcced.setClickable(true);

                binding.btnProcced.setAlpha(1);

                binding.constraintStep1.setVisibility(View.VISIBLE);
                binding.constraintStep2.setVisibility(View.GONE);
                binding.constraintStep3.setVisibility(View.GONE);
                binding.constraintStep4.setVisibility(View.GONE);

                // The four stepper rows share one pattern: steps before the current one get the
                // selected icon, the current one the unselected icon with white text, and later
                // ones the blue unselected icon with blue text.
                binding.imgStep1.setImageResource(R.drawable.ic_step_1_rounded);
                binding.imgStepperIcon1.setImageResource(R.drawable.ic_stepper_un_selected);
                binding.tvStep1.setTextColor(ContextCompat.getColor(this, R.color.text_FFFFFF));

                binding.imgStep2.setImageResource(R.drawable.ic_step_2_un_filled);
                binding.imgStepperIcon2.setImageResource(R.drawable.ic_stepper_un_selected_blue);
                binding.tvStep2.setTextColor(ContextCompat.getColor(this, R.color.text_2962A8));

                binding.imgStep3.setImageResource(R.drawable.ic_step_3_un_filled);
                binding.imgStepperIcon3.setImageResource(R.drawable.ic_stepper_un_selected_blue);
                binding.tvStep3.setTextColor(ContextCompat.getColor(this, R.color.text_2962A8));

                binding.imgStep4.setImageResource(R.drawable.ic_step_4_un_filled);
                binding.imgStepperIcon4.setImageResource(R.drawable.ic_stepper_un_selected_blue);
                binding.tvStep4.setTextColor(ContextCompat.getColor(this, R.color.text_2962A8));

            }else{
                if(stepType!=null && stepType.equalsIgnoreCase("step2")){
                    binding.btnProcced.setText("Next");
                    binding.ivBack.setVisibility(View.VISIBLE);

                    binding.btnProcced.setEnabled(true);
                    binding.btnProcced.setClickable(true);
                    binding.btnProcced.setAlpha(1);

                    binding.constraintStep1.setVisibility(View.GONE);
                    binding.constraintStep2.setVisibility(View.VISIBLE);
                    binding.constraintStep3.setVisibility(View.GONE);
                    binding.constraintStep4.setVisibility(View.GONE);

                    binding.imgStep1.setImageResource(R.drawable.ic_step_1_rounded);
                    binding.imgStepperIcon1.setImageResource(R.drawable.ic_stepper_selected);
                    binding.tvStep1.setTextColor(ContextCompat.getColor(this, R.color.text_FFFFFF));

                    binding.imgStep2.setImageResource(R.drawable.ic_step_2_filled);
                    binding.imgStepperIcon2.setImageResource(R.drawable.ic_stepper_un_selected);
                    binding.tvStep2.setTextColor(ContextCompat.getColor(this, R.color.text_FFFFFF));

                    binding.imgStep3.setImageResource(R.drawable.ic_step_3_un_filled);
                    binding.imgStepperIcon3.setImageResource(R.drawable.ic_stepper_un_selected_blue);
                    binding.tvStep3.setTextColor(ContextCompat.getColor(this, R.color.text_2962A8));

                    binding.imgStep4.setImageResource(R.drawable.ic_step_4_un_filled);
                    binding.imgStepperIcon4.setImageResource(R.drawable.ic_stepper_un_selected_blue);
                    binding.tvStep4.setTextColor(ContextCompat.getColor(this, R.color.text_2962A8));


                }else{
                    if(stepType!=null && stepType.equalsIgnoreCase("step3")){
                        binding.btnProcced.setText("Next");
                        binding.ivBack.setVisibility(View.VISIBLE);

                        binding.btnProcced.setEnabled(true);
                        binding.btnProcced.setClickable(true);

                        binding.btnProcced.setAlpha(1);
                        binding.constraintStep1.setVisibility(View.GONE);
                        binding.constraintStep2.setVisibility(View.GONE);
                        binding.constraintStep3.setVisibility(View.VISIBLE);
                        binding.constraintStep4.setVisibility(View.GONE);

                        binding.imgStep1.setImageResource(R.drawable.ic_step_1_rounded);
                        binding.imgStepperIcon1.setImageResource(R.drawable.ic_stepper_selected);
                        binding.tvStep1.setTextColor(ContextCompat.getColor(this, R.color.text_FFFFFF));

                        binding.imgStep2.setImageResource(R.drawable.ic_step_2_filled);
                        binding.imgStepperIcon2.setImageResource(R.drawable.ic_stepper_selected);
                        binding.tvStep2.setTextColor(ContextCompat.getColor(this, R.color.text_FFFFFF));

                        binding.imgStep3.setImageResource(R.drawable.ic_step_2_filled);
                        binding.imgStepperIcon3.setImageResource(R.drawable.ic_stepper_un_selected);
                        binding.tvStep3.setTextColor(ContextCompat.getColor(this, R.color.text_FFFFFF));

                        binding.imgStep4.setImageResource(R.drawable.ic_step_4_semi_filled);
                        binding.imgStepperIcon4.setImageResource(R.drawable.ic_stepper_un_selected_blue);
                        binding.tvStep4.setTextColor(ContextCompat.getColor(this, R.color.text_2962A8));

                    }else{
                        if(stepType!=null && stepType.equalsIgnoreCase("step4")){

                            // Only step four labels the button "Proceed", since the next click
                            // opens the MPIN sheet instead of another panel.
                            binding.btnProcced.setText("Proceed");
                            binding.ivBack.setVisibility(View.VISIBLE);

                            // Unlike earlier steps, the button state here comes from the
                            // checkboxes, so returning to step four with a box unticked leaves it
                            // disabled.
                            buttonEnable();


                            binding.constraintStep1.setVisibility(View.GONE);
                            binding.constraintStep2.setVisibility(View.GONE);
                            binding.constraintStep3.setVisibility(View.GONE);
                            binding.constraintStep4.setVisibility(View.VISIBLE);

                            binding.imgStep1.setImageResource(R.drawable.ic_step_1_rounded);
                            binding.imgStepperIcon1.setImageResource(R.drawable.ic_stepper_selected);
                            binding.tvStep1.setTextColor(ContextCompat.getColor(this, R.color.text_FFFFFF));

                            binding.imgStep2.setImageResource(R.drawable.ic_step_2_filled);
                            binding.imgStepperIcon2.setImageResource(R.drawable.ic_stepper_selected);
                            binding.tvStep2.setTextColor(ContextCompat.getColor(this, R.color.text_FFFFFF));

                            binding.imgStep3.setImageResource(R.drawable.ic_step_2_filled);
                            binding.imgStepperIcon3.setImageResource(R.drawable.ic_stepper_selected);
                            binding.tvStep3.setTextColor(ContextCompat.getColor(this, R.color.text_FFFFFF));

                            binding.imgStep4.setImageResource(R.drawable.ic_step_4_filled);
                            binding.imgStepperIcon4.setImageResource(R.drawable.ic_stepper_un_selected);
                            binding.tvStep4.setTextColor(ContextCompat.getColor(this, R.color.text_FFFFFF));


                        }
                    }
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Returns true only when all five checkboxes are ticked, checked in order and stopping at the
     * first unticked one; an exception also yields false, so the MPIN sheet stays closed.
     */
    private boolean validation(){
        try{
            if(!binding.checkBox1.isChecked()){
                return false;
            }
            if(!binding.checkBox2.isChecked()){
                return false;
            }
            if(!binding.checkBox3.isChecked()){
                return false;
            }
            if(!binding.checkBox4.isChecked()){
                return false;
            }
            if(!binding.checkBox5.isChecked()){
                return false;
            }
            return true;
        }catch (Exception e){
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public void onResponse(Object object, String apiType) {
        try {
            // Hidden first so the overlay goes away on every response, including the ones that end
            // the screen.
            binding.progressBar.progressOverlay.setVisibility(View.GONE);
            // This must match the path passed in callMockCreateSRApi. A response under any other
            // apiType only hides the overlay and changes nothing else.
            if(apiType.equalsIgnoreCase("/v1/oms/abstracted_lrs_flow/")){

                // If the object is not a MockCreateSRResponse, or apiType is null, the exception
                // lands in the catch block and the screen finishes with the AP0002 result.
                MockCreateSRResponse mockCreateSRResponse = (MockCreateSRResponse) object;
                // Success needs a non-null response, a true status and non-null data; anything
                // else falls into the failure branch, which closes the screen with an error
                // result.
                if(mockCreateSRResponse!=null && (mockCreateSRResponse.isStatus() && mockCreateSRResponse.getData()!=null)){
                    // The scroll content is made visible only after a successful response.
                    binding.scrollMain.setVisibility(View.VISIBLE);
                    // Stored for the RESULT_OK intent that the MPIN sheet's listener sends back.
                    orderID = mockCreateSRResponse.getData().getOrderId();

                    // Each view is filled only when its field is non-null, so a missing field
                    // keeps whatever text the view already shows instead of showing "null".
                    if(mockCreateSRResponse.getData().getServiceType()!=null){
                        binding.tvServiceType.setText("Service Type: "+mockCreateSRResponse.getData().getServiceType());
                    }

                    if(mockCreateSRResponse.getData().getCustomerDetailsId()!=null){
                        binding.tvSRNumber.setText(mockCreateSRResponse.getData().getCustomerDetailsId());
                    }

                    if(mockCreateSRResponse.getData().getName()!=null){
                        binding.tvLblNameValue.setText(mockCreateSRResponse.getData().getName());
                    }
                    if(mockCreateSRResponse.getData().getCustomerId()!=null){
                        binding.tvLblCustomerIDValue.setText(mockCreateSRResponse.getData().getCustomerId());
                    }
                    if(mockCreateSRResponse.getData().getPANNumber()!=null){
                        binding.tvLblPANValue.setText(mockCreateSRResponse.getData().getPANNumber());
                    }
                    if(mockCreateSRResponse.getData().getAddress()!=null){
                        binding.tvLblAddressValue.setText(mockCreateSRResponse.getData().getAddress());
                    }
                    if(mockCreateSRResponse.getData().getEmailId()!=null){
                        binding.tvLblEmailIdValue.setText(mockCreateSRResponse.getData().getEmailId());
                    }
                    if(mockCreateSRResponse.getData().getPhno()!=null){
                        binding.tvLblContactNumberValue.setText(mockCreateSRResponse.getData().getPhno());
                    }
                    if(mockCreateSRResponse.getData().getSrNo()!=null){
                        binding.tvLblSrNoValue.setText(mockCreateSRResponse.getData().getSrNo());
                    }
                    if(mockCreateSRResponse.getData().getAcNo()!=null){
                        binding.tvLblAccountNoValue.setText(mockCreateSRResponse.getData().getAcNo());
                    }
                    if(mockCreateSRResponse.getData().getAcCurrency()!=null){
                        binding.tvLblAccountCurrencyValue.setText(mockCreateSRResponse.getData().getAcCurrency());
                    }
                    if(mockCreateSRResponse.getData().getINRAmount()!=null){
                        binding.tvLblAmountInrWithOutChargeValue.setText(mockCreateSRResponse.getData().getINRAmount());
                    }
                    if(mockCreateSRResponse.getData().getDebitAmount()!=null){
                        binding.tvLblAmountIncChargesValue.setText(mockCreateSRResponse.getData().getDebitAmount());
                    }
                    if(mockCreateSRResponse.getData().getFCYCurrency()!=null){
                        binding.tvLblFcyCurrencyValue.setText(mockCreateSRResponse.getData().getFCYCurrency());
                    }
                    if(mockCreateSRResponse.getData().getFCYAmount()!=null){
                        binding.tvLblFYCAmountValue.setText(mockCreateSRResponse.getData().getFCYAmount());
                    }
                    if(mockCreateSRResponse.getData().getINRChrges()!=null){
                        binding.tvLblChargesValue.setText(mockCreateSRResponse.getData().getINRChrges());
                    }

                    if(mockCreateSRResponse.getData().getBankName()!=null){
                        binding.tvLblBankNameValue.setText(mockCreateSRResponse.getData().getBankName());
                    }
                    if(mockCreateSRResponse.getData().getBankAddress()!=null){
                        binding.tvLblBankAddressValue.setText(mockCreateSRResponse.getData().getBankAddress());
                    }
                    if(mockCreateSRResponse.getData().getBeneficiaryNo()!=null){
                        binding.tvLblBeneficiaryNoValue.setText(mockCreateSRResponse.getData().getBeneficiaryNo());
                    }
                    if(mockCreateSRResponse.getData().getSortCode()!=null){
                        binding.tvLblSortCodeValue.setText(mockCreateSRResponse.getData().getSortCode());
                    }
                    if(mockCreateSRResponse.getData().getCountry()!=null){
                        binding.tvLblCountryValue.setText(mockCreateSRResponse.getData().getCountry());
                    }
                    if(mockCreateSRResponse.getData().getSwiftCode()!=null){
                        binding.tvLblSwiftCodeValue.setText(mockCreateSRResponse.getData().getSwiftCode());
                    }
                    if(mockCreateSRResponse.getData().getIBAN()!=null){
                        binding.tvLblIBANValue.setText(mockCreateSRResponse.getData().getIBAN());
                    }
                    if(mockCreateSRResponse.getData().getBSBNumber()!=null){
                        binding.tvLblBSBNoValue.setText(mockCreateSRResponse.getData().getBSBNumber());
                    }

                    if(mockCreateSRResponse.getData().getPurpose()!=null){
                        binding.tvLblPurposeValue.setText(mockCreateSRResponse.getData().getPurpose());
                    }

                    if(mockCreateSRResponse.getData().getCountryProvidingServices()!=null){
                        binding.tvLblCountryServiceValue.setText(mockCreateSRResponse.getData().getCountryProvidingServices());
                    }

                    // Draws the step from the stored field, normally the "stepType" extra; if that
                    // extra was absent or not one of the four names, no panel is selected and the
                    // stepper buttons do nothing.
                    generateMainView(stepType);

                }else{
                    Intent intent = new Intent();
                    // The error code from errorStatus is preferred; "AP0001" is the fallback when
                    // the response, its errorStatus or its code is null.
                    if(mockCreateSRResponse!=null && (mockCreateSRResponse.getErrorStatus()!=null && mockCreateSRResponse.getErrorStatus().getErrorCode()!=null)) {
                        intent.putExtra(Constants.INTENT_STATUS_CODE, mockCreateSRResponse.getErrorStatus().getErrorCode());
                    }else {
                        intent.putExtra(Constants.INTENT_STATUS_CODE, "AP0001");
                    }
                    // A null or empty message is replaced with the generic text, so the caller
                    // always receives a non-empty INTENT_ERROR_MESSAGE.
                    if(mockCreateSRResponse!=null && (mockCreateSRResponse.getMessage()!=null && !mockCreateSRResponse.getMessage().isEmpty())){
                        intent.putExtra(Constants.INTENT_ERROR_MESSAGE, mockCreateSRResponse.getMessage());
                    }else {
                        intent.putExtra(Constants.INTENT_ERROR_MESSAGE, "Something went wrong! please try again.");
                    }
                    // The failure result carries a status code and a message, so the caller can
                    // tell it apart from a user cancel, which carries no data.
                    setResult(RESULT_CANCELED, intent);
                    finish();

                }
            }

        } catch (Exception e) {

            // The intent built from the exception gets the fixed "AP0002" code and the generic
            // message added, then the screen finishes as cancelled.
            Intent intent = ErrorIntentFactory.fromException(e);
            intent.putExtra(Constants.INTENT_STATUS_CODE, "AP0002");
            intent.putExtra(Constants.INTENT_ERROR_MESSAGE, "Something went wrong! please try again.");
            setResult(RESULT_CANCELED, intent);
            finish();
        }
    }

    @Override
    public void onError(Object object) {
        try {
            binding.progressBar.progressOverlay.setVisibility(View.GONE);

            // An error callback finishes with RESULT_CANCELED and the error under INTENT_DATA.
            Intent i = new Intent();
            // object.toString() is the only error detail returned here; a null object throws and
            // is handled by the catch below.
            i.putExtra(Constants.INTENT_DATA, object.toString());
            setResult(RESULT_CANCELED, i);
            finish();

        } catch (Exception e) {

            // When building the error result fails, the code "E22016", the generic message and a
            // false "status" flag are added to the intent returned from the exception.
            Intent intent = ErrorIntentFactory.fromException(e);
            intent.putExtra(Constants.INTENT_STATUS_CODE, "E22016");
            intent.putExtra(Constants.INTENT_ERROR_MESSAGE, "Something went wrong! please try again.");
            intent.putExtra("status", false);
            setResult(RESULT_CANCELED, intent);
            finish();
        }
    }
}
