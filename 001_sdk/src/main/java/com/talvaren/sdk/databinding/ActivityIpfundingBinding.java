/*
 * Binds the activity_ipfunding layout to typed view references so callers can reach its views
 * without repeated lookups. Both inflate overloads build the view tree and pass it to bind, which
 * finds each required child by ID, casts the root to a ConstraintLayout and hands everything to
 * the private constructor. If any required ID is not found, no binding is created and bind throws
 * instead.
 */
package com.talvaren.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvaren.sdk.R;

public final class ActivityIpfundingBinding implements ViewBinding {
  /**
   * The inflated or supplied root; getRoot returns it, and it is the same object as main.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnProcced;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final AppCompatImageView ivActivateLock;

  @NonNull
  public final ImageView ivBack;

  /**
   * Set from the root view itself rather than from a child lookup, so it can never be a missing
   * view.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final LinearLayout poweredByLayout;

  @NonNull
  public final FrameLayout progressFragmentContainer;

  @NonNull
  public final TextView tvActivateLockDesc;

  @NonNull
  public final TextView tvActivateLockHeader;

  @NonNull
  public final TextView tvActivateLockTransfer;

  @NonNull
  public final TextView tvMakeSure;

  @NonNull
  public final TextView tvSetupTitle;

  /**
   * Private so that instances come only from bind, after every required child has been found; each
   * argument is stored unchanged.
   */
  private ActivityIpfundingBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnProcced, @NonNull ConstraintLayout constraintLayout,
      @NonNull LinearLayout footerLayout, @NonNull ConstraintLayout headerLayout,
      @NonNull AppCompatImageView ivActivateLock, @NonNull ImageView ivBack,
      @NonNull ConstraintLayout main, @NonNull LinearLayout poweredByLayout,
      @NonNull FrameLayout progressFragmentContainer, @NonNull TextView tvActivateLockDesc,
      @NonNull TextView tvActivateLockHeader, @NonNull TextView tvActivateLockTransfer,
      @NonNull TextView tvMakeSure, @NonNull TextView tvSetupTitle) {
    this.rootView = rootView;
    this.btnProcced = btnProcced;
    this.constraintLayout = constraintLayout;
    this.footerLayout = footerLayout;
    this.headerLayout = headerLayout;
    this.ivActivateLock = ivActivateLock;
    this.ivBack = ivBack;
    this.main = main;
    this.poweredByLayout = poweredByLayout;
    this.progressFragmentContainer = progressFragmentContainer;
    this.tvActivateLockDesc = tvActivateLockDesc;
    this.tvActivateLockHeader = tvActivateLockHeader;
    this.tvActivateLockTransfer = tvActivateLockTransfer;
    this.tvMakeSure = tvMakeSure;
    this.tvSetupTitle = tvSetupTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIpfundingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIpfundingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachment off so the returned root is the layout's own root and not
    // the parent; attaching is then done by hand below.
    View root = inflater.inflate(R.layout.activity_ipfunding, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIpfundingBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break it names exactly the view that was
    // missing.
    int id;
    // Any failed lookup breaks out of this labeled block and skips the return, falling through to
    // the exception. Lookups run in a fixed order, so if both ivBack and tvMakeSure were absent,
    // only ivBack would be reported.
    missingId: {
      id = R.id.btnProcced;
      TextView btnProcced = ViewBindings.findChildViewById(rootView, id);
      if (btnProcced == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.footerLayout;
      LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.headerLayout;
      ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.ivActivateLock;
      AppCompatImageView ivActivateLock = ViewBindings.findChildViewById(rootView, id);
      if (ivActivateLock == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // No null check is needed here, but the cast throws ClassCastException if the root is not a
      // ConstraintLayout.
      ConstraintLayout main = (ConstraintLayout) rootView;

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

      id = R.id.tvActivateLockDesc;
      TextView tvActivateLockDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvActivateLockDesc == null) {
        break missingId;
      }

      id = R.id.tvActivateLockHeader;
      TextView tvActivateLockHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvActivateLockHeader == null) {
        break missingId;
      }

      id = R.id.tvActivateLockTransfer;
      TextView tvActivateLockTransfer = ViewBindings.findChildViewById(rootView, id);
      if (tvActivateLockTransfer == null) {
        break missingId;
      }

      id = R.id.tvMakeSure;
      TextView tvMakeSure = ViewBindings.findChildViewById(rootView, id);
      if (tvMakeSure == null) {
        break missingId;
      }

      id = R.id.tvSetupTitle;
      TextView tvSetupTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSetupTitle == null) {
        break missingId;
      }

      // Reached only when all thirteen child lookups returned non-null views.
      return new ActivityIpfundingBinding((ConstraintLayout) rootView, btnProcced,
          constraintLayout, footerLayout, headerLayout, ivActivateLock, ivBack, main,
          poweredByLayout, progressFragmentContainer, tvActivateLockDesc, tvActivateLockHeader,
          tvActivateLockTransfer, tvMakeSure, tvSetupTitle);
    }
    // Turns the numeric ID into its full resource name for the message, in the package:id/name
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException to signal a required view that the layout lacks, naming the
    // first missing ID found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
