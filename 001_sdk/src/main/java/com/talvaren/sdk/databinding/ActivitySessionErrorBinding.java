/*
 * Holds typed references to the six named children of the activity_session_error layout, and
 * exposes the ConstraintLayout root only through getRoot. Both inflate overloads end in bind,
 * which looks up each child in a fixed order. bind passes them all to the private constructor, so
 * an instance exists only when every view was found. A missing view ends the lookup at once and
 * raises a NullPointerException that names that view.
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

public final class ActivitySessionErrorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bottomContainer;

  @NonNull
  public final Button btnOkay;

  @NonNull
  public final TextView goToDashboard;

  @NonNull
  public final ImageView sessionExpiredImage;

  @NonNull
  public final TextView textSessionExpired;

  @NonNull
  public final TextView textSubtitle;

  private ActivitySessionErrorBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bottomContainer, @NonNull Button btnOkay,
      @NonNull TextView goToDashboard, @NonNull ImageView sessionExpiredImage,
      @NonNull TextView textSessionExpired, @NonNull TextView textSubtitle) {
    this.rootView = rootView;
    this.bottomContainer = bottomContainer;
    this.btnOkay = btnOkay;
    this.goToDashboard = goToDashboard;
    this.sessionExpiredImage = sessionExpiredImage;
    this.textSessionExpired = textSessionExpired;
    this.textSubtitle = textSubtitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySessionErrorBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no parent-derived layout params and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySessionErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is still passed so the inflater can build layout params for it, while attaching
    // is done by hand below; with attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_session_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySessionErrorBinding bind(@NonNull View rootView) {
    // Keeps the ID being looked up so a missing view can be reported by name.
    int id;
    // Because id is set before each search, a break leaves it on the failing view; for example, if
    // btn_okay is absent, bottomContainer was already found, btn_okay is reported, and the four
    // later views are not searched.
    missingId: {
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

      id = R.id.sessionExpiredImage;
      ImageView sessionExpiredImage = ViewBindings.findChildViewById(rootView, id);
      if (sessionExpiredImage == null) {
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

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ActivitySessionErrorBinding((ConstraintLayout) rootView, bottomContainer, btnOkay,
          goToDashboard, sessionExpiredImage, textSessionExpired, textSubtitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
