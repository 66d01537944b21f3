/*
 * Binds the views of the manual bank-statement upload layout to typed fields. Calling code can
 * then reach the two EditText inputs, their TextInputLayout wrappers, the two error TextViews and
 * the proceed and back controls without doing its own lookups. Either inflate overload creates the
 * layout and hands its root to bind. bind finds each required child by id and builds the instance
 * through the private constructor, and it can also be called directly on a view inflated
 * elsewhere. Every field is final and set once, and getRoot returns the same ConstraintLayout that
 * main holds.
 */
package com.talvaren.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvaren.sdk.R;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityUploadBankStatementManuallyBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind passes the same object as main, so the two fields always
   * refer to one view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout accountContainer;

  @NonNull
  public final Button btnProceed;

  @NonNull
  public final EditText etAccountHolder;

  @NonNull
  public final EditText etAccountNumber;

  @NonNull
  public final ImageView ivBack;

  /**
   * Not looked up by id: bind assigns the root itself, cast to ConstraintLayout, so this equals
   * rootView.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final LinearLayout mainContainer;

  @NonNull
  public final LinearLayout nameContainer;

  @NonNull
  public final TextInputLayout tilAccountHolder;

  @NonNull
  public final TextInputLayout tilAccountNumber;

  /**
   * Separate error TextViews for the account-number and name inputs. This class only exposes them
   * and never sets their text or visibility.
   */
  @NonNull
  public final TextView tvAccountError;

  @NonNull
  public final TextView tvNameError;

  @NonNull
  public final TextView tvUploadDesc;

  @NonNull
  public final TextView tvUploadTitle;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so no argument is null when
   * the fields are set.
   */
  private ActivityUploadBankStatementManuallyBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout accountContainer, @NonNull Button btnProceed,
      @NonNull EditText etAccountHolder, @NonNull EditText etAccountNumber,
      @NonNull ImageView ivBack, @NonNull ConstraintLayout main,
      @NonNull LinearLayout mainContainer, @NonNull LinearLayout nameContainer,
      @NonNull TextInputLayout tilAccountHolder, @NonNull TextInputLayout tilAccountNumber,
      @NonNull TextView tvAccountError, @NonNull TextView tvNameError,
      @NonNull TextView tvUploadDesc, @NonNull TextView tvUploadTitle) {
    this.rootView = rootView;
    this.accountContainer = accountContainer;
    this.btnProceed = btnProceed;
    this.etAccountHolder = etAccountHolder;
    this.etAccountNumber = etAccountNumber;
    this.ivBack = ivBack;
    this.main = main;
    this.mainContainer = mainContainer;
    this.nameContainer = nameContainer;
    this.tilAccountHolder = tilAccountHolder;
    this.tilAccountNumber = tilAccountNumber;
    this.tvAccountError = tvAccountError;
    this.tvNameError = tvNameError;
    this.tvUploadDesc = tvUploadDesc;
    this.tvUploadTitle = tvUploadTitle;
  }

  /**
   * Satisfies ViewBinding by returning the root view that bind received.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUploadBankStatementManuallyBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUploadBankStatementManuallyBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater uses parent only to build layout params.
    // Attaching, when asked, is done by the addView below, which means parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_upload_bank_statement_manually, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so if a required view is missing the exception is thrown with
    // the root already added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityUploadBankStatementManuallyBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the id of the first missing one is reported.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the id just tried.
    // Success returns inside the block, so the lines after it run only on failure. Example: if
    // etAccountHolder is absent, accountContainer and btnProceed are found, id is
    // R.id.etAccountHolder at the break, and the message names it; the later views are never
    // checked.
    missingId: {
      id = R.id.accountContainer;
      LinearLayout accountContainer = ViewBindings.findChildViewById(rootView, id);
      if (accountContainer == null) {
        break missingId;
      }

      id = R.id.btnProceed;
      Button btnProceed = ViewBindings.findChildViewById(rootView, id);
      if (btnProceed == null) {
        break missingId;
      }

      id = R.id.etAccountHolder;
      EditText etAccountHolder = ViewBindings.findChildViewById(rootView, id);
      if (etAccountHolder == null) {
        break missingId;
      }

      id = R.id.etAccountNumber;
      EditText etAccountNumber = ViewBindings.findChildViewById(rootView, id);
      if (etAccountNumber == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // The root is cast rather than searched for, so id is not updated here. A root that is not a
      // ConstraintLayout fails with ClassCastException instead of the missing-view error.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.mainContainer;
      LinearLayout mainContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainContainer == null) {
        break missingId;
      }

      id = R.id.nameContainer;
      LinearLayout nameContainer = ViewBindings.findChildViewById(rootView, id);
      if (nameContainer == null) {
        break missingId;
      }

      id = R.id.tilAccountHolder;
      TextInputLayout tilAccountHolder = ViewBindings.findChildViewById(rootView, id);
      if (tilAccountHolder == null) {
        break missingId;
      }

      id = R.id.tilAccountNumber;
      TextInputLayout tilAccountNumber = ViewBindings.findChildViewById(rootView, id);
      if (tilAccountNumber == null) {
        break missingId;
      }

      id = R.id.tvAccountError;
      TextView tvAccountError = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountError == null) {
        break missingId;
      }

      id = R.id.tvNameError;
      TextView tvNameError = ViewBindings.findChildViewById(rootView, id);
      if (tvNameError == null) {
        break missingId;
      }

      id = R.id.tvUploadDesc;
      TextView tvUploadDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadDesc == null) {
        break missingId;
      }

      id = R.id.tvUploadTitle;
      TextView tvUploadTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadTitle == null) {
        break missingId;
      }

      // Every lookup succeeded, so all fourteen public fields are non-null. The root is cast again
      // for the private field, giving rootView and main the same object.
      return new ActivityUploadBankStatementManuallyBinding((ConstraintLayout) rootView,
          accountContainer, btnProceed, etAccountHolder, etAccountNumber, ivBack, main,
          mainContainer, nameContainer, tilAccountHolder, tilAccountNumber, tvAccountError,
          tvNameError, tvUploadDesc, tvUploadTitle);
    }
    // getResourceName turns the int id into its full package:type/entry name so the message is
    // readable. Every break follows an assignment to id, which Java's definite-assignment rule
    // needs for this use.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so a layout that lacks a required view fails as soon as
    // it is bound.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
