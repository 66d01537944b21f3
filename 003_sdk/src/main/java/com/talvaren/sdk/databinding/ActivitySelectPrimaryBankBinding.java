/*
 * Holds direct references to the views of the primary-bank selection screen. These include three
 * RecyclerViews, a SearchView, a pagination ProgressBar and an included circular loader. inflate
 * builds the layout and passes its root to bind. bind finds each required descendant in a fixed
 * order and either returns a fully populated instance or throws an exception naming the first id
 * it could not find. The root is a CoordinatorLayout, exposed both through getRoot and through the
 * coordinatorLayout field.
 */
package com.talvaren.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvaren.sdk.R;

// Generated from activity_select_primary_bank.xml

public final class ActivitySelectPrimaryBankBinding implements ViewBinding {
  /**
   * Returned by getRoot; the coordinatorLayout field refers to this same object.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * The binding of an included loader layout rather than a view; the loader's children are reached
   * through it.
   */
  @NonNull
  public final LoaderCommonCircularBinding circularLoader;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout layoutAllBanksContainer;

  @NonNull
  public final LinearLayout layoutNoResults;

  @NonNull
  public final LinearLayout mainContainer;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final ProgressBar paginationLoader;

  @NonNull
  public final RecyclerView rvOtherBanks;

  @NonNull
  public final RecyclerView rvPopularBanks;

  @NonNull
  public final RecyclerView rvSearchBanks;

  @NonNull
  public final SearchView searchBank;

  @NonNull
  public final TextView tvAllBanks;

  @NonNull
  public final TextView tvNoResults;

  @NonNull
  public final TextView tvOtherBanks;

  @NonNull
  public final TextView tvPopularBanks;

  @NonNull
  public final TextView tvSelectPrimaryBank;

  /**
   * Only bind calls this, after every lookup has succeeded.
   */
  private ActivitySelectPrimaryBankBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LoaderCommonCircularBinding circularLoader,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull ImageView ivBack,
      @NonNull LinearLayout layoutAllBanksContainer, @NonNull LinearLayout layoutNoResults,
      @NonNull LinearLayout mainContainer, @NonNull NestedScrollView nestedScrollView,
      @NonNull ProgressBar paginationLoader, @NonNull RecyclerView rvOtherBanks,
      @NonNull RecyclerView rvPopularBanks, @NonNull RecyclerView rvSearchBanks,
      @NonNull SearchView searchBank, @NonNull TextView tvAllBanks, @NonNull TextView tvNoResults,
      @NonNull TextView tvOtherBanks, @NonNull TextView tvPopularBanks,
      @NonNull TextView tvSelectPrimaryBank) {
    this.rootView = rootView;
    this.circularLoader = circularLoader;
    this.coordinatorLayout = coordinatorLayout;
    this.ivBack = ivBack;
    this.layoutAllBanksContainer = layoutAllBanksContainer;
    this.layoutNoResults = layoutNoResults;
    this.mainContainer = mainContainer;
    this.nestedScrollView = nestedScrollView;
    this.paginationLoader = paginationLoader;
    this.rvOtherBanks = rvOtherBanks;
    this.rvPopularBanks = rvPopularBanks;
    this.rvSearchBanks = rvSearchBanks;
    this.searchBank = searchBank;
    this.tvAllBanks = tvAllBanks;
    this.tvNoResults = tvNoResults;
    this.tvOtherBanks = tvOtherBanks;
    this.tvPopularBanks = tvPopularBanks;
    this.tvSelectPrimaryBank = tvSelectPrimaryBank;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and attaches nothing, so the caller must place getRoot into a view
   * hierarchy itself.
   */
  @NonNull
  public static ActivitySelectPrimaryBankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectPrimaryBankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here even when attachToParent is true, so the parent only supplies layout
    // params. When attachToParent is true, parent must be non-null because addView is called on
    // it.
    View root = inflater.inflate(R.layout.activity_select_primary_bank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a CoordinatorLayout inflated from this layout; a root of another class fails
   * at the cast, and a missing id ends in the throw below.
   */
  @NonNull
  public static ActivitySelectPrimaryBankBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its id can be reported.
    int id;
    // id is assigned before each search, so after a break it names exactly the view that failed.
    // When several views are missing, only the first in this order is reported.
    missingId: {
      id = R.id.circularLoader;
      View circularLoader = ViewBindings.findChildViewById(rootView, id);
      if (circularLoader == null) {
        break missingId;
      }
      // Runs only after the include's root was found; the loader's own binding checks the loader's
      // children and may throw as well.
      LoaderCommonCircularBinding binding_circularLoader = LoaderCommonCircularBinding.bind(circularLoader);

      // Taken from the root by a cast because the lookup searches only below the root, so the
      // root's own id would not be found. The cast comes before every other lookup except the
      // loader, so a root of the wrong class fails before any later missing id is reported.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.layoutAllBanksContainer;
      LinearLayout layoutAllBanksContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutAllBanksContainer == null) {
        break missingId;
      }

      id = R.id.layoutNoResults;
      LinearLayout layoutNoResults = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoResults == null) {
        break missingId;
      }

      id = R.id.mainContainer;
      LinearLayout mainContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainContainer == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.paginationLoader;
      ProgressBar paginationLoader = ViewBindings.findChildViewById(rootView, id);
      if (paginationLoader == null) {
        break missingId;
      }

      id = R.id.rvOtherBanks;
      RecyclerView rvOtherBanks = ViewBindings.findChildViewById(rootView, id);
      if (rvOtherBanks == null) {
        break missingId;
      }

      id = R.id.rvPopularBanks;
      RecyclerView rvPopularBanks = ViewBindings.findChildViewById(rootView, id);
      if (rvPopularBanks == null) {
        break missingId;
      }

      id = R.id.rvSearchBanks;
      RecyclerView rvSearchBanks = ViewBindings.findChildViewById(rootView, id);
      if (rvSearchBanks == null) {
        break missingId;
      }

      id = R.id.searchBank;
      SearchView searchBank = ViewBindings.findChildViewById(rootView, id);
      if (searchBank == null) {
        break missingId;
      }

      id = R.id.tvAllBanks;
      TextView tvAllBanks = ViewBindings.findChildViewById(rootView, id);
      if (tvAllBanks == null) {
        break missingId;
      }

      id = R.id.tvNoResults;
      TextView tvNoResults = ViewBindings.findChildViewById(rootView, id);
      if (tvNoResults == null) {
        break missingId;
      }

      id = R.id.tvOtherBanks;
      TextView tvOtherBanks = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherBanks == null) {
        break missingId;
      }

      id = R.id.tvPopularBanks;
      TextView tvPopularBanks = ViewBindings.findChildViewById(rootView, id);
      if (tvPopularBanks == null) {
        break missingId;
      }

      id = R.id.tvSelectPrimaryBank;
      TextView tvSelectPrimaryBank = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectPrimaryBank == null) {
        break missingId;
      }

      // Reached only when no break occurred; rootView is passed twice, as the root and as
      // coordinatorLayout.
      return new ActivitySelectPrimaryBankBinding((CoordinatorLayout) rootView,
          binding_circularLoader, coordinatorLayout, ivBack, layoutAllBanksContainer,
          layoutNoResults, mainContainer, nestedScrollView, paginationLoader, rvOtherBanks,
          rvPopularBanks, rvSearchBanks, searchBank, tvAllBanks, tvNoResults, tvOtherBanks,
          tvPopularBanks, tvSelectPrimaryBank);
    }
    // For example, a layout without rvSearchBanks leaves id at R.id.rvSearchBanks, and the message
    // then ends with a name of the form package:id/rvSearchBanks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
