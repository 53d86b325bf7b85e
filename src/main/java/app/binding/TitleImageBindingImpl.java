/*
 * Binds a string to the label and shows the label only while that string is non-null. The image
 * view is looked up but never bound. setText stores the text and sets the dirty bit.
 * executeBindings consumes the flags and applies the text and visibility, with mDirtyFlags guarded
 * by the object lock.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.textview.MaterialTextView;
import com.allevan.tournamentofroses.R;

import app.ui.ViewBindings;

public class TitleImageBindingImpl extends TitleImageBinding {

  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // The image has an id but no binding tag, so mapBindings finds it by id and puts it in slot 2.
    sViewsWithIds.put(R.id.stage_iv, 2);
  }

  // Bit 0: text changed, bit 1: full rebind requested.
  public long mDirtyFlags = -1L;

  public TitleImageBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }

  private TitleImageBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // Slot 0 is the root LinearLayout, 1 the label and 2 the image.
    super(bindingComponent, root, 0, (ImageView) bindings[2], (MaterialTextView) bindings[1]);
    ((LinearLayout) bindings[0]).setTag(null);
    this.label.setTag(null);
    root.setTag(R.id.dataBinding, this);
    // Leaves only the full-rebind bit set, so the first pass runs even before setText is called.
    invalidateAll();
  }

  @Override
  public void setText(@Nullable String Text) {
    this.mText = Text;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(9);
    requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String text = mText;
    boolean labelTVisibleAndTextNotNull = false;

    // When text is null, the label gets null text and setVisible false. With any non-null text,
    // the text itself and true are passed.
    if ((dirtyFlags & 0x3L) != 0) {

        // read (text) != null
        labelTVisibleAndTextNotNull = ((text) != null);
    }
    if ((dirtyFlags & 0x3L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.label, text);
      ViewBindings.setVisible(this.label, labelTVisibleAndTextNotNull);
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
    return false;
  }

}
