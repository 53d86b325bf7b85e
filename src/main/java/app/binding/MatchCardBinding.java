/*
 * Holds the image and three text views of a schedule item card, plus the item bound to them.
 * setItem and the binding logic are left to a subclass. The constructor stores the looked-up views
 * in final fields in the order image, title, subtitle, detail.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import app.schedule.ScheduleListItem;

public abstract class MatchCardBinding extends ViewDataBinding {
  @NonNull
  public final ShapeableImageView image;

  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final MaterialTextView subtitleText;

  @NonNull
  public final MaterialTextView detailText;

  /**
   * The last item given to setItem. When it is null, the subclass clears every view.
   */
  public ScheduleListItem.ScheduleItemViewData mItem;

  public MatchCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeableImageView image, MaterialTextView titleText, MaterialTextView subtitleText,
      MaterialTextView detailText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.detailText = detailText;
  }

  public abstract void setItem(@Nullable ScheduleListItem.ScheduleItemViewData item);
}
