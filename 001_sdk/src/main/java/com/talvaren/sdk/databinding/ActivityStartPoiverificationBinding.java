/*
 * Gives typed access to the activity_start_poiverification layout: inflate builds its view tree,
 * and bind finds the progressBar child, wraps it with LoaderAppreciateCoinBinding.bind and stores
 * that beside the root. Both inflate overloads end in bind, so a tree built elsewhere goes through
 * the same check as a fresh one.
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

@SuppressWarnings("unused")
public final class ActivityStartPoiverificationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LoaderAppreciateCoinBinding progressBar;

  /**
   * Private, so bind is the only way to get an instance, and both fields are set only after the
   * lookup has succeeded.
   */
  private ActivityStartPoiverificationBinding(@NonNull ConstraintLayout rootView,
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
  public static ActivityStartPoiverificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStartPoiverificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only shapes the root's layout params, because attaching waits until the next
    // step; when attachToParent is true, parent must be non-null, since addView is then called on
    // it directly.
    View root = inflater.inflate(R.layout.activity_start_poiverification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStartPoiverificationBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.progressBar;
      View progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      LoaderAppreciateCoinBinding binding_progressBar = LoaderAppreciateCoinBinding.bind(progressBar);

      return new ActivityStartPoiverificationBinding((ConstraintLayout) rootView, binding_progressBar
      );
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
