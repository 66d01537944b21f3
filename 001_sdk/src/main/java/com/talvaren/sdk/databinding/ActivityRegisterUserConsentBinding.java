/*
 * Binds the activity_register_user_consent layout into its ConstraintLayout root, that root again
 * as main, and a nested LoaderAppreciateCoinBinding for the child with ID progressBar. inflate
 * builds the view tree and calls bind; bind casts the root first, then looks up the loader child
 * and throws if it is missing.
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

public final class ActivityRegisterUserConsentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same ConstraintLayout as rootView, exposed under a second public name.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final LoaderAppreciateCoinBinding progressBar;

  private ActivityRegisterUserConsentBinding(@NonNull ConstraintLayout rootView,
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
  public static ActivityRegisterUserConsentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterUserConsentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the layout's own root for bind; attaching afterwards with
    // addView needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_register_user_consent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterUserConsentBinding bind(@NonNull View rootView) {
    int id;
    // Failed lookups break out of this block to one shared throw, with id holding the ID that was
    // not found.
    missingId: {
      // main needs no lookup because it is the root itself; the cast fails with ClassCastException
      // if the root is another type.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.progressBar;
      View progressBar = ViewBindings.findChildViewById(rootView, id);
      // progressBar is the only child looked up, so a break from here always reports
      // R.id.progressBar.
      if (progressBar == null) {
        break missingId;
      }
      // The found view serves as the root of the nested binding, which resolves the loader's inner
      // views itself.
      LoaderAppreciateCoinBinding binding_progressBar = LoaderAppreciateCoinBinding.bind(progressBar);

      return new ActivityRegisterUserConsentBinding((ConstraintLayout) rootView, main,
          binding_progressBar);
    }
    // Only reached through the break; getResourceName turns the numeric ID into a readable
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
