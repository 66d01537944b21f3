/*
 * Binds a row layout holding a divider view, an image and a text view, from
 * R.layout.item_other_bank. inflate builds the row, and bind resolves its three children, throwing
 * on the first one missing.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvaren.sdk.R;

public final class ItemOtherBankBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so any view class under R.id.dividerLine is accepted and this lookup
   * cannot raise ClassCastException.
   */
  @NonNull
  public final View dividerLine;

  @NonNull
  public final ImageView ivBankLogo;

  @NonNull
  public final TextView tvBankName;

  private ItemOtherBankBinding(@NonNull LinearLayout rootView, @NonNull View dividerLine,
      @NonNull ImageView ivBankLogo, @NonNull TextView tvBankName) {
    this.rootView = rootView;
    this.dividerLine = dividerLine;
    this.ivBankLogo = ivBankLogo;
    this.tvBankName = tvBankName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOtherBankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOtherBankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the row's layout attributes resolve against it, while false keeps
    // the inflater from attaching; addView below needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_other_bank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOtherBankBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id kept for the error message.
    int id;
    // Lookups run divider, logo, then name; if both ivBankLogo and tvBankName are missing, only
    // R.id.ivBankLogo is reported, since the break leaves at the first null.
    missingId: {
      id = R.id.dividerLine;
      View dividerLine = ViewBindings.findChildViewById(rootView, id);
      if (dividerLine == null) {
        break missingId;
      }

      id = R.id.ivBankLogo;
      ImageView ivBankLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivBankLogo == null) {
        break missingId;
      }

      id = R.id.tvBankName;
      TextView tvBankName = ViewBindings.findChildViewById(rootView, id);
      if (tvBankName == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after the three lookups succeed, so a root of
      // another class throws ClassCastException here.
      return new ItemOtherBankBinding((LinearLayout) rootView, dividerLine, ivBankLogo, tvBankName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
