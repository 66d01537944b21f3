/*
 * Gives typed access to the views of the consent-success layout, so callers don't have to search
 * for them by id. You get an instance in one of two ways: inflate builds the layout and then hands
 * its root to bind, or you call bind directly on a tree that is already inflated. bind looks up
 * every required child in a fixed order. It either returns an object with every field set or
 * throws at the first id it cannot find. The root must be a ConstraintLayout, and it is reachable
 * both through getRoot and through the main field.
 */
package com.talvaren.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvaren.sdk.R;

public final class ActivityConsentSuccessfullBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same object that bind also stores in the public main field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnOkay;

  @NonNull
  public final CardView cvUserData;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final ImageView ivAuthorizationSuccessful;

  @NonNull
  public final ImageView ivBack;

  /**
   * This field is never looked up by id. bind assigns the root view itself, so main and getRoot()
   * return one and the same view.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final FrameLayout progressFragmentContainer;

  @NonNull
  public final ScrollView scrollContent;

  @NonNull
  public final TextView tvAccNumber;

  @NonNull
  public final TextView tvAuthorizationSuccessfulDesc;

  @NonNull
  public final TextView tvAuthorizationSuccessfulHeader;

  @NonNull
  public final TextView tvIFSCCode;

  @NonNull
  public final TextView tvSetupTitle;

  @NonNull
  public final TextView tvUpiId;

  /**
   * The constructor is private, so instances only come from bind. By then every argument has
   * already been found in the tree.
   */
  private ActivityConsentSuccessfullBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnOkay, @NonNull CardView cvUserData, @NonNull LinearLayout footerLayout,
      @NonNull ConstraintLayout headerLayout, @NonNull ImageView ivAuthorizationSuccessful,
      @NonNull ImageView ivBack, @NonNull ConstraintLayout main,
      @NonNull FrameLayout progressFragmentContainer, @NonNull ScrollView scrollContent,
      @NonNull TextView tvAccNumber, @NonNull TextView tvAuthorizationSuccessfulDesc,
      @NonNull TextView tvAuthorizationSuccessfulHeader, @NonNull TextView tvIFSCCode,
      @NonNull TextView tvSetupTitle, @NonNull TextView tvUpiId) {
    this.rootView = rootView;
    this.btnOkay = btnOkay;
    this.cvUserData = cvUserData;
    this.footerLayout = footerLayout;
    this.headerLayout = headerLayout;
    this.ivAuthorizationSuccessful = ivAuthorizationSuccessful;
    this.ivBack = ivBack;
    this.main = main;
    this.progressFragmentContainer = progressFragmentContainer;
    this.scrollContent = scrollContent;
    this.tvAccNumber = tvAccNumber;
    this.tvAuthorizationSuccessfulDesc = tvAuthorizationSuccessfulDesc;
    this.tvAuthorizationSuccessfulHeader = tvAuthorizationSuccessfulHeader;
    this.tvIFSCCode = tvIFSCCode;
    this.tvSetupTitle = tvSetupTitle;
    this.tvUpiId = tvUpiId;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConsentSuccessfullBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root is neither attached nor given layout params from a
    // container. The caller must place getRoot() into a window or view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConsentSuccessfullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed to the inflater only so layout params can be generated for it.
    // Attaching happens separately below, so when attachToParent is true the parent must be
    // non-null for addView to succeed.
    View root = inflater.inflate(R.layout.activity_consent_successfull, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Delegating to bind keeps every missing-view check in one place, shared with callers who
    // inflated the tree another way.
    return bind(root);
  }

  @NonNull
  public static ActivityConsentSuccessfullBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each break skips the return and falls through to the throw, with id still holding the last
    // id tried. Only the first missing view in this order is reported; later ids are never
    // checked.
    missingId: {
      id = R.id.btnOkay;
      // ViewBindings.findChildViewById searches the root's children rather than the root itself.
      // It returns null instead of throwing when nothing matches, which is why each result is
      // null-checked.
      Button btnOkay = ViewBindings.findChildViewById(rootView, id);
      if (btnOkay == null) {
        break missingId;
      }

      id = R.id.cvUserData;
      CardView cvUserData = ViewBindings.findChildViewById(rootView, id);
      if (cvUserData == null) {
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

      id = R.id.ivAuthorizationSuccessful;
      ImageView ivAuthorizationSuccessful = ViewBindings.findChildViewById(rootView, id);
      if (ivAuthorizationSuccessful == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // The root is cast here, not looked up, so id is left unchanged. A root that is not a
      // ConstraintLayout fails with ClassCastException rather than the missing-view message.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.progressFragmentContainer;
      FrameLayout progressFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (progressFragmentContainer == null) {
        break missingId;
      }

      id = R.id.scrollContent;
      ScrollView scrollContent = ViewBindings.findChildViewById(rootView, id);
      if (scrollContent == null) {
        break missingId;
      }

      id = R.id.tvAccNumber;
      TextView tvAccNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvAccNumber == null) {
        break missingId;
      }

      id = R.id.tvAuthorizationSuccessfulDesc;
      TextView tvAuthorizationSuccessfulDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthorizationSuccessfulDesc == null) {
        break missingId;
      }

      id = R.id.tvAuthorizationSuccessfulHeader;
      TextView tvAuthorizationSuccessfulHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthorizationSuccessfulHeader == null) {
        break missingId;
      }

      id = R.id.tvIFSCCode;
      TextView tvIFSCCode = ViewBindings.findChildViewById(rootView, id);
      if (tvIFSCCode == null) {
        break missingId;
      }

      id = R.id.tvSetupTitle;
      TextView tvSetupTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSetupTitle == null) {
        break missingId;
      }

      id = R.id.tvUpiId;
      TextView tvUpiId = ViewBindings.findChildViewById(rootView, id);
      if (tvUpiId == null) {
        break missingId;
      }

      // Reaching this line means all lookups succeeded, so every field of the returned object is
      // non-null.
      return new ActivityConsentSuccessfullBinding((ConstraintLayout) rootView, btnOkay, cvUserData,
          footerLayout, headerLayout, ivAuthorizationSuccessful, ivBack, main,
          progressFragmentContainer, scrollContent, tvAccNumber, tvAuthorizationSuccessfulDesc,
          tvAuthorizationSuccessfulHeader, tvIFSCCode, tvSetupTitle, tvUpiId);
    }
    // For example, if tvIFSCCode is absent but every earlier view exists, id is R.id.tvIFSCCode.
    // getResourceName then yields its full package:type/entry name, which is appended to the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown instead of returning null, which keeps the @NonNull return
    // contract of bind and of both inflate overloads.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
