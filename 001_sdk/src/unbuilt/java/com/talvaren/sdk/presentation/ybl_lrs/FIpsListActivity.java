/*
 * Shows a searchable list of banks fetched from the server. When the user confirms a bank, it
 * requests a consent session and opens a web view at the returned redirect URL. initialize reads
 * credentials from SDKGlobal, and only when all three are non-empty does it build the lists,
 * adapters and search listeners and start the bank-list request. Both requests report back through
 * this activity's onResponse or onError, which tell them apart by endpoint path. The popular and
 * other lists are filled from that response and are also the source the search filters over. The
 * overlay loader is shown before each request and hidden in the callbacks.
 */
package com.talvaren.sdk.presentation.ybl_lrs;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.text.style.TypefaceSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talvaren.sdk.R;
import com.talvaren.sdk.base.BaseSDKActivity;
import com.talvaren.sdk.common.activity.CommonErrorActivity;
import com.talvaren.sdk.common.models.res.CommonErrorRes;
import com.talvaren.sdk.databinding.ActivitySelectPrimaryBankBinding;
import com.talvaren.sdk.databinding.BottomSheetFetchBankStatementBinding;
import com.talvaren.sdk.helper.SDKGlobal;
import com.talvaren.sdk.presentation.ybl_lrs.bankAdapter.BankModel;
import com.talvaren.sdk.presentation.ybl_lrs.bankAdapter.OtherBankAdapter;
import com.talvaren.sdk.presentation.ybl_lrs.bankAdapter.PopularBankAdapter;
import com.talvaren.sdk.response.bank_masters.BankMastersResponse;
import com.talvaren.sdk.response.bank_masters.DataItem;
import com.talvaren.sdk.rest_utility.repository.Repository;
import com.talvaren.sdk.rest_utility.util.ApiCallBack;
import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.json.JSONObject;

/**
 * Acts as its own ApiCallBack, so the bank-list call and the consent call both arrive in the same
 * onResponse or onError.
 */
public class FIpsListActivity extends BaseSDKActivity implements ApiCallBack {

    private ActivitySelectPrimaryBankBinding binding;

    /**
     * Given to the adapters in setupAdapters. The load methods fill them and notify the adapters,
     * and filterBanks joins both as its search source.
     */
    private final List<BankModel> popularBanksList = new ArrayList<>();
    private final List<BankModel> otherBanksList = new ArrayList<>();

