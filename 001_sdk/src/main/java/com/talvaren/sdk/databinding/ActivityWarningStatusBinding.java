/*
 * Gives typed access to the activity_warning_status layout, whose only required child is the okay
 * button under a ConstraintLayout root. inflate builds the tree and hands it to bind, which
 * returns a binding only when btn_okay is found.
 */
package com.talvaren.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvaren.sdk.R;

public final class ActivityWarningStatusBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnOkay;

  private ActivityWarningStatusBinding(@NonNull final ConstraintLayout rootView, @NonNull final Button btnOkay) {
    this.rootView = rootView;
    this.btnOkay = btnOkay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWarningStatusBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWarningStatusBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The view is always inflated unattached and then added by hand, so bind receives the layout
    // root itself; attachToParent true needs a non-null parent.
    final View root = inflater.inflate(R.layout.activity_warning_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWarningStatusBinding bind(@NonNull final View rootView) {
    int id;
    // If btn_okay is missing, the break skips the constructor and the exception below names that
    // id.
    missingId: {
      id = R.id.btn_okay;
      final Button btnOkay = ViewBindings.findChildViewById(rootView, id);
      if (btnOkay == null) {
        break missingId;
      }

      return new ActivityWarningStatusBinding((ConstraintLayout) rootView, btnOkay);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
