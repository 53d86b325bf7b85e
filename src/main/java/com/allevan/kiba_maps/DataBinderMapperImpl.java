/*
 * Maps framework layout ids to generated data-binding classes. The static lookup turns a resource
 * id into a local constant, and getDataBinder switches on that constant, checks the root view's
 * tag and builds the matching binding. Ids that are not in the lookup give null.
 * collectDependencies returns a new base adapters mapper as its only entry.
 */
package com.allevan.kiba_maps;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.allevan.tournamentofroses.R;

import java.util.ArrayList;
import java.util.List;

import locationdetail.LocationDetailBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_LOCATIONDETAILFRAGMENT = 1;

  /**
   * Local constants start at 1 because SparseIntArray.get returns 0 for a missing key, and the
   * callers treat 0 as "not registered".
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.location_detail_fragment, LAYOUT_LOCATIONDETAILFRAGMENT);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The lorroren mapper is not built (its sample layout's binding is left out).
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id other than R.layout.location_detail_fragment gets 0 here, so the method skips the tag
    // check and returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_LOCATIONDETAILFRAGMENT: {
          // The tag must equal "layout/location_detail_fragment_0" exactly. Any other non-null tag
          // throws IllegalArgumentException instead of returning null.
          if ("layout/location_detail_fragment_0".equals(tag)) {
            return new LocationDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for location_detail_fragment is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component,
      View[] views, int layoutId) {
    // A null or empty array returns null before views[0] is read.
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