    private Repository repository;
    private String key;
    private String accessToken;
    private String userRefNum;
    private String transferAmt;
    /**
     * Last bank-list response. It is null until the fetch endpoint answers, and the load methods
     * return early while it or its data is null.
     */
    private BankMastersResponse bankMastersResponse;
    private PopularBankAdapter popularBankAdapter;
    private OtherBankAdapter otherBanksAdapter;
    private OtherBankAdapter searchBankAdapter;
    private BankModel selectedBank;
    /**
     * The sheet whose Continue started the consent request, kept so either callback can dismiss it
     * if it is still showing.
     */
    private BottomSheetDialog currentBottomSheetDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        binding = ActivitySelectPrimaryBankBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initialize();
    }

    private void initialize() {
        accessToken = SDKGlobal.getAccessToken();
        userRefNum = SDKGlobal.getUserRefNum();
        key = SDKGlobal.getPartnerKey();

        repository = new Repository();
        // The loader goes up before the parameter check, so it covers the screen until the
        // bank-list response or an error hides it.
        showCircularOverlayLoader();

        Intent intent = getIntent();
        // The amount is not checked here; it is only forwarded to the web view after a successful
        // consent response.
        transferAmt = intent.getStringExtra("transferAmt");

        // All three values must be non-null and non-empty. If any one fails, no views are wired
        // and no request is sent.
        if ((accessToken != null && !accessToken.isEmpty()) && (key != null && !key.isEmpty()) && (userRefNum != null && !userRefNum.isEmpty())) {
            customizeSearchView();
            setupRecyclerViews();
            setupAdapters();
            setupListeners();
            callBankMastersAPI();
        } else {
            // The error screen is started before finish, so this activity closes behind it.
            navigateToErrorPage("Parameter Missing", "Required SDK parameters are missing.");
            finish();
        }
    }

    private void setupRecyclerViews() {
        // Popular banks form a four-column grid, and the item decoration below hardcodes the same
        // span count of 4.
        binding.rvPopularBanks.setLayoutManager(new GridLayoutManager(this, 4));
        binding.rvOtherBanks.setLayoutManager(new LinearLayoutManager(this));
        binding.rvSearchBanks.setLayoutManager(new LinearLayoutManager(this));

        // Disable nested scrolling on the lists
        binding.rvPopularBanks.setNestedScrollingEnabled(false);
        binding.rvOtherBanks.setNestedScrollingEnabled(false);
        binding.rvSearchBanks.setNestedScrollingEnabled(false);

        // Pre-calculate pixels for dp values
        final float density = getResources().getDisplayMetrics().density;
        // Converts dp to px. At density 2.0, 8dp becomes 16px and 20dp becomes 40px.
        final int horizontalSpace = (int) (8 * density);
        final int verticalSpace = (int) (20 * density);

        binding.rvPopularBanks.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                                       @NonNull RecyclerView.State state) {

                // Edge columns get no outer gap and inner edges get half the gap, so two
                // neighbours add up to one full horizontalSpace. With 16px, position 5 is column 1
                // and gets left 8px and right 8px. Position 3 is column 3 and gets left 8px and
                // right 0, and because it is under 4 it also gets a top of 40px.
                int position = parent.getChildAdapterPosition(view);
                int spanCount = 4;

                int column = position % spanCount; // item column

                // Set horizontal spacing
                outRect.left = (column == 0) ? 0 : horizontalSpace / 2;
                outRect.right = (column == spanCount - 1) ? 0 : horizontalSpace / 2;

                // Always add bottom space
                outRect.bottom = verticalSpace;

                // Add top space only to the first row
                if (position < spanCount) {
                    outRect.top = verticalSpace;
                }
            }
        });
    }

    /**
     * The search list has its own adapter that starts empty; filterBanks fills it through
     * updateList. All three adapters send taps to the same bottom sheet.
     */
    private void setupAdapters() {
        popularBankAdapter = new PopularBankAdapter(this, popularBanksList);
        otherBanksAdapter = new OtherBankAdapter(this, otherBanksList);
        searchBankAdapter = new OtherBankAdapter(this, new ArrayList<>());

        binding.rvPopularBanks.setAdapter(popularBankAdapter);
        binding.rvOtherBanks.setAdapter(otherBanksAdapter);
        binding.rvSearchBanks.setAdapter(searchBankAdapter);

        // Listen to taps from both lists and the search list
        popularBankAdapter.setOnBankClickListener(this::showBankBottomSheet);
        otherBanksAdapter.setOnBankClickListener(this::showBankBottomSheet);
        searchBankAdapter.setOnBankClickListener(this::showBankBottomSheet);
    }

    /**
     * Reaches inside the AppCompat SearchView through its internal view ids. Each lookup is
     * null-checked, so a part that is not found is simply left unstyled.
     */
    private void customizeSearchView() {

        View plateView = binding.searchBank.findViewById(
                androidx.appcompat.R.id.search_plate);
        if (plateView != null) plateView.setBackground(null);

        // Also remove background for submit area
        View submitView = binding.searchBank.findViewById(
                androidx.appcompat.R.id.submit_area);
        if (submitView != null) submitView.setBackground(null);

        // Customize the search text field
        int id = androidx.appcompat.R.id.search_src_text;
        EditText searchEditText = binding.searchBank.findViewById(id);
        if (searchEditText != null) {
            searchEditText.setHint("Search bank");
            searchEditText.setHintTextColor(Color.parseColor("#A0A0A0"));
            searchEditText.setText("");
            searchEditText.setTextColor(Color.parseColor("#181636"));
            searchEditText.setTextSize(16f);
            searchEditText.setBackground(null);
            searchEditText.setFocusable(true);
            searchEditText.setFocusableInTouchMode(true);
            searchEditText.requestFocus();
            // If any pasted or typed character is outside the allowed set, the whole inserted
            // chunk is dropped (""). Returning null keeps the input as typed. The curly quotes are
            // not in the set, so a query never contains them.
            InputFilter alphaNumericFilter = (source, start, end, dest, dstart, dend) -> {
                String allowed = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789@#$.&*-,' ";
                for (int i = start; i < end; i++) {
                    if (!allowed.contains(String.valueOf(source.charAt(i)))) {
                        return "";
                    }
                }
                return null;
            };
            searchEditText.setFilters(new InputFilter[]{alphaNumericFilter});
        }

        // Set hint text for the SearchView itself
        binding.searchBank.setQueryHint("Search bank");
        binding.searchBank.setQuery("", false);

        // Customize the search icon
        int magId = androidx.appcompat.R.id.search_mag_icon;
        ImageView magIcon = binding.searchBank.findViewById(magId);
        if (magIcon != null) {
            magIcon.setImageResource(R.drawable.search_icon);
        }

        // Configuration to ensure full-width interaction and keyboard handling
        binding.searchBank.setIconifiedByDefault(false);
        binding.searchBank.setSubmitButtonEnabled(false);
        binding.searchBank.setFocusable(true);
        binding.searchBank.setFocusableInTouchMode(true);
        binding.searchBank.setOnClickListener(v -> {
            binding.searchBank.setIconified(false); // ensure it's expanded
            binding.searchBank.requestFocus();      // give it focus
        });

        int closeButtonId = androidx.appcompat.R.id.search_close_btn;
        ImageView closeButton = binding.searchBank.findViewById(closeButtonId);

        if (closeButton != null) {
            // Close button size in dp
            int sizeInDp = 32;
            int sizeInPx = (int) (sizeInDp * getResources().getDisplayMetrics().density);

            // Get LayoutParams of the close button
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) closeButton.getLayoutParams();

            // Set width and height
            params.width = sizeInPx;
            params.height = sizeInPx;

            // Add bottom margin (-1dp)
            params.bottomMargin = (int) (-1 * getResources().getDisplayMetrics().density);

            // Apply updated layout params
            closeButton.setLayoutParams(params);

            // Color tint
            closeButton.setColorFilter(Color.parseColor("#191737"));

            // Listener for clearing text
            closeButton.setOnClickListener(v -> {
                binding.searchBank.setQuery("", false);
                binding.searchBank.clearFocus();
                // Called directly so the default sections come back at once after the query is
                // emptied.
                filterBanks(""); // Reset the list when closed
            });
        }
    }

    private void setupListeners() {
        binding.ivBack.setOnClickListener(view -> finish());

        // Submit and every text change run the same filter, so results update on each keystroke.
        binding.searchBank.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                filterBanks(query);
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Filter real-time as user types
                filterBanks(newText);
                return true;
            }
        });
    }

    @SuppressLint("NotifyDataSetChanged")
    private void loadPopularBanks() {
        // Returns without touching the list if any level of the response is missing.
        if (bankMastersResponse == null || bankMastersResponse.getData() == null || bankMastersResponse.getData().getPopularBanks() == null) {
            return;
        }
        List<DataItem> popularBankItemList = bankMastersResponse.getData().getPopularBanks();
        // Cleared before refilling, so a repeated response does not duplicate the popular entries.
        popularBanksList.clear();
        for (DataItem dataItem : popularBankItemList) {
            popularBanksList.add(new BankModel(dataItem.getDisplayName(), dataItem.getfIPIcon(), dataItem.getfIPId()));
        }
        if (popularBankAdapter != null) {
            popularBankAdapter.notifyDataSetChanged();
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private void loadDefaultOtherBanks() {
        if (bankMastersResponse == null || bankMastersResponse.getData() == null || bankMastersResponse.getData().getOtherBanks() == null) return;
        List<DataItem> otherBankItemList = bankMastersResponse.getData().getOtherBanks();
        for (DataItem dataItem : otherBankItemList) {
            otherBanksList.add(new BankModel(dataItem.getDisplayName(), dataItem.getfIPIcon(), dataItem.getfIPId()));
        }
        otherBanksAdapter.notifyDataSetChanged();
    }

    private void filterBanks(String query) {
        // Lowercased and trimmed for matching, so a query of only spaces counts as cleared and
        // restores the default sections.
        String lowerCaseQuery = query.toLowerCase().trim();

        if (lowerCaseQuery.isEmpty()) {
            // --- SEARCH IS CLEARED ---
            // Restore the default bank sections
            binding.tvPopularBanks.setVisibility(View.VISIBLE);
            binding.rvPopularBanks.setVisibility(View.VISIBLE);
            binding.tvOtherBanks.setVisibility(View.VISIBLE);
            binding.rvOtherBanks.setVisibility(View.VISIBLE);

            // Hide search-specific components
            binding.layoutNoResults.setVisibility(View.GONE);
            binding.tvAllBanks.setVisibility(View.GONE);
            binding.layoutAllBanksContainer.setVisibility(View.GONE);

        } else {
            // --- SEARCH IS ACTIVE ---

            // 1. Hide original "Popular" and "Other" banks components
            binding.tvPopularBanks.setVisibility(View.GONE);
            binding.rvPopularBanks.setVisibility(View.GONE);
            binding.tvOtherBanks.setVisibility(View.GONE);
            binding.rvOtherBanks.setVisibility(View.GONE);

            // 2. Show the "All Banks" components container
            binding.tvAllBanks.setVisibility(View.VISIBLE); // Makes the "All Banks" title visible
            binding.layoutAllBanksContainer.setVisibility(View.VISIBLE); // Makes the container for the RecyclerView visible

            // 3. Create the master list from all available banks
            ArrayList<BankModel> allBanks = new ArrayList<>();
            allBanks.addAll(popularBanksList);
            allBanks.addAll(otherBanksList);

            // 4. Filter the master list based on the query
            ArrayList<BankModel> filteredList = new ArrayList<>();
            for (BankModel bank : allBanks) {
                // Case-insensitive substring match on the name only. For example, the query " ex "
                // becomes "ex" and matches "Example Bank".
                if (bank.getName().toLowerCase().contains(lowerCaseQuery)) {
                    filteredList.add(bank);
                }
            }

            // 5. Update UI based on whether the filtered list is empty or not
            if (filteredList.isEmpty()) {
                // If no results, hide the bank list container and show the "no results" view
                binding.layoutAllBanksContainer.setVisibility(View.GONE);
                binding.layoutNoResults.setVisibility(View.VISIBLE);

                // --- UI Update for "No Results" ---
                String rawText = "No results for “" + query + "”";
                SpannableString spannableString = new SpannableString(rawText);

                // Define indices to style the query part of the string
                int start = spannableString.toString().indexOf("“") + 1;
                int end = spannableString.toString().lastIndexOf("”");

                // Apply styles: Bold and a font size of 16sp
                spannableString.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new AbsoluteSizeSpan(16, true), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                binding.tvNoResults.setText(spannableString);
            } else {
                // If results are found, show the bank list container and hide the "no results" view
                binding.layoutNoResults.setVisibility(View.GONE);
                binding.layoutAllBanksContainer.setVisibility(View.VISIBLE);

                // Update the dedicated adapter for the search list
                searchBankAdapter.updateList(filteredList);
            }
        }
    }

    /**
     * Builds a new dialog on every tap. Nothing is sent to the server until Continue is pressed.
     */
    private void showBankBottomSheet(BankModel bank) {
        BottomSheetDialog dialog = new BottomSheetDialog(this, R.style.BottomSheetDialogTheme);
        BottomSheetFetchBankStatementBinding dialogBinding =
                BottomSheetFetchBankStatementBinding.inflate(getLayoutInflater());
        dialog.setContentView(dialogBinding.getRoot());

        // Load image using Glide
        Glide.with(this)
                .load(bank.getImageUrl())
                .placeholder(R.drawable.hdfc)
                .into(dialogBinding.ivBankLogo);

        // Get bank name
        String bankName = bank.getName();

        // Create spannable text
        String fullText = "Statement from \n" + bankName;
        SpannableString spannable = new SpannableString(fullText);

        TypefaceSpan regularFont = null, semiboldFont = null;
        // The TypefaceSpan constructor that takes a Typeface exists only from API 28, hence the
        // version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            regularFont = new TypefaceSpan(Objects.requireNonNull(ResourcesCompat.getFont(this, R.font.manrope_regular)));
            semiboldFont = new TypefaceSpan(Objects.requireNonNull(ResourcesCompat.getFont(this, R.font.manrope_semibold)));
        }

        // Apply spans (Manrope fonts)
        spannable.setSpan(regularFont, 0, 16, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(semiboldFont, 16, spannable.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Set the styled text to the TextView
        dialogBinding.tvBankName.setText(spannable);


        View.OnClickListener dismissListener = v -> dialog.dismiss();
        dialogBinding.tvEdit.setOnClickListener(dismissListener);
        dialogBinding.ivCloseSheet.setOnClickListener(dismissListener);

        // Storing the bank and dialog before the request lets onResponse and onError dismiss this
        // sheet when the reply arrives.
        View.OnClickListener openLoaderListener = v -> {
            showCircularOverlayLoader();

            this.selectedBank = bank;
            this.currentBottomSheetDialog = dialog;
            uploadBankStatementAPiCall(bank.getFipId());
        };

        dialogBinding.tvReadFaq.setOnClickListener(v -> {
            // The sheet is dismissed before the FAQ screen opens, so returning lands on the bank
            // list rather than the sheet.
            dialog.dismiss();
            startActivity(new Intent(this, FAQsActivity.class));
        });

        dialogBinding.btnContinue.setOnClickListener(openLoaderListener);
        dialogBinding.ivCloseButton.setOnClickListener(view -> dialog.dismiss());

        dialog.show();
    }

    private void callBankMastersAPI() {
        // The result comes back in onResponse with this same path, which is how it is told apart
        // from the consent call.
        repository.getBankMastersFIPList("/v1/oms/fetch_fip_list/", this, accessToken, key);
    }

    private void uploadBankStatementAPiCall(String fipId) {
        showCircularOverlayLoader();
        // The request body carries the user reference, the return URL, the selected bank's fip_id
        // and a bank master id. The reply comes to onResponse under the consent path.
        JsonObject params = new JsonObject();
        params.addProperty("u_ref_num", userRefNum);
        params.addProperty("return_url", "https://return-site.example/");
        params.addProperty("fip_id", fipId);
        params.addProperty("bank_master_id", "<BANK_MASTER_ID>");
        repository.createSession("/v1/oms/consent_request/", this, accessToken, key, params);
    }

    /**
     * Only starts the error screen. Each caller decides whether to finish this activity
     * afterwards.
     */
    private void navigateToErrorPage(String title, String subTitle) {
        Intent intent = new Intent(this, CommonErrorActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("description", subTitle);
        intent.putExtra("btnAction", "ybl_lrs");
        startActivity(intent);
    }

    private void showCircularOverlayLoader() {
        binding.circularLoader.getRoot().setVisibility(View.VISIBLE);
    }

    private void hideCircularOverlayLoader() {
        binding.circularLoader.getRoot().setVisibility(View.GONE);
    }

    @Override
    public void onResponse(Object response, String endPoint) {
        try {
            // The endpoint path picks the branch. The two checks are independent ifs, and an
            // unknown path does nothing.
            Boolean uploadBankStatement = Objects.equals(endPoint, "/v1/oms/consent_request/");

            if (uploadBankStatement) {
                if (currentBottomSheetDialog != null && currentBottomSheetDialog.isShowing()) {
                    currentBottomSheetDialog.dismiss();
                }
                hideCircularOverlayLoader();
                // If the cast fails, control lands in the catch below, which shows a generic error
                // and closes the screen.
                JsonObject jsonResponse = (JsonObject) response;

                // Success needs Status true and a Data object holding WebRedirectionURL. AccountId
                // defaults to an empty string when it is absent.
                if (jsonResponse.has("Status") && jsonResponse.get("Status").getAsBoolean()) {
                    JsonObject dataObj = jsonResponse.getAsJsonObject("Data");
                    if (dataObj != null && dataObj.has("WebRedirectionURL")) {
                        String webRedirectionURL = dataObj.get("WebRedirectionURL").getAsString();
                        String accountId = dataObj.has("AccountId") ? dataObj.get("AccountId").getAsString() : "";
                        hideCircularOverlayLoader();
                        // Forwards everything the next screen needs: the redirect URL, the account
                        // id, the credentials and the amount received from the previous screen.
                        startActivity(OneMoneyWebViewActivity.createIntent(
                                this,
                                webRedirectionURL,
                                true,
                                accountId,
                                userRefNum,
                                accessToken,
                                key,
                                transferAmt
                        ));
                    } else {
                        navigateToErrorPage("Error", "Unable to get redirection URL");
                    }
                } else {
                    // Without a message field a generic text is used. This path does not finish
                    // the activity, so it stays behind the error screen.
                    String message = jsonResponse.has("message") ? jsonResponse.get("message").getAsString() : "Something went wrong";
                    navigateToErrorPage("Error", message);
                }
            }

            if (Objects.equals(endPoint, "/v1/oms/fetch_fip_list/")) {
                hideCircularOverlayLoader();
                // Stored in the field so loadPopularBanks and loadDefaultOtherBanks can read it.
                bankMastersResponse = (BankMastersResponse) response;

                if (bankMastersResponse != null && bankMastersResponse.isStatus()) {
                    if (bankMastersResponse.getData() != null) {
                        loadPopularBanks();
                        loadDefaultOtherBanks();
                    } else {
                        navigateToErrorPage("Something went wrong", "Something went wrong! Please try again.");
                    }
                } else {
                    navigateToErrorPage("API Failure", "Unable to fetch bank list. Please try again.");
                }
            }
        } catch (Exception e) {
            System.err.println(e.getMessage());
            hideCircularOverlayLoader();
            navigateToErrorPage("Something went wrong", "Something went wrong! please try again.");
            finish();
        }
    }

    @Override
    public void onError(Object error) {
        hideCircularOverlayLoader();
        // Runs for both requests, so a consent failure also closes the open bank sheet.
        if (currentBottomSheetDialog != null && currentBottomSheetDialog.isShowing()) {
            currentBottomSheetDialog.dismiss();
        }
        try {
            Gson gson = new Gson();
            CommonErrorRes apiResponse;

            // The error is accepted as a JSONObject, parsed through its string form, or as a raw
            // JSON string. Any other type throws and falls through to the generic message.
            if (error instanceof JSONObject) {
                String errorString = error.toString();
                apiResponse = gson.fromJson(errorString, CommonErrorRes.class);
            } else if (error instanceof String) {
                apiResponse = gson.fromJson((String) error, CommonErrorRes.class);
            } else {
                throw new IllegalArgumentException("Unknown error response type");
            }

            // The detail text is the first errorStatus entry. If that list is empty or null, the
            // call throws and also ends in the generic fallback below.
            navigateToErrorPage(
                    apiResponse.getMessage(),
                    apiResponse.getErrorStatus().get(0).getMessage()
            );

            // finish runs on every error path, so a failure in either request closes this screen
            // behind the error page.
            finish();

        } catch (Exception e) {
            System.err.println(e.getMessage());
            navigateToErrorPage("Something went wrong", "Failed to get bank list");
            finish();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On a touch-down outside the focused text field, focus is cleared and the keyboard
        // hidden. super is still called, so the touch reaches its target.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (v instanceof EditText) {
                Rect outRect = new Rect();
                v.getGlobalVisibleRect(outRect);
                if (!outRect.contains((int) ev.getRawX(), (int) ev.getRawY())) {
                    v.clearFocus();
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null) {
                        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    }
                }
            }
        }
        return super.dispatchTouchEvent(ev);
    }
}
