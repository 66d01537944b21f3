/*
 * Binds the activity_order_call_back layout. Its root doubles as main, and a child with id
 * progressBar is wrapped in LoaderAppreciateCoinBinding. inflate creates the tree and hands the
 * root to bind. bind returns the root, main and the nested binding, or throws a
 * NullPointerException naming progressBar when that child is absent.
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

public final class ActivityOrderCallBackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final LoaderAppreciateCoinBinding progressBar;

  private ActivityOrderCallBackBinding(@NonNull ConstraintLayout rootView,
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
  public static ActivityOrderCallBackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderCallBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is manual, so a true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_order_call_back, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderCallBackBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so a missing view can be reported by name.
    int id;
    missingId: {
      // The cast runs before any id is set, which compiles because the only break below follows an
      // assignment to id. A root that is not a ConstraintLayout fails here with ClassCastException
      // rather than with the missing-id message.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.progressBar;
      View progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      // The null check above means the nested bind always gets the found view.
      LoaderAppreciateCoinBinding binding__progressBar = LoaderAppreciateCoinBinding.bind(progressBar);

      return new ActivityOrderCallBackBinding((ConstraintLayout) rootView, main,
          binding__progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
