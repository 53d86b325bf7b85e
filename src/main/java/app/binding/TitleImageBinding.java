/*
 * Holds a label and an image view plus the label text bound to them. setText and the binding logic
 * are left to a subclass.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

public abstract class TitleImageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView stageIv;

  @NonNull
  public final MaterialTextView label;

  /**
   * The last text passed to setText. When it is null, the subclass hides the label.
   */
  public String mText;

  public TitleImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView stageIv, MaterialTextView label) {
    super(_bindingComponent, _root, _localFieldCount);
    this.stageIv = stageIv;
    this.label = label;
  }

  public abstract void setText(@Nullable String text);
}
