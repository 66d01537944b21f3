/*
 * Holds the inflated activity_resume_journey layout: its ConstraintLayout root and a nested
 * LoaderAppreciateCoinBinding built from the child with ID appreciateCoinLoader. Both inflate
 * overloads create the view tree and pass its root to bind, which finds that child, wraps it, and
 * throws if it is absent.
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

public final class ActivityResumeJourneyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested loader binding; bind throws before construction when its child is absent, so this is
   * never null.
   */
  @NonNull
  public final LoaderAppreciateCoinBinding appreciateCoinLoader;

  private ActivityResumeJourneyBinding(@NonNull ConstraintLayout rootView,
      @NonNull LoaderAppreciateCoinBinding appreciateCoinLoader) {
    this.rootView = rootView;
    this.appreciateCoinLoader = appreciateCoinLoader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResumeJourneyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResumeJourneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so the returned view is its own root rather than the
    // parent; a true attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_resume_journey, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResumeJourneyBinding bind(@NonNull View rootView) {
    int id = R.id.appreciateCoinLoader;
    View appreciateCoinLoader = ViewBindings.findChildViewById(rootView, id);
    // A missing appreciateCoinLoader child stops binding with a NullPointerException naming the
    // resource.
    if (appreciateCoinLoader == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The found child is the root of the nested binding; its inner views are resolved by
    // LoaderAppreciateCoinBinding.bind.
    LoaderAppreciateCoinBinding binding_appreciateCoinLoader = LoaderAppreciateCoinBinding.bind(appreciateCoinLoader);

    // The cast assumes a ConstraintLayout root and throws ClassCastException for any other root
    // type.
    return new ActivityResumeJourneyBinding((ConstraintLayout) rootView,
        binding_appreciateCoinLoader);
  }
}
