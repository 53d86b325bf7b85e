// Written in place of the mapper that the data-binding compiler generates for the app (no such
// compiler runs in this build): DataBindingUtil loads it by this name and binds through the
// modules' mappers it lists: the event module's and the maps module's (the location detail).
package androidx.databinding;

import android.view.View;

import java.util.Arrays;
import java.util.List;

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
    return Arrays.asList(new com.allevan.event.DataBinderMapperImpl(),
        new com.allevan.kiba_maps.DataBinderMapperImpl());
  }
}
