/*
 * Holds the views of the layout_numeric_keypad layout, whose LinearLayout root is exposed both
 * through getRoot and as the numericKeypad field. inflate creates the root and hands it to bind.
 * bind looks up the ivBackspace and ivDecimal images by id and throws with the missing id's name
 * if either is absent.
 */
package com.talvaren.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvaren.sdk.R;

public final class LayoutNumericKeypadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBackspace;

  @NonNull
  public final ImageView ivDecimal;

  @NonNull
  public final LinearLayout numericKeypad;

  /**
   * bind passes the same object as rootView and numericKeypad, so both references always point at
   * one view.
   */
  private LayoutNumericKeypadBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBackspace, @NonNull ImageView ivDecimal,
      @NonNull LinearLayout numericKeypad) {
    this.rootView = rootView;
    this.ivBackspace = ivBackspace;
    this.ivDecimal = ivDecimal;
    this.numericKeypad = numericKeypad;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNumericKeypadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNumericKeypadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching separately keeps the returned view the keypad root rather than the parent.
    View root = inflater.inflate(R.layout.layout_numeric_keypad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNumericKeypadBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.ivBackspace;
      ImageView ivBackspace = ViewBindings.findChildViewById(rootView, id);
      if (ivBackspace == null) {
        break missingId;
      }

      id = R.id.ivDecimal;
      ImageView ivDecimal = ViewBindings.findChildViewById(rootView, id);
      if (ivDecimal == null) {
        break missingId;
      }

      // numericKeypad is the root itself, so it needs no lookup and cannot be missing. The cast
      // throws ClassCastException if the root is not a LinearLayout, which is reached only after
      // both image lookups succeed.
      LinearLayout numericKeypad = (LinearLayout) rootView;

      return new LayoutNumericKeypadBinding((LinearLayout) rootView, ivBackspace, ivDecimal,
          numericKeypad);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
