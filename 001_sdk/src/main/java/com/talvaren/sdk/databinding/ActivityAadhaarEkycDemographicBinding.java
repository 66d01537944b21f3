/*
 * Binds the views of the activity_aadhaar_ekyc_demographic layout to typed fields, including a
 * nested binding for an included circular loader. inflate creates the view tree and passes its
 * root to bind. bind looks up each child by id and stops at the first missing one with a
 * NullPointerException that names it. If every view is found, it builds an immutable binding that
 * holds them all.
 */
package com.talvaren.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvaren.sdk.R;
import com.google.android.material.card.MaterialCardView;

public final class ActivityAadhaarEkycDemographicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnProceed;

  @NonNull
  public final MaterialCardView cardInputContainer;

  /**
   * Holds a binding of its own rather than a view: bind finds the root of the included loader and
   * wraps it separately, so the loader's inner views are reached through this field.
   */
  @NonNull
  public final LoaderCommonCircularBinding circularLoader;

  @NonNull
  public final EditText etMobileNumber;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivInfoIcon;

  @NonNull
  public final TextView tvErrorMessage;

  @NonNull
  public final TextView tvInputLabel;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so bind is the only source of instances, and bind has already checked every argument
   * for null.
   */
  private ActivityAadhaarEkycDemographicBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnProceed, @NonNull MaterialCardView cardInputContainer,
      @NonNull LoaderCommonCircularBinding circularLoader, @NonNull EditText etMobileNumber,
      @NonNull ImageView ivClose, @NonNull ImageView ivInfoIcon, @NonNull TextView tvErrorMessage,
      @NonNull TextView tvInputLabel, @NonNull TextView tvSubtitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnProceed = btnProceed;
    this.cardInputContainer = cardInputContainer;
    this.circularLoader = circularLoader;
    this.etMobileNumber = etMobileNumber;
    this.ivClose = ivClose;
    this.ivInfoIcon = ivInfoIcon;
    this.tvErrorMessage = tvErrorMessage;
    this.tvInputLabel = tvInputLabel;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAadhaarEkycDemographicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAadhaarEkycDemographicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is attached by hand after inflating so that the returned root is the layout itself;
    // attachToParent true with a null parent fails with NullPointerException on addView.
    View root = inflater.inflate(R.layout.activity_aadhaar_ekyc_demographic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAadhaarEkycDemographicBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Breaking out of this block skips the return and leaves id set to the lookup that failed, and
    // the code after the block turns that id into the error message.
    missingId: {
      id = R.id.btnProceed;
      AppCompatButton btnProceed = ViewBindings.findChildViewById(rootView, id);
      if (btnProceed == null) {
        break missingId;
      }

      id = R.id.cardInputContainer;
      MaterialCardView cardInputContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardInputContainer == null) {
        break missingId;
      }

      id = R.id.circularLoader;
      // Typed as plain View because the included layout is wrapped by its own binding class on the
      // next line rather than stored directly.
      View circularLoader = ViewBindings.findChildViewById(rootView, id);
      if (circularLoader == null) {
        break missingId;
      }
      LoaderCommonCircularBinding binding_circularLoader = LoaderCommonCircularBinding.bind(circularLoader);

      id = R.id.etMobileNumber;
      EditText etMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (etMobileNumber == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivInfoIcon;
      ImageView ivInfoIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivInfoIcon == null) {
        break missingId;
      }

      id = R.id.tvErrorMessage;
      TextView tvErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorMessage == null) {
        break missingId;
      }

      id = R.id.tvInputLabel;
      TextView tvInputLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvInputLabel == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout only here, so a root of another type fails with
      // ClassCastException after all ten lookups have passed.
      return new ActivityAadhaarEkycDemographicBinding((ConstraintLayout) rootView, btnProceed,
          cardInputContainer, binding_circularLoader, etMobileNumber, ivClose, ivInfoIcon,
          tvErrorMessage, tvInputLabel, tvSubtitle, tvTitle);
    }
    // For example, a layout without tvSubtitle stops at that lookup, and the message ends with the
    // resource name of R.id.tvSubtitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
