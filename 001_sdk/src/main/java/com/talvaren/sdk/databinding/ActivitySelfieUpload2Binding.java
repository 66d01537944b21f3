/*
 * Gives typed access to the seven required child views of the activity_selfie_upload2 layout, held
 * in final fields. Both inflate overloads build the view tree and pass its root to bind, which
 * looks up each child by ID in a fixed order and casts it. A binding is created only when every
 * lookup succeeds; otherwise bind throws, naming the first ID it could not find. The root passed
 * to bind must be a ConstraintLayout, and getRoot returns that same object.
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

public final class ActivitySelfieUpload2Binding implements ViewBinding {
  /**
   * Kept private so callers reach the root only through getRoot, which returns it typed as
   * ConstraintLayout rather than plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnProceed;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final FrameLayout progressFragmentContainer;

  @NonNull
  public final TextView tvAuthorizationSuccessfulHeader;

  @NonNull
  public final TextView tvSetupTitle;

  private ActivitySelfieUpload2Binding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnProceed, @NonNull LinearLayout contentLayout,
      @NonNull ConstraintLayout headerLayout, @NonNull ImageView ivBack,
      @NonNull FrameLayout progressFragmentContainer,
      @NonNull TextView tvAuthorizationSuccessfulHeader, @NonNull TextView tvSetupTitle) {
    this.rootView = rootView;
    this.btnProceed = btnProceed;
    this.contentLayout = contentLayout;
    this.headerLayout = headerLayout;
    this.ivBack = ivBack;
    this.progressFragmentContainer = progressFragmentContainer;
    this.tvAuthorizationSuccessfulHeader = tvAuthorizationSuccessfulHeader;
    this.tvSetupTitle = tvSetupTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelfieUpload2Binding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the root gets no layout params from a parent and the
    // caller must add it to the hierarchy, for example with setContentView(getRoot()).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelfieUpload2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false always returns the layout's own root, never the parent,
    // which is what bind needs. When a parent is given, its layout params are still applied to the
    // root.
    View root = inflater.inflate(R.layout.activity_selfie_upload2, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelfieUpload2Binding bind(@NonNull View rootView) {
    View view;

    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the ID that
    // failed. Success returns from inside the block, so the code after it runs only on failure.
    missingId: {
      id = R.id.btnProceed;
      view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }
      Button btnProceed = (Button) view;

      id = R.id.contentLayout;
      // The lookup's generic return type is inferred here, so no explicit cast appears. A view of
      // another class with this ID still fails with a ClassCastException.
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
      view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }
      ImageView ivBack = (ImageView) view;

      id = R.id.progressFragmentContainer;
      FrameLayout progressFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (progressFragmentContainer == null) {
        break missingId;
      }

      id = R.id.tvAuthorizationSuccessfulHeader;
      view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }
      TextView tvAuthorizationSuccessfulHeader = (TextView) view;

      id = R.id.tvSetupTitle;
      view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }
      TextView tvSetupTitle = (TextView) view;

      // This cast means bind accepts only the layout's root ConstraintLayout; any other View type
      // throws ClassCastException.
      return new ActivitySelfieUpload2Binding((ConstraintLayout) rootView, btnProceed,
          contentLayout, headerLayout, ivBack, progressFragmentContainer,
          tvAuthorizationSuccessfulHeader, tvSetupTitle);
    }
    // Turns the numeric ID into its full resource name, ending for example in id/ivBack, so the
    // message names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
