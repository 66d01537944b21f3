/*
 * Binds the activity_select_primary_bank layout to typed fields for a back icon, a search view,
 * three RecyclerViews, several containers, text views and a nested circular loader binding; its
 * CoordinatorLayout root is also exposed as coordinatorLayout. Callers inflate through either
 * overload or bind an existing root. bind first resolves the loader child and wraps it, then
 * checks fourteen further children in field order. Any child that cannot be found stops the
 * process and is named in a NullPointerException, so callers receive either a complete binding or
 * an exception.
 */
package com.talvaren.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

public final class ActivitySelectPrimaryBankBinding implements ViewBinding {
  /**
   * getRoot returns this private root, and coordinatorLayout refers to the same instance.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * A nested binding rather than a plain view, built from the circularLoader child in bind.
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
  public final RecyclerView rvOtherBanks;

  @NonNull
  public final RecyclerView rvPopularBanks;

  @NonNull
  public final RecyclerView rvSearchBanks;

  /**
   * This is the androidx.appcompat SearchView, so the layout's view must be that class or a
   * subclass, not the platform android.widget.SearchView, or bind throws ClassCastException.
   */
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
   * There are seventeen parameters in field order with many repeated types, such as five TextViews
   * in a row, so arguments must line up by position.
   */
  private ActivitySelectPrimaryBankBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LoaderCommonCircularBinding circularLoader,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull ImageView ivBack,
      @NonNull LinearLayout layoutAllBanksContainer, @NonNull LinearLayout layoutNoResults,
      @NonNull LinearLayout mainContainer, @NonNull NestedScrollView nestedScrollView,
      @NonNull RecyclerView rvOtherBanks, @NonNull RecyclerView rvPopularBanks,
      @NonNull RecyclerView rvSearchBanks, @NonNull SearchView searchBank,
      @NonNull TextView tvAllBanks, @NonNull TextView tvNoResults, @NonNull TextView tvOtherBanks,
      @NonNull TextView tvPopularBanks, @NonNull TextView tvSelectPrimaryBank) {
    this.rootView = rootView;
    this.circularLoader = circularLoader;
    this.coordinatorLayout = coordinatorLayout;
    this.ivBack = ivBack;
    this.layoutAllBanksContainer = layoutAllBanksContainer;
    this.layoutNoResults = layoutNoResults;
    this.mainContainer = mainContainer;
    this.nestedScrollView = nestedScrollView;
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

  @NonNull
  public static ActivitySelectPrimaryBankBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectPrimaryBankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching and then adding by hand keeps the attach logic in one spot;
    // attachToParent true with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.activity_select_primary_bank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectPrimaryBankBinding bind(@NonNull View rootView) {
    // Keeps the ID being looked up so a missing view can be reported by name.
    int id;
    // Because id is assigned before each lookup, a break leaves it on the failing view; for
    // example, if rvSearchBanks is absent, the loader and the seven views before it were found and
    // the message names rvSearchBanks.
    missingId: {
      View circularLoader;
      id = R.id.circularLoader;
      circularLoader = ViewBindings.findChildViewById(rootView, id);
      if (circularLoader == null) {
        break missingId;
      }
      // The loader child is first checked as a plain View and only then handed to the nested
      // binding's bind, so its absence is reported here under circularLoader.
      LoaderCommonCircularBinding binding_circularLoader = LoaderCommonCircularBinding.bind(circularLoader);

      // Taken from the root with no search, so it cannot be missing; the cast throws
      // ClassCastException if the root is not a CoordinatorLayout.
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

      // The same root is passed twice, once as the private root and once as coordinatorLayout.
      return new ActivitySelectPrimaryBankBinding((CoordinatorLayout) rootView, binding_circularLoader,
          coordinatorLayout, ivBack, layoutAllBanksContainer, layoutNoResults, mainContainer,
          nestedScrollView, rvOtherBanks, rvPopularBanks, rvSearchBanks, searchBank, tvAllBanks,
          tvNoResults, tvOtherBanks, tvPopularBanks, tvSelectPrimaryBank);
    }
    // Only the break reaches here, and getResourceName turns the stored id into package:type/entry
    // text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
