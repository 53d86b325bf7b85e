/*
 * Defines a data-binding class for a sample detail screen, with a collapsing toolbar, an image and
 * a title. The sample field holds the bound SampleData, and the abstract setSample lets a subclass
 * store it and schedule a view refresh.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.allevan.lorroren.sample.SampleData;
import com.allevan.lorroren.ui.CoordinatorCollapsingToolbarLayout;

public abstract class SampleDetailBinding extends ViewDataBinding {
    public static final int DEFAULT_VARIANT;
    public final ImageView image;
    /**
     * Read when the views are refreshed; it is written through setSample rather than directly, so
     * the refresh gets scheduled.
     */
    public SampleData sample;
    public final CoordinatorCollapsingToolbarLayout toolbar;
    public final MaterialTextView title;

    static {
        // Assigned once when the class loads and never changed afterwards.
        DEFAULT_VARIANT = 0;
    }

    public abstract void setSample(SampleData sampleData);

    public SampleDetailBinding(Object bindingComponent, View view, int localFieldCount, CoordinatorCollapsingToolbarLayout coordinatorCollapsingToolbarLayout, ImageView imageView, MaterialTextView materialTextView) {
        super(bindingComponent, view, localFieldCount);
        this.toolbar = coordinatorCollapsingToolbarLayout;
        this.image = imageView;
        this.title = materialTextView;
    }
}
