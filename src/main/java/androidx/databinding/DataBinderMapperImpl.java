// Written in place of the mapper that the data-binding compiler generates for the app (no such
// compiler runs in this build): DataBindingUtil loads it by this name and binds through the
// modules' mappers it lists. Only the event module's layouts are mapped so far.
package androidx.databinding;

import android.view.View;

import java.util.Collections;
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
    return Collections.singletonList(new com.allevan.event.DataBinderMapperImpl());
  }
}
