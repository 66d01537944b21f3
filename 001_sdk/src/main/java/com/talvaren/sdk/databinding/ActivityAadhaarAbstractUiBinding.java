/*
 * Binds the views of the activity_aadhaar_abstract_ui layout to typed fields, so an activity can
 * reach them without repeated lookups. A caller either inflates the layout through one of the
 * inflate methods, which then call bind, or passes an already inflated root straight to bind. bind
 * looks up every child view by id in a fixed order and builds a binding only when all of them are
 * found. The first missing view stops it with a NullPointerException that names that id. Every
 * field is final, so a binding is a fixed snapshot of the view tree.
 */
package com.talvaren.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvaren.sdk.R;

/**
 * Instances come only from bind, because the constructor is private, so no field is null once a
 * caller holds a binding.
 */
public final class ActivityAadhaarAbstractUiBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; it is the same object as the main field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText aadhaarNumberinput;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnProcced;

  @NonNull
  public final ConstraintLayout constraint1;

  @NonNull
  public final ConstraintLayout constraint2;

  @NonNull
  public final ConstraintLayout constraintBottom;

  @NonNull
  public final ConstraintLayout constraintHeader;

  @NonNull
  public final ConstraintLayout constraintHeader3;

  @NonNull
  public final ConstraintLayout constraintHeader4;

  @NonNull
  public final ConstraintLayout constraintHeader5;

  @NonNull
  public final ConstraintLayout constraintHeader6;

  @NonNull
  public final CheckBox declareCheckbox1;

  @NonNull
  public final CheckBox declareCheckbox2;

  @NonNull
  public final CheckBox declareCheckbox3;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivYesBank;

  /**
   * Not filled by a child lookup: bind casts the root view into it, so it always refers to the
   * same ConstraintLayout as rootView.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final ScrollView scrollView1;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores each found view as given. The argument order must match the call at the end of bind,
   * because many parameters share a type and a swap would still compile.
   */
  private ActivityAadhaarAbstractUiBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText aadhaarNumberinput, @NonNull TextView btnCancel,
      @NonNull TextView btnProcced, @NonNull ConstraintLayout constraint1,
      @NonNull ConstraintLayout constraint2, @NonNull ConstraintLayout constraintBottom,
      @NonNull ConstraintLayout constraintHeader, @NonNull ConstraintLayout constraintHeader3,
      @NonNull ConstraintLayout constraintHeader4, @NonNull ConstraintLayout constraintHeader5,
      @NonNull ConstraintLayout constraintHeader6, @NonNull CheckBox declareCheckbox1,
      @NonNull CheckBox declareCheckbox2, @NonNull CheckBox declareCheckbox3,
      @NonNull View divider, @NonNull ImageView imageView1, @NonNull ImageView ivBack,
      @NonNull ImageView ivYesBank, @NonNull ConstraintLayout main,
      @NonNull ScrollView scrollView1, @NonNull TextView textView1, @NonNull TextView textView2,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.aadhaarNumberinput = aadhaarNumberinput;
    this.btnCancel = btnCancel;
    this.btnProcced = btnProcced;
    this.constraint1 = constraint1;
    this.constraint2 = constraint2;
    this.constraintBottom = constraintBottom;
    this.constraintHeader = constraintHeader;
    this.constraintHeader3 = constraintHeader3;
    this.constraintHeader4 = constraintHeader4;
    this.constraintHeader5 = constraintHeader5;
    this.constraintHeader6 = constraintHeader6;
    this.declareCheckbox1 = declareCheckbox1;
    this.declareCheckbox2 = declareCheckbox2;
    this.declareCheckbox3 = declareCheckbox3;
    this.divider = divider;
    this.imageView1 = imageView1;
    this.ivBack = ivBack;
    this.ivYesBank = ivYesBank;
    this.main = main;
    this.scrollView1 = scrollView1;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAadhaarAbstractUiBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and the
    // caller must attach it, for example with setContentView(binding.getRoot()).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAadhaarAbstractUiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and adding the view afterwards lets parent supply layout
    // parameters while keeping the layout's own root as the view passed to bind; letting inflate
    // attach it would return the parent instead.
    View root = inflater.inflate(R.layout.activity_aadhaar_abstract_ui, parent, false);
    if (attachToParent) {
      // Passing attachToParent true with a null parent throws NullPointerException here, since
      // parent is used without a check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAadhaarAbstractUiBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup assigns id before searching, so when a break leaves this block, id still names
    // the missing view; for example, if btnCancel is absent, id holds R.id.btnCancel and the
    // message reports that name.
    missingId: {
      id = R.id.aadhaar_numberinput;
      // The search covers the views below rootView but not rootView itself, and a found view of
      // the wrong class raises ClassCastException at this assignment rather than producing a null.
      EditText aadhaarNumberinput = ViewBindings.findChildViewById(rootView, id);
      if (aadhaarNumberinput == null) {
        break missingId;
      }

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

      id = R.id.constraint1;
      ConstraintLayout constraint1 = ViewBindings.findChildViewById(rootView, id);
      if (constraint1 == null) {
        break missingId;
      }

      id = R.id.constraint2;
      ConstraintLayout constraint2 = ViewBindings.findChildViewById(rootView, id);
      if (constraint2 == null) {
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

      id = R.id.constraintHeader3;
      ConstraintLayout constraintHeader3 = ViewBindings.findChildViewById(rootView, id);
      if (constraintHeader3 == null) {
        break missingId;
      }

      id = R.id.constraintHeader4;
      ConstraintLayout constraintHeader4 = ViewBindings.findChildViewById(rootView, id);
      if (constraintHeader4 == null) {
        break missingId;
      }

      id = R.id.constraintHeader5;
      ConstraintLayout constraintHeader5 = ViewBindings.findChildViewById(rootView, id);
      if (constraintHeader5 == null) {
        break missingId;
      }

      id = R.id.constraintHeader6;
      ConstraintLayout constraintHeader6 = ViewBindings.findChildViewById(rootView, id);
      if (constraintHeader6 == null) {
        break missingId;
      }

      id = R.id.declare_checkbox1;
      CheckBox declareCheckbox1 = ViewBindings.findChildViewById(rootView, id);
      if (declareCheckbox1 == null) {
        break missingId;
      }

      id = R.id.declare_checkbox2;
      CheckBox declareCheckbox2 = ViewBindings.findChildViewById(rootView, id);
      if (declareCheckbox2 == null) {
        break missingId;
      }

      id = R.id.declare_checkbox3;
      CheckBox declareCheckbox3 = ViewBindings.findChildViewById(rootView, id);
      if (declareCheckbox3 == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.imageView1;
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivYesBank;
      ImageView ivYesBank = ViewBindings.findChildViewById(rootView, id);
      if (ivYesBank == null) {
        break missingId;
      }

      // This is a cast rather than a lookup, so a layout root that is not a ConstraintLayout
      // throws ClassCastException instead of the missing-id error.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.scrollView1;
      ScrollView scrollView1 = ViewBindings.findChildViewById(rootView, id);
      if (scrollView1 == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all twenty-two child lookups succeed; rootView is passed twice, once as
      // the root and once as main.
      return new ActivityAadhaarAbstractUiBinding((ConstraintLayout) rootView, aadhaarNumberinput,
          btnCancel, btnProcced, constraint1, constraint2, constraintBottom, constraintHeader,
          constraintHeader3, constraintHeader4, constraintHeader5, constraintHeader6,
          declareCheckbox1, declareCheckbox2, declareCheckbox3, divider, imageView1, ivBack,
          ivYesBank, main, scrollView1, textView1, textView2, tvTitle);
    }
    // Turns the numeric id left by the failed lookup into its resource name, so the error shows a
    // layout id rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
