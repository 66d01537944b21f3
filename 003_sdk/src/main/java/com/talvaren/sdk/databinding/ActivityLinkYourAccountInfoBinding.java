/*
 * Wraps the inflated account-linking info layout so callers reach its views through typed final
 * fields instead of repeated id lookups. Both inflate overloads inflate the layout and end in
 * bind, and a caller can also hand an already inflated view straight to bind. bind looks up
 * eighteen required children by id in a fixed order and builds the binding only when every one is
 * found. The first absent id stops the lookup and is reported by resource name in a
 * NullPointerException. The object holds nothing beyond the view references captured at that
 * moment.
 */
package com.talvaren.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvaren.sdk.R;

/**
 * The private constructor means instances come only from bind, so every public field below refers
 * to a view that was found and is non-null.
 */
public final class ActivityLinkYourAccountInfoBinding implements ViewBinding {
  /**
   * The view that bind received, after the cast; it is exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final Button btnLinkAccount;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivViewTradeLogo;

  @NonNull
  public final ImageView ivYesBankLogo;

  @NonNull
  public final LinearLayout poweredByLayout;

  @NonNull
  public final FrameLayout progressFragmentContainer;

  @NonNull
  public final TextView tvPlusDivider;

  @NonNull
  public final TextView tvSetupTitle;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvViewTradeSubtitle;

  @NonNull
  public final TextView tvViewTradeTitle;

  @NonNull
  public final TextView tvYesBankSubtitle;

  @NonNull
  public final TextView tvYesBankTitle;

  @NonNull
  public final ConstraintLayout viewTradeRow;

  @NonNull
  public final ConstraintLayout yesBankRow;

  /**
   * Only stores references and does no lookup or check, which is why it stays private and is
   * reached only after bind has null-checked each argument.
   */
  private ActivityLinkYourAccountInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bottomLayout, @NonNull Button btnLinkAccount,
      @NonNull ConstraintLayout headerLayout, @NonNull ImageView ivBack,
      @NonNull ImageView ivViewTradeLogo, @NonNull ImageView ivYesBankLogo,
      @NonNull LinearLayout poweredByLayout, @NonNull FrameLayout progressFragmentContainer,
      @NonNull TextView tvPlusDivider, @NonNull TextView tvSetupTitle, @NonNull TextView tvSubtitle,
      @NonNull TextView tvTitle, @NonNull TextView tvViewTradeSubtitle,
      @NonNull TextView tvViewTradeTitle, @NonNull TextView tvYesBankSubtitle,
      @NonNull TextView tvYesBankTitle, @NonNull ConstraintLayout viewTradeRow,
      @NonNull ConstraintLayout yesBankRow) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.btnLinkAccount = btnLinkAccount;
    this.headerLayout = headerLayout;
    this.ivBack = ivBack;
    this.ivViewTradeLogo = ivViewTradeLogo;
    this.ivYesBankLogo = ivYesBankLogo;
    this.poweredByLayout = poweredByLayout;
    this.progressFragmentContainer = progressFragmentContainer;
    this.tvPlusDivider = tvPlusDivider;
    this.tvSetupTitle = tvSetupTitle;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
    this.tvViewTradeSubtitle = tvViewTradeSubtitle;
    this.tvViewTradeTitle = tvViewTradeTitle;
    this.tvYesBankSubtitle = tvYesBankSubtitle;
    this.tvYesBankTitle = tvYesBankTitle;
    this.viewTradeRow = viewTradeRow;
    this.yesBankRow = yesBankRow;
  }

  /**
   * Never null, because bind constructs only after the cast of its argument succeeds.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the layout root's layout_ attributes are not resolved against any container
   * and nothing is attached; the caller must place getRoot() itself.
   */
  @NonNull
  public static ActivityLinkYourAccountInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLinkYourAccountInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only so the root gets layout parameters from it; attach is always false, so
    // the inflater returns the layout root itself rather than the parent, and attaching happens
    // explicitly below.
    View root = inflater.inflate(R.layout.activity_link_your_account_info, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws; when false, parent
    // may be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a view that must be a ConstraintLayout holding all eighteen ids below; a different
   * root type fails with ClassCastException at construction, after every lookup has passed.
   */
  @NonNull
  public static ActivityLinkYourAccountInfoBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a failed lookup it still names the missing view for
    // the error message.
    int id;
    // Labeled block used as a single exit: each null check breaks here, skips the constructor and
    // falls through to the throw.
    missingId: {
      id = R.id.bottomLayout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      // Lookups stop at the first miss, so if both bottomLayout and ivBack were absent, only
      // bottomLayout would be reported.
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.btnLinkAccount;
      Button btnLinkAccount = ViewBindings.findChildViewById(rootView, id);
      if (btnLinkAccount == null) {
        break missingId;
      }

      id = R.id.headerLayout;
      ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivViewTradeLogo;
      ImageView ivViewTradeLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivViewTradeLogo == null) {
        break missingId;
      }

      id = R.id.ivYesBankLogo;
      ImageView ivYesBankLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivYesBankLogo == null) {
        break missingId;
      }

      id = R.id.poweredByLayout;
      LinearLayout poweredByLayout = ViewBindings.findChildViewById(rootView, id);
      if (poweredByLayout == null) {
        break missingId;
      }

      id = R.id.progressFragmentContainer;
      FrameLayout progressFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (progressFragmentContainer == null) {
        break missingId;
      }

      id = R.id.tvPlusDivider;
      TextView tvPlusDivider = ViewBindings.findChildViewById(rootView, id);
      if (tvPlusDivider == null) {
        break missingId;
      }

      id = R.id.tvSetupTitle;
      TextView tvSetupTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSetupTitle == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvViewTradeSubtitle;
      TextView tvViewTradeSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvViewTradeSubtitle == null) {
        break missingId;
      }

      id = R.id.tvViewTradeTitle;
      TextView tvViewTradeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvViewTradeTitle == null) {
        break missingId;
      }

      id = R.id.tvYesBankSubtitle;
      TextView tvYesBankSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvYesBankSubtitle == null) {
        break missingId;
      }

      id = R.id.tvYesBankTitle;
      TextView tvYesBankTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvYesBankTitle == null) {
        break missingId;
      }

      id = R.id.viewTradeRow;
      ConstraintLayout viewTradeRow = ViewBindings.findChildViewById(rootView, id);
      if (viewTradeRow == null) {
        break missingId;
      }

      id = R.id.yesBankRow;
      ConstraintLayout yesBankRow = ViewBindings.findChildViewById(rootView, id);
      if (yesBankRow == null) {
        break missingId;
      }

      return new ActivityLinkYourAccountInfoBinding((ConstraintLayout) rootView, bottomLayout,
          btnLinkAccount, headerLayout, ivBack, ivViewTradeLogo, ivYesBankLogo, poweredByLayout,
          progressFragmentContainer, tvPlusDivider, tvSetupTitle, tvSubtitle, tvTitle,
          tvViewTradeSubtitle, tvViewTradeTitle, tvYesBankSubtitle, tvYesBankTitle, viewTradeRow,
          yesBankRow);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so a missing
    // headerLayout yields a message ending in id/headerLayout rather than an opaque integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown from bind, so both inflate overloads propagate it as well.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
