/*
 * Shows a searchable, paginated list of banks fetched from the fetch_fip_list endpoint, and starts
 * a consent or verification session for the bank the user picks. initialize reads the SDK
 * credentials, builds the search view, lists and adapters, then requests page 1;
 * handleBankMastersResponse fills the popular grid and the other-banks list, and scrolling near
 * the bottom requests further pages. A non-empty query switches to a separate search list, fetched
 * after a 300 ms debounce, which reuses the same paging fields after saving the default list's
 * cursor so clearing the query restores it. Continuing from a bank's bottom sheet calls the
 * onboarding or ybl_lrs session endpoint by SDK feature type, and a redirect URL in the reply
 * opens a web view activity.
 */
package com.talvaren.sdk.presentation.ybl_lrs;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talvaren.sdk.common.activity.CommonErrorActivity;
import com.talvaren.sdk.common.models.res.CommonErrorRes;
import com.talvaren.sdk.databinding.ActivitySelectPrimaryBankBinding;
import com.talvaren.sdk.databinding.BottomSheetFetchBankStatementBinding;
import com.talvaren.sdk.helper.BaseSDKActivity;
import com.talvaren.sdk.helper.SDKglobal.SDKGlobal;
import com.talvaren.sdk.network.api.ApiCallBack;
import com.talvaren.sdk.network.api.Repository;
import com.talvaren.sdk.network.response.bank_masters.BankMastersResponse;
import com.talvaren.sdk.network.response.bank_masters.DataItem;
import com.talvaren.sdk.presentation.ybl_lrs.bankAdapter.BankModel;
import com.talvaren.sdk.presentation.ybl_lrs.bankAdapter.OtherBankAdapter;
import com.talvaren.sdk.presentation.ybl_lrs.bankAdapter.PopularBankAdapter;
import com.talvaren.sdk.presentation.ybl_lrs.manualUploadStatement.UploadBankStatementManuallyActivity;
import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.json.JSONObject;

public class FIpsListActivity extends BaseSDKActivity implements ApiCallBack {
    /**
     * Items requested per page; a page returning fewer banks than this is taken as the last one.
     */
    private static final int BANK_MASTERS_PAGE_SIZE = 20;

