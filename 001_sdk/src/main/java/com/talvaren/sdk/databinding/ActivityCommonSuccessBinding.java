/*
 * Binds the common success screen under a ConstraintLayout root: an okay button, a success image,
 * and three texts for status, subtitle and user name. Both inflate overloads funnel into bind.
 * bind resolves the children by ID and fails with a NullPointerException naming the first ID it
 * could not find.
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

public final class ActivityCommonSuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnOkay;

  @NonNull
  public final ImageView successImage;

  @NonNull
  public final TextView textStatus;

  @NonNull
  public final TextView textSubtitle;

  @NonNull
  public final TextView textUsername;

  /**
   * Only bind calls this, after all five child lookups have returned non-null views.
   */
  private ActivityCommonSuccessBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnOkay,
      @NonNull ImageView successImage, @NonNull TextView textStatus, @NonNull TextView textSubtitle,
      @NonNull TextView textUsername) {
    this.rootView = rootView;
    this.btnOkay = btnOkay;
    this.successImage = successImage;
    this.textStatus = textStatus;
    this.textSubtitle = textSubtitle;
    this.textUsername = textUsername;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommonSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the caller must place getRoot into a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommonSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout's own root because attachToParent is passed as false here. A true flag
    // attaches it afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_common_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommonSuccessBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its ID for the error message.
    int id;
    // This layout uses camelCase IDs such as R.id.btnOkay, distinct from the R.id.btn_okay used by
    // the error screen, so the two screens' okay buttons are looked up under different IDs.
    missingId: {
      id = R.id.btnOkay;
      Button btnOkay = ViewBindings.findChildViewById(rootView, id);
      if (btnOkay == null) {
        break missingId;
      }

      id = R.id.successImage;
      ImageView successImage = ViewBindings.findChildViewById(rootView, id);
      if (successImage == null) {
        break missingId;
      }

      id = R.id.textStatus;
      TextView textStatus = ViewBindings.findChildViewById(rootView, id);
      if (textStatus == null) {
        break missingId;
      }

      id = R.id.textSubtitle;
      TextView textSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (textSubtitle == null) {
        break missingId;
      }

      id = R.id.textUsername;
      TextView textUsername = ViewBindings.findChildViewById(rootView, id);
      if (textUsername == null) {
        break missingId;
      }

      return new ActivityCommonSuccessBinding((ConstraintLayout) rootView, btnOkay, successImage,
          textStatus, textSubtitle, textUsername);
    }
    // Reached only via break. For example, if textSubtitle is absent, id equals R.id.textSubtitle
    // and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
