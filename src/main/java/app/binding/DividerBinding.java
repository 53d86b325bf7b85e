/*
 * Holds the views of a schedule list's header row and the header data bound to them. The binding
 * logic is left to a subclass, which implements setItem. The constructor receives views that are
 * already looked up and stores them in final fields, so they stay fixed for the life of the
 * binding.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

import app.schedule.ScheduleListItem;

public abstract class DividerBinding extends ViewDataBinding {
  public static final int DEFAULT_STATE;

  static {
    DEFAULT_STATE = 0;
  }

  @NonNull
  public final View bullet;

  @NonNull
  public final View dividerBottom;

  /** The header's left shape (the bullet) under the name the schedule list's adapter tints it by. */
  @NonNull
  public final View dividerTop;

  @NonNull
  public final MaterialTextView label;

  /**
   * The last header passed to setItem. It may be null, and the subclass reads it whenever it
   * rebinds.
   */
  public ScheduleListItem.HeaderViewData mItem;

  public DividerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bullet, View dividerBottom, MaterialTextView label) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bullet = bullet;
    this.dividerTop = bullet;
    this.dividerBottom = dividerBottom;
    this.label = label;
  }

  public abstract void setItem(@Nullable ScheduleListItem.HeaderViewData item);
}
