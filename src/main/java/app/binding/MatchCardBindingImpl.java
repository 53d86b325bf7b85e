/*
 * Fills a schedule item card from ScheduleItemViewData. setItem records the item and sets a dirty
 * bit. executeBindings later loads the photo, sets the name as title, the stage as subtitle and
 * the event time as detail, and hides the subtitle or detail when its value is null. mDirtyFlags,
 * read and cleared under the object lock, links these calls to hasPendingBindings and
 * invalidateAll.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.allevan.tournamentofroses.R;

import app.schedule.ScheduleListItem;
import app.ui.ViewBindings;

public class MatchCardBindingImpl extends MatchCardBinding {

  // Bit 0: item changed, bit 1: full rebind requested.
  public long mDirtyFlags = -1L;

  public MatchCardBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // There are five slots, all found by binding tag since no id table is given: 0 is the root
    // layout, 1 the image, 2 the title, 3 the detail and 4 the subtitle.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, null));
  }

  private MatchCardBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // Slots 3 and 4 are swapped relative to the parameter order: subtitleText comes from slot 4
    // and detailText from slot 3.
    super(bindingComponent, root, 0, (ShapeableImageView) bindings[1], (MaterialTextView) bindings[2], (MaterialTextView) bindings[4], (MaterialTextView) bindings[3]);
    this.image.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.titleText.setTag(null);
    this.subtitleText.setTag(null);
    this.detailText.setTag(null);
    root.setTag(R.id.dataBinding, this);
    // Replaces the initial -1 flags with only the full-rebind bit, so the first pass binds mItem
    // even if setItem is never called.
    invalidateAll();
  }

  @Override
  public void setItem(@Nullable ScheduleListItem.ScheduleItemViewData Item) {
    this.mItem = Item;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(8);
    requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The flags are snapshotted and cleared under the lock, so a setItem that arrives mid-pass
      // is kept for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String itemTimeOfEvent = null;
    java.lang.String itemPhoto = null;
    java.lang.String itemStage = null;
    java.lang.String itemName = null;
    app.schedule.ScheduleListItem.ScheduleItemViewData item = mItem;
    boolean timeTVisibleAndItemTimeOfEventNotNull = false;
    boolean stageTVisibleAndItemStageNotNull = false;

    // Either bit triggers the same full read. A null item therefore yields null strings and false
    // for both visibility flags.
    if ((dirtyFlags & 0x3L) != 0) {

        if (item != null) {
          // read item.timeOfEvent
          itemTimeOfEvent = item.timeOfEvent;
          // read item.photo
          itemPhoto = item.photo;
          // read item.stage
          itemStage = item.stage;
          // read item.name
          itemName = item.name;
        }

        // read (itemTimeOfEvent) != null
        timeTVisibleAndItemTimeOfEventNotNull = ((itemTimeOfEvent) != null);
        // read (itemStage) != null
        stageTVisibleAndItemStageNotNull = ((itemStage) != null);
    }
    if ((dirtyFlags & 0x3L) != 0) {

      ViewBindings.loadImage(this.image, itemPhoto);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, itemName);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, itemStage);
      // Example: if stage is null and timeOfEvent is set, the subtitle gets no text with
      // setVisible false, while the detail shows the time with setVisible true.
      ViewBindings.setVisible(this.subtitleText, stageTVisibleAndItemStageNotNull);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.detailText, itemTimeOfEvent);
      ViewBindings.setVisible(this.detailText, timeTVisibleAndItemTimeOfEventNotNull);
    }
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
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object variable, int variableId) {
    // Returns false because the layout declares no observable fields.
    return false;
  }

}
