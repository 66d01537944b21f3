/*
 * Binds the activity_onboarding layout to a single required child, id progressBar, wrapped as a
 * LoaderAppreciateCoinBinding. inflate produces the view tree and passes its root to bind. bind
 * either returns the root and the nested binding or throws a NullPointerException that names
 * progressBar.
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

public final class ActivityOnboardingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LoaderAppreciateCoinBinding progressBar;

  private ActivityOnboardingBinding(@NonNull ConstraintLayout rootView,
      @NonNull LoaderAppreciateCoinBinding progressBar) {
    this.rootView = rootView;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null, since the root is added by hand through
    // addView.
    View root = inflater.inflate(R.layout.activity_onboarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOnboardingBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so a missing view can be reported by name.
    int id;
    // progressBar is the only id looked up, so it is the only name the exception below can report.
    missingId: {
      id = R.id.progressBar;
      View progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      // Reached only when progressBar was found, so the nested bind never receives null from this
      // method.
      LoaderAppreciateCoinBinding binding__progressBar = LoaderAppreciateCoinBinding.bind(progressBar);

      // The cast throws ClassCastException for a root that is not a ConstraintLayout.
      return new ActivityOnboardingBinding((ConstraintLayout) rootView, binding__progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
