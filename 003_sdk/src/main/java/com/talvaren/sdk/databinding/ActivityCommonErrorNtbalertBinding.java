/*
 * Binds an error alert layout: an image, two text views, a bottom container and an okay button
 * under a ConstraintLayout root. inflate runs the inflater and then bind, which looks up each
 * child in turn and either builds the binding or throws a NullPointerException naming the first
 * absent ID. main is the root itself, not a looked-up child.
 */
package com.talvaren.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvaren.sdk.R;

public final class ActivityCommonErrorNtbalertBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The field keeps the capitalised resource ID ErrorImage as its name.
   */
  @NonNull
  public final ImageView ErrorImage;

  @NonNull
  public final LinearLayout bottomContainer;

  @NonNull
  public final Button btnOkay;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final TextView textError;

  @NonNull
  public final TextView textSubtitle;

  /**
   * Only bind calls this, with every argument already checked non-null.
   */
  private ActivityCommonErrorNtbalertBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final ImageView ErrorImage, @NonNull final LinearLayout bottomContainer,
      @NonNull final Button btnOkay, @NonNull final ConstraintLayout main,
      @NonNull final TextView textError, @NonNull final TextView textSubtitle) {
    this.rootView = rootView;
    this.ErrorImage = ErrorImage;
    this.bottomContainer = bottomContainer;
    this.btnOkay = btnOkay;
    this.main = main;
    this.textError = textError;
    this.textSubtitle = textSubtitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommonErrorNtbalertBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommonErrorNtbalertBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The parent supplies layout params only; attachment happens below and needs a non-null parent
    // when attachToParent is true.
    final View root = inflater.inflate(R.layout.activity_common_error_ntbalert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommonErrorNtbalertBinding bind(@NonNull final View rootView) {
    // A missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      id = R.id.ErrorImage;
      final ImageView ErrorImage = ViewBindings.findChildViewById(rootView, id);
      if (ErrorImage == null) {
        break missingId;
      }

      id = R.id.bottomContainer;
      final LinearLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      // snake_case IDs such as btn_okay, text_error and text_subtitle map to camelCase fields.
      id = R.id.btn_okay;
      final Button btnOkay = ViewBindings.findChildViewById(rootView, id);
      if (btnOkay == null) {
        break missingId;
      }

      // The missing-view logic does not check this cast; a root of another type throws
      // ClassCastException.
      final ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.text_error;
      final TextView textError = ViewBindings.findChildViewById(rootView, id);
      if (textError == null) {
        break missingId;
      }

      id = R.id.text_subtitle;
      final TextView textSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (textSubtitle == null) {
        break missingId;
      }

      return new ActivityCommonErrorNtbalertBinding((ConstraintLayout) rootView, ErrorImage,
          bottomContainer, btnOkay, main, textError, textSubtitle);
    }
    // Example: with ErrorImage and bottomContainer present but btn_okay absent, id is
    // R.id.btn_okay here and the message names that resource.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
