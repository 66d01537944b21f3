/*
 * Binds the activity_upi_payment_status layout: a ConstraintLayout root and nine children,
 * including a Material CircularProgressIndicator. inflate builds the tree from the layout and
 * hands it to bind. bind looks up each child by ID in a fixed order, and at the first missing one
 * throws a NullPointerException with that ID's resource name. Only bind reaches the private
 * constructor, and only after every lookup has succeeded, so each field of an instance is
 * non-null.
 */
package com.talvaren.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvaren.sdk.R;
import com.google.android.material.progressindicator.CircularProgressIndicator;

public final class ActivityUpiPaymentStatusBinding implements ViewBinding {
  /**
   * bind casts the root view to ConstraintLayout. A layout whose root has another type cannot be
   * bound.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintHeader;

  @NonNull
  public final ConstraintLayout contentContainer;

  @NonNull
  public final ImageView ivUpiLogo;

  /**
   * The lookup result is assigned straight to this Material type, so a view of another class under
   * the progressCircle ID makes bind fail with a ClassCastException.
   */
  @NonNull
  public final CircularProgressIndicator progressCircle;

  @NonNull
  public final TextView tvInstruction;

  @NonNull
  public final TextView tvSubText;

  @NonNull
  public final TextView tvTimer;

  @NonNull
  public final TextView tvUpiId;

  @NonNull
  public final LinearLayout upiContainer;

  /**
   * Reached only from bind after all nine lookups have succeeded. The constructor just stores the
   * references.
   */
  private ActivityUpiPaymentStatusBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintHeader, @NonNull ConstraintLayout contentContainer,
      @NonNull ImageView ivUpiLogo, @NonNull CircularProgressIndicator progressCircle,
      @NonNull TextView tvInstruction, @NonNull TextView tvSubText, @NonNull TextView tvTimer,
      @NonNull TextView tvUpiId, @NonNull LinearLayout upiContainer) {
    this.rootView = rootView;
    this.constraintHeader = constraintHeader;
    this.contentContainer = contentContainer;
    this.ivUpiLogo = ivUpiLogo;
    this.progressCircle = progressCircle;
    this.tvInstruction = tvInstruction;
    this.tvSubText = tvSubText;
    this.tvTimer = tvTimer;
    this.tvUpiId = tvUpiId;
    this.upiContainer = upiContainer;
  }

  /**
   * Returns the bound root typed as ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is neither attached nor given LayoutParams from a
   * container.
   */
  @NonNull
  public static ActivityUpiPaymentStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing attachToParent as true requires a non-null parent, because addView is called on it.
   */
  @NonNull
  public static ActivityUpiPaymentStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns this layout's root rather than parent. parent
    // is still used to generate matching LayoutParams.
    View root = inflater.inflate(R.layout.activity_upi_payment_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpiPaymentStatusBinding bind(@NonNull View rootView) {
    // Set before each lookup, so it always holds the ID of the view being searched for when a
    // break happens.
    int id;
    // A failed lookup exits this block early. Only a run with no failures reaches the return
    // statement.
    missingId: {
      id = R.id.constraintHeader;
      // constraintHeader is checked first. If it and later views are all missing, the exception
      // names constraintHeader.
      ConstraintLayout constraintHeader = ViewBindings.findChildViewById(rootView, id);
      if (constraintHeader == null) {
        break missingId;
      }

      id = R.id.contentContainer;
      ConstraintLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.ivUpiLogo;
      ImageView ivUpiLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivUpiLogo == null) {
        break missingId;
      }

      id = R.id.progressCircle;
      CircularProgressIndicator progressCircle = ViewBindings.findChildViewById(rootView, id);
      if (progressCircle == null) {
        break missingId;
      }

      id = R.id.tvInstruction;
      TextView tvInstruction = ViewBindings.findChildViewById(rootView, id);
      if (tvInstruction == null) {
        break missingId;
      }

      id = R.id.tvSubText;
      TextView tvSubText = ViewBindings.findChildViewById(rootView, id);
      if (tvSubText == null) {
        break missingId;
      }

      id = R.id.tvTimer;
      TextView tvTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvTimer == null) {
        break missingId;
      }

      id = R.id.tvUpiId;
      TextView tvUpiId = ViewBindings.findChildViewById(rootView, id);
      if (tvUpiId == null) {
        break missingId;
      }

      id = R.id.upiContainer;
      LinearLayout upiContainer = ViewBindings.findChildViewById(rootView, id);
      if (upiContainer == null) {
        break missingId;
      }

      // The root is cast only here, after every child lookup has succeeded.
      return new ActivityUpiPaymentStatusBinding((ConstraintLayout) rootView, constraintHeader,
          contentContainer, ivUpiLogo, progressCircle, tvInstruction, tvSubText, tvTimer, tvUpiId,
          upiContainer);
    }
    // The integer ID is resolved to its package:type/entry name to make the exception message
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
