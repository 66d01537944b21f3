/*
 * Maps layout resource ids and root-view tags to generated binding classes so the data-binding
 * runtime can build a CustomAmountEdittextBindingImpl for the custom_amount_edittext layout.
 * getDataBinder turns the resource id into a small local constant through
 * INTERNAL_LAYOUT_ID_LOOKUP, checks the root view's tag, and then creates the binding. getLayoutId
 * and convertBrIdToString answer reverse lookups from the two nested static tables.
 * collectDependencies hands the runtime the base adapters mapper as well.
 */
package com.talvaren.sdk;

import binding.AppBindingComponent;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;

import com.talvaren.sdk.databinding.CustomAmountEdittextBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  private static final int LAYOUT_CUSTOMAMOUNTEDITTEXT = 1;

  /**
   * SparseIntArray.get returns 0 for a missing key, so the local ids start at 1 and any layout not
   * registered here yields 0 and a null binding.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talvaren.sdk.R.layout.custom_amount_edittext, LAYOUT_CUSTOMAMOUNTEDITTEXT);
  }

  @Override
  public ViewDataBinding getDataBinder(AppBindingComponent bindingComponent, View view,
      int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only registered layouts need a tag; for other layout ids the method returns null without
    // touching the view.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_CUSTOMAMOUNTEDITTEXT: {
          // A known layout whose root tag is anything but this exact string throws instead of
          // returning null.
          if ("layout/custom_amount_edittext_0".equals(tag)) {
            return new CustomAmountEdittextBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for custom_amount_edittext is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(AppBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array gives null; for a registered layout only the first view's tag is
    // checked, and the method returns null in every case.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // A null or unknown tag gives 0, the same "not found" value getDataBinder treats as
    // unregistered.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 is present, mapped to "_all"; SparseArray.get returns null for every other id.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  public static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }

    private InnerBrLookup() {}
  }

  public static class InnerLayoutIdLookup {
    /**
     * Keys are the same tag string getDataBinder compares against, and values are the resource id.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(1);

    static {
      sKeys.put("layout/custom_amount_edittext_0", com.talvaren.sdk.R.layout.custom_amount_edittext);
    }

    private InnerLayoutIdLookup() {}
  }
}
