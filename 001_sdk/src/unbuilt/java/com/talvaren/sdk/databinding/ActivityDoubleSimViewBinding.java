/*
 * Binds the double-SIM layout: a continue button, an included circular loader, header and content
 * containers, several text views, and two option groups. Each option group is a LinearLayout with
 * a check ImageView and a TextView. The ConstraintLayout root is exposed both through getRoot and
 * as rootLayout. inflate builds the tree and passes its root to bind. bind checks each required id
 * in field order, binds the loader through its own binding class, and constructs the object only
 * after every lookup has succeeded. The first missing id stops the process and is reported by
 * resource name in a NullPointerException.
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

public final class ActivityDoubleSimViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnContinue;

  /**
   * Nested binding for the included loader; its inner views are reached through this object.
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
  public final LinearLayout poweredByLayout;

  @NonNull
  public final FrameLayout progressFragmentContainer;

  /**
   * Not looked up by id: bind stores the root view here, so rootLayout and getRoot() return the
   * same object.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * The sim1 and sim2 fields form two parallel groups, each a container, a check image and a text
   * view, bound under separate ids.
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

  /**
   * Arguments are positional and many share the TextView, ImageView or LinearLayout types.
   * Swapping two in the call from bind would still compile but leave fields pointing at the wrong
   * views.
   */
  private ActivityDoubleSimViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnContinue, @NonNull LoaderCommonCircularBinding circularLoader,
      @NonNull LinearLayout contentLayout, @NonNull ConstraintLayout headerLayout,
      @NonNull TextView infoLink, @NonNull ImageView ivBack, @NonNull LinearLayout poweredByLayout,
      @NonNull FrameLayout progressFragmentContainer, @NonNull ConstraintLayout rootLayout,
      @NonNull ImageView sim1Check, @NonNull LinearLayout sim1Option, @NonNull TextView sim1Text,
      @NonNull ImageView sim2Check, @NonNull LinearLayout sim2Option, @NonNull TextView sim2Text,
      @NonNull TextView subtitle, @NonNull TextView subtitleDesc, @NonNull TextView title,
      @NonNull TextView tvSetupTitle) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.circularLoader = circularLoader;
    this.contentLayout = contentLayout;
    this.headerLayout = headerLayout;
    this.infoLink = infoLink;
    this.ivBack = ivBack;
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
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDoubleSimViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDoubleSimViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params, while attaching happens below and requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_double_sim_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDoubleSimViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btnContinue;
      Button btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      // For an included layout the lookup returns a plain View, which is then bound by the nested
      // class below.
      id = R.id.circularLoader;
      View circularLoader = ViewBindings.findChildViewById(rootView, id);
      if (circularLoader == null) {
        break missingId;
      }
      // The nested bind runs before contentLayout and the later ids are looked up. Any failure
      // inside the loader's own views surfaces from the nested class before those later ids are
      // checked.
      LoaderCommonCircularBinding binding_circularLoader = LoaderCommonCircularBinding.bind(circularLoader);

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

      id = R.id.progressFragmentContainer;
      FrameLayout progressFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (progressFragmentContainer == null) {
        break missingId;
      }

      // The root is cast rather than searched for, so id is not updated. A root of another type
      // throws ClassCastException here instead of the missing-view message.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      // The two groups are checked in full, sim1 and then sim2, so a missing sim1 view is reported
      // even if sim2 views are also absent.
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

      // The root is passed twice, as rootView and as rootLayout, and the nested loader binding is
      // passed instead of the raw included view.
      return new ActivityDoubleSimViewBinding((ConstraintLayout) rootView, btnContinue,
          binding_circularLoader, contentLayout, headerLayout, infoLink, ivBack, poweredByLayout,
          progressFragmentContainer, rootLayout, sim1Check, sim1Option, sim1Text, sim2Check,
          sim2Option, sim2Text, subtitle, subtitleDesc, title, tvSetupTitle);
    }
    // For example, if sim2Text is absent but every earlier view exists, id is R.id.sim2Text and
    // its full resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
