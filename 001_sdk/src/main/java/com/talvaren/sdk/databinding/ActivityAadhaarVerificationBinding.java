/*
 * Wraps the inflated activity_aadhaar_verification layout in one object that holds typed
 * references to its views, so callers read fields instead of searching by ID. Either inflate
 * overload builds the view tree and hands its root to bind, which resolves every required view
 * once and passes them all to the private constructor. A missing view ends binding with an
 * exception, so no partly filled object is ever returned. The nested loader layout is wrapped
 * through LoaderDigilockerBinding.bind, so its views are reached through aadhaarLoader.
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

public final class ActivityAadhaarVerificationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LoaderDigilockerBinding aadhaarLoader;

  @NonNull
  public final Button btnVerifyAadhaar;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final ImageView ivBack;

  /**
   * Same object as rootView, obtained by casting the root rather than by an ID lookup.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final FrameLayout progressFragmentContainer;

  @NonNull
  public final TextView tvSetupTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWhyNeedAadhaar;

  private ActivityAadhaarVerificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull LoaderDigilockerBinding aadhaarLoader, @NonNull Button btnVerifyAadhaar,
      @NonNull LinearLayout contentLayout, @NonNull ConstraintLayout headerLayout,
      @NonNull ImageView ivBack, @NonNull ConstraintLayout main,
      @NonNull FrameLayout progressFragmentContainer, @NonNull TextView tvSetupTitle,
      @NonNull TextView tvTitle, @NonNull TextView tvWhyNeedAadhaar) {
    this.rootView = rootView;
    this.aadhaarLoader = aadhaarLoader;
    this.btnVerifyAadhaar = btnVerifyAadhaar;
    this.contentLayout = contentLayout;
    this.headerLayout = headerLayout;
    this.ivBack = ivBack;
    this.main = main;
    this.progressFragmentContainer = progressFragmentContainer;
    this.tvSetupTitle = tvSetupTitle;
    this.tvTitle = tvTitle;
    this.tvWhyNeedAadhaar = tvWhyNeedAadhaar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAadhaarVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes cannot be turned into layout params, because
    // there is no parent to generate them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAadhaarVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, so the parent only supplies layout params and the next
    // step adds the view. With true, inflate would return the parent instead of the layout root,
    // and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.activity_aadhaar_verification, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAadhaarVerificationBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.aadhaarLoader;
      View aadhaarLoader = ViewBindings.findChildViewById(rootView, id);
      if (aadhaarLoader == null) {
        break missingId;
      }
      // Only runs once the included view is found, so the nested bind gets a non-null root.
      LoaderDigilockerBinding binding_aadhaarLoader = LoaderDigilockerBinding.bind(aadhaarLoader);

      id = R.id.btnVerifyAadhaar;
      Button btnVerifyAadhaar = ViewBindings.findChildViewById(rootView, id);
      if (btnVerifyAadhaar == null) {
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

      // The root is this ConstraintLayout itself, so no lookup is needed; a root of another type
      // fails here with ClassCastException.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.progressFragmentContainer;
      FrameLayout progressFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (progressFragmentContainer == null) {
        break missingId;
      }

      id = R.id.tvSetupTitle;
      TextView tvSetupTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSetupTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvWhyNeedAadhaar;
      TextView tvWhyNeedAadhaar = ViewBindings.findChildViewById(rootView, id);
      if (tvWhyNeedAadhaar == null) {
        break missingId;
      }

      return new ActivityAadhaarVerificationBinding((ConstraintLayout) rootView, binding_aadhaarLoader,
          btnVerifyAadhaar, contentLayout, headerLayout, ivBack, main, progressFragmentContainer,
          tvSetupTitle, tvTitle, tvWhyNeedAadhaar);
    }
    // Reached only by a break, when id still holds the ID that was not found. If ivBack is absent,
    // for example, the message names ivBack's full resource name, such as package:id/ivBack, and
    // no later views are checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
