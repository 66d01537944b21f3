/*
 * Holds typed references to the views of the activity_journey_completed layout, which includes a
 * button, a checkmark image, a progress bar, and title and subtitle text. inflate builds the tree
 * and passes its root to bind. bind looks up the six child ids in order, reuses the root
 * ConstraintLayout as main, and throws on the first id that is absent.
 */
package com.talvaren.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvaren.sdk.R;

public final class ActivityJourneyCompletedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnGoToDashBoard;

  @NonNull
  public final ImageView checkmarkImage;

  @NonNull
  public final LinearLayout contentLayout;

  /**
   * Assigned from the root itself rather than found by id, so main and getRoot are the same
   * instance.
   */
  @NonNull
  public final ConstraintLayout main;

  /**
   * A plain ProgressBar, unlike the other screens' loaders, which are held as nested bindings.
   */
  @NonNull
  public final ProgressBar progressLoader;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView title;

  /**
   * Private so that objects come only from bind, after every reference has been checked for null.
   */
  private ActivityJourneyCompletedBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnGoToDashBoard, @NonNull ImageView checkmarkImage,
      @NonNull LinearLayout contentLayout, @NonNull ConstraintLayout main,
      @NonNull ProgressBar progressLoader, @NonNull TextView subTitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.btnGoToDashBoard = btnGoToDashBoard;
    this.checkmarkImage = checkmarkImage;
    this.contentLayout = contentLayout;
    this.main = main;
    this.progressLoader = progressLoader;
    this.subTitle = subTitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJourneyCompletedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJourneyCompletedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the parent only supplies layout params. When
    // attachToParent is true, parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.activity_journey_completed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJourneyCompletedBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its resource name can be reported.
    int id;
    // id is set before each lookup so that, after a break, it still names the missing view. For
    // example, if btnGoToDashBoard and checkmarkImage are found but contentLayout is not, the
    // message carries contentLayout's resource name.
    missingId: {
      id = R.id.btnGoToDashBoard;
      Button btnGoToDashBoard = ViewBindings.findChildViewById(rootView, id);
      if (btnGoToDashBoard == null) {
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

      // This step is a cast, so it cannot break out of the block. A root of another type throws
      // ClassCastException here, after the first three lookups have passed.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.progressLoader;
      ProgressBar progressLoader = ViewBindings.findChildViewById(rootView, id);
      if (progressLoader == null) {
        break missingId;
      }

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

      // Reached only after all six lookups succeed; rootView and main receive the same reference.
      return new ActivityJourneyCompletedBinding((ConstraintLayout) rootView, btnGoToDashBoard,
          checkmarkImage, contentLayout, main, progressLoader, subTitle, title);
    }
    // Turns the numeric id of the absent view into its resource name for the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
