/*
 * Wraps the funding-status layout, whose only bound view is its ConstraintLayout root, exposed
 * both through getRoot and as main. inflate parses the layout and passes it to bind. bind needs no
 * child lookups, so the only ways it can fail are a null root or a root of another type.
 */
package com.talvaren.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.talvaren.sdk.R;

public final class ActivityYppcheckFundingStatusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as the root, not a child.
   */
  @NonNull
  public final ConstraintLayout main;

  private ActivityYppcheckFundingStatusBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout main) {
    this.rootView = rootView;
    this.main = main;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityYppcheckFundingStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityYppcheckFundingStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is attached by hand when attachToParent is true, so parent must be non-null in that
    // case.
    View root = inflater.inflate(R.layout.activity_yppcheck_funding_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityYppcheckFundingStatusBinding bind(@NonNull View rootView) {
    // Casting null would succeed and leave a binding with null fields, so the null check stops it
    // here.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the layout's top element is not a ConstraintLayout.
    ConstraintLayout main = (ConstraintLayout) rootView;

    return new ActivityYppcheckFundingStatusBinding((ConstraintLayout) rootView, main);
  }
}
