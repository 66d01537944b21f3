/*
 * Binds the device-auth layout, exposing an included circular loader as a nested
 * LoaderCommonCircularBinding and the ConstraintLayout root as main. inflate creates the tree and
 * delegates to bind. bind needs only the loader id to be present, so that is the only id a failure
 * can name.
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

public final class ActivityDeviceAuthBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The loader's inner views live on this nested binding rather than on this class.
   */
  @NonNull
  public final LoaderCommonCircularBinding circularLoader;

  /**
   * Not found by id: bind stores the root itself, so this equals getRoot().
   */
  @NonNull
  public final ConstraintLayout main;

  private ActivityDeviceAuthBinding(@NonNull ConstraintLayout rootView,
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
  public static ActivityDeviceAuthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from the parent, but attaching waits for the check below, which needs a
    // non-null parent when true.
    View root = inflater.inflate(R.layout.activity_device_auth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceAuthBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.circularLoader;
      View circularLoader = ViewBindings.findChildViewById(rootView, id);
      if (circularLoader == null) {
        break missingId;
      }
      // Binding of the loader's inner views happens in the nested class on the found view.
      LoaderCommonCircularBinding binding_circularLoader = LoaderCommonCircularBinding.bind(circularLoader);

      // The root is cast rather than searched for, so a root that is not a ConstraintLayout throws
      // ClassCastException here.
      ConstraintLayout main = (ConstraintLayout) rootView;

      return new ActivityDeviceAuthBinding((ConstraintLayout) rootView, binding_circularLoader,
          main);
    }
    // Only circularLoader can be named here, since it is the single id looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
