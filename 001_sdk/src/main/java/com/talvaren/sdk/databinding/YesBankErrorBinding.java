/*
 * View binding for the yes_bank_error card layout: inflate builds the views and bind checks that
 * both text views exist before wrapping them. The root MaterialCardView is exposed as getRoot()
 * and again as the field main, so both refer to the same view. bind looks up txvDesc first and
 * txvTitle second, and the first one missing decides which id is named in the thrown
 * NullPointerException.
 */
package com.talvaren.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvaren.sdk.R;
import com.google.android.material.card.MaterialCardView;

public final class YesBankErrorBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView main;

  @NonNull
  public final TextView txvDesc;

  @NonNull
  public final TextView txvTitle;

  private YesBankErrorBinding(@NonNull MaterialCardView rootView, @NonNull MaterialCardView main,
      @NonNull TextView txvDesc, @NonNull TextView txvTitle) {
    this.rootView = rootView;
    this.main = main;
    this.txvDesc = txvDesc;
    this.txvTitle = txvTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static YesBankErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YesBankErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the view is added once by addView below; a null parent with
    // attachToParent true throws NullPointerException there.
    View root = inflater.inflate(R.layout.yes_bank_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YesBankErrorBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // main is the root cast, not a looked-up child; a root that is not a MaterialCardView throws
      // ClassCastException here, before any child lookup.
      MaterialCardView main = (MaterialCardView) rootView;

      // id is set before each lookup so the break path reports the view that failed.
      id = R.id.txvDesc;
      TextView txvDesc = ViewBindings.findChildViewById(rootView, id);
      if (txvDesc == null) {
        break missingId;
      }

      id = R.id.txvTitle;
      TextView txvTitle = ViewBindings.findChildViewById(rootView, id);
      if (txvTitle == null) {
        break missingId;
      }

      return new YesBankErrorBinding((MaterialCardView) rootView, main, txvDesc, txvTitle);
    }
    // Only reached when a lookup returned null; the resource name of the last id tried is put in
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
