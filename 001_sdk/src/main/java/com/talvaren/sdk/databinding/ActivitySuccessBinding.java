/*
 * Binds the activity_success layout, whose root is a ConstraintLayout, to a holder with five named
 * children plus the root itself. inflate builds the tree and hands it to bind, which fetches
 * btnProcced, checkmarkImage, contentLayout, subTitle and title in that fixed order and stops at
 * the first absent one. A holder is made only when every lookup succeeds, so callers may use any
 * field without a null check.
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

@SuppressWarnings("unused")
public final class ActivitySuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnProcced;

  @NonNull
  public final ImageView checkmarkImage;

  @NonNull
  public final LinearLayout contentLayout;

  /**
   * This is the same object that getRoot returns, because bind fills it by casting the root
   * instead of by an ID lookup.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView title;

  private ActivitySuccessBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnProcced,
      @NonNull ImageView checkmarkImage, @NonNull LinearLayout contentLayout,
      @NonNull ConstraintLayout main, @NonNull TextView subTitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.btnProcced = btnProcced;
    this.checkmarkImage = checkmarkImage;
    this.contentLayout = contentLayout;
    this.main = main;
    this.subTitle = subTitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the root is built without parent layout params and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySuccessBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.btnProcced;
      TextView btnProcced = ViewBindings.findChildViewById(rootView, id);
      if (btnProcced == null) {
        break missingId;
      }

      id = R.id.checkmarkImage;
      ImageView checkmarkImage = ViewBindings.findChildViewById(rootView, id);
      if (checkmarkImage == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // main needs no lookup because the root is reused. If the root is not a ConstraintLayout, a
      // ClassCastException is thrown here, after the first three children have already been found.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.subTitle;
      TextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ActivitySuccessBinding((ConstraintLayout) rootView, btnProcced, checkmarkImage,
          contentLayout, main, subTitle, title);
    }
    // id still holds the ID of the lookup that failed. For example, with title absent, the message
    // ends in the resource name for R.id.title, in the form package:id/title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
