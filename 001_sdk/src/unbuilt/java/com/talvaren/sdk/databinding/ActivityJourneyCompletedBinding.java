/*
 * Binds the activity_journey_completed layout: a ConstraintLayout root, also exposed as main, that
 * holds a Button btnGoToDashBoard, a checkmark ImageView, a LinearLayout contentLayout, title and
 * subtitle TextViews, and a child with id progressBar wrapped as a CommonLoaderBinding. Both
 * inflate overloads produce the view tree and pass its root to bind. bind resolves six children in
 * a fixed order and returns the holder only when all are present.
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

public final class ActivityJourneyCompletedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnGoToDashBoard;

  @NonNull
  public final ImageView checkmarkImage;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ConstraintLayout main;

  /**
   * Holds a CommonLoaderBinding built from the progressBar child rather than the child view
   * itself.
   */
  @NonNull
  public final CommonLoaderBinding progressBar;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView title;

  private ActivityJourneyCompletedBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnGoToDashBoard, @NonNull ImageView checkmarkImage,
      @NonNull LinearLayout contentLayout, @NonNull ConstraintLayout main,
      @NonNull CommonLoaderBinding progressBar, @NonNull TextView subTitle,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.btnGoToDashBoard = btnGoToDashBoard;
    this.checkmarkImage = checkmarkImage;
    this.contentLayout = contentLayout;
    this.main = main;
    this.progressBar = progressBar;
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
    View root = inflater.inflate(R.layout.activity_journey_completed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJourneyCompletedBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id before its lookup, so a missing view breaks out with id naming it. If
    // subTitle were absent, the first four children, including progressBar, would resolve and be
    // bound, id would be R.id.subTitle, and title would never be checked.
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

      // The root is taken by cast because findChildViewById searches only beneath rootView. This
      // step cannot break, and a root that is not a ConstraintLayout fails here with a
      // ClassCastException.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.progressBar;
      View progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      // CommonLoaderBinding.bind runs before the later lookups, so it is called even when subTitle
      // or title turns out to be missing and the whole bind then throws.
      CommonLoaderBinding binding_progressBar = CommonLoaderBinding.bind(progressBar);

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

      return new ActivityJourneyCompletedBinding((ConstraintLayout) rootView, btnGoToDashBoard,
          checkmarkImage, contentLayout, main, binding_progressBar, subTitle, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
