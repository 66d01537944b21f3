/*
 * Wraps the activity_filter_installed_upiapp layout, whose root is a ConstraintLayout, and exposes
 * only that root view. Both inflate overloads end in bind, which casts the root and builds the
 * wrapper.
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

public final class ActivityFilterInstalledUpiappBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  private ActivityFilterInstalledUpiappBinding(@NonNull final ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFilterInstalledUpiappBinding inflate(@NonNull final LayoutInflater inflater) {
    // With no parent, the root's layout attributes are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFilterInstalledUpiappBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The view is always inflated unattached and added by hand only when asked, so attachToParent
    // true needs a non-null parent.
    final View root = inflater.inflate(R.layout.activity_filter_installed_upiapp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFilterInstalledUpiappBinding bind(@NonNull final View rootView) {
    // The cast fails with ClassCastException if the given view is not a ConstraintLayout.
    return new ActivityFilterInstalledUpiappBinding((ConstraintLayout) rootView);
  }
}
