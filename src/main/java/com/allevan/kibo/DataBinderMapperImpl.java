/*
 * Declares no layouts of its own. The lookup is created empty, so both binder methods return null
 * for every layout id. getMultiViewDataBinder first returns null for a null or empty array.
 * collectMappers returns new instances of five mappers in a fixed order: base adapters, event,
 * lorroren, kiba_maps and pelvalia.
 */
package com.allevan.kibo;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);

  @Override
  public List<DataBinderMapper> collectMappers() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.allevan.event.DataBinderMapperImpl());
    result.add(new com.allevan.lorroren.DataBinderMapperImpl());
    result.add(new com.allevan.kiba_maps.DataBinderMapperImpl());
    result.add(new com.allevan.pelvalia.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // With an empty lookup, get returns 0 for every id, so the tag check and the empty switch
    // below are never reached.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getMultiViewDataBinder(DataBindingComponent component,
      View[] views, int layoutId) {
    // This check keeps views[0] from being read on a null or empty array, which would otherwise
    // throw.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }
}
