/*
 * Resolves the sample_fragment layout to SampleDetailBindingImpl. The static lookup maps the
 * resource id to the local constant 1, and getDataBinder checks the root view's tag before
 * building the binding. Unregistered ids give null. collectMappers lists only the base adapters
 * mapper.
 */
package com.allevan.lorroren;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.allevan.tournamentofroses.R;

import java.util.ArrayList;
import java.util.List;

import app.binding2.SampleDetailBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_SAMPLEFRAGMENT = 1;

  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

  static {
    // Registers R.layout.sample_fragment as 1, leaving 0 to mean "absent", which is the default of
    // SparseIntArray.get.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sample_fragment, LAYOUT_SAMPLEFRAGMENT);
  }

  @Override
  public List<DataBinderMapper> collectMappers() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A positive value means the id was registered. Only then must the view carry a non-null tag,
    // or a RuntimeException is thrown.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_SAMPLEFRAGMENT: {
          // A sample_fragment view tagged anything other than "layout/sample_fragment_0" throws
          // IllegalArgumentException.
          if ("layout/sample_fragment_0".equals(tag)) {
            return new SampleDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sample_fragment is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getMultiViewDataBinder(DataBindingComponent component,
      View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // The multi-view path reads the tag from views[0] only. Its switch has no cases, so even a
    // registered id returns null after the tag check.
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
