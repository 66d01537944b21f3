/*
 * Wraps the register-device-token layout, whose one bound view is its ConstraintLayout root,
 * reachable through getRoot and as main. inflate parses the layout and forwards it to bind. With
 * no child lookups, bind fails only on a null root or a root of another type.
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

public final class ActivityYppregisterDeviceTokenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the same object as rootView, not a child view.
   */
  @NonNull
  public final ConstraintLayout main;

  private ActivityYppregisterDeviceTokenBinding(@NonNull ConstraintLayout rootView,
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
  public static ActivityYppregisterDeviceTokenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityYppregisterDeviceTokenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is attached manually when attachToParent is true, so parent must not be null in
    // that case.
    View root = inflater.inflate(R.layout.activity_yppregister_device_token, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityYppregisterDeviceTokenBinding bind(@NonNull View rootView) {
    // Casting null would succeed and yield null fields, so the null check rejects it first.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's top element is not a ConstraintLayout.
    ConstraintLayout main = (ConstraintLayout) rootView;

    return new ActivityYppregisterDeviceTokenBinding((ConstraintLayout) rootView, main);
  }
}
