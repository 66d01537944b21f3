/*
 * Gives typed access to the activity_bank_masters layout, which has only two bound parts: the
 * ConstraintLayout root and an included loader layout. bind casts the root, finds the loader's
 * root by id and wraps it in LoaderAppreciateCoinBinding. If the loader is absent, bind throws a
 * NullPointerException naming it.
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

public final class ActivityBankMastersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final LoaderAppreciateCoinBinding progressBar;

  private ActivityBankMastersBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout main, @NonNull LoaderAppreciateCoinBinding progressBar) {
    this.rootView = rootView;
    this.main = main;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBankMastersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBankMastersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_bank_masters, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBankMastersBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    missingId: {
      // The cast comes first and assigns no id. Every break below follows an id assignment, which
      // is what allows the code after the block to read id.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.progressBar;
      View progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      // The included layout's root view is wrapped in its own binding, so progressBar exposes the
      // loader's child views rather than a single View.
      LoaderAppreciateCoinBinding binding_progressBar = LoaderAppreciateCoinBinding.bind(progressBar);

      return new ActivityBankMastersBinding((ConstraintLayout) rootView, main, binding_progressBar);
    }
    // Only one lookup can fail here, so the message can only end with package:id/progressBar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
