/*
 * Gives typed access to the views of the layout R.layout.activity_schedule_vkyc. The inflate
 * methods build the view tree and pass its root to bind. bind looks up each required child by ID,
 * wraps the included loader layout in its own LoaderAppreciateCoinBinding, and passes everything
 * to the private constructor. If any lookup comes back null, bind stops at that ID and throws a
 * NullPointerException naming it, so an instance exists only when every field was found. Callers
 * then read the public fields, and getRoot returns the inflated root itself.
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

public final class ActivityScheduleVkycBinding implements ViewBinding {
  /**
   * Root of the bound tree; getRoot returns it, and main refers to the same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView AgentImage;

  @NonNull
  public final ImageView AgentImageLogo;

  /**
   * Binding for the included loader layout rather than a plain view, so that layout's own children
   * are reached through this object.
   */
  @NonNull
  public final LoaderAppreciateCoinBinding appreciateCoinLoader;

  @NonNull
  public final LinearLayout bottomContainer;

  @NonNull
  public final Button btnScheduleVkyc;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivBack;

  /**
   * Not looked up by ID: bind fills it by casting rootView, so it is the same ConstraintLayout
   * that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final FrameLayout progressFragmentContainer;

  @NonNull
  public final TextView tvAfternoon;

  @NonNull
  public final TextView tvAuthorizationSuccessfulHeader;

  /**
   * Required like every other field, so any layout inflated under this name must contain both this
   * view and tvAuthorizationSuccessfulHeader, or bind throws.
   */
  @NonNull
  public final TextView tvAuthorizationSuccessfulHeaderLandscape;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvEvening;

  @NonNull
  public final TextView tvMorning;

  @NonNull
  public final TextView tvSetupTitle;

  /**
   * Private, so bind is the only way to get an instance, and bind calls it only after every lookup
   * has succeeded.
   */
  private ActivityScheduleVkycBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView AgentImage, @NonNull ImageView AgentImageLogo,
      @NonNull LoaderAppreciateCoinBinding appreciateCoinLoader,
      @NonNull LinearLayout bottomContainer, @NonNull Button btnScheduleVkyc,
      @NonNull FrameLayout contentFrame, @NonNull ConstraintLayout headerLayout,
      @NonNull ImageView ivArrow, @NonNull ImageView ivBack, @NonNull ConstraintLayout main,
      @NonNull FrameLayout progressFragmentContainer, @NonNull TextView tvAfternoon,
      @NonNull TextView tvAuthorizationSuccessfulHeader,
      @NonNull TextView tvAuthorizationSuccessfulHeaderLandscape, @NonNull TextView tvDate,
      @NonNull TextView tvEvening, @NonNull TextView tvMorning, @NonNull TextView tvSetupTitle) {
    this.rootView = rootView;
    this.AgentImage = AgentImage;
    this.AgentImageLogo = AgentImageLogo;
    this.appreciateCoinLoader = appreciateCoinLoader;
    this.bottomContainer = bottomContainer;
    this.btnScheduleVkyc = btnScheduleVkyc;
    this.contentFrame = contentFrame;
    this.headerLayout = headerLayout;
    this.ivArrow = ivArrow;
    this.ivBack = ivBack;
    this.main = main;
    this.progressFragmentContainer = progressFragmentContainer;
    this.tvAfternoon = tvAfternoon;
    this.tvAuthorizationSuccessfulHeader = tvAuthorizationSuccessfulHeader;
    this.tvAuthorizationSuccessfulHeaderLandscape = tvAuthorizationSuccessfulHeaderLandscape;
    this.tvDate = tvDate;
    this.tvEvening = tvEvening;
    this.tvMorning = tvMorning;
    this.tvSetupTitle = tvSetupTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScheduleVkycBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached tree with no parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScheduleVkycBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while never attaching here lets the inflater build layout params for the root
    // from that parent; attaching happens separately below.
    View root = inflater.inflate(R.layout.activity_schedule_vkyc, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScheduleVkycBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it still holds the ID that was not found.
    int id;
    // Each failed lookup breaks out of this block, skipping the constructor and falling through to
    // the throw at the end.
    missingId: {
      id = R.id.AgentImage;
      ImageView AgentImage = ViewBindings.findChildViewById(rootView, id);
      if (AgentImage == null) {
        break missingId;
      }

      id = R.id.AgentImageLogo;
      ImageView AgentImageLogo = ViewBindings.findChildViewById(rootView, id);
      if (AgentImageLogo == null) {
        break missingId;
      }

      id = R.id.appreciateCoinLoader;
      View appreciateCoinLoader = ViewBindings.findChildViewById(rootView, id);
      if (appreciateCoinLoader == null) {
        break missingId;
      }
      // The found view becomes the root of the included layout's binding; the field stores that
      // binding, not the view.
      LoaderAppreciateCoinBinding appreciateCoinLoaderBinding = LoaderAppreciateCoinBinding.bind(appreciateCoinLoader);

      id = R.id.bottomContainer;
      LinearLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.btnScheduleVkyc;
      Button btnScheduleVkyc = ViewBindings.findChildViewById(rootView, id);
      if (btnScheduleVkyc == null) {
        break missingId;
      }

      id = R.id.contentFrame;
      FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      id = R.id.headerLayout;
      ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.ivArrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // The root itself fills this field, so no lookup is needed; if the inflated root is not a
      // ConstraintLayout, this cast throws ClassCastException.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.progressFragmentContainer;
      FrameLayout progressFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (progressFragmentContainer == null) {
        break missingId;
      }

      id = R.id.tvAfternoon;
      TextView tvAfternoon = ViewBindings.findChildViewById(rootView, id);
      if (tvAfternoon == null) {
        break missingId;
      }

      id = R.id.tvAuthorizationSuccessfulHeader;
      TextView tvAuthorizationSuccessfulHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthorizationSuccessfulHeader == null) {
        break missingId;
      }

      id = R.id.tvAuthorizationSuccessfulHeaderLandscape;
      TextView tvAuthorizationSuccessfulHeaderLandscape = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthorizationSuccessfulHeaderLandscape == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvEvening;
      TextView tvEvening = ViewBindings.findChildViewById(rootView, id);
      if (tvEvening == null) {
        break missingId;
      }

      id = R.id.tvMorning;
      TextView tvMorning = ViewBindings.findChildViewById(rootView, id);
      if (tvMorning == null) {
        break missingId;
      }

      id = R.id.tvSetupTitle;
      TextView tvSetupTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSetupTitle == null) {
        break missingId;
      }

      // Reaching this line means every lookup returned non-null, so each @NonNull field is filled.
      return new ActivityScheduleVkycBinding((ConstraintLayout) rootView, AgentImage, AgentImageLogo,
          appreciateCoinLoaderBinding, bottomContainer, btnScheduleVkyc, contentFrame, headerLayout,
          ivArrow, ivBack, main, progressFragmentContainer, tvAfternoon,
          tvAuthorizationSuccessfulHeader, tvAuthorizationSuccessfulHeaderLandscape, tvDate,
          tvEvening, tvMorning, tvSetupTitle);
    }
    // getResourceName gives the full name in package:type/entry form, for example the package's
    // id/ivArrow when ivArrow was the first view missing. Lookups run in the order above, so only
    // the first missing ID is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
