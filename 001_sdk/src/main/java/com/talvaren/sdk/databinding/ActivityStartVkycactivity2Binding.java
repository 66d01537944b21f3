/*
 * Gives typed, ready-looked-up references to the views of the activity_start_vkycactivity2 layout.
 * Callers start with inflate, which builds the view tree from that layout, optionally adds it to a
 * parent, and hands the root to bind. bind finds each required child by id and fails fast, naming
 * the first id that is absent in its lookup order. The loader include is wrapped in its own
 * LoaderCommonCircularBinding. All fields are final and are set once in the private constructor,
 * so one binding always describes one fixed tree.
 */
package com.talvaren.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvaren.sdk.R;

public final class ActivityStartVkycactivity2Binding implements ViewBinding {
  /**
   * Exposed only through getRoot. It is the view that was given to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bottomContainer;

  @NonNull
  public final Button btnProceed;

  @NonNull
  public final CheckBox cbAgreeTerms;

  /**
   * Holds a nested binding rather than a view, so the include's own children are reached through
   * this object.
   */
  @NonNull
  public final LoaderCommonCircularBinding circularLoader;

  @NonNull
  public final NestedScrollView contentFrame;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout layoutAgreeTerms;

  @NonNull
  public final FrameLayout progressFragmentContainer;

  @NonNull
  public final TextView tvAgreeTerms;

  @NonNull
  public final TextView tvAuthorizationSuccessfulHeader;

  @NonNull
  public final TextView tvSetupTitle;

  @NonNull
  public final TextView tvTermsAndConditions;

  private ActivityStartVkycactivity2Binding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bottomContainer, @NonNull Button btnProceed,
      @NonNull CheckBox cbAgreeTerms, @NonNull LoaderCommonCircularBinding circularLoader,
      @NonNull NestedScrollView contentFrame, @NonNull LinearLayout footerLayout,
      @NonNull ConstraintLayout headerLayout, @NonNull ImageView ivBack,
      @NonNull LinearLayout layoutAgreeTerms, @NonNull FrameLayout progressFragmentContainer,
      @NonNull TextView tvAgreeTerms, @NonNull TextView tvAuthorizationSuccessfulHeader,
      @NonNull TextView tvSetupTitle, @NonNull TextView tvTermsAndConditions) {
    this.rootView = rootView;
    this.bottomContainer = bottomContainer;
    this.btnProceed = btnProceed;
    this.cbAgreeTerms = cbAgreeTerms;
    this.circularLoader = circularLoader;
    this.contentFrame = contentFrame;
    this.footerLayout = footerLayout;
    this.headerLayout = headerLayout;
    this.ivBack = ivBack;
    this.layoutAgreeTerms = layoutAgreeTerms;
    this.progressFragmentContainer = progressFragmentContainer;
    this.tvAgreeTerms = tvAgreeTerms;
    this.tvAuthorizationSuccessfulHeader = tvAuthorizationSuccessfulHeader;
    this.tvSetupTitle = tvSetupTitle;
    this.tvTermsAndConditions = tvTermsAndConditions;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same instance on every call, the root of the tree this binding was built from.
    return rootView;
  }

  @NonNull
  public static ActivityStartVkycactivity2Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the returned root is detached and the caller must set it
    // as content or add it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStartVkycactivity2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false, so the call returns the layout's own root rather
    // than the parent. The parent, when given, still supplies the layout params.
    View root = inflater.inflate(R.layout.activity_start_vkycactivity2, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, because the root is added by
      // hand here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStartVkycactivity2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is assigned before each lookup, so when a check breaks it already holds the failing id.
    // For example, if bottomContainer is found but btnProceed is not, the block exits with id
    // equal to R.id.btnProceed.
    missingId: {
      id = R.id.bottomContainer;
      // findChildViewById searches the children of rootView, not rootView itself.
      LinearLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.btnProceed;
      Button btnProceed = ViewBindings.findChildViewById(rootView, id);
      if (btnProceed == null) {
        break missingId;
      }

      id = R.id.cbAgreeTerms;
      CheckBox cbAgreeTerms = ViewBindings.findChildViewById(rootView, id);
      if (cbAgreeTerms == null) {
        break missingId;
      }

      id = R.id.circularLoader;
      View circularLoader = ViewBindings.findChildViewById(rootView, id);
      if (circularLoader == null) {
        break missingId;
      }
      // Wrapping only happens after the include's root was found, so bind never receives null.
      LoaderCommonCircularBinding binding_circularLoader = LoaderCommonCircularBinding.bind(circularLoader);

      id = R.id.contentFrame;
      NestedScrollView contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      id = R.id.footerLayout;
      LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.headerLayout;
      ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.layoutAgreeTerms;
      LinearLayout layoutAgreeTerms = ViewBindings.findChildViewById(rootView, id);
      if (layoutAgreeTerms == null) {
        break missingId;
      }

      id = R.id.progressFragmentContainer;
      FrameLayout progressFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (progressFragmentContainer == null) {
        break missingId;
      }

      id = R.id.tvAgreeTerms;
      TextView tvAgreeTerms = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreeTerms == null) {
        break missingId;
      }

      id = R.id.tvAuthorizationSuccessfulHeader;
      TextView tvAuthorizationSuccessfulHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthorizationSuccessfulHeader == null) {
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

      // The cast runs only after all lookups succeed. A root of any other type fails here with
      // ClassCastException rather than with the missing-view message.
      return new ActivityStartVkycactivity2Binding((ConstraintLayout) rootView, bottomContainer,
          btnProceed, cbAgreeTerms, binding_circularLoader, contentFrame, footerLayout,
          headerLayout, ivBack, layoutAgreeTerms, progressFragmentContainer, tvAgreeTerms,
          tvAuthorizationSuccessfulHeader, tvSetupTitle, tvTermsAndConditions);
    }
    // Turns the numeric id into its full resource name so the message identifies which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means no caller ever receives a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
