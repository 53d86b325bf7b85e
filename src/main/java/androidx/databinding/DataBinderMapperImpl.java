package androidx.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

/**
 * The app's mapper, which DataBindingUtil loads by this name (the data-binding compiler
 * generates it for the app): it binds nothing itself and hands each layout to the modules'
 * mappers.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    return Collections.<DataBinderMapper>singletonList(new com.allevan.event.DataBinderMapperImpl());
  }
}
