/*
 * Wraps an inflated error-screen layout so its views can be reached as typed fields. Either
 * inflate method builds the view tree from the layout resource and hands the root to bind. bind
 * looks up each required child by id and builds the binding only when every one is found;
 * otherwise it throws, naming the first missing id. The root view itself serves as both getRoot()
 * and the main field.
 */
package com.talvaren.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvaren.sdk.R;

public final class ActivityErrorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnProcced;

  @NonNull
  public final ImageView checkmarkImage;

  @NonNull
  public final LinearLayout contentLayout;

  /**
   * Refers to the same ConstraintLayout object as rootView, since bind passes the cast root for
   * both.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView title;

  private ActivityErrorBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnProcced,
      @NonNull ImageView checkmarkImage, @NonNull LinearLayout contentLayout,
      @NonNull ConstraintLayout main, @NonNull TextView subTitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.btnProcced = btnProcced;
    this.checkmarkImage = checkmarkImage;
    this.contentLayout = contentLayout;
    this.main = main;
    this.subTitle = subTitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityErrorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the inflated root gets no layout params from
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding the view afterwards keeps root pointing at the
    // inflated layout rather than at the parent, which is the view bind needs.
    View root = inflater.inflate(R.layout.activity_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityErrorBinding bind(@NonNull View rootView) {
    // On a failed lookup, id holds the missing view's id for the error below.
    int id;
    // The lookups run in a fixed order inside a labelled block; the first null breaks out with id
    // still set to that view's id, so only the first missing view is reported.
    missingId: {
      id = R.id.btnProcced;
      TextView btnProcced = ViewBindings.findChildViewById(rootView, id);
      if (btnProcced == null) {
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

      // The root is taken as main with no lookup, so a root that is not a ConstraintLayout fails
      // here with ClassCastException rather than the missing-view error.
      ConstraintLayout main = (ConstraintLayout) rootView;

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

      return new ActivityErrorBinding((ConstraintLayout) rootView, btnProcced, checkmarkImage,
          contentLayout, main, subTitle, title);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
