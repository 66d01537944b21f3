/*
 * Wraps the activity_aadhaar_generate_otpactivity layout, whose only exposed child is an included
 * loader under R.id.progressBar. inflate builds the tree and calls bind. bind finds that child,
 * wraps it in LoaderAppreciateCoinBinding and returns it paired with the root, or throws naming
 * the id when the child is absent.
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

public final class ActivityAadhaarGenerateOtpactivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LoaderAppreciateCoinBinding progressBar;

  private ActivityAadhaarGenerateOtpactivityBinding(@NonNull ConstraintLayout rootView,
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
  public static ActivityAadhaarGenerateOtpactivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAadhaarGenerateOtpactivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params; attachment happens solely through addView,
    // so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_aadhaar_generate_otpactivity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAadhaarGenerateOtpactivityBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup jump straight to the throw below while id still names
    // the view that was looked for.
    missingId: {
      id = R.id.progressBar;
      View progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      // progressBar is stored as the included layout's binding, not as the plain View that was
      // found.
      LoaderAppreciateCoinBinding binding_progressBar = LoaderAppreciateCoinBinding.bind(progressBar);

      return new ActivityAadhaarGenerateOtpactivityBinding((ConstraintLayout) rootView, binding_progressBar);
    }
    // Reached only through the break, with id still R.id.progressBar; getResourceName turns it
    // into the name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
