/*
 * Concrete binding for the amount-entry layout. The constructor has mapBindings fill a six-slot
 * array from the view tree. It passes slots 1 to 5 to the parent's view fields and keeps slot 0 as
 * the root ConstraintLayout. No variables or observable fields exist, so the dirty-flag cycle of
 * invalidateAll, requestRebind and executeBindings only sets and clears one flag under the
 * object's lock.
 */
package com.talvaren.sdk.databinding;

import binding.AppBindingComponent;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talvaren.sdk.R;

public class CustomAmountEdittextBindingImpl extends CustomAmountEdittextBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Each view id maps to its slot in the bindings array. Slot 0 is the root, so mapBindings is
    // asked for 6 slots: one root plus five ids.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.cardEditText, 1);
    sViewsWithIds.put(R.id.tvEditTextHeader, 2);
    sViewsWithIds.put(R.id.editText, 3);
    sViewsWithIds.put(R.id.viewBlankSpace, 4);
    sViewsWithIds.put(R.id.tvEditTextError, 5);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public CustomAmountEdittextBindingImpl(@Nullable AppBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings((DataBindingComponent) bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private CustomAmountEdittextBindingImpl(AppBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots are reordered to match the parent constructor's parameter order: 1 card, 3 edit text,
    // 5 error text, 2 header, 4 blank space.
    super(bindingComponent, root, 0
        , (com.google.android.material.card.MaterialCardView) bindings[1]
        , (android.widget.EditText) bindings[3]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[2]
        , (android.view.View) bindings[4]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Stores this binding as the root's tag, so the data binding runtime can find an existing
    // binding for this view.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only bit 0 is used because nothing else can change. requestRebind schedules
        // executeBindings, which clears it.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // No variable is declared, so nothing is stored, and every variableId gets true.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
