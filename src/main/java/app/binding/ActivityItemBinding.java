/*
 * Declares the views of an activity list row (an image, a container, a separator, a title and a
 * subtitle) together with the ActivitiesListItem they show, and ActivityItemBindingImpl fills the
 * views from item when setItem marks it changed and a rebind runs.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import app.activities.ui.ActivitiesListItem;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.allevan.tournamentofroses.R;

public abstract class ActivityItemBinding extends ViewDataBinding {
    public static final int DEFAULT_FLAGS;

    /**
     * Last value given to setItem; the subclass reads it when a rebind pass runs, so it may be
     * null before the first call.
     */
    public ActivitiesListItem item;
    public final ShapeableImageView image;
    public final LinearLayout container;
    public final View separator;
    public final MaterialTextView title;
    public final MaterialTextView subtitle;

    static {
        DEFAULT_FLAGS = 0;
    }

    public ActivityItemBinding(Object bindingComponent, View view, int localFieldCount, ShapeableImageView image, LinearLayout container, View separator, MaterialTextView title, MaterialTextView subtitle) {
        super(bindingComponent, view, localFieldCount);
        this.image = image;
        this.container = container;
        this.separator = separator;
        this.title = title;
        this.subtitle = subtitle;
    }

    public abstract void setItem(ActivitiesListItem item);

    /** Inflates the activity_item layout and binds it (through the data-binding mappers). */
    public static ActivityItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The null last argument supplies no custom binding component.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_item, parent, attachToParent, null);
    }
}
