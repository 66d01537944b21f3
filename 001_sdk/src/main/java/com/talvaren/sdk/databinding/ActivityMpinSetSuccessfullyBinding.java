/*
 * Binds the views of the activity_mpin_set_successfully layout to typed fields: a button, an
 * image, a container and two text views. Both inflate overloads inflate that layout and pass its
 * root to bind. bind looks up each child by id and builds the holder only when all five are found.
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

public final class ActivityMpinSetSuccessfullyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnOkay;

  @NonNull
  public final ImageView successImage;

  @NonNull
  public final LinearLayout textButtonContainer;

  @NonNull
  public final TextView textError;

  @NonNull
  public final TextView textSubtitle;

  /**
   * Private, so instances come only from bind, which has checked every argument for null first.
   */
  private ActivityMpinSetSuccessfullyBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnOkay, @NonNull ImageView successImage,
      @NonNull LinearLayout textButtonContainer, @NonNull TextView textError,
      @NonNull TextView textSubtitle) {
    this.rootView = rootView;
    this.btnOkay = btnOkay;
    this.successImage = successImage;
    this.textButtonContainer = textButtonContainer;
    this.textError = textError;
    this.textSubtitle = textSubtitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMpinSetSuccessfullyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMpinSetSuccessfullyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false and adds the view afterwards. That way the returned root
    // is the inflated layout itself, not the parent that inflate returns when it attaches.
    View root = inflater.inflate(R.layout.activity_mpin_set_successfully, parent, false);
    // Attaching requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMpinSetSuccessfullyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is set before each lookup so that after a break it names the view not found. For example,
    // if btn_okay exists but successImage does not, id holds R.id.successImage at the throw.
    missingId: {
      id = R.id.btn_okay;
      Button btnOkay = ViewBindings.findChildViewById(rootView, id);
      if (btnOkay == null) {
        break missingId;
      }

      id = R.id.successImage;
      ImageView successImage = ViewBindings.findChildViewById(rootView, id);
      if (successImage == null) {
        break missingId;
      }

      id = R.id.textButtonContainer;
      LinearLayout textButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (textButtonContainer == null) {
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

      // Reached only when all five lookups succeed; the cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new ActivityMpinSetSuccessfullyBinding((ConstraintLayout) rootView, btnOkay,
          successImage, textButtonContainer, textError, textSubtitle);
    }
    // Converts the numeric id to its resource name so the message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
