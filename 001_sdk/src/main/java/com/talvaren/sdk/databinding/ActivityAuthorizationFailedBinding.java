/*
 * Holds typed references to the views of the activity_authorization_failed layout for the code
 * that shows that screen. inflate creates the tree, and bind then resolves each child by id in a
 * fixed order before the private constructor stores the results. The main field and rootView point
 * to the same ConstraintLayout. The first lookup that returns null ends bind with a
 * NullPointerException naming that view's resource.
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

public final class ActivityAuthorizationFailedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnProcced;

  @NonNull
  public final ImageView checkmarkImage;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final TextView infoTextSecond;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final LinearLayout poweredByLayout;

  @NonNull
  public final TextView welcomeText;

  private ActivityAuthorizationFailedBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnProcced, @NonNull ImageView checkmarkImage,
      @NonNull LinearLayout contentLayout, @NonNull TextView infoText,
      @NonNull TextView infoTextSecond, @NonNull ConstraintLayout main,
      @NonNull LinearLayout poweredByLayout, @NonNull TextView welcomeText) {
    this.rootView = rootView;
    this.btnProcced = btnProcced;
    this.checkmarkImage = checkmarkImage;
    this.contentLayout = contentLayout;
    this.infoText = infoText;
    this.infoTextSecond = infoTextSecond;
    this.main = main;
    this.poweredByLayout = poweredByLayout;
    this.welcomeText = welcomeText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAuthorizationFailedBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; a caller that wants the layout parameters of a
    // container should use the three-argument form.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAuthorizationFailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to supply layout parameters, because attachToRoot is false. If
    // attachToParent is true, parent must be non-null, since addView is then called on it.
    View root = inflater.inflate(R.layout.activity_authorization_failed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAuthorizationFailedBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    missingId: {
      // btnProcced is declared as a TextView, and the lookup result is cast to that type on
      // assignment. A view of an unrelated class under this id fails with ClassCastException
      // instead of the missing-view message.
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

      id = R.id.infoText;
      TextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      id = R.id.infoTextSecond;
      TextView infoTextSecond = ViewBindings.findChildViewById(rootView, id);
      if (infoTextSecond == null) {
        break missingId;
      }

      // This cast falls between lookups, after infoTextSecond and before poweredByLayout. With a
      // root that is not a ConstraintLayout and poweredByLayout also absent, the
      // ClassCastException is thrown and no missing-view message is produced.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.poweredByLayout;
      LinearLayout poweredByLayout = ViewBindings.findChildViewById(rootView, id);
      if (poweredByLayout == null) {
        break missingId;
      }

      id = R.id.welcomeText;
      TextView welcomeText = ViewBindings.findChildViewById(rootView, id);
      if (welcomeText == null) {
        break missingId;
      }

      // Reached only when all seven lookups have succeeded. The root is passed twice, once as
      // rootView for getRoot and once as main.
      return new ActivityAuthorizationFailedBinding((ConstraintLayout) rootView, btnProcced,
          checkmarkImage, contentLayout, infoText, infoTextSecond, main, poweredByLayout,
          welcomeText);
    }
    // id names the lookup that failed. For example, if infoText is missing, the three lookups
    // before it succeed and the message ends with package:id/infoText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
