/*
 * Binds the activity_aadhaar_number layout to typed fields. inflate builds the view tree and hands
 * it to bind. bind looks up sixteen required children by id in a fixed order, then either builds
 * the binding from all of them or throws a NullPointerException naming the first id it could not
 * find. The root itself must be a ConstraintLayout and is exposed twice, through getRoot and as
 * main. Every field is final and set once in the private constructor, so an instance always has
 * every view filled.
 */
package com.talvaren.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvaren.sdk.R;
import com.google.android.material.card.MaterialCardView;

public final class ActivityAadhaarNumberBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind also stores this same object in main.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnProcced;

  @NonNull
  public final MaterialCardView cardAadhaar;

  @NonNull
  public final CheckBox checkBox1;

  @NonNull
  public final ConstraintLayout constraintBottom;

  @NonNull
  public final ConstraintLayout constraintHeader;

  @NonNull
  public final EditText edAadharNo;

  @NonNull
  public final ImageView ivAadhaarPlaceHolder;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivLanguage;

  @NonNull
  public final ImageView ivSpeaker;

  @NonNull
  public final ImageView ivYesBank;

  /**
   * Filled by casting the root, not by an id lookup, so it can never be the view reported missing.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final TextView tvCheckbox1;

  @NonNull
  public final TextView tvEdittextTitle;

  @NonNull
  public final TextView tvLanguage;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind once every lookup has succeeded; the argument order
   * must match the call in bind.
   */
  private ActivityAadhaarNumberBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnCancel, @NonNull TextView btnProcced,
      @NonNull MaterialCardView cardAadhaar, @NonNull CheckBox checkBox1,
      @NonNull ConstraintLayout constraintBottom, @NonNull ConstraintLayout constraintHeader,
      @NonNull EditText edAadharNo, @NonNull ImageView ivAadhaarPlaceHolder,
      @NonNull ImageView ivBack, @NonNull ImageView ivLanguage, @NonNull ImageView ivSpeaker,
      @NonNull ImageView ivYesBank, @NonNull ConstraintLayout main, @NonNull TextView tvCheckbox1,
      @NonNull TextView tvEdittextTitle, @NonNull TextView tvLanguage, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnProcced = btnProcced;
    this.cardAadhaar = cardAadhaar;
    this.checkBox1 = checkBox1;
    this.constraintBottom = constraintBottom;
    this.constraintHeader = constraintHeader;
    this.edAadharNo = edAadharNo;
    this.ivAadhaarPlaceHolder = ivAadhaarPlaceHolder;
    this.ivBack = ivBack;
    this.ivLanguage = ivLanguage;
    this.ivSpeaker = ivSpeaker;
    this.ivYesBank = ivYesBank;
    this.main = main;
    this.tvCheckbox1 = tvCheckbox1;
    this.tvEdittextTitle = tvEdittextTitle;
    this.tvLanguage = tvLanguage;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAadhaarNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAadhaarNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so the view is added to parent only by the explicit
    // addView; attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.activity_aadhaar_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAadhaarNumberBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so when a lookup returns null the break leaves it
    // holding the id of the missing view.
    missingId: {
      id = R.id.btnCancel;
      // findChildViewById searches the root's descendants and returns null on a miss. Its result
      // is cast to the declared type, so a view of another class under this id throws
      // ClassCastException instead of taking the break.
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnProcced;
      TextView btnProcced = ViewBindings.findChildViewById(rootView, id);
      if (btnProcced == null) {
        break missingId;
      }

      id = R.id.cardAadhaar;
      MaterialCardView cardAadhaar = ViewBindings.findChildViewById(rootView, id);
      if (cardAadhaar == null) {
        break missingId;
      }

      id = R.id.checkBox1;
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

      id = R.id.edAadharNo;
      EditText edAadharNo = ViewBindings.findChildViewById(rootView, id);
      if (edAadharNo == null) {
        break missingId;
      }

      id = R.id.ivAadhaarPlaceHolder;
      ImageView ivAadhaarPlaceHolder = ViewBindings.findChildViewById(rootView, id);
      if (ivAadhaarPlaceHolder == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivLanguage;
      ImageView ivLanguage = ViewBindings.findChildViewById(rootView, id);
      if (ivLanguage == null) {
        break missingId;
      }

      id = R.id.ivSpeaker;
      ImageView ivSpeaker = ViewBindings.findChildViewById(rootView, id);
      if (ivSpeaker == null) {
        break missingId;
      }

      id = R.id.ivYesBank;
      ImageView ivYesBank = ViewBindings.findChildViewById(rootView, id);
      if (ivYesBank == null) {
        break missingId;
      }

      // No lookup happens here, so id stays R.id.ivYesBank until the next assignment; any failure
      // after this line still reports its own id.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.tvCheckbox1;
      TextView tvCheckbox1 = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckbox1 == null) {
        break missingId;
      }

      id = R.id.tvEdittextTitle;
      TextView tvEdittextTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEdittextTitle == null) {
        break missingId;
      }

      id = R.id.tvLanguage;
      TextView tvLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguage == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups found a view.
      return new ActivityAadhaarNumberBinding((ConstraintLayout) rootView, btnCancel, btnProcced,
          cardAadhaar, checkBox1, constraintBottom, constraintHeader, edAadharNo,
          ivAadhaarPlaceHolder, ivBack, ivLanguage, ivSpeaker, ivYesBank, main, tvCheckbox1,
          tvEdittextTitle, tvLanguage, tvTitle);
    }
    // Example: if edAadharNo is absent, the block exits at its check and the later lookups never
    // run. getResourceName then turns R.id.edAadharNo into a name of the form
    // package:id/edAadharNo for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
