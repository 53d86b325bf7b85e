/*
 * Binds a header's start time into its row. setItem stores the item, marks it dirty and asks for a
 * rebind. executeBindings later writes the start time as the label text and as the bottom
 * divider's content description. The dirty bits in mDirtyFlags, guarded by the object lock, are
 * the state these calls share with hasPendingBindings and invalidateAll.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.textview.MaterialTextView;
import com.allevan.tournamentofroses.R;

import app.schedule.ScheduleListItem;

public class DividerBindingImpl extends DividerBinding {

  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // The bullet has an id but no binding tag, so mapBindings finds it by id and puts it in slot
    // 3.
    sViewsWithIds.put(R.id.bullet, 3);
  }

  // Bit 0: item changed, bit 1: full rebind requested.
  public long mDirtyFlags = -1L;

  public DividerBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // There are four slots: 0 is the root layout, 1 the label, 2 the bottom divider and 3 the
    // bullet, matching the casts in the private constructor.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  private DividerBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    super(bindingComponent, root, 0, (View) bindings[3], (View) bindings[2], (MaterialTextView) bindings[1]);
    this.dividerBottom.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.label.setTag(null);
    root.setTag(R.id.dataBinding, this);
    // The field initializer sets the flags to -1, with all bits set. This call replaces that with
    // only the full-rebind bit, so the first pass binds whatever mItem holds, null included.
    invalidateAll();
  }

  @Override
  public void setItem(@Nullable ScheduleListItem.HeaderViewData Item) {
    this.mItem = Item;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(5);
    requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Taking and clearing the flags under the lock means a setItem that arrives during a pass sets
    // a fresh bit and gets its own later pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    app.schedule.ScheduleListItem.HeaderViewData item = mItem;
    java.lang.String itemStartTime = null;

    if ((dirtyFlags & 0x3L) != 0) {

        // A null item leaves itemStartTime null, which clears both the label and the content
        // description.
        if (item != null) {
          // read item.startTime
          itemStartTime = item.startTime;
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      // setContentDescription is only applied when the build SDK level is 4 or higher.
      if (getBuildSdkInt() >= 4) {
        this.dividerBottom.setContentDescription(itemStartTime);
      }
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.label, itemStartTime);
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
    // Returns false because no observable fields are tracked; the local field count passed up is
    // 0.
    return false;
  }

}
