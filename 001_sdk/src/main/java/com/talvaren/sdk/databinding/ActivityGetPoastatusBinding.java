/*
 * Holds the root of the activity_get_poastatus layout and a nested LoaderAppreciateCoinBinding for
 * its progressBar child. inflate builds the tree and passes its root to bind. bind finds
 * progressBar by ID, binds it as a loader, and gives the private constructor the cast root and
 * that nested binding.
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

public final class ActivityGetPoastatusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LoaderAppreciateCoinBinding progressBar;

  private ActivityGetPoastatusBinding(@NonNull ConstraintLayout rootView,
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
  public static ActivityGetPoastatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGetPoastatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params, and the root is added to it by hand afterwards. A
    // null parent with attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_get_poastatus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGetPoastatusBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the exception below.
    int id;
    missingId: {
      // progressBar is the single required child, so the missing-view exception can only name it.
      id = R.id.progressBar;
      View progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      LoaderAppreciateCoinBinding progressBarBinding = LoaderAppreciateCoinBinding.bind(progressBar);

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ActivityGetPoastatusBinding((ConstraintLayout) rootView, progressBarBinding);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
