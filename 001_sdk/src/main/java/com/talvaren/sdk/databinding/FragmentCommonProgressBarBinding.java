/*
 * Binds three progress bars and their container in the common progress layout, with inflate
 * building R.layout.fragment_common_progress_bar and passing its root to bind. The root is exposed
 * twice, through getRoot and as commonProgressBarRoot, and both refer to the same object.
 */
package com.talvaren.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvaren.sdk.R;

public final class FragmentCommonProgressBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView; bind fills both from the root, so anything done to the view through
   * one field shows through the other.
   */
  @NonNull
  public final ConstraintLayout commonProgressBarRoot;

  @NonNull
  public final ProgressBar progressBar1;

  @NonNull
  public final ProgressBar progressBar2;

  @NonNull
  public final ProgressBar progressBar3;

  @NonNull
  public final LinearLayout progressContainer;

  private FragmentCommonProgressBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout commonProgressBarRoot, @NonNull ProgressBar progressBar1,
      @NonNull ProgressBar progressBar2, @NonNull ProgressBar progressBar3,
      @NonNull LinearLayout progressContainer) {
    this.rootView = rootView;
    this.commonProgressBarRoot = commonProgressBarRoot;
    this.progressBar1 = progressBar1;
    this.progressBar2 = progressBar2;
    this.progressBar3 = progressBar3;
    this.progressContainer = progressContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommonProgressBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommonProgressBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_common_progress_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root is cast before any lookup, so a root that is not a ConstraintLayout throws
   * ClassCastException before any child is searched; findChildViewById looks only among the root's
   * descendants, which is why the root is taken by cast and not by id.
   */
  @NonNull
  public static FragmentCommonProgressBarBinding bind(@NonNull View rootView) {
    // The root view itself is the commonProgressBarRoot layout.
    ConstraintLayout commonProgressBarRoot = (ConstraintLayout) rootView;

    // The first missing view breaks out of the block with its id kept for the error message.
    int id;
    // Example: with progressBar1 and progressBar2 present but progressBar3 absent, the break
    // leaves with id equal to R.id.progressBar3, and progressContainer is never searched.
    missingId: {
      id = R.id.progressBar1;
      ProgressBar progressBar1 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar1 == null) {
        break missingId;
      }

      id = R.id.progressBar2;
      ProgressBar progressBar2 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar2 == null) {
        break missingId;
      }

      id = R.id.progressBar3;
      ProgressBar progressBar3 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar3 == null) {
        break missingId;
      }

      id = R.id.progressContainer;
      LinearLayout progressContainer = ViewBindings.findChildViewById(rootView, id);
      if (progressContainer == null) {
        break missingId;
      }

      // rootView is cast again here; it is the same object as commonProgressBarRoot, so both
      // constructor arguments refer to one view.
      return new FragmentCommonProgressBarBinding((ConstraintLayout) rootView,
          commonProgressBarRoot, progressBar1, progressBar2, progressBar3, progressContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
