/*
 * Binds the date_options layout, a RelativeLayout row holding a check icon and an option label, to
 * typed final fields. The inflate overloads feed bind, which uses the root itself as the container
 * and looks up only the two children by id.
 */
package com.talvaren.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvaren.sdk.R;

public final class DateOptionsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final TextView tvOption;

  private DateOptionsBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout container,
      @NonNull ImageView ivCheck, @NonNull TextView tvOption) {
    this.rootView = rootView;
    this.container = container;
    this.ivCheck = ivCheck;
    this.tvOption = tvOption;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DateOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DateOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other inflate forms, false keeps the inflated layout root as the returned view
    // while parent still shapes its layout params.
    View root = inflater.inflate(R.layout.date_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DateOptionsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that could not be found.
    int id;
    missingId: {
      // The container is the root itself, so it is cast rather than searched for and has no
      // missing-id check. A non-RelativeLayout root throws ClassCastException here.
      RelativeLayout container = (RelativeLayout) rootView;

      // Only ivCheck and tvOption can be missing; id ends up holding the first of them not found.
      id = R.id.ivCheck;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.tvOption;
      TextView tvOption = ViewBindings.findChildViewById(rootView, id);
      if (tvOption == null) {
        break missingId;
      }

      return new DateOptionsBinding((RelativeLayout) rootView, container, ivCheck, tvOption);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
