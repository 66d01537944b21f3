/*
 * Gives typed access to the activity_appreciate_b2_bsdkinit layout: its ConstraintLayout root and
 * an included circular loader layout. bind finds the loader's root by id and wraps it in
 * LoaderCommonCircularBinding. It then uses the cast root as both rootView and main. If the loader
 * cannot be found, a NullPointerException naming it is thrown.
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

public final class ActivityAppreciateB2BsdkinitBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LoaderCommonCircularBinding circularLoader;

  @NonNull
  public final ConstraintLayout main;

  private ActivityAppreciateB2BsdkinitBinding(@NonNull ConstraintLayout rootView,
      @NonNull LoaderCommonCircularBinding circularLoader, @NonNull ConstraintLayout main) {
    this.rootView = rootView;
    this.circularLoader = circularLoader;
    this.main = main;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppreciateB2BsdkinitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppreciateB2BsdkinitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the new root. If attachToParent is true,
    // parent must be non-null because addView is called on it below.
    View root = inflater.inflate(R.layout.activity_appreciate_b2_bsdkinit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppreciateB2BsdkinitBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.circularLoader;
      View circularLoader = ViewBindings.findChildViewById(rootView, id);
      if (circularLoader == null) {
        break missingId;
      }
      // The included view is wrapped in its own binding before the root is cast, so callers reach
      // the loader's children through circularLoader.
      LoaderCommonCircularBinding binding_circularLoader = LoaderCommonCircularBinding.bind(circularLoader);

      // Because this cast comes after the loader lookup, a missing loader is reported by name
      // before a root of the wrong type can throw ClassCastException.
      ConstraintLayout main = (ConstraintLayout) rootView;

      return new ActivityAppreciateB2BsdkinitBinding((ConstraintLayout) rootView,
          binding_circularLoader, main);
    }
    // circularLoader is the only lookup in this method, so it is the only name this message can
    // report.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
