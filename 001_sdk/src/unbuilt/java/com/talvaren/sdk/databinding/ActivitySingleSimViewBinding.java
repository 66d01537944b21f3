/*
 * Binds activity_single_sim_view, a layout rooted in a CoordinatorLayout with header, content and
 * bottom sections, a continue button, several text views, a fragment container and an included
 * loader. Either inflate overload produces the root and passes it to bind. bind looks up fourteen
 * children by id in declaration order, wraps the loader child in a LoaderAppreciateCoinBinding and
 * stores the root twice, as rootView and singleSimRootLayOut. The first child not found stops the
 * lookups and raises a NullPointerException naming its id.
 */
package com.talvaren.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvaren.sdk.R;

public final class ActivitySingleSimViewBinding implements ViewBinding {
  /**
   * Typed as CoordinatorLayout, so getRoot returns that type and bind casts the root to it. The
   * same instance is also exposed as singleSimRootLayOut.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final Button btnContinue;

  @NonNull
  public final ConstraintLayout contentContainer;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final TextView infoLink;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout poweredByLayout;

  /**
   * Nested binding for the included loader; callers reach the loader's views through it, not
   * through a raw View.
   */
  @NonNull
  public final LoaderAppreciateCoinBinding progressBar;

  @NonNull
  public final FrameLayout progressFragmentContainer;

  /**
   * Same object as the private rootView, exposed publicly; bind does not search for it by id.
   */
  @NonNull
  public final CoordinatorLayout singleSimRootLayOut;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView subtitleDesc;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvSetupTitle;

  private ActivitySingleSimViewBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout bottomLayout, @NonNull Button btnContinue,
      @NonNull ConstraintLayout contentContainer, @NonNull LinearLayout contentLayout,
      @NonNull ConstraintLayout headerLayout, @NonNull TextView infoLink, @NonNull ImageView ivBack,
      @NonNull LinearLayout poweredByLayout, @NonNull LoaderAppreciateCoinBinding progressBar,
      @NonNull FrameLayout progressFragmentContainer,
      @NonNull CoordinatorLayout singleSimRootLayOut, @NonNull TextView subtitle,
      @NonNull TextView subtitleDesc, @NonNull TextView title, @NonNull TextView tvSetupTitle) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.btnContinue = btnContinue;
    this.contentContainer = contentContainer;
    this.contentLayout = contentLayout;
    this.headerLayout = headerLayout;
    this.infoLink = infoLink;
    this.ivBack = ivBack;
    this.poweredByLayout = poweredByLayout;
    this.progressBar = progressBar;
    this.progressFragmentContainer = progressFragmentContainer;
    this.singleSimRootLayOut = singleSimRootLayOut;
    this.subtitle = subtitle;
    this.subtitleDesc = subtitleDesc;
    this.title = title;
    this.tvSetupTitle = tvSetupTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySingleSimViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySingleSimViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached. When attachToParent is true, the root is added with addView, which needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.activity_single_sim_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySingleSimViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run top to bottom and stop at the first absent child. Example: if infoLink is
    // missing, the block is left with id set to R.id.infoLink. ivBack and every later view are
    // then never looked up, and the message names infoLink only.
    missingId: {
      id = R.id.bottomLayout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.btnContinue;
      Button btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.contentContainer;
      ConstraintLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.headerLayout;
      ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.infoLink;
      TextView infoLink = ViewBindings.findChildViewById(rootView, id);
      if (infoLink == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.poweredByLayout;
      LinearLayout poweredByLayout = ViewBindings.findChildViewById(rootView, id);
      if (poweredByLayout == null) {
        break missingId;
      }

      id = R.id.progressBar;
      // Found as a plain View because the field stores a nested binding; the wrapping below
      // happens only after this null check passes.
      View progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      LoaderAppreciateCoinBinding binding_progressBar = LoaderAppreciateCoinBinding.bind(progressBar);

      id = R.id.progressFragmentContainer;
      FrameLayout progressFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (progressFragmentContainer == null) {
        break missingId;
      }

      // Cast placed between lookups: a root that is not a CoordinatorLayout fails here with
      // ClassCastException, after the earlier lookups have already succeeded.
      CoordinatorLayout singleSimRootLayOut = (CoordinatorLayout) rootView;

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.subtitleDesc;
      TextView subtitleDesc = ViewBindings.findChildViewById(rootView, id);
      if (subtitleDesc == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tvSetupTitle;
      TextView tvSetupTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSetupTitle == null) {
        break missingId;
      }

      return new ActivitySingleSimViewBinding((CoordinatorLayout) rootView, bottomLayout,
          btnContinue, contentContainer, contentLayout, headerLayout, infoLink, ivBack,
          poweredByLayout, binding_progressBar, progressFragmentContainer, singleSimRootLayOut,
          subtitle, subtitleDesc, title, tvSetupTitle);
    }
    // getResourceName turns the integer id into a readable resource name for the message. The
    // throw is a NullPointerException even though nothing was dereferenced.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
