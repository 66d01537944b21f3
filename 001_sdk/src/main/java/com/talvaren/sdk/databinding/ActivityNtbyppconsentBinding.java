/*
 * Binds the activity_ntbyppconsent layout, which has a nested loader view under the id
 * appreciateCoinLoader and a root that also serves as main. inflate creates the tree and passes
 * the root to bind. bind wraps the loader in LoaderAppreciateCoinBinding and returns the binding,
 * or throws a NullPointerException naming appreciateCoinLoader when that child is absent.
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

public final class ActivityNtbyppconsentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LoaderAppreciateCoinBinding appreciateCoinLoader;

  @NonNull
  public final ConstraintLayout main;

  private ActivityNtbyppconsentBinding(@NonNull ConstraintLayout rootView,
      @NonNull LoaderAppreciateCoinBinding appreciateCoinLoader, @NonNull ConstraintLayout main) {
    this.rootView = rootView;
    this.appreciateCoinLoader = appreciateCoinLoader;
    this.main = main;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNtbyppconsentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNtbyppconsentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; attachment happens below and needs a
    // non-null parent when requested.
    View root = inflater.inflate(R.layout.activity_ntbyppconsent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNtbyppconsentBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.appreciateCoinLoader;
      View appreciateCoinLoader = ViewBindings.findChildViewById(rootView, id);
      if (appreciateCoinLoader == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind always gets the found view; errors
      // inside it do not pass through the missing-id path.
      LoaderAppreciateCoinBinding binding__appreciateCoinLoader = LoaderAppreciateCoinBinding.bind(appreciateCoinLoader);

      // The root holds the main id, so no lookup is made, and a non-ConstraintLayout root fails
      // here with ClassCastException.
      ConstraintLayout main = (ConstraintLayout) rootView;

      return new ActivityNtbyppconsentBinding((ConstraintLayout) rootView,
          binding__appreciateCoinLoader, main);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
