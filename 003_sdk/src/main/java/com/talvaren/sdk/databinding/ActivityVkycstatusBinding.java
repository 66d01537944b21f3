/*
 * Ties the activity_vkycstatus layout to typed fields: its root ConstraintLayout and the
 * appreciateCoinLoader child, wrapped in its own LoaderAppreciateCoinBinding. Both inflate
 * overloads end in bind. bind looks up the child by id and fails immediately if the layout lacks
 * it.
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

public final class ActivityVkycstatusBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LoaderAppreciateCoinBinding appreciateCoinLoader;

  private ActivityVkycstatusBinding(@NonNull final ConstraintLayout rootView, @NonNull final LoaderAppreciateCoinBinding appreciateCoinLoader) {
    this.rootView = rootView;
    this.appreciateCoinLoader = appreciateCoinLoader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVkycstatusBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVkycstatusBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The view is inflated unattached and added by hand, so the method returns the layout root
    // rather than the parent.
    final View root = inflater.inflate(R.layout.activity_vkycstatus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVkycstatusBinding bind(@NonNull final View rootView) {
    int id;
    // The labelled block acts as a single exit for lookup failures. A break leaves id holding the
    // missing view's id, which the exception message then names.
    missingId: {
      id = R.id.appreciateCoinLoader;
      final View appreciateCoinLoader = ViewBindings.findChildViewById(rootView, id);
      if (appreciateCoinLoader == null) {
        break missingId;
      }
      final LoaderAppreciateCoinBinding appreciateCoinLoaderBinding = LoaderAppreciateCoinBinding.bind(appreciateCoinLoader);

      // This cast requires the layout's root element to be a ConstraintLayout.
      return new ActivityVkycstatusBinding((ConstraintLayout) rootView, appreciateCoinLoaderBinding);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
