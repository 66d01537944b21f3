/*
 * Binds the common error screen layout under a ConstraintLayout root: an error image, a bottom
 * container, an okay button, a go-to-dashboard text and two message texts. Callers inflate through
 * either inflate overload or pass an existing view to bind. bind looks the children up by ID in a
 * fixed order and stops at the first absent one, so a constructed binding holds no null child.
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

public final class ActivityCommonErrorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ErrorImage;

  @NonNull
  public final LinearLayout bottomContainer;

  @NonNull
  public final Button btnOkay;

  @NonNull
  public final TextView goToDashboard;

  @NonNull
  public final TextView textError;

  @NonNull
  public final TextView textSubtitle;

  /**
   * Private. bind is the only caller, and it passes children it has already checked for null.
   */
  private ActivityCommonErrorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ErrorImage, @NonNull LinearLayout bottomContainer, @NonNull Button btnOkay,
      @NonNull TextView goToDashboard, @NonNull TextView textError, @NonNull TextView textSubtitle) {
    this.rootView = rootView;
    this.ErrorImage = ErrorImage;
    this.bottomContainer = bottomContainer;
    this.btnOkay = btnOkay;
    this.goToDashboard = goToDashboard;
    this.textError = textError;
    this.textSubtitle = textSubtitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommonErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommonErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, then added by hand below, so bind always receives the layout's root
    // rather than the parent.
    View root = inflater.inflate(R.layout.activity_common_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommonErrorBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its ID for the error message.
    int id;
    // Checks run in the order the fields are declared. If both btn_okay and text_error were
    // missing, only btn_okay would be reported, because the block is left at the first failure.
    missingId: {
      id = R.id.ErrorImage;
      ImageView ErrorImage = ViewBindings.findChildViewById(rootView, id);
      if (ErrorImage == null) {
        break missingId;
      }

      id = R.id.bottomContainer;
      LinearLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.btn_okay;
      Button btnOkay = ViewBindings.findChildViewById(rootView, id);
      if (btnOkay == null) {
        break missingId;
      }

      id = R.id.goToDashboard;
      TextView goToDashboard = ViewBindings.findChildViewById(rootView, id);
      if (goToDashboard == null) {
        break missingId;
      }

      id = R.id.text_error;
      TextView textError = ViewBindings.findChildViewById(rootView, id);
      if (textError == null) {
        break missingId;
      }

      id = R.id.text_subtitle;
      TextView textSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (textSubtitle == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a ConstraintLayout fails
      // here only after every child lookup has succeeded.
      return new ActivityCommonErrorBinding((ConstraintLayout) rootView, ErrorImage,
          bottomContainer, btnOkay, goToDashboard, textError, textSubtitle);
    }
    // id holds the last ID tried, which is the one that was missing; its full resource name is put
    // into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
