/*
 * Binds the activity_ntbconsent layout: two TextView buttons, a CheckBox with its label, two inner
 * ConstraintLayouts, two ImageViews and two more TextViews. inflate creates the tree and passes
 * its root to bind, which fetches ten children by id in a fixed order. It takes the root itself as
 * main, then builds the binding. If any child is missing, bind stops at that lookup and throws a
 * NullPointerException naming that id, so a returned binding has every field non-null.
 */
package com.talvaren.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvaren.sdk.R;

public final class ActivityNtbconsentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnProcced;

  @NonNull
  public final CheckBox checkBox1;

  @NonNull
  public final ConstraintLayout constraintBottom;

  @NonNull
  public final ConstraintLayout constraintHeader;

  @NonNull
  public final ImageView ivConsent;

  @NonNull
  public final ImageView ivYesBank;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final TextView tvCheckbox1;

  @NonNull
  public final TextView tvConsent;

  @NonNull
  public final TextView tvTitle;

  private ActivityNtbconsentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnCancel, @NonNull TextView btnProcced, @NonNull CheckBox checkBox1,
      @NonNull ConstraintLayout constraintBottom, @NonNull ConstraintLayout constraintHeader,
      @NonNull ImageView ivConsent, @NonNull ImageView ivYesBank, @NonNull ConstraintLayout main,
      @NonNull TextView tvCheckbox1, @NonNull TextView tvConsent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnProcced = btnProcced;
    this.checkBox1 = checkBox1;
    this.constraintBottom = constraintBottom;
    this.constraintHeader = constraintHeader;
    this.ivConsent = ivConsent;
    this.ivYesBank = ivYesBank;
    this.main = main;
    this.tvCheckbox1 = tvCheckbox1;
    this.tvConsent = tvConsent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNtbconsentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNtbconsentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation; a true attachToParent needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_ntbconsent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNtbconsentBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so a missing view can be reported by name.
    int id;
    // Each id is stored before its lookup so the break leaves the failing id behind. For example,
    // if the first four views exist but constraintHeader does not, id holds R.id.constraintHeader
    // and the exception names it, even though later views such as tvTitle were never checked.
    missingId: {
      id = R.id.btnCancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnProcced;
      TextView btnProcced = ViewBindings.findChildViewById(rootView, id);
      if (btnProcced == null) {
        break missingId;
      }

      id = R.id.checkBox1;
      // checkBox1 and tvCheckbox1 are looked up separately and must both exist; the label is not
      // taken from the CheckBox.
      CheckBox checkBox1 = ViewBindings.findChildViewById(rootView, id);
      if (checkBox1 == null) {
        break missingId;
      }

      id = R.id.constraintBottom;
      ConstraintLayout constraintBottom = ViewBindings.findChildViewById(rootView, id);
      if (constraintBottom == null) {
        break missingId;
      }

      id = R.id.constraintHeader;
      ConstraintLayout constraintHeader = ViewBindings.findChildViewById(rootView, id);
      if (constraintHeader == null) {
        break missingId;
      }

      id = R.id.ivConsent;
      ImageView ivConsent = ViewBindings.findChildViewById(rootView, id);
      if (ivConsent == null) {
        break missingId;
      }

      id = R.id.ivYesBank;
      ImageView ivYesBank = ViewBindings.findChildViewById(rootView, id);
      if (ivYesBank == null) {
        break missingId;
      }

      // The root carries the main id, so it is taken by cast instead of by a lookup, and id is
      // left unchanged. A root that is not a ConstraintLayout fails here with ClassCastException,
      // not with the missing-id message.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.tvCheckbox1;
      TextView tvCheckbox1 = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckbox1 == null) {
        break missingId;
      }

      id = R.id.tvConsent;
      TextView tvConsent = ViewBindings.findChildViewById(rootView, id);
      if (tvConsent == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The same root object is passed twice, once as rootView and once as main.
      return new ActivityNtbconsentBinding((ConstraintLayout) rootView, btnCancel, btnProcced,
          checkBox1, constraintBottom, constraintHeader, ivConsent, ivYesBank, main, tvCheckbox1,
          tvConsent, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
