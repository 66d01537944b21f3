/*
 * Binds the activity_redirect_to_digilocker layout: its ConstraintLayout root, the same root again
 * as main, and a nested LoaderDigilockerBinding built from the child with ID aadhaarLoader.
 * Callers use inflate, which delegates to bind, or call bind directly on an existing view tree;
 * bind resolves the child before casting the root.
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

public final class ActivityRedirectToDigilockerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested loader binding; bind throws before construction if its child is missing, so this is
   * never null.
   */
  @NonNull
  public final LoaderDigilockerBinding aadhaarLoader;

  /**
   * Same object as the root returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout main;

  private ActivityRedirectToDigilockerBinding(@NonNull ConstraintLayout rootView,
      @NonNull LoaderDigilockerBinding aadhaarLoader, @NonNull ConstraintLayout main) {
    this.rootView = rootView;
    this.aadhaarLoader = aadhaarLoader;
    this.main = main;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRedirectToDigilockerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRedirectToDigilockerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout's root; when attachToParent is true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_redirect_to_digilocker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRedirectToDigilockerBinding bind(@NonNull View rootView) {
    int id = R.id.aadhaarLoader;
    View aadhaarLoader = ViewBindings.findChildViewById(rootView, id);
    // A missing aadhaarLoader child aborts with a NullPointerException carrying the resource name,
    // so no binding exists with a null loader.
    if (aadhaarLoader == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The found child becomes the root of the nested binding; its own inner views are resolved by
    // LoaderDigilockerBinding.bind, not here.
    LoaderDigilockerBinding binding_aadhaarLoader = LoaderDigilockerBinding.bind(aadhaarLoader);

    // Both main and rootView come from this one cast, which throws ClassCastException if the
    // layout's root is not a ConstraintLayout.
    ConstraintLayout main = (ConstraintLayout) rootView;

    return new ActivityRedirectToDigilockerBinding((ConstraintLayout) rootView,
        binding_aadhaarLoader, main);
  }
}
