/*
 * Wraps the activity_start_vkycactivity layout in a typed holder whose only child field is
 * progressBar, a LoaderAppreciateCoinBinding made from the view with that ID. inflate creates the
 * tree and passes it to bind, which does the lookup and throws a NullPointerException naming
 * progressBar if that view is absent.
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
public final class ActivityStartVkycactivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LoaderAppreciateCoinBinding progressBar;

  private ActivityStartVkycactivityBinding(@NonNull ConstraintLayout rootView,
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
  public static ActivityStartVkycactivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent layout params and is not attached; the caller has to
    // place getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStartVkycactivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_start_vkycactivity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStartVkycactivityBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.progressBar;
      View progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      LoaderAppreciateCoinBinding binding_progressBar = LoaderAppreciateCoinBinding.bind(progressBar);

      // The root is cast only after the child is found, so a root that is not a ConstraintLayout
      // fails with ClassCastException rather than the missing-view error below.
      return new ActivityStartVkycactivityBinding((ConstraintLayout) rootView, binding_progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
