/*
 * Wraps the inflated bank-statement bottom sheet layout and exposes only its ConstraintLayout
 * root, with no child view fields. Both inflate overloads end in bind, which callers may also use
 * directly on a view they inflated themselves.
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

public final class ActivityBottomSheetBankStatementBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ActivityBottomSheetBankStatementBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBottomSheetBankStatementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBottomSheetBankStatementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false makes the inflater return the layout's own root rather
    // than the parent, while parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_bottom_sheet_bank_statement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBottomSheetBankStatementBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be a ConstraintLayout, or this cast throws ClassCastException.
    return new ActivityBottomSheetBankStatementBinding((ConstraintLayout) rootView);
  }
}
