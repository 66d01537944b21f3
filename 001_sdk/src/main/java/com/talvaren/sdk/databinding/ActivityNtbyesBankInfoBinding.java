/*
 * Binds the views of the activity_ntbyes_bank_info layout to typed fields: a header, a back icon,
 * an activation section, a content area, two text views and a frame container. Both inflate
 * overloads inflate that layout without attaching it first, then hand the root to bind. bind
 * resolves eight children by id in a fixed order, stops at the first one absent and otherwise
 * builds the holder. The root layout is exposed twice, through getRoot and through the main field.
 */
package com.talvaren.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvaren.sdk.R;

public final class ActivityNtbyesBankInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout activationContainer;

  @NonNull
  public final Button btnProceedActivation;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final ImageView ivBack;

  /**
   * Holds the root layout itself rather than a child, so it is the same reference as rootView.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final FrameLayout progressFragmentContainer;

  @NonNull
  public final TextView tvActivationMessage;

  @NonNull
  public final TextView tvSetupTitle;

  /**
   * Private, so the only way to obtain an instance is bind, after all eight child lookups have
   * returned non-null views.
   */
  private ActivityNtbyesBankInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout activationContainer, @NonNull Button btnProceedActivation,
      @NonNull LinearLayout contentLayout, @NonNull ConstraintLayout headerLayout,
      @NonNull ImageView ivBack, @NonNull ConstraintLayout main,
      @NonNull FrameLayout progressFragmentContainer, @NonNull TextView tvActivationMessage,
      @NonNull TextView tvSetupTitle) {
    this.rootView = rootView;
    this.activationContainer = activationContainer;
    this.btnProceedActivation = btnProceedActivation;
    this.contentLayout = contentLayout;
    this.headerLayout = headerLayout;
    this.ivBack = ivBack;
    this.main = main;
    this.progressFragmentContainer = progressFragmentContainer;
    this.tvActivationMessage = tvActivationMessage;
    this.tvSetupTitle = tvSetupTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNtbyesBankInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNtbyesBankInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here so that inflate returns the layout's own root, which
    // bind needs. Attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_ntbyes_bank_info, parent, false);
    // Attaching requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNtbyesBankInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Children are looked up in declaration order, and the first absent one decides the message.
    // For example, if ivBack is absent, id already holds R.id.ivBack when the break leaves the
    // block; progressFragmentContainer and later views are then never looked up.
    missingId: {
      id = R.id.activationContainer;
      LinearLayout activationContainer = ViewBindings.findChildViewById(rootView, id);
      if (activationContainer == null) {
        break missingId;
      }

      id = R.id.btnProceedActivation;
      Button btnProceedActivation = ViewBindings.findChildViewById(rootView, id);
      if (btnProceedActivation == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.headerLayout;
      ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // No lookup is needed because main is the root itself, so it cannot be missing. id is left
      // at R.id.ivBack here, and a non-ConstraintLayout root throws ClassCastException at this
      // cast.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.progressFragmentContainer;
      FrameLayout progressFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (progressFragmentContainer == null) {
        break missingId;
      }

      id = R.id.tvActivationMessage;
      TextView tvActivationMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvActivationMessage == null) {
        break missingId;
      }

      id = R.id.tvSetupTitle;
      TextView tvSetupTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSetupTitle == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; rootView and main are passed as the same
      // object.
      return new ActivityNtbyesBankInfoBinding((ConstraintLayout) rootView, activationContainer,
          btnProceedActivation, contentLayout, headerLayout, ivBack, main,
          progressFragmentContainer, tvActivationMessage, tvSetupTitle);
    }
    // Turns the id of the first missing child into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
