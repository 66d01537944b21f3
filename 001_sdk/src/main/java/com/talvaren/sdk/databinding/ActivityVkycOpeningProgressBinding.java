/*
 * Binds the VKYC opening-progress layout, exposing a dashboard button, an image and two text views
 * that sit on a ConstraintLayout root. inflate creates the layout and passes its root to bind.
 * bind requires all four children and throws an exception naming the first one that is absent. No
 * field holds the root besides the private rootView, so callers reach it only through getRoot.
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

public final class ActivityVkycOpeningProgressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button goToDashboard;

  @NonNull
  public final ImageView successImage;

  /**
   * Field names are camelCase forms of the snake_case ids text_session_expired and text_subtitle
   * used in bind.
   */
  @NonNull
  public final TextView textSessionExpired;

  @NonNull
  public final TextView textSubtitle;

  private ActivityVkycOpeningProgressBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button goToDashboard, @NonNull ImageView successImage,
      @NonNull TextView textSessionExpired, @NonNull TextView textSubtitle) {
    this.rootView = rootView;
    this.goToDashboard = goToDashboard;
    this.successImage = successImage;
    this.textSessionExpired = textSessionExpired;
    this.textSubtitle = textSubtitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVkycOpeningProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVkycOpeningProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so parent only supplies layout params; when attachToParent is
    // true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.activity_vkyc_opening_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVkycOpeningProgressBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the id of the first missing one is reported.
    int id;
    // Lookups run in field order: goToDashboard, successImage, text_session_expired,
    // text_subtitle. Example: if only text_subtitle is absent, the first three are found, id is
    // R.id.text_subtitle at the break, and the exception names it.
    missingId: {
      id = R.id.goToDashboard;
      Button goToDashboard = ViewBindings.findChildViewById(rootView, id);
      if (goToDashboard == null) {
        break missingId;
      }

      id = R.id.successImage;
      ImageView successImage = ViewBindings.findChildViewById(rootView, id);
      if (successImage == null) {
        break missingId;
      }

      id = R.id.text_session_expired;
      TextView textSessionExpired = ViewBindings.findChildViewById(rootView, id);
      if (textSessionExpired == null) {
        break missingId;
      }

      id = R.id.text_subtitle;
      TextView textSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (textSubtitle == null) {
        break missingId;
      }

      // This cast is the only type check on the root. It happens after all four lookups, so a root
      // that is not a ConstraintLayout throws ClassCastException here.
      return new ActivityVkycOpeningProgressBinding((ConstraintLayout) rootView, goToDashboard,
          successImage, textSessionExpired, textSubtitle);
    }
    // Resolves the last id tried to its resource name so the message says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
