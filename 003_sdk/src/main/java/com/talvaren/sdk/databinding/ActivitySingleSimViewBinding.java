/*
 * Maps the views of a screen with a coordinator root, header, content, terms text, a continue
 * button, a progress loader and a progress container onto typed public fields. inflate builds the
 * tree from R.layout.activity_single_sim_view and hands its root to bind. bind resolves each child
 * by id in a fixed order, converts the progressBar view into a LoaderAppreciateCoinBinding, and
 * treats the root itself as singleSimRootLayOut. All the views come from that one root, and a
 * NullPointerException names the first required id that cannot be found.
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
   * The view passed to bind, cast to CoordinatorLayout; getRoot returns it.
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
  public final LinearLayout layoutProceedTerms;

  @NonNull
  public final LinearLayout poweredByLayout;

  /**
   * A binding of the included loader layout rather than a View, so callers reach the loader's
   * parts through it.
   */
  @NonNull
  public final LoaderAppreciateCoinBinding progressBar;

  @NonNull
  public final FrameLayout progressFragmentContainer;

  /**
   * The same object as rootView, because bind casts the root instead of looking up a child.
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

  @NonNull
  public final TextView tvTermsAndConditions;

  /**
   * Private; bind is the only caller and supplies every argument after its null checks.
   */
  private ActivitySingleSimViewBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout bottomLayout, @NonNull Button btnContinue,
      @NonNull ConstraintLayout contentContainer, @NonNull LinearLayout contentLayout,
      @NonNull ConstraintLayout headerLayout, @NonNull TextView infoLink, @NonNull ImageView ivBack,
      @NonNull LinearLayout layoutProceedTerms, @NonNull LinearLayout poweredByLayout,
      @NonNull LoaderAppreciateCoinBinding progressBar,
      @NonNull FrameLayout progressFragmentContainer,
      @NonNull CoordinatorLayout singleSimRootLayOut, @NonNull TextView subtitle,
      @NonNull TextView subtitleDesc, @NonNull TextView title, @NonNull TextView tvSetupTitle,
      @NonNull TextView tvTermsAndConditions) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.btnContinue = btnContinue;
    this.contentContainer = contentContainer;
    this.contentLayout = contentLayout;
    this.headerLayout = headerLayout;
    this.infoLink = infoLink;
    this.ivBack = ivBack;
    this.layoutProceedTerms = layoutProceedTerms;
    this.poweredByLayout = poweredByLayout;
    this.progressBar = progressBar;
    this.progressFragmentContainer = progressFragmentContainer;
    this.singleSimRootLayOut = singleSimRootLayOut;
    this.subtitle = subtitle;
    this.subtitleDesc = subtitleDesc;
    this.title = title;
    this.tvSetupTitle = tvSetupTitle;
    this.tvTermsAndConditions = tvTermsAndConditions;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySingleSimViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root's layout parameters are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySingleSimViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater; the root is added here instead, while
    // parent is still used for its layout params. attachToParent true with a null parent throws a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_single_sim_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySingleSimViewBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.bottomLayout;
      // findChildViewById is generic, so the assignment casts the result; a view with this id but
      // another type throws ClassCastException rather than breaking out.
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      // The lookup order sets which id is reported when several are missing: the first one checked
      // wins.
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

      id = R.id.layoutProceedTerms;
      LinearLayout layoutProceedTerms = ViewBindings.findChildViewById(rootView, id);
      if (layoutProceedTerms == null) {
        break missingId;
      }

      id = R.id.poweredByLayout;
      LinearLayout poweredByLayout = ViewBindings.findChildViewById(rootView, id);
      if (poweredByLayout == null) {
        break missingId;
      }

      id = R.id.progressBar;
      // Kept as a plain View because only the included layout's root is needed; its own children
      // are resolved by the nested bind.
      View progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      // Reached only after the null check; any exception from the nested bind propagates out of
      // this method.
      LoaderAppreciateCoinBinding binding_progressBar = LoaderAppreciateCoinBinding.bind(progressBar);

      id = R.id.progressFragmentContainer;
      FrameLayout progressFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (progressFragmentContainer == null) {
        break missingId;
      }

      // No lookup here, so id keeps R.id.progressFragmentContainer. A root that is not a
      // CoordinatorLayout throws ClassCastException here, even if subtitle or a later view is also
      // missing.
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

      id = R.id.tvTermsAndConditions;
      TextView tvTermsAndConditions = ViewBindings.findChildViewById(rootView, id);
      if (tvTermsAndConditions == null) {
        break missingId;
      }

      // This cast repeats the earlier one on the same object, so both fields refer to one view.
      return new ActivitySingleSimViewBinding((CoordinatorLayout) rootView, bottomLayout,
          btnContinue, contentContainer, contentLayout, headerLayout, infoLink, ivBack,
          layoutProceedTerms, poweredByLayout, binding_progressBar, progressFragmentContainer,
          singleSimRootLayOut, subtitle, subtitleDesc, title, tvSetupTitle, tvTermsAndConditions);
    }
    // For example, if only subtitleDesc is missing, id was last set to R.id.subtitleDesc, and its
    // full resource name is added to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
