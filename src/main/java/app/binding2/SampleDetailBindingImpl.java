/*
 * Binds a SampleData to the sample detail views using a dirty-flag scheme. setSample stores the
 * sample and sets bit 0. i sets the flags to the invalidate-all value 2, and the constructor calls
 * it. d takes and clears the flags under a lock, then pushes the sample's image name and text into
 * the views if either bit was set. The lock on this guards dirtyFlags, because setters and the
 * refresh can run on different threads.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import app.ui.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.allevan.lorroren.sample.SampleData;
import com.allevan.lorroren.ui.CoordinatorCollapsingToolbarLayout;
import com.allevan.tournamentofroses.R;

public class SampleDetailBindingImpl extends SampleDetailBinding {
    public long dirtyFlags;

    public SampleDetailBindingImpl(androidx.databinding.e_2 bindingComponent, View view) {
        // The views array is read by index: 0 is the toolbar, 1 the image, 2 the title.
        this(bindingComponent, view, ViewDataBinding.l(bindingComponent, view, 3, null, null));
    }

    @Override
    public void d() {
        long flags;
        String text;
        synchronized (this) {
            // Copying and clearing in one locked block means a flag set after this point triggers
            // a later pass instead of being lost.
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        SampleData sampleData = this.sample;
        // Bit 0 marks a new sample, bit 1 a full invalidation.
        long sampleDirty = flags & 3;
        String imageName = null;
        // Worked case: after the constructor and a setSample call the flags are 2|1 = 3, so the
        // views update. With a null sample they are set to null image and text rather than
        // skipped.
        if (sampleDirty == 0 || sampleData == null) {
            text = null;
        } else {
            imageName = sampleData.imageName;
            text = sampleData.text;
        }
        if (sampleDirty != 0) {
            ViewBindings.loadImage(this.image, imageName);
            l0.a_2.a(this.title, text);
        }
    }

    @Override
    public boolean g() {
        synchronized (this) {
            // Reports whether a refresh is pending, that is, whether any dirty bit is still set.
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void i() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        p();
    }

    @Override
    public boolean m(int localFieldId, Object object, int fieldId) {
        // Returns false for every field change, so no observed field marks this binding dirty.
        return false;
    }

    @Override
    public void setSample(SampleData sampleData) {
        this.sample = sampleData;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        b(2);
        p();
    }

    private SampleDetailBindingImpl(androidx.databinding.e_2 bindingComponent, View view, Object[] views) {
        super(bindingComponent, view, 0, (CoordinatorCollapsingToolbarLayout) views[0], (ImageView) views[1], (MaterialTextView) views[2]);
        // The -1 is replaced at once by the i() call at the end of the constructor, which sets the
        // flags to 2.
        this.dirtyFlags = -1L;
        this.toolbar.setTag(null);
        this.image.setTag(null);
        this.title.setTag(null);
        // Tags the root view with this binding under R.id.dataBinding, so the binding can be found
        // again from the view.
        view.setTag(R.id.dataBinding, this);
        i();
    }
}
