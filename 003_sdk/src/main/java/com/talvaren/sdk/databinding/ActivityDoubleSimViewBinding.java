/*
 * Holds typed references to the views that the activity_double_sim_view layout must contain, so
 * callers reach them without repeated lookups. The inflate methods build the view tree from that
 * layout and pass its root to bind. bind looks up each required child id in a fixed order and
 * stops at the first one that is absent. Every reference is final and is set once by the private
 * constructor, which is called only from bind. The root ConstraintLayout also serves as
 * rootLayout, and the circular loader is wrapped in its own nested binding rather than held as a
 * plain view.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvaren.sdk.R;

/**
 * Implements ViewBinding so that code working with any binding can get the root through getRoot
 * without knowing this concrete layout.
 */
public final class ActivityDoubleSimViewBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot; it holds the same object as rootLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnContinue;

  /**
   * A nested binding over the loader view, not a View itself, so that view's own children are
   * reached through its fields.
   */
  @NonNull
  public final LoaderCommonCircularBinding circularLoader;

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

  @NonNull
  public final FrameLayout progressFragmentContainer;

  /**
   * Not found by id: bind fills this by casting the root view, so it and getRoot return one
   * instance.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * The sim1 fields and the sim2 fields below are matching sets of the same three view types:
   * ImageView, LinearLayout and TextView.
   */
  @NonNull
  public final ImageView sim1Check;

  @NonNull
  public final LinearLayout sim1Option;

  @NonNull
  public final TextView sim1Text;

  @NonNull
  public final ImageView sim2Check;

  @NonNull
  public final LinearLayout sim2Option;

  @NonNull
  public final TextView sim2Text;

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
   * Private so that instances come only from bind, which has already checked that every argument
   * is non-null.
   */
  private ActivityDoubleSimViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnContinue, @NonNull LoaderCommonCircularBinding circularLoader,
      @NonNull LinearLayout contentLayout, @NonNull ConstraintLayout headerLayout,
      @NonNull TextView infoLink, @NonNull ImageView ivBack,
      @NonNull LinearLayout layoutProceedTerms, @NonNull LinearLayout poweredByLayout,
      @NonNull FrameLayout progressFragmentContainer, @NonNull ConstraintLayout rootLayout,
      @NonNull ImageView sim1Check, @NonNull LinearLayout sim1Option, @NonNull TextView sim1Text,
      @NonNull ImageView sim2Check, @NonNull LinearLayout sim2Option, @NonNull TextView sim2Text,
      @NonNull TextView subtitle, @NonNull TextView subtitleDesc, @NonNull TextView title,
      @NonNull TextView tvSetupTitle, @NonNull TextView tvTermsAndConditions) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.circularLoader = circularLoader;
    this.contentLayout = contentLayout;
    this.headerLayout = headerLayout;
    this.infoLink = infoLink;
    this.ivBack = ivBack;
    this.layoutProceedTerms = layoutProceedTerms;
    this.poweredByLayout = poweredByLayout;
    this.progressFragmentContainer = progressFragmentContainer;
    this.rootLayout = rootLayout;
    this.sim1Check = sim1Check;
    this.sim1Option = sim1Option;
    this.sim1Text = sim1Text;
    this.sim2Check = sim2Check;
    this.sim2Option = sim2Option;
    this.sim2Text = sim2Text;
    this.subtitle = subtitle;
    this.subtitleDesc = subtitleDesc;
    this.title = title;
    this.tvSetupTitle = tvSetupTitle;
    this.tvTermsAndConditions = tvTermsAndConditions;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no layout params from a container
   * until the caller adds it somewhere.
   */
  @NonNull
  public static ActivityDoubleSimViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDoubleSimViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater even when attaching, so the parent only supplies layout params
    // for the root. Attaching is done separately with addView, which means parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_double_sim_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so the returned binding refers to the same views that now sit
    // in the parent.
    return bind(root);
  }

  /**
   * Expects rootView to be a ConstraintLayout whose subtree holds every listed id. If all lookups
   * before the cast succeed on a root of another type, the cast throws ClassCastException instead
   * of the missing-view error.
   */
  @NonNull
  public static ActivityDoubleSimViewBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its resource name can be reported.
    int id;
    // id is assigned before each lookup so that, after a break, it still names the view that was
    // not found. For example, if btnContinue is found but circularLoader is not, id holds
    // R.id.circularLoader and the exception message ends with that resource's name.
    missingId: {
      id = R.id.btnContinue;
      Button btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.circularLoader;
      View circularLoader = ViewBindings.findChildViewById(rootView, id);
      if (circularLoader == null) {
        break missingId;
      }
      // The nested binding is created only after the null check, so it is always given a view that
      // was actually found.
      LoaderCommonCircularBinding circularLoaderBinding = LoaderCommonCircularBinding.bind(circularLoader);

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

      id = R.id.progressFragmentContainer;
      FrameLayout progressFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (progressFragmentContainer == null) {
        break missingId;
      }

      // No lookup happens here because the root itself is the rootLayout view, so this step cannot
      // break out of the block.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.sim1Check;
      ImageView sim1Check = ViewBindings.findChildViewById(rootView, id);
      if (sim1Check == null) {
        break missingId;
      }

      id = R.id.sim1Option;
      LinearLayout sim1Option = ViewBindings.findChildViewById(rootView, id);
      if (sim1Option == null) {
        break missingId;
      }

      id = R.id.sim1Text;
      TextView sim1Text = ViewBindings.findChildViewById(rootView, id);
      if (sim1Text == null) {
        break missingId;
      }

      id = R.id.sim2Check;
      ImageView sim2Check = ViewBindings.findChildViewById(rootView, id);
      if (sim2Check == null) {
        break missingId;
      }

      id = R.id.sim2Option;
      LinearLayout sim2Option = ViewBindings.findChildViewById(rootView, id);
      if (sim2Option == null) {
        break missingId;
      }

      id = R.id.sim2Text;
      TextView sim2Text = ViewBindings.findChildViewById(rootView, id);
      if (sim2Text == null) {
        break missingId;
      }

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

      // Reached only when every lookup has succeeded. The root is cast again for the rootView
      // field, so rootView and rootLayout hold the same reference.
      return new ActivityDoubleSimViewBinding((ConstraintLayout) rootView, btnContinue,
          circularLoaderBinding, contentLayout, headerLayout, infoLink, ivBack,
          layoutProceedTerms, poweredByLayout, progressFragmentContainer, rootLayout, sim1Check,
          sim1Option, sim1Text, sim2Check, sim2Option, sim2Text, subtitle, subtitleDesc, title,
          tvSetupTitle, tvTermsAndConditions);
    }
    // getResourceName turns the numeric id into a readable package:type/entry string for the
    // message. A missing view is reported as a NullPointerException that carries this name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
