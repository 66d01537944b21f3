/*
 * Collects a father's name, a mother's name and an educational qualification, and submits them as
 * the user's professional details. onCreate reads the access token, partner key and user reference
 * number from SDKGlobal. If any is null or empty it goes to the error screen; otherwise it wires
 * filters and listeners and requests the education master list. Both network calls report back to
 * this activity through onResponse and onError, which tell them apart by the endpoint path passed
 * as apiType. The education list, the label-to-id map and the selected id and position are shared
 * by the master-data response, the bottom-sheet picker and the submit request. The loader overlay
 * is shown before each call and hidden first thing in each callback.
 */
package com.talvaren.sdk.presentation.user_onboarding.sim_binding;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talvaren.sdk.R;
import com.talvaren.sdk.common.activity.CommonErrorActivity;
import com.talvaren.sdk.common.adapter.CommonSelectableAdapter;
import com.talvaren.sdk.common.fragment.CommonProgressBarFragment;
import com.talvaren.sdk.common.models.res.CommonErrorRes;
import com.talvaren.sdk.databinding.ActivityOtherDetailsNtbBinding;
import com.talvaren.sdk.helper.BaseSDKActivity;
import com.talvaren.sdk.helper.SDKglobal.SDKGlobal;
import com.talvaren.sdk.network.api.ApiCallBack;
import com.talvaren.sdk.network.api.Repository;
import com.talvaren.sdk.onboarding.ToastUtils;
import com.talvaren.sdk.presentation.user_onboarding.sim_binding.models.MasterDetailResModel;
import com.talvaren.sdk.presentation.user_onboarding.sim_binding.models.OtherDetailsResponseModel;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.json.JSONObject;

/**
 * Acts as the ApiCallBack for its own repository calls, so results arrive in onResponse and
 * onError below.
 */
public class OtherDetailsNtbActivity extends BaseSDKActivity implements ApiCallBack {

    private ActivityOtherDetailsNtbBinding binding;
    private Repository repository;
    private String accessToken, partnerKey, userRefNumber;
    /**
     * Holds the labels in server order, and this same list instance is handed to the picker
     * adapter.
     */
    private final List<String> educationList = new ArrayList<>();
    /**
     * Maps each label to its id; if two items share a label, only the id of the last one is kept.
     */
    private final Map<String, String> educationMap = new HashMap<>();
    /**
     * An empty id means no real choice has been made, and validateAndProceed refuses to submit in
     * that state.
     */
    private String selectedEducationId = "";
    /**
     * Passed to the picker adapter to mark the current choice; a fresh master list sets it to -1.
     */
    private int selectedEducationPosition = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityOtherDetailsNtbBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        repository = Repository.getInstance();
        accessToken = SDKGlobal.getAccessToken();
        partnerKey = SDKGlobal.getPartnerKey();
        userRefNumber = SDKGlobal.getUserRefNum();

        // No request can be built without all three values, so the error page opens before any
        // view is wired.
        if (accessToken == null || accessToken.isEmpty() ||
                userRefNumber == null || userRefNumber.isEmpty() ||
                partnerKey == null || partnerKey.isEmpty()) {
            hideCoinLoader();
            navigateToErrorPage("Failed to validate details", "Something went wrong");
            finish();
            return;
        }
        applyAlphabetFilter(binding.etFatherName);
        applyAlphabetFilter(binding.etMotherName);

        setupListeners();
        setupFieldFocus();
        setupErrorResetListeners();

