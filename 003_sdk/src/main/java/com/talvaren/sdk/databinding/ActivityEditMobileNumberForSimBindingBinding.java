/*
 * Holds typed references to the views of the activity_edit_mobile_number_for_sim_binding layout.
 * This includes etMobileNumber, an EditText for input, and a separate error TextView with a
 * warning icon. inflate builds the tree and hands its root to bind, which checks each required id
 * in order and throws on the first one absent. The loader is held as a nested
 * LoaderCommonCircularBinding, and the root ConstraintLayout doubles as the main field.
 */
package com.talvaren.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvaren.sdk.R;

public final class ActivityEditMobileNumberForSimBindingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnProceed;

  /**
   * A nested binding rather than a View; the loader's inner views are reached through its own
   * fields.
   */
  @NonNull
  public final LoaderCommonCircularBinding circularLoader;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final EditText etMobileNumber;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final LinearLayout inputCard;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivWarning;

  /**
   * Not looked up by id: bind assigns the root itself here, so main and getRoot return the same
   * object.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; bind is the only caller, and it passes only references it has already found to be
   * non-null.
   */
  private ActivityEditMobileNumberForSimBindingBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnProceed, @NonNull LoaderCommonCircularBinding circularLoader,
      @NonNull LinearLayout contentLayout, @NonNull EditText etMobileNumber,
      @NonNull ConstraintLayout headerLayout, @NonNull LinearLayout inputCard,
      @NonNull ImageView ivBack, @NonNull ImageView ivWarning, @NonNull ConstraintLayout main,
      @NonNull TextView tvError, @NonNull TextView tvSubtitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnProceed = btnProceed;
    this.circularLoader = circularLoader;
    this.contentLayout = contentLayout;
    this.etMobileNumber = etMobileNumber;
    this.headerLayout = headerLayout;
    this.inputCard = inputCard;
    this.ivBack = ivBack;
    this.ivWarning = ivWarning;
    this.main = main;
    this.tvError = tvError;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditMobileNumberForSimBindingBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditMobileNumberForSimBindingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the parent, if given, only supplies layout params. When
    // attachToParent is true, the following addView needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_edit_mobile_number_for_sim_binding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditMobileNumberForSimBindingBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its resource name can be reported.
    int id;
    // id is updated before each lookup so that, when a break leaves the block, it names the view
    // that was missing. For example, if btnProceed, circularLoader and contentLayout are found but
    // etMobileNumber is not, the message names etMobileNumber's resource.
    missingId: {
      id = R.id.btnProceed;
      Button btnProceed = ViewBindings.findChildViewById(rootView, id);
      if (btnProceed == null) {
        break missingId;
      }

      id = R.id.circularLoader;
      View circularLoader = ViewBindings.findChildViewById(rootView, id);
      if (circularLoader == null) {
        break missingId;
      }
      // Built only after the null check above, so the nested binding never receives a view that
      // was not found.
      LoaderCommonCircularBinding circularLoaderBinding = LoaderCommonCircularBinding.bind(circularLoader);

      id = R.id.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.etMobileNumber;
      EditText etMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (etMobileNumber == null) {
        break missingId;
      }

      id = R.id.headerLayout;
      ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.inputCard;
      LinearLayout inputCard = ViewBindings.findChildViewById(rootView, id);
      if (inputCard == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivWarning;
      ImageView ivWarning = ViewBindings.findChildViewById(rootView, id);
      if (ivWarning == null) {
        break missingId;
      }

      // A cast, not a lookup, so this step cannot break out. A root that is not a ConstraintLayout
      // throws ClassCastException here.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.tvError;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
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

      // Reached only after all eleven lookups succeed; the first two arguments both refer to the
      // root.
      return new ActivityEditMobileNumberForSimBindingBinding((ConstraintLayout) rootView, btnProceed,
          circularLoaderBinding, contentLayout, etMobileNumber, headerLayout, inputCard, ivBack,
          ivWarning, main, tvError, tvSubtitle, tvTitle);
    }
    // Turns the failing numeric id into its resource name so that the NullPointerException message
    // identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
