/*
 * Binds the activity_upiapp_payment layout, which has no required children. bind only checks that
 * the root is non-null and is a ConstraintLayout, then exposes it both through getRoot() and as
 * main. No ID lookups are made, so this binding never fails with a missing-view error.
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

public final class ActivityUpiappPaymentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same view as rootView, because both come from the one cast in bind.
   */
  @NonNull
  public final ConstraintLayout main;

  private ActivityUpiappPaymentBinding(@NonNull ConstraintLayout rootView,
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
  public static ActivityUpiappPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpiappPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_upiapp_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpiappPaymentBinding bind(@NonNull View rootView) {
    // Explicit null check, because no lookup touches rootView before the cast. A Java cast of null
    // succeeds, so without this check a binding with null fields could be built.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    ConstraintLayout main = (ConstraintLayout) rootView;

    return new ActivityUpiappPaymentBinding((ConstraintLayout) rootView, main);
  }
}
