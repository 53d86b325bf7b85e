package com.allevan.event;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.allevan.tournamentofroses.R;

import java.util.Collections;
import java.util.List;

import app.binding.ActivityItemBindingImpl;
import app.binding.ScheduleItemItemviewBindingImpl;
import app.binding.ScheduleItemStageBindingImpl;
import app.binding.StageItemViewImpl;
import app.binding.TitleImageBindingImpl;

/**
 * Maps the event module's data-binding layouts to their binding classes (what the data-binding
 * compiler generates for the module): a layout's root must carry the tag "layout/NAME_0".
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_ACTIVITYITEM = 1;
  private static final int LAYOUT_SCHEDULEITEMCARDVIEW = 2;
  private static final int LAYOUT_SCHEDULEITEMITEMVIEW = 3;
  private static final int LAYOUT_SCHEDULEITEMSTAGE = 4;
  private static final int LAYOUT_TITLEIMAGE = 5;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(5);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_item, LAYOUT_ACTIVITYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.schedule_item_cardview, LAYOUT_SCHEDULEITEMCARDVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.schedule_item_itemview, LAYOUT_SCHEDULEITEMITEMVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.schedule_item_stage, LAYOUT_SCHEDULEITEMSTAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.title_image, LAYOUT_TITLEIMAGE);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (localizedLayoutId <= 0) {
      return null;
    }
    final Object tag = view.getTag();
    if (tag == null) {
      throw new RuntimeException("view must have a tag");
    }
    switch (localizedLayoutId) {
      case LAYOUT_ACTIVITYITEM:
        if ("layout/activity_item_0".equals(tag)) {
          return new ActivityItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_item is invalid. Received: " + tag);
      case LAYOUT_SCHEDULEITEMCARDVIEW:
        if ("layout/schedule_item_cardview_0".equals(tag)) {
          return new ScheduleItemItemviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for schedule_item_cardview is invalid. Received: " + tag);
      case LAYOUT_SCHEDULEITEMITEMVIEW:
        if ("layout/schedule_item_itemview_0".equals(tag)) {
          return new ScheduleItemStageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for schedule_item_itemview is invalid. Received: " + tag);
      case LAYOUT_SCHEDULEITEMSTAGE:
        if ("layout/schedule_item_stage_0".equals(tag)) {
          return new StageItemViewImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for schedule_item_stage is invalid. Received: " + tag);
      case LAYOUT_TITLEIMAGE:
        if ("layout/title_image_0".equals(tag)) {
          return new TitleImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for title_image is invalid. Received: " + tag);
      default:
        return null;
    }
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // None of the module's layouts has more than one root view.
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    return Collections.<DataBinderMapper>singletonList(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
  }
}
