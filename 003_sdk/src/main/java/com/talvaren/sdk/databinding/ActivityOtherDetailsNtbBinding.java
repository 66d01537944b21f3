/*
 * Binds the activity_other_details_ntb form layout to typed fields: a header with a back icon and
 * title, a scroll view, father and mother name inputs (each a TextInputLayout, an EditText, a
 * container and an error TextView), an education dropdown, a proceed button, a progress
 * FrameLayout and a nested LoaderCommonCircularBinding. Both inflate overloads inflate the layout
 * and hand the root to bind. bind resolves the children one at a time in a fixed order and aborts
 * on the first one that is missing. The private constructor therefore only receives views that
 * were all found.
 */
package com.talvaren.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvaren.sdk.R;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityOtherDetailsNtbBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnProceed;

  /**
   * Holds the binding built from the view under R.id.commonLoader, not that view itself. Reach the
   * loader's views through this binding's own fields or its getRoot.
   */
  @NonNull
  public final LoaderCommonCircularBinding commonLoader;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final AutoCompleteTextView dropdownEducation;

  @NonNull
  public final LinearLayout educationContainer;

  @NonNull
  public final EditText etFatherName;

  @NonNull
  public final EditText etMotherName;

  @NonNull
  public final LinearLayout fatherNameContainer;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final ImageView ivBack;

  /**
   * The same object as rootView and getRoot. It is taken by casting the root, not by a child
   * lookup.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final LinearLayout motherNameContainer;

  @NonNull
  public final FrameLayout progressFragmentContainer;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextInputLayout tilFatherName;

  @NonNull
  public final TextInputLayout tilMotherName;

  @NonNull
  public final TextView tvFatherNameError;

  @NonNull
  public final TextView tvMotherNameError;

  @NonNull
  public final TextView tvSetupTitle;

  /**
   * Private, so instances come only from bind after every lookup has passed. The parameter order
   * matches the argument list in bind, so adding a view means changing the field, this signature
   * and that call together.
   */
  private ActivityOtherDetailsNtbBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnProceed, @NonNull LoaderCommonCircularBinding commonLoader,
      @NonNull LinearLayout contentLayout, @NonNull AutoCompleteTextView dropdownEducation,
      @NonNull LinearLayout educationContainer, @NonNull EditText etFatherName,
      @NonNull EditText etMotherName, @NonNull LinearLayout fatherNameContainer,
      @NonNull ConstraintLayout headerLayout, @NonNull ImageView ivBack,
      @NonNull ConstraintLayout main, @NonNull LinearLayout motherNameContainer,
      @NonNull FrameLayout progressFragmentContainer, @NonNull ScrollView scrollView,
      @NonNull TextInputLayout tilFatherName, @NonNull TextInputLayout tilMotherName,
      @NonNull TextView tvFatherNameError, @NonNull TextView tvMotherNameError,
      @NonNull TextView tvSetupTitle) {
    this.rootView = rootView;
    this.btnProceed = btnProceed;
    this.commonLoader = commonLoader;
    this.contentLayout = contentLayout;
    this.dropdownEducation = dropdownEducation;
    this.educationContainer = educationContainer;
    this.etFatherName = etFatherName;
    this.etMotherName = etMotherName;
    this.fatherNameContainer = fatherNameContainer;
    this.headerLayout = headerLayout;
    this.ivBack = ivBack;
    this.main = main;
    this.motherNameContainer = motherNameContainer;
    this.progressFragmentContainer = progressFragmentContainer;
    this.scrollView = scrollView;
    this.tilFatherName = tilFatherName;
    this.tilMotherName = tilMotherName;
    this.tvFatherNameError = tvFatherNameError;
    this.tvMotherNameError = tvMotherNameError;
    this.tvSetupTitle = tvSetupTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOtherDetailsNtbBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOtherDetailsNtbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params because attachToRoot is false. The addView below
    // attaches the view when requested, so attachToParent set to true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_other_details_ntb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOtherDetailsNtbBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every failed lookup breaks out of this labeled block to the error code after it. Because id
    // is reassigned before each lookup, it then still names the view that was not found.
    missingId: {
      // The lookups run in the order below, and that order decides which id is reported when
      // several are missing. For example, with both btnProceed and tvSetupTitle absent, the
      // exception names btnProceed, because the first failure ends the block.
      id = R.id.btnProceed;
      // findChildViewById is generic, so the result is cast to Button at this assignment. A view
      // with this id but of another type throws ClassCastException, not the missing-view error.
      Button btnProceed = ViewBindings.findChildViewById(rootView, id);
      if (btnProceed == null) {
        break missingId;
      }

      id = R.id.commonLoader;
      View commonLoader = ViewBindings.findChildViewById(rootView, id);
      if (commonLoader == null) {
        break missingId;
      }
      // The nested binding is built only after the null check above, so
      // LoaderCommonCircularBinding.bind is never handed null.
      LoaderCommonCircularBinding binding_commonLoader = LoaderCommonCircularBinding.bind(commonLoader);

      id = R.id.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.dropdownEducation;
      AutoCompleteTextView dropdownEducation = ViewBindings.findChildViewById(rootView, id);
      if (dropdownEducation == null) {
        break missingId;
      }

      id = R.id.educationContainer;
      LinearLayout educationContainer = ViewBindings.findChildViewById(rootView, id);
      if (educationContainer == null) {
        break missingId;
      }

      id = R.id.etFatherName;
      EditText etFatherName = ViewBindings.findChildViewById(rootView, id);
      if (etFatherName == null) {
        break missingId;
      }

      id = R.id.etMotherName;
      EditText etMotherName = ViewBindings.findChildViewById(rootView, id);
      if (etMotherName == null) {
        break missingId;
      }

      id = R.id.fatherNameContainer;
      LinearLayout fatherNameContainer = ViewBindings.findChildViewById(rootView, id);
      if (fatherNameContainer == null) {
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

      // The root is cast instead of looked up. If the root is not a ConstraintLayout, this throws
      // ClassCastException, even though every earlier lookup succeeded.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.motherNameContainer;
      LinearLayout motherNameContainer = ViewBindings.findChildViewById(rootView, id);
      if (motherNameContainer == null) {
        break missingId;
      }

      id = R.id.progressFragmentContainer;
      FrameLayout progressFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (progressFragmentContainer == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tilFatherName;
      TextInputLayout tilFatherName = ViewBindings.findChildViewById(rootView, id);
      if (tilFatherName == null) {
        break missingId;
      }

      id = R.id.tilMotherName;
      TextInputLayout tilMotherName = ViewBindings.findChildViewById(rootView, id);
      if (tilMotherName == null) {
        break missingId;
      }

      id = R.id.tvFatherNameError;
      TextView tvFatherNameError = ViewBindings.findChildViewById(rootView, id);
      if (tvFatherNameError == null) {
        break missingId;
      }

      id = R.id.tvMotherNameError;
      TextView tvMotherNameError = ViewBindings.findChildViewById(rootView, id);
      if (tvMotherNameError == null) {
        break missingId;
      }

      id = R.id.tvSetupTitle;
      TextView tvSetupTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSetupTitle == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups returned a view. The root is passed twice, once as
      // rootView and once as main.
      return new ActivityOtherDetailsNtbBinding((ConstraintLayout) rootView, btnProceed,
          binding_commonLoader, contentLayout, dropdownEducation, educationContainer, etFatherName,
          etMotherName, fatherNameContainer, headerLayout, ivBack, main, motherNameContainer,
          progressFragmentContainer, scrollView, tilFatherName, tilMotherName, tvFatherNameError,
          tvMotherNameError, tvSetupTitle);
    }
    // getResourceName turns the failed id into its full package:type/entry name for the message.
    // It throws Resources.NotFoundException instead if the id cannot be resolved.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
