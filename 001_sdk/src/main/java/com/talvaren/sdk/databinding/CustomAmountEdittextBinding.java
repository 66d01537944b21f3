/*
 * Typed view holder for the amount-entry layout, built on the data binding runtime. The
 * constructor receives the five views once and exposes them as final fields. The static inflate
 * and bind methods pass R.layout.custom_amount_edittext to ViewDataBinding, so the runtime picks
 * the concrete subclass for that layout. The overloads without a component fill in
 * DataBindingUtil's default component and delegate to the deprecated overloads that take a
 * component explicitly.
 */
package com.talvaren.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talvaren.sdk.R;
import com.google.android.material.card.MaterialCardView;

public abstract class CustomAmountEdittextBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCardView cardEditText;

  @NonNull
  public final EditText editText;

  @NonNull
  public final TextView tvEditTextError;

  @NonNull
  public final TextView tvEditTextHeader;

  @NonNull
  public final View viewBlankSpace;

  /**
   * _localFieldCount tells the base class how many observable fields the binding tracks. The
   * subclass in this package passes 0 because it observes nothing.
   */
  public CustomAmountEdittextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCardView cardEditText, EditText editText, TextView tvEditTextError,
      TextView tvEditTextHeader, View viewBlankSpace) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardEditText = cardEditText;
    this.editText = editText;
    this.tvEditTextError = tvEditTextError;
    this.tvEditTextHeader = tvEditTextHeader;
    this.viewBlankSpace = viewBlankSpace;
  }

  @NonNull
  public static CustomAmountEdittextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CustomAmountEdittextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout id and returns the binding the runtime maps to it. root
    // and attachToRoot go to the inflater unchanged, so when attachToRoot is true root must be
    // non-null.
    return ViewDataBinding.<CustomAmountEdittextBinding>inflateInternal(inflater, R.layout.custom_amount_edittext, root, attachToRoot, component);
  }

  @NonNull
  public static CustomAmountEdittextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CustomAmountEdittextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CustomAmountEdittextBinding>inflateInternal(inflater, R.layout.custom_amount_edittext, null, false, component);
  }

  public static CustomAmountEdittextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CustomAmountEdittextBinding bind(@NonNull View view, @Nullable Object component) {
    // The base-class bind resolves a binding from the layout id and returns it as a general
    // ViewDataBinding. The cast narrows it to this type and fails if the view maps to another
    // binding class.
    return (CustomAmountEdittextBinding)bind(component, view, R.layout.custom_amount_edittext);
  }
}
