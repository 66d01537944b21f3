/*
 * Wraps the activity_aadhaar_ekycactivity layout. Its root must be a ConstraintLayout, and it
 * exposes no child views, so binding is only a null check and a cast of the root. Both inflate
 * overloads build the view tree and route it through bind, which is the single place an instance
 * is created.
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

public final class ActivityAadhaarEkycactivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout main;

  private ActivityAadhaarEkycactivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout main) {
    this.rootView = rootView;
    // main is the same object as rootView, because bind passes the root for both.
    this.main = main;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAadhaarEkycactivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAadhaarEkycactivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means parent only supplies layout params. The view joins parent solely through
    // the addView below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_aadhaar_ekycactivity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAadhaarEkycactivityBinding bind(@NonNull View rootView) {
    // A null root throws NullPointerException with the message rootView, and a root of another
    // type fails the cast with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

    return new ActivityAadhaarEkycactivityBinding((ConstraintLayout) rootView, constraintLayout);
  }
}