    private ActivitySelectPrimaryBankBinding binding;
    private BankMastersResponse bankMastersResponse;
    /**
     * The three backing lists are filled in place and handed to the adapters once, so every change
     * must be followed by a notify call on the matching adapter.
     */
    private final List<BankModel> popularBanksList = new ArrayList<>();
    private final List<BankModel> otherBanksList = new ArrayList<>();
    private final List<BankModel> searchBanksList = new ArrayList<>();
    private PopularBankAdapter popularBankAdapter;
    private OtherBankAdapter otherBanksAdapter;
    private OtherBankAdapter searchBankAdapter;
    private String accessToken;
    private String key;
    private String userRefNum;
    private String transferAmt;
    private Repository repository;
    private BankModel selectedBank;
    /**
     * Page to request next for whichever list is active, default or search; page 1 means the reply
     * replaces list contents instead of appending.
     */
    private int nextBankMastersPage = 1;
    /**
     * Default-list cursor saved while a search borrows nextBankMastersPage and hasMoreBankMasters;
     * filterBanks restores both when the query is cleared.
     */
    private int defaultNextBankMastersPage = 1;
    /**
     * True from the moment a list request is sent until its reply or error, so repeated scroll
     * events cannot send overlapping requests.
     */
    private boolean isLoadingBankMasters;
    private boolean hasMoreBankMasters = true;
    private boolean defaultHasMoreBankMasters = true;
    /**
     * Set once the first default page succeeds; after that a failed page only stops paging instead
     * of opening the error page.
     */
    private boolean bankMastersFirstPageLoaded;
    /**
     * The query whose list is on screen (empty means the default list);
     * activeBankMastersRequestSearch holds the query the in-flight request carried, and replies
     * whose query no longer matches are dropped.
     */
    private String bankMastersSearchQuery = "";
    private String activeBankMastersRequestSearch = "";
    /**
     * Main-thread handler used only to delay search fetches; its callbacks are cleared on every
     * new query and in onDestroy.
     */
    private final android.os.Handler searchHandler = new android.os.Handler(Looper.getMainLooper());
    private static final long SEARCH_DEBOUNCE_MS = 300;
    /**
     * Endpoint of the last request sent; onError reads it because the error callback carries no
     * path.
     */
    private String apiEndPoint = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout supplies its own back control (ivBack), so the framework action bar is
        // hidden.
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
        // The overlay stays up until the first bank page arrives or an error page is opened.
        showCircularOverlayLoader();
        transferAmt = getIntent().getStringExtra("transferAmt");
        // All three credentials must be non-empty; otherwise the error page opens and this
        // activity finishes before any view setup or request.
        if (accessToken == null || accessToken.isEmpty() || key == null || key.isEmpty() || userRefNum == null || userRefNum.isEmpty()) {
            hideCircularOverlayLoader();
            navigateToErrorPage("Parameter Missing", "Required SDK parameters are missing.");
            finish();
            return;
        }
        // Views and adapters must exist before callBankMastersAPI, because the reply handlers
        // notify the adapters and touch the bound views.
        customizeSearchView();
        setupRecyclerViews();
        setupAdapters();
        setupListeners();
        callBankMastersAPI();
    }

    @Override
    public void onResponse(Object response, String api) {
        // Replies are routed by endpoint path and cast to the type each handler expects; a wrong
        // type or any exception thrown inside a handler lands in the catch below.
        try {
            if(Objects.equals(api, "/v1/bff/aa_verification/")) {
                handleCreateSessionOnboardingResponse((JsonObject) response);
            } else if(Objects.equals(api, "/v1/oms/consent_request/")) {
                handleCreateSessionLrsResponse((JsonObject) response);
            }
            if (Objects.equals(api, "/v1/oms/fetch_fip_list/")) {
                handleBankMastersResponse((BankMastersResponse) response);
            }
        } catch (Exception ex) {
            System.err.println(ex.getMessage());
            // Session-endpoint failures show the generic error page but keep this activity open.
            if (!Objects.equals(api, "/v1/oms/fetch_fip_list/")) {
                hideCircularOverlayLoader();
                navigateToErrorPage("Something went wrong", "Something went wrong! please try again.");
                return;
            }
            // For the bank list the loading flag is cleared so paging can resume; failure before
            // any page loaded is fatal, while failure on a later page just stops paging and keeps
            // the banks already shown.
            isLoadingBankMasters = false;
            hidePaginationLoader();
            if (!bankMastersFirstPageLoaded) {
                hideCircularOverlayLoader();
                navigateToErrorPage("Something went wrong", "Something went wrong! please try again.");
                finish();
            } else {
                hasMoreBankMasters = false;
            }
        }
    }

    /**
     * Expects a boolean Status and a Data object holding WebRedirectionURL; AccountId is optional
     * and defaults to an empty string, and the error text comes from message when present. A
     * Status that is not a boolean makes Gson throw, which onResponse turns into the generic error
     * page.
     */
    private void handleCreateSessionLrsResponse(JsonObject jsonResponse) {
        if (jsonResponse.has("Status") && jsonResponse.get("Status").getAsBoolean()) {
            JsonObject data = jsonResponse.getAsJsonObject("Data");
            if (data != null && data.has("WebRedirectionURL")) {
                String webRedirectionURL = data.get("WebRedirectionURL").getAsString();
                String accountId = data.has("AccountId") ? data.get("AccountId").getAsString() : "";
                openOneMoneyWebView(webRedirectionURL, accountId);
            } else {
                hideCircularOverlayLoader();
                navigateToErrorPage("Error", "Unable to get redirection URL");
            }
        } else {
            hideCircularOverlayLoader();
            String message = jsonResponse.has("message") ? jsonResponse.get("message").getAsString() : "Something went wrong";
            navigateToErrorPage("Error", message);
        }
    }

    /**
     * Expects data.isError to be false and data.successResponse.webRedirectionUrl to exist, with
     * accountID optional; any missing piece falls through to the single error path at the end. Key
     * casing differs from the ybl_lrs reply handled above.
     */
    private void handleCreateSessionOnboardingResponse(JsonObject jsonResponse) {
        JsonObject data = jsonResponse.has("data") ? jsonResponse.getAsJsonObject("data") : null;
        if (data != null && data.has("isError") && !data.get("isError").getAsBoolean()) {
            JsonObject successResponse = data.has("successResponse") ? data.getAsJsonObject("successResponse") : null;
            if (successResponse != null && successResponse.has("webRedirectionUrl")) {
                String webRedirectionURL = successResponse.get("webRedirectionUrl").getAsString();
                String accountId = successResponse.has("accountID") ? successResponse.get("accountID").getAsString() : "";
                openOneMoneyWebView(webRedirectionURL, accountId);
                return;
            }
        }
        hideCircularOverlayLoader();
        navigateToErrorPage("Error", "Unable to get redirection URL");
    }

    /**
     * Starts the web view with the redirect URL, account id, session credentials and transferAmt;
     * this activity is not finished, so going back returns to the bank list.
     */
    private void openOneMoneyWebView(String webRedirectionURL, String accountId) {
        hideCircularOverlayLoader();
        Intent intent = OneMoneyWebViewActivity.createIntent(
                this,
                webRedirectionURL,
                true,
                accountId,
                userRefNum,
                accessToken,
                key,
                transferAmt
        );
        startActivity(intent);
    }

    private void handleBankMastersResponse(BankMastersResponse response) {
        isLoadingBankMasters = false;
        hidePaginationLoader();
        // Captures the page this reply answers before nextBankMastersPage is incremented further
        // down.
        int loadedPage = nextBankMastersPage;
        bankMastersResponse = response;
        // Drops stale replies: a default-list reply arriving after the user typed a query, or a
        // reply for an older query, belongs to a list no longer shown. The loading flag was
        // already cleared above, so the current query can still fetch.
        if (!activeBankMastersRequestSearch.equals(bankMastersSearchQuery)) {
            return;
        }
        if (!bankMastersSearchQuery.isEmpty()) {
            handleSearchBankMastersResponse(loadedPage);
            return;
        }
        // Page 1 rebuilds the popular grid and empties the other-banks list before appending;
        // later pages only append other banks.
        if (bankMastersResponse != null && bankMastersResponse.isStatus() && bankMastersResponse.getData() != null) {
            if (loadedPage == 1) {
                loadPopularBanks();
                otherBanksList.clear();
                bankMastersFirstPageLoaded = true;
            }
            int loadedOtherBanksCount = loadDefaultOtherBanks();
            // Only other banks count toward the page: 20 of them means another page may exist, 13
            // ends paging. The resulting cursor is also copied to the default snapshot fields.
            hasMoreBankMasters = loadedOtherBanksCount >= BANK_MASTERS_PAGE_SIZE;
            nextBankMastersPage++;
            defaultNextBankMastersPage = nextBankMastersPage;
            defaultHasMoreBankMasters = hasMoreBankMasters;
            if (loadedPage == 1) {
                hideCircularOverlayLoader();
            }
        } else if (loadedPage == 1) {
            hideCircularOverlayLoader();
            navigateToErrorPage("API Failure", "Unable to fetch bank list. Please try again.");
        } else {
            hasMoreBankMasters = false;
        }
    }

    /**
     * Same page handling as the default list but for the search list. Popular and other banks are
     * counted together, so 5 popular plus 15 other make 20 and another page is requested, while an
     * empty first page shows the no-results view.
     */
    private void handleSearchBankMastersResponse(int loadedPage) {
        if (bankMastersResponse != null && bankMastersResponse.isStatus() && bankMastersResponse.getData() != null) {
            if (loadedPage == 1) {
                searchBanksList.clear();
            }
            int loadedSearchBanksCount = loadSearchBanks();
            hasMoreBankMasters = loadedSearchBanksCount >= BANK_MASTERS_PAGE_SIZE;
            nextBankMastersPage++;
            updateSearchResultsUi();
        } else if (loadedPage == 1) {
            searchBanksList.clear();
            searchBankAdapter.notifyDataSetChanged();
            hasMoreBankMasters = false;
            updateSearchResultsUi();
        } else {
            hasMoreBankMasters = false;
        }
    }

    @Override
    public void onError(Object response) {
        // Only the bank list endpoint gets lenient handling here; session endpoints always reach
        // the error page below.
        if (Objects.equals(apiEndPoint, "/v1/oms/fetch_fip_list/")) {
            isLoadingBankMasters = false;
            hidePaginationLoader();
            if (!activeBankMastersRequestSearch.equals(bankMastersSearchQuery)) {
                return;
            }
            // A failed search after the default list loaded ends search paging, and if no search
            // page has loaded yet (cursor still 1) the no-results view is shown.
            if (!bankMastersSearchQuery.isEmpty() && bankMastersFirstPageLoaded) {
                hasMoreBankMasters = false;
                if (nextBankMastersPage == 1) {
                    searchBanksList.clear();
                    searchBankAdapter.notifyDataSetChanged();
                    updateSearchResultsUi();
                }
                return;
            }
            // A failed default page after the first one only ends paging. Any other list failure,
            // including a search before the first default page, falls through to the error page
            // and finishes.
            if (bankMastersFirstPageLoaded) {
                hasMoreBankMasters = false;
                return;
            }
        }
        hideCircularOverlayLoader();
        try {
            Gson gson = new Gson();
            CommonErrorRes commonErrorRes;
            // The error body is read as CommonErrorRes from a JSONObject or a String. The title
            // comes from its message and the description from the first errorStatus entry; a null
            // or empty errorStatus, or a parse failure, throws into the catch, which shows a
            // generic page.
            if (response instanceof JSONObject) {
                commonErrorRes = gson.fromJson(response.toString(), CommonErrorRes.class);
            } else if (response instanceof String) {
                commonErrorRes = gson.fromJson((String) response, CommonErrorRes.class);
            } else {
                throw new IllegalArgumentException("Unknown error response type");
            }
            navigateToErrorPage(commonErrorRes.getMessage(), commonErrorRes.getErrorStatus().get(0).getMessage());
            finish();
        } catch (Exception ex) {
            System.err.println(ex.getMessage());
            navigateToErrorPage("Something went wrong", "Failed to get bank list");
            finish();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On each touch-down outside the bounds of the focused text field, focus is cleared and
        // the keyboard hidden; the event is still passed on, so the tap also reaches its target.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (v instanceof EditText) {
                Rect r = new Rect();
                v.getGlobalVisibleRect(r);
                if (!r.contains((int) ev.getRawX(), (int) ev.getRawY())) {
                    v.clearFocus();
                    InputMethodManager inputMethodManager = (InputMethodManager)
                            getSystemService(INPUT_METHOD_SERVICE);
                    if (inputMethodManager != null) {
                        inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    }
                }
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    private void customizeSearchView() {
        // Inner SearchView children are found by their appcompat ids and each lookup is
        // null-checked before restyling.
        View searchPlate = binding.searchBank.findViewById(androidx.appcompat.R.id.search_plate);
        if (searchPlate != null) {
            searchPlate.setBackground(null);
        }

        View submitArea = binding.searchBank.findViewById(androidx.appcompat.R.id.submit_area);
        if (submitArea != null) {
            submitArea.setBackground(null);
        }

        EditText searchEditText = binding.searchBank.findViewById(androidx.appcompat.R.id.search_src_text);
        if (searchEditText != null) {
            searchEditText.setHint("Search bank");
            searchEditText.setHintTextColor(Color.parseColor("#A0A0A0"));
            searchEditText.setText("");
            searchEditText.setTextColor(Color.parseColor("#181636"));
            searchEditText.setTextSize(16);
            searchEditText.setBackground(null);
            searchEditText.setFocusable(true);
            searchEditText.setFocusableInTouchMode(true);

            // Set custom filter for input
            searchEditText.setFilters(new InputFilter[]{
                    (source, start, end, dest, dstart, dend) -> {
                        // If any character in the inserted chunk is outside this set the whole
                        // chunk is dropped by returning an empty string; returning null accepts
                        // the input unchanged. Pasting "ab!" inserts nothing because of the '!'.
                        String allowed = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789@#$.&*-,' ";
                        for (int i = start; i < end; i++) {
                            if (!allowed.contains(String.valueOf(source.charAt(i)))) {
                                return "";
                            }
                        }
                        return null;
                    }
            });
        }

        binding.searchBank.setQueryHint("Search bank");
        binding.searchBank.setQuery("", false);

        ImageView searchIcon = binding.searchBank.findViewById(androidx.appcompat.R.id.search_mag_icon);
        if (searchIcon != null) {
            searchIcon.setImageResource(com.talvaren.sdk.R.drawable.search_icon);
        }

        // The view stays expanded with no submit button; the SearchView itself takes no focus, so
        // only its inner text field does, and only when tapped.
        binding.searchBank.setIconifiedByDefault(false);
        binding.searchBank.setSubmitButtonEnabled(false);
        binding.searchBank.setFocusable(false);
        binding.searchBank.setFocusableInTouchMode(false);

        binding.searchBank.setOnClickListener(v -> {
            binding.searchBank.setIconified(false);
            if (searchEditText != null) {
                searchEditText.requestFocus();
            }
        });

        ImageView closeIcon = binding.searchBank.findViewById(androidx.appcompat.R.id.search_close_btn);
        if (closeIcon != null) {
            // 32 dp converted to pixels, so at density 2.0 the close icon becomes 64 by 64 px,
            // with a bottom margin of minus 1 dp.
            int sizeInPx = (int) (32 * getResources().getDisplayMetrics().density);
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) closeIcon.getLayoutParams();
            params.width = sizeInPx;
            params.height = sizeInPx;
            params.bottomMargin = (int) (-1 * getResources().getDisplayMetrics().density);
            closeIcon.setLayoutParams(params);
            closeIcon.setColorFilter(Color.parseColor("#191737"));

            // Clearing empties the query without submitting, moves focus to mainContainer and
            // calls filterBanks with an empty string to bring back the default list.
            closeIcon.setOnClickListener(v -> {
                binding.searchBank.setQuery("", false);
                binding.searchBank.clearFocus();
                if (searchEditText != null) searchEditText.clearFocus();
                binding.mainContainer.requestFocus();
                filterBanks("");

            });
        }

        // Focus ends on mainContainer so the search field is not focused when the screen opens.
        binding.searchBank.clearFocus();
        if (searchEditText != null) {
            searchEditText.clearFocus();
        }
        binding.mainContainer.setFocusableInTouchMode(true);
        binding.mainContainer.requestFocus();
    }


    private void setupRecyclerViews() {
        // Nested scrolling is disabled on all three lists so they scroll with the outer
        // NestedScrollView, whose scroll listener drives paging.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4);
        binding.rvPopularBanks.setLayoutManager(gridLayoutManager);
        binding.rvOtherBanks.setLayoutManager(new LinearLayoutManager(this));
        binding.rvSearchBanks.setLayoutManager(new LinearLayoutManager(this));
        binding.rvPopularBanks.setNestedScrollingEnabled(false);
        binding.rvOtherBanks.setNestedScrollingEnabled(false);
        binding.rvSearchBanks.setNestedScrollingEnabled(false);

        int horizontalSpace = (int) (8 * getResources().getDisplayMetrics().density);
        int verticalSpace = (int) (20 * getResources().getDisplayMetrics().density);
        binding.rvPopularBanks.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
                                       @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // Columns are computed from the adapter position with the same span count of 4 as
                // the grid. Position 5 is column 1 and gets 4 dp on each side; position 3 is the
                // last column and gets no right offset; every item gets 20 dp below, and only the
                // first row gets 20 dp above.
                int position = parent.getChildAdapterPosition(view);
                int spanCount = 4;
                int column = position % spanCount;
                outRect.left = (column == 0) ? 0 : horizontalSpace / 2;
                outRect.right = (column == spanCount - 1) ? 0 : horizontalSpace / 2;
                outRect.bottom = verticalSpace;
                if (position < spanCount) {
                    outRect.top = verticalSpace;
                }
            }
        });
    }

    private void setupAdapters() {
        // Search results reuse OtherBankAdapter, so they share the other-banks row layout; all
        // three adapters send clicks to showBankBottomSheet.
        popularBankAdapter = new PopularBankAdapter(this, popularBanksList);
        otherBanksAdapter = new OtherBankAdapter(this, otherBanksList);
        searchBankAdapter = new OtherBankAdapter(this, searchBanksList);
        binding.rvPopularBanks.setAdapter(popularBankAdapter);
        binding.rvOtherBanks.setAdapter(otherBanksAdapter);
        binding.rvSearchBanks.setAdapter(searchBankAdapter);
        popularBankAdapter.setOnBankClickListener(this::showBankBottomSheet);
        otherBanksAdapter.setOnBankClickListener(this::showBankBottomSheet);
        searchBankAdapter.setOnBankClickListener(this::showBankBottomSheet);

    }

    private void setupListeners() {
        binding.ivBack.setOnClickListener(view -> finish());
        binding.nestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(@NonNull NestedScrollView v, int scrollX, int scrollY, int oldScrollX,
                    int oldScrollY) {
                View contentView = v.getChildAt(0);
                if (contentView == null) {
                    return;
                }
                // Requests the next page when the viewport bottom comes within 200 dp of the
                // content end. At density 2.5 with 5000 px of content and an 1800 px viewport,
                // this fires once scrollY reaches 2700. Repeated calls are absorbed by the guards
                // in callBankMastersAPI.
                int prefetchThreshold = (int) (200 * getResources().getDisplayMetrics().density);
                if (scrollY + v.getHeight() >= contentView.getMeasuredHeight() - prefetchThreshold) {
                    callBankMastersAPI();
                }
            }
        });
        // Both submitting and each text change go through filterBanks, which applies the debounce.
        binding.searchBank.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                filterBanks(query);
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                filterBanks(newText);
                return true;
            }
        });
    }

    @SuppressLint("NotifyDataSetChanged")
    private void loadPopularBanks() {
        if (bankMastersResponse == null || bankMastersResponse.getData() == null
                || bankMastersResponse.getData().getPopularBanks() == null) {
            return;
        }
        List<DataItem> dataItemList = bankMastersResponse.getData().getPopularBanks();
        popularBanksList.clear();
        for (DataItem item : dataItemList) {
            popularBanksList.add(new BankModel(item.getDisplayName(), item.getfIPIcon(), item.getfIPId()));
        }
        if (popularBankAdapter != null) {
            popularBankAdapter.notifyDataSetChanged();
        }
    }
    @SuppressLint("NotifyDataSetChanged")
    private int loadDefaultOtherBanks() {
        if (bankMastersResponse == null || bankMastersResponse.getData() == null) {
            return 0;
        }
        List<DataItem> dataItemList = bankMastersResponse.getData().getOtherBanks();
        if (dataItemList == null || dataItemList.isEmpty()) {
            return 0;
        }
        for (DataItem item : dataItemList) {
            otherBanksList.add(new BankModel(item.getDisplayName(), item.getfIPIcon(), item.getfIPId()));
        }
        otherBanksAdapter.notifyDataSetChanged();
        return dataItemList.size();
    }

    private void filterBanks(String query) {
        String trimmedQuery = query.trim();
        // Cancels any pending delayed fetch, so only the last text typed within 300 ms reaches the
        // server.
        searchHandler.removeCallbacksAndMessages(null);
        // An empty query brings back the default list and its saved cursor at once. The loading
        // flag is cleared only when a search was active, because that search's in-flight reply
        // will be dropped as stale, while a default request in flight is still valid.
        if (trimmedQuery.isEmpty()) {
            if (!bankMastersSearchQuery.isEmpty()) {
                isLoadingBankMasters = false;
            }
            bankMastersSearchQuery = "";
            nextBankMastersPage = defaultNextBankMastersPage;
            hasMoreBankMasters = defaultHasMoreBankMasters;
            showDefaultBankListUi();
            return;
        }
        showSearchBankListUi();
        // The search layout shows at once, but the fetch runs after the delay and only if the
        // field still holds the same trimmed text.
        searchHandler.postDelayed(() -> {
            String currentQuery = binding.searchBank.getQuery().toString().trim();
            if (!trimmedQuery.equals(currentQuery)) {
                return;
            }
            fetchSearchBanksFromApi(trimmedQuery);
        }, SEARCH_DEBOUNCE_MS);
    }

    private void showDefaultBankListUi() {
        binding.tvPopularBanks.setVisibility(View.VISIBLE);
        binding.rvPopularBanks.setVisibility(View.VISIBLE);
        binding.tvOtherBanks.setVisibility(View.VISIBLE);
        binding.rvOtherBanks.setVisibility(View.VISIBLE);
        binding.layoutNoResults.setVisibility(View.GONE);
        binding.tvAllBanks.setVisibility(View.GONE);
        binding.layoutAllBanksContainer.setVisibility(View.GONE);
        hidePaginationLoader();
        // The pagination loader comes back only if a default page after the first is still
        // loading.
        if (isLoadingBankMasters && nextBankMastersPage > 1 && hasMoreBankMasters) {
            showPaginationLoader();
        }
    }

    private void showSearchBankListUi() {
        binding.tvPopularBanks.setVisibility(View.GONE);
        binding.rvPopularBanks.setVisibility(View.GONE);
        binding.tvOtherBanks.setVisibility(View.GONE);
        binding.rvOtherBanks.setVisibility(View.GONE);
        binding.tvAllBanks.setVisibility(View.VISIBLE);
        binding.layoutAllBanksContainer.setVisibility(View.VISIBLE);
        binding.layoutNoResults.setVisibility(View.GONE);
    }

    private void fetchSearchBanksFromApi(String query) {
        // The default cursor is saved only when leaving the default list, not when one query
        // replaces another, so restoring always returns to the default list's position.
        if (bankMastersSearchQuery.isEmpty()) {
            defaultNextBankMastersPage = nextBankMastersPage;
            defaultHasMoreBankMasters = hasMoreBankMasters;
        }
        bankMastersSearchQuery = query;
        nextBankMastersPage = 1;
        hasMoreBankMasters = true;
        // Clearing the flag lets callBankMastersAPI send a request even while one for the previous
        // query is in flight; that older reply is later dropped as stale.
        isLoadingBankMasters = false;
        searchBanksList.clear();
        searchBankAdapter.notifyDataSetChanged();
        callBankMastersAPI();
    }

    @SuppressLint("NotifyDataSetChanged")
    private int loadSearchBanks() {
        if (bankMastersResponse == null || bankMastersResponse.getData() == null) {
            return 0;
        }
        int loadedCount = 0;
        List<DataItem> popularBanks = bankMastersResponse.getData().getPopularBanks();
        if (popularBanks != null) {
            for (DataItem item : popularBanks) {
                searchBanksList.add(new BankModel(item.getDisplayName(), item.getfIPIcon(), item.getfIPId()));
                loadedCount++;
            }
        }
        List<DataItem> otherBanks = bankMastersResponse.getData().getOtherBanks();
        if (otherBanks != null) {
            for (DataItem item : otherBanks) {
                searchBanksList.add(new BankModel(item.getDisplayName(), item.getfIPIcon(), item.getfIPId()));
                loadedCount++;
            }
        }
        searchBankAdapter.notifyDataSetChanged();
        return loadedCount;
    }

    private void updateSearchResultsUi() {
        if (searchBanksList.isEmpty()) {
            binding.layoutAllBanksContainer.setVisibility(View.GONE);
            binding.layoutNoResults.setVisibility(View.VISIBLE);
            SpannableString noResultsText = new SpannableString("No results for “" + bankMastersSearchQuery + "”");
            // The span covers only the query between the curly quotes. For "axis" the text is "No
            // results for “axis”", the quote opens at index 15, and bold with 16 dp size applies
            // to indices 16 to 20.
            int start = noResultsText.toString().indexOf("“") + 1;
            int end = noResultsText.toString().lastIndexOf("”");
            noResultsText.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            noResultsText.setSpan(new AbsoluteSizeSpan(16, true), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            binding.tvNoResults.setText(noResultsText);
        } else {
            binding.layoutNoResults.setVisibility(View.GONE);
            binding.layoutAllBanksContainer.setVisibility(View.VISIBLE);
        }
    }

    private void showBankBottomSheet(BankModel bank) {
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this,
                com.talvaren.sdk.R.style.BottomSheetDialogTheme);
        BottomSheetFetchBankStatementBinding bindingBottomSheet = BottomSheetFetchBankStatementBinding.inflate(getLayoutInflater());
        bottomSheetDialog.setContentView(bindingBottomSheet.getRoot());
        // Glide shows the placeholder drawable while the bank logo URL loads.
        Glide.with(this).load(bank.getImageUrl()).placeholder(com.talvaren.sdk.R.drawable
                .hdfc).into(bindingBottomSheet.ivBankLogo);
        String prefix = "Statement from \n";
        String bankName = bank.getName();
        SpannableString spannableString = new SpannableString(prefix + bankName);
        TypefaceSpan regularSpan = null, semiBoldSpan = null;
        // TypefaceSpan with a Typeface argument needs API 28, so below that both spans stay null.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            regularSpan = new TypefaceSpan(Objects.requireNonNull(ResourcesCompat.getFont(this,
                    com.talvaren.sdk.R.font.manrope_regular)));
            semiBoldSpan = new TypefaceSpan(Objects.requireNonNull(ResourcesCompat.getFont(this,
                    com.talvaren.sdk.R.font.manrope_semibold)));
        }
        // Regular weight for the prefix, semibold for the bank name.
        spannableString.setSpan(regularSpan, 0, prefix.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(semiBoldSpan, prefix.length(), spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        bindingBottomSheet.tvBankName.setText(spannableString);
        bindingBottomSheet.tvEdit.setOnClickListener(view -> bottomSheetDialog.dismiss());
        bindingBottomSheet.ivCloseSheet.setOnClickListener(view -> bottomSheetDialog.dismiss());
        bindingBottomSheet.tvReadFaq.setOnClickListener(v -> {
            bottomSheetDialog.dismiss();
            startActivity(new Intent(this, FAQsActivity.class));
        });
        // Continue remembers the bank and starts a session with its FIP id; the overlay loader
        // stays up until onResponse or onError handles the reply.
        bindingBottomSheet.btnContinue.setOnClickListener(view -> {
            bottomSheetDialog.dismiss();
            showCircularOverlayLoader();
            selectedBank = bank;
            uploadBankStatementAPiCall(selectedBank.getFipId());
        });
        bindingBottomSheet.btnUploadManuallyStatement.setOnClickListener(view -> {
            bottomSheetDialog.dismiss();
            Intent intent =new Intent(this,UploadBankStatementManuallyActivity.class);
            startActivity(intent);
        });
        bindingBottomSheet.ivCloseButton.setOnClickListener(view -> bottomSheetDialog.dismiss());
        bottomSheetDialog.show();
    }

    private void callBankMastersAPI() {
        // Skips the call while a request is in flight or after the last page has been reached.
        if (isLoadingBankMasters || !hasMoreBankMasters) {
            return;
        }
        isLoadingBankMasters = true;
        // Records the query this request carries so replies can be checked for staleness.
        activeBankMastersRequestSearch = bankMastersSearchQuery;
        // The overlay loader covers the first default page; later pages and every search page use
        // the pagination loader.
        if (nextBankMastersPage > 1 || !bankMastersSearchQuery.isEmpty()) {
            showPaginationLoader();
        }
        // Page and page size are sent as strings alongside the current search text, which is empty
        // for the default list.
        JsonObject jsonBody = new JsonObject();
        jsonBody.addProperty("page", String.valueOf(nextBankMastersPage));
        jsonBody.addProperty("page_size", String.valueOf(BANK_MASTERS_PAGE_SIZE));
        jsonBody.addProperty("search", bankMastersSearchQuery);
        apiEndPoint = "/v1/oms/fetch_fip_list/";
        repository.getBankMastersFIPList("/v1/oms/fetch_fip_list/", this, accessToken, key, jsonBody);
    }

    @Override
    protected void onDestroy() {
        // Pending debounced fetches are removed so none runs against this activity after it is
        // destroyed.
        searchHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    private void uploadBankStatementAPiCall(String fipId) {
        // The feature type picks the endpoint and both endpoints receive the same body; an empty
        // or unknown type shows an error and sends nothing.
        String featureType = SDKGlobal.getFeatureType();
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("u_ref_num", userRefNum);
        jsonObject.addProperty("return_url", "https://partner-return.example/");
        jsonObject.addProperty("fip_id", fipId);
        jsonObject.addProperty("bank_master_id", "e13b085a-5853-4c61-929e-e0aee94b144a");
        if (featureType == null || featureType.isEmpty()) {
            hideCircularOverlayLoader();
            navigateToErrorPage("Failed to initialize AA",
                    "Failed to initiate AA due to invalid feature type");
        } else {
            if (Objects.equals(featureType, "onboarding")) {
                // apiEndPoint is updated so onError treats failures from this call as session
                // errors.
                apiEndPoint = "/v1/bff/aa_verification/";
                repository.createSessionOnboarding("/v1/bff/aa_verification/", this, accessToken, key, jsonObject);
            } else if (Objects.equals(featureType, "ybl_lrs")) {
                apiEndPoint = "/v1/oms/consent_request/";
                repository.createSession("/v1/oms/consent_request/", this, accessToken, key, jsonObject);
            } else {
                hideCircularOverlayLoader();
                navigateToErrorPage("Invalid feature type", "Something went wrong");
            }
        }
    }

    private void navigateToErrorPage(String title, String description) {
        // Adds btnAction only for the onboarding and ybl_lrs feature types; it does not finish
        // this activity, so each caller decides whether to.
        String featureType = SDKGlobal.getFeatureType();
        Intent intent = new Intent(this, CommonErrorActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("description", description);
        if (Objects.equals(featureType, "onboarding")) {
            intent.putExtra("btnAction", "onboarding");
        }
        if (Objects.equals(featureType, "ybl_lrs")) {
            intent.putExtra("btnAction", "ybl_lrs");
        }
        startActivity(intent);
    }

    private void showCircularOverlayLoader() {
        // Full-screen overlay used for the first load and session calls, separate from the inline
        // pagination loader below.
        binding.circularLoader.getRoot().setVisibility(View.VISIBLE);
    }

    private void hideCircularOverlayLoader() {
        binding.circularLoader.getRoot().setVisibility(View.GONE);
    }

    private void showPaginationLoader() {
        binding.paginationLoader.setVisibility(View.VISIBLE);
    }

    private void hidePaginationLoader() {
        binding.paginationLoader.setVisibility(View.GONE);
    }
}
