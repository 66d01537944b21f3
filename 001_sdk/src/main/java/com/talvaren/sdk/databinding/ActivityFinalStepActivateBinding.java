/*
 * Gives typed access to the views of the activity_final_step_activate layout: a back icon, four
 * text views and a proceed button under a ConstraintLayout root. Both inflate overloads build the
 * view tree and pass it to bind. bind looks up each child by id and calls the private constructor
 * only after all of them are found, so a binding always holds every view. getRoot returns that
 * root.
 */
package com.talvaren.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvaren.sdk.R;

public final class ActivityFinalStepActivateBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvActivateLockHeader;

  @NonNull
  public final TextView tvActivateLockDesc;

  @NonNull
  public final TextView tvActivateLockTransfer;

  @NonNull
  public final TextView tvMakeSure;

  @NonNull
  public final Button btnProcced;

  private ActivityFinalStepActivateBinding(@NonNull final ConstraintLayout rootView, @NonNull final ImageView ivBack, @NonNull final TextView tvActivateLockHeader, @NonNull final TextView tvActivateLockDesc, @NonNull final TextView tvActivateLockTransfer, @NonNull final TextView tvMakeSure, @NonNull final Button btnProcced) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.tvActivateLockHeader = tvActivateLockHeader;
    this.tvActivateLockDesc = tvActivateLockDesc;
    this.tvActivateLockTransfer = tvActivateLockTransfer;
    this.tvMakeSure = tvMakeSure;
    this.btnProcced = btnProcced;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFinalStepActivateBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFinalStepActivateBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The layout is inflated with attachToRoot false even when attaching, so the returned view is
    // the layout's own root and not the parent, which is the view bind needs; passing the parent
    // still sizes the root's layout params for it.
    final View root = inflater.inflate(R.layout.activity_final_step_activate, parent, false);
    // attachToParent true needs a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFinalStepActivateBinding bind(@NonNull final View rootView) {
    int id;
    // A failed lookup breaks out of this labeled block with id still holding that view's id.
    // Lookups run in field order and the first missing view is reported: if tvMakeSure is absent,
    // the message names R.id.tvMakeSure and btnProcced is never checked.
    missingId: {
      id = R.id.ivBack;
      final ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tvActivateLockHeader;
      final TextView tvActivateLockHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvActivateLockHeader == null) {
        break missingId;
      }

      id = R.id.tvActivateLockDesc;
      final TextView tvActivateLockDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvActivateLockDesc == null) {
        break missingId;
      }

      id = R.id.tvActivateLockTransfer;
      final TextView tvActivateLockTransfer = ViewBindings.findChildViewById(rootView, id);
      if (tvActivateLockTransfer == null) {
        break missingId;
      }

      id = R.id.tvMakeSure;
      final TextView tvMakeSure = ViewBindings.findChildViewById(rootView, id);
      if (tvMakeSure == null) {
        break missingId;
      }

      id = R.id.btnProcced;
      final Button btnProcced = ViewBindings.findChildViewById(rootView, id);
      if (btnProcced == null) {
        break missingId;
      }

      // The cast requires rootView to be a ConstraintLayout; any other root throws
      // ClassCastException.
      return new ActivityFinalStepActivateBinding((ConstraintLayout) rootView, ivBack, tvActivateLockHeader, tvActivateLockDesc, tvActivateLockTransfer, tvMakeSure, btnProcced);
    }
    // Reached only through a break; getResourceName turns the numeric id into its package:id/name
    // form for the message.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