        // The master list is requested only while the dropdown shows no text.
        if (TextUtils.isEmpty(binding.dropdownEducation.getText().toString())) {
            fetchEducationData();
        }


    }

    /**
     * Shows the loader, then after 1000 ms on the main thread asks for master data of type
     * educational_qualification. The result arrives in onResponse under the same path. An
     * exception raised while building or issuing the call hides the loader and is only printed.
     */
    private void fetchEducationData() {
        showCoinLoader();
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            try {
                JsonObject request = new JsonObject();
                request.addProperty("type", "educational_qualification");

                repository.masterDataDetails(
                        "/v1/bff/get_master_data/",
                        this,
                        accessToken,
                        partnerKey,
                        request
                );


            } catch (Exception e) {
                hideCoinLoader();
                System.err.println(e.getMessage());
            }
        }, 1000);
    }

    private void setupListeners() {

        binding.ivBack.setOnClickListener(v -> finish());

        binding.educationContainer.setOnClickListener(v -> openEducationBottomSheet());
        binding.dropdownEducation.setOnClickListener(v -> openEducationBottomSheet());

        binding.btnProceed.setOnClickListener(v -> validateAndProceed());

        // The step indicator fragment is placed into progressFragmentContainer, replacing whatever
        // that container held.
        CommonProgressBarFragment progressBarFragment =CommonProgressBarFragment.newInstance(3,66);
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.progressFragmentContainer, progressBarFragment)
                .commit();
    }

    /**
     * The loader is hidden before the response is inspected, so any later failure still leaves it
     * hidden.
     */
    @Override
    public void onResponse(Object response, String apiType) {
        hideCoinLoader();

        try {


            if (response != null && apiType.equalsIgnoreCase("/v1/bff/get_master_data/")) {
                Gson gson = new Gson();
                // The repository hands back an untyped object, so it is turned into a JSON tree
                // and re-read as MasterDetailResModel.
                JsonObject json = gson.toJsonTree(response).getAsJsonObject();
                MasterDetailResModel masterDataModel = gson.fromJson(json, MasterDetailResModel.class);

                if (masterDataModel != null && masterDataModel.getData() != null) {
                    // Both collections are rebuilt from scratch, so a repeated response does not
                    // leave stale or doubled entries.
                    educationList.clear();
                    educationMap.clear();

                    for (MasterDetailResModel.MasterDataModel item : masterDataModel.getData()) {
                        String label = item.getType();
                        String id = item.getId();
                        educationList.add(label);
                        educationMap.put(label, id);
                    }


                }

                // The placeholder is non-empty text, so the empty-text checks in onCreate and in
                // the dropdown focus listener treat the field as filled. Only selectedEducationId
                // shows whether a real option was picked.
                if (!educationList.isEmpty()) {
                    binding.dropdownEducation.setText(
                            "Select option",
                            false
                    );
                    selectedEducationId = "";
                    selectedEducationPosition = -1;
                }

            } else if (apiType.equalsIgnoreCase("/v3/bff/user_professional_details/")) {
                OtherDetailsResponseModel res = (OtherDetailsResponseModel) response;
                if (res.getStatus()) {
                    ToastUtils.showSuccessToast(this, res.getMessage());
                    finish();
                } else {
                    ToastUtils.showErrorToast(this, res.getMessage());
                }
            }
        } catch (Exception e) {
            navigateToErrorPage("Failed to process response", e.toString());
        }
    }

    /**
     * Parses the error body into CommonErrorRes from either a JSONObject's text or a String. The
     * title comes from its message and the description from the first errorStatus entry. Any other
     * type, a null field or an empty errorStatus list throws, and the generic text is used
     * instead. Every path finishes this activity.
     */
    @Override
    public void onError(Object jsonObject) {
        hideCoinLoader();
        try {
            Gson gson = new Gson();
            CommonErrorRes commonErrorRes;

            if (jsonObject instanceof JSONObject) {
                commonErrorRes = gson.fromJson(jsonObject.toString(), CommonErrorRes.class);
            } else {
                commonErrorRes = gson.fromJson((String) jsonObject, CommonErrorRes.class);
            }

            navigateToErrorPage(commonErrorRes.getMessage(), commonErrorRes.getErrorStatus().get(0).getMessage());

        } catch (Exception e) {
            navigateToErrorPage("Something went wrong", "Something went wrong" );
        }
    }

    /**
     * A visible error message takes priority and keeps the error background. Otherwise the border
     * drawable shows while focused and the plain one when not.
     */
    private void setupFieldFocus() {
        binding.etFatherName.setOnFocusChangeListener((v, hasFocus) -> {
            if (binding.tvFatherNameError.getVisibility() == View.VISIBLE) {
                binding.fatherNameContainer.setBackgroundResource(R.drawable.bg_textfield_error);
            } else {
                binding.fatherNameContainer.setBackgroundResource(
                        hasFocus ? R.drawable.bg_edittext_border : R.drawable.bg_textfield);
            }
        });

        binding.etMotherName.setOnFocusChangeListener((v, hasFocus) -> {
            if (binding.tvMotherNameError.getVisibility() == View.VISIBLE) {
                binding.motherNameContainer.setBackgroundResource(R.drawable.bg_textfield_error);
            } else {
                binding.motherNameContainer.setBackgroundResource(
                        hasFocus ? R.drawable.bg_edittext_border : R.drawable.bg_textfield);
            }
        });



        // For the dropdown, empty text selects the error background, because no error label is
        // tied to it.
        binding.dropdownEducation.setOnFocusChangeListener((v, hasFocus) -> {
            if (TextUtils.isEmpty(binding.dropdownEducation.getText().toString())) {
                binding.educationContainer.setBackgroundResource(R.drawable.bg_textfield_error);
            } else {
                binding.educationContainer
                        .setBackgroundResource(hasFocus
                                ? R.drawable.bg_edittext_border
                                : R.drawable.bg_textfield);
            }
        });

        // OR-ing the flag keeps the existing input-type bits and only turns suggestions off.
        binding.dropdownEducation.setInputType(
                binding.dropdownEducation.getInputType() |
                        InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS
        );

    }

    /**
     * Runs before any child sees the touch. When a focused EditText is touched outside its
     * on-screen rectangle (raw coordinates and global rect are both in screen space), focus is
     * cleared and the keyboard is hidden. The event still goes to super, so the tapped view
     * receives it. Clearing focus also fires the focus listeners, which restore the unfocused
     * background.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (getCurrentFocus() != null) {
            View view = getCurrentFocus();
            if (view instanceof EditText) {
                Rect outRect = new Rect();
                view.getGlobalVisibleRect(outRect);

                if (!outRect.contains((int) ev.getRawX(), (int) ev.getRawY())) {
                    view.clearFocus();
                    InputMethodManager imm = (InputMethodManager)
                            getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null) {
                        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                    }
                }
            }
        }

        return super.dispatchTouchEvent(ev);
    }

    private void applyAlphabetFilter(EditText editText) {
        // Letters only; a space is allowed only after a non-space character
        editText.setFilters(new InputFilter[]{
                (source, start, end, dest, dstart, dend) -> {
                    // Returning "" rejects the whole inserted chunk, and null accepts it
                    // unchanged. For example, pasting two words into an empty field is rejected,
                    // because the space is checked against the empty dest.
                    for (int i = start; i < end; i++) {
                        char ch = source.charAt(i);

                        if (!Character.isLetter(ch)) {
                            if (ch != ' ') {
                                return "";
                            }

                            if (dest.length() == 0) return "";
                            // The check reads the last character of the existing text, so typing a
                            // second space right after a space is refused.
                            if (dest.charAt(dest.length() - 1) == ' ') return "";
                        }
                    }
                    return null;
                }
        });
    }

    /**
     * The labels passed here become the prefix of every message isValidName produces for that
     * field.
     */
    private void setupErrorResetListeners() {
        attachValidator(binding.etFatherName,
                binding.tvFatherNameError,
                binding.fatherNameContainer,
                "Father's name");

        attachValidator(binding.etMotherName,
                binding.tvMotherNameError,
                binding.motherNameContainer,
                "Mother's name");


    }

    /**
     * Validation runs on every change, including the first keystroke. A single letter therefore
     * shows "must be at least 2 characters long" at once. A valid value restores the plain
     * background even while the field still has focus.
     */
    private void attachValidator(EditText editText,
                                 TextView errorView,
                                 View container,
                                 String fieldName) {

        editText.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String value = s.toString().trim();

                String error = isValidName(value, fieldName);

                if (error != null) {
                    errorView.setText(error);
                    errorView.setVisibility(View.VISIBLE);
                    container.setBackgroundResource(R.drawable.bg_textfield_error);
                } else {
                    errorView.setVisibility(View.GONE);
                    container.setBackgroundResource(R.drawable.bg_textfield);
                }
            }

            public void afterTextChanged(Editable s) {}
        });
    }

    /**
     * Builds a new sheet on each open. The adapter reads the shared educationList, so before the
     * master list arrives the sheet shows no options. Picking an option sets the dropdown text,
     * looks up its id through educationMap, stores the position and closes the sheet.
     */
    private void openEducationBottomSheet() {
        View view = getLayoutInflater().inflate(R.layout.bottomsheet_dropdown_selector, null);
        BottomSheetDialog dialog = new BottomSheetDialog(this, R.style.BottomSheetDialogTheme);
        dialog.setContentView(view);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerOptions);
        TextView tvTitle = view.findViewById(R.id.tvTitle);
        ImageView btnClose = view.findViewById(R.id.btnClose);
        tvTitle.setText("Select educational qualification");

        recyclerView.setLayoutManager(new LinearLayoutManager(this));


        CommonSelectableAdapter adapter =
                new CommonSelectableAdapter(educationList, (value, position) -> {
                    binding.dropdownEducation.setText(value, false);
                    selectedEducationId = educationMap.get(value);
                    selectedEducationPosition = position;
                    dialog.dismiss();
                });

        adapter.setSelectedPosition(selectedEducationPosition);
        recyclerView.setAdapter(adapter);
        btnClose.setOnClickListener(v -> dialog.dismiss());

        // The sheet height is 70% of the display height; a 2400 px tall screen gives 1680 px. The
        // sheet is then expanded, and skipCollapsed makes a downward drag hide it instead of
        // stopping at the collapsed state.
        dialog.setOnShowListener(dialogInterface -> {
            View bottomSheet = dialog.findViewById(com.google.android.material.R.id.design_bottom_sheet);

            if (bottomSheet != null) {

                // Transparent background
                bottomSheet.setBackgroundColor(Color.TRANSPARENT);



                BottomSheetBehavior<View> behavior = BottomSheetBehavior.from(bottomSheet);

                // Fixed height (70% of screen)
                int height = (int) (getResources().getDisplayMetrics().heightPixels * 0.7);

                bottomSheet.getLayoutParams().height = height;
                bottomSheet.requestLayout();

                // Expand fully
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                behavior.setSkipCollapsed(true);
            }
        });

        dialog.show();
        // requireNonNull throws if the shown dialog has no window; the resize mode lets the sheet
        // shrink above the keyboard.
        Objects.requireNonNull(dialog.getWindow()).setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        );
    }

    /**
     * Returns null when the value is valid, otherwise the first failing message, checked in this
     * order: empty, shorter than 2, longer than 35, pattern. Callers trim first. The pattern
     * allows only ASCII letters in words joined by single spaces, so "Ab  Cd" passes the length
     * checks but fails here. Letters outside A–Z pass the input filter but fail this check.
     */
    private String isValidName(String value, String fieldName) {

        if (TextUtils.isEmpty(value)) {
            return fieldName + " cannot be empty";
        }

        if (value.length() < 2) {
            return fieldName + " must be at least 2 characters long";
        }

        if (value.length() > 35) {
            return fieldName + " cannot be longer than 35 characters";
        }

        if (!value.matches("^[A-Za-z]+( [A-Za-z]+)*$")) {
            return fieldName + " must contain only alphabets";
        }

        return null; // Valid
    }

    /**
     * Both names are checked before returning, so both error messages can appear together. The
     * education choice is checked only once both names pass.
     */
    private void validateAndProceed() {

        String fatherName = binding.etFatherName.getText().toString().trim();
        String motherName = binding.etMotherName.getText().toString().trim();
        boolean isValid = true;


        String fatherError = isValidName(fatherName, "Father's name");

        if (fatherError != null) {
            binding.tvFatherNameError.setText(fatherError);
            binding.tvFatherNameError.setVisibility(View.VISIBLE);
            binding.fatherNameContainer.setBackgroundResource(R.drawable.bg_textfield_error);
            isValid = false;
        }

        String motherError = isValidName(motherName, "Mother's name");

        if (motherError != null) {
            binding.tvMotherNameError.setText(motherError);
            binding.tvMotherNameError.setVisibility(View.VISIBLE);
            binding.motherNameContainer.setBackgroundResource(R.drawable.bg_textfield_error);
            isValid = false;
        }

        if (!isValid) return;


        if (TextUtils.isEmpty(selectedEducationId)) {
            ToastUtils.showErrorToast(this, "Please select educational qualification");
            return;
        }

        proceedNext();
    }

    /**
     * The names are read and trimmed again rather than passed in. nationality, politically_exposed
     * and is_indian_citizen are fixed values, and the father's name is sent both as
     * father_spouse_name and inside name_of_parents. The reply comes back through onResponse under
     * the same path.
     */
    private void proceedNext() {

        String fatherName = binding.etFatherName.getText().toString().trim();
        String motherName = binding.etMotherName.getText().toString().trim();

        JsonObject request = new JsonObject();
        request.addProperty("u_ref_num", userRefNumber);
        request.addProperty("educational_qualifications", selectedEducationId);
        request.addProperty("nationality", "IN");
        request.addProperty("politically_exposed", false);
        request.addProperty("father_spouse_name", fatherName);
        request.addProperty("is_indian_citizen", true);

        JsonObject parents = new JsonObject();
        parents.addProperty("fathers_name", fatherName);
        parents.addProperty("mothers_name", motherName);
        request.add("name_of_parents", parents);

        request.add("name_of_parents", parents);
        showCoinLoader();


        repository.professionalDetails(
                "/v3/bff/user_professional_details/",
                this,
                accessToken,
                partnerKey,
                request
        );
    }

    private void showCoinLoader() {
        binding.commonLoader.getRoot().setVisibility(View.VISIBLE);
    }

    private void hideCoinLoader() {
        binding.commonLoader.getRoot().setVisibility(View.GONE);
    }

    /**
     * Finishes this activity after launching the error screen, so pressing back does not return to
     * this form.
     */
    private void navigateToErrorPage(String title, String description) {
        Intent intent = new Intent(this, CommonErrorActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("description", description);
        intent.putExtra("buttonText", "Okay");
        intent.putExtra("btnAction", "retry_resumejourney");
        startActivity(intent);
        finish();
    }


}
