/*
 * Wraps the activity_fetch_bank_statement_onboarding layout, whose root ConstraintLayout contains
 * a single required child, the appreciate-coin loader. bind finds that child, wraps it in a nested
 * LoaderAppreciateCoinBinding, and reuses the root as main. If the loader is absent, bind throws a
 * NullPointerException that names it.
 */
package com.talvaren.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvaren.sdk.R;

public final class ActivityFetchBankStatementOnboardingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding over the loader view; its inner views are reached through its fields.
   */
  @NonNull
  public final LoaderAppreciateCoinBinding appreciateCoinLoader;

  /**
   * The root view itself, so it is the same object that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout main;

  private ActivityFetchBankStatementOnboardingBinding(@NonNull ConstraintLayout rootView,
      @NonNull LoaderAppreciateCoinBinding appreciateCoinLoader, @NonNull ConstraintLayout main) {
    this.rootView = rootView;
    this.appreciateCoinLoader = appreciateCoinLoader;
    this.main = main;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFetchBankStatementOnboardingBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFetchBankStatementOnboardingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if present, only supplies layout params. Attaching happens through addView,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_fetch_bank_statement_onboarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFetchBankStatementOnboardingBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its resource name can be reported.
    int id;
    // There is only one lookup, so a break here always means the appreciateCoinLoader view is
    // missing.
    missingId: {
      id = R.id.appreciateCoinLoader;
      View appreciateCoinLoader = ViewBindings.findChildViewById(rootView, id);
      if (appreciateCoinLoader == null) {
        break missingId;
      }
      LoaderAppreciateCoinBinding appreciateCoinLoaderBinding = LoaderAppreciateCoinBinding.bind(appreciateCoinLoader);

      // A cast rather than a lookup: a root that is not a ConstraintLayout throws
      // ClassCastException instead of the missing-view error.
      ConstraintLayout main = (ConstraintLayout) rootView;

      return new ActivityFetchBankStatementOnboardingBinding((ConstraintLayout) rootView,
          appreciateCoinLoaderBinding, main);
    }
    // Converts the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
