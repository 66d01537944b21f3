/*
 * Binds the activity_progess_gradient layout, exposing its ConstraintLayout root twice, through
 * getRoot and as main, plus the LinearLayout with ID progressBar_2. inflate creates the view tree
 * and hands its root to bind, which casts the root and looks up the one child, throwing if that
 * child is absent.
 */
package com.talvaren.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvaren.sdk.R;

public final class ActivityProgessGradientBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same instance as rootView, kept under a second name.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final LinearLayout progressBar2;

  private ActivityProgessGradientBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout main, @NonNull LinearLayout progressBar2) {
    this.rootView = rootView;
    this.main = main;
    this.progressBar2 = progressBar2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProgessGradientBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProgessGradientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the layout's own root rather than the parent; a true
    // attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_progess_gradient, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProgessGradientBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // main is the cast root, so it needs no lookup and no null check; the cast throws
      // ClassCastException if the root is another type.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.progressBar_2;
      LinearLayout progressBar2 = ViewBindings.findChildViewById(rootView, id);
      // progressBar_2 is the only lookup here, so it is the only way to reach the break.
      if (progressBar2 == null) {
        break missingId;
      }

      return new ActivityProgessGradientBinding((ConstraintLayout) rootView, main, progressBar2);
    }
    // id still holds R.id.progressBar_2 at this point, so the message always names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
